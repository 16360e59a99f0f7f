/*
 * Shows the error book: a horizontal strip of question types above a list of questions for the
 * selected type, plus total and cleared counts. initData sets up both lists and asks the presenter
 * only for the type list. showQuestionTypeList then selects the first type and requests that
 * type's questions and cleared count. Type taps, later resumes, reloads and clears repeat those
 * two requests for mCurrentQuestionType. The presenter answers through the view methods, which
 * fill, append to or empty the question list and switch load-more on or off.
 */
package com.pelrelor.questionbank.lib.myqb.error;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.widget.CenterLayoutManager;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.questionbank.lib.QuestionTypeAdapter;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.error_book.QB_ErrorBookHomeAdapter;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本
 */
public class ErrorBookFragment extends BaseFragment<ErrorBookPresenter> implements ErrorBookView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Module id passed to queryQuestionTypeList so the presenter fetches the types for this
     * screen.
     */
    public static final int MODULE_TYPE_ERROR_BOOK = 1;
    @BindView(R.id.rvQuestionType)
    RecyclerView rvQuestionType;

    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;

    @BindView(R.id.tvTotalErrorNum)
    TextView tvTotalErrorNum;

    @BindView(R.id.tvClearedNum)
    TextView tvClearedNum;

    @BindView(R.id.tvClearAll)
    AppCompatTextView tvClearAll;

    private QuestionTypeAdapter mQuestionTypeAdapter;
    private QB_ErrorBookHomeAdapter mErrorBookAdapter;

    private List<QB_QuestionTypeBean> mQuestionTypeBeanList;
    private CenterLayoutManager mLayoutManager;
    /**
     * One State object reused for every smoothScrollToPosition call on the type strip.
     */
    private RecyclerView.State mRecycleViewState;
    /**
     * Type whose questions are shown. It starts at 1 and is overwritten by the first type in
     * showQuestionTypeList, so a reload before the type list arrives asks for type 1.
     */
    int mCurrentQuestionType = 1;

    String mPackageCode, mSubjectCode;

    /**
     * Built on the first clearAll and reused afterwards, so its message must be reset on each
     * show.
     */
    CommonDialog dialog;

    /**
     * Lets onResume skip the first resume, because initData already starts the first load.
     */
    boolean isFirstOnResume = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_error_book, inflater);
    }

    @Override
    protected ErrorBookPresenter initPresenter() {
        return new ErrorBookPresenter(this);
    }

    @Override
    public void initData() {
        // Arguments are optional; without them both codes stay null and are passed to the
        // presenter as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPackageCode = bundle.getString("packageCode");
            mSubjectCode = bundle.getString("subjectCode");
        }
        mRecycleViewState = new RecyclerView.State();
        mLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvQuestionType.setLayoutManager(mLayoutManager);
        mQuestionTypeAdapter = new QuestionTypeAdapter();
        mQuestionTypeAdapter.setOnItemClickListener(this);
        rvQuestionType.setAdapter(mQuestionTypeAdapter);
        mErrorBookAdapter = new QB_ErrorBookHomeAdapter();
        mErrorBookAdapter.setOnItemChildClickListener(this);
        rvQuestions.setLayoutManager(new LinearLayoutManager(getContext()));
        rvQuestions.setAdapter(mErrorBookAdapter);
        // 禁止下拉刷新
        srlContent.setEnableRefresh(false);
        // Load-more starts enabled; setLoadMoreEnable, showEmpty and showNetError switch it later.
        srlContent.setEnableLoadMore(true);

        // Only the type list is fetched here; the question list request follows from
        // showQuestionTypeList.
        if (NetworkUtils.isConnected()) {
            mPresenter.queryQuestionTypeList(mSubjectCode, MODULE_TYPE_ERROR_BOOK);

        } else {
            showNoNetwork();
            showReloadBtn();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as after returning from a question opened in onItemChildClick,
        // reload the first page for the current type.
        if (isFirstOnResume == false) {
            if (NetworkUtils.isConnected()) {
                mPresenter.getErrorBookQuestionList(mPackageCode, mSubjectCode, mCurrentQuestionType, true);
            } else {
                showNoNetwork();
                showReloadBtn();
            }
        }
        Log.e("ErrorBookFragment", "onResume==isFirstOnResume:" + isFirstOnResume);
        // Cleared after logging so that only the very first resume is skipped.
        isFirstOnResume = false;
    }

    @Override
    public void showQuestionTypeList(List<QB_QuestionTypeBean> list) {
        // A null or empty type list shows the no-data page and requests no questions, leaving
        // mCurrentQuestionType unchanged.
        if (list != null && list.size() > 0) {
            hiddenNoDataPage();
            hiddenNoNetwork();
            hiddenReloadBtn();
            mQuestionTypeBeanList = list;
            // The first type becomes selected. For example, types [A(3), B(5)] select A, set
            // mCurrentQuestionType to 3 and request type 3's questions and cleared count.
            mQuestionTypeBeanList.get(0).setSelect(true);
            mCurrentQuestionType = mQuestionTypeBeanList.get(0).getQuestionType();
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
            mPresenter.getErrorBookQuestionList(mPackageCode, mSubjectCode, mCurrentQuestionType, true);
            mPresenter.getClearedErrorQuestionsNum(mCurrentQuestionType);

        } else {
            showNoDataPage();
        }
    }

    @Override
    public void showQuestionsList(List<QB_QuestionBean> list) {
        // A null or empty first page swaps in the empty view and stops load-more.
        if (list == null || list.size() == 0) {
            showEmpty();
        } else {
            mErrorBookAdapter.replaceData(list);
        }
    }

    @Override
    public void addQuestionsList(List<QB_QuestionBean> list) {
        // Appends a further page; a null page is ignored.
        if (list != null) {
            mErrorBookAdapter.addData(list);
        }
    }

    @Override
    public void showErrorNum(int errorNum) {
        tvTotalErrorNum.setText(String.valueOf(errorNum));
    }

    @Override
    public void showClearedNum(int num) {
        tvClearedNum.setText(String.valueOf(num));
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        srlContent.setEnableLoadMore(enable);
    }

    @Override
    public void showEmpty() {
        // Rows are cleared first because the adapter's empty view appears only when it has no
        // data.
        mErrorBookAdapter.replaceData(new ArrayList<>());
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.qb_empty_layout, null);
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mErrorBookAdapter.setEmptyView(emptyView);
        srlContent.setEnableLoadMore(false);
    }

    @Override
    public void showNetError() {
        // 清除列表内容
        mErrorBookAdapter.replaceData(new ArrayList<>());
        // 将空View替换为网络异常View
        View netErrorView = LayoutInflater.from(getContext()).inflate(R.layout.qb_network_error_layout, null);
        // The retry button reloads questions and the cleared count for the current type, not the
        // type list.
        netErrorView.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getErrorBookQuestionList(mPackageCode, mSubjectCode, mCurrentQuestionType, true);
                mPresenter.getClearedErrorQuestionsNum(mCurrentQuestionType);
            }
        });
        if (netErrorView.getParent() != null) {
            ((ViewGroup) netErrorView.getParent()).removeView(netErrorView);
        }
        mErrorBookAdapter.setEmptyView(netErrorView);
        srlContent.setEnableLoadMore(false);
    }

    @Override
    public void clearSuccess() {
        // After the presenter clears the records, the first page and the cleared count are fetched
        // again.
        showMessage("清除成功");
        mPresenter.getErrorBookQuestionList(mPackageCode, mSubjectCode, mCurrentQuestionType, true);
        mPresenter.getClearedErrorQuestionsNum(mCurrentQuestionType);
    }

    @Override
    public List<QB_QuestionBean> getCurrentList() {
        // Lets the presenter read the rows currently held by the adapter.
        return mErrorBookAdapter.getData();
    }

    @Override
    public void reloadClick() {
        // Requests all three at once. The type-list answer then calls showQuestionTypeList, which
        // resets the selection to the first type and requests that type's questions again.
        if (NetworkUtils.isConnected()) {
            mPresenter.queryQuestionTypeList(mSubjectCode, MODULE_TYPE_ERROR_BOOK);
            mPresenter.getErrorBookQuestionList(mPackageCode, mSubjectCode, mCurrentQuestionType, true);
            mPresenter.getClearedErrorQuestionsNum(mCurrentQuestionType);
        } else {
            showNoNetwork();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the type strip registers this listener; the question list uses child clicks
        // instead.
        if (adapter instanceof QuestionTypeAdapter) {
            // Every flag is cleared before the tapped one is set, so exactly one type is selected.
            // replaceData then redraws the strip with the new flags.
            for (int i = 0; i < mQuestionTypeBeanList.size(); i++) {
                mQuestionTypeBeanList.get(i).setSelect(false);
            }
            mQuestionTypeBeanList.get(position).setSelect(true);
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
            mCurrentQuestionType = mQuestionTypeBeanList.get(position).getQuestionType();
            // Scrolls the strip to the tapped item. This happens before the network check, so the
            // selection moves even when offline.
            mLayoutManager.smoothScrollToPosition(rvQuestionType, mRecycleViewState, position);
            if (NetworkUtils.isConnected()) {
                mPresenter.getErrorBookQuestionList(mPackageCode, mSubjectCode, mCurrentQuestionType, true);
                mPresenter.getClearedErrorQuestionsNum(mCurrentQuestionType);
            } else {
                showReloadBtn();
                showNoNetwork();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both buttons open the same route with the same extras except the operation constant:
        // tvAnalyse passes 查看解析 and tvDo passes 做题. The row's bean is cast to Parcelable, so
        // question beans must implement it.
        if (view.getId() == R.id.tvAnalyse) {
            ARouter.getInstance().build("/qb/do_question").withInt("questionBankConst", QuestionBankConst.错题本).
                    withInt("questionOperationConst", QuestionOperationConst.查看解析).withString("doQuestionTitle", "错题本")
                    .withParcelable("questionDetail", (Parcelable) adapter.getData().get(position)).navigation();
        } else if (view.getId() == R.id.tvDo) {
            ARouter.getInstance().build("/qb/do_question").withInt("questionBankConst", QuestionBankConst.错题本).
                    withInt("questionOperationConst", QuestionOperationConst.做题).withString("doQuestionTitle", "错题本")
                    .withParcelable("questionDetail", (Parcelable) adapter.getData().get(position)).navigation();
        }
    }

    @OnClick(R.id.tvClearAll)
    void clearAll() {
        // The message is rebuilt on each tap from the current type's description. Because the
        // builder's message is used only when the dialog is first built, setMessage after show
        // updates it.
        String message = "确定清空全部" + getTypeDesc(mCurrentQuestionType) + "错题记录？";
        if (dialog == null)
            dialog = new CommonDialog.Builder(getContext()).setMessage(message)
                    .setMessageSize(16)
                    .setNegative(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    })
                    .setPositive(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mCurrentQuestionType is read when the button is pressed, so the type
                            // selected at that moment is cleared. Success comes back through
                            // clearSuccess.
                            mPresenter.clearErrorBookQuestions(mSubjectCode, mCurrentQuestionType);
                            dialog.cancel();
                        }
                    })
                    .setBackgroundDrawable(R.drawable.background_common_dialog_default)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();

        dialog.show();
        dialog.setMessage(message);
    }


    /**
     * Finds the description of the given type in the loaded list. It returns "当前类型" when the list
     * is missing, empty or has no matching type.
     */
    private String getTypeDesc(int questionType) {
        if (mQuestionTypeBeanList != null && mQuestionTypeBeanList.size() > 0) {
            for (QB_QuestionTypeBean qb_questionTypeBean : mQuestionTypeBeanList) {
                if (questionType == qb_questionTypeBean.getQuestionType())
                    return qb_questionTypeBean.getQuestionTypeDesc();
            }
        }
        return "当前类型";
    }

    @Override
    public void hiddenAllErrorPage() {
    }
}
