/*
 * Sends the group-exam home screen's requests through QuestionBiz: rule config, difficulty
 * options, exam creation and a share sync. Each network call starts from getParamsTreeMap, adds
 * its own keys and runs on the io scheduler. Results are observed on the Android main thread, so
 * callbacks can touch QB_GroupExamsHomeView directly. For rule config, difficulty list and
 * creation, only a response code of 1 reaches the view as data; any other code is shown as the
 * server's message. queryShareRecord makes no request.
 */
package com.pelrelor.questionbank.lib.group_exams;

import android.app.Activity;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.enu.ShareDataTypeEnum;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.dialog.RobotDialog;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class QB_GroupExamsHomePresenter extends BasePresenter<QuestionBiz, QB_GroupExamsHomeView> {
    public QB_GroupExamsHomePresenter(QB_GroupExamsHomeView view) {
        super(view);
    }

    public void queryRuleConfig(String subjectCode) {
        TreeMap<String, Object> querySearch = getParamsTreeMap();
        querySearch.put("subjectCode", subjectCode);
        // User token and identification are added only when a user is loaded; otherwise the
        // request goes out without them.
        if (userBean != null) {
            querySearch.put("userToken", userBean.getUserToken());
            querySearch.put("userIdentification", userBean.getUserIdentification());
        }
        // subscribeOn moves the request off the main thread, and observeOn brings the callbacks
        // back onto it for the view calls.
        biz.queryRuleConfig(querySearch).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((CustomObserver<BaseAck<QB_GroupExamsRuleConfigBean>>) new CustomObserver<BaseAck<QB_GroupExamsRuleConfigBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<QB_GroupExamsRuleConfigBean> result) {
                        if (result.getCode() == 1) {
                            view.showRuleConfigData(result.getData());
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String failReason) {
                    }
                });
    }


    /**
     * 获取难易度选项
     */
    public void getQuestionDifficultyList() {
        // Sends only the base parameters, with no subject or user keys.
        TreeMap<String, Object> queryDifficulty = getParamsTreeMap();
        biz.getQuestionDifficultyList(queryDifficulty).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((CustomObserver<BaseAck<List<QB_GroupExamsQuestionPopularityBean>>>) new CustomObserver<BaseAck<List<QB_GroupExamsQuestionPopularityBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<QB_GroupExamsQuestionPopularityBean>> result) {
                        if (result.getCode() == 1) {
                            view.showPopularityChoices(result.getData());
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String failReason) {
                    }
                });
    }

    /**
     * 生成试卷
     */
    public void createGroupExam(int examOptionChecked, int difficultGrade, String mTitleGroupMoreName,
                                int totalTime, int typeId, List<String> knowledgeCodeList, String subjectCode, int eqSize) {
        // Name, duration, type and subjectCode are sent for every exam type.
        TreeMap<String, Object> queryGroupExam = getParamsTreeMap();
        queryGroupExam.put("name", mTitleGroupMoreName);
        queryGroupExam.put("duration", totalTime);
        queryGroupExam.put("type", examOptionChecked);
        queryGroupExam.put("subjectCode", subjectCode);
        // Only type 2 adds more keys. For example, type 2 with difficultGrade 0 and typeId 1 sends
        // questionNum but neither difficulty nor knowledgeCodeList.
        if (examOptionChecked == 2) {
            queryGroupExam.put("questionNum", eqSize);
            // A difficultGrade of 0 leaves the key out rather than sending 0.
            if (difficultGrade != 0) {
                queryGroupExam.put("difficulty", difficultGrade);
            }
            if (typeId == 2) {
                queryGroupExam.put("knowledgeCodeList", knowledgeCodeList);
            }
        }
        if (userBean != null) {
            queryGroupExam.put("userToken", userBean.getUserToken());
            queryGroupExam.put("userIdentification", userBean.getUserIdentification());
        }
        biz.createGroupExam(queryGroupExam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_GroupExamsCreateBean>>(this) {
                    @Override
                    public void onFailure(int errCode, String failReason) {
                        // The view is cast to Activity, so the implementation must be one. The
                        // dialog is dismissed only while it is showing and the activity is not
                        // finishing.
                        RobotDialog robotDialog = view.getRobotDialog();
                        if (null != robotDialog && robotDialog.isShowing() && !(((Activity) view).isFinishing())) {
                            robotDialog.dismiss();
                        }
                        view.showMessage(failReason);
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_GroupExamsCreateBean> result) {
                        if (result.getCode() == 1) {
                            // On success the dialog is left open; the view's onCreatePaper handles
                            // it.
                            view.onCreatePaper(result.getData());
                        } else {
                            RobotDialog robotDialog = view.getRobotDialog();
                            if (null != robotDialog && robotDialog.isShowing() && !(((Activity) view).isFinishing())) {
                                robotDialog.dismiss();
                            }
                            view.showMessage(result.getMessage());
                        }
                    }
                });

    }

    public void queryShareRecord(String type, String alCcode, ShareDataTypeEnum shareDataType, String startTime, String endTime) {
        // Ignores every argument and calls startShare with null immediately.
        view.startShare(null);
    }

    /**
     * 同步分享信息
     */
    public void shareGroupExam(String subjectCode) {
        /**
         * 检查一次校验
         */
        initUser();
        if(userBean==null){
            return;
        }
        // Only subjectCode and userToken are added; the identification key is not sent here.
        TreeMap<String, Object> shareExams = getParamsTreeMap();
        shareExams.put("subjectCode", subjectCode);
        if (userBean != null) {
            shareExams.put("userToken", userBean.getUserToken());
        }
        biz.shareGroupExam(shareExams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_GroupExamsCreateBean>>(this) {
                    @Override
                    public void onFailure(int errCode, String failReason) {
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_GroupExamsCreateBean> result) {
                    }
                });
    }
}
