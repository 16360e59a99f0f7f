/*
 * Connects ResendInvoiceActivity to its layout. The constructor finds etEmail and the tvCommit
 * button in the source view and routes debounced clicks to onViewClicked, and unbind undoes both.
 */
package com.pelrelor.course.lib.invoice.resend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.ClearableEditText;
import com.pelrelor.course.lib.R;

public class ResendInvoiceActivity_ViewBinding implements Unbinder {
  private ResendInvoiceActivity target;

  private View view7f0b05e2;

  @UiThread
  public ResendInvoiceActivity_ViewBinding(ResendInvoiceActivity target) {
    // Uses the window's decor view as the source, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResendInvoiceActivity_ViewBinding(final ResendInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onViewClicked'");
    view7f0b05e2 = view;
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
    ResendInvoiceActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0b05e2.setOnClickListener(null);
    view7f0b05e2 = null;
  }
}
