/*
 * Signs a user in or registers them by SMS code, by account and password, or by WeChat
 * authorization, with a slider check shown in a bridged web view before a code is sent. Text
 * watchers on the inputs call updateButtonStatus, so the buttons follow the current form. Button
 * handlers validate the fields and call LoginPresenter, which answers through the LoginView
 * callbacks. onLoginSuccess stores the user, routes on, posts EventBus events and closes the page.
 * loginType, mobile and code are shared between handlers; initListener and updateButtonStatus need
 * invitedCodeDialog and countdown, which initData creates, to exist already.
 */
package com.pelrelor.mine.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.H5NativeBean;
import com.pelrelor.common.ui.lib.base.JsBridgeNative;
import com.pelrelor.common.ui.lib.base.JsWebView;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.KeyboardUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.permission.RxPermissions;
import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.common.ui.lib.widget.dialog.InvitedCodeDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.sms.SmsObserver;
import com.pelrelor.mine.unicorn.UnicornConfig;
import com.pelrelor.mine.util.FocusListener;
import com.pelrelor.mine.util.SMSCountdownUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, JsBridgeNative.ICallBack {

    /**
     * Web view that hosts the slider verification page; showNvcDialog makes it visible and
     * callBack hides it or takes its result.
     */
    @BindView(R2.id.bridgeWebView)
    LollipopFixedWebView bridgeWebView;
    //验证码登录
    public static final int LOGIN_TYPE_CODE = 2;
    //账号密码登录
    public static final int LOGIN_TYPE_PASSWORD = 1;
    private static final String TAG = "Retrofit";

    @BindView(R2.id.tvForgetPassword)
    TextView tvForgetPassword;
    @BindView(R2.id.cbShowPassword)
    CheckBox cbShowPassword;
    @BindView(R2.id.imgClearMobile)
    ImageView imgClearMobile;
    @BindView(R2.id.imgClearInvitedCode)
    ImageView imgClearInvitedCode;
    @BindView(R2.id.imgClearCode)
    ImageView imgClearCode;
    @BindView(R2.id.imgClearPassword)
    ImageView imgClearPassword;
    @BindView(R2.id.imgClearAccount)
    ImageView imgClearAccount;
    @BindView(R2.id.etAccount)
    EditText etAccount;
    @BindView(R2.id.etPassword)
    EditText etPassword;
    @BindView(R2.id.llCodeLogin)
    LinearLayout llCodeLogin;
    @BindView(R2.id.llPasswordLogin)
    LinearLayout llPasswordLogin;
    @BindView(R2.id.tvLoginType)
    TextView tvLoginType;
    @BindView(R2.id.tvLoginDesc)
    TextView tvLoginDesc;
    @BindView(R2.id.tvLoginTypeSwitch)
    TextView tvLoginTypeSwitch;
    @BindView(R2.id.etMobile)
    EditText etMobile;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.etInvitedCode)
    EditText etInvitedCode;
    @BindView(R2.id.btnSendCode)
    Button btnSendCode;
    @BindView(R2.id.btnLogin)
    Button btnLogin;
    @BindView(R2.id.llInvitedCode)
    LinearLayout llInvitedCode;
    @BindView(R2.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R2.id.imgWxLogin)
    ImageView imgWxLogin;

    /**
     * Holds LOGIN_TYPE_CODE (2) or LOGIN_TYPE_PASSWORD (1); it decides which form
     * onBtnLoginClicked checks, which buttons updateButtonStatus enables, and which method name
     * analytics record.
     */
    private int loginType;
    private Context mContext;
    /**
     * Filled by checkPasswordLogin just before it calls loginByPassword, together with password.
     */
    private String account;
    private String password;
    /**
     * Stays null unless the SMS permission was granted and registerSmsObserver ran; onDestroy
     * unregisters it only when set.
     */
    private SmsObserver mObserver;//监听短信
    private SMSCountdownUtil countdown;
    /**
     * Receives what == 1 with the code string from SmsObserver and writes it into etCode; that
     * setText fires the etCode watcher, so the login button state is recomputed as if the user had
     * typed the code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String smsCode = (String) msg.obj;
                etCode.setText(smsCode);
            }
        }
    };
    private JsWebView jsWebView;
    /**
     * mobile and code hold the values last submitted, not the live text; the invite dialog,
     * onVerifyCodeSuccess and callBack all reuse them later.
     */
    String mobile;//注册
    String code;//注册
    String invitedCode;
    /**
     * Created in initData and handed to the presenter through getInvitedCodeDialog.
     */
    InvitedCodeDialog invitedCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be in place before the toolbar image is looked up and before initView
        // touches the bound views.
        setLayoutView(R.layout.activity_login);
        //登录页面左侧不显示标题
        reToolbarTitle.setVisibility(View.INVISIBLE);
        //登录页面的左边才是叉叉
        ImageView imgLeft = findViewById(R.id.iv_toolbar_left);
        imgLeft.setImageResource(R.drawable.xt_sign_close);
        // initView sets the default code-login state and the watchers; initListener then wires the
        // invite dialog, which must already have been built in initData.
        initView();
        initListener();
    }

    @Override
    public void initData() {
        // A 60000 ms countdown ticking every 1000 ms on btnSendCode, so a sent code locks the
        // button for 60 one-second steps; updateButtonStatus asks it isCountDowning.
        countdown = new SMSCountdownUtil(LoginActivity.this, btnSendCode, 60000, 1000);
        invitedCodeDialog = new InvitedCodeDialog(this);
        jsWebView = new JsWebView(this);
        // Binds the bridge view to JsWebView, which carries nativeCallH5 calls into the page.
        jsWebView.initWebview(bridgeWebView);
    }

    private void initListener(){
        invitedCodeDialog.setOnClickListener(new View.OnClickListener() {
            @ClickLimit
            @Override
            public void onClick(View v) {
                // Skip logs in with the stored mobile and code and no invite code; register
                // requires a non-empty invite code and otherwise only warns.
                if (v.getId() == R.id.tvSkip) {
                    mPresenter.loginByVerificationCode(mobile, code);
                } else if (v.getId() == R.id.tvCodeRegister){
                    // This local shadows the code field, which is why the SMS code below is read
                    // as LoginActivity.this.code.
                    String code = invitedCodeDialog.getCode();
                    if (StringUtils.isNullOrEmpty(code)) {
                        Toasty.warning(BaseApplication.getInstance(), "请输入邀请码").show();
                    } else {
                        mPresenter.loginByVerificationCodeInvited(mobile, LoginActivity.this.code, code);
                    }
                }
            }
        });
    }

    private void requestSmsPermission() {
        RxPermissions permissions = new RxPermissions(this);
        // Registers the SMS observer only when READ_SMS is granted; a refusal just logs.
        permissions.request(Manifest.permission.READ_SMS)
                .subscribe(granted -> {
                    if (granted) {
                        LogUtils.e("验证码可以自动填充了");
                        this.registerSmsObserver();
                    } else {
                        LogUtils.e("短信权限被拒绝");
                    }
                });
    }

    private void registerSmsObserver() {
        //注册监听短信
        mObserver = new SmsObserver(mContext, mHandler);
        // Observes the whole SMS provider tree; the true argument below also delivers changes on
        // child URIs to mObserver.
        Uri uri = Uri.parse("content://sms/");
        //需要动态申请读取短信权限   清单文件也要写
        mContext.getContentResolver().registerContentObserver(uri,
                true, mObserver);
    }


    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick(R2.id.tvLoginTypeSwitch)
    @ClickLimit
    public void onTvCodeLoginClicked(View view) {
        // Flips between the two forms, swapping visible layouts, titles, focus and the label of
        // the switch itself.
        if (loginType == LOGIN_TYPE_CODE) {
            loginType = LOGIN_TYPE_PASSWORD;
            llCodeLogin.setVisibility(View.GONE);
            llPasswordLogin.setVisibility(View.VISIBLE);
            tvForgetPassword.setVisibility(View.VISIBLE);
            tvLoginType.setText("账号密码登录");
            tvLoginDesc.setVisibility(View.GONE);
            tvLoginTypeSwitch.setText("验证码登录");
            etAccount.requestFocus();
            // Carries a typed mobile over into the account field and puts the cursor after it; an
            // empty mobile clears the account field instead.
            if (etMobile.getText().toString().trim().length() > 0) {
                etAccount.setText(etMobile.getText());
                etAccount.setSelection(etMobile.getText().length());
            } else {
                etAccount.getText().clear();
            }
            AnalysysUtils.btnTrack(BaseApplication.getInstance(),"账号密码登录");
        } else {
            loginType = LoginActivity.LOGIN_TYPE_CODE;
            llCodeLogin.setVisibility(View.VISIBLE);
            llPasswordLogin.setVisibility(View.GONE);
            tvForgetPassword.setVisibility(View.INVISIBLE);
            tvLoginType.setText("手机登录/注册");
            tvLoginDesc.setVisibility(View.VISIBLE);
            tvLoginTypeSwitch.setText("账号密码登录");
            etMobile.requestFocus();
            AnalysysUtils.btnTrack(BaseApplication.getInstance(),"手机号验证码登录");
        }
        // The enabling rules differ per form, so the buttons are recomputed after every switch.
        updateButtonStatus();
    }

    @OnClick(R2.id.btnSendCode)
    @ClickLimit
    public void onViewClicked(View view) {
        // Stored in the field so that a later slider result in callBack requests the code for this
        // same number.
        mobile = etMobile.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(mobile)) {
            Toasty.warning(this, "手机号不能为空").show();
        } else if (!StringUtils.is11Num(mobile)) {
            Toasty.warning(this, "手机号位数不对").show();
        } else {
            // The second argument is the slider verification value: null here, while callBack
            // sends it once the slider page reports one.
            mPresenter.sendLoginVerifyCode(mobile,null);
        }
        // Runs after the branch whatever the validation gave, with the stored mobile and the code
        // field as last set by checkSmsCodeLogin.
        mPresenter.isReg(mobile,code);
    }

    @OnClick({R2.id.btnLogin})
    @ClickLimit
    public void onBtnLoginClicked(View view) {
        // Only the two known types lead anywhere; the chosen check shows a warning or calls the
        // presenter.
        if (loginType == LoginActivity.LOGIN_TYPE_CODE) {
            checkSmsCodeLogin();
        } else if (loginType == LoginActivity.LOGIN_TYPE_PASSWORD) {
            checkPasswordLogin();
        }
    }

    @OnClick(R2.id.imgWxLogin)
    @ClickLimit
    public void onImgWxLoginClicked(View view) {
        // The answer comes to WXEntryActivity, which takes the code on to the server.
        IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);
        // Stops with a hint to use phone login when WeChat is not installed; the factory is built
        // with signature checking turned off.
        if (!api.isWXAppInstalled()) {
            Toasty.warning(this, "未安装微信，请使用手机号登录").show();
            return;
        }
        // The app id has to be registered with the API before the request is sent.
        api.registerApp(getString(R.string.wx_app_id));
        SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info authorization; the state value is echoed back in the response.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    @OnClick(R2.id.tvLoadW)
    @ClickLimit
    public void onLoadWClicked(View view) {
        // Joins the base URL stored under "h5m" with the page path and loads the slider page into
        // the bridge view.
        String s = HttpUrlManager.getInstance().getBaseUrl("h5m");
        bridgeWebView.loadUrl(s+"xtm/app/awsc");
    }

    @OnClick(R2.id.tvShowD)
    @ClickLimit
    public void onShowDClicked(View view) {
        showNvcDialog();
    }

    /**
     * 短信验证码登录、注册
     */
    private void checkSmsCodeLogin() {
        // Checks run in order and the first failure shows its warning and stops, e.g. an empty
        // code with a valid mobile shows only the missing-code message.
        mobile = etMobile.getText().toString().trim();
        code = etCode.getText().toString().trim();
        // Read without trim, unlike mobile and code.
        invitedCode = etInvitedCode.getText().toString();
        if (StringUtils.isNullOrEmpty(mobile)) {
            Toasty.warning(this, "手机号不能为空").show();
        } else if (!StringUtils.is11Num(mobile)) {
            Toasty.warning(this, "手机号格式不对").show();
        } else if (StringUtils.isNullOrEmpty(code)) {
            Toasty.warning(this, "验证码不能为空").show();
        } else if (!cbAgreement.isChecked()) {
            KeyboardUtils.hideSoftInput(this);
            Toasty.warning(this, "请阅读并同意《消考宝典服务协议》与《隐私政策》").show();
        } else if (!StringUtils.isNullOrEmpty(invitedCode)) {  //邀请码 如果不为空就请求接口
            mPresenter.loginByVerificationCodeInvited(mobile, code, invitedCode);
        } else {
            mPresenter.loginByVerificationCode(mobile, code);
        }
    }

    /**
     * 手机号密码登录
     */
    private void checkPasswordLogin() {
        // Same order as the SMS check: account, its format, password, then the agreement box.
        account = etAccount.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(account)) {
            Toasty.warning(this, "手机号不能为空").show();
        } else if (!StringUtils.is11Num(account)) {
            Toasty.warning(this, "手机号格式不对").show();
        } else if (StringUtils.isNullOrEmpty(password)) {
            Toasty.warning(this, "密码不能为空").show();
        } else if (!cbAgreement.isChecked()) {
            KeyboardUtils.hideSoftInput(this);
            Toasty.warning(this, "请阅读并同意《消考宝典服务协议》与《隐私政策》").show();
        } else {
            mPresenter.loginByPassword(account, password);
        }
    }

    @OnClick(R2.id.imgClearMobile)
    public void onImgClearMobileClicked() {
        // Clearing fires the field's watcher, which hides this icon again and recomputes the
        // buttons.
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

    @OnClick(R2.id.imgClearPassword)
    public void onImgClearPwdClicked() {
        etPassword.getText().clear();
    }

    @OnClick(R2.id.imgClearAccount)
    public void onImgClearAccountClicked() {
        etAccount.getText().clear();
    }

    @OnClick(R2.id.tvForgetPassword)
    @ClickLimit
    public void onTvForgetPasswordClicked(View view) {
        // Opens the password reset page through its router path.
        ARouter.getInstance().build("/mine/forget_password").navigation();
    }

    @OnClick(R2.id.tvAgreement)
    @ClickLimit
    public void onTvAgreementClicked(View view) {
        ARouter.getInstance().build("/mine/service_protocol").navigation();
    }

    @OnClick(R2.id.tvPro)
    @ClickLimit
    public void onTvProClicked(View view) {
        // Opens the shared web page with a title and the privacy policy address as extras.
        ARouter.getInstance().build("/base/web").withString("title", "隐私政策")
                .withString("url", "https://www.app-host.example/xkbd/registerProtocol.html").navigation();
    }

    @Override
    public void onSendCodeSuccess() {
        // The countdown starts only on success, so a failed send leaves the button usable.
        showMessage("验证码已发送，请注意查收");
        countdown.startCountDown();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "登录");
        map.put("is_success", true);
        AnalysysUtils.track(BaseApplication.getInstance(), "send_code", map);
    }

    @Override
    public void onSendCodeFail(String reason) {
        // A failed send only records the analytics event with the reason; no message is shown
        // here.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "登录");
        map.put("is_success", false);
        map.put("reason", reason);
        AnalysysUtils.track(BaseApplication.getInstance(), "send_code", map);
    }

    @Override
    public void onVerifyCodeSuccess() {
        // Once the code is verified, registers or logs in with the stored mobile and code; 2
        // equals LOGIN_TYPE_CODE.
        mPresenter.registerOrLogin(mobile, code, 2);
    }





    @Override
    public void onLoginSuccess(UserBean bean) {
        // The WeChat name is the fallback, used only when loginType is neither 1 nor 2.
        String methodName = "微信登录";
        switch (loginType){
            case 1:
                methodName = "账号密码登录";
                break;
            case 2:
                methodName = "短信验证码登录";
                break;
        }
        showMessage("登录成功");
        AnalysysUtils.alias(BaseApplication.getInstance(), bean.getUserId() + "");
        // The user is saved before any routing or events, so pages and subscribers that read it
        // get the new account.
        saveUserInfo(bean);
        SPUtils.getInstance().putBoolean("sp_is_login", true);
        // Reports success to a caller that opened this page for a result.
        setResult(Activity.RESULT_OK);
        // Goes on to the page the login interceptor stopped (LoginNavigationCallbackImpl's "path",
        // with its extras); opened first so that a new user's set-password page lies above it.
        String path = getIntent().getStringExtra("path");
        if (!StringUtils.isNullOrEmpty(path)) ARouter.getInstance().build(path).with(getIntent().getExtras()).navigation();

        // A value of 1 marks a newly registered account, which is sent on to set a password; any
        // other value counts as a normal login.
        if (bean.getNewRegUser() == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("is_success", true);
            AnalysysUtils.track(BaseApplication.getInstance(), "register", map);

            ARouter.getInstance().build("/mine/register_set_password").navigation();
            if (loginType == 2) {
                Map<String, Object> props = new HashMap<>();
                // The statistics props use their own numbering: SMS code login is reported as 1
                // and password login as 2, the reverse of the LOGIN_TYPE constants.
                props.put("loginType", 1);
                StatisticsUtils.onEventClick(this, ButtonEventEnum.注册, props);
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("method", methodName);
            map.put("is_success", true);
            AnalysysUtils.track(BaseApplication.getInstance(), "login_in", map);
            Map<String, Object> props = new HashMap<>();
            if (loginType == LOGIN_TYPE_PASSWORD) {
                props.put("loginType", 2);
                StatisticsUtils.onEventClick(this, ButtonEventEnum.登录, props);
            } else if (loginType == LOGIN_TYPE_CODE) {
                props.put("loginType", 1);
                StatisticsUtils.onEventClick(this, ButtonEventEnum.登录, props);
            }
        }
        // Binds the push device to the now signed-in user.
        mPresenter.updateUserPushDevice();

        // Both string events go out on the default bus before finish, so subscribers act while
        // this page is closing.
        EventBus.getDefault().post("LOGIN_IN_SUC_EVENT_MSG");
        // Presenters that already hold a user (BasePresenter) read the new one on this event.
        EventBus.getDefault().post("event_refresh_user");
        finish();
    }

    @Override
    public void onLoginFail(String reason) {
        // Records the failure with the same method name mapping as onLoginSuccess; the page stays
        // open.
        Map<String, Object> map = new HashMap<>();
        String methodName = "微信登录";
        switch (loginType){
            case 1:
                methodName = "账号密码登录";
                break;
            case 2:
                methodName = "短信验证码登录";
                break;
        }
        map.put("method", methodName);
        map.put("is_success", false);
        map.put("reason", reason);
        AnalysysUtils.track(BaseApplication.getInstance(), "login_in", map);
    }

    /**
     * An empty token is reported to the crash service with a timestamp and the bean as JSON, but
     * the bean is saved anyway.
     */
    private void saveUserInfo(UserBean bean) {
        //用户信息
        if(StringUtils.isNullOrEmpty(bean.getUserToken())){
            MobclickAgent.reportError(this, System.currentTimeMillis() + "\n saveUserInfo:" + JsonUtil.objToJson(bean));
        }
        // Stored as JSON under "userBean"; onReceiveEvent reads the same key back.
        SPUtils.getInstance().putJsonString("userBean", bean);
        SPUtils.getInstance().putString("mobile", bean.getMobile());
        // Passes the new user on to the customer service configuration.
        UnicornConfig.getUnicornConfig(getApplicationContext()).updateUnicornConfig(bean);
    }

    private void initView() {
        // Both buttons start disabled; the watchers enable them once the needed fields hold text.
        btnLogin.setEnabled(false);
        btnSendCode.setEnabled(false);
        // Code login is the default form, so the password block and the forgot link are hidden.
        loginType = LoginActivity.LOGIN_TYPE_CODE;
        llPasswordLogin.setVisibility(View.GONE);
        tvForgetPassword.setVisibility(View.INVISIBLE);
        tvLoginType.setText("手机登录/注册");
        tvLoginTypeSwitch.setText("账号密码登录");
        // Each watcher shows its clear icon only while the field has text, then recomputes the
        // buttons after the edit.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNullOrEmpty(s.toString())) {
                    imgClearMobile.setVisibility(View.INVISIBLE);
                } else {
                    imgClearMobile.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonStatus();
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNullOrEmpty(s.toString())) {
                    imgClearAccount.setVisibility(View.INVISIBLE);
                } else {
                    imgClearAccount.setVisibility(View.VISIBLE);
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
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNullOrEmpty(s.toString())) {
                    imgClearPassword.setVisibility(View.INVISIBLE);
                } else {
                    imgClearPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonStatus();
            }
        });
        // Toggles between plain and masked display of the password.
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                int length = etPassword.getText().length();
                etPassword.setSelection(length);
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
        // Each field gets a FocusListener tied to the id of its surrounding row.
        etMobile.setOnFocusChangeListener(new FocusListener(this, R.id.llMobile));
        etCode.setOnFocusChangeListener(new FocusListener(this, R.id.llCode));
        etAccount.setOnFocusChangeListener(new FocusListener(this, R.id.llAccount));
        etPassword.setOnFocusChangeListener(new FocusListener(this, R.id.llPassword));
        etInvitedCode.setOnFocusChangeListener(new FocusListener(this, R.id.llInvitedCode));
    }

    /**
     * Code form: send needs a mobile and no running countdown, login needs both mobile and code;
     * password form: login needs account and password. Text is trimmed, so "  " counts as empty.
     */
    private void updateButtonStatus() {
        if (loginType == LoginActivity.LOGIN_TYPE_CODE) {
            if (StringUtils.isNullOrEmpty(etMobile.getText().toString().trim())) {
                btnSendCode.setEnabled(false);
            } else {
                // With a mobile typed during the 60-second countdown, send stays disabled until it
                // ends.
                btnSendCode.setEnabled(!countdown.isCountDowning());
            }
            if (!StringUtils.isNullOrEmpty(etMobile.getText().toString().trim()) && !StringUtils.isNullOrEmpty(etCode.getText().toString().trim())) {
            	btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        } else {
            if (!StringUtils.isNullOrEmpty(etAccount.getText().toString().trim()) &&
                    !StringUtils.isNullOrEmpty(etPassword.getText().toString().trim())) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        }
    }

    /**
     * Delivered on the main thread; only the "WXLogin" string is handled, and any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(String msg) {
        if ("WXLogin".equals(msg)) {
            // The WeChat path saves nothing itself; it reads the user already stored under
            // "userBean" and aliases analytics only when one is found.
            UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
            if (userBean != null) {
                AnalysysUtils.alias(BaseApplication.getInstance(), userBean.getUserId() + "");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("method", "微信登录");
            map.put("is_success", true);
            map.put("reason","");
            AnalysysUtils.track(BaseApplication.getInstance(), "login_in", map);
            showMessage("登录成功");
            // Unlike onLoginSuccess, no routing to a saved path and no EventBus events happen here
            // before finish.
            SPUtils.getInstance().putBoolean("sp_is_login", true);
            setResult(Activity.RESULT_OK);
            mPresenter.updateUserPushDevice();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registerSmsObserver ran, since mObserver is null otherwise.
        if (mObserver != null) {
            this.getContentResolver().unregisterContentObserver(mObserver);
        }
    }


    /**
     * 显示滑动验证
     */
    @Override
    public void showNvcDialog() {
        // The view is shown first; its size is then set to the full screen width and the screen
        // height less 48 dp.
        bridgeWebView.setVisibility(View.VISIBLE);

        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bridgeWebView.getLayoutParams();
            // E.g. a 2340 px high screen at 3x density gives 2340 − 144 = 2196 px.
            layoutParams.height = ScreenUtils.getScreenHeightPixels() - ScreenUtils.dp2px(48);
            layoutParams.width = ScreenUtils.getScreenWidthPixels();
            bridgeWebView.setLayoutParams(layoutParams);
        }catch (Exception e){
            Toasty.warning(BaseApplication.getInstance(),e.toString()).show();
        }

        // Tells the page to show the slider; its answer comes back through callBack.
        jsWebView.nativeCallH5(jsWebView.getNativeCallH5Params("showSlide", null));
    }

    @Override
    public InvitedCodeDialog getInvitedCodeDialog() {
        // Lets the presenter reach the invite dialog, e.g. to show it.
        return invitedCodeDialog;
    }

    @Override
    public LinearLayout getLlInvitedCode() {
        // Lets the presenter reach the invite code row.
        return llInvitedCode;
    }

    /**
     * Masks the size bits of screenLayout; LARGE or XLARGE give true, while SMALL and NORMAL give
     * false.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void callBack(String data) {
        // The bridge may call from a non-UI thread, so parsing and view changes run through
        // runOnUiThread.
        LogUtils.e("===callBack===" + data);
        runOnUiThread(() -> {
            H5NativeBean jsonBean = JsonUtil.parseJsonToBean(data, H5NativeBean.class);
            Object obj = jsonBean.getData();
            String methodName = jsonBean.getMethodName();
            // hideSlide hides the bridge view; getNVCVal and slideSucc both resend the code
            // request for the stored mobile with the value from the page.
            if ("hideSlide".equals(methodName)) {
                bridgeWebView.setVisibility(View.GONE);
            } else if ("getNVCVal".equals(methodName)) {
                // The data is cast to String, so these two methods expect the page to send a
                // string.
                String s = (String) obj;
                mPresenter.sendLoginVerifyCode(mobile,s);
            }else if ("slideSucc".equals(methodName)) {
                String s = (String) obj;
                mPresenter.sendLoginVerifyCode(mobile,s);
            }
        });
    }
}
