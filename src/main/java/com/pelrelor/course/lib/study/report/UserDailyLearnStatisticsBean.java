package com.pelrelor.course.lib.study.report;

/**
 * One point of the statistics chart: the user's count and the class average for one day, week or
 * month. Exercise points count questions; video points count seconds (shown as minutes).
 */
public class UserDailyLearnStatisticsBean {
    /** yyyy-MM-dd for days, a "第" week label for weeks, yyyy-MM for months */
    private String learnDate;
    private int count;
    private int avgCount;

    public String getLearnDate() {
        return learnDate;
    }

    public void setLearnDate(String learnDate) {
        this.learnDate = learnDate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAvgCount() {
        return avgCount;
    }

    public void setAvgCount(int avgCount) {
        this.avgCount = avgCount;
    }
}
