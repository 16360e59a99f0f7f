/*
 * Shows four home menu entries that navigate to other screens, passing the current project code.
 * It also hides the clock-in badge when a daily record reports clock-in done. The project code
 * comes from the constructor or setProjectCode, and is written to and restored from saved state,
 * so it survives recreation through the no-arg constructor. Each entry tap navigates and logs a
 * resource-click event whose rank is the entry's position, from 1 to 4.
 */
package com.taltatra.jiaoyubd.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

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
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyHomeBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstMenuPageFragment extends BaseFragment {

    @BindView(R.id.ivToday)
    AppCompatImageView ivToday;
    @BindView(R.id.rlToday)
    RelativeLayout rlToday;
    @BindView(R.id.rlChapter)
    RelativeLayout rlChapter;
    @BindView(R.id.rlExam)
    RelativeLayout rlExam;
    @BindView(R.id.rlTeacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.tvClock)
    AppCompatTextView tvClock;

    /**
     * Passed as the projectCode extra on every navigation; it stays null if the constructor
     * argument, the setter and saved state all left it unset.
     */
    private String mProjectCode;

    /**
     * The no-arg constructor lets the platform recreate the fragment. mProjectCode then stays null
     * until setProjectCode is called or saved state restores it.
     */
    public FirstMenuPageFragment() {
    }

    public FirstMenuPageFragment(String projectCode) {
        this.mProjectCode = projectCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The Bundle default keeps whatever value is already set when the saved key is absent.
            mProjectCode = savedInstanceState.getString("state_project_code", mProjectCode);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putString("state_project_code", mProjectCode);
    }

    /**
     * Delivered on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateClockEvent(QB_DailyHomeBean dailyHomeBean) {
        // tvClock is null before the views are bound and after they are cleared, so an event
        // arriving then is dropped.
        if (tvClock != null) {
            // Status 1 hides the badge; any other status, including 0, shows it.
            tvClock.setVisibility(dailyHomeBean.getClockInStatus() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onPageStart() {

    }

    @Override
    protected void onPageEnd() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void hiddenAllErrorPage() {
        hiddenNoDataPage();
        hiddenNoNetwork();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_first_menu_page, inflater);
    }

    @ClickLimit
    @OnClick({R.id.rlToday, R.id.rlChapter, R.id.rlExam, R.id.rlTeacher})
    void onViewClicked(View view) {
        // The first three entries navigate with a LoginNavigationCallbackImpl and the activity as
        // context; the teacher entry navigates without either.
        switch (view.getId()) {
            case R.id.rlToday:
                ARouter.getInstance().build("/qb/daily_practice ").withString("projectCode", mProjectCode)
                        .navigation(getActivity(), new LoginNavigationCallbackImpl());
                analysisIcon("1");
                break;
            case R.id.rlChapter:
                ARouter.getInstance().build("/qb/chapter_exercises").withString("projectCode", mProjectCode).
                        navigation(getActivity(), new LoginNavigationCallbackImpl());
                analysisIcon("2");
                break;
            case R.id.rlExam:
                // The exam screen also receives questionBankConst 3.
                ARouter.getInstance().build("/qb/exams").withString("projectCode", mProjectCode).
                        withInt("questionBankConst", 3)
                        .navigation(getActivity(), new LoginNavigationCallbackImpl());
                analysisIcon("3");
                break;
            case R.id.rlTeacher:
                // Opens the course home with index 1 as an extra.
                ARouter.getInstance().build("/course/open_home").withString("projectCode", mProjectCode)
                        .withInt("index", 1)
                        .navigation();
                analysisIcon("4");
                break;
        }
    }


    /**
     * Changes the code used by later taps only; views already shown are untouched.
     */
    public void setProjectCode(String projectCode) {
        mProjectCode = projectCode;
    }

    private void analysisIcon(String position) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("resource_name", "首页icon位");
        properties.put("resource_display_type", "icon");
        // position is always one of the digit literals passed by onViewClicked, so the parse
        // cannot fail; for example, the chapter entry logs rank 2.
        properties.put("resource_rank", Integer.valueOf(position));
        properties.put("resource_location", "中部");
        properties.put("$title", "首页");
        // The category name is read from shared preferences at click time, so it reflects the
        // project stored at that moment.
        properties.put("program_second_category", SPUtils.getInstance().getString("key_project_name"));
        AnalysysUtils.track(BaseApplication.getInstance(), "resource_click", properties);
    }

}
