/*
 * Shows the user's paged practice records, filtered by a strip of question-bank type tabs and,
 * outside the isA variant, by a subject chosen from a bottom dialog. initData builds the tabs and
 * adapters. It then either refreshes directly (isA) or first resolves project and subject from
 * SPUtils in initCategoryData. Every reload goes refreshData → queryRecords → presenter, and the
 * result returns through showDoRecordList. That method appends rows to mUserDoRecordBeans and
 * turns load-more on or off by comparing mPageNum to the page count. Tapping a row's buttons
 * routes to the do-question or report screens with extras chosen by the row's evaluation type.
 * EventBus events of the current type trigger a reload.
 */
package com.pelrelor.questionbank.lib.do_record;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.widget.CenterLayoutManager;
import com.pelrelor.common.ui.lib.widget.dialog.BottomChooseDialog;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.bus.ContinueQuestionEvent;
import com.pelrelor.questionbank.lib.bus.EndQuestionEvent;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as listener for both adapters. Item clicks come from the type
 * tab strip and child clicks from the record rows.
 */
public class QB_DoRecordHomeActivity extends BaseActivity<QB_DoRecordHomePresenter> implements QB_DoRecordHomeView,
        BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rvQuestionType)
    RecyclerView rvQuestionType;
    @BindView(R.id.rvDoRecord)
    RecyclerView rvDoRecord;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    private QB_DoRecordAdapter mAdapter;
    private CenterLayoutManager mLayoutManager;
    /**
     * An empty state object, passed to smoothScrollToPosition when a tab is tapped.
     */
    private RecyclerView.State mRecycleViewState;
    /**
     * Records from every page loaded since the last refresh. The whole list is re-submitted to the
     * adapter after each page.
     */
    private List<QB_UserDoRecordBean> mUserDoRecordBeans;
    /**
     * One-based page of the latest request. It is reset to 1 on refresh and incremented before
     * each load-more request.
     */
    private int mPageNum = 1;
    private List<DoRecordTypeBean> mQuestionTypeBeanList;
    private CategoryDoRecordTypeAdapter mQuestionTypeAdapter;
    /**
     * The type filter sent with every query; -1000 is the value the 全部 tab carries. initData
     * replaces it with the routed questionBankConst only when that value is positive.
     */
    private int mQuestionBankConst = -1000;
    //路由跳转过来的属性
    String mPackageCode;//	资源包编码
    String mProjectCode = "";//项目编码
    String mSubjectCode;//科目分类编码(所有的就传ALL)
    boolean isA = false;//是否为a版
    /**
     * Stays 0 when the route omits it, and initData then leaves the filter at -1000.
     */
    int questionBankConst;//题库类型:全部 =-1000; 考点组卷=1;分类组卷=2;历年真题=3;模拟试题=4;每日一练=5; 章节练习=11

    /**
     * 科目
     */
    private ArrayList<AdaptedCategoryBean> mCategoryBeans = new ArrayList<>();
    /**
     * Position of the current subject in mCategoryBeans, used as the dialog's default. It is
     * recomputed from mSubjectCode before each dialog opens.
     */
    private int selectIndex = 0;
    /**
     * 项目
     */
    private QB_CategoryBean.ChildCategoryListBeanX mProjectBean;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndQuestionEvent(EndQuestionEvent event) {
        // Only an event of the same type as the active filter reloads. With the 全部 filter (-1000),
        // only an event carrying -1000 matches.
        if(mQuestionBankConst==event.getQuestionBankConst()){
            // 刷新数据
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueQuestionEvent(ContinueQuestionEvent event){
        if(mQuestionBankConst==event.getQuestionBankConst()){
            refreshData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_do_record_activity);
        setTitle(getString(R.string.qb_do_record));
    }

    @Override
    protected QB_DoRecordHomePresenter initPresenter() {
        return new QB_DoRecordHomePresenter(this);
    }

    @Override
    public void initData() {
        // A zero or negative routed value keeps -1000, so the 全部 tab starts selected. A positive
        // value that matches no tab's constant leaves every tab unselected.
        if(questionBankConst>0)mQuestionBankConst=questionBankConst;
        mRecycleViewState = new RecyclerView.State();
        mLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvQuestionType.setLayoutManager(mLayoutManager);
        /**
         * 题库类型
         */
        mQuestionTypeAdapter = new CategoryDoRecordTypeAdapter();
        mQuestionTypeAdapter.setOnItemClickListener(this);
        rvQuestionType.setAdapter(mQuestionTypeAdapter);
        mQuestionTypeBeanList= new ArrayList<>();
        // Builds the six fixed tabs in display order. Index i is the position onItemClick later
        // receives for that tab.
        for (int i = 0; i < 6; i++) {
            DoRecordTypeBean bean = new DoRecordTypeBean();
            switch (i) {
                case 0:
                    bean.isSelect = false;
                    bean.questionBankConst = -1000;
                    bean.questionBankDes = "全部";
                    break;
                case 1:
                    bean.isSelect = false;
                    bean.questionBankConst = QuestionBankConst.章节练习;
                    bean.questionBankDes = "章节练习";
                    break;
                case 2:
                    bean.isSelect = false;
                    bean.questionBankConst = QuestionBankConst.历年真题;
                    bean.questionBankDes = "历年真题";
                    break;
                case 3:
                    bean.isSelect = false;
                    bean.questionBankConst = QuestionBankConst.模拟试题;
                    bean.questionBankDes = "模拟试题";
                    break;
                case 4:
                    bean.isSelect = false;
                    bean.questionBankConst = QuestionBankConst.基础组卷;
                    bean.questionBankDes = "考点组卷";
                    break;
                case 5:
                    bean.isSelect = false;
                    bean.questionBankConst = QuestionBankConst.每日一练;
                    bean.questionBankDes = "每日一练";
                    break;
            }
            // A tab starts selected only when its constant equals the active filter.
            if(bean.questionBankConst==mQuestionBankConst)bean.isSelect=true;
            mQuestionTypeBeanList.add(bean);
        }
        mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);

        // Pull-to-refresh stays off. Load-more starts on, and showDoRecordList switches it off
        // once the last page arrives.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(true);
        //做题记录
        mUserDoRecordBeans = new ArrayList<>();
        rvDoRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QB_DoRecordAdapter();
        mAdapter.setOnItemChildClickListener(this);
        rvDoRecord.setAdapter(mAdapter);

        // This path skips subject resolution, so mSubjectCode stays whatever the route passed,
        // possibly null, and the subject dialog has no entries.
        if (isA) {//a版
            tvToolbarRight.setVisibility(View.GONE);
            if(NetworkUtils.isConnected()){
                refreshData();
            }else{
                showNoNetwork();
            }
        } else {//非a版
            tvToolbarRight.setVisibility(View.VISIBLE);
            Drawable dw = getResources().getDrawable(R.drawable.xt_right_down);//获取资源
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first. The
            // 1dp top offset moves the arrow down slightly.
            dw.setBounds(0, ScreenUtils.dp2px(1), dw.getMinimumWidth(), dw.getMinimumHeight());
            tvToolbarRight.setCompoundDrawables(null, null, dw, null);
            tvToolbarRight.setCompoundDrawablePadding(ScreenUtils.dp2px(2));
            //分类
            initCategoryData();
        }
    }

    /**
     * 刷新列表数据，重新从第一页开始加载
     */
    private void refreshData(){
        // When offline it shows the reload button, whose reloadClick callback comes back here.
        if(NetworkUtils.isConnected()){
            queryRecords(true);
        }else{
            showReloadBtn();
            showNoNetwork();
        }
    }

    @Override
    public void reloadClick() {
        refreshData();
    }

    /**
     * 查询记录items
     */
    private void queryRecords(boolean isRefresh) {
        // A refresh clears the accumulated rows before requesting page 1, so the first page
        // replaces the list instead of appending to it.
        if (isRefresh) {
            mPageNum = 1;
            mUserDoRecordBeans.clear();
            mPresenter.queryRecords(mPackageCode, mSubjectCode, mQuestionBankConst, mPageNum);
        } else {
            // The page advances before the request. showDoRecordList then compares this number
            // with the total page count.
            mPageNum++;
            mPresenter.queryRecords(mPackageCode, mSubjectCode, mQuestionBankConst, mPageNum);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        queryRecords(false);
    }

    @Override
    public void showDoRecordList(final QB_DoRecordBean bean) {
        // Both indicators are stopped whatever the outcome, because this one callback answers
        // refresh and load-more requests alike.
        srlContent.finishRefresh();
        srlContent.finishLoadMore();
        if (bean != null) {
            //判断是否还有下一页
            int pageSize = bean.getTotal();//总条数
            // The total page count is total/10 rounded up, taking 10 rows per page. For a total of
            // 25 that is 2 + 1 = 3 pages, so load-more stays on after pages 1 and 2 and turns off
            // on page 3.
            int pageNum = bean.getTotal() / 10;
            if (pageSize % 10 != 0) {//不能整除，总页数加1
                pageNum = pageNum + 1;
            }
            if (mPageNum < pageNum) {
                srlContent.setEnableLoadMore(true);
            } else {
                srlContent.setEnableLoadMore(false);
            }

            // A non-empty page is appended, and the full list is resubmitted so earlier pages stay
            // visible.
            if (bean.getList() != null && bean.getList().size() > 0) {
                rvDoRecord.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                mUserDoRecordBeans.addAll(bean.getList());
                mAdapter.replaceData(mUserDoRecordBeans);
            } else {
                // An empty first page means there are no records at all, so the empty view
                // replaces the list. An empty later page only shows the no-more-data message.
                if (mPageNum == 1) {
                    rvDoRecord.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    showMessage(getString(R.string.no_more_data));
                }
            }

        } else {
            // A null response also stops further paging, then follows the same first-page or
            // later-page split.
            srlContent.setEnableLoadMore(false);
            if (mPageNum == 1) {
                rvDoRecord.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            } else {
                showMessage(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the row's evaluation type. Types other than 1, 2, 3, 4, 5 and 11 ignore
        // the click.
        int evaluationType = ((QB_UserDoRecordBean) adapter.getData().get(position)).getEvaluationType();
        switch (evaluationType) {
            case 1://1 考点组卷
            case 2://2 分类组卷
                onGroupItemChildClick(adapter, view, position);
                break;
            case 3://3 历年真题
            case 4://4 模拟试题
                onExamsItemChildClick(adapter, view, position);
                break;
            case 5://5 每日一练
                onDailyItemChildClick(adapter, view, position);
                break;
            case 11://11 章节练习
                onChapterItemChildClick(adapter, view, position);
                break;
        }
    }

    /**
     * 章节练习
     */
    private void onChapterItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        QB_UserDoRecordBean bean = (QB_UserDoRecordBean) adapter.getData().get(position);

        // The existing batchId is passed only when status is 1, otherwise 0. For example, status 2
        // with batchId 57 starts with batchId 0.
        if (view.getId() == R.id.llFirst) {//从头做
            ARouter.getInstance().build("/qb/do_question").
                    withString("chapterCode", bean.getEvaluationCode()).
                    withInt("questionBankConst", QuestionBankConst.章节练习).
                    withInt("questionOperationConst", QuestionOperationConst.做题)./*特别注意*/
                    withString("doQuestionTitle", getString(R.string.chapter_practice)).
                    withInt("batchId", bean.getStatus() == 1 ? bean.getBatchId() : 0).navigation();

        } else if (view.getId() == R.id.llSecond) {//继续做
            // Continue always passes the row's batchId and operation 2. Start-over passes
            // QuestionOperationConst.做题.
            ARouter.getInstance().build("/qb/do_question").
                    withString("chapterCode", bean.getEvaluationCode()).//		章节编码
                    withInt("questionBankConst", QuestionBankConst.章节练习).
                    withInt("questionOperationConst", 2).
                    withString("doQuestionTitle", getString(R.string.chapter_practice)).
                    withInt("batchId", bean.getBatchId()).navigation();
        } else if (view.getId() == R.id.llThird) {//查看报告
            // The report gets the evaluation type and subtype as its first- and second-level
            // categories, plus the chapter code.
            ARouter.getInstance().build("/qb/question_report").
                    withString("doQuestionTitle", getString(R.string.chapter_practice)).
                    withInt("batchId", bean.getBatchId()).
                    withInt("questionBankConst", bean.getEvaluationType()).//一级分类
                    withString("chapterCode", bean.getEvaluationCode()).//		章节编码
                    withInt("questionExamModeConst", bean.getEvaluationSubType()).navigation();//二级分类
        }
    }

    /**
     * 每日一练
     */
    private void onDailyItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        QB_UserDoRecordBean bean = (QB_UserDoRecordBean) adapter.getData().get(position);
        if (view.getId() == R.id.llFirst) {//从头做
        } else if (view.getId() == R.id.llSecond) {//继续做
            // Daily rows route with no code: only type, operation, title and batchId.
            ARouter.getInstance().build("/qb/do_question").
                    withInt("questionBankConst", bean.getEvaluationType()).
                    withInt("questionOperationConst", 2).//*特别注意*//继续做题
                    withString("doQuestionTitle", getString(R.string.daily_practice)).
                    withInt("batchId", bean.getBatchId()).navigation();
        } else if (view.getId() == R.id.llThird) {//查看报告
            ARouter.getInstance().build("/qb/question_report").
                    withInt("questionBankConst", bean.getEvaluationType()).//一级分类
                    withInt("questionExamModeConst", bean.getEvaluationSubType()).//二级分类
                    withString("doQuestionTitle", getString(R.string.daily_practice)).
                    withInt("batchId", bean.getBatchId()).navigation();
        }
    }

    /**
     * 历年真题 模拟试题
     */
    private void onExamsItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        QB_UserDoRecordBean bean = (QB_UserDoRecordBean) adapter.getData().get(position);
        // Type 3 takes the past-exam title; anything else reaching here (type 4) takes the
        // mock-exam title.
        String doQuestionTitle = getString(bean.getEvaluationType() == 3 ?
        R.string.exams_old_title : R.string.exams_old_simulate);
        if (view.getId() == R.id.llFirst) {//从头做
            ARouter.getInstance().build("/qb/do_question").
                    withInt("questionBankConst", bean.getEvaluationType()).//模拟试题
                    withInt("questionExamModeConst", bean.getEvaluationSubType()).//是否有模式
                    withString("examinationCode", bean.getEvaluationCode()).
                    withInt("batchId", bean.getStatus() == 1 ? bean.getBatchId() : 0).
                    withString("doQuestionTitle", doQuestionTitle).
                    withInt("questionOperationConst", QuestionOperationConst.做题).//*特别注意*//从头做题
                    navigation();
        } else if (view.getId() == R.id.llSecond) {//继续做
            ARouter.getInstance().build("/qb/do_question").
                    withInt("questionBankConst", bean.getEvaluationType()).//模拟试题
                    withInt("questionExamModeConst", bean.getEvaluationSubType()).//是否有模式
                    withString("examinationCode", bean.getEvaluationCode()).
                    withInt("batchId", bean.getBatchId()).
                    withString("doQuestionTitle", doQuestionTitle).
                    withInt("questionOperationConst", 2).//*特别注意*//继续做题
                    navigation();
        } else if (view.getId() == R.id.llThird) {//查看报告
            // Exam reports pass paperType "102", while the group handler below passes "101";
            // otherwise the extras match.
            ARouter.getInstance().build("/qb/question_report").
                    withString("doQuestionTitle", doQuestionTitle).
                    withInt("batchId", bean.getBatchId()).
                    withInt("questionBankConst", bean.getEvaluationType()).//模拟试题
                    withString("examinationCode", bean.getEvaluationCode()).
                    withInt("questionExamModeConst", bean.getEvaluationSubType()).//是否有模式
                    withString("paperType", "102").navigation();
        }
    }

    /**
     * 考点组卷 分类组卷
     */
    private void onGroupItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        QB_UserDoRecordBean bean = (QB_UserDoRecordBean) adapter.getData().get(position);

        if (view.getId() == R.id.llFirst) {//从头做
            // Same start-over rule as chapters: batchId only when status is 1, else 0.
            ARouter.getInstance().build("/qb/do_question").
                    withInt("questionBankConst", bean.getEvaluationType()).
                    withInt("questionExamModeConst", bean.getEvaluationSubType()).
                    withString("examinationCode", bean.getEvaluationCode()).
                    withInt("batchId", bean.getStatus() == 1 ? bean.getBatchId() : 0).
                    withString("doQuestionTitle", getString(R.string.group_exams_detail)).
                    withInt("questionOperationConst", QuestionOperationConst.做题).//*特别注意*//从头做题
                    navigation();
        } else if (view.getId() == R.id.llSecond) {//继续做
            ARouter.getInstance().build("/qb/do_question").
                    withInt("questionBankConst", bean.getEvaluationType()).
                    withInt("questionExamModeConst", bean.getEvaluationSubType()).
                    withString("examinationCode", bean.getEvaluationCode()).
                    withInt("batchId", bean.getBatchId()).
                    withString("doQuestionTitle", getString(R.string.group_exams_detail)).
                    withInt("questionOperationConst", 2).//*特别注意*//继续做题
                    navigation();
        } else if (view.getId() == R.id.llThird) {//查看报告
            ARouter.getInstance().build("/qb/question_report").
                    withString("doQuestionTitle", getString(R.string.group_exams_detail)).
                    withInt("batchId", bean.getBatchId()).
                    withInt("questionBankConst", bean.getEvaluationType()).
                    withString("examinationCode", bean.getEvaluationCode()).
                    withInt("questionExamModeConst", bean.getEvaluationSubType()).
                    withString("paperType", "101").navigation();
        }
    }

    /**
     * 右边点击 科目切换
     */
    @Override
    public void rightClick() {
        showSubjectChooseDialog();
    }

    /**
     * 初始化项目;科目分类
     */
    private void initCategoryData() {
        // Falls back to the saved project code when the route gave none. mProjectCode is also the
        // key under which the chosen subject is saved.
        if (TextUtils.isEmpty(mProjectCode))
            mProjectCode = SPUtils.getInstance().getString("key_project_code");
        //所有的科目，包含一级二级分类
        mProjectBean = SPUtils.getInstance().getObjFromJsonString("key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);
        if (mProjectBean != null) {
            List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> subjectAndTypeBeans = mProjectBean.getChildCategoryList();
            QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean itemBean =new QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean();
            itemBean.setName("全部");
            itemBean.setCode("ALL");
            if(subjectAndTypeBeans==null) subjectAndTypeBeans = new ArrayList<>();
            // Inserts an entry named 全部 with code ALL at index 0. The list therefore always has at
            // least one entry, and the size check below always passes.
            subjectAndTypeBeans.add(0,itemBean);

            if (subjectAndTypeBeans != null && subjectAndTypeBeans.size() > 0) {
                // Subject resolution order: the routed code first, then the code saved under the
                // project code, then the first entry (ALL).
                if (TextUtils.isEmpty(mSubjectCode)) {
                    mSubjectCode = SPUtils.getInstance().getString(mProjectCode);
                    tvToolbarRight.setText(SPUtils.getInstance().getString(mProjectCode + "name"));
                    if (TextUtils.isEmpty(mSubjectCode)) {//默认取第一个科目分类
                        mSubjectCode = subjectAndTypeBeans.get(0).getCode();
                        tvToolbarRight.setText(subjectAndTypeBeans.get(0).getName());
                    }
                }

                for (int i = 0; i < subjectAndTypeBeans.size(); i++) {
                    // equals is called on each entry's code, so every code must be non-null. If
                    // several entries match, the last one sets selectIndex and the label.
                    if (subjectAndTypeBeans.get(i).getCode().equals(mSubjectCode)) {
                        selectIndex = i;
                        tvToolbarRight.setText(subjectAndTypeBeans.get(i).getName());
                    }
                    AdaptedCategoryBean categoryBean = new AdaptedCategoryBean(subjectAndTypeBeans.get(i));
                    categoryBean.setSelect(i==0?true:false);
                    categoryBean.setItemType(3);
                    mCategoryBeans.add(categoryBean);
                }
            }
            // The reload happens only after mSubjectCode is resolved, so the first query already
            // carries the subject.
            if(NetworkUtils.isConnected()){
                refreshData();
            }else {
                showNoNetwork();
            }

        } else {
            tvToolbarRight.setVisibility(View.GONE);
            showNoDataPage();
        }
    }

    /**
     * 分类选择
     */
    private void showSubjectChooseDialog() {
        // The list is empty in the isA variant and when no project was saved, so no dialog opens
        // then.
        if (mCategoryBeans == null || mCategoryBeans.size() == 0) {
            return;
        }
        int size = mCategoryBeans.size();
        String[] choices = new String[size];
        for (int i = 0; i < size; i++) {
            AdaptedCategoryBean categoryBean = mCategoryBeans.get(i);
            choices[i] = categoryBean.getName();
            // selectIndex is re-derived from mSubjectCode each time, so the dialog opens on the
            // subject actually in use.
            if (categoryBean.getCode().equals(mSubjectCode)) selectIndex = i;
        }

        new BottomChooseDialog.Builder(this)
                .setChoices(choices)
                .setDefaultChoosed(selectIndex)
                .setCanceledOnTouchOutside(true)
                .setPullDownCancelable(false)
                .setOnChooseListener(new BottomChooseDialog.ChooseListener() {
                    @Override
                    public void onChoose(int which, String choice) {
                        selectIndex = which;
                        mSubjectCode = mCategoryBeans.get(which).getCode();
                        String name = mCategoryBeans.get(which).getName();
                        //保存选择
                        SPUtils.getInstance().putString(mProjectCode, mSubjectCode);
                        SPUtils.getInstance().putString(mProjectCode + "name", name);
                        //title跟随改变
                        if (name.length() >= 6) {
                            tvToolbarRight.setText(name.substring(0, 5) + "...");
                        } else {
                            tvToolbarRight.setText(name);
                        }
                        //重新加载数据
                        refreshData();
                    }
                }).create().show();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof CategoryDoRecordTypeAdapter) {
            for (int i = 0; i < mQuestionTypeBeanList.size(); i++) {
                // Single selection: clear every flag, mark the tapped tab, then resubmit the list
                // so the strip redraws.
                mQuestionTypeBeanList.get(i).isSelect=false;
            }
            mQuestionTypeBeanList.get(position).isSelect=true;
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
            // The filter changes before refreshData, so the new query and later event matching
            // both use the tapped tab's type.
            mQuestionBankConst = mQuestionTypeBeanList.get(position).questionBankConst;
            mLayoutManager.smoothScrollToPosition(rvQuestionType, mRecycleViewState, position);
            //刷新内容数据
            refreshData();
        }
    }

    /**
     * 统计
     */
    @Override
    protected void onStatisticsPause() {
        // Adds the current subject code to the shared statistics payload before the base class
        // handles the pause.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("subjectCode",mSubjectCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the key that onStatisticsPause added, once this page is gone.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("subjectCode");
    }
}
