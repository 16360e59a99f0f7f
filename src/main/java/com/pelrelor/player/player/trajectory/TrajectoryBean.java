/*
 * Serializable data holder for a resource's footprint on the progress bar: total seconds, learned
 * seconds, a finish percentage and a list of RecordBean segments. RecordBean extends XtRange and
 * reports its own start and end seconds as the range's lower and upper bounds. TrajectorySeekBar
 * reads those bounds through getmLower and getmUpper to scale and draw each segment.
 */
package com.pelrelor.player.player.trajectory;

import java.io.Serializable;
import java.util.List;

/**
 * <Pre>
 * 进度条足迹片底部进度条JavaBean
 * </Pre>
 */
public class TrajectoryBean implements Serializable {
    private static final long serialVersionUID = -1793047890308785129L;

    private String resourceCode;
    private int totalSecond;
    private int learnSecond;
    private int finishPercent;
    private List<RecordBean> recordList;

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public int getTotalSecond() {
        return totalSecond;
    }

    public void setTotalSecond(int totalSecond) {
        this.totalSecond = totalSecond;
    }

    public int getLearnSecond() {
        return learnSecond;
    }

    public void setLearnSecond(int learnSecond) {
        this.learnSecond = learnSecond;
    }

    public int getFinishPercent() {
        return finishPercent;
    }

    public void setFinishPercent(int finishPercent) {
        this.finishPercent = finishPercent;
    }

    public List<RecordBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * A non-static inner class, so each RecordBean needs an enclosing TrajectoryBean instance to
     * be created.
     */
    public class RecordBean extends XtRange {
        public RecordBean() {
            // Passes 0 and 0 to XtRange and leaves startSecond and endSecond at their default of
            // 0.
            super(0, 0);
        }

        /**
         * Values passed here go to XtRange and to startSecond and endSecond, which getmLower
         * and getmUpper read.
         */
        public RecordBean(Integer startSecond, Integer endSecond) {
            super(startSecond, endSecond);
            // Both arguments must be non-null, because they are unboxed into int fields here.
            this.startSecond = startSecond;
            this.endSecond = endSecond;
        }

        private int startSecond;
        private int endSecond;

        public int getStartSecond() {
            return startSecond;
        }

        public void setStartSecond(int startSecond) {
            this.startSecond = startSecond;
        }

        public int getEndSecond() {
            return endSecond;
        }

        public void setEndSecond(int endSecond) {
            this.endSecond = endSecond;
        }

        /**
         * Reading the bounds from these fields means that changes made through setStartSecond and
         * setEndSecond are what range readers see, whatever XtRange stores from the constructor.
         */
        @Override
        public Integer getmLower() {
            return getStartSecond();
        }

        @Override
        public Integer getmUpper() {
            return getEndSecond();
        }
    }
}
