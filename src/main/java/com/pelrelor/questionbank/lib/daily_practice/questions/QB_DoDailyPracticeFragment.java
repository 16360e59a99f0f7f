/*
 * Shows one day's practice questions as swipeable ViewPager pages and acts as the view side of
 * QB_DoDailyPracticePresenter. initData reads the daily id, batch id and start index from the
 * fragment arguments. It then installs a QB_DoQuestionAdapter, slows page scrolling, registers the
 * page listener, and asks the presenter to load the questions. The presenter reaches the ids,
 * adapter and header widgets through the interface getters. On each page change the listener
 * refreshes the index label, the collection checkbox and the type description from the adapter's
 * data. The mode fields fix the screen to daily practice, answering, and the test exam mode.
 */
package com.pelrelor.questionbank.lib.daily_practice.questions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.common.ui.lib.widget.ViewPagerScroller;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionAdapter;
import com.pelrelor.questionbank.lib.questions.QB_IDoQuestionView;
import com.pelrelor.questionbank.lib.questions.QB_ModuleBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;
import com.pelrelor.questionbank.lib.annotation.QuestionExamModeConst;

import java.util.ArrayList;

public class QB_DoDailyPracticeFragment extends BaseNoRefreshFragment<QB_DoDailyPracticePresenter>
        implements QB_IDoQuestionView {
    /**
     * Updated only by onPageSelected. It tracks the page currently shown.
     */
    int currentPosition;
    QB_DoQuestionAdapter doQuestionAdapter;
    @BindView(R2.id.vp)
    ViewPager vp;
    /**
     * nextQuestion reads this field. Under this default, test mode, auto-advance is allowed.
     */
    int questionExamModeConst = QuestionExamModeConst.测试模式;
    int questionOperationConst = QuestionOperationConst.做题;
    String dailyId;
    /**
     * Comes from the arguments and can be replaced through setCurrentIndex. This class only stores
     * it and hands it back.
     */
    int currentIndex;
    int questionBankConst = QuestionBankConst.每日一练;
    int batchId;
    @BindView(R2.id.qbTypeDesc)
    TextView qbTypeDesc;
    @BindView(R2.id.tvCurrentIndex)
    TextView tvCurrentIndex;
    @BindView(R2.id.tvSprit)
    TextView tvSprit;
    @BindView(R2.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R2.id.cbCollect)
    CheckBox cbCollect;
    @BindView(R2.id.llCollect)
    LinearLayout llCollect;
    @BindView(R2.id.rePaperName)
    RelativeLayout rePaperName;
    @BindView(R2.id.tvShowParse)
    TextView tvShowParse;
    @BindView(R2.id.llBottomOption)
    LinearLayout llBottomOption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.qb_do_daily_practice_fragment, inflater);
    }

    @Override
    protected QB_DoDailyPracticePresenter initPresenter() {
        return new QB_DoDailyPracticePresenter(this);
    }

    @Override
    public void initData() {
        // Arguments must be set before initData runs, or getArguments returns null and the next
        // line throws. A missing dailyId gives null, and missing int keys give 0.
        Bundle bundle = getArguments();
        dailyId = bundle.getString("dailyId");
        batchId = bundle.getInt("batchId");
        currentIndex = bundle.getInt("currentIndex");
        // The adapter receives this fragment, so pages can call back into the view interface.
        doQuestionAdapter = new QB_DoQuestionAdapter(this);
        vp.setAdapter(doQuestionAdapter);
        // Keeps one page on each side of the current one alive.
        vp.setOffscreenPageLimit(1);

        // This replaces the pager's scroller so page changes animate over 500 ms.
        ViewPagerScroller scroller = new ViewPagerScroller(getActivity());
        scroller.setScrollDuration(500);
        scroller.initViewPagerScroll(vp);
        // The listener is registered before the questions are requested, so page selections made
        // once the data arrives are already tracked.
        initListener();
        mPresenter.getDailyQuestionList();
    }

    private void initListener() {
        //滑动切换题目
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.e("====onPageScrolled====" + position);
            }

            @Override
            public void onPageSelected(int position) {
                // Every lookup below indexes the adapter's data at the selected position. The data
                // must hold an entry for each page the pager can select.
                currentPosition = position;
                tvCurrentIndex.setText(doQuestionAdapter.getData().get(position).getIndexShow());
                // A user-collection value of 1 shows the question as collected. Any other value
                // clears the checkbox.
                cbCollect.setChecked(doQuestionAdapter.getData().get(position).getUserCollection() == 1);
                // Questions that have a parent title show the parent's type description.
                // Standalone questions show their own.
                if (!TextUtils.isEmpty(doQuestionAdapter.getData().get(position).getParentTitle())) {
                    qbTypeDesc.setText(doQuestionAdapter.getData().get(position).getParentTypeDesc());
                } else {
                    qbTypeDesc.setText(doQuestionAdapter.getData().get(position).getTypeDesc());
                }
                LogUtils.e("===onPageSelected===" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.e("====onPageScrollStateChanged====" + state);
            }
        });
    }


    @Override
    public void initBottomUi(int _questionExamModeConst) {
    }

    /**
     * These getters let the presenter read the ids and modes this screen was opened with, and
     * reach the adapter and header widgets it needs to fill.
     */
    @Override
    public String getDailyId() {
        return dailyId;
    }

    @Override
    public int getQuestionExamModeConst() {
        return questionExamModeConst;
    }

    @Override
    public int getBatchId() {
        return batchId;
    }

    @Override
    public int getQuestionBankConst() {
        return questionBankConst;
    }

    @Override
    public int getQuestionOperationConst() {
        return questionOperationConst;
    }

    @Override
    public QB_DoQuestionAdapter getDoQuestionAdapter() {
        return doQuestionAdapter;
    }

    @Override
    public TextView getTotalCount() {
        return tvTotalCount;
    }

    /**
     * Only stores the value. It does not move the pager.
     */
    @Override
    public void setCurrentIndex(int _currentIndex) {
        currentIndex = _currentIndex;
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public ViewPager getVp() {
        return vp;
    }

    @Override
    public TextView getTvCurrentIndex() {
        return tvCurrentIndex;
    }

    @Override
    public CheckBox getCbCollect() {
        return cbCollect;
    }

    @Override
    public TextView getQbTypeDesc() {
        return qbTypeDesc;
    }

    @Override
    public void nextQuestion() {
        // Practice mode never auto-advances. Other modes step forward one page unless already on
        // the last one. For example, with 5 pages and current item 3 the pager moves to 4, while
        // on item 4 it stays.
        if (questionExamModeConst != QuestionExamModeConst.练习模式) {
            if (vp.getCurrentItem() < doQuestionAdapter.getCount() - 1) {
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            }
        }

    }

    @OnClick({R2.id.llCollect, R2.id.llBottomOption})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.llCollect) {

        } else if (id == R.id.llBottomOption) {

        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }

    @Override
    public void centerClick() {
    }

    @Override
    public void executeMethod(String method) {
    }

    /**
     * From here on, interface members return null or 0 or do nothing in this class. Shared callers
     * of QB_IDoQuestionView must handle those values when this fragment is the view.
     */
    @Override
    public CheckBox getCbNextQuestion() {
        return null;
    }

    @Override
    public CheckBox getCbPreviousQuestion() {
        return null;
    }

    @Override
    public String getChapterCode() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getExaminationCode() {
        return null;
    }

    @Override
    public LinearLayout getLlBottom() {
        return null;
    }

    @Override
    public LinearLayout getLlNextQuestion() {
        return null;
    }

    @Override
    public LinearLayout getLlPreviousQuestion() {
        return null;
    }

    @Override
    public LinearLayout getLlQuestionCard() {
        return null;
    }

    @Override
    public LinearLayout getLlShowAnswer() {
        return null;
    }

    @Override
    public LinearLayout getLlSubmitPaper() {
        return null;
    }

    @Override
    public String getPackageCode() {
        return null;
    }

    @Override
    public RichTextView getPaperName() {
        return null;
    }

    @Override
    public TextView getQbTypeDescLine() {
        return null;
    }

    @Override
    public QB_QuestionBean getQuestionBean() {
        return null;
    }

    @Override
    public ArrayList<QB_ModuleBean> getQuestions() {
        return null;
    }

    @Override
    public Intent getReportIntent() {
        return null;
    }

    @Override
    public SmartRefreshLayout getSrlcontent() {
        return null;
    }

    @Override
    public TextView getTvQuestionScore() {
        return null;
    }

    @Override
    public TextView getTvSubmitAnswer() {
        return null;
    }

    @Override
    public TextView getTvToolbarLeft() {
        return null;
    }

    @Override
    public int getUseTime() {
        return 0;
    }

    @Override
    public void goToReportActivity(QB_ReportDataBean reportDataBean) {
    }

    @Override
    public void hiddenAllErrorPage() {
    }

    @Override
    public void leftClick() {
    }

    @Override
    public void onGetQuestionFailure() {
    }

    @Override
    public void rightClick() {
    }

    @Override
    public void setLayoutView(int layoutId) {
    }

    @Override
    public void setTitle(String title) {
    }

}
