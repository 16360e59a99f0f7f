/*
 * Shows the list of exam papers together with the user's finished-paper and star totals, for
 * either one subject or a package entry. Each resume, reload click, and end or continue event for
 * the two paper kinds calls queryExamsHome. That method asks the presenter for data, and the
 * presenter answers through showQueryExamsHome, which fills the counters and the list. Tapping a
 * row routes to the exam detail screen with the paper kind and that row's examination code.
 */
package com.pelrelor.questionbank.lib.exams;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.bus.ContinueQuestionEvent;
import com.pelrelor.questionbank.lib.bus.EndQuestionEvent;
import com.pelrelor.questionbank.lib.do_record.QB_UserDoRecordBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试首页  公考
 *
 */
public class QB_ExamsCourseActivity extends BaseActivity<QB_ExamsHomePresenter> implements QB_ExamsHomeContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * When this is null or empty, queryExamsHome takes the package path and uses mPackageCode and
     * mProductType instead.
     */
    String mSubjectCode;//如果是子科目跳进来

    /**
     * The title and description are set only when this equals QuestionBankConst.历年真题 or 模拟试题. The
     * value is also forwarded to the detail route.
     */
    int mQuestionBankConst;

    /**
     * Read only when mSubjectCode is empty.
     */
    String mPackageCode;//如果是从大礼包跳进来包码
    int mProductType;//如果是从大礼包跳进来index
    @BindView(R2.id.tvPagerName)
    AppCompatTextView tvPagerName;
    @BindView(R2.id.tvFinishPagerNum)
    AppCompatTextView tvFinishPagerNum;//完成试卷数目
    @BindView(R2.id.tvPagerNum)
    AppCompatTextView tvPagerNum;
    @BindView(R2.id.tvUserStarNum)
    AppCompatTextView tvUserStarNum;//用户获取星数
    @BindView(R2.id.tvTotalStarNum)
    AppCompatTextView tvTotalStarNum;//总星数
    @BindView(R2.id.rvExams)
    RecyclerView rvExams;
    @BindView(R2.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R2.id.tvPagerNameDes)
    AppCompatTextView tvPagerNameDes;
    /**
     * Created in initData; showQueryExamsHome and onItemClick both use it.
     */
    private QB_ExamsHomeAdapter mAdapter;

    // 3: 真题, 4: 模拟
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndQuestionEvent(EndQuestionEvent event) {
        // Events for any other question bank kind are ignored, so only these two kinds refresh the
        // list.
        if (event.getQuestionBankConst() == QuestionBankConst.历年真题 || event.getQuestionBankConst() == QuestionBankConst.模拟试题)
            queryExamsHome();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueQuestionEvent(ContinueQuestionEvent event) {
        if (event.getQuestionBankConst() == QuestionBankConst.历年真题 || event.getQuestionBankConst() == QuestionBankConst.模拟试题)
            queryExamsHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_exams_course_activity);

        // Any other mQuestionBankConst value leaves the title and tvPagerNameDes as they are in
        // the layout.
        if (mQuestionBankConst == QuestionBankConst.历年真题) {
            setTitle(getString(R.string.exams_old_title));
            tvPagerNameDes.setText("真题试卷");
        } else if (mQuestionBankConst == QuestionBankConst.模拟试题) {
            setTitle(getString(R.string.exams_old_simulate));
            tvPagerNameDes.setText("模拟试卷");
        }
    }

    @Override
    protected QB_ExamsHomePresenter initPresenter() {
        return new QB_ExamsHomePresenter(this);
    }

    @Override
    public void initData() {
        // The adapter starts empty and is filled by replaceData in showQueryExamsHome.
        mAdapter = new QB_ExamsHomeAdapter();
        rvExams.setLayoutManager(new LinearLayoutManager(this));
        rvExams.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume keeps the finished and star counts current after the user comes
        // back from a paper.
        queryExamsHome();
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void showLastDoQb(QB_UserDoRecordBean bean) {

    }

    @Override
    public void showQueryExamsHome(QB_ExamsHomeBean bean) {
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getName())) {
                tvPagerName.setVisibility(View.GONE);
            } else {
                tvPagerName.setVisibility(View.VISIBLE);
                tvPagerName.setText(bean.getName());
            }

            // The counts are split across two views. For example, 3 finished of 10 shows "3" in
            // one and "/10" in the other; the star pair works the same way.
            tvFinishPagerNum.setText(bean.getUserFinishExaminationPaperNum() + "");
            tvPagerNum.setText("/" + bean.getSumExaminationPaperNum());
            tvUserStarNum.setText(bean.getUserTotalStarNum() + "");
            tvTotalStarNum.setText("/" + bean.getExaminationTotalStarNum());

            // For a null or empty list, the empty view is shown and the list is hidden, but the
            // adapter keeps whatever rows it held before.
            if (bean.getExaminationList() != null && bean.getExaminationList().size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                rvExams.setVisibility(View.VISIBLE);
                mAdapter.replaceData(bean.getExaminationList());
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
                rvExams.setVisibility(View.GONE);
            }
        } else {
            // A null bean blanks the totals to "-" and "" and then shows the base activity's
            // no-data page.
            tvFinishPagerNum.setText("-");
            tvPagerNum.setText("");
            tvUserStarNum.setText("-");
            tvTotalStarNum.setText("");
            showNoDataPage();
        }

    }

    @Override
    public void reloadClick() {
        queryExamsHome();
    }

    /**
     * Without a connection no request is sent and the no-network page is shown. Otherwise an empty
     * subject code picks the package query, and a non-empty one picks the subject query with the
     * paper kind.
     */
    private void queryExamsHome() {
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(mSubjectCode)) {
                mPresenter.queryExamsHomeByPlan(mPackageCode, mProductType);
            } else {
                mPresenter.queryExamsHome(mSubjectCode, mQuestionBankConst);
            }
        } else {
            showNoNetwork();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter row is an ExaminationListBean, which holds because only
        // getExaminationList() is ever passed to replaceData.
        QB_ExamsHomeBean.ExaminationListBean bean = (QB_ExamsHomeBean.ExaminationListBean) adapter.getData().get(position);

        ARouter.getInstance().build("/qb/exams/detail")
                .withInt("questionBankConst", mQuestionBankConst)
                .withString("examinationCode", bean.getExaminationCode())
                .navigation();
    }
}
