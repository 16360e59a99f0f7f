/*
 * Shows the question report screen: launch extras arrive in package-visible fields, a presenter
 * loads the report, and the result appears in a six-column grid list with buttons to view all
 * answers or only wrong ones. The activity acts as the presenter's view, handing out its codes,
 * ids, adapter and bottom views through getters, and it stores the report bean the presenter sets.
 * initData wires the adapter and layout before requesting data, and the reload and activity-result
 * paths ask the presenter again.
 */
package com.pelrelor.questionbank.lib.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.annotation.RecycleItemConst;

import java.util.ArrayList;
import java.util.Map;

/**
 * 做题报告页面
 */
public class QB_QuestionReportActivity extends BaseActivity<QB_QuestionReportPresenter> implements QB_QuestionReportView {

    /**
     * Package-visible so the injector class in this package can assign them from the launching
     * Intent's extras.
     */
    int questionBankConst;
    String chapterCode;
    String examinationCode;
    String doQuestionTitle;
    int batchId;
    int questionExamModeConst ;

    QB_ReportDataBean reportDataBean;


    /**
     * Created in initData with null data; the presenter reaches it through
     * getQuestionReportAdapter.
     */
    QB_QuestionReportAdapter mQuestionReportAdapter;
    GridLayoutManager mGridLayoutManager;

    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.tvAllAnalysis)
    TextView tvAllAnalysis;
    @BindView(R2.id.tvWrongAnalysis)
    TextView tvWrongAnalysis;
    @BindView(R2.id.line)
    View line;
    @BindView(R2.id.llBottom)
    LinearLayout llBottom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_question_report_activity);
    }

    @Override
    protected QB_QuestionReportPresenter initPresenter() {
        return new QB_QuestionReportPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("做题报告");
        mQuestionReportAdapter = new QB_QuestionReportAdapter(this, null);
        mQuestionReportAdapter.setQuestionReportPresenter(mPresenter);
        rv.setAdapter(mQuestionReportAdapter);
        mGridLayoutManager = new GridLayoutManager(this, 6);
        // Each row fills span units out of six. The listed card, score and knowledge types return
        // 6 and take a whole row, while every other type returns 1, so six such items sit side by
        // side in one row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every data item is cast to MultiItemEntity, so the adapter's list must hold only
                // items that implement it.
                int type = ((MultiItemEntity)mQuestionReportAdapter.getData().get(position)).getItemType();
                // item types 1..10 take the full row, all others one of six columns
                switch (type) {
                    case RecycleItemConst.QUESTION_CARD_TYPE:
                    case RecycleItemConst.REPORT_DAILY_PRACTICR_USER_SCORE:
                    case RecycleItemConst.REPORT_CHAPTER_USER_SCORE:
                    case RecycleItemConst.REPORT_GROUP_VOLUME_USER_SCORE:
                    case RecycleItemConst.REPORT_SIMULATION_PRACTICE_USER_SCORE:
                    case RecycleItemConst.REPORT_SIMULATION_TEST_USER_SCORE:
                    case RecycleItemConst.REPORT_KNOWLEDGE_TYPE:
                    case RecycleItemConst.REPORT_KNOWLEDGE_FIRST:
                    case RecycleItemConst.REPORT_KNOWLEDGE_SECOND:
                    case RecycleItemConst.REPORT_KNOWLEDGE_THIRD:
                        return 6;

                    default:
                        return 1;
                }

            }
        });
        rv.setLayoutManager(mGridLayoutManager);
        mQuestionReportAdapter.notifyDataSetChanged();
        // The request is made only after the adapter and layout manager are in place on the
        // RecyclerView.
        mPresenter.getQuestionReport();
        initListener();
    }

    private void initListener() {
        tvAllAnalysis.setOnClickListener(this::onViewClick);
        tvWrongAnalysis.setOnClickListener(this::onViewClick);
    }

    @Override
    public void reloadClick() {
        super.reloadClick();
        mPresenter.getQuestionReport();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when request code 100 and result code 200 both match and an Intent came back.
        // The presenter is reset only if collectList holds at least one entry, so an empty or
        // missing list leaves the report as it is.
        if (resultCode == 200 && requestCode == 100 && data != null) {
            ArrayList tempList = data.getParcelableArrayListExtra("collectList");
            LogUtils.e("==onActivityResult===" + (tempList == null ? 0 : tempList.size()));
            if (tempList != null && tempList.size()>0) {
                mPresenter.resetData(tempList);
            }
        }
    }

    @Override
    public String getExaminationCode() {
        return examinationCode;
    }

    @Override
    public String getChapterCode() {
        return chapterCode;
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
    public QB_QuestionReportAdapter getQuestionReportAdapter() {
        return mQuestionReportAdapter;
    }

    @Override
    public int getQuestionExamModeConst() {
        return questionExamModeConst;
    }

    @Override
    public String getDoQuestionTitle() {
        return doQuestionTitle;
    }

    @Override
    public QB_ReportDataBean getReportDataBean() {
        return reportDataBean;
    }

    @Override
    public void setReportDataBean(QB_ReportDataBean reportDataBean) {
        this.reportDataBean = reportDataBean;
    }

    @Override
    public LinearLayout getLlBottom() {
        return llBottom;
    }

    @Override
    public View getLine() {
        return line;
    }

    /**
     * Both buttons start at position 0. Only a tap on the all-answers button logs a statistics
     * event, keyed by chapterCode, or by examinationCode when chapterCode is null or empty.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAllAnalysis) {
            mPresenter.toAllAnalysis(0);
            Map<String, Object> map  = StatisticsUtils.getPageMap();
            map.put("code", StringUtils.isNullOrEmpty(chapterCode) ? examinationCode : chapterCode);
            StatisticsUtils.onEventClick(this, ButtonEventEnum.查看解析, map);
        } else if (id == R.id.tvWrongAnalysis) {
            mPresenter.toWrongAnalysis(0);
        }
    }
}
