/*
 * Turns the question JSON held by the view into a list for the question card and sends the user's
 * answers to the server, either as a final submission or as a saved draft. getQuestionList must
 * run first: it fills the shared questionBeans field, and both network methods build their answer
 * list from that field. Each network method picks its parameters and endpoint from the view's
 * question-bank mode, runs the call on the io scheduler and handles the result on the main thread.
 * On success it posts EventBus events so other screens can react, and it also closes the
 * "/qb/do_question" route.
 */
package com.pelrelor.questionbank.lib.question_card;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.bus.ContinueQuestionEvent;
import com.pelrelor.questionbank.lib.bus.EndQuestionEvent;
import com.pelrelor.questionbank.lib.bus.FinishActivityEvent;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.RecycleItemConst;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class QB_QuestionCardPresenter extends BasePresenter<QuestionBiz, QB_QuestionCardView> {
    /**
     * Holds the parsed questions plus the inserted header beans. It is null until getQuestionList
     * runs, and getAllNeedSubmitAnswer iterates it directly.
     */
    List<QB_QuestionBean> questionBeans;

    public QB_QuestionCardPresenter(QB_QuestionCardView iView) {
        super(iView);
    }

    //获取所有题目VP
    public List<QB_QuestionBean> getQuestionList() {
        // The returned list is this same field, not a copy, so any answers later set on these
        // beans are what the submit and save methods read.
        questionBeans = JsonUtil.parseJsonByTypeToken(view.getQuestionsJson(), new TypeToken<List<QB_QuestionBean>>() {
        });
        if (questionBeans == null) {
            return new ArrayList<>();
        }
        // size() is read again on every pass, so the loop also visits items that an insertion
        // below has shifted right.
        for (int i = 0; i < questionBeans.size(); i++) {
            // A header is added before the first item, when the type changes between two top-level
            // items (both parentType 0), or when parentType changes. For example, a type-3
            // question after a type-2 question, both with parentType 0, gets a header. Two
            // neighbours with parentType 4 and different types get none, because for grouped items
            // only a parent-type change counts.
            if (i == 0
                    || (questionBeans.get(i).getType() != questionBeans.get(i - 1).getType()
                    && questionBeans.get(i).getParentType() == 0
                    && questionBeans.get(i - 1).getParentType() == 0)
                    || (questionBeans.get(i).getParentType() != questionBeans.get(i - 1).getParentType())) {
                QB_QuestionBean questionTitleBean = new QB_QuestionBean();
                questionTitleBean.setItemType(RecycleItemConst.QUESTION_CARD_TYPE);
                // Grouped questions (parentType > 0) get a header labelled with the parent's type
                // and description instead of their own.
                if (questionBeans.get(i).getParentType() > 0) {
                    questionTitleBean.setType(questionBeans.get(i).getParentType());
                    questionTitleBean.setTypeDesc(questionBeans.get(i).getParentTypeDesc());
                    questionTitleBean.setParentType(questionBeans.get(i).getParentType());
                    questionTitleBean.setParentTypeDesc(questionBeans.get(i).getParentTypeDesc());
                } else {
                    questionTitleBean.setType(questionBeans.get(i).getType());
                    questionTitleBean.setTypeDesc(questionBeans.get(i).getTypeDesc());
                }
                // Inserting at i pushes the current question to i+1, so on the next pass it is
                // compared with this new header rather than with its old neighbour.
                questionBeans.add(i, questionTitleBean);

            }
            LogUtils.e(questionBeans.get(i).getParentType() + "=1==getQuestionList==1=" + questionBeans.get(i).getType());
        }

        return questionBeans;
    }

    public void submitPaper() {
        view.showLoadingDialog();
        // The mode decides both the extra parameters below and which endpoint is called
        // afterwards. The two if-chains must stay in step.
        int questionBankConst = view.getQuestionBankConst();
        TreeMap<String, Object> postMap = getParamsTreeMap();
        //  每日一练(5)，章节练习(11)
        if (questionBankConst == QuestionBankConst.章节练习) {
            postMap.put("chapterCode", view.getChapterCode());
            postMap.put("batchId", view.getBatchId());
        } else if (questionBankConst == QuestionBankConst.每日一练) {
            postMap.put("dailyId", view.getDailyId());
        } else {
            postMap.put("examinationCode", view.getExaminationCode());
            postMap.put("evaluationType", view.getQuestionBankConst());
            postMap.put("practiceMode", view.getQuestionExamModeConst());
            // The time spent is the stored seconds plus the whole seconds since creation, with the
            // integer division dropping any remainder. For example, useTime 120 and 45 500 ms
            // elapsed give 120 + 45 = 165.
            postMap.put("useTime", view.getUseTime() + (System.currentTimeMillis() - view.getCreatTime()) / 1000);
            // In this branch batchId is sent only when it is positive, while the chapter branch
            // sends it unconditionally.
            if (view.getBatchId() > 0) {
                postMap.put("batchId", view.getBatchId());
            }
        }
        postMap.put("questions", getAllNeedSubmitAnswer());
        // The token fields are added only when a user is present. Otherwise the request goes out
        // without them.
        if (userBean != null) {
            postMap.put("userToken", userBean.getUserToken());
            postMap.put("userIdentification", userBean.getUserIdentification());
        }
        //QuestionBankConst  每日一练(5)，章节练习(11)
        Observable<BaseAck<QB_ReportDataBean>> ob1;
        if (questionBankConst == QuestionBankConst.章节练习) {
            ob1 = biz.submitPractice(postMap);
        } else {
            if (questionBankConst == QuestionBankConst.每日一练) {
                ob1 = biz.getDailyReport(postMap);
            } else {
                ob1 = biz.submitPaper(postMap);
            }
        }
        ob1.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ReportDataBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed call only clears the loading dialog and leaves the user on the
                        // card screen.
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ReportDataBean> ack) {
                        view.dismissLoadingDialog();
                        if (ack != null) {
                            // Code 1 counts as success: it ends the session, closes the
                            // do-question route and opens the report. Any other code shows the
                            // empty page, and a null ack does nothing beyond dismissing the
                            // dialog.
                            if (ack.getCode() == 1) {
                                EventBus.getDefault().post(new EndQuestionEvent(questionBankConst));
                                EventBus.getDefault().post(FinishActivityEvent.getInstance("/qb/do_question"));
                                view.goToReportActivity(ack.getData());
                            } else {
                                view.showNoDataPage();
                            }
                        }
                    }
                });
    }

    public void saveAnswer() {
        view.showLoadingDialog();
        int questionBankConst = view.getQuestionBankConst();
        // Only QuestionBankConst.章节练习 uses the practice endpoint. Every other mode, including
        // 每日一练, takes the paper branch below.
        boolean isRealQuestion = questionBankConst == QuestionBankConst.章节练习;
        boolean isPractice = isRealQuestion;
        TreeMap<String, Object> postMap = getParamsTreeMap();

        if (isPractice) {
            postMap.put("chapterCode", view.getChapterCode());
        } else {
            postMap.put("examinationCode", view.getExaminationCode());
            postMap.put("evaluationType", view.getQuestionBankConst());
            postMap.put("practiceMode", view.getQuestionExamModeConst());
            postMap.put("useTime", view.getUseTime() + (System.currentTimeMillis() - view.getCreatTime()) / 1000);
        }
        // Unlike submitPaper, saving always sends batchId, whatever its value.
        postMap.put("batchId", view.getBatchId());
        postMap.put("questions", getAllNeedSubmitAnswer());
        if (userBean != null) {
            postMap.put("userToken", userBean.getUserToken());
            postMap.put("userIdentification", userBean.getUserIdentification());
        }
        Observable<? extends BaseAck> ob1;
        if (isPractice) {
            ob1 = biz.savePracticeAnswer(postMap);
        } else {
            ob1 = biz.savePaperAnswer(postMap);
        }
        ob1.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck ack) {
                        view.dismissLoadingDialog();
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                // ContinueQuestionEvent, instead of the end event, tells listeners
                                // the session is saved rather than finished.
                                EventBus.getDefault().post(new ContinueQuestionEvent(questionBankConst));
                                EventBus.getDefault().post(FinishActivityEvent.getInstance("/qb/do_question"));
                                ((Activity) view).finish();
                            } else {
                                Toasty.warning(((Activity) view), ack.getMessage()).show();
                            }
                        }
                    }
                });
    }

    /**
     * 获取所有需要提交的答案，用于提交试卷和保存答案
     */
    private List<TreeMap<String, Object>> getAllNeedSubmitAnswer() {
        List<TreeMap<String, Object>> answers = new ArrayList<>();
        for (QB_QuestionBean item : questionBeans) {
            // Only answered items are sent normally. Each entry is a TreeMap, so its keys are
            // ordered with questionCode before userAnswer.
            if (item.getUserAnswer() != null && item.getUserAnswer().size() > 0) {
                TreeMap<String, Object> answer = new TreeMap<>();
                answer.put("questionCode", item.getCode());
                answer.put("userAnswer", item.getUserAnswer());
                answers.add(answer);
            } else if(view.getQuestionBankConst() == QuestionBankConst.每日一练 && item.getItemType() == RecycleItemConst.QUESTION_CARD_INDEX){
                TreeMap<String, Object> answer = new TreeMap<>();
                answer.put("questionCode", item.getCode());
                answer.put("userAnswer", null);
                answers.add(answer);
            }
        }
        return answers;
    }
}
