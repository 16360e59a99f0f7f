/*
 * Screen for entering a new password, using the mobile number and code that ARouter injects from
 * the Intent. onCreate sets the layout, and initView wires three listeners. Typing shows or hides
 * the clear icon and enables Next once the trimmed text exceeds five characters. The checkbox
 * switches the field between plain and masked text. Next checks for a length of 6–20 characters
 * and passes mobile, code and password to the presenter, whose onSubmitSuccess callback shows a
 * toast and closes the screen.
 */
package com.pelrelor.mine.password;

import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.util.FocusListener;

public class ForgetSetNewPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView {

    @BindView(R2.id.etPassword)
    EditText etPassword;

    @BindView(R2.id.cbShowPassword)
    CheckBox cbShowPassword;

    @BindView(R2.id.btnNext)
    Button btnNext;

    @BindView(R2.id.imgClearPassword)
    ImageView imgClearPassword;

    /**
     * 密码
     */
    private String password;

    /**
     * Package-private so the ARouter injector in this package can assign it from the "mobile"
     * extra; it may be null.
     */
    String mobile;

    String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_forget_set_new_password);

        tvToolbarTitle.setVisibility(View.INVISIBLE);
        initView();
    }

    private void initView() {
        // Next starts disabled, so an empty field cannot be submitted before afterTextChanged
        // first runs updateButtonStatus.
        btnNext.setEnabled(false);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
                if (StringUtils.isNullOrEmpty(s.toString())) {
                    imgClearPassword.setVisibility(View.INVISIBLE);
                } else {
                    imgClearPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the clear() from the clear icon, so the
                // button state always follows the text.
                updateButtonStatus();
            }
        });
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果选中，显示密码
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //否则隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                //切换后将EditText光标置于末尾
                int index = etPassword.getText().length();
                etPassword.setSelection(index);
            }
        });
        etPassword.setOnFocusChangeListener(new FocusListener(this, R.id.llPassword));
    }

    private void updateButtonStatus() {
        // Next is enabled at six or more trimmed characters: "  abcde " trims to 5 and stays
        // disabled, while "abcdef" enables it. The 20-character limit is not checked here, so
        // onFinishClicked checks it again.
        if (etPassword.getText().toString().trim().length() > 5) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override protected ForgetPasswordPresenter initPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override public void initData() {

    }


    @OnClick(R2.id.btnNext)
    @ClickLimit
    public void onFinishClicked(View view) {
        // The text is trimmed, so leading and trailing spaces never reach the presenter.
        password = etPassword.getText().toString().trim();
        // The empty case gets its own warning; after it, a 5- or 21-character password gets the
        // length warning.
        if (StringUtils.isNullOrEmpty(password)) {
            Toasty.warning(this, "密码不能为空").show();
        } else if (password.length() < 6 || password.length() > 20) {
            Toasty.warning(this, "密码长度为6-20位").show();
        } else {
            // The reply comes back through the ForgetPasswordView callbacks, and onSubmitSuccess
            // ends this screen.
            mPresenter.resetPassword(mobile, code, password);
        }

    }

    @OnClick(R2.id.imgClearPassword)
    public void onImgClearPwdClicked() {
        // Clearing the Editable fires the TextWatcher, which hides the icon and disables Next.
        etPassword.getText().clear();
    }

    @Override
    public void showNvcDialog() {

    }

    @Override
    public void onSendCodeSuccess() {

    }

    @Override
    public void onSubmitSuccess() {
        Toasty.normal(this,"密码设置成功").show();
        // Closes this screen after the success toast.
        finish();
    }
}
