/*
 * Shows the signed-in user's profile, reading name, nickname, phone and avatar from the user JSON
 * kept in SPUtils on every resume, and the certification status from the showCertification
 * callback. The avatar can be replaced from the album (Matisse) or the camera (MediaStoreCompat).
 * onActivityResult records the chosen file in imagePath, and displayImage previews it, compresses
 * it and hands it to the presenter for upload; modifyHeaderSucc then clears imagePath again. Row
 * clicks route through ARouter to the nickname, password, certification, account and cancellation
 * pages. Logout builds a confirm dialog in commonDialog, which the package's two listener classes
 * read to dismiss it.
 */
package com.pelrelor.mine.userinfo;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.BitmapUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.util.image.luban.Luban;
import com.pelrelor.common.ui.lib.util.image.luban.OnCompressListener;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.common.ui.lib.widget.dialog.PhotoDialog;
import com.pelrelor.mine.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements IUserInfoView.View {
    @BindView(R.id.iv_header)
    AppCompatImageView ivHeader;
    @BindView(R.id.re_header)
    RelativeLayout reHeader;
    @BindView(R.id.re_nick_name)
    RelativeLayout reNickName;
    @BindView(R.id.re_pwd)
    RelativeLayout rePwd;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.iv_had_certified)
    ImageView ivHadCertified;
    @BindView(R.id.tv_is_certified)
    TextView tvIsCertified;
    @BindView(R.id.rl_certified)
    RelativeLayout rlCertified;

    // 头像
    PhotoDialog mPhotoDialog;
    /**
     * Created anew for each camera capture and kept so onActivityResult can read back the URI and
     * path of the photo it dispatched; it stays null until the camera option has been used.
     */
    MediaStoreCompat mMediaStoreCompat;
    /**
     * Certification state cached by showCertification and read by onCertifiedClick; the status
     * stays 0 until that callback delivers a user, so an early tap opens the certification page.
     */
    private int mVerifyStatus;
    private String mRealName;
    private String mCardNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_user_info);
    }

    @Override
    protected UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * Starts the user-info request and builds the avatar dialog once. Its album and camera options
     * each check permission request 102, and when it is missing they only show the explanation
     * dialog and return, so the user must tap the option again afterwards.
     */
    @Override
    public void initData() {
        setTitle("个人资料");

        // 请求接口，获取数据
        mPresenter.getUserInfo();

        // 初始化拍照框
        mPhotoDialog = new PhotoDialog(this);
        mPhotoDialog.setOnItemClickListener(new PhotoDialog.OnItemClickListener() {
            @Override
            public void photo() {
                PermissionUtil permissionUtil = new PermissionUtil(UserInfoActivity.this);
                if (permissionUtil.isNotHavePermision(102)) {
                    permissionUtil.showPermissionDialog("拍照需要访问您的相机权限，以及访问拍照后读取照片所需的存储权限。",
                            102);
                    return;
                } else {
                    // Single-image album picker that also offers capture inside the picker, saving
                    // through the '<package>.fileprovider' authority; its result comes back to
                    // onActivityResult under PHOTO_ALBUM.
                    Matisse.from(UserInfoActivity.this)
                            .choose(MimeType.ofImage())
                            // 是否显示选择序号
                            .countable(false)
                            // 最大选择
                            .maxSelectable(1)
                            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                            // 缩略图缩放比例
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            // 是否支持预览大图
                            .showPreview(false)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                            .forResult(PHOTO_ALBUM);
                }
            }

            @Override
            public void camera() {
                PermissionUtil permissionUtil = new PermissionUtil(UserInfoActivity.this);
                if (permissionUtil.isNotHavePermision(102)) {
                    permissionUtil.showPermissionDialog("拍照需要访问您的相机权限，以及访问拍照后读取照片所需的存储权限。",
                            102);
                    return;
                }
                // Uses the same fileprovider authority as the album picker; TAKE_PHOTO tags the
                // result so that onActivityResult reads the path from mMediaStoreCompat rather
                // than from the intent.
                CaptureStrategy captureStrategy = new CaptureStrategy(true, getPackageName() + ".fileprovider");
                mMediaStoreCompat = new MediaStoreCompat(UserInfoActivity.this);
                mMediaStoreCompat.setCaptureStrategy(captureStrategy);
                mMediaStoreCompat.dispatchCaptureIntent(UserInfoActivity.this, TAKE_PHOTO);

            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * Request codes 1 and 2 tell camera results apart from album results in onActivityResult.
     */
    private final int TAKE_PHOTO = 0x0001;
    private final int PHOTO_ALBUM = 0x0002;
    /**
     * Fallback URI that the two handleImage methods read when the result intent carries no data.
     */
    private Uri imageUri;
    /**
     * Local path of an avatar that has been picked but not yet confirmed by the server. While it
     * is non-empty, onResume keeps the local preview instead of reloading the stored avatar;
     * modifyHeaderSucc resets it to null.
     */
    String imagePath = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(requestCode + "===onActivityResult===" + resultCode);
        // Camera result: the path comes from mMediaStoreCompat, not from data. A null helper means
        // no capture was dispatched from this instance, so the result is treated as cancelled.
        if (requestCode == TAKE_PHOTO) {      // 相机拍照请求码
            //拍照选择后回调
            if (mMediaStoreCompat == null) {
                showMessage("操作取消");
                return;
            }
            Uri photoUri = mMediaStoreCompat.getCurrentPhotoUri();
            String photoPath = mMediaStoreCompat.getCurrentPhotoPath();
            // Before Lollipop, the read/write grants on the capture URI are released here once the
            // result is back.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                revokeUriPermission(photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // Registers the new photo with the media scanner; the completion callback only logs.
            new SingleMediaScanner(getApplicationContext(), photoPath, () -> {
                LogUtils.e("==onScanFinish==");
            });
            // imagePath is set only when the file exists, yet displayImage still runs and reports
            // the missing-file case itself.
            if (photoPath != null && new File(photoPath).exists()) {
                imagePath = photoPath;
            }
            displayImage(photoPath);
        } else if (requestCode == PHOTO_ALBUM) {  // 相册选择返回码
            // Album result: a null intent is treated as cancelled. Otherwise only the first
            // returned path is used, matching maxSelectable(1).
            if (data == null) {
                showMessage("操作取消");
                return;
            }
            List<String> result = Matisse.obtainPathResult(data);
            if (result != null && result.size() > 0) {
                imagePath = result.get(0);
                // 加载图片，展示
                displayImage(imagePath);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user JSON is reparsed on each resume, so the fields show whatever is stored at that
        // moment; when parsing yields null, the views keep their previous contents.
        String userJson = SPUtils.getInstance().getString("userBean");
        UserBean userBean = JsonUtil.parseJsonToBean(userJson, UserBean.class);
        if (userBean != null) {
            // Skipped while a freshly picked image is pending, so returning from the picker or
            // camera does not overwrite the local preview with the old stored avatar.
            if (TextUtils.isEmpty(imagePath)) {
                ImageLoadUtils.getInstance().loadCircle(userBean.getHeadImage(), R.drawable.xt_mine_head, ivHeader);
            }
            tvUserName.setText(userBean.getStudentNumber());
            tvNickName.setText(userBean.getNickName());
            tvUserPhone.setText(userBean.getMobile());
        }
    }

    //展示图片
    private void displayImage(String imagePath) {
        // A path whose file does not exist stops here, before any preview or upload.
        if (!new File(imagePath).exists()) {
            showMessage("!file.exists操作取消");
            return;
        }
        // The preview shows the local file at once, before compression and upload finish.
        ImageLoadUtils.getInstance().loadCircle(imagePath, R.drawable.xt_mine_head, ivHeader);
        // Compresses with an ignoreBy value of 100. On success the compressed file is uploaded; on
        // error the original file is uploaded instead. Both branches show the loading dialog
        // first.
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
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
                        showLoadingDialog("提交中");
                        // imagePath here is the method parameter captured by the listener, not the
                        // field, so later changes to the field do not affect this upload.
                        mPresenter.uploadFile(new File(imagePath));
                    }
                }).launch();
    }

    /**
     * 头像修改
     */
    @OnClick(R.id.re_header)
    public void onHeaderClick(View view) {
        // Opens the avatar dialog only if it exists and is not already showing, so repeated taps
        // do not show it a second time.
        if (mPhotoDialog != null && !mPhotoDialog.isShowing()) {
            mPhotoDialog.show();
        }
    }

    /**
     * 注销
     */
    @OnClick(R.id.re_log_off)
    public void onLogOffClick(View view) {
        ARouter.getInstance().build("/mine/account_cancellation").navigation();
        // Finishing removes the profile screen from the back stack, so leaving the cancellation
        // page does not return here.
        finish();
    }

    /**
     * 昵称设置
     */
    @OnClick(R.id.re_nick_name)
    public void onNickNameClick(View view) {
        ARouter.getInstance().build("/mine/modify_nickname").navigation();
    }

    /**
     * 密码设置
     */
    @ClickLimit
    @OnClick(R.id.re_pwd)
    public void onPwdClick(View view) {
        // Only starts the password-status query; no navigation happens in this method.
        mPresenter.queryUserPasswordStatus();
    }

    /**
     * 跳转认证页面
     */
    @ClickLimit
    @OnClick(R.id.rl_certified)
    void onCertifiedClick(View view) {
        // Status 0 opens the certification page with the stored mobile number. Any other value,
        // not only the 1 that showCertification labels as certified, opens the success page with
        // the cached name and ID number.
        if (mVerifyStatus == 0) {
            // 未认证
            ARouter.getInstance().build("/mine/certification")
                    .withString("phone", SPUtils.getInstance().getString("mobile"))
                    .navigation();
        } else {
            // 已认证
            ARouter.getInstance().build("/mine/certification_suc")
                    .withString("name", mRealName)
                    .withString("cardNo", mCardNo)
                    .navigation();
        }
    }

    @ClickLimit
    @OnClick(R.id.re_account_safe)
    public void onAccountSafeClick(View view) {
        ARouter.getInstance().build("/mine/account_safe").navigation();
    }

    @ClickLimit
    @OnClick(R.id.tv_load)
    public void onLoadClick(View view) {
        // Permission request 103 must be held before saving; without it only the explanation
        // dialog is shown. The whole llUserInfo layout is then rendered to a bitmap and saved
        // under the title '个人信息'.
        PermissionUtil permissionUtil = new PermissionUtil(this);
        if (permissionUtil.isNotHavePermision(103)) {
            permissionUtil.showPermissionDialog("个人信息图片保存需要存储权限，该功能需要申请您的存储权限才可使用。",
                    103);
            return;
        }
        Bitmap bitmap = BitmapUtils.viewToBitmap(llUserInfo);
        BitmapUtils.saveBitmap(bitmap, "个人信息");
    }

    @ClickLimit
    @OnClick(R.id.tv_log_out)
    public void onLogOutClick(View view) {
        // The stored login flag decides between confirming logout and routing to the login page.
        boolean isLogin = SPUtils.getInstance().getBoolean("sp_is_login");
        if (isLogin) {
            // 处理登出
            commonDialog = new CommonDialog.Builder(this)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setMessage("您确定要退出吗？")
                    .setPositive("确定", new LogOutClickListener(UserInfoActivity.this))
                    .setNegative("取消", new CancelClickListener(UserInfoActivity.this))
                    .create();
            commonDialog.show();
        } else {
            ARouter.getInstance().build("/mine/login").navigation();
        }
    }

    /**
     * Package-private so that LogOutClickListener and CancelClickListener can dismiss it; it stays
     * null until the first logout tap made while logged in.
     */
    CommonDialog commonDialog;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A still-showing photo dialog is dismissed so it is not left attached to the destroyed
        // window; the reference is cleared only in that case.
        if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
            mPhotoDialog.dismiss();
            mPhotoDialog = null;
        }
    }

    /**
     * Upload succeeded: imagePath is cleared so later resumes reload the stored avatar, and the
     * loading dialog opened in displayImage is closed. Avatar, nickname and phone are then
     * refreshed from the returned bean.
     */
    @Override
    public void modifyHeaderSucc(UserBean userBean) {
        imagePath = null;
        dismissLoadingDialog();
        if (userBean != null) {
            // 展示头像信息
            ImageLoadUtils.getInstance().loadCircle(userBean.getHeadImage(), R.drawable.xt_mine_head, ivHeader);
            // 昵称
            tvNickName.setText(userBean.getNickName());
            // 电话
            tvUserPhone.setText(userBean.getMobile());
        }
    }

    /**
     * Caches status, real name and ID number for onCertifiedClick. Only status 1 shows the
     * certified badge and label; every other value shows the '去认证' prompt. A null bean leaves both
     * the cache and the views unchanged.
     */
    @Override
    public void showCertification(UserBean userBean) {
        if (userBean != null) {
            mVerifyStatus = userBean.getCertificationType();
            mRealName = userBean.getRealName();
            mCardNo = userBean.getIdNumber();
            if (mVerifyStatus == 1) {
                // 已认证
                ivHadCertified.setVisibility(View.VISIBLE);
                tvIsCertified.setTextColor(getResources().getColor(R.color.common_color_light));
                tvIsCertified.setText("已认证");
            } else {
                // 未认证
                ivHadCertified.setVisibility(View.GONE);
                tvIsCertified.setTextColor(getResources().getColor(R.color.common_theme));
                tvIsCertified.setText("去认证");
            }
        }
    }


    /**
     * Resolves a picked image URI to a file path, falling back to imageUri when the intent or its
     * data is null. Media-provider document IDs have the form type:id, so 'image:42' becomes the
     * selection '_id=42' on external images. Download document IDs are parsed as a long and
     * appended to the public downloads URI. Plain content URIs are queried directly and file URIs
     * use their path; any other URI leaves imagePath as it was before displayImage runs.
     */
    private void handleImageOnKitKat(Intent data) {
        Uri uri;
        if (data == null) {
            // 作为输出
            uri = imageUri;
        } else {
            // 作为输入
            uri = data.getData();
            if (uri == null) {
                uri = imageUri;
            }
        }
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果不是document类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        displayImage(imagePath);
    }

    /**
     * Same URI fallback as the KitKat variant, but every URI goes straight to getImagePath without
     * any document handling.
     */
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri;

        if (data == null) {
            // 作为输出
            uri = imageUri;
        } else {
            // 作为输入
            uri = data.getData();
            if (uri == null) {
                uri = imageUri;
            }
        }

        imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows; a returned cursor is closed after reading.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Url和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }


}
