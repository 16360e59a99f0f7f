/*
 * Main tab screen that hosts the exam sign-up, learning, operation and mine tabs as fragments in
 * one container, switching between them by hiding and showing inside a single shared transaction.
 * onCreate sets the layout, starts study-record posting, passes any launch URI to the presenter
 * and asks for the version review status; initData then wires the bottom navigation and shows the
 * tab index taken from the intent. Each switch goes through showFragment, which begins a
 * transaction, lets hideAllFragment queue hides, and lets one show method add or show its fragment
 * and commit. onResume pushes a changed project code from SPUtils into the fragments already
 * created and refreshes the visible one. A recent-learning card is filled by the presenter through
 * showLatelyLearn, and tapping it opens a player chosen by resource type.
 */
package com.taltatra.jiaoyubd;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.taltatra.jiaoyubd.course.CourseFragment;
import com.taltatra.jiaoyubd.exam.ExamSignUpFragment;
import com.taltatra.jiaoyubd.home.HomeNewFragment;
import com.taltatra.jiaoyubd.learning.LearningCourseFragment;
import com.taltatra.jiaoyubd.mine.MineFragment;
import com.taltatra.jiaoyubd.operation.OperationFragment;
import com.taltatra.jiaoyubd.qb.QuestionBankFragment;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bus.ChangeTabeEvent;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.RecentCourseLearnBean;
import com.pelrelor.course.lib.bean.TeacherBean;
import com.pelrelor.player.PlayerSDKHelper;
import com.pelrelor.player.player.playback.download.TasksManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * Activity typed on MainPresenter; as IMainView it receives recent-learning data and hands out the
 * bottom nav, root layout and operation indicator for the presenter to use.
 */
