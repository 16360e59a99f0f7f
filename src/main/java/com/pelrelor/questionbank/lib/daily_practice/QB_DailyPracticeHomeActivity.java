/*
 * Daily-practice home screen for one subject. It shows a strip of seven day slots, the user's
 * ranking and clock-in count, and the correct rate for the selected day, and it routes to the
 * question, report and ranking pages through ARouter. initData reads the project and its subject
 * list from SPUtils and builds a horizontal subject RecyclerView and a tag drop-down; both are
 * addressed by the same index, selectIndex. onResume, a subject change or a matching EventBus
 * event calls queryHome, and the presenter's callbacks showDailyPracticeHomeSuc, showRanking and
 * showReport then repaint the views. mCurPos and mPrePos index mQbDailyHomeBeans and decide which
 * day slot is painted as selected.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.enu.ShareDataTypeEnum;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.CenterLayoutManager;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.common.ui.lib.widget.tag.TagView;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.SubjectSelectAdapter;
import com.pelrelor.questionbank.lib.bus.ContinueQuestionEvent;
import com.pelrelor.questionbank.lib.bus.EndQuestionEvent;
import com.pelrelor.questionbank.lib.daily_practice.ranking.QB_RankBean;
import com.pelrelor.questionbank.lib.daily_practice.ranking.QB_UserRankBean;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：每日一练首页
 */
