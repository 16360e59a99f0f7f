/*
 * Binds the detail activity's layout views to its fields and wires the index label's click to
 * onClickShowIndex; unbind reverses this. Views inside the list footer are not bound here, because
 * initFooterView looks them up in the inflated footer.
 */
package com.pelrelor.mine.qa.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class QaDetailActivity_ViewBinding implements Unbinder {
  private QaDetailActivity target;

  private View viewTvShowIndex;

  public QaDetailActivity_ViewBinding(QaDetailActivity target) {
    // Without an explicit root view, the lookups search from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QaDetailActivity_ViewBinding(final QaDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or belongs to another view
    // type.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.llPs = Utils.findRequiredViewAsType(source, R.id.llPs, "field 'llPs'", LinearLayout.class);
    target.rvQa = Utils.findRequiredViewAsType(source, R.id.rvQa, "field 'rvQa'", RecyclerView.class);
    target.llQaOut = Utils.findRequiredViewAsType(source, R.id.llQaOut, "field 'llQaOut'", RelativeLayout.class);
    target.vpShowBig = Utils.findRequiredViewAsType(source, R.id.vpShowBig, "field 'vpShowBig'", ViewPager.class);
    target.llShowBig = Utils.findRequiredViewAsType(source, R.id.llShowBig, "field 'llShowBig'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvShowIndex, "field 'tvShowIndex' and method 'onClickShowIndex'");
    target.tvShowIndex = Utils.castView(view, R.id.tvShowIndex, "field 'tvShowIndex'", TextView.class);
    viewTvShowIndex = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowIndex();
      }
    });
    target.nsvQa = Utils.findRequiredViewAsType(source, R.id.nsvQa, "field 'nsvQa'", NestedScrollView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    QaDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;
    target.tvSubject = null;
    target.llPs = null;
    target.rvQa = null;
    target.llQaOut = null;
    target.vpShowBig = null;
    target.llShowBig = null;
    target.tvShowIndex = null;
    target.nsvQa = null;
    target.tvLevel = null;

    // Removing the click listener drops the view's reference to the listener, which holds the
    // activity.
    viewTvShowIndex.setOnClickListener(null);
    viewTvShowIndex = null;
  }
}
