/*
 * Sends the two requests of the replace-mobile flow: asking for an SMS code and checking the code
 * the user typed. Both start from getParamsTreeMap and add userToken, bizType "1008" and
 * verifySceneCode "ReplaceMobile". They run on the io scheduler and report on the main thread,
 * because their handlers touch views. A send result always goes back through view.sendMsg. A
 * passed check opens "/mine/modify_mobile" carrying the code and closes this screen.
 */
package com.pelrelor.mine.userinfo.modify.mobile.code;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * Describe: 修改手机验证码
 */
public class ModifyMsgCodePresenter extends BasePresenter<MineBiz, IModifyMsgCodeView> {
    public ModifyMsgCodePresenter(IModifyMsgCodeView view) {
        super(view);
    }

    /**
     * nvcVal is the value the web page returned for getNVCVal or slideSucc, and it is sent as
     * "nvcData".
     */
    public void sendChangeMobileVerifyCode(String nvcVal) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("bizType", "1008");
        params.put("nvcData", nvcVal);
        params.put("verifySceneCode", "ReplaceMobile");
        biz.sendChangeMobileVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck sendMsgAck) {
                        view.sendMsg(sendMsgAck);
                    }

                    // A failure reaches no view method, so the screen gets no sendMsg call and
                    // stays as it is.
                    @Override
                    public void onFailure(int errorCode, String message) {
                    }
                });
    }

    /**
     * code is the non-empty text from etCode, and it is sent as "verifyCode".
     */
    public void changeMobileCheckVerifyCode(String code) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("bizType", "1008");
        params.put("verifyCode", code);
        params.put("verifySceneCode", "ReplaceMobile");
        biz.changeMobileCheckVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck checkAck) {
                        if (checkAck != null) {
                            // Only code 1 counts as passed. The same code is then forwarded as the
                            // "verifyCode" extra, so the next screen can reuse it.
                            if (checkAck.getCode() == 1) {

                                ARouter.getInstance().build("/mine/modify_mobile")
                                        //验证码
                                        .withString("verifyCode", code)
                                        .navigation();
                                ((Activity) view).finish();//销毁验证码页面
                            } else {
                                // On any other code the server's message is shown and the user
                                // stays on this screen to retry.
                                Toasty.warning(BaseApplication.getInstance(), checkAck.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "返回空").show();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                    }
                });
    }
}
