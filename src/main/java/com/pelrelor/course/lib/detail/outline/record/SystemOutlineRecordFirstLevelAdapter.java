/*
 * Binds the first-level outline rows of a recorded course and starts a free preview on tap. A row
 * with a non-empty child directory list shows its name as a header above a nested list driven by
 * SystemOutlineRecordSecondLevelAdapter. A row without children is shown as a single playable
 * leaf. Leaf rows with isAudition 1 get a SystemOutlineRecordFirstLevelClickListener, which calls
 * goToPlayVideo with that row once ClickLimitAspect lets the click through.
 */
package com.pelrelor.course.lib.detail.outline.record;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.player.player.playback.PlayBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemOutlineRecordFirstLevelAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {

    public SystemOutlineRecordFirstLevelAdapter(List<DirectoryListBean> data) {
        super(R.layout.item_course_detail_outline_first_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DirectoryListBean item) {
        List<DirectoryListBean> directoryList = item.directoryList;
        // The nested list view is looked up on every bind but is used only in the header branch.
        RecyclerView rvSource = (RecyclerView) helper.getView(R.id.rvDirSource);

        if (directoryList != null && directoryList.size() != 0) {
            // Header and leaf share one layout, so each branch sets all three visibilities (true
            // shows a view, false removes it); otherwise a recycled holder would keep the other
            // branch's views.
            helper.setGone(R.id.tvLevelTwoDirName, true);
            helper.setGone(R.id.rvDirSource, true);
            helper.setGone(R.id.ll_video, false);
            // Spaces are stripped from the name before display, so directoryName must be non-null
            // here and in the leaf branch.
            helper.setText(R.id.tvLevelTwoDirName, item.directoryName.replace(" ", ""));

            // A new child adapter and layout manager are created on every bind, so nothing from a
            // recycled row's nested list carries over.
            SystemOutlineRecordSecondLevelAdapter adapter = new SystemOutlineRecordSecondLevelAdapter(directoryList
            );
            rvSource.setAdapter(adapter);
            rvSource.setLayoutManager(new LinearLayoutManager(mContext));

        } else {
            helper.setGone(R.id.tvLevelTwoDirName, false);
            helper.setGone(R.id.rvDirSource, false);
            helper.setGone(R.id.ll_video, true);
            helper.setText(R.id.tvThirdTitle, item.directoryName.replace(" ", ""));

            // Only isAudition 1 makes a leaf playable; any other value shows the lock icon and
            // hides the listen button.
            if (item.isAudition == 1) {
                helper.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_dark));
                helper.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_video);
                helper.setVisible(R.id.tvListen, true);
                //点击试听
                helper.getView(R.id.tvListen).setOnClickListener(new SystemOutlineRecordFirstLevelClickListener(this, item));
            } else {
                helper.setVisible(R.id.tvListen, false);
                helper.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_light));
                helper.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_lock);
            }
        }

    }

    /**
     * 跳转到录播播放器
     *
     */
    final void goToPlayVideo(DirectoryListBean dto) {
        // Follows the same checks as the live adapter's goToPlay, except that a ccRecord resource
        // opens as a recorded playback type; a null or empty list, a null first entry, or no
        // ccRecord or ccPoint each shows the no-resource toast.
        List<ResourceListBean> resourceList = dto.resourceList;
        if (resourceList != null && resourceList.size() > 0) {
            ResourceListBean resourceListBean = resourceList.get(0);
            if (resourceListBean != null) {
                CcRecordBean ccRecord = resourceListBean.ccRecord;
                CcPointBean ccPoint = resourceListBean.ccPoint;
                Map<String, Object> map = new HashMap<>();
                map.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
                map.put("courseCode", dto.courseCode);
                // mContext must be an Activity; the product code is read from its collectionCode
                // intent extra.
                map.put("productCode", ((Activity)mContext).getIntent().getStringExtra("collectionCode"));
                map.put("packageCode", SPUtils.getInstance().getString("key_learn_center_project_code"));
                // ccRecord wins over ccPoint when both exist, and the preview-click event is
                // logged only after a player start is requested.
                if (ccRecord != null) {
                    PlayerUtil.startReplayPlayerFreeWatch(ccRecord, PlayBack.PlayBackType.录播,dto.directoryCode,10);
                    StatisticsUtils.onEventClick(mContext, ButtonEventEnum.试听课程, map);
                } else if (ccPoint != null) {
                    PlayerUtil.startVodPlayerFreeWatch(ccPoint,dto.directoryCode,10);
                    StatisticsUtils.onEventClick(mContext, ButtonEventEnum.试听课程, map);
                } else {
                    Toasty.info(mContext, "没有播放资源").show();

                }
            } else {
                Toasty.info(mContext, "没有播放资源").show();

            }
        } else {
            Toasty.info(mContext, "没有播放资源").show();

        }

    }
}
