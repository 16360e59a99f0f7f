/*
 * Loads a daily practice set from the server and flattens its modules into one ordered question
 * list for the answering screen. getDailyQuestionList builds the request from the view's daily id,
 * optional batch id and the user's token, then passes the returned module list to formatQuestions
 * on the main thread. formatQuestions walks the modules in order and expands parent questions into
 * their children. It gives each entry a display number and a flat position, and copies parent data
 * onto the children. It then hands the list to the adapter and points the header and pager at the
 * first unanswered question. Display numbers carry on across modules because each branch reads the
 * leading number of the last entry already collected.
 */
package com.pelrelor.questionbank.lib.daily_practice.questions;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.questions.QB_IDoQuestionView;
import com.pelrelor.questionbank.lib.questions.QB_ModuleBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionsDataBean;
import com.pelrelor.questionbank.lib.annotation.QuestionConst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class QB_DoDailyPracticePresenter extends BasePresenter<QuestionBiz, QB_IDoQuestionView> {
    public QB_DoDailyPracticePresenter(QB_IDoQuestionView view) {
        super(view);
    }


    /**
     * Sends one request for the practice set. The loading dialog is closed on both failure and
     * success, and a failure changes nothing else on screen.
     */
    public void getDailyQuestionList() {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("dailyId", view.getDailyId());
        // The token and identification are sent only when a user is signed in. Without them the
        // request carries just the daily id and the optional batch id.
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }

        // A batch id of zero or below counts as absent and is left out of the request.
        if (view.getBatchId() > 0) {
            params.put("batchId", view.getBatchId());
        }

        view.showLoadingDialog();
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // the callbacks can update views directly.
        biz.getDailyQuestionList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_QuestionsDataBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_QuestionsDataBean> ack) {
                        view.dismissLoadingDialog();
                        // A null acknowledgement only closes the dialog. A code other than 1, or
                        // missing data, shows the empty page.
                        if (ack != null) {

                            if (ack.getCode() == 1 && ack.getData() != null) {
                                List<QB_ModuleBean> moduleBeans = ack.getData().getModuleList();
                                formatQuestions(moduleBeans);
                            } else {
                                view.showNoDataPage();
                            }
                        }
                    }
                });
    }

    /**
     * Returns the flattened list. When the module list is null or empty it shows the empty page
     * and returns null.
     */
    private ArrayList<QB_QuestionBean> formatQuestions(List<QB_ModuleBean> moduleBeans) {
        if (moduleBeans == null || moduleBeans.size() == 0) {
            view.showNoDataPage();
            return null;
        }

        ArrayList<QB_QuestionBean> questionBeans = new ArrayList<>();

        for (QB_ModuleBean moduleBean : moduleBeans) {
            // Counts questions inside a plain module only, and restarts at zero for each module.
            int questionIndex = 0;

            // Here only parents with a non-empty child list count. A childless parent is skipped
            // and does not advance parentIndex, and only the children, never the parent, join the
            // flat list.
            if (moduleBean.getModuleType() == QuestionConst.子母题) {

                int parentIndex = 0;
                for (QB_QuestionBean parentQuestion : moduleBean.getQuestionList()) {
                    if (parentQuestion.getChildQuestions() != null && parentQuestion.getChildQuestions().size() != 0) {
                        parentIndex += 1;
                        int childIndex = 0;
                        for (QB_QuestionBean childQuestion : parentQuestion.getChildQuestions()) {
                            childIndex += 1;
                            if (StringUtils.isNullOrEmpty(childQuestion.getQuestionNum())) {
                                // A child without its own number gets N-k, where N is one more
                                // than the leading number of the last collected entry and k is the
                                // child's place. Children are appended only after the inner loop,
                                // so N is the same for every child of one parent. For example, a
                                // first parent's two children become 1-1 and 1-2, and the next
                                // parent reads 1 from 1-2 and gives 2-1 and 2-2. The last entry's
                                // display text must start with an integer.
                                if (questionBeans.size() > 0) {
                                    //如果是没有题号,需要根据实际情况重写题号
                                    int index = Integer.valueOf(questionBeans.get(questionBeans.size() - 1).getIndexShow().split("-")[0]) + 1;
                                    childQuestion.setIndexShow(index + "-" + childIndex);
                                } else {
                                    // Reached only while nothing has been collected yet, so the
                                    // number is parentIndex-k, for example 1-1.
                                    childQuestion.setIndexShow((questionBeans.size() + parentIndex) + "-" + childIndex);
                                }
                            } else {
                                childQuestion.setIndexShow(childQuestion.getQuestionNum());
                            }
                            // Copies the parent's title, score, code, collection flag and type
                            // onto each child, because only the children reach the adapter.
                            childQuestion.setParentTitle(parentQuestion.getTitle());
                            childQuestion.setParentScore(parentQuestion.getScore());
                            childQuestion.setParentCode(parentQuestion.getCode());
                            childQuestion.setUserCollection(parentQuestion.getUserCollection());
                            childQuestion.setParentType(parentQuestion.getType());
                            childQuestion.setParentTypeDesc(parentQuestion.getTypeDesc());
                            // The flat position is the number of entries collected before this
                            // parent plus the child's place within it. With 4 entries collected,
                            // the second child gets 5.
                            childQuestion.setIndex(questionBeans.size() + parentQuestion.getChildQuestions().indexOf(childQuestion));
                        }
                        questionBeans.addAll(parentQuestion.getChildQuestions());
                    }
                }
            } else if (moduleBean.getModuleType() == QuestionConst.配伍题) {
                // Unlike the branch above, parentIndex advances for every parent, including
                // parents with a null child list that are then skipped.
                int parentIndex = 0;
                for (QB_QuestionBean parentQuestion : moduleBean.getQuestionList()) {
                    parentIndex += 1;
                    if (parentQuestion.getChildQuestions() == null) {
                        continue;
                    }
                    int childIndex = 0;
                    for (QB_QuestionBean childQuestion : parentQuestion.getChildQuestions()) {
                        childIndex += 1;
                        if (StringUtils.isNullOrEmpty(childQuestion.getQuestionNum())) {
                            if (questionBeans.size() > 0) {
                                //如果是没有题号,需要根据实际情况重写题号
                                int index = Integer.valueOf(questionBeans.get(questionBeans.size() - 1).getIndexShow().split("-")[0]) + 1;
                                childQuestion.setIndexShow(index + "-" + childIndex);
                            } else {
                                childQuestion.setIndexShow((questionBeans.size() + parentIndex) + "-" + childIndex);
                            }

                            // Joins fixed text with the first child's display number, the leading
                            // part of that number and the child count. The first child is always
                            // handled first, so its indexShow is already set here.
                            childQuestion.setParentTitle("回答" + parentQuestion.getChildQuestions().get(0).getIndexShow() + "-" +
                                    parentQuestion.getChildQuestions().get(0).getIndexShow().split("-")[0] + "-" + parentQuestion.getChildQuestions().size() + "题");

                        } else {
                            childQuestion.setIndexShow(childQuestion.getQuestionNum());
                            // When the children carry their own numbers, the title spans the first
                            // child's number to the last child's number.
                            childQuestion.setParentTitle("回答" + parentQuestion.getChildQuestions().get(0).getQuestionNum() + "-" +
                                    parentQuestion.getChildQuestions().get(parentQuestion.getChildQuestions().size() - 1).getQuestionNum() + "题");
                        }
                        childQuestion.setParentScore(parentQuestion.getScore());
                        childQuestion.setParentCode(parentQuestion.getCode());
                        childQuestion.setUserCollection(parentQuestion.getUserCollection());
                        childQuestion.setParentType(parentQuestion.getType());
                        childQuestion.setParentTypeDesc(parentQuestion.getTypeDesc());
                        childQuestion.setIndex(questionBeans.size() + parentQuestion.getChildQuestions().indexOf(childQuestion));
                        // Each child also receives the parent's shared option content.
                        childQuestion.setOptionalContent(parentQuestion.getOptionalContent());
                    }
                    questionBeans.addAll(parentQuestion.getChildQuestions());
                }
            } else {

                for (QB_QuestionBean questionBean : moduleBean.getQuestionList()) {
                    questionIndex += 1;
                    // index is the leading number of the last collected entry, or 0 at the start.
                    // This module's questions are added only after the loop, so index stays fixed
                    // while questionIndex counts on from it.
                    int index = questionBeans.size() == 0 ? 0 : Integer.valueOf(questionBeans.get(questionBeans.size() - 1).getIndexShow().split("-")[0]);
                    //如果是没有题号,需要根据实际情况重写题号
                    if (StringUtils.isNullOrEmpty(questionBean.getQuestionNum())) {
                        // The integers are added before the result becomes text. After an entry
                        // shown as 2-2, three unnumbered questions become 3, 4 and 5.
                        questionBean.setIndexShow(index + questionIndex + "");
                    } else {
                        questionBean.setIndexShow(questionBean.getQuestionNum());
                    }
                    // The flat position is the number collected so far plus the question's place
                    // within its module.
                    questionBean.setIndex(questionBeans.size() + moduleBean.getQuestionList().indexOf(questionBean));
                }
                questionBeans.addAll(moduleBean.getQuestionList());
            }
        }

        if (questionBeans.size() != 0) {
            view.getDoQuestionAdapter().setQuestionBeans(questionBeans);
            // The total is the leading number of the last entry, for example 5 for 5 or 3 for 3-2,
            // so the children of one parent count as one question.
            view.getTotalCount().setText(questionBeans.get(questionBeans.size() - 1).getIndexShow().split("-")[0]);

            //获取第一个未做的
            for (QB_QuestionBean item : questionBeans) {
                // Stops at the first entry with no answer. If that entry is at position 0, or
                // every entry is answered, the view's current index keeps its old value.
                if (item.getUserAnswer() == null || item.getUserAnswer().size() == 0) {
                    if (questionBeans.indexOf(item) > 0)
                        view.setCurrentIndex(questionBeans.indexOf(item));
                    break;
                }
            }

            // The pager moves only for a positive index. The header below uses whatever index the
            // view holds, so that index must lie inside the list.
            if (view.getCurrentIndex() > 0)
                view.getVp().setCurrentItem(view.getCurrentIndex());
            view.getTvCurrentIndex().setText(String.valueOf(questionBeans.get(view.getCurrentIndex()).getIndexShow()));
            view.getCbCollect().setChecked(1 == questionBeans.get(view.getCurrentIndex()).getUserCollection());
            // An entry with a parent title shows its parent's type description; any other entry
            // shows its own.
            if (TextUtils.isEmpty(questionBeans.get(view.getCurrentIndex()).getParentTitle())) {
                view.getQbTypeDesc().setText(questionBeans.get(view.getCurrentIndex()).getTypeDesc());
            } else {
                view.getQbTypeDesc().setText(questionBeans.get(view.getCurrentIndex()).getParentTypeDesc());
            }
        } else {
            view.showNoDataPage();
        }
        return questionBeans;
    }

}
