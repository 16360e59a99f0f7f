/*
 * Shows a learner's study detail for one product right: study years, subject packages, a
 * per-package report, question counters, books and data, a day/week/month line chart of practice
 * or video activity, and an AI/self task pane held in fragments. Loading is a chain of presenter
 * requests and view callbacks. initData asks for the study years, showProductStudyYear requests
 * the first year's detail and package list, and showSubPackageList selects the first package and
 * calls updateData. showSubMyPackageDetail then asks for the report and study info. The fields
 * packageCode, mSelectSubjectCode, mStageList and subjectPackage hold the current selection, and
 * every later request reads them.
 */
package com.pelrelor.course.lib.study.detail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.AutoScrollview;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.common.ui.lib.widget.chart.LineChartUtil;
import com.pelrelor.common.ui.lib.widget.pop.CommonPopup;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.aplan.main.ErrorBookNumBean;
import com.pelrelor.course.lib.aplan.main.FavoriteNumBean;
import com.pelrelor.course.lib.aplan.main.RecordNumBean;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.StudyYearBean;
import com.pelrelor.course.lib.enu.TypeOfEquityEnum;
import com.pelrelor.course.lib.report.StudyReportBean;
import com.pelrelor.course.lib.study.OnOffEnum;
import com.pelrelor.course.lib.study.detail.calendar.AiOpenStatusBean;
import com.pelrelor.course.lib.study.detail.calendar.CalendarTaskFragment;
import com.pelrelor.course.lib.study.detail.self.SelfStudyFragment;
import com.pelrelor.course.lib.study.report.LearnStatisticsBean;
import com.pelrelor.course.lib.study.report.LearnStatisticsTypeEnum;
import com.pelrelor.course.lib.study.report.UserDailyLearnStatisticsBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 学习详情
 */
