/*
 * Binds a mobile number to the account identified by userAuthsId, which is read from the intent.
 * Typing toggles the clear icons and recomputes both buttons. The send button validates the number
 * and then asks the H5 page in bridgeWebView for a "getNVCVal" value; callBack receives the reply
 * and has the presenter send the SMS code, after which onSendCodeSuccess starts a 60-second
 * countdown. The register button validates the number and the code, then calls bindAccount;
 * onBindMobileSuccess stores the user, posts "WXLogin" and closes the screen. The mobile and code
 * fields keep the last submitted values, which callBack and the invite-code dialog's listener
 * reuse.
 */
package com.pelrelor.mine.wxlogin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.H5NativeBean;
import com.pelrelor.common.ui.lib.base.JsBridgeNative;
import com.pelrelor.common.ui.lib.base.JsWebView;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.permission.RxPermissions;
import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.common.ui.lib.widget.dialog.InvitedCodeDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.sms.SmsObserver;
import com.pelrelor.mine.util.FocusListener;
import com.pelrelor.mine.util.SMSCountdownUtil;

import org.greenrobot.eventbus.EventBus;

public class VerifyMobileActivity extends BaseActivity<VerifyMobilePresenter> implements VerifyMobileView, JsBridgeNative.ICallBack {

    @BindView(R2.id.etMobile)
    EditText etMobile;
    @BindView(R2.id.btnSendCode)
    Button btnSendCode;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.imgDelete)
    ImageView imgDelete;
    @BindView(R2.id.imgClearCode)
    ImageView imgClearCode;
    @BindView(R2.id.imgClearInvitedCode)
    ImageView imgClearInvitedCode;
    @BindView(R2.id.btnRegister)
    Button btnRegister;
    @BindView(R2.id.etInvitedCode)
    EditText etInvitedCode;
    @BindView(R2.id.llInvitedCode)
    LinearLayout llInvitedCode;
    @BindView(R2.id.bridgeWebView)
    LollipopFixedWebView bridgeWebView;

    /**
     * Created in initData, or on the first send success. updateButtonStatus reads it as soon as
     * the mobile field is non-empty, so it must exist by then or that call throws
     * NullPointerException.
     */
    private SMSCountdownUtil countdown;
    /**
     * Set only by registerSmsObserver. Whenever it is non-null, onDestroy unregisters it.
     */
    private SmsObserver mObserver;

    /**
     * Package-private so the ARouter injector can write it and
     * VerifyMobileActivityInvitedClickListener can read it. It stays 0 when the intent carries no
     * such extra.
     */
    int userAuthsId;

    /**
     * Written by both the send click and the register click. callBack sends the code to this
     * number, and the invite-code listener binds with it.
     */
    String mobile;//手机号
    String code;//验证码
    String invitedCode;
    private JsWebView jsWebView;
    /**
     * Package-private because VerifyMobileActivityInvitedClickListener reads the typed invite code
     * from it.
     */
    InvitedCodeDialog invitedCodeDialog;


    /**
     * Built during construction on the main thread, so it runs on the main looper and may touch
     * etCode. Only what == 1 is handled, and obj must be a String or the cast fails. Setting the
     * text fires the code watcher, which updates the buttons.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String content = (String) msg.obj;
                etCode.setText(content);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound views, so it must run after the layout is set.
        setLayoutView(R.layout.activity_verify_mobile);
        tvToolbarTitle.setVisibility(View.INVISIBLE);
        ImageView ivToolbarLeft = findViewById(R.id.iv_toolbar_left);
        ivToolbarLeft.setImageResource(R.drawable.xt_sign_close);
        initView();
    }

    private void initView() {

        // Both buttons start disabled; the text watchers below re-enable them through
        // updateButtonStatus.
        btnRegister.setEnabled(false);
        btnSendCode.setEnabled(false);

        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNullOrEmpty(s.toString())) {
                    // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift
                    // while typing.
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


        etInvitedCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNullOrEmpty(s.toString())) {
                    imgClearInvitedCode.setVisibility(View.INVISIBLE);
                } else {
                    imgClearInvitedCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonStatus();
            }
        });
        etMobile.setOnFocusChangeListener(new FocusListener(this, R.id.llMobile));

        etCode.setOnFocusChangeListener(new FocusListener(this, R.id.llCode));

        etInvitedCode.setOnFocusChangeListener(new FocusListener(this, R.id.llInvitedCode));

        invitedCodeDialog = new InvitedCodeDialog(this);//邀请码dialog
        // Must follow the dialog's creation, because it attaches the listener to that dialog.
        initListener();
    }

    private void initListener() {
        // Clicks in the dialog go to VerifyMobileActivityInvitedClickListener, which uses this
        // activity's presenter, mobile, code and userAuthsId.
        invitedCodeDialog.setOnClickListener(new VerifyMobileActivityInvitedClickListener(this));
    }

    /**
     * Send is enabled when the trimmed mobile is non-empty and no countdown is running. Register
     * follows the trimmed code, but only while the mobile is non-empty. Example: mobile "138" with
     * an empty code and no countdown turns send on and register off.
     */
    private void updateButtonStatus() {
        String trim = etMobile.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(trim)) {
            btnSendCode.setEnabled(false);
        } else {
            boolean countDowning = countdown.isCountDowning();
            btnSendCode.setEnabled(!countDowning);
            String string = etCode.getText().toString().trim();
            btnRegister.setEnabled(!StringUtils.isNullOrEmpty(string));
        }
    }


    @Override
    public void initData() {
        // 60 × 1000 ms gives 60000 ms in total, with one tick every 1000 ms.
        countdown = new SMSCountdownUtil(this, btnSendCode, DateUtils.SECOND_IN_MILLIS * 60, 1000);
        jsWebView = new JsWebView(this);
        jsWebView.initWebview(bridgeWebView);
        bridgeWebView.loadUrl(HttpUrlManager.getInstance().getBaseUrl("h5m") + "xtm/app/awsc");

    }

    @SuppressLint("CheckResult")
    private void requestSmsPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                // 可以单独声明申请单个权限，检测单个权限运行情况
                .request(Manifest.permission.READ_SMS)
                .subscribe(granted -> {
                    if (granted) { // 权限被允许
                        LogUtils.e("验证码可以自动填充了");
                        registerSmsObserver();
                    } else { // 权限被拒绝
                        LogUtils.e("短信权限被拒绝");
                    }
                });
    }

    private void registerSmsObserver() {
        // 先注册短信变化内容的监听
        mObserver = new SmsObserver(mContext, mHandler);
        Uri uri = Uri.parse("content://sms/");
        getContentResolver().registerContentObserver(uri, true, mObserver);
    }

    @Override
    protected VerifyMobilePresenter initPresenter() {
        return new VerifyMobilePresenter(this);
    }

    @ClickLimit
    @OnClick(R2.id.btnRegister)
    public void onRegisterClicked(View v) {
        // Kept in fields because the invite-code dialog's listener later binds with the same
        // mobile and code.
        mobile = etMobile.getText().toString().trim();
        code = etCode.getText().toString().trim();
        invitedCode = etInvitedCode.getText().toString();
        // The checks run in order and stop at the first failure: empty mobile, a mobile that fails
        // StringUtils.is11Num, then an empty code. The invite code is neither trimmed nor
        // required, so an empty one is passed on as it is.
        if (StringUtils.isNullOrEmpty(mobile)) {
            Toasty.warning(this, "手机号不能为空").show();
        } else if (!StringUtils.is11Num(mobile)) {
            Toasty.warning(this, "手机号格式不对").show();
        } else if (StringUtils.isNullOrEmpty(code)) {
            Toasty.warning(this, "验证码不能为空").show();
        } else {
            mPresenter.bindAccount(mobile, code, userAuthsId, invitedCode);
        }
    }


    @ClickLimit
    @OnClick(R2.id.btnSendCode)
    public void onViewClicked(View v) {
        mobile = etMobile.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(mobile)) {
            Toasty.warning(this, "手机号不能为空").show();
        } else if (!StringUtils.is11Num(mobile)) {
            Toasty.warning(this, "手机号格式不对").show();
        } else {
            // This only asks the page for a value. The SMS request is made in callBack when the
            // "getNVCVal" reply arrives.
            jsWebView.nativeCallH5(jsWebView.getNativeCallH5Params("getNVCVal", null));
        }
        // Runs after every branch, including a failed check, using the code stored by the last
        // register click (null before the first one).
        mPresenter.isReg(mobile, code, userAuthsId);
    }

    @OnClick(R2.id.imgDelete)
    public void onImgDeleteClicked() {
        etMobile.getText().clear();
    }

    @OnClick(R2.id.imgClearInvitedCode)
    public void onImgClearInvitedCodeClicked() {
        etInvitedCode.getText().clear();
    }

    @OnClick(R2.id.imgClearCode)
    public void onImgClearCodeClicked() {
        etCode.getText().clear();
    }


    @Override
    public void onSendCodeSuccess() {
        showMessage("验证码已发送，请注意查收");
        // Recreates the countdown if initData has not set it, so startCountDown is never called on
        // null.
        if (countdown == null) {
            countdown = new SMSCountdownUtil(this, btnSendCode, DateUtils.SECOND_IN_MILLIS * 60, 1000);
        }
        countdown.startCountDown();
    }


    @Override
    public void onBindMobileSuccess(UserBean userBean) {
        // A null user keeps the screen open and only shows an error message.
        if (userBean != null) {
            SPUtils.getInstance().putJsonString("userBean", userBean, true);
            Toasty.normal(this, "绑定成功").show();
            // Delivered to EventBus subscribers that accept a String; finish then closes this
            // screen.
            EventBus.getDefault().post("WXLogin");
            finish();
        } else {
            showMessage("获取用户信息失败");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mObserver is null unless registerSmsObserver ran, so the unregister happens only in that
        // case.
        if (mObserver != null) {
            getContentResolver().unregisterContentObserver(mObserver);
        }
    }

    @Override
    public void showNvcDialog() {
        // Makes the web view visible for the slider. callBack hides it again on "hideSlide" and
        // sends the code on "slideSucc".
        bridgeWebView.setVisibility(View.VISIBLE);
        jsWebView.nativeCallH5(jsWebView.getNativeCallH5Params("showSlide", null));
    }

    @Override
    public InvitedCodeDialog getInvitedCodeDialog() {
        return invitedCodeDialog;
    }

    @Override
    public LinearLayout getLlInvitedCode() {
        return llInvitedCode;
    }

    @Override
    public void callBack(String json) {
        LogUtils.e("===callBack===" + json);
        // runOnUiThread runs the work at once when already on the main thread and posts it
        // otherwise, so the view changes below always happen on the main thread.
        runOnUiThread(() -> {
            H5NativeBean h5Params = JsonUtil.parseJsonToBean(json, H5NativeBean.class);
            Object data = h5Params.getData();
            String methodName = h5Params.getMethodName();
            // Unknown method names are ignored. For "getNVCVal" and "slideSucc", data must be a
            // String session id or the cast fails; both send the code to the mobile stored by the
            // last send click.
            if ("hideSlide".equals(methodName)) {
                bridgeWebView.setVisibility(View.GONE);
            } else if ("getNVCVal".equals(methodName)) {
                String csessionId = (String) data;
                mPresenter.sendRegisterVerifyCode(mobile, csessionId);
            } else if ("slideSucc".equals(methodName)) {
                String csessionId = (String) data;
                mPresenter.sendRegisterVerifyCode(mobile, csessionId);
            }
        });
    }
}
