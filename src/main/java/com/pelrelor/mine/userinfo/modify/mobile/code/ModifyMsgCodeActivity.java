/*
 * Lets the user request and enter an SMS code before changing the phone number, with an embedded
 * web page supplying the NVC value and slide challenge. Tapping send asks the page for
 * "getNVCVal"; the page answers through callBack, which hands the value to the presenter's
 * sendChangeMobileVerifyCode. The presenter returns the server ack to sendMsg, which starts the
 * countdown, opens the slide challenge, or shows the server message. After "slideSucc" the request
 * is sent again with the new value. Tapping next passes the typed code to
 * changeMobileCheckVerifyCode.
 */
package com.pelrelor.mine.userinfo.modify.mobile.code;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.H5NativeBean;
import com.pelrelor.common.ui.lib.base.JsBridgeNative;
import com.pelrelor.common.ui.lib.base.JsWebView;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.util.SMSCountdownUtil;

public class ModifyMsgCodeActivity extends BaseActivity<ModifyMsgCodePresenter> implements IModifyMsgCodeView, JsBridgeNative.ICallBack {
    @BindView(R2.id.tvMobile)
    TextView tvMobile;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.imgClearCode)
    ImageView imgClearCode;
    @BindView(R2.id.btnSendCode)
    Button btnSendCode;
    @BindView(R2.id.llCode)
    LinearLayout llCode;
    @BindView(R2.id.bridgeWebView)
    LollipopFixedWebView bridgeWebView;
    /**
     * Drives the send button's countdown; it is created in initData, so it is null before that
     * runs.
     */
    SMSCountdownUtil countdown;
    private JsWebView jsWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_modify_msg_code);
    }

    @Override
    public void initData() {
        setTitle("修改手机号");
        // 60000 ms in total with a 1000 ms step, which gives 60 ticks before the button can be
        // used again.
        countdown = new SMSCountdownUtil(this, btnSendCode, 60000L, 1000L);
        jsWebView = new JsWebView(this);
        jsWebView.initWebview(bridgeWebView);
        // The bridge page answers the getNVCVal and showSlide calls, so it must be loaded before
        // the send button can get a response.
        bridgeWebView.loadUrl(HttpUrlManager.getInstance().getBaseUrl("h5m") + "xtm/app/awsc");
        // Reads the user stored as JSON under "userBean" and shows its incomplete mobile value
        // rather than the full number.
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        String incomeMobile = userBean.getIncompleteMobile();
        tvMobile.setText(incomeMobile);
    }

    @Override
    protected ModifyMsgCodePresenter initPresenter() {
        return new ModifyMsgCodePresenter(this);
    }

    /**
     * Sending does not call the server directly: it asks the page for an NVC value, and the
     * request goes out only when callBack receives the reply.
     */
    @OnClick({R2.id.btnSendCode, R2.id.tvCodeBack, R2.id.tvNext})
    @ClickLimit
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSendCode) {
            jsWebView.nativeCallH5(jsWebView.getNativeCallH5Params("getNVCVal", null));
        } else if (view.getId() == R.id.tvCodeBack) {
            finish();
        } else if (view.getId() == R.id.tvNext) {
            String code = etCode.getText().toString();
            // Only an empty code is rejected here; any other input goes to the server check
            // unchanged.
            if (StringUtils.isNullOrEmpty(code)) {
                Toasty.warning(BaseApplication.getInstance(), "请输入验证码").show();
            } else {
                mPresenter.changeMobileCheckVerifyCode(code);
            }
        }
    }

    /**
     * Code 1 starts the 60 s countdown, code 21 means slide verification is needed, and any other
     * code shows the server's message. A null ack shows "返回空".
     */
    @Override
    public void sendMsg(BaseAck sendMsgAck) {
        if (sendMsgAck != null) {
            if (sendMsgAck.getCode() == 1) {
                countdown.startCountDown();
            } else if (sendMsgAck.getCode() == 21) {
                //需要滑动验证
                showNvcDialog();
            } else {
                Toasty.warning(BaseApplication.getInstance(), sendMsgAck.getMessage()).show();
            }
        } else {
            Toasty.warning(BaseApplication.getInstance(), "返回空").show();
        }
    }

    /**
     * Makes the web view full width and as tall as the screen minus dp2px(48.0F). For example, on
     * a 1920 px screen where that call returns 144, the height is 1776 px. The cast needs a
     * LinearLayout parent. If sizing throws, the exception text is shown as a toast and the slider
     * is still requested.
     */
    @Override
    public void showNvcDialog() {
        bridgeWebView.setVisibility(View.VISIBLE);
        try {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bridgeWebView.getLayoutParams();
            linearParams.height = ScreenUtils.getScreenHeightPixels() - ScreenUtils.dp2px(48.0F);
            linearParams.width = ScreenUtils.getScreenWidthPixels();
            bridgeWebView.setLayoutParams(linearParams);
        } catch (Exception e) {
            Toasty.warning(BaseApplication.getInstance(), e.toString()).show();
        }
        jsWebView.nativeCallH5(jsWebView.getNativeCallH5Params("showSlide", null));
    }

    /**
     * The body is posted to the UI thread because it changes view visibility and starts requests.
     * Method names other than the three handled are ignored.
     */
    @Override
    public void callBack(final String json) {
        LogUtils.e("===callBack===" + json);
        ModifyMsgCodeActivity.this.runOnUiThread(() -> {
            H5NativeBean jsBean = JsonUtil.parseJsonToBean(json, H5NativeBean.class);
            Object data = jsBean.getData();
            String methodName = jsBean.getMethodName();
            if ("hideSlide".equals(methodName)) {
                bridgeWebView.setVisibility(View.GONE);
            } else if ("getNVCVal".equals(methodName)) {
                // getNVCVal and slideSucc both carry the NVC value as a String and send the same
                // request; after a slide, that request is the retry.
                String nvcVal = (String) data;
                mPresenter.sendChangeMobileVerifyCode(nvcVal);
            } else if ("slideSucc".equals(methodName)) {
                String nvcVal = (String) data;
                mPresenter.sendChangeMobileVerifyCode(nvcVal);
            }
        });
    }
}
