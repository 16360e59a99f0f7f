/*
 * Base RxJava observer that turns network results into two callbacks, onSuccess and onFailure,
 * after applying shared handling. onSubscribe adds the subscription to the presenter's
 * CompositeDisposable when a presenter was given. onError toasts the error and maps it to a code
 * and message for onFailure. onNext checks BaseAck responses for an expired login or a non-success
 * code, then shows a dialog or a toast. The Observer methods are final, so subclasses implement
 * only the two callbacks.
 */
package com.pelrelor.common.ui.lib.http;

import android.app.Activity;
import android.app.Service;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.ActivityStackManager;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class CustomObserver<T> implements Observer<T> {

    private static final String TAG = "Retrofit";
    /**
     * Passed to onFailure when an HttpException carries no response; ERROR_CODE_OTHER is used for
     * every error that is not an HttpException.
     */
    private static final int ERROR_CODE_EMPTY = 499;
    private static final int ERROR_CODE_OTHER = 498;

    private BasePresenter mBasePresenter;
    /**
     * Kept in a field so the dialog's button listener can dismiss the dialog it belongs to.
     */
    private CommonDialog mCommonDialog;

    public CustomObserver(BasePresenter basePresenter) {
        this.mBasePresenter = basePresenter;
    }

    /**
     * Leaves mBasePresenter null, so subscriptions made through this constructor are not added to
     * any CompositeDisposable.
     */
    public CustomObserver(Service service) {

    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (mBasePresenter != null) {
            mBasePresenter.getCompositeDisposable().add(d);
        }
    }

    @Override
    public final void onError(Throwable e) {
        LogUtils.e(TAG, "===onError===" + "Throwable:" + e);
        // The toast is shown before the error is classified, in addition to whatever onFailure
        // does.
        if (e != null && e.getMessage() != null)
            Toasty.warning(ApplicationUtils.getApp(), e.getMessage()).show();

        //HttpException 时从返回体中取出 message 值，回调 onFailure()
        if (e instanceof HttpException) {
            Response response = ((HttpException) e).response();
            if (response == null) {
                onFailure(ERROR_CODE_EMPTY, "返回数据为空");
            } else {
                try {
                    // For example, a 500 response with body {"message":"busy"} ends in
                    // onFailure(500, "busy"); a parsed body without that field gives the fixed
                    // fallback text.
                    String errorBody = response.errorBody().string();
                    LogUtils.e(TAG, "===onError===" + "response.errorBody:" + errorBody);

                    Map<String, Object> errorMsgMap = JsonUtil.parseJsonToMap(errorBody);
                    String msg = (errorMsgMap != null && errorMsgMap.get("message") != null)
                            ? (String) errorMsgMap.get("message") : "网络异常";
                    onFailure(response.code(), msg);
                } catch (Exception e1) {
                    onFailure(response.code(), e.getMessage());
                    e1.printStackTrace();
                }
            }
        } else {
            onFailure(ERROR_CODE_OTHER, e.getMessage());
        }
    }

    @Override
    public final void onNext(T data) {
        // Items that are not a BaseAck skip every check and go straight to onSuccess.
        if (data instanceof BaseAck) {
            LogUtils.e(TAG, "==onNext==" + JsonUtil.objToJson(data));
            BaseAck baseAck = (BaseAck) data;

            // Acts only when the local login flag is set; otherwise a login_error falls to the
            // non-success branch below.
            if ("login_error".equals(baseAck.getResultCode()) && SPUtils.getInstance().getBoolean("sp_is_login")) {//用户登录状态过期，提示重新登录
                ((BaseApplication) ApplicationUtils.getApp()).logOut();

                // The local logout has already run before the user sees any prompt.
                Activity curActivity = ActivityStackManager.getInstance().getCurrentActivity();
                // The dialog needs a live activity; without one, a toast replaces it and the main
                // route opens at once.
                if (curActivity != null && !curActivity.isFinishing()) {
                    // Not cancelable, even by a touch outside, so the button is the only way out,
                    // and it always opens the main route.
                    mCommonDialog = new CommonDialog.Builder(curActivity)
                            .setMessage(baseAck.getMessage())
                            .setSingleButton(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCommonDialog.dismiss();
                                    ARouter.getInstance().build("/app/main").navigation();
                                }
                            })
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .create();
                    mCommonDialog.show();
                } else {
                    Toasty.warning(ApplicationUtils.getApp(), baseAck.getMessage()).show();
                    ARouter.getInstance().build("/app/main").navigation();
                }
            } else {
                if (baseAck.getCode() != BasePresenter.SUCCESS_RESULT_CODE) {
                    String errorMsg;
                    if (!TextUtils.isEmpty(baseAck.getResultMessage())) {
                        errorMsg = baseAck.getResultMessage();
                    } else if (!TextUtils.isEmpty(baseAck.getMessage())) {
                        errorMsg = baseAck.getMessage();
                    } else {
                        errorMsg = "网络错误，请稍后重试";
                    }

                    // The toast is skipped for that exact message and for code 80002.
                    if (!"没有找到网签信息！".equals(errorMsg) && baseAck.getCode() != 80002) { // 这些情况不统一提示错误信息
                        Toasty.warning(ApplicationUtils.getApp(), errorMsg).show();
                    }
                }
            }
        }

        //最终总会回调此方法
        onSuccess(data);
    }

    /**
     * Completion is not passed on; subclasses learn the outcome only through onSuccess or
     * onFailure.
     */
    @Override
    public final void onComplete() {
    }

    //在 onError() 中调用
    public abstract void onFailure(int code, String msg);

    /**
     * Receives every item from onNext, including non-success codes and login_error responses, so
     * implementations must check the code themselves.
     */
    public abstract void onSuccess(T data);
}
