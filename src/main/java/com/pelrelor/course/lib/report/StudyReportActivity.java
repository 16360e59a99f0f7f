/*
 * Shows a study report for a course package: the user's nickname, the current time, the course
 * name, an overall completion rate, and per-type finish counts with a detail list. For packageType
 * 1 or 3 the presenter is asked for the report directly. For 2 it first loads subject packages;
 * its callback setPackageChooseBean queries the first subject's report and builds a subject
 * chooser. Each report comes back through setStudyReportBean. currentPositionType tracks the
 * checked report type across the click handlers. Scrolling fades the title bar from transparent to
 * opaque white.
 */
package com.pelrelor.course.lib.report;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.AutoScrollview;
import com.pelrelor.common.ui.lib.widget.dialog.BottomChooseDialog;
import com.pelrelor.common.ui.lib.widget.dialog.CalculationRulesDialog;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.player.player.vod.utils.MultiUtils;

import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class StudyReportActivity extends BaseActivity<StudyReportPresenter>
        implements StudyReportContract.View, AutoScrollview.ScrollViewListener {

    /**
     * Scroll distance at which the title bar becomes fully opaque: 1.5 times the measured title
     * height. It is set once after layout and stays 0 until then.
     */
    private int llTitleHeight = 0;

    @BindView(R2.id.autoScrollview)
    AutoScrollview autoScrollview;
    @BindView(R2.id.ll_title)
    LinearLayout llTitle;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_rule)
    TextView tvRule;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    @BindView(R2.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R2.id.tv_current_time)
    TextView tvCurrentTime;

    @BindView(R2.id.tv_realname)
    TextView tvRealName;

    @BindView(R2.id.ll_subjects)
    LinearLayout llSubjects;
    @BindView(R2.id.tv_current_subjects)
    TextView tvCurrentSubjects;

    @BindView(R2.id.tv_current_finish_per)
    TextView tvCurrentFinishPer;

    @BindView(R2.id.rv_type)
    RecyclerView rvType;
    @BindView(R2.id.iv_rule)
    ImageView ivRule;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.tv_finish_per)
    AppCompatTextView tvFinishPer;
    @BindView(R2.id.tv_finish_num)
    AppCompatTextView tvFinishNum;
    @BindView(R2.id.tv_finish_num_desc)
    AppCompatTextView tvFinishNumDesc;
    @BindView(R2.id.tv_total_num)
    AppCompatTextView tvTotalNum;
    @BindView(R2.id.tv_total_num_desc)
    AppCompatTextView tvTotalNumDesc;
    @BindView(R2.id.vp_type)
    ViewPager vpType;
    @BindView(R2.id.iv_page_one)
    ImageView ivPageOne;
    @BindView(R2.id.iv_page_two)
    ImageView ivPageTwo;
    @BindView(R2.id.ll_page)
    LinearLayout llPage;
    @BindView(R2.id.cb_eyes)
    CheckBox cbEyes;
    @BindView(R2.id.re_header)
    RelativeLayout reHeader;
    @BindView(R2.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R2.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R2.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R2.id.ll_rate_tip)
    LinearLayout llRateTip;
    @BindView(R2.id.tv_rate)
    AppCompatTextView tvRate;
    @BindView(R2.id.rl_rate)
    RelativeLayout rlRate;
    private StudyReportContentAdapter mContentAdapter;
    private StudyReportTypeAdapter mTypeAdapter;
    /**
     * Created in initData and shown when the right side of the header (rlRight) is tapped.
     */
    private CalculationRulesDialog mCalculationRulesDialog;
    /**
     * Built only in setPackageChooseBean after a non-empty subject list arrives, so it is null
     * before that; the subjects click handler checks for this.
     */
    private BottomChooseDialog mBottomChooseDialog;

    /**
     * Filled from the Intent extras by the injector. packageType 1 or 3 takes the single-report
     * path, and 2 takes the subject-list path.
     */
    int packageType;
    String packageCode;
    int userProductRightId;
    String productCode;
    String courseName;

    /**
     * Holds the full report-type list set in setStudyReportBean, which currentPositionType indexes
     * in getOnItemClickListener.
     */
    private StudyReportPageAdapter mStudyReportPageAdapter;

    /**
     * Index of the checked report type. It is reset to 0 whenever a report with types arrives, and
     * the click handlers use it to uncheck the previous item.
     */
    private int currentPositionType = 0;
    @Override
    protected StudyReportPresenter initPresenter() {
        return new StudyReportPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent and transparent so the header can sit beneath it;
        // onScrollChanged later changes its colour as the page scrolls.
        StatusBarCompat.translucentStatusBar(this);
        MultiUtils.setStatusBarColor(this, R.color.transparent, false);
        setContentView(R.layout.activity_study_report);
        // Binding must follow setContentView; every @BindView field is null before this line, and
        // initData relies on them.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void initData() {
        // Reads the cached user from SPUtils; a null or empty nickname is shown as empty text.
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        String realName = "";
        if (!StringUtils.isNullOrEmpty(userBean.getNickName())) {
            realName = userBean.getNickName();
        }
        tvRealName.setText(realName);

        tvCurrentTime.setText(TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        tvCourseName.setText(courseName);

        // Single-package reports have no subject to pick, so the subject chooser row is hidden.
        if (packageType == 1 || packageType == 3) {
            llSubjects.setVisibility(View.GONE);
        }

        mCalculationRulesDialog = new CalculationRulesDialog(this);

        // These error and empty-state views are inherited fields, looked up here in the layout
        // inflated by setContentView.
        inErro = findViewById(R.id.in_erro);
        llNotNetwork = (LinearLayout) findViewById(R.id.ll_not_network);
        ivNotNetwork = (ImageView) findViewById(R.id.iv_not_network);
        tvNotNetwork = (TextView) findViewById(R.id.tv_not_network);
        llNodata = (LinearLayout) findViewById(R.id.ll_nodata);
        ivNodata = (ImageView) findViewById(R.id.iv_nodata);
        tvNodata = (TextView) findViewById(R.id.tv_nodata);
        btnReload = (TextView) findViewById(R.id.btn_reload);

        mContentAdapter = new StudyReportContentAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mContentAdapter);

        mTypeAdapter = new StudyReportTypeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvType.setLayoutManager(layoutManager);
        rvType.setAdapter(mTypeAdapter);

        // The title height is only known after layout, so the threshold is computed in a one-shot
        // global layout listener. The scroll listener is attached only afterwards, so
        // onScrollChanged never works with the initial threshold of 0.
        llTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Integer arithmetic: a 121 px title gives 363 / 2 = 181 px.
                llTitleHeight = llTitle.getHeight()*3 / 2;
                autoScrollview.setScrollViewListener(StudyReportActivity.this);
            }
        });

        initListener();

        // setStudyReportBean dismisses this dialog when a report arrives; a packageType other than
        // 1, 2 or 3 issues no request here.
        showLoadingDialog();
        if (packageType == 1 || packageType == 3) {
            mPresenter.queryUserReport(packageCode, packageType);
        } else if (packageType == 2) {
            // The subject packages come back through setPackageChooseBean, which then requests the
            // first subject's report.
            mPresenter.getProductPackageList(userProductRightId, 0);//第一次进来默认获取某一科的报告
        }

        // Created after the requests are issued; setStudyReportBean later hands it the report-type
        // list.
        mStudyReportPageAdapter = new StudyReportPageAdapter(this);
        vpType.setAdapter(mStudyReportPageAdapter);
    }

    /**
     * Builds a click handler for a StudyReportTypeAdapter other than mTypeAdapter. Its position is
     * not used as an index into the full list; the new index is found with indexOf on the page
     * adapter's list, which requires the clicked item to be in that list. All type adapters are
     * then refreshed so only one item appears checked.
     */
    public BaseQuickAdapter.OnItemClickListener getOnItemClickListener(){
        return (adapter, view, position) -> {
            // The previous selection is unchecked through the full list, because
            // currentPositionType indexes that list and not the clicked adapter's data.
            mStudyReportPageAdapter.getReportTypeDatas().get(currentPositionType).setChecked(false);
            StudyReportTypeAdapter adapter1 = (StudyReportTypeAdapter) adapter;
            ((StudyReportTypeAdapter) adapter).getData().get(position).setChecked(true);
            currentPositionType = mStudyReportPageAdapter.getReportTypeDatas().indexOf(adapter.getData().get(position));
            mStudyReportPageAdapter.notifyAllStudyReportTypeAdapter();
            tvFinishPer.setText(adapter1.getData().get(position).getFinishPercent());
            tvFinishNum.setText(String.valueOf(adapter1.getData().get(position).getFinishCount()));
            tvTotalNum.setText(String.valueOf(adapter1.getData().get(position).getTotalCount()));
            boolean showPregress = false;
            // Product types 1201, 1, 2 and 3 count lessons and show progress; every other type
            // counts question sets.
            switch (adapter1.getData().get(position).getProductType()) {
                case 1201:
                case 1:
                case 2:
                case 3:
                    showPregress = true;
                    break;
            }
            if (showPregress) {
                tvTotalNumDesc.setText("总课时(节)");
                tvFinishNumDesc.setText("已完成(节)");
            } else {
                tvTotalNumDesc.setText("总题数(套)");
                tvFinishNumDesc.setText("已完成(套)");
            }
            mContentAdapter.setShowProgress(showPregress);
            mContentAdapter.replaceData(((StudyReportTypeAdapter) adapter).getData().get(position).getDetailList());
        };
    }

    private void initListener() {
        // Here position indexes mTypeAdapter's own list, so it is stored as currentPositionType
        // directly.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTypeAdapter.getData().get(currentPositionType).setChecked(false);
            mTypeAdapter.getData().get(position).setChecked(true);
            currentPositionType = position;
            mTypeAdapter.notifyDataSetChanged();
            tvFinishPer.setText(mTypeAdapter.getData().get(position).getFinishPercent());
            tvFinishNum.setText(String.valueOf(mTypeAdapter.getData().get(position).getFinishCount()));
            tvTotalNum.setText(String.valueOf(mTypeAdapter.getData().get(position).getTotalCount()));
            boolean showPregress = false;
            switch (mTypeAdapter.getData().get(position).getProductType()) {
                case 1201:
                case 1:
                case 2:
                case 3:
                    showPregress = true;
                    break;
            }
            if (showPregress) {
                tvTotalNumDesc.setText("总课时(节)");
                tvFinishNumDesc.setText("已完成(节)");
            } else {
                tvTotalNumDesc.setText("总题数(套)");
                tvFinishNumDesc.setText("已完成(套)");
            }
            mContentAdapter.setShowProgress(showPregress);
            mContentAdapter.replaceData(mTypeAdapter.getData().get(position).getDetailList());
        });

        rlRight.setOnClickListener(v -> mCalculationRulesDialog.show());

        // Does nothing until setPackageChooseBean has built the dialog, and does not show it a
        // second time while it is open.
        llSubjects.setOnClickListener(v -> {
            if (mBottomChooseDialog != null)
                if (!mBottomChooseDialog.isShowing()) {
                    mBottomChooseDialog.show();
                }
        });

        rlLeft.setOnClickListener(v -> finish());

        vpType.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // There are only two indicator dots; positions beyond 1 leave them unchanged.
                if (position == 0) {
                    ivPageOne.setImageResource(R.drawable.xt_report_type_selected);
                    ivPageTwo.setImageResource(R.drawable.xt_report_type_noselected);
                } else if (position == 1) {
                    ivPageOne.setImageResource(R.drawable.xt_report_type_noselected);
                    ivPageTwo.setImageResource(R.drawable.xt_report_type_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        cbEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking masks the name with asterisks; unchecking reloads the nickname from the
                // cached user instead of keeping a copy.
                if (isChecked) {
                    tvRealName.setText("***");
                } else {
                    UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
                    String realName = "";
                    if (!StringUtils.isNullOrEmpty(userBean.getNickName())) {
                        realName = userBean.getNickName();
                    }
                    tvRealName.setText(realName);
                }
            }
        });
    }

    @Override
    public void onScrollChanged(AutoScrollview scrollView, int x, int y, int oldX, int oldY) {
        if (y <= 0) {   //设置标题的背景颜色
            llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            ivLeft.setImageResource(R.drawable.xt_common_back_white);
            tvTitle.setTextColor(getResources().getColor(R.color.common_white));
            tvRule.setTextColor(getResources().getColor(R.color.common_color_35_FFFFFF));
            // Below API 23 the status bar is tinted white. From API 23 the light-status-bar mode
            // is cleared, giving light icons over the transparent header.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white));
            } else {
                StatusBarCompat.cancelLightStatusBar(this);
            }
        } else if (y > 0 && y <= llTitleHeight) { //滑动距离不超过标题栏高度的1.5倍时，背景透明度渐变
            // Example: with a threshold of 180 and y = 90, scale is 0.5 and alpha is 127.5, cast
            // to 127, so the white is about half opaque.
            float scale = (float) y / llTitleHeight;
            float alpha = (255 * scale);
            llTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {    //滑动超过该距离后设置普通颜色
            // Past the threshold the bar is opaque white. The status bar switches to dark icons on
            // API 23+ and the back icon, title and rule text switch to dark colours.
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

    @Override
    public void setStudyReportBean(StudyReportBean studyReportBeans) {
        // A null report or an empty type list shows the no-data page for single-package reports.
        // For packageType 2 it only hides the content, leaving the header and subject row in
        // place.
        if (studyReportBeans != null) {
            autoScrollview.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
            if (packageType == 1 || packageType == 3) {
                // Two-decimal rounding: a rate of 87.456 becomes "87.46". Single-package reports
                // show it in tvRate; subject reports show it beside the subject as "（87.46%）".
                tvRate.setText(String.format("%.2f", Float.valueOf(studyReportBeans.getTotalFinishPercent())));
            } else {
                tvCurrentFinishPer.setText("（"+ String.format("%.2f", Float.valueOf(studyReportBeans.getTotalFinishPercent())) + "%）");
            }
            if (studyReportBeans.getList() != null && studyReportBeans.getList().size() != 0) {
                // The page indicator appears only when there are more than four report types.
                if (studyReportBeans.getList().size() > 4) {
                    llPage.setVisibility(View.VISIBLE);
                } else {
                    llPage.setVisibility(View.GONE);
                }
                // The first type is checked and displayed by default, and currentPositionType is
                // reset to match it.
                studyReportBeans.getList().get(0).setChecked(true);
                currentPositionType = 0;
                mStudyReportPageAdapter.setReportTypeDatas(studyReportBeans.getList());
                tvFinishPer.setText(studyReportBeans.getList().get(0).getFinishPercent());
                tvFinishNum.setText(String.valueOf(studyReportBeans.getList().get(0).getFinishCount()));
                tvTotalNum.setText(String.valueOf(studyReportBeans.getList().get(0).getTotalCount()));
                boolean showPregress = false;
                switch (studyReportBeans.getList().get(0).getProductType()) {
                    case 1201:
                    case 1:
                    case 2:
                    case 3:
                        showPregress = true;
                        break;
                }
                if (showPregress) {
                    tvTotalNumDesc.setText("总课时(节)");
                    tvFinishNumDesc.setText("已完成(节)");
                } else {
                    tvTotalNumDesc.setText("总题数(套)");
                    tvFinishNumDesc.setText("已完成(套)");
                }
                mContentAdapter.setShowProgress(showPregress);
                mContentAdapter.replaceData(studyReportBeans.getList().get(0).getDetailList());
            } else {
                if (packageType == 1  || packageType == 3) {
                    showNoDataPage();
                } else {
                    llContent.setVisibility(View.INVISIBLE);
                }
                return;
            }
        } else {
            if (packageType == 1 || packageType == 3) {
                showNoDataPage();
            } else {
                llContent.setVisibility(View.INVISIBLE);
            }
        }

        dismissLoadingDialog();
    }

    @Override
    public TextView getTvRate() {
        return tvRate;
    }

    @Override
    public void setPackageChooseBean(List<MyPackageCategoryDetailBean.SubjectPackage> subjectPackages) {
        // Requests the first subject's report at once with packageType 1 and labels the subject
        // row with its abbreviation. The dialog's choices are built in list order, so a chosen
        // index maps straight back into subjectPackages.
        if (subjectPackages != null && subjectPackages.size() != 0) {
            mPresenter.queryUserReport(subjectPackages.get(0).getPackageCode(), 1);
            tvCurrentSubjects.setText(subjectPackages.get(0).getAbbreviationName());
            String[] choices = new String[subjectPackages.size()];
            for (int i = 0; i < subjectPackages.size(); i++) {
                choices[i] = subjectPackages.get(i).getAbbreviationName();
            }
            mBottomChooseDialog = new BottomChooseDialog.Builder(this)
                    .setChoices(choices)
                    .setDefaultChoosed(0)
                    .setCanceledOnTouchOutside(true)
                    .setPullDownCancelable(false)
                    .setOnChooseListener((choice, text) -> {
                        tvCurrentSubjects.setText(subjectPackages.get(choice).getAbbreviationName());
                        mPresenter.queryUserReport(subjectPackages.get(choice).getPackageCode(), 1);
                    }).create();
        } else {
            showNoDataPage();
        }
    }

    @Override
    protected void onStatisticsPause() {
        // packageCode is put into the shared page-statistics data before super runs, so the base
        // pause handling sees it.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("packageCode", packageCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the packageCode entry that onStatisticsPause added to the shared statistics map.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("packageCode");
    }
}
