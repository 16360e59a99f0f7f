/*
 * Receives the WeChat SDK's callbacks for this app and completes WeChat login. onCreate hands the
 * launching intent to the SDK, which dispatches the response to onResp. A new authorization code
 * is sent once through WXEntryPresenter, whose answer comes back to onWXLoginSuccess. That method
 * either opens the phone binding screen or stores the user and posts a login event, then clears
 * the stored uuid. Results of other activities are forwarded to the Umeng share API.
 */
package com.taltatra.jiaoyubd.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltatra.jiaoyubd.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity implements IWXEntryView, IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private WXEntryPresenter mPresenter;
    private IWXAPI api;
    /**
     * Last authorization code passed to the presenter; it starts empty so the first real code
     * differs from it.
     */
    private String usedCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter and api are set up before handleIntent, because the SDK may dispatch to
        // onResp from there and onResp uses mPresenter.
        mPresenter = new WXEntryPresenter(this);
        api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_app_id), false);
        api.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showMessage(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void onWXLoginSuccess(WXLoginBean loginBean) {
        LogUtils.d(TAG, "onWXLoginSuccess() called with: userBean = [" + loginBean + "]");
        if (loginBean == null) {
            Toasty.error(this, "获取用户信息失败").show();
        } else {
            //needBindMobile为0时已绑定手机号 否则需要绑定
            boolean isBindMobile = loginBean.getNeedBindMobile() == 0;
            if (!isBindMobile) {
                //未绑定手机号 跳转手机号绑定界面
                ARouter.getInstance().build("/mine/wx_verify_mobile").
                        withInt("userAuthsId", loginBean.getUserAuthsId()).navigation();
                // Only the bind-phone branch is recorded as a registration; both branches report
                // login type 3, the value this activity uses for every WeChat login event.
                Map<String, Object> wxRegister = new HashMap<>();
                wxRegister.put("loginType", 3);//登录类型
                StatisticsUtils.onEventClick(this, ButtonEventEnum.注册, wxRegister);//记录注册事件
            } else {
                //直接登录 保存用户信息
                UserBean userBean = loginBean.getLoginRegisterInfo();
                // The user is saved under the key userBean before WXLogin is posted, so a
                // subscriber reacting to the event can already read the stored user.
                SPUtils.getInstance().putJsonString("userBean", userBean, true);
                //通知微信登录完成
                EventBus.getDefault().post("WXLogin");

                Map<String, Object> wxLogin = new HashMap<>();
                wxLogin.put("loginType", 3);//登录类型
                StatisticsUtils.onEventClick(this, ButtonEventEnum.登录, wxLogin);//记录登录事件

            }

        }
        // Runs on all three outcomes, including the null bean case.
        SystemUtils.clearUUID();//清空uuid
    }

    // 请求回调
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat to the app are only logged and otherwise ignored.
        LogUtils.d(TAG, "onReq() called with: baseResp.errCode = ");
    }

    // 响应回调
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d(TAG, "onResp() called with: baseResp.errCode = " + baseResp.errCode);

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only authorization responses start a login; other successful responses just fall
                // through to finish.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp sendauth = (SendAuth.Resp) baseResp;
                    // The same code arriving twice returns here, which also skips the finish call
                    // at the end of the method.
                    if (usedCode.equals(sendauth.code)) {
                        //防止回调两次code
                        return;
                    }
                    usedCode = sendauth.code;
                    // The code from the SendAuth response is what the presenter forwards as
                    // thirdCode.
                    String access_token = sendauth.code;//授权凭证
                    //调用后台接口，获取用户信息
                    mPresenter.weChatOpenAuthorization(access_token);
                }

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toasty.warning(this, "已拒绝").show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toasty.warning(this, "已取消").show();
                break;
            // Other error codes only log and still close the activity.
            default:
                LogUtils.d(TAG, "code==default");
                break;
        }
        // The activity closes right after handling the response, while the login request started
        // above keeps running and reports back to this activity afterwards.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the Umeng share SDK receives the results of activities it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
