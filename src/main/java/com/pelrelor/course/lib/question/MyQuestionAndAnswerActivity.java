/*
 * Lists the user's own questions and their replies in a vertical, paged list. initData sets up the
 * adapter and its empty view, turns load-more on and requests the first page. Each load-more
 * gesture requests the next page. The presenter appends results through
 * getQuestionAndAnswerAdapter and switches load-more off once the loaded count reaches the
 * reported total.
 */
package com.pelrelor.course.lib.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

@Deprecated
public class MyQuestionAndAnswerActivity extends BaseActivity<MyQuestionAndAnswerPresenter> implements MyQuestionAndAnswerView {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    private QuestionAndAnswerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_my_question_and_answer);
        setTitle("我的答疑");
    }

    @Override
    protected MyQuestionAndAnswerPresenter initPresenter() {
        return new MyQuestionAndAnswerPresenter(this);
    }

    @Override
    public void initData() {
        initRecyclerView();

        // srlContent comes from BaseActivity. Load-more starts enabled, and the presenter disables
        // it when everything is loaded.
        srlContent.setEnableLoadMore(true);

        mPresenter.queryMyQuestionContentList();
    }

    private void initRecyclerView() {
        adapter = new QuestionAndAnswerAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);

        // Layout taken from the player module; the adapter shows it while it holds no items.
        View loadNoDataView = LayoutInflater.from(mContext).inflate(com.pelrelor.player.R.layout.empty_list_layout, null);
        adapter.setEmptyView(loadNoDataView);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number lives in the presenter, so this call continues from the last loaded page
        // instead of restarting.
        super.onLoadMore(refreshlayout);

        mPresenter.queryMyQuestionContentList();
    }

    @Override
    public QuestionAndAnswerAdapter getQuestionAndAnswerAdapter() {
        return adapter;
    }


}
