/*
 * Presenter for the question-answering screen: it loads the question list that fits the view's
 * question bank constant and exam mode, flattens module and parent/child structures into one
 * indexed list for the adapter, and sends collections, answers and finished papers through
 * QuestionBiz. Each request runs on the io scheduler and delivers its callback on the Android main
 * thread. useTime is shared: it is seeded from the server when a timed paper loads, grows once per
 * timer tick, and is sent with paper saves and submissions. queryQuestions must run first, because
 * saveAnswer, submitPaper, submitAnswer and collectionHandle read the adapter data that the load
 * fills. Requests add userToken and userIdentification only when userBean is non-null.
 */
package com.pelrelor.questionbank.lib.questions;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.bus.ContinueQuestionEvent;
import com.pelrelor.questionbank.lib.bus.EndQuestionEvent;
import com.pelrelor.questionbank.lib.bus.FinishActivityEvent;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;
import com.pelrelor.questionbank.lib.annotation.QuestionExamModeConst;
import com.pelrelor.questionbank.lib.annotation.QuestionConst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound to a QuestionBiz for network calls and to the QB_IDoQuestionView it drives. Callbacks cast
 * the view to Activity for toasts, resources and finish(), so the view must be an Activity.
 */
public class QB_DoQuestionPresenter extends BasePresenter<QuestionBiz, QB_IDoQuestionView> {
    /**
     * Holds the timer created by startCountdownTimer so sopCountdownTimer can cancel it. It stays
     * null until a timed paper or a preloaded composed paper starts counting.
     */
    CountDownTimer countDownTimer;
    /**
     * Seconds spent on the paper. queryTestQuestions seeds it with the server's usedTime, and each
     * timer tick adds one; for example, a usedTime of 120 followed by 30 ticks gives 150. It is
     * then sent as "useTime".
     */
    private int useTime = 0;
    /**
     * Items toggled while in 做题报告 mode. Every successful toggle appends, so the same question can
     * appear more than once.
     */
    ArrayList<QB_QuestionBean> collectQuestionBeans = new ArrayList<>();

    public QB_DoQuestionPresenter(QB_IDoQuestionView view) {
        super(view);
    }

    /**
     * The loading dialog is shown first. Each branch dismisses it either directly or in its
     * network callback; for a mode value that no branch matches, nothing is requested.
     */
    public void queryQuestions() {
        view.showLoadingDialog();
        int questionBankConst = view.getQuestionBankConst();
        int practiceType = view.getQuestionExamModeConst();
        if (questionBankConst == QuestionBankConst.章节练习) {
            queryChapterQuestions();
        } else if (questionBankConst == QuestionBankConst.历年真题 ||
                questionBankConst == QuestionBankConst.模拟试题) {
            // Practice mode loads without a timer and test mode loads with one. Any other exam
            // mode value leaves this branch without a request.
            if (practiceType == QuestionExamModeConst.练习模式) {
                queryPracticeQuestions();
            } else {
                if (practiceType == QuestionExamModeConst.测试模式) {
                    queryTestQuestions(questionBankConst);
                }
            }
        } else if (questionBankConst == QuestionBankConst.基础组卷
                || questionBankConst == QuestionBankConst.自主组卷) {
            // Questions handed in by the view are used as they are, with no network call.
            // getDuration is treated as seconds, because startCountdownTimer multiplies by 1000. A
            // null or empty list falls back to fetching the paper from the server.
            if (view.getQuestions() == null || view.getQuestions().size() <= 0) {
                queryTestQuestions(questionBankConst);
            } else {
                formatQuestions(view.getQuestions());
                startCountdownTimer(view.getDuration());
                view.dismissLoadingDialog();
            }
        } else if (questionBankConst == QuestionBankConst.做题报告) {
            // Report mode only displays the questions it was given and never calls the network or
            // starts a timer.
            if (view.getQuestions() == null || view.getQuestions().size() <= 0) {
                view.showNoDataPage();
            } else {
                formatQuestions(view.getQuestions());
            }
            view.dismissLoadingDialog();
        } else if (questionBankConst == QuestionBankConst.每日一练) {
            // Operation 做题 fetches the daily questions to answer; any other operation loads the
            // report for the current batch instead.
            if (view.getQuestionOperationConst() == QuestionOperationConst.做题) {
                getDailyQuestionList();
            } else {
                queryDailyPracticeReport();
            }
        } else if (questionBankConst == QuestionBankConst.错题记录) {
            // The single question comes from the view. The two composite types are wrapped in a
            // one-module list so that formatQuestions turns their children into separate pages.
            // Plain types go to the adapter unchanged, and both counters are fixed at "1".
            ArrayList<QB_QuestionBean> questions = new ArrayList<>();
            questions.add(view.getQuestionBean());
            if (view.getQuestionBean().getType() == QuestionConst.子母题) {
                QB_ModuleBean moduleBean = new QB_ModuleBean();
                moduleBean.setModuleType(QuestionConst.子母题);
                moduleBean.setModuleTypeDesc("子母题");
                moduleBean.setQuestionList(questions);
                List<QB_ModuleBean> moduleBeans = new ArrayList<>();
                moduleBeans.add(moduleBean);
                questions = formatQuestions(moduleBeans);
            } else if (view.getQuestionBean().getType() == QuestionConst.配伍题) {
                QB_ModuleBean moduleBean = new QB_ModuleBean();
                moduleBean.setModuleType(QuestionConst.配伍题);
                moduleBean.setModuleTypeDesc("配伍题");
                moduleBean.setQuestionList(questions);
                List<QB_ModuleBean> moduleBeans = new ArrayList<>();
                moduleBeans.add(moduleBean);
                questions = formatQuestions(moduleBeans);
            }
            view.getDoQuestionAdapter().setQuestionBeans(questions);
            view.getTotalCount().setText("1");
            view.getTvCurrentIndex().setText("1");
            view.dismissLoadingDialog();
        } else if (questionBankConst == QuestionBankConst.高频错题
                || questionBankConst == QuestionBankConst.错题本
                || questionBankConst == QuestionBankConst.收藏夹) {
            // These list modes refetch one question by its code so the server can return fresh
            // details for it.
            queryQuestionByCode(view.getQuestionBean().getCode());
        }
    }

