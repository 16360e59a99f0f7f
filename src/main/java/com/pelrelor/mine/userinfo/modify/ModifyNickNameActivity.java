/*
 * Screen for editing the nickname. It prefills the field from the stored user JSON and keeps the
 * confirm button enabled only while the field has text. On confirm it hands the text to
 * ModifyInfoPresenter.modifyNickName, which saves the result and closes the screen on success.
 */
package com.pelrelor.mine.userinfo.modify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.util.SMSCountdownUtil;

public class ModifyNickNameActivity extends BaseActivity<ModifyInfoPresenter> implements IModifyInfoView, TextWatcher {

    @BindView(R2.id.edNickName)
    EditText edNickName;
    @BindView(R2.id.ivClear)
    ImageView ivClear;
    @BindView(R2.id.btnSure)
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_modify_nickname);
    }

    @Override
    protected ModifyInfoPresenter initPresenter() {
        return new ModifyInfoPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("修改昵称");
        // Reads the same userBean JSON that the presenter writes after a successful change; if
        // parsing yields null, the field stays empty.
        UserBean userBean = JsonUtil.parseJsonToBean(SPUtils.getInstance().getString("userBean"), UserBean.class);
        if (userBean != null)
            edNickName.setText(userBean.getNickName());
        // The listener is added after the prefill, so the setText above does not trigger
        // afterTextChanged. The button keeps its layout state until the first edit.
        edNickName.addTextChangedListener(this);
    }

    @OnClick(R2.id.ivClear)
    public void onClearClick(View view) {
        edNickName.setText("");
    }

    @OnClick(R2.id.btnSure)
    public void onSureClick(View view) {
        mPresenter.modifyNickName(edNickName.getText().toString());
    }

    /**
     * Returns null. The presenter asks for the countdown only after sending a verification code,
     * which this screen never does.
     */
    @Override
    public SMSCountdownUtil getSMSCountdownUtil() {
        return null;
    }

    @Override
    public void showNvcDialog() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: tapping ivClear sets empty text, which fires this method and disables the
        // button.
        btnSure.setEnabled(!TextUtils.isEmpty(edNickName.getText()));
    }
}
