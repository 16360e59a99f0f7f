/*
 * Screen with two tabs, live and recorded open courses, each a fragment given the same project
 * code. The code comes from the launching intent through injection, falling back to the stored
 * project code when empty. initData sets the title from the stored project name, then builds the
 * pager and selects the tab given by index.
 */
package com.pelrelor.course.lib.open;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.open.live.LivingOpenCourseFragment;
import com.pelrelor.course.lib.open.record.RecordedOpenCourseFragment;

/**
 * @description:开放课
 */

public class OpenCourseActivity extends BaseActivity {

    /**
     * Assigned by OpenCourseActivity_ViewBinding from the layout set in onCreate.
     */
    @BindView(R2.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    //projectCode
    @Autowired(name = "projectCode")
    String mProjectCode = "";
    private FragmentPagerItemAdapter mPageAdapter;
    /**
     * The order matches the fragments added in initViewPagerFragment: position 0 is live, 1 is
     * recorded.
     */
    private String[] tabArr = {"近期直播", "名师讲堂"};
    /**
     * 选中tablayout下标
     */
    @Autowired
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_open_course);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        String projectName = SPUtils.getInstance().getString("key_project_name");
        // TextUtils.isEmpty covers both an empty string and the null left by a missing intent
        // extra.
        if (TextUtils.isEmpty(mProjectCode)) {
            mProjectCode = SPUtils.getInstance().getString("key_project_code");
        }
        setTitle(projectName);
        initViewPagerFragment();
    }

    /**
     * 直播和录播切换
     */
    private void initViewPagerFragment() {
        // Both fragments get this same bundle, so both receive the same projectCode.
        Bundle bundle = new Bundle();
        bundle.putString("projectCode", mProjectCode);
        mPageAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this).
                        add(tabArr[0], LivingOpenCourseFragment.class, bundle).
                        add(tabArr[1], RecordedOpenCourseFragment.class, bundle).
                        create());
        viewPager.setAdapter(mPageAdapter);
        // The adapter is set before the tab strip is linked, and the current item is chosen last
        // so the tabs follow the selected page.
        smartTab.setViewPager(viewPager);
        viewPager.setCurrentItem(index);
    }

    /**
     * No statistics are recorded on resume or pause for this screen.
     */
    @Override
    protected void onStatisticsResume() {

    }

    @Override
    protected void onStatisticsPause() {

    }

}
