/*
 * Drives the order confirmation screen for the products in productList, in two phases split by
 * isOrderConfirmed. Before confirmation, initData asks the presenter for the pre-order course list
 * and usable coupons. The user may then pick an address or a coupon, and the confirm button calls
 * createOrder. onCreateOrderSuccess stores the order code, locks the address and coupon rows and
 * sets the flag; after that the same button submits the course detail and requests a payment flow
 * code. The presenter reaches the views through the OrderConfirmView getters and reports back
 * through the callbacks.
 */
package com.pelrelor.course.lib.order.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.DividerItemDecoration;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.OrderBean;
import com.pelrelor.course.lib.bean.OrderCourseBean;
import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.coupons.ExchangeCouponsDialog;
import com.pelrelor.course.lib.order.OrderStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmActivity extends BaseActivity<OrderConfirmPresenter> implements OrderConfirmView {
    /**
     * These request codes are matched in onActivityResult to tell an address pick (100) from a
     * payment result (99).
     */
    private static final int REQUEST_CODE_ADDRESS = 100;
    private static final int REQUEST_CODE_PAYMENT = 99;

    @BindView(R2.id.layoutAddress)
    RelativeLayout layoutAddress;
    @BindView(R2.id.rLNoAddress)
    RelativeLayout rLNoAddress;
    @BindView(R2.id.tvUserName)
    TextView tvUserName;
    @BindView(R2.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R2.id.tvUserAddress)
    TextView tvUserAddress;
    @BindView(R2.id.tvDefault)
    TextView tvDefault;
    @BindView(R2.id.imgAddressArrow)
    ImageView imgAddressArrow;
    @BindView(R2.id.rLHaveAddress)
    RelativeLayout rLHaveAddress;

    @BindView(R2.id.rvCourse)
    RecyclerView rvCourse;
    @BindView(R2.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R2.id.tvCurrentPrice)
    TextView tvCurrentPrice;

    @BindView(R2.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R2.id.tvPriceSign)
    TextView tvPriceSign;// 总价符号
    @BindView(R2.id.tvPriceMain)
    TextView tvPriceMain;// 主数
    @BindView(R2.id.tvPriceFollow)
    TextView tvPriceFollow;//副数
    @BindView(R2.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R2.id.layoutBottom)
    ShadowLayout layoutBottom;

    @BindView(R2.id.tvCouponAmount)
    TextView tvCouponAmount;// 优惠券金额
    @BindView(R2.id.reCoupons)
    RelativeLayout reCoupons;
    @BindView(R2.id.tvCoupon)
    TextView tvCoupon;//优惠券

    @BindView(R2.id.llOrderOut)
    LinearLayout llOrderOut;


    /**
     * Filled by the ARouter injector from the serializable intent extra of the same name. initData
     * hands it to the presenter as is, so a missing extra reaches the presenter as null.
     */
    @Autowired
    ArrayList<ProductBean> productList;

    private OrderBean mOrderBean;
    private String mOrderCode;
    /**
     * Stays false until onCreateOrderSuccess receives a non-empty order code. It selects what the
     * confirm button does and blocks address changes.
     */
    private boolean isOrderConfirmed;// 订单是否确认（创建）
    /**
     * Starts empty in initRecyclerView and is replaced by the order's items in showOrderDetails.
     * submitSetDetail receives whatever this list holds at the moment of the call.
     */
    private List<OrderCourseBean> mCourseBeanList;
    private OrderCourseListAdapter adapter;
    private AddressDetailBean mAddress;
    private float finalPrice;
    private int discountAmount;
    private ExchangeCouponsDialog exchangeCouponsDialog;
    private String couponCode;
    // 地址信息
    private String name;
    /**
     * These hold copies of the shown mobile and full address text. The confirm button needs both
     * to be non-empty before it creates an order with an address.
     */
    private String mobile;
    private String addressDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_order_confirm);
    }

    @Override
    protected OrderConfirmPresenter initPresenter() {
        return new OrderConfirmPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("确认订单");
        // The coupon dialog is given the same presenter, so choices made in it are handled
        // alongside this screen's queries.
        exchangeCouponsDialog = new ExchangeCouponsDialog(this);
        exchangeCouponsDialog.setOrderConfirmPresenter(mPresenter);
        llOrderOut.setVisibility(View.GONE);
        // Must run before the listener is attached below, because the adapter is created there and
        // would otherwise still be null.
        initRecyclerView();
        mPresenter.queryPreOrderProductList(productList);
        mPresenter.queryUserProductCouponsByProductCodes(productList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean productBean = (ProductBean) adapter.getData().get(position);
                // The real price string is parsed as a float and truncated toward zero, so "99.90"
                // is sent as 99. A non-numeric string throws NumberFormatException.
                mPresenter.contractPreview(productBean.getProductCode(), Float.valueOf(productBean.getRealPrice()).intValue());
            }
        });
    }

    private void initRecyclerView() {
        mCourseBeanList = new ArrayList<>();
        adapter = new OrderCourseListAdapter(true);
        rvCourse.setAdapter(adapter);
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_question_list));
        rvCourse.addItemDecoration(decoration);
    }

    /**
     * With no address yet, opens the address list with no preselection. The pick comes back in
     * onActivityResult under REQUEST_CODE_ADDRESS.
     */
    @OnClick(R2.id.rLNoAddress)
    public void onRLNoAddressClicked(View view) {
        ARouter.getInstance().build("/mine/address_list")
                .navigation(mContext, REQUEST_CODE_ADDRESS);
    }

    @OnClick(R2.id.rLHaveAddress)
    public void onRLHaveAddressClicked(View view) {
        // Once the order exists the address is fixed and taps do nothing; before that, the current
        // address id is sent as the preselected entry. mAddress is non-null here because this
        // panel is only made visible together with setting mAddress.
        if (!isOrderConfirmed) {
            ARouter.getInstance().build("/mine/address_list")
                    .withInt("selectedAddressId", mAddress.getAddressId())
                    .navigation(mContext, REQUEST_CODE_ADDRESS);
        }
    }

    @OnClick(R2.id.tvConfirm)
    @ClickLimit
    public void onTvConfirmClicked(View view) {
        // After the order is created, a tap resubmits the course detail and asks for a payment
        // flow code. An empty order code only shows a warning.
        if (isOrderConfirmed) {
            if (!TextUtils.isEmpty(mOrderCode)) {
                if (mPresenter != null) {
                    // 提交明细
                    mPresenter.submitSetDetail(mCourseBeanList, mOrderCode);
                    mPresenter.getOrderPaymentFlowCode(mOrderCode);
                }
            } else {
                Toasty.warning(mContext, "未能获取订单号").show();
            }
        } else {
            // Before creation, the address row's visibility decides whether a shipping address is
            // required. When the row is shown, mAddress plus a non-empty mobile and address text
            // are needed; otherwise the order is created with address id 0.
            if (layoutAddress.getVisibility() == View.VISIBLE) {
                if (mAddress != null && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(addressDetail)) {
                    mPresenter.createOrder(mAddress.getAddressId());
                } else {
                    Toasty.info(mContext, "请完善收货地址").show();
                }
            } else {
                mPresenter.createOrder(0);
            }
        }
        // Tracked on every tap, including taps that only show a warning.
        AnalysysUtils.btnTrack(BaseApplication.getInstance(), "立即支付");
    }

    @OnClick(R2.id.reCoupons)
    public void onClickReCoupons(View view) {
        // The dialog was created in initData, and this row is hidden once the order exists.
        exchangeCouponsDialog.show();
    }

    /**
     * A null address switches back to the empty panel and clears mAddress. The cached name, mobile
     * and address text keep their previous values.
     */
    public void showChoosedAddress(AddressDetailBean addressDetail) {
        if (addressDetail == null) {
            mAddress = null;
            rLNoAddress.setVisibility(View.VISIBLE);
            rLHaveAddress.setVisibility(View.GONE);
        } else {
            mAddress = addressDetail;
            rLNoAddress.setVisibility(View.GONE);
            rLHaveAddress.setVisibility(View.VISIBLE);
            tvUserName.setText(name = addressDetail.getName());
            tvUserPhone.setText(mobile = addressDetail.getMobile());
            tvUserAddress.setText(this.addressDetail = addressDetail.getProvinceName() + addressDetail.getCityName()
                    + addressDetail.getAreaName() + addressDetail.getAddress());
            // A default flag of 1 shows the default tag. INVISIBLE keeps the tag's space, so the
            // row layout does not shift.
            if (addressDetail.getDefaultFlag() == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public LinearLayout getLlOrderOut() {
        return llOrderOut;
    }

    @Override
    public OrderCourseListAdapter getOrderCourseListAdapter() {
        return adapter;
    }

    @Override
    public void showDefaultAddress(AddressDetailBean addressDetail) {
        // Unlike showChoosedAddress, a null address here leaves mAddress as it was and only
        // switches the panels.
        if (addressDetail == null) {
            rLNoAddress.setVisibility(View.VISIBLE);
            rLHaveAddress.setVisibility(View.GONE);
        } else {
            mAddress = addressDetail;
            rLNoAddress.setVisibility(View.GONE);
            rLHaveAddress.setVisibility(View.VISIBLE);
            tvUserName.setText(name = addressDetail.getName());
            tvUserPhone.setText(mobile = addressDetail.getMobile());
            tvUserAddress.setText(this.addressDetail = addressDetail.getProvinceName() + addressDetail.getCityName()
                    + addressDetail.getAreaName() + addressDetail.getAddress());
            // Always shows the default tag, without checking the flag that showChoosedAddress
            // tests.
            tvDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address results count only with result code 200 and a data intent. The extra may still
        // be null, which showChoosedAddress treats as clearing the address.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == 200 && data != null) {
            AddressDetailBean addressDetail = data.getParcelableExtra("SelectedAddress");
            // 获取选择地址
            showChoosedAddress(addressDetail);
        }else if (requestCode == REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            // A RESULT_OK under the payment request code opens the order details for mOrderCode
            // and then closes this screen.
            ARouter.getInstance().build("/course/order_details").withString("orderCode", mOrderCode).navigation();
            finish();
        }
    }

    @Override
    public void onCreateOrderSuccess(String orderCode) {
        // An empty code leaves isOrderConfirmed false, so the next confirm tap calls createOrder
        // again.
        if (TextUtils.isEmpty(orderCode)) {
            showMessage("创建订单失败");
            return;
        }
        mOrderCode = orderCode;
        // The header is inflated without a parent and shows the new order code above the course
        // list.
        View header = LayoutInflater.from(mContext).inflate(R.layout.activity_order_confirm_course_list_header, null);
        TextView tvOrderCode = header.findViewById(R.id.tvOrderCode);
        tvOrderCode.setText(mOrderCode);
        adapter.addHeaderView(header);
        // Hiding the arrow matches onRLHaveAddressClicked ignoring taps from now on. Hiding the
        // coupon row stops the dialog from being opened again.
        imgAddressArrow.setVisibility(View.INVISIBLE);
        reCoupons.setVisibility(View.GONE);
        isOrderConfirmed = true;
        layoutBottom.setVisibility(View.VISIBLE);
        if (mPresenter != null) {
            // 提交明细
            mPresenter.submitSetDetail(mCourseBeanList, mOrderCode);
        }
    }

    @Override
    public void onCreateOrderFail() {
        // Sends the current course list with whatever order code is held, the same detail call
        // made on success.
        if (mPresenter != null) {
            // 提交明细
            mPresenter.submitSetDetail(mCourseBeanList, mOrderCode);
        }
    }

    @Override
    public void showOrderDetails(OrderBean orderBean) {
        // A null order is ignored, leaving every field and view as it was.
        if (orderBean == null) {
            return;
        }
        mOrderBean = orderBean;
        // From here on, submitSetDetail uses the order's own items instead of the pre-order list.
        mCourseBeanList = mOrderBean.getItems();
        // Status 0 only shows an error and leaves the bottom bar as it was. Finished and canceled
        // orders hide the bar; any other status relabels the button for payment and shows the bar.
        if (mOrderBean.getOrderStatus() == 0) {
            Toasty.error(mContext, "订单状态异常").show();
        } else if (mOrderBean.getOrderStatus() == OrderStatusEnum.FINISHED.getStatusCode()) {
            Toasty.success(mContext, "购买成功").show();
            layoutBottom.setVisibility(View.GONE);
        } else if (mOrderBean.getOrderStatus() == OrderStatusEnum.CANCELED.getStatusCode()) {
            Toasty.success(mContext, "已取消购买").show();
            layoutBottom.setVisibility(View.GONE);
        } else {
            tvConfirm.setText("去支付");
            layoutBottom.setVisibility(View.VISIBLE);
        }
        if (mPresenter != null) {
            // Reached for every non-null order, whatever its status.
            mPresenter.submitOrderPoint(mOrderBean);
        }
    }

    @Override
    public RelativeLayout getLayoutAddress() {
        return layoutAddress;
    }

    @Override
    public TextView getTvCouponAmount() {
        return tvCouponAmount;
    }

    @Override
    public TextView getTvOriginalPrice() {
        return tvOriginalPrice;
    }

    @Override
    public TextView getTvCoupon() {
        return tvCoupon;
    }

    @Override
    public TextView getTvCurrentPrice() {
        return tvCurrentPrice;
    }

    @Override
    public TextView getTvTotalPrice() {
        return tvTotalPrice;
    }

    @Override
    public TextView getTvPriceMain() {
        return tvPriceMain;
    }

    @Override
    public TextView getTvPriceFollow() {
        return tvPriceFollow;
    }

    @Override
    public View getLayoutBottom() {
        return layoutBottom;
    }

    @Override
    public TextView getTvConfirm() {
        return tvConfirm;
    }

    @Override
    public ExchangeCouponsDialog getExchangeCouponsDialog() {
        return exchangeCouponsDialog;
    }

    @Override
    public void queryUserProductCouponsByProductCodes() {
        // Re-runs the coupon query from initData with the same productList.
        mPresenter.queryUserProductCouponsByProductCodes(productList);
    }

    @Override
    protected void onStatisticsPause() {
        // An empty list is written as the packageCodes value before super runs, so the pause
        // statistics carry the JSON form of an empty list.
        List<String> list = new ArrayList<>();
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("packageCodes", JsonUtil.objToJson(list));
        super.onStatisticsPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the key after super.onStop, so it does not stay in the shared statistics bean
        // once this screen stops.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("packageCodes");
    }
}
