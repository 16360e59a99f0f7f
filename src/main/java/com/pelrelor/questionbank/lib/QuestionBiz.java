/*
 * Declares the Retrofit endpoints used by the question-bank screens. Every method is a POST whose
 * single argument becomes the request body. Each returns an RxJava Observable of a BaseAck
 * wrapper, typed by its payload, or raw where the response declares no payload type. Since these
 * are Retrofit Observables, no request is sent until something subscribes. Every method carries a
 * BaseUrl header with one of three values: questionbank, common or marketing-business. The
 * interface only sets this header and does not interpret it.
 */
package com.pelrelor.questionbank.lib;

import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.common.ui.lib.bean.ChapterBean;
import com.pelrelor.common.ui.lib.bean.CourseDataBean;
import com.pelrelor.common.ui.lib.bean.PromoterActivityBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterExercise;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_SubChapterInfo;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyHomeBean;
import com.pelrelor.questionbank.lib.daily_practice.ranking.QB_RankBean;
import com.pelrelor.questionbank.lib.do_record.QB_DoRecordBean;
import com.pelrelor.questionbank.lib.error_book.QB_ErrorBookQuestionListBean;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeBean;
import com.pelrelor.questionbank.lib.exams.detail.QB_ExamsDetialBean;
import com.pelrelor.questionbank.lib.favorites.QB_FavoritesBean;
import com.pelrelor.questionbank.lib.group_exams.QB_GroupExamsCreateBean;
import com.pelrelor.questionbank.lib.group_exams.QB_GroupExamsQuestionPopularityBean;
import com.pelrelor.questionbank.lib.group_exams.QB_GroupExamsRuleConfigBean;
import com.pelrelor.questionbank.lib.group_exams.detail.QB_KnowledgeBean;
import com.pelrelor.questionbank.lib.high_error.QB_HighErrorQuestionsBean;
import com.pelrelor.questionbank.lib.questions.QB_ErrorQuestionDataBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionsDataBean;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit trims the text after the header colon, so "BaseUrl:common" and "BaseUrl: common" send
 * the same value. Paths starting with "/" resolve from the host root and discard any path in the
 * base URL, while paths without it are appended to the base URL's path. The two forms therefore
 * reach different URLs whenever the base URL has a path segment. queryShareRecord takes a TreeMap,
 * so its entries iterate in key order; the other methods accept any Map in its own iteration
 * order.
 */
public interface QuestionBiz {

