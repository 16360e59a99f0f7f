/*
 * Looks up each widget of the invoice form under the given root view and stores it in the matching
 * field of CreateInvoiceActivity. It also wires tvExpand and tvCommit to the activity's
 * onTvExpandClicked and onTvCommitClicked through debounced click listeners. The constructor does
 * all the binding at once, and unbind reverses it by nulling each field and detaching both
 * listeners. The two view fields keep the clickable views so that unbind can still reach them
 * after the activity's fields are cleared. An instance can be unbound once; a second unbind
 * throws.
 */
package com.pelrelor.course.lib.invoice.input;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class CreateInvoiceActivity_ViewBinding implements Unbinder {
  private CreateInvoiceActivity target;

  private View view7f0b063f;

  private View view7f0b05e2;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's layout is
   * set, or the required lookups will fail.
   */
  public CreateInvoiceActivity_ViewBinding(CreateInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call looks up the id under source and casts it to the given widget
   * class. The quoted text names the field in the exception raised when the view is missing or has
   * another type, so a layout change that drops or retypes one of these ids fails here at bind
   * time.
   */
  public CreateInvoiceActivity_ViewBinding(final CreateInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tvInvoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tvInvoiceContent, "field 'tvInvoiceContent'", TextView.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tvInvoiceMoney, "field 'tvInvoiceMoney'", TextView.class);
    target.rbPersonalType = Utils.findRequiredViewAsType(source, R.id.rbPersonalType, "field 'rbPersonalType'", RadioButton.class);
    target.rbCompanyType = Utils.findRequiredViewAsType(source, R.id.rbCompanyType, "field 'rbCompanyType'", RadioButton.class);
    target.rgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rgInvoiceType, "field 'rgInvoiceType'", RadioGroup.class);
    target.etInvoiceHead = Utils.findRequiredViewAsType(source, R.id.etInvoiceHead, "field 'etInvoiceHead'", EditText.class);
    target.etInvoiceNum = Utils.findRequiredViewAsType(source, R.id.etInvoiceNum, "field 'etInvoiceNum'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.etCompanyAddress, "field 'etCompanyAddress'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.etCompanyPhone, "field 'etCompanyPhone'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.etBankAccount, "field 'etBankAccount'", EditText.class);
    // tvExpand is fetched as a plain View and cast separately because the same reference is kept
    // in view7f0b063f and given the click listener; the description names both the field and the
    // method that depend on this id.
    view = Utils.findRequiredView(source, R.id.tvExpand, "field 'tvExpand' and method 'onTvExpandClicked'");
    target.tvExpand = Utils.castView(view, R.id.tvExpand, "field 'tvExpand'", TextView.class);
    view7f0b063f = view;
    // The anonymous listener holds the final target and forwards each click to the activity;
    // debouncing collapses a rapid repeat tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvExpandClicked(p0);
      }
    });
    target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.llCompanyInfo, "field 'llCompanyInfo'", LinearLayout.class);
    target.llExpandItems = Utils.findRequiredViewAsType(source, R.id.llExpandItems, "field 'llExpandItems'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // Same pattern as tvExpand: tvCommit is cast, kept in view7f0b05e2 and given a listener that
    // calls onTvCommitClicked.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onTvCommitClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view7f0b05e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCommitClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateInvoiceActivity target = this.target;
    // Clearing this.target first makes this check reject any later unbind with
    // IllegalStateException, so nulling and listener removal run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceType = null;
    target.tvInvoiceContent = null;
    target.tvInvoiceMoney = null;
    target.rbPersonalType = null;
    target.rbCompanyType = null;
    target.rgInvoiceType = null;
    target.etInvoiceHead = null;
    target.etInvoiceNum = null;
    target.etCompanyAddress = null;
    target.etCompanyPhone = null;
    target.etBankName = null;
    target.etBankAccount = null;
    target.tvExpand = null;
    target.llCompanyInfo = null;
    target.llExpandItems = null;
    target.etName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.tvCommit = null;

    // The listeners capture the activity, so they are detached here; otherwise views still holding
    // them would keep the activity reachable after unbind.
    view7f0b063f.setOnClickListener(null);
    view7f0b063f = null;
    view7f0b05e2.setOnClickListener(null);
    view7f0b05e2 = null;
  }
}
