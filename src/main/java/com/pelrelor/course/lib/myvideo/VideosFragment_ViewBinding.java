/*
 * Looks up the fragment's two RecyclerView fields by id in the inflated view and nulls them on
 * unbind; unbind works once, and a second call throws IllegalStateException.
 */
package com.pelrelor.course.lib.myvideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // RecyclerView.
    target.rvStages = Utils.findRequiredViewAsType(source, R.id.rvStages, "field 'rvStages'", RecyclerView.class);
    target.rvCourses = Utils.findRequiredViewAsType(source, R.id.rvCourses, "field 'rvCourses'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStages = null;
    target.rvCourses = null;
  }
}
