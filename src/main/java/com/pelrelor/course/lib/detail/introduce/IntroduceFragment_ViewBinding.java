/*
 * Binds the fragment's WebView and empty-state layout by id on construction and clears both
 * references in unbind, which may run only once.
 */
package com.pelrelor.course.lib.detail.introduce;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  /**
   * Both lookups are required, so a layout lacking either id fails here rather than later in
   * setIntroduce.
   */
  public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
    this.target = target;

    target.wvCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.wvCourseIntroduce, "field 'wvCourseIntroduce'", WebView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCourseIntroduce = null;
    target.llEmpty = null;
  }
}
