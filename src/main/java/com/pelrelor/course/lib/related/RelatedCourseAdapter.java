/*
 * Fills each grid cell of the related-course list from a ProductGroupBean. It loads the cover
 * image with 8dp rounded top corners, sets the name and a teacher name, and formats the price.
 */
package com.pelrelor.course.lib.related;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.util.image.RoundedCornersTransformation;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.ProductGroupBean;

public class RelatedCourseAdapter extends BaseQuickAdapter<ProductGroupBean, BaseViewHolder> {
    public RelatedCourseAdapter() {
        super(R.layout.item_related_course);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductGroupBean item) {
        LogUtils.e("===convert===" + item);

        ImageLoadUtils.getInstance().loadCornerImage(item.getImageUrl(), R.drawable.xt_class_defalult, R.drawable.xt_class_defalult, ScreenUtils.dp2px(8), helper.getView(R.id.ivCourse), RoundedCornersTransformation.CornerType.TOP);
        helper.setText(R.id.tvCourseName, item.getName());
        // Only the first teacher is shown. With no teachers, a fixed placeholder label is used
        // instead.
        if (item.getTeacherModel() != null && item.getTeacherModel().size() > 0) {
            helper.setText(R.id.tvTeacherName, item.getTeacherModel().get(0).teacherName);
        } else {
            helper.setText(R.id.tvTeacherName, "学天名师");
        }
        // The price is divided by 100 before it is formatted. For example, 12950 becomes 129.5f.
        String strPrice = PriceUtils.removeFormatZeroAndDot(item.getDiscountSalePrice() / 100F);
        helper.setText(R.id.tvPrice, strPrice);
    }
}
