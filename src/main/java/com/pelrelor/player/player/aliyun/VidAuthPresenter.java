/*
 * Requests playback authorization for one course video and passes it to the view.
 * queryVideoPlayAuth collects the parameters in a key-sorted TreeMap. It calls biz on an IO thread
 * and handles the reply on the main thread, where it can touch the view and show toasts. A reply
 * with code 1 and data starts playback. Any other reply shows a warning, and a request failure is
 * dropped.
 */
package com.pelrelor.player.player.aliyun;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.player.IPlayerBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class VidAuthPresenter extends BasePresenter<IPlayerBiz, IVidAuthView> {

    public VidAuthPresenter(IVidAuthView view) {
        super(view);
    }

    public void queryVideoPlayAuth(String courseCode, String directoryCode, String videoId) {
        initUser();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("courseCode" , courseCode);
        params.put("directoryCode" , directoryCode);
        params.put("videoId" , videoId);
        params.put("encryptType" , 1);
        params.put("playApp" , 4);
        // After initUser(), the token is sent only when userBean is non-null, so a request without
        // a user omits userToken.
        if (null != userBean) {
            params.put("userToken" , userBean.getUserToken());
        }
        biz.queryVideoPlayAuth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<VidAuthBean>>(this) {
                    @Override
                    public void onFailure(int type, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<VidAuthBean> ack) {
                        // Code 1 is the only success case. A null ack shows nothing.
                        if (ack != null && ack.getCode() == 1) {
                            VidAuthBean bean = ack.getData();
                            if (null != bean) {
                                // startPlay runs before refreshSetting, so settings are applied to
                                // a player already given the bean.
                                view.startPlay(bean);
                                view.refreshSetting(bean);
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), "获取授权信息失败").show();
                            }
                        } else if (ack != null) {
                            Toasty.warning(BaseApplication.getInstance(), ack.getMessage()).show();
                        }
                    }
                });
    }
}
