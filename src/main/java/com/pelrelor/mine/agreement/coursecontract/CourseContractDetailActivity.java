/*
 * Shows one course contract as a PDF inside the flContract container. initData sets the title and
 * places a PdfFragment there, handing it the pdfUrl that came with the launching intent.
 */
package com.pelrelor.mine.agreement.coursecontract;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.base.PdfFragment;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;

/**
 * - Description: 课程合同
 */
public class CourseContractDetailActivity extends BaseActivity {
    @BindView(R2.id.flContract)
    FrameLayout flContract;
    /**
     * Filled from the "pdfUrl" extra by CourseContractDetailActivity$$ARouter$$Autowired; it is
     * null if the extra is absent.
     */
    @Autowired
    String pdfUrl;
    private FragmentTransaction mFragmentTransaction;
    private PdfFragment pdfFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_course_contract_detail);
    }

    @Override
    public void initData() {
        setTitle("课程合同");
        showPdfFragment();
    }

    private void showPdfFragment() {
        this.mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Reuses a fragment already attached to flContract, such as one the fragment manager
        // restored after recreation, instead of adding a second one on top of it.
        if (pdfFragment == null) {
            pdfFragment = (PdfFragment) getSupportFragmentManager().findFragmentById(R.id.flContract);
        }
        if (pdfFragment == null) {
            pdfFragment = new PdfFragment();
            Bundle arguments = new Bundle();
            arguments.putString("pdfUrl", pdfUrl);
            pdfFragment.setArguments(arguments);
            mFragmentTransaction.add(R.id.flContract, pdfFragment);
        } else {
            mFragmentTransaction.show(pdfFragment);
        }

        // Commits even after the activity state has been saved, where commit() would throw; a
        // change made then may not survive a restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
