/*
 * Shows an invoice PDF. The URL arrives through the routed pdfUrl field. initData titles the
 * screen and places a PdfFragment carrying that URL in the flInvoice container. onResume hides the
 * fragment's bottom area each time the screen returns.
 */
package com.pelrelor.course.lib.order.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.base.PdfFragment;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

/**
 * 发票文件 pdf 展示 pdf是发票信息
 */
public class InvoicePdfActivity extends BaseActivity {

    @BindView(R2.id.flInvoice)
    FrameLayout flInvoice;

    @Autowired
    String pdfUrl;

    private PdfFragment pdfFragment;
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_invoice_pdf);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the screen only hosts the PDF fragment.
        return null;
    }

    @Override
    public void initData() {
        setTitle("发票文件");

        showPdfFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Needs pdfFragment already set by showPdfFragment. It is reapplied on every resume, so
        // the bottom area stays hidden after returning to the screen.
        pdfFragment.setVisiblePdfBottom(View.GONE);
    }

    private void showPdfFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Reuses an existing fragment, also one restored after recreation, so it is shown, not
        // added a second time.
        if (pdfFragment == null) {
            pdfFragment = (PdfFragment) getSupportFragmentManager().findFragmentByTag("pdf");
        }
        if (pdfFragment == null) {
            pdfFragment = new PdfFragment();
            Bundle bundle = new Bundle();
            // The URL travels in the fragment arguments under "pdfUrl". The "pdf" tag must match
            // the findFragmentByTag lookup above, or the reuse path never finds the fragment.
            bundle.putString("pdfUrl", pdfUrl);
            pdfFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.flInvoice, pdfFragment, "pdf");
        } else {
            mFragmentTransaction.show(pdfFragment);
        }
        // commitAllowingStateLoss lets the transaction run even after the activity's state is
        // saved, at the cost of that change not being restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }
}
