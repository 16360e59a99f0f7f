/*
 * Presenter that sends study records to the server through the biz object of type IPlayerBiz.
 * Every request first checks that userBean is set and that the sp_is_login preference is true, and
 * returns silently if not. It then adds userToken and userIdentification to the parameter map,
 * subscribes on the io scheduler and delivers the result on the Android main thread. The public
 * list-based methods turn each StudyRecordInfo into a map of fields under the key recordList.
 * batchStudyRecord splits the records into normal and audition groups and sends each group to its
 * own endpoint, while batchAuditionStudyRecord sends all records to the audition endpoint. Batch
 * results reach the caller through IPostStudyListener, where success means a non-null ack with
 * code 1.
 */
package com.pelrelor.player.player.trajectory;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.player.player.IPlayerBiz;
import com.pelrelor.player.player.tabs.answering.comment.TeacherCommentListBean;
import com.pelrelor.player.player.trajectory.dbdata.StudyRecordInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StudyRecordPresenter extends BasePresenter<IPlayerBiz, IStudyRecordView> {

    public StudyRecordPresenter(IStudyRecordView iBaseView) {
        super(iBaseView);
    }

    /**
     * Sends one record. Both the success handler and the failure handler are empty, so the caller
     * gets no result back.
     */
    public void studyRecord(TreeMap<String, Object> treeMap) {
        if (userBean == null || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            return;
        }
        // The user fields are written into the caller's map itself, so the map passed in gains
        // these two keys.
        treeMap.put("userToken", userBean.getUserToken());
        treeMap.put("userIdentification", userBean.getUserIdentification());
        biz.studyRecord( treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TeacherCommentListBean>>(StudyRecordPresenter.this) {
                    @Override
                    public void onSuccess(BaseAck<TeacherCommentListBean> ack) {
                    }

                    @Override
                    public void onFailure(int errorType, String msg) {

                    }
                });
    }

    /**
     * Shared by the public list-based methods once the records are grouped. An early return on the
     * login check means postStudyListener is never called, so the caller hears neither success nor
     * failure.
     */
    private void batchStudyRecord(TreeMap<String, Object> treeMap, IPostStudyListener postStudyListener) {
        LogUtils.e("StudyRecordPresenter", "====batchStudyRecord===" + userBean);
        if (userBean == null || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            return;
        }
        treeMap.put("userToken", userBean.getUserToken());
        treeMap.put("userIdentification", userBean.getUserIdentification());
        biz.batchStudyRecord( treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(StudyRecordPresenter.this) {
                    @Override
                    public void onSuccess(BaseAck ack) {
                        // Only code 1 counts as success. A null ack or any other code reports
                        // failure.
                        if (ack != null && ack.getCode() == 1) {
                            postStudyListener.postSuccess();
                        } else {
                            postStudyListener.postFailed();
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String msg) {
                        // Transport or observer errors are reported to the listener as failure in
                        // the same way as a rejected ack.
                        postStudyListener.postFailed();
                    }
                });
    }

    /**
     * Same flow as the private batchStudyRecord, but it calls the audition endpoint. Its listener
     * is likewise silent when the login check fails.
     */
    private void batchAuditionStudyRecord(TreeMap<String, Object> treeMap, IPostStudyListener postStudyListener) {
        LogUtils.e("StudyRecordPresenter", "====batchAuditionStudyRecord===" + userBean);
        if (userBean == null || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            return;
        }
        treeMap.put("userToken", userBean.getUserToken());
        treeMap.put("userIdentification", userBean.getUserIdentification());
        biz.batchAuditionStudyRecord( treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(StudyRecordPresenter.this) {
                    @Override
                    public void onSuccess(BaseAck ack) {
                        if (ack != null && ack.getCode() == 1) {
                            postStudyListener.postSuccess();
                        } else {
                            postStudyListener.postFailed();
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String msg) {
                        postStudyListener.postFailed();
                    }
                });
    }

    /**
     * Builds one map per record with the same nine fields, then routes each record by
     * getWhetherAudition. For example, three records with values 0, 1 and 0 produce two normal
     * maps and one audition map, which means two requests. Both requests share studyListener, so
     * mixed input can trigger two callbacks. An empty input list sends nothing, and the listener
     * is never called.
     */
    public void batchStudyRecord(List<StudyRecordInfo> studyRecordInfoList, IPostStudyListener studyListener) {
        TreeMap<String, Object> treeMap = new TreeMap<>();//正常
        TreeMap<String, Object> auditionTreeMap = new TreeMap<>();//试听
        List<TreeMap> paramsList = new ArrayList<>();
        List<TreeMap> auditionParamsList = new ArrayList<>();
        for (StudyRecordInfo studyRecordInfo : studyRecordInfoList) {
            TreeMap param = new TreeMap();
            param.put("directoryCode", studyRecordInfo.getDirectoryCode());
            param.put("courseCode", studyRecordInfo.getCourseCode());
            param.put("resourceCode", studyRecordInfo.getResourceCode());
            param.put("watchDuration", studyRecordInfo.getWatchDuration());
            param.put("process", studyRecordInfo.getProcess());
            param.put("resourceType", studyRecordInfo.getResourceType());
            param.put("watchTrackList", studyRecordInfo.getWatchTrackList());
            param.put("productCode", studyRecordInfo.getProductCode());
            param.put("packageCode", studyRecordInfo.getPackageCode());
            // Only the value 1 marks an audition record. Any other value, including 0, goes to the
            // normal list.
            if (studyRecordInfo.getWhetherAudition() == 1) {
                auditionParamsList.add(param);
            } else {
                paramsList.add(param);
            }
        }
        //正常
        treeMap.put("recordList", paramsList);
        //试听
        auditionTreeMap.put("recordList", auditionParamsList);
        // An empty group is skipped, so no request is sent with an empty recordList.
        if (paramsList.size() > 0) {
            batchStudyRecord(treeMap, studyListener);
        }
        if (auditionParamsList.size() > 0) {
            batchAuditionStudyRecord(auditionTreeMap, studyListener);
        }
    }

    /***
     * 批量提交试听听课记录
     */
    public void batchAuditionStudyRecord(List<StudyRecordInfo> studyRecordInfoList, IPostStudyListener studyListener) {
        // Unlike batchStudyRecord, this ignores getWhetherAudition and sends every record to the
        // audition endpoint. It sends the request even when the input list is empty.
        TreeMap<String, Object> treeMap = new TreeMap<>();

        List<TreeMap> paramsList = new ArrayList<>();
        for (StudyRecordInfo studyRecordInfo : studyRecordInfoList) {
            TreeMap param = new TreeMap();
            param.put("directoryCode", studyRecordInfo.getDirectoryCode());
            param.put("courseCode", studyRecordInfo.getCourseCode());
            param.put("resourceCode", studyRecordInfo.getResourceCode());
            param.put("watchDuration", studyRecordInfo.getWatchDuration());

            param.put("process", studyRecordInfo.getProcess());
            param.put("resourceType", studyRecordInfo.getResourceType());
            param.put("watchTrackList", studyRecordInfo.getWatchTrackList());

            param.put("productCode", studyRecordInfo.getProductCode());
            param.put("packageCode", studyRecordInfo.getPackageCode());

            paramsList.add(param);
        }

        treeMap.put("recordList", paramsList);

        batchAuditionStudyRecord(treeMap, studyListener);
    }
}
