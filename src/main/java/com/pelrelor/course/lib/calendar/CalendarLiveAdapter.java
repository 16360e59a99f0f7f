/*
 * Renders one calendar row per CalendarDataBean with the course name, teacher line, live time
 * range and a status badge. The caller sets dateStatus once for the whole list, and it decides
 * whether the badge is shown at all. setLiveStatus then picks the badge text, icon and colours
 * from each item's liveStatus. Text colours and the left bar background are reset on every bind,
 * because the ended-live case overrides them and row views are reused.
 */
package com.pelrelor.course.lib.calendar;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.course.lib.R;

/**
 * title：课程表
 */
public class CalendarLiveAdapter extends BaseQuickAdapter<CalendarDataBean, BaseViewHolder> {

  /**
   * Uses the same scale as DayBean.dateStatus: -1 for a past day, 0 for today, 1 for a later day.
   * A change affects only rows bound after it.
   */
  public int dateStatus;

  public CalendarLiveAdapter() {
    super(R.layout.item_calendar_live);
  }

  public void setDateStatus(int dateStatus) {
    this.dateStatus = dateStatus;
  }

  @Override protected void convert(BaseViewHolder helper, final CalendarDataBean item) {
    helper.setText(R.id.tvCourseName, item.courseName);
    // These colours are reset here on every bind, because liveStatus 4 greys them and a reused row
    // would otherwise keep that grey.
    helper.setTextColor(R.id.tvCourseName, mContext.getResources().getColor(R.color.common_color_dark));
    helper.setTextColor(R.id.tvTeacherName, mContext.getResources().getColor(R.color.common_color_light));
    helper.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.common_color_light));
    // When teacherModel is null, only the label prefix is shown.
    helper.setText(R.id.tvTeacherName,
        item.teacherModel != null ? "主讲老师：" + item.teacherModel.teacherName : "主讲老师：");
    helper.setText(R.id.tvTime, "直播时间：" + TimeUtils.timeToString(item.liveStartTime, "HH:mm:ss") + "-"
        + TimeUtils.timeToString(item.liveEndTime, "HH:mm:ss"));
    // Rows alternate the left bar drawable: positions 0, 2 and 4 get the odd drawable, and 1 and 3
    // get the even one. liveStatus 4 replaces it afterwards.
    boolean flag = helper.getLayoutPosition() % 2 == 0;
    helper.setBackgroundRes(R.id.vLeft,
        flag ? R.drawable.background_item_calendar_odd : R.drawable.background_item_calendar_even);
    // setGone(id, true) makes the view visible. So past days and today show the badge, later days
    // hide it, and any other value leaves the badge as the reused row had it.
    switch (dateStatus) {
      case -1:
        helper.setGone(R.id.rlLiveStatus, true);
        setLiveStatus(helper, item);
        break;
      case 0:
        helper.setGone(R.id.rlLiveStatus, true);
        setLiveStatus(helper, item);
        break;
      case 1:
        helper.setGone(R.id.rlLiveStatus, false);
        break;
      default:
        break;
    }
  }

  private void setLiveStatus(BaseViewHolder helper, CalendarDataBean item) {
    // Statuses 1 and 2 render the same upcoming badge. Status 3 is the only case that shows the
    // animated icon. A status outside 1 to 5 leaves the badge text and background from the row's
    // previous bind.
    switch (item.liveStatus) {
      case 1:
        helper.setGone(R.id.ivLivingStatus, false);
        helper.setText(R.id.tvStatusDes, "即将直播");
        helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);
        break;
      case 2:
        helper.setGone(R.id.ivLivingStatus, false);
        helper.setText(R.id.tvStatusDes, "即将直播");
        helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);
        break;
      case 3:
        helper.setGone(R.id.ivLivingStatus, true);
        // Glide loads the drawable resource into the icon, which stays visible only for the
        // live-now case.
        ImageView view = helper.getView(R.id.ivLivingStatus);
        Glide.with(mContext)
            .load(R.drawable.xtcourse_plyaer)
            .into(view);
        helper.setText(R.id.tvStatusDes, "直播中");
        helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_ing_background);
        break;
      case 4:
        helper.setTextColor(R.id.tvCourseName, mContext.getResources().getColor(R.color.common_color_light));
        helper.setTextColor(R.id.tvTeacherName, mContext.getResources().getColor(R.color.common_color_CC));
        helper.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.common_color_CC));
        helper.setBackgroundRes(R.id.vLeft, R.drawable.background_item_calendar_end);
        helper.setGone(R.id.ivLivingStatus, false);
        helper.setText(R.id.tvStatusDes, "直播结束");
        helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_end_background);
        break;
      case 5:
        helper.setGone(R.id.ivLivingStatus, false);
        helper.setText(R.id.tvStatusDes, "直播回放");
        helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_back_background);
        break;
    }
  }
}
