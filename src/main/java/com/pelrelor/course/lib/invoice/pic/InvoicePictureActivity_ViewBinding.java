/*
 * Binds imgInvoice and tvSave from the given root into InvoicePictureActivity and forwards
 * debounced taps on tvSave to onSaveClicked. The one-argument constructor uses the window's decor
 * view as root, so the layout must already be set. unbind nulls both fields and removes the
 * listener, and throws IllegalStateException if called again.
 */
package com.pelrelor.course.lib.invoice.pic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class InvoicePictureActivity_ViewBinding implements Unbinder {
  private InvoicePictureActivity target;

  private View view7f0b06f3;

  public InvoicePictureActivity_ViewBinding(InvoicePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoicePictureActivity_ViewBinding(final InvoicePictureActivity target, View source) {
    this.target = target;

    View view;
    target.imgInvoice = Utils.findRequiredViewAsType(source, R.id.imgInvoice, "field 'imgInvoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSaveClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view7f0b06f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoicePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInvoice = null;
    target.tvSave = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captured as target.
    view7f0b06f3.setOnClickListener(null);
    view7f0b06f3 = null;
  }
}
