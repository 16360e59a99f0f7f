/*
 * Finds DailyActivity's FL container by id and assigns it to the activity's field, and clears that
 * field on unbind. Lookup fails fast if the view is missing or not a FrameLayout. A second unbind
 * throws.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class DailyActivity_ViewBinding implements Unbinder {
  private DailyActivity target;

  @UiThread
  public DailyActivity_ViewBinding(DailyActivity target) {
    // Searches from the window's decor view so FL is found wherever it sits in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyActivity_ViewBinding(DailyActivity target, View source) {
    this.target = target;

    target.FL = Utils.findRequiredViewAsType(source, R.id.FL, "field 'FL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyActivity target = this.target;
    // A null target means bindings were already cleared; a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.FL = null;
  }
}
