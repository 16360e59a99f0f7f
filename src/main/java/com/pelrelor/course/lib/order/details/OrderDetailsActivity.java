/*
 * Shows one order's details and lets the user pay what is still owed. onStart asks the presenter
 * to load the order by orderCode, which is injected from the intent extra. showOrderDetails is the
 * view callback that receives the loaded order. It fills in prices, discounts, the address,
 * products and payment records, and it chooses which sections to show from the order's combined
 * status. The pay button works out an amount in fen and asks the presenter for a payment flow
 * code, onGetPaymentSuccess hands the payment parameters to PayUtils for the chosen channel, and
 * each PayResultListener callback reloads the order.
 */
package com.pelrelor.course.lib.order.details;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.pay.PayListenerUtils;
import com.pelrelor.common.ui.lib.pay.PayResultListener;
import com.pelrelor.common.ui.lib.pay.PayUtils;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.ChineseNumUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.InvoiceInfo;
import com.pelrelor.course.lib.bean.MyOrderBean;
import com.pelrelor.course.lib.bean.OrderFlowBean;
import com.pelrelor.course.lib.bean.OrderProductListBean;
import com.pelrelor.course.lib.enu.OrderCombinationStatusEnum;
import com.pelrelor.course.lib.order.OrderPayTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView, PayResultListener {
    /**
     * 微信支付
     */
    private static final int PAY_CHANNEL_WX = 1;
    /**
     * 支付宝支付
     */
    private static final int PAY_CHANNEL_ZFB = 2;
    /**
     * 支付请求码
     */
    private final int REQUEST_CODE_PAYMENT = 99;

    @SuppressWarnings("all")
    @BindView(R2.id.layoutAddress)
    RelativeLayout layoutAddress;
    @SuppressWarnings("all")
    @BindView(R2.id.rLInvoice)
    RelativeLayout rLInvoice;
    /**
     * Lists the order's products through adapter; the list is replaced on each load.
     */
    @SuppressWarnings("all")
    @BindView(2131428568)
    RecyclerView rvCourse;
    @SuppressWarnings("all")
    @BindView(R2.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Product list of the most recently loaded order; showOrderDetails replaces it on each call.
     */
    private List<OrderProductListBean> mCourseBeanList;
    private OrderDetailsCourseListAdapter adapter;

    /**
     * Package-private so the ARouter injector can write the "orderCode" extra into it. It feeds
     * every presenter query, the payment request, the invoice and contract routes and the
     * statistics parameter.
     */
    String orderCode;
    @SuppressWarnings("all")
    @BindView(R2.id.tvUserName)
    TextView tvUserName;
    @SuppressWarnings("all")
    @BindView(R2.id.tvUserPhone)
    TextView tvUserPhone;
    @SuppressWarnings("all")
    @BindView(R2.id.tvUserAddress)
    TextView tvUserAddress;
    @SuppressWarnings("all")
    @BindView(R2.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @SuppressWarnings("all")
    @BindView(R2.id.tvOrderStatus)
    TextView tvOrderStatus;
    @SuppressWarnings("all")
    @BindView(R2.id.tvCurrentPrice)
    TextView tvCurrentPrice;
    @SuppressWarnings("all")
    @BindView(R2.id.tvOrderCode)
    TextView tvOrderCode;
    @SuppressWarnings("all")
    @BindView(R2.id.tvPriceSign)
    TextView tvPriceSign;
    @SuppressWarnings("all")
    @BindView(R2.id.tvPriceMain)
    TextView tvPriceMain;
    @SuppressWarnings("all")
    @BindView(R2.id.tvPriceFollow)
    TextView tvPriceFollow;
    @SuppressWarnings("all")
    @BindView(R2.id.etWantPayAmount)
    EditText etWantPayAmount;
    @SuppressWarnings("all")
    @BindView(R2.id.tvResidueShouldPayAmount)
    TextView tvResidueShouldPayAmount;
    @SuppressWarnings("all")
    @BindView(R2.id.tvOpenClassAmount)
    TextView tvOpenClassAmount;
    @SuppressWarnings("all")
    @BindView(R2.id.reShouldPay)
    RelativeLayout reShouldPay;
    @SuppressWarnings("all")
    @BindView(R2.id.llWantPay)
    LinearLayout llWantPay;
    @SuppressWarnings("all")
    @BindView(R2.id.layoutBottom)
    ShadowLayout layoutBottom;
    @SuppressWarnings("all")
    @BindView(R2.id.rlActivityPrice)
    RelativeLayout rlActivityPrice;
    @SuppressWarnings("all")
    @BindView(R2.id.tvTotalPrice)
    TextView tvTotalPrice;
    @SuppressWarnings("all")
    @BindView(R2.id.rlRedPackets)
    RelativeLayout rlRedPackets;
    @SuppressWarnings("all")
    @BindView(R2.id.tvRedPackets)
    TextView tvRedPackets;
    @SuppressWarnings("all")
    @BindView(R2.id.llPrePay)
    LinearLayout llPrePay;
    @SuppressWarnings("all")
    @BindView(R2.id.tvPrePayAmount)
    TextView tvPrePayAmount;
    @SuppressWarnings("all")
    @BindView(R2.id.tvStayPayAmount)
    TextView tvStayPayAmount;
    @SuppressWarnings("all")
    @BindView(R2.id.tvCoupon)
    TextView tvCoupon;
    @SuppressWarnings("all")
    @BindView(R2.id.reCoupon)
    RelativeLayout reCoupon;
    @SuppressWarnings("all")
    @BindView(R2.id.llOrderFlowListContent)
    LinearLayout llOrderFlowListContent;
    @SuppressWarnings("all")
    @BindView(R2.id.rlOrderDeduction)
    RelativeLayout rlOrderDeduction;
    @SuppressWarnings("all")
    @BindView(R2.id.tvOrderDeduction)
    TextView tvOrderDeduction;
    @SuppressWarnings("all")
    @BindView(R2.id.tvInvoice)
    TextView tvInvoice;
    @SuppressWarnings("all")
    @BindView(R2.id.llOrderFlowList)
    LinearLayout llOrderFlowList;
    @SuppressWarnings("all")
    @BindView(R2.id.tvCouponsType)
    TextView tvCouponsType;

    /**
     * 物流信息布局
     */
    @BindView(R2.id.layoutLogisticsAddress)
    LinearLayout layoutLogisticsAddress;
    @BindView(R2.id.rlLogisticsStatus)
    RelativeLayout rlLogisticsStatus;
    @BindView(R2.id.tvLogisticsStatus)
    TextView tvLogisticsStatus;
    @BindView(R2.id.tvOpenLogistics)
    TextView tvOpenLogistics;
    @BindView(R2.id.rLLogistics)
    RelativeLayout rLLogistics;
    @BindView(R2.id.tvLogistics)
    TextView tvLogistics;
    @SuppressWarnings("all")
    @BindView(R2.id.rgPayment)
    RadioGroup rgPayment;
    @SuppressWarnings("all")
    @BindView(R2.id.rLPaymentChannel)
    RelativeLayout rLPaymentChannel;
    @SuppressWarnings("all")
    @BindView(R2.id.tvPaymentChannel)
    TextView tvPaymentChannel;
    @SuppressWarnings("all")
    @BindView(R2.id.layoutPayment)
    LinearLayout layoutPayment;

    /**
     * 当前所选择的支付方式
     */
    private int mPayChannel;

    /**
     * 当前订单金额 单位分
     */
    private float mRealPrice;
    /**
     * Holds the order last passed to showOrderDetails and stays null until the first load.
     * onOpenLogisticsClick returns early while it is null.
     */
    private MyOrderBean mOrderBean;
    /**
     * Holds the invoice info of the last loaded order. onInvoiceClicked shows a message and stops
     * when it is null.
     */
    private InvoiceInfo mInvoiceInfo;
    /**
     * Created in initData and used by showOrderDetails to inflate one row per payment record.
     */
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_order_details);
        setTitle("订单详情");

        // Registers this activity so that payment results reach onPaySuccess, onPayError and
        // onPayCancel. onDestroy removes the listener again.
        PayListenerUtils.getInstance(mContext).addListener(this);
    }

    @Override
    protected OrderDetailsPresenter initPresenter() {
        return new OrderDetailsPresenter(OrderDetailsActivity.this);
    }

    @Override
    public void initData() {
        // 隐藏发票、物流和支付方式入口
        rLInvoice.setVisibility(View.GONE);
        // No shown code makes the logistics row or the payment channel row visible again, so they
        // stay hidden for the life of the screen.
        rLLogistics.setVisibility(View.GONE);
        rLPaymentChannel.setVisibility(View.GONE);

        this.inflater = LayoutInflater.from(this);
        this.mCourseBeanList = new ArrayList<>();
        // The adapter starts with false, and showOrderDetails later sets contract preview from the
        // order status.
        adapter = new OrderDetailsCourseListAdapter(false);

        rvCourse.setAdapter(adapter);
        rvCourse.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_question_list));
        rvCourse.addItemDecoration(itemDecoration);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view in a product row asks the presenter for a contract preview.
                // It passes the product code and the real price truncated to an int, so a real
                // price of 1999.9 is sent as 1999.
                final OrderProductListBean bean = (OrderProductListBean) adapter.getData().get(position);
                // 点击合同预览
                mPresenter.contractPreview(bean.getProductCode(), Float.valueOf(bean.getRealPrice()).intValue());

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The order is reloaded on every onStart, so coming back from the invoice, contract or
        // logistics screens shows the current state.
        mPresenter.queryOrderDetail(this.orderCode);
    }

    @ClickLimit
    @OnClick(R2.id.tvConfirm)
    public void onTvConfirmClicked(View view) {
        // 点击去支付
        float amount = 0.00f;

        // For pay type 1 the amount is the whole should-pay amount in fen. Once any payment record
        // exists, the remaining should-pay amount is used instead, because part of the order has
        // already been paid.
        if (mOrderBean.getOrderPayType() == 1) { // 全额支付
            amount = mOrderBean.getShouldPayAmount();
            if (mOrderBean.getOrderFlowList() != null && mOrderBean.getOrderFlowList().size() > 0) {
                amount = mOrderBean.getResidueShouldPayAmount();
            }

        } else { // 欠费
            // For other pay types the user types the amount in yuan. Empty or unparsable input
            // shows the same warning and sends no request.
            if (StringUtils.isNullOrEmpty(etWantPayAmount.getText().toString())) {
                Toasty.warning(this, "请输入支付金额").show();
                return;
            }
            // 转换单位为分
            try {
                // Converts yuan to fen: an input of "12.5" gives 1250.0.
                amount = Float.valueOf(etWantPayAmount.getText().toString()) * 100;
            } catch (NumberFormatException e) {
                Toasty.warning(this, "请输入支付金额").show();
                return;
            }
            // Stops amounts above what is still owed: with 1000 fen remaining, an input of "12.5"
            // gives 1250 and is refused.
            if (amount > mOrderBean.getResidueShouldPayAmount()) {
                Toasty.warning(BaseApplication.getInstance(), "输入金额不可大于剩余可支付金额").show();
                return;
            }
        }


        // Sends the order code and the amount in fen. Payment itself starts only when
        // onGetPaymentSuccess receives the parameters.
        mPresenter.getOrderPaymentFlowCode(orderCode, amount);
    }

    /**
     * The invoice text and a second view bound by numeric id both open this handler.
     */
    @ClickLimit
    @OnClick({R2.id.tvInvoice, 2131427728})
    public void onInvoiceClicked(View view) {
        if (mInvoiceInfo == null) {
            showMessage("发票信息为空");
            return;
        }

        // Chooses the route by invoice status: 1 opens invoice creation with the order code,
        // mRealPrice and the invoice info; 2 opens the processing screen; 3 opens the details
        // screen. Any other status does nothing.
        int invoiceStatus = mInvoiceInfo.getInvoiceStatus();
        if (invoiceStatus == 1) {
            // 开具发票
            ARouter.getInstance().build("/curse/create_invoice")
                    .withString("OrderCode", orderCode)
                    .withFloat("Price", mRealPrice)
                    .withParcelable("InvoiceInfo", mInvoiceInfo)
                    .navigation();
        } else if (invoiceStatus == 2) {
            // 发票 开票中
            ARouter.getInstance().build("/curse/invoice_processing")
                    .withString("OrderCode", this.orderCode)
                    .withParcelable("InvoiceInfo", this.mInvoiceInfo)
                    .navigation();
        } else if (invoiceStatus == 3) {
            // 发票 详情
            ARouter.getInstance().build("/curse/invoice_details")
                    .withString("OrderCode", orderCode)
                    .withParcelable("InvoiceInfo", mInvoiceInfo)
                    .navigation();
        }
    }

    @Override
    public void showOrderDetails(MyOrderBean bean) {
        // A null order is ignored, and the previous display stays as it was.
        if (bean == null) return;
        mOrderBean = bean;
        mInvoiceInfo = bean.getInvoiceInfo();

        // Contract preview is offered only while the order is waiting for payment.
        adapter.setPreviewContract(bean.getOrderCombinationStatus() == OrderCombinationStatusEnum.STAY_PAY.getCode());

        String userAddress = bean.getUserAddress();
        // A null address hides the whole address block. A non-null address keeps the block, and
        // each field is overwritten only when its value is non-empty, so empty values leave the
        // earlier text in place.
        if (userAddress != null) {
            if (!TextUtils.isEmpty(bean.getConsigneeName())) {
                tvUserName.setText(bean.getConsigneeName());
            }
            if (!TextUtils.isEmpty(userAddress)) {
                tvUserAddress.setText(userAddress);
            }
            if (!TextUtils.isEmpty(bean.getConsigneeMobile())) {
                tvUserPhone.setText(bean.getConsigneeMobile());
            }
        } else {
            layoutAddress.setVisibility(View.GONE);
        }

        mCourseBeanList = bean.getOrderProductList();
        adapter.replaceData(mCourseBeanList);

        tvOrderStatus.setText(bean.getOrderCombinationStatusDesc());

        // Keeps the raw order amount, which is in fen according to the field comment, for the
        // invoice creation route.
        mRealPrice = bean.getOrderAmount();
        // setFlags replaces all paint flags, so strike-through and anti-aliasing are set together
        // to keep the text smooth.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginalPrice.setText("¥" + String.format("%.2f", Float.valueOf(bean.getOrderAmount() / 100)));

        // 订单金额与应付金额不相等时设置现价
        if (bean.getOrderAmount() != bean.getShouldPayAmount()) {
            rlActivityPrice.setVisibility(View.VISIBLE);
            tvCurrentPrice.setText("¥" + String.format("%.2f", Float.valueOf(bean.getShouldPayAmount() / 100)));
        } else {
            rlActivityPrice.setVisibility(View.GONE);
        }

        // The coupon row appears only for a positive discount.
        if (bean.getDiscountAmount() > 0) {
            reCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("-¥" + String.format("%.2f", Float.valueOf(bean.getDiscountAmount() / 100)));
        } else {
            reCoupon.setVisibility(View.GONE);
        }
        /**
         * 优惠类型
         * 1 表示专属优惠，否则为优惠券
         */
        if (bean.getWhetherAdjustAmount() == 1) {
            tvCouponsType.setText("专属优惠");
        } else {
            tvCouponsType.setText("优惠券");
        }
        // The cash coupon row and the pre-order deduction row below each appear only for a
        // positive amount and are formatted with two decimals.
        if (bean.getCashCouponDeductionAmount() > 0) {
            rlRedPackets.setVisibility(View.VISIBLE);
            tvRedPackets.setText("-¥" + String.format("%.2f", Float.valueOf(bean.getCashCouponDeductionAmount()) / 100));
        } else {
            rlRedPackets.setVisibility(View.GONE);
        }
        if (bean.getPreOrderDeductionAmount() > 0) {
            rlOrderDeduction.setVisibility(View.VISIBLE);
            tvOrderDeduction.setText("-¥" + String.format("%.2f", Float.valueOf(bean.getPreOrderDeductionAmount()) / 100));
        } else {
            rlOrderDeduction.setVisibility(View.GONE);
        }
        // The total is the should-pay amount in yuan without a currency sign, and the layout
        // supplies the sign.
        tvTotalPrice.setText(String.format("%.2f", Float.valueOf(bean.getShouldPayAmount() / 100)));
        tvOrderCode.setText(bean.getOrderCode());

        // 已支付
        if (bean.getOrderCombinationStatus() == OrderCombinationStatusEnum.ALREADY_PAY.getCode()) {
            // 按钮
            layoutBottom.setVisibility(View.GONE);
            // 订单流水列表
            llOrderFlowListContent.setVisibility(View.GONE);
            // 物流
            rLLogistics.setVisibility(View.GONE);
            // 发票
            rLInvoice.setVisibility(View.GONE);
        } else if (bean.getOrderCombinationStatus() == OrderCombinationStatusEnum.CLOSED.getCode()) {
            // 订单已关闭
            layoutBottom.setVisibility(View.GONE);
            rLLogistics.setVisibility(View.GONE);
            layoutPayment.setVisibility(View.GONE);
            rLInvoice.setVisibility(View.GONE);

        } else if (bean.getOrderCombinationStatus() == OrderCombinationStatusEnum.STAY_PAY.getCode()) {
            // 待支付
            layoutBottom.setVisibility(View.VISIBLE);
            // While waiting for payment, the fixed amount box is shown and the free input row is
            // hidden.
            reShouldPay.setVisibility(View.VISIBLE);
            llWantPay.setVisibility(View.GONE);
            // 物流
            rLLogistics.setVisibility(View.GONE);
            // 发票
            rLInvoice.setVisibility(View.GONE);

            // Uses the whole should-pay amount, or the remaining amount once payment records
            // exist. The text is then split at its first '.', so "123.5" becomes "123" for
            // tvPriceMain and ".5" for tvPriceFollow.
            String shouldPriceStr = String.valueOf(bean.getShouldPayAmount() / 100);
            if (bean.getOrderFlowList() != null && bean.getOrderFlowList().size() > 0) {
                shouldPriceStr = String.valueOf(bean.getResidueShouldPayAmount() / 100);
            }

            // 拆分为整数部分和小数部分
            String price[] = {
                    shouldPriceStr.substring(0, shouldPriceStr.indexOf(".")),
                    shouldPriceStr.substring(shouldPriceStr.indexOf("."))
            };

            tvPriceMain.setText(price[0]);
            tvPriceFollow.setText(price[1]);

            // 支付方式选择
            layoutPayment.setVisibility(View.GONE);
            // Each load sets a new listener, replacing the old one. A checked radio button sets
            // mPayChannel, which onGetPaymentSuccess uses to choose the channel.
            rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    if (checkedId == R.id.rbZfb) {// 选择支付宝
                        mPayChannel = PAY_CHANNEL_ZFB;
                    } else if (checkedId == R.id.rbWx) {// 选择微信支付
                        mPayChannel = PAY_CHANNEL_WX;
                    }
                }
            });

            // 预付金设置
            showPrePayLayout(bean);

        } else if (bean.getOrderCombinationStatus() == OrderCombinationStatusEnum.STAY_ARREARS.getCode()) {
            // 欠费
            layoutBottom.setVisibility(View.VISIBLE);
            // In arrears, the fixed amount box is swapped for the free amount input, and the
            // payment record list is shown.
            reShouldPay.setVisibility(View.GONE);
            llWantPay.setVisibility(View.VISIBLE);
            // 订单流水列表
            llOrderFlowListContent.setVisibility(View.VISIBLE);

            // 设置金额提示文本
            if (bean.getLowestRefundAmount() > 0) {
                // With a positive minimum, the minimum in yuan is shown in the hint. Otherwise the
                // input is only made visible, and the hint is left as it was.
                etWantPayAmount.setHint("请输入支付金额，最低¥" + String.format("%.2f", Float.valueOf(bean.getLowestRefundAmount() / 100)));
            } else {
                etWantPayAmount.setVisibility(View.VISIBLE);
            }
            // 设置开课所需金额提示文本
            tvOpenClassAmount.setText("再支付¥" + (bean.getOpenClassAmount() / 100) + "即可开课");

            // 设置 订单流水列表
            List<OrderFlowBean> flowBeanList = bean.getOrderFlowList();
            if (flowBeanList != null && flowBeanList.size() > 0) {
                // Clears old rows first, so reloading after onStart or a payment result does not
                // duplicate payment records.
                llOrderFlowList.removeAllViews();
                for (OrderFlowBean o : flowBeanList) {
                    View v = inflater.inflate(R.layout.layout_order_flow_list, llOrderFlowList, false);
                    TextView tvOrderFlowNum = v.findViewById(R.id.tvOrderFlowNum);
                    TextView tvOrderFlowAmount = v.findViewById(R.id.tvOrderFlowAmount);


                    // Each row is numbered by its 1-based position in the list, converted by
                    // ChineseNumUtils and wrapped as 第…笔.
                    tvOrderFlowNum.setText("第" + ChineseNumUtils.toChineseNum(flowBeanList.indexOf(o) + 1) + "笔");
                    tvOrderFlowAmount.setText("¥" + String.format("%.2f", Float.valueOf(o.getAmount() / 100)));

                    llOrderFlowList.addView(v);
                }

            }

            // 设置剩余应付金额
            tvResidueShouldPayAmount.setText(String.format("%.2f", Float.valueOf(bean.getResidueShouldPayAmount() / 100)));

        }


        // 物流相关处理
        this.showLogistics(bean);
    }

    /**
     * 设置预付金布局逻辑
     *
     * @param bean
     */
    private void showPrePayLayout(MyOrderBean bean) {
        // Shows the prepaid and outstanding split only for full payment orders that already have
        // payment records. With should-pay 10000 and remaining 6000, prepaid is 4000 fen, shown as
        // ¥40.00. This method only ever makes the layout visible.
        if (bean.getOrderFlowList() != null && bean.getOrderFlowList().size() > 0 // 有流水记录
                && bean.getOrderPayType() == OrderPayTypeEnum.FULL_PAYMENT.getCode()) { // 全额支付
            llPrePay.setVisibility(View.VISIBLE);
            tvPrePayAmount.setText("¥" + String.format("%.2f", Float.valueOf((bean.getShouldPayAmount() - bean.getResidueShouldPayAmount()) / 100)));
            tvStayPayAmount.setText("¥" + String.format("%.2f", Float.valueOf(bean.getResidueShouldPayAmount() / 100)));
        }
    }

    private void showLogistics(MyOrderBean bean) {
        // Physical goods show the logistics block. Its status row and link appear when the order
        // is paid, or when it is in arrears with an open-class amount of 0. For every other status
        // they are hidden.
        if (bean.isWhetherMaterialGoods()) { // 是否是实体商品
            layoutLogisticsAddress.setVisibility(View.VISIBLE);

            if (bean.getOrderCombinationStatus() == OrderCombinationStatusEnum.ALREADY_PAY.getCode()) {// 已支付
                // 显示物流信息
                rlLogisticsStatus.setVisibility(View.VISIBLE);
                tvOpenLogistics.setVisibility(View.VISIBLE);

            } else if (bean.getOrderCombinationStatus() == OrderCombinationStatusEnum.STAY_ARREARS.getCode()) {// 欠费
                if (bean.getOpenClassAmount() == 0) {// 已可开课
                    rlLogisticsStatus.setVisibility(View.VISIBLE);
                    tvOpenLogistics.setVisibility(View.VISIBLE);
                } else {
                    rlLogisticsStatus.setVisibility(View.GONE);
                    tvOpenLogistics.setVisibility(View.GONE);
                }
            } else {
                // 不显示物流信息
                rlLogisticsStatus.setVisibility(View.GONE);
                tvOpenLogistics.setVisibility(View.GONE);
            }
        } else {
            // 不显示物流信息
            layoutLogisticsAddress.setVisibility(View.GONE);
        }

        // 物流状态：1 待签订合同 | 2 待确认
        tvLogisticsStatus.setText(bean.getLogisticsStatusEnumDesc());

        // The status text is set even when the block is hidden. The link text is changed only for
        // status 1 or 2, and other values keep the earlier text.
        if (bean.getLogisticsStatusEnum() == 1) {
            tvOpenLogistics.setText("点击签订课程合同");
        } else if (bean.getLogisticsStatusEnum() == 2) {
            tvOpenLogistics.setText("点击去确认");
        }
    }

    /**
     * mPayChannel starts at 0, so neither branch runs and no payment starts until a radio button
     * has set a channel.
     */
    @Override
    public void onGetPaymentSuccess(String payParams) {
        // 拉取支付
        if (mPayChannel == PAY_CHANNEL_ZFB) {
            PayUtils.getInstance(mContext).payByAli(payParams);
        } else if (mPayChannel == PAY_CHANNEL_WX) {
            PayUtils.getInstance(mContext).payByWeixin(payParams);
        }
    }

    @Override
    public void onGetPaymentFail(String message) {
    }

    @Override
    public void onPaySuccess() {
        // Each payment result shows a toast and reloads the order, so the status and amounts
        // reflect what the payment did.
        Toasty.success(mContext, "支付成功").show();
        // 刷新订单详情
        mPresenter.queryOrderDetail(this.orderCode);
    }

    @Override
    public void onPayError() {
        Toasty.error(mContext, "支付失败").show();
        // 刷新订单详情
        mPresenter.queryOrderDetail(this.orderCode);
    }

    @Override
    public void onPayCancel() {
        Toasty.error(mContext, "支付取消").show();
        mPresenter.queryOrderDetail(this.orderCode);
    }


    @Override
    protected void onStatisticsPause() {
        //添加自定义参数
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("orderCode", orderCode);
        // The order code is put into the statistics data before calling super, so it is already
        // there when the base pause handling runs.
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除自定义参数
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("orderCode");
        // Removes the statistics parameter and the payment listener, undoing what
        // onStatisticsPause and onCreate added.
        PayListenerUtils.getInstance(mContext).removeListener();
    }

    @OnClick({R2.id.tvOpenLogistics})
    public void onOpenLogisticsClick() {
        /**
         * 物流状态 1 待签订合同  2 待确认  其他查看物流详情
         */
        if (mOrderBean == null) return;

        // Status 1 opens contract signing with the order code. Status 2 opens logistics
        // confirmation, and any other status opens logistics details.
        if (mOrderBean.getLogisticsStatusEnum() == 1) {// 待签合同
            ARouter.getInstance().build("/mine/course_contract_sign")
                    .withString("orderCode", this.mOrderBean.getOrderCode())
                    .navigation();
        } else if (mOrderBean.getLogisticsStatusEnum() == 2) {// 待确认
            // Both logistics routes need a positive logistics id, and an id of 0 or less does
            // nothing.
            if (mOrderBean.getLogisticsId() > 0) {
                ARouter.getInstance().build("/mine/logistics_confirm")
                        .withInt("logisticsId", mOrderBean.getLogisticsId())
                        .navigation();
            }
        } else {
            if (mOrderBean.getLogisticsId() > 0) {
                ARouter.getInstance().build("/mine/logistics_detail")
                        .withInt("logisticsId", mOrderBean.getLogisticsId())
                        .navigation();
            }
        }
    }
}
