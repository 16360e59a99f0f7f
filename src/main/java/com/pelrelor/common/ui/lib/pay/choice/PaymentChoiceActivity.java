/*
 * Payment screen that shows the price, asks the presenter which channels are available, and pays
 * with WeChat or Alipay when the user taps a row. A tap records the channel and asks the presenter
 * for the package data. When that data arrives, the recorded channel decides which SDK PayUtils
 * uses. While the screen exists it is registered with PayListenerUtils, so SDK results come back
 * as toasts, and success closes it and opens the success page.
 */
package com.pelrelor.common.ui.lib.pay.choice;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.R2;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.pay.PayListenerUtils;
import com.pelrelor.common.ui.lib.pay.PayResultListener;
import com.pelrelor.common.ui.lib.pay.PayUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

public class PaymentChoiceActivity extends BaseActivity<PaymentChoicePresenter>
        implements PaymentChoiceView, PayResultListener {

    /**
     * These match the channel numbers the presenter uses to show rows and to look up routes: 1 is
     * WeChat, 2 is Alipay.
     */
    private static final int PAY_CHANNEL_WX = 1;
    private static final int PAY_CHANNEL_ZFB = 2;

    @BindView(R2.id.tvPriceSign)
    TextView tvPriceSign;
    @BindView(R2.id.tvPriceMain)
    TextView tvPriceMain;
    @BindView(R2.id.tvPriceFollow)
    TextView tvPriceFollow;
    @BindView(R2.id.llZfb)
    LinearLayout llZfb;
    @BindView(R2.id.llWx)
    LinearLayout llWx;
    @Autowired(name = "OrderCode")
    String mOrderCode;

    @Autowired(name = "orderFlowCode")
    String orderFlowCode;

    /**
     * Filled from the route extras by key name, like the other autowired fields; initData divides
     * it by 100 before showing it.
     */
    @Autowired(name = "price")
    float mFinalPrice;

    @Autowired(name = "order_amount")
    float mOrderAmount;

    @Autowired(name = "course_id")
    int mCourseId;

    @Autowired(name = "course_name")
    String mCourseName;

    @Autowired(name = "end_date")
    long mEndDate;

    @Autowired(name = "productNames")
    String productNames;

    @BindView(R2.id.tvProductName)
    TextView tvProductName;

    /**
     * Channel of the last tap, read when package data arrives to pick the SDK; it stays zero until
     * a row is tapped.
     */
    private int mPayChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_payment_choice);
        setTitle("支付方式");
    }

    @Override
    protected PaymentChoicePresenter initPresenter() {
        return new PaymentChoicePresenter(this);
    }

    @Override
    public void initData() {
        // Both rows stay hidden until the channel query shows which ones exist.
        llZfb.setVisibility(View.GONE);
        llWx.setVisibility(View.GONE);
        tvProductName.setText(productNames);
        mPresenter.queryPayChannel();
        // Replaces any listener registered before, so the latest payment screen receives the
        // results.
        PayListenerUtils.getInstance(mContext).addListener(this);
        // Locale.US keeps a dot as the decimal separator so the split below finds it; for example
        // 1999 gives "19.99", shown as "19" and ".99".
        String priceText = String.format(Locale.US, "%.2f", mFinalPrice / 100);
        tvPriceMain.setText(priceText.substring(0, priceText.indexOf(".")));
        tvPriceFollow.setText(priceText.substring(priceText.indexOf(".")));
    }

    @OnClick(R2.id.llWx)
    public void wxClick(View v) {
        // Set before the request so that the reply is routed to WeChat.
        mPayChannel = PAY_CHANNEL_WX;
        if (!TextUtils.isEmpty(mOrderCode)) {
            mPresenter.requestPayment(mOrderCode, orderFlowCode, mPayChannel);
        } else {
            Toasty.warning(mContext, "未能获取订单号").show();
        }
    }

    @OnClick(R2.id.llZfb)
    public void zfbClick(View v) {
        mPayChannel = PAY_CHANNEL_ZFB;
        if (!TextUtils.isEmpty(mOrderCode)) {
            mPresenter.requestPayment(mOrderCode, orderFlowCode, mPayChannel);
        } else {
            Toasty.warning(mContext, "未能获取订单号").show();
        }
    }

    @Override
    public void onGetPaymentSuccess(String packageData) {
        // Package data for any other channel value is ignored.
        if (mPayChannel == PAY_CHANNEL_ZFB) {
            PayUtils.getInstance(mContext).payByAli(packageData);
        } else if (mPayChannel == PAY_CHANNEL_WX) {
            PayUtils.getInstance(mContext).payByWeixin(packageData);
        }
    }

    @Override
    public LinearLayout getLlZfb() {
        return llZfb;
    }

    @Override
    public LinearLayout getLlWx() {
        return llWx;
    }

    @Override
    public void onPaySuccess() {
        Toasty.success(mContext, "支付成功").show();
        // The result is set before finishing so the caller sees RESULT_OK, and then the success
        // page opens.
        setResult(Activity.RESULT_OK);
        finish();
        ARouter.getInstance().build("/curse/pay_suc").navigation();
    }

    @Override
    public void onPayError() {
        Toasty.error(mContext, "支付失败").show();
    }

    @Override
    public void onPayCancel() {
        Toasty.warning(mContext, "支付取消").show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared slot so results stop reaching this destroyed screen.
        PayListenerUtils.getInstance(mContext).removeListener();
    }
}
