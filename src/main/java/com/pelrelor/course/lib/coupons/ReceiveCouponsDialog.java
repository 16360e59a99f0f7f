/*
 * A bottom-anchored dialog showing two coupon lists, available and already received, with no
 * selection and no exchange tab. initView runs from the constructor and builds both RecyclerViews,
 * each with its own CouponsListAdapter. Callers fill the lists later through setCouponsBeans and
 * setReceivedCoupons. The close icon dismisses the dialog through ReceiveCloseClickListener.
 */
package com.pelrelor.course.lib.coupons;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.course.lib.R;

import java.util.List;

public class ReceiveCouponsDialog extends Dialog {

  private Context mContext;
  private RecyclerView rvCoupons;
  private CouponsListAdapter couponsListAdapter;
  private List<CouponsBean> couponsBeans;
  private TextView tvReceivedCoupons;
  /**
   * Shared by initView and setReceivedCoupons. After construction only the setter changes it.
   */
  private List<CouponsBean> receivedCoupons;
  private RecyclerView rvReceivedCoupons;
  private CouponsListAdapter receivedCouponsListAdapter;


  public CouponsListAdapter getCouponsListAdapter() {
    return couponsListAdapter;
  }

  public ReceiveCouponsDialog(Context context) {
    super(context, R.style.CommonDialog);
    this.mContext = context;
    initView();
  }

  /**
   * Runs inside the constructor, so both list fields are still null here. The received header
   * therefore starts hidden, and both adapters start from setNewData(null).
   */
  private void initView() {
    View view = this.getLayoutInflater().inflate(R.layout.dialog_receive_coupons, null);
    view.setMinimumWidth(10000);
    view.setMinimumHeight(10000000);
    setContentView(view);
    Window window = this.getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.bottom_menu_animation);
    WindowManager.LayoutParams wl = window.getAttributes();
    window.setAttributes(wl);
    ((ImageView) this.findViewById(R.id.ivClose)).setOnClickListener(new ReceiveCloseClickListener(this));


    rvCoupons = ((RecyclerView) this.findViewById(R.id.rvCoupons));
    rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
    couponsListAdapter = new CouponsListAdapter(mContext);
    rvCoupons.setAdapter(couponsListAdapter);
    couponsListAdapter.setNewData(couponsBeans);

    couponsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });

    tvReceivedCoupons = (TextView) this.findViewById(R.id.tvReceivedCoupons);
    if (receivedCoupons != null && receivedCoupons.size() > 0) {
      tvReceivedCoupons.setVisibility(View.VISIBLE);
    } else {
      tvReceivedCoupons.setVisibility(View.GONE);
    }
    rvReceivedCoupons = ((RecyclerView) this.findViewById(R.id.rvReceivedCoupons));
    rvReceivedCoupons.setLayoutManager(new LinearLayoutManager(mContext));
    receivedCouponsListAdapter = new CouponsListAdapter(mContext);
    rvReceivedCoupons.setAdapter(receivedCouponsListAdapter);
    receivedCouponsListAdapter.setNewData(receivedCoupons);

    receivedCouponsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });


  }

  /**
   * A null list is ignored and the previous rows stay. Unlike in ExchangeCouponsDialog, the list
   * view's visibility never changes here, so an empty list simply shows no rows.
   */
  public void setCouponsBeans(List<CouponsBean> couponsBeans) {
    this.couponsBeans = couponsBeans;
    if (couponsListAdapter != null && couponsBeans != null) {
      couponsListAdapter.replaceData(couponsBeans);
    }
  }

  public void setReceivedCoupons(List<CouponsBean> receivedCoupons) {
    this.receivedCoupons = receivedCoupons;
    // The header shows only for a non-empty list. An empty or null list hides the header and
    // clears the adapter's previous rows.
    if (receivedCouponsListAdapter != null && receivedCoupons != null && receivedCoupons.size() > 0) {
      if(tvReceivedCoupons != null){
        tvReceivedCoupons.setVisibility(View.VISIBLE);
      }
      receivedCouponsListAdapter.replaceData(receivedCoupons);
    }else{
      if(tvReceivedCoupons != null){
        tvReceivedCoupons.setVisibility(View.GONE);
      }
      if (receivedCouponsListAdapter != null) {
        receivedCouponsListAdapter.setNewData(receivedCoupons);
      }
    }
  }
}
