/*
 * Fills QaFragment's three view fields from the inflated layout and sends debounced clicks on the
 * ask row to target.onClick(). unbind nulls those fields and removes the click listener. A second
 * unbind call throws, because the first one clears the target reference.
 */
package com.pelrelor.player.player.tabs.answering.qa;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.player.R;

public class QaFragment_ViewBinding implements Unbinder {
  private QaFragment target;

  private View llToAskView;

  public QaFragment_ViewBinding(final QaFragment target, View source) {
    this.target = target;

    View view;
    target.rvQa = Utils.findRequiredViewAsType(source, R.id.rvQa, "field 'rvQa'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llToAsk, "field 'llToAsk' and method 'onClick'");
    target.llToAsk = Utils.castView(view, R.id.llToAsk, "field 'llToAsk'", LinearLayout.class);
    // The raw view is kept so unbind can detach its click listener after the field is nulled.
    llToAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQa = null;
    target.llToAsk = null;
    target.srlContent = null;

    llToAskView.setOnClickListener(null);
    llToAskView = null;
  }
}
