/*
 * Runs a password reset screen that verifies the user with an SMS code. The phone label shows the
 * presenter's user. The send-code button asks a hidden bridge web page for a verification value,
 * and the page answers through callBack, which hands the value to the presenter to request the
 * SMS. The presenter can ask for a slider check through showNvcDialog, and its result comes back
 * through the same callBack. Three text fields decide when the submit button is enabled, and
 * submit validates the input before calling modifyPwdByVeriCode.
 */
package com.pelrelor.mine.userinfo.modify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.util.FocusListener;
import com.pelrelor.mine.util.SMSCountdownUtil;

public class ModifyPwByVerifyCodeActivity extends BaseActivity<ModifyInfoPresenter>
        implements IModifyInfoView, TextWatcher, CompoundButton.OnCheckedChangeListener, JsBridgeNative.ICallBack {

	@BindView(R.id.tvUserPhone) TextView tvUserPhone;
	@BindView(R.id.etCode) EditText etCode;
	@BindView(R.id.btnSendCode) Button btnSendCode;
	@BindView(R.id.llCode) LinearLayout llCode;
	@BindView(R.id.etNewPwd) EditText etNewPwd;
	@BindView(R.id.cbShowNewPwd) CheckBox cbShowNewPwd;
	@BindView(R.id.llNewPwd) LinearLayout llNewPwd;
	@BindView(R.id.etSurePwd) EditText etSurePwd;
	@BindView(R.id.cbShowSurePwd) CheckBox cbShowSurePwd;
	@BindView(R.id.llSurePwd) LinearLayout llSurePwd;
	@BindView(R.id.tvSureModify) TextView tvSureModify;
	@BindView(R.id.bridgeWebView) LollipopFixedWebView bridgeWebView;

	/**
	 * Created in initData and handed to the presenter through getSMSCountdownUtil, so it is null
	 * until initData has run.
	 */
	private SMSCountdownUtil countdown;

	private JsWebView jsWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayoutView(R.layout.activity_modify_pw_by_verifycode);
	}

	@Override protected ModifyInfoPresenter initPresenter() {
		return new ModifyInfoPresenter(this);
	}

	@Override public void initData() {
		setTitle("设置密码");
		// Starts disabled; afterTextChanged enables it once all three fields hold text.
		tvSureModify.setEnabled(false);
		UserBean userBean = mPresenter.getUserBean();
		// With no user, the phone label is set to empty text.
		if (userBean != null) {
			tvUserPhone.setText(userBean.getIncompleteMobile());
		} else {
			tvUserPhone.setText("");
		}
		// 60000 ms in total with 1000 ms ticks gives 60 one-second steps on the send button.
		countdown = new SMSCountdownUtil(this, btnSendCode, 60000, 1000);

		jsWebView = new JsWebView(this);
		jsWebView.initWebview(bridgeWebView);
		String nvToolVer = HttpUrlManager.getInstance().getBaseUrl("h5m");
		// The bridge page has to be loaded here, because every send-code click starts with a call
		// into it.
		bridgeWebView.loadUrl(nvToolVer + "xtm/app/awsc");

		// Both checkboxes share one handler, which finds its password field through the view tree,
		// not by id.
		cbShowSurePwd.setOnCheckedChangeListener(this::onCheckedChanged);
		cbShowNewPwd.setOnCheckedChangeListener(this::onCheckedChanged);

		etCode.setOnFocusChangeListener(new FocusListener(this, R.id.llCode));
		etNewPwd.setOnFocusChangeListener(new FocusListener(this, R.id.llNewPwd));
		etSurePwd.setOnFocusChangeListener(new FocusListener(this, R.id.llSurePwd));

		// One watcher serves all three fields, and afterTextChanged rechecks all of them whichever
		// field changed.
		etCode.addTextChangedListener(this);
		etNewPwd.addTextChangedListener(this);
		etSurePwd.addTextChangedListener(this);
	}

	@ClickLimit
	@OnClick(R.id.btnSendCode)
	public void onSendCodeClick(View view) {
		// The page's answer does not come back as a return value here; it arrives later in
		// callBack with the method name "getNVCVal".
		String nvCCMess = jsWebView.getNativeCallH5Params("getNVCVal", null);
		jsWebView.nativeCallH5(nvCCMess);
	}

	@OnClick(R.id.tvSureModify)
	public void onSureModifyClick(View view) {
		// Checks run in this order and stop at the first failure with a warning toast: code
		// present, new password present, both entries equal, then length.
		if (TextUtils.isEmpty(etCode.getText().toString())) {
			Toasty.warning(this, "请输入验证码").show();
			return;
		}
		if (TextUtils.isEmpty(etNewPwd.getText().toString())) {
			Toasty.warning(this, "请设置新密码").show();
			return;
		}
		if (!etNewPwd.getText().toString().equals(etSurePwd.getText().toString())) {
			Toasty.warning(this, "两次输入密码不一致").show();
			return;
		}

		// Equality was already checked, so testing the confirm field also tests the new password;
		// 5 characters is rejected, while 6 through 20 pass.
		if (etSurePwd.getText().toString().length() < 6 || etSurePwd.getText().toString().length() > 20) {
			Toasty.warning(this, "密码长度6-20位").show();
			return;
		}
		mPresenter.modifyPwdByVeriCode(etNewPwd.getText().toString(), etCode.getText().toString());
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override public void afterTextChanged(Editable s) {
		// Example: code "1234", new password "abc123" and an empty confirm field leave the button
		// disabled; this only tests for empty text, and length and match are left to
		// onSureModifyClick.
		tvSureModify.setEnabled(!TextUtils.isEmpty(etCode.getText().toString())
			&& !TextUtils.isEmpty(etNewPwd.getText().toString())
			&& !TextUtils.isEmpty(etSurePwd.getText().toString()));
	}

	// Toggles plain/hidden text on the password field that sits first in the checkbox's row
	@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		buttonView.getId();
		// Assumes the checkbox sits in a LinearLayout whose first child is the EditText; any other
		// layout makes these casts fail.
		LinearLayout parent = (LinearLayout) buttonView.getParent();
		EditText editText = (EditText) parent.getChildAt(0);
		if (isChecked) {
			editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// Puts the cursor after the last character, e.g. at position 8 for an 8-character entry,
		// after the transformation is switched.
		editText.setSelection(editText.getText().length());
	}

	@Override
	public SMSCountdownUtil getSMSCountdownUtil() {
		// Returns null if called before initData.
		return countdown;
	}

	@Override public void showNvcDialog() {
		// Makes the bridge web view visible before asking the page to draw its slider; a later
		// "hideSlide" callback hides it again.
		bridgeWebView.setVisibility(View.VISIBLE);
		String nvShowSlide = jsWebView.getNativeCallH5Params("showSlide", null);
		jsWebView.nativeCallH5(nvShowSlide);
	}

	@Override public void callBack(String data) {
		LogUtils.e("===callBack===" + data);
		// Parsing and view updates run on the main thread, whichever thread the bridge calls back
		// on.
		runOnUiThread(() -> {
			H5NativeBean h5NativeBean = JsonUtil.parseJsonToBean(data, H5NativeBean.class);
			Object obj = h5NativeBean.getData();
			String methodName = h5NativeBean.getMethodName();
			if ("hideSlide".equals(methodName)) {
				bridgeWebView.setVisibility(View.GONE);
			} else if ("getNVCVal".equals(methodName)) {
				// Both "getNVCVal" and "slideSucc" carry a string that goes to the same presenter
				// request; any other method name is ignored.
				String nvcValue = (String) obj;
				mPresenter.sendPasswordFindVerifyCode(nvcValue);
			} else if ("slideSucc".equals(methodName)) {
				String val = (String) obj;
				mPresenter.sendPasswordFindVerifyCode(val);
			}
		});

	}
}
