/*
 * Defines the screen contract that IssueInvoiceActivity implements and hands to
 * IssueInvoicePresenter. Through it the presenter reads and fills the invoice form widgets, reads
 * the current title and line selections and the address as JSON, and pushes the delivery medium
 * and default address back.
 */
package com.pelrelor.course.lib.order.invoice.issue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.course.lib.order.invoice.InvoiceRecordAdapter;

public interface IIssueInvoiceView {
    TextView getTvCanInvoiceAmount();

    TextView getTvInvoiceAmount();

    EditText getEtInvoiceTitle();

    EditText getEtInvoiceTaxNum();

    EditText getEtCompanyAddress();

    EditText getEtCompanyPhone();

    EditText getEtCompanyBank();

    EditText getEtCompanyBankAccount();

    LinearLayout getLlInvoiceRecord();

    LinearLayout getLlInvoiceLine();

    /**
     * Returns 1 or 2 as set by the activity's radio listeners, with 1 also forced whenever the
     * personal title is chosen.
     */
    int getInvoiceLine();

    /**
     * Returns 1 for a personal title and 2 for a company title.
     */
    int getInvoiceTitleType();

    String getAddress();

    void setInvoiceMedium(int InvoiceMedium);

    InvoiceRecordAdapter getInvoiceRecordAdapter();

    void showDefaultAddress(AddressDetailBean addressDetailBean);

    EditText getEmail();

    RadioButton getRbS();

    LinearLayout getLlIssueLayout();
}
