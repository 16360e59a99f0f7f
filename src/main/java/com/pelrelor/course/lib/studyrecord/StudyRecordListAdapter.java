/*
 * Binds each listening record to a swipeable row showing its cover, view time, course name,
 * teacher (with a fixed fallback), last directory and learned duration. Each bind also restyles
 * the row backgrounds and installs a touch listener. That listener seeds the row view's private
 * mLastY field by reflection. On API 23 and later, it also swaps the content background once the
 * row is scrolled past 12 pixels.
 */
package com.pelrelor.course.lib.studyrecord;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.StudyRecordBean;

import java.lang.reflect.Field;

public class StudyRecordListAdapter extends BaseQuickAdapter<StudyRecordBean, BaseViewHolder> {

    public StudyRecordListAdapter(Context mContext) {
        super(R.layout.item_study_record);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, StudyRecordBean bean) {

        ImageLoadUtils.getInstance().loadCornerImage(bean.getImageUrl(), R.drawable.xt_class_defalult, 0, helper.getView(R.id.ivCourseImg));
        // viewTime is rendered with the full date and seconds pattern shown.
        helper.setText(R.id.tvStudyTime, TimeUtils.timeToString(bean.getViewTime(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tvCourseName, bean.getCourseName());
        // The fixed fallback name is used when the teacher model is null, or its name is null or
        // empty.
        helper.setText(R.id.tvTeacherName, bean.getTeacherModel() != null && !StringUtils.isNullOrEmpty(bean.getTeacherModel().getTeacherName()) ? bean.getTeacherModel().getTeacherName() : "学天名师");
        helper.setText(R.id.tvLastResourceName, "上次观看至" + bean.getDirectoryName());
        helper.setText(R.id.tvLastStudtTime, "时长" + TimeUtils.secondFormatToMS(bean.getLearnSecond(), ":"));

        ((ViewGroup) helper.itemView).getChildAt(2).setBackgroundResource(R.color.transparent);
        ((ViewGroup) ((ViewGroup) helper.itemView).getChildAt(2)).getChildAt(0).setBackgroundResource(R.color.transparent);
        // The inner child views were made transparent just above, so this rounded outline set on
        // the row itself is what shows.
        helper.itemView.setBackgroundResource(R.drawable.background_tran_stroke_white_radius_8);
        // Each bind installs a new listener, which replaces the one left on a recycled row view.
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            int mLastY = 0;
            Field mLastYField = null;


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Seed the swipe layout's last touch Y via reflection when it has not been set yet
                Class itemViewClass = helper.itemView.getClass();

                try {
                    // getDeclaredField searches only the row view's own class, not its
                    // superclasses. The mLastX lookup only tests that the field exists.
                    itemViewClass.getDeclaredField("mLastX");
                    mLastYField = itemViewClass.getDeclaredField("mLastY");
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    mLastYField = null;
                }
                mLastYField.setAccessible(true);
                try {
                    mLastY = mLastYField.getInt(helper.itemView);
                    // Zero is treated as unset, so the current touch's Y is written in. For
                    // example, a touch at y 40 sets mLastY to 40 when it was 0. A nonzero value is
                    // left alone.
                    if (mLastY == 0){
                        mLastY =(int)event.getY();
                        mLastYField.setInt(helper.itemView, mLastY);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Returning false leaves the event for the row's own handling.
                return false;
            }
        });

        // setOnScrollChangeListener exists only from API 23, so older devices keep the unscrolled
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            helper.itemView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // A scrollX above 12 means the delete menu is being revealed. For example, scrollX
                // 30 picks the scrolled background, while 0 or 12 restore the normal one.
                if (scrollX > 12) {
                    helper.getView(R.id.llContent).setBackgroundResource(R.drawable.background_white_stroke_tran_radius_scrolled_8);

                } else {
                    helper.getView(R.id.llContent).setBackgroundResource(R.drawable.background_white_stroke_tran_radius_8);
                }
            });
        }



    }
}
