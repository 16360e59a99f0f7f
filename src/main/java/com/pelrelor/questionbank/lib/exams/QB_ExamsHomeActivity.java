/*
 * Screen listing the past or mock exam papers for one subject, with progress and star totals and a
 * "last done" record. initData builds the paper list and reads the project and subject choice from
 * SPUtils. A horizontal RecyclerView and a collapsible tag panel both select a subject. Both paths
 * share selectIndex and end in updateTagRecyclerSelected, which saves the subject code and calls
 * queryExamsHome. queryExamsHome asks the presenter for the record and the paper list, and the
 * results are drawn by showLastDoQb and showQueryExamsHome. The list is refreshed again on resume
 * and on end or continue question events for the two bank types.
 */
package com.pelrelor.questionbank.lib.exams;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.CenterLayoutManager;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.common.ui.lib.widget.tag.TagView;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.SubjectSelectAdapter;
import com.pelrelor.questionbank.lib.bus.ContinueQuestionEvent;
import com.pelrelor.questionbank.lib.bus.EndQuestionEvent;
import com.pelrelor.questionbank.lib.do_record.QB_UserDoRecordBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QB_ExamsHomeActivity extends BaseActivity<QB_ExamsHomePresenter> implements QB_ExamsHomeContract.View, BaseQuickAdapter.OnItemClickListener {


    /**
     * Project code whose stored subject choice is read and written. If it is empty,
     * initSubjectData replaces it with the "key_project_code" preference.
     */
    String mProjectCode = "";

    /**
     * Bank type from the intent. It picks the title and is sent with every query, and only 历年真题
     * and 模拟试题 are handled here.
     */
    int mQuestionBankConst ;

    @BindView(R.id.tvFinishPagerNum)
    AppCompatTextView tvFinishPagerNum;
    @BindView(R.id.tvPagerNum)
    AppCompatTextView tvPagerNum;
    @BindView(R.id.tvPagerNameDes)
    AppCompatTextView tvPagerNameDes;
    @BindView(R.id.tvUserStarNum)
    AppCompatTextView tvUserStarNum;
    @BindView(R.id.tvTotalStarNum)
    AppCompatTextView tvTotalStarNum;
    @BindView(R.id.llCount)
    LinearLayout llCount;
    @BindView(R.id.rvExams)
    RecyclerView rvExams;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.ivMore)
    AppCompatImageView ivMore;
    @BindView(R.id.rlTab)
    RelativeLayout rlTab;

    @BindView(R.id.tagSubjectContainer)
    TagContainerLayout tagSubjectContainer;
    @BindView(R.id.vShadowLayout)
    View vShadowLayout;
    @BindView(R.id.rlTagLayout)
    RelativeLayout rlTagLayout;
    @BindView(R.id.llQbLastDo)
    LinearLayout llQbLastDo;

    @BindView(R.id.tvQbType)
    TextView tvQbType;
    @BindView(R.id.tvLastPaperName)
    TextView tvLastPaperName;
    @BindView(R.id.tvDONum)
    TextView tvDONum;
    /**
     * Last record passed to showLastDoQb. It stays null when none was returned, and the llDoAgain
     * click reads it to resume that paper.
     */
    private QB_UserDoRecordBean userDoRecordBean;

    private QB_CategoryBean.ChildCategoryListBeanX mProjectBean;
    /**
     * A fresh State, passed only to smoothScrollToPosition when the selected subject is scrolled
     * into view.
     */
    private RecyclerView.State mRecycleViewState;
    private CenterLayoutManager mLayoutManager;
    /**
     * Subject rows shown in rvSubject. Index i here matches tag i in mTagList, which lets one
     * selectIndex drive both views.
     */
    private ArrayList<AdaptedCategoryBean> mSubjectBeans = new ArrayList<>();
    private List<String> mTagList;
    /**
     * Current subject code sent with each query. It stays null when no project bean or child
     * subjects are stored.
     */
    private String mSubjectCode;
    /**
     * Position of the selected subject, shared by the list and the tag panel. A click on the
     * position already selected is ignored, so it does not trigger another query.
     */
    private int selectIndex = 0;

    /**
     * 答题结束后，刷新试卷列表和最近做题记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndQuestionEvent(EndQuestionEvent event) {
        // Events for other bank types are ignored, so finishing another kind of quiz does not
        // reload this screen.
        if (event.getQuestionBankConst() == QuestionBankConst.历年真题
                || event.getQuestionBankConst() == QuestionBankConst.模拟试题) {
            queryExamsHome();
        }
    }

    /**
     * 继续做题后，刷新试卷列表和最近做题记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueQuestionEvent(ContinueQuestionEvent event) {
        if (event.getQuestionBankConst() == QuestionBankConst.历年真题
                || event.getQuestionBankConst() == QuestionBankConst.模拟试题) {
            queryExamsHome();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_exams_home_activity);
        // Any other bank type keeps the title and description from the layout.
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
        // The adapter must exist before any presenter result reaches showQueryExamsHome, which
        // calls mAdapter.replaceData.
        mAdapter = new QB_ExamsHomeAdapter();
        rvExams.setLayoutManager(new LinearLayoutManager(this));
        rvExams.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Subject setup comes last. When subjects exist, it ends in updateTagRecyclerSelected,
        // which sends the first query.
        initSubjectData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-queries on every return to the screen, so progress made on other pages shows up here.
        queryExamsHome();
    }

    /**
     * 展示列表信息
     */
    @Override
    public void showQueryExamsHome(QB_ExamsHomeBean data) {
        // Counts are split over two views, so finished 3 of 10 papers shows as "3" next to "/10".
        // With null data the counts show "-" and an empty slash part, and the empty view is shown.
        if (data != null) {
            tvFinishPagerNum.setText("" + data.getUserFinishExaminationPaperNum());//已完成试卷
            tvPagerNum.setText("/" + data.getSumExaminationPaperNum());//总共试卷
            tvUserStarNum.setText("" + data.getUserTotalStarNum());//已获得星数
            tvTotalStarNum.setText("/" + data.getExaminationTotalStarNum());//总星数

            // A null or empty paper list shows the empty view and hides the list.
            if (data.getExaminationList() != null && data.getExaminationList().size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                rvExams.setVisibility(View.VISIBLE);
                mAdapter.replaceData(data.getExaminationList());
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
                rvExams.setVisibility(View.GONE);
            }
        } else {
            tvFinishPagerNum.setText("-");//已完成试卷
            tvPagerNum.setText("");//总共试卷
            tvUserStarNum.setText("-");//已获得星数
            tvTotalStarNum.setText("");//总星数
            rlEmpty.setVisibility(View.VISIBLE);
            rvExams.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLastDoQb(QB_UserDoRecordBean data) {
        this.userDoRecordBean = data;
        if (userDoRecordBean != null) {
            llQbLastDo.setVisibility(View.VISIBLE);
            // Type 3 gets the 历年真题 label and any other value the 模拟试卷 label. The resume click uses
            // the same test to pick the title.
            if (data.getEvaluationType() == 3) {
                tvQbType.setText("历年真题");
            } else {
                tvQbType.setText("模拟试卷");
            }
            tvLastPaperName.setText(data.getEvaluationName());
            tvDONum.setText(data.getRightNum() + "/" + data.getSumNum());
        } else {
            llQbLastDo.setVisibility(View.GONE);
        }
    }

    @Override
    public void reloadClick() {
        queryExamsHome();
    }

    /**
     * Both requests carry the same subject code and bank type, so the record and the list stay for
     * one subject. With no network, the reload button is shown, and reloadClick retries.
     */
    private void queryExamsHome() {
        if (NetworkUtils.isConnected()) {
            mPresenter.queryRecords(null, mSubjectCode, mQuestionBankConst, 1);
            mPresenter.queryExamsHome(mSubjectCode, mQuestionBankConst);
        } else {
            showReloadBtn();
            showNoNetwork();
        }
    }

    private QB_ExamsHomeAdapter mAdapter;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // One handler serves both adapters, so the adapter's type decides between switching the
        // subject and opening a paper.
        if (adapter instanceof SubjectSelectAdapter) {
            if (selectIndex != position) {
                selectIndex = position;
                // The list is updated first here and the tags second, the reverse of the tag click
                // path. Both calls are needed so that the row highlight and the tag highlight
                // match.
                updateTagRecyclerSelected(selectIndex);
                updateTagGroupSelected(selectIndex, mTagList);
            }
        } else if (adapter instanceof QB_ExamsHomeAdapter) {
            // The paper is read from the adapter's data at the clicked position, and its
            // examinationCode plus the bank type open the detail route.
            QB_ExamsHomeBean.ExaminationListBean item = (QB_ExamsHomeBean.ExaminationListBean) adapter.getData().get(position);
            //进入考试详情页面
            ARouter.getInstance().build("/qb/exams/detail")
                    .withInt("questionBankConst", mQuestionBankConst)
                    .withString("examinationCode", item.getExaminationCode())
                    .navigation();
        }
    }


    /******************************* 学科数据展示和切换逻辑 DEGIN ********************************/

    /**
     * 获取学科数据
     */
    private void initSubjectData() {
        if (TextUtils.isEmpty(mProjectCode)) {
            mProjectCode = SPUtils.getInstance().getString("key_project_code");
        }
        mProjectBean = SPUtils.getInstance().getObjFromJsonString("key_project_bean",
                QB_CategoryBean.ChildCategoryListBeanX.class);
        if (mProjectBean != null) {
            List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> childBeanList = mProjectBean.getChildCategoryList();
            if (childBeanList != null && childBeanList.size() > 0) {
                // The saved subject is stored under the project code as key, which
                // updateTagRecyclerSelected writes. If nothing is saved, the first child subject
                // is used.
                mSubjectCode = SPUtils.getInstance().getString(mProjectCode);
                if (TextUtils.isEmpty(mSubjectCode)) {
                    mSubjectCode = childBeanList.get(0).getCode();
                }
                // selectIndex becomes the index of the matching code: for codes A, B, C with B
                // saved it becomes 1. With no match it stays 0. The select flags set here are
                // cleared and set again from selectIndex by updateTagRecyclerSelected.
                for (int i = 0; i < childBeanList.size(); i++) {
                    if (childBeanList.get(i).getCode().equals(mSubjectCode)) {
                        selectIndex = i;
                    }
                    AdaptedCategoryBean adaptedCategoryBean = new AdaptedCategoryBean(childBeanList.get(i));
                    adaptedCategoryBean.setSelect(i == 0);
                    adaptedCategoryBean.setItemType(3);
                    mSubjectBeans.add(adaptedCategoryBean);
                }
                initSubjectRecycleView();
            } else {
                showNoDataPage();
            }
        } else {
            showNoDataPage();
        }
    }

    private SubjectSelectAdapter mSubjectAdapter;

    /**
     * 学科数据展示
     */
    private void initSubjectRecycleView() {
        mRecycleViewState = new RecyclerView.State();
        mLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvSubject.setLayoutManager(mLayoutManager);
        mSubjectAdapter = new SubjectSelectAdapter();
        mSubjectAdapter.setOnItemClickListener(this);
        rvSubject.setAdapter(mSubjectAdapter);
        mSubjectAdapter.replaceData(mSubjectBeans);
        // Tag texts are built from mSubjectBeans in the same order, so tag position equals list
        // position.
        mTagList = getTagGroupList(mSubjectBeans);
        tagSubjectContainer.setTags(mTagList);
        initTagClickedListener();
        // The tags are styled before the list is updated. The list update saves the subject and
        // sends the first query.
        updateTagGroupSelected(selectIndex, mTagList);
        updateTagRecyclerSelected(selectIndex);
    }

    /**
     * 获取学科列表
     */
    private List<String> getTagGroupList(ArrayList<AdaptedCategoryBean> subjectList) {
        List<String> list = new ArrayList<>();
        // A null or empty input gives an empty list rather than null.
        if (subjectList == null || subjectList.size() == 0) {
            return list;
        }
        for (int i = 0; i < subjectList.size(); i++) {
            list.add(subjectList.get(i).getName());
        }
        return list;
    }

    /**
     * 更新tag是否选中属性
     */
    private void updateTagGroupSelected(int selectTag, List<String> tagList) {
        // No tags means no styling, no scroll and no panel change.
        if (tagList == null || tagList.size() == 0) {
            return;
        }
        for (int i = 0; i < tagList.size(); i++) {
            // Each tag is looked up by index, so tagList must match the tags last passed to
            // setTags.
            TagView tagView = tagSubjectContainer.getTagView(i);
            if (i == selectTag) {
                tagView.setTagTextColor(getResources().getColor(R.color.common_theme));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_theme_90));
                tagView.postInvalidate();
            } else {
                tagView.setTagTextColor(getResources().getColor(R.color.common_color_medium));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_color_F4F4F4));
                tagView.postInvalidate();
            }
        }
        // Scrolls the subject list to the chosen tab, then closes the tag panel so a choice made
        // in the panel hides it.
        mLayoutManager.smoothScrollToPosition(rvSubject, mRecycleViewState, selectTag);
        showTagGroupLayout(false);
    }

    /**
     * 更新multi-type是否选中属性
     */
    private void updateTagRecyclerSelected(int selectTag) {
        // All flags are cleared first so that exactly one row is selected. selectTag must be
        // within 0 to size minus one, or get throws.
        for (int i = 0; i < mSubjectBeans.size(); i++) {
            mSubjectBeans.get(i).setSelect(false);
        }
        mSubjectBeans.get(selectTag).setSelect(true);
        mSubjectAdapter.notifyDataSetChanged();
        mSubjectCode = mSubjectBeans.get(selectTag).getCode();
        // Saving under the project code lets initSubjectData restore this subject next time. The
        // name is kept under the project code plus "name".
        SPUtils.getInstance().putString(mProjectCode, mSubjectCode);
        SPUtils.getInstance().putString(mProjectCode + "name", mSubjectBeans.get(selectTag).getName());
        // Reloads the record and the paper list for the new subject.
        queryExamsHome();
    }


    /**
     * 展示或隐藏tag容器
     */
    private void showTagGroupLayout(boolean show) {
        if (show) {
            rlTagLayout.setVisibility(View.VISIBLE);
            vShadowLayout.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.drawable.xt_class_pack_up);
        } else {
            rlTagLayout.setVisibility(View.GONE);
            vShadowLayout.setVisibility(View.GONE);
            ivMore.setImageResource(R.drawable.xt_class_spread);
        }
    }

    /**
     * 初始化tag的点击和长按监听
     */
    private void initTagClickedListener() {
        tagSubjectContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Same guard as the list click. The tags are updated first here, and both calls
                // keep the two views in sync.
                if (selectIndex != position) {
                    selectIndex = position;
                    updateTagGroupSelected(selectIndex, mTagList);
                    updateTagRecyclerSelected(selectIndex);
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
    }

    @OnClick({R.id.ivMore, R.id.vShadowLayout, R.id.llDoAgain})
    void onViewClicked(View view) {
        // ivMore toggles the tag panel from its current visibility, and a tap on the shadow only
        // closes it.
        if (view.getId() == R.id.ivMore) {
            if (rlTagLayout.getVisibility() == View.VISIBLE) {
                showTagGroupLayout(false);
            } else {
                showTagGroupLayout(true);
            }
        } else if (view.getId() == R.id.vShadowLayout) {
            showTagGroupLayout(false);
        }else if (view.getId() == com.pelrelor.questionbank.lib.R.id.llDoAgain) {
            // Resumes the last record. Its evaluation type is sent as questionBankConst, and the
            // same type-3 test picks the title.
            String title = getString(userDoRecordBean.getEvaluationType() == 3
                    ? R.string.exams_old_title : R.string.exams_old_simulate);
            //继续做题
            ARouter.getInstance().build("/qb/do_question")
                    .withInt("questionBankConst", userDoRecordBean.getEvaluationType())
                    .withInt("questionExamModeConst", userDoRecordBean.getEvaluationSubType())
                    .withString("examinationCode", userDoRecordBean.getEvaluationCode())
                    .withInt("batchId", userDoRecordBean.getBatchId())
                    .withString("doQuestionTitle", title)
                    .withInt("questionOperationConst", QuestionOperationConst.做题)
                    .navigation();
        }
    }

    /******************************* 学科数据展示和切换逻辑 END ********************************/

    @Override
    protected void onStatisticsPause() {
        //统计参数中加入学科编码
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("subjectCode",mSubjectCode);
        // subjectCode is put into the statistics map before super.onStatisticsPause(), so the map
        // holds it when the base class handles the pause.
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the entry added in onStatisticsPause so it does not stay in the map that
        // StatisticsUtils returns.
        super.onDestroy();

        //从统计参数中去掉学科编码
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("subjectCode");
    }
}
