/*
 * Shows the paged question-and-answer list for the resource being played, and opens question
 * detail or the ask screen through the router. The fragment holds the course, directory and
 * resource codes plus the page number. Every load passes these to QaPresenter, which fills the
 * adapter and switches paging through the IQaView methods. updateQuestionList sets the codes, and
 * refresh, load-more and the reload on resume all reuse them. A pull restarts at page 1, load-more
 * moves to the next page, and coming back from the ask screen reloads page 1.
 */
package com.pelrelor.player.player.tabs.answering.qa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.common.ui.lib.widget.XtRefreshHeader;
import com.pelrelor.player.R;
import com.pelrelor.player.R2;

public class QaFragment extends BaseNoRefreshFragment<QaPresenter> implements IQaView, OnRefreshLoadMoreListener {

    @BindView(R2.id.rvQa)
    RecyclerView rvQa;
    @BindView(R2.id.llToAsk)
    LinearLayout llToAsk;
    @BindView(R2.id.srl_content)
    SmartRefreshLayout srlContent;

    private QaAdapter mQaAdapter;
    /**
     * Page asked for by the latest load: reset to 1 by refresh, by a resource change and by the
     * resume after asking, and raised by load-more.
     */
    private int mPageNum = 1;
    private String mCourseCode;
    private String mDirectoryCode;
    private String mResourceCode;
    boolean isToAsk = false; //跳转提问标识

    @Override
    protected QaPresenter initPresenter() {
        return new QaPresenter(this);
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_qa, inflater);
    }

    @Override
    public void initData() {

        srlContent.setEnableRefresh(true);
        // Load-more starts off; the presenter turns it on once a returned page shows that more
        // records remain.
        srlContent.setEnableLoadMore(false);
        srlContent.setRefreshHeader(new XtRefreshHeader(getActivity()));
        srlContent.setRefreshFooter(new XtLoadMoreFooter(getActivity()));
        // Inflated without a parent so the adapter can attach it as its empty-state view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_list_layout, null);
        mQaAdapter = new QaAdapter();
        mQaAdapter.setEmptyView(emptyView);
        rvQa.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQa.setAdapter(mQaAdapter);
        mQaAdapter.setOnItemClickListener((adapter, view, position) -> {
            QaBean qaBean = ((QaAdapter) adapter).getData().get(position);
            // The id is cast to int because the route extra is put with withInt.
            int questionId = (int) qaBean.getQuestionId();
            ARouter.getInstance().build("/mine/qa_detail")
                    .withInt("questionId", questionId)
                    .navigation();
        });
        srlContent.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNum = 1;
        mPresenter.queryQaList(mCourseCode, mDirectoryCode, mResourceCode, mPageNum);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so after a failure it stays advanced while the
        // presenter turns load-more off.
        mPageNum++;
        mPresenter.queryQaList(mCourseCode, mDirectoryCode, mResourceCode, mPageNum);
    }

    @Override
    public SmartRefreshLayout getSrlcontent() {
        return srlContent;
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        srlContent.setEnableRefresh(enable);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        srlContent.setEnableLoadMore(enable);
    }

    @Override
    public QaAdapter getQaAdapter() {
        return mQaAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        //当点击提问并提问后跳转回播放页面后刷新问答列表
        if (isToAsk) {
            mPageNum = 1;
            mPresenter.queryQaList(mCourseCode, mDirectoryCode, mResourceCode, mPageNum);
            // Cleared after the reload so later resumes, such as returning from question detail,
            // don't reload again.
            isToAsk = false;
        }
    }

    @OnClick(R2.id.llToAsk)
    public void onClick() {
        isToAsk = true;
        ARouter.getInstance().build("/mine/Question")
                .withString("courseCode", mCourseCode)
                .withString("courseDirectoryCode", mDirectoryCode)
                .withString("resourceCode", mResourceCode)
                .navigation();
    }

    /**
     * 切换资源后更新问答列表
     */
    public void updateQuestionList(String courseCode, String courseDirectoryCode, String resourceCode) {
        mCourseCode = courseCode;
        mDirectoryCode = courseDirectoryCode;
        mResourceCode = resourceCode;
        mPageNum = 1;
        mPresenter.queryQaList(mCourseCode, mDirectoryCode, mResourceCode, mPageNum);
    }
}
