/*
 * Loads a practice or exam report for the screen behind QB_QuestionReportView and turns it into
 * the flat item list its adapter shows. getQuestionReport either reuses the report the view
 * already holds or requests one through QuestionBiz, choosing the parameters and the endpoint from
 * the view's question-bank mode. It then passes the result to formatReportList, which builds a
 * header item, the question cards with type headers from formatQuestions, and the knowledge items
 * from formatKnowledges. The full and wrong-answer module lists are kept in two fields so that
 * toAllAnalysis and toWrongAnalysis can open the analysis screen and resetData can copy collection
 * state back into them. The view must be a BaseActivity, since callbacks and navigation cast it.
 */
package com.pelrelor.questionbank.lib.report;

import android.app.Activity;
import android.os.Parcel;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.questions.QB_ModuleBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;
import com.pelrelor.questionbank.lib.annotation.QuestionExamModeConst;
import com.pelrelor.questionbank.lib.annotation.RecycleItemConst;
import com.pelrelor.questionbank.lib.annotation.QuestionConst;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class QB_QuestionReportPresenter extends BasePresenter<QuestionBiz, QB_QuestionReportView> {


    /**
     * Module lists from the last loaded report. Both stay null until getQuestionReport has data,
     * which is what the two navigation methods check; resetData needs both set, so it must only
     * run after a report has loaded.
     */
    private QB_ErrorAnalysisBean errorAnalysisBean;
    private QB_QuestionReportsBean questionReports;

    public QB_QuestionReportPresenter(QB_QuestionReportView view) {
        super(view);
    }

    /**
     * Fills the adapter from the cached report when the view has one. Otherwise it fetches the
     * report asynchronously and, on success, caches it on the view, so the next call takes the
     * short path.
     */
    public void getQuestionReport() {

        // The cached path makes no request and leaves the divider, the bottom bar and the
        // placeholder pages as they are.
        if (view.getReportDataBean() != null) {
            QB_ReportDataBean reportDataBean = view.getReportDataBean();
            errorAnalysisBean = reportDataBean.getErrorAnalysisList();
            questionReports = reportDataBean.getQuestionReports();
            List<MultiItemEntity> list = formatReportList(reportDataBean);
            view.getQuestionReportAdapter().setNewData(list);
            view.getQuestionReportAdapter().notifyDataSetChanged();
            return;
        }

        // The TreeMap keeps parameters in key order. 章节练习 sends chapterCode and 每日一练 sends no
        // code; every other mode sends examinationCode plus paperType, which is 101 for 基础组卷 and
        // 自主组卷 and 102 otherwise.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (view.getQuestionBankConst() == QuestionBankConst.章节练习) {
            treeMap.put("chapterCode", view.getChapterCode());
        } else if (view.getQuestionBankConst() != QuestionBankConst.每日一练) {
            treeMap.put("examinationCode", view.getExaminationCode());
            if (view.getQuestionBankConst() == QuestionBankConst.基础组卷 || view.getQuestionBankConst() == QuestionBankConst.自主组卷) {
                treeMap.put("paperType", 101);
            } else {
                treeMap.put("paperType", 102);
            }
        }
        treeMap.put("batchId", view.getBatchId());
        //登录状态
        if (userBean != null) {
            // The token fields are left out when userBean, inherited from BasePresenter, is null;
            // batchId above is sent in every mode.
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }

        Observable<BaseAck<QB_ReportDataBean>> observable;
        // The endpoint follows the same three-way split as the parameters above, so the two
        // branches must stay in step.
        if (view.getQuestionBankConst() == QuestionBankConst.章节练习) {
            observable = biz.queryPracticeReport(treeMap);
        } else if (view.getQuestionBankConst() == QuestionBankConst.每日一练) {
            observable = biz.queryDailyPracticeReport(treeMap);
        } else {
            observable = biz.queryPaperReport(treeMap);
        }

        // The request runs on the IO scheduler, and the callbacks run on the main thread, where
        // the view and the adapter are touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ReportDataBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Any failure shows the no-network page and hides the divider and the
                        // bottom bar, which only make sense with report data.
                        LogUtils.d(msg);
                        ((BaseActivity) view).showNoNetwork();
                        view.getLine().setVisibility(View.GONE);
                        view.getLlBottom().setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ReportDataBean> baseAck) {
                        if (baseAck != null) {
                            // Only code 1 counts as success; any other code, like a null ack,
                            // shows the no-data page. getData() is dereferenced without a check on
                            // this path.
                            if (baseAck.getCode() == 1) {
                                errorAnalysisBean = baseAck.getData().getErrorAnalysisList();
                                questionReports = baseAck.getData().getQuestionReports();
                                List<MultiItemEntity> list = formatReportList(baseAck.getData());
                                view.getQuestionReportAdapter().setNewData(list);
                                view.getQuestionReportAdapter().notifyDataSetChanged();
                                // Caching the report on the view lets later calls skip the request
                                // and lets the navigation checks pass.
                                view.setReportDataBean(baseAck.getData());
                                view.getLine().setVisibility(View.VISIBLE);
                                view.getLlBottom().setVisibility(View.VISIBLE);
                                ((BaseActivity) view).hiddenNoDataPage();
                                ((BaseActivity) view).hiddenNoNetwork();
                            } else {
                                ((BaseActivity) view).showNoDataPage();
                                view.getLine().setVisibility(View.GONE);
                                view.getLlBottom().setVisibility(View.GONE);
                            }
                        } else {
                            ((BaseActivity) view).showNoDataPage();
                            view.getLine().setVisibility(View.GONE);
                            view.getLlBottom().setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Builds the adapter list in this order: one header item, then the question cards with type
     * headers, then, if knowledge analysis is present, a section marker followed by the
     * first-level knowledge beans. getQuestionReports() must be non-null, because it is
     * dereferenced before the module-list check.
     */
    private List<MultiItemEntity> formatReportList(QB_ReportDataBean qbReportDataBean) {
        List<MultiItemEntity> list = new ArrayList<>();
        // The header is built from a fresh Parcel only to use that constructor; its fields are
        // then copied one by one from the report.
        QB_QuestionReportHeaderBean headerBean = new QB_QuestionReportHeaderBean(Parcel.obtain());
        headerBean.setBatchId(qbReportDataBean.getBatchId());
        headerBean.setCode(qbReportDataBean.getCode());
        headerBean.setErrorNum(qbReportDataBean.getErrorNum());
        headerBean.setName(qbReportDataBean.getName());
        headerBean.setNotAnsweredNum(qbReportDataBean.getNotAnsweredNum());
        headerBean.setRightNum(qbReportDataBean.getRightNum());
        headerBean.setSubmitTime(qbReportDataBean.getSubmitTime());
        headerBean.setRightRate(qbReportDataBean.getRightRate());
        headerBean.setSumStarNum(qbReportDataBean.getSumStarNum());
        headerBean.setSumNum(qbReportDataBean.getSumNum());
        headerBean.setUserStarNum(qbReportDataBean.getUserStarNum());
        headerBean.setUseTime(qbReportDataBean.getUseTime());
        headerBean.setScore(qbReportDataBean.getScore());
        // The header item type comes from the mode; 历年真题 and 模拟试题 split further on whether the
        // exam mode is 测试模式. A mode with no case here, such as 做题报告, leaves the header's item type
        // unchanged.
        switch (view.getQuestionBankConst()) {
            case QuestionBankConst.章节练习:
                headerBean.setItemType(RecycleItemConst.REPORT_CHAPTER_USER_SCORE);
                break;
            case QuestionBankConst.每日一练:
                headerBean.setItemType(RecycleItemConst.REPORT_DAILY_PRACTICR_USER_SCORE);
                break;
            case QuestionBankConst.历年真题:
            case QuestionBankConst.模拟试题:
                if (view.getQuestionExamModeConst() == QuestionExamModeConst.测试模式) {
                    headerBean.setItemType(RecycleItemConst.REPORT_SIMULATION_TEST_USER_SCORE);
                } else {
                    headerBean.setItemType(RecycleItemConst.REPORT_SIMULATION_PRACTICE_USER_SCORE);
                }
                break;
            case QuestionBankConst.基础组卷:
            case QuestionBankConst.自主组卷:
                headerBean.setItemType(RecycleItemConst.REPORT_GROUP_VOLUME_USER_SCORE);
                break;
        }
        list.add(headerBean);
        LogUtils.e("=1=qbReportDataBean=1=" + qbReportDataBean.getQuestionReports());
        LogUtils.e("=2=qbReportDataBean=2=" + qbReportDataBean.getQuestionReports().getModuleList());
        if (qbReportDataBean.getQuestionReports().getModuleList() != null) {
            list.addAll(formatQuestions(qbReportDataBean.getQuestionReports().getModuleList()));
        }
        // The knowledge section is one marker bean with REPORT_KNOWLEDGE_TYPE followed by the
        // first-level beans. Second- and third-level beans stay nested in their parents' children
        // lists and are not added to this list.
        if (qbReportDataBean.getKnowledgeAnalyseResult() != null) {
            QB_KnowledgeBean knowledgeSpaceBean = new QB_KnowledgeBean();
            knowledgeSpaceBean.setItemType(RecycleItemConst.REPORT_KNOWLEDGE_TYPE);
            list.add(knowledgeSpaceBean);
            list.addAll(formatKnowledges(qbReportDataBean.getKnowledgeAnalyseResult()));
        }
        return list;
    }


    /**
     * 格式化知识树
     *
     * @param dataBeanList 知识树列表
     */
    private List<QB_KnowledgeBean> formatKnowledges(List<QB_KnowledgeBean> dataBeanList) {
        // Annotates a three-level tree in place and returns the same list: each bean gets its
        // 0-based position among its siblings and an item type for its level.
        int index0 = 0;
        for (QB_KnowledgeBean knowledgeBean : dataBeanList) {
            knowledgeBean.setIndex(index0);
            knowledgeBean.setItemType(RecycleItemConst.REPORT_KNOWLEDGE_FIRST);
            index0++;

            int index1 = 0;
            // Every children list at the first and second level must be non-null.
            for (QB_KnowledgeBean knowledgeBean1 : knowledgeBean.getChildrenList()) {
                knowledgeBean1.setIndex(index1);
                knowledgeBean1.setItemType(RecycleItemConst.REPORT_KNOWLEDGE_SECOND);

                // A second-level bean is last when it is the final child of its parent.
                // First-level beans never get lastOne set here.
                if (knowledgeBean.getChildrenList().indexOf(knowledgeBean1) == (knowledgeBean.getChildrenList().size() - 1)) {
                    knowledgeBean1.setLastOne(true);
                } else {
                    knowledgeBean1.setLastOne(false);
                }
                index1++;

                // For example, take a node whose children are B1 and B2, where B2 has children C1
                // and C2. Only B2 and C2 end up lastOne; every child of B1 is false, even the one
                // that is last under B1.
                int index2 = 0;
                for (QB_KnowledgeBean knowledgeBean2 : knowledgeBean1.getChildrenList()) {
                    knowledgeBean2.setIndex(index2);
                    knowledgeBean2.setItemType(RecycleItemConst.REPORT_KNOWLEDGE_THIRD);

                    if (knowledgeBean1.isLastOne() && //level 0 的最后一个 即在level 0.1上知识点为true的基础上 再次判断level 0.1下的level 1.2是否为最后一个 才能判为true
                            knowledgeBean1.getChildrenList().indexOf(knowledgeBean2) == (knowledgeBean1.getChildrenList().size() - 1)) {
                        knowledgeBean2.setLastOne(true);
                    } else {
                        knowledgeBean2.setLastOne(false);
                    }
                    index2++;
                }
            }
        }
        return dataBeanList;
    }


    /**
     * Flattens the modules into one list of answerable questions, sets each question's display
     * number (indexShow) and ordinal (index), then inserts a type header before each group.
     * Numbering continues across modules from the leading number of the previous question's
     * indexShow, so any questionNum from the server must start with an integer for later questions
     * to parse it.
     */
    private ArrayList<QB_QuestionBean> formatQuestions(List<QB_ModuleBean> moduleList) {
        ArrayList<QB_QuestionBean> questionList = new ArrayList<>();
        for (QB_ModuleBean moduleBean : moduleList) {
            // For 子母题, the child questions take their parent's place in the list. Parents without
            // children are skipped and do not advance index.
            if (moduleBean.getModuleType() == QuestionConst.子母题) {
                int index = 0;
                for (QB_QuestionBean questionBean : moduleBean.getQuestionList()) {
                    if (questionBean.getChildQuestions() == null || questionBean.getChildQuestions().size() == 0) {
                        continue;
                    }
                    index++;
                    int subIndex = 0;
                    for (QB_QuestionBean qBean : questionBean.getChildQuestions()) {
                        subIndex++;
                        if (StringUtils.isNullOrEmpty(qBean.getQuestionNum())) {
                            int lastIndex = 0;
                            if (questionList.size() > 0) {
                                // A parent's children are added only after this loop, so lastIndex
                                // is read from the previous parent's last child, and every child
                                // of this parent gets the same leading number: after "3-2", two
                                // children become "4-1" and "4-2".
                                lastIndex = Integer.valueOf(questionList.get(questionList.size() - 1).getIndexShow().split("-")[0]);
                                qBean.setIndexShow((lastIndex + 1) + "-" + subIndex);
                            } else {
                                // An empty list means this is the first parent with children, so
                                // index is 1 and the numbers run "1-1", "1-2".
                                qBean.setIndexShow((questionList.size() + index) + "-" + subIndex);
                            }
                        } else {
                            qBean.setIndexShow(qBean.getQuestionNum());
                        }
                        qBean.setParentTitle(questionBean.getTitle());
                        qBean.setParentType(questionBean.getType());
                        qBean.setParentTypeDesc(questionBean.getTypeDesc());
                        // index is the question's 0-based ordinal among questions, counted before
                        // type headers are inserted, so it does not match its row in the returned
                        // list.
                        qBean.setIndex(questionList.size() + questionBean.getChildQuestions().indexOf(qBean));
                    }
                    questionList.addAll(questionBean.getChildQuestions());
                }
            } else if (moduleBean.getModuleType() == QuestionConst.配伍题) {
                // For 配伍题, children are flattened like 子母题, but parents are not skipped, so
                // getChildQuestions() must be non-null. Every child also gets the parent's shared
                // optionalContent.
                int index = 0;
                for (QB_QuestionBean questionBean : moduleBean.getQuestionList()) {
                    index++;
                    int subIndex = 0;
                    for (QB_QuestionBean qBean : questionBean.getChildQuestions()) {
                        subIndex++;
                        if (StringUtils.isNullOrEmpty(qBean.getQuestionNum())) {
                            int lastIndex = 0;
                            if (questionList.size() > 0) {
                                lastIndex = Integer.valueOf(questionList.get(questionList.size() - 1).getIndexShow().split("-")[0]);
                                qBean.setIndexShow((lastIndex + 1) + "-" + subIndex);
                            } else {
                                qBean.setIndexShow((questionList.size() + index) + "-" + subIndex);
                            }

                            // The title is built from the first child's indexShow, its leading
                            // number and the child count: with first child "4-1" and three
                            // children it reads "回答4-1-4-3题". The first child's indexShow is
                            // already set, since it was handled in the first pass.
                            qBean.setParentTitle("回答" + questionBean.getChildQuestions().get(0).getIndexShow() +
                                    "-" + questionBean.getChildQuestions().get(0).getIndexShow().split("-")[0] + "-" + questionBean.getChildQuestions().size() + "题");
                        } else {
                            qBean.setIndexShow(qBean.getQuestionNum());
                            // With server numbers, the title spans the first and the last child's
                            // questionNum, so 5 and 7 give "回答5-7题".
                            qBean.setParentTitle("回答" + questionBean.getChildQuestions().get(0).getQuestionNum() +
                                    "-" + questionBean.getChildQuestions().get(questionBean.getChildQuestions().size() - 1).getQuestionNum() + "题");
                        }
                        qBean.setParentType(questionBean.getType());
                        qBean.setParentTypeDesc(questionBean.getTypeDesc());
                        qBean.setIndex(questionList.size() + questionBean.getChildQuestions().indexOf(qBean));
                        qBean.setOptionalContent(questionBean.getOptionalContent());
                    }
                    questionList.addAll(questionBean.getChildQuestions());
                }
            } else {
                // Other modules keep their questions as they are. lastIndex is read before this
                // module is added, so it is the same for every question in it, and index supplies
                // the offset: after "4-3", three questions become "5", "6" and "7".
                int index = 0;
                for (QB_QuestionBean questionBean : moduleBean.getQuestionList()) {
                    index++;
                    int lastIndex = 0;
                    if (questionList.size() == 0) {
                        lastIndex = 0;
                    } else {
                        lastIndex = Integer.valueOf(questionList.get(questionList.size() - 1).getIndexShow().split("-")[0]);
                    }
                    if (StringUtils.isNullOrEmpty(questionBean.getQuestionNum())) {
                        questionBean.setIndexShow(String.valueOf(lastIndex + index));
                    } else {
                        questionBean.setIndexShow(questionBean.getQuestionNum());
                    }
                    questionBean.setIndex(questionList.size() + moduleBean.getQuestionList().indexOf(questionBean));
                }
                questionList.addAll(moduleBean.getQuestionList());
            }
        }

        //显示题型
        for (int i = 0; i < questionList.size(); i++) {
            // A row joins the previous row's group only if both have the same parentType and, in
            // addition, they share a type or either row is a child. Two plain questions of type 1
            // share a header. Children with the same parentType share one even if their own types
            // differ. A plain question followed by a child always gets a new header.
            if (i != 0 && (questionList.get(i).getType() == questionList.get(i - 1).getType()
                    || questionList.get(i).getParentType() != 0 || questionList.get(i - 1).getParentType() != 0)
                    && questionList.get(i).getParentType() == questionList.get(i - 1).getParentType()) {
                continue;
            }
            // The header copies type, and for child groups parentType, from the row it precedes.
            // After add(i, ...) that row sits at i + 1; on the next pass it compares equal to the
            // header and is skipped, so each group gets one header. For example, [q type 1, q type
            // 1, child parentType 5] becomes [H1, q, q, H5, child].
            QB_QuestionBean questionBean = new QB_QuestionBean();
            questionBean.setItemType(RecycleItemConst.QUESTION_CARD_TYPE);
            if (questionList.get(i).getParentType() > 0) {
                questionBean.setType(questionList.get(i).getParentType());
                questionBean.setTypeDesc(questionList.get(i).getParentTypeDesc());
                questionBean.setParentType(questionList.get(i).getParentType());
                questionBean.setParentTypeDesc(questionList.get(i).getParentTypeDesc());
            } else {
                questionBean.setType(questionList.get(i).getType());
                questionBean.setTypeDesc(questionList.get(i).getTypeDesc());
            }
            questionList.add(i, questionBean);
        }

        return questionList;
    }


    /**
     * 看所有解析
     */
    public void toAllAnalysis(int currentIndex) {
        // Needs both the cached report and questionReports, which means a report has loaded;
        // otherwise it shows a wait toast. It opens the analysis route at currentIndex with
        // request code 100, so the view must be an Activity to receive the result.
        if (view.getReportDataBean() != null && questionReports != null) {
            ARouter.getInstance().build("/qb/do_question")
                    .withInt("questionBankConst", QuestionBankConst.做题报告)
                    .withInt("questionOperationConst", QuestionOperationConst.查看解析)
                    .withString("doQuestionTitle", "习题解析")
                    .withString("paperName", view.getReportDataBean().getName())
                    .withParcelableArrayList("moduleList", questionReports.getModuleList())
                    .withInt("currentIndex", currentIndex)
                    .navigation((Activity) view, 100);
        } else {
            Toasty.normal(ApplicationUtils.getApp(), "数据请求中，请稍等...").show();
        }
    }

    /**
     * 错题解析
     */
    public void toWrongAnalysis(int currentIndex) {
        // Works the same way as toAllAnalysis but passes the wrong-answer module list and a
        // different title.
        if (view.getReportDataBean() != null && errorAnalysisBean != null) {
            ARouter.getInstance().build("/qb/do_question")
                    .withInt("questionBankConst", QuestionBankConst.做题报告)
                    .withInt("questionOperationConst", QuestionOperationConst.查看解析)
                    .withString("doQuestionTitle", "错题解析")
                    .withString("paperName", view.getReportDataBean().getName())
                    .withParcelableArrayList("moduleList", errorAnalysisBean.getModuleList())
                    .withInt("currentIndex", currentIndex)
                    .navigation((Activity) view, 100);
        } else {
            Toasty.normal(ApplicationUtils.getApp(), "数据请求中，请稍等...").show();
        }
    }

    /**
     * 前往解析页收藏后，设置本结果页的解析数据
     *
     * @param collectedQuestions 收藏的题目
     */
    public void resetData(ArrayList<QB_QuestionBean> collectedQuestions) {

        //解析部分的数据重置
        for (QB_ModuleBean moduleBean : questionReports.getModuleList()) {
            // Each report question is checked against every collected question, so when several
            // match, the last one wins. In 子母题 modules the top-level entries are parents, so they
            // are matched against a collected question's parentCode; elsewhere codes are compared
            // directly. Every report question must have a non-null code.
            for (QB_QuestionBean questionBean : moduleBean.getQuestionList()) {
                for (QB_QuestionBean beanCollected : collectedQuestions) {
                    if (moduleBean.getModuleType() != QuestionConst.子母题) {
                        if (questionBean.getCode().equals(beanCollected.getCode())) {
                            questionBean.setUserCollection(beanCollected.getUserCollection());
                        }
                    } else {
                        if (questionBean.getCode().equals(beanCollected.getParentCode())) {
                            questionBean.setUserCollection(beanCollected.getUserCollection());
                        }
                    }
                }
            }
        }

        //错题解析部分的数据重置
        for (QB_ModuleBean moduleBean : errorAnalysisBean.getModuleList()) {
            // The wrong-answer module list is updated by the same matching rule, so both analysis
            // entries show the new collection state.
            for (QB_QuestionBean questionBean : moduleBean.getQuestionList()) {
                for (QB_QuestionBean beanCollected : collectedQuestions) {
                    if (moduleBean.getModuleType() != QuestionConst.子母题) {
                        if (questionBean.getCode().equals(beanCollected.getCode())) {
                            questionBean.setUserCollection(beanCollected.getUserCollection());
                        }
                    } else {
                        if (questionBean.getCode().equals(beanCollected.getParentCode())) {
                            questionBean.setUserCollection(beanCollected.getUserCollection());
                        }
                    }
                }
            }
        }

    }

}
