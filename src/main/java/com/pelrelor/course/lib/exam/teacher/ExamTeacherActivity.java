/*
 * Shows a teacher screen with a header image, a name and a QR code view, backed by an
 * ExamTeacherPresenter that adds no logic of its own; of the bound click targets only the back
 * area acts, by closing the screen.
 */
package com.pelrelor.course.lib.exam.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.BarUtils;
import com.pelrelor.common.ui.lib.widget.image.RoundImageView;
import com.pelrelor.course.lib.R;

public class ExamTeacherActivity extends BaseActivity<ExamTeacherPresenter> implements IExamTeacherView {

    @BindView(R.id.ivHeader)
    RoundImageView ivHeader;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.icQrCode)
    ImageView icQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_teacher);
        // Binding must follow setContentView because the views are looked up in the window's
        // inflated layout.
        ButterKnife.bind(this);
        BarUtils.transparentStatusBarBlack(this.getWindow());
    }

    @Override
    protected ExamTeacherPresenter initPresenter() {
        return new ExamTeacherPresenter(this);
    }

    @Override
    public void initData() {
        // Hides the toolbar field inherited from BaseActivity.
        reToolbar.setVisibility(View.GONE);
    }

    // tvAddWx and tvCall have no action yet
    @OnClick({R.id.llBack, R.id.tvAddWx, R.id.tvCall})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llBack) {
            finish();
        }
    }
}
