/*
 * Binds FreeDataBean rows for the free-material list. setAlreadyJoin must be called before rows
 * bind, because convert reads the value to choose which button shows: 1 shows the progress button,
 * and anything else shows the start-group button. Clicks on both buttons are registered as child
 * clicks and handled by the activity's listener.
 */
package com.pelrelor.course.lib.operation;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.FreeDataBean;

/**
 * @Descrip 免费资料列表Adapter
 */
public class FreeDataListAdapter extends BaseQuickAdapter<FreeDataBean, BaseViewHolder> {

    private int alreadyJoin;

    public void setAlreadyJoin(int alreadyJoin) {
        this.alreadyJoin = alreadyJoin;
    }

    public FreeDataListAdapter() {
        super(R.layout.item_free_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeDataBean item) {
        helper.addOnClickListener(R.id.tvStatus, R.id.tvActivityProgress);

        // indexOf scans mData on every bind and uses equals to find the item. Only the row at size
        // minus 1 shows the bottom line; with 3 items, index 2 equals 3 minus 1 and the line is
        // visible.
        if (mData.indexOf(item) == mData.size() - 1) {
            helper.getView(R.id.lineBottom).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.lineBottom).setVisibility(View.GONE);
        }
        LogUtils.e("==item.getActivityImageUrl()==" + item.getActivityImageUrl());
        ImageLoadUtils.getInstance().loadCornerImage(item.getActivityImageUrl(), R.drawable.xt_class_defalult, 0, helper.getView(R.id.ivCourseImg));
        helper.setText(R.id.tvDataName, item.getActivityName());

        // The three label views are hidden on every row.
        helper.setGone(R.id.tvDataLable1, false);
        helper.setGone(R.id.tvDataLable2, false);
        helper.setGone(R.id.tvDataLable3, false);
        // The count shows only when showPeople is non-zero. It uses the larger of the base and
        // actual numbers: base 50 and 12 joined gives "50人已参加".
        helper.setGone(R.id.tvJoinNum, item.getShowPeople() != 0);
        helper.setText(R.id.tvJoinNum, Math.max(item.getPeopleBaseNumber(), item.getJoinPeopleNumber()) + "人已参加");
        // The date range is the start and end times formatted as month.day and joined by a dash.
        helper.setText(R.id.tvGetTime, TimeUtils.timeToString(item.getStartDateTime(), "MM.dd") + "-" + TimeUtils.timeToString(item.getEndDateTime(), "MM.dd"));
        helper.setText(R.id.tvStatus, "立即开团");


        if (alreadyJoin == 1) {
            helper.setGone(R.id.tvStatus, false);
            helper.setGone(R.id.tvActivityProgress, true);
        } else {
            helper.setGone(R.id.tvStatus, true);
            helper.setGone(R.id.tvActivityProgress, false);
        }
    }
}
