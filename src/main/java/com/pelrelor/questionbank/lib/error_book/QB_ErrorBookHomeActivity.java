/*
 * Shows the error book for one subject. The screen has a horizontal strip of question types, a
 * paged list of wrong questions for the selected type, and total and cleared counts. The activity
 * only issues requests to its presenter and redraws in the QB_ErrorBookHomeView callbacks such as
 * showQuestionTypeList, showQuestions, addQuestions and clearSuccess. mSubjectCode and
 * mCurrentQuestionType form the shared selection that every request uses. The subject comes from
 * the intent or, outside the isA path, from SPUtils values that the bottom dialog changes; the
 * type follows the tapped strip item. The three click listeners read the dialog and these
 * package-private fields directly.
 */
package com.pelrelor.questionbank.lib.error_book;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.questionbank.lib.QuestionTypeAdapter;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本首页
 */
public class QB_ErrorBookHomeActivity extends BaseActivity<QB_ErrorBookHomePresenter> implements QB_ErrorBookHomeView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public static final int MODULE_TYPE_ERROR_BOOK = 1;
    private QuestionTypeAdapter mQuestionTypeAdapter;
    private QB_ErrorBookHomeAdapter mErrorBookAdapter;
    private List<QB_QuestionTypeBean> mQuestionTypeBeanList;

    @BindView(R2.id.rv_question_type)
    RecyclerView rvQuestionType;
    @BindView(R2.id.rv_questions)
    RecyclerView rvQuestions;

    @BindView(R2.id.nsl)
    NestedScrollView nsl;

    @BindView(R2.id.tv_total_error_num)
    TextView tvTotalErrorNum;
    @BindView(R2.id.tv_cleared_num)
    TextView tvClearedNum;

    /**
     * Created lazily by clearAll and reused afterwards. It is package-private so the clear-all
     * listeners can cancel it.
     */
    CommonDialog dialog;
    /**
     * Selected question type sent with every list, count and clear request. It stays 1 until
     * showQuestionTypeList or a strip tap replaces it.
     */
    int mCurrentQuestionType = 1;
    /**
     * Created once in initData and passed to smoothScrollToPosition whenever a type is tapped.
     */
    private RecyclerView.State mRecycleViewState;
    private CenterLayoutManager mLayoutManager;
    /**
     * mProjectCode, mSubjectCode and isA are filled from intent extras by
     * QB_ErrorBookHomeActivity$$ARouter$$Autowired. Outside the isA path, initCategoryData may
     * replace the first two with stored values.
     */
    String mProjectCode = "";//项目code
    String mSubjectCode;//科目code
    boolean isA = false;//是否走的a流程，默认走的b流程
    /**
     * Subject choices built by initCategoryData, with the ALL entry first. While it is empty, the
     * subject dialog does not open.
     */
    private ArrayList<AdaptedCategoryBean> mCategoryBeans = new ArrayList<>();
    private QB_CategoryBean.ChildCategoryListBeanX mProjectBean;
    /**
     * Index of the current subject within mCategoryBeans, used as the dialog's default choice.
     */
    private int selectIndex=0;
    /**
     * Row of the question last opened through tvDo. onActivityResult reads it back to drop that
     * row.
     */
    private int currentPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_error_book_home_activity);
        setTitle("错题本");
    }

    @Override
    protected QB_ErrorBookHomePresenter initPresenter() {
        return new QB_ErrorBookHomePresenter(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the cleared count is fetched again on return. The question list keeps its rows,
        // which onActivityResult may already have trimmed.
        mPresenter.getClearedErrorQuestionsNum(mSubjectCode, mCurrentQuestionType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result whose data carries userAnswerState true removes the row at currentPosition,
        // whatever its requestCode.
        if (data!=null){
            boolean aBoolean = data.getBooleanExtra("userAnswerState", false);
            if (aBoolean) {
                int itemCount = mErrorBookAdapter.getItemCount();
                // Guards the index: with 3 rows, positions 0 to 2 are removed and position 3 is
                // ignored.
                if (itemCount > currentPosition) {
                    mErrorBookAdapter.remove(currentPosition);
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Passes true here and false in onLoadMore. finishRefresh is called later in
        // showQuestions, not here.
        mPresenter.getErrorBookQuestionList(mSubjectCode, mCurrentQuestionType, true);
        mPresenter.getClearedErrorQuestionsNum(mSubjectCode, mCurrentQuestionType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getErrorBookQuestionList(mSubjectCode, mCurrentQuestionType, false);
        // Load-more is ended as soon as the request is issued, not when addQuestions runs.
        srlContent.finishLoadMore();
    }


    @Override
    public void initData() {
        mRecycleViewState = new RecyclerView.State();
        // mLayoutManager is kept in a field so onItemClick can scroll the strip.
        mLayoutManager = new CenterLayoutManager(QB_ErrorBookHomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvQuestionType.setLayoutManager(mLayoutManager);
        mQuestionTypeAdapter = new QuestionTypeAdapter();
        mQuestionTypeAdapter.setOnItemClickListener(this);
        rvQuestionType.setAdapter(mQuestionTypeAdapter);
        // On the isA path the subject from the intent is used as is and the toolbar arrow is
        // hidden. Otherwise stored subjects are loaded and the arrow opens the subject dialog.
        if (isA){
            //移除右角小箭头
            tvToolbarRight.setVisibility(View.GONE);
            if (NetworkUtils.isConnected()) {
                mPresenter.queryQuestionTypeList(mSubjectCode, 1);
            } else {
                showNoNetwork();
            }
        }else{
            tvToolbarRight.setVisibility(View.VISIBLE);
            Drawable drawable= getResources().getDrawable(R.drawable.xt_right_down);
            // setCompoundDrawables draws nothing without bounds. The 1dp top offset moves the
            // arrow down slightly.
            drawable.setBounds(0, ScreenUtils.dp2px(1), drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvToolbarRight.setCompoundDrawables(null,null,drawable,null);//画在右边
            tvToolbarRight.setCompoundDrawablePadding(ScreenUtils.dp2px(2));
            // May replace mSubjectCode before the requests below use it.
            initCategoryData();
        }

        mErrorBookAdapter = new QB_ErrorBookHomeAdapter();
        mErrorBookAdapter.setOnItemChildClickListener(this);
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        rvQuestions.setAdapter(mErrorBookAdapter);
        srlContent.setEnableRefresh(true);
        srlContent.setEnableLoadMore(true);
        // These first requests use the default type 1. showQuestionTypeList requests again with
        // the first real type.
        mPresenter.getErrorBookQuestionList(mSubjectCode, mCurrentQuestionType, true);
        mPresenter.getClearedErrorQuestionsNum(mSubjectCode, mCurrentQuestionType);
    }

    @Override
    public void showQuestionTypeList(List<QB_QuestionTypeBean> questionTypeBeanList) {
        // Marks the first type selected, makes it current and reloads list and count for it. A
        // null or empty list shows the no-data page instead.
        if (questionTypeBeanList != null && questionTypeBeanList.size() > 0) {
            mQuestionTypeBeanList = questionTypeBeanList;
            mQuestionTypeBeanList.get(0).setSelect(true);
            mCurrentQuestionType = mQuestionTypeBeanList.get(0).getQuestionType();
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
            mPresenter.getErrorBookQuestionList(mSubjectCode, mCurrentQuestionType, true);
            mPresenter.getClearedErrorQuestionsNum(mSubjectCode, mCurrentQuestionType);
        } else {
            showNoDataPage();
        }
    }

    @Override
    public void showQuestionTypeListFail() {
        showNoDataPage();
    }

    @Override
    public void showQuestions(List<QB_QuestionBean> errorBookQuestionBeans) {
        srlContent.finishRefresh();
        // A null or empty result goes through showEmpty, which clears the rows, shows the empty
        // layout and disables load-more.
        if (errorBookQuestionBeans == null || errorBookQuestionBeans.size() == 0) {
            showEmpty();
        } else {
            mErrorBookAdapter.replaceData(errorBookQuestionBeans);
        }

    }

    @Override
    public void addQuestions(List<QB_QuestionBean> errorBookQuestionBeans) {
        // A null page is ignored and an empty one appends nothing.
        if (errorBookQuestionBeans != null) {
            mErrorBookAdapter.addData(errorBookQuestionBeans);
        }
    }

    @Override
    public void showErrorNum(int errorNum) {
        tvTotalErrorNum.setText(String.valueOf(errorNum));
    }

    @Override
    public void showClearedNum(int clearedNum) {
        tvClearedNum.setText(String.valueOf(clearedNum));
    }

    @Override
    public void reloadClick() {
        // If showQuestionTypeList follows, it resets the type to the first entry and reloads list
        // and count once more.
        if (NetworkUtils.isConnected()) {
            mPresenter.queryQuestionTypeList(mSubjectCode, 1);
            mPresenter.getErrorBookQuestionList(mSubjectCode, mCurrentQuestionType, true);
            mPresenter.getClearedErrorQuestionsNum(mSubjectCode, mCurrentQuestionType);
        } else {
            showNoNetwork();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The analysis view opens without a request code, so returning from it changes nothing
        // here.
        if (view.getId() == R.id.tvAnalyse) {
            //解析
            ARouter.getInstance()
                    .build("/qb/do_question")
                    .withInt("questionBankConst", QuestionBankConst.错题本)
                    .withInt("questionOperationConst", QuestionOperationConst.查看解析)//解析
                    .withString("doQuestionTitle", "错题本")
                    .withParcelable("questionDetail", (Parcelable) adapter.getData().get(position))
                    .navigation();
        } else if (view.getId() == R.id.tvDo) {
            //做题
            currentPosition = position;
            // currentPosition is saved before navigating so onActivityResult can remove this row.
            // Request code 100 sends the result back to this activity.
            ARouter.getInstance()
                    .build("/qb/do_question")
                    .withInt("questionBankConst", QuestionBankConst.错题本)
                    .withInt("questionOperationConst", QuestionOperationConst.做题)
                    .withString("doQuestionTitle", "错题本")
                    .withParcelable("questionDetail", (Parcelable) adapter.getData().get(position))
                    .navigation(this,100);
        }
    }

    @OnClick(R2.id.tv_clear_all)
    void clearAll() {
        // The message is rebuilt on each call from the current type's description. With no
        // matching type, getTypeDesc's fallback is used.
        String message = "确定清空全部"+getTypeDesc(mCurrentQuestionType)+"错题记录？";
        // The dialog and its two listeners are created once; later calls reuse them.
        if (dialog == null) {
            dialog = new CommonDialog.Builder(QB_ErrorBookHomeActivity.this)
                    .setMessage(message)
                    .setMessageSize(16)
                    .setNegative(new ClearAllCancelClickListener(this))
                    .setPositive(new ClearAllConfirmClickListener(this))
                    .setBackgroundDrawable(R.drawable.background_common_dialog_default)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        dialog.show();
        // The builder's message comes from the first call only. Setting it after show keeps a
        // reused dialog's text in line with the current type.
        dialog.setMessage(message);
    }

    private String getTypeDesc(int questionType){
        // Linear search over the loaded types. A null or empty list, or no match, returns the
        // fallback text.
        if (mQuestionTypeBeanList!=null&&mQuestionTypeBeanList.size()>0){
            for (QB_QuestionTypeBean questionTypeBean:mQuestionTypeBeanList){
                if (questionType==questionTypeBean.getQuestionType()){
                    return  questionTypeBean.getQuestionTypeDesc();
                }
            }
        }
        return  "当前类型";
    }

    @Override
    public void setLoadMoreEnable(boolean isLoadMoreEnable) {
        srlContent.setEnableLoadMore(isLoadMoreEnable);
    }

    @Override
    public void showEmpty() {
        // Clears the rows so the adapter shows its empty view, then turns off load-more.
        mErrorBookAdapter.replaceData(new ArrayList<QB_QuestionBean>());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.qb_empty_layout, null);
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mErrorBookAdapter.setEmptyView(emptyView);
        srlContent.setEnableLoadMore(false);//去除加载更多

    }

    @Override
    public void showNetError() {
        mErrorBookAdapter.replaceData(new ArrayList<QB_QuestionBean>());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.qb_network_error_layout, null);
        // The reload button requests list and count for the subject and type current at click
        // time.
        emptyView.findViewById(R.id.btn_reload).setOnClickListener(new ReloadClickListener(this));
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mErrorBookAdapter.setEmptyView(emptyView);
        srlContent.setEnableLoadMore(false);
    }

    @Override
    public void clearSuccess() {
        // After a successful clear, reloads the list and cleared count for the same subject and
        // type.
        showMessage("清除成功");
        mPresenter.getErrorBookQuestionList(mSubjectCode, mCurrentQuestionType, true);
        mPresenter.getClearedErrorQuestionsNum(mSubjectCode, mCurrentQuestionType);
    }

    @Override
    public List<QB_QuestionBean> getCurrentList() {
        return mErrorBookAdapter.getData();
    }

    @Override
    public void rightClick() {
        showSubjectChooseDialog();
    }

    private void initCategoryData() {
        // A project code from the intent is kept; only an empty or null one falls back to the
        // stored key_project_code.
        if(TextUtils.isEmpty(mProjectCode)){
            mProjectCode= SPUtils.getInstance().getString("key_project_code");
        }
        mProjectBean= SPUtils.getInstance().getObjFromJsonString("key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);
        if(mProjectBean!=null) {
            List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> childCategoryList=mProjectBean.getChildCategoryList();
            QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean allBean = new QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean();
            allBean.setName("全部");
            allBean.setCode("ALL");
            if (childCategoryList == null) {
                childCategoryList = new ArrayList<>();
            }
            // Inserts the ALL entry at index 0 of the bean's own child list, making it the default
            // subject when none is stored.
            childCategoryList.add(0, allBean);
            if(childCategoryList!=null&&childCategoryList.size()>0){
                //获取上次存储的科目code
                mSubjectCode = SPUtils.getInstance().getString(mProjectCode);
                // The stored subject read just above replaces any subjectCode from the intent. If
                // it is empty, the first entry (ALL) is used along with its name.
                if (TextUtils.isEmpty(mSubjectCode)) {
                    mSubjectCode = childCategoryList.get(0).getCode();
                    tvToolbarRight.setText(childCategoryList.get(0).getName());
                }else{
                    // The stored name is shown in full here, while onChoose shortens long names.
                    tvToolbarRight.setText(SPUtils.getInstance().getString(mProjectCode + "name"));
                }
                // selectIndex ends at the last entry whose code equals mSubjectCode, while the
                // select flag goes on entry 0 only. Each entry is appended to mCategoryBeans.
                for (int i = 0; i < childCategoryList.size(); i++) {
                    if(childCategoryList.get(i).getCode().equals(mSubjectCode)){
                        selectIndex=i;
                    }
                    AdaptedCategoryBean adaptedCategoryBean = new AdaptedCategoryBean(childCategoryList.get(i));
                    adaptedCategoryBean.setSelect(i == 0);
                    adaptedCategoryBean.setItemType(3);
                    mCategoryBeans.add(adaptedCategoryBean);
                }
                if (NetworkUtils.isConnected()) {
                    mPresenter.queryQuestionTypeList(mSubjectCode, 1);
                } else {
                    showNoNetwork();
                }
            }else{
                tvToolbarRight.setVisibility(View.GONE);
                showNoDataPage();
            }
        }else{
            //移除右角小箭头
            tvToolbarRight.setVisibility(View.GONE);
            showNoDataPage();
        }
    }

    private void showSubjectChooseDialog(){
        //展示底部弹窗
        if (mCategoryBeans==null||mCategoryBeans.size()==0){
            return;
        }
        // Names and selectIndex are rebuilt on every open so the default choice follows the
        // current mSubjectCode.
        int length = mCategoryBeans.size();
        final String[] codeNames = new String[length];
        for (int i = 0; i < length; i++) {
            AdaptedCategoryBean categoryBean = mCategoryBeans.get(i);
            codeNames[i] = categoryBean.getName();
            if (categoryBean.getCode().equals(mSubjectCode)){
                selectIndex=i;
            }
        }
        new BottomChooseDialog.Builder(this)
                .setChoices(codeNames)
                .setDefaultChoosed(selectIndex)
                .setCanceledOnTouchOutside(true)
                .setPullDownCancelable(false)
                .setOnChooseListener(new BottomChooseDialog.ChooseListener() {
                    @Override
                    public void onChoose(int position, String value) {
                        // Saves the code under the project code and the name under the project
                        // code plus name, so initCategoryData restores both next time.
                        selectIndex=position;
                        mSubjectCode = mCategoryBeans.get(position).getCode();
                        String name = mCategoryBeans.get(position).getName();
                        SPUtils.getInstance().putString(mProjectCode, mSubjectCode);
                        SPUtils.getInstance().putString(mProjectCode + "name", name);
                        // Names of 6 or more characters are cut to their first 5 plus "...", so a
                        // 7-character name loses its last 2. A 5-character name is shown
                        // unchanged.
                        if (name.length() >= 6) {
                            tvToolbarRight.setText(name.substring(0, 5) + "...");
                        } else {
                            tvToolbarRight.setText(name);
                        }
                        // Only the type list is requested here. On a non-empty reply,
                        // showQuestionTypeList reloads list and count for the new subject.
                        if (NetworkUtils.isConnected()) {
                            mPresenter.queryQuestionTypeList(mSubjectCode, 1);
                        } else {
                            showReloadBtn();
                            showNoNetwork();
                        }
                    }
                }).create()
                .show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof QuestionTypeAdapter) {
            // Clears every flag, then marks the tapped item, so exactly one type is selected.
            // Requires mQuestionTypeBeanList to have been set by showQuestionTypeList.
            for (int i = 0; i < mQuestionTypeBeanList.size(); i++) {
                mQuestionTypeBeanList.get(i).setSelect(false);
            }
            mQuestionTypeBeanList.get(position).setSelect(true);
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
            mCurrentQuestionType = mQuestionTypeBeanList.get(position).getQuestionType();
            mLayoutManager.smoothScrollToPosition(rvQuestionType,mRecycleViewState, position);
            // When offline, mCurrentQuestionType has already changed but no reload is issued.
            if (NetworkUtils.isConnected()) {
                mPresenter.getErrorBookQuestionList(mSubjectCode, mCurrentQuestionType, true);
                mPresenter.getClearedErrorQuestionsNum(mSubjectCode, mCurrentQuestionType);
            } else {
                showReloadBtn();
                showNoNetwork();
            }
        } else if (adapter instanceof QB_ErrorBookHomeAdapter) {

        }
    }

    @Override
    protected void onStatisticsPause() {
        // Puts subjectCode into the shared page statistics map before super runs. onDestroy
        // removes it again after super.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("subjectCode", mSubjectCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("subjectCode");
    }
}
