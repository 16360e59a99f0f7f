/*
 * Question bank home screen that keeps one current subject in step across three pickers: a
 * horizontal subject strip, a tag panel opened by the more button, and a dropdown popup under the
 * title. The subject list comes from the project bean saved in SPUtils, and the starting subject
 * comes from the saved subject code. selectIndex and mSubjectCode are the shared state; every
 * picker writes both and then refreshes the strip and tag highlights. initData has to create the
 * popup adapter, then resolve the subject, then build the strip and tags, because each step reads
 * what the one before set. Each feature button routes through ARouter with the current subject
 * code.
 */
package com.pelrelor.questionbank.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.widget.CenterLayoutManager;
import com.pelrelor.common.ui.lib.widget.pop.CommonPopup;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.common.ui.lib.widget.tag.TagView;
import com.pelrelor.questionbank.lib.report.QB_MainSwitchAdapter;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;

import java.util.ArrayList;
import java.util.List;

public class QB_MainActivity extends BaseActivity<QB_MainActivityPresenter>  implements QB_MainView {
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;

    /**
     * Filled by the generated injector from the "projectCode" intent extra.
     */
    String mProjectCode;
    @BindView(R.id.rlTab)
    RelativeLayout rlTab;
    @BindView(R.id.rlTagLayout)
    RelativeLayout rlTagLayout;
    @BindView(R.id.vEmpty)
    View vEmpty;
    @BindView(R.id.tagContainer)
    TagContainerLayout tagContainer;
    /**
     * Subjects of the saved project; its positions match the strip, the tag panel and the popup
     * rows.
     */
    private List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> mSubjectList;


    private QB_SubjectsSelectAdapter mSubjectsSelectAdapter;

    /**
     * Code of the current subject, sent as the "subjectCode" extra by every route; it stays empty
     * when no project bean is saved.
     */
    private String mSubjectCode = "";


