/*
 * Callbacks the exam detail presenter calls: it shows a loaded room or null, exposes the feedback
 * and favorite dialogs, and supplies the current room for reloads.
 */
package com.pelrelor.course.lib.exam.detail;

import com.pelrelor.common.ui.lib.widget.dialog.CommonCollectDialog;
import com.pelrelor.common.ui.lib.widget.dialog.CommonErrorFeedBackDialog;
import com.pelrelor.course.lib.bean.ExamRoomBean;

public interface IExamSignUpDetailView {
    void showDetail(ExamRoomBean data);

    CommonErrorFeedBackDialog getCommonErrorFeedBackDialog();

    CommonCollectDialog getCommonCollectDialog();

    void updateFavoriteStatusSuc();

    long getMillisUntilFinished();

    ExamRoomBean getExamRoomBean();
}
