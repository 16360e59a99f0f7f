/*
 * Binds the third-level outline rows of a live course and starts a free preview when a row's
 * listen button is tapped. convert styles each row by its isAudition flag, and only rows with flag
 * 1 get a ThirdLevelListenClickListener that holds this adapter and the row. That listener reads
 * the shared ccLiveBean and liveStatus fields to choose either the live player or goToPlay.
 * goToPlay plays the row's first resource as a replay or on-demand preview and logs a statistics
 * event.
 */
package com.pelrelor.course.lib.detail.outline.live;

import android.app.Activity;
import android.content.Context;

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

public class SystemOutlineLiveThirdLevelAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {


    /**
     * Live-room data shared by every row; the listener starts the live preview from it and shows
     * the no-resource toast when it is null.
     */
    CcLiveBean ccLiveBean;
    /**
     * Status code fixed at construction and read by the listener: 1, 2 or 3 play live, 5 calls
     * goToPlay, and any other value shows the live-ended toast.
     */
    int liveStatus;

    public SystemOutlineLiveThirdLevelAdapter(List<DirectoryListBean> data, CcLiveBean ccLiveBean, int liveStatus) {
        super(R.layout.item_course_detail_outline_third_list, data);
        this.ccLiveBean = ccLiveBean;
        this.liveStatus = liveStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectoryListBean item) {
        helper.setText(R.id.tvThirdTitle, item.directoryName);
        // Any isAudition value other than 1 renders the row as locked, with a light title and the
        // listen button hidden.
        if (item.isAudition == 1) {
            helper.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_dark));
            helper.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_video);
            helper.setVisible(R.id.tvListen, true);
            // A new listener is set on each bind, so a recycled view's button replaces the
            // listener of the row it showed before.
            helper.getView(R.id.tvListen).setOnClickListener(new ThirdLevelListenClickListener(this, item));
        } else {
            helper.setVisible(R.id.tvListen, false);
            helper.setTextColor(R.id.tvThirdTitle, mContext.getResources().getColor(R.color.common_color_light));
            helper.setImageResource(R.id.ivVideoTag, R.drawable.xtqb_class_lock);
        }
    }

    /**
     * 供点击监听器使用的适配器上下文
     */
    Context getAdapterContext() {
        return mContext;
    }

    /**
     * 跳转到播放器
     *
     */
    final void goToPlay(DirectoryListBean dto) {
        // Only the first resource is used; a null or empty list, a null first entry, or an entry
        // with neither ccRecord nor ccPoint each ends in the no-resource toast.
        List<ResourceListBean> resourceList = dto.resourceList;
        if (resourceList != null && resourceList.size() > 0) {
            ResourceListBean resourceListBean = resourceList.get(0);
            if (resourceListBean != null) {
                CcRecordBean ccRecord = resourceListBean.ccRecord;
                CcPointBean ccPoint = resourceListBean.ccPoint;
                Map<String, Object> map = new HashMap<>();
                map.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
                map.put("courseCode", dto.courseCode);
                // mContext must be an Activity for this cast; the product code comes from that
                // Activity's collectionCode intent extra.
                map.put("productCode", ((Activity)mContext).getIntent().getStringExtra("collectionCode"));
                map.put("packageCode", SPUtils.getInstance().getString("key_learn_center_project_code"));
                // ccRecord takes precedence over ccPoint, so a resource with both opens as a live
                // replay, and the preview-click event is logged only after a player start is
                // requested.
                if (ccRecord != null) {
                    PlayerUtil.startReplayPlayerFreeWatch(ccRecord, PlayBack.PlayBackType.直播回放,dto.directoryCode,10);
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