    /**
     * Position of the current subject in mSubjectList; it starts at 0, which is also the fallback
     * subject.
     */
    private int selectIndex;
    private CenterLayoutManager mLayoutManager;
    /**
     * A fresh state object, passed only to smoothScrollToPosition.
     */
    private RecyclerView.State mRecycleViewState;
    /**
     * Tag texts in the same order as mSubjectList, so a tag's position is also its subject's
     * position.
     */
    private List<String> mTagList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_main_activity);
        initTitle();
    }

    @Override
    protected QB_MainActivityPresenter initPresenter() {
        return new QB_MainActivityPresenter(this);
    }

    private void initTitle() {
        setTitle("智能题库");
    }

    @Override
    public void initData() {
        // Created before initSubjectList, which calls replaceData and setCurrent on it.
        adapter = new QB_MainSwitchAdapter(this);
        initSubjectList();
        initHorizontalRecycleView();
    }

    private void initTagClickedListener() {
        tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Tapping the tag that is already selected does nothing, so no scroll or redraw
                // happens.
                if (selectIndex == position) {
                    return;
                }
                selectIndex = position;
                updateTagGroupSelected(selectIndex, mTagList);
                updateTagRecyclerSelected(selectIndex);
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

    private void initHorizontalRecycleView() {
        // Reads the same saved bean as initSubjectList; if it is null, mSubjectList keeps the
        // empty list set there.
        QB_CategoryBean.ChildCategoryListBeanX  subjectBean = SPUtils.getInstance().getObjFromJsonString(
                "key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);
        if (subjectBean != null) {
            mSubjectList = subjectBean.getChildCategoryList();
        }
        mLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecycleViewState = new RecyclerView.State();
        rvCategory.setLayoutManager(mLayoutManager);
        mSubjectsSelectAdapter = new QB_SubjectsSelectAdapter();
        mSubjectsSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectIndex == position) {
                    return;
                }
                selectIndex = position;
                updateTagRecyclerSelected(selectIndex);
                updateTagGroupSelected(selectIndex, mTagList);
            }
        });
        // The strip and the popup adapter are given the same list object, so their positions
        // agree.
        mSubjectsSelectAdapter.setNewData(mSubjectList);
        // Marks the subject resolved in initSubjectList, so the strip opens with it highlighted.
        mSubjectsSelectAdapter.setCurrentSubjectsCode(mSubjectCode);
        rvCategory.setAdapter(mSubjectsSelectAdapter);

        mTagList = getTagGroupList(mSubjectList);
        tagContainer.setTags(mTagList);
        // selectIndex holds the position resolved in initSubjectList, so the current subject's tag
        // is highlighted on open.
        updateTagGroupSelected(selectIndex, mTagList);
        initTagClickedListener();
    }

    /**
     * Maps subjects to their names in order, for example subjects A and B give ["A", "B"]; null or
     * empty input gives an empty list.
     */
    private List<String> getTagGroupList(List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> data) {
        List<String> result = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return result;
        }
        for (int i = 0; i < data.size(); i++) {
            result.add(data.get(i).getName());
        }
        return result;
    }
    /**
     * Colours the tag at position with the theme colours and every other tag with the plain
     * colours, centres the strip on that position, and closes the tag panel. For position 1 of 3
     * tags, tag 1 is themed and tags 0 and 2 are plain. An empty list returns before any scroll or
     * hide. The container must hold one tag per entry of data, since each index is fetched by
     * getTagView.
     */
    private void updateTagGroupSelected(int position, List<String> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            TagView tagView = tagContainer.getTagView(i);
            if (i == position) {
                tagView.setTagTextColor(getResources().getColor(R.color.common_theme));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_theme_90));
                // Redraws the tag so the new colours show.
                tagView.postInvalidate();
            } else {
                tagView.setTagTextColor(getResources().getColor(R.color.common_color_medium));
                tagView.setTagBackgroundColor(getResources().getColor(R.color.common_color_F4F4F4));
                tagView.postInvalidate();
            }
        }
        // CenterLayoutManager scrolls the chosen subject toward the middle of the strip.
        mLayoutManager.smoothScrollToPosition(rvCategory, mRecycleViewState, position);
        // Picking a subject from any picker therefore also closes the tag panel.
        showTagGroupLayout(false);
    }
    /**
     * position must be valid in mSubjectList, or get throws IndexOutOfBoundsException. Every row
     * is rebound so the old highlight clears and the new one shows.
     */
    private void updateTagRecyclerSelected(int position) {
        mSubjectCode = mSubjectList.get(position).getCode();
        mSubjectsSelectAdapter.setCurrentSubjectsCode(mSubjectCode);
        mSubjectsSelectAdapter.notifyDataSetChanged();
    }
    private void showTagGroupLayout(boolean isShow) {
        if (isShow) {
            rlTagLayout.setVisibility(View.VISIBLE);
            vEmpty.setVisibility(View.VISIBLE);
        } else {
            rlTagLayout.setVisibility(View.GONE);
            vEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the saved subject list into the popup adapter and resolves the starting subject.
     * Example: the saved code matches the third subject, which sets selectIndex to 2 and uses that
     * subject's name as the title. With no match, the first subject's code and name are used and
     * selectIndex keeps 0. With no saved bean the list is empty and the title says no project is
     * chosen.
     */
    private void initSubjectList() {
        QB_CategoryBean.ChildCategoryListBeanX subjectBean = SPUtils.getInstance().getObjFromJsonString(
                "key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);
        if (subjectBean != null) {
            mSubjectList = subjectBean.getChildCategoryList();
            adapter.replaceData(mSubjectList);

            mSubjectCode = SPUtils.getInstance().getString(
                    "key_subject_code");
            boolean isExist = false;
            for (QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean bean : mSubjectList) {
                // Every bean needs a non-null code for this comparison. The loop does not stop at
                // a match, so if two beans share a code, the later one wins.
                if (bean.getCode().equals(mSubjectCode)) {
                    isExist = true;
                    selectIndex = mSubjectList.indexOf(bean);
                    adapter.setCurrent(mSubjectCode);
                    setTitle(bean.getName());
                }

            }

            // the saved subject is not in the list: fall back to the first one
            if (!isExist && !mSubjectList.isEmpty()) {
                // This fallback code is not written back to SPUtils; only a popup pick saves it.
                mSubjectCode = mSubjectList.get(0).getCode();
                adapter.setCurrent(mSubjectCode);
                setTitle(mSubjectList.get(0).getName());
            }
        } else {
            // An empty, non-null list lets the later size checks and adapters run without a null
            // check.
            mSubjectList = new ArrayList<>();
            setTitle("未选择项目");
        }
    }

    @OnClick(R.id.tvToolbarTitle)
    public void onTitleClicked() {
        switchGroup();
    }

    CommonPopup popupWindow;
    boolean showChoice;
    @BindView(R.id.img_title_mid)
    ImageView imgTitleMid;
    private QB_MainSwitchAdapter adapter;

    /**
     * Opens or closes the subject popup under the toolbar, with showChoice tracking whether it is
     * open and the title arrow icon matching it. The popup, its blank-area handler and its item
     * listener are built once, on first open; later opens only refresh the highlighted code and
     * show the popup again.
     */
    private void switchGroup() {

        if (showChoice) {
            imgTitleMid.setImageResource(R.drawable.xt_common_open);
            popupWindow.dismiss();
        } else {
            imgTitleMid.setImageResource(R.drawable.xt_common_retract);
            if (popupWindow == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.qb_main_popup_switch, null);
                // Tapping the blank area below the list closes the popup and resets the arrow and
                // the flag.
                view.findViewById(R.id.viewBlank).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        imgTitleMid.setImageResource(R.drawable.xt_common_open);
                        showChoice = false;
                    }
                });
                RecyclerView rvSwitch = view.findViewById(R.id.rvSwitch);
                rvSwitch.setLayoutManager(new LinearLayoutManager(this));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The popup adapter holds mSubjectList, so the row position indexes it
                        // directly.
                        popupWindow.dismiss();
                        imgTitleMid.setImageResource(R.drawable.xt_common_open);
                        QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean bean
                                = mSubjectList.get(position);
                        mSubjectCode = bean.getCode();
                        tvToolbarTitle.setText(bean.getName());
                        selectIndex = position;
                        updateTagRecyclerSelected(selectIndex);
                        updateTagGroupSelected(selectIndex, mTagList);
                        showChoice = false;
                        // Saving the code lets the next initSubjectList reopen on this subject.
                        SPUtils.getInstance().putString("key_subject_code",
                                mSubjectCode);

                    }
                });
                rvSwitch.setAdapter(adapter);
                popupWindow = new CommonPopup.Builder(this)
                        .setView(view)
                        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setFocusable(true)
                        .setTouchable(true)
                        .setClippingEnable(false)
                        .setOutsideTouchable(true)
                        .setDarkEnable(false)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                imgTitleMid.setImageResource(R.drawable.xt_common_open);
                                showChoice = false;
                            }
                        })
                        .create()
                        .showAsDropDown(reToolbar);
            } else {
                // The subject may have changed through the strip or the tags since the last open,
                // so the highlight is refreshed before showing.
                adapter.setCurrent(mSubjectCode);
                popupWindow.showAsDropDown(reToolbar);

            }
        }
        // The flag flips after either branch: true after opening, false after closing.
        showChoice = !showChoice;

    }


    @ClickLimit
    @OnClick(R.id.tvChapterExercises)
    public void onTvChapterExercisesClicked(View view) {
        // Routes to chapter exercises for the current subject, passing LoginNavigationCallbackImpl
        // as the navigation callback.
        ARouter.getInstance().build("/qb/chapter_exercises")
                .withString("subjectCode", mSubjectCode)
                .navigation(mContext, new LoginNavigationCallbackImpl());
    }

    @ClickLimit
    @OnClick({R.id.ivMore, R.id.vEmpty})
    void onViewClicked(View view) {
        // ivMore toggles the tag panel. vEmpty becomes visible only together with the panel, so
        // tapping it closes the panel.
        if (view.getId() == R.id.ivMore) {
            if (rlTagLayout.getVisibility() == View.VISIBLE) {
                showTagGroupLayout(false);
            } else {
                showTagGroupLayout(true);
            }
        } else if (view.getId() == R.id.vEmpty) {
            showTagGroupLayout(false);
        }
    }

    @ClickLimit
    @OnClick(R.id.tvExamsTrue)
    public void onTvExamsTrueClicked(View view) {
        // Past papers and mock exams share this route and differ only in the questionBankConst
        // value.
        ARouter.getInstance().build("/qb/exams")
                .withString("subjectCode", mSubjectCode)
                .withInt("questionBankConst", QuestionBankConst.历年真题)
                .navigation(mContext, new LoginNavigationCallbackImpl());
    }

    @ClickLimit
    @OnClick(R.id.tvExamsSimulation)
    public void onTvExamsSimulationClicked(View view) {
        ARouter.getInstance().build("/qb/exams")
                .withString("subjectCode", mSubjectCode)
                .withInt("questionBankConst", QuestionBankConst.模拟试题)
                .navigation(mContext, new LoginNavigationCallbackImpl());
    }



    @ClickLimit
    @OnClick(R.id.tvDailyPractice)
    public void onTvDailyPracticeClicked(View view) {
        ARouter.getInstance().build("/qb/daily_practice ")
                .withString("subjectCode", mSubjectCode)
                .navigation(mContext, new LoginNavigationCallbackImpl());
    }

    @ClickLimit
    @OnClick(R.id.tvGroupExams)
    public void onTvGroupExamsClicked(View view) {
        ARouter.getInstance().build("/qb/group_exams")
                .withString("subjectCode", mSubjectCode)
                .navigation(mContext, new LoginNavigationCallbackImpl());
    }

    @ClickLimit
    @OnClick(R.id.tvHighError)
    public void onTvHighErrorClicked(View view) {
        ARouter.getInstance().build("/qb/high_error")
                .withString("subjectCode", mSubjectCode)
                .navigation(mContext, new LoginNavigationCallbackImpl());
    }

    @ClickLimit
    @OnClick(R.id.tvErrorBook)
    public void onTvErrorBookClicked(View view) {
        ARouter.getInstance().build("/qb/error_book")
                .withString("subjectCode", mSubjectCode)
                .navigation(mContext, new LoginNavigationCallbackImpl());
    }

    @ClickLimit
    @OnClick(R.id.tvFavorites)
    public void onTvFavoritesClicked(View view) {
        ARouter.getInstance().build("/qb/favorites")
                .withString("subjectCode", mSubjectCode)
                .navigation(mContext, new LoginNavigationCallbackImpl());
    }

    @ClickLimit
    @OnClick(R.id.tvDoRecord)
    public void onTvDoRecordClicked(View view) {
        ARouter.getInstance().build("/qb/do_record")
                .withString("subjectCode", mSubjectCode)
                .navigation(mContext, new LoginNavigationCallbackImpl());
    }
}
