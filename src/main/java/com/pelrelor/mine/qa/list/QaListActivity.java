/*
 * Shows the user's questions as a paged, pull-to-refresh list, filtered by three header dropdowns:
 * project, subject and year. Project and subject options come from the presenter through
 * onProjectRes. Choosing a project rebuilds the subject options from that project's child list.
 * Every filter change goes through refreshData, which restarts at page 1 and queries with the
 * current project code, subject code and year text. currentChooseDialog and currentCheckBox track
 * the single open dropdown: handleTopCheck sets them, onChoose reads them and onDismiss clears
 * them.
 */
package com.pelrelor.mine.qa.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.BitmapUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.common.ui.lib.widget.XtRefreshHeader;
import com.pelrelor.common.ui.lib.widget.dialog.BottomChooseDialog;
import com.pelrelor.mine.R;
import com.pelrelor.mine.qa.AnswerQuestionsLevelEnum;
import com.pelrelor.mine.qa.QaBean;

import java.util.List;

/**
 * One ChooseListener and one OnDismissListener serve all three BottomChooseDialogs, so callbacks
 * tell the dialogs apart by comparing currentChooseDialog with each dialog field.
 */
public class QaListActivity extends BaseActivity<QaListPresenter> implements IQaListView, BottomChooseDialog.ChooseListener, DialogInterface.OnDismissListener {

