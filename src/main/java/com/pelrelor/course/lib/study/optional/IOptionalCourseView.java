/*
 * Lets the presenter reach the optional-course screen's statistics labels, first tab title and
 * drawer adapter, so it can fill them.
 */
package com.pelrelor.course.lib.study.optional;

import android.widget.TextView;

import com.pelrelor.course.lib.drawer.DrawerProjectAdapter;

public interface IOptionalCourseView {

    TextView getTvHasChoosedNum();

    TextView getTvCanChooseNum();

    TextView getTvValidityTime();

    TextView getTvSubject();

    TextView getSelectedView();

    DrawerProjectAdapter getDrawerProjectAdapter();
}
