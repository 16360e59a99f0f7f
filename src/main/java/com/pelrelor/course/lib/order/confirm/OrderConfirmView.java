/*
 * Lists what the order confirmation presenter may call on its screen. It covers callbacks for
 * order creation and for loaded order details, and getters that hand over the screen's views,
 * adapter and coupon dialog so the presenter can fill them directly. It also includes a request to
 * query coupons again.
 */
package com.pelrelor.course.lib.order.confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.course.lib.bean.OrderBean;
import com.pelrelor.course.lib.coupons.ExchangeCouponsDialog;

public interface OrderConfirmView extends IBaseActivity {

    void onCreateOrderSuccess(String orderCode);

    void onCreateOrderFail();

    void showOrderDetails(OrderBean orderBean);

    RelativeLayout getLayoutAddress();

    View getLayoutBottom();

    TextView getTvCouponAmount();

    TextView getTvOriginalPrice();

    TextView getTvCurrentPrice();

    TextView getTvTotalPrice();

    TextView getTvPriceMain();

    TextView getTvPriceFollow();

    TextView getTvConfirm();

    TextView getTvCoupon();

    void showDefaultAddress(AddressDetailBean addressDetailBean);

    ExchangeCouponsDialog getExchangeCouponsDialog();

    OrderCourseListAdapter getOrderCourseListAdapter();

    LinearLayout getLlOrderOut();

    void queryUserProductCouponsByProductCodes();

}
