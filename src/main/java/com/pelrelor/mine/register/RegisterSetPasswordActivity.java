/*
 * Screen where a newly registered user sets a password or skips the step. The next button stays
 * disabled until the trimmed text has at least 6 characters. A click then checks the 6-20 length
 * range and passes the password to the presenter, which calls onSubmitSuccess to show a toast and
 * close the screen. A check box toggles whether the password is shown.
 */
package com.pelrelor.mine.register;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.util.FocusListener;

/**
 * 注册时间设置密码
 *
 */
public class RegisterSetPasswordActivity extends BaseActivity<RegisterSetPasswordPresenter> implements RegisterSetPasswordView {
    @BindView(R2.id.etPassword)
    EditText etPassword;
    @BindView(R2.id.cbShowPassword)
    CheckBox cbShowPassword;
    @BindView(R2.id.btnNext)
    Button btnNext;
    private String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_register_set_password);
        // The toolbar's right text is "跳过" ("skip"); rightClick handles it.
        tvToolbarRight.setText("跳过");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvToolbarTitle.setVisibility(View.VISIBLE);

        initView();
    }

    private void initView() {
        // The button starts disabled because the field starts empty; the watcher keeps its state
        // current.
        btnNext.setEnabled(false);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonStatus();
            }
        });
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the text in plain form; unchecked masks it again.
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //设置EditText光标位置 为文本末端
                int pos = etPassword.getText().length();
                etPassword.setSelection(pos);
            }
        });
        etPassword.setOnFocusChangeListener(new FocusListener(this, R.id.llPassword));
    }

    /**
     * A length above 5 means at least 6 trimmed characters. For example, "abc12" stays disabled
     * and "abc123" enables the button.
     */
    private void updateButtonStatus() {
        if (etPassword.getText().toString().trim().length() > 5) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Skip closes the screen without sending any password.
     */
    @Override
    public void rightClick() {
        super.rightClick();
        finish();
    }

    @Override
    protected RegisterSetPasswordPresenter initPresenter() {
        return new RegisterSetPasswordPresenter(this);
    }

    /**
     * The button check sets no upper limit, so this check rejects a password longer than 20
     * characters even though the button was enabled. For example, 25 characters gets the 6-20
     * length warning and nothing is sent.
     */
    @OnClick(R2.id.btnNext)
    @ClickLimit
    public void onFinishClicked(View view) {
        password = etPassword.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(password)) {
            Toasty.warning(this, "密码不能为空").show();
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            Toasty.warning(this, "密码长度为6-20位").show();
            return;
        }
        mPresenter.setPassword(password);
    }

    /**
     * Called by the presenter once the server returns code 1; it shows "设置成功" ("set successfully")
     * and closes the screen.
     */
    @Override
    public void onSubmitSuccess() {
        Toasty.normal(this, "设置成功").show();
        finish();
    }
}
