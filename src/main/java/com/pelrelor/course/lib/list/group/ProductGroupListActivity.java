/*
 * Hosts the product group list screen by setting the layout, titling the page and placing one
 * ProductGroupListFragment in the flProductGroup container. No presenter is used, because
 * initPresenter returns null. The fragment gets stageType 2 and no examRoomId, so it lists the
 * groups of the stored project.
 */
package com.pelrelor.course.lib.list.group;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

public class ProductGroupListActivity extends BaseActivity {
    @BindView(R2.id.flProductGroup)
    FrameLayout flProductGroup;
    private FragmentTransaction mFragmentTransaction;
    private ProductGroupListFragment mProductGroupListFragment;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_product_group_list);
    }

    @Override
    public void initData() {
        setTitle("选课中心");
        showProductGroupListFragment();
    }

    private void showProductGroupListFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment already in the container, such as one the fragment manager restored after
        // recreation, is reused so that a second copy is not stacked on top of it.
        if (mProductGroupListFragment == null) {
            mProductGroupListFragment = (ProductGroupListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.flProductGroup);
        }
        if (mProductGroupListFragment == null) {
            //课程列表
            mProductGroupListFragment = new ProductGroupListFragment();
            Bundle bundle = new Bundle();
            // Only stageType is passed; without an examRoomId the fragment queries by the stored
            // project code.
            bundle.putInt("stageType", 2);
            mProductGroupListFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.flProductGroup, mProductGroupListFragment);
        } else {
            mFragmentTransaction.show(mProductGroupListFragment);
        }
        // commitAllowingStateLoss commits even after the activity's state has been saved, at the
        // cost that this transaction may not be restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

}
