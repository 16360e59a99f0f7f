/*
 * Screen where the user enters a new mobile number and an SMS code to rebind the account's mobile.
 * The send-code and submit buttons share one click handler that forwards to the presenter. The
 * presenter reads inputs back through the view getters and drives the countdown and the result
 * dialog. verifyCode and scanFaceAuthId arrive as intent extras that ARouter injects, and the
 * countdown exists only after initData runs.
 */
package com.pelrelor.mine.userinfo.modify.mobile.face;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.widget.dialog.CommonTitleDialog;
import com.pelrelor.mine.R;
import com.pelrelor.mine.util.SMSCountdownUtil;

public class ModifyMobileActivity extends BaseActivity<ModifyMobilePresenter> implements IModifyMobileView {
    /**
     * Filled from the intent extra verifyCode and forwarded unchanged in the final change-mobile
     * request.
     */
    @Autowired(name = "verifyCode")
    String verifyCode;
    /**
     * Filled from the intent extra named serviceId, not scanFaceAuthId.
     */
    @Autowired(name = "serviceId")
    String scanFaceAuthId;

    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.imgClearMobile)
    ImageView imgClearMobile;
    @BindView(R.id.llMobile)
    LinearLayout llMobile;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.imgClearCode)
    ImageView imgClearCode;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    @BindView(R.id.llCodeLogin)
    LinearLayout llCodeLogin;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Null until initData runs; the presenter starts it after a send-code request succeeds.
     */
    SMSCountdownUtil countdown;
    /**
     * Kept in a field so the button listener built inside showDialog can dismiss it.
     */
    CommonTitleDialog commonTitleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_modify_mobile);
    }

    @Override
    protected ModifyMobilePresenter initPresenter() {
        return new ModifyMobilePresenter(this);
    }

    @Override
    public void initData() {
        setTitle("修改手机号");
        // Bound to the send-code button with the values 60 * 1000 = 60000 and 1000.
        countdown = new SMSCountdownUtil(this, btnSendCode,
                60 * 1000, 1000);
    }

    @OnClick({R.id.btnSubmit, R.id.btnSendCode})
    @ClickLimit
    public void onViewClick(View view) {
        // Both buttons share this handler, so the view id picks the step: submit confirms the code
        // and send-code requests one.
        if (view.getId() == R.id.btnSubmit) {
            mPresenter.createTelecom3ConfirmChangeBind();
        } else if (view.getId() == R.id.btnSendCode) {
            mPresenter.createTelecom3ChangeBind();
        }
    }

    @Override
    public SMSCountdownUtil getSMSCountdownUtil() {
        return countdown;
    }

    @Override
    public String getMobile() {
        // Read fresh on every call, so each request uses whatever is typed at that moment.
        return etMobile.getText().toString();
    }

    @Override
    public String getScanFaceAuthId() {
        return scanFaceAuthId;
    }

    @Override
    public String getVerifyCode() {
        return verifyCode;
    }

    @Override
    public String getAuthCode() {
        return etCode.getText().toString();
    }

    @Override
    public void showDialog(String message) {
        // The dialog is not cancelable, so its single button is the only way out, and that button
        // also finishes this screen.
        commonTitleDialog = new CommonTitleDialog.Builder(this).setTitle("修改手机号提醒")
                .setMessage(message).setCancelable(false)
                .setSingleButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonTitleDialog.dismiss();
                        finish();
                    }
                }).create();
        commonTitleDialog.show();
    }
}
