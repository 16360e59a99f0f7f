/*
 * Hosts ChooseExamAreaFragment in the flExamArea container and passes the activity's launch extras
 * on to it as fragment arguments. The fragment does the loading, selection and submission, so the
 * activity has no presenter of its own.
 */
package com.pelrelor.course.lib.study.open.area;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.R;

/**
 * 功    能：选择考试地区
 */
public class ChooseExamAreaActivity extends BaseActivity {

    private FragmentTransaction mFragmentTransaction;
    private ChooseExamAreaFragment chooseExamAreaFragment;

    @Autowired
    String productCode;

    @Autowired
    int productVersion;

    @Autowired
    int userProductRightId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_choose_exam_area);
    }

    @Override
    public void initData() {
        setTitle("选择考试地区");

        // A fragment already in the container, such as one restored by the fragment manager after
        // recreation, is reused and shown instead of being added a second time.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (chooseExamAreaFragment == null) {
            chooseExamAreaFragment = (ChooseExamAreaFragment) getSupportFragmentManager().findFragmentById(R.id.flExamArea);
        }
        if (chooseExamAreaFragment == null) {
            chooseExamAreaFragment = new ChooseExamAreaFragment();
            // These keys must match the ones read in ChooseExamAreaFragment.initData.
            Bundle bundle = new Bundle();
            bundle.putString("productCode", productCode);
            bundle.putInt("productVersion", productVersion);
            bundle.putInt("userProductRightId", userProductRightId);
            chooseExamAreaFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.flExamArea, chooseExamAreaFragment);
        } else {
            mFragmentTransaction.show(chooseExamAreaFragment);
        }
        // Allowing state loss lets the commit go ahead even after the activity's state has been
        // saved.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

}
