/*
 * Runs the learning tab: a course-package list whose header shows today's first live course,
 * shortcut entries and a supervisor-teacher entry, plus a side drawer that filters packages by
 * project code and course type. initData sets things up in a fixed order, then queryData either
 * shows a logged-out footer or has requestAllData start the presenter queries. Results come back
 * through the contract callbacks, such as showMyPackageList, showPackageListProcess,
 * showTodayFreeLiveCourse, onGetMyProduct and queryQrCodeSuc, which fill the adapters and header
 * views. The filter lives in mSelectedProjectCode and mSelectedCourseType, which the drawer
 * controls, setFilterCode, refresh and top-change reloads all read. Every header click goes
 * through onClick, where ClickLimitAspect decides whether onClickBody runs and dispatches on the
 * view id.
 */
package com.taltatra.jiaoyubd.learning;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltatra.jiaoyubd.MainActivity;
import com.taltatra.jiaoyubd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.SmartDrawerLayout;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.common.ui.lib.widget.XtRefreshHeader;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.bean.MyPackageDataBean;
import com.pelrelor.course.lib.bean.MyPackageProcessBean;
import com.pelrelor.course.lib.calendar.CalendarDataBean;
import com.pelrelor.course.lib.drawer.DrawerProjectAdapter;
import com.pelrelor.mine.schoolInspector.SchoolInspectorDialog;
import com.pelrelor.mine.schoolInspector.TeacherQrCodeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import qiu.niorgai.StatusBarCompat;

/**
 * Desc: 学习界面
 */
public class LearningFragment extends BaseNoRefreshFragment<LearningPresenter> implements LearningContract.View {
    /**
     * Code of the synthetic 全部 drawer entry, used as the initial and reset project filter and as
     * the drawer adapter's initial selection.
     */
    public static final String PROJECT_CODE_ALL = "";
    /**
     * Course-type filter values, one for each radio button (rbAllType, rbFormalType,
     * rbEspecialType, rbActivityType), passed as the second argument to queryMyPackageList.
     */
    public static final int TYPE_ALL = 0;
    private static final int TYPE_SYSTEM_PACKAGE = 1;
    private static final int TYPE_SINGLE = 2;
    public static final int TYPE_ACTIVITY = 3;
    /**
     * Built once by preClinit during class loading and reused by every onClick call to create its
     * join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Drawer item taps update this at once, so any later query that reads it, including
     * pull-to-refresh and onChangeTopSuccess, uses the new code even if the drawer was closed
     * without tapping confirm.
     */
    private String mSelectedProjectCode = PROJECT_CODE_ALL;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    private TextView tvSwitch;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Header views are assigned in initPageHeader and stay null until it runs; queryData,
     * requestAllData and the header callbacks all dereference them.
     */
    private RelativeLayout rlClassGroup, rlTeacher;
    private TextView tvTeacher;
    private LinearLayout llOfflineClass;
    private LinearLayout llCourseRecords;
    private RelativeLayout rlItemRoot;
    private AppCompatTextView tvGoCalendar, tvCourseName, tvTeacherName, tvTime;
    @BindView(R.id.rvCourseList)
    RecyclerView rvCourse;
    @BindView(R.id.rvProject)
    RecyclerView rvProject;
    //消息数目的红点显示
    private TextView tvClassMessage;
    /**
     * Created in initRecyclerView; initPageHeader attaches the header to it, so it must exist
     * before that runs.
     */
    private LearningCourseListAdapter adapter;
    //列表数据
    private List<MyPackageDataBean> mListData;
    /**
     * Backs the drawer adapter, and item clicks read it by position, so it must hold the same
     * entries in the same order as the adapter's data.
     */
    private List<ProjectBean> mProjectList;
    private DrawerProjectAdapter drawerProjectAdapter;
    @BindView(R.id.drawer_layout)
    SmartDrawerLayout drawerLayout;
    /**
     * Current TYPE_* course filter, set by the radio listeners, onTvResetClicked and
     * setFilterCode.
     */
    private int mSelectedCourseType = 0;
    @BindView(R.id.drawer)
    LinearLayout drawer;
    @BindView(R.id.rbAllType)
    RadioButton rbAllType;
    @BindView(R.id.rbFormalType)
    RadioButton rbFormalType;
    @BindView(R.id.rbEspecialType)
    RadioButton rbEspecialType;
    @BindView(R.id.rbActivityType)
    RadioButton rbActivityType;
    private LinearLayout llStudyAnswer;
    /**
     * Progress per package code, replaced as a whole by showPackageListProcess; lookups for codes
     * with no entry give null, which then travels as the progress extra.
     */
    private Map<String, MyPackageProcessBean> mProgressMap;
    private LinearLayout llHasCalendar;
    private LinearLayout llNoCalendar;
    /**
     * First entry of the last non-empty live list; an empty list hides the card but leaves this
     * value in place.
     */
    private CalendarDataBean mFirstCalendarDataBean;
    private RelativeLayout rlLiveStatus;
    private AppCompatImageView ivLivingStatus;
    private AppCompatTextView tvStatusDes;
    /**
     * Route to the supervisor-teacher page, built in queryQrCodeSuc; an rlTeacher tap does nothing
     * while this is null.
     */
    private Postcard mPostcard;
    /**
     * Created at the end of initData; queryQrCodeDialogSuc and getSchoolInspectorDialog use it.
     */
    private SchoolInspectorDialog mSchoolInspectorDialog;

