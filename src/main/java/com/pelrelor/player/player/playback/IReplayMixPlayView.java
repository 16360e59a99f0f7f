/*
 * Declares what a replay player screen offers to the code that drives it. It exposes the screen's
 * loading overlay, room layout and tab components, starts a first, local-file or live replay, and
 * accepts course, subject and resource data. It also reports the playback limits and codes the
 * screen was opened with.
 */
package com.pelrelor.player.player.playback;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.pelrelor.player.player.tabs.answering.QuestionsAndCommentComponent;
import com.pelrelor.player.player.tabs.materials.MaterialsDownloadComponent;

import java.util.List;

public interface IReplayMixPlayView {

  RelativeLayout getReLoading();
  ReplayMixRoomLayout getReplayMixRoomLayout();
  LinearLayout getLlCourseEvaluation();
  MaterialsDownloadComponent getMaterialsDownloadComponent();
  QuestionsAndCommentComponent getQuestionsAndCommentComponent();
  ReplayMixIntroComponent getReplayMixIntroComponent();
  void startReplayFirst(ReplayLoginInfo replayLoginInfo);
  void startLocalReplay(String playPath);
  void startLiveReplay(ReplayLoginInfo info);
  void updateIntro(String intro);
  void setCourseCode(String courseCode);
  void setResourceList(List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceBeans);
  void setSubjectCode(String subjectCode);

  /**
   * PlayBack.startPlay sends extras named isAllowPlayEntireVideo and allowPlayTime, and these
   * getters expose values of the same kind.
   */
  boolean isAllowPlayEntireVideo();

  int getAllowPlayTime();

  String getProductCode();

  String getCourseCode();
  String getDirectoryCode();

  int getPlayBackType();

  int getWhetherAudition();

  long getEffectiveEnd();
}