public class MainActivityCopy extends BaseActivity<MainPresenter> implements IMainView {
    @BindView(R.id.bottomNav)
    BottomNavigationView bottomNav;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    @BindView(R.id.reMain)
    RelativeLayout reMain;
    @BindView(R.id.ivTeacherHead)
    AppCompatImageView ivTeacherHead;
    @BindView(R.id.tvCourseName)
    TextView tvCourseName;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvLastResourceName)
    TextView tvLastResourceName;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.ivCourseTag)
    ImageView ivCourseTag;
    @BindView(R.id.tvStartPlay)
    TextView tvStartPlay;
    @BindView(R.id.slLatelyLearn)
    ShadowLayout slLatelyLearn;
    @BindView(R.id.studyProgress)
    ProgressBar studyProgress;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.llLatelyLearnCourse)
    LinearLayout llLatelyLearnCourse;
    @BindView(R.id.llExam)
    LinearLayout llExam;
    @BindView(R.id.llLearning)
    LinearLayout llLearning;
    @BindView(R.id.llMine)
    LinearLayout llMine;
    @BindView(R.id.llOperation)
    LinearLayout llOperation;
    /**
     * Request code whose result is treated as a project switch in onActivityResult, but only when
     * the result code is 99.
     */
    public static final int REQUEST_CODE = 100;

    private HomeNewFragment mHomeNewFragment;
    private QuestionBankFragment mQuestionBankFragment;
    private CourseFragment mCourseFragment;
    private LearningCourseFragment mLearningFragment;
    private MineFragment mMineFragment;
    /**
     * Transaction shared by showFragment, hideAllFragment and the show methods; it is never
     * cleared after commit, so the null checks in those methods only matter before the first
     * showFragment call.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * Tab index: 0 exam sign-up, 1 learning, 2 operation, 3 mine; the same numbers are used by
     * showFragment, onNewIntent and the navigation listener.
     */
    private int mCurrentIndex = 0;
    /**
     * Last project code pushed to the fragments; onResume compares against it so an unchanged code
     * is not pushed again.
     */
    private String mProjectCode;
    private ExamSignUpFragment mExamSignUpFragment;
    private OperationFragment mOperationFragment;
    /**
     * Recent-learning data from the last showLatelyLearn call, read by the card click handler;
     * null means the card is hidden and taps do nothing.
     */
    private RecentCourseLearnBean bean;

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before reToolbar is hidden; handleRoute here covers the launch
        // intent, while onNewIntent covers later intents sent to the running activity.
        setTranslateLayoutView(R.layout.activity_main_new);
        reToolbar.setVisibility(View.GONE);
        PlayerSDKHelper.startPostStudyRecord();
        handleRoute(this.getIntent());
        mPresenter.queryAppVersionExamineStatus();
    }

    @Override
    protected void onStatisticsResume() {

    }

    @Override
    protected void onStatisticsPause() {

    }

    /**
     * 处理链接唤起时携带的路由参数
     *
     * @param intent
     */
    private void handleRoute(Intent intent) {
        // Only an intent carrying a data URI is routed; Uri.getQueryParameter returns null when
        // "params" is absent, and that null is passed on to the presenter unchanged.
        Uri uri = intent.getData();
        if (uri != null) {
            String params = uri.getQueryParameter("params");
            LogUtils.e("==handleRoute==" + uri.toString());
            LogUtils.e("==handleRoute==" + params);
            mPresenter.queryMaterialPurchase(params);

        }
    }

    /**
     * First-run overlay in two steps, subject confirmation then study guide. The flag is saved
     * right after inflating, so the guide appears at most once even if the user leaves before
     * confirming, and the ViewStub is never inflated twice. The empty click listener makes the
     * overlay consume taps so they do not reach the screen below. The final confirm restores a
     * white status bar and hides the overlay.
     */
    private void showMainGuide() {
        if (!SPUtils.getInstance().getBoolean("key_home_guide")) {
            StatusBarCompat.translucentStatusBar(this);
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_000000_75));
            StatusBarCompat.changeToLightStatusBar(this);
            View view = ((ViewStub) findViewById(R.id.viewStub)).inflate();
            view.setOnClickListener(v -> {

            });
            SPUtils.getInstance().putBoolean("key_home_guide", true);
            LinearLayout llSubjectGuide = view.findViewById(R.id.llSubjectGuide);
            RelativeLayout rlStudyGuide = view.findViewById(R.id.rlStudyGuide);
            TextView tvConfirmSubject = view.findViewById(R.id.tvConfirmSubject);
            TextView tvSelectProject = view.findViewById(R.id.tvSelectProject);
            TextView tvConfirmStudy = view.findViewById(R.id.tvConfirmStudy);
            rlStudyGuide.setVisibility(View.INVISIBLE);
            String projectName = SPUtils.getInstance().getString("key_project_name");
            tvSelectProject.setText(projectName);
            tvConfirmSubject.setOnClickListener(v -> {
                llSubjectGuide.setVisibility(View.INVISIBLE);
                rlStudyGuide.setVisibility(View.VISIBLE);
            });
            tvConfirmStudy.setOnClickListener(v -> {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white));
                StatusBarCompat.changeToLightStatusBar(this);
                view.setVisibility(View.INVISIBLE);
            });
        }
    }


    @Override
    public void initData() {
        setTitle("首页");
        // Seeds mProjectCode so the first onResume does not push the same code again to fragments
        // that were just created with it.
        mProjectCode = SPUtils.getInstance().getString("key_project_code");
        /* 始终显示底部导航文字 */
        bottomNav.setLabelVisibilityMode(1);
        bottomNav.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        /* 取消启用NavigationView自带图片着色处理 */
        bottomNav.setItemIconTintList(null);
        // A missing "index" extra gives 0, so the exam sign-up tab is the default.
        if (getIntent() != null) {
            mCurrentIndex = getIntent().getIntExtra("index", 0);
        }
        showFragment(mCurrentIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        /* 路由跳转 */
        handleRoute(intent);

        // Default -1 means an intent without "index" leaves the current tab alone. Setting the
        // selected item fires mOnNavigationItemSelectedListener, which calls showFragment, so the
        // tab switch and the analytics event both happen there.
        int index = intent.getIntExtra("index", -1);
        switch (index) {
            case 0:
                bottomNav.setSelectedItemId(R.id.navigation_exam);
                break;
            case 1:
                bottomNav.setSelectedItemId(R.id.navigation_learning);
                break;
            case 2:
                bottomNav.setSelectedItemId(R.id.navigation_operation);
                break;
            case 3:
                bottomNav.setSelectedItemId(R.id.navigation_mine);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String projectCode = SPUtils.getInstance().getString("key_project_code");
        String projectName = SPUtils.getInstance().getString("key_project_name");

        // mProjectCode keeps the last code seen, so a subject switch is pushed once. Only fragments
        // already created receive the new code.
        if (!StringUtils.isNullOrEmpty(projectCode) && !projectCode.equals(mProjectCode)) {
            mProjectCode = projectCode;
            /* 更新科目切换后的项目code */
            if (mHomeNewFragment != null) {
                mHomeNewFragment.updateProjectCode(projectCode, projectName);
            }
            if (mQuestionBankFragment != null) {
                mQuestionBankFragment.updateProjectCode(projectCode, projectName);
            }
            if (mCourseFragment != null) {
                mCourseFragment.updateProjectCode(projectCode, projectName);
            }
        }

        // Only a fragment that is currently visible is refreshed; the exam sign-up and operation
        // fragments are not refreshed here.
        if (mHomeNewFragment != null && mHomeNewFragment.isVisible()) {
            mHomeNewFragment.queryData(false);
        }
        if (mQuestionBankFragment != null && mQuestionBankFragment.isVisible()) {
            mQuestionBankFragment.queryData();
        }
        if (mCourseFragment != null && mCourseFragment.isVisible()) {
            mCourseFragment.queryData();
        }
        if (mLearningFragment != null && mLearningFragment.isVisible()) {
            mLearningFragment.queryData();
        }
        if (mMineFragment != null && mMineFragment.isVisible()) {
            mMineFragment.queryData();
        }

    }

    public void showFragment(int index) {
        // A fresh transaction is begun on every call because a transaction that has been committed
        // cannot be committed again. hideAllFragment runs before the show method so only the
        // chosen fragment stays visible after the single commit. For an index outside 0 to 3, no
        // show method runs, so this transaction is left uncommitted.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCurrentIndex = index;
        hideAllFragment();
        switch (index) {
            case 0:
                showExamSignUpFragment();
                break;
            case 1:
                showLearningFragment();
                break;
            case 2:
                showOperationFragment();
                break;
            case 3:
                showMineFragment();
                break;
            default:
                break;
        }
        //统计底部导航点击

        Map<String, Object> properties = new HashMap<>();
        properties.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
        properties.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
        AnalysysUtils.track(BaseApplication.getInstance(), "nav_click", properties);
    }

    /**
     * The first call adds the fragment to the container; later calls show the hidden instance so
     * its state is kept. commitAllowingStateLoss lets the switch go through even after the state
     * has been saved, but the change may then be missing when the activity is restored. The tab's
     * indicator view is made visible after the commit.
     */
    private void showExamSignUpFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mExamSignUpFragment == null) {
            mExamSignUpFragment = ExamSignUpFragment.newInstance();
            mFragmentTransaction.add(R.id.fragmentContainer, mExamSignUpFragment);
        } else {
            mFragmentTransaction.show(mExamSignUpFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
        llExam.setVisibility(View.VISIBLE);
    }

    /**
     * Same add-or-show pattern; the recent-learning container is shown only when the saved login
     * flag is true.
     */
    private void showHomeFragment() {
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            llLatelyLearnCourse.setVisibility(View.VISIBLE);
        }
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mHomeNewFragment == null) {
            mHomeNewFragment = HomeNewFragment.newInstance();
            mFragmentTransaction.add(R.id.fragmentContainer, mHomeNewFragment);
        } else {
            mFragmentTransaction.show(mHomeNewFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    private void showQuestionFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mQuestionBankFragment == null) {
            mQuestionBankFragment = QuestionBankFragment.newInstance();
            mFragmentTransaction.add(R.id.fragmentContainer, mQuestionBankFragment);
        } else {
            mFragmentTransaction.show(mQuestionBankFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    private void showCourseFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mCourseFragment == null) {
            mCourseFragment = CourseFragment.newInstance();
            mFragmentTransaction.add(R.id.fragmentContainer, mCourseFragment);
        } else {
            mFragmentTransaction.show(mCourseFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    private void showOperationFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mOperationFragment == null) {
            mOperationFragment = OperationFragment.newInstance();
            mFragmentTransaction.add(R.id.fragmentContainer, mOperationFragment);
        } else {
            mFragmentTransaction.show(mOperationFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
        llOperation.setVisibility(View.VISIBLE);

    }

    /**
     * Like showHomeFragment, this shows the recent-learning container only for a logged-in user,
     * then makes the learning indicator visible.
     */
    private void showLearningFragment() {
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            llLatelyLearnCourse.setVisibility(View.VISIBLE);
        }
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mLearningFragment == null) {
            mLearningFragment = LearningCourseFragment.newInstance();
            mFragmentTransaction.add(R.id.fragmentContainer, mLearningFragment);
        } else {
            mFragmentTransaction.show(mLearningFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
        llLearning.setVisibility(View.VISIBLE);
    }

    private void showMineFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mMineFragment == null) {
            mMineFragment = MineFragment.newInstance();
            mFragmentTransaction.add(R.id.fragmentContainer, mMineFragment);
        } else {
            mFragmentTransaction.show(mMineFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
        llMine.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the recent-learning container and every fragment created so far. The indicator views
     * are set to INVISIBLE rather than GONE, so they keep their place in the layout; the show
     * methods turn one of them back on.
     */
    private void hideAllFragment() {
        llLatelyLearnCourse.setVisibility(View.GONE);
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mHomeNewFragment != null) {
            mFragmentTransaction.hide(mHomeNewFragment);
        }

        if (mQuestionBankFragment != null) {
            mFragmentTransaction.hide(mQuestionBankFragment);
        }

        if (mCourseFragment != null) {
            mFragmentTransaction.hide(mCourseFragment);
        }

        if (mLearningFragment != null) {
            mFragmentTransaction.hide(mLearningFragment);
        }

        if (mMineFragment != null) {
            mFragmentTransaction.hide(mMineFragment);
        }

        if (mOperationFragment != null) {
            mFragmentTransaction.hide(mOperationFragment);
        }
        if (mExamSignUpFragment != null) {
            mFragmentTransaction.hide(mExamSignUpFragment);
        }
        llExam.setVisibility(View.INVISIBLE);
        llLearning.setVisibility(View.INVISIBLE);
        // llOperation is changed only if it is visible, so a GONE state set elsewhere, for example
        // through getLlOperation, is not turned into INVISIBLE.
        if (llOperation.getVisibility() == View.VISIBLE) {
            llOperation.setVisibility(View.INVISIBLE);
        }
        llMine.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps menu item ids to tab indexes. Returning true marks the item as selected; an unknown id
     * returns false, so the selection does not change.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_exam:
                    showFragment(0);
                    return true;
                case R.id.navigation_learning:
                    showFragment(1);
                    return true;
                case R.id.navigation_operation:
                    showFragment(2);
                    return true;
                case R.id.navigation_mine:
                    showFragment(3);
                    return true;
                default:
                    break;
            }
            return false;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 99 with data posts the string "projectCodeChange" on the default EventBus and
        // then pushes the returned code and name to the fragments already created; the extras may
        // be null if the caller did not set them. Request 1001 reloads the home fragment's free
        // data, whatever the result code.
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == 99) {
                    if (data != null) {
                        EventBus.getDefault().post("projectCodeChange");
                        String projectCode = data.getStringExtra("projectCode");
                        String projectName = data.getStringExtra("projectName");
                        if (mHomeNewFragment != null) {
                            mHomeNewFragment.updateProjectCode(projectCode, projectName);
                        }

                        if (mQuestionBankFragment != null) {
                            mQuestionBankFragment.updateProjectCode(projectCode, projectName);
                        }

                        if (mCourseFragment != null) {
                            mCourseFragment.updateProjectCode(projectCode, projectName);
                        }
                    }
                }
                break;
            case 1001:
                if (mHomeNewFragment != null) {
                    mHomeNewFragment.refreshFreeData();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the learning drawer when that tab is visible and its drawer is open.
        // Otherwise the task is moved to the background instead of finishing, so the activity and
        // its fragments survive. Other keys get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mLearningFragment != null && mLearningFragment.isVisible()) {
                if (mLearningFragment.isDrawerOpen()) {
                    mLearningFragment.closeDrawer();
                    return true;
                }
            }
            moveTaskToBack(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The download task manager is shut down before the base class tears the activity down.
        TasksManager.getImpl().onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabeEvent(ChangeTabeEvent event) {
        // A check-tab value of 3 selects the learning tab, which is index 1 here. Selecting it
        // runs showLearningFragment, which assigns mLearningFragment synchronously, but commit
        // runs asynchronously; the 100 ms delayed post defers setFilterCode until the pending
        // transaction has run on the main thread.
        if (event.getNeedCheckTab() == 3) {
            bottomNav.setSelectedItemId(R.id.navigation_learning);
            bottomNav.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLearningFragment.setFilterCode("", 3);
                }
            }, 100);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(String msgTag) {
        /* 登录成功或退出登录事件 */
        if ("LOGIN_IN_SUC_EVENT_MSG".equals(msgTag) || "LOGOUT_SUC_EVENT_MSG".equals(msgTag)) {
            mPresenter.queryAppVersionExamineStatus();
        }
    }

    public void setBottomNavShadow(boolean isShow) {
        // View.setForeground is only available on a View from API 23 (M), so earlier versions skip
        // the shadow. Showing it lays the translucent dark color over the bar; hiding it swaps in
        // a transparent one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        if (isShow) {
            bottomNav.setForeground(ContextCompat.getDrawable(this, R.color.common_000000_75));
        } else {
            bottomNav.setForeground(ContextCompat.getDrawable(this, R.color.transparent));
        }
    }

    /**
     * 显示最近学习
     *
     * @param data
     */
    @Override
    public void showLatelyLearn(RecentCourseLearnBean data) {
        // The data is stored before the null check, so a null call also clears what the click
        // handler would open.
        bean = data;
        if (data != null) {
            slLatelyLearn.setVisibility(View.VISIBLE);
            // A null teacher leaves the previous name and avatar in place.
            TeacherBean teacherBean = data.getTeacherModel();
            if (teacherBean != null) {
                tvTeacherName.setText(teacherBean.getTeacherName());
                //加载教师头像
                ImageLoadUtils.getInstance().loadCircle(teacherBean.getTeacherImageUrl(),
                        R.drawable.xt_home_teacherdefault, ivTeacherHead);
            }
            // The tag is chosen in order: a live resource first, then a recorded course type, then
            // a replay resource. If none matches, the image from the previous call remains.
            if (data.getResourceType() == PlayerUtil.PlayerType.直播播放器.getType()) {
                ivCourseTag.setImageResource(R.drawable.xt_course_tag_live);
            } else if (data.getCourseType() == PlayerUtil.CourseType.录播课程.getType()) {
                ivCourseTag.setImageResource(R.drawable.xt_course_tag_record);
            } else if (data.getResourceType() == PlayerUtil.PlayerType.直播回放播放器.getType()) {
                ivCourseTag.setImageResource(R.drawable.xt_course_player_playback);
            }
            tvCourseName.setText("课程：" + data.getCourseName());
            tvLastResourceName.setText(data.getDirectoryName());
            // The text shows the "process" value, while the bar uses learnSecond against
            // totalSecond; for example, totalSecond 3600 with learnSecond 900 fills a quarter of
            // the bar.
            tvProgress.setText(TimeUtils.secondFormatHMS(data.getProcess()));
            tvTotal.setText(TimeUtils.secondFormatHMS(data.getTotalSecond()));
            studyProgress.setMax(data.getTotalSecond());
            studyProgress.setProgress(data.getLearnSecond());
        } else {
            slLatelyLearn.setVisibility(View.GONE);
        }
    }

    @Override
    public BottomNavigationView getBottomNav() {
        return bottomNav;
    }

    @Override
    public RelativeLayout getReMain() {
        return reMain;
    }

    @Override
    public LinearLayout getLlOperation() {
        return llOperation;
    }


    /**
     * Close hides the card only for this view; bean is kept, so a later showLatelyLearn call can
     * show the card again. A tap on the card routes by resource type: a live resource opens the
     * live-detail route with effectiveEnd 0 and whetherAudition 0. An on-demand or replay resource
     * opens the recorded player when the course type is recorded, and the replay player otherwise.
     * An audio resource opens the audio player. Any other type does nothing.
     */
    @OnClick({R.id.ivClose, R.id.slLatelyLearn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                slLatelyLearn.setVisibility(View.GONE);
                break;
            case R.id.slLatelyLearn:
                if (bean != null) {
                    if (bean.getResourceType() == PlayerUtil.PlayerType.直播播放器.getType()) {
                        ARouter.getInstance().build("/course/new_teacher_living_detail")
                                .withString("courseCode", bean.getCourseCode())
                                .withString("packageCode", bean.getPackageCode())
                                .withLong("effectiveEnd", 0L)
                                .withInt("whetherAudition", 0)
                                .navigation();
                    } else if (bean.getResourceType() == PlayerUtil.PlayerType.点播播放器.getType() || bean.getResourceType() == PlayerUtil.PlayerType.直播回放播放器.getType()) {
                        if (bean.getCourseType() == PlayerUtil.CourseType.录播课程.getType()) {
                            PlayerUtil.startRecordPlayPackage(bean.getPackageCode(),
                                    bean.getCourseCode(), bean.getDirectoryCode(),
                                    bean.getResourceCode(),
                                    bean.getResourceType(),
                                    0L,
                                    0,
                                    1);
                        } else {
                            PlayerUtil.startReplayPlayPackage(
                                    bean.getPackageCode(),
                                    bean.getDirectoryCode(),
                                    bean.getResourceCode(),
                                    bean.getResourceType(), 0);

                        }
                    } else if (bean.getResourceType() == PlayerUtil.PlayerType.音频放器.getType()) {
                        PlayerUtil.startAudioPlayer(
                                bean.getPackageCode(),
                                bean.getCourseCode(),
                                bean.getDirectoryCode());
                    }
                }

                break;
        }
    }
}
