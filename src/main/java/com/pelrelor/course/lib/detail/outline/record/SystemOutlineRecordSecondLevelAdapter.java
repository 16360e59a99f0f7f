/*
 * Binds one second-level outline row, which either shows a nested list of third-level entries or,
 * when it has none, acts itself as a playable lesson row. For a lesson row, an auditionable entry
 * gets a dark title, a video icon and a visible listen button. That button's
 * SystemOutlineRecordSecondLevelClickListener routes taps through ClickLimitAspect back to
 * goToPlayVideo. Other entries get a light title and a lock icon. A row with children hands them
 * to a fresh SystemOutlineRecordThirdLevelAdapter. goToPlayVideo starts free-watch playback of the
 * entry's first resource and logs a statistics event, or shows a toast when nothing can be played.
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

/**
 * 二级目录
 */
public class SystemOutlineRecordSecondLevelAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {

    public SystemOutlineRecordSecondLevelAdapter(List<DirectoryListBean> data) {
        super(R.layout.item_course_detail_outline_second_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DirectoryListBean item) {
        // A null child list and an empty one are handled the same way: the row becomes a single
        // lesson row.
        List<DirectoryListBean> thirdList = item.directoryList;
        RecyclerView rvThirdList = holder.getView(R.id.rvDirSource);

        if (thirdList == null || thirdList.size() == 0) {//无三级目录
            // Both branches set all three areas, so a recycled holder never keeps the layout of
            // the row it showed before; setGone with false makes the view GONE.
            holder.setGone(R.id.tvLevelTwoDirName, false);
            holder.setGone(R.id.rvDirSource, false);
            holder.setGone(R.id.ll_video, true);
            //三级标题
            holder.setText(R.id.tvThirdTitle, item.directoryName.replace(" ", ""));
            // Only isAudition equal to 1 counts as auditionable, and any other value such as 0
            // takes the locked branch. The title above has every space removed, so "Unit 1" shows
            // as "Unit1".
            if (item.isAudition == 1) {//可试听 播放按钮
                holder.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_dark));//改变可试听文字颜色
                holder.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_video);//改变视频标记图标
                holder.setVisible(R.id.tvListen, true);
                // A new listener is made on each bind and captures this adapter and the current
                // item, so a recycled view always plays the entry it now shows.
                holder.getView(R.id.tvListen).setOnClickListener(new SystemOutlineRecordSecondLevelClickListener(this, item));
            } else {//不可试听
                // setVisible(false) hides the button but keeps its space in the row.
                holder.setVisible(R.id.tvListen, false);
                holder.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_light));//改变不可试听文字颜色
                holder.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_lock);//改变视频标记图标
            }

        } else {//有三级目录
            holder.setGone(R.id.tvLevelTwoDirName, true);
            holder.setGone(R.id.rvDirSource, true);
            holder.setGone(R.id.ll_video, false);
            //二级标题
            holder.setText(R.id.tvLevelTwoDirName, item.directoryName.replace(" ", ""));
            //三级目录
            rvThirdList.setAdapter(new SystemOutlineRecordThirdLevelAdapter(thirdList));
            // Each bind builds a new third-level adapter and layout manager over this entry's
            // child list.
            rvThirdList.setLayoutManager(new LinearLayoutManager(mContext));
        }

    }


    /**
     * Only the first resource of the entry is played. mContext must be an Activity, because the
     * product code is read from the collectionCode extra of the intent that started it.
     */
    final void goToPlayVideo(DirectoryListBean item) {
        List<ResourceListBean> resourceList = item.resourceList;
        if (resourceList != null && resourceList.size() > 0) {
            ResourceListBean resourceListBean = resourceList.get(0);
            if (resourceListBean != null) {
                CcRecordBean ccRecord = resourceListBean.ccRecord;//录播
                CcPointBean ccPoint = resourceListBean.ccPoint;//点播
                Map<String, Object> map = new HashMap<>();
                // The statistics map carries the project and package codes from shared preferences
                // plus the course and product codes. It is built before the source check but is
                // sent only once playback starts.
                map.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
                map.put("courseCode", item.courseCode);// 课程编码
                map.put("productCode", ((Activity) mContext).getIntent().getStringExtra("collectionCode"));// 产品编码
                map.put("packageCode", SPUtils.getInstance().getString("key_learn_center_project_code"));// 课程包编码

                // A recorded source wins over an on-demand one when a resource has both. The event
                // is logged only after a player is started, so attempts with nothing to play
                // record nothing.
                if (ccRecord != null) {
                    PlayerUtil.startReplayPlayerFreeWatch(ccRecord, PlayBack.PlayBackType.录播, item.directoryCode, 10);
                    StatisticsUtils.onEventClick(mContext, ButtonEventEnum.试听课程, map);
                } else if (ccPoint != null) {
                    PlayerUtil.startVodPlayerFreeWatch(ccPoint, item.directoryCode, 10);
                    StatisticsUtils.onEventClick(mContext, ButtonEventEnum.试听课程, map);
                } else {
                    // The same toast covers three cases: no resource list, a null first resource,
                    // and a resource with neither source.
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
