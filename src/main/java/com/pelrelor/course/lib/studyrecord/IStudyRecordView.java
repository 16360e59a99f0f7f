/*
 * Contract the presenter uses to reach both list adapters and to open playback for a chosen
 * record.
 */
package com.pelrelor.course.lib.studyrecord;

import com.pelrelor.course.lib.bean.StudyRecordBean;

public interface IStudyRecordView {
    StudyRecordListAdapter getStudyRecordListAdapter();
    StudyRecordLineAdapter getStudyRecordLineAdapter();
    void goToPlayer(StudyRecordBean mStudyRecordBean);
}
