/*
 * Binds each product in an order-confirmation list to a row showing its image, title and prices,
 * which are stored in hundredths. A coupon line appears only when the coupon passed to
 * setCouponsInfoBean lists that product's code. That coupon is shared by every row and read on
 * each bind. The gift row is always hidden.
 */
package com.pelrelor.course.lib.order.confirm;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.coupons.detail.CouponInfoBean;
import com.pelrelor.course.lib.detail.ProductUtil;

public class OrderCourseListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    private CouponInfoBean couponsInfoBean;

    public OrderCourseListAdapter(boolean isShowPrepareLayout) {
        super(R.layout.item_activity_order_course_list);
    }

    /**
     * Only stores the coupon, so rows already bound keep their old coupon line until they are
     * bound again.
     */
    public void setCouponsInfoBean(CouponInfoBean couponsInfoBean) {
        this.couponsInfoBean = couponsInfoBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.addOnClickListener(R.id.tvPreview);
        ImageLoadUtils
                .getInstance()
                .loadCornerImage(item.getImageUrl(), R.drawable.xt_class_defalult,
                        R.drawable.xt_class_detailpic, 0,
                        helper.getView(R.id.imgCourse));
        helper.setText(R.id.tvTitle, item.getProductName());

        TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);
        float original = item.getSalePrice();
        float sale = item.getRealPrice();
        // Exact float comparison: the struck-through original price shows only when the two prices
        // differ.
        if (original != sale) {
            // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
            // strike-through.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            String originalPrice = String.format("%.2f", original / 100);
            helper.setText(R.id.tvOriginalPrice, "¥" + originalPrice);
        } else {
            // INVISIBLE keeps the view's space in the row.
            tvOriginalPrice.setVisibility(View.INVISIBLE);
        }

        // Converts hundredths to units, so 1990 becomes "19.90".
        String salePriceStr = String.format("%.2f", sale / 100);
        helper.setText(R.id.tvPriceMain, salePriceStr);

        // 优惠券
        if (couponsInfoBean != null && couponsInfoBean.getProductCodes() != null && couponsInfoBean.getProductCodes().contains(item.getProductCode())) {
            // In this adapter library the flag means visible, so true shows the coupon row.
            helper.setGone(R.id.llCoupons, true);
            String couponsDesc = ProductUtil.getCouponsDesc(couponsInfoBean);
            helper.setText(R.id.tvCoupons, couponsDesc);
        } else {
            // Also reached when no coupon is set or it has no product codes.
            helper.setGone(R.id.llCoupons, false);
        }

        // 赠品
        helper.setGone(R.id.llGift, false);
    }
}
