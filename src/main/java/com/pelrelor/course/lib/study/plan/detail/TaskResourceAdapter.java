/*
 * Binds the study resources of a plan task (live lessons, recorded lessons, past papers, mock
 * papers and chapter practice) into list rows, and sends each tap to the matching player or
 * question screen. convert uses materialType to choose labels, icons, progress and the state
 * badge. Inside a player activity it also expands rows that have several resources into a nested
 * VideoClipAdapter list, or highlights the row whose single resource is playing. The click
 * listener set in the constructor splits on the same materialType: video rows go through
 * startPlay, and question rows navigate to "/qb/do_question". The host should set subjectCode,
 * packageCode and taskCode before rows are bound or tapped, because both paths pass them on.
 */
package com.pelrelor.course.lib.study.plan.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.course.lib.study.WhetherRequiredEnum;
import com.pelrelor.course.lib.study.detail.StudyDetailActivity;
import com.pelrelor.course.lib.study.detail.calendar.TaskLiveBean;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  任务学习资源
 */
public class TaskResourceAdapter extends BaseQuickAdapter<TaskResourceBean, BaseViewHolder> {

    /**
     * Subject code sent in the live player params and given to each nested VideoClipAdapter.
     */
    String subjectCode;
    String packageCode;  //套餐编码
    /**
     * Task code given to the player launches, to the study-detail calendar fragment on each tap,
     * and to nested clip adapters.
     */
    String taskCode;

