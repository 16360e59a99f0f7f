/*
 * Hosts the app's main screen: a bottom navigation bar switches among three tabs (learning,
 * operation, mine), each a fragment kept in one container and hidden or shown rather than
 * replaced. Tab changes from the bar, from intent extras and from EventBus events all go through
 * showFragment, which begins a transaction that hideAllFragment fills with hides and a show method
 * then commits. The presenter supplies the recent-learning card through showLatelyLearn, and that
 * stored bean decides where a tap on the card leads. The selected project code is read from
 * SPUtils and pushed to the project-aware fragments on resume and on activity result.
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
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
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

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {

    /**
     * Request code expected by onActivityResult when a started screen reports a new project code;
     * the result must also carry result code 99 and data.
     */
    public static final int REQUEST_CODE = 100;
    @BindView(R.id.bottomNav)
    BottomNavigationView bottomNav;
    @BindView(R.id.reMain)
    RelativeLayout reMain;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    @BindView(R.id.llLearning)
    LinearLayout llLearning;
    @BindView(R.id.llOperation)
    LinearLayout llOperation;
    @BindView(R.id.llMine)
    LinearLayout llMine;
    @BindView(R.id.llExam)
    LinearLayout llExam;
    @BindView(R.id.ivTeacherHead)
    AppCompatImageView ivTeacherHead;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvCourseName)
    TextView tvCourseName;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.llLatelyLearnCourse)
    LinearLayout llLatelyLearnCourse;
    @BindView(R.id.ivCourseTag)
    ImageView ivCourseTag;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvLastResourceName)
    TextView tvLastResourceName;
    @BindView(R.id.slLatelyLearn)
    ShadowLayout slLatelyLearn;
    @BindView(R.id.tvStartPlay)
    TextView tvStartPlay;
    @BindView(R.id.studyProgress)
    ProgressBar studyProgress;


    private HomeNewFragment mHomeNewFragment;
    private QuestionBankFragment mQuestionBankFragment;
    private CourseFragment mCourseFragment;
    private LearningCourseFragment mLearningFragment;
    private OperationFragment mOperationFragment;
    private MineFragment mMineFragment;
    private ExamSignUpFragment mExamSignUpFragment;

    private FragmentTransaction mFragmentTransaction;
    /**
     * Tab index: 0 learning, 1 operation, 2 mine; other values hide every fragment and show none.
     */
    private int mCurrentIndex = 0;
    /**
     * Last project code pushed to the fragments, compared in onResume so a code is only pushed
     * once per change.
     */
    private String mProjectCode;

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslateLayoutView(R.layout.activity_main_new);
        // reToolbar is not bound in this class, so it comes from BaseActivity and exists once the
        // layout is set.
        reToolbar.setVisibility(View.GONE);
        //启动上报学习记录
        PlayerSDKHelper.startPostStudyRecord();
        // Handles a deep link in the launching intent; onNewIntent does the same for intents that
        // reach an existing instance.
        handleRoute(getIntent());
        mPresenter.queryAppVersionExamineStatus();
    }

    private void handleRoute(Intent intent) {
        // A null URI means the activity was not opened by a link, and no purchase query is made.
        Uri uri = intent.getData();
        if (uri != null) {
            String paramsJson = uri.getQueryParameter("params");
            LogUtils.e("==handleRoute==" + uri.toString());
            LogUtils.e("==handleRoute==" + paramsJson);
            // paramsJson is null when the URI has no "params" query parameter, and it is passed on
            // unchanged.
            mPresenter.queryMaterialPurchase(paramsJson);
        }
    }

    /**
     * 主页引导页展示
     */
    private void showMainGuide() {
        // The flag is written as soon as the stub is inflated, so the guide appears at most once
        // even if the user leaves before finishing it; a ViewStub can also be inflated only once.
        if (!SPUtils.getInstance().getBoolean("key_home_guide")) {
            StatusBarCompat.translucentStatusBar(this);
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_000000_75));
            StatusBarCompat.changeToLightStatusBar(this);
            View inflate = ((ViewStub) findViewById(R.id.viewStub)).inflate();
            // The empty listener consumes taps on the overlay so they never reach the screen
            // underneath.
            inflate.setOnClickListener(view -> {
                //拦截点击事件
            });
            SPUtils.getInstance().putBoolean("key_home_guide", true);
            RelativeLayout rlStudyGuide = inflate.findViewById(R.id.rlStudyGuide);
            rlStudyGuide.setVisibility(View.INVISIBLE);
            TextView tvSelectProject = inflate.findViewById(R.id.tvSelectProject);
            tvSelectProject.setText(SPUtils.getInstance().getString("key_project_name"));
            TextView tvConfirmSubject = inflate.findViewById(R.id.tvConfirmSubject);
            tvConfirmSubject.setOnClickListener(v -> {
                //切换学习页布局
                ((LinearLayout) inflate.findViewById(R.id.llSubjectGuide)).setVisibility(View.INVISIBLE);
                rlStudyGuide.setVisibility(View.VISIBLE);
            });
            TextView tvConfirmStudy = inflate.findViewById(R.id.tvConfirmStudy);
            tvConfirmStudy.setOnClickListener(v -> {
                // Returns the status bar to white with dark icons, undoing the dim translucent bar
                // set when the guide opened.
                StatusBarCompat.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.common_white));
                StatusBarCompat.changeToLightStatusBar(MainActivity.this);
                inflate.setVisibility(View.INVISIBLE);
            });
        }

    }

    @Override
    public void initData() {
        setTitle("首页");
        mProjectCode = SPUtils.getInstance().getString("key_project_code");
        bottomNav.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        bottomNav.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        //设置菜单项去除默认设置颜色，设置为null后会使用自己定义的xml中设置好的selector中定义的颜色。
        bottomNav.setItemIconTintList(null);
        if (getIntent() != null) {
            // A missing extra gives 0, the learning tab; for example an extra of 5 matches no case
            // in showFragment, so nothing is shown until the selection below picks the learning
            // item.
            mCurrentIndex = getIntent().getIntExtra("index", 0);
        }
        showFragment(mCurrentIndex);
        // This selection runs the listener set above, which shows the tab for the selected item.
        // The listener must therefore be attached before this line.
        bottomNav.setSelectedItemId(mCurrentIndex == 1 ? R.id.navigation_operation
                : mCurrentIndex == 2 ? R.id.navigation_mine : R.id.navigation_learning);
        //隐藏中间凸起布局
        findViewById(R.id.llArc).setVisibility(View.INVISIBLE);
        //隐藏报名标签
        getBottomNav().getMenu().findItem(R.id.navigation_exam).setVisible(false);
    }

    /**
     * 声明一个底部菜单的选择事件监听器对象
     * BottomNavigationView.OnNavigationItemSelectedListener
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        // Maps each menu item to its tab index; returning false for any other item leaves the
        // bar's selection unchanged.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_learning:
                    showFragment(0);
                    return true;
                case R.id.navigation_operation:
                    showFragment(1);
                    return true;
                case R.id.navigation_mine:
                    showFragment(2);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleRoute(intent);
        // The default of -1 matches no case, so an intent without an "index" extra keeps the
        // current tab.
        int index = intent.getIntExtra("index", -1);
        switch (index) {
            case 0:
                bottomNav.setSelectedItemId(R.id.navigation_learning);
                break;
            case 1:
                bottomNav.setSelectedItemId(R.id.navigation_operation);
                break;
            case 2:
                bottomNav.setSelectedItemId(R.id.navigation_mine);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the code on every resume because another screen may have changed it while this one
        // was paused.
        String projectCode = SPUtils.getInstance().getString("key_project_code");
        String projectName = SPUtils.getInstance().getString("key_project_name");
        // Only a non-empty code that differs from the last one seen is pushed to the
        // fragments that already exist.
        if (!StringUtils.isNullOrEmpty(projectCode)) {
            if (!projectCode.equals(mProjectCode)) {
                mProjectCode = projectCode;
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
        // Only fragments currently visible are asked to reload; hidden ones keep their data until
        // they are shown and resumed again.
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
        // A fresh transaction is started here so the hides queued by hideAllFragment and the add
        // or show queued by the chosen method are committed together in one step.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCurrentIndex = index;
        //隐藏所有自定义控件
        hideAllFragment();
        switch (index) {
            case 0:
                showLearningFragment();
                break;
            case 1:
                showOperationFragment();
                break;
            case 2:
                showMineFragment();
                break;
        }
        // Every tab switch, including those caused by setSelectedItemId, logs a "nav_click" event
        // carrying the stored category and project codes.
        Map<String, Object> jsonProp = new HashMap<>();
        jsonProp.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
        jsonProp.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
        AnalysysUtils.track(BaseApplication.getInstance(), "nav_click", jsonProp);

    }

    /**
     * 考试报名页面
     */
    private void showExamSignUpFragment() {
        // The null check only covers a call before any transaction has existed; in the
        // showFragment path the field already holds the transaction begun there.
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        // The first call creates and adds the fragment, later calls just show the kept instance,
        // so its state survives tab switches.
        if (mExamSignUpFragment == null) {
            mExamSignUpFragment = ExamSignUpFragment.newInstance();
            mFragmentTransaction.add(R.id.fragmentContainer, mExamSignUpFragment);
        } else {
            mFragmentTransaction.show(mExamSignUpFragment);
        }
        // commitAllowingStateLoss lets the switch be committed even after the activity state is
        // saved, at the cost of that change possibly being lost on restore.
        mFragmentTransaction.commitAllowingStateLoss();
        llExam.setVisibility(View.VISIBLE);
    }

    /**
     * 首页Fragment
     */
    private void showHomeFragment() {
        // hideAllFragment sets the recent-learning bar to GONE first, so it reappears here only
        // for a logged-in user.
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

    /**
     * 题库Fragment
     */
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

    /**
     * 课程Fragment
     */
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

    /**
     * OperationFragment
     */
    private void showOperationFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mOperationFragment == null) {
            mOperationFragment = OperationFragment.newInstance();
            // The tag lets hideAllFragment find this fragment again after the activity is
            // recreated and the field starts out null.
            mFragmentTransaction.add(R.id.fragmentContainer, mOperationFragment, "operation");
        } else {
            mFragmentTransaction.show(mOperationFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 学习Fragment
     */
    private void showLearningFragment() {
        // As on the home tab, the recent-learning bar comes back only when the login flag is set,
        // after hideAllFragment hid it.
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            llLatelyLearnCourse.setVisibility(View.VISIBLE);
        }
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mLearningFragment == null) {
            mLearningFragment = LearningCourseFragment.newInstance();
            mFragmentTransaction.add(R.id.fragmentContainer, mLearningFragment, "learning");
        } else {
            mFragmentTransaction.show(mLearningFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 我的Fragment
     */
    private void showMineFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (mMineFragment == null) {
            mMineFragment = MineFragment.newInstance();
            mFragmentTransaction.add(R.id.fragmentContainer, mMineFragment, "mine");
        } else {
            mFragmentTransaction.show(mMineFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideAllFragment() {
        // Hidden here and made visible again only by the show methods that need it.
        llLatelyLearnCourse.setVisibility(View.GONE);
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        // Only the three fragments added with tags are recovered from the fragment manager;
        // without this, a recreated activity would add a second copy next to the restored one.
        if (mLearningFragment == null) {
            mLearningFragment = (LearningCourseFragment) getSupportFragmentManager().findFragmentByTag("learning");
        }
        if (mOperationFragment == null) {
            mOperationFragment = (OperationFragment) getSupportFragmentManager().findFragmentByTag("operation");
        }
        if (mMineFragment == null) {
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        }
        // Hides are queued on the pending transaction but not committed; the show method called
        // next commits them.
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

        // The tab marker layouts are hidden together; the caller's show path does not make them
        // visible again in the shown code.
        llExam.setVisibility(View.INVISIBLE);
        llLearning.setVisibility(View.INVISIBLE);
        // llOperation is touched only when visible, so a GONE state set elsewhere stays GONE and
        // is not turned into INVISIBLE.
        if(llOperation.getVisibility() == View.VISIBLE) {
            llOperation.setVisibility(View.INVISIBLE);
        }
        llMine.setVisibility(View.INVISIBLE);
    }


    /**
     * Both statistics hooks are overridden with empty bodies, so nothing is reported from them for
     * this activity.
     */
    @Override
    protected void onStatisticsResume() {

    }

    @Override
    protected void onStatisticsPause() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Besides updating the three project-aware fragments directly, a "projectCodeChange"
            // string is posted so other subscribers can react; onLoginEvent here receives it too
            // but ignores it.
            if (resultCode == 99 && data != null) {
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
        } else if (requestCode == 1001) {
            if (mHomeNewFragment != null) {
                mHomeNewFragment.refreshFreeData();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it closes the learning drawer if that tab is visible
        // with its drawer open, and otherwise sends the task to the background instead of
        // finishing the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //抽屉打开时按返回键关闭抽屉
            if (mLearningFragment != null && mLearningFragment.isVisible()
                    && mLearningFragment.isDrawerOpen()) {
                mLearningFragment.closeDrawer();
            } else {
                //退到后台
                moveTaskToBack(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Download task cleanup runs before super.onDestroy, while the activity is still intact.
        TasksManager.getImpl().onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabeEvent(ChangeTabeEvent event) {
        // Only a needCheckTab of 3 is handled; other values are ignored.
        if (event.getNeedCheckTab() == 3) {
            //切换到学习页并设置筛选分类
            bottomNav.setSelectedItemId(R.id.navigation_learning);
            // The selection commits its fragment transaction asynchronously, so the 100 ms delay
            // gives the learning fragment time to be added or shown before the filter is set on
            // it.
            bottomNav.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLearningFragment.setFilterCode("", 3);
                }
            }, 100);
        }
    }

    /**
     * Receives every String posted on the default EventBus, such as "projectCodeChange" from
     * onActivityResult; only the login and logout messages trigger the status query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(String sticky) {
        if ("LOGIN_IN_SUC_EVENT_MSG".equals(sticky)
                || "LOGOUT_SUC_EVENT_MSG".equals(sticky)) {
            //登录或退出后重新查询版本审核状态
            mPresenter.queryAppVersionExamineStatus();
        }
    }

    /**
     * 给BottomNavigationView添加阴影效果
     *
     * @param show 是否显示阴影
     */
    public void setBottomNavShadow(boolean show) {
        // View.setForeground is only available to a non-FrameLayout view from API 23, so older
        // devices get no shadow.
        if (Build.VERSION.SDK_INT < Build
                .VERSION_CODES.M) {
            return;
        }
        if (show) {
            // A color resource loaded through getDrawable becomes a solid ColorDrawable drawn over
            // the bar; the transparent color removes that overlay again.
            bottomNav.setForeground(ContextCompat
                    .getDrawable(this, R.color.common_000000_75));
        } else {
            bottomNav.setForeground(ContextCompat
                    .getDrawable(this, R.color.transparent));
        }
    }

    /**
     * Kept so onViewClicked can route a tap on the card to the right player; null when the
     * presenter reported no recent course.
     */
    private RecentCourseLearnBean bean;

    @Override
    public void showLatelyLearn(RecentCourseLearnBean bean) {
        // The bean is stored before the null check, so a null result also clears the target that
        // onViewClicked would use.
        this.bean = bean;
        if (bean != null) {
            slLatelyLearn.setVisibility(View.VISIBLE);
            TeacherBean teacherModel = bean.getTeacherModel();
            // Without teacher data, the name and head keep whatever was set before.
            if (teacherModel != null) {
                tvTeacherName.setText(teacherModel.getTeacherName());
                ImageLoadUtils.getInstance().loadCircle(teacherModel.getTeacherImageUrl(), R.drawable.xt_home_teacherdefault, ivTeacherHead);
            }
            // Checks run in order: a live resource type wins over a recorded course type, then
            // playback; if none matches, the previous tag image stays.
            if (bean.getResourceType() == PlayerUtil.PlayerType.直播播放器.getType()) {
                ivCourseTag.setImageResource(R.drawable.xt_course_tag_live);
            } else if (bean.getCourseType() == PlayerUtil.CourseType.录播课程.getType()) {
                ivCourseTag.setImageResource(R.drawable.xt_course_tag_record);
            } else if (bean.getResourceType() == PlayerUtil.PlayerType.直播回放播放器.getType()) {
                ivCourseTag.setImageResource(R.drawable.xt_course_player_playback);
            }
            tvCourseName.setText("课程：" + bean.getCourseName());
            tvLastResourceName.setText(bean.getDirectoryName());
            tvProgress.setText(TimeUtils.secondFormatHMS(bean.getProcess()));
            tvTotal.setText(TimeUtils.secondFormatHMS(bean.getTotalSecond()));
            // The bar's maximum is the total seconds and its position the learned seconds, so for
            // example 3600 total and 1800 learned fills half the bar.
            studyProgress.setMax(bean.getTotalSecond());
            studyProgress.setProgress(bean.getLearnSecond());
        } else {
            slLatelyLearn.setVisibility(View.GONE);
        }
    }

    /**
     * Exposes the bound views to the view interface; initData itself uses this getter to hide the
     * exam menu item.
     */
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

    @OnClick({R.id.ivClose, R.id.slLatelyLearn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Closing only hides the card; the stored bean stays, and a later showLatelyLearn
                // call can show the card again.
                slLatelyLearn.setVisibility(View.GONE);
                break;
            case R.id.slLatelyLearn:
                if (bean != null) {
                    // Routes by resource type: live opens the live detail page with fixed zero
                    // values for effectiveEnd and whetherAudition, on-demand or playback picks the
                    // record or replay player by course type, and audio opens the audio player;
                    // any other type does nothing.
                    if (bean.getResourceType() == PlayerUtil.PlayerType.直播播放器.getType()) {
                        ARouter.getInstance().build("/course/new_teacher_living_detail")
                                .withString("courseCode", bean.getCourseCode())
                                .withString("packageCode", bean.getPackageCode())
                                .withLong("effectiveEnd", 0L)
                                .withInt("whetherAudition", 0)
                                .navigation();
                    } else if (bean.getResourceType() == PlayerUtil.PlayerType.点播播放器.getType() || bean.getResourceType() == PlayerUtil.PlayerType.直播回放播放器.getType()) {
                        if (bean.getCourseType() == PlayerUtil.CourseType.录播课程.getType()) {
                            PlayerUtil.startRecordPlayPackage(bean.getPackageCode(), bean.getCourseCode(),
                                    bean.getDirectoryCode(), bean.getResourceCode(), bean.getResourceType(), 0L, 0, 1);
                        } else {
                            PlayerUtil.startReplayPlayPackage(bean.getPackageCode(), bean.getDirectoryCode(),
                                    bean.getResourceCode(), bean.getResourceType(), 0);
                        }
                    } else if (bean.getResourceType() == PlayerUtil.PlayerType.音频放器.getType()) {
                        PlayerUtil.startAudioPlayer(bean.getPackageCode(),
                                bean.getCourseCode(),
                                bean.getDirectoryCode());
                    }
                }
                break;
        }
    }
}
