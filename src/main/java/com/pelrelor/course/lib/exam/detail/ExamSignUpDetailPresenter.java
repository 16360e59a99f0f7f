/*
 * Drives an exam room detail screen: it loads the room detail, toggles its favorite status and
 * posts user feedback with optional images. Feedback runs as a chain. submitFeedback filters the
 * image paths and stores the room id and text. uploadFiles compresses one path at a time, and
 * uploadFile uploads it and then either moves on to the next path or, once every path has a URL,
 * calls feedback to post everything. The fields paths, feedbackContentImg and mPhotoPath hold the
 * chain's state, so each new submitFeedback resets them. A successful favorite change posts an
 * event string that onEvent answers by reloading the detail.
 */
package com.pelrelor.course.lib.exam.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.file.FileUploadManager;
import com.pelrelor.common.ui.lib.http.file.UploadResultBean;
import com.pelrelor.common.ui.lib.http.file.UploadSignBean;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.image.luban.Luban;
import com.pelrelor.common.ui.lib.util.image.luban.OnCompressListener;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.ExamRoomBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamSignUpDetailPresenter extends BasePresenter<CourseBiz, IExamSignUpDetailView> {
    public ExamSignUpDetailPresenter(IExamSignUpDetailView view) {
        super(view);
    }

    /**
     * Remote URLs collected in upload order; feedback sends them as imageUrls, and their count
     * against paths decides when uploading is done.
     */
    private List<String> feedbackContentImg = new ArrayList<>();
    /**
     * Non-blank local image paths for the current submission, walked in order by uploadFiles.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Kept between submitFeedback and feedback, because feedback may run only after the
     * asynchronous uploads finish.
     */
    String examRoomId;
    String content;

    @Override
    public UploadSignBean queryUploadSign(String signaturePath) {
        // onSuccess stores the data in signature only when the code is 1, and onFailure does
        // nothing, so any other outcome leaves signature as it was.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("bizType", "1008");
        params.put("content", signaturePath);
        biz.queryUploadSign(params)
                .subscribe(new CustomObserver<BaseAck<UploadSignBean>>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<UploadSignBean> baseAck) {
                        if (baseAck != null) {
                            if (1 == baseAck.getCode()) {
                                signature = baseAck.getData();
                            }
                        }
                    }
                });
        return signature;
    }

    public void queryExamRoomDetail(String examRoomId) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("examRoomId", examRoomId);
        // The token is added only when a user is known; otherwise the request goes without it.
        if (null != userBean)
            params.put("userToken", userBean.getUserToken());
        biz.queryExamRoomDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ExamRoomBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // A failure and a non-1 code both reach showDetail with null, so the view
                        // must accept a null room.
                        view.showDetail(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<ExamRoomBean> baseAck) {
                        ExamRoomBean bean = null;
                        if (1 == baseAck.getCode()) {
                            bean = baseAck.getData();
                        }
                        view.showDetail(bean);
                    }
                });
    }

    public void submitFeedback(String examRoomId, String content, List<String> paths) {
        // Empty content warns and returns before any state is cleared or the loading dialog is
        // shown.
        if (StringUtils.isNullOrEmpty(content)) {
            Toasty.warning(BaseApplication.getInstance(), "请描述您的反馈内容").show();
            return;
        }
        feedbackContentImg.clear();
        this.paths.clear();
        ((BaseActivity) view).showLoadingDialog();

        this.examRoomId = examRoomId;
        this.content = content;

        if (paths != null && paths.size() > 0) {
            // Blank entries are dropped; for example ["a", "", null] leaves paths as ["a"].
            for (String path : paths) {
                if (!StringUtils.isNullOrEmpty(path))
                    this.paths.add(path);
            }
        }
        if (this.paths != null && this.paths.size() > 0) {
            // Resetting mPhotoPath to null makes uploadFiles start again from the first path
            // rather than after the previous submission's last one.
            mPhotoPath = null;
            uploadFiles();
        } else {
            feedback();
        }
    }

    /**
     * The path being compressed and uploaded now; null means the chain has not started.
     */
    private String mPhotoPath;

    public void uploadFiles() {
        // Advance to the next path after the one uploaded last; stop after the last one
        if (StringUtils.isNullOrEmpty(mPhotoPath)) {
            mPhotoPath = paths.get(0);
        } else {
            if (paths.indexOf(mPhotoPath) >= paths.size() - 1) {
                return;
            }
            mPhotoPath = paths.get(paths.indexOf(mPhotoPath) + 1);
        }
        Luban
                .with(((BaseActivity) view))
                .load(mPhotoPath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is uploaded instead, so the
                        // chain still goes on.
                        uploadFile(new File(mPhotoPath));
                    }
                }).launch();
    }

    public void uploadFile(File file) {
        // ossUpload returns its result directly, so the next step is decided here, inside the
        // compress callback.
        UploadResultBean uploadResultBean = FileUploadManager.getInstance().ossUpload(this, file);
        // Only status 200 with a non-empty URL counts as uploaded; otherwise neither feedback nor
        // the next upload starts, and the loading dialog closes with a warning.
        if (uploadResultBean != null && uploadResultBean.getPutObjectResult().getStatusCode() == 200) {
            String url = uploadResultBean.getFileUrl();
            if (!StringUtils.isNullOrEmpty(url)) {
                feedbackContentImg.add(url);
                // With paths [a, b, c], the URL for a gives a size of 1, which is not 3, so
                // uploadFiles picks b; after c's URL the size is 3 and feedback posts the request.
                if (feedbackContentImg.size() == paths.size()) {
                    feedback();
                    return;
                }
                uploadFiles();
                return;
            }
        }
        ((BaseActivity) view).dismissLoadingDialog();
        Toasty.warning(BaseApplication.getInstance(), "图片上传失败").show();
    }

    public void feedback() {
        // Refreshes userBean before the token is read, since feedback may run long after
        // submitFeedback.
        initUser();
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("examRoomId", examRoomId);
        params.put("content", content);
        // imageUrls is left out entirely when no images were uploaded, rather than sent as an
        // empty list.
        if (feedbackContentImg != null && feedbackContentImg.size() > 0)
            params.put("imageUrls", feedbackContentImg);
        if (null != userBean) {
            params.put("userToken", userBean.getUserToken());
        }
        biz.feedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        // On failure both dialogs close without a toast, and the text the user
                        // typed stays in the feedback dialog.
                        view.getCommonErrorFeedBackDialog().dismiss();
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                view.getCommonErrorFeedBackDialog().dismiss();
                                // On success the dialog's text is cleared and its image adapter is
                                // reset to a one-element list whose only entry is null.
                                view.getCommonErrorFeedBackDialog().getEtContent().setText("");
                                List<String> strings = new ArrayList<>();
                                strings.add(null);
                                view.getCommonErrorFeedBackDialog().getAddImgAdapter().replaceData(strings);
                                Toasty.success(BaseApplication.getInstance(), "反馈成功").show();
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        }
                    }
                });
    }

    public void updateFavoriteStatus(String examRoomId, boolean isFavorite) {
        initUser();
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("examRoomId", examRoomId);
        // The sent status is the opposite of the current one: isFavorite true sends 0 and false
        // sends 1.
        params.put("favoriteStatus", !isFavorite ? 1 : 0);
        if (null != userBean) {
            params.put("userToken", userBean.getUserToken());
        } else {
            // Without a user the login route is opened and no request is sent.
            ARouter.getInstance().build("/mine/login").navigation();
            return;
        }
        biz.updateFavoriteStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        view.getCommonCollectDialog().dismiss();
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                view.updateFavoriteStatusSuc();
                                Toasty.success(BaseApplication.getInstance(), isFavorite ? "取消收藏成功" : "收藏成功").show();
                                // onEvent below receives this string and reloads the detail of the
                                // view's current exam room.
                                EventBus.getDefault().post("xt_course_favorite_exam");
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(String msg) {
        // The base handler runs first; the reload happens only when the view already holds a room,
        // and it uses that room's id.
        super.onEvent(msg);
        if ("xt_course_favorite_exam".equals(msg)) {
            LogUtils.e("===XT_COURSE_FAVOURITE_EXAM===");
            if (view.getExamRoomBean() != null)
                queryExamRoomDetail(view.getExamRoomBean().getId());
        }
    }
}
