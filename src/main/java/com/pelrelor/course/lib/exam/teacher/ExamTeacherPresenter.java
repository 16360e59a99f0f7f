/*
 * Presenter for the teacher screen that only passes its view to BasePresenter and adds no
 * requests.
 */
package com.pelrelor.course.lib.exam.teacher;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.CourseBiz;

public class ExamTeacherPresenter extends BasePresenter<CourseBiz, IExamTeacherView> {
    public ExamTeacherPresenter(IExamTeacherView iTView) {
        super(iTView);
    }
}
