/*
 * Binds one card per downloaded course. Each card has an image loaded from the course's URL
 * through loadCornerImage, with two drawable resources passed alongside. It also shows the name, a
 * type label and a video count such as "共5个视频" for five videos.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.player.CourseInfo;

import java.util.List;

public class DownloadedListAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {
    public DownloadedListAdapter(int layoutResId, @Nullable List<CourseInfo> data) {
        super(layoutResId, data);
    }

    public DownloadedListAdapter(@Nullable List<CourseInfo> data) {
        super(data);
    }

    public DownloadedListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInfo item) {
        ImageLoadUtils.getInstance().loadCornerImage(item.getImageUrl(), R.drawable.xt_class_defalult, R.drawable.xt_class_detailpic, 0, helper.getView(R.id.iv));
        ((TextView) helper.getView(R.id.tvCourseName)).setText(item.getName());
        // Status 1 gets the "名师直播" label with its own background; every other status falls to
        // "精品录播" with another background.
        if (item.getStatus() == 1) {
            ((TextView) helper.getView(R.id.tvCourseLab)).setText("名师直播");
            helper.getView(R.id.tvCourseLab).setBackground(mContext.getResources().getDrawable(R.drawable.xt_myplan_classlive_lable));
        } else {
            ((TextView) helper.getView(R.id.tvCourseLab)).setText("精品录播");
            helper.getView(R.id.tvCourseLab).setBackground(mContext.getResources().getDrawable(R.drawable.xtpc_myplan_classdefault_lable));
        }
        ((TextView) helper.getView(R.id.tvVideoNum)).setText("共" + item.getVideoCount() + "个视频");
    }
}
