/*
 * Draws coupon rows for two screens, chosen by the context type. In CouponsListActivity each row
 * offers a use button that opens the coupon detail. Elsewhere each row offers a receive button or,
 * once the coupon is received, a chosen marker tied to the single selected coupon.
 * setChoosedCouponsBean toggles that selection by coupon code and redraws, and convert reads the
 * selection back to place the marker. Receiving is handed to a ProductGroupDetailPresenter, which
 * must be set through setmProductGroupDetailPresenter before a receive button is tapped. Each row
 * also has an expandable details section driven by the bean's checked flag.
 */
package com.pelrelor.course.lib.coupons;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.detail.group.ProductGroupDetailPresenter;

public class CouponsListAdapter extends BaseQuickAdapter<CouponsBean, BaseViewHolder> {

    private ProductGroupDetailPresenter mProductGroupDetailPresenter;
    /**
     * The current selection, or null; it is compared by couponsCode, not by reference.
     */
    private CouponsBean choosedCouponsBean;

    public CouponsListAdapter(Context mContext) {
        // Every row inflates item_coupons_list; the context is stored for the mode check in
        // convert.
        super(R.layout.item_coupons_list);
        this.mContext = mContext;

    }

    public CouponsBean getChoosedCouponsBean() {
        return choosedCouponsBean;
    }

    /**
     * Passing the coupon already selected (same couponsCode) clears the selection, and any other
     * value, null included, replaces it. For example, with A chosen, passing A gives null and
     * passing B gives B. Rows are redrawn only when the list holds data, so the markers follow the
     * new choice.
     */
    public void setChoosedCouponsBean(CouponsBean choosedCouponsBean) {

        LogUtils.e("CouponsListAdapter", this.choosedCouponsBean + "==setChoosedCouponsBean=1=" + choosedCouponsBean);

        //如果之前选择的这张券就是现在选中的，则取消选中
        if (this.choosedCouponsBean != null && choosedCouponsBean != null
                && this.choosedCouponsBean.getCouponsCode().equals(choosedCouponsBean.getCouponsCode())) {
            this.choosedCouponsBean = null;
            LogUtils.e("CouponsListAdapter", this.choosedCouponsBean + "==setChoosedCouponsBean=10=" + choosedCouponsBean);
        } else {
            this.choosedCouponsBean = choosedCouponsBean;
        }
        LogUtils.e("CouponsListAdapter", this.choosedCouponsBean + "==setChoosedCouponsBean=2=" + choosedCouponsBean);
        if (mData != null && mData.size() > 0) {
            LogUtils.e("CouponsListAdapter", this.choosedCouponsBean + "==setChoosedCouponsBean=3=" + choosedCouponsBean);
            notifyDataSetChanged();
            LogUtils.e("CouponsListAdapter", this.choosedCouponsBean + "==setChoosedCouponsBean=4=" + choosedCouponsBean);
        }
        LogUtils.e("CouponsListAdapter", this.choosedCouponsBean + "==setChoosedCouponsBean=5=" + choosedCouponsBean);
    }

