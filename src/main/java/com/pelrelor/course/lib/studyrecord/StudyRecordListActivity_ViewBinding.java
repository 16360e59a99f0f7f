/*
 * Finds srv and rvLeft in the activity's view tree and stores them in its fields, and unbind nulls
 * those fields again. The one-argument constructor searches from the window's decor view, so the
 * layout must already be set.
 */
package com.pelrelor.course.lib.studyrecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class StudyRecordListActivity_ViewBinding implements Unbinder {
  private StudyRecordListActivity target;

  @UiThread
  public StudyRecordListActivity_ViewBinding(StudyRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRecordListActivity_ViewBinding(StudyRecordListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type.
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRecyclerView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecordListActivity target = this.target;
    // Because the first unbind nulls target, a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srv = null;
    target.rvLeft = null;
  }
}
