/*
 * Butter Knife binding that finds the required WebView under the source view and stores it in the
 * activity's webContent field. unbind clears that field and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.pelrelor.mine.find;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class FindTeacherActivity_ViewBinding implements Unbinder {
  private FindTeacherActivity target;

  public FindTeacherActivity_ViewBinding(FindTeacherActivity target) {
    // Binds against the window's decor view, so the layout holding webContent must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindTeacherActivity_ViewBinding(FindTeacherActivity target, View source) {
    this.target = target;

    target.webContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webContent'", WebView.class);
  }

  @Override
  public void unbind() {
    FindTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContent = null;
  }
}
