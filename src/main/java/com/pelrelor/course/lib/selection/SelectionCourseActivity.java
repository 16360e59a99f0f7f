/*
 * Shows a tab strip over a ViewPager holding a single tab, a ProductGroupListFragment, and opens
 * at the page index passed in the intent. The base toolbar is hidden, and the layout's own back
 * image closes the screen. The screen has no presenter.
 */
package com.pelrelor.course.lib.selection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.list.group.ProductGroupListFragment;

public class SelectionCourseActivity extends BaseActivity implements SelectionCourseView {

    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.smartTab)
    SmartTabLayout smartTab;
    private FragmentPagerItemAdapter mAdapter;
    @BindView(R2.id.imgBack)
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_selection_course);
        // The layout carries its own back image, so the base toolbar is hidden.
        reToolbar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        initViewPager();
    }


    private void initViewPager() {
        Bundle b1=new Bundle();
        // The list fragment receives stageType 2 in its arguments.
        b1.putInt("stageType", 2);
        mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(mContext)
                .add("套餐班", ProductGroupListFragment.class,b1)
                .create());
        viewPager.setAdapter(mAdapter);
        smartTab.setViewPager(viewPager);
        // Defaults to 0; with a single tab that is the only page.
        int index = getIntent().getIntExtra("index", 0);
        viewPager.setCurrentItem(index);
    }

    @OnClick(R2.id.imgBack)
    public void onBack(View view) {
        finish();
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter, as the screen holds no logic beyond its pager.
        return null;
    }
}
