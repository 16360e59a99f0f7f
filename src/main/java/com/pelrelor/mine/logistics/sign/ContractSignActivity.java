/*
 * Screen that takes an order through two steps, real-name certification and then contract signing.
 * Each step is a Fragment built through ARouter and hosted in frameContent. initData asks
 * ContractSignPresenter for the user's certification status, and the presenter answers by calling
 * showCertificationFragment, showSignContractFragment or showContractSignSucc. Both show methods
 * share mFragmentTransaction: each one begins a transaction, hides whichever step fragments exist,
 * then adds or shows its own fragment and commits. A later Intent delivered to onNewIntent with a
 * state extra of 1 or 2 switches to signing or to the success dialog.
 */
package com.pelrelor.mine.logistics.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonTitleDialog;
import com.pelrelor.mine.R;

public class ContractSignActivity
        extends BaseActivity<ContractSignPresenter>
        implements IContractSignView {

    /**
     * Transaction currently being built. It is reassigned on each show call and reused by
     * hideAllFragment, so the hides and the add/show are committed together.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * Step fragments are created on first show and recovered by tag in hideAllFragment. After the
     * activity is recreated, the existing instances are reused instead of being added twice.
     */
    private Fragment certificationFragment;
    private Fragment signContractFragment;
    @BindView(R.id.tvNumOne)
    TextView tvNumOne;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.tvNumTwo)
    TextView tvNumTwo;
    @BindView(R.id.tvDescOne)
    TextView tvDescOne;
    @BindView(R.id.tvDescTwo)
    TextView tvDescTwo;
    /**
     * Filled from the orderCode Intent extra by ARouter injection. It is passed to the signing
     * fragment and handed to the presenter through getOrderCode.
     */
    @Autowired
    String orderCode;

    private CommonTitleDialog commonTitleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_contract_sign);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 0, which matches neither branch, so the call only logs.
        int state = intent.getIntExtra("state", 0);
        if (state == 1) {
            showSignContractFragment();
        } else if (state == 2) {
            showContractSignSucc();
        }
        LogUtils.e("==onNewIntent==" + state);
    }

    @Override
    protected ContractSignPresenter initPresenter() {
        return new ContractSignPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("网签");
        // Starts the flow; the presenter's response decides which step is shown.
        mPresenter.getUserRealNameByUserId();
    }

    @Override

    public void showCertificationFragment() {
        // The transaction must begin before hideAllFragment runs, so that its hide calls join this
        // transaction instead of opening a separate one.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 先隐藏所有的
        hideAllFragment();
        if (certificationFragment == null) {
            certificationFragment =
                    (Fragment) ARouter.getInstance().build("/mine/fragment_certification").navigation();
            // This tag must match the one hideAllFragment looks up.
            mFragmentTransaction.add(R.id.frameContent, certificationFragment, "certification");
        } else {
            mFragmentTransaction.show(certificationFragment);
        }
        // commitAllowingStateLoss lets this run from network callbacks or onNewIntent after state
        // has been saved, but the change is lost if the activity is later restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showSignContractFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 先隐藏所有的
        hideAllFragment();
        if (signContractFragment == null) {
            signContractFragment =
                    (Fragment) ARouter.getInstance().build("/curse/sign_fragment").navigation();
            // Arguments are set only when the fragment is first created; a later show keeps the
            // orderCode it was built with.
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", orderCode);
            bundle.putString("callBackUrl", "/mine/course_contract_sign");
            signContractFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.frameContent, signContractFragment, "signContract");
        } else {
            mFragmentTransaction.show(signContractFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();

        // Recolors the second step number, the connecting line and the second description to mark
        // step two as current.
        tvNumTwo.setBackgroundResource(R.drawable.round_34db89_stroke_ccffe6);
        vLine.setBackgroundResource(R.color.common_color_34DB89);
        tvDescTwo.setTextColor(getResources().getColor(R.color.common_color_dark));
    }

    /**
     * Hides both step fragments if they exist, adding the hide operations to mFragmentTransaction
     * without committing; the caller commits. If no transaction exists yet, it begins one itself.
     */
    public void hideAllFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        // Falls back to the FragmentManager's tagged fragments. This covers fragments the system
        // re-added after recreation while these fields are still null.
        if (certificationFragment == null) {
            certificationFragment = getSupportFragmentManager().findFragmentByTag("certification");
        }
        if (signContractFragment == null) {
            signContractFragment = getSupportFragmentManager().findFragmentByTag("signContract");
        }
        if (certificationFragment != null) {
            mFragmentTransaction.hide(certificationFragment);
        }
        if (signContractFragment != null) {
            mFragmentTransaction.hide(signContractFragment);
        }
    }

    @Override
    public String getOrderCode() {
        return orderCode;
    }

    @Override
    public void showContractSignSucc() {
        // The dialog cannot be cancelled and has no close button, so its single button is the only
        // way out: it dismisses the dialog, sets result code 200 and finishes.
        commonTitleDialog = new CommonTitleDialog.Builder(this)
                .setMessage("网签成功")
                .setMessageSize(18)
                .setTipDrawable(R.drawable.xt_ui_dialog_succ)
                .setSingleButton(true, "好的", view -> {
                    commonTitleDialog.dismiss();
                    setResult(200);
                    finish();
                })
                .setCloseButton(false, null)
                .setCancelable(false)
                .create();
        commonTitleDialog.show();
    }
}