    public void setmProductGroupDetailPresenter(ProductGroupDetailPresenter mProductGroupDetailPresenter) {
        this.mProductGroupDetailPresenter = mProductGroupDetailPresenter;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CouponsBean item) {

        LogUtils.e("CouponsListAdapter", this + "==convert==" + this.choosedCouponsBean);

        TextView tvUse = holder.getView(R.id.tvUse);
        TextView tvReceive = holder.getView(R.id.tvReceive);
        // The after-get label is hidden in both modes.
        holder.setGone(R.id.tvAfterGet, false);
        // The context given to the constructor decides which of the two row modes is used.
        if (mContext instanceof CouponsListActivity) {//优惠券列表
            tvUse.setVisibility(View.VISIBLE);
            tvReceive.setVisibility(View.GONE);
            initUseListener(tvUse, item);
        } else {
            tvUse.setVisibility(View.GONE);
            tvReceive.setVisibility(View.VISIBLE);


            // Received coupons lose the receive button, and the marker shows only on the row whose
            // code matches the selection.
            if(item.getReceiveStatus()==1){//已经领取，先判断是否被选中
                tvReceive.setVisibility(View.GONE);

                if (choosedCouponsBean != null) {//说明用户已经选择了一张券
                    if(item.getCouponsCode().equals(choosedCouponsBean.getCouponsCode())){
                        holder.setGone(R.id.ivCuponChoosed, true);
                        // Stores this row's own bean as the selection, so getChoosedCouponsBean
                        // returns the instance held in the list rather than the one passed in.
                        choosedCouponsBean = item;
                    }else{
                        holder.setGone(R.id.ivCuponChoosed, false);
                    }
                } else {//说明用户还没选择现有的券
                    holder.setGone(R.id.ivCuponChoosed, false);
                }

            }else{
                tvReceive.setVisibility(View.VISIBLE);
                holder.setGone(R.id.ivCuponChoosed, false);
                // Coupons not yet received get the receive button and never the marker.
                initReceiveListener(tvReceive, item);
            }


        }

        holder.setText(R.id.tvCouponsName, item.getCouponsName());
        // Visibility is set for every block here because rows are recycled; a type other than 1 or
        // 2 keeps whatever the previous binding left.
        if (item.getCouponsType() == 1) {
            holder.setGone(R.id.llDiscount, true);
            holder.setGone(R.id.llTime, true);
            holder.setGone(R.id.llLeftCount, false);
            holder.setGone(R.id.llDiscount, true);
            holder.setGone(R.id.llCash, false);
            holder.setText(R.id.tvDiscount, item.getCouponsFaceValue());
            holder.setText(R.id.tvLeftCount, String.valueOf(item.getReceiveCount()));
        } else if (item.getCouponsType() == 2) {
            holder.setGone(R.id.llDiscount, false);
            holder.setGone(R.id.llTime, true);
            holder.setGone(R.id.llLeftCount, false);
            holder.setGone(R.id.llDiscount, false);
            holder.setGone(R.id.llCash, true);
            // Converts the face value from hundredths to whole units, truncated: "1550" gives
            // 15.5, which is cast to 15.
            holder.setText(R.id.tvCash, String.valueOf((int) (Float.valueOf(item.getCouponsFaceValue()) / 100)));
        }

        // Validity is shown either as a fixed date range or as a duration, and the other block is
        // hidden.
        if (item.getUseValidTimeType() == 1) {//指定时间段
            holder.setGone(R.id.llStartEndTime, true);
            holder.setGone(R.id.llLeftTime, false);

            holder.setText(R.id.tvStartTime, TimeUtils.timeToString(item.getValidStartTime(), "yyyy.MM.dd"));
            holder.setText(R.id.tvEndTime, TimeUtils.timeToString(item.getValidEndTime(), "yyyy.MM.dd"));

        } else if (item.getUseValidTimeType() == 2) {//有效时长
            holder.setGone(R.id.llStartEndTime, false);
            holder.setGone(R.id.llLeftTime, true);
            holder.setText(R.id.tvLeftTime, TimeUtils.hourToDay(item.getUseValidHour()));
        }

        if (item.getExchangeCoupons() == 1) {
            //设置券的背景
            holder.setBackgroundRes(R.id.llCoupon, R.drawable.bg_ffedcb_radius_8);
            holder.setBackgroundRes(R.id.llCouponLeft, R.drawable.xt_course_cupon_discount);
        } else {
            //设置券的背景
            holder.setBackgroundRes(R.id.llCoupon, R.drawable.bg_white_radius_8);
            holder.setBackgroundRes(R.id.llCouponLeft, R.drawable.xt_course_cupon_cash);
        }

        // Integer division drops the remainder, so 9950 shows as 99.
        holder.setText(R.id.tvUseMoneyRestrict, String.valueOf(item.getUseMoneyRestrict() / 100));

        holder.setText(R.id.tvDesc, item.getDescription());
        if (StringUtils.isNullOrEmpty(item.getUseReceiveProductRangeDesc())) {
            holder.setGone(R.id.tvReceiveProductRange, false);
        } else {
            holder.setGone(R.id.tvReceiveProductRange, true);
            holder.setText(R.id.tvReceiveProductRange, "适用商品：" + item.getUseReceiveProductRangeDesc());
        }

        if (StringUtils.isNullOrEmpty(item.getUseReduceHighest())) {
            holder.setGone(R.id.tvReduceHighest, false);
        } else {
            holder.setGone(R.id.tvReduceHighest, true);
            holder.setText(R.id.tvReduceHighest, "使用限制：" + item.getUseReduceHighest());
        }

        RelativeLayout reMore = holder.getView(R.id.reMore);
        CheckBox ivMore = holder.getView(R.id.ivMore);
        // The checkbox and the details section both mirror checked, so the expanded state survives
        // recycling.
        ivMore.setChecked(item.isChecked());
        LinearLayout llMore = holder.getView(R.id.llMore);
        if (item.isChecked()) {
            llMore.setVisibility(View.VISIBLE);
        } else {
            llMore.setVisibility(View.GONE);
        }

        initMoreListener(reMore, item);
    }

    private void initReceiveListener(TextView tvReceive, CouponsBean item) {

        tvReceive.setOnClickListener(view -> {
            // Checks the stored login flag before handing off; logged-out users get only a warning
            // toast.
            if (SPUtils.getInstance().getBoolean("sp_is_login")) {
                mProductGroupDetailPresenter.receiveCoupons(item);
            }else{
                Toasty.warning(BaseApplication.getInstance(), "未登录无法领券").show();
            }
        });
    }

    private void initMoreListener(RelativeLayout reMore, CouponsBean item) {

        reMore.setOnClickListener(view -> {
            // Flips the flag on the bean itself and redraws all rows, which applies it again in
            // convert.
            item.setChecked(!item.isChecked());
            notifyDataSetChanged();
        });
    }

    private void initUseListener(TextView tvUse, CouponsBean item) {

        tvUse.setOnClickListener(view -> {
            // Opens the coupon detail route and passes the coupon code as the couponsCode extra.
            ARouter.getInstance().build("/curse/coupons_detail").withString("couponsCode",item.getCouponsCode()).navigation();
        });
    }
}
