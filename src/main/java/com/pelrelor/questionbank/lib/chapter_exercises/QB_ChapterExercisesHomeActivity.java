/*
 * Runs the chapter-exercise home screen. It reads the stored project and its subjects and lets the
 * user pick a subject from a horizontal strip or from an expandable tag panel. It asks the
 * presenter for that subject's chapter summary and last practice record, and renders the results
 * in showPractice, showLastDoQb, showEmpty and showPracticeChildren. Both pickers share
 * selectIndex and mSubjectCode; each change of subject is saved per project and triggers a new
 * fetch. Chapter rows expand to load sub-chapters, whose buttons open the question route or the
 * unlock dialog built in initData.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.CenterLayoutManager;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.common.ui.lib.widget.tag.TagView;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.SubjectSelectAdapter;
import com.pelrelor.questionbank.lib.do_record.QB_UserDoRecordBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the item-click listener for both the subject adapter and the chapter adapter;
 * onItemClick tells them apart by adapter type.
 */
public class QB_ChapterExercisesHomeActivity extends BaseActivity<QB_ChapterExercisesPresenter> implements QB_ChapterExercisesHomeView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Package-private so the router's injector can assign the intent extra; if the extra is
     * missing or empty, initCategoryData replaces it with the stored project code.
     */
    String mProjectCode = "";
    @BindView(2131427978)
    TextView tvFinishedChapters;
    @BindView(2131428117)
    TextView tvTotalChapters;
    @BindView(2131427552)
    AppCompatImageView ivMore;
    @BindView(2131427798)
    RecyclerView rvSubject;
    @BindView(2131427880)
    TagContainerLayout tagSubjectContainer;
    @BindView(2131427786)
    RecyclerView rvExercises;
    @BindView(2131427771)
    RelativeLayout rlTagLayout;
    @BindView(2131427990)
    TextView tvGotStars;
    @BindView(2131428122)
    TextView tvTotalStars;
    @BindView(2131427922)
    TextView tvBuyDesc;
    @BindView(2131427921)
    TextView tvBuy;
    @BindView(2131427596)
    LinearLayout llBuyState;
    @BindView(2131428054)
    TextView tvQbType;
    @BindView(2131428002)
    TextView tvLastPaperName;
    @BindView(2131427950)
    TextView tvDONum;
    @BindView(2131427629)
    LinearLayout llQbLastDo;
    @BindView(2131427600)
    LinearLayout llCount;
    @BindView(2131427770)
    RelativeLayout rlTab;
    @BindView(2131428194)
    View vShadowLayout;
    @BindView(2131427957)
    TextView tvDesc;
    @BindView(2131428190)
    View vLine;
    @BindView(2131428091)
    TextView tvStarDesc;
    private List<QB_ChapterInfo> mChapterList;
    private QB_ChapterExerciseAdapter mChapterAdapter;
    private QB_CategoryBean.ChildCategoryListBeanX mProjectBean;
    private String mSubjectCode;
    private SubjectSelectAdapter mSubjectAdapter;
    /**
     * Subjects in category order. Positions here, in mTagList and in the subject strip line up, so
     * one index picks the same subject in all three.
     */
    private ArrayList<AdaptedCategoryBean> mSubjectBeans = new ArrayList<>();
    /**
     * Index of the current subject, shared by the strip and the tag panel. Both click handlers
     * skip work when the tapped index equals it, so tapping the selected subject again does not
     * refetch.
     */
    private int selectIndex = 0;
    private CenterLayoutManager mLayoutManager;
    /**
     * Created once in initSubjectRecycleView and reused for every scroll of the subject strip.
     */
    private RecyclerView.State mRecycleViewState;
    private List<String> mTagList;
    /**
     * Set from the home data in showPractice and null until then. It is sent with each sub-chapter
     * request and read by the unlock listener when it opens the course route.
     */
    String chapterPracticeCode;
    /**
     * Package-private so both unlock listeners can dismiss it; built once in initData and shown
     * from sub-chapter lock icons.
     */
    CommonDialog commonDialog;
    /**
     * Last practice record from showLastDoQb; the do-again click reads its code and batch id, so a
     * non-null record must have arrived first.
     */
    private QB_UserDoRecordBean userDoRecordBean;

    /**
     * Only the chapter list is wired here; subject data and the dialog come from initData, and
     * chapters are requested on every onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_chapter_exercises_home);
        setTitle("章节练习");
        reToolbarRight.setVisibility(View.INVISIBLE);

        // 设置列表样式
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_question_list));
        rvExercises.addItemDecoration(dividerItemDecoration);
        mChapterList = new ArrayList<>();
        mChapterAdapter = new QB_ChapterExerciseAdapter(mChapterList);
        rvExercises.setLayoutManager(new LinearLayoutManager(this));
        rvExercises.setAdapter(mChapterAdapter);
        mChapterAdapter.setOnItemClickListener(this);
    }

    @Override
    protected QB_ChapterExercisesPresenter initPresenter() {
        return new QB_ChapterExercisesPresenter(this);
    }

    /**
     * Loads subjects from preferences, which can already start a fetch through
     * updateTagRecyclerSelected, then builds the dialog that both unlock listeners dismiss.
     */
    @Override
    public void initData() {
        initCategoryData();

        commonDialog = new CommonDialog.Builder(this)
                .setMessage("糟糕，您还没有解锁该章节的试题。请购买相关课程！")
                .setCloseButton(true, new UnlockDialogCloseClickListener(this))
                // 跳转课程页面
                .setSingleButton(true, "立即解锁", new UnlockCourseClickListener(this))
                .create();
    }

    /**
     * Refetches the summary and last record each time the screen resumes, so progress shown after
     * returning from practice is current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getChapterList();
    }

    @OnClick(2131427921)
    @ClickLimit
    public void onTvBuyClicked(View view) {
        ARouter.getInstance().build("/qb/chapter_exercises_order").navigation();
    }

    /**
     * 处理科目选择相关
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Strip click: ignored for the already selected subject; otherwise both pickers are
        // updated, and updateTagRecyclerSelected saves the choice and refetches.
        if (adapter instanceof SubjectSelectAdapter) {
            if (selectIndex != position) {
                selectIndex = position;
                updateTagRecyclerSelected(selectIndex);
                updateTagGroupSelected(selectIndex, mTagList);
            }
        } else if (adapter instanceof QB_ChapterExerciseAdapter) {
            // Views are found inside the clicked row, so only that row toggles; the expanded flag
            // lives on the item itself.
            RecyclerView rvChild = view.findViewById(R.id.rvChild);
            ImageView imgState = view.findViewById(R.id.imgState);
            QB_ChapterInfo chapterInfo = ((QB_ChapterExerciseAdapter) adapter).getItem(position);
            if (chapterInfo.isExtend()) {
                chapterInfo.setExtend(false);
                imgState.setImageResource(R.drawable.xtpc_test_retract);
                rvChild.setVisibility(View.GONE);
            } else {
                chapterInfo.setExtend(true);
                imgState.setImageResource(R.drawable.xtpc_test_open);
                rvChild.setVisibility(View.VISIBLE);
                mPresenter.getPracticeChildren(rvChild, chapterPracticeCode, chapterInfo.getChapterCode());
            }

        }
    }

    /**
     * 章节首页数据
     */
    @Override
    public void showPractice(QB_ChapterExercise exercise) {
        // A null response is handled as no data.
        if (exercise == null) {
            showEmpty();
            return;
        }
        hiddenNoDataPage();
        hiddenNoNetwork();
        hiddenReloadBtn();
        tvFinishedChapters.setText(exercise.getUserFinishChapterNum());
        tvTotalChapters.setText("/ " + exercise.getSumSectionNum());
        // Kept for sub-chapter requests and for the unlock dialog's course route.
        chapterPracticeCode = exercise.getChapterPracticeCode();
        tvGotStars.setText(exercise.getUserStar());
        tvTotalStars.setText("/ " + exercise.getSumStar());
        List<QB_ChapterInfo> list = exercise.getChapterList();
        // An empty chapter list also goes to showEmpty, which overwrites the counters just set
        // with placeholders.
        if (list == null || list.size() == 0) {
            showEmpty();
        } else {
            mChapterAdapter.replaceData(list);
        }

    }

    /**
     * 显示子章节
     */
    @Override
    public void showPracticeChildren(RecyclerView rvChild, List<QB_SubChapterInfo> data) {
        // A new adapter is built for each load and attached to the given row's nested list; the
        // listener reads positions from this call's data.
        QB_ChapterChildrenAdapter mAdapter = new QB_ChapterChildrenAdapter(data);
        rvChild.setLayoutManager(new LinearLayoutManager(this));
        rvChild.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvDo) {
                    // These values match those in queryRecords and in the "do again" route, and
                    // should stay in step with them.
                    ARouter.getInstance().build("/qb/do_question")
                            .withString("chapterCode", data.get(position).getChapterCode())
                            .withInt("questionBankConst", QuestionBankConst.章节练习)
                            .withInt("questionOperationConst", QuestionOperationConst.做题)
                            .withString("doQuestionTitle", "章节练习")
                            .withInt("batchId", data.get(position).getBatchId())
                            .navigation();
                    // The click is logged after navigating, tagged with the sub-chapter code.
                    Map<String, Object> pageMap = StatisticsUtils.getPageMap();
                    pageMap.put("code", data.get(position).getChapterCode());
                    StatisticsUtils.onEventClick(QB_ChapterExercisesHomeActivity.this, ButtonEventEnum.章节做题, pageMap);
                } else if (view.getId() == R.id.ivLock) {
                    commonDialog.show();
                }
            }
        });

    }


    /**
     * 展示无数据空页面
     */
    @Override
    public void showEmpty() {
        // Counters become placeholders and the network and reload views are hidden; the empty
        // state is shown as the chapter list's empty view, not as the no-data page.
        tvFinishedChapters.setText("-");
        tvTotalChapters.setText("");
        tvGotStars.setText("-");
        tvTotalStars.setText("");
        hiddenNoNetwork();
        hiddenReloadBtn();
        mChapterAdapter.replaceData(new ArrayList<>());
        // 添加空布局
        View noDataView = LayoutInflater.from(this).inflate(R.layout.qb_empty_layout, null);
        if (noDataView.getParent() != null) {
            ((ViewGroup) noDataView.getParent()).removeView((noDataView));
        }
        mChapterAdapter.setEmptyView(noDataView);
        // 禁止底部加载
        srlContent.setEnableLoadMore(false);
    }


    /**
     * 上次作答信息
     */
    @Override
    public void showLastDoQb(QB_UserDoRecordBean userDoRecordBean) {
        // Stored even when null, so an earlier record no longer feeds the do-again click.
        this.userDoRecordBean = userDoRecordBean;
        if (userDoRecordBean != null) {
            llQbLastDo.setVisibility(View.VISIBLE);
            tvQbType.setText("章节练习");
            tvLastPaperName.setText(userDoRecordBean.getEvaluationName());
            // Shown as right/total, e.g. 8 right of 10 questions reads "8/10".
            tvDONum.setText(userDoRecordBean.getRightNum() + "/" + userDoRecordBean.getSumNum());
        } else {
            llQbLastDo.setVisibility(View.GONE);
        }

    }

    @Override
    public void reloadClick() {
        getChapterList();
    }

    /**
     * Both requests use the current mSubjectCode, which stays null when no project bean was
     * stored; offline, nothing is requested and only the reload and no-network views appear.
     */
    private void getChapterList() {
        if (NetworkUtils.isConnected()) {
            mPresenter.queryRecords(null, mSubjectCode, QuestionBankConst.章节练习, 1);
            mPresenter.getPracticeHome(mSubjectCode);
        } else {
            showReloadBtn();
            showNoNetwork();
        }
    }

    private void initCategoryData() {
        // The intent value wins; the stored project code is the fallback.
        if (TextUtils.isEmpty(mProjectCode))
            mProjectCode = SPUtils.getInstance().getString("key_project_code");
        // The project and its subjects come from a JSON string in preferences; if it is missing or
        // has no subjects, the no-data page shows and the subject strip is never set up.
        mProjectBean = SPUtils.getInstance().getObjFromJsonString("key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);
        if (mProjectBean != null) {
            List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> categoryBeans = mProjectBean.getChildCategoryList();

            if (categoryBeans != null && categoryBeans.size() > 0) {

                // 上次选择的科目按项目code保存
                mSubjectCode = SPUtils.getInstance().getString(mProjectCode);
                if (TextUtils.isEmpty(mSubjectCode)){
                    mSubjectCode = categoryBeans.get(0).getCode();
                }

                // Finds the saved subject's index while building beans, with the last match
                // winning if codes repeat. Bean 0 starts selected and updateTagRecyclerSelected
                // corrects it later: a saved code at index 2 sets selectIndex to 2, then bean 2
                // becomes the only selected one. A saved code that matches nothing leaves
                // selectIndex as it was, and that index's code replaces the saved one.
                for (int i = 0; i < categoryBeans.size(); i++) {
                    if (categoryBeans.get(i).getCode().equals(mSubjectCode))
                        selectIndex = i;
                    AdaptedCategoryBean bean = new AdaptedCategoryBean(categoryBeans.get(i));
                    bean.setSelect(i == 0);
                    bean.setItemType(3);
                    mSubjectBeans.add(bean);
                }
                // 初始化科目列表栏数据
                initSubjectRecycleView();
            } else {
                showNoDataPage();
            }
        } else {
            showNoDataPage();
        }
    }

    /**
     * Fills the strip and the tags from the same beans, then applies the selection to both;
     * updateTagRecyclerSelected also saves and fetches, so chapters are requested here as well as
     * from onResume.
     */
    private void initSubjectRecycleView() {
        mRecycleViewState = new RecyclerView.State();
        mLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSubject.setLayoutManager(mLayoutManager);
        mSubjectAdapter = new SubjectSelectAdapter();
        mSubjectAdapter.setOnItemClickListener(this);
        rvSubject.setAdapter(mSubjectAdapter);
        mSubjectAdapter.replaceData(mSubjectBeans);

        mTagList = getTagGroupList(mSubjectBeans);
        tagSubjectContainer.setTags(mTagList);
        updateTagGroupSelected(selectIndex, mTagList);
        updateTagRecyclerSelected(selectIndex);

        initTagClickedListener();
    }

    /**
     * 更新标签布局并数据
     */
    private void updateTagGroupSelected(int selectIndex, List<String> tags) {
        if (tags == null || tags.size() == 0) return;
        // set selected by position
        for (int i = 0; i < tags.size(); i++) {
            TagView tagView = tagSubjectContainer.getTagView(i);
            if (i == selectIndex) {
                tagView.setTagTextColor(getResources().getColor(R.color.common_theme));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_theme_90));
                tagView.postInvalidate();
            } else {
                tagView.setTagTextColor(getResources().getColor(R.color.common_color_medium));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_color_F4F4F4));
                tagView.postInvalidate();
            }
        }

        // scroller and select position in RecycleView
        mLayoutManager.smoothScrollToPosition(rvSubject, mRecycleViewState, selectIndex);
        showTagGroupLayout(false);
    }

    /**
     * Names are kept in bean order so a tag's index equals its strip position.
     */
    private List<String> getTagGroupList(ArrayList<AdaptedCategoryBean> subjectBeans) {
        List<String> tags = new ArrayList<>();
        if (subjectBeans == null || subjectBeans.size() == 0) return tags;
        for (int i = 0; i < subjectBeans.size(); i++) {
            tags.add(subjectBeans.get(i).getName());
        }
        return tags;
    }

    /**
     * Panel and shadow are shown or hidden together, and the arrow icon flips to match.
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
     * 更新科目RecycleView的选中布局、数据
     */
    private void updateTagRecyclerSelected(int position) {
        // Clears every flag before setting one, so exactly one subject is selected; position must
        // be a valid index of mSubjectBeans.
        for (int i = 0; i < mSubjectBeans.size(); i++)
            mSubjectBeans.get(i).setSelect(false);
        mSubjectBeans.get(position).setSelect(true);
        mSubjectAdapter.notifyDataSetChanged();

        // 刷新数据
        mSubjectCode = mSubjectBeans.get(position).getCode();
        // Saves the code under the project code and the name under project code plus "name", e.g.
        // project P01 writes keys P01 and P01name, then refetches for the new subject.
        SPUtils.getInstance().putString(mProjectCode, mSubjectCode);
        SPUtils.getInstance().putString(mProjectCode + "name", mSubjectBeans.get(position).getName());
        getChapterList();
    }

    private void initTagClickedListener() {
        // A tag click mirrors a strip click: skipped for the current subject, otherwise both
        // pickers are updated and data is refetched.
        tagSubjectContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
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

    @OnClick({2131427552, 2131428194, 2131427604})
    void onViewClicked(View view) {
        // The arrow toggles the tag panel, and a tap on the shadow closes it.
        if (view.getId() == R.id.ivMore) {
            if (rlTagLayout.getVisibility() == View.VISIBLE) {
                showTagGroupLayout(false);
            } else {
                showTagGroupLayout(true);
            }
        } else if (view.getId() == R.id.vShadowLayout) {
            showTagGroupLayout(false);
        } else if (view.getId() == R.id.llDoAgain) {
            // Reopens the last record: its evaluation code is sent as chapterCode along with its
            // batch id; userDoRecordBean must be non-null here.
            ARouter.getInstance().build("/qb/do_question")
                    .withString("chapterCode", userDoRecordBean.getEvaluationCode())
                    .withInt("questionBankConst", QuestionBankConst.章节练习)
                    .withInt("questionOperationConst", QuestionOperationConst.做题)
                    .withString("doQuestionTitle", getString(R.string.chapter_practice))
                    .withInt("batchId", userDoRecordBean.getBatchId())
                    .navigation();
        }
    }

    @Override
    protected void onStatisticsPause() {
        // Added before the base pause handling runs, so the page statistics carry the current
        // subject.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("subjectCode", mSubjectCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after teardown so the shared statistics bean stops carrying this screen's
        // subject.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("subjectCode");
    }
}
