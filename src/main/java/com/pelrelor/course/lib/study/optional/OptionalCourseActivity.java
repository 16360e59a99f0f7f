/*
 * Hosts the optional-course screen. It has two ViewPager tabs, selected and selectable courses,
 * and both get the same launch arguments. It also has a header of selection statistics and a side
 * drawer that lists projects in a two-column grid. The presenter fetches the statistics and writes
 * them back through the IOptionalCourseView getters, which include the first tab's title and the
 * drawer adapter. When the selectable tab's screen returns success, the activity jumps to the
 * selected tab and refreshes the statistics and both lists.
 */
package com.pelrelor.course.lib.study.optional;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.common.ui.lib.widget.SmartDrawerLayout;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.drawer.DrawerProjectAdapter;
import com.pelrelor.course.lib.study.optional.selectable.SelectableCourseFragment;
import com.pelrelor.course.lib.study.optional.selected.SelectedCourseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选课程activity
 */
public class OptionalCourseActivity extends BaseActivity<OptionalCoursePresenter> implements IOptionalCourseView {
    @BindView(R2.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R2.id.iv_tips)
    ImageView ivTips;
    @BindView(R2.id.tv_has_choosed_num)
    TextView tvHasChoosedNum;
    @BindView(R2.id.ll_has_choosed_num)
    LinearLayout llHasChoosedNum;
    @BindView(R2.id.tv_can_choose_num)
    TextView tvCanChooseNum;
    @BindView(R2.id.ll_can_choose_num)
    LinearLayout llCanChooseNum;
    @BindView(R2.id.tv_validity_time)
    TextView tvValidityTime;
    @BindView(R2.id.ll_validity_time)
    LinearLayout llValidityTime;
    @BindView(R2.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(R2.id.tv_subject)
    TextView tvSubject;
    @BindView(R2.id.vp)
    ViewPager vp;
    @BindView(R2.id.drawer)
    RelativeLayout drawer;
    @BindView(R2.id.drawer_layout)
    SmartDrawerLayout drawerLayout;
    @BindView(R2.id.rvProject)
    RecyclerView rvProject;
    @BindView(R2.id.tvReset)
    TextView tvReset;
    @BindView(R2.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R2.id.tvTips)
    TextView tvTips;

    /**
     * Filled from the launch intent by the router injector, then passed to both fragments and to
     * the statistics request.
     */
    @Autowired
    int userProductRightId;
    @Autowired
    String orderCode;
    @Autowired
    int whetherAudition;

    private TextView selectedView;

    private DrawerProjectAdapter drawerProjectAdapter;
    private List<ProjectBean> mProjectList;
    private FragmentPagerItemAdapter mAdapter;

    /**
     * Tab titles. Index 0 is the selected-courses page and index 1 the selectable page, the same
     * indices used by getPage in onActivityResult and by changeItem.
     */
    private String[] tabArr = {"已选课程", "可选课程"};

    /**
     * Code of the drawer's catch-all 全部 entry, which starts out as the selection.
     */
    private final String PROJECT_CODE_ALL = "";

    private String mSelectedProjectCode;

    private boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_optional_course);
    }

    @Override
    protected OptionalCoursePresenter initPresenter() {
        return new OptionalCoursePresenter(this);
    }

    @Override
    public void initData() {
        setTitle("自选课程");
        mProjectList=new ArrayList<>();
        // A limit of 3 is more than the two pages, so the ViewPager keeps both fragments attached
        // while the user switches tabs.
        vp.setOffscreenPageLimit(3);
        // One bundle carries the product right id, audition flag and order code to both fragments.
        Bundle bundle=new Bundle();
        bundle.putInt("userProductRightId", userProductRightId);
        bundle.putInt("whetherAudition", whetherAudition);
        bundle.putString("orderCode",orderCode);
        mAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(tabArr[0], SelectedCourseFragment.class,bundle)
                .add(tabArr[1], SelectableCourseFragment.class,bundle)
                .create());
        vp.setAdapter(mAdapter);
        vp.setCurrentItem(0);
        smartTab.setViewPager(vp);
        // The request is asynchronous and its result arrives on the main thread after initData
        // returns. By then initDrawer below has created the drawer adapter that the presenter
        // appends projects to.
        mPresenter.queryUserOptionalStatistics(userProductRightId);
        initListener();
        initDrawer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both casts rely on the tab order in tabArr. Only the selectable page is null-checked
        // before its request code is read.
        SelectedCourseFragment selectedPage=(SelectedCourseFragment)mAdapter.getPage(0);
        SelectableCourseFragment selectablePage=(SelectableCourseFragment)mAdapter.getPage(1);
        // Only the selectable page's request code together with result code 200 triggers a
        // refresh, and 200 is not RESULT_OK, which is -1.
        if (selectablePage!=null&&requestCode==selectablePage.SELECTABLE_REQUEST_CODE&&resultCode==200){
            // Shows the selected tab first, then refetches the counts and reloads both lists, so
            // the header and the 已选课程 title match the new selection.
            vp.setCurrentItem(0);
            mPresenter.queryUserOptionalStatistics(userProductRightId);
            selectablePage.refreshData();
            selectedPage.refreshData();
        }
    }

    /**
     * Switches the pager: 0 shows selected courses and 1 shows selectable ones.
     */
    public void changeItem(int position){
        vp.setCurrentItem(position);
    }

    private void initListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void initDrawer() {
        // consume clicks so they don't reach the views behind the drawer
        drawer.setOnClickListener(v -> {
        });
        drawerProjectAdapter = new DrawerProjectAdapter();
        // The 全部 entry goes in first, so projects the presenter appends later come after it and
        // position 0 stays the all-projects entry.
        mProjectList.add(new ProjectBean(PROJECT_CODE_ALL, "全部"));
        drawerProjectAdapter.setSelectedCode(PROJECT_CODE_ALL);
        // Two project cells per row.
        rvProject.setLayoutManager(new GridLayoutManager(this, 2));
        rvProject.setAdapter(drawerProjectAdapter);
        drawerProjectAdapter.replaceData(mProjectList);
        drawerProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-read from the adapter because the presenter appends projects straight into
                // the adapter's data, so the clicked position must index that current list.
                // Example: after two projects arrive, position 2 picks the second of them.
                mProjectList= drawerProjectAdapter.getData();
                mSelectedProjectCode=mProjectList.get(position).getProjectCode();
                // Hands the tapped project's code to the adapter as its selection; the same code
                // is kept in mSelectedProjectCode.
                drawerProjectAdapter.setSelectedCode(mSelectedProjectCode);
            }
        });
    }

    @Override
    public TextView getTvHasChoosedNum() {
        return tvHasChoosedNum;
    }

    @Override
    public TextView getTvCanChooseNum() {
        return tvCanChooseNum;
    }

    @Override
    public TextView getTvValidityTime() {
        return tvValidityTime;
    }

    @Override
    public TextView getTvSubject() {
        return tvSubject;
    }

    @Override
    public TextView getSelectedView() {
        // Looks up the title view inside the first tab on each call, so the presenter can put the
        // selected count into that tab's label.
        selectedView=smartTab.getTabAt(0).findViewById(R.id.tvTabTitle);
        return selectedView;
    }


    @Override
    public DrawerProjectAdapter getDrawerProjectAdapter() {
        return drawerProjectAdapter;
    }

    @OnClick({R2.id.tv_subject, R2.id.tvConfirm, R2.id.tvReset, R2.id.iv_tips})
    public void onViewClick(View v) {
        // Dispatches by view id. The subject label opens the project drawer.
        if (v.getId()==R.id.tv_subject){
            drawerLayout.openDrawer(drawer);
        }else  if (v.getId()==R.id.iv_tips){
            // Toggles the tips text: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
            if (tvTips.getVisibility()==View.VISIBLE){
                tvTips.setVisibility(View.GONE);
            }else {
                tvTips.setVisibility(View.VISIBLE);
            }
        }else if (v.getId()==R.id.tvConfirm){

        }else if (v.getId()==R.id.tvReset){}
    }
}
