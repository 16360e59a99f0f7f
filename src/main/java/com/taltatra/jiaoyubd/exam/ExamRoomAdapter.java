/*
 * Renders each ExamRoomBean as one row of the exam room list: a cover image with 4dp rounded
 * corners, the name, the address, the distance in km, the queue size and wait in days, and pin and
 * favorite markers set from the bean's status codes.
 */
package com.taltatra.jiaoyubd.exam;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.bean.ExamRoomBean;

public class ExamRoomAdapter extends BaseQuickAdapter<ExamRoomBean, BaseViewHolder> {
    public ExamRoomAdapter() {
        super(R.layout.adapter_exam_room);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamRoomBean item) {
        // ivTop taps go to the adapter's child click listener instead of the row click.
        helper.addOnClickListener(R.id.ivTop);
        // setGone shows the divider only when the item is the last entry in mData, found by its
        // first index.
        helper.setGone(R.id.vLine, mData.indexOf(item) == mData.size() - 1);

        ImageLoadUtils.getInstance().loadCornerImage(item.getCoverImageUrl(), R.drawable.xt_class_defalult,
                ScreenUtils.dp2px(4.0F), helper.getView(R.id.iv));
        helper.setText(R.id.tvExamName, item.getExamRoomName());
        helper.setText(R.id.tvExamLocation, item.getAddress());
        // The distance is divided by 1000 before roundUpF is applied, so 2500 becomes 2.5.
        helper.setText(R.id.tvExamDistance, "距离您" + PriceUtils.roundUpF(item.getDistance() / 1000.0F) + "KM");
        helper.setText(R.id.tvSignUpDetail, "报名预计排队" + item.getQueuePersonCount() + "名 " + "等待" + item.getQueuePersonDays() + "天");
        helper.setImageResource(R.id.ivTop, item.getTopStatus() == 1 ? R.drawable.xt_exam_top : R.drawable.xt_exam_toped);
        // Only favorited rooms (status 1) show tvFavorite and the pin icon; other rooms hide
        // tvFavorite and leave ivTop invisible but still taking space.
        helper.setGone(R.id.tvFavorite, item.getFavoriteStatus() == 1);
        helper.setVisible(R.id.ivTop, item.getFavoriteStatus() == 1);
    }
}
