/*
 * Drives a learning-report screen. The screen shows the user header, overall progress, a day, week
 * or month line chart of video or exercise statistics, and per-type completion rings with a stage
 * list, all fed by LearningReportPresenter through the show callbacks. After onCreate binds the
 * views, initData requests the study years, and showProductStudyYear then requests the package
 * list and progress for the chosen period. showProductPackageList selects the first package and
 * queries statistics, changeSubjectPackage asks for snapshot times, and showSnapshotView checks a
 * report radio button whose change handler requests the report drawn by showUserPackageReport. The
 * radio groups, the checkboxes and the chart's left-edge paging re-issue these queries through
 * shared state: packageCodes, learnStatisticsType, currentSubjectPackage, snapshotTimes and
 * isLoading.
 */
package com.pelrelor.course.lib.study.report;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.AutoScrollview;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.common.ui.lib.widget.chart.LineChartUtil;
import com.pelrelor.common.ui.lib.widget.dialog.BottomChooseDialog;
import com.pelrelor.common.ui.lib.widget.dialog.CalculationRulesDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.StudyYearBean;
import com.pelrelor.course.lib.report.StudyReportBean;
import com.pelrelor.course.lib.study.detail.StudyYearAdapter;
import com.pelrelor.player.player.vod.utils.MultiUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class LearningReportActivity extends BaseActivity<LearningReportPresenter> implements ILearningReportView, OnChartValueSelectedListener, OnChartGestureListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, AutoScrollview.ScrollViewListener {

    /**
     * Filled from the launching Intent's extras under the same keys; an absent userProductRightId
     * keeps its default of 0.
     */
    @Autowired
    String courseName;
    @Autowired
    int userProductRightId;
    @Autowired
    String productCode;
    @BindView(2131429080)
    TextView tvRealName;
    @BindView(2131428888)
    TextView tvCurrentTime;
    @BindView(2131427494)
    CheckBox cbEyes;
    @BindView(2131428413)
    RelativeLayout reHeader;
    @BindView(2131428874)
    TextView tvCourseName;
    @BindView(2131427739)
    AppCompatImageView imgUserHead;
    @BindView(2131428109)
    LinearLayout llTitle;
    @BindView(2131428506)
    RelativeLayout rlLeft;
    @BindView(2131429176)
    TextView tvTitle;
    @BindView(2131427781)
    ImageView ivLeft;
    @BindView(2131427811)
    ImageView ivRule;
    @BindView(2131429105)
    TextView tvRule;
    @BindView(2131428514)
    RelativeLayout rlRight;
    @BindView(2131427427)
    AutoScrollview autoScrollview;
    @BindView(2131428059)
    LinearLayout llRateTip;
    @BindView(2131429221)
    TextView tvVideoProgress;
    @BindView(2131428926)
    TextView tvExerciseProgress;
    @BindView(2131429141)
    TextView tvStudyHours;
    @BindView(2131429173)
    TextView tvTimeUnit;
    @BindView(2131429140)
    TextView tvStudyDates;
    @BindView(2131428482)
    RadioGroup rgTime;
    @BindView(2131428354)
    RadioButton rbDay;
    @BindView(2131428389)
    RadioButton rbWeek;
    @BindView(2131428364)
    RadioButton rbMonth;
    @BindView(2131427916)
    LineChart lcStatistics;
    @BindView(2131429188)
    TextView tvTodayVideoTime;
    @BindView(2131429184)
    TextView tvTodayExerciseNum;
    @BindView(2131428478)
    RadioGroup rgStudyWay;
    @BindView(2131428388)
    RadioButton rbVideo;
    @BindView(2131428363)
    RadioButton rbExerciseP;
    @BindView(2131427498)
    CheckBox cbProject;
    @BindView(2131428593)
    RecyclerView rvProductLearningReport;
    @BindView(2131428371)
    RadioButton rbReportSnapshot;
    @BindView(2131428370)
    RadioButton rbReportNewest;
    @BindView(2131428601)
    RecyclerView rvReportDetail;
    @BindView(2131429145)
    AppCompatTextView tvStudyTime;
    @BindView(2131429146)
    AppCompatTextView tvStudyTimeUnit;
    @BindView(2131429196)
    AppCompatTextView tvTotalNumDesc;
    @BindView(2131427542)
    CircleProgressBar cpbRequiredFinishPercent;
    @BindView(2131429098)
    AppCompatTextView tvRequiredFinishPercent;
    @BindView(2131429097)
    AppCompatTextView tvRequiredFinishNumDesc;
    @BindView(2131427546)
    CircleProgressBar cpbTotalFinishPercent;
    @BindView(2131429194)
    AppCompatTextView tvTotalFinishPercent;
    @BindView(2131429193)
    AppCompatTextView tvTotalFinishNumDesc;
    @BindView(2131428062)
    LinearLayout llRequired;
    @BindView(2131427495)
    CheckBox cbFirstLine;
    @BindView(2131427500)
    CheckBox cbSecondLine;
    @BindView(2131427491)
    CheckBox cbDetailFirstLine;
    @BindView(2131427492)
    CheckBox cbDetailSecondLine;
    @BindView(2131428469)
    RadioGroup rgDetail;
    @BindView(2131428372)
    RadioButton rbRequired;
    @BindView(2131428350)
    RadioButton rbAll;
    @BindView(2131428361)
    RadioButton rbElective;
    @BindView(2131428010)
    LinearLayout llLearningReportContent;
    @BindView(2131428474)
    RadioGroup rgReport;
    @BindView(2131428614)
    RecyclerView rvSwitchStudyYear;
    @BindView(2131428684)
    ShadowLayout slSwitchStudyYear;
    @BindView(2131428509)
    RelativeLayout rlMiddle;

    /**
     * Built only when a non-empty package list arrives and rebuilt for each one; it stays null
     * otherwise, which the cbProject handler checks before showing it.
     */
    private BottomChooseDialog mBottomChooseDialog;
    private CalculationRulesDialog mCalculationRulesDialog;
    /**
     * Package whose snapshot times and report are queried; set by changeSubjectPackage and read
     * without a null check by the rgReport handler, so it must be set before a report button is
     * checked.
     */
    private MyPackageCategoryDetailBean.SubjectPackage currentSubjectPackage;

    /**
     * Report type currently checked in the horizontal list; the item click handler unchecks it
     * before checking another, so at most one item stays checked.
     */
    StudyReportBean.StudyReportTypeBean currentTypeBean;

    private Date today;

    private LearningReportTypeAdapter learningReportTypeAdapter;

    private LearnReportDetailTypeAdapter learnReportDetailTypeAdapter;

    /**
     * 当前学习统计类型 默认的是 天
     */
    private LearnStatisticsTypeEnum learnStatisticsType = LearnStatisticsTypeEnum.天;

    private LearnStatisticsBean learnStatisticsBean;

    /**
     * Holds the package codes of the latest list delivered to showProductPackageList, and each
     * statistics query sends the whole list.
     */
    private List<String> packageCodes = new ArrayList<>();

    /**
     * Scroll distance over which the title bar fades in, set to 1.5 times its measured height
     * after the first layout (80px gives 120); while it is still 0, any downward scroll jumps
     * straight to the opaque state.
     */
    private int llTitleHeight = 0;

    // 是否正在加载数据
    private boolean isLoading = false;

    /**
     * 产品类型
     */
    private int productType;

    /**
     * 报告快照时间
     */
    private String snapshotTime;

    /**
     * 报告快照时间列表
     */
    private List<String> snapshotTimes;

    private StudyYearAdapter mStudyYearAdapter;

    /**
     * Period id sent with the package-list and progress queries; it is 0 when no study years
     * arrive.
     */
    private int examinationPeriodId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent bar with a transparent colour lets the header draw under the status bar;
        // onScrollChanged restyles the bar later.
        StatusBarCompat.translucentStatusBar(this);
        MultiUtils.setStatusBarColor(this,R.color.transparent,false);
        setContentView(R.layout.activity_learning_report);
        // initData uses the bound views and creates the adapters that initListener attaches click
        // listeners to, so both must run after bind and in this order.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    /**
     * The presenter is built with this activity as its view, and results come back through the
     * show methods below.
     */
    @Override
    protected LearningReportPresenter initPresenter() {
        return new LearningReportPresenter(this);
    }

    @Override
    public void initData() {
        today = new Date();

        mCalculationRulesDialog = new CalculationRulesDialog(this);
        initHeader();

        // 产品学习报告
        learningReportTypeAdapter = new LearningReportTypeAdapter();
        // Report types scroll horizontally, while the stage details below use a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductLearningReport.setLayoutManager(linearLayoutManager);
        rvProductLearningReport.setAdapter(learningReportTypeAdapter);
        // 学习报告详情
        learnReportDetailTypeAdapter = new LearnReportDetailTypeAdapter();
        rvReportDetail.setLayoutManager(new LinearLayoutManager(this));
        rvReportDetail.setAdapter(learnReportDetailTypeAdapter);

        // 产品年度学习进度
        mPresenter.getProductStudyYearList(userProductRightId);
        // Chart style, axes and legend are set once here; showLineChart later only resets and
        // fills the chart.
        initLineChart();
    }

    private void initHeader() {

        // Reads the user saved as JSON under the key userBean; the same lookup is repeated when
        // the eye checkbox is unchecked to restore the name.
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        String nickName = userBean.getNickName();
        nickName = StringUtils.isNullOrEmpty(nickName) ? "" : nickName;
        tvRealName.setText(nickName);
        // The update time is the device clock when the screen is created, formatted to the second.
        tvCurrentTime.setText("更新" + TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        tvCourseName.setText(courseName);
        ImageLoadUtils.getInstance().loadCircle(userBean.getHeadImage(), R.drawable.head_view_host, imgUserHead);
    }

    private void initLineChart() {
        //设置样式
        LineChartUtil.initChart(lcStatistics);
        //设置XY轴
        LineChartUtil.initXY(lcStatistics);
        LineChartUtil.initLegend(lcStatistics);
    }

    private void initListener() {
        lcStatistics.setOnChartGestureListener(this);
        lcStatistics.setOnChartValueSelectedListener(this);

        llTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the height is measured only once; integer maths
                // rounds down, so 81px gives 121.
                llTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                llTitleHeight = llTitle.getHeight() * 3 / 2;
            }
        });

        autoScrollview.setScrollViewListener(this);

        cbEyes.setOnCheckedChangeListener(this);
        cbProject.setOnCheckedChangeListener(this);

        // Clicking an unchecked type moves the check to it and refreshes the rings and stage list
        // through changeStudyReportType; clicking the already checked one only redraws.
        learningReportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudyReportBean.StudyReportTypeBean data = (StudyReportBean.StudyReportTypeBean) learningReportTypeAdapter.getItem(position);
                if (!data.isChecked()) {
                    if (null != currentTypeBean) {
                        currentTypeBean.setChecked(false);
                    }
                    data.setChecked(true);
                    currentTypeBean = data;
                    learningReportTypeAdapter.notifyDataSetChanged();
                    changeStudyReportType(currentTypeBean);
                }

                learningReportTypeAdapter.notifyDataSetChanged();
            }
        });

        // All four groups share onCheckedChanged(RadioGroup, int), which dispatches on the group
        // id.
        rgDetail.setOnCheckedChangeListener(this);
        rgReport.setOnCheckedChangeListener(this);
        rgStudyWay.setOnCheckedChangeListener(this);
        rgTime.setOnCheckedChangeListener(this);

        // Toggles one stage row's select flag and redraws only that row.
        learnReportDetailTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudyReportBean.StudyReportTypeBean.StageBean stageBean = (StudyReportBean.StudyReportTypeBean.StageBean) learnReportDetailTypeAdapter.getItem(position);
                stageBean.setSelect(!stageBean.isSelect());
                learnReportDetailTypeAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Mock数据
     *
     * @param number 模拟创建多少条记录
     * @param range  值的最大区间范围
     */
    private void setData(int number, float range) {
        List<UserDailyLearnStatisticsBean> data = new ArrayList<>();
        UserDailyLearnStatisticsBean bean;
        for (int i = 0; i < number; i++) {
            bean = new UserDailyLearnStatisticsBean();
            // Each value is the absolute value of random times range minus 30, truncated, so range
            // 100 and a draw of 0.2 give |20 - 30| = 10.
            bean.setCount((int) Math.abs((float) ((Math.random() * (double) range)) - 30));
            bean.setAvgCount((int) Math.abs((float) ((Math.random() * (double) range)) - 30));
            //最后一条数据置为0
            if (i == number - 1) {
                bean.setCount(0);
                bean.setAvgCount(0);
            }
            // Dates run forward one day per row, starting from today.
            bean.setLearnDate(TimeUtils.timeToString(System.currentTimeMillis() + i * 24 * 60 * 60 * 1000, "yyyy-MM-dd"));
            data.add(bean);
        }

        // Position -1 is never the last index of a non-empty list, so resetLineChart receives
        // false for its last-point flag.
        showLineChart(data, "测试", -1);
    }

    /**
     * Always selects the first period and ends by requesting the package list and learning
     * progress for it; a null or empty list uses period 0 and hides the switcher.
     */
    @Override
    public void showProductStudyYear(List<StudyYearBean> studyYearBeans) {
        int position = 0;
        if (studyYearBeans != null && studyYearBeans.size() > 0) {
            examinationPeriodId = studyYearBeans.get(position).getExaminationPeriodId();
            // The year switcher is shown only when there is more than one period to choose from.
            if (studyYearBeans.size() > 1) {
                rvSwitchStudyYear.setVisibility(View.VISIBLE);
            } else {
                rvSwitchStudyYear.setVisibility(View.GONE);
            }
            // The final copy lets the click listener read the list; the listener's own position
            // parameter is the tapped row, not the outer index 0.
            final List<StudyYearBean> list = studyYearBeans;
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvSwitchStudyYear.setLayoutManager(linearLayoutManager2);
            mStudyYearAdapter = new StudyYearAdapter();
            rvSwitchStudyYear.setAdapter(mStudyYearAdapter);
            mStudyYearAdapter.replaceData(studyYearBeans);
            // Tapping a year highlights it, stores its id, and re-requests the packages and
            // progress for that period.
            mStudyYearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mStudyYearAdapter.setCurrentIndex(position);
                    examinationPeriodId = list.get(position).getExaminationPeriodId();
                    mPresenter.getProductPackageList(userProductRightId, examinationPeriodId);
                    mPresenter.queryProductLearnProgress(userProductRightId, examinationPeriodId);
                }
            });
        } else {
            examinationPeriodId = 0;
            rvSwitchStudyYear.setVisibility(View.GONE);
        }
        mPresenter.getProductPackageList(userProductRightId, examinationPeriodId);
        mPresenter.queryProductLearnProgress(userProductRightId, examinationPeriodId);

    }

    /**
     * A null result leaves the previous values on screen; otherwise both percentages are rounded
     * down through PriceUtils before display.
     */
    @Override
    public void showLearnProgress(ProductLearnProgressBean productLearn) {

        if (productLearn != null) {
            tvCourseName.setText(productLearn.getProductName());
            tvVideoProgress.setText(PriceUtils.removeFormatZeroAndDot(0, PriceUtils.roundDown(productLearn.getVideoFinishPercent())));
            tvExerciseProgress.setText(PriceUtils.removeFormatZeroAndDot(0, PriceUtils.roundDown(productLearn.getSubjectFinishPercent())));
            // If the formatted duration ends in 秒, 分钟 or 小时, the suffix moves to the unit label
            // and only the number stays; text with none of them is shown whole and labelled as
            // hours.
            String timeStr = TimeUtils.secondToHourDown(productLearn.getVideoLearnTotalSecond(), 1);
            if (timeStr.endsWith("秒")) {
                tvTimeUnit.setText("秒");
                tvStudyHours.setText(timeStr.replace("秒", ""));
            } else if (timeStr.endsWith("分钟")) {
                tvTimeUnit.setText("分钟");
                tvStudyHours.setText(timeStr.replace("分钟", ""));
            } else if (timeStr.endsWith("小时")) {
                tvTimeUnit.setText("小时");
                tvStudyHours.setText(timeStr.replace("小时", ""));
            } else {
                tvTimeUnit.setText("小时");
                tvStudyHours.setText(timeStr);
            }
            tvStudyDates.setText(String.valueOf(productLearn.getAlreadyLearnDays()));
        }
    }

    /**
     * Draws the user's series and the class-average series from the same rows; data must be
     * non-empty, because Collections.max throws on an empty list.
     */
    @Override
    public void showLineChart(List<UserDailyLearnStatisticsBean> data, String name, int position) {
        //当前数据的长度为实际展示的长度
        int number = data.size();
        // 重置坐标轴的显示，重新渲染坐标
        LineChartUtil.resetLineChart(lcStatistics, number, position == data.size() - 1);

        List<Float> countCollect = new ArrayList<>(), avgCountCollect = new ArrayList<>();
        UserDailyLearnStatisticsBean bean;
        List<String> formatValues = new ArrayList<>();
        float countF, avgCountF;
        for (int i = 0; i < data.size(); i++) {
            bean = data.get(i);
            // 如果是视频学习统计 则需要按照分钟显示
            countF = Float.valueOf(bean.getCount());
            avgCountF = Float.valueOf(bean.getAvgCount());
            // With video selected, both counts are divided by 60 and passed through PriceUtils
            // before parsing back, so 150 becomes 2.5; exercise counts are plotted as they are.
            if (rbVideo.isChecked()) {
                countF = Float.valueOf(PriceUtils.removeFormatZeroAndDot(1, bean.getCount() / 60f));
                avgCountF = Float.valueOf(PriceUtils.removeFormatZeroAndDot(1, bean.getAvgCount() / 60f));
            }
            countCollect.add(countF);
            avgCountCollect.add(avgCountF);
            // Day labels are reparsed as yyyy-MM-dd and split after the year onto two lines, week
            // labels get a line break before 第, and month labels use yyyy-MM; a parse failure is
            // only printed.
            try {
                //日学习统计
                if (learnStatisticsType == LearnStatisticsTypeEnum.天) {
                    formatValues.add(TimeUtils.dateToString(TimeUtils.stringToDate(bean.getLearnDate(), "yyyy-MM-dd"), "yyyy-\nMM-dd"));
                } else if (learnStatisticsType == LearnStatisticsTypeEnum.周) {
                    formatValues.add(bean.getLearnDate().replace("第", "\n第"));
                } else {
                    //月学习统计
                    formatValues.add(TimeUtils.dateToString(TimeUtils.stringToDate(bean.getLearnDate(), "yyyy-MM"), "yyyy-\nMM"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        float max, maxAvg;
        max = Collections.max(countCollect);
        maxAvg = Collections.max(avgCountCollect);
        // Y轴最大值取两条线中的较大者，最小为100
        if (max > maxAvg) {
            max = LineChartUtil.getMax(max);
        } else {
            max = LineChartUtil.getMax(maxAvg);
        }
        if (max <= 100f) {
            max = 100f;
        }
        lcStatistics.getAxisLeft().setAxisMaximum(max);
        // Six evenly spaced labels are forced on the left axis, whatever maximum was chosen.
        lcStatistics.getAxisLeft().setLabelCount(6, true);
        lcStatistics.invalidate();
        // A single point is padded at the front with an empty label and zeros so each line has two
        // points: label L with value v becomes labels "" and L with values 0 and v.
        if (formatValues.size() == 1) {
            formatValues.add(0, "");
            countCollect.add(0, 0f);
            avgCountCollect.add(0, 0f);
        }

        LineChartUtil.setFormatValue(formatValues, lcStatistics);

        // The user's series is drawn first under the given name, then the class average is added
        // as a second line.
        LineChartUtil.showLineChart(countCollect, name, getResources().getColor(R.color.common_color_5AD8A6), lcStatistics);
        LineChartUtil.addLine(avgCountCollect, "班次平均", getResources().getColor(R.color.common_color_5B8FF9), lcStatistics);
        // Scrolls the viewport to the requested row index, which is the last row when
        // showLearnStatistics was given -1.
        lcStatistics.moveViewToX(position);

        // The legend is shifted by the negative content offset in dp plus 7, so a 40dp offset
        // gives -33.
        float conPx = lcStatistics.getViewPortHandler().contentLeft();
        // 刷新如下配置 保证内容和标示有对齐
        lcStatistics.getLegend().setXOffset(-ScreenUtils.px2dp(conPx) + 7);
    }

    /**
     * A null or empty list shows the no-data page but still runs the statistics query with an
     * empty code list. Otherwise the first package is selected and the chooser dialog is
     * rebuilt with it preselected.
     */
    @Override
    public void showProductPackageList(List<MyPackageCategoryDetailBean.SubjectPackage> subjectPackageList) {
        // Cleared first so codes from an earlier period never reach the next statistics query.
        packageCodes.clear();
        if (null == subjectPackageList || subjectPackageList.size() == 0) {
            showNoDataPage();
        } else {
            // Selecting the first package starts its snapshot-time query before the dialog is
            // built.
            changeSubjectPackage(subjectPackageList.get(0));
            // 班次
            String[] chooseItems = new String[subjectPackageList.size()];
            for (int i = 0; i < subjectPackageList.size(); i++) {
                chooseItems[i] = subjectPackageList.get(i).getAbbreviationName();
                packageCodes.add(subjectPackageList.get(i).getPackageCode());
            }
            // A choice in the dialog only switches the report package; packageCodes still holds
            // every package, so the chart is not affected.
            mBottomChooseDialog = new BottomChooseDialog.Builder(this)
                    .setChoices(chooseItems)
                    .setDefaultChoosed(0)
                    .setCanceledOnTouchOutside(true)
                    .setPullDownCancelable(false)
                    .setOnChooseListener((index, choice) -> {
                        changeSubjectPackage(subjectPackageList.get(index));
                    })
                    .create();
            // Unchecks cbProject on any dismissal, so the next tap checks it again and reopens the
            // dialog; the resulting unchecked event finds the dialog already closed and does
            // nothing.
            mBottomChooseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    cbProject.setChecked(false);
                }
            });
        }

        // The last argument is false for a full query; only left-edge paging in onChartTranslate
        // passes true.
        mPresenter.queryUserDailyLearnStatistics(packageCodes, learnStatisticsType, false);
    }

    /**
     * Records the package, labels the chooser with its short name and requests its snapshot times;
     * showSnapshotView receives those times and checks the report button that requests the report.
     */
    private void changeSubjectPackage(MyPackageCategoryDetailBean.SubjectPackage subjectPackage) {
        currentSubjectPackage = subjectPackage;
        cbProject.setText(currentSubjectPackage.getAbbreviationName());
        // 查询快照时间
        mPresenter.querySnapshotTime(currentSubjectPackage.getPackageCode(), userProductRightId);
    }

    /**
     * The first type is checked and rendered after the list is replaced; a null bean or an empty
     * list hides the report content without clearing the adapters.
     */
    @Override
    public void showUserPackageReport(StudyReportBean studyReportBean) {
        if (null != studyReportBean) {
            List<StudyReportBean.StudyReportTypeBean> data = studyReportBean.getList();
            if (null != data && data.size() > 0) {
                currentTypeBean = data.get(0);
                currentTypeBean.setChecked(true);
                productType = currentTypeBean.getProductType();
                learningReportTypeAdapter.replaceData(data);
                changeStudyReportType(currentTypeBean);
                llLearningReportContent.setVisibility(View.VISIBLE);
            } else {
                llLearningReportContent.setVisibility(View.GONE);
            }
        } else {
            llLearningReportContent.setVisibility(View.GONE);
        }
    }

    // 切换报告类型
    private void changeStudyReportType(StudyReportBean.StudyReportTypeBean studyReportTypeBean) {
        // Refreshes the stage list and the rings for one report type; it runs on the first load
        // and on each type click.
        currentTypeBean = studyReportTypeBean;
        // 刷新 学习报告详情
        List<StudyReportBean.StudyReportTypeBean.StageBean> stageList = currentTypeBean.getStageList();
        // An empty stage list hides the detail list but leaves its previous rows in the adapter.
        if (null != stageList && stageList.size() > 0) {
            learnReportDetailTypeAdapter.replaceData(stageList);
            rvReportDetail.setVisibility(View.VISIBLE);
        } else {
            rvReportDetail.setVisibility(View.GONE);
        }

        int studyReportType = studyReportTypeBean.getProductType();
        // Type 1201 gets the time layout with the required-course ring; every other type shows the
        // total count with the unit 套 and hides the required section.
        if (1201 == studyReportType) {
            tvTotalNumDesc.setText("学习时长");
            String timeStr = TimeUtils.secondToHourDown(currentTypeBean.getVideoLearnTotalSecond(), 1);
            if (timeStr.endsWith("秒")) {
                tvStudyTimeUnit.setText("秒");
                tvStudyTime.setText(timeStr.replace("秒", ""));
            } else if (timeStr.endsWith("分钟")) {
                tvStudyTimeUnit.setText("分钟");
                tvStudyTime.setText(timeStr.replace("分钟", ""));
            } else if (timeStr.endsWith("小时")) {
                tvStudyTimeUnit.setText("小时");
                tvStudyTime.setText(timeStr.replace("小时", ""));
            } else {
                tvStudyTimeUnit.setText("小时");
                // Long durations shrink the text: more than four characters, such as 123.5, use
                // size 20, while 12.5 uses size 25.
                if (timeStr.length() > 4) {
                    tvStudyTime.setTextSize(20);
                } else {
                    tvStudyTime.setTextSize(25);
                }
                tvStudyTime.setText(timeStr);
            }
            llRequired.setVisibility(View.VISIBLE);
            // An empty required percent counts as 0; the ring then takes the integer part of the
            // rounded text, so 87.6 gives 87.
            String requiredPercent = TextUtils.isEmpty(currentTypeBean.getRequiredFinishProcess()) ? "0" : currentTypeBean.getRequiredFinishProcess();
            requiredPercent = PriceUtils.roundDown(requiredPercent);
            tvRequiredFinishPercent.setText(requiredPercent + "%");
            // Totals of 1000 seconds or more get the smaller size 12 for the finished/total text.
            if (currentTypeBean.getRequiredTotalSecond() >= 1000) {
                tvRequiredFinishNumDesc.setTextSize(12);
            } else {
                tvRequiredFinishNumDesc.setTextSize(14);
            }
            // Both durations are formatted by secondToHourDown and followed by a single 小时 unit.
            tvRequiredFinishNumDesc.setText(TimeUtils.secondToHourDown(currentTypeBean.getRequiredFinishSecond(), 1) + "/" + TimeUtils.secondToHourDown(currentTypeBean.getRequiredTotalSecond(), 1) + "小时");
            cpbRequiredFinishPercent.setFirstColor(Color.parseColor("#E7E7E7"));
            cpbRequiredFinishPercent.setColorArray(null);
            cpbRequiredFinishPercent.setSecondColor(Color.parseColor("#FF6F30"));
            cpbRequiredFinishPercent.setProgress(Float.valueOf(requiredPercent).intValue());
        } else {
            tvStudyTime.setText(String.valueOf(currentTypeBean.getTotalCount()));
            tvStudyTimeUnit.setText("套");
            tvTotalNumDesc.setText("总题数");
            llRequired.setVisibility(View.GONE);
        }

        // The overall ring works the same for all types: an empty percent counts as 0, the label
        // shows the rounded value with %, and the count text is finished/total.
        String totalFinishPercent = !TextUtils.isEmpty(currentTypeBean.getFinishPercent()) ? currentTypeBean.getFinishPercent() : "0";
        totalFinishPercent = PriceUtils.roundDown(totalFinishPercent);
        tvTotalFinishPercent.setText(totalFinishPercent + "%");
        tvTotalFinishNumDesc.setText(currentTypeBean.getFinishCount() + "/" + currentTypeBean.getTotalCount());
        cpbTotalFinishPercent.setFirstColor(Color.parseColor("#E7E7E7"));
        cpbTotalFinishPercent.setColorArray(null);
        cpbTotalFinishPercent.setSecondColor(Color.parseColor("#34DB89"));
        cpbTotalFinishPercent.setProgress(Float.valueOf(totalFinishPercent).intValue());
    }

    /**
     * Clears isLoading first, even for a null result, so a later left-edge drag can request
     * another page.
     */
    @Override
    public void showLearnStatistics(LearnStatisticsBean learnStatistics, int position) {
        isLoading = false;
        // A null result only shows a warning toast and keeps the previous chart.
        if (null != learnStatistics) {
            learnStatisticsBean = learnStatistics;
            List<UserDailyLearnStatisticsBean> examList = learnStatistics.getExamList();
            List<UserDailyLearnStatisticsBean> videoList = learnStatistics.getVideoList();
            // The list drawn follows the study-way buttons; position -1 means the last row, so a
            // 7-row list scrolls to index 6.
            if (rbExerciseP.isChecked()) {
                position = position == -1 ? examList.size() - 1 : position;
                showLineChart(examList, "我的练习", position);
            } else {
                position = position == -1 ? videoList.size() - 1 : position;
                showLineChart(videoList, "我的听课", position);
            }

            // In day mode the last row of each list is treated as today: the video count is
            // divided by 60, so 90 gives 1.5, and the exercise count is shown as is; both lists
            // must be non-empty here.
            if (learnStatisticsType == LearnStatisticsTypeEnum.天) {
                UserDailyLearnStatisticsBean videoStatistics = videoList.get(videoList.size() - 1);
                Float videoF = Float.valueOf(videoStatistics.getCount());
                tvTodayVideoTime.setText(PriceUtils.removeFormatZeroAndDot(1, videoF / 60));

                UserDailyLearnStatisticsBean examStatistics = examList.get(examList.size() - 1);
                tvTodayExerciseNum.setText(String.valueOf(examStatistics.getCount()));
            }

        } else {
            Toasty.warning(BaseApplication.getInstance(), "学习统计无数据").show();
        }
    }

    /**
     * A non-null list shows the choice and selects the snapshot report; null hides the choice and
     * selects the newest report.
     */
    @Override
    public void showSnapshotView(List<String> snapshotTimes) {
        this.snapshotTimes = snapshotTimes;
        if (null != snapshotTimes) {
            rgReport.setVisibility(View.VISIBLE);
            // Clearing first makes the next setChecked a real change, so the handler fires and
            // queries the report even if that button was already checked; the clear itself reports
            // id -1, which no branch handles.
            rgReport.clearCheck();
            rbReportSnapshot.setChecked(true);
        } else {
            rgReport.setVisibility(View.GONE);
            rgReport.clearCheck();
            rbReportNewest.setChecked(true);
        }

    }

    /**
     * The eye checkbox masks the name as *** and restores it from storage when unchecked; the
     * project checkbox opens or closes the package dialog, and does nothing before a package list
     * has built that dialog.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int vId = buttonView.getId();
        if (vId == R.id.cbEyes) {
            if (isChecked) {
                tvRealName.setText("***");
            } else {
                UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
                String nickName = userBean.getNickName();
                nickName = StringUtils.isNullOrEmpty(nickName) ? "" : nickName;
                tvRealName.setText(nickName);
            }
        } else if (vId == R.id.cbProject) {
            if (null != mBottomChooseDialog) {
                if (isChecked) {
                    if (!mBottomChooseDialog.isShowing()) {
                        mBottomChooseDialog.show();
                    }
                } else {
                    if (mBottomChooseDialog.isShowing()) {
                        mBottomChooseDialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the group id; the two indicator checkboxes in each group mark the choice as
     * first only, both, or second only.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int vId = group.getId();
        // Any time change re-queries statistics for every package in packageCodes at the new
        // granularity.
        if (vId == R.id.rgTime) {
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
        } else if (vId == R.id.rgReport) {
            // The snapshot button uses the first snapshot time, while the newest button sends
            // null; both need currentSubjectPackage to be set.
            if (checkedId == R.id.rbReportSnapshot) {
                // 查询快照
                mPresenter.queryUserPackageReport(productCode, currentSubjectPackage.getPackageCode(), snapshotTimes != null ? snapshotTimes.get(0) : null);
            } else if (checkedId == R.id.rbReportNewest) {
                // 查询最新报告
                mPresenter.queryUserPackageReport(productCode, currentSubjectPackage.getPackageCode(), null);
            }
        } else if (vId == R.id.rgStudyWay) {
            // Both ways run the same query; showLearnStatistics picks the exam or the video list
            // by reading rbExerciseP.
            if (checkedId == R.id.rbVideo) {
                mPresenter.queryUserDailyLearnStatistics(packageCodes, learnStatisticsType, false);
            } else if (checkedId == R.id.rbExerciseP) {
                mPresenter.queryUserDailyLearnStatistics(packageCodes, learnStatisticsType, false);
            }
        } else if (vId == R.id.rgDetail) {
            // The filter codes passed to the adapter are 2 for all, 0 for required and 1 for
            // elective; the full redraw below applies the filter.
            if (checkedId == R.id.rbAll) {
                cbDetailFirstLine.setChecked(true);
                cbDetailSecondLine.setChecked(false);
                learnReportDetailTypeAdapter.setReportDetailType(2);
            } else if (checkedId == R.id.rbRequired) {
                cbDetailFirstLine.setChecked(true);
                cbDetailSecondLine.setChecked(true);
                learnReportDetailTypeAdapter.setReportDetailType(0);
            } else if (checkedId == R.id.rbElective) {
                cbDetailFirstLine.setChecked(false);
                cbDetailSecondLine.setChecked(true);
                learnReportDetailTypeAdapter.setReportDetailType(1);
            }
            learnReportDetailTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fades the title bar in over llTitleHeight pixels of scroll and swaps the icons and status
     * bar style at the two ends.
     */
    @Override
    public void onScrollChanged(AutoScrollview scrollview, int x, int y,
                                int oldx, int oldy) {

        if (y <= 0) { // 滚到顶
            llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            ivLeft.setImageResource(R.drawable.xt_common_back_white);
            tvTitle.setTextColor(getResources().getColor(R.color.common_white));
            tvRule.setTextColor(getResources().getColor(R.color.common_color_35_FFFFFF));
            // 沉浸式状态栏
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below Android M the bar is coloured instead, because light status bar icons need
                // API 23, which the other branch uses.
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white));
            } else {
                StatusBarCompat.cancelLightStatusBar(this);
            }
        } else if (y > 0 && y <= llTitleHeight) { // 滑动中
            // Alpha grows linearly: with llTitleHeight 120 and y 60, scale 0.5 gives alpha 127;
            // only the background changes here, so the icons keep the state of whichever end was
            // reached last.
            float scale = (float) y / llTitleHeight;
            float alpha = (255 * scale);
            llTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // 沉浸式状态栏
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white), 112);
            } else {
                StatusBarCompat.changeToLightStatusBar(this);
            }
            llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ivLeft.setImageResource(R.drawable.xt_common_back);
            tvTitle.setTextColor(getResources().getColor(R.color.common_color_dark));
            tvRule.setTextColor(getResources().getColor(R.color.common_color_light));
        }

    }

    /**
     * The back area finishes the activity, and the rules area opens the calculation-rules dialog.
     */
    @OnClick({2131428506, 2131428514})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.rlLeft) {
            finish();
        } else if (vId == R.id.rlRight) {//计算规则
            mCalculationRulesDialog.show();
        }
    }


    /**
     * The selection and gesture callbacks below only log, except onChartTranslate.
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

    /**
     * The right-edge check runs first, so when all data fits and both edges are visible, no page
     * is requested. At the left edge, one earlier page is requested with the flag true, and
     * isLoading blocks repeats until showLearnStatistics clears it.
     */
    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        LogUtils.e(dX + "=Gesture=onChartTranslate==" + dY);
        if (lcStatistics.getHighestVisibleX() == lcStatistics.getXChartMax()) {
            // 当前已经滑到最右边的了
            LogUtils.e("=Gesture=onChartTranslate==end");
        } else if (lcStatistics.getLowestVisibleX() == lcStatistics.getXChartMin() && !isLoading) {
            // 当前已滑到最左边的了 加载前一页数据
            isLoading = true;
            LogUtils.e("=Gesture=onChartTranslate==start");
            mPresenter.queryUserDailyLearnStatistics(packageCodes, learnStatisticsType, true);
        }
    }
}
