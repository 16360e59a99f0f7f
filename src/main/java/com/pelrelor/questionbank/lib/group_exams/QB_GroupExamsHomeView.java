/*
 * Callbacks that QB_GroupExamsHomePresenter calls on the main thread to show rule config,
 * difficulty choices and a created paper, and to start sharing. getRobotDialog lets the presenter
 * dismiss the activity's dialog when a request fails.
 */
package com.pelrelor.questionbank.lib.group_exams;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.widget.dialog.RobotDialog;

import java.util.List;

public interface QB_GroupExamsHomeView extends IBaseActivity {
    void onCreatePaper(QB_GroupExamsCreateBean data);
    RobotDialog getRobotDialog();
    void showRuleConfigData(QB_GroupExamsRuleConfigBean data);

    void showPopularityChoices(List<QB_GroupExamsQuestionPopularityBean> data);

    void startShare(String subjectCode);
}
