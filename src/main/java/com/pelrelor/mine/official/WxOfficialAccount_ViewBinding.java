/*
 * Connects the activity's two view fields to views found under a source view, and routes clicks on
 * the copy text to the activity's copy method. The binding keeps the clicked view so unbind can
 * detach its listener and clear every field it set.
 */
package com.pelrelor.mine.official;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class WxOfficialAccount_ViewBinding implements Unbinder {
  private WxOfficialAccount target;

  private View view2131428132;

  public WxOfficialAccount_ViewBinding(WxOfficialAccount target) {
    // With no explicit source, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WxOfficialAccount_ViewBinding(final WxOfficialAccount target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws here rather than leaving the field null.
    target.ivWeichat = Utils.findRequiredViewAsType(source, R.id.iv_weichat, "field 'ivWeichat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_copy, "field 'tvClickCopy' and method 'copy'");
    target.tvClickCopy = Utils.castView(view, R.id.tv_click_copy, "field 'tvClickCopy'", TextView.class);
    // Kept only so unbind can remove the listener later.
    view2131428132 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxOfficialAccount target = this.target;
    // Calling unbind twice throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWeichat = null;
    target.tvClickCopy = null;

    // Dropping the listener stops the view from keeping a reference to the activity after
    // unbinding.
    view2131428132.setOnClickListener(null);
    view2131428132 = null;
  }
}
