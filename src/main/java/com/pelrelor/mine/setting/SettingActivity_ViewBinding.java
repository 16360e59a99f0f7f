/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up each
 * required view by id, casts it into the matching SettingActivity field, and gives nine views a
 * DebouncingOnClickListener that forwards to onViewClicked. Views that only have a click method
 * keep no field on the activity, just a reference here. unbind reverses this by nulling the fields
 * and removing the listeners, and it may run only once per binding.
 */
package com.pelrelor.mine.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null value marks the binding as already released.
   */
  private SettingActivity target;

  /**
   * This and the eight view fields below keep the clickable views so unbind can remove their
   * listeners.
   */
  private View rePersonalDataView;

  private View reClearCacheView;

  private View rlFocusWXView;

  private View reCheckUpdateView;

  private View tvExitView;

  private View rlPrivacyManageView;

  private View tvToolbarTitleView;

  private View tvShareLogView;

  private View tvShareHbView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with an exception naming the field and method if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rePersonalData, "field 'rePersonalData' and method 'onViewClicked'");
    target.rePersonalData = Utils.castView(view, R.id.rePersonalData, "field 'rePersonalData'", RelativeLayout.class);
    rePersonalDataView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // then dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click method are looked up and cast in one step, and nothing is kept here for
    // them.
    target.cbBindWX = Utils.findRequiredViewAsType(source, R.id.cbBindWX, "field 'cbBindWX'", CheckBox.class);
    target.rlBindWX = Utils.findRequiredViewAsType(source, R.id.rlBindWX, "field 'rlBindWX'", RelativeLayout.class);
    target.cbAllowDownload = Utils.findRequiredViewAsType(source, R.id.cbAllowDownload, "field 'cbAllowDownload'", CheckBox.class);
    target.reAllowDownload = Utils.findRequiredViewAsType(source, R.id.reAllowDownload, "field 'reAllowDownload'", RelativeLayout.class);
    target.cbPermitPlay = Utils.findRequiredViewAsType(source, R.id.cbPermitPlay, "field 'cbPermitPlay'", CheckBox.class);
    target.rlPermitPlay = Utils.findRequiredViewAsType(source, R.id.rlPermitPlay, "field 'rlPermitPlay'", RelativeLayout.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reClearCache, "field 'reClearCache' and method 'onViewClicked'");
    target.reClearCache = Utils.castView(view, R.id.reClearCache, "field 'reClearCache'", RelativeLayout.class);
    reClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFocusWX, "field 'rlFocusWX' and method 'onViewClicked'");
    target.rlFocusWX = Utils.castView(view, R.id.rlFocusWX, "field 'rlFocusWX'", RelativeLayout.class);
    rlFocusWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tvCurrentVersion, "field 'tvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reCheckUpdate, "field 'reCheckUpdate' and method 'onViewClicked'");
    target.reCheckUpdate = Utils.castView(view, R.id.reCheckUpdate, "field 'reCheckUpdate'", RelativeLayout.class);
    reCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tvExit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLog = Utils.findRequiredViewAsType(source, R.id.llLog, "field 'llLog'", LinearLayout.class);
    // rlPrivacyManage, the toolbar title and both share views get listeners only, since
    // SettingActivity has no field for them.
    view = Utils.findRequiredView(source, R.id.rlPrivacyManage, "method 'onViewClicked'");
    rlPrivacyManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title, "method 'onViewClicked'");
    tvToolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareLog, "method 'onViewClicked'");
    tvShareLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareHb, "method 'onViewClicked'");
    tvShareHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here instead of acting on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a failure part-way still marks the binding as
    // released.
    this.target = null;

    // Nulling the fields drops the activity's references to views in the released layout.
    target.rePersonalData = null;
    target.cbBindWX = null;
    target.rlBindWX = null;
    target.cbAllowDownload = null;
    target.reAllowDownload = null;
    target.cbPermitPlay = null;
    target.rlPermitPlay = null;
    target.tvCacheSize = null;
    target.reClearCache = null;
    target.rlFocusWX = null;
    target.tvCurrentVersion = null;
    target.reCheckUpdate = null;
    target.tvExit = null;
    target.llLog = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    rePersonalDataView.setOnClickListener(null);
    rePersonalDataView = null;
    reClearCacheView.setOnClickListener(null);
    reClearCacheView = null;
    rlFocusWXView.setOnClickListener(null);
    rlFocusWXView = null;
    reCheckUpdateView.setOnClickListener(null);
    reCheckUpdateView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    rlPrivacyManageView.setOnClickListener(null);
    rlPrivacyManageView = null;
    tvToolbarTitleView.setOnClickListener(null);
    tvToolbarTitleView = null;
    tvShareLogView.setOnClickListener(null);
    tvShareLogView = null;
    tvShareHbView.setOnClickListener(null);
    tvShareHbView = null;
  }
}
