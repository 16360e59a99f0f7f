/*
 * Handles clicks inside LiveShotDetailActivity's collect dialog. A click on the dialog's collect
 * row asks the presenter to change the favorite state, and a click on its share text shares the
 * album as a WeChat mini program page. onClick does not run this body directly. It packs the
 * listener, the view and an AspectJ join point into a closure and hands it to ClickLimitAspect, so
 * onClickBody runs only when that closure is run.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.share.ShareUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveShotCollectDialogClickListener implements View.OnClickListener {
  /**
   * Built once by the static initializer, so each click reuses it instead of rebuilding the method
   * signature.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final LiveShotDetailActivity activity;

  static {
    initStaticParts();
  }

  private static void initStaticParts() {
    Factory factory = new Factory("LiveShotDetailActivity.java", LiveShotCollectDialogClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.exam.detail.LiveShotDetailActivity$2",
            "android.view.View", "v", "", "void"), 115);
  }

  LiveShotCollectDialogClickListener(LiveShotDetailActivity activity) {
    this.activity = activity;
  }

  // Collect toggles the favorite status, share opens the mini program share
  static final void onClickBody(LiveShotCollectDialogClickListener listener, View v, JoinPoint joinPoint) {
    if (v.getId() == listener.activity.collectDialog.getLlCollect().getId()) {
      // The current state is sent as a boolean. The activity's favoriteStatus flips only later, in
      // updateFavoriteStatusSuc.
      listener.activity.mPresenter.updateFavoriteStatus(listener.activity.examRoomId, listener.activity.favoriteStatus == 1);
    } else if (v.getId() == listener.activity.collectDialog.getTvShare().getId()) {
      List<String> data = listener.activity.pointAdapter.getData();
      String picUrl = null;
      // The first image URL becomes the share thumbnail; with no images, picUrl stays null.
      if (data != null && data.size() > 0) {
        picUrl = data.get(0);
      }
      new ShareUtils(listener.activity)
          .shareWXMiniProgram(
              "YOUR_MINI_PROGRAM_ID", "/examRoom/pages/examRoomAlbumDetail/index?examRoomId=" + listener.activity.examRoomId + "&albumId=" + listener.activity.albumId,
              "https://www.app.example/",
              listener.activity.tvToolbarTitle.getText().toString(),
              listener.activity.tvDesc.getText().toString(), picUrl);
    }
  }

  // The click body runs through ClickLimitAspect
  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      // The closure's state keeps this order: listener, view, join point.
      Object[] args = {this, v, joinPoint};
      aspect.processJoinPoint(new LiveShotCollectDialogClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
