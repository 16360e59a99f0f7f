/*
 * Binds and clears InvoicePdfActivity's flInvoice view. The one-argument constructor searches the
 * window's decor view, and the lookup throws if the id is missing or not a FrameLayout. unbind
 * nulls the field once and throws IllegalStateException on a second call.
 */
package com.pelrelor.course.lib.order.invoice;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class InvoicePdfActivity_ViewBinding implements Unbinder {
  private InvoicePdfActivity target;

  @UiThread
  public InvoicePdfActivity_ViewBinding(InvoicePdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicePdfActivity_ViewBinding(InvoicePdfActivity target, View source) {
    this.target = target;

    target.flInvoice = Utils.findRequiredViewAsType(source, R.id.flInvoice, "field 'flInvoice'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicePdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flInvoice = null;
  }
}
