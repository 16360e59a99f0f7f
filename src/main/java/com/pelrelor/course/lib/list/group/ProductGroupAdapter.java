/*
 * Renders each product group as a course card with a horizontal strip of up to three teachers, a
 * title, a learner count, up to three marking labels and a price block. convert runs on every
 * bind, recycled rows included, so each branch sets the visibility of every view it shows or
 * hides, and a reused row does not keep the previous card's state. Prices arrive in hundredths and
 * are divided by 100 before formatting. The coupon flag chooses between the discounted price block
 * and the plain sale price that showOriginalPrice draws. replaceData also cancels the countdown
 * timers held in countdownTimeUtilList.
 */
package com.pelrelor.course.lib.list.group;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.countdown.CountdownTimeUtil;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.ProductGroupBean;
import com.pelrelor.course.lib.list.SystemTeacherAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProductGroupAdapter extends BaseQuickAdapter<ProductGroupBean, BaseViewHolder> {

    /**
     * Countdown timers that replaceData cancels after each data swap.
     */
    private List<CountdownTimeUtil> countdownTimeUtilList = new ArrayList<>();

    public ProductGroupAdapter() {
        super(R.layout.item_system_course);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductGroupBean item) {
        // A null item leaves the row's views as they were last bound.
        if (item == null) {
            return;
        }
        //老师
        final RelativeLayout itemRoot = helper.getView(R.id.itemRoot);
        RecyclerView rvTeacher = helper.getView(R.id.rvTeacher);
        // A new layout manager and a new SystemTeacherAdapter are built on every bind, so each
        // card's teacher strip owns its own adapter and nothing is reused across binds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvTeacher.setLayoutManager(linearLayoutManager);
        final SystemTeacherAdapter teacherAdapter = new SystemTeacherAdapter();
        rvTeacher.setAdapter(teacherAdapter);
        // A finger lifted over the teacher strip is forwarded as a click on itemRoot, so tapping
        // the teachers acts like tapping the card; this also fires when a horizontal swipe on the
        // strip ends.
        rvTeacher.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    itemRoot.performClick();
                }
                // Returning false leaves the event unconsumed, so the strip still scrolls.
                return false;
            }
        });
        // A null list shows no teachers, an empty list shows one placeholder entry that has only a
        // name, and a list of more than three shows the first three.
        List<TeacherModelBean> teacherList = item.getTeacherModel();
        if (teacherList == null) {
            teacherList = new ArrayList<>();
        } else {
            if (teacherList.size() == 0) {
                TeacherModelBean teacherBean = new TeacherModelBean();
                teacherBean.teacherName = "博知名师";
                teacherList.add(teacherBean);
            } else if (teacherList.size() > 3) {
                // subList is a view of the first three entries; for example, five teachers show
                // indexes 0 to 2.
                teacherList = teacherList.subList(0, 3);
            }
        }
        teacherAdapter.replaceData(teacherList);

        //标题
        helper.setText(R.id.tvTitle, item.getName());
        //学习人
        helper.setText(R.id.tvPeopleNum, item.getVisitNum() + "人已学习");
        //标签
        if (item.getMarkingLabels() != null && item.getMarkingLabels().size() > 0) {
            // setVisible brings back the label container that the no-label branch may have set to
            // GONE on this recycled row.
            helper.setVisible(R.id.llLabel, true);
            int labelSize = item.getMarkingLabels().size();
            List<String> labelList = item.getMarkingLabels();
            // Only the first three labels show and any further ones are ignored. setGone(id,
            // false) hides a view and setVisible(id, true) shows it, so a card with fewer labels
            // hides the spare label views left over from a card that had more.
            if (labelSize >= 3) {
                helper.setText(R.id.tvLabelOne, labelList.get(0));
                helper.setText(R.id.tvLabelTwo, labelList.get(1));
                helper.setText(R.id.tvLabelThree, labelList.get(2));
                helper.setVisible(R.id.tvLabelOne, true);
                helper.setVisible(R.id.tvLabelTwo, true);
                helper.setVisible(R.id.tvLabelThree, true);
            } else if (labelSize >= 2) {
                helper.setText(R.id.tvLabelOne, labelList.get(0));
                helper.setText(R.id.tvLabelTwo, labelList.get(1));
                helper.setVisible(R.id.tvLabelOne, true);
                helper.setVisible(R.id.tvLabelTwo, true);
                helper.setGone(R.id.tvLabelThree, false);
            } else {
                helper.setText(R.id.tvLabelOne, labelList.get(0));
                helper.setVisible(R.id.tvLabelOne, true);
                helper.setGone(R.id.tvLabelTwo, false);
                helper.setGone(R.id.tvLabelThree, false);
            }
        } else {
            // Hiding the container covers all three label views, so they are not touched here.
            helper.setGone(R.id.llLabel, false);
        }

        // The original sale price is struck through and given in hundredths; for example, 12900
        // becomes 129.00 through %.2f before it is passed to PriceUtils.removeZeroAndDot.
        TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);
        // 设置中划线并加清晰
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //原价
        tvOriginalPrice.setText("¥" + PriceUtils.removeZeroAndDot(String.format("%.2f", item.getSalePrice() / 100f)));
        //折扣券标签
        if (item.getCanUseConpons() == 1) {
            //现价
            String currentPrice = PriceUtils.removeFormatZeroAndDot(item.getDiscountSalePrice() / 100f);
            // This is the coupon case, taken only when the flag is exactly 1. discountSalePrice,
            // also in hundredths, fills the main price, the coupon tag and the discount block
            // show, and llNormalPrice and llLeftTimeDesc are hidden.
            helper.setText(R.id.tvCurrentPriceMain, currentPrice);
            helper.setBackgroundRes(R.id.tvDiscount, R.drawable.xt_course_cupon_tag);
            helper.setGone(R.id.tvDiscount, true);
            helper.setGone(R.id.rlDiscount, true);
            helper.setGone(R.id.llNormalPrice, false);
            helper.setGone(R.id.llLeftTimeDesc, false);
        } else {
            //无折扣券的情况
            showOriginalPrice(helper, item);
        }
    }

    /**
     * Plain price path, taken for any coupon flag other than 1: it hides the coupon tag, the
     * discount block and llLeftTimeDesc, shows llNormalPrice, and fills it with salePrice divided
     * by 100, the same value that the struck-through price uses.
     */
    private void showOriginalPrice(BaseViewHolder helper, ProductGroupBean item) {
        helper.setGone(R.id.tvDiscount, false);
        helper.setGone(R.id.rlDiscount, false);
        helper.setGone(R.id.llNormalPrice, true);
        helper.setGone(R.id.llLeftTimeDesc, false);
        String currentPrice = PriceUtils.removeFormatZeroAndDot(item.getSalePrice() / 100f);
        helper.setText(R.id.tvNormalPrice, currentPrice);
    }

    /**
     * The new rows are swapped in first, and then every timer in countdownTimeUtilList is
     * cancelled.
     */
    @Override
    public void replaceData(Collection<? extends ProductGroupBean> data) {
        super.replaceData(data);
        for (CountdownTimeUtil countdownTimeUtil : countdownTimeUtilList) {
            countdownTimeUtil.cancel();
        }
    }
}
