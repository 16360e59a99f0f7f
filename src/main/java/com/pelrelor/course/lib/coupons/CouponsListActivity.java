/*
 * Screen listing the user's coupons: it inflates the layout, attaches a vertical list to a
 * CouponsListAdapter, then has its presenter fetch the coupons, which come back into the adapter
 * through getCouponsListAdapter.
 */
package com.pelrelor.course.lib.coupons;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

public class CouponsListActivity extends BaseActivity<CouponsListPresenter> implements ICouponsListView {

    @BindView(R2.id.rvCoupons)
    RecyclerView rvCoupons;
    private CouponsListAdapter couponsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_coupons_list);
    }


    @Override
    protected CouponsListPresenter initPresenter() {
        return new CouponsListPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("我的优惠券");
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        // Passing this activity as the context makes each row show the use button instead of the
        // receive button.
        couponsListAdapter = new CouponsListAdapter(this);
        rvCoupons.setAdapter(couponsListAdapter);
        // Must run after the adapter is set, because the query result is delivered through
        // getCouponsListAdapter.
        mPresenter.queryUserCouponsList();
    }

    @Override
    public CouponsListAdapter getCouponsListAdapter() {
        return couponsListAdapter;
    }
}
