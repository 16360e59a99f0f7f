/*
 * A home-page fragment with four tiles, each of which opens a course or question-bank page through
 * ARouter and then logs a "resource_click" analytics event. Every route carries the current
 * project code. The code can come from the constructor, from setProjectCode, or from the saved
 * instance state under "state_project_code". onSaveInstanceState writes it back under the same key
 * so it survives recreation. The page has no presenter, and its data and page start/end hooks do
 * nothing.
 */
package com.taltatra.jiaoyubd.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;

import java.util.HashMap;
import java.util.Map;

public class SecondMenuPageFragment extends BaseFragment {

    @BindView(R.id.rlOpen)
    RelativeLayout rlOpen;
    @BindView(R.id.rlHighError)
    RelativeLayout rlHighError;
    @BindView(R.id.rlExam)
    RelativeLayout rlExam;
    @BindView(R.id.rlGroup)
    RelativeLayout rlGroup;

    /**
     * Read at click time, so setProjectCode changes where the next click goes. This stays null
     * after the no-argument constructor until setProjectCode is called or saved state restores it.
     */
    private String mProjectCode;


    /**
     * Android recreates fragments through this no-argument constructor, so after recreation the
     * project code comes only from the saved bundle read in onCreate.
     */
    public SecondMenuPageFragment() {
        super();
    }

    public SecondMenuPageFragment(String projectCode) {
        super();
        this.mProjectCode = projectCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation. When the key is absent, the current value
        // (possibly from the constructor) is passed as the default and kept.
        if (savedInstanceState != null) {
            mProjectCode = savedInstanceState.getString("state_project_code", mProjectCode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the code is lost when the fragment is
        // recreated.
        outState.putString("state_project_code", mProjectCode);
    }


    @Override
    public void initData() {
    }


    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created for this page; all it does is route clicks.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_second_menu_page, inflater);
    }

    @OnClick({R.id.rlOpen, R.id.rlHighError, R.id.rlExam, R.id.rlGroup})
    @ClickLimit
    void onViewClicked(View view) {
        // Each case navigates and then reports the tile's rank, "5" to "8" in the order open,
        // high-error, exam, group. The course route calls plain navigation() with index 0. The
        // three question-bank routes pass the activity and a LoginNavigationCallbackImpl instead.
        // Any other id does nothing.
        switch (view.getId()) {
            case R.id.rlOpen: /*课程*/
                ARouter.getInstance().build("/course/open_home")
                        .withString("projectCode", mProjectCode)
                        .withInt("index", 0)
                        .navigation();
                analysisIcon("5");
                break;
            case R.id.rlHighError: /*高频易错*/
                ARouter.getInstance().build("/qb/high_error")
                        .withString("projectCode", mProjectCode)
                        .navigation(getActivity(), new LoginNavigationCallbackImpl());
                analysisIcon("6");
                break;
            case R.id.rlExam: /*考试*/
                // The exam list also receives questionBankConst 4 alongside the project code.
                ARouter.getInstance().build("/qb/exams")
                        .withString("projectCode", mProjectCode)
                        .withInt("questionBankConst", 4)
                        .navigation(getActivity(), new LoginNavigationCallbackImpl());
                analysisIcon("7");
                break;
            case R.id.rlGroup: /*组卷*/
                ARouter.getInstance().build("/qb/group_exams")
                        .withString("projectCode", mProjectCode)
                        .navigation(getActivity(), new LoginNavigationCallbackImpl());
                analysisIcon("8");
                break;
        }
    }

    @Override
    public void hiddenAllErrorPage() {
        // Clears both the no-data and the no-network overlays.
        hiddenNoDataPage();
        hiddenNoNetwork();
    }

    @Override
    protected void onPageStart() {

    }

    @Override
    protected void onPageEnd() {

    }

    /**
     * 埋点
     */
    private void analysisIcon(String rank) {
        // The rank is parsed with Integer.valueOf, so it must be a numeric string; for example,
        // "7" from the exam tile is sent as the integer 7. The project name is read from SPUtils
        // under "key_project_name" at the moment of the click.
        Map<String, Object> properties = new HashMap<>();
        properties.put("resource_name", "首页icon位");
        properties.put("resource_display_type", "icon");
        properties.put("resource_rank", Integer.valueOf(rank));
        properties.put("resource_location", "中部");
        properties.put("$title", "首页");
        properties.put("program_second_category", SPUtils.getInstance().getString("key_project_name"));
        AnalysysUtils.track(BaseApplication.getInstance(), "resource_click", properties);
    }


    //更新projectCode
    public void setProjectCode(String projectCode) {
        // The new code is used by the next click and written to the bundle on the next save;
        // nothing on screen needs refreshing.
        this.mProjectCode = projectCode;
    }
}
