/*
 * Presenter for the user info screen: it loads the profile, uploads a new avatar and saves it as
 * the head image, chooses a password-change route, and sends logout. Its methods share the
 * inherited userBean and the copy stored under the "userBean" key. getUserInfo and modifyHeader
 * both write that copy back, and modifyHeader reloads it before building its request. The avatar
 * path goes uploadFile, then a background ossUpload, then modifyHeader on the main thread, then
 * the view's modifyHeaderSucc. Except for queryUploadSign, each request subscribes on the io
 * scheduler and delivers on the main thread.
 */
package com.pelrelor.mine.userinfo;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.file.FileUploadManager;
import com.pelrelor.common.ui.lib.http.file.SceneCodeEnum;
import com.pelrelor.common.ui.lib.http.file.UploadResultBean;
import com.pelrelor.common.ui.lib.http.file.UploadSignBean;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.TreeMap;

public class UserInfoPresenter extends BasePresenter<MineBiz, IUserInfoView.View> {

    public UserInfoPresenter(IUserInfoView.View view) {
        super(view);
    }

    /**
     * Does nothing without a cached user; otherwise it shows a loading dialog that both callbacks
     * dismiss.
     */
    public void getUserInfo() {
        if (userBean == null) {
            return;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("userToken", userBean.getUserToken());
        params.put("userIdentification", userBean.getUserIdentification());

        view.showLoadingDialog();
        biz.getUserInfo(params)
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new CustomObserver<BaseAck<UserBean>>(this) {
               @Override
               public void onFailure(int code, String msg) {
                   view.dismissLoadingDialog();
               }

               @Override
               public void onSuccess(BaseAck<UserBean> ack) {
                   view.dismissLoadingDialog();
                   if (ack != null) {
                       // A code of 1 is success; any other code shows the server message and keeps
                       // the old user.
                       if (ack.getCode() == 1) {
                           if (ack.getData() == null) {
                               return;
                           }
                           // A user cleared while the request ran is not replaced, and storage is
                           // left unchanged.
                           if (userBean == null) {
                               return;
                           }
                           // The new object replaces the cached user and is stored too, so
                           // modifyHeader later reads this version.
                           userBean = ack.getData();
                           view.showCertification(ack.getData());
                           SPUtils.getInstance().putJsonString("userBean", userBean);
                       } else {
                           Toasty.warning(ApplicationUtils.getApp(), ack.getMessage()).show();
                       }
                   } else {
                       Toasty.warning(ApplicationUtils.getApp(), "返回数据空").show();
                   }
               }
           });
    }

    public void uploadFile(final File file) {
        // ossUpload returns its result directly, so it runs off the main thread. modifyHeader is
        // then posted to the main thread, where its own request also delivers.
        new Thread(() -> {
            UploadResultBean resultBean = FileUploadManager.getInstance().ossUpload(UserInfoPresenter.this, file);
            // Continues only on status 200 with a non-empty file URL; any other outcome ends
            // silently, with no toast and no view update.
            if (resultBean != null && resultBean.getPutObjectResult().getStatusCode() == 200) {
                //oss文件地址
                String url = resultBean.getFileUrl();
                if (!StringUtils.isNullOrEmpty(url)) {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> modifyHeader(url));
                }
            }
        }).start();
    }

    /**
     * Sends the new head image along with the user's current nickname, so only the image changes.
     */
    public void modifyHeader(String header) {
        if (TextUtils.isEmpty(header)) {
            Toasty.warning(ApplicationUtils.getApp(), "头像返回地址空").show();
            return;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.putAll(XtStatisticsUtils.getActivityParams());
        // Renames a key: if the statistics params hold sourceIntentionCodeList=X, the request
        // carries followIntentionCodeList=X and no source key; if that key is absent,
        // followIntentionCodeList maps to null.
        params.put("followIntentionCodeList", params.get("sourceIntentionCodeList"));
        params.remove("sourceIntentionCodeList");
        // The stored user, as the nickname screen may have changed it since this screen read it.
        userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        // Assumes storage holds a user; a missing entry would leave userBean null here.
        params.put("userToken", userBean.getUserToken());
        params.put("userIdentification", userBean.getUserIdentification());
        params.put("headImage", header);
        params.put("nickName", userBean.getNickName());

        biz.modifyUserInfo(params)
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new CustomObserver<BaseAck<UserBean>>(this) {
               @Override
               public void onFailure(int code, String msg) {
                   Toasty.warning(ApplicationUtils.getApp(), "头像修改失败").show();
                   // The view is still updated on failure with the unchanged user, so it can show
                   // the stored avatar again.
                   view.modifyHeaderSucc(userBean);
               }

               @Override
               public void onSuccess(BaseAck<UserBean> ack) {
                   // On success the server's image and nickname win; with no data, the URL sent is
                   // kept locally. Either way the result is stored before the view updates.
                   if (ack.getCode() == 1) {
                       if (ack.getData() != null) {
                           userBean.setHeadImage(ack.getData().getHeadImage());
                           userBean.setNickName(ack.getData().getNickName());
                       } else {
                           userBean.setHeadImage(header);
                       }
                       SPUtils.getInstance().putJsonString("userBean", userBean);
                   } else {
                       Toasty.warning(ApplicationUtils.getApp(), ack.getMessage()).show();
                   }
                   view.modifyHeaderSucc(userBean);
               }
           });
    }

    /**
     * passwordStatus 1 routes to the change-by-old-password screen; any other status, or no cached
     * user, routes to the verify-code screen.
     */
    public void queryUserPasswordStatus() {
        if (userBean != null) {
            if (userBean.getPasswordStatus() == 1) {
                ARouter.getInstance().build("/mine/modify_pwd_by_old_pwd").navigation();
            } else {
                ARouter.getInstance().build("/mine/modify_pwd_by_verify_code").navigation();
            }
        } else {
            ARouter.getInstance().build("/mine/modify_pwd_by_verify_code").navigation();
        }
    }

    /**
     * Token fields are sent only when a user is cached; both callbacks are empty, so the outcome
     * never reaches the view.
     */
    public void logout() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("bizType", "1008");
        params.put("appType", "1001");
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.logout(params)
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new CustomObserver<BaseAck>(this) {
               @Override
               public void onFailure(int code, String msg) {
               }

               @Override
               public void onSuccess(BaseAck ack) {
               }
           });
    }

    @Override
    public UploadSignBean queryUploadSign(String bizId, String fileName) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("bizType", "1008");
        params.put("uploadMode", 4);
        params.put("content", bizId);
        params.put("fileName", fileName);
        params.put("sceneCode", SceneCodeEnum.用户头像.getCode());
        // Needs a cached user, unlike getUserInfo, which checks for null first.
        params.put("userToken", userBean.getUserToken());

        biz.queryUploadSign(params)
           .subscribe(new CustomObserver<BaseAck<UploadSignBean>>(this) {
               @Override
               public void onSuccess(BaseAck<UploadSignBean> value) {
                   if (value != null && 1 == value.getCode()) {
                       signature = value.getData();
                   }
               }

               @Override
               public void onFailure(int code, String msg) {
               }
           });
        return signature;
    }
}
