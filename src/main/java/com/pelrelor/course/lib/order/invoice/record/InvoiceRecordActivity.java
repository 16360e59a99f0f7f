/*
 * Shows the invoice records of one order. A header shows the order number, paid amount and course
 * name that the launcher passed in, and a list below is filled by the presenter. initData sets the
 * labels, attaches the adapter and asks the presenter to load the records by order code. It then
 * handles taps on a row's open-invoice button by routing to a PDF viewer with that row's invoice
 * URL.
 */
package com.pelrelor.course.lib.order.invoice.record;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.InvoiceBean;
import com.pelrelor.course.lib.order.invoice.InvoiceRecordAdapter;

public class InvoiceRecordActivity extends BaseActivity<InvoiceRecordPresenter> implements IInvoiceRecordView {
    @BindView(R2.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R2.id.tvCourseName)
    TextView tvCourseName;
    @BindView(R2.id.tvRealPayAmount)
    TextView tvRealPayAmount;
    @BindView(R2.id.rvInvoiceRecord)
    RecyclerView rvInvoiceRecord;
    /**
     * Created in initData; the presenter reaches it through getInvoiceRecordAdapter to replace the
     * rows.
     */
    private InvoiceRecordAdapter invoiceRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_invoice_record);
    }

    @Override
    protected InvoiceRecordPresenter initPresenter() {
        return new InvoiceRecordPresenter(this);
    }

    /**
     * Filled from the intent's string extras by the autowired injector; each may be null when its
     * extra was not passed.
     */
    String orderCode;
    String realPayAmount;
    String courseName;

    @Override
    public void initData() {
        setTitle("查看发票");
        tvOrderNo.setText(orderCode);
        tvRealPayAmount.setText(realPayAmount);
        tvCourseName.setText(courseName);

        // The adapter is created and attached before the load request, so the reply always has a
        // list to fill.
        invoiceRecordAdapter = new InvoiceRecordAdapter(this);
        rvInvoiceRecord.setLayoutManager(new LinearLayoutManager(this));
        rvInvoiceRecord.setAdapter(invoiceRecordAdapter);

        // The reply arrives later on the main thread and replaces the adapter's rows; nothing is
        // shown until then.
        mPresenter.listByOrderCode(orderCode);

        invoiceRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so it picks the tapped row's
                // invoice.
                InvoiceBean item = invoiceRecordAdapter.getData().get(position);
                if (view.getId()==R.id.tvOpenInvoice){
                    ARouter.getInstance()
                            .build("/curse/course_invoice_pdf")
                            .withString("pdfUrl", item.getInvoiceUrls())
                            .navigation();
                }
            }
        });
    }

    @Override
    public InvoiceRecordAdapter getInvoiceRecordAdapter() {
        return invoiceRecordAdapter;
    }
}
