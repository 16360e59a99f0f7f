package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static stubserver.Request.page;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * The question bank: chapter practice (paid chapters open only with a bought product of their
 * subject), past and mock papers, smart papers within a free quota, daily practice with clock-in
 * and ranking, answers scored against the seed's answers, reports, practice records, the error
 * book, favourites, high-error questions and error reports. The seed gives the questions; what
 * users do is kept here, keyed by userId.
 */
public final class QuestionBank {

    private static final String QB = "questionbank";
    private static final int STARS = 3;

    /** One go at a set of questions: chapter practice 11, daily practice 5, papers 3/4, smart papers 1/2. */
    static final class Attempt {
        int batchId;
        long userId;
        int type;
        /** 1 practice, 2 exam (papers only) */
        int mode;
        String code;
        String name;
        String subjectCode;
        List<String> questionCodes;
        final Map<String, List<String>> answers = new LinkedHashMap<>();
        /** 1 saved to continue, 2 submitted */
        int status = 1;
        long time;
        int useTime;
        int rightNum;
        BigDecimal score = BigDecimal.ZERO;
        int star;
    }

    /** A paper: the seed's (3 past, 4 mock) or a user's smart paper (1 fixed, 2 custom). */
    static final class Paper {
        String code;
        String name;
        int type;
        String subjectCode;
        /** seconds */
        int duration;
        List<String> questionCodes;
    }

    static final class Daily {
        int id;
        String subjectCode;
        LocalDate date;
        List<String> questionCodes;
        final Set<Long> clockedIn = new LinkedHashSet<>();
    }

    private final Store store;
    private final Map<Long, Store.User> users = new HashMap<>();
    private final List<Attempt> attempts = new ArrayList<>();
    /** per user: question code -> {times answered wrong, last time}, oldest first */
    private final Map<Long, LinkedHashMap<String, long[]>> errorBooks = new HashMap<>();
    /** per user: codes of error-book questions cleared away, once per clearing */
    private final Map<Long, List<String>> cleared = new HashMap<>();
    /** per user: question code -> {id, sourceType, time} */
    private final Map<Long, LinkedHashMap<String, long[]>> favourites = new HashMap<>();
    /** all users: question code -> {answered, wrong} */
    private final Map<String, int[]> answerStats = new HashMap<>();
    private final Map<String, Paper> smartPapers = new HashMap<>();
    private final Map<String, Integer> smartPapersMade = new HashMap<>();
    /** per user/subject: shares that each lit one more free smart paper, up to the rule's free times */
    private final Map<String, Integer> smartPapersShared = new HashMap<>();
    private final List<Daily> dailies = new ArrayList<>();
    private int batchSeq;
    private int favouriteSeq;

    private QuestionBank(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        new QuestionBank(server.store()).routes(server);
    }

    /** Codes in user's error book, most recently answered wrong first. */
    private List<String> errorBook(Store.User user) {
        List<String> codes = new ArrayList<>(errorBooks.getOrDefault(user.userId, new LinkedHashMap<>()).keySet());
        Collections.reverse(codes);
        return codes;
    }

    private void on(StubServer server, String key, String path, Function<Request, Object> handler) {
        server.route(key, path, req -> {
            synchronized (this) {
                return handler.apply(req);
            }
        });
    }

