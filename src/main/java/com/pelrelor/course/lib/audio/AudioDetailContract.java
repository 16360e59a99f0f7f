/*
 * Pairs the screen role and the presenter role for the audio course detail page. The Presenter
 * methods start requests keyed by package, course, directory, resource and material codes, and the
 * View methods receive either the resulting data or an error text. AudioDetailPresenter implements
 * Presenter and calls back into View.
 */
package com.pelrelor.course.lib.audio;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.bean.AudioCourseDetailBean;
import com.pelrelor.course.lib.bean.CourseLearnProgress;
import com.pelrelor.course.lib.bean.LearnProgress;
import com.pelrelor.player.player.tabs.materials.MaterialBean;

import java.util.List;

public interface AudioDetailContract {

    interface View extends IBaseActivity {

        void showAuditionCourseDetail(AudioCourseDetailBean auditionCourseDetailBean);

        void showStudyLearnProgress(LearnProgress resourceLearnProgressBean);

        /**
         * Receives the failure text for a progress request, whether the server rejected it or the
         * request itself failed.
         */
        void showStudyLearnProgressFail(String errorMsg);

        void showNoteList(List<MaterialBean> noteListBeans);

        void showCourseLearnProgress(CourseLearnProgress courseLearnProgressBean);

    }

    interface Presenter {

        void getAuditionCourseDetail(String packageCode, String courseCode);

        void getStudyLearnProgress(String resourceCode, String directoryCode);

        /**
         * process, watchDuration and totalSecond are sent as given; the presenter adds the user
         * credentials and a fixed resource type.
         */
        void updateStudyProgress(String packageCode, String courseCode, String directoryCode, String resourceCode, String subjectCode, int process, int watchDuration, int totalSecond);

        void getNoteList(String packageCode, String directoryCode);

        void queryMaterialIsPurchase(String materialCode);

        void getCourseLearnProgress(String courseCode);

    }
}
