/*
 * Shows the user's favorited questions for one subject, filtered by question type and loaded page
 * by page. initData either uses the subject it was given (isA) or reads the project and subject
 * from SPUtils storage and builds a subject chooser. Either way, the presenter first loads the
 * question types, and showQuestionTypeListSuc selects the first type and starts a fresh favorites
 * query. Each page arrives in showFavoritesHome, which adds it to mUserFavoritesBeans and decides
 * whether load-more stays on. Picking a subject or a type restarts at page 1. The item buttons
 * open the question screen through ARouter, either to view the analysis or to redo the question.
 */
package com.pelrelor.questionbank.lib.favorites;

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
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.questionbank.lib.QuestionTypeAdapter;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import java.util.ArrayList;
import java.util.List;

public class QB_FavoritesHomeActivity extends BaseActivity<QB_FavoritesHomePresenter> implements QB_FavoritesHomeView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rvQuestionType)
    RecyclerView rvQuestionType;
    @BindView(R2.id.rvFavorites)
    RecyclerView rvFavorites;

    @BindView(R2.id.rlEmpty)
    RelativeLayout rlEmpty;

    private QuestionTypeAdapter mQuestionTypeAdapter;
    private QB_FavoritesHomeAdapter mFavoriteAdapter;
    private CenterLayoutManager mLayoutManager;
    /**
     * These three fields are assigned from Intent extras by the ARouter injector in this package.
     * mProjectCode may end up null after injection.
     */
    String mProjectCode = "";
    String mSubjectCode;
    /**
     * When true, the subject comes from the caller and the toolbar subject chooser is hidden. When
     * false, the subject is read from stored preferences.
     */
    boolean isA;
    private QB_CategoryBean.ChildCategoryListBeanX mProjectBean;
    private List<QB_QuestionTypeBean> mQuestionTypeBeanList;
    private List<QB_UserFavoritesBean> mUserFavoritesBeans;
    /**
     * An empty State that is passed to smoothScrollToPosition when a tapped question type is
     * centered.
     */
    private RecyclerView.State mRecycleViewState;
    /**
     * Sent as collectionType in every favorites query. It is never reassigned in this class.
     */
    private int mCollectionType = 1;
    /**
     * The current question-type filter. It is -1 until the type list loads, then holds the
     * selected type's getQuestionType().
     */
    private int mCollectionSubType = -1;
    /**
     * The 1-based page of the last favorites request. A refresh sets it to 1 and load-more adds
     * one.
     */
    private int mPageNum;
    // 科目切换的选项
    private ArrayList<AdaptedCategoryBean> mCategoryBeans = new ArrayList<>();
    /**
     * The index in mCategoryBeans of the current subject. It is used as the preselected choice in
     * the subject dialog.
     */
    private int selectIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_favorites_activity);
        setTitle(getString(R.string.favorites_subject));

    }

    @Override
    protected QB_FavoritesHomePresenter initPresenter() {
        return new QB_FavoritesHomePresenter(this);
    }

    @Override
    public void initData() {

        mRecycleViewState = new RecyclerView.State();
        mLayoutManager = new CenterLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rvQuestionType.setLayoutManager(mLayoutManager);
        mQuestionTypeAdapter = new QuestionTypeAdapter();
        mQuestionTypeAdapter.setOnItemClickListener(this);
        rvQuestionType.setAdapter(mQuestionTypeAdapter);
        // With isA the subject code was injected, so the types can be queried at once. Otherwise
        // initCategoryData must first work out the subject and fill the chooser.
        if (isA) {
            tvToolbarRight.setVisibility(View.GONE);
            if (NetworkUtils.isConnected()) {
                mPresenter.queryQuestionTypeList(mSubjectCode);
            } else {
                showNoNetwork();
            }
        } else {
            tvToolbarRight.setVisibility(View.VISIBLE);
            Drawable drawableRight = getResources().getDrawable(R.drawable.xt_right_down);
            // setCompoundDrawables draws the drawable at exactly these bounds, so they must be set
            // before the call. The top edge is moved down by 1dp.
            drawableRight.setBounds(0, ScreenUtils.dp2px(1), drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            tvToolbarRight.setCompoundDrawables(null, null, drawableRight, null);
            tvToolbarRight.setCompoundDrawablePadding(ScreenUtils.dp2px(2));
            initCategoryData();
        }

        // Pull-to-refresh is off. Page 1 is requested only from showQuestionTypeListSuc and
        // onItemClick, and later pages only through load-more.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(true);
        // The type query above has already been started, but its result arrives later through the
        // main-thread scheduler. This list therefore exists before queryFavoritesList(true) clears
        // it.
        mUserFavoritesBeans = new ArrayList<>();
        mFavoriteAdapter = new QB_FavoritesHomeAdapter();
        rvFavorites.setLayoutManager(new LinearLayoutManager(this));
        rvFavorites.setAdapter(mFavoriteAdapter);
        mFavoriteAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void reloadClick() {
        if (NetworkUtils.isConnected()) {
            mPresenter.queryQuestionTypeList(mSubjectCode);
        } else {
            showNoNetwork();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        queryFavoritesList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        queryFavoritesList(false);
    }

    /**
     * A refresh goes back to page 1 and drops the items collected so far. A load-more moves to the
     * next page, for example page 3 after pages 1 and 2 are shown.
     */
    private void queryFavoritesList(boolean isRefresh) {
        if (isRefresh) {
            mPageNum = 1;
            mUserFavoritesBeans.clear();
        } else {
            mPageNum++;
        }
        mPresenter.queryFavoritesList(mSubjectCode, mCollectionType, mCollectionSubType, mPageNum);
    }

    @Override
    public void showQuestionTypeListSuc(List<QB_QuestionTypeBean> questionTypeBeanList) {
        // A null or empty type list shows the no-data page and sends no favorites query.
        if (questionTypeBeanList != null && questionTypeBeanList.size() > 0) {
            mQuestionTypeBeanList = questionTypeBeanList;
            // The first type is marked selected and becomes the filter, so the first favorites
            // query is always filtered by type.
            mQuestionTypeBeanList.get(0).setSelect(true);
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
            mCollectionSubType = questionTypeBeanList.get(0).getQuestionType();
            queryFavoritesList(true);
        } else {
            showNoDataPage();
        }
    }

    @Override
    public void showFavoritesHome(QB_FavoritesBean qbFavoritesBean) {
        srlContent.finishRefresh();
        srlContent.finishLoadMore();
        if (qbFavoritesBean != null) {
            // Load-more stays on only while items remain beyond the pages fetched so far. For
            // example, with total 25 and pageSize 10, page 2 gives 25 > 20 and it stays on, while
            // page 3 gives 25 > 30 and it turns off.
            if (qbFavoritesBean.getTotal() > mPageNum * qbFavoritesBean.getPageSize()) {
                srlContent.setEnableLoadMore(true);
            } else {
                srlContent.setEnableLoadMore(false);
            }

            if (qbFavoritesBean.getList() != null && qbFavoritesBean.getList().size() > 0) {
                rvFavorites.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                // New items are appended and the whole list is handed to the adapter, so it shows
                // every page loaded so far.
                mUserFavoritesBeans.addAll(qbFavoritesBean.getList());
                mFavoriteAdapter.replaceData(mUserFavoritesBeans);
            } else {
                // An empty first page means there are no favorites, so the empty view is shown. An
                // empty later page only shows a message and keeps the rows already on screen.
                if (mPageNum == 1) {
                    rvFavorites.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    showMessage(getString(R.string.no_more_data));
                }
            }
        } else {
            // A null page is handled the same way as an empty one.
            if (mPageNum == 1) {
                rvFavorites.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            } else {
                showMessage(getString(R.string.no_more_data));
            }
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof QB_FavoritesHomeAdapter) {
            // Only tvAnalyse and tvReDo are registered as clickable children in the adapter. Both
            // open the same route and differ only in questionOperationConst.
            QB_UserFavoritesBean favoritesBean = (QB_UserFavoritesBean) adapter.getData().get(position);
            if (view.getId() == R.id.tvAnalyse) {
                if (favoritesBean == null) {
                    Toasty.error(this, "该题目为空").show();
                } else {
                    // The question detail goes to the target screen as a Parcelable extra under
                    // "questionDetail". questionBankConst marks the request as coming from
                    // favorites.
                    ARouter.getInstance().build("/qb/do_question")
                            .withInt("questionBankConst", QuestionBankConst.收藏夹)
                            .withString("doQuestionTitle", this.getString(R.string.favorites_subject))
                            .withInt("questionOperationConst", QuestionOperationConst.查看解析)
                            .withParcelable("questionDetail", favoritesBean.getQuestionDetail())
                            .navigation();
                }
            } else if (view.getId() == R.id.tvReDo) {
                if (favoritesBean == null) {
                    Toasty.error(this, "该题目为空").show();
                } else {
                    ARouter.getInstance().build("/qb/do_question")
                            .withInt("questionBankConst", QuestionBankConst.收藏夹)
                            .withString("doQuestionTitle", this.getString(R.string.favorites_subject))
                            .withInt("questionOperationConst", QuestionOperationConst.做题)
                            .withParcelable("questionDetail", favoritesBean.getQuestionDetail())
                            .navigation();
                }
            }


        }
    }

    @Override
    public void rightClick() {
        showSubjectChooseDialog();
    }

    /**
     * Takes the project code (injected or stored) and loads the stored project bean. It then picks
     * the subject: the code stored under the project code, or else the first child. Finally it
     * builds the chooser entries and queries the types.
     */
    private void initCategoryData() {
        if (TextUtils.isEmpty(mProjectCode)) {
            mProjectCode = SPUtils.getInstance().getString("key_project_code");
        }
        mProjectBean = SPUtils.getInstance().getObjFromJsonString("key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);

        if (mProjectBean != null) {
            List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> subjectChildCategoryList = mProjectBean.getChildCategoryList();
            if (subjectChildCategoryList != null && subjectChildCategoryList.size() > 0) {
                // The saved subject code is keyed by the project code, and its name by the project
                // code plus "name". This matches what onChoose stores.
                mSubjectCode = SPUtils.getInstance().getString(mProjectCode);
                if (TextUtils.isEmpty(mSubjectCode)) {
                    mSubjectCode = subjectChildCategoryList.get(0).getCode();
                    tvToolbarRight.setText(subjectChildCategoryList.get(0).getName());
                } else {
                    tvToolbarRight.setText(SPUtils.getInstance().getString(mProjectCode + "name"));
                }
                // When the loop ends, selectIndex is the last index whose code matches
                // mSubjectCode. If no code matches, selectIndex keeps its earlier value.
                for (int i = 0; i < subjectChildCategoryList.size(); i++) {
                    if (subjectChildCategoryList.get(i).getCode().equals(mSubjectCode)) {
                        selectIndex = i;
                    }
                    AdaptedCategoryBean bean = new AdaptedCategoryBean(subjectChildCategoryList.get(i));
                    bean.setSelect(i == 0);
                    bean.setItemType(3);
                    mCategoryBeans.add(bean);
                }
                if (NetworkUtils.isConnected()) {
                    mPresenter.queryQuestionTypeList(mSubjectCode);
                } else {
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
        // With no subjects loaded, for example when the project bean was missing, the dialog is
        // not shown.
        if (mCategoryBeans == null || mCategoryBeans.size() == 0) {
            return;
        }
        int length = mCategoryBeans.size();
        String[] array = new String[length];
        // selectIndex is worked out again from mSubjectCode each time, so the dialog opens on the
        // current subject.
        for (int i = 0; i < length; i++) {
            AdaptedCategoryBean temp = mCategoryBeans.get(i);
            array[i] = temp.getName();
            if (temp.getCode().equals(mSubjectCode)) {
                selectIndex = i;
            }
        }
        new BottomChooseDialog.Builder(this)
                .setChoices(array)
                .setDefaultChoosed(selectIndex)
                .setCanceledOnTouchOutside(true)
                .setPullDownCancelable(false)
                .setOnChooseListener(new BottomChooseDialog.ChooseListener() {
                    @Override
                    public void onChoose(int position, String choice) {
                        selectIndex = position;
                        mSubjectCode = mCategoryBeans.get(position).getCode();
                        String subjectName = mCategoryBeans.get(position).getName();
                        // The choice is saved under the project code so that the next
                        // initCategoryData restores it.
                        SPUtils.getInstance().putString(mProjectCode, mSubjectCode);
                        SPUtils.getInstance().putString(mProjectCode + "name", subjectName);
                        // Names of six or more characters show their first five plus "...". For
                        // example, "ABCDEFG" becomes "ABCDE...".
                        if (subjectName.length() >= 6) {
                            tvToolbarRight.setText(subjectName.substring(0, 5) + "...");
                        } else {
                            tvToolbarRight.setText(subjectName);
                        }
                        // The favorites list is not reloaded directly. reloadClick queries the
                        // types, and their success callback refreshes page 1.
                        reloadClick();
                    }
                }).create().show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the question-type strip gives items to this listener, since the favorites adapter
        // uses the child-click listener instead.
        if (adapter instanceof QuestionTypeAdapter) {
            // Exactly one type stays selected: every flag is cleared, then the tapped one is set.
            for (int i = 0; i < mQuestionTypeBeanList.size(); i++) {
                mQuestionTypeBeanList.get(i).setSelect(false);
            }
            mQuestionTypeBeanList.get(position).setSelect(true);
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
            mCollectionSubType = mQuestionTypeBeanList.get(position).getQuestionType();
            mLayoutManager.smoothScrollToPosition(rvQuestionType, mRecycleViewState, position);
            // When offline, the filter has already changed but the list keeps its old rows until a
            // reload.
            if (NetworkUtils.isConnected()) {
                queryFavoritesList(true);
            } else {
                showReloadBtn();
                showNoNetwork();
            }
        }
    }

    @Override
    protected void onStatisticsPause() {
        // Adds the current subject code to the page statistics data before the base class handles
        // the pause. onDestroy removes the key again.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("subjectCode", mSubjectCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("subjectCode");
    }
}
