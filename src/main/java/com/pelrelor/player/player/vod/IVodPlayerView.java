/*
 * Contract between VodPlayerPresenter and the screen it drives. The presenter reads codes back
 * through the getters. It pushes course codes, intro text, the resource list, purchase-dependent
 * materials and learning-track results through the setters and the component getters. Implementers
 * must also be an Activity, because the presenter casts the view to Activity and Context to show
 * toasts.
 */
package com.pelrelor.player.player.vod;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.playback.ReplayMixIntroComponent;
import com.pelrelor.player.player.tabs.answering.QuestionsAndCommentComponent;
import com.pelrelor.player.player.tabs.materials.MaterialsDownloadComponent;
import com.pelrelor.player.player.trajectory.XtRange;

import java.util.List;

public interface IVodPlayerView {

    String getDirectoryCode();

    long getEffectiveEnd();

    String getProductCode();

    void playVod(String videoId);

    void updateIntro(String description);

    void setSubjectCode(String subjectCode);

    void setCourseCode(String courseCode);

    String getCourseCode();

    MaterialsDownloadComponent getMaterialsDownloadComponent();

    QuestionsAndCommentComponent getQuestionsAndCommentComponent();

    void setResourceList(List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceList);

    ReplayMixIntroComponent getReplayMixIntroComponent();

    void refreshTrajectory(int totalSecond, List<? extends XtRange> recordList);

    TextView getTvRecord();

    LinearLayout getLlCourseEvaluation();

    int getWhetherAudition();
}
