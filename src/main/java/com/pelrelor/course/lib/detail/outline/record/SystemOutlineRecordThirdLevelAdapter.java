/*
 * Binds one third-level outline entry inside the nested list of a second-level row. Auditionable
 * entries get a dark title, a video icon and a visible listen button. That button's
 * SystemOutlineRecordThirdLevelClickListener routes taps through ClickLimitAspect back to
 * goToPlayVideo. Other entries get a light title, a lock icon and a hidden button. goToPlayVideo
 * starts free-watch playback of the entry's first resource and logs a statistics event, or shows a
 * toast when nothing is playable.
 */
package com.pelrelor.course.lib.detail.outline.record;

import android.app.Activity;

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

/**
 * 三级级目录
 */
public class SystemOutlineRecordThirdLevelAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {

    public SystemOutlineRecordThirdLevelAdapter(List<DirectoryListBean> data) {
        super(R.layout.item_course_detail_outline_third_list, data);
    }

    /**
     * Titles lose every space, so "Section 2" appears as "Section2". Only isAudition equal to 1
     * unlocks the row.
     */
    @Override
    protected void convert(BaseViewHolder holder, DirectoryListBean item) {
        //三级标题
        holder.setText(R.id.tvThirdTitle, item.directoryName.replace(" ", ""));

        //可试听 播放按钮
        if (item.isAudition == 1) {
            holder.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_dark));//改变可试听文字颜色
            holder.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_video);//改变视频标记图标
            holder.setVisible(R.id.tvListen, true);
            // The listener is recreated on each bind with the current item, so a recycled view
            // plays the entry it now shows.
            holder.getView(R.id.tvListen).setOnClickListener(new SystemOutlineRecordThirdLevelClickListener(this, item));
        } else {//不可试听
            // Both branches set the button, colour and icon, so nothing from a previously bound
            // entry survives recycling.
            holder.setVisible(R.id.tvListen, false);
            holder.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_light));//改变不可试听文字颜色
            holder.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_lock);//改变视频标记图标
        }

    }

    /**
     * mContext must be an Activity, because the product code comes from the collectionCode extra
     * of its intent. Only the first resource is used.
     */
    final void goToPlayVideo(DirectoryListBean item) {
        List<ResourceListBean> resourceList = item.resourceList;
        if (resourceList != null && resourceList.size() > 0) {
            ResourceListBean resourceListBean = resourceList.get(0);
            if (resourceListBean != null) {
                CcRecordBean ccRecord = resourceListBean.ccRecord;//录播
                CcPointBean ccPoint = resourceListBean.ccPoint;//点播
                Map<String, Object> map = new HashMap<>();
                map.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
                map.put("courseCode", item.courseCode);// 课程编码
                map.put("productCode", ((Activity) mContext).getIntent().getStringExtra("collectionCode"));// 产品编码
                map.put("packageCode", SPUtils.getInstance().getString("key_learn_center_project_code"));// 课程包编码

                // A recorded source is chosen before an on-demand one, and the statistics event is
                // sent only once a player has started.
                if (ccRecord != null) {
                    PlayerUtil.startReplayPlayerFreeWatch(ccRecord, PlayBack.PlayBackType.录播, item.directoryCode, 10);
                    StatisticsUtils.onEventClick(mContext, ButtonEventEnum.试听课程, map);
                } else if (ccPoint != null) {
                    PlayerUtil.startVodPlayerFreeWatch(ccPoint, item.directoryCode, 10);
                    StatisticsUtils.onEventClick(mContext, ButtonEventEnum.试听课程, map);
                } else {
                    Toasty.info(mContext, "没有播放资源").show();
                }
            } else {
                Toasty.info(mContext, "没有播放资源").show();
            }
        } else {
            // This toast, like the two above, marks a case with nothing to play: no list, no first
            // resource, or neither source.
            Toasty.info(mContext, "没有播放资源").show();
        }
    }
}