    //创建考试
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/customize")
    Observable<BaseAck<QB_GroupExamsCreateBean>> createGroupExam(@Body Map<String, Object> params);
    //添加收藏
    @Headers({"BaseUrl: questionbank"})
    @POST("collection/keep")
    Observable<BaseAck> collection(@Body Map<String, Object> params);
    //取消收藏
    @Headers({"BaseUrl: questionbank"})
    @POST("collection/cancel")
    Observable<BaseAck> cancleCollection(@Body Map<String, Object> params);
    //纠错
    @Headers({"BaseUrl: questionbank"})
    @POST("question/errorCorrect")
    Observable<BaseAck> errorCorrect(@Body Map<String, Object> params);
    //打卡
    @Headers({"BaseUrl: questionbank"})
    @POST("daily/clockIn")
    Observable<BaseAck> clockIn(@Body Map<String, Object> params);
    //练习提交
    @Headers({"BaseUrl: questionbank"})
    @POST("chapter/submit")
    Observable<BaseAck<QB_ReportDataBean>> submitPractice(@Body Map<String, Object> params);
    //保存练习
    @Headers({"BaseUrl: questionbank"})
    @POST("chapter/save")
    Observable<BaseAck<QB_ReportDataBean>> savePracticeAnswer(@Body Map<String, Object> params);
    //保存每日一练
    @Headers({"BaseUrl: questionbank"})
    @POST("/daily/save")
    Observable<BaseAck<QB_ReportDataBean>> saveDailyAnswer(@Body Map<String, Object> params);
    //保存试卷
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/save")
    Observable<BaseAck> savePaperAnswer(@Body Map<String, Object> params);
    //作答分析–章节练习
    @Headers({"BaseUrl: questionbank"})
    @POST("chapter/queryPracticeAnalyse")
    Observable<BaseAck> queryPracticeAnalyse(@Body Map<String, Object> params);
    //作答分析–模拟考试，真题考试
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/queryExaminationAnalyse")
    Observable<BaseAck> queryExaminationAnalyse(@Body Map<String, Object> params);
    //章节练习操作区
    @Headers({"BaseUrl: questionbank"})
    @POST("chapter/queryOperationSubjectChapter")
    Observable<BaseAck<QB_ChapterExercise>> getPractice(@Body Map<String, Object> params);
    //章节练习知识树
    @Headers({"BaseUrl: questionbank"})
    @POST("chapter/querySubjectChapter")
    Observable<BaseAck<QB_ChapterExercise>> getPracticeByStudy(@Body Map<String, Object> params);
    //章节练习知识树子节点
    @Headers({"BaseUrl: questionbank"})
    @POST("chapter/queryChildren")
    Observable<BaseAck<List<QB_SubChapterInfo>>> getPracticeChildren(@Body Map<String, Object> params);
    //练习答题
    @Headers({"BaseUrl: questionbank"})
    @POST("chapter/queryQuestionList")
    Observable<BaseAck<QB_QuestionsDataBean>> queryQuestionList(@Body Map<String, Object> params);
    //每日一练操作区
    @Headers({"BaseUrl: questionbank"})
    @POST("daily/queryCalendarList")
    Observable<BaseAck<List<QB_DailyHomeBean>>> queryHome(@Body Map<String, Object> params);
    //判断是否推广员
    @Headers({"BaseUrl:common"})
    @POST("/activity/transferIntroduction/judgePromoter")
    Observable<BaseAck<Boolean>> judgePromoter(@Body Map<String, Object> params);
    //查询活动列表
    @Headers({"BaseUrl:common"})
    @POST("/activity/transferIntroduction/queryActivityList")
    Observable<BaseAck<PromoterActivityBean>> queryActivityList(@Body Map<String, Object> params);
    //每日一练答题
    @Headers({"BaseUrl: questionbank"})
    @POST("daily/queryQuestions")
    Observable<BaseAck<QB_QuestionsDataBean>> getDailyQuestionList(@Body Map<String, Object> params);
    //收藏列表
    @Headers({"BaseUrl: questionbank"})
    @POST("collection/queryQuestionCollections")
    Observable<BaseAck<QB_FavoritesBean>> queryFavoriteList(@Body Map<String, Object> params);
    //做题记录
    @Headers({"BaseUrl: questionbank"})
    @POST("record/queryRecords")
    Observable<BaseAck<QB_DoRecordBean>> queryRecords(@Body Map<String, Object> params);
    //课程资料列表
    @Headers({"BaseUrl: common"})
    @POST("/package/queryDataList")
    Observable<BaseAck<List<CourseDataBean>>> queryDataList(@Body Map<String, Object> params);
    //每日一练报告
    @Headers({"BaseUrl: questionbank"})
    @POST("daily/queryReport")
    Observable<BaseAck<QB_ReportDataBean>> getDailyReport(@Body Map<String, Object> params);
    //每日一练练习报告
    @Headers({"BaseUrl: questionbank"})
    @POST("daily/queryDailyPracticeReport")
    Observable<BaseAck<QB_ReportDataBean>> queryDailyPracticeReport(@Body Map<String, Object> params);
    //每日一练排行榜
    @Headers({"BaseUrl: questionbank"})
    @POST("daily/ranking")
    Observable<BaseAck<QB_RankBean>> getRankingList(@Body Map<String, Object> params);
    //模考标签
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/querySubjectExamination")
    Observable<BaseAck<QB_ExamsHomeBean>> queryExamsHomeByStudy(@Body Map<String, Object> params);
    //模考操作区
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/queryOperationSubjectExamination")
    Observable<BaseAck<QB_ExamsHomeBean>> queryExamsHome(@Body Map<String, Object> params);
    //我的试卷列表
    @Headers({"BaseUrl: common"})
    @POST("/package/queryMyExaminationPaperList")
    Observable<BaseAck<QB_ExamsHomeBean>> queryMyExaminationPaperList(@Body Map<String, Object> params);
    //考试详情
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/queryDetail")
    Observable<BaseAck<QB_ExamsDetialBean>> queryExamsDetail(@Body Map<String, Object> params);
    //练习报告
    @Headers({"BaseUrl: questionbank"})
    @POST("chapter/queryReport")
    Observable<BaseAck<QB_ReportDataBean>> queryPracticeReport(@Body Map<String, Object> params);
    //试卷报告
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/queryReport")
    Observable<BaseAck<QB_ReportDataBean>> queryPaperReport(@Body Map<String, Object> params);
    //试题详细答题内容/答案获取
    @Headers({"BaseUrl: common"})
    @POST("/question/queryQuestionByCode")
    Observable<BaseAck<QB_QuestionBean>> queryQuestionByCode(@Body Map<String, Object> params);
    //创建团体考试页面配置
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/queryRuleConfig")
    Observable<BaseAck<QB_GroupExamsRuleConfigBean>> queryRuleConfig(@Body Map<String, Object> params);
    //获取知识点
    @Headers({"BaseUrl: questionbank"})
    @POST("knowledge/nextNodes")
    Observable<BaseAck<List<QB_KnowledgeBean>>> getKonwledges(@Body Map<String, Object> params);
    //获取题型
    @Headers({"BaseUrl: questionbank"})
    @POST("question/queryQuestionTypeList")
    Observable<BaseAck<List<QB_QuestionTypeBean>>> queryQuestionTypeList(@Body Map<String, Object> params);
    //获取难度列表
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/queryQuestionDifficultyOptions")
    Observable<BaseAck<List<QB_GroupExamsQuestionPopularityBean>>> getQuestionDifficultyList(@Body Map<String, Object> params);
    //获取热度列表
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/queryQuestionPopularity")
    Observable<BaseAck<List<QB_GroupExamsQuestionPopularityBean>>> getQuestionPopularityList(@Body Map<String, Object> params);
    //广告
    @Headers({"BaseUrl: common"})
    @POST("ad/queryAdList")
    Observable<BaseAck<List<AdBean>>> queryAds(@Body Map<String, Object> params);
    //章节练习列表
    @Headers({"BaseUrl: common"})
    @POST("/package/queryChapterPracticeList")
    Observable<BaseAck<List<ChapterBean>>> queryChapterPracticeList(@Body Map<String, Object> params);
    //按业务类型查询分类
    @Headers({"BaseUrl: questionbank"})
    @POST("category/queryListByBizType")
    Observable<BaseAck<List<QB_CategoryBean>>> queryListByBizType(@Body Map<String, Object> params);
    //提交答案
    @Headers({"BaseUrl: questionbank"})
    @POST("question/submitAnswer")
    Observable<BaseAck<QB_ErrorQuestionDataBean>> submitAnswer(@Body Map<String, Object> params);
    //获取考试题目
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/queryTestQuestions")
    Observable<BaseAck<QB_QuestionsDataBean>> queryTestQuestions(@Body Map<String, Object> params);
    //获取练习题目
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/queryPracticeQuestions")
    Observable<BaseAck<QB_QuestionsDataBean>> queryPracticeQuestions(@Body Map<String, Object> params);
    //提交试卷答案
    @Headers({"BaseUrl: questionbank"})
    @POST("examination/submit")
    Observable<BaseAck<QB_ReportDataBean>> submitPaper(@Body Map<String, Object> params);
    //高频错题列表
    @Headers({"BaseUrl: questionbank"})
    @POST("frequence/queryQuestions")
    Observable<BaseAck<QB_HighErrorQuestionsBean>> getHignErrorQuestionList(@Body Map<String, Object> params);
    //错题列表
    @Headers({"BaseUrl: questionbank"})
    @POST("errorBook/queryQuestionList")
    Observable<BaseAck<QB_ErrorBookQuestionListBean>> getErrorBookQuestionList(@Body Map<String, Object> params);
    //删除错题
    @Headers({"BaseUrl: questionbank"})
    @POST("errorBook/delete")
    Observable<BaseAck> deleteErrorBookQuestion(@Body Map<String, Object> params);
    //清空错题本
    @Headers({"BaseUrl: questionbank"})
    @POST("errorBook/clear")
    Observable<BaseAck<String>> clearErrorBookQuestions(@Body Map<String, Object> params);
    //获取清空的错题数量
    @Headers({"BaseUrl: questionbank"})
    @POST("errorBook/queryClearNum")
    Observable<BaseAck<Integer>> getClearedErrorQuestionsNum(@Body Map<String, Object> params);
    //分享记录
    @Headers({"BaseUrl:marketing-business"})
    @POST("/share/shareRecord")
    Observable<BaseAck<Map<String, Object>>> queryShareRecord(@Body TreeMap<String, Object> params);
    //分享组团考试
    @Headers({"BaseUrl: questionbank"})
    @POST("/examination/share")
    Observable<BaseAck<QB_GroupExamsCreateBean>> shareGroupExam(@Body Map<String, Object> params);
}
