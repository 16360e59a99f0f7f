/*
 * Shows the user's favorited questions for one subject, with a horizontal strip of question types
 * above a paged vertical list. initData reads the packageCode and subjectCode arguments, wires
 * both lists and asks the presenter for the question types. showQuestionTypeList then selects the
 * first type and requests page 1 of favorites for it. showFavoritesList appends each returned page
 * and switches between the list, the empty layout and the load-more state. The request and
 * response paths share mPageNum and mUserFavoritesBeans, so a response is always read against the
 * page number last requested. Tapping a type restarts from page 1, and the two buttons on a list
 * item open the question screen through ARouter.
 */
package com.pelrelor.questionbank.lib.myqb.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.widget.CenterLayoutManager;
import com.pelrelor.questionbank.lib.QuestionTypeAdapter;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.favorites.QB_FavoritesBean;
import com.pelrelor.questionbank.lib.favorites.QB_FavoritesHomeAdapter;
import com.pelrelor.questionbank.lib.favorites.QB_UserFavoritesBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends BaseFragment<FavoritePresenter> implements FavoriteView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rvQuestionType)
    RecyclerView rvQuestionType;
    @BindView(R2.id.rvFavorites)
    RecyclerView rvFavorites;
    @BindView(R2.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Filled from the fragment arguments and stay null when there are none; the presenter leaves
     * packageCode out of the request when it is null or empty.
     */
    String mPackageCode;
    String mSubjectCode;

    private QuestionTypeAdapter mQuestionTypeAdapter;
    /**
     * Holds the same list instance the presenter delivered, and the selection flags are stored on
     * its beans, so the adapter redraws from this list after every selection change.
     */
    private List<QB_QuestionTypeBean> mQuestionTypeBeanList;

    private QB_FavoritesHomeAdapter mFavoriteAdapter;
    /**
     * Accumulates items across pages and is cleared only when a query restarts from page 1, so the
     * adapter always receives every page loaded so far.
     */
    private List<QB_UserFavoritesBean> mUserFavoritesBeans;
    /**
     * 1-based number of the page most recently requested; showFavoritesList compares against it to
     * tell a first page from a later one.
     */
    private int mPageNum;

    private CenterLayoutManager mLayoutManager;
    private RecyclerView.State mRecycleViewState;

    /**
     * The collection type is fixed at 1, and the subtype stays -1 until the first question type is
     * known.
     */
    private int mCollectionType = 1;
    private int mCollectionSubType = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = setLayoutView(R.layout.fragment_favorite, inflater);
        return view;
    }

    @Override
    protected FavoritePresenter initPresenter() {
        return new FavoritePresenter(this);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();

        if (arguments != null) {
            mPackageCode = arguments.getString("packageCode");
            mSubjectCode = arguments.getString("subjectCode");
        }

        // The State object is reused by every smoothScrollToPosition call on the type strip.
        mRecycleViewState = new RecyclerView.State();
        mLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvQuestionType.setLayoutManager(mLayoutManager);
        mQuestionTypeAdapter = new QuestionTypeAdapter();
        mQuestionTypeAdapter.setOnItemClickListener(this);
        rvQuestionType.setAdapter(mQuestionTypeAdapter);

        mUserFavoritesBeans= new ArrayList<>();
        mFavoriteAdapter = new QB_FavoritesHomeAdapter();
        rvFavorites.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFavorites.setAdapter(mFavoriteAdapter);
        mFavoriteAdapter.setOnItemChildClickListener(this);

        // Pull-to-refresh is switched off, so page 1 is only loaded by code calling
        // queryFavoritesList(true) directly.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(true);
        // Favorites are not requested here because their subtype comes from the first question
        // type, which only arrives in showQuestionTypeList.
        if(NetworkUtils.isConnected()){
            mPresenter.queryQuestionTypeList(mSubjectCode);
        }else {
            showNoNetwork();
            showReloadBtn();
        }
    }

    @Override
    public void reloadClick() {
        if(NetworkUtils.isConnected()){
            mPresenter.queryQuestionTypeList(mSubjectCode);
        }else {
            showNoNetwork();
            showNoNetwork();
        }
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        queryFavoritesList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        queryFavoritesList(false);
    }

    /**
     * A refresh sets the page to 1 and clears the accumulated list before the request, so the
     * response becomes the whole list; otherwise the next page is asked for, e.g. page 3 after
     * page 2.
     */
    private void queryFavoritesList(boolean isRefresh){
        if(isRefresh){
            mPageNum = 1;
            mUserFavoritesBeans.clear();
        }else {
            mPageNum = mPageNum + 1;
        }

        mPresenter.queryFavoritesList(mPackageCode, mSubjectCode, mCollectionType, mCollectionSubType, mPageNum);

    }

    @Override
    public void showQuestionTypeList(List<QB_QuestionTypeBean> questionTypeBeans) {
        //检查数据
        if(questionTypeBeans == null || questionTypeBeans.size() <= 0){
            showNoDataPage();
            return;
        }

        //无数据或者没网时的处理
        hiddenNoDataPage();
        hiddenNoNetwork();
        hiddenReloadBtn();

        mQuestionTypeBeanList = questionTypeBeans;
        // Marks the first type as selected on the caller's own list before handing it to the
        // adapter.
        mQuestionTypeBeanList.get(0).setSelect(true);
        mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);

        mCollectionSubType = questionTypeBeans.get(0).getQuestionType();
        queryFavoritesList(true);
    }

    @Override
    public void showFavoritesList(QB_FavoritesBean favoritesBean) {
        // Both calls are made so that whichever indicator is running, refresh or load more, stops.
        srlContent.finishRefresh();
        srlContent.finishLoadMore();

        if(favoritesBean != null){
            // Load more stays enabled while items remain beyond the pages fetched; with total 25
            // and pageSize 10, page 2 gives 25 > 20 and stays enabled, while page 3 gives 25 > 30
            // and disables it.
            if (favoritesBean.getTotal() > mPageNum * favoritesBean.getPageSize()) {
                srlContent.setEnableLoadMore(true);
            } else {
                srlContent.setEnableLoadMore(false);
            }

            //有数据的话组装数据
            if(favoritesBean != null && favoritesBean.getList() != null && favoritesBean.getList().size() > 0){
                rvFavorites.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);

                mUserFavoritesBeans.addAll(favoritesBean.getList());
                mFavoriteAdapter.replaceData(mUserFavoritesBeans);
            }else {
                //无数据 跟 加载下一页无数据  提示不一样
                if(mPageNum == 1){
                    rvFavorites.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                }else {
                    showMessage(getString(R.string.no_more_data));
                }
            }
        }else {
            // A null result comes from a non-success code or a failed request. On a later page the
            // page number is stepped back, e.g. from 3 to 2, so the next load more asks for page 3
            // again.
            if(mPageNum == 1){
                rvFavorites.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }else {
                mPageNum = mPageNum - 1;
                showMessage(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every selection flag and sets only the tapped one, then redraws and scrolls the
        // strip to that position. It then reloads page 1 for the tapped type's subtype if the
        // network is connected.
        if(adapter instanceof  QuestionTypeAdapter){
            for (int i = 0; i < mQuestionTypeBeanList.size(); i++) {
                mQuestionTypeBeanList.get(i).setSelect(false);
            }
            mQuestionTypeBeanList.get(position).setSelect(true);
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);

            mCollectionSubType = mQuestionTypeBeanList.get(position).getQuestionType();
            mLayoutManager.smoothScrollToPosition(rvQuestionType, mRecycleViewState, position);
            if(NetworkUtils.isConnected()){
                queryFavoritesList(true);
            }else {
                showReloadBtn();
                showNoNetwork();
            }

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(adapter instanceof  QB_FavoritesHomeAdapter){
            // Reads the item from the adapter's own data at the clicked position rather than from
            // mUserFavoritesBeans.
            QB_UserFavoritesBean userFavoritesBean = (QB_UserFavoritesBean)adapter.getData().get(position);

            // Both buttons open the same route with the same extras and differ only in the
            // questionOperationConst value passed.
            if(view.getId() == R.id.tvAnalyse){
                if (userFavoritesBean == null) {
                    showMessage("该题目为空");
                    return;
                }
                ARouter.getInstance().build("/qb/do_question")
                        .withInt("questionBankConst", QuestionBankConst.收藏夹)
                        .withString("doQuestionTitle", getString(R.string.favorites_subject))
                        .withInt("questionOperationConst", QuestionOperationConst.查看解析)
                        .withParcelable("questionDetail", userFavoritesBean.getQuestionDetail()).navigation();
            }else  if(view.getId() == R.id.tvReDo){
                if (userFavoritesBean == null) {
                    showMessage("该题目为空");
                    return;
                }
                ARouter.getInstance().build("/qb/do_question")
                        .withInt("questionBankConst", QuestionBankConst.收藏夹)
                        .withString("doQuestionTitle", getString(R.string.favorites_subject))
                        .withInt("questionOperationConst", QuestionOperationConst.做题)
                        .withParcelable("questionDetail", userFavoritesBean.getQuestionDetail()).navigation();
            }
        }
    }
}
