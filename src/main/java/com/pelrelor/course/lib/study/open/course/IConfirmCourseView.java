/*
 * Lists what the presenter needs from the confirm-course screen: direct access to the image and
 * text views, a renderer for material labels, and the pager adapter with its outline and teacher
 * pages.
 */
package com.pelrelor.course.lib.study.open.course;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.course.lib.detail.outline.OutLineSystemFragment;
import com.pelrelor.course.lib.detail.teacher.TeacherListFragment;

import java.util.List;

public interface IConfirmCourseView {
    ImageView getIvProduct();

    TextView getTvProductName();

    TextView getTvData();

    void showMaterialLabels(List<String> electronicLabels, List<String> paperLabels);

    FragmentPagerItemAdapter getFragmentPagerItemAdapter();

    TeacherListFragment getTeacherListFragment();

    OutLineSystemFragment getOutLineFragment();

}
