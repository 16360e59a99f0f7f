/*
 * Shows high-error-rate questions for one subject, with a horizontal strip of question types above
 * a vertical question list. initData resolves the project and subject from SPUtils, builds the
 * subject choices and asks the presenter for the type list. showQuestionTypeList then selects the
 * first type and requests its questions, which come back through showQuestions (replace) or
 * addQuestions (append). mSubjectCode and mCurrentQuestionType are the state every fetch reads,
 * ReloadClickListener included. Picking a subject in the dialog re-fetches the types, and tapping
 * a type re-fetches the questions.
 */
package com.pelrelor.questionbank.lib.high_error;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelrelor.questionbank.lib.QuestionTypeAdapter;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import java.util.ArrayList;
import java.util.List;

public class QB_HighErrorHomeActivity extends BaseActivity<QB_HighErrorHomePresenter> implements
        QB_HighErrorHomeView, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Sent with every question-type query made from this screen.
     */
    public static final int MODULE_TYPE_HIGH_ERROR = 2;//高频错题

    @BindView(R2.id.rvQuestionType)
    RecyclerView rvQuestionType;
    @BindView(R2.id.rvQuestions)
    RecyclerView rvQuestions;
    @BindView(R2.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Read by every question fetch; starts at 1 until showQuestionTypeList or a type tap replaces
     * it with a type from the list.
     */
    int mCurrentQuestionType = 1;

    String mSubjectCode;
    /**
     * Set by ARouter injection; an empty or null value is replaced in initCategoryData. It also
     * serves as the SPUtils key for the chosen subject code, and with "name" appended, for its
     * label.
     */
    String mProjectCode = "";

    private QuestionTypeAdapter mQuestionTypeAdapter;
    private List<QB_QuestionTypeBean> mQuestionTypeBeanList;
    private QB_HighErrorHomeAdapter mHighErrorAdapter;
    private CenterLayoutManager mLayoutManager;
    /**
     * A single State object reused for every smoothScrollToPosition call on the type strip.
     */
    private RecyclerView.State mRecycleViewState;
    private QB_CategoryBean.ChildCategoryListBeanX mProjectBean;
    /**
     * Filled by initCategoryData; stays empty when there is no stored project bean or it has no
     * children, and then the subject dialog never opens.
     */
    private ArrayList<AdaptedCategoryBean> mSubjectBeans = new ArrayList<>();
    /**
     * Index of mSubjectCode within mSubjectBeans, recomputed before the dialog opens and
     * overwritten by a choice.
     */
    private int selectIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_high_error_home_activity);
        setTitle("高频错题");
    }

    @Override
    protected QB_HighErrorHomePresenter initPresenter() {
        return new QB_HighErrorHomePresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The true flag is passed for every first-page load; finishRefresh runs at once rather
        // than when the response arrives.
        mPresenter.getHighErrorQuestions(mSubjectCode, mCurrentQuestionType, true);
        srlContent.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Only load-more passes false; the footer is closed immediately without waiting for the
        // request.
        mPresenter.getHighErrorQuestions(mSubjectCode, mCurrentQuestionType, false);
        srlContent.finishLoadMore();
    }

    @Override
    public void initData() {
        Drawable drawable = getResources().getDrawable(R.drawable.xt_right_down);
        // setCompoundDrawables draws nothing unless bounds are set, unlike the WithIntrinsicBounds
        // variant; the top edge is shifted down 1dp.
        drawable.setBounds(0, ScreenUtils.dp2px(1f), drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvToolbarRight.setCompoundDrawables(null,null,drawable,null);
        tvToolbarRight.setCompoundDrawablePadding(ScreenUtils.dp2px(2f));

        mRecycleViewState = new RecyclerView.State();
        mLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvQuestionType.setLayoutManager(mLayoutManager);
        mQuestionTypeAdapter = new QuestionTypeAdapter();
        mQuestionTypeAdapter.setOnItemClickListener(this);
        rvQuestionType.setAdapter(mQuestionTypeAdapter);
        mHighErrorAdapter = new QB_HighErrorHomeAdapter();
        // The question list only reports child clicks (the two buttons the adapter registers);
        // item clicks come only from the type strip.
        mHighErrorAdapter.setOnItemChildClickListener(this);
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        rvQuestions.setAdapter(mHighErrorAdapter);

        // Runs after both adapters exist, because the presenter callbacks it can trigger write
        // into them.
        initCategoryData();
        // Refresh stays off; load-more starts on and is turned off by showEmpty, showNetError or
        // setLoadMoreEnable(false).
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(true);
    }

    @Override
    public void showQuestionTypeList(List<QB_QuestionTypeBean> list) {
        // A null or empty list shows the no-data page. Otherwise the first type is marked selected
        // and becomes mCurrentQuestionType, and its first page is requested; the list is kept by
        // reference so onItemClick toggles selection on the same objects.
        if (list != null && list.size() > 0) {
            mQuestionTypeBeanList = list;
            mQuestionTypeBeanList.get(0).setSelect(true);
            mCurrentQuestionType = mQuestionTypeBeanList.get(0).getQuestionType();
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
            mPresenter.getHighErrorQuestions(mSubjectCode, mCurrentQuestionType, true);
        } else {
            showNoDataPage();
        }
    }

    @Override
    public void showQuestionTypeListFail() {
        showNoDataPage();
    }

    @Override
    public void addQuestions(List<QB_QuestionBean> questions) {
        // Appends one page; null is ignored.
        if (questions != null) {
            mHighErrorAdapter.addData(questions);
        }
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        srlContent.setEnableLoadMore(enable);

    }

    @Override
    protected void onStatisticsPause() {
        // Adds the subject to the shared page-statistics map before the base pause handling;
        // onDestroy removes the same key.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("subjectCode", mSubjectCode);
        super.onStatisticsPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("subjectCode");
    }

    @Override
    public void showEmpty() {
        rlEmpty.setVisibility(View.VISIBLE);
        rvQuestions.setVisibility(View.GONE);
        srlContent.setEnableLoadMore(false);
    }

    @Override
    public void showQuestions(List<QB_QuestionBean> list) {
        // Replaces the whole list; null or empty falls back to showEmpty, which also disables
        // load-more.
        if (list != null && list.size() != 0) {
            rlEmpty.setVisibility(View.GONE);
            rvQuestions.setVisibility(View.VISIBLE);
            mHighErrorAdapter.replaceData(list);
        } else {
            showEmpty();

        }
    }

    @Override
    public void showNetError() {
        // Clearing the data makes the adapter show its empty view, here a network-error layout
        // whose reload button re-fetches only the questions for the current subject and type.
        mHighErrorAdapter.replaceData(new ArrayList<QB_QuestionBean>());
        View view = LayoutInflater.from(this).inflate(R.layout.qb_network_error_layout, null);
        View toRefreshBtn = view.findViewById(R.id.btn_reload);
        toRefreshBtn.setOnClickListener(new ReloadClickListener(this));
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mHighErrorAdapter.setEmptyView(view);
        srlContent.setEnableLoadMore(false);

    }

    @Override
    public List<QB_QuestionBean> getCurrentList() {
        return mHighErrorAdapter.getData();
    }

    @Override
    public void rightClick() {
        showSubjectChooseDialog();
    }

    @Override
    public void reloadClick() {
        // Restarts from the type-list query, so the first type is selected again once it arrives.
        if (NetworkUtils.isConnected()) {
        mPresenter.queryQuestionTypeList(mSubjectCode, MODULE_TYPE_HIGH_ERROR);

        } else {
            showNoNetwork();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both buttons open the same route with the tapped question as a Parcelable and the same
        // title, differing only in the operation constant passed.
        if (view.getId() == R.id.tvAnalyse) {
            ARouter.getInstance().build("/qb/do_question").withInt("questionBankConst", QuestionBankConst.高频错题)
                    .withInt("questionOperationConst", QuestionOperationConst.查看解析)
                    .withString("doQuestionTitle", "高频错题")
                    .withParcelable("questionDetail", (Parcelable) adapter.getData().get(position))
                    .navigation();
        } else if (view.getId() == R.id.tvDo) {
            ARouter.getInstance().build("/qb/do_question").withInt("questionBankConst", QuestionBankConst.高频错题)
                    .withInt("questionOperationConst", QuestionOperationConst.做题)
                    .withString("doQuestionTitle", "高频错题")
                    .withParcelable("questionDetail", (Parcelable) adapter.getData().get(position))
                    .navigation();
        }
    }

    private void initCategoryData() {
        // Example: injected code empty, stored project code "P", children A and B. If nothing is
        // stored under "P", subject A is used and A's name is shown. If "P" maps to B, the label
        // comes from key "Pname".
        if (TextUtils.isEmpty(mProjectCode)) {
            mProjectCode = SPUtils.getInstance().getString("key_project_code");
        }
        mProjectBean = SPUtils.getInstance().getObjFromJsonString("key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);
        // A missing project bean or empty child list hides the subject label and shows no-data,
        // leaving mSubjectCode unset.
        if (mProjectBean != null) {
            List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> list = mProjectBean.getChildCategoryList();
            if (list != null && list.size() > 0) {
                mSubjectCode = SPUtils.getInstance().getString(mProjectCode);
                if(TextUtils.isEmpty(mSubjectCode)){
                    mSubjectCode = list.get(0).getCode();
                    tvToolbarRight.setText(list.get(0).getName());
                }else{
                    tvToolbarRight.setText(SPUtils.getInstance().getString(mProjectCode+"name"));
                }
                for (int index = 0; index < list.size(); index++) {
                    // selectIndex ends at the last child whose code matches; with no match it
                    // keeps its earlier value.
                    if (list.get(index).getCode().equals(mSubjectCode)) {
                        selectIndex = index;
                    }
                    AdaptedCategoryBean adaptedCategoryBean = new AdaptedCategoryBean(list.get(index));
                    adaptedCategoryBean.setSelect(index == 0);
                    adaptedCategoryBean.setItemType(3);
                    mSubjectBeans.add(adaptedCategoryBean);
                }
                // Offline, the type list is not requested, but mSubjectCode is already set, so a
                // later reloadClick can use it.
                if (NetworkUtils.isConnected()) {
                    mPresenter.queryQuestionTypeList(mSubjectCode, MODULE_TYPE_HIGH_ERROR);
                }else{
                    showNoNetwork();
                }
            } else {
                tvToolbarRight.setVisibility(View.GONE);
                showNoDataPage();
            }
        } else {
            tvToolbarRight.setVisibility(View.GONE);
            showNoDataPage();
        }
    }

    private void showSubjectChooseDialog() {
        // Labels follow mSubjectBeans order, and the current subject's index is found again so the
        // preselected row matches mSubjectCode.
        if (mSubjectBeans == null || mSubjectBeans.size() == 0) {
            return;
        }
        int count = mSubjectBeans.size();
        String[] subjectStrs = new String[count];
        for (int index = 0; index < count; index++) {
            AdaptedCategoryBean categoryBean = mSubjectBeans.get(index);
            subjectStrs[index] = categoryBean.getName();
            if (categoryBean.getCode().equals(mSubjectCode)) {
                selectIndex = index;
            }
        }

        new BottomChooseDialog.Builder(this).setChoices(subjectStrs).setDefaultChoosed(selectIndex).setCanceledOnTouchOutside(true)
                .setPullDownCancelable(false).setOnChooseListener(new BottomChooseDialog.ChooseListener() {
                    @Override
                    public void onChoose(int which, String value) {
                        selectIndex = which;
                        mSubjectCode = mSubjectBeans.get(which).getCode();
                        String testTitle = mSubjectBeans.get(which).getName();

                        // These are the keys initCategoryData reads on the next launch: the
                        // project code for the subject code, and the project code plus "name" for
                        // its label.
                        SPUtils.getInstance().putString(mProjectCode, mSubjectCode);
                        SPUtils.getInstance().putString(mProjectCode+"name", testTitle);
                        // Names of 6 or more characters are cut to 5 plus "...": a 7-character
                        // name shows its first 5 characters and the dots. Shorter names show in
                        // full.
                        if(testTitle.length() >= 6){
                            tvToolbarRight.setText(testTitle.substring(0,5) + "...");
                        }else{
                            tvToolbarRight.setText(testTitle);
                        }
                        // Online, the type list is reloaded, and its callback resets the type to
                        // the first entry and fetches its questions.
                        if (NetworkUtils.isConnected()) {
                            //更新数据
                            mPresenter.queryQuestionTypeList(mSubjectCode, MODULE_TYPE_HIGH_ERROR);
                        } else {
                            showReloadBtn();
                            showNoNetwork();
                        }

                    }
                }).create().show();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // All types are deselected, then the tapped one is selected, redrawn and scrolled to, and
        // its first page is requested.
        if (adapter instanceof QuestionTypeAdapter) {
            for (int i = 0; i < mQuestionTypeBeanList.size(); i++) {
                mQuestionTypeBeanList.get(i).setSelect(false);
            }
            mQuestionTypeBeanList.get(position).setSelect(true);
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
            mCurrentQuestionType = mQuestionTypeBeanList.get(position).getQuestionType();
            mLayoutManager.smoothScrollToPosition(rvQuestionType, mRecycleViewState, position);
            // Offline, selection and mCurrentQuestionType have already changed, so a later reload
            // fetches the newly tapped type.
            if (NetworkUtils.isConnected()) {
                //更新数据
                mPresenter.getHighErrorQuestions(mSubjectCode, mCurrentQuestionType, true);
            } else {
                showReloadBtn();
                showNoNetwork();
            }
        }
    }

}
