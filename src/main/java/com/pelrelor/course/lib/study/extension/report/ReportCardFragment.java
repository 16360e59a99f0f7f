/*
 * Lets the user pick or shoot one image, previews it, compresses it and hands it to the presenter
 * for upload, then submits a continued-reading request carrying the userProductRightId passed in
 * the arguments. initData builds the PhotoDialog, whose photo and camera callbacks check
 * permission 102 and then start either the Matisse picker (PHOTO_ALBUM) or a camera intent through
 * MediaStoreCompat (TAKE_PHOTO). onActivityResult sends both results into displayImage, which
 * shows the picture and starts Luban compression, uploading the compressed file or, on error, the
 * original. The presenter keeps the uploaded URL, and the submit button only asks it to send the
 * request.
 */
package com.pelrelor.course.lib.study.extension.report;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.util.image.luban.Luban;
import com.pelrelor.common.ui.lib.util.image.luban.OnCompressListener;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.common.ui.lib.widget.dialog.PhotoDialog;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import java.io.File;
import java.util.List;

public class ReportCardFragment extends BaseNoRefreshFragment<ReportCardPresenter> implements IReportCardView {
    @BindView(R2.id.tvReportTips)
    TextView tvReportTips;
    @BindView(R2.id.ivUpload)
    ImageView ivUpload;
    @BindView(R2.id.llCardAdd)
    LinearLayout llCardAdd;
    @BindView(R2.id.llUpload)
    RelativeLayout llUpload;
    @BindView(R2.id.tvUploadTips)
    TextView tvUploadTips;
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;

