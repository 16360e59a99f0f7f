/*
 * Screen for asking a teacher a question, run in one of two modes chosen by whether resourceCode
 * was injected. In course mode the project/subject picker is hidden, and submitting only needs
 * text plus the injected course codes. Otherwise the presenter loads projects into onProjectRes.
 * The user then picks a project and a subject in two BottomChooseDialogs, and each pick lands in
 * onChoose, which asks the presenter for that subject's config and renders it in
 * showSubjectConfig. handleTopCheck, onChoose and onDismiss share currentChooseDialog and
 * currentCheckBox to know which picker is open. A successful submit returns result 200 with the
 * chosen codes and closes the screen.
 */
package com.pelrelor.mine.qa.Asa;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.BitmapUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.dialog.BottomChooseDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.qa.AnswerQuestionsLevelEnum;
import com.pelrelor.mine.qa.AskLimitationTypeEnum;
import com.pelrelor.mine.qa.QaAddImgAdapter;
import com.pelrelor.mine.qa.list.QA_ProjectBean;
import com.zhihu.matisse.Matisse;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 描述：提问
 */
public class AsaQuestionActivity extends BaseActivity<AsaQuestionPresenter>
        implements AsaQuestionContract.View, BottomChooseDialog.ChooseListener, DialogInterface.OnDismissListener {

    /**
     * Cap used by both text watchers: the first truncates the text to this many characters, the
     * second shows the "count/300" counter.
     */
    private static final int MAX_CONTENT_LENGTH = 300;
    @BindView(R.id.asaSubjects) CheckBox asaSubjects;
    @BindView(R.id.asaContent) EditText asaContent;
    @BindView(R.id.asaqaimgs) RecyclerView asaqaimgs; //添加图片
    @BindView(R.id.asaprojects) CheckBox asaprojects;
    @BindView(R.id.asaQuestionProject) LinearLayout asaQuestionProject;
    @BindView(R.id.cbNote) CheckBox cbNote;
    @BindView(R.id.tvNote) TextView tvNote;
    @BindView(R.id.tvLevelTip) TextView tvLevelTip;
    @BindView(R.id.tvLevel) TextView tvLevel;
    @BindView(R.id.tvLeftTimesTip) TextView tvLeftTimesTip;
    @BindView(R.id.tvLeftTimes) TextView tvLeftTimes;
    @BindView(R.id.tvAnswerTimeTip) TextView tvAnswerTimeTip;
    @BindView(R.id.tvAnswerTime) TextView tvAnswerTime;
    @BindView(R.id.ivHelper) ImageView ivHelper;
    @BindView(R.id.tvHelperNote) TextView tvHelperNote;
    @BindView(R.id.reAsaConfig) RelativeLayout reAsaConfig;
    @BindView(R.id.llSubject) LinearLayout llSubject;
    @BindView(R.id.llProject) LinearLayout llProject;
    @BindView(R.id.llQaNodata) LinearLayout llQaNodata;
    @BindView(R.id.tvTextNum) TextView tvTextNum;
    @BindView(R.id.tvOnLineTeacherNum) TextView tvOnLineTeacherNum;
    /* 用于选择具体项目 */
    private BottomChooseDialog asprojectDialog;
    /* 用于选择科目 */
    private BottomChooseDialog assubjectDialog;
    /* 项目列表 */
    List<QA_ProjectBean> list;
    /* 存储相应的子项 */
    List<QA_ProjectBean> childList;
    /* 存储当前选中的位置 */
    private int projectPosition = -1;
    /**
     * -1 means nothing confirmed yet; projectPosition indexes list and subjectPosition indexes
     * childList, and the submit checks and onDismiss rely on this sentinel.
     */
    private int subjectPosition = -1;
    /**
     * Set by handleTopCheck, compared by onChoose to decide whether a pick was a project or a
     * subject, and cleared in onDismiss.
     */
    private BottomChooseDialog currentChooseDialog;
    private CheckBox currentCheckBox;
    /**
     * Kept after the subject dialog is built so a later project change can reset its highlighted
     * choice and replace its right-hand icons.
     */
    private BottomChooseDialog.Builder subjectChooseDialogBuilder;
    /* 项目问题添加图片的adapter */
    private QaAddImgAdapter maddImgAdapter;
    /**
     * A non-empty value makes the submit click return without doing anything.
     */
    private String mPhotoPath;
    // 课程问老师 页面参数
    String resourceCode;
    String mcourseCode;
    String mDirectoryCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_asa_question);
    }

    @Override
    protected AsaQuestionPresenter initPresenter() {
        return new AsaQuestionPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("问老师");
        asaContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit is checked on trimmed text but the cut is made on the raw text. For
                // example, 301 typed characters are cut to the first 300 with the cursor at the
                // end. The nested setText re-enters this method with at most 300 characters, so it
                // does not loop.
                if (s.toString().trim().length() > MAX_CONTENT_LENGTH) {
                    asaContent.setText(s.toString().substring(0, MAX_CONTENT_LENGTH));
                    asaContent.setSelection(MAX_CONTENT_LENGTH);
                    showMessage("最多只能输入" + MAX_CONTENT_LENGTH + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Picked images are shown three per row.
        asaqaimgs.setLayoutManager(new GridLayoutManager(mContext, 3));
        maddImgAdapter = new QaAddImgAdapter();
        asaqaimgs.setAdapter(maddImgAdapter);
        /* 字数统计 */
        asaContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw length including spaces, so it can read higher than the trimmed
                // length the limit above uses.
                tvTextNum.setText(s.toString().length() + "/" + MAX_CONTENT_LENGTH);
            }
        });
        cbNote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNote.setText(getString(R.string.asking_note));
                } else {
                    tvNote.setText(getString(R.string.asking_note_Intro));
                }
            }
        });
        /* 判断是否是从课程页跳转进来的 */
        if (resourceCode == null) {
            // Only standalone mode loads projects; the answer comes back through onProjectRes.
            mPresenter.queryAnswerQuestionsCategory();
        } else {
            // Course mode needs no project or subject, so the whole picker section is hidden.
            asaQuestionProject.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the given dialog and checkbox the active pair: a different open dialog is dismissed
     * and the new one shown, and the old checkbox is unchecked while the new one is checked.
     * Calling it with the pair already active changes nothing. A null dialog, such as the project
     * dialog before onProjectRes has run, only toggles the checkbox.
     */
    private void handleTopCheck(BottomChooseDialog dialog, CheckBox checkBox) {
        if (currentChooseDialog != dialog) {
            if (currentChooseDialog != null && currentChooseDialog.isShowing())
                currentChooseDialog.dismiss();
            currentChooseDialog = dialog;
            if (currentChooseDialog != null && !currentChooseDialog.isShowing())
                currentChooseDialog.show();
        }

        if (currentCheckBox != checkBox) {
            if (currentCheckBox != null && currentCheckBox.isChecked())
                currentCheckBox.setChecked(false);
            currentCheckBox = checkBox;
            if (currentCheckBox != null && !currentCheckBox.isChecked())
                currentCheckBox.setChecked(true);
        }
        // The listener only logs and returns false, so touches on the root layout are not
        // consumed.
        rlRootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.e("====onTouch===");
                return false;
            }
        });
    }

    /**
     * 初始化子项
     *
     * @param position
     */
    private void initSubjectChooseDialog(int position) {
        // position indexes into list. A project with a null or empty child list clears the
        // selection and leaves the subject dialog untouched; the subject picker stays blocked.
        childList = list.get(position).getChildList();
        if (childList != null && childList.size() > 0) {
            // Names are built in childList order, so a position chosen in the subject dialog maps
            // straight to a childList index.
            String[] subjects = new String[childList.size()];
            for (int i = 0; i < childList.size(); i++) {
                subjects[i] = childList.get(i).getName();
            }
            asaSubjects.setText("选择科目");
            // 需要清除提示信息
            tvOnLineTeacherNum.setVisibility(View.GONE);
            reAsaConfig.setVisibility(View.GONE);
            setSubjectRightDrawable(null);
            subjectPosition = -1;
            // The builder exists only after the first subject dialog is built; -1 is mapped to 0
            // because the builder needs a real index.
            if (subjectChooseDialogBuilder != null) subjectChooseDialogBuilder.setChoice(subjectPosition == -1 ? 0 : subjectPosition);
            // The dialog is built once; later projects reuse it by refreshing its names and
            // swapping the level icons through the kept builder.
            if (assubjectDialog == null) {
                subjectChooseDialogBuilder = new BottomChooseDialog.Builder(this);
                subjectChooseDialogBuilder.setDrawableRight(getBitmaps(childList));
                assubjectDialog = subjectChooseDialogBuilder.setOnChooseListener(this).setChoices(subjects).create();
                assubjectDialog.setOnDismissListener(this);
            } else {
                subjectChooseDialogBuilder.setDrawableRight(getBitmaps(childList));
                assubjectDialog.refreshChoices(subjects);
            }
        } else {
            asaSubjects.setText("选择科目");
            tvOnLineTeacherNum.setVisibility(View.GONE);
            reAsaConfig.setVisibility(View.GONE);
            setSubjectRightDrawable(null);
            subjectPosition = -1;
        }
    }

    /**
     * 上传问题图片回调
     *
     * @param url
     */
    @Override
    public void submitFileSuc(String url) {
        // 图片上传成功后提交问题
        if (resourceCode != null) {
            // Course mode sends no project or subject codes, only the injected course, directory
            // and resource codes.
            mPresenter.submitQuestion(asaContent.getText().toString().trim(), null, null, mcourseCode, mDirectoryCode, resourceCode);
        } else {
            // Both positions must already be 0 or more here; the submit click checks this before
            // any question is sent.
            mPresenter.submitQuestion(asaContent.getText().toString().trim(), list.get(projectPosition).getCode(), childList.get(subjectPosition).getCode(), null, null, null);
        }
    }

    @Override
    public void submitQuestionSuc(String qaCode) {
        // On success the loading dialog is closed first, then the result is returned and the
        // screen finishes.
        dismissLoadingDialog();
        showFeedbackDialog();
    }

    /**
     * 查询项目科目结合的接口回调
     *
     * @param list
     */
    @Override
    public void onProjectRes(List<QA_ProjectBean> list) {
        // Replaces the project list that projectPosition indexes into.
        this.list = list;
        String[] projectItem = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            projectItem[i] = list.get(i).getName();
        }
        // The project dialog is created only on the first result; later calls keep the existing
        // dialog.
        if (asprojectDialog == null) {
            asprojectDialog = new BottomChooseDialog.Builder(this).setOnChooseListener(this).setChoices(projectItem).create();
            asprojectDialog.setOnDismissListener(this);
        }
        asaprojects.setText("选择项目");
        // Preloads the first project's subjects while projectPosition stays -1, so a subject tap
        // still asks for a project until one is actually picked.
        initSubjectChooseDialog(0);
    }

    /**
     * 获取关联图片adapter
     *
     * @return
     */
    @Override
    public QaAddImgAdapter getmQaAddImgAdapter() {
        return maddImgAdapter;
    }

    @Override
    public LinearLayout getLlQaNodata() {
        return llQaNodata;
    }

    @Override
    public void showSubjectConfig(UserSubjectConfigBean bean) {
        // Filled from the subject config requested in onChoose; it also makes the teacher count
        // and the config box visible.
        tvOnLineTeacherNum.setText("在线老师:" + bean.getOnlineTeacherCount() + "位");
        tvLevel.setText(bean.getAnswerQuestionsLevelDesc());
        AskLimitationTypeEnum type = AskLimitationTypeEnum.getEnumByCode(bean.getAskLimitationType());
        // An unknown type or TOTAL adds no suffix; any other type appends its description. For
        // example, 3 remaining with a non-TOTAL type whose description is D shows "3(D)".
        boolean isUnlimited = (type == null || type.equals(AskLimitationTypeEnum.TOTAL));
        String askCount = bean.getRemainAskCount() + (isUnlimited ? "" : ("(" + type.getDesc() + ")"));
        tvLeftTimes.setText(askCount);
        tvAnswerTime.setText(TimeUtils.secondToHour(bean.getResponseTime()));
        tvOnLineTeacherNum.setVisibility(View.VISIBLE);
        reAsaConfig.setVisibility(View.VISIBLE);
        // Work start and end are formatted as HH:mm to build the answering-hours note.
        String startWork = TimeUtils.timeToString(bean.getStartWork(), "HH:mm");
        String endWork = TimeUtils.timeToString(bean.getEndWork(), "HH:mm");
        tvHelperNote.setText("答疑时间为每天" + startWork + "-" + endWork + "，老师响应时间只在答疑时间内计算。");
    }

    @OnClick({R.id.llProject, R.id.llSubject, R.id.asacancel, R.id.asaSubmit, R.id.ivHelper, R.id.tvHelperNote})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.asacancel) {
            finish();
        } else if (id == R.id.llProject) {
            handleTopCheck(asprojectDialog, asaprojects);
        } else if (id == R.id.llSubject) {
            // Subjects can be chosen only after a project is confirmed and that project has at
            // least one child.
            if (projectPosition == -1 || childList == null || childList.isEmpty()) {
                showMessage("请选择项目");
            } else {
                handleTopCheck(assubjectDialog, asaSubjects);
            }
        } else if (id == R.id.asaSubmit) {
            // 提交
            if (!TextUtils.isEmpty(mPhotoPath))
                return;
            /* 判断是否是从课程页跳转进来的 */
            if (resourceCode != null) {
                if (TextUtils.isEmpty(asaContent.getText().toString().trim())) {
                    showMessage("内容不能为空");
                    return;
                }
                // Course mode only requires non-blank text.
                mPresenter.submitQuestion(asaContent.getText().toString().trim(), null, null, mcourseCode, mDirectoryCode, resourceCode);
            } else {
                // No project list means the category query gave nothing, which is shown as having
                // no right to ask.
                if (list == null || list.size() == 0) {
                    Toasty.warning(this, "无提问权限").show();
                    return;
                }
                // Both a project and a subject must be confirmed; their codes are read by index
                // below.
                if (projectPosition == -1 || subjectPosition == -1) {
                    showMessage("请选择项目科目");
                    return;
                }
                if (TextUtils.isEmpty(asaContent.getText().toString().trim())) {
                    showMessage("内容不能为空");
                    return;
                }
                // Text is trimmed before sending, the same as in the blank check above.
                mPresenter.submitQuestion(asaContent.getText().toString().trim(), list.get(projectPosition).getCode(), childList.get(subjectPosition).getCode(), null, null, null);
            }
        } else if (id == R.id.ivHelper) {
            // The help icon toggles the note, and tapping the note itself hides it.
            if (tvHelperNote.getVisibility() == View.VISIBLE) {
                tvHelperNote.setVisibility(View.GONE);
            } else {
                tvHelperNote.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tvHelperNote) {
            tvHelperNote.setVisibility(View.GONE);
        }
    }

    /**
     * 提问成功，返回结果并关闭页面
     */
    private void showFeedbackDialog() {
        // Despite its name, this shows no dialog; it only builds the result intent and closes the
        // screen.
        Intent intent = new Intent();
        /*
        如果resourceCode不为null，说明是从课程中过来的。
        返回给上个页面的当前项目科目信息
        */
        if (resourceCode == null) {
            // Standalone mode returns the chosen codes so the caller can show that project and
            // subject; course mode returns an empty intent.
            intent.putExtra("projectCode", list.get(projectPosition).getCode());
            intent.putExtra("subjectCode", childList.get(subjectPosition).getCode());
        }
        // A literal 200 rather than RESULT_OK (which is -1), so the caller must compare against
        // 200.
        setResult(200, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result for request code 10000; picked paths are appended to the image
        // grid adapter.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0) {
                maddImgAdapter.addNewImgs(paths);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog when the screen stops so it is not left showing.
        dismissLoadingDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Assumes currentCheckBox is set, which holds when the dialog was opened through
        // handleTopCheck.
        currentCheckBox.setChecked(false);
        currentCheckBox = null;
        // Resets the dialog's highlight to the confirmed position, so closing without picking
        // undoes the highlight; for example, a subject dialog with subjectPosition -1 is reset to
        // -1.
        if (currentChooseDialog == asprojectDialog) {
            currentChooseDialog.setChoosed(projectPosition);
        } else if (currentChooseDialog == assubjectDialog) {
            currentChooseDialog.setChoosed(subjectPosition);
        }
        currentChooseDialog = null;
    }

    @Override
    public void onChoose(int position, String title) {
        /* 判断选择的是项目还是科目 */
        if (currentChooseDialog == asprojectDialog) {
            // 设置选择的文字
            projectPosition = position;
            // Choosing a project rebuilds the subject list, which also resets subjectPosition to
            // -1 and hides the old config.
            asaprojects.setText(title);
            initSubjectChooseDialog(position);
        } else if (currentChooseDialog == assubjectDialog) {
            subjectPosition = position;
            asaSubjects.setText(title);
            // Colours the subject label and config box by the chosen subject's answer level.
            setSubjectRightDrawable(AnswerQuestionsLevelEnum.getEnumByCode(childList.get(position).getAnswerQuestionsLevel()));
            // The result arrives in showSubjectConfig. This routing needs currentChooseDialog to
            // still be set, so it must run before onDismiss clears it.
            mPresenter.queryUserSubjectConfig(childList.get(position).getCode());
        }
    }

    /**
     * 跳转主页选择课程
     */
    @OnClick(2131427437)
    public void onClickQaSelectCourse() {
        // Opens the main screen on tab index 2 and closes this one.
        ARouter.getInstance().build("/app/main").withInt("index", 2).navigation();
        finish();
    }

    /**
     * A null or unknown level falls into the last branch and looks the same as NORML.
     */
    public void setSubjectRightDrawable(AnswerQuestionsLevelEnum level) {
        Drawable drawable;
        int textColor = getResources().getColor(R.color.common_color_medium);
        if (AnswerQuestionsLevelEnum.NORML.equals(level)) { //普通
            drawable = mContext.getResources().getDrawable(R.drawable.selector_qa_checkbox);
            reAsaConfig.setBackgroundResource(R.drawable.stroke_radius_2_color_666666_bg);
        } else if (AnswerQuestionsLevelEnum.VIP.equals(level)) {// vip
            drawable = mContext.getResources().getDrawable(R.drawable.selector_qa_vip_checkbox);
            textColor = getResources().getColor(R.color.common_color_FB4747);
            reAsaConfig.setBackgroundResource(R.drawable.stroke_radius_2_color_fb4747_bg);
        } else if (AnswerQuestionsLevelEnum.SVIP.equals(level)) {// svip
            drawable = mContext.getResources().getDrawable(R.drawable.selector_qa_svip_checkbox);
            textColor = getResources().getColor(R.color.common_color_E7B67A);
            reAsaConfig.setBackgroundResource(R.drawable.stroke_radius_2_color_e7b67a_bg);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.selector_qa_checkbox);
            textColor = getResources().getColor(R.color.common_color_medium);
            reAsaConfig.setBackgroundResource(R.drawable.stroke_radius_2_color_666666_bg);
        }
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        asaSubjects.setCompoundDrawables(null, null, drawable, null);
        asaSubjects.setCompoundDrawablePadding(ScreenUtils.dp2px(4));
        handleTextColor(textColor);
    }

    /**
     * 获取科目右边图标
     *
     * @param list
     * @return
     */
    private Bitmap[] getBitmaps(List<QA_ProjectBean> list) {
        // The icon slot for each subject is found with indexOf, so it lines up with the subject
        // names. NORML and unknown levels get null, meaning no icon. Two equal entries both write
        // the first matching slot.
        Bitmap[] bitmap = new Bitmap[list.size()];
        for (QA_ProjectBean qa : list) {
            AnswerQuestionsLevelEnum level = AnswerQuestionsLevelEnum.getEnumByCode(qa.getAnswerQuestionsLevel());
            if (AnswerQuestionsLevelEnum.NORML.equals(level)) { //普通
                bitmap[list.indexOf(qa)] = null;
            } else if (AnswerQuestionsLevelEnum.VIP.equals(level)) {// vip
                bitmap[list.indexOf(qa)] = BitmapUtils.resToBitmap(this, R.drawable.xt_user_asa_vip);
            } else if (AnswerQuestionsLevelEnum.SVIP.equals(level)) {// svip
                bitmap[list.indexOf(qa)] = BitmapUtils.resToBitmap(this, R.drawable.xt_user_asa_svip);
            } else {
                bitmap[list.indexOf(qa)] = null;
            }
        }
        return bitmap;
    }

    private void handleTextColor(int color) {
        // The online-teacher count is always orange; only the other labels take the level colour.
        tvOnLineTeacherNum.setTextColor(getResources().getColor(R.color.common_color_FF6F30));
        tvLevelTip.setTextColor(color);
        tvLeftTimesTip.setTextColor(color);
        tvAnswerTimeTip.setTextColor(color);
        tvLevel.setTextColor(color);
        tvLeftTimes.setTextColor(color);
        tvAnswerTime.setTextColor(color);
    }
}
