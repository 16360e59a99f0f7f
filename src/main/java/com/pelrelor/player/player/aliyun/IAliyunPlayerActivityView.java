/*
 * Contract for the video playback screen. It exposes the product, course and directory codes, an
 * int audition flag, and layout pieces such as the two seek panels, a popup root and a record text
 * view. It also exposes the materials and questions-and-comments components. In return it accepts
 * course names and codes, a resource list, seeks, and trajectory records together with a duration.
 */
package com.pelrelor.player.player.aliyun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.tabs.answering.QuestionsAndCommentComponent;
import com.pelrelor.player.player.tabs.materials.MaterialsDownloadComponent;
import com.pelrelor.player.player.trajectory.TrajectoryBean;

import java.util.List;

/**
 * Description：视频播放页面view接口
 */
public interface IAliyunPlayerActivityView {
    public void setVideoId(String videoId);
    void updateIntro(String audition);
    int getWhetherAudition();
    View getAiPopRootView();
    LinearLayout getLlSeekLeft();
    LinearLayout getLlSeekRight();
    MaterialsDownloadComponent getMaterialsDownloadComponent();
    QuestionsAndCommentComponent getQuestionsAndCommentComponent();
    TextView getTvRecord();
    
    void setResourceList(List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceList);
    
    String getProductCode();
    
    String getCourseCode();
    
    String getDirectoryCode();
    
    void setDirectoryName(String directoryName);
    
    void setCourseCode(String courseCode);
    
    void setSubjectCode(String subjectCode);
    
    void seekTo(long position);
    
    boolean isFromOffline();
    
    void setCourseName(String courseName);
    
    void refreshTrajectory(int duration, List<TrajectoryBean.RecordBean> recordBeans);
}
