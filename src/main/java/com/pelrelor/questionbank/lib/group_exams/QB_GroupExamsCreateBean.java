/*
 * Carries the result of a group-exam creation or share request: name, eqCode, total time and
 * score, remaining time, batch id and the list of modules. QB_GroupExamsHomePresenter receives it
 * wrapped in BaseAck, and on a create success it is handed to the view's onCreatePaper. It has no
 * behaviour beyond accessors and a toString.
 */
package com.pelrelor.questionbank.lib.group_exams;

import com.pelrelor.questionbank.lib.questions.QB_ModuleBean;

import java.util.ArrayList;

public class QB_GroupExamsCreateBean {

    private String name;
    private String eqCode;
    private int totalTime;//总时间
    private int totalScore;//总分
    private int remainderTime;//剩余时间
    private int batchId;//批次号
    /**
     * Stays null until set; the getter and setter hand the same list reference in and out without
     * copying it.
     */
    private ArrayList<QB_ModuleBean> moduleList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEqCode() {
        return eqCode;
    }

    public void setEqCode(String eqCode) {
        this.eqCode = eqCode;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getRemainderTime() {
        return remainderTime;
    }

    public void setRemainderTime(int remainderTime) {
        this.remainderTime = remainderTime;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public ArrayList<QB_ModuleBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(ArrayList<QB_ModuleBean> moduleList) {
        this.moduleList = moduleList;
    }

    @Override
    public String toString() {
        // moduleList is rendered through ArrayList.toString, which in turn calls toString on each
        // QB_ModuleBean.
        return "QB_GroupExamsCreateBean{" +
                "name='" + name + '\'' +
                ", eqCode='" + eqCode + '\'' +
                ", totalTime=" + totalTime +
                ", totalScore=" + totalScore +
                ", remainderTime=" + remainderTime +
                ", batchId=" + batchId +
                ", moduleList=" + moduleList +
                '}';
    }
}
