/*
 * A plain holder with three int values and a list of InvoiceBean entries, exposed through getters
 * and setters. Unlike the other beans, it is not Parcelable.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

public class ListByOrderCodeBean {

    private int canIssueS;
    private int amountToBeInvoiced;
    private int invoiceMedium;
    /**
     * getList returns the stored reference itself, so callers share the same list. It is null on a
     * new instance until setList runs.
     */
    private List<InvoiceBean> list;

    public int getCanIssueS() {
        return canIssueS;
    }

    public void setCanIssueS(int canIssueS) {
        this.canIssueS = canIssueS;
    }

    public int getAmountToBeInvoiced() {
        return amountToBeInvoiced;
    }

    public void setAmountToBeInvoiced(int amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public int getInvoiceMedium() {
        return invoiceMedium;
    }

    public void setInvoiceMedium(int invoiceMedium) {
        this.invoiceMedium = invoiceMedium;
    }

    public List<InvoiceBean> getList() {
        return list;
    }

    public void setList(List<InvoiceBean> list) {
        this.list = list;
    }
}
