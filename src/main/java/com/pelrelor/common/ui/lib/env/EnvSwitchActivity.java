/*
 * Lets the user pick the release, pre-release or test backend with a radio group. The value saved
 * under the "env" preference key decides which button starts checked. A new choice is saved,
 * applied to HttpUrlManager and announced with a toast. If the user is logged in, the switch also
 * sends a server logout through EnvSwitchPresenter, runs a local logout and opens the login route.
 * The screen then closes.
 */
package com.pelrelor.common.ui.lib.env;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.R2;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

public class EnvSwitchActivity extends BaseActivity<EnvSwitchPresenter> implements EnvSwitchView {

    @BindView(R2.id.rgEnv)
    RadioGroup rgEnv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_env_switch);
        setTitle("环境切换");
    }

    @Override
    protected EnvSwitchPresenter initPresenter() {
        return new EnvSwitchPresenter(this);
    }

    @Override
    public void initData() {
        // A missing preference defaults to release; a stored value matching none of the three
        // leaves no button checked.
        String env = SPUtils.getInstance().getString("env", "release");
        if (env.equals("release")) {
            rgEnv.check(R.id.rbRelease);
        } else if (env.equals("pre-release")) {
            rgEnv.check(R.id.rbPreRelease);
        } else if (env.equals("test")) {
            rgEnv.check(R.id.rbTest);
        }
        // The listener is attached after the initial check, so restoring the saved choice does not
        // rerun the switch logic.
        rgEnv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Cleared before the branches, so the value stored under this key is dropped on
                // every switch.
                SPUtils.getInstance().putString("key_category_code", "");
                if (checkedId == R.id.rbRelease) {
                    SPUtils.getInstance().putString("env", "release");
                    HttpUrlManager.getInstance().setCurrentUrlMap("release");
                    Toasty.normal(EnvSwitchActivity.this, "已切换到正式环境").show();
                } else if (checkedId == R.id.rbPreRelease) {
                    SPUtils.getInstance().putString("env", "pre-release");
                    HttpUrlManager.getInstance().setCurrentUrlMap("pre-release");
                    Toasty.normal(EnvSwitchActivity.this, "已切换到预发布环境").show();
                } else if (checkedId == R.id.rbTest) {
                    SPUtils.getInstance().putString("env", "test");
                    HttpUrlManager.getInstance().setCurrentUrlMap("test");
                    Toasty.normal(EnvSwitchActivity.this, "已切换到测试环境").show();
                }

                // A logged-in session is ended on the server and locally, and then the login
                // screen is opened.
                if (SPUtils.getInstance().getBoolean("sp_is_login")) {
                    mPresenter.logout();
                    ((BaseApplication) getApplication()).logOut();
                    ARouter.getInstance().build("/mine/login").navigation();
                }

                // Closes the screen after every change, whether or not a logout happened.
                finish();
            }
        });
    }

    /**
     * Takes a View so it fits a click-handler signature; it only closes the screen.
     */
    public void closePage(View v) {
        finish();
    }
}
