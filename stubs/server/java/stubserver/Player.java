package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubserver.Request.page;
import static stubserver.Store.str;

/**
 * What the player screens ask beside the course content of {@link CourseCatalog}: study records
 * uploaded in batches by the players' timer (into the same per-lesson "studyRecords" that
 * /course/studyRecord keeps, trial ones into "auditionRecords"), their watched segments and the
 * lesson last studied; the Aliyun player's play auth (only for a trial lesson or to a buyer) and
 * settings; the questions the user asked a teacher about the lesson playing (none for a guest).
 */
final class Player {

    private Player() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // 播放器定时批量上报学习记录，试听记录单独存放；轨迹按资源查询
        server.route("common", "/course/batchStudyRecord", req -> saveRecords(store, req, "studyRecords"));
        server.route("common", "/course/batchAuditionRecord", req -> saveRecords(store, req, "auditionRecords"));
        server.route("common", "/course/queryStudyRecord", req -> trajectory(store, req, "studyRecords"));
        server.route("common", "/course/queryAuditionRecord", req -> trajectory(store, req, "auditionRecords"));
        server.route("common", "/course/getRecentLearnRecord", req -> recent(store, req.optUser(), "courseCode", req.required("courseCode")));
        server.route("learn-business", "/learnCenter/queryRecentCourseLearnRecord", req -> recent(store, req.optUser(), "directoryCode", req.required("directoryCode")));

        server.route("common", "/video/queryVideoPlayAuth", req -> {
            Store.User user = req.optUser();
            String videoId = req.required("videoId");
            JsonObject course = store.course(req.required("courseCode"));
            for (JsonObject dir : course == null ? new ArrayList<JsonObject>() : directories(course)) {
                for (JsonElement r : array(dir.get("resourceList"))) {
                    JsonObject video = r.getAsJsonObject().getAsJsonObject("video");
                    if (video != null && videoId.equals(str(video, "videoId"))) {
                        if (!(dir.has("isAudition") && dir.get("isAudition").getAsInt() == 1) && !store.holdsCourse(user, course)) {
                            throw new ApiError("no_authority", "购买课程后可观看");
                        }
                        JsonObject auth = new JsonObject();
                        auth.addProperty("videoId", videoId);
                        auth.addProperty("serviceVideoId", videoId);
                        // playAuth is a new random UUID on each call, not a credential issued by
                        // Aliyun VOD's GetVideoPlayAuth, so the Aliyun player SDK cannot fetch the
                        // video with it.
                        auth.addProperty("playAuth", UUID.randomUUID().toString());
                        auth.addProperty("videoAuthPlayRecordsId", UUID.randomUUID().toString());
                        auth.addProperty("traceId", UUID.randomUUID().toString());
                        for (JsonElement setting : store.list("videoConfig")) {
                            if ("AppSubtitles".equals(str(setting.getAsJsonObject(), "code")) && num(setting.getAsJsonObject(), "config") == 1) {
                                // the video's subtitle track, a seed file served here
                                auth.addProperty("subtitlesUrl", Store.fileUrl("files/" + videoId + ".vtt"));
                            }
                        }
                        return auth;
                    }
                }
            }
            throw new ApiError("course_not_exist", "视频不存在");
        });
        server.route("common", "/course/queryVideoConfig", req -> store.list("videoConfig"));

