/*
 * Shows one chapter practice. onResume asks the presenter for the home data, and showPractice
 * fills the summary counters and the chapter list. Tapping a chapter row expands it and asks the
 * presenter for its sub-chapters, which arrive in showPracticeChildren and are bound to that row's
 * nested list. mExpandItemArray links the two paths: it records which row positions are open, and
 * every refresh of the home data re-requests children for those rows. Tapping a sub-chapter's tvDo
 * opens the question page with the chapter code and batch id.
 */
package com.pelrelor.questionbank.lib.chapter_course;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterChildrenAdapter;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterExercise;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterExerciseAdapter;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterExercisesHomeView;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterExercisesPresenter;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterInfo;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_SubChapterInfo;
import com.pelrelor.questionbank.lib.do_record.QB_UserDoRecordBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 章节练习
 */
public class QB_ChapterExercisesCourseActivity extends BaseActivity<QB_ChapterExercisesPresenter> implements QB_ChapterExercisesHomeView, BaseQuickAdapter.OnItemClickListener {

    /**
     * These are filled from Intent extras before they are used; mSubjectCode and
     * mChapterPracticeCode form the home-data request, and mPackageCode is passed on to the
     * question page.
     */
    String mSubjectCode;//科目code
    String mChapterPracticeCode;
    String mPackageCode;//版本code


    @BindView(R2.id.tvBuyDesc)
    TextView tvBuyDesc;
    @BindView(R2.id.tvBuy)
    TextView tvBuy;
    @BindView(R2.id.tvChapterName)
    TextView tvChapterName;
    @BindView(R2.id.rvExercises)
    RecyclerView rvExercises;
    @BindView(R2.id.llBuyState)
    LinearLayout llBuyState;
    @BindView(R2.id.tvFinishedChapters)
    TextView tvFinishedChapters;
    @BindView(R2.id.tvTotalChapters)
    TextView tvTotalChapters;
    @BindView(R2.id.tvGotStars)
    TextView tvGotStars;
    @BindView(R2.id.tvTotalStars)
    TextView tvTotalStars;
    private QB_ChapterExerciseAdapter adapter;
    /**
     * This is the same list object the adapter was built with; showPractice and onItemClick index
     * it by row position, so they depend on replaceData refilling this list rather than swapping
     * in another.
     */
    private List<QB_ChapterInfo> chapterInfoList;
    /**
     * Holds the code returned by the server in showPractice, not the Intent value, and both
     * children requests use it; it stays null until the first response, when no rows exist yet.
     */
    private String chapterPracticeCode;

