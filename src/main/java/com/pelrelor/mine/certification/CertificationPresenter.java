/*
 * Presenter for the certification screen that runs four identity requests (SMS verify code,
 * three-element check, two-element check, face check) through MineBiz and reports each outcome to
 * the view. Every request builds a TreeMap of parameters, adds the user token fields only when
 * userBean is present, runs on the io scheduler and delivers on the main thread. A loading dialog
 * is shown before each request and dismissed in both the success and failure callbacks. A response
 * code of 1 is treated as success; any other code shows the server message instead.
 */
package com.pelrelor.mine.certification;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.mine.MineBiz;
import com.pelrelor.mine.util.ChineseUitls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class CertificationPresenter extends BasePresenter<MineBiz, CertificationContract.View> implements CertificationContract.Presenter {
    
    /**
     * The view, biz and userBean fields used below are not declared here and come from
     * BasePresenter, which receives the view through this call.
     */
    public CertificationPresenter(CertificationContract.View view) {
        super(view);
    }
    
    /**
     * 1、获取短信验证码
     */
    @Override
    public void getVerifyCode(String mobile) {
        // Shown before the request; both callbacks dismiss it, so every exit after subscribing
        // clears the dialog.
        view.showLoadingDialog();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // With no logged-in userBean the request still goes out, carrying only the mobile number.
        if (null != userBean) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("mobile", mobile);
        
        // subscribeOn moves the network call off the main thread, and observeOn makes the
        // callbacks run on the UI thread where view methods can touch widgets.
        biz.getVerifyCode(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CertificationSmsBean>>(this) {
                    
                    @Override
                    public void onSuccess(BaseAck<CertificationSmsBean> baseAck) {
                        view.dismissLoadingDialog();
                        // Only code 1 reaches showVerifyCode; any other code, even with data
                        // present, is reported through showMessage.
                        if (baseAck.getCode() == 1) {
                            view.showVerifyCode(baseAck.getData());
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                    
                    @Override
                    public void onFailure(int code, String errorMessage) {
                        // Covers errors reported by CustomObserver rather than by the response
                        // code, so the loading dialog must be closed here too.
                        view.dismissLoadingDialog();
                        view.showMessage(errorMessage);
                    }
                });
    }
    
    /**
     * 2、三要素身份验证
     */
    @Override
    public void threeElementVerify(String cardNo, String realName, String verifyCode) {
        // Checks run in a fixed order and stop at the first failure: with both name and card
        // number empty, only the name prompt is shown. These returns happen before the loading
        // dialog, so nothing needs dismissing.
        if (TextUtils.isEmpty(realName)) {
            view.showMessage("请输入姓名");
            return;
        } else if (TextUtils.isEmpty(cardNo)) {
            view.showMessage("请输入身份证号");
            return;
        } else if (TextUtils.isEmpty(verifyCode)) {
            view.showMessage("请输入验证码");
            return;
        }
        // 姓名所有字符为汉字
        boolean isValidate = true;
        // Every character must pass ChineseUitls.isChinese; the loop stops at the first one that
        // fails, so a name with one non-matching character anywhere is rejected.
        for (char ch : realName.toCharArray()) {
            if (!ChineseUitls.isChinese(ch)) {
                isValidate = false;
                break;
            }
        }
        if (!isValidate) {
            view.showMessage("姓名格式错误");
            return;
        }
        // 身份证格式校验 18位有效
        if (cardNo.length() != 18) {
            view.showMessage("身份证格式错误");
            return;
        }
        
        // Reached only after all input checks pass.
        view.showLoadingDialog();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (null != userBean) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("cardNo", cardNo);
        treeMap.put("realName", realName);
        treeMap.put("verifyCode", verifyCode);
        biz.threeElementVerify(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CertificationElementVerifyBean>>(this) {
                    
                    @Override
                    public void onSuccess(BaseAck<CertificationElementVerifyBean> baseAck) {
                        view.dismissLoadingDialog();
                        if (baseAck.getCode() == 1) {
                            view.showThreeElementVerify(baseAck.getData());
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                    
                    @Override
                    public void onFailure(int code, String errorMessage) {
                        view.dismissLoadingDialog();
                        view.showMessage(errorMessage);
                    }
                });
    }
    
    /**
     * 3、二要素身份验证
     */
    @Override
    public void twoElementVerify(String cardNo, String realName) {
        // Same checks as threeElementVerify, minus the verification code.
        if (TextUtils.isEmpty(realName)) {
            view.showMessage("请输入姓名");
            return;
        } else if (TextUtils.isEmpty(cardNo)) {
            view.showMessage("请输入身份证号");
            return;
        }
        // 姓名所有字符为汉字
        boolean isValidate = true;
        for (char ch : realName.toCharArray()) {
            if (!ChineseUitls.isChinese(ch)) {
                isValidate = false;
                break;
            }
        }
        if (!isValidate) {
            view.showMessage("姓名格式错误");
            return;
        }
        // 身份证格式校验 18位有效
        if (cardNo.length() != 18) {
            view.showMessage("身份证格式错误");
            return;
        }
        
        view.showLoadingDialog();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (null != userBean) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("cardNo", cardNo);
        treeMap.put("realName", realName);
        biz.twoElementVerify(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CertificationElementVerifyBean>>(this) {
                    
                    @Override
                    public void onSuccess(BaseAck<CertificationElementVerifyBean> baseAck) {
                        view.dismissLoadingDialog();
                        if (baseAck.getCode() == 1) {
                            view.showTwoElementVerify(baseAck.getData());
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                    
                    @Override
                    public void onFailure(int code, String errorMessage) {
                        view.dismissLoadingDialog();
                        view.showMessage(errorMessage);
                    }
                });
    }
    
    /**
     * 4、人脸识别校验
     */
    @Override
    public void faceVerify(String url) {
        // No input checks run here; the url is sent as given.
        view.showLoadingDialog();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (null != userBean) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("cardNo", url);
        biz.faceVerify(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CertificationFaceBean>>(this) {
                    
                    @Override
                    public void onSuccess(BaseAck<CertificationFaceBean> baseAck) {
                        view.dismissLoadingDialog();
                        if (baseAck.getCode() == 1) {
                            view.showFaceVerify(baseAck.getData());
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                    
                    @Override
                    public void onFailure(int code, String errorMessage) {
                        view.dismissLoadingDialog();
                        view.showMessage(errorMessage);
                        
                    }
                });
    }
    
}
