/*
 * Binds the activity's switch label, list and empty-state views by id and routes taps on the
 * switch to onViewClick. The one-argument constructor searches from the window's decor view.
 * unbind clears the fields and the click listener and may run only once.
 */
package com.pelrelor.mine.logistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class LogisticsListActivity_ViewBinding implements Unbinder {
  private LogisticsListActivity target;

  private View tvLogisticsSwitchView;

  @UiThread
  public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsListActivity_ViewBinding(final LogisticsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tvLogisticsSwitch, "field 'tvLogisticsSwitch' and method 'onViewClick'");
    target.tvLogisticsSwitch = Utils.castView(view, R.id.tvLogisticsSwitch, "field 'tvLogisticsSwitch'", TextView.class);
    // Kept separately so unbind can still clear the listener after the target's field is nulled.
    tvLogisticsSwitchView = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rvLogistics, "field 'rvLogistics'", RecyclerView.class);
    target.llLogisticsNoData = Utils.findRequiredViewAsType(source, R.id.llLogisticsNoData, "field 'llLogisticsNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticsSwitch = null;
    target.rvLogistics = null;
    target.llLogisticsNoData = null;

    tvLogisticsSwitchView.setOnClickListener(null);
    tvLogisticsSwitchView = null;
  }
}
