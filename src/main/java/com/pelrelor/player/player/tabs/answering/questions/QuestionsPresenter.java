/*
 * Builds request parameters for listing and posting questions, runs each call on the IO scheduler
 * and delivers the result to QuestionsView on the main thread. Both methods start from
 * getParamsTreeMap and add the user token and identification when userBean is present. If any of
 * the three codes is empty, they return without sending a request. A response code of 1 counts as
 * success, while other codes and failures go to showMessage.
 */
package com.pelrelor.player.player.tabs.answering.questions;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.player.player.IPlayerBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class QuestionsPresenter extends BasePresenter<IPlayerBiz, QuestionsView> {
    public QuestionsPresenter(QuestionsView view) {
        super(view);
    }

    public void queryQuestionContentList(String courseCode, String courseDirectoryCode, String resourceCode, final int pageNum) {
        TreeMap<String, Object> params = getParamsTreeMap();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        // An empty or null code abandons the call silently. The view gets no callback, so its list
        // and refresh state stay as they were.
        if (!TextUtils.isEmpty(courseCode) && !TextUtils.isEmpty(courseDirectoryCode) && !TextUtils.isEmpty(resourceCode)) {
            params.put("courseCode", courseCode);
            params.put("courseDirectoryCode", courseDirectoryCode);
            params.put("resourceCode", resourceCode);
            params.put("pageNum", pageNum);
            // The page size is fixed at 10 and is part of the more-pages check below.
            params.put("pageSize", 10);
        } else {
            return;
        }

        biz.queryQuestionContentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QuestionListBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.showMessage(message);
                        // A failed request also stops paging until a later success enables it
                        // again.
                        view.setRefreshEnable(false);
                    }

                    @Override
                    public void onSuccess(BaseAck<QuestionListBean> noticeBeanBaseAck) {
                        if (noticeBeanBaseAck.getCode() == 1) {
                            final QuestionListBean data = noticeBeanBaseAck.getData();
                            if (null != data) {
                                List<QuestionBean> list = data.getList();
                                // More pages remain only if the list is non-empty and pageNum ×
                                // pageSize is below total. For example, 2 × 10 = 20 < 35 keeps
                                // paging on, while 4 × 10 = 40 ≥ 35 turns it off.
                                if (null != list && list.size() != 0 && data.getPageNum() * data.getPageSize() < data.getTotal()) {
                                    view.setRefreshEnable(true);
                                } else {
                                    view.setRefreshEnable(false);
                                }
                                // pageNum is the requested page captured by the callback, not the
                                // page the server reports. Page 1 replaces the list and any other
                                // page is prepended. Null data triggers neither.
                                if (pageNum == 1) {
                                    view.replaceQuestionList(list);
                                } else {
                                    view.addQuestionList(list);
                                }
                            }
                        } else {
                            view.showMessage(noticeBeanBaseAck.getMessage());
                        }
                    }
                });
    }

    public void addQuestionContent(String courseCode, String courseDirectoryCode, String resourceCode, final String questionContent) {
        TreeMap<String, Object> params = getParamsTreeMap();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        if (!TextUtils.isEmpty(courseCode) && !TextUtils.isEmpty(courseDirectoryCode) && !TextUtils.isEmpty(resourceCode)) {
            params.put("courseCode", courseCode);
            params.put("courseDirectoryCode", courseDirectoryCode);
            params.put("resourceCode", resourceCode);
            params.put("questionContent", questionContent);
        } else {
            return;
        }

        biz.addQuestionContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            // The posted question is built on the device from the stored profile,
                            // not read from the response. Without a profile it uses the nickname
                            // 自己 and an empty avatar URL. It carries no reply, and its time is the
                            // device clock at success.
                            UserBean info = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
                            QuestionBean bean = new QuestionBean();
                            bean.setUserNickName(info == null ? "自己" : info.getNickName());
                            bean.setCreateDateTime(System.currentTimeMillis());
                            bean.setQuestionContent(questionContent);
                            bean.setUserHeadImage(info == null ? "" : info.getHeadImage());
                            view.onAddQuestionSuccess(bean);
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }
}