    private PhotoDialog mPhotoDialog;
    /**
     * Read once from the arguments in initData and sent unchanged with every submit request.
     */
    private int userProductRightId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_report_card, inflater);
    }

    @Override
    protected ReportCardPresenter initPresenter() {
        return new ReportCardPresenter(this);
    }

    @Override
    public void initData() {
        // Requires the fragment's arguments to be set; Bundle.getInt returns 0 when the key is
        // absent.
        userProductRightId = getArguments().getInt("userProductRightId");
        //添加启动相机弹窗
        mPhotoDialog = new PhotoDialog(getActivity());
        mPhotoDialog.setOnItemClickListener(new PhotoDialog.OnItemClickListener() {
            @Override
            public void photo() {
                PermissionUtil permissionUtil = new PermissionUtil(getActivity());
                // Both dialog branches share request code 102; when permission is missing only the
                // explanation dialog appears and nothing is launched, so the user has to tap again
                // after granting.
                if (permissionUtil.isNotHavePermision(102)) {
                    permissionUtil.showPermissionDialog("拍照需要访问您的相机权限，以及访问拍照后读取照片所需的存储权限。", 102);
                } else {
                    // Picker limited to a single image, with an in-picker camera option whose
                    // photos are shared through the app's file provider authority; the chosen path
                    // comes back under PHOTO_ALBUM.
                    Matisse.from(ReportCardFragment.this)
                            .choose(MimeType.ofImage())
                            .countable(false)//不显示数字
                            .maxSelectable(1)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .showPreview(false)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true,
                                    getActivity().getPackageName() + ".fileprovider"))
                            .forResult(PHOTO_ALBUM);
                }
            }

            @Override
            public void camera() {
                PermissionUtil permissionUtil = new PermissionUtil(getActivity());
                if (permissionUtil.isNotHavePermision(102)) {
                    permissionUtil.showPermissionDialog("拍照需要访问您的相机权限，以及访问拍照后读取照片所需的存储权限。", 102);
                } else {
                    // The MediaStoreCompat is stored in the field because onActivityResult reads
                    // the capture's uri and path from it after the camera returns.
                    CaptureStrategy captureStrategy = new CaptureStrategy(true, getActivity().getPackageName() + ".fileprovider");
                    mMediaStoreCompat = new MediaStoreCompat(getActivity(), ReportCardFragment.this);
                    mMediaStoreCompat.setCaptureStrategy(captureStrategy);
                    mMediaStoreCompat.dispatchCaptureIntent(getActivity(), TAKE_PHOTO);
                }
            }

            @Override
            public void cancle() {

            }
        });
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @OnClick({R2.id.llCardAdd, R2.id.tvSubmit})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.llCardAdd) {
            // The null check covers clicks before initData ran, and the isShowing check stops the
            // dialog being shown twice.
            if (null != mPhotoDialog && !mPhotoDialog.isShowing()) {
                mPhotoDialog.show();
            }
        } else if (id == R.id.tvSubmit) {
            // The presenter rejects this with a warning until an upload has stored a URL.
            mPresenter.applyProceedReading(userProductRightId);
        }
    }

    /**
     * Assigned only in the dialog's camera callback; a TAKE_PHOTO result depends on it being set.
     */
    MediaStoreCompat mMediaStoreCompat;
    /**
     * Holds the last album path, or the path resolved by the uri helpers below.
     */
    String imagePath = null;
    private Uri imageUri;
    /**
     * Request codes tell onActivityResult which launcher produced the result.
     */
    private final int TAKE_PHOTO = 1;//拍照
    private final int PHOTO_ALBUM = 2;//相册选取照片

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(requestCode + "===onActivityResult===" + resultCode);
        // resultCode is not checked here; displayImage's existence check is what turns a missing
        // photo file into the cancel message.
        if (requestCode == TAKE_PHOTO) {
            Uri uri = mMediaStoreCompat.getCurrentPhotoUri();
            String path = mMediaStoreCompat.getCurrentPhotoPath();
            // Below Lollipop, the read and write grants handed to the camera app for the capture
            // uri are revoked now that it has returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                getActivity().revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            //扫描媒体
            new SingleMediaScanner(getActivity().getApplicationContext(), path, () -> LogUtils.e("==onScanFinish=="));
            displayImage(path);
        } else if (requestCode == PHOTO_ALBUM) {
            // A null intent means the picker was closed without a choice.
            if (data == null) {
                showMessage("操作取消");
                return;
            }
            // Only the first path is used, matching maxSelectable(1); a null or empty list leaves
            // the screen unchanged.
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0) {
                imagePath = paths.get(0);
                displayImage(imagePath);
            }
        }
    }

    /**
     * Shows the uncompressed original in ivUpload first, then compresses it asynchronously and
     * starts the upload from whichever compression callback fires.
     */
    private void displayImage(final String imagePath) {
        File file = new File(imagePath);
        if (!file.exists()) {
            showMessage("操作取消");
            return;
        }
        ImageLoadUtils.getInstance().loadCornerImage(imagePath, 0, 0, ivUpload);
        ivUpload.setVisibility(View.VISIBLE);
        Luban.with(getActivity())
                .load(imagePath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The loading dialog opened here is dismissed by the presenter in both its
                        // success and failure callbacks.
                        showLoadingDialog("提交中");
                        mPresenter.uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is uploaded instead, so a
                        // compression error does not block submission.
                        showLoadingDialog("提交中");
                        mPresenter.uploadFile(new File(imagePath));
                    }
                }).launch();
    }

    /**
     * Turns a returned uri into a file path: a null intent or null data falls back to imageUri;
     * media documents look up the image row by id, download documents append the numeric document
     * id to a downloads content uri, content uris are queried directly and file uris use their
     * path. If nothing matches, imagePath keeps its earlier value before displayImage runs.
     */
    private void handleImageOnKitKat(Intent data) {
        if (data == null) {
            data = new Intent();
            data.setData(imageUri);
        }
        Uri uri = data.getData();
        if (uri == null) {
            uri = imageUri;
        }
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The document id has the form type:id, so "image:42" gives "42" and the selection
                // "_id=42".
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content:.//downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        displayImage(imagePath);
    }

    /**
     * Same null fallbacks as above, but the uri is always queried directly through the content
     * resolver.
     */
    private void handleImageBeforeKitKat(Intent data) {
        if (data == null) {
            data = new Intent();
            data.setData(imageUri);
        }
        Uri uri = data.getData();
        if (uri == null) {
            uri = imageUri;
        }
        imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query returns no cursor
     * or no rows; the cursor is closed either way.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Used by the presenter to hide the preview when an upload fails or returns no data.
     */
    @Override
    public ImageView getIvUpload() {
        return ivUpload;
    }
}
