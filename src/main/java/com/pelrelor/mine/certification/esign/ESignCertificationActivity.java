/*
 * Activity that hosts the certification fragment in the flCertification container and hands it a
 * callbackUrl argument. initData sets the title and shows the fragment, reusing one already in the
 * container before creating a new one through ARouter.
 */
package com.pelrelor.mine.certification.esign;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.mine.R;

/**
 * 单独电子签约 认证
 */
public class ESignCertificationActivity extends BaseActivity<ESignCertificationPresenter>
        implements IESignCertificationView {
    
    private Fragment certificationFragment;
    private FragmentTransaction mFragmentTransaction;
    
    @BindView(R.id.flCertification)
    FrameLayout flCertification;
    
    // 回调地址，由 ARouter 注入
    String callbackUrl;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_esign_certification);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to 0 when missing and is only logged here.
        int state = intent.getIntExtra("state", 0);
        LogUtils.e("==onNewIntent==" + state);
    }
    
    @Override
    protected ESignCertificationPresenter initPresenter() {
        return new ESignCertificationPresenter(this);
    }
    
    @Override
    public void initData() {
        setTitle("实名认证");
        showCertificationFragment();
    }
    
    private void showCertificationFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated the fragment manager may already hold the fragment in
        // the container; looking it up first avoids adding a second copy.
        if (certificationFragment == null) {
            certificationFragment = getSupportFragmentManager().findFragmentById(R.id.flCertification);
        }
        if (certificationFragment == null) {
            // The fragment is created by route path, so this class does not depend on its concrete
            // type.
            certificationFragment = (Fragment) ARouter.getInstance().build("/mine/fragment_certification").navigation();
            Bundle bundle = new Bundle();
            // An empty or null injected callbackUrl falls back to this activity's own route.
            bundle.putString("callbackUrl", !StringUtils.isNullOrEmpty(callbackUrl) ? callbackUrl :
                    "/mine/e_sign_certification");
            certificationFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.flCertification, certificationFragment);
        } else {
            mFragmentTransaction.show(certificationFragment);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity state is
        // saved, at the cost that the change may not be restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }
    
    
}
