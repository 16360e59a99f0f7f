/*
 * Binds package beans to rows of the learning course list, using the package kind as the row's
 * view type so that kind 2 gets its own layout. Each bind first styles the row as expired or
 * active by comparing the end time with the current clock. It then fills in the title, the
 * validity period and a progress percentage looked up in a map that the caller supplies. Taps on
 * the pin icon and the study-report view go to the adapter's child-click listener.
 */
package com.taltatra.jiaoyubd.learning;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.course.lib.bean.MyPackageDataBean;
import com.pelrelor.course.lib.bean.MyPackageProcessBean;

import java.util.Map;

public class LearningCourseListAdapter extends BaseQuickAdapter<MyPackageDataBean, BaseViewHolder> {

    /**
     * Progress keyed by package code. It is null until setProcessMap is called, and while null
     * every row shows "--" for learned lessons.
     */
    private Map<String, MyPackageProcessBean> mProcessMap;

    public LearningCourseListAdapter() {
        super(null);

        // The view type is the package kind itself. Kind 2 uses the "_a" layout, and kinds 0 and 1
        // share the plain layout.
        setMultiTypeDelegate(new MultiTypeDelegate<MyPackageDataBean>() {
            @Override
            protected int getItemType(MyPackageDataBean myPackageDataBean) {
                return myPackageDataBean.getPackageKind();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(2, R.layout.item_learning_course_list_a)
                .registerItemType(1, R.layout.item_learning_course_list)
                .registerItemType(0, R.layout.item_learning_course_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPackageDataBean item) {
        if (item == null) {
            return;
        }
        // A package is expired once its end time is below the current time in milliseconds. For
        // example, an end time one day in the past greys the texts and hides the pin icon.
        if (item.getEffectiveEnd() < System.currentTimeMillis()) {//过期了 灰色显示
            helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.common_color_light));
            helper.setTextColor(R.id.tvPeriod, ContextCompat.getColor(mContext, R.color.common_color_CC));
            helper.setTextColor(R.id.tvLearned, ContextCompat.getColor(mContext, R.color.common_color_CC));
            // In this holder, setGone(id, true) shows the view and setGone(id, false) hides it.
            // Kind 2 rows reuse imgOverdue for a grey medal and also grey the tag background.
            helper.setGone(R.id.imgTop, false);
            helper.setGone(R.id.imgOverdue, true);

            if (item.getPackageKind() == 2) {
                helper.setImageResource(R.id.imgOverdue, R.drawable.xt_study_medal_grey);
                helper.setBackgroundRes(R.id.rlAbgTag, R.drawable.xt_study_bg_grey);
            } else {
                helper.setImageResource(R.id.imgOverdue, R.drawable.xt_study_overdue);
            }
        } else {
            helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.common_color_dark));
            helper.setTextColor(R.id.tvPeriod, ContextCompat.getColor(mContext, R.color.common_color_light));
            helper.setTextColor(R.id.tvLearned, ContextCompat.getColor(mContext, R.color.common_color_light));

            // An active kind 2 row keeps imgOverdue visible but swaps in the coloured medal. Other
            // kinds hide it, since they show nothing there while active.
            if (item.getPackageKind() == 2) {
                helper.setGone(R.id.imgOverdue, true);
                helper.setImageResource(R.id.imgOverdue, R.drawable.xt_study_medal);
                helper.setBackgroundRes(R.id.rlAbgTag, R.drawable.xt_study_bg);
            } else {
                helper.setGone(R.id.imgOverdue, false);
            }

            // Only active rows show the pin icon. A sequence above 0 selects the "pinned" image,
            // and 0 or below selects the plain one.
            helper.setGone(R.id.imgTop, true);
            if (item.getSequence() > 0) {
                helper.setImageResource(R.id.imgTop, R.drawable.xt_study_toped);
            } else {
                helper.setImageResource(R.id.imgTop, R.drawable.xt_study_top);
            }

        }
        helper.setText(R.id.tvTitle, item.getPackageName());
        String period = "有效期：" + TimeUtils.timeToString(item.getEffectiveStart(), "yyyy.MM.dd") + "-" + TimeUtils.timeToString(item.getEffectiveEnd(), "yyyy.MM.dd");
        helper.setText(R.id.tvPeriod, period);
        // Looks up progress by package code. A missing map or a missing entry shows "--" instead
        // of a percentage.
        if (mProcessMap != null && mProcessMap.get(item.getPackageCode()) != null) {
            MyPackageProcessBean processBean = mProcessMap.get(item.getPackageCode());
            if (processBean == null) {
                helper.setText(R.id.tvLearned, "已学课时：" + "--");
            } else {
                helper.setText(R.id.tvLearned, "已学课时：" + processBean.getFinishPercent() + "%");
            }
        } else {
            helper.setText(R.id.tvLearned, "已学课时：" + "--");
        }
        helper.addOnClickListener(R.id.imgTop, R.id.tvStudyReport);
    }

    /**
     * Replaces the whole progress map, then rebinds every row so the new percentages appear.
     */
    public void setProcessMap(Map<String, MyPackageProcessBean> processMap) {
        mProcessMap = processMap;
        notifyDataSetChanged();
    }
}
