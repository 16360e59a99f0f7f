/*
 * Fills ARouter's shared route table with every Activity of group qb;
 * ARouter$$Root$$questionbanklib maps the group name qb to this class, and ARouter runs loadInto
 * when a path in group qb is first resolved. Each put keys a path to a RouteMeta holding the
 * Activity class, the same path, the group, and a map from extra names to type codes. Lookup uses
 * the key verbatim, so each key must equal, character for character, the string callers navigate
 * to. The type map is used when navigation starts from a Uri: ARouter reads each named query
 * parameter and converts it by its code before adding it as an extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelrelor.questionbank.lib.QB_MainActivity;
import com.pelrelor.questionbank.lib.chapter_course.QB_ChapterExercisesCourseActivity;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterExercisesHomeActivity;
import com.pelrelor.questionbank.lib.chapter_exercises.order.QB_ChapterExercisesOrderActivity;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyPracticeHomeActivity;
import com.pelrelor.questionbank.lib.daily_practice.ranking.QB_RankingActivity;
import com.pelrelor.questionbank.lib.do_record.QB_DoRecordHomeActivity;
import com.pelrelor.questionbank.lib.error_book.QB_ErrorBookHomeActivity;
import com.pelrelor.questionbank.lib.error_correction.QB_ErrorCorrectionActivity;
import com.pelrelor.questionbank.lib.exams.QB_ExamsCourseActivity;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeActivity;
import com.pelrelor.questionbank.lib.exams.detail.QB_ExamsDetailActivity;
import com.pelrelor.questionbank.lib.favorites.QB_FavoritesHomeActivity;
import com.pelrelor.questionbank.lib.group_exams.QB_GroupExamsHomeActivity;
import com.pelrelor.questionbank.lib.group_exams.detail.QB_GroupExamsDetailActivity;
import com.pelrelor.questionbank.lib.high_error.QB_HighErrorHomeActivity;
import com.pelrelor.questionbank.lib.project.QB_ChooseProjectActivity;
import com.pelrelor.questionbank.lib.question_card.QB_QuestionCardActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.pelrelor.questionbank.lib.report.QB_QuestionReportActivity;
import com.pelrelor.questionbank.lib.test_friends.TestFriendsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers every route of group "qb" (question bank). Paths come from PageRouter and the callers;
 * each params map lists the target's @Autowired extras with their type codes. Every entry passes -1
 * as priority and Integer.MIN_VALUE as extra.
 */
