/*
 * Presenter for the live-shot detail screen: it loads one album, switches the exam room's favorite
 * status and submits error feedback with optional photos. Feedback runs as a chain. submitFeedback
 * stores the text and the valid local paths, uploadFiles compresses and uploads one path at a
 * time, and uploadFile records each returned URL and calls uploadFiles again until every path has
 * a URL. Then feedback posts everything. Each new submission resets the two lists and the stored
 * ids and text. The view must be a BaseActivity, because it is cast to reach the loading dialog.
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
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.image.luban.Luban;
import com.pelrelor.common.ui.lib.util.image.luban.OnCompressListener;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class LiveShotDetailPresenter extends BasePresenter<CourseBiz, ILiveShotDetailView> {

  public LiveShotDetailPresenter(ILiveShotDetailView view) {
    super(view);
  }

  /**
   * 获取上传文件签名
   *
   * @param signContent 签名内容
   * @return {@link UploadSignBean}
   */
  @Override
  public UploadSignBean queryUploadSign(String signContent) {
    // The returned value is the inherited signature field, which onSuccess overwrites only for a
    // response with code 1. A failure or any other code leaves the earlier value in place.
    TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
    paramsTreeMap.put("bizType", "1008");
    paramsTreeMap.put("content", signContent);
    biz.queryUploadSign(paramsTreeMap).subscribe(new CustomObserver<BaseAck<UploadSignBean>>(this) {

      @Override
      public void onSuccess(BaseAck<UploadSignBean> bizBaseAck) {
        // Code 1 means success here and in every other response check in this presenter.
        if (null != bizBaseAck && 1 == bizBaseAck.getCode()) {
          signature = bizBaseAck.getData();
        }
      }

      @Override
      public void onFailure(int code, String msg) {
      }
    });
    return signature;
  }

  public void queryExamRoomAlbumDetail(String albumId) {
    TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
    paramsTreeMap.put("albumId", albumId);
    biz.queryExamRoomAlbumDetail(paramsTreeMap).subscribeOn(Schedulers.io()).observeOn(
      AndroidSchedulers.mainThread()).subscribe(
      new CustomObserver<BaseAck<LiveShotBean>>(this) {

        @Override
        public void onSuccess(BaseAck<LiveShotBean> bizBaseAck) {
          // On any code other than 1, showShotDetail receives null, so the view must handle a
          // missing album. onFailure calls nothing on the view.
          LiveShotBean data = null;
          if (bizBaseAck.getCode() == 1) {
            data = bizBaseAck.getData();
          }
          view.showShotDetail(data);
        }

        @Override
        public void onFailure(int code, String msg) {
        }
      });
  }

  /**
   * Fields for one feedback submission. submitFeedback fills them and feedback reads them after
   * the uploads finish.
   */
  String examRoomId;
  String albumId;
  String content;
  private List<String> feedbackContentImg = new ArrayList<>();     // 图片信息 (网络图片)
  private List<String> paths = new ArrayList<>();                 // 图片路径信息 (本地相册)
  /**
   * Path of the photo being uploaded now. uploadFiles finds the next photo by this path's index in
   * paths, and null means start from the first one.
   */
  private String mPhotoPath;

  public void submitFeedback(String examRoomId, String albumId, String content, List<String> paths) {
    // Blank content stops here with a warning: no dialog is shown and the stored fields keep their
    // old values.
    if (!StringUtils.isNullOrEmpty(content)) {
      // 清除之前上传成功的图片地址记录
      feedbackContentImg.clear();
      LiveShotDetailPresenter.this.paths.clear();
      // 显示进度框
      ((BaseActivity) view).showLoadingDialog();

      this.examRoomId = examRoomId;
      this.albumId = albumId;
      this.content = content;

      // 上传图片
      if (null != paths && paths.size() > 0) {
        // 收集有效的图片路径
        for (String path : paths) {
          // Null or empty entries are dropped. For example, ["a.jpg", null, ""] leaves paths =
          // ["a.jpg"], so one upload runs and feedback waits for one URL.
          if (!StringUtils.isNullOrEmpty(path)) {
            LiveShotDetailPresenter.this.paths.add(path);
          }
        }
      }

      // With at least one path, the chain starts at the first photo and feedback runs only after
      // every upload succeeds. With no paths, feedback is sent at once without imageUrls.
      if (null != LiveShotDetailPresenter.this.paths && LiveShotDetailPresenter.this.paths.size() > 0) {
        feedbackContentImg = new ArrayList<>();
        mPhotoPath = null;
        uploadFiles();
      } else feedback();

    }
    else
      Toasty.warning(BaseApplication.getInstance(), "请描述您的反馈内容").show();
  }

  /**
   * 上传多张图片
   */
  public void uploadFiles() {
    // Moves forward by index. With paths [a, b, c] and mPhotoPath b, indexOf gives 1, so c is
    // chosen. If mPhotoPath is already the last entry, the method returns without uploading.
    if (StringUtils.isNullOrEmpty(mPhotoPath)) mPhotoPath = paths.get(0);
    else {
      if (paths.indexOf(mPhotoPath) >= paths.size() - 1) return;
      mPhotoPath = paths.get(paths.indexOf(mPhotoPath) + 1);
    }

    // Both listener outcomes lead to uploadFile. A compression error uploads the original file
    // instead, so a failed compression does not end the chain.
    Luban
      .with((BaseActivity) view)
      .load(mPhotoPath)
      .ignoreBy(100)
      .setCompressListener(new OnCompressListener() {

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
          // 上传文件
          uploadFile(file);
        }

        @Override
        public void onError(Throwable e) {
          // 使用原图上传
          uploadFile(new File(mPhotoPath));
        }
      }).launch();
  }

  /**
   * 上传文件
   *
   * @param uploadFile 需要上传的文件
   */
  public void uploadFile(File uploadFile) {
    UploadResultBean bean = FileUploadManager.getInstance().ossUpload(LiveShotDetailPresenter.this, uploadFile);
    // Only status 200 with a non-empty URL counts as uploaded. Any other result ends the chain
    // without calling feedback(), hides the loading dialog and shows a warning.
    if (null != bean && bean.getPutObjectResult().getStatusCode() == 200) {
      String uploadPath = bean.getFileUrl();

      // The count of URLs against paths picks the next step. With two paths, the first URL gives
      // size 1 and starts the next upload; the second gives size 2 and sends the feedback.
      if (!StringUtils.isNullOrEmpty(uploadPath)) {
        // 保存上传返回的图片地址信息
        feedbackContentImg.add(uploadPath);

        // 继续上传或直接上传数据
        if (feedbackContentImg.size() == paths.size()) feedback();
        else uploadFiles();
        return;
      }
    }
    ((BaseActivity) view).dismissLoadingDialog();
    Toasty.warning(BaseApplication.getInstance(), "图片上传失败").show();
  }

  public void feedback() {
    TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
    paramsTreeMap.put("examRoomId", examRoomId);
    paramsTreeMap.put("albumId", albumId);
    paramsTreeMap.put("content", content);
    // imageUrls is added only when uploads produced URLs, so feedback with text only leaves the
    // key out. userToken is added only when userBean is set.
    if (null != feedbackContentImg && feedbackContentImg.size() > 0)
      paramsTreeMap.put("imageUrls", feedbackContentImg);

    if (null != userBean) paramsTreeMap.put("userToken", userBean.getUserToken());
    biz.feedback(paramsTreeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
         .subscribe(new CustomObserver<BaseAck>(this) {

           @Override
           public void onSuccess(BaseAck baseAck) {
             ((BaseActivity) view).dismissLoadingDialog();
             // The feedback dialog closes for every response that arrives, whatever its code. On
             // code 1 its text is also cleared and its image list is replaced by a list holding
             // one null item.
             view.getCommonErrorFeedBackDialog().dismiss();
             if (null != baseAck) {
               if (baseAck.getCode() == 1) {
                 view.getCommonErrorFeedBackDialog().dismiss();
                 view.getCommonErrorFeedBackDialog().getEtContent().setText("");
                 final List<String> paths = new ArrayList<>();
                 paths.add(null);
                 view.getCommonErrorFeedBackDialog().getAddImgAdapter().replaceData(paths);
                 Toasty.success(BaseApplication.getInstance(), "反馈成功").show();
               } else Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
             }
           }

           @Override
           public void onFailure(int code, String msg) {
             ((BaseActivity) view).dismissLoadingDialog();
             // On failure the dialog closes but keeps its text and photos, and this handler shows
             // no message.
             view.getCommonErrorFeedBackDialog().dismiss();
           }
         });
  }

  public void updateFavoriteStatus(String examRoomId, final boolean currentFavoriteStatus) {
    initUser();
    TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
    paramsTreeMap.put("examRoomId", examRoomId);
    // The request carries the status to switch to: currentFavoriteStatus true sends 0, false sends
    // 1.
    paramsTreeMap.put("favoriteStatus", (!currentFavoriteStatus ? 1 : 0));
    // Without a user the login screen opens and no request is sent.
    if (null == userBean) {
      ((BaseActivity) view).dismissLoadingDialog();
      ARouter.getInstance().build("/mine/login").navigation();
      return;
    }
    paramsTreeMap.put("userToken", userBean.getUserToken());
    biz.updateFavoriteStatus(paramsTreeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck>(this) {

          @Override
          public void onSuccess(BaseAck baseAck) {
            ((BaseActivity) view).dismissLoadingDialog();
            if (null != baseAck) {
              if (baseAck.getCode() == 1) {
                view.updateFavoriteStatusSuc();
                // The toast follows the old status: true reads 取消收藏成功 and false reads 收藏成功.
                Toasty.success(BaseApplication.getInstance(), (currentFavoriteStatus ? "取消" : "") + "收藏成功")
                    .show();
                // Posts this string on the default EventBus, so any String subscriber hears of the
                // change.
                EventBus.getDefault().post("xt_course_favorite_exam");
              } else Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
            }
          }

          @Override
          public void onFailure(int code, String msg) {
            ((BaseActivity) view).dismissLoadingDialog();
            // A failed request closes the collect dialog. updateFavoriteStatusSuc is not called,
            // so the view's favorite state stays as it was.
            view.getCommonCollectDialog().dismiss();
          }
        });
  }
}
