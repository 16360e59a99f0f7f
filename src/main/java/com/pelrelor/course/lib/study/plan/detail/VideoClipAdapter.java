/*
 * Lists a plan task's video resources inside a player screen and lets the user switch between
 * them. convert fills each row with its name, completion ring, duration and divider. It highlights
 * the row whose resource code equals the current resource code reported by the adapter's context
 * when that context is one of the two player activities. A click on the row already playing is
 * ignored; any other click goes to switchPlayResource, which chooses how to switch from the item's
 * record or point data and from the context's activity type. The task, package and directory codes
 * set through the setters must be in place before a click, because the switch passes them on.
 */
package com.pelrelor.course.lib.study.plan.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.course.lib.study.detail.calendar.TaskLiveBean;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.trajectory.TrajectoryBean;
import com.pelrelor.player.player.vod.VodPlayerActivity;

public class VideoClipAdapter extends BaseQuickAdapter<ResourceListBean, BaseViewHolder> {
    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    String taskCode;

    /**
     * The listener is registered once, so it looks up the item by adapter position when the click
     * happens rather than capturing it.
     */
    public VideoClipAdapter() {
        super(R.layout.item_video_clip);
        setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResourceListBean item = getItem(position);
                if (isPlaying(item)) {
                    return;
                }
                switchPlayResource(item);
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceListBean item) {
        helper.setText(R.id.tvName, item.resourceName);
        CircleProgressBar cpbFinishPercent = helper.getView(R.id.cpbFinishPercent);
        // Both entries of the colour array are the same value.
        cpbFinishPercent.setColorArray(new int[]{Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
        TrajectoryBean trajectoryBean = item.trajectoryBean;
        // Items without trajectory data get progress 0 explicitly, so a recycled row never keeps
        // the previous item's percentage.
        if (trajectoryBean != null) {
            int finishPercent = trajectoryBean.getFinishPercent();
            cpbFinishPercent.setProgress(finishPercent);
        } else {
            cpbFinishPercent.setProgress(0);
        }
        helper.setText(R.id.tvDuration, TimeUtils.secondFormatToHMS(item.duration, ":"));
        // Only the last row hides its bottom divider; with 3 items, only the item at index 2 hides
        // vBottom. indexOf compares with equals, so if two items are equal the first match
        // decides.
        if (mData.indexOf(item) == mData.size() - 1) {
            helper.setVisible(R.id.vBottom, false);
        } else {
            helper.setVisible(R.id.vBottom, true);
        }

        // 根据播放状态进行动画
        if (isPlaying(item)) {
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.colorPrimary));
            // The same drawable is loaded as an animated GIF for the playing row and as a still
            // bitmap for the others, so only the current clip animates.
            Glide.with(mContext).asGif().load(R.drawable.xt_course_studying_primary).into((ImageView) helper.getView(R.id.ivGif));
        } else {
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.common_color_dark));
            Glide.with(mContext).asBitmap().load(R.drawable.xt_course_studying_primary).into((ImageView) helper.getView(R.id.ivGif));
        }

    }

    /**
     * True only inside one of the two player activities; in any other context no current code
     * exists and no row counts as playing.
     */
    private boolean isPlayer() {
        return mContext instanceof ReplayMixPlayActivity || mContext instanceof VodPlayerActivity;
    }

    /**
     * A null or empty current code from the context means no row matches, so nothing is
     * highlighted.
     */
    private boolean isPlaying(ResourceListBean item) {
        String currentResourceCode = getCurrentResourceCode();
        return !TextUtils.isEmpty(currentResourceCode) && currentResourceCode.equals(item.resourceCode);
    }

    private boolean isPlaying(TaskLiveBean item) {
        String currentDirectoryCode = getCurrentDirectoryCode();
        return !TextUtils.isEmpty(currentDirectoryCode) && currentDirectoryCode.equals(item.getDirectoryCode());
    }

    /**
     * Asks the player activity for its current resource code, and returns null when the context is
     * neither player activity.
     */
    private String getCurrentResourceCode() {
        String currentResourceCode = null;
        if (isPlayer()) {
            if (mContext instanceof ReplayMixPlayActivity) {
                currentResourceCode = ((ReplayMixPlayActivity) mContext).getCurrentResourceCode();
            } else {
                currentResourceCode = ((VodPlayerActivity) mContext).getCurrentResourceCode();
            }
        }
        return currentResourceCode;
    }

    private String getCurrentDirectoryCode() {
        String currentDirectoryCode = null;
        if (isPlayer()) {
            if (mContext instanceof ReplayMixPlayActivity) {
                currentDirectoryCode = ((ReplayMixPlayActivity) mContext).getDirectoryCode();
            } else {
                currentDirectoryCode = ((VodPlayerActivity) mContext).getDirectoryCode();
            }
        }
        return currentDirectoryCode;
    }

    /**
     * These codes are forwarded to PlayerUtil when a switch has to open a new player screen; they
     * stay null unless the setters were called.
     */
    String packageCode;
    String subjectCode;
    String directoryCode;

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getDirectoryCode() {
        return directoryCode;
    }

    public void setDirectoryCode(String directoryCode) {
        this.directoryCode = directoryCode;
    }

    // 处理视频clip的切换
    private void switchPlayResource(ResourceListBean item) {
        // Record data wins over point data: when ccRecord is set, ccPoint is never looked at. When
        // both are null, or the context is neither player activity, the click does nothing.
        CcRecordBean ccRecordBean = item.ccRecord;
        CcPointBean ccPointBean = item.ccPoint;
        if (ccRecordBean != null) {
            // Inside the replay player, a record item switches in place by task and resource code.
            if (mContext instanceof ReplayMixPlayActivity) {
                ((ReplayMixPlayActivity) mContext).switchPlanPlayByResourceCode(taskCode, item.resourceCode);
            } else if (mContext instanceof VodPlayerActivity) {
                // From the VOD player, a record item opens the plan player through PlayerUtil and
                // then closes the current screen. resourceType must be a decimal integer string,
                // or parseInt throws NumberFormatException before anything starts.
                PlayerUtil.startPlanPlayPackage(packageCode,taskCode, directoryCode, item.resourceCode, Integer.parseInt(item.resourceType), 0);
                ((VodPlayerActivity) mContext).finish();
            }
        } else if (ccPointBean != null) {
            if (mContext instanceof ReplayMixPlayActivity) {
                // The cases mirror the record branch: a point item leaves the replay player for a
                // new player, but switches in place inside the VOD player.
                PlayerUtil.startPlanPlayPackage(packageCode,taskCode, directoryCode, item.resourceCode, Integer.parseInt(item.resourceType), 0);
                ((ReplayMixPlayActivity) mContext).finish();
            } else if (mContext instanceof VodPlayerActivity) {
                PlayerUtil.switchVodPlay((VodPlayerActivity) mContext, item.ccPoint, directoryCode, item.resourceCode);
            }
        }
    }
}
