/*
 * Looks up the radio group with id rgEnv in the activity's views, assigns it to the rgEnv field,
 * and clears the field on unbind.
 */
package com.pelrelor.common.ui.lib.env;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.R;

public class EnvSwitchActivity_ViewBinding implements Unbinder {
  private EnvSwitchActivity target;

  public EnvSwitchActivity_ViewBinding(EnvSwitchActivity target) {
    // Uses the window's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  public EnvSwitchActivity_ViewBinding(EnvSwitchActivity target, View source) {
    this.target = target;

    target.rgEnv = Utils.findRequiredViewAsType(source, R.id.rgEnv, "field 'rgEnv'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    EnvSwitchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgEnv = null;
  }
}
