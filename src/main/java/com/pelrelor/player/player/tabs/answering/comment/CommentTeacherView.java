/*
 * Main-thread callbacks through which the presenter shows the teacher, review pages, load-more
 * state and the outcome of each rating step.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.List;

public interface CommentTeacherView extends IBaseFragment {
    void onGetCourseTeacherSuccess(TeacherModelBean teacher);

    void setCommentList(List<TeacherCommentBean> list);

    void addCommentList(List<TeacherCommentBean> list);

    void setLoadMoreEnable(boolean enable);

    void onCommentTeacherSuccess();

    void showEvaluationView(boolean show, String resourceCode);

    /**
     * Receives the id from the first rating step, or 0 when the server sent none.
     */
    void setEvaluationId(int id);

    void evaluationSuc();
}
