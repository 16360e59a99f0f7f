/*
 * Runs the account security screen, showing the mobile number, password, real-name certification
 * and account deletion rows, each of which opens another page through ARouter. The certification
 * state is first read from the user object cached in SPUtils. The presenter then refreshes it on
 * every resume and calls back showCertification with the new data. Changing the mobile number
 * needs certification; an uncertified user gets a dialog that leads to the certification page
 * instead.
 */
package com.pelrelor.mine.userinfo.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;

@Route(path = "/mine/account_safe")
public class AccountSafeActivity extends BaseActivity<AccountSafePresenter> implements IAccountSafeView {
    @BindView(R2.id.tvMobile)
    TextView tvMobile;
    @BindView(R2.id.reMobile)
    RelativeLayout reMobile;
    @BindView(R2.id.tvPwd)
    TextView tvPwd;
    @BindView(R2.id.rePwd)
    RelativeLayout rePwd;
    @BindView(R2.id.tvCertified)
    TextView tvCertified;
    @BindView(R2.id.reCertified)
    RelativeLayout reCertified;
    @BindView(R2.id.tvLogOff)
    TextView tvLogOff;
    @BindView(R2.id.reLogOff)
    RelativeLayout reLogOff;
    @BindView(R2.id.tvAuthState)
    TextView tvAuthState;
    @BindView(R2.id.ivHadCertified)
    ImageView ivHadCertified;

    /**
     * Built once in initData and shown only when an uncertified user taps the mobile row.
     */
    CommonDialog commonDialog;

    /**
     * Starts as the cached copy read in initData and is replaced by each successful refresh in
     * showCertification. Every click branch reads certificationType from it, where 0 means not
     * certified.
     */
    private UserBean userBean;//未实名认证时不允许修改手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_account_safe);
    }

    @Override
    protected AccountSafePresenter initPresenter() {
        return new AccountSafePresenter(this);
    }

    @Override
    public void initData() {
        setTitle("账号安全");

        // Reads the user stored under the key "userBean", the same key the presenter writes after
        // a successful refresh, so the screen shows the last known state before the network call
        // returns.
        userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        String mobileStr = userBean.getIncompleteMobile();
        tvMobile.setText(mobileStr);
        // Any non-zero type shows "certified", as showCertification and the click handler treat
        // any non-zero type as certified.
        if (userBean.getCertificationType() != 0) {
            // tvAuthState is left alone here, so it keeps its layout visibility until
            // showCertification makes it visible.
            ivHadCertified.setVisibility(View.VISIBLE);
            tvCertified.setTextColor(getResources().getColor(R.color.common_color_light));
            tvCertified.setText("已认证");
        } else {
            ivHadCertified.setVisibility(View.GONE);
            tvCertified.setTextColor(getResources().getColor(R.color.common_theme));
            tvCertified.setText("去认证");
            tvAuthState.setVisibility(View.GONE);//未认证时隐藏认证状态
        }

        //未实名认证时修改手机号的提示弹窗
        commonDialog = new CommonDialog.Builder(this)
                .setCloseButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listeners read the commonDialog field only when clicked, and by then
                        // create() has returned and the field is assigned.
                        commonDialog.dismiss();
                    }
                })
                .setMessage("为保证您的账号安全，请现实名认证后，再尝试修改手机号")
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                })
                .setPositive("点击认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this screen's own route as callbackUrl, the same as the
                        // certification row does.
                        ARouter.getInstance().build("/mine/e_sign_certification")
                                .withString("callbackUrl", "/mine/account_safe")
                                .navigation();
                        commonDialog.dismiss();
                    }
                }).create();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 0, so only an explicit state of 1 shows the success toast.
        // The certification row itself is refreshed by the onResume that follows, not here.
        int result = intent.getIntExtra("state", 0);
        if (result == 1) {
            Toasty.warning(BaseApplication.getInstance(), "实名认证成功").show();
        }
        LogUtils.e("==onNewIntent==" + result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, including after the certification
        // or edit pages close, so the rows follow the server state.
        mPresenter.getUserInfo();
    }

    @OnClick({R2.id.reMobile, R2.id.rePwd, R2.id.reCertified, R2.id.reLogOff})
    public void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.reMobile) {//手机号
            // Example: certificationType 2 opens the edit route, while 0 opens the dialog instead.
            if (userBean.getCertificationType() != 0) {//已实名认证才允许修改手机号
                ARouter.getInstance().build("/mine/modify_way").navigation();
            } else {
                commonDialog.show();
            }
        } else if (i == R.id.rePwd) {//密码
            // The presenter picks the route from its own userBean, not this activity's copy.
            mPresenter.queryUserPasswordStatus();
        } else if (i == R.id.reCertified) { //实名认证
            if (userBean.getCertificationType() == 0) {
                ARouter.getInstance()
                        .build("/mine/e_sign_certification")
                        .withString("callbackUrl", "/mine/account_safe")
                        .navigation();
            } else {
                // Already certified, so the stored real name and ID number are passed to the
                // result page.
                ARouter.getInstance().build("/mine/certification_suc")
                        .withString("name", userBean.getRealName())
                        .withString("cardNo", userBean.getIdNumber())
                        .navigation();
            }
        } else if (i == R.id.reLogOff) {//注销账号
            ARouter.getInstance().build("/mine/account_cancellation").navigation();
        }

    }

    @Override
    public void showCertification(UserBean result) {
        // The field is replaced first so the click handlers act on the same state the rows now
        // show.
        userBean = result;

        if (result.getCertificationType() != 0) {
            ivHadCertified.setVisibility(View.VISIBLE);
            tvAuthState.setVisibility(View.VISIBLE);
            tvCertified.setTextColor(getResources().getColor(R.color.common_color_light));
            tvCertified.setText("已认证");
        } else {
            ivHadCertified.setVisibility(View.GONE);
            tvCertified.setTextColor(getResources().getColor(R.color.common_theme));
            tvCertified.setText("去认证");
            tvAuthState.setVisibility(View.GONE);//未认证时隐藏认证状态
        }
    }
}
