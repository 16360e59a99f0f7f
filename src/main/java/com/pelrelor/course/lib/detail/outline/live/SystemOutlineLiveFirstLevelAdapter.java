/*
 * Binds one level of a course outline tree into a RecyclerView. A row whose item has no children
 * is a leaf: it shows the title and a video or lock icon, and for audition items a listen button
 * wired to FirstLevelListenClickListener. A row with children shows them in a nested list, backed
 * by a new SystemOutlineLiveSecondLevelAdapter that receives the same ccLiveBean and liveStatus.
 * The listener reads those package fields, gets the context through getAdapterContext, and calls
 * goToPlay. goToPlay starts a replay or on-demand player from the item's first resource and
 * records an analytics event.
 */
package com.pelrelor.course.lib.detail.outline.live;

import android.app.Activity;
import android.content.Context;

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
import com.pelrelor.course.lib.bean.CcLiveBean;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.player.player.playback.PlayBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemOutlineLiveFirstLevelAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {


    /**
     * Handed down unchanged to nested adapters; the click listener compares it with 1, 2, 3 and 5
     * to choose playback.
     */
    int liveStatus;

    public SystemOutlineLiveFirstLevelAdapter(List<DirectoryListBean> data, CcLiveBean ccLiveBean, int liveStatus) {
        super(R.layout.item_course_detail_outline_first_list, data);
        this.ccLiveBean = ccLiveBean;
        this.liveStatus = liveStatus;
    }


    /**
     * May be null; the listener checks it and shows a toast instead of starting live playback.
     */
    CcLiveBean ccLiveBean;


    // Lets the click listener in this package reach the protected adapter context.
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectoryListBean item) {
        List<DirectoryListBean> innerDirectoryList = item.directoryList;
        RecyclerView rv = helper.getView(R.id.rvDirSource);
        if (innerDirectoryList == null || innerDirectoryList.size() == 0) {
            helper.setGone(R.id.tvLevelTwoDirName, false);
            helper.setGone(R.id.rvDirSource, false);
            helper.setGone(R.id.ll_video, true);
            helper.setText(R.id.tvThirdTitle, item.directoryName);
            // Only isAudition equal to 1 gets the dark title, the video icon and a fresh listener;
            // any other value, such as 0, gets the light title and the lock icon, and the button
            // is hidden.
            if (item.isAudition == 1) {
                helper.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_dark));
                helper.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_video);
                helper.setVisible(R.id.tvListen, true);
                helper.getView(R.id.tvListen).setOnClickListener(new FirstLevelListenClickListener(this, item));
            } else {
                helper.setVisible(R.id.tvListen, false);
                helper.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_light));
                helper.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_lock);
            }
        } else {
            helper.setGone(R.id.tvLevelTwoDirName, true);
            helper.setGone(R.id.rvDirSource, true);
            helper.setGone(R.id.ll_video, false);
            helper.setText(R.id.tvLevelTwoDirName, item.directoryName);
            // Each bind creates a new child adapter and layout manager; passing this adapter's
            // ccLiveBean and liveStatus makes the deeper rows choose playback in the same way.
            rv.setAdapter(new SystemOutlineLiveSecondLevelAdapter(innerDirectoryList, ccLiveBean, liveStatus));
            rv.setLayoutManager(new LinearLayoutManager(mContext));
        }


    }

    /**
     * Only the first resource is used: with three resources, index 0 plays and the rest are
     * ignored. A null or empty list, or a null first entry, shows the same info toast.
     */
    final void goToPlay(DirectoryListBean item) {
        List<ResourceListBean> resourceList = item.resourceList;
        if (resourceList != null && resourceList.size() > 0) {
            ResourceListBean resourceListBean = resourceList.get(0);
            if (resourceListBean != null) {
                CcRecordBean ccRecord = resourceListBean.ccRecord;
                CcPointBean ccPoint = resourceListBean.ccPoint;
                Map<String, Object> map = new HashMap<>();
                map.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
                map.put("courseCode", item.courseCode);
                // Requires the adapter context to be an Activity; any other Context makes this
                // cast throw ClassCastException.
                map.put("productCode", ((Activity) mContext).getIntent().getStringExtra("collectionCode"));
                map.put("packageCode", SPUtils.getInstance().getString("key_learn_center_project_code"));
                // ccRecord wins when both are set, giving replay of the record; otherwise ccPoint
                // gives on-demand play. The analytics event is sent only after a player starts and
                // never on the toast paths.
                if (ccRecord != null) {
                    PlayerUtil.startReplayPlayerFreeWatch(ccRecord, PlayBack.PlayBackType.直播回放, item.directoryCode, 10);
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
            Toasty.info(mContext, "没有播放资源").show();
        }

    }


}
