/*
 * Binds the study report screen's views into fields of StudyReportActivity and clears them again.
 * Each constructor looks up every view at once, so the activity's layout must already be set.
 * unbind is the required closing call: it nulls all the fields, and it works only once.
 */
package com.pelrelor.course.lib.report;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.AutoScrollview;
import com.pelrelor.course.lib.R;

public class StudyReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how a repeated unbind is
   * detected.
   */
  private StudyReportActivity target;

  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below throws if the id is missing under source or the view is not of the
   * requested class. The layout ids and field types must therefore stay in step with the
   * activity's fields.
   */
  public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
    this.target = target;

    // The quoted "field '…'" text only serves to name the field in the exception message when that
    // lookup fails.
    target.autoScrollview = Utils.findRequiredViewAsType(source, R.id.autoScrollview, "field 'autoScrollview'", AutoScrollview.class);
    target.llRateTip = Utils.findRequiredViewAsType(source, R.id.llRateTip, "field 'llRateTip'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", AppCompatTextView.class);
    target.rlRate = Utils.findRequiredViewAsType(source, R.id.rlRate, "field 'rlRate'", RelativeLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rlLeft, "field 'rlLeft'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rlMiddle, "field 'rlMiddle'", RelativeLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.ivRule, "field 'ivRule'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.reHeader = Utils.findRequiredViewAsType(source, R.id.reHeader, "field 'reHeader'", RelativeLayout.class);
    target.tvFinishPer = Utils.findRequiredViewAsType(source, R.id.tvFinishPer, "field 'tvFinishPer'", AppCompatTextView.class);
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tvFinishNum, "field 'tvFinishNum'", AppCompatTextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", AppCompatTextView.class);
    target.tvCurrentSubjects = Utils.findRequiredViewAsType(source, R.id.tvCurrentSubjects, "field 'tvCurrentSubjects'", TextView.class);
    target.tvCurrentFinishPer = Utils.findRequiredViewAsType(source, R.id.tvCurrentFinishPer, "field 'tvCurrentFinishPer'", TextView.class);
    target.llSubjects = Utils.findRequiredViewAsType(source, R.id.llSubjects, "field 'llSubjects'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vpType, "field 'vpType'", ViewPager.class);
    target.tvTotalNumDesc = Utils.findRequiredViewAsType(source, R.id.tvTotalNumDesc, "field 'tvTotalNumDesc'", AppCompatTextView.class);
    target.tvFinishNumDesc = Utils.findRequiredViewAsType(source, R.id.tvFinishNumDesc, "field 'tvFinishNumDesc'", AppCompatTextView.class);
    target.llPage = Utils.findRequiredViewAsType(source, R.id.llPage, "field 'llPage'", LinearLayout.class);
    target.ivPageOne = Utils.findRequiredViewAsType(source, R.id.ivPageOne, "field 'ivPageOne'", ImageView.class);
    target.ivPageTwo = Utils.findRequiredViewAsType(source, R.id.ivPageTwo, "field 'ivPageTwo'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.cbEyes = Utils.findRequiredViewAsType(source, R.id.cbEyes, "field 'cbEyes'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first so the field can be cleared before the activity's own
    // fields are reset.
    StudyReportActivity target = this.target;
    // A second unbind, or an unbind after clearing, finds null here and fails at once instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the views, so the binding no longer holds the activity
    // even though the view fields are still being reset.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any code that touches these
    // fields after unbind sees null and must check for it.
    target.autoScrollview = null;
    target.llRateTip = null;
    target.tvRate = null;
    target.rlRate = null;
    target.rvType = null;
    target.rvList = null;
    target.ivLeft = null;
    target.rlLeft = null;
    target.tvTitle = null;
    target.rlMiddle = null;
    target.tvRule = null;
    target.ivRule = null;
    target.rlRight = null;
    target.llTitle = null;
    target.reHeader = null;
    target.tvFinishPer = null;
    target.tvFinishNum = null;
    target.tvTotalNum = null;
    target.tvCurrentSubjects = null;
    target.tvCurrentFinishPer = null;
    target.llSubjects = null;
    target.llContent = null;
    target.vpType = null;
    target.tvTotalNumDesc = null;
    target.tvFinishNumDesc = null;
    target.llPage = null;
    target.ivPageOne = null;
    target.ivPageTwo = null;
    target.tvRealName = null;
    target.tvCurrentTime = null;
    target.tvCourseName = null;
    target.cbEyes = null;
  }
}
