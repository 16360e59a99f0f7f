/*
 * Runs a real-name verification screen with two forms that the user can switch between. One form
 * takes a name, ID number, phone and SMS code; the other takes a name and ID number and leads to
 * face recognition. Text watchers copy each field into a cached string and rerun the enable check
 * for the submit button of whichever form isThreeElement marks as active. Clicks hand the work to
 * CertificationPresenter, which reads input back through the getters and reports through
 * showVerifyCode and showThreeElementVerify. The flowId from an SMS request is kept and sent with
 * the confirm call, and a success result opens a dialog whose buttons route on callbackUrl.
 */
package com.pelrelor.mine.certification.esign.phone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.common.ui.lib.widget.ClearableEditText;
import com.pelrelor.common.ui.lib.widget.dialog.CommonTitleDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.certification.esign.ESignCertificationActivity;
import com.pelrelor.mine.util.SMSCountdownUtil;

/**
 * Binds the views of fragment_certification through ButterKnife and implements the contract's view
 * callbacks. It only gathers input and shows results, and leaves every request to the presenter.
 */
public class CertificationFragment extends BaseNoRefreshFragment<CertificationPresenter> implements CertificationContract.View {


    /**
     * 三要素认证
     */
    @BindView(R2.id.et_cardNo)
    ClearableEditText etCardNo;
    @BindView(R2.id.et_code)
    ClearableEditText etCode;
    @BindView(R2.id.tvSmsCodeTip)
    AppCompatTextView tvSmsCodeTip;
    @BindView(R2.id.llSmsCodeTip)
    LinearLayout llSmsCodeTip;
    @BindView(R2.id.rl_sms_code)
    RelativeLayout rlSmsCode;
    @BindView(R2.id.tvNameTip)
    AppCompatTextView tvNameTip;
    @BindView(R2.id.et_name)
    ClearableEditText etName;
    @BindView(R2.id.tvPhoneTip)
    AppCompatTextView tvPhoneTip;
    @BindView(R2.id.tvCommitApply)
    AppCompatTextView tvCommitApply;
    @BindView(R2.id.ll_phone_certification)
    LinearLayout llPhoneCertification;
    @BindView(R2.id.et_phone)
    ClearableEditText etPhone;
    @BindView(R2.id.tvGetSmsCode)
    AppCompatTextView tvGetSmsCode;
    @BindView(R2.id.rl_phone)
    LinearLayout rlPhone;
    /**
     * 人脸识别
     */
    @BindView(R2.id.tvFaceCertificationApply)
    AppCompatTextView tvFaceCertificationApply;
    @BindView(R2.id.vLine)
    View vLine;
    @BindView(R2.id.tvSwitchFace)
    TextView tvSwitchFace;
    @BindView(R2.id.tvSwitchPhone)
    TextView tvSwitchPhone;
    @BindView(R2.id.tvCertificationType)
    TextView tvCertificationType;
    @BindView(R2.id.ll_face_certification)
    LinearLayout llFaceCertification;
    @BindView(R2.id.et_face_name)
    ClearableEditText etFaceName;
    @BindView(R2.id.et_faceCardNo)
    ClearableEditText etFaceCardNo;
    /**
     * 失败弹框
     */
    CommonTitleDialog fillAgainDialog;
    /**
     * Shown for one specific failure message from the three-element check. Its negative button
     * moves the user to the face form.
     */
    CommonTitleDialog faceDialog;
    /**
     * 成功弹框
     */
    CommonTitleDialog succDialog;
    /**
     * 回调页面
     */
    String callbackUrl;
    /**
     * 短信验证码倒计时
     */
    private SMSCountdownUtil mCountdown;
    /**
     * Id returned by the last SMS-code request, set in showVerifyCode and sent with
     * createTelecom3Confirm. It stays null until a request reports back, and a null report
     * overwrites any earlier value.
     */
    private String flowId;
    /**
     * Trimmed copies of the three-element fields, written by the text watchers and read by the
     * enable check instead of the views. mPhone starts as the stored user's mobile and is replaced
     * by the raw phone text when a code is requested.
     */
    private String mPhone, mRealName, mCardNo, mSmsCode;
    /**
     * Trimmed copies of the face-form fields, used only by the enable check while the face form is
     * active.
     */
    private String mFaceName, mFaceCardNo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through the base class helper, so the @BindView fields are bound
        // from fragment_certification.
        return setLayoutView(R.layout.fragment_certification, inflater);
    }

    @Override
    protected CertificationPresenter initPresenter() {
        return new CertificationPresenter(this);
    }

    @Override
    public void initData() {
        // getArguments() must not be null here. A missing "callbackUrl" key gives null, and the
        // success dialog then only dismisses itself.
        String stringExtra = getArguments().getString("callbackUrl");
        callbackUrl = stringExtra;
        // Needs a UserBean stored as JSON under "userBean". If nothing is stored, the getMobile
        // call throws.
        UserBean objFromJsonString = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        mPhone = objFromJsonString.getMobile();
        //默认禁用按钮
        tvCommitApply.setEnabled(false);
        tvFaceCertificationApply.setEnabled(false);
        //初始化短信倒计时对象
        mCountdown = new SMSCountdownUtil(getActivity(), tvGetSmsCode, 60000L, 1000L);
        //姓名
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes every ASCII space, not just the ends: " Li Ming " becomes "LiMing".
                // getName reads the view directly, so the request gets "Li Ming" with the inner
                // space kept.
                mRealName = s.toString().trim().replaceAll(" ", "");
                updateCommitApplyEnable();
            }
        });
        //身份证号
        etCardNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only trimmed, so input made only of spaces caches as empty and keeps the submit
                // button disabled.
                mCardNo = s.toString().trim();
                updateCommitApplyEnable();
            }
        });
        //验证码
        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty code keeps tvCommitApply disabled, so the confirm call cannot run until
                // a code is typed.
                mSmsCode = s.toString().trim();
                updateCommitApplyEnable();
            }
        });
        //人脸姓名
        etFaceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cached trimmed, but getName in face mode returns the untrimmed text.
                mFaceName = s.toString().trim();
                updateCommitApplyEnable();
            }
        });
        //人脸身份证
        etFaceCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mFaceCardNo = s.toString().trim();
                updateCommitApplyEnable();
            }
        });
        // The dialogs are built once here. showThreeElementVerify and the face switch use them, so
        // results can only be shown after initData has run.
        initDialog();
    }

    /**
     * 初始化部分弹框
     */
    private void initDialog() {
        // Both the close icon and the "好的" button only dismiss; the user stays on the filled form
        // to correct it.
        fillAgainDialog = new CommonTitleDialog.Builder(getActivity())
                .setTitle("认证失败")
                .setMessage("您填写的姓名和身份证号不匹配， 请重新填")
                .setCloseButton(true, new View.OnClickListener() {
                    @Override
                    @ClickLimit
                    public void onClick(View v) {
                        fillAgainDialog.dismiss();
                    }
                })
                .setSingleButton(true, "好的", new View.OnClickListener() {
                    @Override
                    @ClickLimit
                    public void onClick(View v) {
                        fillAgainDialog.dismiss();
                    }
                })
                .create();
        faceDialog = new CommonTitleDialog.Builder(getActivity())
                .setTitle("认证失败")
                .setMessage("您的手机号和实名信息不匹配，请输入当前实名办理的手机号。")
                .setTips("注：若没有实名手机号，可尝试人脸认证。")
                .setCloseButton(true, new View.OnClickListener() {
                    @Override
                    @ClickLimit
                    public void onClick(View v) {
                        faceDialog.dismiss();
                    }
                })
                .setPositive("点击重填", new View.OnClickListener() {
                    @Override
                    @ClickLimit
                    public void onClick(View v) {
                        faceDialog.dismiss();
                    }
                }).setNegative("人脸认证", new View.OnClickListener() {
                    @Override
                    @ClickLimit
                    public void onClick(View v) {
                        // Does the same switch as tvSwitchFace but leaves the face button's state
                        // as it was. That state is only recomputed on the next face-field edit.
                        isThreeElement = false;
                        llFaceCertification.setVisibility(View.VISIBLE);
                        llPhoneCertification.setVisibility(View.GONE);
                        faceDialog.dismiss();
                    }
                })
                .create();
        // The label depends on the host: ESignCertificationActivity gets "确定", and any other
        // activity gets "下一步".
        String buttonStr = getActivity() instanceof ESignCertificationActivity ? "确定" : "下一步";
        succDialog = new CommonTitleDialog.Builder(getActivity())
                .setTipDrawable(R.drawable.xt_ui_dialog_succ)
                .setMessage("实名认证成功")
                .setMessageSize(18.0F)
                .setCancelable(false)
                .setCloseButton(true, new View.OnClickListener() {
                    @Override
                    @ClickLimit
                    public void onClick(View v) {
                        succDialog.dismiss();
                        // Routing by callbackUrl: the e-sign path opens the success page with the
                        // name and card number from the active form. "/curse/open" asks the host
                        // to run a named method, which needs the host to implement IBaseActivity
                        // or the cast fails. Any other non-empty value is navigated to directly,
                        // and null or empty only dismisses.
                        if ("/mine/e_sign_certification".equals(callbackUrl)) {
                            ARouter.getInstance().build("/mine/certification_suc")
                                    .withString("name", getName())
                                    .withString("cardNo", getCardNo())
                                    .navigation();
                        } else if ("/curse/open".equals(callbackUrl)) {
                            ((IBaseActivity) getActivity()).executeMethod("showSignContractFragment");
                        } else if (!TextUtils.isEmpty(callbackUrl)) {
                            ARouter.getInstance().build(callbackUrl).navigation();
                        }
                    }
                })
                .setSingleButton(true, buttonStr, new View.OnClickListener() {
                    @Override
                    @ClickLimit
                    public void onClick(View v) {
                        // Same routing as the close icon, so both exits behave the same way. A
                        // change to one branch should be mirrored here.
                        succDialog.dismiss();
                        if ("/mine/e_sign_certification".equals(callbackUrl)) {
                            ARouter.getInstance().build("/mine/certification_suc")
                                    .withString("name", getName())
                                    .withString("cardNo", getCardNo())
                                    .navigation();
                        } else if ("/curse/open".equals(callbackUrl)) {
                            ((IBaseActivity) getActivity()).executeMethod("showSignContractFragment");
                        } else if (!TextUtils.isEmpty(callbackUrl)) {
                            ARouter.getInstance().build(callbackUrl).navigation();
                        }
                    }
                })
                .create();
    }

    /**
     * 更新按钮是否可以点击
     */
    private void updateCommitApplyEnable() {
        // Checks only the active form's button. Example in three-element mode: name "A", card "1",
        // code empty gives disabled with the disable drawable. Typing a code then enables it with
        // the enable drawable.
        if (isThreeElement) {
            if (TextUtils.isEmpty(mRealName) || TextUtils.isEmpty(mCardNo) || TextUtils.isEmpty(mSmsCode)) {
                tvCommitApply.setEnabled(false);
                tvCommitApply.setBackgroundResource(R.drawable.bg_commit_apply_disable);
            } else {
                tvCommitApply.setEnabled(true);
                tvCommitApply.setBackgroundResource(R.drawable.bg_commit_apply_enable);
            }
        } else {
            if (TextUtils.isEmpty(mFaceName) || TextUtils.isEmpty(mFaceCardNo)) {
                tvFaceCertificationApply.setEnabled(false);
                tvFaceCertificationApply.setBackgroundResource(R.drawable.bg_commit_apply_disable);
            } else {
                tvFaceCertificationApply.setEnabled(true);
                tvFaceCertificationApply.setBackgroundResource(R.drawable.bg_commit_apply_enable);
            }
        }
    }

    /**
     * 验证码获取结果
     */
    @Override
    public void showVerifyCode(String flowId) {
        // Stored even when null, which lets a failed request clear a flowId left by an earlier
        // request.
        this.flowId = flowId;
        if (flowId != null) {
            showMessage("获取验证码成功");
        }
    }

    /**
     * Starts true, so the three-element form is the default. The switch clicks and the face
     * dialog's negative button are the only places that change it.
     */
    boolean isThreeElement = true;

    /**
     * 三要素显示认证是否成功
     */
    @Override
    public void showThreeElementVerify(BaseAck calculateAck) {
        if (calculateAck != null) {
            // Code 1 is success. Any other code is compared exactly against two fixed server
            // messages to pick a dialog, and anything else shows the server's own message as a
            // toast.
            if (calculateAck.getCode() == 1) {
                succDialog.show();
            } else if ("手机号与身份证号不\u2f00致".equals(calculateAck.getMessage())) {
                faceDialog.show();
            } else if ("姓名与\u2f9d份证号不\u2f00致".equals(calculateAck.getMessage())) {
                fillAgainDialog.show();
            } else {
                Toasty.warning(BaseApplication.getInstance(), calculateAck.getMessage()).show();
            }
        } else {
            // A null ack, for example when no response body arrived, gets a generic failure toast.
            Toasty.warning(BaseApplication.getInstance(), "认证失败").show();
        }
    }


    @Override
    public String getCallbackUrl() {
        return callbackUrl;
    }

    @Override
    public String getName() {
        // The three-element name is trimmed, while the face name is returned untrimmed.
        return isThreeElement ? etName.getText().toString().trim() : etFaceName.getText().toString();
    }

    @Override
    public String getCardNo() {
        return isThreeElement ? etCardNo.getText().toString().trim() : etFaceCardNo.getText().toString();
    }

    @Override
    public String getCode() {
        // The SMS code is trimmed here, as the watcher does for the cached copy.
        return etCode.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    /**
     * onclick
     */
    @OnClick({R2.id.tvGetSmsCode, R2.id.tvCommitApply, R2.id.tvSwitchFace, R2.id.tvSwitchPhone, R2.id.tvFaceCertificationApply})
    @ClickLimit
    void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.tvGetSmsCode) {
            // The raw, untrimmed phone text is stored here, while getPhone, which the presenter
            // reads, trims it.
            mPhone = etPhone.getText().toString();
            if (TextUtils.isEmpty(mPhone)) {
                showMessage("手机号不能为空");
            } else if (StringUtils.isNullOrEmpty(getCardNo())) {
                Toasty.warning(BaseApplication.getInstance(), "请输入身份证号").show();
            } else if (StringUtils.isNullOrEmpty(getName())) {
                Toasty.warning(BaseApplication.getInstance(), "请输入姓名").show();
            } else {
                // While the 60-second countdown (60000 ms in 1000 ms ticks) runs, taps are
                // ignored, so no second request is sent. The countdown starts before the request,
                // whatever the request's outcome.
                if (!mCountdown.isCountDowning()) {
                    mCountdown.startCountDown();
                    mPresenter.createTelecom3();
                }
            }
        } else if (vId == R.id.tvCommitApply) {
            // Sends whatever flowId holds, which is null if no code request has reported back.
            mPresenter.createTelecom3Confirm(flowId);
        } else if (vId == R.id.tvSwitchFace) {
            isThreeElement = false;
            llFaceCertification.setVisibility(View.VISIBLE);
            llPhoneCertification.setVisibility(View.GONE);
        } else if (vId == R.id.tvSwitchPhone) {
            isThreeElement = true;
            llFaceCertification.setVisibility(View.GONE);
            llPhoneCertification.setVisibility(View.VISIBLE);
        } else if (vId == R.id.tvFaceCertificationApply) {
            PermissionUtil permissionUtil = new PermissionUtil(getActivity());
            // The same request code 102 is used for the check and the dialog. Without the
            // permission the method returns before faceIdentity is called.
            if (permissionUtil.isNotHavePermision(102)) {
                permissionUtil.showPermissionDialog("人脸认证需要访问相机拍摄权限，以及访问拍摄后读取视频所需的存储权限。", 102);
                return;
            }
            mPresenter.faceIdentity();
        }
    }

    /**
     * Left empty; this screen has no error page to hide.
     */
    @Override
    public void hiddenAllErrorPage() {

    }

}
