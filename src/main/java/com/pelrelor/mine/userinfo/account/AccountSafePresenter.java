/*
 * Loads fresh user data for the account security screen and picks the password-change route.
 * getUserInfo does nothing without the inherited userBean. Otherwise it sends the token and
 * identification through biz on an IO thread. Back on the main thread it stores the result in
 * userBean and SPUtils and passes it to the view. The view is cast to BaseActivity to show and
 * hide the loading dialog.
 */
package com.pelrelor.mine.userinfo.account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

//mvp 控制器
public class AccountSafePresenter extends BasePresenter<MineBiz, IAccountSafeView> {


    public AccountSafePresenter(IAccountSafeView view) {
        super(view);
    }

    /**
     * 查询用户信息
     */
    public void getUserInfo() {
        // With no cached user there is no token to send, so there is no request and no loading
        // dialog.
        if (userBean == null) {
            return;
        }
        // TreeMap keeps the parameters ordered by key.
        TreeMap<String, Object> parameters = new TreeMap<>();
        parameters.put("userToken", userBean.getUserToken());
        parameters.put("userIdentification", userBean.getUserIdentification());


        ((BaseActivity) view).showLoadingDialog();
        biz.getUserInfo(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserBean>>(this) {

                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<UserBean> result) {
                        ((BaseActivity) view).dismissLoadingDialog();

                        if (result != null) {
                            // Code 1 is success; any other code shows the server's message as a
                            // warning.
                            if (result.getCode() == 1) {
                                if (result.getData() == null) {
                                    return;
                                }
                                // Updates this presenter's copy, the activity's copy through
                                // showCertification, and the cache that initData reads next time.
                                userBean = result.getData();
                                view.showCertification(result.getData());
                                SPUtils.getInstance().putJsonString("userBean", result.getData());
                            } else {
                                Toasty.warning(ApplicationUtils.getApp(), result.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), "返回数据空").show();
                        }
                    }
                });
    }

    public void queryUserPasswordStatus() {

        if (userBean != null) {
            // passwordStatus 1 opens the old-password form; any other value, or no user at all,
            // falls back to the verification-code form.
            if (userBean.getPasswordStatus() == 1) {
                ARouter.getInstance().build("/mine/modify_pwd_by_old_pwd").navigation();
            } else {
                ARouter.getInstance().build("/mine/modify_pwd_by_verify_code").navigation();
            }
        } else {
            ARouter.getInstance().build("/mine/modify_pwd_by_verify_code").navigation();
        }
    }

}
