/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout under the given root and stores them in
 * its fields. unbind nulls both fields and clears target, so a second unbind throws.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.course.lib.R;

public class LiveShotFragment_ViewBinding implements Unbinder {
  private LiveShotFragment target;

  public LiveShotFragment_ViewBinding(LiveShotFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is of another type.
    target.rvLiveShot = Utils.findRequiredViewAsType(source, R.id.rvLiveShot, "field 'rvLiveShot'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveShotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLiveShot = null;
    target.refresh = null;
  }
}
