/*
 * View contract through which the presenter reaches the activity's list adapter.
 */
package com.pelrelor.mine.agreement.courseagreement;

public interface IMyCourseAgreementView {
    MyCourseAgreementAdapter getMyCourseAgreementAdapter();
}