public class StudyDetailActivity extends BaseActivity<StudyDetailPresenter> implements IStudyDetailView, RadioGroup.OnCheckedChangeListener, OnChartValueSelectedListener, OnChartGestureListener {
    @BindView(R2.id.scrollView)
    AutoScrollview scrollView;
    @BindView(R2.id.llChartLayout)
    LinearLayout llChartLayout;
    @BindView(R2.id.lcStatistics)
    LineChart lcStatistics;
    @BindView(R2.id.rbExerciseP)
    RadioButton rbExerciseP;
    @BindView(R2.id.rbVideo)
    RadioButton rbVideo;
    @BindView(R2.id.rgStudyWay)
    RadioGroup rgStudyWay;
    @BindView(R2.id.rbDay)
    RadioButton rbDay;
    @BindView(R2.id.rbWeek)
    RadioButton rbWeek;
    @BindView(R2.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R2.id.rgTime)
    RadioGroup rgTime;
    @BindView(R2.id.llDoRecord)
    LinearLayout llDoRecord;
    @BindView(R2.id.llErrorBook)
    LinearLayout llErrorBook;
    @BindView(R2.id.llFavorite)
    LinearLayout llFavorite;
    @BindView(R2.id.tvBookNum)
    AppCompatTextView tvBookNum;
    @BindView(R2.id.tvDataNum)
    AppCompatTextView tvDataNum;
    @BindView(R2.id.tvRankingA)
    TextView tvRankingA;
    @BindView(R2.id.tvDoRecordNum)
    AppCompatTextView tvDoRecordNum;
    @BindView(R2.id.tvErrorBookNum)
    AppCompatTextView tvErrorBookNum;
    @BindView(R2.id.tvFavoriteNum)
    AppCompatTextView tvFavoriteNum;
    @BindView(R2.id.llStudyNoData)
    LinearLayout llStudyNoData;
    @BindView(R2.id.llMyData)
    LinearLayout llMyData;
    @BindView(R2.id.llMyBook)
    LinearLayout llMyBook;
    @BindView(R2.id.llMyEmpty)
    LinearLayout llMyEmpty;
    @BindView(R2.id.rvStudyReport)
    RecyclerView rvStudyReport;
    @BindView(R2.id.rvSubjects)
    RecyclerView rvSubjects;
    @BindView(R2.id.rvSwitchStudyYear)
    RecyclerView rvSwitchStudyYear;
    @BindView(R2.id.llSvip)
    LinearLayout llSvip;
    @BindView(R2.id.tvSwitchPackage)
    TextView tvSwitchPackage;
    @BindView(R2.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R2.id.toolbarLeft)
    RelativeLayout toolbarLeft;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.llStudyData)
    LinearLayout llStudyData;
    @BindView(R2.id.llStudyReport)
    LinearLayout llStudyReport;
    @BindView(R2.id.slSwitchStudyYear)
    ShadowLayout slSwitchStudyYear;

    /**
     * The two legend checkboxes are set only by the rgTime branch of onCheckedChanged: day checks
     * the first only, week checks both, month checks the second only.
     */
    @BindView(R2.id.cbFirstLine)
    CheckBox cbFirstLine;
    @BindView(R2.id.cbSecondLine)
    CheckBox cbSecondLine;
    @BindView(R2.id.tvTodayVideoTime)
    TextView tvTodayVideoTime;
    @BindView(R2.id.tvTodayExerciseNum)
    TextView tvTodayExerciseNum;
    /**
     * These five fields are filled from intent extras of the same names by
     * StudyDetailActivity$$ARouter$$Autowired. userProductRightId keys the study-year,
     * package-detail and package-list requests.
     */
    @Autowired
    String productCode;
    @Autowired
    int userProductRightId;
    @Autowired
    int whetherAudition;
    @Autowired
    String productName;
    /**
     * Compared with the code of TypeOfEquityEnum.A计划. A match adds the title icon, shows llSvip,
     * and enables the A progress panel in showUserReport.
     */
    @Autowired
    int typeOfEquity;
    /**
     * Code of the currently selected subject package. It is set by showSubPackageList or a subject
     * tap, and sent with the record, report, study-info and navigation requests.
     */
    private String packageCode;
    /**
     * Taken from showMyPackageDetail. It stays 0 until that reply arrives and is passed as
     * effectiveEnd on each course navigation.
     */
    private long mEffectiveEnd;
    /**
     * The chart range. Only rgTime changes it. It also picks the x-label format in showLineChart,
     * and it decides whether showLearnStatistics refreshes today's figures.
     */
    private LearnStatisticsTypeEnum learnStatisticsType = LearnStatisticsTypeEnum.天;
    private List<StudyYearBean> studyYearBeans;
    private StudyYearBean currentStudyYearBean;
    /**
     * Stage list of the selected package. It is overwritten by subject taps, by
     * showSubPackageList, and by the first package of a showSubMyPackageDetail reply.
     */
    private ArrayList<MyPackageCategoryDetailBean.Stage> mStageList;
    private StudyYearAdapter studyYearAdapter;
    private RecyclerView.State mRecycleViewState;
    private StudyDetailItemAdapter studyDetailItemAdapter;
    private StudyPackageSubjectAdapter studyPackageSubjectAdapter;
    /**
     * Package list from the last non-empty showSubPackageList. mPackageIndex below indexes it and
     * the adapter's highlighted tab.
     */
    private List<MyPackageCategoryDetailBean.SubjectPackage> mPackageList;
    private String mSelectSubjectCode;
    private int mPackageIndex;
    /**
     * Codes of the packages whose whetherGift is not 1. showSubPackageList appends them, and every
     * chart query sends the whole list.
     */
    private List<String> packageCodes = new ArrayList<>();
    /**
     * Taken from showSubMyPackageDetail and passed with packageCode to queryUserReport.
     */
    private int packageType;
    @BindView(R2.id.reStudyTeacher)
    RelativeLayout reStudyTeacher;
    @BindView(R2.id.reStudyAnswer)
    RelativeLayout reStudyAnswer;

    @BindView(R2.id.rgStudyTask)
    RadioGroup rgStudyTask;
    @BindView(R2.id.rbAi)
    RadioButton rbAi;
    @BindView(R2.id.rbSelf)
    RadioButton rbSelf;
    @BindView(R2.id.fragmentContainer)
    FrameLayout fragmentContainer;
    @BindView(R2.id.reSelect)
    RelativeLayout reSelect;

    @BindView(R2.id.llQbProgressA)
    LinearLayout llQbProgressA;
    @BindView(R2.id.tvQbProgressA)
    TextView tvQbProgressA;
    @BindView(R2.id.cpbQb)
    CircleProgressBar cpbQb;
    @BindView(R2.id.llVideoProgressA)
    LinearLayout llVideoProgressA;
    @BindView(R2.id.tvVideoProgressA)
    TextView tvVideoProgressA;
    @BindView(R2.id.cpbVideo)
    CircleProgressBar cpbVideo;
    @BindView(R2.id.llRankingA)
    LinearLayout llRankingA;
    @BindView(R2.id.llProgressA)
    LinearLayout llProgressA;
    @BindView(R2.id.cbAi)
    CheckBox cbAi;

    private CalendarTaskFragment calendarTaskFragment;
    private SelfStudyFragment selfStudyFragment;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Last AI on/off status received by showTask. When it is set and equals 开启, showUserReport
     * hides the report list and its empty state so the task pane has the space.
     */
    private AiOpenStatusBean statusBean;
    /**
     * Current subject package. The task radio listener checks it for null before showing a
     * fragment, and the report-item click reads and clears its whetherNew flag.
     */
    private MyPackageCategoryDetailBean.SubjectPackage subjectPackage;
    private LinearLayoutManager centerLayoutManager;
    CommonPopup popupWindow;
    /**
     * Set when a drag reaches the chart's left edge and cleared in showLearnStatistics. One edge
     * drag therefore sends one request until the reply comes back.
     */
    private boolean isLoading = false;//折线图重新请求数据，默认重置为false

    //题目报告
    @BindView(R2.id.llQuestionReport)
    LinearLayout llQuestionReport;

    /**
     * Views are bound before initData because initData and all later steps read the bound fields.
     * Below API M the status bar is tinted white through StatusBarCompat; from M on it is switched
     * to the light style instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_detail);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white), 112);
        } else {
            StatusBarCompat.changeToLightStatusBar(this);
        }
        initData();
    }

    /**
     * 获取MVP Presenter类的实例
     *
     * @return 返回MVP Presenter类的实例
     */
    @Override
    protected StudyDetailPresenter initPresenter() {
        return new StudyDetailPresenter(this);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The chart stays hidden until the first showLearnStatistics reply makes it visible.
        llChartLayout.setVisibility(View.GONE);
        tvTitle.setText(productName);
        // initTask runs before any request is sent. This way the task pane starts hidden and the
        // rgStudyTask listener is already in place when showTask checks a button.
        initTask();
        if (typeOfEquity == TypeOfEquityEnum.A计划.getCode()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.xt_course_aplan_title);
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(drawable, null, null, null);
            tvTitle.setCompoundDrawablePadding(ScreenUtils.dp2px(4.0F));
            llSvip.setVisibility(View.VISIBLE);
        } else {
            llSvip.setVisibility(View.GONE);
        }
        llProgressA.setVisibility(View.GONE);
        tvSwitchPackage.setVisibility(View.GONE);
        mRecycleViewState = new RecyclerView.State();
        // The subject tabs scroll horizontally. Their tap handler scrolls this same RecyclerView
        // to keep the chosen tab in view.
        centerLayoutManager = new LinearLayoutManager(this);
        centerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSubjects.setLayoutManager(centerLayoutManager);
        studyPackageSubjectAdapter = new StudyPackageSubjectAdapter();
        rvSubjects.setAdapter(studyPackageSubjectAdapter);

        rvStudyReport.setLayoutManager(new LinearLayoutManager(this));
        studyDetailItemAdapter = new StudyDetailItemAdapter();
        rvStudyReport.setAdapter(studyDetailItemAdapter);

        // The study-year request goes out only after all adapters and listeners exist, because the
        // callbacks that follow write into them.
        initStudyYear();
        initLineChart();
        initListener();
        mPresenter.getProductStudyYearList(userProductRightId);

    }

    /**
     * Prepares the chart's style, axes and legend once. Later data only resets and refills it
     * through showLineChart.
     */
    private void initLineChart() {
        LineChartUtil.initChart(lcStatistics);
        LineChartUtil.initXY(lcStatistics);
        LineChartUtil.initLegend(lcStatistics);
    }

    /**
     * Tapping a year marks it current and requests package detail and the package list for its
     * examination period. This restarts the same chain that showProductStudyYear begins.
     */
    private void initStudyYear() {
        LinearLayoutManager studyYearLayoutManager = new LinearLayoutManager(this);
        studyYearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSwitchStudyYear.setLayoutManager(studyYearLayoutManager);
        studyYearAdapter = new StudyYearAdapter();
        rvSwitchStudyYear.setAdapter(studyYearAdapter);
        studyYearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                studyYearAdapter.setCurrentIndex(position);
                studyYearAdapter.notifyDataSetChanged();

                // The position indexes studyYearBeans, the list that showProductStudyYear gave to
                // this adapter.
                currentStudyYearBean = studyYearBeans.get(position);
                mPresenter.queryMyPackageDetail(userProductRightId, currentStudyYearBean.getExaminationPeriodId());
                mPresenter.getProductPackageList(userProductRightId, currentStudyYearBean.getExaminationPeriodId());

            }
        });
    }

    /**
     * Builds a dropdown that lists the study years vertically and behaves like the horizontal
     * strip. It assigns the studyYearAdapter field, so after it runs, replaceData and
     * getStudyYearAdapter act on the popup's list. A tap on the blank area or on an item dismisses
     * it.
     */
    private void initPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.package_popup_switch, null);
        View viewBlank = contentView.findViewById(R.id.viewBlank);
        viewBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        RecyclerView rvSwitch = contentView.findViewById(R.id.rvSwitch);
        rvSwitch.setLayoutManager(new LinearLayoutManager(this));
        studyYearAdapter = new StudyYearAdapter();
        rvSwitch.setAdapter(studyYearAdapter);
        studyYearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupWindow.dismiss();
                studyYearAdapter.setCurrentIndex(position);
                studyYearAdapter.notifyDataSetChanged();

                currentStudyYearBean = studyYearBeans.get(position);
                mPresenter.queryMyPackageDetail(userProductRightId, currentStudyYearBean.getExaminationPeriodId());
                mPresenter.getProductPackageList(userProductRightId, currentStudyYearBean.getExaminationPeriodId());
            }
        });
        // Width matches the parent and height wraps the list. The dismiss listener is empty, so
        // closing the popup triggers nothing else.
        popupWindow = new CommonPopup.Builder(this)
                .setView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setTouchable(true)
                .setClippingEnable(false)
                .setOutsideTouchable(true)
                .setDarkEnable(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create();
    }

    private void initListener() {
        studyPackageSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                subjectPackage = (MyPackageCategoryDetailBean.SubjectPackage) studyPackageSubjectAdapter.getItem(position);
                // Scrolls by the tab's x minus its width. For example, a 200px tab at x=600
                // scrolls the strip 400px, leaving the tab at x=200, one tab width from the left
                // edge.
                rvSubjects.smoothScrollBy((int) view.getX() - view.getWidth(), 0);
                mPackageIndex = position;
                studyPackageSubjectAdapter.setIndex(mPackageIndex);
                studyPackageSubjectAdapter.notifyDataSetChanged();

                // These selection fields must be set before updateData, which reads packageCode
                // and mSelectSubjectCode for its four requests.
                packageCode = mPackageList.get(mPackageIndex).getPackageCode();
                mSelectSubjectCode = mPackageList.get(mPackageIndex).getSubjectCode();
                mStageList = mPackageList.get(mPackageIndex).getStageList();
                updateData();
            }
        });
        // Routes a report row to the course screen. onItemClick further down has the same body, so
        // keep the two in step when changing the routing.
        studyDetailItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudyReportBean.StudyReportTypeBean studyReportTypeBean = (StudyReportBean.StudyReportTypeBean) adapter.getItem(position);
                if (studyReportTypeBean != null) {
                    // For product types 1201, 2 and 1, the course screen always receives
                    // productType 1201 plus the stage list. Any other type passes its own
                    // productType and no stage list.
                    if (studyReportTypeBean.getProductType() == 1201
                            || studyReportTypeBean.getProductType() == 2
                            || studyReportTypeBean.getProductType() == 1) {
                        // A null stage list is replaced by an empty one, so the parcelable list
                        // extra is never null.
                        if (mStageList == null) {
                            mStageList = new ArrayList<>();
                        }
                        ARouter.getInstance().build("/app/a/my_course")
                                .withString("productCode", productCode)
                                .withString("packageCode", packageCode)
                                .withLong("effectiveEnd", mEffectiveEnd)
                                .withInt("productType", 1201)
                                .withParcelableArrayList("stageList", mStageList)
                                .withInt("whetherAudition", whetherAudition)
                                .withInt("userProductRightId", userProductRightId)
                                .navigation();
                        // Reads subjectPackage, so it must already be selected. The new flag is
                        // cleared only on the local bean and both adapters are redrawn; no request
                        // is sent.
                        if (1 == subjectPackage.getWhetherNew()) {
                            //点击了视频课程后取消显示new标识并通知适配器更新
                            studyDetailItemAdapter.setShowNew(false);
                            studyDetailItemAdapter.notifyDataSetChanged();
                            subjectPackage.setWhetherNew(0);
                            studyPackageSubjectAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ARouter.getInstance().build("/app/a/my_course")
                                .withString("productCode", productCode)
                                .withString("packageCode", packageCode)
                                .withLong("effectiveEnd", mEffectiveEnd)
                                .withInt("productType", studyReportTypeBean.getProductType())
                                .withInt("whetherAudition", whetherAudition)
                                .withInt("userProductRightId", userProductRightId)
                                .navigation();
                    }
                }
            }
        });

        // Both radio groups share the activity's onCheckedChanged, which tells them apart by group
        // id.
        rgStudyWay.setOnCheckedChangeListener(this);
        rgTime.setOnCheckedChangeListener(this);
        lcStatistics.setOnChartGestureListener(this);
        lcStatistics.setOnChartValueSelectedListener(this);
    }

    /**
     * Makes the first year current by default, then requests that year's package detail and
     * package list as a year tap does. The year switch strip is shown only for two or more years.
     */
    @Override
    public void showProductStudyYear(List<StudyYearBean> studyYearBeanList) {
        this.studyYearBeans = studyYearBeanList;
        currentStudyYearBean = studyYearBeans.get(0);
        studyYearAdapter.replaceData(studyYearBeanList);

        if (studyYearBeanList != null && studyYearBeanList.size() >= 2) {
            slSwitchStudyYear.setVisibility(View.VISIBLE);
        } else {
            slSwitchStudyYear.setVisibility(View.GONE);
        }

        mPresenter.queryMyPackageDetail(userProductRightId, currentStudyYearBean.getExaminationPeriodId());
        mPresenter.getProductPackageList(userProductRightId, currentStudyYearBean.getExaminationPeriodId());
    }

    /**
     * A null or empty list is ignored and the previous selection stays. Otherwise the first
     * package becomes current, updateData fetches its counters and detail, and the non-gift
     * package codes are appended for the chart.
     */
    @Override
    public void showSubPackageList(List<MyPackageCategoryDetailBean.SubjectPackage> mPackageList) {
        if (mPackageList != null && mPackageList.size() > 0) {
            this.mPackageList = mPackageList;
            studyPackageSubjectAdapter.replaceData(this.mPackageList);
            subjectPackage = this.mPackageList.get(0);
            packageCode = subjectPackage.getPackageCode();
            mSelectSubjectCode = subjectPackage.getSubjectCode();
            mStageList = subjectPackage.getStageList();
            updateData();
            for (int i = 0; i < mPackageList.size(); i++) {
                if (mPackageList.get(i).getWhetherGift() != 1) {
                    packageCodes.add(mPackageList.get(i).getPackageCode());
                }
            }
            // The range the screen starts on (日, checked in the layout) is loaded at once.
            mPresenter.queryUserDailyLearnStatistics(packageCodes, learnStatisticsType, false);
        }
    }

    /**
     * A null reply keeps the previous mEffectiveEnd.
     */
    @Override
    public void showMyPackageDetail(MyPackageCategoryDetailBean myPackageCategoryDetailBean) {
        if (myPackageCategoryDetailBean != null) {
            mEffectiveEnd = myPackageCategoryDetailBean.getEffectiveEnd();
        }
    }

    /**
     * First decides the report list, empty state, A progress and question report from the reply.
     * Then, if statusBean is 开启, it hides the list and the empty state again so the AI task pane
     * takes their place.
     */
    @Override
    public void showUserReport(StudyReportBean studyReportBean) {
        llQuestionReport.setVisibility(View.GONE);//默认隐藏题目报告

        if (studyReportBean != null) {
            // A null reply and an empty item list both lead to the same empty state, with the A
            // progress panel hidden.
            if (studyReportBean.getList() == null || studyReportBean.getList().size() == 0) {
                rvStudyReport.setVisibility(View.GONE);
                llProgressA.setVisibility(View.GONE);
                llStudyNoData.setVisibility(View.VISIBLE);
            } else {
                // The question report is shown if any item has product type 6, 4 or 5. The loop
                // stops at the first match.
                for (StudyReportBean.StudyReportTypeBean item : studyReportBean.getList()) {
                    int productType = item.getProductType();
                    if (productType == 6 || productType == 4 || productType == 5) {
                        llQuestionReport.setVisibility(View.VISIBLE);//显示题目报告
                        break;
                    }
                }

                rvStudyReport.setVisibility(View.VISIBLE);
                llStudyNoData.setVisibility(View.GONE);
                // The new badge on report rows follows the current package's whetherNew flag, so
                // subjectPackage must be set before a report arrives.
                studyDetailItemAdapter.setShowNew(subjectPackage.getWhetherNew() == 1);
                studyDetailItemAdapter.replaceData(studyReportBean.getList());
                studyDetailItemAdapter.notifyDataSetChanged();
                if (typeOfEquity == TypeOfEquityEnum.A计划.getCode()) {
                    showAProgress(studyReportBean);
                    llProgressA.setVisibility(View.VISIBLE);
                } else {
                    llProgressA.setVisibility(View.GONE);
                }
            }
        } else {
            rvStudyReport.setVisibility(View.GONE);
            llProgressA.setVisibility(View.GONE);
            llStudyNoData.setVisibility(View.VISIBLE);
        }
        if (statusBean != null) {
            if (OnOffEnum.开启.getCode() == statusBean.getOnOffStatus()) {
                rvStudyReport.setVisibility(View.GONE);
                llStudyNoData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Video progress is the finishPercent string of the last item with type 1201. Question
     * progress sums total and finish counts over types 6, 4 and 5. For example, totals of 40 and
     * 60 with 10 and 20 finished give 30/100 = 0.3.
     */
    private void showAProgress(StudyReportBean studyReportBean) {
        String videoPercent = "";
        int probablyCount = 0;
        int finishCount = 0;
        for (StudyReportBean.StudyReportTypeBean item : studyReportBean.getList()) {
            int productType = item.getProductType();
            if (productType == 6 || productType == 4 || productType == 5) {
                probablyCount += item.getTotalCount();
                finishCount += item.getFinishCount();
            }
            if (productType == 1201) {
                videoPercent = item.getFinishPercent();
            }
        }
        float questionPercent = 0;
        // With no question items the ratio stays 0. This avoids 0/0, which in float gives NaN.
        if (probablyCount > 0) {
            //题库占比位还有 完成/总共
            questionPercent = (Float.valueOf(finishCount) / Float.valueOf(probablyCount));
        }

        //设置圆形进度条颜色
        cpbVideo.setColorArray(new int[]{Color.parseColor("#9F663B"), Color.parseColor("#9F663B")});
        cpbQb.setColorArray(new int[]{Color.parseColor("#9F663B"), Color.parseColor("#9F663B")});

        //视频进度
        tvVideoProgressA.setText(PriceUtils.removeZeroAndDot(videoPercent));
        // The bar takes only the integer part of the percent string; for example "66.7" becomes
        // 66.
        cpbVideo.setProgress(Float.valueOf(videoPercent).intValue());

        //刷题进度
        tvQbProgressA.setText(PriceUtils.removeFormatZeroAndDot(questionPercent));
        cpbQb.setProgress(Float.valueOf(questionPercent).intValue());

        //排名
        int ranking = 0;
        // A ranking that is not an integer string, including null, is caught and leaves ranking at
        // 0. The raw value is then shown unchanged.
        try {
            ranking = Integer.valueOf(studyReportBean.getRankingValue());
        } catch (Exception e) {

        }
        // Values above 999 show "999+": 1250 shows "999+", while 999 shows "999".
        if (ranking > 999) {
            tvRankingA.setText("999+");
        } else {
            tvRankingA.setText(studyReportBean.getRankingValue());
        }
    }

    /**
     * Each of the three counters shows its total followed by 题. A null reply leaves the previous
     * text on screen.
     */
    @Override
    public void showRecordTotal(RecordNumBean recordNumBean) {
        if (recordNumBean != null) {
            tvDoRecordNum.setText(recordNumBean.total + "题");
        }
    }

    @Override
    public void showQuestionTotal(ErrorBookNumBean errorBookNumBean) {
        if (errorBookNumBean != null) {
            tvErrorBookNum.setText(errorBookNumBean.total + "题");
        }
    }

    @Override
    public void showFavoriteTotal(FavoriteNumBean favoriteNumBean) {
        if (favoriteNumBean != null) {
            tvFavoriteNum.setText(favoriteNumBean.total + "题");
        }
    }

    /**
     * Lays out books and data. Both counts 0 hides the section. If only one count is nonzero, its
     * panel shows with the empty filler; if both are nonzero, both panels show without it. For
     * example, bookCount 3 and dataCount 0 show llMyBook with 3份 plus llMyEmpty. It then requests
     * the report for the current package.
     */
    @Override
    public void showSubMyPackageDetail(MyPackageCategoryDetailBean myPackageCategoryDetailBean) {
        packageType = myPackageCategoryDetailBean.getPackageType();

        if (myPackageCategoryDetailBean.getBookCount() == 0 && myPackageCategoryDetailBean.getDataCount() == 0) {
            llStudyData.setVisibility(View.GONE);
        } else {
            if (myPackageCategoryDetailBean.getBookCount() == 0 || myPackageCategoryDetailBean.getDataCount() == 0) {
                llStudyData.setVisibility(View.VISIBLE);
                if (myPackageCategoryDetailBean.getBookCount() != 0) {
                    llMyData.setVisibility(View.GONE);
                    llMyBook.setVisibility(View.VISIBLE);
                    llMyEmpty.setVisibility(View.VISIBLE);
                    tvBookNum.setText(myPackageCategoryDetailBean.getBookCount() + "份");
                }

                if (myPackageCategoryDetailBean.getDataCount() != 0) {
                    llMyData.setVisibility(View.VISIBLE);
                    llMyBook.setVisibility(View.GONE);
                    llMyEmpty.setVisibility(View.VISIBLE);
                    tvDataNum.setText(myPackageCategoryDetailBean.getDataCount() + "份");
                }
            } else {
                llStudyData.setVisibility(View.VISIBLE);
                llMyData.setVisibility(View.VISIBLE);
                llMyBook.setVisibility(View.VISIBLE);
                llMyEmpty.setVisibility(View.GONE);
                tvBookNum.setText(myPackageCategoryDetailBean.getBookCount() + "份");
                tvDataNum.setText(myPackageCategoryDetailBean.getDataCount() + "份");
            }
        }
        // The stage list now comes from the first package in this reply, replacing the one set by
        // the subject selection.
        List<MyPackageCategoryDetailBean.SubjectPackage> subjectPackages = myPackageCategoryDetailBean.getPackageList();
        if (subjectPackages != null && subjectPackages.size() > 0) {
            mStageList = subjectPackages.get(0).getStageList();
        }
        // statusBean is cleared before the new requests, so an AI status left from the previous
        // package cannot hide this package's report.
        statusBean = null;
        mPresenter.queryUserReport(packageCode, packageType);
        mPresenter.queryListStudyInfoByPackageCode(packageCode);
    }

    @Override
    public StudyYearAdapter getStudyYearAdapter() {
        return studyYearAdapter;
    }

    @Override
    public StudyPackageSubjectAdapter getStudyPackageSubjectAdapter() {
        return studyPackageSubjectAdapter;
    }

    @Override
    public String getProductCode() {
        return productCode;
    }

    @Override
    public int getUserProductRightId() {
        return userProductRightId;
    }

    /**
     * When the AI switch is 开启, rbAi is checked afresh and the report list and empty state are
     * hidden. When it is off, the task pane is hidden; a null status also shows the report list
     * again. In every case an existing self-study fragment receives the current report items.
     */
    @Override
    public void showTask(AiOpenStatusBean statusBean) {
        this.statusBean = statusBean;
        if (statusBean != null) {
            if (OnOffEnum.开启.getCode() == statusBean.getOnOffStatus()) {
                // clearCheck unchecks both buttons, so the test below always passes. rbAi is then
                // checked anew, which fires the rgStudyTask listener even if rbAi was checked
                // before.
                rgStudyTask.clearCheck();
                if (!rbAi.isChecked() && !rbSelf.isChecked()) {
                    rbAi.setChecked(true);
                }
                if (rbAi.isChecked()) {
                    // Passes the current package to the calendar fragment that the listener just
                    // showed or created.
                    calendarTaskFragment.changeSubjectPackage(subjectPackage);
                }
                rvStudyReport.setVisibility(View.GONE);
                llStudyNoData.setVisibility(View.GONE);
            } else {
                reSelect.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.GONE);
            }
        } else {
            reSelect.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.GONE);
            rvStudyReport.setVisibility(View.VISIBLE);
        }
        if (selfStudyFragment != null) {
            selfStudyFragment.changeSubjectPackage(studyDetailItemAdapter.getData());
        }
    }

    /**
     * Draws the personal series and the class-average series for the given entries, then scrolls
     * the view to lastIndex. resetLineChart is told the entry count and whether lastIndex points
     * at the last entry.
     */
    @Override
    public void showLineChart(List<UserDailyLearnStatisticsBean> learnStatisticsBeans, String title, int lastIndex) {
        int lastIndexSize = learnStatisticsBeans.size();
        LineChartUtil.resetLineChart(lcStatistics, lastIndexSize, lastIndex == learnStatisticsBeans.size() - 1);

        List<Float> values = new ArrayList<>();
        //班级平均
        List<Float> avgs = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        float currentValue;
        float currentAvgValue;
        for (UserDailyLearnStatisticsBean learnStatisticsBean : learnStatisticsBeans) {
            currentValue = Float.valueOf(learnStatisticsBean.getCount());
            currentAvgValue = Float.valueOf(learnStatisticsBean.getAvgCount());
            // In video mode both counts are divided by 60 and formatted to one decimal through
            // PriceUtils; for example, 150 becomes 2.5.
            if (rbVideo.isChecked()) {
                //往上取一位
                currentValue = Float.valueOf(PriceUtils.removeFormatZeroAndDot(1, (float) learnStatisticsBean.getCount() / 60));
                currentAvgValue = Float.valueOf(PriceUtils.removeFormatZeroAndDot(1, (float) learnStatisticsBean.getAvgCount() / 60));
            }
            values.add(currentValue);
            avgs.add(currentAvgValue);
            // Day labels break yyyy-MM-dd after the year, week labels break before 第, and month
            // labels break yyyy-MM after the year. On a ParseException the stack trace is printed
            // and no label is added for that entry.
            try {
                if (learnStatisticsType == LearnStatisticsTypeEnum.天) {
                    Date date = TimeUtils.stringToDate(learnStatisticsBean.getLearnDate(), "yyyy-MM-dd");
                    labels.add(TimeUtils.dateToString(date, "yyyy-\nMM-dd"));
                } else if (learnStatisticsType == LearnStatisticsTypeEnum.周) {
                    labels.add(learnStatisticsBean.getLearnDate().replace("第", "\n第"));
                } else {
                    Date date = TimeUtils.stringToDate(learnStatisticsBean.getLearnDate(), "yyyy-MM");
                    labels.add(TimeUtils.dateToString(date, "yyyy-\nMM"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Collections.max needs non-empty lists. The larger of the personal and average maxima
        // sets the scale.
        float maxValue = Collections.max(values);
        float maxAvgValue = Collections.max(avgs);
        //个人 or 平均值比较
        float max = LineChartUtil.getMax(maxValue > maxAvgValue ? maxValue : maxAvgValue);
        // Any getMax result below 100 becomes 100, so small values still draw on an axis topped at
        // 100, with 6 evenly placed labels.
        max = max > 100 ? max : 100;
        lcStatistics.getAxisLeft().setAxisMaximum(max);
        lcStatistics.getAxisLeft().setLabelCount(6, true);
        lcStatistics.invalidate();
        // A single entry gets a blank label and zero values inserted at index 0, giving the chart
        // two points to join.
        if (labels.size() == 1) {
            labels.add(0, "");
            values.add(0, 0f);
            avgs.add(0, 0f);
        }
        LineChartUtil.setFormatValue(labels, lcStatistics);
        LineChartUtil.showLineChart(values, title, getResources().getColor(R.color.common_color_5AD8A6), lcStatistics);
        LineChartUtil.addLine(avgs, "班级平均", getResources().getColor(R.color.common_color_5B8FF9), lcStatistics);
        lcStatistics.moveViewToX(lastIndex);

        // Shifts the legend left by the chart's content offset converted to dp, plus 7, so the
        // legend lines up with the plotted area.
        float currentLeft = lcStatistics.getViewPortHandler().contentLeft();
        lcStatistics.getLegend().setXOffset(-ScreenUtils.px2dp(currentLeft) + 7);
    }


    /**
     * Shows the chart and clears isLoading even for a null reply, so a later edge drag can request
     * again. The series is chosen by whichever study-way button is checked when the reply arrives.
     */
    @Override
    public void showLearnStatistics(LearnStatisticsBean learnStatisticsBean, int lastIndex) {
        llChartLayout.setVisibility(View.VISIBLE);
        isLoading = false;
        if (learnStatisticsBean != null) {
            List<UserDailyLearnStatisticsBean> examStatisticsList = learnStatisticsBean.getExamList();
            List<UserDailyLearnStatisticsBean> videoStatisticsList = learnStatisticsBean.getVideoList();
            if (rbExerciseP.isChecked()) {
                // A lastIndex of -1 means "scroll to the last entry" of the chosen list.
                if (lastIndex == -1) {
                    lastIndex = examStatisticsList.size() - 1;
                }
                showLineChart(examStatisticsList, "练习", lastIndex);
            } else {
                if (lastIndex == -1) {
                    lastIndex = videoStatisticsList.size() - 1;
                }
                showLineChart(videoStatisticsList, "听课", lastIndex);
            }
            // Today's figures update only in the day range, from the last entry of each list. The
            // video count is divided by 60 and shown to one decimal; the exercise count is shown
            // as is.
            if (learnStatisticsType == LearnStatisticsTypeEnum.天) {
                UserDailyLearnStatisticsBean videoCurrent = videoStatisticsList.get(videoStatisticsList.size() - 1);
                float v = Float.valueOf(videoCurrent.getCount());
                tvTodayVideoTime.setText(PriceUtils.removeFormatZeroAndDot(1, v / 60));
                UserDailyLearnStatisticsBean examCurrent = examStatisticsList.get(examStatisticsList.size() - 1);
                //取最新一天
                tvTodayExerciseNum.setText(String.valueOf(examCurrent.getCount()));
            }

        } else {
            // A null reply shows a warning toast and leaves the previous chart in place.
            Toasty.warning(BaseApplication.getInstance(), "学习统计无数据").show();
        }
    }

    /**
     * Sends the four requests for the current selection: record, favorite and error-book totals,
     * and the subpackage detail that feeds showSubMyPackageDetail.
     */
    private void updateData() {
        mPresenter.queryRecordTotal(packageCode, mSelectSubjectCode);
        mPresenter.queryFavoriteTotal(mSelectSubjectCode);
        mPresenter.queryQuestionTotal(mSelectSubjectCode);
        mPresenter.querySubPackageDetail(packageCode, userProductRightId);
    }

    /**
     * The three question-bank routes go through LoginNavigationCallbackImpl and pass isA=true with
     * the selected subject. The data and book panels open the course route with productType 8 and
     * 9.
     */
    @OnClick({R2.id.toolbarLeft, R2.id.tvSwitchPackage, R2.id.llErrorBook, R2.id.llFavorite, R2.id.llDoRecord, R2.id.llMyData, R2.id.llMyBook, R2.id.reStudyTeacher, R2.id.reStudyAnswer})
    public void onViewClick(View view) {
        int id = view.getId();
        if (view.getId() == R.id.toolbarLeft) {
            finish();
        } else if (view.getId() == R.id.tvSwitchPackage) {
            // The popup drops down below the title bar. popupWindow is built only by initPop.
            popupWindow.showAsDropDown(titleBar);
        } else if (id == R.id.llErrorBook) {
            ARouter.getInstance().build("/qb/error_book").withBoolean("isA", true).withString("subjectCode", mSelectSubjectCode).navigation(this,new LoginNavigationCallbackImpl());
        } else if (id == R.id.llFavorite) {
            ARouter.getInstance().build("/qb/favorites").withBoolean("isA", true).withString("subjectCode", mSelectSubjectCode).navigation(this,new LoginNavigationCallbackImpl());
        } else if (id == R.id.llDoRecord) {
            ARouter.getInstance().build("/qb/do_record").withBoolean("isA", true).withString("subjectCode", mSelectSubjectCode).withString("packageCode", packageCode).navigation(this,new LoginNavigationCallbackImpl());
        } else if (id == R.id.llMyData) {
            ARouter.getInstance().build("/app/a/my_course").withString("packageCode", packageCode).withLong("effectiveEnd", mEffectiveEnd).withInt("productType", 8).navigation();
        } else if (id == R.id.llMyBook) {
            ARouter.getInstance().build("/app/a/my_course").withString("packageCode", packageCode).withLong("effectiveEnd", mEffectiveEnd).withInt("productType", 9).navigation();
        } else if (id == R.id.reStudyTeacher) {
            ARouter.getInstance().build("/mine/school_inspector").navigation();
        } else if (id == R.id.reStudyAnswer) {
            ARouter.getInstance().build("/mine/qa_list").navigation(this,new LoginNavigationCallbackImpl());
        }
    }

    /**
     * Starts with the task pane hidden and installs the listener that swaps fragments. rbAi shows
     * the calendar fragment and rbSelf shows the self-study one, each only once subjectPackage is
     * set.
     */
    private void initTask() {
        reSelect.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.GONE);
        rgStudyTask.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogUtils.e("=onCheckedChanged==showCalendarTaskFragment===");
                if (checkedId == R.id.rbAi) {
                    LogUtils.e("=rbAi==showCalendarTaskFragment===");
                    if (subjectPackage != null) {
                        showCalendarTaskFragment();
                    }
                } else if (checkedId == R.id.rbSelf) {
                    if (subjectPackage != null) {
                        showStudyReportFragment();
                    }
                }
                // Runs for every change, including the -1 id that clearCheck sends, so cbAi and
                // the visibility below also follow a cleared group. The pane replaces the report
                // list only when subjectPackage is set.
                cbAi.setChecked(rbAi.isChecked());
                if (subjectPackage != null) {
                    reSelect.setVisibility(View.VISIBLE);
                    fragmentContainer.setVisibility(View.VISIBLE);
                    rvStudyReport.setVisibility(View.GONE);
                    llStudyNoData.setVisibility(View.GONE);
                } else {
                    reSelect.setVisibility(View.GONE);
                    fragmentContainer.setVisibility(View.GONE);
                    rvStudyReport.setVisibility(View.VISIBLE);
                    llStudyNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void showCalendarTaskFragment() {
        LogUtils.e("===showCalendarTaskFragment===");
        // The field must be set before hideAllFragment, which queues its hide calls on this same
        // transaction.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();//注意是 getSupportFragmentManager
        //先隐藏起来，不然他会重叠
        hideAllFragment();
        if (calendarTaskFragment == null) {
            calendarTaskFragment = new CalendarTaskFragment();
            Bundle bundle = new Bundle();
            // The adapter's data list must be an ArrayList, or this cast throws
            // ClassCastException.
            bundle.putParcelableArrayList("subjectPackages", (ArrayList<? extends Parcelable>) studyPackageSubjectAdapter.getData());
            bundle.putParcelable("subjectPackage", subjectPackage);
            calendarTaskFragment.setArguments(bundle);
            //再将要显示的Fragment添加进去
            mFragmentTransaction.add(R.id.fragmentContainer, calendarTaskFragment, "calendarTask");
        } else {
            //已经存在就显示出来
            mFragmentTransaction.show(calendarTaskFragment);
            calendarTaskFragment.changeSubjectPackage(subjectPackage);
        }
        // commitAllowingStateLoss does not throw if state was already saved, but the change may
        // then be lost when the activity is restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Mirrors showCalendarTaskFragment for the self-study fragment. An existing fragment is only
     * shown here; it receives new report items in showTask.
     */
    public void showStudyReportFragment() {
        LogUtils.e("===showStudyReportFragment===");
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        if (selfStudyFragment == null) {
            selfStudyFragment = new SelfStudyFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("studyReportTypeBeans", (ArrayList<? extends Parcelable>) studyDetailItemAdapter.getData());
            bundle.putParcelable("subjectPackage", subjectPackage);
            selfStudyFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.fragmentContainer, selfStudyFragment, "selfStudy");
        } else {
            mFragmentTransaction.show(selfStudyFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * When the fields are null, the fragments are looked up by tag, for example after the fragment
     * manager restores them on recreation. They are then hidden instead of overlapping. A new
     * transaction is opened if none exists.
     */
    private void hideAllFragment() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (calendarTaskFragment == null) {
            calendarTaskFragment = (CalendarTaskFragment) getSupportFragmentManager().findFragmentByTag("calendarTask");
        }
        if (selfStudyFragment == null) {
            selfStudyFragment = (SelfStudyFragment) getSupportFragmentManager().findFragmentByTag("selfStudy");
        }
        if (calendarTaskFragment != null) {
            mFragmentTransaction.hide(calendarTaskFragment);
        }
        if (selfStudyFragment != null) {
            mFragmentTransaction.hide(selfStudyFragment);
        }
    }

    public void showStudyDetail() {
    }

    /**
     * Hides the report list and its empty state together, as the 开启 branches of showTask and
     * showUserReport do inline.
     */
    public void hideStudyDetail() {
        rvStudyReport.setVisibility(View.GONE);
        llStudyNoData.setVisibility(View.GONE);
    }

    /**
     * 0 checks rbAi and any other value checks rbSelf. Either change fires the rgStudyTask
     * listener that swaps fragments.
     */
    public void changeStudyCheck(int positon) {
        if (positon == 0) {
            rbAi.setChecked(true);
        } else {
            rbSelf.setChecked(true);
        }
    }

    public CalendarTaskFragment getCalendarTaskFragment() {
        return calendarTaskFragment;
    }


    /**
     * Same routing as the report-adapter listener set in initListener, including reading
     * subjectPackage's whetherNew flag for types 1201, 2 and 1.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StudyReportBean.StudyReportTypeBean studyReportTypeBean = (StudyReportBean.StudyReportTypeBean) adapter.getItem(position);
        if (studyReportTypeBean != null) {
            if (studyReportTypeBean.getProductType() == 1201
                    || studyReportTypeBean.getProductType() == 2
                    || studyReportTypeBean.getProductType() == 1) {
                if (mStageList == null) {
                    mStageList = new ArrayList<>();
                }
                ARouter.getInstance().build("/app/a/my_course")
                        .withString("productCode", productCode)
                        .withString("packageCode", packageCode)
                        .withLong("effectiveEnd", mEffectiveEnd)
                        .withInt("productType", 1201)
                        .withParcelableArrayList("stageList", mStageList)
                        .withInt("whetherAudition", whetherAudition)
                        .withInt("userProductRightId", userProductRightId)
                        .navigation();
                if (1 == subjectPackage.getWhetherNew()) {
                    //点击了视频课程后取消显示new标识并通知适配器更新
                    studyDetailItemAdapter.setShowNew(false);
                    studyDetailItemAdapter.notifyDataSetChanged();
                    subjectPackage.setWhetherNew(0);
                    studyPackageSubjectAdapter.notifyDataSetChanged();
                }
            } else {
                ARouter.getInstance().build("/app/a/my_course")
                        .withString("productCode", productCode)
                        .withString("packageCode", packageCode)
                        .withLong("effectiveEnd", mEffectiveEnd)
                        .withInt("productType", studyReportTypeBean.getProductType())
                        .withInt("whetherAudition", whetherAudition)
                        .withInt("userProductRightId", userProductRightId)
                        .navigation();
            }
        }
    }

    /**
     * rgTime sets the range and the legend checkboxes, then queries again. rgStudyWay queries
     * again for either button, since showLearnStatistics reads the checked button when the reply
     * arrives. The last argument is false here and true only for the left-edge load in
     * onChartTranslate.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int id = group.getId();
        if (id == R.id.rgTime) {
            if (checkedId == R.id.rbDay) {
                learnStatisticsType = LearnStatisticsTypeEnum.天;
                cbFirstLine.setChecked(true);
                cbSecondLine.setChecked(false);
            } else if (checkedId == R.id.rbWeek) {
                learnStatisticsType = LearnStatisticsTypeEnum.周;
                cbFirstLine.setChecked(true);
                cbSecondLine.setChecked(true);
            } else if (checkedId == R.id.rbMonth) {
                learnStatisticsType = LearnStatisticsTypeEnum.月;
                cbFirstLine.setChecked(false);
                cbSecondLine.setChecked(true);

            }
            mPresenter.queryUserDailyLearnStatistics(packageCodes, learnStatisticsType, false);
        } else if (id == R.id.rgStudyWay) {
            if (checkedId == R.id.rbVideo) {
                mPresenter.queryUserDailyLearnStatistics(packageCodes, learnStatisticsType, false);
            } else if (checkedId == R.id.rbExerciseP) {
                mPresenter.queryUserDailyLearnStatistics(packageCodes, learnStatisticsType, false);
            }
        }
    }

    /**
     * These selection and gesture callbacks only log. onChartTranslate is the only one with
     * behaviour.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        LogUtils.e("=Gesture=onValueSelected==");
    }

    @Override
    public void onNothingSelected() {
        LogUtils.e("=Gesture=onNothingSelected==");
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        LogUtils.e("=Gesture=onChartGestureStart==");
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        LogUtils.e("=Gesture=onChartGestureEnd==");
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        LogUtils.e("=Gesture=onChartLongPressed==");
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        LogUtils.e("=Gesture=onChartDoubleTapped==");
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        LogUtils.e("=Gesture=onChartSingleTapped==");
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        LogUtils.e("=Gesture=onChartFling==");
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        LogUtils.e("=Gesture=onChartScale==");
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        LogUtils.e(dX + "=Gesture=onChartTranslate==" + dY);
        // The right-end test runs first. When all points fit on screen and both ends are visible,
        // no earlier data is requested.
        if (lcStatistics.getHighestVisibleX() == lcStatistics.getXChartMax()) {
            LogUtils.e("=Gesture=onChartTranslate==end");
        } else if (lcStatistics.getLowestVisibleX() == lcStatistics.getXChartMin()) {
            //滑到最左侧时加载更早的数据
            if (!isLoading) {
                // The flag is set before the request, so further translate events during the same
                // drag send no duplicates.
                isLoading = true;
                LogUtils.e("=Gesture=onChartTranslate==start");
                mPresenter.queryUserDailyLearnStatistics(packageCodes, learnStatisticsType, true);
            }
        }
    }
}
