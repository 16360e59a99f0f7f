/*
 * Retrofit declarations of the player's server calls. Each method POSTs its argument as the
 * request body to a fixed path and returns an RxJava Observable of BaseAck, so nothing is sent
 * until the Observable is subscribed. Every method carries a BaseUrl header with value common, and
 * two spell it without the space after the colon. Most take a Map built by the caller;
 * queryVideoConfig and queryVideoPlayAuth take a TreeMap, whose entries iterate in sorted key
 * order.
 */
package com.pelrelor.player.player;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.player.player.aliyun.VidAuthBean;
import com.pelrelor.player.player.aliyun.VideoGlobalConfigBean;
import com.pelrelor.player.player.live.LivePlayDetailDataBean;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.tabs.answering.comment.TeacherCommentListBean;
import com.pelrelor.player.player.tabs.answering.qa.QaListBean;
import com.pelrelor.player.player.tabs.answering.questions.QuestionListBean;
import com.pelrelor.player.player.trajectory.TrajectoryBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Used as the service type of BasePresenter, as LivingPlayerPresenter does.
 */
public interface IPlayerBiz {
    /**
     * Playback course detail; queryLiveCourseDetail is the live counterpart, with its own response
     * type.
     */
    @POST("/course/queryCoursePlayDetail")
    @Headers("BaseUrl: common")
    Observable<BaseAck<CoursePlayDetailDataBean>> queryCoursePlayDetail(@Body Map<String, Object> map);

    //    获取课程老师
    @POST("/course/getCourseTeacher")
    @Headers("BaseUrl: common")
    Observable<BaseAck<TeacherModelBean>> getCourseTeacher(@Body Map<String, Object> param);

    //   批量记录学习轨迹
    @POST("/course/batchStudyRecord")
    @Headers("BaseUrl: common")
    Observable<BaseAck> batchStudyRecord(@Body Map<String, Object> param);

    //   批量记录试听学习轨迹
    @POST("/course/batchAuditionRecord")
    @Headers("BaseUrl: common")
    Observable<BaseAck> batchAuditionStudyRecord(@Body Map<String, Object> param);

    //    查询学习轨迹
    @POST("/course/queryStudyRecord")
    @Headers("BaseUrl: common")
    Observable<BaseAck<TrajectoryBean>> queryStudyRecord(@Body Map<String, Object> param);

    //    查询试听学习轨迹
    @POST("/course/queryAuditionRecord")
    @Headers("BaseUrl: common")
    Observable<BaseAck<TrajectoryBean>> queryAuditionRecord(@Body Map<String, Object> param);

    //    查询资料是否购买
    @POST("/package/queryMaterialPurchase")
    @Headers("BaseUrl: common")
    Observable<BaseAck<Boolean>> queryMaterialPurchase(@Body Map<String, Object> param);

    // 云端问答列表
    @POST("/answerQuestions/queryQuestionContentList")
    @Headers("BaseUrl: common")
    Observable<BaseAck<QaListBean>> queryQaList(@Body Map<String, Object> param);

    /**
     * 查询配置
     */
    @Headers("BaseUrl:common")
    @POST("/course/queryVideoConfig")
    Observable<BaseAck<List<VideoGlobalConfigBean>>> queryVideoConfig(@Body TreeMap<String, Object> tenantId);

    /**
     * 查询播放凭证
     */
    @Headers("BaseUrl:common")
    @POST("/video/queryVideoPlayAuth")
    Observable<BaseAck<VidAuthBean>> queryVideoPlayAuth(@Body TreeMap<String, Object> videoId);




    /**
     * Question list under /course, separate from queryQaList, which posts to /answerQuestions and
     * returns QaListBean.
     */
    @POST("/course/queryQuestionContentList")
    @Headers("BaseUrl: common")
    Observable<BaseAck<QuestionListBean>> queryQuestionContentList(@Body Map<String, Object> param);


    @POST("/course/queryLiveCourseDetail")
    @Headers("BaseUrl: common")
    Observable<BaseAck<LivePlayDetailDataBean>> queryLiveCourseDetail(@Body Map<String, Object> param);

    //    评论老师
    @POST("/course/addTeacherEvaluate")
    @Headers("BaseUrl: common")
    Observable<BaseAck<Integer>> addTeacherEvaluate(@Body Map<String, Object> param);

    //评论列表
    @POST("/course/queryCourseTeacherEvaluateList")
    @Headers("BaseUrl: common")
    Observable<BaseAck<TeacherCommentListBean>> queryCourseTeacherEvaluateList(@Body Map<String, Object> param);

    //    是否评论过老师
    @POST("/course/checkTeacherEvaluate")
    @Headers("BaseUrl: common")
    Observable<BaseAck<Boolean>> checkTeacherEvaluate(@Body Map<String, Object> param);

    /**
     * Like batchStudyRecord and batchAuditionStudyRecord, this declares a raw BaseAck, so its
     * response data arrives untyped.
     */
    @POST("/course/addQuestionContent")
    @Headers("BaseUrl: common")
    Observable<BaseAck> addQuestionContent(@Body Map<String, Object> param);

    /**
     * Posts a single study record, while batchStudyRecord and batchAuditionStudyRecord send
     * batches; its reply is declared as TeacherCommentListBean.
     */
    @POST("/course/studyRecord")
    @Headers("BaseUrl: common")
    Observable<BaseAck<TeacherCommentListBean>> studyRecord(@Body Map<String, Object> param);

}
