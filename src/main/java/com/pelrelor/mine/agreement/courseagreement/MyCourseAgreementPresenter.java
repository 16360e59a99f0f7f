/*
 * Loads the user's course-agreement list and a single agreement's content through MineBiz. Both
 * calls show the view's loading dialog, with the view cast to BaseActivity, and dismiss it in both
 * the success and failure callbacks. The list call needs userBean and fills the view's adapter.
 * The detail call opens the "/base/web" route with the agreement content as rich text.
 */
package com.pelrelor.mine.agreement.courseagreement;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.HtmlUtils;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

/**
 * 我的课程协议
 */
public class MyCourseAgreementPresenter extends BasePresenter<MineBiz, IMyCourseAgreementView> {
    public MyCourseAgreementPresenter(IMyCourseAgreementView view) {
        super(view);
    }

    public void queryAgreementList() {
        // Without a user there is no identification or token to send, so nothing is requested and
        // no dialog is shown.
        if(userBean==null)return;

        ((BaseActivity) view).showLoadingDialog();
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("userIdentification", userBean.getUserIdentification());
        map.put("userToken", userBean.getUserToken());
        // The request runs on the io scheduler, while callbacks come back on the main thread
        // because they touch dialogs and the adapter.
        biz.queryAgreementList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<CourseAgreementBean>>>(this) {
                    // Any failed list request shows the no-data page after the dialog closes.
                    @Override
                    public void onFailure(int code, String message) {
                        ((BaseActivity) MyCourseAgreementPresenter.this.view).dismissLoadingDialog();
                        ((BaseActivity) MyCourseAgreementPresenter.this.view).showNoDataPage();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<CourseAgreementBean>> listBaseAck) {
                        ((BaseActivity) MyCourseAgreementPresenter.this.view).dismissLoadingDialog();
                        if (listBaseAck != null) {
                            if (listBaseAck.getCode() == 1) {
                                // Code 1 with a null or empty list shows the no-data page and
                                // skips replaceData, so the adapter keeps any rows it already had.
                                if (listBaseAck.getData() != null && listBaseAck.getData().size() > 0) {
                                    MyCourseAgreementPresenter.this.view.getMyCourseAgreementAdapter().replaceData(listBaseAck.getData());
                                } else {
                                    ((BaseActivity) MyCourseAgreementPresenter.this.view).showNoDataPage();
                                }
                            } else {
                                ((BaseActivity) MyCourseAgreementPresenter.this.view).showNoDataPage();
                            }
                        } else {
                            ((BaseActivity) MyCourseAgreementPresenter.this.view).showNoDataPage();
                        }
                    }
                });
    }

    /**
     * Unlike queryAgreementList this does not check userBean and sends only the agreement id.
     */
    public void queryAgreementDetail(String productOperationId) {
        ((BaseActivity) view).showLoadingDialog();
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("productOperationId", productOperationId);
        biz.queryAgreementDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CourseAgreementBean>>(this) {
                    // A failed detail request only dismisses the dialog; no page opens.
                    @Override
                    public void onFailure(int code, String message) {
                        ((BaseActivity) MyCourseAgreementPresenter.this.view).dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<CourseAgreementBean> ack) {
                        ((BaseActivity) MyCourseAgreementPresenter.this.view).dismissLoadingDialog();
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                // Runs only for code 1. The content is passed through
                                // HtmlUtils.formatHtml with "1.5", "45" and "#333333" and sent as
                                // the richText extra, with the title "课程协议".
                                ARouter.getInstance().build("/base/web").withString("title", "课程协议")
                                        .withString("richText", HtmlUtils.formatHtml((ack.getData().getContent()), "1.5", "45", "#333333"))
                                        .navigation();
                            }
                        }
                    }
                });
    }
}
