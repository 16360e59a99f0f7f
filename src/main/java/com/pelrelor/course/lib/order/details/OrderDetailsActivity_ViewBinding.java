/*
 * Binds the order details screen's views into the fields of OrderDetailsActivity and connects four
 * click targets to its handlers, following ButterKnife's Unbinder contract. The two-argument
 * constructor finds each view under a root view and assigns it to the activity. It keeps the
 * clicked views in private fields so that unbind can detach their listeners later. unbind undoes
 * this work: it nulls each activity field it set, removes the four listeners and drops the
 * activity, after which a second call fails.
 */
package com.pelrelor.course.lib.order.details;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.course.lib.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private OrderDetailsActivity target;

    /**
     * Views that received click listeners, kept only so that unbind can remove those listeners.
     * imgInvoiceArrow has no field in the activity, so this is its only reference here.
     */
    private View imgInvoiceArrowView;
    private View invoiceView;
    private View confirmView;
    private View openLogisticsView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set. Otherwise the required lookups find nothing and fail.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call looks up the id under source and casts the view to the
        // given class. The quoted text describes the field in the error raised when the view is
        // missing or has another type.
        target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
        target.rlActivityPrice = Utils.findRequiredViewAsType(source, R.id.rlActivityPrice, "field 'rlActivityPrice'", RelativeLayout.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tvCurrentPrice, "field 'tvCurrentPrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.tvPriceSign = Utils.findRequiredViewAsType(source, R.id.tvPriceSign, "field 'tvPriceSign'", TextView.class);
        target.rLLogistics = Utils.findRequiredViewAsType(source, R.id.rLLogistics, "field 'rLLogistics'", RelativeLayout.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
        target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tvLogistics, "field 'tvLogistics'", TextView.class);
        target.tvPriceMain = Utils.findRequiredViewAsType(source, R.id.tvPriceMain, "field 'tvPriceMain'", TextView.class);
        target.tvPriceFollow = Utils.findRequiredViewAsType(source, R.id.tvPriceFollow, "field 'tvPriceFollow'", TextView.class);
        target.rLInvoice = Utils.findRequiredViewAsType(source, R.id.rLInvoice, "field 'rLInvoice'", RelativeLayout.class);
        // tvInvoice is both a field and a click target. The view is fetched untyped first, then
        // cast for the field, and kept in invoiceView so that it can be unbound.
        View view = Utils.findRequiredView(source, R.id.tvInvoice, "field 'tvInvoice' and method 'onInvoiceClicked'");
        target.tvInvoice = Utils.castView(view, R.id.tvInvoice, "field 'tvInvoice'", TextView.class);
        invoiceView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the previous one, so a fast double tap calls onInvoiceClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInvoiceClicked(clicked);
            }
        });
        target.rLPaymentChannel = Utils.findRequiredViewAsType(source, R.id.rLPaymentChannel, "field 'rLPaymentChannel'", RelativeLayout.class);
        target.tvPaymentChannel = Utils.findRequiredViewAsType(source, R.id.tvPaymentChannel, "field 'tvPaymentChannel'", TextView.class);
        target.layoutPayment = Utils.findRequiredViewAsType(source, R.id.layoutPayment, "field 'layoutPayment'", LinearLayout.class);
        target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rgPayment, "field 'rgPayment'", RadioGroup.class);
        // The shared local variable is reused for the confirm view. Its listener forwards the
        // clicked view to onTvConfirmClicked.
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvConfirmClicked(clicked);
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", ShadowLayout.class);

        target.llOrderFlowListContent = Utils.findRequiredViewAsType(source, R.id.llOrderFlowListContent, "field 'llOrderFlowListContent'",LinearLayout.class);

        target.reShouldPay = Utils.findRequiredViewAsType(source, R.id.reShouldPay, "field 'reShouldPay'",RelativeLayout.class);


        target.llWantPay =  Utils.findRequiredViewAsType(source, R.id.llWantPay, "field 'llWantPay'",LinearLayout.class);

        target.tvOpenClassAmount =  Utils.findRequiredViewAsType(source, R.id.tvOpenClassAmount, "field 'tvOpenClassAmount'",TextView.class);

        target.llOrderFlowList =  Utils.findRequiredViewAsType(source, R.id.llOrderFlowList, "field 'llOrderFlowList'",LinearLayout.class);


        target.etWantPayAmount =  Utils.findRequiredViewAsType(source, R.id.etWantPayAmount, "field 'etWantPayAmount'",EditText.class);

        target.tvResidueShouldPayAmount =  Utils.findRequiredViewAsType(source, R.id.tvResidueShouldPayAmount, "field 'tvResidueShouldPayAmount'",TextView.class);

        target.tvCoupon =  Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'",TextView.class);

        target.reCoupon =  Utils.findRequiredViewAsType(source, R.id.reCoupon, "field 'reCoupon'",RelativeLayout.class);
        target.tvLogisticsStatus = Utils.findRequiredViewAsType(source, R.id.tvLogisticsStatus, "field 'tvLogisticsStatus'",TextView.class);
        target.rlLogisticsStatus = Utils.findRequiredViewAsType(source, R.id.rlLogisticsStatus, "field 'rlLogisticsStatus'",RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvOpenLogistics, "field 'tvOpenLogistics' and method 'onOpenLogisticsClick'");
        target.tvOpenLogistics = Utils.castView(view, R.id.tvOpenLogistics, "field 'tvOpenLogistics'",TextView.class);
        openLogisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Unlike the other handlers, onOpenLogisticsClick takes no argument, so the
                // clicked view is not passed on.
                target.onOpenLogisticsClick();
            }
        });

        target.layoutLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.layoutLogisticsAddress, "field 'layoutLogisticsAddress'",LinearLayout.class);

        target.tvPrePayAmount = Utils.findRequiredViewAsType(source, R.id.tvPrePayAmount, "field 'tvPrePayAmount'",TextView.class);
        target.tvStayPayAmount = Utils.findRequiredViewAsType(source, R.id.tvStayPayAmount, "field 'tvStayPayAmount'",TextView.class);
        target.llPrePay = Utils.findRequiredViewAsType(source, R.id.llPrePay, "field 'llPrePay'",LinearLayout.class);

        target.tvCouponsType =  Utils.findRequiredViewAsType(source, R.id.tvCouponsType, "field 'tvCouponsType'",TextView.class);
        
        target.rlRedPackets =  Utils.findRequiredViewAsType(source, R.id.rlRedPackets, "field 'rlRedPackets'",RelativeLayout.class);
        
        target.tvRedPackets =  Utils.findRequiredViewAsType(source, R.id.tvRedPackets, "field 'tvRedPackets'",TextView.class);

        target.rlOrderDeduction =  Utils.findRequiredViewAsType(source, R.id.rlOrderDeduction, "field 'rlOrderDeduction'",RelativeLayout.class);

        target.tvOrderDeduction =  Utils.findRequiredViewAsType(source, R.id.tvOrderDeduction, "field 'tvOrderDeduction'",TextView.class);
        
        // The arrow image has no field in the activity and is bound only for its click. It shares
        // onInvoiceClicked with tvInvoice, so tapping either one runs the same handler.
        view = Utils.findRequiredView(source, R.id.imgInvoiceArrow, "method 'onInvoiceClicked'");
        imgInvoiceArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInvoiceClicked(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is cleared before anything else. A
        // second unbind then hits the null check and throws instead of touching views that were
        // already released.
        OrderDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields lets the view hierarchy be released while the activity
        // object still exists. Any activity code that reads these fields afterwards gets null.
        target.layoutAddress = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.tvOrderStatus = null;
        target.rvCourse = null;
        target.tvOriginalPrice = null;
        target.rlActivityPrice = null;
        target.tvCurrentPrice = null;
        target.tvTotalPrice = null;
        target.tvPriceSign = null;
        target.rLLogistics = null;
        target.tvOrderCode = null;
        target.tvLogistics = null;
        target.tvPriceMain = null;
        target.tvPriceFollow = null;
        target.rLInvoice = null;
        target.tvInvoice = null;
        target.rLPaymentChannel = null;
        target.tvPaymentChannel = null;
        target.layoutPayment = null;
        target.rgPayment = null;
        target.tvConfirm = null;
        target.layoutBottom = null;
        target.llOrderFlowListContent=null;
        target. reShouldPay=null;
        target.llWantPay=null;
        target.tvOpenClassAmount=null;
        target.llOrderFlowList=null;
        target.etWantPayAmount=null;
        target.tvResidueShouldPayAmount=null;
        target.tvCoupon=null;
        target.reCoupon=null;
        target.tvLogisticsStatus=null;
        target.rlLogisticsStatus=null;
        target.tvOpenLogistics=null;
        target.layoutLogisticsAddress=null;
        target.tvPrePayAmount=null;
        target.tvStayPayAmount=null;
        target.llPrePay=null;
        target.tvCouponsType=null;
        target.rlRedPackets=null;
        target.tvRedPackets=null;
        target.rlOrderDeduction=null;
        target.tvOrderDeduction=null;
        
        // Each anonymous listener captures the activity through target. Clearing the listeners
        // stops the views from holding the activity, and the null checks nothing here, so unbind
        // relies on the constructor having set all four views.
        invoiceView.setOnClickListener(null);
        invoiceView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        openLogisticsView.setOnClickListener(null);
        openLogisticsView = null;
        imgInvoiceArrowView.setOnClickListener(null);
        imgInvoiceArrowView = null;

    }
}
