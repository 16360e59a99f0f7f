/*
 * Contract the presenter uses to switch the course-opening screen between its step fragments and
 * to read the order code.
 */
package com.pelrelor.course.lib.study.open;

public interface IOpenCoursesView {
    void showCertificationFragment();
    void showSignContractFragment();
    void showOpenSuccessFragment();

    void showConfirmCourseFragment();
    void showRegionFragment();
    void showConfirmOpenCourseFragment();

    void hideAllFragment();

    String getOrderCode();
}
