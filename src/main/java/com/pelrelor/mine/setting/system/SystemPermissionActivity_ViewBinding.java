/*
 * Connects SystemPermissionActivity's twelve annotated fields and its click handler to the layout,
 * and releases them on unbind. For each of six rows, the constructor binds the status TextView and
 * looks up the row once. It stores the row both in the activity field and in this binding, then
 * attaches a debouncing listener that forwards to onClickView. unbind clears all twelve activity
 * fields and detaches the six listeners, and it can run only once.
 */
package com.pelrelor.mine.setting.system;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class SystemPermissionActivity_ViewBinding implements Unbinder {
  private SystemPermissionActivity target;

  private View reCameraView;

  private View reStorageView;

  private View reLocationView;

  private View reMicView;

  private View reImeiView;

  private View rePhoneStateView;

  public SystemPermissionActivity_ViewBinding(SystemPermissionActivity target) {
    // The single-argument form binds against the window's decor view, so the activity's layout
    // must already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public SystemPermissionActivity_ViewBinding(final SystemPermissionActivity target, View source) {
    this.target = target;

    View view;
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tvCamera, "field 'tvCamera'", TextView.class);
    // The row is looked up once and used for both the field and the click listener. castView
    // checks its class, and the description string names the field in the error if the class does
    // not match.
    view = Utils.findRequiredView(source, R.id.reCamera, "field 'reCamera' and method 'onClickView'");
    target.reCamera = Utils.castView(view, R.id.reCamera, "field 'reCamera'", RelativeLayout.class);
    // This extra reference lets unbind detach the listener even after the activity's own field has
    // been nulled.
    reCameraView = view;
    // Debouncing keeps a rapid double tap from starting two permission requests or opening the
    // settings call twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tvStorage, "field 'tvStorage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reStorage, "field 'reStorage' and method 'onClickView'");
    target.reStorage = Utils.castView(view, R.id.reStorage, "field 'reStorage'", RelativeLayout.class);
    reStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reLocation, "field 'reLocation' and method 'onClickView'");
    target.reLocation = Utils.castView(view, R.id.reLocation, "field 'reLocation'", RelativeLayout.class);
    reLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvMic = Utils.findRequiredViewAsType(source, R.id.tvMic, "field 'tvMic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reMic, "field 'reMic' and method 'onClickView'");
    target.reMic = Utils.castView(view, R.id.reMic, "field 'reMic'", RelativeLayout.class);
    reMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tvImei, "field 'tvImei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reImei, "field 'reImei' and method 'onClickView'");
    target.reImei = Utils.castView(view, R.id.reImei, "field 'reImei'", RelativeLayout.class);
    reImeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvPhoneState = Utils.findRequiredViewAsType(source, R.id.tvPhoneState, "field 'tvPhoneState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rePhoneState, "field 'rePhoneState' and method 'onClickView'");
    target.rePhoneState = Utils.castView(view, R.id.rePhoneState, "field 'rePhoneState'", RelativeLayout.class);
    rePhoneStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemPermissionActivity target = this.target;
    // Capturing target and then clearing this.target makes a second unbind throw instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its view references, so any use of them after unbind
    // meets null.
    target.tvCamera = null;
    target.reCamera = null;
    target.tvStorage = null;
    target.reStorage = null;
    target.tvLocation = null;
    target.reLocation = null;
    target.tvMic = null;
    target.reMic = null;
    target.tvImei = null;
    target.reImei = null;
    target.tvPhoneState = null;
    target.rePhoneState = null;

    // Removing each listener releases the anonymous class, which holds the activity, from its
    // view.
    reCameraView.setOnClickListener(null);
    reCameraView = null;
    reStorageView.setOnClickListener(null);
    reStorageView = null;
    reLocationView.setOnClickListener(null);
    reLocationView = null;
    reMicView.setOnClickListener(null);
    reMicView = null;
    reImeiView.setOnClickListener(null);
    reImeiView = null;
    rePhoneStateView.setOnClickListener(null);
    rePhoneStateView = null;
  }
}
