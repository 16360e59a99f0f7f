/*
 * Interface a main screen implements so other code can reach its root layout, bottom navigation
 * and operation bar, and show the recent course record.
 */
package com.taltatra.jiaoyubd;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrelor.course.lib.bean.RecentCourseLearnBean;

public interface IMainView {

    RelativeLayout getReMain();
    BottomNavigationView getBottomNav();
    LinearLayout getLlOperation();

    void showLatelyLearn(RecentCourseLearnBean recentCourseLearnBean);
}
