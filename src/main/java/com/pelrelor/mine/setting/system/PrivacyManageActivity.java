/*
 * Lets the user switch push and personalised recommendation on or off, and opens the
 * privacy-related pages. initData restores the two checkboxes from SPUtils preferences, and each
 * later change is written back and applied through BaseApplication.isPush. Row clicks go through
 * onClickView, which picks an ARouter route by view id. The in-app web route gets its address, and
 * for two rows a title, as string extras.
 */
package com.pelrelor.mine.setting.system;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;

public class PrivacyManageActivity extends BaseActivity {

    @BindView(R.id.cbPush)
    CheckBox cbPush;
    @BindView(R.id.rlPush)
    RelativeLayout rlPush;
    @BindView(R.id.cbRecommend)
    CheckBox cbRecommend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_privacy_manage);
    }

    @Override
    public void initData() {
        setTitle("隐私管理");
        // Both keys default to true, so a fresh install shows push and recommendation as enabled
        // until the user turns one off.
        cbPush.setChecked(SPUtils.getInstance().getBoolean("is_permit_push", true));
        cbRecommend.setChecked(SPUtils.getInstance().getBoolean("is_permit_recommend", true));

        // The listeners are attached only after the saved state is applied. Because of this, the
        // setChecked calls above do not write the preferences back or call isPush.
        cbPush.setOnCheckedChangeListener((b, s) -> {
            SPUtils.getInstance().putBoolean("is_permit_push", s);
            BaseApplication.getInstance().isPush(s);
        });
        cbRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean s) {
                SPUtils.getInstance().putBoolean("is_permit_recommend", s);
                // A recommendation change re-applies push using the push checkbox's current state,
                // then shows a toast whose text depends on the new value s.
                BaseApplication.getInstance().isPush(cbPush.isChecked());
                Toasty.warning(BaseApplication.getInstance(), s ? "您已开启个性化推荐" : "您已关闭个性化推荐，不再根据个人情况推荐学习内容").show();
            }
        });

    }

    @OnClick({R.id.rlSysPer, R.id.rlSysPerShow, R.id.rlPerListInfo, R.id.rlThirdPer, R.id.rlPrivacyPolicy, R.id.rlServiceAgreement})
    public void onClickView(View view) {
        // Each id in the @OnClick list matches exactly one branch, so the branch order does not
        // affect which route runs.
        int id = view.getId();
        if (id == R.id.rlSysPer) { //应用权限
            ARouter.getInstance().build("/mine/system_permission").navigation();
        } else if (id == R.id.rlSysPerShow) { //应用权限说明
            ARouter.getInstance().build("/base/web")
                    .withString("title", "应用权限说明")
                    .withString("url", "https://www.company.example/xkbd/systempermission.html")
                    .navigation();
        } else if (id == R.id.rlPerListInfo) { //个人信息收集清单
            // This row and the next pass only a url extra, with no title, unlike the
            // permission-description and privacy-policy rows.
            ARouter.getInstance().build("/base/web")
                    .withString("url", "https://www.company.example/xkbd/personInfoList.html")
                    .navigation();
        } else if (id == R.id.rlThirdPer) { //第三方个人信息共享清单
            ARouter.getInstance().build("/base/web")
                    .withString("url", "https://www.company.example/xkbd/thirdSdk.html")
                    .navigation();
        } else if (id == R.id.rlPrivacyPolicy) { //隐私政策
            ARouter.getInstance().build("/base/web")
                    .withString("title", "隐私政策")
                    .withString("url", "https://www.company.example/xkbd/registerProtocol.html")
                    .navigation();
        } else if (id == R.id.rlServiceAgreement) { //服务协议
            ARouter.getInstance().build("/mine/service_protocol").navigation();
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
