/*
 * Fills one directory row of a live open course with its name, a start–end time line and a status
 * badge made of text, icon and background, picked from the live status and the reservation flag. A
 * begin or end time that is zero or negative skips the status logic and shows a fixed placeholder
 * row instead. Only an unreserved item in status 1 registers the badge for child clicks, so only
 * that row reports a tap through the adapter's item-child click listener.
 */
package com.pelrelor.course.lib.open.live.detail;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.DirectoryBean;

/**
 * 直播公开课目录
 */
public class LivingOpenCourseDirectoryAdapter
        extends BaseQuickAdapter<DirectoryBean, BaseViewHolder> {

    /**
     * Every row inflates the same item layout; all per-item differences are applied in convert.
     */
    public LivingOpenCourseDirectoryAdapter() {
        super(R.layout.item_course_open_live_detail);
    }

    /**
     * Rows are recycled, so each branch sets the badge views it needs rather than relying on the
     * layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, DirectoryBean item) {
        //公开课名称
        helper.setText(R.id.tvCourseName, item.getDirectoryName());
        // Clears any listener and clickable state left by an earlier binding, so only the
        // unreserved case below can make the badge tappable again.
        helper.getView(R.id.llStatus).setOnClickListener(null);
        helper.getView(R.id.llStatus).setClickable(false);
        // Both times must be positive. Each is formatted as "yyyy-MM-dd HH:mm", and the two are
        // joined with "-" into a single line.
        if (item.getBeginTime() > 0 && item.getEndTime() > 0) {
            String start = TimeUtils.timeToString(item.getBeginTime(), "yyyy-MM-dd HH:mm");
            String end = TimeUtils.timeToString(item.getEndTime(), "yyyy-MM-dd HH:mm");
            //课程时间
            helper.setText(R.id.tvCourseTime, start + "-" + end);
            // Values outside 1–5 change none of the status views.
            switch (item.getLiveStatus()) {
                case 1: //预约
                    helper.setVisible(R.id.ivStatus, true);
                    // A reserve status of 1 shows the booked state with white text; any other
                    // value offers booking.
                    if (item.getReserveStatus() == 1) {
                        //已预约
                        helper.setText(R.id.tvStatus, "已预约");
                        helper.setImageResource(R.id.ivStatus, R.drawable.xtqb_home_booked);
                        helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.common_white));
                        helper.setBackgroundRes(R.id.llStatus, R.drawable.course_live_end_background);
                    } else {
                        //预约
                        helper.setText(R.id.tvStatus, "预约");
                        helper.setImageResource(R.id.ivStatus, R.drawable.xtqb_home_order);
                        // Routes taps on the badge to the adapter's item-child click listener,
                        // which handles the booking request outside this class.
                        helper.addOnClickListener(R.id.llStatus);
                        helper.setBackgroundRes(R.id.llStatus, R.drawable.course_live_order_and_start);
                    }
                    break;
                case 2://即将直播
                    helper.setText(R.id.tvStatus, "即将直播");
                    // setGone with false hides the icon completely, so it takes no space in the
                    // badge.
                    helper.setGone(R.id.ivStatus, false);
                    helper.setBackgroundRes(R.id.llStatus, R.drawable.course_live_order_and_start);
                    break;
                case 3://直播中
                    helper.setText(R.id.tvStatus, "直播中");
                    // Glide loads the drawable resource into the icon instead of setting it
                    // directly.
                    ImageView imageView = (ImageView) helper.getView(R.id.ivStatus);
                    Glide.with(mContext).load(R.drawable.xtcourse_plyaer)
                            .into(imageView);
                    helper.setVisible(R.id.ivStatus, true);
                    helper.setBackgroundRes(R.id.llStatus, R.drawable.course_live_ing_background);
                    break;
                case 4://直播结束
                    helper.setText(R.id.tvStatus, "直播结束");
                    helper.setGone(R.id.ivStatus, false);
                    helper.setBackgroundRes(R.id.llStatus, R.drawable.course_live_end_background);
                    break;
                case 5: //回放
                    helper.setText(R.id.tvStatus, "回放");
                    helper.setImageResource(R.id.ivStatus, R.drawable.xtqb_home_playback);
                    helper.setVisible(R.id.ivStatus, true);
                    helper.setBackgroundRes(R.id.llStatus, R.drawable.course_live_back_background);
                    break;
            }
            // Returning here keeps the placeholder steps below from overwriting a row that has
            // valid times.
            return;
        }
        //课程时间
        helper.setText(R.id.tvCourseTime, "--");
        //未开始
        helper.setText(R.id.tvStatus, "未开始");
        // The placeholder row uses white text and no icon on the same background as the booking
        // state.
        helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.common_white));
        helper.setVisible(R.id.ivStatus, false);
        helper.setBackgroundRes(R.id.llStatus, R.drawable.course_live_order_and_start);
    }
}
