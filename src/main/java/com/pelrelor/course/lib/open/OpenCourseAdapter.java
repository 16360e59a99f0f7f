/*
 * Binds open course entries to one of two row layouts chosen by courseType: 1 for live and 2 for
 * recorded. Teacher, hot mark and course name are set for both types. The live branch then turns
 * the schedule and liveStatus into a time range, count text, status label, icon and background.
 * The recorded branch shows the follow count and lesson count. Only an unreserved, not-yet-started
 * live course registers a click on its status area, which the hosting screen receives through the
 * adapter's child click listener.
 */
package com.pelrelor.course.lib.open;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.OpenCourseBean;

/**
 * 公开课 直播和录播
 */
public class OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {

  public OpenCourseAdapter() {
    // No single layout; each row's layout comes from the type delegate registered below.
    super(null);
    setMultiTypeDelegate(new MultiTypeDelegate<OpenCourseBean>() {
      @Override
      protected int getItemType(OpenCourseBean bean) {
        // courseType must be 1 or 2 to match one of the registered layouts.
        return bean.courseType;
      }
    });
    getMultiTypeDelegate().registerItemType(1, R.layout.item_course_open_live) //直播
        .registerItemType(2, R.layout.item_course_open_record);  //录播
  }

  @Override
  protected void convert(BaseViewHolder holder, OpenCourseBean bean) {
    // The hot mark shows only when isHome is 0; otherwise it is made invisible but keeps its
    // space.
    holder.setVisible(R.id.ivHot, bean.isHome == 0);
    // Passes an empty URL when there is no teacher, together with the default avatar resource.
    ImageLoadUtils.getInstance()
        .loadCircle(bean.teacherModel != null ? bean.teacherModel.teacherImageUrl : "",
            R.drawable.xt_home_teacherdefault, holder.getView(R.id.ivTeacherIcon));

    if (bean.teacherModel != null) {
      holder.setText(R.id.tvTeacherName, bean.teacherModel.teacherName);
    } else {
      holder.setText(R.id.tvTeacherName, "学天教师");
    }
    holder.setText(R.id.tvCourseName, bean.courseName);
    int itemViewType = holder.getItemViewType();
    switch (itemViewType) {
      case 1:
        // Both times must be positive; otherwise the placeholder branch shows "--" and a
        // not-started label.
        if (bean.liveStartTime > 0 && bean.liveEndTime > 0) {
          String live_source_time =
              TimeUtils.timeToString(bean.liveStartTime, "MM.dd HH:mm");
          String live_source_end_time =
              TimeUtils.timeToString(bean.liveEndTime, "MM.dd HH:mm");
          // Keeps only the part after the space, so "MM.dd HH:mm" becomes "HH:mm" and the row
          // reads "MM.dd HH:mm-HH:mm".
          live_source_end_time = live_source_end_time.substring(
              live_source_end_time.indexOf(" ") + 1);
          holder.setText(R.id.tvCourseTime, live_source_time + "-" + live_source_end_time);
          holder.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.common_white));
          // A liveStatus outside 1 to 5 matches no case, so the count, label, icon and background
          // keep whatever the recycled holder last showed.
          switch (bean.liveStatus) {
            case 1://未开始,可预约  1
              holder.setText(R.id.tvVisitNum, bean.reserveNum + "人已预约");
              holder.setVisible(R.id.ivStatus, true);
              if (bean.reserveStatus == 1) {//是否预约 1是,不执行点击事件
                holder.setText(R.id.tvStatus, "已预约");
                holder.setImageResource(R.id.ivStatus, R.drawable.xtqb_home_booked);
                holder.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.common_white));
                holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_end_background);
              } else {
                holder.setText(R.id.tvStatus, "预约");
                holder.setImageResource(R.id.ivStatus, R.drawable.xtqb_home_order);
                // Only this unreserved state makes the status area clickable.
                holder.addOnClickListener(R.id.rlLiveStatus);
                holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);
              }
              break;
            case 2://直播预约可进入,即将直播 2
              holder.setText(R.id.tvVisitNum, bean.reserveNum + "人已预约");
              holder.setText(R.id.tvStatus, "即将直播");
              holder.setGone(R.id.ivStatus, false);
              holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);
              break;
            case 3://直播中 3
              holder.setText(R.id.tvVisitNum, bean.visitNum + "人正在看");
              holder.setText(R.id.tvStatus, "直播中");
              final ImageView ivStatus = holder.getView(R.id.ivStatus);
              // The in-progress icon is loaded through Glide, which can play animated images.
              Glide.with(mContext).load(R.drawable.xtcourse_plyaer).into(ivStatus);
              holder.setVisible(R.id.ivStatus, true);
              holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_ing_background);
              break;
            case 4://直播结束 4
              holder.setText(R.id.tvVisitNum, bean.visitNum + "人已观看");
              holder.setText(R.id.tvStatus, "直播结束");
              holder.setGone(R.id.ivStatus, false);
              holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_end_background);
              break;
            case 5://可回放 5
              holder.setText(R.id.tvStatus, "回放");
              holder.setText(R.id.tvVisitNum, bean.visitNum + "人已观看");
              holder.setImageResource(R.id.ivStatus, R.drawable.xtqb_home_playback);
              holder.setVisible(R.id.ivStatus, true);
              holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_back_background);
              break;
          }
        } else {
          holder.setText(R.id.tvVisitNum, "--");
          holder.setText(R.id.tvCourseTime, "--");
          holder.setText(R.id.tvStatus, "未开始");
          holder.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.common_white));
          holder.getView(R.id.ivStatus).setVisibility(View.GONE);
          holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);
        }
        break;
      case 2:
        // The count text is joined without a space, unlike the live counts.
        String visit_num = bean.visitNum + "已关注";
        holder.setText(R.id.tvVisitNum, visit_num);
        holder.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.common_white));
        holder.setText(R.id.tvCourseHour, "共" + bean.lessonCount + "课时");
        holder.setText(R.id.tvStatus, "免费学习");
        break;
    }
  }
}
