/*
 * Binds each MyOrderBean into one order-list row: convert fills up to two course lines, the order
 * code, price and product count, then sets views by getOrderCombinationStatus. The status branch
 * runs first, showOperateByStatus then sets the action buttons, and the invoice checks run last,
 * so a later call wins for the same view. In BaseViewHolder, setGone(id, true) shows a view and
 * false makes it GONE, while setVisible(id, false) only makes it INVISIBLE.
 */
package com.pelrelor.course.lib.order.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.countdown.CountdownTimeUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.MyOrderBean;
import com.pelrelor.course.lib.bean.OrderProductListBean;
import com.pelrelor.course.lib.enu.OrderCombinationStatusEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {
    /**
     * Timers tied to this adapter; replaceData cancels each one when the rows are swapped.
     */
    private List<CountdownTimeUtil> countdownTimeUtilList = new ArrayList<>();

    /**
     * convert uses the base class's mContext for the inflater, strings and colors, so it must be
     * set here before any row is bound.
     */
    public MyOrderListAdapter(Context mContext) {
        super(R.layout.item_activity_my_order_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {
        // Taps on these buttons reach the adapter's item child click listener with the row
        // position; an action id not listed here is not reported.
        helper.addOnClickListener(R.id.tvCancel, R.id.tvPay, R.id.tvInvoice, R.id.tvCheck, R.id.tvRepairFee, R.id.tvCheckInvoice);

        LinearLayout llCourses = helper.getView(R.id.llCourses);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        List<OrderProductListBean> orderProductList = item.getOrderProductList();
        // Rows are recycled, so course lines from the previously bound order are cleared first or
        // they would pile up.
        llCourses.removeAllViews();
        if (orderProductList != null) {
            // Show at most two courses; the rest are hinted by the "more" icon
            List<OrderProductListBean> shownProductList;
            // For example 5 products show the first two lines plus the more icon; 2 or fewer show
            // all of them and hide the icon.
            if (orderProductList.size() > 2) {
                helper.setGone(R.id.imgMoreCourse, true);
                shownProductList = orderProductList.subList(0, 2);
            } else {
                helper.setGone(R.id.imgMoreCourse, false);
                shownProductList = orderProductList;
            }
            for (OrderProductListBean bean : shownProductList) {
                View itemView = inflater.inflate(R.layout.item_activity_my_order_course, llCourses, false);
                TextView tvCourseName = itemView.findViewById(R.id.tvCourseName);
                tvCourseName.setText(bean.getProductName());
                if (item.getOrderCombinationStatus() == OrderCombinationStatusEnum.CLOSED.getCode()) {
                    tvCourseName.setTextColor(mContext.getResources().getColor(R.color.common_color_light));
                } else {
                    tvCourseName.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                }


                TextView tvGift = itemView.findViewById(R.id.tvGift);
                tvGift.setVisibility(bean.getIsHaveGift() == 1 ? View.VISIBLE : View.GONE);
                llCourses.addView(itemView);
            }
        } else {
            // With no product list the more icon is hidden and the count below shows 0.
            helper.setGone(R.id.imgMoreCourse, false);
        }

        helper.setText(R.id.tvOrderId, item.getOrderCode());
        // The amount is divided by 100 and printed with two decimals: 12345 shows as 123.45.
        helper.setText(R.id.tvPrice, String.format("%.2f", item.getRealPayAmount() / 100f));
        String countStr = mContext.getResources().getString(R.string.course_order_total_count);
        // The count is the full product list size, so 5 products read 5 even though only two lines
        // are drawn.
        helper.setText(R.id.tvCount, String.format(countStr, orderProductList == null ? 0 : orderProductList.size()));

        // Each branch sets the status label, repair-fee block, countdown and price colors; a
        // status matching none of the four leaves these views as the previous binding left them.
        if (item.getOrderCombinationStatus() == OrderCombinationStatusEnum.STAY_PAY.getCode()) {
            helper.setVisible(R.id.tvCancel, true);
            helper.setVisible(R.id.tvPay, true);
            helper.setGone(R.id.llRepairFee, false);
            helper.setGone(R.id.tvLeftTime, false);
            helper.setGone(R.id.tvLeftTimeDesc, true);
            helper.setText(R.id.tvLeftTimeDesc, OrderCombinationStatusEnum.STAY_PAY.getDesc());

            helper.setTextColor(R.id.tvPrice, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setTextColor(R.id.tvPriceSign, mContext.getResources().getColor(R.color.colorPrimary));

        } else if (item.getOrderCombinationStatus() == OrderCombinationStatusEnum.ALREADY_PAY.getCode()) {
            helper.setVisible(R.id.tvCancel, false);
            helper.setVisible(R.id.tvPay, false);

            helper.setGone(R.id.tvLeftTimeDesc, true);
            helper.setText(R.id.tvLeftTimeDesc, "已支付");
            helper.setTextColor(R.id.tvLeftTimeDesc, mContext.getResources().getColor(R.color.common_color_dark));

            helper.setGone(R.id.tvLeftTime, false);
            helper.setGone(R.id.llRepairFee, false);
            helper.setTextColor(R.id.tvPrice, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setTextColor(R.id.tvPriceSign, mContext.getResources().getColor(R.color.colorPrimary));
        } else if (item.getOrderCombinationStatus() == OrderCombinationStatusEnum.CLOSED.getCode()) {
            showCancelOrder(helper);
            helper.setGone(R.id.llRepairFee, false);
        } else if (item.getOrderCombinationStatus() == OrderCombinationStatusEnum.STAY_ARREARS.getCode()) {
            // Only arrears orders show the repair-fee block, its amount scaled like the price,
            // e.g. 5000 shows as 50.00.
            helper.setGone(R.id.llRepairFee, true);
            helper.setGone(R.id.tvLeftTime, false);
            helper.setGone(R.id.tvLeftTimeDesc, true);
            helper.setText(R.id.tvLeftTimeDesc, OrderCombinationStatusEnum.STAY_ARREARS.getDesc());
            helper.setTextColor(R.id.tvLeftTimeDesc, mContext.getResources().getColor(R.color.common_color_dark));
            helper.setTextColor(R.id.tvPrice, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setTextColor(R.id.tvPriceSign, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setText(R.id.tvPrice, String.format("%.2f", item.getRealPayAmount() / 100f));
            helper.setText(R.id.tvRepairFeeAmount, String.format("%.2f", item.getArrearsAmount() / 100f));
        }

        // Runs after the status branch so its settings for cancel and pay replace the setVisible
        // calls above, e.g. a closed order's cancel button ends GONE rather than INVISIBLE.
        showOperateByStatus(helper, item.getOrderCombinationStatus());

        // A value of 1 swaps in the view-invoice button whatever the status set; otherwise
        // tvInvoice keeps what showOperateByStatus gave it.
        if (item.getOrderOpenInvoiceStatus() == 1) {
            helper.setGone(R.id.tvCheckInvoice, true);
            helper.setGone(R.id.tvInvoice, false);
        } else {
            helper.setGone(R.id.tvCheckInvoice, false);
        }

        // Comes last so enterprise public orders hide both invoice buttons regardless of the
        // invoice status.
        if (item.isWhetherEnterprisePublic()) {
            helper.setGone(R.id.tvCheckInvoice, false);
            helper.setGone(R.id.tvInvoice, false);
        }
    }

    /**
     * Closed look: hidden cancel and pay, a fixed label and the price in the light color, no
     * countdown.
     */
    private void showCancelOrder(BaseViewHolder helper) {
        helper.setVisible(R.id.tvCancel, false);
        helper.setVisible(R.id.tvPay, false);

        helper.setGone(R.id.tvLeftTimeDesc, true);
        helper.setText(R.id.tvLeftTimeDesc, "已关闭");
        helper.setTextColor(R.id.tvLeftTimeDesc, mContext.getResources().getColor(R.color.common_color_light));

        helper.setGone(R.id.tvLeftTime, false);

        helper.setTextColor(R.id.tvPrice, mContext.getResources().getColor(R.color.common_color_light));
        helper.setTextColor(R.id.tvPriceSign, mContext.getResources().getColor(R.color.common_color_light));
    }

    /**
     * Each boolean is the visible flag of setGone, so true shows the button: cancel and pay for
     * STAY_PAY, invoice for STAY_ARREARS or ALREADY_PAY, check for ALREADY_PAY, repair fee for
     * STAY_ARREARS; any other status hides all five.
     */
    private void showOperateByStatus(BaseViewHolder helper, int orderStatus) {
        boolean tvCancelGone = orderStatus == OrderCombinationStatusEnum.STAY_PAY.getCode();
        helper.setGone(R.id.tvCancel, tvCancelGone);

        boolean tvInvoiceGone = orderStatus == OrderCombinationStatusEnum.STAY_ARREARS.getCode() || orderStatus == OrderCombinationStatusEnum.ALREADY_PAY.getCode();
        helper.setGone(R.id.tvInvoice, tvInvoiceGone);

        boolean tvCheckGone = orderStatus == OrderCombinationStatusEnum.ALREADY_PAY.getCode();
        helper.setGone(R.id.tvCheck, tvCheckGone);

        boolean tvRepairFeeGone = orderStatus == OrderCombinationStatusEnum.STAY_ARREARS.getCode();
        helper.setGone(R.id.tvRepairFee, tvRepairFeeGone);

        boolean tvPayGone = orderStatus == OrderCombinationStatusEnum.STAY_PAY.getCode();
        helper.setGone(R.id.tvPay, tvPayGone);
    }

    @Override
    public void replaceData(Collection<? extends MyOrderBean> data) {
        super.replaceData(data);
        for (CountdownTimeUtil countdownTimeUtil : countdownTimeUtilList) {
            countdownTimeUtil.cancel();
        }
    }
}
