/*
 * Lets the user report problems with one question. Each checkbox adds or removes a numeric type
 * code, kept as a string, in a shared list. The commit button sends the question code from the
 * launching intent, that list and the typed description to the presenter. When the server accepts
 * the report, the presenter calls showSuccessMessage, which shows a blocking thank-you dialog that
 * closes the screen. The list is created in initData and every checkbox listener writes into it,
 * so it must exist before any box is toggled.
 */
package com.pelrelor.questionbank.lib.error_correction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.questionbank.lib.R;

import java.util.ArrayList;
import java.util.List;

public class QB_ErrorCorrectionActivity extends BaseActivity<QB_ErrorCorrectionPresenter>
        implements QB_ErrorCorrectionView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.cbAnswerError)
    CheckBox cbAnswerError;
    @BindView(R.id.cbPicLost)
    CheckBox cbPicLost;
    @BindView(R.id.cbExpire)
    CheckBox cbExpire;
    @BindView(R.id.cbTextError)
    CheckBox cbTextError;
    @BindView(R.id.cbAnalyseError)
    CheckBox cbAnalyseError;
    @BindView(R.id.cbChapterError)
    CheckBox cbChapterError;
    @BindView(R.id.cbNotComplete)
    CheckBox cbNotComplete;
    @BindView(R.id.cbAboveLevel)
    CheckBox cbAboveLevel;
    @BindView(R.id.cbOthers)
    CheckBox cbOthers;
    @BindView(R.id.etErrorContent)
    EditText etErrorContent;
    /**
     * Selected type codes as strings, one entry per currently checked box, in the order the boxes
     * were checked.
     */
    private List<String> wrongValues;
    /**
     * Read from the "questionCode" intent extra; null if the launching intent did not carry it.
     */
    private String questionCode;
    /**
     * Kept in a field so the dialog's own button listener can reach it and dismiss it.
     */
    CommonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_error_correction_activity);
        setTitle("题目纠错");
        reToolbarRight.setVisibility(View.INVISIBLE);
        // Runs after the layout is set, because it dereferences the bound checkbox fields.
        initListeners();
    }

    @Override
    protected QB_ErrorCorrectionPresenter initPresenter() {
        return new QB_ErrorCorrectionPresenter(this);
    }

    private void initListeners() {
        // The answer-error box has its own listener that records code 1 directly; the other eight
        // boxes go through onCheckedChanged.
        cbAnswerError.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wrongValues.add(String.valueOf(1));
                } else {
                    wrongValues.remove(String.valueOf(1));
                }
            }
        });
        cbPicLost.setOnCheckedChangeListener(this);
        cbExpire.setOnCheckedChangeListener(this);
        cbTextError.setOnCheckedChangeListener(this);
        cbAnalyseError.setOnCheckedChangeListener(this);
        cbChapterError.setOnCheckedChangeListener(this);
        cbNotComplete.setOnCheckedChangeListener(this);
        cbAboveLevel.setOnCheckedChangeListener(this);
        cbOthers.setOnCheckedChangeListener(this);
    }

    /**
     * Maps each checkbox id to a distinct power of two from 1 to 256. For example, checking
     * text-error and then picture-lost leaves the list as ["2", "8"].
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cbAnswerError) {
            updateWrongValueList(buttonView, 1);
        } else if (buttonView.getId() == R.id.cbTextError) {
            updateWrongValueList(buttonView, 2);
        } else if (buttonView.getId() == R.id.cbNotComplete) {
            updateWrongValueList(buttonView, 4);
        } else if (buttonView.getId() == R.id.cbPicLost) {
            updateWrongValueList(buttonView, 8);
        } else if (buttonView.getId() == R.id.cbAnalyseError) {
            updateWrongValueList(buttonView, 16);
        } else if (buttonView.getId() == R.id.cbAboveLevel) {
            updateWrongValueList(buttonView, 32);
        } else if (buttonView.getId() == R.id.cbExpire) {
            updateWrongValueList(buttonView, 64);
        } else if (buttonView.getId() == R.id.cbChapterError) {
            updateWrongValueList(buttonView, 128);
        } else if (buttonView.getId() == R.id.cbOthers) {
            updateWrongValueList(buttonView, 256);
        }
    }

    /**
     * Reads the box's current state rather than the callback flag. The int is turned into a String
     * so that List.remove(Object) removes by value, not by index: unchecking picture-lost turns
     * ["2", "8"] into ["2"].
     */
    private void updateWrongValueList(CompoundButton button, int wrongType) {
        if (button.isChecked()) {
            wrongValues.add(String.valueOf(wrongType));
        } else {
            wrongValues.remove(String.valueOf(wrongType));
        }
    }

    @Override
    public void initData() {
        // Creates a fresh empty list on each call, so any earlier selections are dropped.
        wrongValues = new ArrayList<>();
        questionCode = getIntent().getStringExtra("questionCode");
    }

    @OnClick(R.id.tvCommit)
    public void onCommit() {
        // Trimmed, so input made only of whitespace counts as empty.
        String content = etErrorContent.getText().toString().trim();
        // Needs at least one checked type and a non-blank description; otherwise only the warning
        // toast appears and nothing is sent.
        if (wrongValues.size() != 0 && !TextUtils.isEmpty(content)) {
            mPresenter.errorCorrect(questionCode, wrongValues, content);
        } else {
            Toasty.warning(QB_ErrorCorrectionActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSuccessMessage() {
        // Back press and outside touches cannot close the dialog, so the single button is the only
        // way out; it dismisses the dialog and finishes the activity.
        dialog = new CommonDialog.Builder(QB_ErrorCorrectionActivity.this)
                .setMessage("非常感谢您的宝贵意见，我们会及时处理您所反馈的问题。")
                .setMessageSize(16f)
                .setSingleButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setBackgroundDrawable(R.drawable.background_common_dialog_default)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        dialog.show();
    }
}
