/*
 * Stores playback progress locally and uploads it. saveStudyRecord receives successive progress
 * samples. It saves each StudyRecordInfo and pairs consecutive process values into trajectory
 * segments, keeping a segment only when it is shorter than 30 and does not run backwards.
 * postBatchStudyRecord later uploads unposted records through StudyRecordPresenter. It picks a
 * full or a limited upload based on the stored trajectory count, and on success deletes trajectory
 * rows. The trajectoryInfo and currentResourceCode fields carry state between saveStudyRecord
 * calls, so samples for one resource are expected in playback order.
 */
package com.pelrelor.player.player.trajectory;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.player.R;
import com.pelrelor.player.player.trajectory.dbdata.StudyRecordControler;
import com.pelrelor.player.player.trajectory.dbdata.StudyRecordInfo;
import com.pelrelor.player.player.trajectory.dbdata.TrajectoryControler;
import com.pelrelor.player.player.trajectory.dbdata.TrajectoryInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StudyRecordUtils implements IStudyRecordView {
    private final String TAG = "StudyRecordUtils";
    /**
     * Serves both as the trajectory count above which the limited upload is used and as the limit
     * passed to the record query.
     */
    private final int TOTAL_POST_COUNT = 1000;
    /**
     * getRemindMsg picks an index from 0 to 9 with this value, so the remind list needs at least
     * 10 entries. With fewer, get throws and the catch returns an empty string.
     */
    private final int PERIOD = 10;
    private StudyRecordControler studyRecordControler;
    private TrajectoryControler trajectoryControler;
    private StudyRecordPresenter mStudyRecordPresenter;
    private List<String> remindMsg;
    private TrajectoryInfo trajectoryInfo;
    private String currentResourceCode;

    public StudyRecordUtils() {
        super();
        studyRecordControler = new StudyRecordControler();
        trajectoryControler = new TrajectoryControler();
        // -1 marks a start or end that has not been set yet.
        trajectoryInfo = new TrajectoryInfo(-1, -1);
        mStudyRecordPresenter = new StudyRecordPresenter(this);
    }

    public synchronized void saveStudyRecord(StudyRecordInfo studyRecordInfo) {
        try {
            // A change of resource drops the pending segment and clears the passed record's id
            // before it is saved. This keeps a segment from joining positions across two
            // resources. A null resource code throws here, and the catch below handles it.
            if (!studyRecordInfo.getResourceCode().equals(currentResourceCode)) {
                studyRecordInfo.setId(null);
                reset();
            }
            currentResourceCode = studyRecordInfo.getResourceCode();
            // Example with samples at process 10, 15 and 50. The first call sets start to 10. The
            // second sets end to 15, inserts the segment 10-15 because 5 < 30, then moves start to
            // 15 and resets end to -1. The third sets end to 50; the span of 35 is not below 30,
            // so nothing is inserted, and start becomes 50.
            if (trajectoryInfo.getStartTime() == -1) {
                trajectoryInfo.setStartTime(studyRecordInfo.getProcess());
            } else if (trajectoryInfo.getEndTime() == -1) {
                trajectoryInfo.setEndTime(studyRecordInfo.getProcess());
            }

            // The record is saved on every call, whether or not this call completes a segment.
            studyRecordControler.updateStudyRecord(studyRecordInfo);

            if (trajectoryInfo.getStartTime() >= 0 && trajectoryInfo.getEndTime() >= 0) {
                trajectoryInfo.setStudyRecordId(studyRecordInfo.getId());
                //只保留片段小于30的情况记录
                if ((trajectoryInfo.getEndTime() - trajectoryInfo.getStartTime()) < 30
                        && trajectoryInfo.getEndTime() >= trajectoryInfo.getStartTime()) {
                    trajectoryControler.insert(trajectoryInfo);
                }
                // The end becomes the next start, so consecutive segments share endpoints. This
                // also happens after a segment is rejected, so a jump or a backward seek restarts
                // tracking from the new position.
                trajectoryInfo.setStartTime(trajectoryInfo.getEndTime());
                trajectoryInfo.setEndTime(-1);
            }
        } catch(Exception e) {
            // Failures are reported to Umeng analytics and swallowed, so playback code that calls
            // this never sees an exception.
            MobclickAgent.reportError(BaseApplication.getInstance(), TAG + ":saveStudyRecord:" + e.toString());
        }
    }

    /**
     * Also called internally when the resource changes. Afterwards, the next saved sample becomes
     * the start of a new segment.
     */
    public void reset() {
        trajectoryInfo = new TrajectoryInfo(-1, -1);
    }

    /**
     * 获取听课记录
     */
    public StudyRecordInfo getStudyRecordInfoByCode(String directoryCode, String courseCode) {
        return studyRecordControler.selectByCode(directoryCode, courseCode);
    }

    /**
     * 获取足迹记录
     */
    public List<TrajectoryInfo> getTrajectoryByCode(String directoryCode, String courseCode) {
        // A missing record returns an empty list instead of null, so callers can iterate without a
        // null check.
        StudyRecordInfo studyRecordInfo = studyRecordControler.selectByCode(directoryCode, courseCode);
        if (studyRecordInfo == null) {
            //返回空防崩
            return new ArrayList<>();
        }
        List<TrajectoryInfo> trajectoryList = trajectoryControler.selectByStudyRecordId(studyRecordInfo.getId());
        XtRangeUtil.extendTrajectoryInfo(trajectoryList);
        return trajectoryList;
    }

    public List<TrajectoryInfo> getTrajectoryByCode(int id) {
        List<TrajectoryInfo> trajectoryList = trajectoryControler.selectByStudyRecordId(id);
        XtRangeUtil.extendTrajectoryInfo(trajectoryList);
        return trajectoryList;
    }

    /***
     * 上传听课记录
     */
    public void postBatchStudyRecord() {
        // Example: 1001 stored trajectory rows use postBatchStudyRecordLimit, while exactly 1000
        // still use the full upload.
        if (trajectoryControler.getCount() > TOTAL_POST_COUNT) {
            postBatchStudyRecordLimit();
        } else {
            postBatchStudyRecordAll();
        }
    }

    private void postBatchStudyRecordAll() {
        // TAG is a string literal, so every StudyRecordUtils instance locks the same object and
        // the two upload paths never build requests at the same time. The listener callbacks run
        // later on the main thread, after this lock has been released.
        synchronized (TAG) {
            if (NetworkUtils.isAvailable()) {
                // updateAll(true) runs before the records are read. On success deleteIsPosting is
                // called, and on failure updateAll(false) is called. Together these decide which
                // trajectory rows are removed once an upload is accepted.
                trajectoryControler.updateAll(true);
                List<StudyRecordInfo> studyRecordInfoList = studyRecordControler.selectAllUnPostRecord();
                // Without network access, or with no unposted records, nothing is sent and no
                // trajectory rows are deleted.
                if (studyRecordInfoList != null && studyRecordInfoList.size() != 0) {
                    mStudyRecordPresenter.batchStudyRecord(studyRecordInfoList, new IPostStudyListener() {
                        @Override
                        public void postSuccess() {
                            trajectoryControler.deleteIsPosting();
                        }

                        @Override
                        public void postFailed() {
                            trajectoryControler.updateAll(false);
                        }
                    });
                }
            }
        }
    }

    private void postBatchStudyRecordLimit() {
        synchronized (TAG) {
            if (NetworkUtils.isAvailable()) {
                // Starts empty and is passed to selectLimitUnPostRecord. On success the same list
                // object goes to batchDeleteById, so only the ids the query added to it are
                // deleted.
                final List isPostingList = new ArrayList<>();
                List<StudyRecordInfo> studyRecordInfoList = studyRecordControler.selectLimitUnPostRecord(isPostingList, TOTAL_POST_COUNT);
                if (studyRecordInfoList != null && studyRecordInfoList.size() != 0) {
                    mStudyRecordPresenter.batchStudyRecord(studyRecordInfoList, new IPostStudyListener() {
                        @Override
                        public void postSuccess() {
                            trajectoryControler.batchDeleteById(isPostingList);
                        }

                        @Override
                        public void postFailed() {
                        }
                    });
                }
            }
        }
    }

    public String getRemindMsg() {
        try {
            // Parsed once from the course_study_remind string resource and then reused. An empty
            // parse result is parsed again on the next call.
            if (remindMsg == null || remindMsg.size() == 0) {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                remindMsg = (List<String>) JsonUtil.parseJsonByType(SystemUtils.getCurrentActivity().getString(R.string.course_study_remind), type);
            }
            // The int cast of currentTimeMillis can be negative, so the remainder lies between -9
            // and 9 and Math.abs maps it to 0 through 9. For example, a cast value of -1234567
            // gives -7, which becomes index 7.
            return remindMsg.get(Math.abs((int) System.currentTimeMillis() % PERIOD));
        } catch(Exception e) {
            // Any failure, such as no current activity, unparsable JSON or a short list, yields an
            // empty string instead of an exception.
            return "";
        }
    }
}
