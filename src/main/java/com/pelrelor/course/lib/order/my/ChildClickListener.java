/*
 * Handles taps on the buttons inside an order row and picks the action by view id. Cancel asks for
 * confirmation in a dialog. Pay, check and repair-fee open the order details route. Both invoice
 * buttons open the invoice route with the order code, the amount and the first course name.
 */
package com.pelrelor.course.lib.order.my;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.MyOrderBean;
import com.pelrelor.course.lib.bean.OrderProductListBean;

import java.util.List;

class ChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
	final MyOrderListActivity activity;

	ChildClickListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
		// This read runs before any id check, so position must index mOrderList for every child
		// click.
		final MyOrderBean myOrderBean = (MyOrderBean) activity.mOrderList.get(position);
		if (view.getId() == R.id.tvCancel) {
			// The dialog is stored on the activity so that both button listeners can dismiss it. 是
			// (yes) on the negative button cancels the order; 否 (no) only closes the dialog.
			activity.mCommonDialog = new CommonDialog.Builder(activity.mContext)
					.setMessage("取消订单吗？")
					.setNegative("是", new CancelOrderClickListener(this, myOrderBean, position))
					.setPositive("否", new DismissClickListener((this)))
					.create();
			activity.mCommonDialog.show();
		} else if (view.getId() == R.id.tvPay) {
			ARouter.getInstance().build("/course/order_details")
					.withString("orderCode", myOrderBean.getOrderCode())
					.navigation();
			// Only the pay branch records a button event.
			AnalysysUtils.btnTrack(BaseApplication.getInstance(),"未支付单去支付");
		} else if (view.getId() == R.id.tvInvoice || view.getId() == R.id.tvCheckInvoice) {
			String courseName = "";
			List<OrderProductListBean> orderProductListBean = myOrderBean.getOrderProductList();
			// The course name stays empty when the product list is null or empty; otherwise the
			// first product's name is sent.
			if (orderProductListBean != null && orderProductListBean.size() > 0) {
				courseName = orderProductListBean.get(0).getProductName();
			}
			// intValue cuts the amount to an int and drops the fraction: 99.9 becomes 99.
			ARouter.getInstance().build("/curse/issue_invoice")
					.withString("orderCode", myOrderBean.getOrderCode())
					.withInt("realPayAmount", Float.valueOf(myOrderBean.getRealPayAmount()).intValue())
					.withString("courseName", courseName)
					.navigation();
		} else if (view.getId() == R.id.tvCheck) {
			ARouter.getInstance().build("/course/order_details")
					.withString("orderCode", myOrderBean.getOrderCode())
					.navigation();
		} else if (view.getId() == R.id.tvRepairFee) {
			ARouter.getInstance().build("/course/order_details")
					.withString("orderCode",myOrderBean.getOrderCode())
					.navigation();
		}
	}
}
