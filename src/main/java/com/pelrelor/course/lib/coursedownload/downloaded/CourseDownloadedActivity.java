/*
 * Shows the offline-courses screen, a one-tab pager of downloaded single courses, with a toolbar
 * badge counting items still downloading. initData counts those items, shows or hides the badge,
 * and wires the pager to the tab strip. The toolbar's right action opens the
 * downloading-courseware route. On finish, add or delete-loading events, the handler recounts so
 * the badge stays current. A count of zero hides the badge.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.coursedownload.CourseControler;
import com.pelrelor.player.CoursewareControler;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDownloadedActivity extends BaseActivity<DownloadedPresenter> implements IDownloadedView {
    @BindView(R2.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    private FragmentPagerItemAdapter mAdapter;
    CourseControler courseControler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_course_downloaded);
    }

    @Override
    protected DownloadedPresenter initPresenter() {
        return new DownloadedPresenter(this);
    }

    @Override
    public void initData() {
        VideoDownloadUtil.check();
        setTitle("离线课程");
        inToolbarRightNum.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.GONE);
        CoursewareControler coursewareControler = new CoursewareControler();
        // The count is narrowed to int because setMsgNum is given an int here.
        int number = (int) coursewareControler.selectCountOfDownloading();
        if(number>0){
            tvToolbarMsgNum.setVisibility(View.VISIBLE);
            tvToolbarMsgNum.setMsgNum(number);
        }else{
            tvToolbarMsgNum.setVisibility(View.GONE);
        }

        // The pager holds one page, titled 单品课, whose fragment is built from
        // SingleDownloadedFragment.class by the adapter.
        mAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(),FragmentPagerItems.with(this)
                .add("单品课", SingleDownloadedFragment.class)
                .create());
        viewPager.setAdapter(mAdapter);
        smartTab.setViewPager(viewPager);
        courseControler = new CourseControler();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Navigates by the route path exactly as written, with no extras.
        ARouter.getInstance().build("/coursedowanload/downloadingcourseware").navigation();
    }

    /**
     * Delivered on the main thread because the handler changes the toolbar badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusChangedEvent(DownloadStatusChangedEvent event) {
        // Only these three statuses change the downloading count; every other status is ignored.
        if (DownloadStatusChangedEvent.FINISH == event.getDownloadStatusChangedEvent()
                || DownloadStatusChangedEvent.ADD == event.getDownloadStatusChangedEvent()
                || DownloadStatusChangedEvent.DELETE_LOADING == event.getDownloadStatusChangedEvent()) {
            CoursewareControler coursewareControler = new CoursewareControler();
            long number = coursewareControler.selectCountOfDownloading();
            if(number > 0){
                tvToolbarMsgNum.setVisibility(View.VISIBLE);
                // Here the count is written as text, so a count of 3 is shown as "3".
                tvToolbarMsgNum.setText(String.valueOf(number+""));
            }else{
                tvToolbarMsgNum.setVisibility(View.GONE);
            }
        }
    }
}
