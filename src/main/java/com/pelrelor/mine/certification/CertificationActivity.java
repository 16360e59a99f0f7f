/*
 * Collects a real-name check: a name, an ID card number and, in the default three-element mode, an
 * SMS code sent to the user's phone. Text watchers keep trimmed copies of the inputs and enable
 * the submit button only when every field the current mode needs is filled. Submitting calls the
 * presenter's three- or two-element check, and the result comes back through the show callbacks,
 * where formatElementVerify acts on the returned status. Status 2 can move the screen into
 * two-element mode, which hides the phone and code rows for the rest of the screen's life.
 */
package com.pelrelor.mine.certification;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.ClearableEditText;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.util.SMSCountdownUtil;

public class CertificationActivity extends BaseActivity<CertificationPresenter>
        implements CertificationContract.View {
  /**
   * 手机号
   */
  @Autowired
  String mPhone;

  @BindView(R2.id.tvNameTip)
  AppCompatTextView tvNameTip;
  @BindView(R2.id.etName)
  ClearableEditText etName;
  @BindView(R2.id.etCardNo)
  ClearableEditText etCardNo;
  @BindView(R2.id.tvPhoneTip)
  AppCompatTextView tvPhoneTip;
  @BindView(R2.id.tvPhone)
  AppCompatTextView tvPhone;
  @BindView(R2.id.rlPhone)
  RelativeLayout rlPhone;
  @BindView(R2.id.tvSmsCodeTip)
  AppCompatTextView tvSmsCodeTip;
  @BindView(R2.id.etCode)
  ClearableEditText etCode;
  @BindView(R2.id.tvGetSmsCode)
  AppCompatTextView tvGetSmsCode;
  @BindView(R2.id.rlSmsCode)
  RelativeLayout rlSmsCode;
  @BindView(R2.id.tvCommitApply)
  AppCompatTextView tvCommitApply;
  /**
   * Runs the countdown on tvGetSmsCode; while isCountDowning() is true, taps on that button send
   * no new request.
   */
  private SMSCountdownUtil mCountdown;
  /**
   * mRealName, mCardNo and mSmsCode are the trimmed copies kept by the text watchers. They decide
   * the submit button's state, and the first two are passed to the success screen.
   */
  private String mRealName;
  private String mCardNo;
  private String mSmsCode;
  /**
   * Starts in three-element mode. Only confirming the status-2 dialog sets it to false, and
   * nothing sets it back.
   */
  private boolean isThreeElement = true;

  @Override
  protected CertificationPresenter initPresenter() {
    return new CertificationPresenter(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayoutView(R.layout.activity_certification);
    setTitle("实名信息");
  }

  @Override
  public void initData() {
    // Computed before the fallback below overwrites mPhone, so the display step can still tell a
    // passed number from a stored one.
    boolean phonePassed = !TextUtils.isEmpty(mPhone);
    if (!phonePassed) {
      // With no "phone" extra, or an empty one, the code goes to the mobile of the user stored as
      // JSON under "userBean".
      mPhone =
              SPUtils.getInstance()
                      .getObjFromJsonString("userBean", UserBean.class)
                      .getMobile();
    }
    // Shows the passed number when a "phone" extra was given, else the stored user's incomplete
    // mobile, so the number shown is the number the code goes to.
    tvPhone.setText(
            phonePassed
                    ? mPhone
                    : SPUtils.getInstance()
                            .getObjFromJsonString("userBean", UserBean.class)
                            .getIncompleteMobile());
    // Submit stays off until the watchers see that the needed fields are filled.
    tvCommitApply.setEnabled(false);
    mCountdown = new SMSCountdownUtil(this, tvGetSmsCode, 60 * 1000, 1000);
    etName.addTextChangedListener(
            new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              }

              @Override
              public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              }

              @Override
              public void afterTextChanged(Editable editable) {
                // Removes spaces only at the ends, as submit does; this copy is what goes to the
                // success screen.
                mRealName = editable.toString().trim();
                // Every edit to any of the three fields runs the same check, so clearing one of
                // them disables submit again.
                updateCommitApplyEnable();
              }
            });
    etCardNo.addTextChangedListener(
            new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              }

              @Override
              public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              }

              @Override
              public void afterTextChanged(Editable editable) {
                mCardNo = editable.toString().trim();
                updateCommitApplyEnable();
              }
            });
    etCode.addTextChangedListener(
            new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              }

              @Override
              public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              }

              @Override
              public void afterTextChanged(Editable editable) {
                mSmsCode = editable.toString().trim();
                updateCommitApplyEnable();
              }
            });
  }

  /**
   * For example, name "Li", card "123" and an empty code leave submit disabled in three-element
   * mode, while the same inputs enable it once isThreeElement is false. The background drawable
   * changes together with the enabled flag so the button's look matches its state.
   */
  private void updateCommitApplyEnable() {
    if (isThreeElement) {
      if (!TextUtils.isEmpty(mRealName) && !TextUtils.isEmpty(mCardNo) && !TextUtils.isEmpty(mSmsCode)) {
        tvCommitApply.setEnabled(true);
        tvCommitApply.setBackgroundResource(R.drawable.bg_commit_apply_enable);
      } else {
        tvCommitApply.setEnabled(false);
        tvCommitApply.setBackgroundResource(R.drawable.bg_commit_apply_disable);
      }
    } else {
      if (!TextUtils.isEmpty(mRealName) && !TextUtils.isEmpty(mCardNo)) {
        tvCommitApply.setEnabled(true);
        tvCommitApply.setBackgroundResource(R.drawable.bg_commit_apply_enable);
      } else {
        tvCommitApply.setEnabled(false);
        tvCommitApply.setBackgroundResource(R.drawable.bg_commit_apply_disable);
      }
    }
  }


  @OnClick({R2.id.tvGetSmsCode, R2.id.tvCommitApply})
  @ClickLimit
  void onViewClicked(View view) {
    // Both clickable views share this handler and are told apart by their id.
    int id = view.getId();
    if (id == R.id.tvGetSmsCode) {
      if (TextUtils.isEmpty(mPhone)) {
        showMessage("手机号不能为空");
      } else {
        // A tap while a countdown is running does nothing, so each countdown start goes with at
        // most one code request.
        if (!mCountdown.isCountDowning()) {
          mCountdown.startCountDown();
          mPresenter.getVerifyCode(mPhone);
        }
      }
    } else if (id == R.id.tvCommitApply) {
      // Submit reads and trims the fields again instead of using the cached copies. Both paths
      // trim the same text, so the values sent match the ones later passed to the success screen.
      String name = etName.getText().toString().trim();
      String cardNo = etCardNo.getText().toString().trim();
      String code = etCode.getText().toString().trim();
      // Only the three-element check takes the SMS code.
      if (isThreeElement) {
        // 鉴权三要素
        mPresenter.threeElementVerify(cardNo, name, code);
      } else {
        // 鉴权二要素
        mPresenter.twoElementVerify(cardNo, name);
      }
    }
  }


  /**
   * 身份证正反面鉴权成功
   *
   * @param certificationFaceBean
   */
  @Override
  public void showFaceVerify(CertificationFaceBean certificationFaceBean) {
  }

  /**
   * 发送验证码成功
   *
   * @param smsBean
   */
  @Override
  public void showVerifyCode(CertificationSmsBean smsBean) {
    // A null bean shows no message.
    if (smsBean != null) {
      showMessage("获取验证码成功");
    }
  }

  /**
   * 鉴权三要素成功
   *
   * @param elementVerifyBean
   */
  @Override
  public void showThreeElementVerify(CertificationElementVerifyBean elementVerifyBean) {
    // The three-element and two-element results both go through formatElementVerify, so they share
    // one set of status handling.
    formatElementVerify(elementVerifyBean);
  }

  /**
   * 鉴权失败弹窗
   *
   * @param errorMsg
   */
  @Override
  public void showElementVerifyFail(String errorMsg) {
    // Shows the presenter's error text, and the form keeps what the user has entered.
    CertificationFailDialog dialog = new CertificationFailDialog(this, errorMsg);
    dialog.show();
  }

  /**
   * 鉴权二要素成功
   *
   * @param elementVerifyBean
   */
  @Override
  public void showTwoElementVerify(CertificationElementVerifyBean elementVerifyBean) {
    formatElementVerify(elementVerifyBean);
  }

  private void formatElementVerify(CertificationElementVerifyBean elementVerifyBean) {
    // A null result still shows the fail dialog, but with no cause text.
    if (elementVerifyBean != null) {

      switch (elementVerifyBean.verifyStatus) {
        //        1:验证成功
        //        0：验证不通过
        //        2：姓名和身份证两者格式都通过了；但身份证和姓名不匹配 ，且为三要素鉴权需要补充鉴权二要素
        //        3：验证错误（包括姓名格式错误，身份证格式错误，以及姓名与身份证格式都错误）
        case 1:
          showMessage("认证成功");
          // The success screen gets the watchers' trimmed name and card number, and finish() then
          // removes this form from the back stack.
          ARouter.getInstance()
                  .build("/mine/certification_suc")
                  .withString("name", mRealName)
                  .withString("cardNo", mCardNo)
                  .navigation();
          finish();
          break;
        // Statuses 0 and 3 both end in the fail dialog, which shows the server's cause.
        case 0:
        case 3:
          CertificationFailDialog dialog = new CertificationFailDialog(this, elementVerifyBean.cause);
          dialog.show();
          break;
        case 2:
          CertificationCardNoDialog cardNoDialog =
                  new CertificationCardNoDialog(
                          this,
                          new CertificationCardNoDialog.ButtonClickListener() {
                            @Override
                            public void sureClick() {
                              // Confirming switches the form to two-element mode and hides the
                              // phone and SMS rows. The button state is not re-checked here, only
                              // on the next edit.
                              isThreeElement = false;
                              rlPhone.setVisibility(View.GONE);
                              rlSmsCode.setVisibility(View.GONE);
                            }
                          },
                          elementVerifyBean.cause);
          cardNoDialog.show();
          break;
        // Any other status shows nothing and leaves the form as it is.
        default:
          break;
      }
    } else {
      CertificationFailDialog failDialog = new CertificationFailDialog(this, "");
      failDialog.show();
    }
  }
}
