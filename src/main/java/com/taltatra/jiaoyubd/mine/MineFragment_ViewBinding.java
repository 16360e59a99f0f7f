/*
 * Binds a MineFragment to the views inside a given root view. The constructor looks up each
 * required view by resource id, casts it into the fragment's field, and attaches a debouncing
 * click listener that forwards to one of the fragment's handler methods. Every view that gets a
 * listener is also kept in a private field of this binder, so unbind can later detach the
 * listener. The constructor must succeed before unbind is used, and unbind works once: it clears
 * the fragment's fields and all stored listeners and then drops the target, so a second call
 * throws IllegalStateException.
 */
package com.taltatra.jiaoyubd.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;
import com.stx.xhb.androidx.XBanner;
import com.pelrelor.common.ui.lib.widget.DampingLayout;
import com.pelrelor.common.ui.lib.widget.MsgBubbleView;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;

/**
 * An Unbinder instance lives from the constructor call until unbind; it holds the fragment only
 * through the target field.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks bindings that were already
   * cleared.
   */
  private MineFragment target;

  /**
   * Each of these private view fields holds a view whose click listener was set in the
   * constructor. They are kept apart from the fragment's fields because four views with listeners
   * (tvIntegralMall, tvCardsSecret, tvShareLog, tvShareHb) have no fragment field at all, and
   * unbind needs every one of them.
   */
  private View imgMessagesView;

  private View layoutUserView;

  private View reMyOrderView;

  private View rlNoPayView;

  private View llHadPayView;

  private View tvConsulationView;

  private View tvFeedBackView;

  private View tvAddressView;

  private View tvProtocolView;

  private View tvFindView;

  private View tvAboutUsView;

  private View tvUnbindMobileView;

  private View ivSetView;

  private View reTurnToIntroduceView;

  private View tvLogOutView;

  private View tvUserInfoView;

  private View tvLogoutView;

  private View tvIntegralMallView;

  private View tvCardsSecretView;

  private View tvShareLogView;

  private View tvShareHbView;

  /**
   * Lookups run in a fixed order and stop at the first failure, so a layout missing any listed id
   * makes construction throw, and views later in the sequence are left unbound.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that gets a listener; each value is copied
    // into its own private field before the variable is reassigned.
    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not a TextView; the quoted
    // text names the field in that error message.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The description names both the field and the handler, so a missing id reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.imgMessages, "field 'imgMessages' and method 'onMessageClicked'");
    // castView checks the already found view against ImageView, so a view with the right id but
    // the wrong class fails here, not at first use.
    target.imgMessages = Utils.castView(view, R.id.imgMessages, "field 'imgMessages'", ImageView.class);
    imgMessagesView = view;
    // The anonymous listener captures the final target parameter, which keeps the fragment
    // reachable from the view until unbind clears the listener. DebouncingOnClickListener lets
    // doClick through only for the first of rapidly repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClicked(p0);
      }
    });
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msgNum, "field 'msgNum'", MsgBubbleView.class);
    target.reToolbar = Utils.findRequiredViewAsType(source, R.id.re_toolbar, "field 'reToolbar'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.imgUserHead, "field 'imgUserHead'", AppCompatImageView.class);
    // layoutUser and tvUserInfo both route to onBtnLoginClicked, so a change to that handler
    // affects taps on either view.
    view = Utils.findRequiredView(source, R.id.layoutUser, "field 'layoutUser' and method 'onBtnLoginClicked'");
    target.layoutUser = Utils.castView(view, R.id.layoutUser, "field 'layoutUser'", RelativeLayout.class);
    layoutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reMyOrder, "field 'reMyOrder' and method 'onMyOrder'");
    target.reMyOrder = Utils.castView(view, R.id.reMyOrder, "field 'reMyOrder'", RelativeLayout.class);
    reMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNoPay, "field 'rlNoPay' and method 'onNoPay'");
    target.rlNoPay = Utils.castView(view, R.id.rlNoPay, "field 'rlNoPay'", RelativeLayout.class);
    rlNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoPay(p0);
      }
    });
    // tvNoPayCount is only a field, with no listener, so it has no matching private view field and
    // unbind clears it only on the fragment.
    target.tvNoPayCount = Utils.findRequiredViewAsType(source, R.id.tvNoPayCount, "field 'tvNoPayCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llHadPay, "field 'llHadPay' and method 'onHadPay'");
    target.llHadPay = Utils.castView(view, R.id.llHadPay, "field 'llHadPay'", LinearLayout.class);
    llHadPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHadPay(p0);
      }
    });
    // XBanner is a library widget from com.stx.xhb; the cast requires the layout to declare
    // exactly that type or a subclass.
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.ivOperation, "field 'ivOperation'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.tvConsulation, "field 'tvConsulation' and method 'onLlConsolationClicked'");
    target.tvConsulation = Utils.castView(view, R.id.tvConsulation, "field 'tvConsulation'", TextView.class);
    tvConsulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlConsolationClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedBack, "field 'tvFeedBack' and method 'onLlFeedBackClicked'");
    target.tvFeedBack = Utils.castView(view, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlFeedBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onLlAddressManagementClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAddressManagementClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol' and method 'onProtocol'");
    target.tvProtocol = Utils.castView(view, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocol(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFind, "field 'tvFind' and method 'onLlFindClicked'");
    target.tvFind = Utils.castView(view, R.id.tvFind, "field 'tvFind'", TextView.class);
    tvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlFindClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutUs, "field 'tvAboutUs' and method 'onLlAboutUsClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAboutUsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnbindMobile, "field 'tvUnbindMobile' and method 'onLlUnbindMobileClicked'");
    target.tvUnbindMobile = Utils.castView(view, R.id.tvUnbindMobile, "field 'tvUnbindMobile'", TextView.class);
    tvUnbindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlUnbindMobileClicked(p0);
      }
    });
    // layoutOperate and dl are plain field bindings to custom widgets from the common UI library;
    // both must exist in the layout or construction fails.
    target.layoutOperate = Utils.findRequiredViewAsType(source, R.id.layoutOperate, "field 'layoutOperate'", ShadowLayout.class);
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DampingLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onIvSetClicked'");
    target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSetClicked(p0);
      }
    });
    target.integration = Utils.findRequiredViewAsType(source, R.id.integration, "field 'integration'", TextView.class);
    // The handler is onViewClickedmineBg, whose call below passes no argument, so the clicked view
    // is discarded.
    view = Utils.findRequiredView(source, R.id.reTurnToIntroduce, "field 'reTurnToIntroduce' and method 'onViewClickedmineBg'");
    target.reTurnToIntroduce = Utils.castView(view, R.id.reTurnToIntroduce, "field 'reTurnToIntroduce'", RelativeLayout.class);
    reTurnToIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameters, so the DebouncingOnClickListener argument p0 is unused
        // here.
        target.onViewClickedmineBg();
      }
    });
    target.llMyScores = Utils.findRequiredViewAsType(source, R.id.llMyScores, "field 'llMyScores'", LinearLayout.class);
    target.tvUnIntegration = Utils.findRequiredViewAsType(source, R.id.tvUnIntegration, "field 'tvUnIntegration'", TextView.class);
    target.llUnIntegration = Utils.findRequiredViewAsType(source, R.id.llUnIntegration, "field 'llUnIntegration'", LinearLayout.class);
    target.ivP = Utils.findRequiredViewAsType(source, R.id.ivP, "field 'ivP'", ImageView.class);
    // tvLogOut and tvLogout are two distinct ids and fields that both invoke onLogOut; the layout
    // must contain both.
    view = Utils.findRequiredView(source, R.id.tvLogOut, "field 'tvLogOut' and method 'onLogOut'");
    target.tvLogOut = Utils.castView(view, R.id.tvLogOut, "field 'tvLogOut'", TextView.class);
    tvLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like onViewClickedmineBg, onLogOut is called without the clicked view.
        target.onLogOut();
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserInfo, "field 'tvUserInfo' and method 'onBtnLoginClicked'");
    target.tvUserInfo = Utils.castView(view, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
    tvUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onLogOut'");
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOut();
      }
    });
    // vStatusBar is bound as a plain View with no cast, so any view class is accepted for this id.
    target.vStatusBar = Utils.findRequiredView(source, R.id.vStatusBar, "field 'vStatusBar'");
    // This and the next three bindings are method-only: the fragment gets no field, and the view
    // is reachable afterwards only through this binder's private field.
    view = Utils.findRequiredView(source, R.id.tvIntegralMall, "method 'onTvIntegralMallClicked'");
    tvIntegralMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvIntegralMallClicked(p0);
      }
    });
    // The handler name ontTvCardsSecret is used exactly as declared on the fragment; renaming
    // either side breaks compilation.
    view = Utils.findRequiredView(source, R.id.tvCardsSecret, "method 'ontTvCardsSecret'");
    tvCardsSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontTvCardsSecret(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareLog, "method 'onLlShareLogClicked'");
    tvShareLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlShareLogClicked(p0);
      }
    });
    // tvShareHb is the last lookup; if it fails, every earlier listener has already been set, and
    // unbind cannot be called, because the constructor threw and left no binder to call it on.
    view = Utils.findRequiredView(source, R.id.tvShareHb, "method 'onLlShareHbClicked'");
    tvShareHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlShareHbClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method clear the fragment's
    // views after this binder no longer references the fragment.
    MineFragment target = this.target;
    // Guards against a second unbind; without it the later setOnClickListener calls would hit null
    // fields and throw NullPointerException instead of this clearer message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding the
    // old views. The list matches the field assignments in the constructor, one for one, so a new
    // binding needs a matching line here.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.imgMessages = null;
    target.msgNum = null;
    target.reToolbar = null;
    target.tvUserName = null;
    target.tvStatus = null;
    target.imgUserHead = null;
    target.layoutUser = null;
    target.reMyOrder = null;
    target.rlNoPay = null;
    target.tvNoPayCount = null;
    target.llHadPay = null;
    target.ivOperation = null;
    target.tvConsulation = null;
    target.tvFeedBack = null;
    target.tvAddress = null;
    target.tvProtocol = null;
    target.tvFind = null;
    target.tvAboutUs = null;
    target.tvUnbindMobile = null;
    target.layoutOperate = null;
    target.dl = null;
    target.ivSet = null;
    target.integration = null;
    target.reTurnToIntroduce = null;
    target.llMyScores = null;
    target.tvUnIntegration = null;
    target.llUnIntegration = null;
    target.ivP = null;
    target.tvLogOut = null;
    target.tvOrderNum = null;
    target.tvUserInfo = null;
    target.tvLogout = null;
    target.vStatusBar = null;

    // Removing each listener breaks the view-to-fragment reference held by the anonymous listener;
    // nulling the private field then drops this binder's own reference to the view.
    imgMessagesView.setOnClickListener(null);
    imgMessagesView = null;
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
    reMyOrderView.setOnClickListener(null);
    reMyOrderView = null;
    rlNoPayView.setOnClickListener(null);
    rlNoPayView = null;
    llHadPayView.setOnClickListener(null);
    llHadPayView = null;
    tvConsulationView.setOnClickListener(null);
    tvConsulationView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvFindView.setOnClickListener(null);
    tvFindView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvUnbindMobileView.setOnClickListener(null);
    tvUnbindMobileView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    reTurnToIntroduceView.setOnClickListener(null);
    reTurnToIntroduceView = null;
    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;
    tvUserInfoView.setOnClickListener(null);
    tvUserInfoView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    // These four views have no fragment field, so clearing the listener here is the only cleanup
    // they get.
    tvIntegralMallView.setOnClickListener(null);
    tvIntegralMallView = null;
    tvCardsSecretView.setOnClickListener(null);
    tvCardsSecretView = null;
    tvShareLogView.setOnClickListener(null);
    tvShareLogView = null;
    tvShareHbView.setOnClickListener(null);
    tvShareHbView = null;
  }
}
