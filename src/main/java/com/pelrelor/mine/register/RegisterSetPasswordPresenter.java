package com.pelrelor.mine.register;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * Sends the new password together with the current user's token and identification, then reports
 * the outcome to the view.
 */
public class RegisterSetPasswordPresenter extends BasePresenter<MineBiz, RegisterSetPasswordView> {
    public RegisterSetPasswordPresenter(RegisterSetPasswordView view) {
        super(view);
    }

    public void setPassword(String password) {
        TreeMap<String, Object> paramMap = new TreeMap<>();

        // userBean must be set before this call, because it is used without a null check.
        paramMap.put("userToken", userBean.getUserToken());
        paramMap.put("userIdentification", userBean.getUserIdentification());
        paramMap.put("newPassword", password);

        biz.setPassword(paramMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {

                    @Override
                    public void onFailure(int code, String message) {
                        // Any failure shows "注册失败" ("registration failed").
                        view.showMessage("注册失败");
                    }

                    @Override
                    public void onSuccess(BaseAck response) {
                        // Only code 1 counts as success; any other code shows the server's message
                        // instead.
                        if (response.getCode() == 1) {
                            view.onSubmitSuccess();
                        } else {
                            view.showMessage(response.getMessage());
                        }
                    }
                });
    }
}
