/*
 * Learning tab: a list of the user's purchased products under a scrolling header with today's live
 * course, the class-group or teacher entry and a studying/finished switch, plus a drawer filtering
 * by project and course type. initData wires drawer, list, header and dialogs, then queryData
 * sends the presenter requests; the contract View methods below take the results. The drawer keeps
 * a pending filter that Confirm, setFilterCode, pull-to-refresh and reloads all send through
 * refreshUserProductList. Empty, error and logged-out states are list footers, and update,
 * logistics and teacher dialogs appear as results come in.
 */
package com.taltatra.jiaoyubd.learning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.taltatra.jiaoyubd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.common.ui.lib.util.update.manager.DownloadConfigManagers;
import com.pelrelor.common.ui.lib.widget.SmartDrawerLayout;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.common.ui.lib.widget.XtRefreshHeader;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.common.ui.lib.widget.dialog.UpdateDialog;
import com.pelrelor.course.lib.bean.CourseStudyBean;
import com.pelrelor.course.lib.calendar.CalendarDataBean;
import com.pelrelor.course.lib.drawer.DrawerProjectAdapter;
import com.pelrelor.course.lib.study.open.OpenCourseTypeEnum;
import com.pelrelor.mine.logistics.LogisticsStatusEnum;
import com.pelrelor.mine.schoolInspector.SchoolInspectorDialog;
import com.pelrelor.mine.schoolInspector.TeacherQrCodeBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.OnClick;

/**
 * 学习页：我购买的商品列表（进行中/已完结），按项目筛选，今日直播、学管师与休学复学。
 * Rows act through their buttons: pin, repair fee, open, study, renew, choose, back to school and
 * study report.
 */
