/*
 * Renders each resource of a course directory as a row. A row shows the name, a live date read
 * from shared preferences, a green progress ring, the total duration, a study-status label, and a
 * highlight when the row's resource code matches the one the hosting player activity is playing
 * now. The runtime type of the adapter's context picks the branch. ReplayMixPlayActivity reads
 * duration from the record bean, and AliyunPlayerActivity reads it from the point bean or falls
 * back to the video. Any other context is treated as VodPlayerActivity. Each row gets a
 * SwitchResourceClickListener that reaches the same activity through getAdapterContext.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.R;
import com.pelrelor.player.player.aliyun.AliyunPlayerActivity;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.VodPlayerActivity;

public class ResourceListAdapter extends BaseQuickAdapter<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean, BaseViewHolder> {

    /**
     * The row layout passed here must contain every id that convert looks up: tvSourceContent,
     * tvLiveDate, cpb, tvTotalTime, tvStudyState, llVideo and llSource.
     */
    public ResourceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    // Lets the click listener in this package reach the protected adapter context
    Context getAdapterContext() {
        return mContext;
    }

    /**
     * Runs on every bind of a recycled row, so both arms of each highlight check set the text
     * color and the background; otherwise a row that was highlighted earlier would keep its
     * highlight.
     */
    @Override
    protected void convert(BaseViewHolder helper, CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean item) {

        helper.setText(R.id.tvSourceContent, item.getResourceName());
        TextView tvSourceContent = helper.getView(R.id.tvSourceContent);

        // The start time is one global preference value, so every row shows the same date. When it
        // is 0 or below, tvLiveDate is left with whatever text it already had. The date is
        // formatted as month and day and followed by " |".
        long playStartTime = SPUtils.getInstance().getLong("xt_playback_live_start_time");
        if (playStartTime > 0) {
            helper.setText(R.id.tvLiveDate, TimeUtils.timeToString(SPUtils.getInstance().getLong("xt_playback_live_start_time"), "MM月dd日") + " |");
        }

        CircleProgressBar cpbResource = helper.getView(R.id.cpb);
        // Both ends of the color array are the same value, so the ring is drawn in a single solid
        // color. The progress is the item's finishPercent, passed on unchanged.
        cpbResource.setColorArray(new int[]{Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
        cpbResource.setProgress(item.getFinishPercent());

        if (mContext instanceof ReplayMixPlayActivity) {//回放
            CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.RecordBean record = item.getCcRecord();

            helper.setText(R.id.tvTotalTime, TimeUtils.secondFormatToHMS(record.getTotalSecond()));

            if (!TextUtils.isEmpty(item.getFinishStatusDesc())) {
                helper.setText(R.id.tvStudyState, item.getFinishStatusDesc());
                // A finishStatus of 2 disables the label so its disabled-state styling shows; any
                // other value enables it. The label is only touched when the description is
                // non-empty, so an empty description leaves the recycled text in place.
                helper.getView(R.id.tvStudyState).setEnabled(item.getFinishStatus() == 2 ? false : true);
            }

            // The item's resource code is the receiver of equals, so it must be non-null. A null
            // current code from the activity just compares as unequal and the row is drawn
            // unhighlighted.
            if (item.getResourceCode().equals(((ReplayMixPlayActivity) mContext).getCurrentResourceCode())) {
                tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                // Focus goes to the title of the row that is playing.
                helper.getView(R.id.tvSourceContent).requestFocus();
            } else {
                tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
            }

        } else if (mContext instanceof AliyunPlayerActivity) {
            // Duration order is the point bean's totalSecond first, then the video's duration. If
            // both are null, tvTotalTime is not updated.
            CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CcPointBean record = item.getCcPoint();
            if (record != null) {
                helper.setText(R.id.tvTotalTime, TimeUtils.secondFormatToHMS(record.getTotalSecond()));
            } else {
                CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.VideoBean video = item.getVideo();
                if (video != null) {
                    helper.setText(R.id.tvTotalTime, TimeUtils.secondFormatToHMS(video.getDuration()));
                }
            }

            if (!TextUtils.isEmpty(item.getFinishStatusDesc())) {
                helper.setText(R.id.tvStudyState, item.getFinishStatusDesc());
                helper.getView(R.id.tvStudyState).setEnabled(item.getFinishStatus() == 2 ? false : true);
            }

            if (item.getResourceCode().equals(((AliyunPlayerActivity) mContext).getCurrentResourceCode())) {
                tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                helper.getView(R.id.tvSourceContent).requestFocus();
            } else {
                tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
            }
        } else {
            // Any context that is neither ReplayMixPlayActivity nor AliyunPlayerActivity is cast
            // to VodPlayerActivity at the comparison below. Another context type throws
            // ClassCastException there.
            CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CcPointBean record = item.getCcPoint();

            helper.setText(R.id.tvTotalTime, TimeUtils.secondFormatToHMS(record.getTotalSecond()));

            if (!TextUtils.isEmpty(item.getFinishStatusDesc())) {
                helper.setText(R.id.tvStudyState, item.getFinishStatusDesc());
                helper.getView(R.id.tvStudyState).setEnabled(item.getFinishStatus() == 2 ? false : true);
            }

            if (item.getResourceCode().equals(((VodPlayerActivity) mContext).getCurrentResourceCode())) {
                tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                helper.getView(R.id.tvSourceContent).requestFocus();
            } else {
                tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
            }
        }

        // A new listener is made on each bind so that it captures the item the recycled row now
        // shows, not the one it showed before.
        helper.getView(R.id.llSource).setOnClickListener(new SwitchResourceClickListener(this, item));
    }
}
