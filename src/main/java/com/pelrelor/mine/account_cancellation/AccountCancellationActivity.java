/*
 * Deletes the account in three steps. The send button asks the hidden H5 page for its check value,
 * and the page's answer in callBack triggers the code request. If the server answers 21, the
 * slider is shown, and a passed slider sends the code again. The confirm button stays disabled
 * while the code field is empty, and it asks for confirmation before the presenter deletes the
 * account. onDestroy releases the confirmation dialog and the countdown.
 */
package com.pelrelor.mine.account_cancellation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.H5NativeBean;
import com.pelrelor.common.ui.lib.base.JsBridgeNative;
import com.pelrelor.common.ui.lib.base.JsWebView;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.mine.R;
import com.pelrelor.mine.util.SMSCountdownUtil;

/**
 * 注销账号（/mine/account_cancellation，从个人信息和账号安全打开）。验证码发往绑定手机号，
 * 发码前先经隐藏的 H5 页取校验值（同修改密码）；注销成功后清除登录信息并回到首页。
 */
public class AccountCancellationActivity extends BaseActivity<AccountCancellationPresenter>
        implements IAccountCancellationView, JsBridgeNative.ICallBack, TextWatcher {

    TextView tvUserPhone;
    EditText etCode;
    Button btnSendCode;
    Button tvSure;
    LollipopFixedWebView bridgeWebView;

    private SMSCountdownUtil countdown;
    private JsWebView jsWebView;
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_account_cancellation);
    }

    @Override
    protected AccountCancellationPresenter initPresenter() {
        return new AccountCancellationPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("注销账号");
        tvUserPhone = findViewById(R.id.tvUserPhone);
        etCode = findViewById(R.id.etCode);
        btnSendCode = findViewById(R.id.btnSendCode);
        tvSure = findViewById(R.id.tvSure);
        bridgeWebView = findViewById(R.id.bridgeWebView);

        // With no user the phone line is left blank; the presenter separately refuses to send
        // codes or delete.
        UserBean userBean = mPresenter.getUserBean();
        tvUserPhone.setText(userBean != null ? userBean.getIncompleteMobile() : "");
        // The presenter starts this countdown only after the server reports the code as sent.
        countdown = new SMSCountdownUtil(this, btnSendCode, 60000, 1000);

        jsWebView = new JsWebView(this);
        jsWebView.initWebview(bridgeWebView);
        // The bridge page is loaded up front while hidden, so it can already answer getNVCVal on
        // the first tap of the send button.
        bridgeWebView.loadUrl(HttpUrlManager.getInstance().getBaseUrl("h5m") + "xtm/app/awsc");

        // Disabled because the field starts empty; afterTextChanged keeps it in step from then on.
        tvSure.setEnabled(false);
        etCode.addTextChangedListener(this);
        // The code goes out once the H5 page answers "getNVCVal" in callBack.
        btnSendCode.setOnClickListener(v -> jsWebView.nativeCallH5(jsWebView.getNativeCallH5Params("getNVCVal", null)));
        tvSure.setOnClickListener(v -> onSureClick());
    }

    private void onSureClick() {
        // The code is read once here and captured by the positive listener below, so that value is
        // what gets submitted.
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
            return;
        }
        // A new dialog is built on each tap and kept in commonDialog, so both its own buttons and
        // onDestroy can dismiss it.
        commonDialog = new CommonDialog.Builder(this)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setMessage("注销后将无法再使用该账号登录，确定要注销吗？")
                .setPositive("确定", v -> {
                    // The dialog is dismissed before the request, so only the presenter's loading
                    // dialog remains on screen.
                    commonDialog.dismiss();
                    mPresenter.userCancellation(code);
                })
                .setNegative("取消", v -> commonDialog.dismiss())
                .create();
        commonDialog.show();
    }

    @Override
    public void onCancellationSuccess() {
        showMessage("账号已注销");
        // 清除登录数据，跳回首页
        BaseApplication.getInstance().logOut();
        ARouter.getInstance().build("/app/main").navigation();
        // Finishing keeps Back from returning to this screen after the account is gone.
        finish();
    }

    @Override
    public SMSCountdownUtil getSMSCountdownUtil() {
        return countdown;
    }

    @Override
    public void showNvcDialog() {
        // The slider appears by making the bridge view visible and asking the page to draw it;
        // "hideSlide" in callBack hides the view again.
        bridgeWebView.setVisibility(View.VISIBLE);
        jsWebView.nativeCallH5(jsWebView.getNativeCallH5Params("showSlide", null));
    }

    @Override
    public void callBack(String data) {
        // runOnUiThread runs the block at once on the UI thread, or posts it there from any other
        // thread, before views are touched.
        runOnUiThread(() -> {
            H5NativeBean h5NativeBean = JsonUtil.parseJsonToBean(data, H5NativeBean.class);
            String methodName = h5NativeBean.getMethodName();
            if ("hideSlide".equals(methodName)) {
                bridgeWebView.setVisibility(View.GONE);
            } else if ("getNVCVal".equals(methodName) || "slideSucc".equals(methodName)) {
                mPresenter.sendLogOffVerifyCode((String) h5NativeBean.getData());
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s; both hold the same text at this point.
        tvSure.setEnabled(!TextUtils.isEmpty(etCode.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed, so it does not outlive its window.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        // Cancelling stops the ticks from updating the button after the screen is gone. It is
        // skipped if initData never created the countdown.
        if (countdown != null) {
            countdown.cancel();
        }
    }
}
