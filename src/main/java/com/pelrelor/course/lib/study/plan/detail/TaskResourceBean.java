/*
 * Holds one study resource of a plan task, as listed by TaskResourceAdapter. materialType decides
 * which of liveVideo, examination or chapterPractice the adapter reads. The select flag inherited
 * from BaseSelectBean marks whether a multi-resource row's clip list is expanded.
 */
package com.pelrelor.course.lib.study.plan.detail;

import com.pelrelor.common.ui.lib.bean.BaseSelectBean;
import com.pelrelor.course.lib.study.detail.calendar.TaskLiveBean;

/**
 * 任务学习资源
 */
public class TaskResourceBean extends BaseSelectBean {

    /**
     * Types 1 and 2 read liveVideo, 4 and 5 read examination, and 6 reads chapterPractice; other
     * values leave the row's content unset.
     */
    private int materialType;
    private String materialTypeDesc;
    /**
     * Compared with the code of WhetherRequiredEnum.必修; any other value is displayed as elective.
     */
    private int whetherRequired; // 是否必修
    /**
     * Decimal text that the adapter truncates to a whole percent, treating null or empty as 0.
     */
    private String finishPercent;
    /**
     * Video rows use this directly as the 0–2 index for the badge background.
     */
    private int finishStatus;
    private String finishStatusDesc;
    /**
     * Read for types 1 and 2, and also by the adapter's expansion check whatever the type.
     */
    private TaskLiveBean liveVideo; // 课时信息
    private ChapterPracticeBean chapterPractice; // 章节试题消息
    private ExaminationBean examination;// 历年真题/模拟题字段

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getMaterialTypeDesc() {
        return materialTypeDesc;
    }

    public void setMaterialTypeDesc(String materialTypeDesc) {
        this.materialTypeDesc = materialTypeDesc;
    }

    public int getWhetherRequired() {
        return whetherRequired;
    }

    public void setWhetherRequired(int whetherRequired) {
        this.whetherRequired = whetherRequired;
    }

    public String getFinishPercent() {
        return finishPercent;
    }

    public void setFinishPercent(String finishPercent) {
        this.finishPercent = finishPercent;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public String getFinishStatusDesc() {
        return finishStatusDesc;
    }

    public void setFinishStatusDesc(String finishStatusDesc) {
        this.finishStatusDesc = finishStatusDesc;
    }

    public TaskLiveBean getLiveVideo() {
        return liveVideo;
    }

    public void setLiveVideo(TaskLiveBean liveVideo) {
        this.liveVideo = liveVideo;
    }

    public ChapterPracticeBean getChapterPractice() {
        return chapterPractice;
    }

    public void setChapterPractice(ChapterPracticeBean chapterPractice) {
        this.chapterPractice = chapterPractice;
    }

    public ExaminationBean getExamination() {
        return examination;
    }

    public void setExamination(ExaminationBean examination) {
        this.examination = examination;
    }
}