public class LearningCourseFragment extends BaseNoRefreshFragment<LearningCoursePresenter>
        implements LearningCourseContract.View {
    /**
     * Code of the "全部" drawer entry, also the default and reset value of mSelectedProjectCode.
     */
    private static final String PROJECT_CODE_ALL = "";
    /**
     * Type values equal the index of each radio button in initDrawer's array (all, formal,
     * especial, activity), and typeButton maps them back; the three must stay in the same order.
     */
    private static final int TYPE_ALL = 0;
    private static final int TYPE_SYSTEM_PACKAGE = 1;
    private static final int TYPE_SINGLE = 2;
    private static final int TYPE_ACTIVITY = 3;

    /**
     * Views used from the first line of initData on; these methods never assign them, so they must
     * be bound before initData runs.
     */
    RecyclerView rvCourse;
    AppCompatTextView tvTitle;
    LinearLayout drawer;
    SmartDrawerLayout drawerLayout;
    RecyclerView rvProject;
    RadioButton rbAllType;
    RadioButton rbFormalType;
    RadioButton rbEspecialType;
    RadioButton rbActivityType;
    SmartRefreshLayout refresh;
    View vStatusBar;

    /**
     * Owns the header built in initPageHeader and the footers that show the empty, error or
     * logged-out state.
     */
    private LearningCourseAdapter adapter;
    private DrawerProjectAdapter drawerProjectAdapter;
    /**
     * Backs the drawer grid: drawer clicks read it by position, so it has to list the same
     * entries, in the same order, as drawerProjectAdapter.
     */
    private final List<ProjectBean> mProjectList = new ArrayList<>();
    /**
     * Pending filter: drawer taps and Reset change it, Confirm or setFilterCode query with it.
     */
    private String mSelectedProjectCode = PROJECT_CODE_ALL;
    /**
     * One of the TYPE_ values, written by the type radio listeners and setFilterCode.
     */
    private int mSelectedCourseType = TYPE_ALL;

    /**
     * Header views, null until initPageHeader runs; queryData's logged-out branch touches
     * rlTeacher and rlClassGroup, so the header must be built first.
     */
    private RelativeLayout rlClassGroup, rlTeacher, rlLiveStatus;
    private TextView tvTeacher, tvCourseName, tvTeacherName, tvTime;
    private AppCompatTextView tvStatusDes;
    private AppCompatImageView ivLivingStatus;
    private LinearLayout llHasCalendar, llNoCalendar;
    /**
     * First of today's live courses, or null when none; the header card ignores taps while it is
     * null.
     */
    private CalendarDataBean mFirstCalendarDataBean;
    /**
     * Built in queryQrCodeSuc; until then a tap on rlTeacher does nothing.
     */
    private Postcard mPostcard;
    /**
     * Created once in initDialogs and reused for every popover.
     */
    private SchoolInspectorDialog mSchoolInspectorDialog;
    /**
     * Confirms ending a suspension; its message view is tvBackSchoolDate.
     */
    private CommonDialog mBackSchoolDialog;
    private TextView tvBackSchoolDate;
    /**
     * Rebuilt for each logistics reminder; a reminder is skipped while the previous one is still
     * showing.
     */
    private CommonDialog mLogisticsDialog;
    /**
     * Rebuilt on each update prompt and read by the upgrade and cancel buttons at click time.
     */
    private UpdateDialog mUpdateDialog;

    public static LearningCourseFragment newInstance() {
        return new LearningCourseFragment();
    }

    @Override
    protected LearningCoursePresenter initPresenter() {
        return new LearningCoursePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_learning_course, inflater);
    }

    /**
     * Order matters: initRecyclerView creates adapter before initPageHeader attaches the header to
     * it, and queryData comes after both because it uses the adapter and header views. The update
     * check runs only here, not on each queryData.
     */
    @Override
    public void initData() {
        //状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vStatusBar.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(getActivity());
        vStatusBar.setLayoutParams(layoutParams);
        tvTitle.setText("学习");
        initDrawer();
        initRecyclerView();
        initPageHeader();
        initDialogs();
        // Pull-to-refresh only; load more is disabled, so the footer set below never loads more.
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new XtRefreshHeader(getActivity()));
        refresh.setRefreshFooter(new XtLoadMoreFooter(getActivity()));
        // finishRefresh is called as soon as queryData returns, without waiting for any result.
        refresh.setOnRefreshListener(refreshLayout -> {
            queryData();
            refresh.finishRefresh();
        });
        queryData();
        mPresenter.checkUpdateNew(AppUtils.getAppVersionName());
    }

    private void initPageHeader() {
        // The header scrolls with the list, above the rows.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_learning_course_fragment_header, null);
        // headView was inflated with a null root, so layout_ attributes on its root view are
        // ignored.
        adapter.setHeaderView(headView);
        rlClassGroup = headView.findViewById(R.id.rlClassGroup);
        rlTeacher = headView.findViewById(R.id.rlTeacher);
        tvTeacher = headView.findViewById(R.id.tvTeacher);
        llHasCalendar = headView.findViewById(R.id.llHasCalendar);
        llNoCalendar = headView.findViewById(R.id.llNoCalendar);
        tvCourseName = headView.findViewById(R.id.tvCourseName);
        tvTeacherName = headView.findViewById(R.id.tvTeacherName);
        tvTime = headView.findViewById(R.id.tvTime);
        rlLiveStatus = headView.findViewById(R.id.rlLiveStatus);
        ivLivingStatus = headView.findViewById(R.id.ivLivingStatus);
        tvStatusDes = headView.findViewById(R.id.tvStatusDes);
        headView.findViewById(R.id.tvSwitch).setOnClickListener(v -> {
            // The project drawer opens only for logged-in users; otherwise the login page opens.
            if (SPUtils.getInstance().getBoolean("sp_is_login")) {
                drawerLayout.openDrawer(drawer);
            } else {
                ARouter.getInstance().build("/mine/login").navigation(getActivity());
            }
        });
        // One listener shared by three entries to the live calendar: the class-group row, the
        // no-course placeholder and tvGoCalendar.
        View.OnClickListener toCalendar = v -> ARouter.getInstance().build("/course/calendar_live")
                .navigation(getContext(), new LoginNavigationCallbackImpl());
        rlClassGroup.setOnClickListener(toCalendar);
        llNoCalendar.setOnClickListener(toCalendar);
        headView.findViewById(R.id.tvGoCalendar).setOnClickListener(toCalendar);
        headView.findViewById(R.id.rlItemRoot).setOnClickListener(v -> {
            if (mFirstCalendarDataBean != null) {
                ARouter.getInstance().build("/course/new_teacher_living_detail")
                        .withString("courseCode", mFirstCalendarDataBean.courseCode).navigation();
            }
        });
        // The study-type group set below sends true only for rbStudying; any other checked id,
        // including -1 after clearCheck, sends false.
        rlTeacher.setOnClickListener(v -> onTeacherClicked());
        ((RadioGroup) headView.findViewById(R.id.rgStudyType)).setOnCheckedChangeListener(
                (group, checkedId) -> mPresenter.switchStudyType(checkedId == R.id.rbStudying));
    }

    private void initDialogs() {
        // tvBackSchoolDate is a standalone view handed to the dialog as its message area and
        // exposed through getTvBackSchoolDate.
        mSchoolInspectorDialog = new SchoolInspectorDialog(getActivity());
        tvBackSchoolDate = new TextView(getContext());
        // The button lambdas read mBackSchoolDialog when clicked, by which time create has
        // assigned it; the confirm button calls endSuspension without dismissing.
        mBackSchoolDialog = new CommonDialog.Builder(getContext())
                .setMessage("申请复学")
                .setMsgView(tvBackSchoolDate)
                .setNegative("取消", v -> mBackSchoolDialog.dismiss())
                .setPositive("确认复学", v -> mPresenter.endSuspension())
                .create();
    }

    private void initRecyclerView() {
        adapter = new LearningCourseAdapter(getContext());
        rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourse.setAdapter(adapter);
        // A row tap on an opened course starts studying, as its study button does.
        adapter.setOnItemClickListener((a, view, position) -> {
            CourseStudyBean item = adapter.getItem(position);
            if (item != null && item.getOrderProductStatus() == 2) {
                startStudy(item);
            }
        });
        // Child views are routed by id; an item that comes back null is ignored.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            CourseStudyBean item = adapter.getItem(position);
            if (item != null) {
                onRowAction(view.getId(), item);
            }
        });
    }

    /**
     * Ids not listed here do nothing.
     */
    private void onRowAction(int id, CourseStudyBean item) {
        if (id == R.id.imgTop) {
            // Sends 1 for a pinned row (unpin) and 0 otherwise; the list reloads in
            // onChangeTopSuccess.
            mPresenter.setTopProduct(item.getUserProductRightId(), item.getIsTop() > 0 ? 1 : 0);
        } else if (id == R.id.tvRepairFee) {
            // The repair-fee button opens the order detail for this row's order code.
            ARouter.getInstance().build("/course/order_details")
                    .withString("orderCode", item.getOrderCode())
                    .navigation();
        } else if (id == R.id.tvStartStudy) {
            startStudy(item);
        } else if (id == R.id.tvOpenCourse) {
            // An order that needs the e-contract signed opens through real-name opening; any other
            // is opened at once.
            if (item.getWhetherNeedOnlineSignature() == 1 && item.getOnlineSignatureStatus() == 0) {
                ARouter.getInstance().build("/curse/open")
                        .withString("orderCode", item.getOrderCode())
                        .withInt("openCourseType", OpenCourseTypeEnum.REAL_NAME_OPEN.getCode())
                        .withInt("userProductRightId", item.getUserProductRightId())
                        .withString("productCode", item.getProductCode())
                        .withInt("productVersion", item.getProductVersion())
                        .navigation();
            } else {
                // No signature pending: the presenter opens the course directly by
                // userProductRightId.
                mPresenter.openOrderCourse(item.getUserProductRightId());
            }
        } else if (id == R.id.tvExtensionRead) {
            // Renewal page for this row's userProductRightId.
            ARouter.getInstance().build("/curse/extension_red")
                    .withInt("userProductRightId", item.getUserProductRightId())
                    .navigation();
        } else if (id == R.id.tvChooseCourse) {
            toOptional(item);
        } else if (id == R.id.tvBackStudy) {
            // The exam date arrives first; the dialog's confirm then ends the suspension.
            mPresenter.queryEndSuspensionExamTime(item.getUserProductRightId());
        } else if (id == R.id.llStudyReport) {
            // Study report for the row, titled by product name.
            ARouter.getInstance().build("/curse/learning_report")
                    .withString("courseName", item.getProductName())
                    .withString("productCode", item.getProductCode())
                    .withInt("userProductRightId", item.getUserProductRightId())
                    .navigation();
        }
    }

    /**
     * An exam area still to be chosen comes first; a self-selected product opens its choices;
     * any other product opens its study detail.
     */
    private void startStudy(CourseStudyBean item) {
        // Checked first, so a product that needs an exam area goes to the area picker even when
        // saleProductType is 2.
        if (item.getWhetherNeedChoiceExamArea() == 1) {
            ARouter.getInstance().build("/curse/choose_exam_area")
                    .withString("productCode", item.getProductCode())
                    .withInt("productVersion", item.getProductVersion())
                    .withInt("userProductRightId", item.getUserProductRightId())
                    .navigation();
        } else if (item.getSaleProductType() == 2) {
            toOptional(item);
        } else {
            // Passes getTypeOfEquity().getCode(), an int, not the enum itself.
            ARouter.getInstance().build("/curse/study_detail")
                    .withString("productName", item.getProductName())
                    .withInt("typeOfEquity", item.getTypeOfEquity().getCode())
                    .withString("productCode", item.getProductCode())
                    .withInt("userProductRightId", item.getUserProductRightId())
                    .withInt("whetherAudition", item.getWhetherAudition())
                    .navigation(getContext(), new LoginNavigationCallbackImpl());
        }
    }

    /**
     * Shared by the choose-course button and startStudy for self-selected products.
     */
    private void toOptional(CourseStudyBean item) {
        ARouter.getInstance().build("/curse/optional")
                .withInt("userProductRightId", item.getUserProductRightId())
                .withString("orderCode", item.getOrderCode())
                .withInt("whetherAudition", item.getWhetherAudition())
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    private void initDrawer() {
        drawer.setOnClickListener(view -> {
            //防止穿透点击
        });
        // Seeded with a single "全部" entry so the grid has a first item before onGetMyProduct
        // replaces the list.
        drawerProjectAdapter = new DrawerProjectAdapter();
        mProjectList.add(new ProjectBean(PROJECT_CODE_ALL, "全部"));
        drawerProjectAdapter.setSelectedCode(PROJECT_CODE_ALL);
        rvProject.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvProject.setAdapter(drawerProjectAdapter);
        drawerProjectAdapter.replaceData(mProjectList);
        // A tap only changes the pending project and its highlight; nothing is queried until
        // Confirm.
        drawerProjectAdapter.setOnItemClickListener((a, view, position) -> {
            mSelectedProjectCode = mProjectList.get(position).getProjectCode();
            drawerProjectAdapter.setSelectedCode(mSelectedProjectCode);
        });
        // The four type buttons are exclusive: checking one sets the type and clears the others.
        RadioButton[] types = {rbAllType, rbFormalType, rbEspecialType, rbActivityType};
        for (int i = 0; i < types.length; i++) {
            // Copied per iteration for the lambda: the button at index i sets type i, so tapping
            // rbEspecialType at index 2 sets TYPE_SINGLE.
            final int type = i;
            types[i].setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    mSelectedCourseType = type;
                    // Unchecking the others calls their listeners with isChecked false, which
                    // return at once, so this does not loop.
                    for (RadioButton other : types) {
                        if (other != button) {
                            other.setChecked(false);
                        }
                    }
                }
            });
        }
        // Fires the listener above, setting TYPE_ALL; calling setChecked(true) on a button already
        // checked does not call it again.
        rbAllType.setChecked(true);
    }

    /**
     * Inverse of the array index in initDrawer; any value that is not one of the three specific
     * types, such as 7, maps to rbAllType.
     */
    private RadioButton typeButton(int type) {
        switch (type) {
            case TYPE_SYSTEM_PACKAGE:
                return rbFormalType;
            case TYPE_SINGLE:
                return rbEspecialType;
            case TYPE_ACTIVITY:
                return rbActivityType;
            default:
                return rbAllType;
        }
    }

    @OnClick({R.id.tvReset})
    public void onTvResetClicked(View v) {
        // Resets only the drawer; the list reloads on Confirm.
        mSelectedProjectCode = PROJECT_CODE_ALL;
        drawerProjectAdapter.setSelectedCode(mSelectedProjectCode);
        rbAllType.setChecked(true);
    }

    @OnClick({R.id.tvConfirm})
    public void onTvConfirmClicked(View v) {
        // Closes the drawer, then queries with the pending project and type.
        closeDrawer();
        refreshUserProductList();
    }

    /**
     * Applies a filter from outside (the H5 "study activity course" link) and queries at once.
     */
    public void setFilterCode(String projectCode, int courseType) {
        mSelectedProjectCode = projectCode;
        mSelectedCourseType = courseType;
        drawerProjectAdapter.setSelectedCode(mSelectedProjectCode);
        // Checking the button fires its listener, which writes the button's index over
        // mSelectedCourseType. For an unmatched type such as 7, rbAllType is checked: the value
        // sent is 0 if that changed its check, or 7 if it was already checked.
        typeButton(courseType).setChecked(true);
        refreshUserProductList();
    }

    public void closeDrawer() {
        // Does nothing if the views are not bound yet or the drawer is already closed.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer);
        }
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawer);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the whole page is requested anew.
        if (!isHidden()) {
            queryData();
        }
    }

    /**
     * Logged in, every part of the page is requested; logged out, the list shows a login footer
     * and nothing is sent.
     */
    @Override
    public void queryData() {
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            // All seven requests go out together; their results arrive independently, in no order
            // this method controls.
            mPresenter.initUser();
            mPresenter.getCalendarLiveList();
            mPresenter.queryUserProductCategory();
            refreshUserProductList();
            mPresenter.queryQrcode();
            mPresenter.queryQrcodeDialog();
            // The same flag string that logisticsOrderRecordCountSucc compares to choose the 待签收
            // wording.
            mPresenter.getLogisticsOrderRecordCount("TO_BE_SIGNED");
        } else {
            // Logged out: the teacher row is hidden in favour of the class-group entry, the list
            // is emptied and a login footer is added.
            rlTeacher.setVisibility(View.GONE);
            rlClassGroup.setVisibility(View.VISIBLE);
            adapter.replaceData(new ArrayList<>());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_not_login_layout, null);
            adapter.setFooterView(view);
            view.findViewById(R.id.btnLogin).setOnClickListener(v ->
                    ARouter.getInstance().build("/mine/login").navigation(getActivity()));
        }
    }

    @Override
    public void refreshUserProductList() {
        // Sends the drawer's current pending values, so an unconfirmed drawer choice also applies
        // to a pull-to-refresh or reload.
        mPresenter.queryUserProductList(mSelectedProjectCode, mSelectedCourseType);
    }

    @Override
    public void showMyPackageList(List<CourseStudyBean> courseStudyBeanList) {
        // Clears any earlier footer first so a login, empty or error footer does not stay under a
        // loaded list; null or empty data falls back to the empty page.
        adapter.removeAllFooterView();
        if (courseStudyBeanList == null || courseStudyBeanList.isEmpty()) {
            showNoDataPage();
        } else {
            adapter.replaceData(courseStudyBeanList);
        }
    }

    @Override
    public void showNoDataPage() {
        // The empty state is a list footer, so the header stays usable.
        adapter.replaceData(new ArrayList<>());
        // Removing first keeps it to one footer when this runs again.
        adapter.removeAllFooterView();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_my_course_empty, null);
        adapter.setFooterView(view);
        view.findViewById(R.id.btnSelectCourse).setOnClickListener(v ->
                ARouter.getInstance().build("/course/system_list").navigation());
    }

    @Override
    public void showNoNetwork() {
        adapter.replaceData(new ArrayList<>());
        adapter.removeAllFooterView();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.erro_layout, null);
        adapter.setFooterView(view);
        // Reload reruns the whole queryData, not only the list.
        view.findViewById(R.id.btn_reload).setOnClickListener(v -> queryData());
    }

    @Override
    public void hiddenNoDataPage() {
        // The footer removed may be the empty, error or login one, since all three are footers.
        super.hiddenNoDataPage();
        adapter.removeAllFooterView();
    }

    @Override
    public void hiddenNoNetwork() {
        super.hiddenNoNetwork();
        adapter.removeAllFooterView();
    }

    /**
     * With no body, hiding all error pages changes nothing here; footers stay.
     */
    @Override
    public void hiddenAllErrorPage() {
    }

    @Override
    public void onGetMyProduct(List<ProjectBean> dataList) {
        // "全部" stays at position 0, so a drawer position indexes mProjectList.
        mProjectList.clear();
        mProjectList.add(new ProjectBean(PROJECT_CODE_ALL, "全部"));
        // Results are appended after "全部"; the selected project code is kept even if the new list
        // no longer contains it.
        mProjectList.addAll(dataList);
        drawerProjectAdapter.replaceData(mProjectList);
    }

    @Override
    public void onChangeTopSuccess() {
        // Reloads the list with the current filter after a pin change.
        refreshUserProductList();
    }

    @Override
    public void checkServiceSuc() {
        ARouter.getInstance().build("/classes/recent_contract").navigation();
    }

    @Override
    public void showTodayFreeLiveCourse(List<CalendarDataBean> calendarDataBeans) {
        // Only the first course is shown; none switches to the calendar entry.
        boolean has = calendarDataBeans != null && calendarDataBeans.size() > 0;
        llHasCalendar.setVisibility(has ? View.VISIBLE : View.GONE);
        llNoCalendar.setVisibility(has ? View.GONE : View.VISIBLE);
        mFirstCalendarDataBean = has ? calendarDataBeans.get(0) : null;
        if (!has) {
            return;
        }
        CalendarDataBean bean = mFirstCalendarDataBean;
        tvCourseName.setText(bean.courseName);
        // With no teacherModel the line reads "主讲老师：" alone.
        tvTeacherName.setText("主讲老师：" + (bean.teacherModel != null ? bean.teacherModel.teacherName : ""));
        tvTime.setText("直播时间：" + TimeUtils.timeToString(bean.liveStartTime, "HH:mm:ss")
                + "-" + TimeUtils.timeToString(bean.liveEndTime, "HH:mm:ss"));
        // The animated icon shows only for status 3, the case that loads it with Glide.
        ivLivingStatus.setVisibility(bean.liveStatus == 3 ? View.VISIBLE : View.GONE);
        switch (bean.liveStatus) {
            case 1:
            // Statuses 1 and 2 share one label; any value outside 1–5 keeps the text and
            // background of the previous call.
            case 2:
                tvStatusDes.setText("即将直播");
                rlLiveStatus.setBackgroundResource(R.drawable.course_live_order_and_start);
                break;
            case 3:
                tvStatusDes.setText("直播中");
                rlLiveStatus.setBackgroundResource(R.drawable.course_live_ing_background);
                Glide.with(this).load(R.drawable.xtcourse_plyaer).into(ivLivingStatus);
                break;
            case 4:
                tvStatusDes.setText("直播结束");
                rlLiveStatus.setBackgroundResource(R.drawable.course_live_end_background);
                break;
            case 5:
                tvStatusDes.setText("直播回放");
                rlLiveStatus.setBackgroundResource(R.drawable.course_live_back_background);
                break;
            default:
                break;
        }
    }

    @Override
    public void queryQrCodeSuc(TeacherQrCodeBean bean) {
        // The "new" badge shows until this user has opened the teacher page once.
        Object clicked = null;
        // Stored as JSON mapping user-id strings to true, one map for every user who logs in on
        // this device.
        String result = SPUtils.getInstance().getString("xtDuXueClicked");
        if (!StringUtils.isNullOrEmpty(result)) {
            clicked = JsonUtil.parseJsonToMap(result).get(String.valueOf(mPresenter.getUserBean().getUserId()));
        }
        // INVISIBLE rather than GONE keeps the badge's space, so the header layout does not shift.
        tvTeacher.setVisibility(Boolean.TRUE.equals(clicked) ? View.INVISIBLE : View.VISIBLE);
        // A teacher result replaces the class-group entry with the teacher row.
        rlTeacher.setVisibility(View.VISIBLE);
        rlClassGroup.setVisibility(View.GONE);
        // Rebuilt on each result; onTeacherClicked navigates with it.
        mPostcard = ARouter.getInstance().build("/mine/school_inspector")
                .withString("name", bean.getTeacherAliasName())
                .withString("qrCode", bean.getWxCpContactMeQrCode());
    }

    private void onTeacherClicked() {
        if (mPostcard == null) {
            return;
        }
        String result = SPUtils.getInstance().getString("xtDuXueClicked");
        // Adds this user's id with true to the stored map, keeping other users' entries; with none
        // stored, a new map is started. For user 42 the stored JSON gains "42": true.
        Map<String, Object> map = StringUtils.isNullOrEmpty(result) ? new HashMap<>() : JsonUtil.parseJsonToMap(result);
        map.put(String.valueOf(mPresenter.getUserBean().getUserId()), true);
        SPUtils.getInstance().putString("xtDuXueClicked", JsonUtil.objToJson(map));
        // The badge is hidden at once rather than on the next queryQrCodeSuc.
        tvTeacher.setVisibility(View.INVISIBLE);
        mPostcard.navigation();
    }

    @Override
    public void queryQrCodeDialogSuc(TeacherQrCodeBean bean) {
        // Shown only when the reply asks for the popover; its buttons confirm adding the teacher.
        if (bean.isPopover()) {
            mSchoolInspectorDialog.show();
            mSchoolInspectorDialog.setOnClick(v -> {
                if (v.getId() == R.id.llHasAdd) {
                    // llHasAdd sends 1, tvNextAdd sends 2, other views send nothing.
                    mPresenter.confirmQrcode(1);
                } else if (v.getId() == R.id.tvNextAdd) {
                    mPresenter.confirmQrcode(2);
                }
            });
            mSchoolInspectorDialog.setQrcode(bean.getTeacherQrCode());
            mSchoolInspectorDialog.setName(bean.getTeacherAliasName());
        }
    }

    /**
     * These getters let the contract's users reach header views and dialogs directly.
     */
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

    @Override
    public TextView getTvBackSchoolDate() {
        return tvBackSchoolDate;
    }

    @Override
    public CommonDialog getBackSchoolDialog() {
        // CommonDialog adds its message view again on every show, so it is detached first.
        if (tvBackSchoolDate.getParent() != null) {
            ((ViewGroup) tvBackSchoolDate.getParent()).removeView(tvBackSchoolDate);
        }
        return mBackSchoolDialog;
    }

    @Override
    public void logisticsOrderRecordCountSucc(int logisticsOrderRecordCount, String getWhetherRemindFlag) {
        // No reminder for zero or negative counts, and none while a previous reminder is still
        // open, so repeated queryData calls do not stack dialogs.
        if (logisticsOrderRecordCount <= 0 || (mLogisticsDialog != null && mLogisticsDialog.isShowing())) {
            return;
        }
        // Shown once per user per day: the presenter skips the query while this mark is today's.
        SPUtils.getInstance().putString("xtLogisticsShow", mPresenter.getUserBean().getUserId() + ":"
                + TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd"));
        boolean toSign = "TO_BE_SIGNED".equals(getWhetherRemindFlag);
        // "TO_BE_SIGNED" picks the 待签收 text and the SENDED status for the list page; any other
        // flag, null included, picks 待确认 and UN_CONFIRM.
        int statusCode = toSign ? LogisticsStatusEnum.SENDED.getCode() : LogisticsStatusEnum.UN_CONFIRM.getCode();
        mLogisticsDialog = new CommonDialog.Builder(getContext())
                .setMessage("您有" + logisticsOrderRecordCount + "个物流订单" + (toSign ? "待签收" : "待确认") + "，请及时处理")
                .setNegative("稍后", v -> mLogisticsDialog.dismiss())
                .setPositive("去查看", v -> {
                    mLogisticsDialog.dismiss();
                    // statusCode is captured by the lambda, so the list opens with the status this
                    // reminder described.
                    ARouter.getInstance().build("/mine/logistics_list")
                            .withInt("logisticsStatusCode", statusCode)
                            .navigation(getContext(), new LoginNavigationCallbackImpl());
                })
                .create();
        mLogisticsDialog.show();
    }

    @Override
    public void showUpdateInfo(UpdateBean updateBean) {
        if (updateBean == null) {
            return;
        }
        // Stored before any check, even when no dialog follows.
        SPUtils.getInstance().putInt("key_current_version_id", updateBean.id);
        if (updateBean.bindMobile == 1) {//需要绑定手机号
            // A phone-binding request wins: the update is not looked at.
            ARouter.getInstance().build("/mine/wx_verify_mobile").navigation();
            return;
        }
        UpdateBean newest = updateBean.newestAppVersion;
        if (newest == null) {
            return;
        }
        // The update type comes on the outer bean and is copied onto newest before use.
        newest.implementAppUpdateType = updateBean.implementAppUpdateType;
        // Saved whenever newest exists, whether or not a dialog follows.
        SPUtils.getInstance().putString("key_update_qrcode", newest.qrCodeUrl);
        SPUtils.getInstance().putString("key_update_download_path", newest.downloadUrl);
        // Type 1 upgrades silently, 2 offers the upgrade, 3 forces it.
        if (newest.appVersionSequence <= AppUtils.getAppVersionCode() || newest.implementAppUpdateType < 2) {
            return;
        }
        // Only type 2 can be closed by back or an outside tap; type 3 and higher cannot be
        // cancelled.
        boolean optional = newest.implementAppUpdateType == 2;
        UpdateDialog.Builder builder = new UpdateDialog.Builder(getContext())
                .setTitle("发现新版本")
                .setMessage(newest.updateExplain)
                .setCanceledOnTouchOutside(optional)
                .setCancelable(optional);
        View.OnClickListener upgrade = v -> {
            // A forced dialog stays open while the download runs.
            if (optional) {
                mUpdateDialog.dismiss();
            }
            // new File(...).getName() keeps only the last path segment: appName "dir/app" gives
            // "app.apk".
            DownloadConfigManagers.getInstance(getContext())
                    .setApkName(new File(newest.appName + ".apk").getName()).setApkUrl(newest.downloadUrl)
                    .setAuthorities(getActivity().getPackageName() + ".fileprovider")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .download();
        };
        if (optional) {
            builder.setNegative("取消", v -> mUpdateDialog.dismiss()).setPositive("升级", upgrade);
        } else {
            // Forced: one button and no cancel.
            builder.setSingleButton(true, "升级", upgrade);
        }
        // Assigned before show, so the button lambdas find it when clicked.
        mUpdateDialog = builder.create();
        mUpdateDialog.show();
    }
}
