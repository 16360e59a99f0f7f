/*
 * Binds each FreeDataBean to a home list row showing its cover, name, participant count, date
 * range and a fixed action label.
 */
package com.taltatra.jiaoyubd.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.util.image.RoundedCornersTransformation;
import com.pelrelor.course.lib.bean.FreeDataBean;

public class FreeDataAdapter extends BaseQuickAdapter<FreeDataBean, BaseViewHolder> {


    public FreeDataAdapter() {
        super(R.layout.item_home_free_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeDataBean item) {
        ImageLoadUtils.getInstance().loadCornerImage(item.getActivityImageUrl(), R.drawable.xt_class_defalult, R.drawable.xt_class_defalult
                , ScreenUtils.dp2px(0), helper.getView(R.id.ivCoursePic), RoundedCornersTransformation.CornerType.ALL);
        helper.setText(R.id.tvDataName, item.getActivityName());
        // The three label views are hidden for every row, whatever the item holds.
        helper.setGone(R.id.tvDataLable1, false);
        helper.setGone(R.id.tvDataLable2, false);
        helper.setGone(R.id.tvDataLable3, false);
        // The join count is visible only when showPeople is nonzero.
        helper.setGone(R.id.tvJoinNum, item.getShowPeople() != 0);
        // Shows the larger of the base and actual counts, so a base of 100 with 37 joined reads
        // 100.
        helper.setText(R.id.tvJoinNum, Math.max(item.getPeopleBaseNumber(), item.getJoinPeopleNumber()) + "人已参加");
        // Both ends are formatted as month.day and joined by a hyphen.
        helper.setText(R.id.tvGetTime, TimeUtils.timeToString(item.getStartDateTime(), "MM.dd") + "-" + TimeUtils.timeToString(item.getEndDateTime(), "MM.dd"));
        helper.setText(R.id.tvStatus, "立即开团");
    }
}
