/*
 * Looks up each ARankActivity view by ID and stores it in the matching activity field; every
 * lookup is required, so a missing or mistyped view fails at bind time. The back container rlLeft
 * also gets a debouncing click listener that forwards to onViewClicked. unbind reverses all of
 * this and may be called once only.
 */
package com.pelrelor.course.lib.aplan.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.common.ui.lib.widget.AutoScrollview;
import com.pelrelor.course.lib.R;

public class ARankActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the binding as cleared.
   */
  private ARankActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View rlLeftView;

  public ARankActivity_ViewBinding(ARankActivity target) {
    // Activity form: searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ARankActivity_ViewBinding(final ARankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the ID is absent from the
    // layout or has the wrong type.
    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", AppCompatTextView.class);
    target.ivRankLevel = Utils.findRequiredViewAsType(source, R.id.ivRankLevel, "field 'ivRankLevel'", AppCompatImageView.class);
    target.ivUserHeading = Utils.findRequiredViewAsType(source, R.id.ivUserHeading, "field 'ivUserHeading'", AppCompatImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", AppCompatTextView.class);
    target.tvLevelPercent = Utils.findRequiredViewAsType(source, R.id.tvLevelPercent, "field 'tvLevelPercent'", AppCompatTextView.class);
    target.llMineRank = Utils.findRequiredViewAsType(source, R.id.llMineRank, "field 'llMineRank'", LinearLayout.class);
    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rvRanking, "field 'rvRanking'", RecyclerView.class);
    target.autoScrollview = Utils.findRequiredViewAsType(source, R.id.autoScrollview, "field 'autoScrollview'", AutoScrollview.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // rlLeft is looked up once and serves as both the field and the click target; the description
    // names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.rlLeft, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rlLeft, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    // The debouncing listener collapses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rlMiddle, "field 'rlMiddle'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ARankActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the view tree.
    target.tvRankLevel = null;
    target.ivRankLevel = null;
    target.ivUserHeading = null;
    target.tvUserName = null;
    target.tvLevelPercent = null;
    target.llMineRank = null;
    target.rvRanking = null;
    target.autoScrollview = null;
    target.refreshLayout = null;
    target.ivLeft = null;
    target.rlLeft = null;
    target.tvTitle = null;
    target.rlMiddle = null;
    target.llTitle = null;

    // The anonymous listener captures target, so it is detached to break that reference from the
    // view.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
