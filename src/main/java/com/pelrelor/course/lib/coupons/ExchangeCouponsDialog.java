/*
 * A bottom-anchored dialog with two tabs. On the coupons tab, tapping a row makes that coupon the
 * chosen one and asks the order presenter to refresh. On the exchange tab, a typed code is
 * redeemed. initView runs from the constructor; it inflates the layout and wires both adapters,
 * the radio tabs, the close icon and the exchange button. The order screen then supplies data
 * through setCouponsBeans and setReceivedCoupons. It must also supply the presenter through
 * setOrderConfirmPresenter, because both the item click and ExchangeCodeClickListener use it.
 */
package com.pelrelor.course.lib.coupons;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.order.confirm.OrderConfirmPresenter;

import java.util.List;

public class ExchangeCouponsDialog extends Dialog {

  private Context mContext;
  private RecyclerView rvCoupons;
  private CouponsListAdapter couponsListAdapter;
  private List<CouponsBean> couponsBeans;
  private TextView tvReceivedCoupons;
  private List<CouponsBean> receivedCoupons;
  private RecyclerView rvReceivedCoupons;
  private CouponsListAdapter receivedCouponsListAdapter;

  private RadioGroup rgCoupons;
  private RadioButton rbCoupons;
  private RadioButton rbExchange;
  private View llExchange;
  private View svCoupons;
  private TextView tvExchange;
  /**
   * Package-visible so ExchangeCodeClickListener can read the typed code directly.
   */
  EditText etExchangeCode;

  /**
   * Stays null until setOrderConfirmPresenter is called. Coupon taps and logged-in exchange taps
   * both dereference it.
   */
  OrderConfirmPresenter orderConfirmPresenter;

  public CouponsListAdapter getCouponsListAdapter() {
    return couponsListAdapter;
  }

  public void setOrderConfirmPresenter(OrderConfirmPresenter orderConfirmPresenter) {
    this.orderConfirmPresenter = orderConfirmPresenter;
  }

  public ExchangeCouponsDialog(Context context) {
    super(context, R.style.CommonDialog);
    this.mContext = context;
    initView();
  }

  /**
   * Runs inside the constructor, before any setter, so couponsBeans and receivedCoupons are still
   * null here and the received-coupons header starts hidden.
   */
  private void initView() {
    View view = this.getLayoutInflater().inflate(R.layout.dialog_exchange_coupons, null);
    view.setMinimumWidth(10000);
    view.setMinimumHeight(10000000);
    setContentView(view);
    Window window = this.getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.bottom_menu_animation);
    WindowManager.LayoutParams wl = window.getAttributes();
    window.setAttributes(wl);
    ((ImageView) this.findViewById(R.id.ivClose)).setOnClickListener(new ExchangeCloseClickListener(this));

    rgCoupons = (RadioGroup) findViewById(R.id.rgCoupons);
    rbCoupons = (RadioButton) findViewById(R.id.rbCoupons);
    rbExchange = (RadioButton) findViewById(R.id.rbExchange);
    svCoupons = findViewById(R.id.svCoupons);
    rvCoupons = ((RecyclerView) this.findViewById(R.id.rvCoupons));
    rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
    couponsListAdapter = new CouponsListAdapter(mContext);
    rvCoupons.setAdapter(couponsListAdapter);
    couponsListAdapter.setNewData(couponsBeans);

    couponsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Records the tapped row as the chosen coupon, then redraws every row so each rebinds
        // against the new choice. Only after that does it tell the presenter to refresh.
        couponsListAdapter.setChoosedCouponsBean(
            couponsListAdapter.getData().get(position));
        couponsListAdapter.notifyDataSetChanged();
        orderConfirmPresenter.refreshCoupons();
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

    llExchange = findViewById(R.id.llExchange);
    tvExchange = (TextView) findViewById(R.id.tvExchange);
    etExchangeCode = (EditText) findViewById(R.id.etExchangeCode);

    receivedCouponsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });

    rgCoupons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tabs are exclusive. The coupons tab shows the list scroller and hides the exchange
        // panel, and the exchange tab does the reverse. Any other id changes nothing.
        if (checkedId == R.id.rbCoupons) {
          svCoupons.setVisibility(View.VISIBLE);
          llExchange.setVisibility(View.GONE);
        } else if (checkedId == R.id.rbExchange) {
          svCoupons.setVisibility(View.GONE);
          llExchange.setVisibility(View.VISIBLE);
        }
      }
    });

    tvExchange.setOnClickListener(new ExchangeCodeClickListener(this));

  }

  /**
   * The adapter already exists once the constructor has run, so only the list decides the branch.
   * A null list hides the list view but leaves the old rows in the adapter. Any non-null list,
   * even an empty one, shows the view and replaces the rows.
   */
  public void setCouponsBeans(List<CouponsBean> couponsBeans) {
    this.couponsBeans = couponsBeans;
    if (couponsListAdapter != null && couponsBeans != null) {
      rvCoupons.setVisibility(View.VISIBLE);
      couponsListAdapter.replaceData(couponsBeans);
    } else {
      rvCoupons.setVisibility(View.GONE);
    }
  }

  /**
   * Unlike setCouponsBeans, this shows the header for any non-null list, even an empty one. Call
   * setCouponsBeans first, because the check below reads couponsBeans as last set.
   */
  public void setReceivedCoupons(List<CouponsBean> receivedCoupons) {
    this.receivedCoupons = receivedCoupons;
    if (receivedCouponsListAdapter != null && receivedCoupons != null) {
      if(tvReceivedCoupons != null){
        tvReceivedCoupons.setVisibility(View.VISIBLE);
      }
      receivedCouponsListAdapter.replaceData(receivedCoupons);
    }else{
      if(tvReceivedCoupons != null){
        tvReceivedCoupons.setVisibility(View.GONE);
      }
    }

    // With neither list holding anything, the dialog falls back to the exchange panel. For
    // example, an empty received list with couponsBeans null gives a visible header, a hidden
    // coupons tab and list, and a shown panel. Nothing in this class shows the tab or list again
    // later.
    if((receivedCoupons == null || receivedCoupons.size() == 0)
        && ( couponsBeans == null || couponsBeans.size() == 0)){
      rbCoupons.setVisibility(View.GONE);
      svCoupons.setVisibility(View.GONE);
      llExchange.setVisibility(View.VISIBLE);
      rbExchange.setFocusable(false);
    }
  }
}