    /**
     * Every row uses item_task_resource. The listener is installed once here, so what a tap does
     * depends on mContext and on the three code fields as they are at tap time.
     */
    public TaskResourceAdapter() {
        super(R.layout.item_task_resource);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the host is the study detail screen, the tapped task's code goes to its
                // calendar fragment through setNeedRefreshTaskCode before any navigation starts.
                if (mContext instanceof StudyDetailActivity) {
                    StudyDetailActivity studyDetailActivity = (StudyDetailActivity) mContext;
                    studyDetailActivity.getCalendarTaskFragment().setNeedRefreshTaskCode(taskCode);
                }
                TaskResourceBean taskResourceBean = getItem(position);
                // This dispatch mirrors convert. Types 1 and 2 read liveVideo, 4 and 5 read
                // examination, and 6 reads chapterPractice. Type 3 and unknown types do nothing.
                // The type 1 and 2 branches dereference liveVideo without a null check.
                switch (taskResourceBean.getMaterialType()) {
                    case 1: // 直播
                    {
                        TaskLiveBean taskLiveBean = taskResourceBean.getLiveVideo();
                        // Live status 5 is handled like a recording: the resource list is played
                        // instead of opening the live room.
                        if (taskLiveBean.getLiveStatus() == 5) {
                            List<ResourceListBean> resourceList = taskLiveBean.getResourceList();
                            if (resourceList != null && resourceList.size() > 0) {
                                // Inside a player screen, a single resource switches playback
                                // directly, while several resources toggle the row's select flag
                                // so convert shows or hides its clip list. Outside a player, the
                                // first resource is opened.
                                if (isPlayer()) {
                                    if (resourceList.size() == 1) {
                                        ResourceListBean resourceListBean = resourceList.get(0);
                                        startPlay(taskLiveBean, resourceListBean);
                                    } else {
                                        taskResourceBean.setSelect(!taskResourceBean.isSelect());
                                        // A full refresh makes convert rebind the toggled row with
                                        // or without its clip list.
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    ResourceListBean resourceListBean = resourceList.get(0);
                                    startPlay(taskLiveBean, resourceListBean);
                                }
                            } else {
                                // A null or empty resource list ends here with a warning toast and
                                // no navigation.
                                Toasty.warning(BaseApplication.getInstance(), "无可播放视频").show();
                            }
                        } else {
                            // Any other live status opens the live player. whetherAudition is sent
                            // as "0", productCode as null, and the begin and end times as their
                            // string form.
                            Map<String,String> params = new HashMap<>();
                            params.put("whetherAudition",String.valueOf(0));
                            params.put("productCode",null);
                            params.put("beginTime",String.valueOf(taskLiveBean.getBeginTime()));
                            params.put("endTime",String.valueOf(taskLiveBean.getEndTime()));
                            params.put("courseCode",taskLiveBean.getCourseCode());
                            params.put("directoryCode",taskLiveBean.getDirectoryCode());
                            params.put("subjectCode",subjectCode);
                            params.put("packageCode",packageCode);
                            PlayerUtil.startLivePlayer(taskLiveBean.getCourseExtend(),taskLiveBean.getCourseCode(),params);
                        }
                    }
                    break;
                    case 2: // 录播
                    {
                        // Same flow as the live replay branch, but with no status check.
                        TaskLiveBean taskLiveBean = taskResourceBean.getLiveVideo();
                        List<ResourceListBean> resourceList = taskLiveBean.getResourceList();
                        if (resourceList != null && resourceList.size() > 0) {
                            if (isPlayer()) {
                                if (resourceList.size() == 1) {
                                    ResourceListBean resourceListBean = resourceList.get(0);
                                    startPlay(taskLiveBean, resourceListBean);
                                } else {
                                    taskResourceBean.setSelect(!taskResourceBean.isSelect());
                                    notifyDataSetChanged();
                                }
                            } else {
                                ResourceListBean resourceListBean = resourceList.get(0);
                                startPlay(taskLiveBean, resourceListBean);
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "无可播放视频").show();
                        }
                    }
                    break;
                    case 3: // 真题
                        break;
                    case 4:
                    case 5:
                    {
                        ExaminationBean examinationBean = taskResourceBean.getExamination();
                        // Without examination data the tap is ignored.
                        if (examinationBean == null) {
                            break;
                        }
                        // Type 4 gives the title "历年真题" with questionBankConst 3; type 5 gives
                        // "模拟试题" with 4. Both send exam mode 2 and operation 1.
                        String doQuestionTitle = taskResourceBean.getMaterialType() == 4 ? "历年真题" : "模拟试题";
                        int questionBankConst = taskResourceBean.getMaterialType() == 4 ? 3 : 4;
                        ARouter.getInstance().build("/qb/do_question")
                                .withInt("questionBankConst", questionBankConst)
                                .withInt("questionExamModeConst", 2)
                                .withString("examinationCode", examinationBean.getExaminationCode())
                                .withInt("batchId", examinationBean.getBatchId())
                                .withString("doQuestionTitle",doQuestionTitle)
                                .withInt("questionOperationConst",1)
                                .navigation();
                    }
                    break;
                    case 6: // 章节试题
                    {
                        ChapterPracticeBean chapterPracticeBean = taskResourceBean.getChapterPractice();
                        // Without chapter data the tap is ignored.
                        if (chapterPracticeBean == null) {
                            break;
                        }
                        String doQuestionTitle = "章节练习";
                        // Chapter practice is keyed by the chapter's structCode and uses
                        // questionBankConst 11.
                        ARouter.getInstance().build("/qb/do_question")
                                .withString("chapterCode", chapterPracticeBean.getStructCode())
                                .withInt("questionBankConst", 11)
                                .withInt("questionOperationConst",1)
                                .withString("doQuestionTitle",doQuestionTitle)
                                .withInt("batchId", chapterPracticeBean.getBatchId())
                                .navigation();
                    }
                    break;
                }
            }
        });
    }

    /**
     * Plays one resource of a video row. In a player activity, switchPlayResource decides how to
     * switch. Elsewhere, the package player opens for this task and directory if the resource
     * carries a ccRecord or a ccPoint; if it has neither, nothing happens. resourceType must be a
     * numeric string, because Integer.parseInt throws otherwise.
     */
    private void startPlay(TaskLiveBean taskLiveBean, ResourceListBean resourceListBean) {
        if (isPlayer()) {
            switchPlayResource(taskLiveBean, resourceListBean);
        } else {
            CcRecordBean ccRecordBean = resourceListBean.ccRecord;
            CcPointBean ccPointBean = resourceListBean.ccPoint;
            if (ccRecordBean != null) {
                PlayerUtil.startPlanPlayPackage(packageCode,taskCode,taskLiveBean.getDirectoryCode(),null, Integer.parseInt(resourceListBean.resourceType),0);
            } else if (ccPointBean != null) {
                PlayerUtil.startPlanPlayPackage(packageCode,taskCode,taskLiveBean.getDirectoryCode(),null, Integer.parseInt(resourceListBean.resourceType),0);
            }
        }
    }

    /**
     * Holders are recycled, so on every pass the GIF, divider and clip list are hidden first and
     * shown again only when this item needs them. status takes a value from whichever type branch
     * runs, and after the switch it selects the badge background.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskResourceBean item) {
        LinearLayout llTaskSource = helper.getView(R.id.llTaskSource);
        LinearLayout llStudyState = helper.getView(R.id.llStudyState);
        ImageView ivGif = helper.getView(R.id.ivGif);
        ivGif.setVisibility(View.GONE);
        TextView tvSourceContent = helper.getView(R.id.tvSourceContent);

        TextView tvStudyType = helper.getView(R.id.tvStudyType);
        // Required items get the required label and background; any other whetherRequired value is
        // shown as elective.
        if (item.getWhetherRequired() == WhetherRequiredEnum.必修.getCode()) {
            tvStudyType.setText("必修");
            tvStudyType.setBackgroundResource(R.drawable.xt_course_study_must_bg);
        } else {
            tvStudyType.setText("选修");
            tvStudyType.setBackgroundResource(R.drawable.xt_course_study_mustnt_bg);
        }
        int status = 0;
        TaskLiveBean taskLiveBean = null;
        switch (item.getMaterialType()) {
            case 1: // 直播
            {
                taskLiveBean = item.getLiveVideo();
                status = item.getFinishStatus();
                helper.setText(R.id.tvSourceContent, taskLiveBean.getDirectoryName());

                // Live status 5 shows the playback icon, the progress ring, the start date and the
                // total duration. Other statuses show the live tag and the start date only.
                if (taskLiveBean.getLiveStatus() == 5) {
                    helper.setImageResource(R.id.ivResourceType, R.drawable.xt_course_player_playback);
                    helper.setGone(R.id.cpb, true);
                    helper.setGone(R.id.llStartTime, true);
                    helper.setGone(R.id.llTotalTime, true);
                    helper.setText(R.id.tvStartTime, TimeUtils.timeToString(taskLiveBean.getBeginTime(),"MM月dd日"));
                    setTotalTime(helper, taskLiveBean);
                    // finishPercent is a decimal string truncated toward zero, so "37.8" becomes
                    // 37. Null or empty counts as 0, and a non-numeric string makes Float.valueOf
                    // throw.
                    int percent = TextUtils.isEmpty(item.getFinishPercent()) ? 0 : Float.valueOf(item.getFinishPercent()).intValue();
                    CircleProgressBar circleProgressBar = helper.getView(R.id.cpb);
                    // Both ring colors are the same value, so the ring has one solid color.
                    circleProgressBar.setColorArray(new int[]{Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
                    circleProgressBar.setProgress(percent);
                } else {
                    helper.setImageResource(R.id.ivResourceType, R.drawable.xt_course_tag_live);
                    helper.setGone(R.id.cpb, false);
                    helper.setGone(R.id.llStartTime, true);
                    helper.setGone(R.id.llTotalTime, false);
                    helper.setText(R.id.tvStartTime, TimeUtils.timeToString(taskLiveBean.getBeginTime(),"MM月dd日"));
                }
                helper.setText(R.id.tvStudyState, item.getFinishStatusDesc());
                helper.setGone(R.id.llVideoDesc, true);
                helper.setGone(R.id.llQbDesc, false);
            }
            break;
            case 2: // 录播
            {
                taskLiveBean = item.getLiveVideo();
                status = item.getFinishStatus();
                helper.setText(R.id.tvSourceContent, taskLiveBean.getDirectoryName());
                helper.setImageResource(R.id.ivResourceType, R.drawable.xt_course_player_record);
                helper.setText(R.id.tvStudyState, item.getFinishStatusDesc());
                helper.setGone(R.id.llVideoDesc, true);
                helper.setGone(R.id.llQbDesc, false);

                helper.setGone(R.id.cpb, true);
                // Recorded lessons hide the start date but show the total duration and progress.
                helper.setGone(R.id.llStartTime, false);
                helper.setGone(R.id.llTotalTime, true);
                setTotalTime(helper, taskLiveBean);
                int percent = TextUtils.isEmpty(item.getFinishPercent()) ? 0 : Float.valueOf(item.getFinishPercent()).intValue();
                CircleProgressBar circleProgressBar = helper.getView(R.id.cpb);
                circleProgressBar.setColorArray(new int[]{Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
                circleProgressBar.setProgress(percent);
            }
            break;
            case 4:
            case 5:
            {
                ExaminationBean examinationBean;
                if (item.getMaterialType() == 4) {
                    examinationBean = item.getExamination();
                    // The examination status is shifted down by one before the badge switch. For
                    // example, status 2 becomes 1 and picks the second background; missing data
                    // counts as 0.
                    status = examinationBean != null ? examinationBean.getStatus() - 1 : 0;
                    helper.setText(R.id.tvSourceContent, examinationBean != null ? examinationBean.getExaminationName() : "");
                    helper.setImageResource(R.id.ivResourceType, R.drawable.xt_course_study_resource_exam);
                } else {
                    examinationBean = item.getExamination();
                    status = examinationBean != null ? examinationBean.getStatus() - 1 : 0;
                    helper.setText(R.id.tvSourceContent, examinationBean != null ? examinationBean.getExaminationName() : "");
                    helper.setImageResource(R.id.ivResourceType, R.drawable.xt_course_study_resource_simulation);
                }
                if (examinationBean != null) {
                    helper.setText(R.id.tvStudyState, examinationBean.getStatusDesc());
                } else {
                    // Without examination data, the state text falls back to "未学习" for type 4 and
                    // "未练习" for type 5, and the question count is not set.
                    helper.setText(R.id.tvStudyState, item.getMaterialType() == 4 ? "未学习" : "未练习");
                }
                helper.setGone(R.id.llVideoDesc, false);
                helper.setGone(R.id.llQbDesc, true);
                if (examinationBean != null) {
                    helper.setText(R.id.tvQbCount, examinationBean.getQuestionCount());
                }
            }
            break;
            case 6: // 章节试题
            {
                ChapterPracticeBean chapterPracticeBean = item.getChapterPractice();
                // Same shift-by-one as the exam branch, with "未练习" as the fallback state text.
                status = chapterPracticeBean != null ? chapterPracticeBean.getStatus() - 1 : 0;
                helper.setText(R.id.tvSourceContent, chapterPracticeBean != null ? chapterPracticeBean.getStructName() : "");
                helper.setImageResource(R.id.ivResourceType, R.drawable.xt_course_study_resource_chapter);
                if (chapterPracticeBean != null) {
                    helper.setText(R.id.tvStudyState, chapterPracticeBean.getStatusDesc());
                } else {
                    helper.setText(R.id.tvStudyState, "未练习");
                }
                helper.setGone(R.id.llVideoDesc, false);
                helper.setGone(R.id.llQbDesc, true);
                if (chapterPracticeBean != null) {
                    helper.setText(R.id.tvQbCount, chapterPracticeBean.getQuestionCount());
                }
            }
            break;
        }
        // A value outside 0–2 leaves the badge background as the holder's previous binding set it.
        switch (status) {
            case 0:
                llStudyState.setBackgroundResource(R.drawable.radius_10_bg_3075ff);
                break;
            case 1:
                llStudyState.setBackgroundResource(R.drawable.radius_10_bg_ff6f30);
                break;
            case 2:
                llStudyState.setBackgroundResource(R.drawable.radius_10_bg_cccccc);
                break;
        }

        helper.setGone(R.id.vLine, false);
        helper.setGone(R.id.rvVideoClip, false);
        TaskLiveBean liveVideo = item.getLiveVideo();
        // Expansion and now-playing highlighting apply only inside a player activity, and only to
        // items that carry liveVideo.
        if (isPlayer() && liveVideo != null) {
            List<ResourceListBean> resourceList = liveVideo.resourceList;
            if (item.isSelect() && resourceList != null) {
                if (resourceList.size() > 1) {
                    // Each bind of an expanded row builds a fresh layout manager and
                    // VideoClipAdapter. The adapter gets the package, task and subject codes plus
                    // this lesson's directory code, so each clip can start playback itself.
                    RecyclerView rvVideoClip = helper.getView(R.id.rvVideoClip);
                    rvVideoClip.setLayoutManager(new LinearLayoutManager(mContext));
                    VideoClipAdapter videoClipAdapter = new VideoClipAdapter();
                    videoClipAdapter.setPackageCode(packageCode);
                    videoClipAdapter.setTaskCode(taskCode);
                    videoClipAdapter.setSubjectCode(subjectCode);
                    // taskLiveBean is the lesson set by the type 1 or type 2 branch above.
                    videoClipAdapter.setDirectoryCode(taskLiveBean.getDirectoryCode());
                    rvVideoClip.setAdapter(videoClipAdapter);
                    videoClipAdapter.replaceData(resourceList);
                    helper.setGone(R.id.vLine, true);
                    helper.setGone(R.id.rvVideoClip, true);
                } else if (resourceList.size() == 1) {
                    // A single-resource row gets the tinted background, theme text color and
                    // animated GIF when its resourceCode equals the player's current one.
                    if (isPlaying(resourceList.get(0))) {
                        llTaskSource.setBackgroundResource(R.drawable.bg_color_f2f8ff_radius_4);
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                        ivGif.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asGif().load(R.drawable.xt_course_studying_white).into(ivGif);
                        tvSourceContent.requestFocus();
                    }
                }
            }
        }
    }

    /**
     * Adds up each resource's duration, which secondFormatHMS formats as seconds. For example,
     * durations 600 and 1200 give 1800 seconds. A null or empty list formats 0.
     */
    private void setTotalTime(BaseViewHolder helper, TaskLiveBean taskLiveBean) {
        List<ResourceListBean> resourceList = taskLiveBean.getResourceList();
        int totalTime = 0;
        if (resourceList != null && resourceList.size() > 0) {
            for (ResourceListBean resourceListBean : resourceList) {
                totalTime += resourceListBean.duration;
            }
        }
        helper.setText(R.id.tvTotalTime, TimeUtils.secondFormatHMS(totalTime));
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    /**
     * True only when the host is one of the two player activities. This choice changes both tap
     * handling and row decoration.
     */
    private boolean isPlayer() {
        return mContext instanceof ReplayMixPlayActivity || mContext instanceof VodPlayerActivity;
    }

    /**
     * Returns false when the player reports no current resource code, so no row is highlighted
     * before playback starts.
     */
    private boolean isPlaying(ResourceListBean resourceListBean) {
        String currentResourceCode = getCurrentResourceCode();
        return !TextUtils.isEmpty(currentResourceCode) && currentResourceCode.equals(resourceListBean.resourceCode);
    }

    /**
     * Directory-level version: compares the player's directory code with the lesson's, and returns
     * false when the player's code is empty.
     */
    private boolean isPlaying(TaskLiveBean liveBean) {
        String currentDirectoryCode = getCurrentDirectoryCode();
        return !TextUtils.isEmpty(currentDirectoryCode) && currentDirectoryCode.equals(liveBean.getDirectoryCode());
    }

    /**
     * Returns null outside a player activity.
     */
    private String getCurrentResourceCode() {
        if (isPlayer()) {
            if (mContext instanceof ReplayMixPlayActivity) {
                return ((ReplayMixPlayActivity) mContext).getCurrentResourceCode();
            } else {
                return ((VodPlayerActivity) mContext).getCurrentResourceCode();
            }
        }
        return null;
    }

    private String getCurrentDirectoryCode() {
        if (isPlayer()) {
            if (mContext instanceof ReplayMixPlayActivity) {
                return ((ReplayMixPlayActivity) mContext).getDirectoryCode();
            } else {
                return ((VodPlayerActivity) mContext).getDirectoryCode();
            }
        }
        return null;
    }

    /**
     * Chooses between switching inside the current player and relaunching. A ccRecord resource
     * switches in place on ReplayMixPlayActivity by task and resource code, but on
     * VodPlayerActivity it starts the package player and finishes the current screen. A ccPoint
     * resource does the reverse. A resource with neither is ignored.
     */
    private void switchPlayResource(TaskLiveBean taskLiveBean, ResourceListBean resourceListBean) {
        CcRecordBean ccRecordBean = resourceListBean.ccRecord;
        CcPointBean ccPointBean = resourceListBean.ccPoint;
        if (ccRecordBean != null) {
            if (mContext instanceof ReplayMixPlayActivity) {
                ReplayMixPlayActivity activity = (ReplayMixPlayActivity) mContext;
                activity.switchPlanPlayByResourceCode(this.taskCode, resourceListBean.resourceCode);
            } else if (mContext instanceof VodPlayerActivity) {
                VodPlayerActivity playerActivity = (VodPlayerActivity) mContext;
                PlayerUtil.startPlanPlayPackage(packageCode,taskCode,taskLiveBean.getDirectoryCode(),null, Integer.parseInt(resourceListBean.resourceType),0);
                playerActivity.finish();
            }
        } else if (ccPointBean != null) {
            if (mContext instanceof ReplayMixPlayActivity) {
                PlayerUtil.startPlanPlayPackage(packageCode,taskCode,taskLiveBean.getDirectoryCode(),null, Integer.parseInt(resourceListBean.resourceType),0);
                ((ReplayMixPlayActivity)mContext).finish();
            } else if (mContext instanceof VodPlayerActivity) {
                ((VodPlayerActivity) mContext).setPlanTaskCode(taskCode);
                // setPlanTaskCode runs first, so the VOD activity already holds this task's code
                // when switchPlanVodPlay swaps in the ccPoint resource.
                PlayerUtil.switchPlanVodPlay((VodPlayerActivity) mContext,resourceListBean.ccPoint,taskLiveBean.getDirectoryCode(),resourceListBean.resourceCode);
            }
        }
    }

}