    private void routes(StubServer s) {
        // 章节练习
        on(s, QB, "chapter/queryOperationSubjectChapter", req -> chapterHome(req.optUser(), req.required("subjectCode")));
        on(s, QB, "chapter/querySubjectChapter", req -> chapterHome(req.optUser(), req.required("subjectCode")));
        on(s, QB, "chapter/queryChildren", req -> {
            Store.User user = req.optUser();
            JsonObject top = topChapter(req.required("chapterCode"));
            JsonArray list = new JsonArray();
            for (JsonElement child : top.getAsJsonArray("childChapterList")) {
                list.add(section(user, top, child.getAsJsonObject()));
            }
            return list;
        });
        on(s, QB, "chapter/queryQuestionList", req -> {
            Store.User user = req.optUser();
            String code = req.required("chapterCode");
            JsonObject top = topChapter(code);
            if (locked(user, top)) {
                throw new ApiError("no_authority", "糟糕，您还没有解锁该章节的试题。请购买相关课程！");
            }
            Attempt attempt = user == null ? null : attempt(user, req.integer("batchId", 0), 11, code);
            return questionsData(user, sectionName(top, code), chapterQuestions(code), attempt);
        });
        on(s, QB, "chapter/save", req -> {
            keepChapter(req, false);
            return null;
        });
        on(s, QB, "chapter/submit", req -> report(keepChapter(req, true)));
        on(s, QB, "chapter/queryReport", req -> report(found(req.user(), req.integer("batchId", 0), 11, req.str("chapterCode"))));

        // 真题、模拟题
        on(s, QB, "examination/queryOperationSubjectExamination",
                req -> examsHome(req.optUser(), req.required("subjectCode"), req.integer("examinationType", 3)));
        on(s, QB, "examination/querySubjectExamination",
                req -> examsHome(req.optUser(), req.required("subjectCode"), req.integer("examinationType", 3)));
        on(s, QB, "examination/queryDetail", req -> examDetail(req.optUser(), paper(req.required("examinationCode"))));
        on(s, QB, "examination/queryPracticeQuestions", req -> paperQuestions(req));
        on(s, QB, "examination/queryTestQuestions", req -> paperQuestions(req));
        on(s, QB, "examination/save", req -> {
            keepPaper(req, false);
            return null;
        });
        on(s, QB, "examination/submit", req -> report(keepPaper(req, true)));
        on(s, QB, "examination/queryReport", req -> {
            String code = req.required("examinationCode");
            return report(found(req.user(), req.integer("batchId", 0), paper(code).type, code));
        });

        // 智能组卷
        on(s, QB, "examination/queryRuleConfig", req -> {
            JsonObject rule = rule(req.required("subjectCode"));
            rule.addProperty("shareLimit", req.optUser() == null || canShare(req.optUser(), str(rule, "subjectCode")));
            rule.addProperty("freeTimes", freeTimes(req.optUser(), str(rule, "subjectCode")));
            return rule;
        });
        on(s, QB, "/examination/share", req -> {
            String subject = str(rule(req.required("subjectCode")), "subjectCode");
            if (canShare(user(req), subject)) {
                smartPapersShared.merge(user(req).userId + "/" + subject, 1, Integer::sum);
            }
            return null;
        });
        on(s, QB, "examination/queryQuestionDifficultyOptions", req -> store.list("questionDifficulties"));
        on(s, QB, "examination/customize", req -> customize(req));
        on(s, QB, "knowledge/nextNodes", req -> {
            String field = req.integer("type", 1) == 1 ? "subjectCode" : "parentCode";
            JsonArray nodes = new JsonArray();
            for (JsonElement e : store.list("knowledge")) {
                JsonObject node = e.getAsJsonObject();
                if (node.has(field) && node.get(field).getAsString().equals(req.required("code"))) {
                    nodes.add(obj("code", str(node, "code"), "name", str(node, "name"), "level", node.get("level")));
                }
            }
            return nodes;
        });

        // 每日一练
        on(s, QB, "daily/queryCalendarList", req -> dailyHome(req.optUser(), req.required("subjectCode"), req.integer("days", 7)));
        on(s, QB, "daily/clockIn", req -> {
            daily(req.integer("dailyId", 0)).clockedIn.add(user(req).userId);
            return null;
        });
        on(s, QB, "daily/queryQuestions", req -> {
            Daily daily = daily(req.integer("dailyId", 0));
            Store.User user = req.optUser();
            Attempt attempt = user == null ? null : attempt(user, req.integer("batchId", 0), 5, String.valueOf(daily.id));
            return questionsData(user, dailyName(daily), daily.questionCodes, attempt);
        });
        on(s, QB, "daily/save", req -> {
            keepDaily(req, false);
            return null;
        });
        on(s, QB, "daily/queryReport", req -> report(keepDaily(req, true)));
        on(s, QB, "daily/queryDailyPracticeReport", req -> report(found(req.user(), req.integer("batchId", 0), 5, null)));
        on(s, QB, "daily/ranking", req -> ranking(req.optUser(), req.required("subjectCode")));

        // 单题：错题本、高频错题、收藏夹
        on(s, "common", "/question/queryQuestionByCode", req -> {
            JsonObject question = question(req.required("questionCode"));
            return show(req.optUser(), question, Collections.emptyList());
        });
        on(s, QB, "question/submitAnswer", req -> {
            Store.User user = user(req);
            JsonObject question = question(req.required("questionCode"));
            List<String> answer = strings(req.params.get("userAnswer"));
            if (answer.isEmpty()) {
                throw new ApiError("param_error", "请先作答");
            }
            boolean right = correct(question, answer);
            count(user, question, right, null);
            if (right && req.integer("moduleType", 0) == 1 && errorBookOf(user).remove(str(question, "code")) != null) {
                cleared.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(str(question, "code"));
            }
            return obj("result", right ? 1 : 2, "resultDesc", right ? "回答正确" : "回答错误");
        });
        on(s, QB, "question/queryQuestionTypeList", req -> questionTypes(req));
        on(s, QB, "question/errorCorrect", req -> {
            JsonObject correction = obj("questionCode", str(question(req.required("questionCode")), "code"),
                    "wrongTypes", req.params.get("wrongTypes"), "content", req.required("content"), "time", System.currentTimeMillis());
            if (strings(req.params.get("wrongTypes")).isEmpty()) {
                throw new ApiError("param_error", "请选择错误类型");
            }
            store.records(user(req), "corrections").add(correction);
            return null;
        });

        on(s, QB, "errorBook/queryQuestionList", req -> {
            Store.User user = user(req);
            Predicate<JsonObject> filter = filter(req);
            List<JsonElement> list = new ArrayList<>();
            for (String code : errorBook(user)) {
                JsonObject question = question(code);
                if (filter.test(question)) {
                    JsonObject shown = show(user, question, Collections.emptyList());
                    shown.addProperty("num", errorBookOf(user).get(code)[0]);
                    list.add(shown);
                }
            }
            return page(req, list);
        });
        on(s, QB, "errorBook/clear", req -> {
            Store.User user = user(req);
            Predicate<JsonObject> filter = filter(req);
            List<String> gone = new ArrayList<>();
            for (String code : errorBook(user)) {
                if (filter.test(question(code))) {
                    gone.add(code);
                }
            }
            errorBookOf(user).keySet().removeAll(gone);
            cleared.computeIfAbsent(user.userId, k -> new ArrayList<>()).addAll(gone);
            return "已清除" + gone.size() + "道错题";
        });
        on(s, QB, "errorBook/queryQuestionTotal", req -> {
            Predicate<JsonObject> filter = filter(req);
            return obj("total", errorBook(user(req)).stream().filter(code -> filter.test(question(code))).count());
        });
        on(s, QB, "collection/queryQuestionTotal", req -> {
            Predicate<JsonObject> filter = filter(req);
            return obj("total", favouritesOf(user(req)).keySet().stream().filter(code -> filter.test(question(code))).count());
        });
        on(s, QB, "record/queryRecordTotal", req -> {
            Store.User user = user(req);
            Set<String> subjects = subjects(req);
            return obj("total", attempts.stream().filter(a -> a.userId == user.userId
                    && (subjects == null || subjects.contains(a.subjectCode))).mapToInt(QuestionBank::answered).sum());
        });
        on(s, QB, "errorBook/queryClearNum", req -> {
            Predicate<JsonObject> filter = filter(req);
            int num = 0;
            for (String code : cleared.getOrDefault(user(req).userId, Collections.emptyList())) {
                num += filter.test(question(code)) ? 1 : 0;
            }
            return num;
        });
        on(s, QB, "frequence/queryQuestions", req -> {
            Predicate<JsonObject> filter = filter(req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("questions")) {
                int[] stats = answerStats.get(str(e.getAsJsonObject(), "code"));
                if (stats != null && stats[1] > 0 && filter.test(e.getAsJsonObject())) {
                    JsonObject shown = show(req.optUser(), e.getAsJsonObject(), Collections.emptyList());
                    shown.addProperty("wrongRate", String.valueOf((double) stats[1] / stats[0]));
                    list.add(shown);
                }
            }
            list.sort((a, b) -> Double.compare(Double.parseDouble(str(b, "wrongRate")), Double.parseDouble(str(a, "wrongRate"))));
            return page(req, new ArrayList<>(list));
        });

        on(s, QB, "collection/keep", req -> {
            Store.User user = user(req);
            String code = str(question(req.required("collectionCode")), "code");
            favouritesOf(user).putIfAbsent(code, new long[]{++favouriteSeq, req.integer("sourceType", 61), System.currentTimeMillis()});
            return null;
        });
        on(s, QB, "collection/cancel", req -> {
            if (favouritesOf(user(req)).remove(req.required("collectionCode")) == null) {
                throw new ApiError("not_collected", "该题目未收藏");
            }
            return null;
        });
        on(s, QB, "collection/queryQuestionCollections", req -> {
            Store.User user = user(req);
            Predicate<JsonObject> filter = filter(req, "collectionSubType");
            List<JsonElement> list = new ArrayList<>();
            List<Map.Entry<String, long[]>> entries = new ArrayList<>(favouritesOf(user).entrySet());
            Collections.reverse(entries);
            for (Map.Entry<String, long[]> entry : entries) {
                JsonObject question = question(entry.getKey());
                if (filter.test(question)) {
                    list.add(obj("id", entry.getValue()[0], "userId", user.userId, "categoryCode", str(question, "subjectCode"),
                            "bizType", 1, "sourceType", entry.getValue()[1], "sourceTypeDesc", typeDesc((int) entry.getValue()[1]),
                            "createTime", entry.getValue()[2], "questionDetail", show(user, question, Collections.emptyList())));
                }
            }
            return page(req, list);
        });

        on(s, QB, "record/queryRecords", req -> {
            Store.User user = user(req);
            Set<String> subjects = subjects(req);
            int type = req.integer("evaluationType", 0);
            List<JsonElement> list = new ArrayList<>();
            for (int i = attempts.size() - 1; i >= 0; i--) {
                Attempt a = attempts.get(i);
                if (a.userId == user.userId && (type <= 0 || a.type == type) && (subjects == null || subjects.contains(a.subjectCode))) {
                    list.add(obj("batchId", a.batchId, "evaluationCode", a.code, "evaluationName", a.name, "submitTime", a.time,
                            "status", a.status, "statusDesc", a.status == 2 ? "已提交" : "未完成", "rightNum", a.rightNum,
                            "sumNum", a.questionCodes.size(), "star", a.star, "userStar", a.star, "evaluationType", a.type,
                            "evaluationTypeDesc", typeDesc(a.type), "evaluationSubType", a.mode,
                            "evaluationSubTypeDesc", a.mode == 2 ? "考试模式" : "练习模式", "useTime", a.useTime));
                }
            }
            return page(req, list);
        });

        // 课程内的题库与资料
        on(s, "common", "/package/queryChapterPracticeList", req -> {
            String subject = packageSubject(req.required("packageCode"));
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("chapterPractices")) {
                if (subject.equals(str(e.getAsJsonObject(), "subjectCode"))) {
                    list.add(e);
                }
            }
            return list;
        });
        on(s, "common", "/package/queryMyExaminationPaperList", req -> examsHome(req.optUser(),
                packageSubject(req.required("packageCode")), req.integer("productType", 4) == 5 ? 4 : 3));
        on(s, "common", "/package/queryDataList", req -> {
            String pkg = req.required("packageCode");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("courseData")) {
                JsonObject data = e.getAsJsonObject();
                if (pkg.equals(str(data, "packageCode")) && data.get("productType").getAsInt() == req.integer("productType", 8)) {
                    if (data.has("resourceModule")) {
                        data.getAsJsonObject("resourceModule").addProperty("fileUrl", Store.fileUrl(str(data.getAsJsonObject("resourceModule"), "fileUrl")));
                    }
                    list.add(data);
                }
            }
            return list;
        });
    }

    // ---- chapters ----

    private JsonObject chapterHome(Store.User user, String subjectCode) {
        JsonObject product = product(subjectCode);
        boolean bought = owns(user, subjectCode);
        JsonArray chapters = new JsonArray();
        int sections = 0;
        int finished = 0;
        int stars = 0;
        for (JsonElement e : store.list("chapters")) {
            JsonObject top = e.getAsJsonObject();
            if (!subjectCode.equals(str(top, "subjectCode"))) {
                continue;
            }
            int done = 0;
            int got = 0;
            JsonArray children = top.getAsJsonArray("childChapterList");
            for (JsonElement child : children) {
                Attempt best = best(user, 11, str(child.getAsJsonObject(), "chapterCode"));
                done += best == null ? 0 : 1;
                got += best == null ? 0 : best.star;
            }
            sections += children.size();
            finished += done;
            stars += got;
            chapters.add(obj("chapterCode", str(top, "chapterCode"), "chapterName", str(top, "chapterName"),
                    "sumSectionNum", children.size(), "userFinishSectionNum", done, "userStarNum", got,
                    "sumSectionStar", STARS * children.size(), "isBought", bought ? 1 : 0, "isBoughtDesc", bought ? "已购买" : "购买",
                    "isFree", isFree(top), "isFreeDesc", str(top, "isFreeDesc"), "hasPurchased", bought));
        }
        JsonObject practice = first("chapterPractices", "subjectCode", subjectCode);
        return obj("chapterPracticeCode", practice == null ? null : str(practice, "practiceCode"),
                "chapterPracticeName", practice == null ? null : str(practice, "name"),
                "sumStar", String.valueOf(STARS * sections), "userStar", String.valueOf(stars),
                "sumSectionNum", String.valueOf(sections), "userFinishChapterNum", String.valueOf(finished),
                "originalPrice", product == null ? null : product.get("originalPrice"), "price", product == null ? null : product.get("salePrice"),
                "isBought", bought ? 1 : 0, "isBoughtDesc", bought ? "已购买" : "购买", "hasPurchased", bought, "chapterList", chapters);
    }

    private JsonObject section(Store.User user, JsonObject top, JsonObject child) {
        String code = str(child, "chapterCode");
        Attempt last = latest(user, 11, code);
        Attempt best = best(user, 11, code);
        Set<Long> practised = new HashSet<>();
        for (Attempt a : attempts) {
            if (a.type == 11 && a.status == 2 && a.code.equals(code)) {
                practised.add(a.userId);
            }
        }
        boolean bought = owns(user, str(top, "subjectCode"));
        // 0 未做 → "做题"(3)，存档 → 继续(1)，已提交 → 重做(2)
        int status = last == null ? 3 : last.status == 1 ? 1 : 2;
        return obj("batchId", last != null && last.status == 1 ? last.batchId : 0, "chapterCode", code,
                "chapterName", str(child, "chapterName"), "userStar", best == null ? 0 : best.star, "userAvailableStarNum", STARS,
                "practiceUserNum", practised.size(), "userDoQuestionStatus", status,
                "userQuestionNum", last == null ? 0 : answered(last), "allQuestionNum", chapterQuestions(code).size(),
                "isBought", bought ? 1 : 0, "isBoughtDesc", bought ? "已购买" : "购买", "isFree", isFree(top),
                "isFreeDesc", str(top, "isFreeDesc"), "hasPurchased", bought);
    }

    /** The top-level chapter holding code (itself or one of its sections). */
    private JsonObject topChapter(String code) {
        for (JsonElement e : store.list("chapters")) {
            JsonObject top = e.getAsJsonObject();
            if (code.equals(str(top, "chapterCode")) || sectionName(top, code) != null) {
                return top;
            }
        }
        throw new ApiError("not_found", "章节不存在");
    }

    private static String sectionName(JsonObject top, String code) {
        for (JsonElement child : top.getAsJsonArray("childChapterList")) {
            if (code.equals(str(child.getAsJsonObject(), "chapterCode"))) {
                return str(child.getAsJsonObject(), "chapterName");
            }
        }
        return null;
    }

    private static int isFree(JsonObject chapter) {
        return chapter.has("isFree") ? chapter.get("isFree").getAsInt() : 0;
    }

    /** A chapter marked isFree 1 opens only to a user who bought a product of its subject. */
    private boolean locked(Store.User user, JsonObject top) {
        return isFree(top) == 1 && !owns(user, str(top, "subjectCode"));
    }

    private boolean owns(Store.User user, String subjectCode) {
        if (user == null) {
            return false;
        }
        return store.holds(user, p -> subjectCode.equals(str(p, "subjectCode")));
    }

    private JsonObject product(String subjectCode) {
        return first("products", "subjectCode", subjectCode);
    }

    private List<String> chapterQuestions(String chapterCode) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : store.list("questions")) {
            if (chapterCode.equals(str(e.getAsJsonObject(), "chapterCode"))) {
                codes.add(str(e.getAsJsonObject(), "code"));
            }
        }
        return codes;
    }

    private Attempt keepChapter(Request req, boolean submit) {
        String code = req.required("chapterCode");
        JsonObject top = topChapter(code);
        Store.User user = user(req);
        if (locked(user, top)) {
            throw new ApiError("no_authority", "糟糕，您还没有解锁该章节的试题。请购买相关课程！");
        }
        return keep(req, user, 11, 0, code, sectionName(top, code), str(top, "subjectCode"), chapterQuestions(code), submit);
    }

    // ---- papers ----

    private Paper paper(String code) {
        if (smartPapers.containsKey(code)) {
            return smartPapers.get(code);
        }
        JsonObject seed = first("examinations", "examinationCode", code);
        if (seed == null) {
            throw new ApiError("not_found", "试卷不存在");
        }
        Paper paper = new Paper();
        paper.code = code;
        paper.name = str(seed, "examinationName");
        paper.type = seed.get("examinationType").getAsInt();
        paper.subjectCode = str(seed, "subjectCode");
        paper.duration = seed.get("duration").getAsInt();
        paper.questionCodes = strings(seed.get("questionCodes"));
        return paper;
    }

    private JsonObject examsHome(Store.User user, String subjectCode, int type) {
        JsonArray list = new JsonArray();
        int stars = 0;
        int finished = 0;
        for (JsonElement e : store.list("examinations")) {
            JsonObject seed = e.getAsJsonObject();
            if (!subjectCode.equals(str(seed, "subjectCode")) || seed.get("examinationType").getAsInt() != type) {
                continue;
            }
            String code = str(seed, "examinationCode");
            Attempt best = best(user, type, code);
            stars += best == null ? 0 : best.star;
            finished += best == null ? 0 : 1;
            list.add(obj("examinationCode", code, "examinationName", str(seed, "examinationName"), "userAvailableStarNum", STARS,
                    "sumUserDoneNum", doneBy(type, code, false), "userExaminationStar", best == null ? 0 : best.star));
        }
        return obj("name", subjectName(subjectCode), "examinationTotalStarNum", STARS * list.size(), "userTotalStarNum", stars,
                "sumExaminationPaperNum", list.size(), "userFinishExaminationPaperNum", finished, "examinationList", list);
    }

    private JsonObject examDetail(Store.User user, Paper paper) {
        JsonObject seed = first("examinations", "examinationCode", paper.code);
        seed = seed == null ? new JsonObject() : seed;
        BigDecimal sum = BigDecimal.ZERO;
        for (String code : paper.questionCodes) {
            sum = sum.add(question(code).get("score").getAsBigDecimal());
        }
        JsonObject detail = obj("examinationCode", paper.code, "examinationName", paper.name, "year", str(seed, "year"),
                "examinationType", paper.type, "examinationTypeDesc", typeDesc(paper.type), "sumScore", sum.intValue(),
                "sumQuestionNum", paper.questionCodes.size(), "duration", paper.duration, "introduction", str(seed, "introduction"));
        int practised = 0;
        for (Attempt a : attempts) {
            practised += user != null && a.userId == user.userId && a.code.equals(paper.code) && a.mode == 1 && a.status == 2 ? 1 : 0;
        }
        Attempt practice = latest(user, paper.type, paper.code, 1);
        detail.add("practiceModule", obj("userDoExaminationStatus", moduleStatus(practice),
                "userDoExaminationStatusDesc", moduleStatusDesc(practice), "practiceNum", practised,
                "batchId", practice == null ? 0 : practice.batchId));
        Attempt exam = latest(user, paper.type, paper.code, 2);
        Attempt best = best(user, paper.type, paper.code);
        detail.add("examinationModule", obj("userDoExaminationStatus", moduleStatus(exam),
                "userDoExaminationStatusDesc", moduleStatusDesc(exam), "sumAllRightUserNum", String.valueOf(doneBy(paper.type, paper.code, true)),
                "userStarNum", best == null ? 0 : best.star, "userAvailableStarNum", String.valueOf(STARS),
                "batchId", exam == null ? 0 : exam.batchId));
        return detail;
    }

    /** 1 继续做题 (saved), 2 重新做题 (submitted), 3 开始做题 */
    private static int moduleStatus(Attempt a) {
        return a == null ? 3 : a.status == 1 ? 1 : 2;
    }

    private static String moduleStatusDesc(Attempt a) {
        return a == null ? "开始做题" : a.status == 1 ? "继续做题" : "重新做题";
    }

    private JsonObject paperQuestions(Request req) {
        Paper paper = paper(req.required("examinationCode"));
        Store.User user = req.optUser();
        Attempt attempt = user == null ? null : attempt(user, req.integer("batchId", 0), paper.type, paper.code);
        JsonObject data = questionsData(user, paper.name, paper.questionCodes, attempt);
        data.addProperty("remainderTime", Math.max(0, paper.duration - (attempt == null ? 0 : attempt.useTime)));
        return data;
    }

    private Attempt keepPaper(Request req, boolean submit) {
        Paper paper = paper(req.required("examinationCode"));
        Store.User user = user(req);
        Attempt attempt = keep(req, user, paper.type, req.integer("practiceMode", 1), paper.code, paper.name,
                paper.subjectCode, paper.questionCodes, submit);
        attempt.useTime = req.integer("useTime", attempt.useTime);
        return attempt;
    }

    /** Whether a share still lights one more free smart paper: the rule allows it, up to its free times. */
    private boolean canShare(Store.User user, String subjectCode) {
        JsonObject rule = rule(subjectCode);
        return rule.get("shareLimit").getAsBoolean()
                && smartPapersShared.getOrDefault(user.userId + "/" + subjectCode, 0) < rule.get("freeTimes").getAsInt();
    }

    private int freeTimes(Store.User user, String subjectCode) {
        int free = rule(subjectCode).get("freeTimes").getAsInt();
        String key = user == null ? "" : user.userId + "/" + subjectCode;
        return user == null ? free : Math.max(0, free + smartPapersShared.getOrDefault(key, 0) - smartPapersMade.getOrDefault(key, 0));
    }

    /** A smart paper: type 1 the subject's whole bank in a fixed time, type 2 as asked (count, difficulty, knowledge points). */
    private JsonObject customize(Request req) {
        Store.User user = user(req);
        String subject = req.required("subjectCode");
        if (freeTimes(user, subject) <= 0) {
            throw new ApiError("no_free_times", "本科目免费组卷次数已用完");
        }
        JsonObject rule = rule(subject);
        int type = req.integer("type", 1);
        int difficulty = req.integer("difficulty", 0);
        Set<String> inKnowledge = req.params.has("knowledgeCodeList") ? knowledgeQuestions(strings(req.params.get("knowledgeCodeList"))) : null;
        int max = type == 1 ? Integer.MAX_VALUE : req.integer("questionNum", 0);
        if (type == 2 && (max <= 0 || max > rule.get("maxNum").getAsInt())) {
            throw new ApiError("param_error", "题目数量超出范围");
        }
        List<String> codes = new ArrayList<>();
        for (JsonElement e : store.list("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (codes.size() < max && subject.equals(str(q, "subjectCode")) && (type == 1 || difficulty == 0
                    || q.get("difficulty").getAsInt() == difficulty) && (inKnowledge == null || inKnowledge.contains(str(q, "code")))) {
                codes.add(str(q, "code"));
            }
        }
        if (codes.isEmpty()) {
            throw new ApiError("no_question", "没有符合条件的题目");
        }
        Paper paper = new Paper();
        paper.code = "EQ" + System.currentTimeMillis() + (smartPapers.size() + 1);
        paper.name = req.required("name");
        paper.type = type;
        paper.subjectCode = subject;
        paper.duration = 60 * (type == 1 ? rule.get("simulationPaperTime").getAsInt() : req.integer("duration", 0));
        paper.questionCodes = codes;
        smartPapers.put(paper.code, paper);
        smartPapersMade.merge(user.userId + "/" + subject, 1, Integer::sum);
        BigDecimal total = BigDecimal.ZERO;
        for (String code : codes) {
            total = total.add(question(code).get("score").getAsBigDecimal());
        }
        JsonObject data = questionsData(user, paper.name, codes, null);
        return obj("name", paper.name, "eqCode", paper.code, "totalTime", paper.duration, "totalScore", total.intValue(),
                "remainderTime", paper.duration, "batchId", 0, "moduleList", data.get("moduleList"));
    }

    /** The subject's smart-paper rule: free papers, most questions and minutes, the fixed paper's minutes. */
    private JsonObject rule(String subjectCode) {
        JsonObject rule = first("groupExamRules", "subjectCode", subjectCode);
        if (rule == null) {
            throw new ApiError("not_found", "本科目暂不支持智能组卷");
        }
        return rule;
    }

    private Set<String> knowledgeQuestions(List<String> codes) {
        Set<String> questions = new HashSet<>();
        for (JsonElement e : store.list("knowledge")) {
            JsonObject node = e.getAsJsonObject();
            for (JsonObject n = node; n != null; n = n.has("parentCode") ? first("knowledge", "code", str(n, "parentCode")) : null) {
                if (codes.contains(str(n, "code")) && node.has("questionCodes")) {
                    questions.addAll(strings(node.get("questionCodes")));
                }
            }
        }
        return questions;
    }

    // ---- daily practice ----

    /** days entries, today first; each day of a subject gets up to three of its questions, in turn. */
    private JsonArray dailyHome(Store.User user, String subjectCode, int days) {
        List<String> bank = new ArrayList<>();
        for (JsonElement e : store.list("questions")) {
            if (subjectCode.equals(str(e.getAsJsonObject(), "subjectCode"))) {
                bank.add(str(e.getAsJsonObject(), "code"));
            }
        }
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < days && !bank.isEmpty(); i++) {
            LocalDate date = today.minusDays(i);
            Daily daily = null;
            for (Daily d : dailies) {
                daily = d.subjectCode.equals(subjectCode) && d.date.equals(date) ? d : daily;
            }
            if (daily == null) {
                daily = new Daily();
                daily.id = dailies.size() + 1;
                daily.subjectCode = subjectCode;
                daily.date = date;
                daily.questionCodes = new ArrayList<>();
                for (int k = 0; k < Math.min(3, bank.size()); k++) {
                    daily.questionCodes.add(bank.get((int) ((date.toEpochDay() + k) % bank.size())));
                }
                dailies.add(daily);
            }
            String code = String.valueOf(daily.id);
            Attempt last = latest(user, 5, code);
            Attempt done = best(user, 5, code);
            list.add(obj("id", daily.id, "date", date.toString(),
                    "dateTime", date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), "name", dailyName(daily),
                    "clockInCount", daily.clockedIn.size(), "challengeSuccessCount", doneBy(5, code, true),
                    "clockInStatus", user != null && daily.clockedIn.contains(user.userId) ? 1 : 0, "challengeStatus", i == 0 ? 1 : 2,
                    "batchId", last == null ? 0 : last.batchId,
                    "rate", done == null ? 0 : done.rightNum * 100 / done.questionCodes.size(),
                    "userDoExaminationStatus", last == null ? 0 : last.status,
                    "userDoExaminationStatusDesc", last == null ? "去参与" : last.status == 2 ? "再来一次" : "继续做题"));
        }
        return list;
    }

    private Daily daily(int id) {
        if (id < 1 || id > dailies.size()) {
            throw new ApiError("not_found", "每日一练不存在");
        }
        return dailies.get(id - 1);
    }

    private String dailyName(Daily daily) {
        return daily.date.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 ")) + subjectName(daily.subjectCode) + "每日一练";
    }

    private Attempt keepDaily(Request req, boolean submit) {
        Daily daily = daily(req.integer("dailyId", 0));
        return keep(req, user(req), 5, 0, String.valueOf(daily.id), dailyName(daily), daily.subjectCode, daily.questionCodes, submit);
    }

    /** Users who clocked in on the subject's daily practice, by days clocked in, then stars won. */
    private JsonObject ranking(Store.User user, String subjectCode) {
        Map<Long, int[]> days = new LinkedHashMap<>();
        for (Daily daily : dailies) {
            if (!daily.subjectCode.equals(subjectCode)) {
                continue;
            }
            for (long id : daily.clockedIn) {
                Attempt best = best(users.get(id), 5, String.valueOf(daily.id));
                int[] n = days.computeIfAbsent(id, k -> new int[2]);
                n[0]++;
                n[1] += best == null ? 0 : best.star;
            }
        }
        List<Long> order = new ArrayList<>(days.keySet());
        order.sort((a, b) -> days.get(a)[0] != days.get(b)[0] ? days.get(b)[0] - days.get(a)[0] : days.get(b)[1] - days.get(a)[1]);
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < order.size(); i++) {
            Store.User u = users.get(order.get(i));
            JsonObject row = obj("ranking", i + 1, "headImg", u.headImage, "nickName", u.nickName,
                    "willNum", days.get(u.userId)[0], "starNum", days.get(u.userId)[1]);
            list.add(row);
            mine = user != null && user.userId == u.userId ? row : mine;
        }
        return obj("rankingList", list, "userRanking", mine);
    }

    // ---- answering, scoring, reports ----

    /** The user's attempt batchId at the given set of questions, or null for batchId 0. */
    private Attempt attempt(Store.User user, int batchId, int type, String code) {
        for (Attempt a : attempts) {
            if (batchId > 0 && a.batchId == batchId && a.userId == user.userId && a.type == type && a.code.equals(code)) {
                return a;
            }
        }
        if (batchId > 0) {
            throw new ApiError("not_found", "作答记录不存在");
        }
        return null;
    }

    /** The attempt batchId of user, else the latest submitted one at code. */
    private Attempt found(Store.User user, int batchId, int type, String code) {
        for (int i = attempts.size() - 1; i >= 0; i--) {
            Attempt a = attempts.get(i);
            if (a.userId == user.userId && a.type == type && (batchId > 0 ? a.batchId == batchId : a.status == 2 && a.code.equals(code))) {
                return a;
            }
        }
        throw new ApiError("not_found", "作答记录不存在");
    }

    private Attempt latest(Store.User user, int type, String code) {
        return latest(user, type, code, -1);
    }

    private Attempt latest(Store.User user, int type, String code, int mode) {
        for (int i = attempts.size() - 1; i >= 0 && user != null; i--) {
            Attempt a = attempts.get(i);
            if (a.userId == user.userId && a.type == type && a.code.equals(code) && (mode < 0 || a.mode == mode)) {
                return a;
            }
        }
        return null;
    }

    /** The user's submitted attempt at code with most right answers. */
    private Attempt best(Store.User user, int type, String code) {
        Attempt best = null;
        for (Attempt a : attempts) {
            if (user != null && a.userId == user.userId && a.type == type && a.code.equals(code) && a.status == 2
                    && (best == null || a.rightNum > best.rightNum)) {
                best = a;
            }
        }
        return best;
    }

    /** Users with a submitted attempt at code (allRight: with every answer right). */
    private int doneBy(int type, String code, boolean allRight) {
        Set<Long> done = new HashSet<>();
        for (Attempt a : attempts) {
            if (a.type == type && a.code.equals(code) && a.status == 2 && (!allRight || a.rightNum == a.questionCodes.size())) {
                done.add(a.userId);
            }
        }
        return done.size();
    }

    /**
     * Saves the answers sent (all of them, replacing the earlier ones) into the attempt batchId,
     * or into a new attempt when there is none or it was submitted already; submitting scores it.
     */
    private Attempt keep(Request req, Store.User user, int type, int mode, String code, String name, String subjectCode,
                         List<String> questionCodes, boolean submit) {
        Attempt a = attempt(user, req.integer("batchId", 0), type, code);
        if (a == null || a.status == 2) {
            a = new Attempt();
            a.batchId = ++batchSeq;
            a.userId = user.userId;
            a.type = type;
            a.mode = mode;
            a.code = code;
            a.name = name;
            a.subjectCode = subjectCode;
            a.questionCodes = questionCodes;
            attempts.add(a);
        }
        a.answers.clear();
        JsonElement sent = req.params.get("questions");
        // a list of objects arrives as its JSON text (HeaderInterceptor)
        sent = sent != null && sent.isJsonPrimitive() ? JsonParser.parseString(sent.getAsString()) : sent;
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                String qc = str(e.getAsJsonObject(), "questionCode");
                List<String> answer = strings(e.getAsJsonObject().get("userAnswer"));
                if (questionCodes.contains(qc) && !answer.isEmpty()) {
                    a.answers.put(qc, answer);
                }
            }
        }
        a.time = System.currentTimeMillis();
        a.rightNum = 0;
        a.score = BigDecimal.ZERO;
        for (Map.Entry<String, List<String>> answer : a.answers.entrySet()) {
            JsonObject q = question(answer.getKey());
            boolean right = correct(q, answer.getValue());
            a.rightNum += right ? 1 : 0;
            a.score = right ? a.score.add(q.get("score").getAsBigDecimal()) : a.score;
            if (submit) {
                count(user, q, right, a.code);
            }
        }
        a.star = questionCodes.isEmpty() ? 0 : a.rightNum * STARS / questionCodes.size();
        a.status = submit ? 2 : 1;
        return a;
    }

    /** Right only when the marks chosen are exactly the answer's, in any order. */
    private static boolean correct(JsonObject question, List<String> answer) {
        return !answer.isEmpty() && new HashSet<>(answer).equals(new HashSet<>(strings(question.get("answer"))))
                && new HashSet<>(answer).size() == answer.size();
    }

    /** Counts an answer for the high-error list; a wrong one goes into the user's error book. */
    /**
     * Scores one answer: the question's statistics, the user's error book and answers ("questionAnswers",
     * with setCode: the chapter section or paper it was given in, null for a single question).
     */
    private void count(Store.User user, JsonObject question, boolean right, String setCode) {
        String code = str(question, "code");
        long userId = user.userId;
        store.records(user, "questionAnswers").add(obj("questionCode", code, "subjectCode", str(question, "subjectCode"),
                "right", right, "time", System.currentTimeMillis(), "setCode", setCode));
        int[] stats = answerStats.computeIfAbsent(code, k -> new int[2]);
        stats[0]++;
        if (!right) {
            stats[1]++;
            LinkedHashMap<String, long[]> book = errorBooks.computeIfAbsent(userId, k -> new LinkedHashMap<>());
            long[] entry = book.remove(code);
            book.put(code, new long[]{entry == null ? 1 : entry[0] + 1, System.currentTimeMillis()});
        }
    }

    private static int answered(Attempt a) {
        return a.answers.size();
    }

    private JsonObject report(Attempt a) {
        Store.User user = users.get(a.userId);
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> wrong = new ArrayList<>();
        for (String code : a.questionCodes) {
            List<String> answer = a.answers.getOrDefault(code, Collections.emptyList());
            JsonObject shown = show(user, question(code), answer);
            int result = answer.isEmpty() ? 4 : correct(question(code), answer) ? 1 : 2;
            shown.addProperty("result", result);
            all.add(shown);
            if (result == 2) {
                wrong.add(shown);
            }
        }
        int sum = a.questionCodes.size();
        return obj("name", a.name, "code", a.code, "batchId", a.batchId, "submitTime", a.time, "sumNum", sum,
                "rightNum", a.rightNum, "errorNum", wrong.size(), "notAnsweredNum", sum - answered(a),
                "rightRate", sum == 0 ? 0 : a.rightNum * 100 / sum, "sumStarNum", STARS, "userStarNum", a.star,
                "useTime", a.useTime, "score", a.score.stripTrailingZeros().toPlainString(),
                "questionReports", obj("moduleList", modules(all)), "errorAnalysisList", obj("moduleList", modules(wrong)));
    }

    private JsonObject questionsData(Store.User user, String name, List<String> codes, Attempt attempt) {
        List<JsonObject> shown = new ArrayList<>();
        for (String code : codes) {
            shown.add(show(user, question(code), attempt == null ? Collections.emptyList()
                    : attempt.answers.getOrDefault(code, Collections.emptyList())));
        }
        return obj("name", name, "usedTime", attempt == null ? 0 : attempt.useTime, "remainderTime", 0, "moduleList", modules(shown));
    }

    /** Questions in modules by type, in the order the types first appear. */
    private static JsonArray modules(List<JsonObject> questions) {
        Map<Integer, JsonObject> modules = new LinkedHashMap<>();
        for (JsonObject q : questions) {
            modules.computeIfAbsent(q.get("type").getAsInt(), t -> obj("moduleType", t, "moduleTypeDesc", str(q, "typeDesc"),
                    "questionList", new JsonArray())).getAsJsonArray("questionList").add(q);
        }
        JsonArray list = new JsonArray();
        modules.values().forEach(list::add);
        return list;
    }

    /** A copy of the question as user sees it: the answer given, collection state, knowledge points. */
    private JsonObject show(Store.User user, JsonObject question, List<String> userAnswer) {
        JsonObject shown = question.deepCopy();
        JsonArray answer = new JsonArray();
        userAnswer.forEach(answer::add);
        shown.add("userAnswer", answer);
        long[] favourite = user == null ? null : favouritesOf(user).get(str(question, "code"));
        shown.addProperty("userCollection", favourite == null ? 0 : 1);
        shown.addProperty("userCollectionTime", favourite == null ? 0 : favourite[2]);
        JsonArray knowledge = new JsonArray();
        for (JsonElement e : store.list("knowledge")) {
            if (strings(e.getAsJsonObject().get("questionCodes")).contains(str(question, "code"))) {
                knowledge.add(str(e.getAsJsonObject(), "name"));
            }
        }
        shown.add("knowledgeListString", knowledge);
        return shown;
    }

    private JsonObject question(String code) {
        JsonObject question = store.find("questions", "code", code);
        if (question == null) {
            throw new ApiError("not_found", "题目不存在");
        }
        return question;
    }

    /** Question types of the scope with their numbers: of questions answered wrong for the high-error list (2), else of all. */
    private JsonArray questionTypes(Request req) {
        Predicate<JsonObject> filter = filter(req);
        Map<Integer, JsonObject> types = new HashMap<>();
        for (JsonElement e : store.list("questions")) {
            JsonObject q = e.getAsJsonObject();
            int[] stats = answerStats.get(str(q, "code"));
            if (filter.test(q) && (req.integer("moduleType", 0) != 2 || stats != null && stats[1] > 0)) {
                JsonObject type = types.computeIfAbsent(q.get("type").getAsInt(), t -> obj("questionType", t,
                        "questionTypeDesc", str(q, "typeDesc"), "num", 0));
                type.addProperty("num", type.get("num").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        types.keySet().stream().sorted().forEach(t -> list.add(types.get(t)));
        return list;
    }

    private Predicate<JsonObject> filter(Request req) {
        return filter(req, "questionType");
    }

    /** Questions of the request's subjects (package, subject or project; "ALL" or none: all) and question type (0 or below: all). */
    private Predicate<JsonObject> filter(Request req, String typeParam) {
        Set<String> subjects = subjects(req);
        int type = req.integer(typeParam, 0);
        return q -> (subjects == null || subjects.contains(str(q, "subjectCode"))) && (type <= 0 || q.get("type").getAsInt() == type);
    }

    private Set<String> subjects(Request req) {
        String pkg = req.str("packageCode");
        if (pkg != null && !pkg.isEmpty()) {
            return Collections.singleton(packageSubject(pkg));
        }
        String subject = req.str("subjectCode");
        if (subject != null && !subject.isEmpty() && !"ALL".equals(subject)) {
            return Collections.singleton(subject);
        }
        String project = req.str("projectCode");
        if (project == null || project.isEmpty()) {
            return null;
        }
        Set<String> subjects = new HashSet<>();
        for (JsonElement category : store.list("categories")) {
            for (JsonElement p : category.getAsJsonObject().getAsJsonArray("childCategoryList")) {
                if (project.equals(str(p.getAsJsonObject(), "code"))) {
                    p.getAsJsonObject().getAsJsonArray("childCategoryList").forEach(sub -> subjects.add(str(sub.getAsJsonObject(), "code")));
                }
            }
        }
        return subjects;
    }

    private String packageSubject(String packageCode) {
        JsonObject course = first("courses", "packageCode", packageCode);
        if (course == null) {
            throw new ApiError("not_found", "课程不存在");
        }
        return str(course, "subjectCode");
    }

    private String subjectName(String subjectCode) {
        for (JsonElement category : store.list("categories")) {
            for (JsonElement p : category.getAsJsonObject().getAsJsonArray("childCategoryList")) {
                for (JsonElement sub : p.getAsJsonObject().getAsJsonArray("childCategoryList")) {
                    if (subjectCode.equals(str(sub.getAsJsonObject(), "code"))) {
                        return str(sub.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return "";
    }

    private static String typeDesc(int type) {
        switch (type) {
            case 1: return "考点组卷";
            case 2: return "分类组卷";
            case 3: return "历年真题";
            case 4: return "模拟试题";
            case 5: return "每日一练";
            case 11: return "章节练习";
            case 60: return "收藏夹";
            default: return "其他";
        }
    }

    private Store.User user(Request req) {
        Store.User user = req.user();
        users.put(user.userId, user);
        return user;
    }

    private LinkedHashMap<String, long[]> errorBookOf(Store.User user) {
        return errorBooks.computeIfAbsent(user.userId, k -> new LinkedHashMap<>());
    }

    private LinkedHashMap<String, long[]> favouritesOf(Store.User user) {
        return favourites.computeIfAbsent(user.userId, k -> new LinkedHashMap<>());
    }

    private JsonObject first(String list, String field, String value) {
        return value == null ? null : store.find(list, field, value);
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }
}