public class QB_DailyPracticeHomeActivity extends BaseActivity<QB_DailyPracticeHomePresenter> implements QB_DailyPracticeHomeView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.ivMore)
    AppCompatImageView ivMore;
    @BindView(R2.id.rlTagLayout)
    RelativeLayout rlTagLayout;
    @BindView(R2.id.tagSubjectContainer)
    TagContainerLayout tagSubjectContainer;
    @BindView(R2.id.vShadowLayout)
    View vShadowLayout;
    @BindView(R2.id.llDate)
    LinearLayout llDate;
    @BindView(R2.id.rlToday)
    RelativeLayout rlToday;
    @BindView(R2.id.rlOne)
    RelativeLayout rlOne;
    @BindView(R2.id.rlTwo)
    RelativeLayout rlTwo;
    @BindView(R2.id.rlThree)
    RelativeLayout rlThree;
    @BindView(R2.id.rlFour)
    RelativeLayout rlFour;
    @BindView(R2.id.rlFive)
    RelativeLayout rlFive;
    @BindView(R2.id.rlSix)
    RelativeLayout rlSix;
    @BindView(R2.id.tvTodayTime)
    AppCompatTextView tvTodayTime;
    @BindView(R2.id.tvTodayClock)
    AppCompatTextView tvTodayClock;
    @BindView(R2.id.tvOneTime)
    AppCompatTextView tvOneTime;
    @BindView(R2.id.tvOneClock)
    AppCompatTextView tvOneClock;
    @BindView(R2.id.tvTwoTime)
    AppCompatTextView tvTwoTime;
    @BindView(R2.id.tvTwoClock)
    AppCompatTextView tvTwoClock;
    @BindView(R2.id.tvThreeTime)
    AppCompatTextView tvThreeTime;
    @BindView(R2.id.tvThreeClock)
    AppCompatTextView tvThreeClock;
    @BindView(R2.id.tvFourTime)
    AppCompatTextView tvFourTime;
    @BindView(R2.id.tvFourClock)
    AppCompatTextView tvFourClock;
    @BindView(R2.id.tvFiveTime)
    AppCompatTextView tvFiveTime;
    @BindView(R2.id.tvFiveClock)
    AppCompatTextView tvFiveClock;
    @BindView(R2.id.tvSixTime)
    AppCompatTextView tvSixTime;
    @BindView(R2.id.tvSixClock)
    AppCompatTextView tvSixClock;
    @BindView(R2.id.rlTab)
    RelativeLayout rlTab;
    @BindView(R2.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R2.id.tvWeekClock)
    AppCompatTextView tvWeekClock;
    @BindView(R2.id.tvFindReport)
    AppCompatTextView tvFindReport;
    @BindView(R2.id.tvRank)
    AppCompatTextView tvRank;
    @BindView(R2.id.tvRankTip)
    AppCompatTextView tvRankTip;
    @BindView(R2.id.tvGoRanking)
    AppCompatTextView tvGoRanking;
    @BindView(R2.id.tvClockNum)
    AppCompatTextView tvClockNum;
    @BindView(R2.id.llGoRanking)
    LinearLayout llGoRanking;
    @BindView(R2.id.tvRate)
    AppCompatTextView tvRate;
    @BindView(R2.id.tvDoQuestion)
    AppCompatTextView tvDoQuestion;
    @BindView(R2.id.vLine)
    View vLine;
    @BindView(R2.id.tvRateTip)
    AppCompatTextView tvRateTip;
    @BindView(R2.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R2.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R2.id.rvSubject)
    RecyclerView rvSubject;

    /**
     * Set from the "projectCode" intent extra by the ARouter injector. When it is empty,
     * initCategoryData falls back to SPUtils "key_project_code". The value is also the SPUtils key
     * under which the chosen subject code is saved.
     */
    String mProjectCode = "";
    /**
     * Last result from showRanking, passed as a Parcelable to the ranking page. It stays null
     * until the first ranking arrives.
     */
    private QB_RankBean mRankBean;
    private CenterLayoutManager mLayoutManager;
    /**
     * smoothScrollToPosition needs a State argument, so one empty State is created in
     * initSubjectRecycleView and reused for every scroll.
     */
    private RecyclerView.State mRecycleViewState;
    private SubjectSelectAdapter mSubjectAdapter;
    /**
     * Days returned by the presenter, indexed by slot: item 0 is painted in rlToday, item 1 in
     * rlOne, and so on up to item 6 in rlSix. Null until the first successful load.
     */
    private List<QB_DailyHomeBean> mQbDailyHomeBeans;
    /**
     * Index of the selected day slot. It is reset to 0 whenever the subject changes.
     */
    private int mCurPos = 0;

    /**
     * Slot that was selected before mCurPos; -1 means there is no earlier slot, so the first
     * updateWeekUI(0, -1) does not return early.
     */
    private int mPrePos = -1;

    private QB_CategoryBean.ChildCategoryListBeanX mProjectBean;

    /**
     * 当前选中的科目编码
     */
    private String mSubjectCode;
    /**
     * True until the first successful home load. onResume passes it to queryHome as the refresh
     * flag.
     */
    private boolean isFirstLoading = true;
    /**
     * Subject names shown in the drop-down, in the same order as mSubjectBeans, so one index
     * addresses both.
     */
    private List<String> mTagList;
    /**
     * Subject items for the horizontal list, filled once in initCategoryData.
     */
    private ArrayList<AdaptedCategoryBean> mSubjectBeans = new ArrayList();
    /**
     * Index of the chosen subject, shared by mSubjectBeans, mTagList and the tag views.
     */
    private int selectIndex = 0;

    @Override
    protected QB_DailyPracticeHomePresenter initPresenter() {
        return new QB_DailyPracticeHomePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_daily_practice_home_activity);
        // The toolbar's right slot becomes a share button; rightClick starts the share.
        imgToolbarRight.setImageResource(R.drawable.xt_class_share);
        tvToolbarRight.setText(R.string.qb_share);
        setTitle(getString(R.string.daily_practice));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndQuestionEvent(EndQuestionEvent event) {
        // Only events that carry question-bank constant 5 reload the home data; events for other
        // values are ignored.
        if (5 == event.getQuestionBankConst()) {
            queryHome(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueQuestionEvent(ContinueQuestionEvent event) {
        // Same filter as onEndQuestionEvent: only constant 5 triggers a reload with isRefresh
        // false.
        if (5 == event.getQuestionBankConst()) {
            queryHome(false);
        }
    }

    @Override
    public void initData() {
        // Order matters. initCategoryData sets mSubjectCode and builds the subject views first.
        // updateWeekUI then paints nothing while mQbDailyHomeBeans is still null, and scrollRight
        // moves the day strip to its far right.
        initCategoryData();
        updateWeekUI(mCurPos, mPrePos);
        scrollRight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, so a day completed on
        // another page shows its new status. isFirstLoading is true only until the first success.
        queryHome(isFirstLoading);
    }

    @Override
    public void rightClick() {
        // Shares the selected day. The presenter records the share with that day's id and name and
        // a mini-program path carrying the project code, and startShare then takes the share id.
        // Nothing happens before day data exists.
        if (mQbDailyHomeBeans != null && mQbDailyHomeBeans.size() > 0) {
            QB_DailyHomeBean qbDailyHomeBean = mQbDailyHomeBeans.get(mCurPos);
            String shareDescribe = "每日一练详情";
            String path = "pages/home/home?pc=" + mProjectCode;
            mPresenter.queryShareRecord(String.valueOf(qbDailyHomeBean.getId()), qbDailyHomeBean.getName(), ShareDataTypeEnum.每日一练, shareDescribe, path);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SubjectSelectAdapter) {
            // A tap on the subject that is already selected is ignored. Otherwise the list
            // selection is updated first, which saves the subject and reloads, and then the tags
            // are recoloured, which also closes the drop-down.
            if (selectIndex != position) {
                selectIndex = position;
                updateTagRecyclerSelected(selectIndex);
                updateTagGroupSelected(selectIndex, mTagList);
            }
        }
    }

    @Override
    public void showDailyPracticeHomeSuc(List<QB_DailyHomeBean> generalData) {
        // Cleared before anything else, so later onResume reloads pass false.
        isFirstLoading = false;
        //更新排行
        mPresenter.getRankingList(mSubjectCode);
        // The day list is stored, then every slot is drawn unselected by updatePreUI, and then
        // updateCurUI draws mCurPos as selected and fills the summary. For example, with 7 days
        // and mCurPos 2, slots 0 to 6 are reset and slot 2 is highlighted. A null or empty list
        // leaves the day views unchanged; only the ranking request is sent.
        mQbDailyHomeBeans = generalData;
        if (mQbDailyHomeBeans != null && mQbDailyHomeBeans.size() > 0) {
            int size = mQbDailyHomeBeans.size();
            for (int i = 0; i < size; i++) {
                updatePreUI(i);
            }
            updateCurUI(mCurPos);
        }
    }

    @Override
    public void showClockInSuc() {
        // Runs after a successful clock-in. It opens the question page for the current day in
        // answer mode, passing the day id but no batchId.
        QB_DailyHomeBean qbDailyHomeBean = mQbDailyHomeBeans.get(mCurPos);
        //跳转做题
        ARouter.getInstance().build("/qb/do_question")
                .withString("dailyId", qbDailyHomeBean.getId() + "")
                .withString("doQuestionTitle", getString(R.string.daily_practice))
                .withInt("questionBankConst", QuestionBankConst.每日一练)
                .withInt("questionOperationConst", QuestionOperationConst.做题)
                .navigation();
        StatisticsUtils.onEventClick(this, ButtonEventEnum.每日一练打卡, StatisticsUtils.getPageMap());
    }

    @Override
    public void showRanking(QB_RankBean rankBean) {
        // Shows the rank number and the accumulated clock-in days. With no user ranking it shows
        // "-" and 0 days. dp2px already turns 27dp into pixels, so the size is applied with
        // COMPLEX_UNIT_PX to avoid a second conversion.
        mRankBean = rankBean;
        QB_UserRankBean userRanking = rankBean.getUserRanking();
        if (userRanking != null) {
            tvRank.setText(userRanking.getRanking() + "");
            tvRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(27f));
            tvClockNum.setText("已累计打卡" + userRanking.getWillNum() + "天");
        } else {
            tvRank.setText("-");
            tvRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(27f));
            tvClockNum.setText("已累计打卡0天");
        }
    }

    @Override
    public void showReport(QB_ReportDataBean reportBean) {
        // Fills the correct-rate box for the day at mCurPos when the report arrives, not when it
        // was requested. "<rate>%" appears only when clock-in status is 1, exam status is 2 and a
        // report exists; for example, rightRate 85 gives "85%". Other clocked-in cases show "-",
        // and days without a clock-in show "未打卡" at the smaller 22dp size.
        if (mQbDailyHomeBeans == null || mQbDailyHomeBeans.get(mCurPos) == null) {
            tvRate.setText("未打卡");
            tvRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(22f));
            return;
        }
        QB_DailyHomeBean qbDailyHomeBean = mQbDailyHomeBeans.get(mCurPos);
        //是否打卡
        if (qbDailyHomeBean.getClockInStatus() == 1) {
            if (qbDailyHomeBean.getUserDoExaminationStatus() == 2) {
                if (reportBean != null) {
                    tvRate.setText(reportBean.getRightRate() + "%");
                    tvRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(27f));
                } else {
                    tvRate.setText("-");
                    tvRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(27f));
                }
            } else {
                tvRate.setText("-");
                tvRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(27f));
            }
        } else {
            tvRate.setText("未打卡");
            tvRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(22f));
        }
    }

    @Override
    public ImageView getImgToolbarRight() {
        return imgToolbarRight;
    }

    @Override
    public void startShare(String shareId) {
        // Builds the mini-program share for the selected day. The title is the presenter-formatted
        // date, the stored project name and a fixed suffix. The path carries pc, then shareId when
        // one is given, then any promote parameters joined with '&'. For example, pc=P1, shareId=9
        // and promote "a=1" give pages/home/home?pc=P1&shareId=9&a=1. After sharing, the event is
        // logged and sharePoint is sent for the day.
        QB_DailyHomeBean qbDailyHomeBean = mQbDailyHomeBeans.get(mCurPos);
        // The thumbnail is decoded from resources on every share.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_share_daily_default);

        String shareFormatTime = mPresenter.getShareFormatTime(qbDailyHomeBean.getDateTime());
        String projectName = SPUtils.getInstance().getString("key_project_name");
        String shareTitle = shareFormatTime + projectName + "每日一练打卡练习";
        ShareUtils shareUtils = new ShareUtils(mContext);
        String path = "pages/home/home?pc=" + mProjectCode;
        if (shareId != null) {
            path += "&shareId=" + shareId;
        }
        String promoteParams = shareUtils.getPromoteParams();
        shareUtils.shareWXMiniProgram("YOUR_MINI_PROGRAM_ID", path + (StringUtils.isNullOrEmpty(promoteParams) ? "" : ("&" + promoteParams)), "http://www.studyapp.example/", shareTitle, shareTitle, bitmap);
        StatisticsUtils.onEventClick(this, ButtonEventEnum.每日一练分享, StatisticsUtils.getPageMap());
        mPresenter.sharePoint(qbDailyHomeBean);
    }

    /**
     * One handler for every clickable view, branching on view id. ButterKnife needs the R2
     * constants inside the annotation in a library module, while the runtime comparisons below use
     * R.id.
     */
    @OnClick({
            R2.id.rlToday,
            R2.id.rlOne,
            R2.id.rlTwo,
            R2.id.rlThree,
            R2.id.rlFour,
            R2.id.rlFive,
            R2.id.rlSix,
            R2.id.ivMore,
            R2.id.vShadowLayout,
            R2.id.llGoRanking,
            R2.id.tvDoQuestion,
            R2.id.tvFindReport
    })
    @ClickLimit
    void onViewClicked(View view) {
        // Toggles the drop-down based on its current visibility.
        if (view.getId() == R.id.ivMore) {
            if (rlTagLayout.getVisibility() == View.VISIBLE) {
                showTagGroupLayout(false);
            } else {
                showTagGroupLayout(true);
            }
        } else if (view.getId() == R.id.vShadowLayout) {
            // Tapping the dimmed shadow behind the drop-down closes it.
            showTagGroupLayout(false);
        } else if (view.getId() == R.id.llGoRanking) {
            //跳转排行
            ARouter.getInstance().build("/qb/ranking")
                    .withParcelable("rank", mRankBean)
                    .withString("subjectCode", mSubjectCode)
                    .navigation();
        } else if (view.getId() == R.id.tvDoQuestion) {
            // The route depends on the selected day. With clock-in status 1 and exam status 2, the
            // analysis page opens by batchId. Any other clocked-in state opens the answer page
            // with both dailyId and batchId. Without a clock-in, the presenter clocks in first,
            // and showClockInSuc then opens the question page.
            if (mQbDailyHomeBeans == null) {
                Toasty.warning(BaseApplication.getInstance(), "未获取到每日一练").show();
            } else {
                QB_DailyHomeBean qbDailyHomeBean = mQbDailyHomeBeans.get(mCurPos);
                //是否打卡
                if (qbDailyHomeBean.getClockInStatus() == 1) {
                    if (qbDailyHomeBean.getUserDoExaminationStatus() == 2) {
                        //查看解析
                        ARouter.getInstance().build("/qb/do_question")
                                .withInt("questionBankConst", QuestionBankConst.每日一练)
                                .withInt("questionOperationConst", QuestionOperationConst.查看解析)
                                .withString("doQuestionTitle", getString(R.string.daily_practice))
                                .withInt("batchId", qbDailyHomeBean.getBatchId())
                                .navigation();
                    } else {
                        //跳转做题
                        ARouter.getInstance().build("/qb/do_question")
                                .withString("dailyId", qbDailyHomeBean.getId() + "")
                                .withInt("batchId", qbDailyHomeBean.getBatchId())
                                .withString("doQuestionTitle", getString(R.string.daily_practice))
                                .withInt("questionBankConst", QuestionBankConst.每日一练)
                                .withInt("questionOperationConst", QuestionOperationConst.做题)
                                .navigation();

                        // This click event is logged without the page map that showClockInSuc
                        // passes.
                        StatisticsUtils.onEventClick(this, ButtonEventEnum.每日一练打卡);
                    }
                } else {
                    //打卡，然后跳转做题页面
                    mPresenter.clockIn(qbDailyHomeBean.getId());
                }
            }
        } else if (view.getId() == R.id.tvFindReport) {
            // Opens the question report for the selected day's batch.
            QB_DailyHomeBean qbDailyHomeBean = mQbDailyHomeBeans.get(mCurPos);
            ARouter.getInstance().build("/qb/question_report")
                    .withInt("questionBankConst", QuestionBankConst.每日一练)
                    .withString("doQuestionTitle", getString(R.string.daily_practice))
                    .withInt("batchId", qbDailyHomeBean.getBatchId())
                    .navigation();
        } else if (view.getId() == R.id.rlToday) {
            // Each day slot records the old slot in mPrePos before moving mCurPos to its own
            // index, so updateWeekUI can unpaint the old slot.
            mPrePos = mCurPos;
            mCurPos = 0;
            updateWeekUI(mCurPos, mPrePos);
        } else if (view.getId() == R.id.rlOne) {
            mPrePos = mCurPos;
            mCurPos = 1;
            updateWeekUI(mCurPos, mPrePos);
        } else if (view.getId() == R.id.rlTwo) {
            mPrePos = mCurPos;
            mCurPos = 2;
            updateWeekUI(mCurPos, mPrePos);
        } else if (view.getId() == R.id.rlThree) {
            mPrePos = mCurPos;
            mCurPos = 3;
            updateWeekUI(mCurPos, mPrePos);
        } else if (view.getId() == R.id.rlFour) {
            mPrePos = mCurPos;
            mCurPos = 4;
            updateWeekUI(mCurPos, mPrePos);
        } else if (view.getId() == R.id.rlFive) {
            mPrePos = mCurPos;
            mCurPos = 5;
            updateWeekUI(mCurPos, mPrePos);
        } else if (view.getId() == R.id.rlSix) {
            mPrePos = mCurPos;
            mCurPos = 6;
            updateWeekUI(mCurPos, mPrePos);
        }
    }

    /**
     * Moves the highlight from prePos to curPos. Choosing the same slot does nothing. When data is
     * loaded and curPos is past its end, for example slot 6 tapped with 5 days loaded, mCurPos
     * reverts and nothing is repainted. Otherwise the new slot is painted as selected before the
     * old one is reset.
     */
    private void updateWeekUI(int curPos, int prePos) {
        if (curPos == prePos) {
            return;
        }
        if (mQbDailyHomeBeans != null && curPos >= mQbDailyHomeBeans.size()) {
            // mPrePos already holds the same value, so after this both fields equal prePos.
            mCurPos = prePos;
            return;
        }
        updateCurUI(curPos);
        updatePreUI(prePos);
    }

    /**
     * Paints slot curPos as selected and fills the date, the week and clock-in label, the report
     * visibility, the button text and the rate. It does nothing without data or when curPos is out
     * of range. Clocked-in days also request a report, and that report later overwrites tvRate in
     * showReport.
     */
    private void updateCurUI(int curPos) {
        if (mQbDailyHomeBeans != null && mQbDailyHomeBeans.size() > 0) {
            if (curPos < mQbDailyHomeBeans.size()) {
                QB_DailyHomeBean qbDailyHomeBean = mQbDailyHomeBeans.get(curPos);
                tvDate.setText(qbDailyHomeBean.getDateStr());
                //是否打卡
                if (qbDailyHomeBean.getClockInStatus() == 1) {
                    tvWeekClock.setText(qbDailyHomeBean.getWeekStr() + "已打卡");
                    //是否做过题
                    if (qbDailyHomeBean.getUserDoExaminationStatus() == 2) {
                        tvFindReport.setVisibility(View.VISIBLE);
                        tvDoQuestion.setText("查看解析");
                    } else if (qbDailyHomeBean.getUserDoExaminationStatus() == 1) {
                        tvFindReport.setVisibility(View.GONE);
                        tvDoQuestion.setText("继续做题");
                        tvRate.setText("-");
                        tvRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(27f));
                    } else {
                        tvFindReport.setVisibility(View.GONE);
                        tvDoQuestion.setText("开始做题");
                        tvRate.setText("-");
                        tvRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(27f));
                    }
                    // A batchId of 0 or less sends no report request, so tvRate keeps the text set
                    // above.
                    if (qbDailyHomeBean.getBatchId() > 0) {
                        mPresenter.getReport(qbDailyHomeBean.getBatchId());
                    }
                } else {
                    tvWeekClock.setText(qbDailyHomeBean.getWeekStr() + "未打卡");
                    tvFindReport.setVisibility(View.GONE);
                    tvDoQuestion.setText("开始做题");
                    tvRate.setText("未打卡");
                    tvRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(22f));
                }
                // Only colours and backgrounds change for the selected slot. Its week and clock-in
                // texts were written by updatePreUI, and un-highlighting the previous slot is also
                // updatePreUI's job.
                switch (curPos) {
                    case 0:
                        rlToday.setBackgroundResource(R.drawable.bg_date_select);
                        tvTodayTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_white));
                        tvTodayClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_theme));
                        tvTodayClock.setBackgroundResource(R.drawable.background_date_select_clock);
                        break;
                    case 1:
                        rlOne.setBackgroundResource(R.drawable.bg_date_select);
                        tvOneTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_white));
                        tvOneClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_theme));
                        tvOneClock.setBackgroundResource(R.drawable.background_date_select_clock);
                        break;
                    case 2:
                        rlTwo.setBackgroundResource(R.drawable.bg_date_select);
                        tvTwoTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_white));
                        tvTwoClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_theme));
                        tvTwoClock.setBackgroundResource(R.drawable.background_date_select_clock);
                        break;
                    case 3:
                        rlThree.setBackgroundResource(R.drawable.bg_date_select);
                        tvThreeTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_white));
                        tvThreeClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_theme));
                        tvThreeClock.setBackgroundResource(R.drawable.background_date_select_clock);
                        break;
                    case 4:
                        rlFour.setBackgroundResource(R.drawable.bg_date_select);
                        tvFourTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_white));
                        tvFourClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_theme));
                        tvFourClock.setBackgroundResource(R.drawable.background_date_select_clock);
                        break;
                    case 5:
                        rlFive.setBackgroundResource(R.drawable.bg_date_select);
                        tvFiveTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_white));
                        tvFiveClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_theme));
                        tvFiveClock.setBackgroundResource(R.drawable.background_date_select_clock);
                        break;
                    case 6:
                        rlSix.setBackgroundResource(R.drawable.bg_date_select);
                        tvSixTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_white));
                        tvSixClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_theme));
                        tvSixClock.setBackgroundResource(R.drawable.background_date_select_clock);
                        break;
                }
            }
        }
    }

    /**
     * Draws slot prePos unselected and writes its week label and clock-in label. Status 1 gets the
     * green 已打卡 style; any other status gets 未打卡. It is used to reset the old highlight and, from
     * showDailyPracticeHomeSuc, to draw every slot. Indexes above 6 match no case and change
     * nothing.
     */
    private void updatePreUI(int prePos) {
        if (mQbDailyHomeBeans != null && mQbDailyHomeBeans.size() > 0) {
            if (prePos < mQbDailyHomeBeans.size()) {
                QB_DailyHomeBean qbDailyHomeBean = mQbDailyHomeBeans.get(prePos);
                switch (prePos) {
                    case 0:
                        rlToday.setBackgroundResource(R.drawable.bg_date_no_select);
                        tvTodayTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_dark));
                        tvTodayTime.setText(qbDailyHomeBean.getWeekStr());
                        if (qbDailyHomeBean.getClockInStatus() == 1) {
                            tvTodayClock.setText("已打卡");
                            tvTodayClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_34DB89));
                            tvTodayClock.setBackgroundResource(R.drawable.background_date_yes_clock);
                        } else {
                            tvTodayClock.setText("未打卡");
                            tvTodayClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_light));
                            tvTodayClock.setBackgroundResource(R.drawable.background_date_no_clock);
                        }
                        break;
                    case 1:
                        rlOne.setBackgroundResource(R.drawable.bg_date_no_select);
                        tvOneTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_dark));
                        tvOneTime.setText(qbDailyHomeBean.getWeekStr());
                        if (qbDailyHomeBean.getClockInStatus() == 1) {
                            tvOneClock.setText("已打卡");
                            tvOneClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_34DB89));
                            tvOneClock.setBackgroundResource(R.drawable.background_date_yes_clock);
                        } else {
                            tvOneClock.setText("未打卡");
                            tvOneClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_light));
                            tvOneClock.setBackgroundResource(R.drawable.background_date_no_clock);
                        }
                        break;
                    case 2:
                        rlTwo.setBackgroundResource(R.drawable.bg_date_no_select);
                        tvTwoTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_dark));
                        tvTwoTime.setText(qbDailyHomeBean.getWeekStr());
                        if (qbDailyHomeBean.getClockInStatus() == 1) {
                            tvTwoClock.setText("已打卡");
                            tvTwoClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_34DB89));
                            tvTwoClock.setBackgroundResource(R.drawable.background_date_yes_clock);
                        } else {
                            tvTwoClock.setText("未打卡");
                            tvTwoClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_light));
                            tvTwoClock.setBackgroundResource(R.drawable.background_date_no_clock);
                        }
                        break;
                    case 3:
                        rlThree.setBackgroundResource(R.drawable.bg_date_no_select);
                        tvThreeTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_dark));
                        tvThreeTime.setText(qbDailyHomeBean.getWeekStr());
                        if (qbDailyHomeBean.getClockInStatus() == 1) {
                            tvThreeClock.setText("已打卡");
                            tvThreeClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_34DB89));
                            tvThreeClock.setBackgroundResource(R.drawable.background_date_yes_clock);
                        } else {
                            tvThreeClock.setText("未打卡");
                            tvThreeClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_light));
                            tvThreeClock.setBackgroundResource(R.drawable.background_date_no_clock);
                        }
                        break;
                    case 4:
                        rlFour.setBackgroundResource(R.drawable.bg_date_no_select);
                        tvFourTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_dark));
                        tvFourTime.setText(qbDailyHomeBean.getWeekStr());
                        if (qbDailyHomeBean.getClockInStatus() == 1) {
                            tvFourClock.setText("已打卡");
                            tvFourClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_34DB89));
                            tvFourClock.setBackgroundResource(R.drawable.background_date_yes_clock);
                        } else {
                            tvFourClock.setText("未打卡");
                            tvFourClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_light));
                            tvFourClock.setBackgroundResource(R.drawable.background_date_no_clock);
                        }
                        break;
                    case 5:
                        rlFive.setBackgroundResource(R.drawable.bg_date_no_select);
                        tvFiveTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_dark));
                        tvFiveTime.setText(qbDailyHomeBean.getWeekStr());
                        if (qbDailyHomeBean.getClockInStatus() == 1) {
                            tvFiveClock.setText("已打卡");
                            tvFiveClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_34DB89));
                            tvFiveClock.setBackgroundResource(R.drawable.background_date_yes_clock);
                        } else {
                            tvFiveClock.setText("未打卡");
                            tvFiveClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_light));
                            tvFiveClock.setBackgroundResource(R.drawable.background_date_no_clock);
                        }
                        break;
                    case 6:
                        rlSix.setBackgroundResource(R.drawable.bg_date_no_select);
                        tvSixTime.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_dark));
                        tvSixTime.setText(qbDailyHomeBean.getWeekStr());
                        if (qbDailyHomeBean.getClockInStatus() == 1) {
                            tvSixClock.setText("已打卡");
                            tvSixClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_34DB89));
                            tvSixClock.setBackgroundResource(R.drawable.background_date_yes_clock);
                        } else {
                            tvSixClock.setText("未打卡");
                            tvSixClock.setTextColor(getResources().getColor(com.pelrelor.questionbank.lib.R.color.common_color_light));
                            tvSixClock.setBackgroundResource(R.drawable.background_date_no_clock);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Without a connection, the no-network page is shown instead of calling the presenter.
     * isRefresh is passed through unchanged.
     */
    private void queryHome(boolean isRefresh) {
        if (NetworkUtils.isConnected()) {
            mPresenter.queryHome(mSubjectCode, isRefresh);
        } else {
            showNoNetwork();
        }
    }

    private void scrollRight() {
        // Scrolling runs after a 100 ms delay rather than at once, so the strip's children have
        // been laid out by the time fullScroll moves to the right end.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 100);
    }

    /**
     * Resolves the project and the subject from SPUtils: the project code, from the intent or
     * storage, and the project bean stored as JSON. The subject is the code last saved under the
     * project code key; when none is saved, the first child's code is used. With no project bean
     * or no children, the no-data page is shown and the subject views stay empty.
     */
    private void initCategoryData() {
        if (TextUtils.isEmpty(mProjectCode)) {
            mProjectCode = SPUtils.getInstance().getString("key_project_code");
        }
        mProjectBean = SPUtils.getInstance().getObjFromJsonString("key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);


        if (mProjectBean != null) {
            List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> childCategoryList = mProjectBean.getChildCategoryList();
            if (childCategoryList != null && childCategoryList.size() > 0) {
                mSubjectCode = SPUtils.getInstance().getString(mProjectCode);
                if (TextUtils.isEmpty(mSubjectCode)) {
                    mSubjectCode = childCategoryList.get(0).getCode();
                }

                for (int i = 0; i < childCategoryList.size(); i++) {

                    // Every child needs a non-null code because equals is called on it. If no code
                    // matches, selectIndex stays 0; if codes repeat, the last match wins.
                    if (childCategoryList.get(i).getCode().equals(mSubjectCode)) {
                        selectIndex = i;
                    }

                    AdaptedCategoryBean adaptedCategoryBean = new AdaptedCategoryBean(childCategoryList.get(i));
                    // Item 0 is marked here, but updateTagRecyclerSelected in
                    // initSubjectRecycleView then moves the mark to selectIndex.
                    adaptedCategoryBean.setSelect(i == 0);
                    adaptedCategoryBean.setItemType(3);
                    mSubjectBeans.add(adaptedCategoryBean);
                }
                initSubjectRecycleView();
            } else {
                showNoDataPage();
            }
        } else {
            showNoDataPage();
        }
    }

    /**
     * Binds the list and the tag drop-down to the same mSubjectBeans order, then applies
     * selectIndex to both. updateTagRecyclerSelected ends with queryHome(true), so this setup also
     * starts the first home load for the subject. The tag listener is attached last.
     */
    private void initSubjectRecycleView() {
        //设置RecyclerView 水平方向
        mRecycleViewState = new RecyclerView.State();
        mLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSubject.setLayoutManager(mLayoutManager);
        mSubjectAdapter = new SubjectSelectAdapter();
        mSubjectAdapter.setOnItemClickListener(this);
        rvSubject.setAdapter(mSubjectAdapter);
        mSubjectAdapter.replaceData(mSubjectBeans);

        mTagList = getTagGroupList(mSubjectBeans);
        tagSubjectContainer.setTags(mTagList);
        updateTagGroupSelected(selectIndex, mTagList);
        updateTagRecyclerSelected(selectIndex);
        initTagClickedListener();
    }

    /**
     * 修改下拉框
     *
     * @param selectedPos pos
     */
    private void updateTagGroupSelected(int selectedPos, List<String> tagList) {
        if (tagList == null || tagList.size() == 0) {
            return;
        }
        for (int i = 0; i < tagList.size(); i++) {
            // Tag views are looked up by position, which matches mTagList order.
            TagView view = tagSubjectContainer.getTagView(i);
            if (i == selectedPos) {
                view.setTagTextColor(getResources().getColor(R.color.common_theme));
                view.setTagBackgroundColor(getResources().getColor(R.color.common_theme_90));
                // postInvalidate queues a redraw so the new colours show.
                view.postInvalidate();
            } else {
                view.setTagTextColor(getResources().getColor(R.color.common_color_medium));
                view.setTagBackgroundColor(getResources().getColor(R.color.common_color_F4F4F4));
                view.postInvalidate();
            }
        }
        mLayoutManager.smoothScrollToPosition(rvSubject, mRecycleViewState, selectedPos);
        //收缩下拉框
        showTagGroupLayout(false);

    }

    /**
     * 获取下拉框标签列表
     *
     * @param data
     */
    private List<String> getTagGroupList(ArrayList<AdaptedCategoryBean> data) {
        // Returns a new list of subject names in input order, empty for null or empty input.
        List<String> tagList = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return tagList;
        }
        for (int i = 0; i < data.size(); i++) {
            tagList.add(data.get(i).getName());
        }
        return tagList;
    }

    /**
     * 弹出收缩下拉框
     */
    private void showTagGroupLayout(boolean isShow) {
        // The drop-down and its shadow are shown or hidden together, and the arrow icon is swapped
        // to match.
        if (isShow) {
            rlTagLayout.setVisibility(View.VISIBLE);
            vShadowLayout.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.drawable.xt_class_pack_up);
        } else {
            rlTagLayout.setVisibility(View.GONE);
            vShadowLayout.setVisibility(View.GONE);
            ivMore.setImageResource(R.drawable.xt_class_spread);
        }
    }

    /**
     * 修改滚动标签选中状态
     *
     * @param selectIndex
     */
    private void updateTagRecyclerSelected(int selectIndex) {
        //重置其他
        for (int j = 0; j < mSubjectBeans.size(); j++) {
            // Clears every item so that exactly one subject ends up selected.
            mSubjectBeans.get(j).setSelect(false);
        }
        //设置选中
        mSubjectBeans.get(selectIndex).setSelect(true);
        mSubjectAdapter.notifyDataSetChanged();
        // Persists the choice: the code under the project code key and the name under that key
        // plus "name". For example, project P1 gives the keys "P1" and "P1name". selectIndex must
        // be within mSubjectBeans.
        mSubjectCode = mSubjectBeans.get(selectIndex).getCode();
        SPUtils.getInstance().putString(mProjectCode, mSubjectCode);
        SPUtils.getInstance().putString(mProjectCode + "name", mSubjectBeans.get(selectIndex).getName());
        // The day selection starts over for the new subject. The strip is repainted when
        // showDailyPracticeHomeSuc receives the new list.
        mCurPos = 0;
        mPrePos = -1;

        scrollRight();
        // Forces a reload with isRefresh true for the newly selected subject.
        queryHome(true);
    }

    /**
     * 下拉框监听
     */
    private void initTagClickedListener() {
        // Same effect as onItemClick, but the tags are recoloured before the list. Both orders
        // finish with the list updated, the subject saved and the drop-down closed.
        tagSubjectContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                if (selectIndex != position) {
                    selectIndex = position;
                    updateTagGroupSelected(selectIndex, mTagList);
                    updateTagRecyclerSelected(selectIndex);
                }
            }

            // Long presses, drags and cross clicks on tags are ignored.
            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }

    @Override
    protected void onStatisticsPause() {
        // Adds the current subject code to the page statistics map before the super call, so the
        // value is already present when the base class runs.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("subjectCode", mSubjectCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subject code after super.onDestroy, so the shared statistics map no longer
        // holds it.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("subjectCode");
    }
}
