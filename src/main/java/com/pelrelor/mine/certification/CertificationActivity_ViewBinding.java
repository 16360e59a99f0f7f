/*
 * Connects CertificationActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view in the given root and assigns it to the matching field.
 * tvGetSmsCode and tvCommitApply also get click listeners that forward to onViewClicked. unbind()
 * reverses all of this: it nulls every field, removes both listeners and drops its own references,
 * and a second call throws.
 */
package com.pelrelor.mine.certification;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.ClearableEditText;
import com.pelrelor.mine.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Kept so that unbind() can remove the click listener from this view after target's field has
   * been set to null.
   */
  private View tvGetSmsCodeView;

  private View tvCommitApplyView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    // Reused for both clickable views: each view is found once, cast for its field and given its
    // listener.
    View view;
    target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tvNameTip, "field 'tvNameTip'", AppCompatTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", ClearableEditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo'", ClearableEditText.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tvPhoneTip, "field 'tvPhoneTip'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", AppCompatTextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
    target.tvSmsCodeTip = Utils.findRequiredViewAsType(source, R.id.tvSmsCodeTip, "field 'tvSmsCodeTip'", AppCompatTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearableEditText.class);
    // findRequiredView throws if the id is not in the layout, and castView then throws if the view
    // is not an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tvGetSmsCode, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tvGetSmsCode, "field 'tvGetSmsCode'", AppCompatTextView.class);
    tvGetSmsCodeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSmsCode = Utils.findRequiredViewAsType(source, R.id.rlSmsCode, "field 'rlSmsCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCommitApply, "field 'tvCommitApply' and method 'onViewClicked'");
    target.tvCommitApply = Utils.castView(view, R.id.tvCommitApply, "field 'tvCommitApply'", AppCompatTextView.class);
    tvCommitApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind() stops at the check above.
    this.target = null;

    target.tvNameTip = null;
    target.etName = null;
    target.etCardNo = null;
    target.tvPhoneTip = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvSmsCodeTip = null;
    target.etCode = null;
    target.tvGetSmsCode = null;
    target.rlSmsCode = null;
    target.tvCommitApply = null;

    // Listeners are removed last, through the saved views, because target's fields are already
    // null at this point.
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    tvCommitApplyView.setOnClickListener(null);
    tvCommitApplyView = null;
  }
}
