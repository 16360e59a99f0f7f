/*
 * Fills each list row with one ordered product: its image, its name and its prices, plus optional
 * delete and contract-preview buttons. The editable and previewContract flags decide in convert
 * whether those buttons show. When they show, their clicks go to the base adapter's item-child
 * click callback. Prices are divided by 100 and shown with two decimals.
 */
package com.pelrelor.course.lib.order.details;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.OrderProductListBean;

public class OrderDetailsCourseListAdapter extends BaseQuickAdapter<OrderProductListBean, BaseViewHolder> {
    private boolean previewContract;
    private boolean editable;

    /**
     * The row layout is fixed. editable sets the initial state of the delete button.
     */
    public OrderDetailsCourseListAdapter(boolean editable) {
        super(R.layout.item_activity_order_course_list_old);
        this.editable = editable;
    }

    public boolean isPreviewContract() {
        return previewContract;
    }

    /**
     * Unlike setEditable, this does not refresh the list, so only rows bound afterwards reflect
     * the new value.
     */
    public void setPreviewContract(boolean previewContract) {
        this.previewContract = previewContract;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProductListBean item) {
        if (editable) {
            // When the list holds exactly one item, that item gets no delete button. With two or
            // more items, every row, including position 0, shows a delete button and reports its
            // click.
            if (mData.size() == 1 && helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.imgDelete, false);
            } else {
                helper.setVisible(R.id.imgDelete, true);
                helper.addOnClickListener(R.id.imgDelete);
            }
        } else {
            helper.setVisible(R.id.imgDelete, false);
        }
        if (previewContract) {
            // Uses the same one-item rule as deletion: a single product shows no preview button.
            if (mData.size() == 1 && helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.tvPreview, false);
            } else {
                helper.setVisible(R.id.tvPreview, true);
                helper.addOnClickListener(R.id.tvPreview);
            }
        } else {
            helper.setVisible(R.id.tvPreview, false);
        }
        ImageLoadUtils.getInstance()
                .loadCornerImage(item.getProductImage(), R.drawable.xt_class_defalult, R.drawable.xt_class_detailpic, 0, helper.getView(R.id.imgCourse));
        helper.setText(R.id.tvTitle, item.getProductName());
        helper.setGone(R.id.tvExpireTime, false);
        TextView tvPrice = helper.getView(R.id.tvOriginalPrice);
        // The struck-through original price appears only when it differs from the real price.
        // INVISIBLE, not GONE, keeps the row's layout the same in both cases.
        if (item.getOriginalPrice() != item.getRealPrice()) {
            tvPrice.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText("¥" + String.format("%.2f", item.getOriginalPrice() / 100f));
        } else {
            tvPrice.setVisibility(View.INVISIBLE);

        }
        // For example, a real price of 12345 becomes "123.45". String.format uses the default
        // locale, so the decimal separator can differ by device.
        String price = String.format("%.2f", item.getRealPrice() / 100f);
        helper.setText(R.id.tvPriceMain, price);
        helper.setGone(R.id.llGift, false);
    }
}
