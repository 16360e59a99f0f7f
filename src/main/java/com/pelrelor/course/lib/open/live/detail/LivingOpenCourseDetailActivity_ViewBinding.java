/*
 * Binds the activity's five annotated views by id, assigning each to its field, and sets them all
 * back to null on unbind.
 */
package com.pelrelor.course.lib.open.live.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class LivingOpenCourseDetailActivity_ViewBinding implements Unbinder {
  private LivingOpenCourseDetailActivity target;

  @UiThread
  public LivingOpenCourseDetailActivity_ViewBinding(LivingOpenCourseDetailActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingOpenCourseDetailActivity_ViewBinding(LivingOpenCourseDetailActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails when the id is absent or of another type; the
    // quoted field name appears in that error.
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.ivCoursePic, "field 'ivCoursePic'", AppCompatImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", AppCompatTextView.class);
    target.tvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tvCourseTeacher, "field 'tvCourseTeacher'", AppCompatTextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tvCourseTime, "field 'tvCourseTime'", AppCompatTextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingOpenCourseDetailActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.tvCourseTeacher = null;
    target.tvCourseTime = null;
    target.rvCourse = null;
  }
}
