/*
 * Binds the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class SystemDownloadedFragment_ViewBinding implements Unbinder {
  private SystemDownloadedFragment target;

  public SystemDownloadedFragment_ViewBinding(SystemDownloadedFragment target, View source) {
    this.target = target;

    // Fails with an exception if R.id.recyclerview is missing from the view or is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemDownloadedFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
