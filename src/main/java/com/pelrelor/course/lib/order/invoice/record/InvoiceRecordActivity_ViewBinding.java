/*
 * Binds the activity's four view fields to the views found by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches the given root view.
 */
package com.pelrelor.course.lib.order.invoice.record;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class InvoiceRecordActivity_ViewBinding implements Unbinder {
  private InvoiceRecordActivity target;

  public InvoiceRecordActivity_ViewBinding(InvoiceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceRecordActivity_ViewBinding(InvoiceRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvRealPayAmount = Utils.findRequiredViewAsType(source, R.id.tvRealPayAmount, "field 'tvRealPayAmount'", TextView.class);
    target.rvInvoiceRecord = Utils.findRequiredViewAsType(source, R.id.rvInvoiceRecord, "field 'rvInvoiceRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoiceRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvOrderNo = null;
    target.tvCourseName = null;
    target.tvRealPayAmount = null;
    target.rvInvoiceRecord = null;
  }
}
