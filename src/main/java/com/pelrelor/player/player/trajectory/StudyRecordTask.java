/*
 * TimerTask that periodically uploads pending study records. Once startTimer is called, the first
 * run comes after 10 seconds and then runs repeat every 60 seconds. Each run delegates to
 * StudyRecordUtils.postBatchStudyRecord. A static instance is created when the class loads, and
 * each construction replaces the shared static timer and StudyRecordUtils.
 */
package com.pelrelor.player.player.trajectory;

import com.pelrelor.common.ui.lib.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class StudyRecordTask extends TimerTask {
    private static Timer timer;
    private static StudyRecordUtils studyRecordUtils;
    private static final int DELAY = 10 * 1000;
    private static final int PERIOD = 60 * 1000;
    private static final String TAG = "StudyRecordTask";
    private static StudyRecordTask mStudyRecordTask;

    public static StudyRecordTask getInstance() {
        return mStudyRecordTask;
    }

    static {
        mStudyRecordTask = new StudyRecordTask();
    }

    public StudyRecordTask() {
        timer = new Timer();
        studyRecordUtils = new StudyRecordUtils();
    }

    public void startTimer() {
        // A TimerTask can be scheduled only once, so calling startTimer twice on the same instance
        // throws IllegalStateException.
        timer.schedule(this, DELAY, PERIOD);
    }

    @Override
    public void run() {
        // Exceptions are caught so they do not escape to the Timer thread. An uncaught exception
        // there would end the Timer and cancel all later runs.
        try {
            postBatchStudyRecord();
        } catch (Exception e) {
            LogUtils.e(TAG, "==Exception==" + e);
        }
    }

    /**
     * 上传听课记录
     */
    public synchronized void postBatchStudyRecord() {
        studyRecordUtils.postBatchStudyRecord();
    }
}
