/*
 * Collects feedback text and at most one optional photo, then submits them through
 * FeedBackPresenter. With no photo, submit calls feedback directly. With a photo, the image is
 * compressed and uploaded, and uploadFileSuc then sends the text with the returned URL, so the two
 * presenter calls run strictly in that order. mPhotoPath is the shared state that decides which
 * path runs: onActivityResult sets it from the picker and the delete button clears it. feedBackSuc
 * closes the loading dialog and shows a non-cancelable thank-you dialog whose button finishes the
 * activity.
 */
package com.pelrelor.mine.feedback;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.util.image.luban.Luban;
import com.pelrelor.common.ui.lib.util.image.luban.OnCompressListener;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    /**
     * The limit applies to the trimmed text in onTextChanged; longer input is cut back to this
     * many characters.
     */
    private static final int MAX_CONTENT_LENGTH = 200;
    /**
     * This request code ties the picker's result in onActivityResult back to the ivAdd click.
     */
    private static final int REQUEST_CODE_CHOOSE = 10000;

    @BindView(R2.id.tvTip)
    AppCompatTextView tvTip;
    @BindView(R2.id.etContent)
    AppCompatEditText etContent;
    @BindView(R2.id.ivAdd)
    AppCompatImageView ivAdd;
    @BindView(R2.id.ivDelete)
    AppCompatImageView ivDelete;
    @BindView(R2.id.tvSubmit)
    AppCompatTextView tvSubmit;

    /**
     * It is package-visible so FinishFeedbackClickListener can cancel it before finishing the
     * activity.
     */
    CommonDialog mDialog;
    /**
     * Local path of the chosen image; null or empty means no photo, and submit then skips the
     * upload.
     */
    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_feedback);
    }

    @Override
    protected FeedBackPresenter initPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("意见反馈");

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Length is measured on the trimmed text, so leading and trailing spaces don't
                // count, but the cut keeps the first 200 raw characters. For example, pasting 250
                // characters resets the text to 200 and moves the cursor to the end. setText fires
                // this listener again, but the new length is at most 200, so it does not loop.
                int length = charSequence.toString().trim().length();
                if (length > MAX_CONTENT_LENGTH) {
                    etContent.setText(charSequence.toString().substring(0, MAX_CONTENT_LENGTH));
                    etContent.setSelection(MAX_CONTENT_LENGTH);
                    showMessage("最多只能输入" + MAX_CONTENT_LENGTH + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void uploadFileSuc(String imgUrl) {
        // This is the second step of the photo path. The text is re-read here, so edits made
        // during the upload are included with the returned URL.
        mPresenter.feedback(etContent.getText().toString().trim(), imgUrl);
    }

    @Override
    public void feedBackSuc(String msg) {
        // Only the photo path shows the loading dialog, and it is dismissed here whichever path
        // led to success.
        dismissLoadingDialog();
        showFeedbackDialog();
    }

    @OnClick({R2.id.ivAdd, R2.id.ivDelete, R2.id.tvSubmit})
    @ClickLimit
    void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ivAdd) {
            PermissionUtil permissionBiz = new PermissionUtil(this);
            // Request code 102 is both checked and passed to the permission dialog; without the
            // permission the picker is not opened.
            if (permissionBiz.isNotHavePermision(102)) {
                permissionBiz.showPermissionDialog("拍照需要访问您的相机权限，以及访问拍照后读取照片所需的存储权限。", 102);
                return;
            }
            // Opens the picker for a single image with camera capture enabled. The capture
            // authority is the package name plus ".fileprovider", which must match a FileProvider
            // declared for this app. The result arrives in onActivityResult under
            // REQUEST_CODE_CHOOSE.
            Matisse
                    .from(this)
                    .choose(MimeType.ofImage())
                    .countable(false)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .showPreview(false)
                    .capture(true)
                    .captureStrategy(
                            new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                    .forResult(REQUEST_CODE_CHOOSE);
        } else if (i == R.id.ivDelete) {
            // Clearing the path sends the next submit down the no-photo branch; the placeholder
            // icon and the hidden delete button restore the empty state.
            mPhotoPath = "";
            ivAdd.setImageResource(R.drawable.xt_mine_add);
            ivDelete.setVisibility(View.GONE);
        } else if (i == R.id.tvSubmit) {
            // Whitespace-only content counts as empty and is rejected before any network call.
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                showMessage("内容不能为空");
                return;
            }
            if (TextUtils.isEmpty(mPhotoPath)) {
                mPresenter.feedback(etContent.getText().toString().trim(), "");
            } else {
                // The photo is compressed before upload. Both callbacks show the loading dialog
                // and start uploadFile, and on success the flow continues in uploadFileSuc.
                Luban.with(this)
                        .load(mPhotoPath)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                showLoadingDialog("提交中");
                                mPresenter.uploadFile(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // compression failed: upload the original photo
                                showLoadingDialog("提交中");
                                mPresenter.uploadFile(new File(mPhotoPath));
                            }
                        }).launch();
            }
        }
    }

    private void showFeedbackDialog() {
        // With cancel and outside-touch disabled, the button is the only way out. Its listener
        // cancels mDialog and finishes the activity, which is why the dialog is stored in a field.
        mDialog = new CommonDialog.Builder(this)
                .setMessage("感谢您的宝贵建议，我们会第一时\n间处理问题，并通知您。")
                .setMessageSize(14).setSingleButton(true, "确定",
                        new FinishFeedbackClickListener(this))
                .setBackgroundDrawable(R.drawable.background_common_dialog_default)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        mDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from this screen's picker is handled; a canceled picker leaves any
        // earlier photo in place.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);

            Log.d("selectPic", pathList.get(0));

            if (pathList != null && pathList.size() > 0) {
                // Only the first path is used, matching maxSelectable(1); the preview replaces the
                // add icon and the delete button becomes visible.
                mPhotoPath = pathList.get(0);
                Glide.with(mContext).load(mPhotoPath).into(ivAdd);
                ivDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog whenever the screen leaves the foreground, including while a
        // request is still running.
        dismissLoadingDialog();
    }
}
