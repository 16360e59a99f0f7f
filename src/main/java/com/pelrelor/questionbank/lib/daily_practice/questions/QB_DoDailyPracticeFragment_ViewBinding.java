/*
 * Connects QB_DoDailyPracticeFragment to its layout by id lookups. It stores the header widgets,
 * the pager and the option rows in the fragment's fields. llCollect and llBottomOption get click
 * listeners that both forward to onViewClick. unbind clears those fields and listeners once, and a
 * second call throws.
 */
package com.pelrelor.questionbank.lib.daily_practice.questions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_DoDailyPracticeFragment_ViewBinding implements Unbinder {
  private QB_DoDailyPracticeFragment target;

  private View llCollectView;

  private View llBottomOptionView;

  public QB_DoDailyPracticeFragment_ViewBinding(final QB_DoDailyPracticeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is of another type. The fragment's
    // fields are never left holding the wrong view class.
    target.qbTypeDesc = Utils.findRequiredViewAsType(source, R.id.qbTypeDesc, "field 'qbTypeDesc'", TextView.class);
    target.tvCurrentIndex = Utils.findRequiredViewAsType(source, R.id.tvCurrentIndex, "field 'tvCurrentIndex'", TextView.class);
    target.tvSprit = Utils.findRequiredViewAsType(source, R.id.tvSprit, "field 'tvSprit'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cbCollect, "field 'cbCollect'", CheckBox.class);
    View view;
    // Both clickable rows share onViewClick, which tells them apart by view id. The raw views are
    // kept here so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClick'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rePaperName = Utils.findRequiredViewAsType(source, R.id.rePaperName, "field 'rePaperName'", RelativeLayout.class);
    // The pager is assigned here, before initData uses it to set the adapter and scroller.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvShowParse = Utils.findRequiredViewAsType(source, R.id.tvShowParse, "field 'tvShowParse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBottomOption, "field 'llBottomOption' and method 'onViewClick'");
    target.llBottomOption = Utils.castView(view, R.id.llBottomOption, "field 'llBottomOption'", LinearLayout.class);
    llBottomOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QB_DoDailyPracticeFragment target = this.target;
    // target doubles as the bound flag. Once it is null, every later unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qbTypeDesc = null;
    target.tvCurrentIndex = null;
    target.tvSprit = null;
    target.tvTotalCount = null;
    target.cbCollect = null;
    target.llCollect = null;
    target.rePaperName = null;
    target.vp = null;
    target.tvShowParse = null;
    target.llBottomOption = null;

    // Detaching the listeners stops the rows from calling back into a fragment whose views are
    // already cleared.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llBottomOptionView.setOnClickListener(null);
    llBottomOptionView = null;
  }
}
