/*
 * Connects the views of UserInfoActivity's layout to its fields and click handlers, and undoes
 * that connection later. The constructor looks up each view by id under a root view, stores it in
 * the activity's fields, and gives each clickable view a listener that calls the matching activity
 * method. This object keeps its own references to those clickable views. unbind can then remove
 * every listener, including those on views the activity has no field for. unbind may run only
 * once, after the constructor.
 */
package com.pelrelor.mine.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone, which
   * unbind uses to reject a second call.
   */
  private UserInfoActivity target;

  /**
   * These click-bound views are kept here, apart from the activity's fields, so unbind can detach
   * their listeners; reLogOff, reAccountSafe, reLoad and tvLogOut exist only here.
   */
  private View reHeader;

  private View reNickName;

  private View rePwd;

  private View rlCertified;

  private View reLogOff;

  private View reAccountSafe;

  private View reLoad;

  private View tvLogOut;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window
   * hierarchy can be found; the window must already have its content set.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing under source, and the description string
   * names the field or method in that error.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
    // One lookup serves both the field and the click handler: the view is cast for the field, then
    // the same instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.reHeader, "field 'reHeader' and method 'onHeaderClick'");
    target.reHeader = Utils.castView(view, R.id.reHeader, "field 'reHeader'", RelativeLayout.class);
    reHeader = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so a fast double tap calls onHeaderClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reNickName, "field 'reNickName' and method 'onNickNameClick'");
    target.reNickName = Utils.castView(view, R.id.reNickName, "field 'reNickName'", RelativeLayout.class);
    reNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNickNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rePwd, "field 'rePwd' and method 'onPwdClick'");
    target.rePwd = Utils.castView(view, R.id.rePwd, "field 'rePwd'", RelativeLayout.class);
    rePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPwdClick(p0);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCertified, "field 'rlCertified' and method 'onCertifiedClick'");
    target.rlCertified = Utils.castView(view, R.id.rlCertified, "field 'rlCertified'", RelativeLayout.class);
    rlCertified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCertifiedClick(p0);
      }
    });
    target.tvIsCertified = Utils.findRequiredViewAsType(source, R.id.tvIsCertified, "field 'tvIsCertified'", TextView.class);
    target.ivHadCertified = Utils.findRequiredViewAsType(source, R.id.ivHadCertified, "field 'ivHadCertified'", ImageView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    // This view is bound only for its click, with no activity field, so its reference lives solely
    // in this object.
    view = Utils.findRequiredView(source, R.id.reLogOff, "method 'onLogOffClick'");
    reLogOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOffClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reAccountSafe, "method 'onAccountSafeClick'");
    reAccountSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountSafeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLoad, "method 'onLoadClick'");
    reLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogOut, "method 'onLogOutClick'");
    tvLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here instead of reaching the listener removal below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind; code that reads them
    // afterwards gets null.
    target.ivHeader = null;
    target.reHeader = null;
    target.tvUserName = null;
    target.tvNickName = null;
    target.reNickName = null;
    target.rePwd = null;
    target.tvUserPhone = null;
    target.rlCertified = null;
    target.tvIsCertified = null;
    target.ivHadCertified = null;
    target.llUserInfo = null;

    // Removing each listener drops the anonymous class's hold on target, so the views no longer
    // reach the activity through it.
    reHeader.setOnClickListener(null);
    reHeader = null;
    reNickName.setOnClickListener(null);
    reNickName = null;
    rePwd.setOnClickListener(null);
    rePwd = null;
    rlCertified.setOnClickListener(null);
    rlCertified = null;
    reLogOff.setOnClickListener(null);
    reLogOff = null;
    reAccountSafe.setOnClickListener(null);
    reAccountSafe = null;
    reLoad.setOnClickListener(null);
    reLoad = null;
    tvLogOut.setOnClickListener(null);
    tvLogOut = null;
  }
}