public class ARouter$$Group$$qb implements IRouteGroup {
  /**
   * Every entry is RouteType.ACTIVITY, so each path starts an Activity; because atlas is a Map, a
   * second put with an existing key would replace the earlier entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map lists the names of extras that the target reads. The number beside each name is that
    // extra's type code. Keep each code in step with the field it describes.
    atlas.put("/qb/chapter_exercises", RouteMeta.build(RouteType.ACTIVITY, QB_ChapterExercisesHomeActivity.class, "/qb/chapter_exercises", "qb", new HashMap<String, Integer>() {{put("projectCode", 8); }}, -1, Integer.MIN_VALUE));
    // The codes are ARouter TypeKind ordinals: 8 is STRING, so all three extras here arrive as
    // Strings.
    atlas.put("/qb/chapter_exercises_course", RouteMeta.build(RouteType.ACTIVITY, QB_ChapterExercisesCourseActivity.class, "/qb/chapter_exercises_course", "qb", new HashMap<String, Integer>() {{put("subjectCode", 8); put("chapterPracticeCode", 8); put("packageCode", 8); }}, -1, Integer.MIN_VALUE));
    // null means no extras are declared for this target.
    atlas.put("/qb/chapter_exercises_order", RouteMeta.build(RouteType.ACTIVITY, QB_ChapterExercisesOrderActivity.class, "/qb/chapter_exercises_order", "qb", null, -1, Integer.MIN_VALUE));
    // Declares the same lone projectCode String as /qb/chapter_exercises, /qb/daily_practice,
    // /qb/group_exams, /qb/high_error and /qb/main.
    atlas.put("/qb/choose_project", RouteMeta.build(RouteType.ACTIVITY, QB_ChooseProjectActivity.class, "/qb/choose_project", "qb", new HashMap<String, Integer>() {{put("projectCode", 8); }}, -1, Integer.MIN_VALUE));
    // The trailing space is part of the path, as PageRouter.QB_DAILY_PRACTICE_HOME spells it.
    atlas.put("/qb/daily_practice ", RouteMeta.build(RouteType.ACTIVITY, QB_DailyPracticeHomeActivity.class, "/qb/daily_practice ", "qb", new HashMap<String, Integer>() {{put("projectCode", 8); }}, -1, Integer.MIN_VALUE));
    // Code 3 is int, which covers the three mode constants, batchId, currentIndex and duration.
    // Code 10 marks questionDetail as Parcelable and code 9 marks moduleList as Serializable. Each
    // code must agree with the field type QB_DoQuestionActivity declares, because a Uri launch
    // puts the extra with the type the code names.
    atlas.put("/qb/do_question", RouteMeta.build(RouteType.ACTIVITY, QB_DoQuestionActivity.class, "/qb/do_question", "qb", new HashMap<String, Integer>() {{put("questionBankConst", 3); put("questionExamModeConst", 3); put("questionOperationConst", 3); put("doQuestionTitle", 8); put("paperName", 8); put("dailyId", 8); put("chapterCode", 8); put("examinationCode", 8); put("batchId", 3); put("questionDetail", 10); put("moduleList", 9); put("currentIndex", 3); put("duration", 3); put("packageCode", 8); }}, -1, Integer.MIN_VALUE));
    // isA has code 0, TypeKind BOOLEAN, so a Uri value such as isA=true becomes a boolean extra
    // rather than a String.
    atlas.put("/qb/do_record", RouteMeta.build(RouteType.ACTIVITY, QB_DoRecordHomeActivity.class, "/qb/do_record", "qb", new HashMap<String, Integer>() {{put("packageCode", 8); put("projectCode", 8); put("subjectCode", 8); put("isA", 0); put("questionBankConst", 3); }}, -1, Integer.MIN_VALUE));
    // Declares the same three extras with the same codes as /qb/favorites.
    atlas.put("/qb/error_book", RouteMeta.build(RouteType.ACTIVITY, QB_ErrorBookHomeActivity.class, "/qb/error_book", "qb", new HashMap<String, Integer>() {{put("projectCode", 8); put("subjectCode", 8); put("isA", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/qb/error_correction", RouteMeta.build(RouteType.ACTIVITY, QB_ErrorCorrectionActivity.class, "/qb/error_correction", "qb", null, -1, Integer.MIN_VALUE));
    atlas.put("/qb/exams", RouteMeta.build(RouteType.ACTIVITY, QB_ExamsHomeActivity.class, "/qb/exams", "qb", new HashMap<String, Integer>() {{put("projectCode", 8); put("questionBankConst", 3); }}, -1, Integer.MIN_VALUE));
    // The path has a third segment, but the group is the explicit qb argument, which also matches
    // the first segment that ARouter uses to find this class.
    atlas.put("/qb/exams/detail", RouteMeta.build(RouteType.ACTIVITY, QB_ExamsDetailActivity.class, "/qb/exams/detail", "qb", new HashMap<String, Integer>() {{put("examinationCode", 8); put("questionBankConst", 3); put("packageCode", 8); }}, -1, Integer.MIN_VALUE));
    // productType is an int (3) here, alongside the String packageCode and subjectCode.
    atlas.put("/qb/exams_course", RouteMeta.build(RouteType.ACTIVITY, QB_ExamsCourseActivity.class, "/qb/exams_course", "qb", new HashMap<String, Integer>() {{put("subjectCode", 8); put("questionBankConst", 3); put("packageCode", 8); put("productType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/qb/favorites", RouteMeta.build(RouteType.ACTIVITY, QB_FavoritesHomeActivity.class, "/qb/favorites", "qb", new HashMap<String, Integer>() {{put("projectCode", 8); put("subjectCode", 8); put("isA", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/qb/group_exams", RouteMeta.build(RouteType.ACTIVITY, QB_GroupExamsHomeActivity.class, "/qb/group_exams", "qb", new HashMap<String, Integer>() {{put("projectCode", 8); }}, -1, Integer.MIN_VALUE));
    // knowledgeCodeList has code 9, so it travels as a Serializable value rather than a String.
    atlas.put("/qb/group_exams_detail", RouteMeta.build(RouteType.ACTIVITY, QB_GroupExamsDetailActivity.class, "/qb/group_exams_detail", "qb", new HashMap<String, Integer>() {{put("subjectCode", 8); put("knowledgeCodeList", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/qb/high_error", RouteMeta.build(RouteType.ACTIVITY, QB_HighErrorHomeActivity.class, "/qb/high_error", "qb", new HashMap<String, Integer>() {{put("projectCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/qb/main", RouteMeta.build(RouteType.ACTIVITY, QB_MainActivity.class, "/qb/main", "qb", new HashMap<String, Integer>() {{put("projectCode", 8); }}, -1, Integer.MIN_VALUE));
    // questionsJson is a String (8), so the questions reach this screen as JSON text, not as a
    // Parcelable like questionDetail on /qb/do_question. Elapsed time is named useTime here and
    // duration there.
    atlas.put("/qb/question_card", RouteMeta.build(RouteType.ACTIVITY, QB_QuestionCardActivity.class, "/qb/question_card", "qb", new HashMap<String, Integer>() {{put("questionsJson", 8); put("chapterCode", 8); put("questionBankConst", 3); put("questionExamModeConst", 3); put("dailyId", 8); put("examinationCode", 8); put("batchId", 3); put("useTime", 3); put("questionOperationConst", 3); put("doQuestionTitle", 8); }}, -1, Integer.MIN_VALUE));
    // reportDataBean is code 10, Parcelable; the other six names are also declared by
    // /qb/do_question, with the same codes.
    atlas.put("/qb/question_report", RouteMeta.build(RouteType.ACTIVITY, QB_QuestionReportActivity.class, "/qb/question_report", "qb", new HashMap<String, Integer>() {{put("questionBankConst", 3); put("chapterCode", 8); put("examinationCode", 8); put("doQuestionTitle", 8); put("batchId", 3); put("questionExamModeConst", 3); put("reportDataBean", 10); }}, -1, Integer.MIN_VALUE));
    // rank is code 10, Parcelable, next to a String subjectCode.
    atlas.put("/qb/ranking", RouteMeta.build(RouteType.ACTIVITY, QB_RankingActivity.class, "/qb/ranking", "qb", new HashMap<String, Integer>() {{put("subjectCode", 8); put("rank", 10); }}, -1, Integer.MIN_VALUE));
    // Like /qb/chapter_exercises_order and /qb/error_correction, this entry has no type map.
    atlas.put("/qb/test_friends", RouteMeta.build(RouteType.ACTIVITY, TestFriendsActivity.class, "/qb/test_friends", "qb", null, -1, Integer.MIN_VALUE));
  }
}