    // expanded chapter position -> its child list
    private SparseArray<RecyclerView> mExpandItemArray;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_chapter_exercises_course);
        setTitle("章节练习");
        reToolbarRight.setVisibility(View.INVISIBLE);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_question_list));
        rvExercises.addItemDecoration(itemDecoration);
        chapterInfoList = new ArrayList<>();
        adapter = new QB_ChapterExerciseAdapter(chapterInfoList);
        rvExercises.setLayoutManager(new LinearLayoutManager(this));
        rvExercises.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected QB_ChapterExercisesPresenter initPresenter() {
        return new QB_ChapterExercisesPresenter(this);
    }

    @Override
    public void initData() {
        // The map is only created here, so initData has to run before showPractice or onItemClick
        // touch it.
        mExpandItemArray = new SparseArray<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so progress and stars refresh after the user returns from the
        // question page.
        mPresenter.getPracticeHomeDataByStudy(mSubjectCode, mChapterPracticeCode);

    }

    @Override
    public void showPractice(QB_ChapterExercise practice) {
        // A null response clears the list and shows the empty layout instead of the summary.
        if (practice == null) {
            showEmpty();
            return;
        }
        hiddenNoDataPage();
        hiddenNoNetwork();
        hiddenReloadBtn();
        tvChapterName.setText(practice.getChapterPracticeName());
        tvFinishedChapters.setText(practice.getUserFinishChapterNum());
        tvTotalChapters.setText("/ " + practice.getSumSectionNum());

        chapterPracticeCode = practice.getChapterPracticeCode();
        tvGotStars.setText(practice.getUserStar());
        tvTotalStars.setText("/ " + practice.getSumStar());
        List<QB_ChapterInfo> chapterList = practice.getChapterList();
        // An empty chapter list keeps the summary texts set above but replaces the rows with the
        // empty layout.
        if (chapterList == null || chapterList.size() == 0) {
            showEmpty();
        } else {
            adapter.replaceData(chapterList);
        }

        // Re-requests children for each row still marked open, so expanded lists refresh too; a
        // key at or past the new list size is skipped, e.g. an open row 5 when only 3 chapters
        // came back.
        for (int i = 0; i < mExpandItemArray.size(); i++) {
            int key = mExpandItemArray.keyAt(i);
            if (key >= chapterInfoList.size()) {
                continue;
            }
            RecyclerView view = mExpandItemArray.get(key);
            mPresenter.getPracticeChildren(view, chapterPracticeCode, chapterInfoList.get(key).getChapterCode());
        }
    }

    /**
     * 展示可折叠的列表
     */
    @Override
    public void showPracticeChildren(RecyclerView view, final List<QB_SubChapterInfo> data) {
        // A new adapter is built on every call and replaces whatever the nested list showed
        // before.
        QB_ChapterChildrenAdapter adapter2 = new QB_ChapterChildrenAdapter(data);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(adapter2);
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on tvDo act. The extras carry the sub-chapter's code and batch id plus
                // this screen's package code, and the click is then logged with the chapter code.
                if (view.getId() == R.id.tvDo) {
                    ARouter.getInstance()
                            .build("/qb/do_question")
                            .withString("chapterCode", data.get(position).getChapterCode())
                            .withInt("questionBankConst", QuestionBankConst.章节练习)
                            .withInt("questionOperationConst", QuestionOperationConst.做题)
                            .withString("doQuestionTitle", "章节练习")
                            .withInt("batchId", data.get(position).getBatchId())
                            .withString("packageCode", mPackageCode)
                            .navigation();
                    Map<String, Object> pageMap = StatisticsUtils.getPageMap();
                    pageMap.put("code", data.get(position).getChapterCode());
                    StatisticsUtils.onEventClick(QB_ChapterExercisesCourseActivity.this, ButtonEventEnum.章节做题, pageMap);
                }
            }
        });
    }


    @Override
    public void showLastDoQb(QB_UserDoRecordBean lastDoQb) {
    }

    /**
     * Clears the rows, sets a freshly inflated empty layout as the adapter's empty view, and turns
     * off load-more on srlContent.
     */
    @Override
    public void showEmpty() {
        hiddenNoNetwork();
        hiddenReloadBtn();
        adapter.replaceData(new ArrayList<QB_ChapterInfo>());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.qb_empty_layout, null);
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        adapter.setEmptyView(emptyView);
        srlContent.setEnableLoadMore(false);
    }

    /**
     * Retries the same request that onResume makes.
     */
    @Override
    public void reloadClick() {
        mPresenter.getPracticeHomeDataByStudy(mSubjectCode, mChapterPracticeCode);
    }

    @OnClick(R2.id.tvBuy)
    @ClickLimit
    public void onTvBuyClicked(View view) {
        // Opens the order page with no extras.
        ARouter.getInstance().build("/qb/chapter_exercises_order").navigation();
    }

    /**
     * Toggles the tapped row by position. The first tap stores the row's nested list, shows it and
     * fetches its children; a second tap forgets and hides it without a request. State is keyed by
     * position, not by chapter code, so after a reload an open key refers to whichever chapter now
     * sits at that position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecyclerView rvChild = view.findViewById(R.id.rvChild);
        ImageView imgState = view.findViewById(R.id.imgState);
        if (mExpandItemArray.get(position) == null) {
            imgState.setImageResource(R.drawable.xtpc_test_open);
            mExpandItemArray.put(position, rvChild);
            rvChild.setVisibility(View.VISIBLE);
            mPresenter.getPracticeChildren(rvChild, chapterPracticeCode, chapterInfoList.get(position).getChapterCode());
        } else {
            imgState.setImageResource(R.drawable.xtpc_test_retract);
            mExpandItemArray.remove(position);
            rvChild.setVisibility(View.GONE);
        }
    }
}
