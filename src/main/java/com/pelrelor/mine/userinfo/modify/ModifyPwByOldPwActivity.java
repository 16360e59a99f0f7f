/*
 * Screen for changing the password by entering the current one and a new one twice. initData
 * disables the confirm control, wires the three show-password check boxes and focus listeners, and
 * registers this activity as text watcher on all three fields. The confirm control is enabled only
 * while all three fields are filled. On click the inputs are checked in a fixed order. If all
 * pass, ModifyInfoPresenter.modifyPwdByOldPwd sends them, and the presenter closes the screen on
 * success.
 */
package com.pelrelor.mine.userinfo.modify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.util.FocusListener;
import com.pelrelor.mine.util.SMSCountdownUtil;

public class ModifyPwByOldPwActivity extends BaseActivity<ModifyInfoPresenter> implements IModifyInfoView, CompoundButton.OnCheckedChangeListener, TextWatcher {

    @BindView(R2.id.etOldPwd)
    EditText etOldPwd;
    @BindView(R2.id.cbShowOldPwd)
    CheckBox cbShowOldPwd;
    @BindView(R2.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R2.id.cbShowNewPwd)
    CheckBox cbShowNewPwd;
    @BindView(R2.id.etSurePwd)
    EditText etSurePwd;
    @BindView(R2.id.cbShowSurePwd)
    CheckBox cbShowSurePwd;
    @BindView(R2.id.tvSureModify)
    TextView tvSureModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_modify_pw_by_oldpw);
    }

    @Override
    protected ModifyInfoPresenter initPresenter() {
        return new ModifyInfoPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("修改密码");
        // Starts disabled because the text watchers added below react only to later edits.
        tvSureModify.setEnabled(false);
        cbShowOldPwd.setOnCheckedChangeListener(this::onCheckedChanged);
        cbShowNewPwd.setOnCheckedChangeListener(this::onCheckedChanged);
        cbShowSurePwd.setOnCheckedChangeListener(this::onCheckedChanged);
        // Each FocusListener is given the id of the layout row that surrounds its field.
        etOldPwd.setOnFocusChangeListener(new FocusListener(this, R.id.llNowPwd));
        etNewPwd.setOnFocusChangeListener(new FocusListener(this, R.id.llNewPwd));
        etSurePwd.setOnFocusChangeListener(new FocusListener(this, R.id.llSurePwd));
        etOldPwd.addTextChangedListener(this);
        etNewPwd.addTextChangedListener(this);
        etSurePwd.addTextChangedListener(this);
    }

    /**
     * Returns null, because this screen sends no verification code, and that is the only path
     * where the presenter asks for the countdown.
     */
    @Override
    public SMSCountdownUtil getSMSCountdownUtil() {
        return null;
    }

    @Override
    public void showNvcDialog() {
    }

    @OnClick(R2.id.tvSureModify)
    public void onSureModifyClick() {
        // Checks stop at the first failure: empty old password, empty new password, mismatch, then
        // length. Length is tested on the confirmation text, which equals the new password by
        // then. Example: new and confirm both "abc12" pass the match check but fail the 6 to 20
        // rule with length 5.
        if (TextUtils.isEmpty(etOldPwd.getText().toString())) {
            Toasty.warning(this, "请输入原密码").show();
        } else if (TextUtils.isEmpty(etNewPwd.getText().toString())) {
            Toasty.warning(this, "请输入新密码").show();
        } else if (!etNewPwd.getText().toString().equals(etSurePwd.getText().toString())) {
            Toasty.warning(this, "两次输入密码不一致").show();
        } else if (etSurePwd.getText().toString().length() < 6 || etSurePwd.getText().toString().length() > 20) {
            Toasty.warning(this, "密码长度6-20位").show();
        } else {
            mPresenter.modifyPwdByOldPwd(etOldPwd.getText().toString(), etNewPwd.getText().toString());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        compoundButton.getId();
        // The password field is the first child of the checkbox's row
        EditText editText = (EditText) ((LinearLayout) compoundButton.getParent()).getChildAt(0);
        // A checked box shows plain text and an unchecked box masks it. One handler serves all
        // three boxes because it finds the field through the box's parent.
        if (isChecked) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation changes, so typing
        // continues after the existing characters.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves all three fields, so every edit re-checks them together. For example,
        // with old and new filled but confirm empty, the control stays disabled.
        tvSureModify.setEnabled(!TextUtils.isEmpty(etOldPwd.getText().toString()) && !TextUtils.isEmpty(etNewPwd.getText().toString()) && !TextUtils.isEmpty(etSurePwd.getText().toString()));
    }
}