    @BindView(R.id.cbProject)
    CheckBox cbProject;
    @BindView(R.id.llProject)
    LinearLayout llProject;
    @BindView(R.id.cbSubject)
    CheckBox cbSubject;
    @BindView(R.id.llSubject)
    LinearLayout llSubject;
    @BindView(R.id.cbYear)
    CheckBox cbYear;
    @BindView(R.id.llYear)
    LinearLayout llYear;
    @BindView(R.id.rvQa)
    RecyclerView rvQa;
    private QaListAdapter mQaListAdapter;
    View emptyLayout;
    @BindView(R.id.llToAsk)
    LinearLayout llToAsk;
    @BindView(R.id.llQaNodata)
    LinearLayout llQaNoData;
    @BindView(R.id.srlQa)
    SmartRefreshLayout srlQa;
    /**
     * The dropdown that is open now, or null when none is open.
     */
    private BottomChooseDialog currentChooseDialog;
    private BottomChooseDialog projectChooseDialog;
    private BottomChooseDialog.Builder projectChooseDialogBuilder;
    private BottomChooseDialog subjectChooseDialog;
    /**
     * Kept after create so the subject dialog's right-side icons and chosen row can be changed
     * whenever the project changes.
     */
    private BottomChooseDialog.Builder subjectChooseDialogBuilder;
    private BottomChooseDialog yearChooseDialog;
    private CheckBox currentCheckBox;
    /**
     * Selected indexes into list, childList and yearA. Each starts at 0, the first option of its
     * dropdown. A query is sent only while they are within their lists.
     */
    private int projectPosition;
    private int subjectPosition;
    private int yearPosition;
    /**
     * Index 0 is the all-years label; indexes 1 to 3 hold the current year and the two years
     * before it.
     */
    private String[] yearA;
    /**
     * Projects from the presenter; each project carries its subjects as a child list.
     */
    List<QA_ProjectBean> list;
    /**
     * Subjects of the selected project, replaced whenever the project changes.
     */
    List<QA_ProjectBean> childList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_qa_list);
    }

    @Override
    public void initData() {

        setTitle("我的问题");
        srlQa.setEnableRefresh(true);
        srlQa.setEnableLoadMore(true);
        srlQa.setRefreshHeader(new XtRefreshHeader(this));
        srlQa.setRefreshFooter(new XtLoadMoreFooter(this));
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.empty_list_layout, null);
        mQaListAdapter = new QaListAdapter();
        rvQa.setLayoutManager(new LinearLayoutManager(this));
        rvQa.setAdapter(mQaListAdapter);
        // Only the year part of the formatted date is used. For a current year Y, the loop fills
        // indexes 1, 2 and 3 with Y, Y-1 and Y-2.
        String[] split = TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM").split("-");
        yearA = new String[4];
        yearA[0] = "全部";
        int intValue = Integer.valueOf(split[0]);
        for (int i = 1; i < yearA.length; i++) {
            yearA[i] = String.valueOf(intValue - (i - 1));
        }
        yearChooseDialog = new BottomChooseDialog.Builder(this)
                .setOnChooseListener(this)
                .setChoices(yearA)
                .create();

        cbYear.setText(yearA[0]);
        // The first list query is sent from initSubjectChooseDialog once onProjectRes delivers the
        // categories.
        mPresenter.queryAnswerQuestionsCategory();
        initListener();
    }

    private void initListener() {

        // This activity is the listener, so pull gestures arrive in onRefresh and onLoadMore
        // below.
        srlQa.setOnRefreshLoadMoreListener(this);

        // The project and subject dialogs get their dismiss listener when they are created in
        // onProjectRes and initSubjectChooseDialog.
        yearChooseDialog.setOnDismissListener(this);
        mQaListAdapter.setOnItemClickListener((adapter, view, position) -> {
            QaBean qaBean = mQaListAdapter.getData().get(position);
            // The reply flag is cleared in the adapter's data and the list is redrawn before the
            // detail screen opens.
            if (qaBean.isReply()) {
                ((QaBean) adapter.getData().get(position)).setReply(false);
                adapter.notifyDataSetChanged();
            }
            ARouter.getInstance()
                    .build("/mine/qa_detail")
                    .withInt("questionId", qaBean.getQuestionId())
                    .withInt("answerQuestionsLevel", qaBean.getAnswerQuestionsLevel())
                    .withString("answerQuestionsLevelDesc", qaBean.getAnswerQuestionsLevelDesc())
                    .navigation();
        });
    }

    @Override
    protected QaListPresenter initPresenter() {
        return new QaListPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Requests the next page with the current filters. Unlike refreshData, it leaves the page
        // number to the presenter, and it sends nothing until the categories are loaded.
        if (list != null && list.size() > projectPosition && childList != null && childList.size() > subjectPosition)
            mPresenter.queryAnswerQuestionsList(list.get(projectPosition).getCode(), childList.get(subjectPosition).getCode(), yearA[yearPosition]);
    }

    @OnClick({R.id.llProject, R.id.llSubject, R.id.llYear, R.id.llToAsk, R.id.btnQaSelectCourse})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.llProject) {
            handleTopCheck(projectChooseDialog, cbProject);
        } else if (id == R.id.llSubject) {
            handleTopCheck(subjectChooseDialog, cbSubject);
        } else if (id == R.id.llYear) {
            handleTopCheck(yearChooseDialog, cbYear);
        } else if (id == R.id.llToAsk) {
            // request code 100, answered with result code 200 in onActivityResult
            ARouter.getInstance()
                    .build("/mine/Question")
                    .withString("projectCode", list != null && list.size() > projectPosition ? list.get(projectPosition).getCode() : "")
                    .withString("subjectCode", childList != null && childList.size() > subjectPosition ? childList.get(subjectPosition).getCode() : "")
                    .navigation(this, 100);
        } else if (id == R.id.btnQaSelectCourse) {
            ARouter.getInstance()
                    .build("/app/main")
                    .withInt("index", 2)
                    .navigation();
            finish();
        }
    }

    /**
     * Opens the given dropdown and checks its header box, first closing and unchecking whichever
     * dropdown was open. Tapping the header of the dropdown that is already open changes nothing.
     * Once onDismiss clears both fields, the next tap opens it again.
     */
    private void handleTopCheck(BottomChooseDialog chooseDialog, CheckBox checkBox) {
        if (currentChooseDialog != chooseDialog) {
            if (currentChooseDialog != null && currentChooseDialog.isShowing()) {
                currentChooseDialog.dismiss();
            }
            currentChooseDialog = chooseDialog;
            if (currentChooseDialog != null && !currentChooseDialog.isShowing())
                currentChooseDialog.show();
        }
        if (currentCheckBox != checkBox) {
            if (currentCheckBox != null && currentCheckBox.isChecked()) {
                currentCheckBox.setChecked(false);
            }

            currentCheckBox = checkBox;
            if (currentCheckBox != null && !currentCheckBox.isChecked())
                currentCheckBox.setChecked(true);
        }
    }

    @Override
    public void onProjectRes(List<QA_ProjectBean> list) {
        // The project dialog is built only on the first result. Later results update list and the
        // labels but keep that first dialog's options.
        this.list = list;
        String[] projectOptions = new String[list.size()];
        //构建项目选择view
        for (int i = 0; i < list.size(); i++) {
            projectOptions[i] = list.get(i).getName();
        }
        if (projectChooseDialog == null) {
            projectChooseDialogBuilder = new BottomChooseDialog.Builder(this);
            projectChooseDialog = projectChooseDialogBuilder
                    .setOnChooseListener(this)
                    .setChoices(projectOptions)
                    .create();
            projectChooseDialog.setOnDismissListener(this);
        }
        // Shows the first project's name and loads that project's subjects into the subject
        // dropdown.
        cbProject.setText(projectOptions[0]);
        initSubjectChooseDialog(0);

    }

    @Override
    public LinearLayout getLlQaNoData() {
        return llQaNoData;
    }

    @Override
    public QaListAdapter getQaListAdapter() {
        return mQaListAdapter;
    }

    @Override
    public View getEmptyLayout() {
        return emptyLayout;
    }

    @Override
    public SmartRefreshLayout getSrlQa() {
        return srlQa;
    }

    private void initSubjectChooseDialog(int position) {


        // Replaces childList with the chosen project's subjects and resets the subject to index 0.
        // If the project has no subjects, the label and dialog stay as they were, and refreshData
        // sends no query because the size check fails.
        childList = list.get(position).getChildList();
        //该项目下有科目时才构建科目选项
        if (childList != null && childList.size() > 0) {
            String[] subjectOptions = new String[childList.size()];
            for (int i = 0; i < childList.size(); i++) {
                subjectOptions[i] = childList.get(i).getName();
            }
            cbSubject.setText(subjectOptions[0]);
            //设置科目最右图标
            setSubjectRightDrawable(AnswerQuestionsLevelEnum.getEnumByCode(childList.get(0).getAnswerQuestionsLevel()));
            subjectPosition = 0;
            // Moves an existing dialog's chosen row back to the first subject before its choices
            // are replaced.
            if (subjectChooseDialogBuilder != null) {
                subjectChooseDialogBuilder.setChoice(subjectPosition);
            }
            //构建科目选择view
            if (subjectChooseDialog == null) {
                subjectChooseDialogBuilder = new BottomChooseDialog.Builder(this);
                subjectChooseDialogBuilder.setDrawableRight(getBitmaps(childList));
                subjectChooseDialog = subjectChooseDialogBuilder
                        .setOnChooseListener(this)
                        .setChoices(subjectOptions)
                        .create();
                subjectChooseDialog.setOnDismissListener(this);
            } else {
                // The existing dialog is updated in place with the new project's icons and names.
                subjectChooseDialogBuilder.setDrawableRight(getBitmaps(childList));
                subjectChooseDialog.refreshChoices(subjectOptions);
            }
        }
        refreshData();
    }

    @Override
    public void onChoose(int which, String option) {
        // The open dropdown decides which filter changed. Choosing the option that is already
        // selected does nothing, so no query is sent.
        if (currentChooseDialog == projectChooseDialog) {
            if (projectPosition != which) {
                projectPosition = which;
                cbProject.setText(option);
                initSubjectChooseDialog(projectPosition);
            }
        } else if (currentChooseDialog == subjectChooseDialog) {
            if (subjectPosition != which) {
                subjectPosition = which;
                cbSubject.setText(option);
                // The subject label's icon follows the chosen subject's answer level.
                setSubjectRightDrawable(AnswerQuestionsLevelEnum.getEnumByCode(childList.get(which).getAnswerQuestionsLevel()));
                refreshData();
            }
        } else if (currentChooseDialog == yearChooseDialog) {
            if (yearPosition != which) {
                yearPosition = which;
                cbYear.setText(option);
                refreshData();
            }
        }
    }

    private void refreshData() {
        // Re-enables load more and restarts paging at 1 before querying, so every refresh and
        // filter change asks for the first page.
        srlQa.setEnableLoadMore(true);
        mPresenter.setPageNum(1);
        if (list != null && list.size() > projectPosition) {
            if (childList != null && childList.size() > subjectPosition) {
                mPresenter.queryAnswerQuestionsList(list.get(projectPosition).getCode(), childList.get(subjectPosition).getCode(), yearA[yearPosition]);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unchecks the header box and resets the dialog's highlighted row to the committed
        // position. A dropdown closed without a choice therefore shows the current filter the next
        // time it opens.
        if (currentCheckBox != null)
            currentCheckBox.setChecked(false);
        currentCheckBox = null;

        if (currentChooseDialog == projectChooseDialog) {
            currentChooseDialog.setChoosed(projectPosition);
        } else if (currentChooseDialog == subjectChooseDialog) {
            currentChooseDialog.setChoosed(subjectPosition);
        } else if (currentChooseDialog == yearChooseDialog) {
            currentChooseDialog.setChoosed(yearPosition);
        }
        // Clearing the field lets the next header tap open a dropdown again.
        currentChooseDialog = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the ask screen's reply to request code 100 is handled, and it must carry non-empty
        // project and subject codes.
        if (resultCode == 200 && requestCode == 100) {
            String brForward_projectCode = data.getStringExtra("projectCode");
            String brForward_suubjectCode = data.getStringExtra("subjectCode");
            if (StringUtils.isNullOrEmpty(brForward_projectCode) || StringUtils.isNullOrEmpty(brForward_suubjectCode))
                return;
            // Selects the project whose code matches, rebuilds the subject dialog from its
            // subjects, then selects the matching subject and reloads. If that project has no
            // child list, or no subject code matches, it returns without querying. If no project
            // matches, nothing changes.
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getCode().equals(brForward_projectCode)) {
                        childList = list.get(j).getChildList();
                        projectPosition = j;
                        cbProject.setText(list.get(j).getName());
                        projectChooseDialog.setChoosed(projectPosition);
                        if (childList == null)
                            return;

                        String[] subjectOptions = new String[childList.size()];
                        for (int i = 0; i < childList.size(); i++) {
                            subjectOptions[i] = childList.get(i).getName();
                        }
                        subjectChooseDialogBuilder.setDrawableRight(getBitmaps(childList));
                        subjectChooseDialog.refreshChoices(subjectOptions);

                        for (int i = 0; i < childList.size(); i++) {
                            if (childList.get(i).getCode().equals(brForward_suubjectCode)) {
                                subjectPosition = i;
                                cbSubject.setText(childList.get(i).getName());
                                setSubjectRightDrawable(AnswerQuestionsLevelEnum.getEnumByCode(childList.get(i).getAnswerQuestionsLevel()));
                                subjectChooseDialog.setChoosed(subjectPosition);
                                refreshData();
                                return;
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    public void setSubjectRightDrawable(AnswerQuestionsLevelEnum enumByCode) {

        Drawable drawable;

        // Levels other than VIP and SVIP, an unknown code included, use the plain selector.
        if (AnswerQuestionsLevelEnum.NORML.equals(enumByCode)) {
            drawable = mContext.getResources().getDrawable(R.drawable.selector_qa_checkbox);
        } else if (AnswerQuestionsLevelEnum.VIP.equals(enumByCode)) {
            drawable = mContext.getResources().getDrawable(R.drawable.selector_qa_vip_checkbox);
        } else if (AnswerQuestionsLevelEnum.SVIP.equals(enumByCode)) {
            drawable = mContext.getResources().getDrawable(R.drawable.selector_qa_svip_checkbox);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.selector_qa_checkbox);
        }

        // setCompoundDrawables draws using the drawable's bounds, so the bounds are first set to
        // the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        cbSubject.setCompoundDrawables(null, null, drawable, null);
        cbSubject.setCompoundDrawablePadding(ScreenUtils.dp2px(4.0F));
    }

    /**
     * Returns one bitmap per subject, aligned by index with childList, for the subject dialog's
     * right side. Plain and unknown levels get null.
     */
    private Bitmap[] getBitmaps(List<QA_ProjectBean> childList) {
        Bitmap[] bitmapDrawables = new Bitmap[childList.size()];
        for (QA_ProjectBean qa_projectBean : childList) {
            AnswerQuestionsLevelEnum enumByCode = AnswerQuestionsLevelEnum.getEnumByCode(qa_projectBean.getAnswerQuestionsLevel());
            if (AnswerQuestionsLevelEnum.NORML.equals(enumByCode)) {
                bitmapDrawables[childList.indexOf(qa_projectBean)] = null;
            } else if (AnswerQuestionsLevelEnum.VIP.equals(enumByCode)) {
                bitmapDrawables[childList.indexOf(qa_projectBean)] = BitmapUtils.resToBitmap(this, R.drawable.xt_user_asa_vip);
            } else if (AnswerQuestionsLevelEnum.SVIP.equals(enumByCode)) {
                bitmapDrawables[childList.indexOf(qa_projectBean)] = BitmapUtils.resToBitmap(this, R.drawable.xt_user_asa_svip);
            } else {
                bitmapDrawables[childList.indexOf(qa_projectBean)] = null;
            }

        }
        return bitmapDrawables;
    }
}