    static {
        // Runs once when the class loads, so onClickStaticPart is ready before any onClick call.
        preClinit();
    }

    // Join point describing onClick, used by the click limiting aspect
    private static void preClinit() {
        // The factory records the source name and class; makeSJP builds a method-execution
        // descriptor for onClick(View view) with a void return and no declared exceptions.
        Factory factory = new Factory("LearningFragment.java", LearningFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.taltatra.jiaoyubd.learning.LearningFragment",
                        "android.view.View", "view", "", "void"), 203);
    }

    public static LearningFragment newInstance() {
        return new LearningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_learning, inflater);
    }

    @Override
    public void initData() {
        // The lists must exist before initDrawer adds the 全部 entry. initRecyclerView must run
        // before initPageHeader, which attaches to the adapter. queryData comes after both because
        // its logged-out branch touches header views and the adapter.
        mListData = new ArrayList<>();
        mProjectList = new ArrayList<>();
        mProgressMap=new HashMap<>();
        initDrawer();
        initRecyclerView();
        initPageHeader();
        initRefresh();
        queryData();
        mSchoolInspectorDialog=new SchoolInspectorDialog(getActivity());
    }

    private void initPageHeader() {
        // Inflated with no parent and then set as the adapter header, so it scrolls above the
        // course rows.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_learning_course_header, null);
        adapter.setHeaderView(headView);
        tvSwitch = headView.findViewById(R.id.tvSwitch);
        tvClassMessage = headView.findViewById(R.id.tvClassMessage);
        rlClassGroup = headView.findViewById(R.id.rlClassGroup);
        llOfflineClass = headView.findViewById(R.id.llOfflineClass);
        llCourseRecords = headView.findViewById(R.id.llCourseRecords);
        llStudyAnswer = headView.findViewById(R.id.llStudyAnswer);
        llHasCalendar=headView.findViewById(R.id.llHasCalendar);
        rlItemRoot=headView.findViewById(R.id.rlItemRoot);
        tvGoCalendar=headView.findViewById(R.id.tvGoCalendar);
        tvCourseName=headView.findViewById(R.id.tvCourseName);
        tvTeacherName=headView.findViewById(R.id.tvTeacherName);
        tvTime=headView.findViewById(R.id.tvTime);
        ivLivingStatus=headView.findViewById(R.id.ivLivingStatus);
        tvStatusDes=headView.findViewById(R.id.tvStatusDes);
        rlLiveStatus=headView.findViewById(R.id.rlLiveStatus);
        llNoCalendar=headView.findViewById(R.id.llNoCalendar);
        rlTeacher=headView.findViewById(R.id.rlTeacher);
        tvTeacher=headView.findViewById(R.id.tvTeacher);
        // All nine header clickables use this fragment as listener, so each tap passes through
        // onClick, the click-limit aspect and the id switch in onClickBody.
        tvSwitch.setOnClickListener(this);
        rlClassGroup.setOnClickListener(this);
        llOfflineClass.setOnClickListener(this);
        llCourseRecords.setOnClickListener(this);
        llStudyAnswer.setOnClickListener(this);
        tvGoCalendar.setOnClickListener(this);
        rlItemRoot.setOnClickListener(this);
        llNoCalendar.setOnClickListener(this);
        rlTeacher.setOnClickListener(this);
    }

    @Override
    protected void onPageEnd() {
        // Stores the drawer adapter's selected code, which may not have been confirmed, in the
        // page statistics data before the super call, so the value is already in the map when the
        // base class handles the page end.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal()
                .put("projectCode",drawerProjectAdapter.getSelectedCode());
        super.onPageEnd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // After super runs, isHidden() matches the new state, so data reloads each time the
        // fragment becomes visible again.
        if (!isHidden()) {
            queryData();
        }
    }

    /**
     * Runs only when ClickLimitAspect lets the closure proceed. It is static and takes the
     * fragment explicitly, so the closure can call it, and it calls superOnClick first so the base
     * class sees every click that gets through.
     */
    static final void onClickBody(LearningFragment fragment, View view, JoinPoint joinPoint) {
        fragment.superOnClick(view);
        switch (view.getId()) {
            case R.id.tvSwitch:
                fragment.onRlSwitchClicked(view);
                break;
            // rlClassGroup leads to the course calendar, the same target as tvGoCalendar and
            // llNoCalendar.
            case R.id.rlClassGroup:
                fragment.go2CourseCalendar();
                break;
            case R.id.llOfflineClass:
                fragment.onLlOfflineClassClicked(view);
                break;
            case R.id.llCourseRecords:
                fragment.go2ListenCourse(view);
                break;
            case R.id.llStudyAnswer:
                fragment.onStudyAnswerClicked(view);
                break;
            case R.id.tvGoCalendar:
            case R.id.llNoCalendar:
                fragment.go2CourseCalendar();
                break;
            case R.id.rlItemRoot:
                // The live-detail page opens only after showTodayFreeLiveCourse has stored a first
                // item, and it uses that item's courseCode.
                if(fragment.mFirstCalendarDataBean!=null){
                    ARouter.getInstance().build("/course/new_teacher_living_detail")
                            .withString("courseCode",fragment.mFirstCalendarDataBean.courseCode).navigation();
                }
                break;
            // tvNextAdd and llHasAdd are not registered in initPageHeader; the only other listener
            // registration here passes this fragment to mSchoolInspectorDialog.setOnClick.
            case R.id.tvNextAdd:
                fragment.mPresenter.confirmQrcode(2);
                break;
            case R.id.llHasAdd:
                fragment.mPresenter.confirmQrcode(1);
                break;
            case R.id.rlTeacher:
                // Marks the current user in the "xtDuXueClicked" JSON map and hides tvTeacher. For
                // example, user 42 tapping with nothing stored turns the map into {"42": true},
                // and queryQrCodeSuc then keeps tvTeacher invisible for that user. Any parse or
                // storage exception is swallowed.
                if(fragment.mPostcard!=null) {
                    //点击过的就隐藏
                    try {
                        String result = SPUtils.getInstance().getString("xtDuXueClicked");
                        Map<String, Object> map;
                        if (StringUtils.isNullOrEmpty(result)) {
                            map = new HashMap<>();
                        } else {
                            map = JsonUtil.parseJsonToMap(result);
                        }
                        map.put(String.valueOf(fragment.mPresenter.getUserBean().getUserId()), true);
                        String jsonStr = JsonUtil.objToJson(map);
                        SPUtils.getInstance().putString("xtDuXueClicked", jsonStr);
                        fragment.tvTeacher.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {

                    }
                    // Kept outside the try block, so the page opens even if recording the click
                    // fails.
                    fragment.mPostcard.navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Wraps the view in a join point and hands it to ClickLimitAspect. The aspect decides
        // whether onClickBody runs through LearningFragment$AjcClosure1.
        try {
            // Records this fragment as both this and target, with the view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state order must match the indices that LearningFragment$AjcClosure1.run reads:
            // 0 fragment, 1 view, 2 join point.
            aspect.processJoinPoint(new LearningFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is passed on unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onClickBody a way to reach the base class onClick, since a static method
     * cannot use super.
     */
    private void superOnClick(View view) {
        super.onClick(view);
    }

    public void onRlSwitchClicked(View view) {
        // When the "sp_is_login" flag is false, the drawer stays closed and the login route opens
        // instead.
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            drawerLayout.openDrawer(drawer);
        } else {
            ARouter.getInstance().build("/mine/login").navigation(getActivity());
        }
    }

    public void onRlClassGroupClicked(View view) {
        ARouter.getInstance().build("/mine/letter").navigation();
    }

    public void setUnReadClassMsgNum() {

    }

    @Override
    public void checkServiceSuc() {
        ARouter.getInstance().build("/classes/recent_contract").navigation();
    }

    @Override
    public void loginYunXinSuc(boolean isSuc) {
        if (isSuc) {//登录互动成功
            mPresenter.checkClassGroupService();//检测服务
        } else {
            showMessage("网络异常");
        }
    }

    public void onLlOfflineClassClicked(View view) {
        // These four header routes pass a LoginNavigationCallbackImpl to navigation, unlike the
        // /mine/letter, /mine/login and /course/system_list routes in this class.
        ARouter.getInstance().build("/coursedowanload/downloadedcourse")
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    public void go2ListenCourse(View view) {
        ARouter.getInstance().build("/course/study_record")
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    public void go2CourseCalendar() {
        ARouter.getInstance().build("/course/calendar_live")
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    public void onStudyAnswerClicked(View view) {
        ARouter.getInstance().build("/mine/qa_list")
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    @OnClick({R.id.tvReset})
    public void onTvResetClicked(View v) {
        // Resets only the drawer controls and fields; nothing is queried until confirm. Checking
        // rbAllType also fires its listener, which sets TYPE_ALL again.
        mSelectedProjectCode = PROJECT_CODE_ALL;
        drawerProjectAdapter.setSelectedCode(mSelectedProjectCode);
        mSelectedCourseType = TYPE_ALL;
        rbAllType.setChecked(true);
        rbFormalType.setChecked(false);
        rbEspecialType.setChecked(false);
        rbActivityType.setChecked(false);
    }

    @OnClick({R.id.tvConfirm})
    public void onTvConfirmClicked(View v) {
        // Applies whatever project and type are selected at this moment.
        closeDrawer();
        mPresenter.queryMyPackageList(mSelectedProjectCode, mSelectedCourseType);
    }


    @Override
    public void showNoDataPage() {
        // The empty layout is added as an adapter footer, so the header stays visible above it;
        // hiddenNoDataPage and hiddenNoNetwork remove it with removeAllFooterView.
        adapter.replaceData(new ArrayList<>());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_my_course_empty, null);
        adapter.setFooterView(view);
        Button btnSelectCourse = view.findViewById(R.id.btnSelectCourse);
        btnSelectCourse.setOnClickListener(view1 -> {
            ARouter.getInstance().build("/course/system_list").navigation();
        });
    }

    @Override
    public void showNoNetwork() {
        adapter.replaceData(new ArrayList<>());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.erro_layout, null);
        adapter.setFooterView(view);
        TextView btnReLoad = view.findViewById(R.id.btn_reload);
        btnReLoad.setOnClickListener(view1 -> {
            // Reload goes straight to requestAllData, skipping the login check that queryData
            // performs.
            requestAllData();
        });
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void hiddenNoDataPage() {
        super.hiddenNoDataPage();
        adapter.removeAllFooterView();
    }

    @Override
    public void hiddenNoNetwork() {
        super.hiddenNoNetwork();
        adapter.removeAllFooterView();
    }

    @Override
    public void onGetMyProduct(List<ProjectBean> projectList) {
        // A null list keeps the previous entries. Otherwise the list is rebuilt with 全部 first, so
        // for [A, B] the drawer shows [全部, A, B] and tapping position 2 selects B's code.
        if (projectList != null) {
            mProjectList.clear();
            mProjectList.add(new ProjectBean(PROJECT_CODE_ALL, "全部"));
            mProjectList.addAll(projectList);
        }
        drawerProjectAdapter.replaceData(mProjectList);
    }

    @Override
    public void showTodayFreeLiveCourse(List<CalendarDataBean> calendarDataBeans) {
        // Only the first item is shown; a null or empty list switches the header to the
        // no-calendar view.
        if(calendarDataBeans!=null&&calendarDataBeans.size()>0){
            llHasCalendar.setVisibility(View.VISIBLE);
            llNoCalendar.setVisibility(View.GONE);
            mFirstCalendarDataBean=calendarDataBeans.get(0);
            formatCalendarFirstBean(mFirstCalendarDataBean);
        }else {
            llHasCalendar.setVisibility(View.GONE);
            llNoCalendar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryQrCodeSuc(TeacherQrCodeBean bean) {
        // tvTeacher is visible unless the stored map holds true under the current user id. For
        // example, with {"7": true}, user 7 gets INVISIBLE and user 8 gets VISIBLE. If parsing or
        // the Boolean cast throws, tvTeacher keeps its previous visibility.
        try {
            String result = SPUtils.getInstance().getString("xtDuXueClicked");
            if (!StringUtils.isNullOrEmpty(result)) {
                Map<String, Object> map = JsonUtil.parseJsonToMap(result);
                if (map.get(String.valueOf(mPresenter.getUserBean().getUserId())) == null || !(Boolean) map.get(String.valueOf(mPresenter.getUserBean().getUserId()))) {
                    tvTeacher.setVisibility(View.VISIBLE);
                }else{
                    tvTeacher.setVisibility(View.INVISIBLE);
                }
            }else{
                tvTeacher.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        // Swaps the class-group entry for the teacher entry; the logged-out branch of queryData
        // swaps them back.
        rlTeacher.setVisibility(View.VISIBLE);
        rlClassGroup.setVisibility(View.GONE);
        // The teacher's alias name and QR code travel as "name" and "qrCode" extras when rlTeacher
        // is tapped.
        mPostcard= ARouter.getInstance().build("/mine/school_inspector")
                .withString("name",bean.getTeacherAliasName())
                .withString("qrCode",bean.getTeacherQrCode());
    }

    @Override
    public void queryQrCodeDialogSuc(TeacherQrCodeBean bean) {
        // The dialog is shown only when the bean asks for a popover, and it gets this fragment as
        // its click target.
        if(bean.isPopover()){
            mSchoolInspectorDialog.show();
            mSchoolInspectorDialog.setOnClick(this);
            mSchoolInspectorDialog.setQrcode(bean.getTeacherQrCode());
            mSchoolInspectorDialog.setName(bean.getTeacherAliasName());
        }
    }

    @Override
    public RelativeLayout getRlTeacher() {
        return rlTeacher;
    }

    @Override
    public RelativeLayout getRlClassGroup() {
        return rlClassGroup;
    }

    @Override
    public SchoolInspectorDialog getSchoolInspectorDialog() {
        return mSchoolInspectorDialog;
    }

    private void formatCalendarFirstBean(CalendarDataBean firstCalendarDataBean) {
        if(firstCalendarDataBean!=null){
            tvCourseName.setText(firstCalendarDataBean.courseName);
            // With no teacherModel, only the label prefix is shown; start and end times are
            // formatted as HH:mm:ss.
            tvTeacherName.setText(firstCalendarDataBean.teacherModel!=null?"主讲老师："+firstCalendarDataBean.teacherModel.teacherName:"主讲老师：");
            tvTime.setText("直播时间：" + TimeUtils.timeToString(firstCalendarDataBean.liveStartTime, "HH:mm:ss")
                    + "-" + TimeUtils.timeToString(firstCalendarDataBean.liveEndTime, "HH:mm:ss"));
            // Statuses 1 and 2 share the 即将直播 style, 3 shows an animated indicator loaded with
            // Glide, 4 greys the texts, and 5 shows replay. Any other value leaves the status
            // views as they were.
            switch (firstCalendarDataBean.liveStatus){
                case 1:
                case 2:
                    ivLivingStatus.setVisibility(View.GONE);
                    tvStatusDes.setText("即将直播");
                    rlLiveStatus.setBackgroundResource(R.drawable.course_live_order_and_start);
                    break;
                case 3:
                    ivLivingStatus.setVisibility(View.VISIBLE);
                    tvStatusDes.setText("直播中");
                    rlLiveStatus.setBackgroundResource(R.drawable.course_live_ing_background);
                    Glide.with(this).load(R.drawable.xtcourse_plyaer).into(ivLivingStatus);
                    break;
                case 4:
                    ivLivingStatus.setVisibility(View.GONE);
                    tvStatusDes.setText("直播结束");
                    rlLiveStatus.setBackgroundResource(R.drawable.course_live_end_background);
                    tvCourseName.setTextColor(getResources().getColor(R.color.common_color_light));
                    tvTeacherName.setTextColor(getResources().getColor(R.color.common_color_CC));
                    tvTime.setTextColor(getResources().getColor(R.color.common_color_CC));
                    break;
                case 5:
                    ivLivingStatus.setVisibility(View.GONE);
                    tvStatusDes.setText("直播回放");
                    rlLiveStatus.setBackgroundResource(R.drawable.course_live_back_background);
                    break;
            }
        }
    }

    private void initRecyclerView() {
        adapter = new LearningCourseListAdapter();
        rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourse.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on packages whose effectiveEnd in milliseconds is not after the current time do
            // nothing.
            if (mListData.get(position).getEffectiveEnd() > System.currentTimeMillis()) {
                MyPackageDataBean bean = mListData.get(position);
                // A packageKind of 2 opens /curse/a/main with a project code. If the selected code
                // is null or empty per TextUtils.isEmpty, the stored "key_project_code" is used
                // instead. Other kinds open /app/my_course with their mProgressMap entry.
                if (bean.getPackageKind() == 2) {
                    String projectCode = mSelectedProjectCode;
                    if (TextUtils.isEmpty(projectCode)) {
                        projectCode = SPUtils.getInstance().getString("key_project_code");
                    }
                    ARouter.getInstance().build("/curse/a/main")
                            .withInt("packageType", bean.getPackageType())
                            .withString("packageCode", bean.getPackageCode())
                            .withString("packageName", bean.getPackageName())
                            .withInt("userProductId", bean.getUserProductId())
                            .withString("projectCode", projectCode)
                            .navigation(getActivity(), new LoginNavigationCallbackImpl());
                } else {
                    ARouter.getInstance().build("/app/my_course")
                            .withInt("packageType", bean.getPackageType())
                            .withString("packageCode", bean.getPackageCode())
                            .withString("packageName", bean.getPackageName())
                            .withInt("userProductId", bean.getUserProductId())
                            .withParcelable("progress", mProgressMap.get(bean.getPackageCode()))
                            .navigation(getActivity(), new LoginNavigationCallbackImpl());
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter rather than mListData. imgTop toggles pinning
                // and tvStudyReport opens the report.
                MyPackageDataBean mData = (MyPackageDataBean) adapter.getItem(position);
                if (view.getId() == R.id.imgTop) {
                    setCourseTop(mData);
                } else if (view.getId() == R.id.tvStudyReport) {
                    showStudyReport(mData);
                }
            }
        });
    }

    private void initDrawer() {
        drawer.setOnClickListener(view -> {
            //防止穿透點擊
        });
        drawerProjectAdapter = new DrawerProjectAdapter();
        // Seeds the 全部 entry so the drawer has content and a selection before onGetMyProduct
        // arrives.
        mProjectList.add(new ProjectBean(PROJECT_CODE_ALL, "全部"));
        drawerProjectAdapter.replaceData(mProjectList);
        drawerProjectAdapter.setSelectedCode(PROJECT_CODE_ALL);
        rvProject.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvProject.setAdapter(drawerProjectAdapter);
        drawerProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records and highlights the choice; the query runs on confirm.
                mSelectedProjectCode = mProjectList.get(position).getProjectCode();
                drawerProjectAdapter.setSelectedCode(mSelectedProjectCode);
            }
        });

        // Each of the four listeners acts only when isChecked is true: it sets mSelectedCourseType
        // and unchecks the other three. The uncheck callbacks this triggers return without doing
        // anything, so the buttons cannot loop.
        rbAllType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSelectedCourseType = TYPE_ALL;
                    rbFormalType.setChecked(false);
                    rbEspecialType.setChecked(false);
                    rbActivityType.setChecked(false);
                }
            }
        });

        rbFormalType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSelectedCourseType = TYPE_SYSTEM_PACKAGE;
                    rbAllType.setChecked(false);
                    rbEspecialType.setChecked(false);
                    rbActivityType.setChecked(false);
                }
            }
        });

        rbEspecialType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSelectedCourseType = TYPE_SINGLE;
                    rbFormalType.setChecked(false);
                    rbAllType.setChecked(false);
                    rbActivityType.setChecked(false);
                }
            }
        });

        rbActivityType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSelectedCourseType = TYPE_ACTIVITY;
                    rbFormalType.setChecked(false);
                    rbAllType.setChecked(false);
                    rbEspecialType.setChecked(false);
                }
            }
        });

        // Checking rbAllType fires its listener, which sets TYPE_ALL again and clears the others.
        mSelectedCourseType = TYPE_ALL;
        rbAllType.setChecked(true);
    }

    private void initRefresh() {
        // Only pull-to-refresh is enabled. finishRefresh runs right after queryData returns, so
        // the header closes without waiting for any result callback.
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new XtRefreshHeader(getActivity()));
        refresh.setRefreshFooter(new XtLoadMoreFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData();
                refresh.finishRefresh();
            }
        });
    }

    public void queryData() {
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            // initUser runs before the requests that follow.
            mPresenter.initUser();
            requestAllData();
        } else {
            // Logged-out state: shows the class-group entry instead of the teacher entry, hides
            // the message dot, empties the list and adds a login footer.
            rlTeacher.setVisibility(View.GONE);
            rlClassGroup.setVisibility(View.VISIBLE);
            tvClassMessage.setVisibility(View.GONE);
            adapter.replaceData(new ArrayList<>());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_not_login_layout, null);
            adapter.setFooterView(view);
            TextView btnLogin = view.findViewById(R.id.btnLogin);
            btnLogin.setOnClickListener(view1 ->
                    ARouter.getInstance().build("/mine/login").navigation(getActivity()));
        }
    }

    private void showStudyReport(MyPackageDataBean mData) {
        ARouter.getInstance().build("/course/study_report")
                .withString("packageCode", mData.getPackageCode())
                .withInt("packageTypeConst", mData.getPackageType())
                .navigation();
    }

    private void setCourseTop(final MyPackageDataBean mData) {
        // The second argument is 1 when the package's sequence is above 0 and 0 otherwise, so
        // sequence 3 sends 1 and 0 sends 0. onChangeTopSuccess then reloads the list with the
        // current filters.
        mPresenter.setTopProduct(mData.getUserProductId(), mData.getSequence() > 0 ? 1 : 0);
    }

    @Override
    public void onChangeTopSuccess() {
        mPresenter.queryMyPackageList(mSelectedProjectCode, mSelectedCourseType);
    }

    @Override
    protected LearningPresenter initPresenter() {
        return new LearningPresenter(this);
    }

    public void setFilterCode(String projectCode, int courseType) {
        // Clears all four radios, then checks the one matching courseType; for example, 2 checks
        // rbEspecialType. An unknown type leaves every radio unchecked but is still sent to the
        // query.
        mSelectedProjectCode = projectCode;
        mSelectedCourseType = courseType;
        drawerProjectAdapter.setSelectedCode(mSelectedProjectCode);
        rbAllType.setChecked(false);
        rbFormalType.setChecked(false);
        rbEspecialType.setChecked(false);
        rbActivityType.setChecked(false);
        if (mSelectedCourseType == TYPE_ALL) {
            rbAllType.setChecked(true);
        } else if (mSelectedCourseType == TYPE_SYSTEM_PACKAGE) {
            rbFormalType.setChecked(true);
        } else if (mSelectedCourseType == TYPE_SINGLE) {
            rbEspecialType.setChecked(true);
        } else if (mSelectedCourseType == TYPE_ACTIVITY) {
            rbActivityType.setChecked(true);
        }
        mPresenter.queryMyPackageList(mSelectedProjectCode, mSelectedCourseType);
    }

    /**
     * 全部页面数据请求
     */
    private void requestAllData() {
        // Creates a presenter when none is set, so the five calls below never hit a null
        // mPresenter.
        if (mPresenter == null) {
            mPresenter = new LearningPresenter(this);
        }
        tvClassMessage.setVisibility(View.GONE);
        // All five requests use the current fields, so the list query picks up any unconfirmed
        // drawer selection.
        mPresenter.getCalendarLiveList();
        mPresenter.queryUserProductCategory();
        mPresenter.queryMyPackageList(mSelectedProjectCode, mSelectedCourseType);
        mPresenter.queryQrcode();
        mPresenter.queryQrcodeDialog();
    }

    public void closeDrawer() {
        //收起关闭页
        if (drawerLayout != null && drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer);
        }
    }

    public boolean isDrawerOpen() {
        if (drawerLayout != null) {
            return drawerLayout.isDrawerOpen(drawer);
        }
        return false;
    }

    @Override
    public void showMyPackageList(List<MyPackageDataBean> list) {
        // A non-empty list replaces both mListData and the adapter data; null or empty shows the
        // no-data footer instead.
        if (list != null && list.size() > 0) {
            mListData = list;
            adapter.replaceData(list);
        } else {
            showNoDataPage();
        }
    }

    private void showLearningGuide() {
        if (!SPUtils.getInstance().getBoolean("key_study_guide", false)) {
            //沉浸式状态栏
            StatusBarCompat.translucentStatusBar(getActivity());
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.common_000000_75));
            StatusBarCompat.changeToLightStatusBar(getActivity());
            View root = getActivity().findViewById(R.id.viewStub);
            ViewStub viewStub = (ViewStub) root;
            View guideRoot = viewStub.inflate();
            guideRoot.setOnClickListener(view -> {
                //防止穿透点击
            });
            SPUtils.getInstance().putBoolean("key_study_guide", true, true);
            LinearLayout llCourseItem = guideRoot.findViewById(R.id.llCourseItem);
            TextView tvCourseTitle = guideRoot.findViewById(R.id.tvCourseTitle);
            TextView tvPeriod = guideRoot.findViewById(R.id.tvPeriod);
            ((MainActivity) getActivity()).setBottomNavShadow(true);
            MyPackageDataBean bean = mListData.get(0);
            if (bean != null) {
                tvCourseTitle.setText(bean.getPackageName());
                tvPeriod.setText("有效期：" + TimeUtils.timeToString(bean.getEffectiveStart(), "yyyy.MM.dd")
                        + "-" + TimeUtils.timeToString(bean.getEffectiveEnd(), "yyyy.MM.dd"));
                llCourseItem.setOnClickListener(view -> {
                    StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.common_white));
                    StatusBarCompat.changeToLightStatusBar(getActivity());
                    guideRoot.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).setBottomNavShadow(false);
                    if (bean.getEffectiveEnd() > System.currentTimeMillis()) {
                        ARouter.getInstance().build("/app/my_course")
                                .withInt("packageType", bean.getPackageType())
                                .withString("packageCode", bean.getPackageCode())
                                .withString("packageName", bean.getPackageName())
                                .withInt("userProductId", bean.getUserProductId())
                                .withParcelable("progress",mProgressMap.get(bean.getPackageCode()))
                                .navigation(getActivity(), new LoginNavigationCallbackImpl());
                    } else {
                        Toasty.normal(ApplicationUtils.getApp(), "课程已过期").show();
                    }

                });
            }

        }
    }

    @Override
    public void showPackageListProcess(Map<String,MyPackageProcessBean> map) {
        // A null map is ignored. Otherwise the adapter and mProgressMap share the same map, which
        // the item clicks read for the progress extra.
        if(map!=null){
            adapter.setProcessMap(map);
            mProgressMap=map;
        }
    }
}
