/*
 * Screen for building a practice paper: the user picks a subject, then a fixed paper, or a custom
 * one with question count, time, difficulty and knowledge points, and submits. initData loads the
 * subjects from SPUtils and shows them both as a horizontal RecyclerView and as an expandable tag
 * panel; both selectors share selectIndex, reset the form and ask the presenter for limits and
 * difficulty choices. The presenter answers through showRuleConfigData and showPopularityChoices,
 * which set the limits createPaper checks. After a create, onCreatePaper animates the robot
 * dialog, opens the question page and finishes.
 */
package com.pelrelor.questionbank.lib.group_exams;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.enu.ShareDataTypeEnum;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.CenterLayoutManager;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.common.ui.lib.widget.dialog.RobotDialog;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.common.ui.lib.widget.tag.TagView;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.SubjectSelectAdapter;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;
import com.pelrelor.questionbank.lib.annotation.QuestionExamModeConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as the item click listener of the subject adapter.
 */
public class QB_GroupExamsHomeActivity extends BaseActivity<QB_GroupExamsHomePresenter> implements QB_GroupExamsHomeView,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rbCancelCreate)
    RadioButton rbCancelCreate;
    @BindView(R2.id.rbEnsureCreate)
    RadioButton rbEnsureCreate;
    @BindView(R2.id.rgCreate)
    RadioGroup rgCreate;
    @BindView(R2.id.et_group_exam_name)
    EditText etGroupExamName;
    @BindView(R2.id.rgPopularity)
    RadioGroup rgPopularity;
    @BindView(R2.id.llDetails)
    LinearLayout llDetails;
    @BindView(R2.id.et_question_count)
    EditText etQuestionCount;
    @BindView(R2.id.tvPageTip)
    TextView tvPageTip;
    @BindView(R2.id.rgPoint)
    RadioGroup rgPoint;
    @BindView(R2.id.rbTotalPoint)
    RadioButton rbTotalPoint;
    @BindView(R2.id.rbCustomPoint)
    RadioButton rbCustomPoint;
    @BindView(R2.id.et_time)
    EditText etTime;
    @BindView(R2.id.tvCreate)
    TextView tvCreate;
    @BindView(R2.id.reGroupExams)
    RelativeLayout reGroupExams;
    @BindView(R2.id.tvTimeLimit)
    TextView tvTimeLimit;
    @BindView(R2.id.tvCountLimit)
    TextView tvCountLimit;
    @BindView(R2.id.tvLeftTimes)
    TextView tvLeftTimes;
    @BindView(R2.id.llLeftTimes)
    LinearLayout llLeftTimes;
    @BindView(R2.id.tvSimulationPaperTime)
    TextView tvSimulationPaperTime;
    @BindView(R2.id.llSimulationPaperTime)
    LinearLayout llSimulationPaperTime;
    @BindView(R2.id.ivMore)
    AppCompatImageView ivMore;
    @BindView(R2.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R2.id.rlTab)
    RelativeLayout rlTab;
    @BindView(R2.id.tagSubjectContainer)
    TagContainerLayout tagSubjectContainer;
    @BindView(R2.id.rlTagLayout)
    RelativeLayout rlTagLayout;
    @BindView(R2.id.vShadowLayout)
    View vShadowLayout;
    @BindView(R2.id.vLine)
    View vLine;
    @BindView(R2.id.llSelectPagerType)
    LinearLayout llSelectPagerType; // 试卷类型(固定、自定义)

    /**
     * Only passed to smoothScrollToPosition when scrolling to the selected subject.
     */
    private RecyclerView.State mRecycleViewState;
    private CenterLayoutManager mLayoutManager;
    private SubjectSelectAdapter mSubjectAdapter;

    /**
     * When empty, initSubjectData falls back to the stored key_project_code; it is also the
     * SPUtils key under which the chosen subject is remembered.
     */
    String mProjectCode = "";
    /**
     * Selected subject; sent with create, share, rule and statistics calls and read by
     * CustomPointClickListener.
     */
    String mSubjectCode;
    private String mPaperName;
    private int paperType; // 固定试卷/自定义试卷，1:固定,2:自定义
    /**
     * Checked id in rgPopularity: 0 for random, otherwise a difficulty code taken from the
     * presenter's list.
     */
    private int mDifficulty;
    private RobotDialog mRobotDialog;
    private QB_CategoryBean.ChildCategoryListBeanX mProjectBean;
    private List<String> mTagList;
    private int isAllKnowledgeType = 1; // 1:全部知识点, 2:自定义知识点
    /**
     * Codes returned by the picker; emptied on every subject switch and read by
     * CustomPointClickListener.
     */
    ArrayList<String> mKnowledgeCodeList;
    /**
     * mMaxDuration, mMaxQuestionNum and leftTimes are only set in showRuleConfigData; until then
     * they are 0, so createPaper stops at the leftTimes check.
     */
    private int mMaxDuration;
    private int mMaxQuestionNum;
    private int leftTimes;
    /**
     * Original style of tvCreate, captured once so a later config can undo the grey style.
     */
    private Drawable mCreateBackground;
    private ColorStateList mCreateTextColors;
    /**
     * Position shared by the tag panel and the RecyclerView; both click handlers compare with it
     * to skip re-selecting the current subject.
     */
    private int selectIndex = 0;

    private ArrayList<AdaptedCategoryBean> mSubjectList = new ArrayList<>();

    /**
     * The picker is started with REQUEST_CODE_KNOWLEDGE and must answer with RESULT_CODE_KNOWLEDGE
     * and a list under KNOWLEDEG_LIST_NAME for onActivityResult to accept it.
     */
    public final static int REQUEST_CODE_KNOWLEDGE = 1000;
    public final static int RESULT_CODE_KNOWLEDGE = 1001;
    public final static String KNOWLEDEG_LIST_NAME = "knowledgeList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_group_exams_home);
        setTitle("智能组卷");

        // INVISIBLE hides the right toolbar area but keeps its space in the layout.
        reToolbarRight.setVisibility(View.INVISIBLE);
    }

    @Override
    protected QB_GroupExamsHomePresenter initPresenter() {
        return new QB_GroupExamsHomePresenter(this);
    }

    @Override
    public void initData() {
        // Created first so the click listener and the later clear in updateTagRecyclerSelected
        // have a list to work on.
        mKnowledgeCodeList = new ArrayList<>();

        initRadioGroups();

        // 初始化科目列表
        initSubjectData();

        // 初始化组卷等待动画Dialog
        mRobotDialog = new RobotDialog(this);
    }

    /**
     * 试卷类型，知识点选择:默认选择
     */
    private void initRadioGroups() {
        // Called again on each subject switch, so it resets the form to a fixed paper with all
        // knowledge points, re-attaches the listeners and rewrites the default name.
        rbEnsureCreate.setChecked(true);
        // Set directly since on the first call no listener is attached yet to react to setChecked.
        paperType = 1;
        llDetails.setVisibility(View.GONE);
        rgCreate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This choice means paperType 2: the detail fields show and the simulation time
                // hides.
                if (checkedId == R.id.rbCancelCreate) { // 自动组卷
                    llDetails.setVisibility(View.VISIBLE);
                    llSimulationPaperTime.setVisibility(View.GONE);
                    paperType = 2;
                } else {
                    llDetails.setVisibility(View.GONE);
                    llSimulationPaperTime.setVisibility(View.VISIBLE);
                    paperType = 1;
                }
            }
        });

        rbTotalPoint.setChecked(true);
        rgPoint.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these two ids change the mode; any other id leaves it as it was.
                if (checkedId == R.id.rbTotalPoint) {
                    isAllKnowledgeType = 1;
                } else if (checkedId == R.id.rbCustomPoint){
                    isAllKnowledgeType = 2;
                }
            }
        });

        // 选择自定义知识点
        rbCustomPoint.setOnClickListener(new CustomPointClickListener(this));

        // 试卷名称默认信息
        mPaperName = TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm") + "自定义卷";
        // Rebuilt from the current time on each call, so switching subjects replaces any name the
        // user typed.
        etGroupExamName.setText(mPaperName);
    }

    /**
     * 分享组卷
     */
    @OnClick(R2.id.tvShareGroupExam)
    public void sharePaper(View view) {
        // 分享组卷
        ShareUtils shareUtils = new ShareUtils(this);
        // The share is recorded with the presenter only when the Wx app is usable; the path is the
        // one startShare builds, without a shareId.
        if (shareUtils.isWxAppInstalledAndSupported()) {
            String path = "questionBank/pages/custom/shareCustom" + "?sc="+ mSubjectCode;
            String promoteParams = shareUtils.getPromoteParams();
            // Promote params join as a further query part only when non-empty; with subject S1 and
            // none, the path ends in ?sc=S1.
            path = path + (StringUtils.isNullOrEmpty(promoteParams) ? "" : "&" + promoteParams);

            mPresenter.queryShareRecord(String.valueOf(0), "智能组卷", ShareDataTypeEnum.智能组卷, "智能组卷详情", path);
        } else {
            Toast.makeText(mContext, "未安装微信", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R2.id.tvDoHistory)
    public void doHistory(View view) {
        // Opens the records of every subject ("ALL") for basic group exams, with
        // LoginNavigationCallbackImpl as the navigation callback.
        ARouter.getInstance()
                .build("/qb/do_record")
                .withString("subjectCode", "ALL")
                .withInt("questionBankConst", QuestionBankConst.基础组卷)
                .navigation(QB_GroupExamsHomeActivity.this, new LoginNavigationCallbackImpl());
    }

    @OnClick(R2.id.tvCreate)
    public void createPaper(View view) {
        // Empty count or time fields become 0; other text goes through Integer.valueOf, which
        // throws NumberFormatException if it is not an int.
        String name = etGroupExamName.getText().toString().trim();
        int questionCount = TextUtils.isEmpty(etQuestionCount.getText().toString()) ? 0 :
                Integer.valueOf(etQuestionCount.getText().toString());

        int time = TextUtils.isEmpty(etTime.getText().toString()) ? 0 :
                Integer.valueOf(etTime.getText().toString());

        // Checked before the paper type, so with no free times left neither kind of paper is sent.
        if (leftTimes <= 0) {
            Toasty.warning(this, "本科目免费组卷次数已用完").show();
            return;
        }

        // A fixed paper only needs a name; count and time are still sent as read, 0 when empty,
        // since their fields are hidden.
        if (paperType == 1) { // 固定
            if (TextUtils.isEmpty(name)) {
                Toasty.warning(QB_GroupExamsHomeActivity.this, "试卷名称不能为空").show();
                return;
            }

            createPaper(name, questionCount, time);
        } else if (paperType == 2) { // 自定义
            // Checks stop at the first failure, in order: name, count, time, knowledge points.
            if (TextUtils.isEmpty(name)) {
                Toasty.warning(QB_GroupExamsHomeActivity.this, "试卷名称不能为空").show();
                return;
            }

            // 题目数量验证
            if (questionCount == 0) {
                Toasty.warning(this, "题目数量不能为0").show();
                return;
            }

            // Upper bound from the rule config: with mMaxQuestionNum 50, a count of 50 passes and
            // 51 stops here.
            if (questionCount > mMaxQuestionNum) {
                Toasty.warning(this, "题目数量超出范围").show();
                return;
            }

            // 做题时间验证
            if (time == 0) {
                Toasty.warning(this, "做题时间不能为0").show();
                return;
            }

            // Same rule for time against mMaxDuration.
            if (time > mMaxDuration) {
                Toasty.warning(this, "做题时间超出范围").show();
                return;
            }

            // 选择自选，未选择知识点
            if (isAllKnowledgeType == 2 &&
                    ( mKnowledgeCodeList == null || mKnowledgeCodeList.size() == 0) ) {
                Toasty.warning(this, "知识点数目不能为0").show();
                return;
            }

            createPaper(name, questionCount, time);
        }
    }

    /**
     * 生成试卷
     */
    private void createPaper(String name, int questionCount, int paperTime) {
        // Shown before the request; onCreatePaper animates and dismisses it, and getRobotDialog
        // hands it out to callers.
        mRobotDialog.show();

        mPresenter.createGroupExam(paperType, mDifficulty, name, paperTime, isAllKnowledgeType,
                mKnowledgeCodeList, mSubjectCode, questionCount);
    }

    @Override
    public void showRuleConfigData(QB_GroupExamsRuleConfigBean data) {
        // A null config leaves the earlier limits, free times and button style as they were.
        if (data == null) {
            return;
        }

        // 免费组卷剩余次数
        leftTimes = data.getFreeTimes();
        // The string resource is a format taking the free count, e.g. 3 gives the button text with
        // 3 in it.
        String strFree = getResources().getString(R.string.group_exams_create_paper);
        tvCreate.setText(String.format(strFree, leftTimes)); // 设置立即组卷按钮上剩余次数

        // The button is greyed only when exactly 0 free times remain. For other values the normal
        // style is restored.
        if (mCreateTextColors == null) {
            mCreateBackground = tvCreate.getBackground();
            mCreateTextColors = tvCreate.getTextColors();
        }
        if (leftTimes == 0) {
            // 设置背景
            tvCreate.setBackgroundResource(R.drawable.qb_radius_22_db_bg);
            tvCreate.setTextColor(getResources().getColor(R.color.common_color_light));
        } else {
            tvCreate.setBackground(mCreateBackground);
            tvCreate.setTextColor(mCreateTextColors);
        }

        // 做题时间限制
        mMaxDuration = data.getMaxTime();
        String limit = getResources().getString(R.string.group_exams_time_limit);
        tvTimeLimit.setText(String.format(limit, mMaxDuration));

        // 题目数量范围
        mMaxQuestionNum = data.getMaxNum();
        limit = getResources().getString(R.string.group_exams_count_limit);
        tvCountLimit.setText(String.format(limit, mMaxQuestionNum));

        // 模考试卷固定时间
        int paperTime = data.getSimulationPaperTime();
        limit = getResources().getString(R.string.group_exams_simulation_paper_time);
        tvSimulationPaperTime.setText(String.format(limit, paperTime));

        llLeftTimes.setVisibility(View.VISIBLE);
        // The hint depends only on isShareLimit: true invites sharing, false says the limit is
        // reached.
        if (data.isShareLimit()) {
            tvLeftTimes.setText("分享好友点亮次数");
        } else {
            tvLeftTimes.setText("点亮次数已达上限，切换科目试试");
        }
    }

    /**
     * 题目难度列表
     */
    @Override
    public void showPopularityChoices(List<QB_GroupExamsQuestionPopularityBean> data) {
        // Null or empty data keeps the current buttons and mDifficulty.
        if (data == null || data.size() == 0) {
            return;
        }

        // Rebuilt on each subject switch, so the old buttons are removed first.
        rgPopularity.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        RadioButton rbPopularity;

        // 随机难度，默认选中
        rbPopularity = (RadioButton) inflater.inflate(R.layout.qb_group_exams_radio_button, rgPopularity, false);
        rbPopularity.setText("随机");
        // Id 0 stands for random; the item codes become view ids as well, so they must differ from
        // 0 and from each other for the group to track the checked one.
        rbPopularity.setId(0);
        // Checked before the listener below is attached, so this default does not pass through it.
        rbPopularity.setChecked(true);
        rgPopularity.addView(rbPopularity);
        for (QB_GroupExamsQuestionPopularityBean item : data) {
            rbPopularity = (RadioButton) inflater.inflate(R.layout.qb_group_exams_radio_button, rgPopularity, false);
            rbPopularity.setText(item.getDesc());
            rbPopularity.setId(item.getCode());
            rgPopularity.addView(rbPopularity);
        }

        rgPopularity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked view id is stored as is, as the difficulty sent by createPaper.
                mDifficulty = checkedId;
            }
        });
    }

    @Override
    public void onCreatePaper(QB_GroupExamsCreateBean data) {
        // Navigation waits for the progress animation to finish, so the dialog is seen to complete
        // before the page changes.
        mRobotDialog.setProgress(100, 3000, new CircleProgressBar.AnimationListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each animation frame pushes the current value to the dialog.
                mRobotDialog.setProgress((int)animator.getAnimatedValue());
            }

            @Override
            public void onAnimationFinish(ValueAnimator animator) {
                // 转到组卷练习页面
                ARouter.getInstance()
                        .build("/qb/do_question")
                        .withInt("batchId", data.getBatchId())
                        .withInt("questionBankConst", paperType)      // 组卷类型
                        .withString("examinationCode", data.getEqCode())  // 考试eqCode
                        .withInt("questionOperationConst", QuestionOperationConst.做题)
                        .withInt("questionExamModeConst", QuestionExamModeConst.测试模式)
                        .withInt("duration", data.getTotalTime())     // 做题时长
                        .withString("doQuestionTitle", "考点组卷")
                        .withString("paperName", data.getName())      // 试卷名称
                        .withParcelableArrayList("moduleList", data.getModuleList())  //试卷详情
                        .navigation();

                // Dismissed only if still showing and the activity is not finishing; finish then
                // removes this page, so going back skips it.
                if (mRobotDialog != null && mRobotDialog.isShowing() && !isFinishing()) {
                    mRobotDialog.dismiss();
                }
                finish();
            }
        });

        // 点击立即组卷
        Map<String, Object> price = new HashMap<>();
        // Sent as soon as the result arrives, before the animation ends; projectCode comes from
        // the page statistics bean, not mProjectCode.
        price.put("projectCode", StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().get("projectCode"));
        price.put("subjectCode", mSubjectCode);
        StatisticsUtils.onEventClick(QB_GroupExamsHomeActivity.this, ButtonEventEnum.立即组卷, price);
    }

    @Override
    public RobotDialog getRobotDialog() {
        return mRobotDialog;
    }

    @Override
    public void startShare(String modeCode) {
        // 分享组卷
        ShareUtils shareUtils = new ShareUtils(this);
        // Same path as sharePaper, plus a shareId when modeCode is non-null: ?sc=S1&shareId=M9,
        // then any promote params.
        String path = "questionBank/pages/custom/shareCustom" + "?sc="+ mSubjectCode;
        if (modeCode != null) {
            path += "&" + "shareId" + "=" + modeCode;
        }

        String promoteParams = shareUtils.getPromoteParams();
        path = path + (StringUtils.isNullOrEmpty(promoteParams) ? "" : "&" + promoteParams);

        Bitmap shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.iv_share_daily_default);
        // The Wx app is checked here too, after the path and icon are built.
        if (shareUtils.isWxAppInstalledAndSupported()) {
            shareUtils.shareWXMiniProgram("YOUR_MINI_PROGRAM_ID",
                    path,
                    "https://m.questionbank.example",
                    "送你张卷子，试试看你能得几分。", "送你张卷子，试试看你能得几分。", shareIcon);
        } else {
            Toast.makeText(mContext, "未安装微信", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; the returned list replaces the current one and is sent back to
        // the picker on the next click.
        if (requestCode == REQUEST_CODE_KNOWLEDGE && resultCode == RESULT_CODE_KNOWLEDGE) {
            // 选择知识点页面返回
            mKnowledgeCodeList = data.getStringArrayListExtra(KNOWLEDEG_LIST_NAME);
            LogUtils.d(mKnowledgeCodeList.size() + "");
        }
    }

    private void initSubjectData() {
        // Covers a null or empty value left by the injector.
        if (TextUtils.isEmpty(mProjectCode)){
            mProjectCode = SPUtils.getInstance().getString("key_project_code");
        }


        // 获取科目列表
        mProjectBean = SPUtils.getInstance()
                .getObjFromJsonString("key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);
        // A missing bean or empty subject list shows the no-data page and skips the RecyclerView
        // setup, so the adapter and layout manager stay null.
        if (mProjectBean != null) {
            List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> subjectList = mProjectBean.getChildCategoryList();
            if (subjectList != null && subjectList.size() > 0) {
                // 获取当前科目mSubjectCode
                mSubjectCode = SPUtils.getInstance().getString(mProjectCode);
                if (TextUtils.isEmpty(mSubjectCode)) {
                    mSubjectCode = subjectList.get(0).getCode();
                }
                for(int i=0; i<subjectList.size(); i++) {
                    // If no code matches, selectIndex keeps its value; with duplicate codes, the
                    // last match wins.
                    if (subjectList.get(i).getCode().equals(mSubjectCode)) {
                        selectIndex = i;
                    }

                    // 初始化RecyclerView
                    AdaptedCategoryBean subjectMode = new AdaptedCategoryBean(subjectList.get(i));
                    // Only a starting mark; updateTagRecyclerSelected re-marks the real selection.
                    subjectMode.setSelect(i==0);
                    subjectMode.setItemType(3);
                    mSubjectList.add(subjectMode);
                }

                initSubjectRecycleView();
            } else {
                showNoDataPage();
            }
        } else {
            showNoDataPage();
        }
    }

    private void initSubjectRecycleView() {
        mRecycleViewState = new RecyclerView.State();
        mLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvSubject.setLayoutManager(mLayoutManager);
        mSubjectAdapter = new SubjectSelectAdapter();
        mSubjectAdapter.setOnItemClickListener(this);
        rvSubject.setAdapter(mSubjectAdapter);
        mSubjectAdapter.replaceData(mSubjectList);

        // Tags are the subject names in the same order, so tag and adapter positions match and can
        // share selectIndex.
        mTagList = getTagGroupList(mSubjectList);
        tagSubjectContainer.setTags(mTagList);
        initTagClickedListener();

        // 初始化科目列表显示
        updateTagGroupSelected(selectIndex, mTagList);
        // Also clears the form and sends the first rule and difficulty requests.
        updateTagRecyclerSelected(selectIndex);
    }

    /**
     * 获取标签列表
     */
    private List<String> getTagGroupList(ArrayList<AdaptedCategoryBean> list) {
        // Returns a new list, empty for null or empty input.
        List<String> grouplist = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return grouplist;
        }

        for (int i=0; i<list.size(); i++) {
            grouplist.add(list.get(i).getName());
        }

        return grouplist;
    }

    /**
     * 刷新科目选择界面
     */
    private void updateTagRecyclerSelected(int index) {
        // 重置知识点
        if (mKnowledgeCodeList != null) {
            // A switch drops knowledge codes, count and time, so nothing chosen for the old
            // subject is sent with the new one.
            mKnowledgeCodeList.clear();
        } else {
            mKnowledgeCodeList = new ArrayList<>();
        }

        // 重置题目数目
        etQuestionCount.setText("");

        // 重置答题时间
        etTime.setText("");

        // 重置科目选中状态
        for(int i = 0; i<mSubjectList.size(); i++) {
            // Leaves exactly one subject marked; index must lie within mSubjectList.
            mSubjectList.get(i).setSelect(false);
        }
        mSubjectList.get(index).setSelect(true);
        mSubjectAdapter.notifyDataSetChanged();

        mSubjectCode = mSubjectList.get(index).getCode();
        // Read back by initSubjectData next time; the name is stored under the project code plus
        // "name".
        SPUtils.getInstance().putString(mProjectCode, mSubjectCode);
        SPUtils.getInstance().putString(mProjectCode+"name", mSubjectList.get(index).getName());

        // 查询免费组卷次数
        if (NetworkUtils.isConnected()) {
            mPresenter.queryRuleConfig(mSubjectCode);
            mPresenter.getQuestionDifficultyList();
        } else {
            showReloadBtn();
            showNoNetwork();
        }
    }

    /**
     * 刷新科目选择显示
     */
    private void updateTagGroupSelected(int index, List<String> grouplist){
        if (grouplist == null || grouplist.size() == 0) {
            return;
        }

        TagView item;
        // The selected tag gets theme colors, the rest neutral ones; postInvalidate redraws each.
        for (int i=0; i<grouplist.size(); i++) {
            item = tagSubjectContainer.getTagView(i);
            if (i == index) {
                item.setTagTextColor(getResources().getColor(R.color.common_theme));
                item.setTagBackgroundColor(getResources().getColor(R.color.common_theme_90));
                item.postInvalidate();
            } else {
                item.setTagTextColor(getResources().getColor(R.color.common_color_medium));
                item.setTagBackgroundColor(getResources().getColor(R.color.common_color_F4F4F4));
                item.postInvalidate();
            }
        }

        // Keeps the RecyclerView's visible position in step with the tag choice.
        mLayoutManager.smoothScrollToPosition(rvSubject, mRecycleViewState, index);

        // Each call past the empty check collapses the tag panel.
        showTagGroupLayout(false);
    }

    private void showTagGroupLayout(boolean isVisable) {
        // 切换展示标签
        if (isVisable) { // 显示展示布局
            rlTagLayout.setVisibility(View.VISIBLE);
            vShadowLayout.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.drawable.xt_class_pack_up);
        } else {
            rlTagLayout.setVisibility(View.GONE);
            vShadowLayout.setVisibility(View.GONE);
            ivMore.setImageResource(R.drawable.xt_class_spread);
        }
    }

    private void initTagClickedListener() {


        tagSubjectContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Clicking the current subject does nothing; otherwise tags, list and form update,
                // in the reverse order of onItemClick.
                if (selectIndex != position) {
                    // 切换科目标签
                    selectIndex = position;
                    updateTagGroupSelected(selectIndex, mTagList);
                    updateTagRecyclerSelected(selectIndex);

                    // 重新设置选择
                    initRadioGroups();
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onSelectedTagDrag(int position, String text) { }

            @Override
            public void onTagCrossClick(int position) { }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof  SubjectSelectAdapter) {
            // Adapter positions match tag positions, so the same index drives both views.
            if (selectIndex != position) {
                // rv切换标签
                selectIndex = position;
                updateTagRecyclerSelected(selectIndex);

                // tag切换标签
                updateTagGroupSelected(selectIndex, mTagList);

                // 重新设置选择
                initRadioGroups();
            }
        }
    }

    @OnClick({R2.id.ivMore, R2.id.vShadowLayout})
    void onViewClicked(View view) {
        // ivMore toggles the panel; the shadow can only close it.
        if (view.getId() == R.id.ivMore) {
            if (rlTagLayout.getVisibility() == View.VISIBLE) {
                showTagGroupLayout(false);
            } else {
                showTagGroupLayout(true);
            }
        } else if (view.getId() == R.id.vShadowLayout) { // 触摸阴影层
            showTagGroupLayout(false);
        }
    }


    /**
     * 页面停止
     */
    @Override
    protected void onStatisticsPause() {
        // Adds the current subject to the shared page statistics before the base class handles the
        // pause; onDestroy removes it.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("subjectCode", mSubjectCode);
        super.onStatisticsPause();
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removed after super.onDestroy so the shared statistics data no longer carries this
        // page's subject.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("subjectCode");
    }
}
