/*
 * Connects the fragment's rvCourses field to the view with that id when constructed, and clears it
 * on unbind. findRequiredViewAsType throws if the view is absent. A second unbind throws because
 * the target reference has already been set to null.
 */
package com.pelrelor.course.lib.myvideo.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class LiveRecordAudiosFragment_ViewBinding implements Unbinder {
  private LiveRecordAudiosFragment target;

  public LiveRecordAudiosFragment_ViewBinding(LiveRecordAudiosFragment target, View source) {
    this.target = target;

    target.rvCourses = Utils.findRequiredViewAsType(source, R.id.rvCourses, "field 'rvCourses'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveRecordAudiosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourses = null;
  }
}