    /**
     * moduleType is 1 for 错题本, 2 for 高频错题 and 3 for 收藏夹; any other mode sends no moduleType.
     * submitAnswer uses the same mapping, except that it falls back to 3.
     */
    private void queryQuestionByCode(String code) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (view.getQuestionBankConst() == QuestionBankConst.错题本) {
            params.put("moduleType", 1);
        } else if (view.getQuestionBankConst() == QuestionBankConst.高频错题) {
            params.put("moduleType", 2);
        } else if (view.getQuestionBankConst() == QuestionBankConst.收藏夹) {
            params.put("moduleType", 3);
        }
        params.put("questionCode", code);
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryQuestionByCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<QB_QuestionBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                view.onGetQuestionFailure();
            }

            @Override
            public void onSuccess(BaseAck<QB_QuestionBean> baseAck) {
                // A non-1 code shows the empty page, while a null payload is reported as a load
                // failure; the two cases lead the view to different outcomes.
                if (baseAck.getCode() != 1) {
                    view.showNoDataPage();
                    return;
                }
                QB_QuestionBean questionBean = baseAck.getData();
                if (questionBean == null) {
                    view.onGetQuestionFailure();
                    return;
                }
                List<QB_ModuleBean> moduleBeans;
                ArrayList<QB_QuestionBean> questionBeans = new ArrayList<>();
                questionBeans.add(questionBean);
                // The type description line is hidden by default. Only collection mode shows it,
                // where it carries the collection time.
                view.getQbTypeDescLine().setVisibility(View.GONE);
                if (view.getQuestionBankConst() == QuestionBankConst.收藏夹) {
                    // In 收藏夹 mode the question is known to be collected, so the flag is set before
                    // flattening. formatQuestions copies the parent's userCollection onto each
                    // child, so the children inherit it.
                    questionBean.setUserCollection(1);
                    view.getCbCollect().setChecked(true);
                    view.getPaperName().setTextColor(((Activity) view).getResources().getColor(R.color.common_color_light));
                    view.getQbTypeDescLine().setVisibility(View.VISIBLE);
                    view.getPaperName().setText("收藏时间：" + TimeUtils.timeToString(questionBean.getUserCollectionTime(),
                            "yyyy-MM-dd HH:mm"));
                }
                // These counter texts are provisional. When flattening yields items,
                // formatQuestions rewrites both with the flattened labels, for example the total
                // becoming the leading number of the last label.
                if (questionBean.getType() == QuestionConst.子母题) {
                    view.getTotalCount().setText("1");
                    view.getTvCurrentIndex().setText("1-1");
                    QB_ModuleBean moduleBean = new QB_ModuleBean();
                    moduleBean.setModuleType(QuestionConst.子母题);
                    moduleBean.setModuleTypeDesc("子母题");
                    moduleBean.setQuestionList(questionBeans);
                    moduleBeans = new ArrayList<>();
                    moduleBeans.add(moduleBean);
                    questionBeans = formatQuestions(moduleBeans);
                } else if (questionBean.getType() == QuestionConst.配伍题) {
                    view.getTotalCount().setText("1");
                    view.getTvCurrentIndex().setText("1-1");
                    QB_ModuleBean moduleBean = new QB_ModuleBean();
                    moduleBean.setModuleType(QuestionConst.配伍题);
                    moduleBean.setModuleTypeDesc("配伍题");
                    moduleBean.setQuestionList(questionBeans);
                    moduleBeans = new ArrayList<>();
                    moduleBeans.add(moduleBean);
                    questionBeans = formatQuestions(moduleBeans);
                } else {
                    view.getTotalCount().setText("1");
                    view.getTvCurrentIndex().setText("1");
                }
                if (questionBeans.size() > 1) {//多道子题时显示底部栏，隐藏题卡、答案与交卷入口
                    view.getLlBottom().setVisibility(View.VISIBLE);
                    view.getLlQuestionCard().setVisibility(View.GONE);
                    view.getLlShowAnswer().setVisibility(View.GONE);
                    view.getLlSubmitPaper().setVisibility(View.GONE);
                }

                // getCurrentIndex must fall inside the flattened list. A child page shows its
                // parent's type description, and a plain question shows its own.
                if (TextUtils.isEmpty(questionBeans.get(view.getCurrentIndex()).getParentTitle())) {
                    view.getQbTypeDesc().setText(questionBeans.get(view.getCurrentIndex()).getTypeDesc());
                } else {
                    view.getQbTypeDesc().setText(questionBeans.get(view.getCurrentIndex()).getParentTypeDesc());
                }
                // For composite types formatQuestions has already set the adapter, so this call
                // sets it again; for a plain question this is the only place the adapter receives
                // its data.
                view.getDoQuestionAdapter().setQuestionBeans(questionBeans);
                view.dismissLoadingDialog();
            }
        });
    }

    /**
     * Practice papers send only examinationCode and batchId. No paperType is sent, no timer starts
     * and the paper name is not set, unlike the test path.
     */
    private void queryPracticeQuestions() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("examinationCode", view.getExaminationCode());
        params.put("batchId", view.getBatchId());
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryPracticeQuestions(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<QB_QuestionsDataBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                LogUtils.e(code + "====onFailure====" + message);
                view.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseAck<QB_QuestionsDataBean> baseAck) {
                LogUtils.e("====onSuccess====" + JsonUtil.objToJson(baseAck));
                view.dismissLoadingDialog();
                // A null ack leaves the page as it is. A non-1 code or missing data shows the
                // empty page.
                if (baseAck != null) {
                    if (baseAck.getCode() == 1 && baseAck.getData() != null) {
                        List<QB_ModuleBean> moduleBeans = baseAck.getData().getModuleList();
                        formatQuestions(moduleBeans);
                    } else {
                        view.showNoDataPage();
                    }
                }
            }
        });
    }

    /**
     * paperType is 101 for 基础组卷 and 自主组卷 and 102 for every other mode that reaches here.
     */
    private void queryTestQuestions(int questionBankConst) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("examinationCode", view.getExaminationCode());
        params.put("batchId", view.getBatchId());
        if (questionBankConst == QuestionBankConst.基础组卷 || questionBankConst == QuestionBankConst.自主组卷) {
            params.put("paperType", 101);
        } else {
            params.put("paperType", 102);
        }
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryTestQuestions(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<QB_QuestionsDataBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                view.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseAck<QB_QuestionsDataBean> baseAck) {
                LogUtils.e("====onSuccess====" + JsonUtil.objToJson(baseAck));
                view.dismissLoadingDialog();
                if (baseAck != null) {
                    if (baseAck.getCode() == 1 && baseAck.getData() != null) {
                        view.getPaperName().setText(baseAck.getData().getName());
                        // useTime must be seeded before the timer starts, because each tick
                        // increments it. remainderTime is passed as seconds.
                        useTime = baseAck.getData().getUsedTime();
                        startCountdownTimer(baseAck.getData().getRemainderTime());
                        List<QB_ModuleBean> moduleBeans = baseAck.getData().getModuleList();
                        formatQuestions(moduleBeans);
                    } else {
                        view.showNoDataPage();
                    }
                }
            }
        });
    }

    /**
     * Chapter questions start from the base parameter map from getParamsTreeMap and add the batch
     * and chapter codes.
     */
    private void queryChapterQuestions() {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("batchId", view.getBatchId());
        params.put("chapterCode", view.getChapterCode());
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryQuestionList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<QB_QuestionsDataBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                view.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseAck<QB_QuestionsDataBean> baseAck) {
                LogUtils.e("====onSuccess====" + JsonUtil.objToJson(baseAck));
                view.dismissLoadingDialog();
                if (baseAck != null) {
                    if (baseAck.getCode() == 1 && baseAck.getData() != null) {
                        view.getPaperName().setText(baseAck.getData().getName());
                        List<QB_ModuleBean> moduleBeans = baseAck.getData().getModuleList();
                        formatQuestions(moduleBeans);
                    } else {
                        view.showNoDataPage();
                    }
                }
            }
        });
    }

    /**
     * batchId is only sent when positive, so a daily set with no batch yet is requested without
     * it.
     */
    private void getDailyQuestionList() {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("dailyId", view.getDailyId());
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        if (view.getBatchId() > 0) {
            params.put("batchId", view.getBatchId());
        }
        biz.getDailyQuestionList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<QB_QuestionsDataBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                view.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseAck<QB_QuestionsDataBean> baseAck) {
                view.dismissLoadingDialog();
                if (baseAck != null) {
                    if (baseAck.getCode() == 1 && baseAck.getData() != null) {
                        view.getPaperName().setText(baseAck.getData().getName());
                        List<QB_ModuleBean> moduleBeans = baseAck.getData().getModuleList();
                        formatQuestions(moduleBeans);
                    } else {
                        view.showNoDataPage();
                    }
                }
            }
        });
    }

    /**
     * The question modules are nested under questionReports in the report payload. If that object
     * is null, or the code is not 1, only the dialog is dismissed and no empty page appears.
     */
    public void queryDailyPracticeReport() {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("batchId", view.getBatchId());
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryDailyPracticeReport(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<QB_ReportDataBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                view.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseAck<QB_ReportDataBean> baseAck) {
                view.dismissLoadingDialog();
                if (baseAck.getCode() == 1 && baseAck.getData() != null) {
                    view.getPaperName().setText(baseAck.getData().getName());
                    if (baseAck.getData().getQuestionReports() != null) {
                        List<QB_ModuleBean> moduleBeans = baseAck.getData().getQuestionReports().getModuleList();
                        formatQuestions(moduleBeans);
                    }
                }
            }
        });
    }

    /**
     * 收藏
     */
    public void collectionHandle(boolean isCollection) {
        // Collection is recorded at parent level for child pages. sourceType is the mode constant
        // itself for the listed paper and practice modes and 61 for any other mode, and it is sent
        // only when collecting, not when cancelling.
        int questionBankConst = view.getQuestionBankConst();
        boolean isQuestionBankType = questionBankConst == QuestionBankConst.基础组卷 || questionBankConst == QuestionBankConst.自主组卷 || questionBankConst == QuestionBankConst.历年真题 || questionBankConst == QuestionBankConst.模拟试题
                || questionBankConst == QuestionBankConst.章节练习 || questionBankConst == QuestionBankConst.每日一练 || questionBankConst == QuestionBankConst.收藏夹;
        TreeMap<String, Object> params = getParamsTreeMap();
        // If the adapter position is at or past the end of the data (for example, an empty list),
        // no request is made.
        if (view.getDoQuestionAdapter().getData().size() <= view.getDoQuestionAdapter().getCurrentPosition()) {
            return;
        }
        final QB_QuestionBean collectQuestionBean = view.getDoQuestionAdapter().getData().get(view.getDoQuestionAdapter().getCurrentPosition());
        // A child question is collected through its parent's code, so all its siblings share one
        // collection record. A standalone question uses its own code.
        params.put("collectionCode", TextUtils.isEmpty(collectQuestionBean.getParentCode())
                ? collectQuestionBean.getCode() : collectQuestionBean.getParentCode());
        params.put("collectionType", 1);
        if (isCollection) {
            params.put("sourceType", !isQuestionBankType ? 61 : questionBankConst);
        }
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        // The same parameters go to either collection or cancelCollection, depending on
        // isCollection.
        QuestionBiz biz = this.biz;
        (isCollection ? biz.collection(params) : biz.cancleCollection(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        view.dismissLoadingDialog();
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                // The flag is updated on the bean captured when the request was
                                // sent, which may no longer be the page on screen.
                                if (isCollection) {
                                    collectQuestionBean.setUserCollection(1);
                                    Toasty.success((Activity) view, "收藏成功", 1000, true).show();
                                } else {
                                    collectQuestionBean.setUserCollection(0);
                                    Toasty.info((Activity) view, "取消成功", 1000, true).show();
                                }
                                // In mode 8 every successful toggle, collect or cancel alike,
                                // appends the toggled item and puts the whole list into the report
                                // intent again.
                                if (view.getQuestionBankConst() == QuestionBankConst.做题报告) {
                                    collectQuestionBeans.add(collectQuestionBean);
                                    view.getReportIntent().putParcelableArrayListExtra("collectList", collectQuestionBeans);
                                }
                                // The current page is read again because the user may have swiped
                                // during the request. The checkbox is changed only if the page is
                                // the toggled bean itself or a sibling with the same parent code.
                                QB_QuestionBean currentQuestionBean = view.getDoQuestionAdapter().getData().get(view.getDoQuestionAdapter().getCurrentPosition());
                                if (currentQuestionBean == collectQuestionBean
                                        || (!TextUtils.isEmpty(collectQuestionBean.getParentCode())
                                        && collectQuestionBean.getParentCode().equals(currentQuestionBean.getParentCode()))) {
                                    view.getCbCollect().setChecked(isCollection);
                                }
                                // The new flag is copied to every item sharing the parent code.
                                // For example, collecting child c2 of parent P sends P's code, and
                                // on success c1, c2 and c3 all get userCollection 1, so every
                                // child page shows the same state.
                                if (!TextUtils.isEmpty(collectQuestionBean.getParentCode())) {
                                    for (QB_QuestionBean questionBean : view.getDoQuestionAdapter().getData()) {
                                        if (collectQuestionBean.getParentCode().equals(questionBean.getParentCode())) {
                                            questionBean.setUserCollection(collectQuestionBean.getUserCollection());
                                        }
                                    }
                                }
                            } else {
                                if (isCollection) {
                                    Toasty.info((Activity) view, "收藏失败", 1000, true).show();
                                } else {
                                    Toasty.info((Activity) view, "取消失败", 1000, true).show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 保存答案
     */
    public void saveAnswer() {
        // The three mode groups need different keys. Daily sends dailyId, plus batchId only when
        // positive; chapter sends chapterCode and batchId; every other mode sends the paper
        // fields, including evaluationType (the mode constant), practiceMode and the elapsed
        // useTime.
        int questionBankConst = view.getQuestionBankConst();
        boolean isDailyPractice = questionBankConst == QuestionBankConst.每日一练;
        boolean isChapterPractice = questionBankConst == QuestionBankConst.章节练习;
        TreeMap<String, Object> params = getParamsTreeMap();
        if (isDailyPractice) {
            params.put("dailyId", view.getDailyId());
            if (view.getBatchId() > 0)
                params.put("batchId", view.getBatchId());
        } else if (isChapterPractice) {
            params.put("chapterCode", view.getChapterCode());
            params.put("batchId", view.getBatchId());
        } else {
            params.put("examinationCode", view.getExaminationCode());
            params.put("evaluationType", view.getQuestionBankConst());
            params.put("practiceMode", view.getQuestionExamModeConst());
            params.put("useTime", useTime);
            params.put("batchId", view.getBatchId());
        }
        // This holds the answered items collected by getAllNeedSubmitAnswer; unanswered items are
        // included only in daily mode. The endpoint chosen below follows the same three-way split.
        params.put("questions", getAllNeedSubmitAnswer());
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        (isDailyPractice ? biz.saveDailyAnswer(params) :
                (isChapterPractice ? biz.savePracticeAnswer(params) :
                        biz.savePaperAnswer(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        view.dismissLoadingDialog();
                        // On any successful response the event is posted and the activity
                        // finishes, whatever the returned code. A failure only dismisses the
                        // dialog and keeps the screen open.
                        EventBus.getDefault().post(new ContinueQuestionEvent(questionBankConst));
                        if (baseAck != null) {
                            baseAck.getCode();
                        }
                        ((Activity) view).finish();
                    }
                });
    }

    /**
     * 提交试卷
     */
    public void submitPaper() {
        // The parameters mirror saveAnswer with these differences: the paper branch sends batchId
        // only when positive, packageCode is added when present, and the daily branch calls
        // getDailyReport. The countdown's onFinish also calls this method.
        int questionBankConst = view.getQuestionBankConst();
        boolean isDailyPractice = questionBankConst == QuestionBankConst.每日一练;
        boolean isChapterPractice = questionBankConst == QuestionBankConst.章节练习;
        TreeMap<String, Object> params = getParamsTreeMap();
        if (isChapterPractice) {
            params.put("chapterCode", view.getChapterCode());
            params.put("batchId", view.getBatchId());
        } else if (isDailyPractice) {
            params.put("dailyId", view.getDailyId());
            if (view.getBatchId() > 0)
                params.put("batchId", view.getBatchId());
        } else {
            params.put("examinationCode", view.getExaminationCode());
            params.put("evaluationType", view.getQuestionBankConst());
            params.put("practiceMode", view.getQuestionExamModeConst());
            params.put("useTime", useTime);
            if (view.getBatchId() > 0)
                params.put("batchId", view.getBatchId());
        }
        params.put("questions", getAllNeedSubmitAnswer());
        if (!TextUtils.isEmpty(view.getPackageCode())) {
            params.put("packageCode", view.getPackageCode());
        }
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        (isChapterPractice ? biz.submitPractice(params) :
                (isDailyPractice ? biz.getDailyReport(params) :
                        biz.submitPaper(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ReportDataBean>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ReportDataBean> baseAck) {
                        // 日志中不输出用户令牌
                        TreeMap<String, Object> logParams = new TreeMap<>(params);
                        // The copy leaves the request map untouched while the token is dropped
                        // from the log.
                        logParams.remove("userToken");
                        LogUtils.e("==Retrofit===" + JsonUtil.objToJson(logParams));
                        view.dismissLoadingDialog();
                        // The end event is posted before the code is checked, so listeners hear it
                        // even when the server rejects the paper.
                        EventBus.getDefault().post(new EndQuestionEvent(questionBankConst));
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                // On code 1 the report opens with the returned data, and the event
                                // asks the page routed at "/qb/question_card" to finish as well.
                                view.goToReportActivity(baseAck.getData());
                                EventBus.getDefault().post(FinishActivityEvent.getInstance("/qb/question_card"));
                            } else {
                                Toasty.error((Activity) view, baseAck.getMessage()).show();
                            }
                        } else {
                            Toasty.error((Activity) view, "返回数据空").show();
                        }
                    }
                });
    }

    /**
     * 提交单题答案
     */
    public void submitAnswer() {
        // Used by single-question modes: only item 0 is submitted. moduleType is 2 for 高频错题, 1 for
        // 错题本 and 3 for any other mode, and an empty adapter stops here without a request.
        if (view.getDoQuestionAdapter().getData().size() == 0) {
            return;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("moduleType", view.getQuestionBankConst() == QuestionBankConst.高频错题 ? 2 :
                (view.getQuestionBankConst() == QuestionBankConst.错题本 ?
                        1 : 3));
        params.put("questionCode", view.getDoQuestionAdapter().getData().get(0).getCode());
        params.put("userAnswer", view.getDoQuestionAdapter().getData().get(0).getUserAnswer());
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.submitAnswer(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<QB_ErrorQuestionDataBean>>(this) {

            // A network failure is ignored, leaving the submit button visible so the user can try
            // again.
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(BaseAck<QB_ErrorQuestionDataBean> baseAck) {
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        // Once the server accepts the answer, the analysis is revealed and the
                        // submit button hidden, so the same question cannot be sent twice from
                        // this page.
                        view.getDoQuestionAdapter().showAnalysis();
                        view.getTvSubmitAnswer().setVisibility(View.GONE);
                    } else {
                        Toasty.warning((Activity) view, baseAck.getMessage()).show();
                    }
                } else {
                    Toasty.error((Activity) view, "返回数据空").show();
                }
            }
        });
    }


    /**
     * 格式化题目
     */
    private ArrayList<QB_QuestionBean> formatQuestions(List<QB_ModuleBean> moduleBeans) {
        // A null or empty module list shows the empty page and returns null; callers that keep the
        // result must handle this. Otherwise children of composite questions replace their parents
        // in one flat list, and each item gets an indexShow label and its flat position.
        if (moduleBeans == null || moduleBeans.size() == 0) {
            view.showNoDataPage();
            return null;
        }
        ArrayList<QB_QuestionBean> totalQuestions = new ArrayList<>();
        for (QB_ModuleBean moduleBean : moduleBeans) {
            // Parents with null or empty child lists are skipped without advancing currentPos, and
            // the parent itself never enters the list. Labels continue from the leading number of
            // the last added label. For example, after "3", two parents with two children each
            // give "4-1", "4-2", then "5-1", "5-2".
            if (moduleBean.getModuleType() == QuestionConst.子母题) {
                int currentPos = 0;
                for (QB_QuestionBean question : moduleBean.getQuestionList()) {
                    if (question.getChildQuestions() == null || question.getChildQuestions().size() == 0) {
                        continue;
                    }
                    currentPos++;
                    int childPos = 0;
                    for (QB_QuestionBean childQuestion : question.getChildQuestions()) {
                        childPos++;
                        if (StringUtils.isNullOrEmpty(childQuestion.getQuestionNum())) {
                            if (totalQuestions.size() > 0) {
                                // The leading part before "-" must parse as an integer, including
                                // any label taken from questionNum, or Integer.valueOf throws.
                                // totalQuestions only grows after each parent's children are done,
                                // so all siblings share one lastPos.
                                int lastPos = Integer.valueOf(totalQuestions.get(totalQuestions.size() - 1).getIndexShow().split(
                                        "-")[0]);
                                childQuestion.setIndexShow((lastPos + 1) + "-" + childPos);
                            } else {
                                childQuestion.setIndexShow((totalQuestions.size() + currentPos)
                                        + "-" + childPos);
                            }
                        } else {
                            childQuestion.setIndexShow(childQuestion.getQuestionNum());
                        }

                        // Children carry the parent's title, score, code, collection flag and
                        // type. The other methods rely on these: collectionHandle and sibling
                        // syncing use the parent code, and the type description and score display
                        // use the parent title and parent score.
                        childQuestion.setParentTitle(question.getTitle());
                        childQuestion.setParentScore(question.getScore());
                        childQuestion.setParentCode(question.getCode());
                        childQuestion.setUserCollection(question.getUserCollection());
                        childQuestion.setParentType(question.getType());
                        childQuestion.setParentTypeDesc(question.getTypeDesc());
                        // totalQuestions does not grow until addAll, so size plus the child's
                        // position is its final flat index. For example, with 3 items already
                        // added, the second child gets index 4.
                        childQuestion.setIndex(totalQuestions.size() + question.getChildQuestions().indexOf(childQuestion));
                    }
                    totalQuestions.addAll(question.getChildQuestions());
                }
            } else if (moduleBean.getModuleType() == QuestionConst.配伍题) {
                // Unlike the 子母题 branch, currentPos advances before the null check, and an empty
                // child list is not skipped; it simply adds nothing.
                int currentPos = 0;
                for (QB_QuestionBean question : moduleBean.getQuestionList()) {
                    currentPos++;
                    if (question.getChildQuestions() == null) {
                        continue;
                    }
                    int childPos = 0;
                    for (QB_QuestionBean childQuestion : question.getChildQuestions()) {
                        childPos++;
                        if (StringUtils.isNullOrEmpty(childQuestion.getQuestionNum())) {
                            if (totalQuestions.size() > 0) {
                                int lastPos = Integer.valueOf(totalQuestions.get(totalQuestions.size() - 1).getIndexShow().split("-")[0]);
                                childQuestion.setIndexShow(lastPos + 1 + "-" + childPos);
                            } else {
                                childQuestion.setIndexShow((totalQuestions.size() + currentPos)
                                        + "-" + childPos);
                            }
                            // The shared title is built from the first child's label and the
                            // number of children. Because the first child's label is set on the
                            // first pass, later siblings read the same value.
                            childQuestion.setParentTitle("回答" + question.getChildQuestions().get(0).getIndexShow()
                                    + "-" + question.getChildQuestions().get(0).getIndexShow().split("-")[0] + "-" + question.getChildQuestions().size() + "题");
                        } else {
                            childQuestion.setIndexShow(childQuestion.getQuestionNum());
                            // With server numbers, the title spans the first and last child's
                            // questionNum; for example, nums 6 to 8 give "回答6-8题".
                            childQuestion.setParentTitle("回答" + question.getChildQuestions().get(0).getQuestionNum()
                                    + "-" + question.getChildQuestions().get(question.getChildQuestions().size() - 1).getQuestionNum() + "题");
                        }
                        childQuestion.setParentScore(question.getScore());
                        childQuestion.setParentCode(question.getCode());
                        childQuestion.setUserCollection(question.getUserCollection());
                        childQuestion.setParentType(question.getType());
                        childQuestion.setParentTypeDesc(question.getTypeDesc());
                        childQuestion.setIndex(totalQuestions.size() + question.getChildQuestions().indexOf(childQuestion));
                        // Each child also gets the parent's optional content, so every child page
                        // can show the shared choices.
                        childQuestion.setOptionalContent(question.getOptionalContent());
                    }
                    totalQuestions.addAll(question.getChildQuestions());
                }
            } else {
                // Plain questions are numbered from lastPos, which is fixed for the whole module.
                // For example, if the previous module ended at "5-2", three questions get "6", "7"
                // and "8". A non-empty questionNum overrides the computed label.
                int currentPos = 0;
                for (QB_QuestionBean question : moduleBean.getQuestionList()) {
                    currentPos++;
                    int lastPos;
                    if (totalQuestions.size() == 0) {
                        lastPos = 0;
                    } else {
                        lastPos = Integer.valueOf(totalQuestions.get(totalQuestions.size() - 1).getIndexShow().split("-")[0]);
                    }
                    if (StringUtils.isNullOrEmpty(question.getQuestionNum())) {
                        question.setIndexShow(String.valueOf(lastPos + currentPos));
                    } else {
                        question.setIndexShow(question.getQuestionNum());
                    }
                    question.setIndex(totalQuestions.size() + moduleBean.getQuestionList().indexOf(question));
                }
                totalQuestions.addAll(moduleBean.getQuestionList());
            }
        }

        // This is reached when every composite parent had no children.
        if (totalQuestions.size() == 0) {
            view.showNoDataPage();
        } else {
            view.getDoQuestionAdapter().setQuestionBeans(totalQuestions);
            // The total counts top-level questions, not pages: a last label of "5-2" gives a total
            // of "5" even if there are ten flat items.
            view.getTotalCount().setText(totalQuestions.get(totalQuestions.size() - 1).getIndexShow().split("-")[0]);
            int currentPosition = 0;
            // The screen resumes at the first unanswered item, but only in 做题 operation and only
            // when that item is not the first. If every item is answered, the index keeps its
            // earlier value.
            for (QB_QuestionBean questionBean : totalQuestions) {
                if (questionBean.getUserAnswer() == null || questionBean.getUserAnswer().size() == 0) {
                    currentPosition = totalQuestions.indexOf(questionBean);
                    if (currentPosition > 0
                            && view.getQuestionOperationConst() == QuestionOperationConst.做题) {
                        view.setCurrentIndex(currentPosition);
                    }
                    break;
                }
            }
            if (view.getCurrentIndex() > 0)
                view.getVp().setCurrentItem(view.getCurrentIndex());

            view.getTvCurrentIndex().setText(String.valueOf(totalQuestions.get(view.getCurrentIndex()).getIndexShow()));
            view.getCbCollect().setChecked(1 == totalQuestions.get(view.getCurrentIndex()).getUserCollection());
            view.initBottomUi(totalQuestions.size());

            if (TextUtils.isEmpty(totalQuestions.get(view.getCurrentIndex()).getParentTitle())) {
                view.getQbTypeDesc().setText(totalQuestions.get(view.getCurrentIndex()).getTypeDesc());
            } else {
                view.getQbTypeDesc().setText(totalQuestions.get(view.getCurrentIndex()).getParentTypeDesc());
            }
            // In test mode a plain question shows its own score and a child shows its parent's.
            // The score view is hidden when the relevant score is not above zero.
            if (view.getQuestionExamModeConst() == QuestionExamModeConst.测试模式) {
                if (totalQuestions.get(view.getCurrentIndex()).getScore() > 0) {
                    view.getTvQuestionScore().setVisibility(View.VISIBLE);
                } else {
                    view.getTvQuestionScore().setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(totalQuestions.get(view.getCurrentIndex()).getParentTitle())) {
                    view.getTvQuestionScore().setText("(" + totalQuestions.get(view.getCurrentIndex()).getScore() + "分)");
                } else {
                    if (totalQuestions.get(view.getCurrentIndex()).getParentScore() > 0) {
                        view.getTvQuestionScore().setVisibility(View.VISIBLE);
                        view.getTvQuestionScore().setText("(" + totalQuestions.get(view.getCurrentIndex()).getParentScore() + "分)");
                    } else {
                        view.getTvQuestionScore().setVisibility(View.GONE);
                    }
                }
            }
        }
        return totalQuestions;
    }

    /**
     * One map per answered item, holding its code and its answer. Because the adapter holds
     * children rather than parents, composite answers are sent per child. Daily mode also lists
     * unanswered items with a null answer.
     */
    private List<TreeMap<String, Object>> getAllNeedSubmitAnswer() {
        List<TreeMap<String, Object>> questions = new ArrayList<>();
        for (QB_QuestionBean questionBean : view.getDoQuestionAdapter().getData()) {
            if (questionBean.getUserAnswer() != null && questionBean.getUserAnswer().size() > 0) {
                TreeMap<String, Object> questionParams = new TreeMap<>();
                questionParams.put("questionCode", questionBean.getCode());
                questionParams.put("userAnswer", questionBean.getUserAnswer());
                questions.add(questionParams);
            } else {
                if (view.getQuestionBankConst() == QuestionBankConst.每日一练) {
                    TreeMap<String, Object> questionParams = new TreeMap<>();
                    questionParams.put("questionCode", questionBean.getCode());
                    questionParams.put("userAnswer", null);
                    questions.add(questionParams);
                }
            }
        }
        return questions;
    }

    /**
     * duration is in seconds and converted to milliseconds, with one tick per second. For example,
     * 5400 runs for 5,400,000 ms.
     */
    private void startCountdownTimer(int duration) {
        countDownTimer = new CountDownTimer(1000 * duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick adds one second to useTime and passes the whole remaining seconds to
                // TimeUtils.secondFormatToHMS for the toolbar.
                useTime++;
                int time = (int) millisUntilFinished / 1000;
                view.getTvToolbarLeft().setText(TimeUtils.secondFormatToHMS(time, ":"));
            }

            @Override
            public void onFinish() {
                ((Activity) view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toasty.normal((Activity) view, "考试时间结束，自动交卷").show();
                        view.getVp().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                submitPaper();
                            }
                        }, 2 * 1000);
                    }
                });
            }
        }.start();
    }

    /**
     * Cancels the running timer so no further ticks or automatic submission happen. It does
     * nothing if no timer has been started.
     */
    public void sopCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Returns the elapsed seconds, including the server-reported time used before this session.
     */
    public int getUseTime() {
        return useTime;
    }
}
