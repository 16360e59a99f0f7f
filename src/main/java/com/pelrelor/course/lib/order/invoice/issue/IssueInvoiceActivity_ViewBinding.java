/*
 * Binds the views of the invoice-issuing screen to fields of IssueInvoiceActivity and wires two
 * click handlers, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id and assigns it straight into the activity's fields, so those fields must not be
 * private there. Clicks on the address row and on the submit view go through debouncing listeners
 * to onClickAddress and onClickSubmit. unbind is the only teardown: it nulls every bound field and
 * detaches both listeners, and it may be called just once per binding.
 */
package com.pelrelor.course.lib.order.invoice.issue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class IssueInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets this to null, which also marks the bindings as
     * cleared.
     */
    private IssueInvoiceActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove those listeners; the other views
     * need no such reference.
     */
    private View view7f0b0269;
    private View view7f0b071e;

    /**
     * Binds against the window's decor view, so the layout holding these ids must already be set,
     * otherwise the required lookups throw.
     */
    public IssueInvoiceActivity_ViewBinding(IssueInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IssueInvoiceActivity_ViewBinding(final IssueInvoiceActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is absent from source or
        // the view has another type; the quoted string names the field in that message.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
        target.tvRealPayAmount = Utils.findRequiredViewAsType(source, R.id.tvRealPayAmount, "field 'tvRealPayAmount'", TextView.class);
        target.tvCanInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tvCanInvoiceAmount, "field 'tvCanInvoiceAmount'", TextView.class);
        target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tvInvoiceAmount, "field 'tvInvoiceAmount'", TextView.class);
        target.rbPersonalType = Utils.findRequiredViewAsType(source, R.id.rbPersonalType, "field 'rbPersonalType'", RadioButton.class);
        target.rbCompanyType = Utils.findRequiredViewAsType(source, R.id.rbCompanyType, "field 'rbCompanyType'", RadioButton.class);
        target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rgTitle, "field 'rgTitle'", RadioGroup.class);
        target.rbP = Utils.findRequiredViewAsType(source, R.id.rbP, "field 'rbP'", RadioButton.class);
        target.rbS = Utils.findRequiredViewAsType(source, R.id.rbS, "field 'rbS'", RadioButton.class);
        target.rgInvoiceLine = Utils.findRequiredViewAsType(source, R.id.rgInvoiceLine, "field 'rgInvoiceLine'", RadioGroup.class);
        target.llInvoiceLine = Utils.findRequiredViewAsType(source, R.id.llInvoiceLine, "field 'llInvoiceLine'", LinearLayout.class);
        target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.etInvoiceTitle, "field 'etInvoiceTitle'", EditText.class);
        target.etInvoiceTaxNum = Utils.findRequiredViewAsType(source, R.id.etInvoiceTaxNum, "field 'etInvoiceTaxNum'", EditText.class);
        target.llInvoiceTaxNum = Utils.findRequiredViewAsType(source, R.id.llInvoiceTaxNum, "field 'llInvoiceTaxNum'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        View view;
        // The address row needs both a field and a click handler, so it is found untyped first,
        // cast for the field, and the raw view kept for unbind.
        view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onClickAddress'");
        target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        view7f0b0269 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
        // the current one, so a quick double tap triggers onClickAddress once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClickSubmit'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view7f0b071e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike onClickAddress, the submit handler receives the clicked view.
                target.onClickSubmit(p0);
            }
        });
        // The remaining views are plain field bindings with no listeners, so unbind only has to
        // null them.
        target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rvInvoice, "field 'rvInvoice'", RecyclerView.class);
        target.llInvoiceRecord = Utils.findRequiredViewAsType(source, R.id.llInvoiceRecord, "field 'llInvoiceRecord'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.etCompanyAddress, "field 'etCompanyAddress'", EditText.class);
        target.llCompanyAddress = Utils.findRequiredViewAsType(source, R.id.llCompanyAddress, "field 'llCompanyAddress'", LinearLayout.class);
        target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.etCompanyPhone, "field 'etCompanyPhone'", EditText.class);
        target.llCompanyPhone = Utils.findRequiredViewAsType(source, R.id.llCompanyPhone, "field 'llCompanyPhone'", LinearLayout.class);
        target.etCompanyBank = Utils.findRequiredViewAsType(source, R.id.etCompanyBank, "field 'etCompanyBank'", EditText.class);
        target.llCompanyBank = Utils.findRequiredViewAsType(source, R.id.llCompanyBank, "field 'llCompanyBank'", LinearLayout.class);
        target.etCompanyBankAccount = Utils.findRequiredViewAsType(source, R.id.etCompanyBankAccount, "field 'etCompanyBankAccount'", EditText.class);
        target.llCompanyBankAccount = Utils.findRequiredViewAsType(source, R.id.llCompanyBankAccount, "field 'llCompanyBankAccount'", LinearLayout.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.llCompany, "field 'llCompany'", LinearLayout.class);
        target.tvCompanyAddressStar = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddressStar, "field 'tvCompanyAddressStar'", TextView.class);
        target.tvCompanyBankPhoneStar = Utils.findRequiredViewAsType(source, R.id.tvCompanyBankPhoneStar, "field 'tvCompanyBankPhoneStar'", TextView.class);
        target.tvCompanyBankStar = Utils.findRequiredViewAsType(source, R.id.tvCompanyBankStar, "field 'tvCompanyBankStar'", TextView.class);
        target.tvCompanyBankAccountStar = Utils.findRequiredViewAsType(source, R.id.tvCompanyBankAccountStar, "field 'tvCompanyBankAccountStar'", TextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.llIssueLayout = Utils.findRequiredViewAsType(source, R.id.llIssueLayout, "field 'llIssueLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IssueInvoiceActivity target = this.target;
        // A second unbind fails fast here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so this binding stops holding the
        // activity.
        this.target = null;

        target.tvOrderNo = null;
        target.tvCourseName = null;
        target.tvRealPayAmount = null;
        target.tvCanInvoiceAmount = null;
        target.tvInvoiceAmount = null;
        target.rbPersonalType = null;
        target.rbCompanyType = null;
        target.rgTitle = null;
        target.rbP = null;
        target.rbS = null;
        target.rgInvoiceLine = null;
        target.llInvoiceLine = null;
        target.etInvoiceTitle = null;
        target.etInvoiceTaxNum = null;
        target.llInvoiceTaxNum = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.tvSubmit = null;
        target.rvInvoice = null;
        target.llInvoiceRecord = null;
        target.tvTips = null;
        target.etCompanyAddress = null;
        target.llCompanyAddress = null;
        target.etCompanyPhone = null;
        target.llCompanyPhone = null;
        target.etCompanyBank = null;
        target.llCompanyBank = null;
        target.etCompanyBankAccount = null;
        target.llCompanyBankAccount = null;
        target.llCompany = null;
        target.tvCompanyAddressStar = null;
        target.tvCompanyBankPhoneStar = null;
        target.tvCompanyBankStar = null;
        target.tvCompanyBankAccountStar = null;
        target.etEmail = null;
        target.llIssueLayout = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer reach the activity.
        view7f0b0269.setOnClickListener(null);
        view7f0b0269 = null;
        view7f0b071e.setOnClickListener(null);
        view7f0b071e = null;
    }
}
