/*
 * Runs the first step of password recovery: the user enters a phone number and an SMS code, and a
 * hidden web page supplies a verification token before any code is sent. Tapping send validates
 * the number and asks the page for "getNVCVal"; the page answers through callBack, which has the
 * presenter request the SMS. If the server asks for a slide check, showNvcDialog reveals the page,
 * and its "slideSucc" answer repeats the send request. Tapping next validates both fields and has
 * the presenter verify the code; on success the number and code go to the reset screen. Text
 * watchers toggle the clear icons and re-evaluate both buttons.
 */
package com.pelrelor.mine.password;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.H5NativeBean;
import com.pelrelor.common.ui.lib.base.JsBridgeNative;
import com.pelrelor.common.ui.lib.base.JsWebView;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.permission.RxPermissions;
import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.sms.SmsObserver;
import com.pelrelor.mine.util.FocusListener;
import com.pelrelor.mine.util.SMSCountdownUtil;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView, JsBridgeNative.ICallBack {
    @BindView(R2.id.etMobile)
    EditText etMobile;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.btnSendCode)
    Button btnSendCode;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.imgDelete)
    ImageView imgDelete;
    @BindView(R2.id.imgClearCode)
    ImageView imgClearCode;
    @BindView(R2.id.bridgeWebView)
    LollipopFixedWebView bridgeWebView;
    /**
     * Created in initData and read by updateButtonStatus on every text change, so it must exist
     * before the user types.
     */
    private SMSCountdownUtil countdown;
    /**
     * Both are saved at click time because the web page's answer and the navigation after
     * verification read them later.
     */
    private String mobile, code;
    private SmsObserver mObserver;

    /**
     * Messages with what == 1 carry the code text in obj; any other message is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //读取到验证码内容
                String result = (String) msg.obj;
                etCode.setText(result);//填充到edittext
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_forget_password);
        tvToolbarTitle.setVisibility(View.INVISIBLE);
        initView();
    }

    private void initView() {
        // Both buttons start disabled until the text watchers see input.
        btnNext.setEnabled(false);
        btnSendCode.setEnabled(false);
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNullOrEmpty(s.toString())) {
                    imgDelete.setVisibility(View.INVISIBLE);
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonStatus();
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNullOrEmpty(s.toString())) {
                    imgClearCode.setVisibility(View.INVISIBLE);
                } else {
                    imgClearCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonStatus();
            }
        });

        etMobile.setOnFocusChangeListener(new FocusListener(this, R.id.llMobile));
        etCode.setOnFocusChangeListener(new FocusListener(this, R.id.llCode));
    }

    /**
     * Send is enabled only when the trimmed number is non-empty and no countdown is running; Next
     * then follows whether the trimmed code is non-empty. The local variable is reused for the
     * code text.
     */
    private void updateButtonStatus(){
        String phone = etMobile.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(phone)){
            btnSendCode.setEnabled(false);
        }else{
            btnSendCode.setEnabled(!countdown.isCountDowning());
            phone = etCode.getText().toString().trim();
            btnNext.setEnabled(!StringUtils.isNullOrEmpty(phone));
        }
    }

    private JsWebView jsWebView;
    @Override
    public void initData() {
        // 60000 ms total in 1000 ms ticks gives sixty one-second steps on the send button.
        countdown = new SMSCountdownUtil(this, btnSendCode, 60000, 1000);

        jsWebView = new JsWebView(this);
        jsWebView.initWebview(bridgeWebView);
        // The page URL is the "h5m" base address plus a fixed path, and the page is driven only
        // through jsWebView.
        bridgeWebView.loadUrl(HttpUrlManager.getInstance().getBaseUrl("h5m") + "xtm/app/awsc");

    }

    /**
     * 获取短信验证码读取短信权限
     */
    private void requestSmsPermission(){
        new RxPermissions(this)
                .request(Manifest.permission.READ_SMS)
                .subscribe(hasPermission -> {
                    if (hasPermission){//获得授权
                        LogUtils.e("验证码可以自动填充了");
                        registerSmsObserver();
                    }else{
                        LogUtils.e("短信权限被拒绝");
                    }
                });
    }

    /**
     * 注册短信变化监听
     */
    private void registerSmsObserver() {
        mObserver = new SmsObserver(mContext, mHandler);
        //注册短信变化监听
        Uri uri = Uri.parse("content://sms/");
        getContentResolver().registerContentObserver(uri, true, mObserver);
    }

    @Override
    protected ForgetPasswordPresenter initPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @OnClick({R2.id.btnNext})
    @ClickLimit
    public void onNextClicked(View view) {
        // Validation order matters: an empty number, then a number failing is11Num, then an empty
        // code each stop with their own warning before any request.
        mobile = etMobile.getText().toString().trim();
        code = etCode.getText().toString().trim();

        if (StringUtils.isNullOrEmpty(mobile)) {
            Toasty.warning(this, "手机号不能为空").show();
            return;
        }
        if (!StringUtils.is11Num(mobile)) {
            Toasty.warning(this, "手机号格式不对").show();
            return;
        }
        if (StringUtils.isNullOrEmpty(code)) {
            Toasty.warning(this, "验证码不能为空").show();
            return;
        }
        mPresenter.verifyCode(mobile, code);
    }

    @OnClick({R2.id.btnSendCode})
    @ClickLimit
    public void onViewClicked(View view) {
        mobile = etMobile.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(mobile)) {
            Toasty.warning(this, "手机号不能为空").show();
            return;
        }
        if (!StringUtils.is11Num(mobile)) {
            Toasty.warning(this, "手机号格式不对").show();
            return;
        }
        // No SMS is requested here; the page is asked for its token, and callBack sends the
        // request with the saved mobile.
        jsWebView.nativeCallH5(jsWebView.getNativeCallH5Params("getNVCVal", null));
    }

    @OnClick(R2.id.imgClearCode)
    public void onImgClearCodeClicked() {
        etCode.getText().clear();
    }

    @OnClick(R2.id.imgDelete)
    public void onImgDeleteClicked() {
        etMobile.getText().clear();
    }

    @Override
    public void onSendCodeSuccess() {
        showMessage("验证码已发送，请注意查收");
        // Guards against a send result arriving before initData has created the countdown.
        if (countdown == null) {
            countdown = new SMSCountdownUtil(this, btnSendCode, 60000, 1000);
        }
        countdown.startCountDown();
    }

    @Override
    public void onSubmitSuccess() {
        // Passes the number and code saved in onNextClicked, and finish removes this screen so
        // back does not return to it.
        ARouter.getInstance().build("/mine/forget_reset_password")
                .withString("mobile", mobile)
                .withString("code", code)
                .navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销短信变化监听
        if (mObserver != null) {
            getContentResolver().unregisterContentObserver(mObserver);
        }
    }

    @Override
    public void showNvcDialog() {
        // The web view must be visible before the page is asked to show its slide check.
        bridgeWebView.setVisibility(View.VISIBLE);
        jsWebView.nativeCallH5(jsWebView.getNativeCallH5Params("showSlide", null));
    }

    @Override
    public void callBack(String result) {
        LogUtils.e("===callBack===" + result);
        // Parsing and view changes are posted to the UI thread whatever thread the bridge calls
        // from. "hideSlide" hides the page; "getNVCVal" and "slideSucc" both carry the token as a
        // String in data and trigger the send request. Other method names are ignored.
        runOnUiThread(() -> {
            H5NativeBean nativeBean = JsonUtil.parseJsonToBean(result, H5NativeBean.class);
            Object data = nativeBean.getData();
            String methodName = nativeBean.getMethodName();
            if ("hideSlide".equals(methodName)) {
                bridgeWebView.setVisibility(View.GONE);
            } else if ("getNVCVal".equals(methodName)) {
                String nvName = (String) data;
                mPresenter.sendPasswordFindVerifyCode(mobile, nvName);
            } else if ("slideSucc".equals(methodName)) {
                //滑动验证结果
                String nvName = (String) data;
                mPresenter.sendPasswordFindVerifyCode(mobile, nvName);
            }
        });
    }
}