        // 播放页“问答”：本人就这一节课向老师提的问题（在“我的问答”提问时记下了课程、目录、资源）；游客试听时未提问，列表为空
        server.route("common", "/answerQuestions/queryQuestionContentList", req -> {
            Store.User user = req.optUser();
            List<JsonObject> list = new ArrayList<>();
            synchronized (store) {
                for (JsonObject q : user == null ? new ArrayList<JsonObject>() : store.records(user, "questions")) {
                    if (req.required("courseDirectoryCode").equals(str(q, "courseDirectoryCode"))
                            && req.required("resourceCode").equals(str(q, "resourceCode"))) {
                        JsonObject first = q.getAsJsonArray("rounds").get(0).getAsJsonObject();
                        JsonObject qa = new JsonObject();
                        qa.add("questionId", q.get("questionId"));
                        qa.addProperty("userId", user.userId);
                        qa.addProperty("userNickName", user.nickName);
                        qa.add("questionContent", first.get("questionContent"));
                        qa.add("createDateTime", first.get("createDateTime"));
                        list.add(0, qa);
                    }
                }
            }
            return page(req, list);
        });
    }

    // ---------------------------------------------------------------- 课程

    /** Every directory of the course, depth first. */
    private static List<JsonObject> directories(JsonObject course) {
        return all(array(course.get("directoryList")), new ArrayList<>());
    }

    private static List<JsonObject> all(JsonArray dirs, List<JsonObject> out) {
        for (JsonElement d : dirs) {
            out.add(d.getAsJsonObject());
            all(array(d.getAsJsonObject().get("directoryList")), out);
        }
        return out;
    }

    // ---------------------------------------------------------------- 学习记录

    /**
     * Adds each uploaded record to the user's record of its lesson (kept per directory, as
     * /course/studyRecord keeps them): the last position, the segments merged for the trajectory and
     * the seconds they newly cover. A normal record counts only for a course the user holds;
     * others are dropped.
     */
    private static Object saveRecords(Store store, Request req, String kind) {
        Store.User user = req.user();
        synchronized (store) {
            for (JsonElement e : array(req.params.get("recordList"))) {
                JsonObject upload = e.getAsJsonObject();
                JsonObject course = str(upload, "courseCode") == null ? null : store.course(str(upload, "courseCode"));
                if (course == null || str(upload, "directoryCode") == null || str(upload, "resourceCode") == null
                        || "studyRecords".equals(kind) && !store.holdsCourse(user, course)) {
                    continue;
                }
                save(store, user, kind, course, upload);
            }
        }
        return null;
    }

    private static void save(Store store, Store.User user, String kind, JsonObject course, JsonObject upload) {
        String directoryCode = str(upload, "directoryCode");
        JsonObject record = record(store, user, kind, directoryCode);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("courseCode", str(course, "courseCode"));
            record.addProperty("directoryCode", directoryCode);
            record.addProperty("learnSecond", 0);
            store.records(user, kind).add(record);
        }
        if (!str(upload, "resourceCode").equals(str(record, "resourceCode"))) {
            record.add("ranges", new JsonArray());
        }
        record.addProperty("resourceCode", str(upload, "resourceCode"));
        record.addProperty("resourceType", num(upload, "resourceType"));
        record.addProperty("process", num(upload, "process"));
        if (num(record, "totalSecond") == 0) {
            record.addProperty("totalSecond", duration(course, directoryCode, str(upload, "resourceCode")));
        }
        List<int[]> ranges = new ArrayList<>();
        int watched = 0;
        for (JsonElement r : array(record.get("ranges"))) {
            int[] range = {r.getAsJsonArray().get(0).getAsInt(), r.getAsJsonArray().get(1).getAsInt()};
            ranges.add(range);
            watched -= range[1] - range[0];
        }
        for (JsonElement t : array(upload.get("watchTrackList"))) {
            int start = num(t.getAsJsonObject(), "startSecond");
            int end = num(t.getAsJsonObject(), "endSecond");
            if (end > start) {
                ranges.add(new int[]{start, end});
            }
        }
        ranges.sort((a, b) -> a[0] - b[0]);
        JsonArray merged = new JsonArray();
        for (int[] range : ranges) {
            JsonArray last = merged.size() == 0 ? null : merged.get(merged.size() - 1).getAsJsonArray();
            if (last != null && range[0] <= last.get(1).getAsInt()) {
                last.set(1, new JsonPrimitive(Math.max(last.get(1).getAsInt(), range[1])));
            } else {
                JsonArray pair = new JsonArray();
                pair.add(range[0]);
                pair.add(range[1]);
                merged.add(pair);
            }
        }
        for (JsonElement r : merged) {
            watched += r.getAsJsonArray().get(1).getAsInt() - r.getAsJsonArray().get(0).getAsInt();
        }
        int total = num(record, "totalSecond");
        int learnt = num(record, "learnSecond") + watched;
        record.add("ranges", merged);
        record.addProperty("learnSecond", learnt);
        // 1 学习中, 2 已学习 once nine tenths of the lesson were watched, as /course/studyRecord counts it
        record.addProperty("studyStatus", total > 0 && learnt * 10 >= total * 9 ? 2 : 1);
        record.addProperty("updateTime", System.currentTimeMillis());
    }

    private static JsonObject record(Store store, Store.User user, String kind, String directoryCode) {
        for (JsonObject r : store.records(user, kind)) {
            if (directoryCode.equals(str(r, "directoryCode"))) {
                return r;
            }
        }
        return null;
    }

    /** The lesson's length in seconds from the catalogue. */
    private static int duration(JsonObject course, String directoryCode, String resourceCode) {
        for (JsonObject dir : directories(course)) {
            if (directoryCode.equals(str(dir, "directoryCode"))) {
                for (JsonElement r : array(dir.get("resourceList"))) {
                    if (resourceCode.equals(str(r.getAsJsonObject(), "resourceCode"))) {
                        return num(r.getAsJsonObject(), "duration");
                    }
                }
            }
        }
        return 0;
    }

    /** The watched segments of a lesson's resource: empty until the user watched some of it. */
    private static JsonObject trajectory(Store store, Request req, String kind) {
        Store.User user = req.user();
        String directoryCode = req.required("directoryCode");
        String resourceCode = req.required("resourceCode");
        JsonObject t = new JsonObject();
        JsonArray list = new JsonArray();
        int total = 0;
        int learnt = 0;
        synchronized (store) {
            JsonObject record = record(store, user, kind, directoryCode);
            if (record != null && resourceCode.equals(str(record, "resourceCode"))) {
                total = num(record, "totalSecond");
                learnt = num(record, "learnSecond");
                for (JsonElement r : array(record.get("ranges"))) {
                    JsonObject range = new JsonObject();
                    range.add("startSecond", r.getAsJsonArray().get(0));
                    range.add("endSecond", r.getAsJsonArray().get(1));
                    list.add(range);
                }
            } else if (req.str("courseCode") != null && store.course(req.str("courseCode")) != null) {
                total = duration(store.course(req.str("courseCode")), directoryCode, resourceCode);
            }
        }
        t.addProperty("resourceCode", resourceCode);
        t.addProperty("totalSecond", total);
        t.addProperty("learnSecond", learnt);
        t.addProperty("finishPercent", total > 0 ? Math.min(100, learnt * 100 / total) : 0);
        t.add("recordList", list);
        return t;
    }

    /** The user's lesson record last updated whose field is value, as the recent-learning bean; null when none. */
    private static JsonObject recent(Store store, Store.User user, String field, String value) {
        if (user == null) {
            return null;
        }
        JsonObject latest = null;
        synchronized (store) {
            for (JsonObject r : store.records(user, "studyRecords")) {
                if (value.equals(str(r, field)) && (latest == null || time(r) >= time(latest))) {
                    latest = r;
                }
            }
            if (latest == null) {
                return null;
            }
            JsonObject recent = new JsonObject();
            for (String key : new String[]{"courseCode", "directoryCode", "resourceCode", "resourceType", "process", "learnSecond"}) {
                recent.addProperty(key, str(latest, key));
            }
            int status = num(latest, "studyStatus");
            recent.addProperty("studyStatus", status);
            recent.addProperty("studyStatusDesc", status == 2 ? "已学习" : "学习中");
            return recent;
        }
    }

    // ---------------------------------------------------------------- 工具

    /** A JSON array given as an array or as its text; empty when absent. */
    private static JsonArray array(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return new JsonArray();
        }
        return value.isJsonArray() ? value.getAsJsonArray() : JsonParser.parseString(value.getAsString()).getAsJsonArray();
    }

    private static long time(JsonObject record) {
        return record.has("updateTime") ? record.get("updateTime").getAsLong() : 0;
    }

    private static int num(JsonObject item, String field) {
        String value = str(item, field);
        return value == null ? 0 : (int) Double.parseDouble(value);
    }
}
