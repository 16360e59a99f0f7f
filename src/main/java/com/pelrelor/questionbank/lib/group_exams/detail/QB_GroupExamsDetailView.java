/*
 * Lets the presenter hand each fetched list of knowledge points back to the screen.
 */
package com.pelrelor.questionbank.lib.group_exams.detail;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

import java.util.List;

public interface QB_GroupExamsDetailView extends IBaseActivity {

    void showKnowledges(List<QB_KnowledgeBean> qbKnowledgeBeans);
}
