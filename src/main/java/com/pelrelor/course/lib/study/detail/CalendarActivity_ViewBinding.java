/*
 * Binds CalendarActivity's six view fields to views found by id under a root view and clears them
 * on unbind; the one-argument constructor uses the window's decor view as that root.
 */
package com.pelrelor.course.lib.study.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // binding stops at the first mismatch.
    target.rgStudyTask = Utils.findRequiredViewAsType(source, R.id.rgStudyTask, "field 'rgStudyTask'", RadioGroup.class);
    target.rbAi = Utils.findRequiredViewAsType(source, R.id.rbAi, "field 'rbAi'", RadioButton.class);
    target.rbSelf = Utils.findRequiredViewAsType(source, R.id.rbSelf, "field 'rbSelf'", RadioButton.class);
    target.reSelect = Utils.findRequiredViewAsType(source, R.id.reSelect, "field 'reSelect'", RelativeLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.cbAi = Utils.findRequiredViewAsType(source, R.id.cbAi, "field 'cbAi'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of writing to a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgStudyTask = null;
    target.rbAi = null;
    target.rbSelf = null;
    target.reSelect = null;
    target.fragmentContainer = null;
    target.cbAi = null;
  }
}
