/*
 * Binds the study-centre paths of the stub server, each to a handler that reads the store's seed
 * lists and the caller's per-user records and answers with Gson objects built on each request.
 * Most handlers first rebuild the caller's right from paid orders or self-selected choices, or
 * look up a package the caller holds, and refuse with no_authority when none matches. Progress,
 * reports, rankings, statistics and the plan's tasks are all derived from the players'
 * studyRecords, and settle() books any newly gained seconds into studyDays before a day-based
 * reading. Selections, plans, given tasks, exam areas, renewals and deletions are appended to or
 * edited in the store's record lists in place.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Request.page;
import static stubserver.Store.obj;
import static stubserver.Store.on;
import static stubserver.Store.str;

/**
 * The study centre of purchased products. A product right (userProductRightId) is a paid order's
 * ({@link Store#rights}) or a course chosen under a paid self-selected product (saleProductType 2,
 * its "optionalProductCodes" up to "optionalCount"); every call on a right, package or task is
 * refused for a user who holds none. A right runs one year from payment (a chosen course: from its
 * choice to its parent's end). Packages are the seed's "courses" of the product; their lessons
 * (directories with resources) are the AI plan's tasks. Progress is the players' record of each
 * lesson (the store's "studyRecords", kept by the areas the players post to); a lesson is learnt at
 * studyStatus 2. Lives of a package are its live courses' lessons. Other per-user state, also in
 * store records:
 * studyPlans (daily time per project and subject), planTasks (lessons given to a day, skipped ones),
 * studyDays (time studied per day), examAreas, optionalSelections, renewals, packageSeen,
 * lectureDeleted (listening-history entries deleted), pushDevices (devices bound for push).
 */
final class CourseStudy {

    private static final long DAY = 86_400_000L;
    private static final long YEAR = 365 * DAY;
    /** Rights of chosen courses are numbered from here, apart from the orders' rights. */
    private static final int CHOSEN_RIGHT_BASE = 100000;
    private static final String[] TASK_STATUS = {"未学习", "学习中", "已学完"};
    private static final String[] QUESTION_STATUS = {"未做题", "做题中", "已做完"};
    private static final String[] UPDATE_STATUS = {"", "更新中", "已完结"};

    private final Store store;

    /** One right: the product it opens and its term; parentId is the self-selected right a chosen course came from. */
    private static final class Right {
        int id;
        JsonObject product;
        long start;
        long end;
        int parentId;
    }

    private CourseStudy(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        new CourseStudy(server.store()).routes(server);
    }

    private void routes(StubServer s) {
        String crm = "crm-business";
        String learn = "learn-business";
        String common = "common";

        // 学习中心：学年、科目包、包详情
        on(s, crm, "/order/getProductStudyYearList", req -> {
            Set<Integer> years = new java.util.TreeSet<>(Comparator.reverseOrder());
            for (JsonObject pkg : packages(held(req).product, 0)) {
                years.add(Integer.parseInt(str(pkg, "year")));
            }
            JsonArray list = new JsonArray();
            for (int year : years) {
                list.add(obj("examinationPeriodId", year, "year", year));
            }
            return list;
        });
        on(s, crm, "/order/getProductPackageList", req -> {
            Store.User user = req.user();
            Right right = held(req);
            JsonArray list = new JsonArray();
            for (JsonObject pkg : packages(right.product, req.integer("examinationPeriodId", 0))) {
                list.add(subjectPackage(user, right, pkg));
            }
            return list;
        });
        on(s, crm, "/order/queryMyPackageDetail", req -> packageDetail(req.user(), held(req), req.str("packageCode"),
                req.integer("examinationPeriodId", 0)));
        on(s, common, "/package/queryMyPackageDetailNew", req -> {
            Store.User user = req.user();
            Right right = right(user, req.integer("userProductId", 0));
            if (right == null) {
                throw new ApiError("no_authority", "您尚未购买该课程");
            }
            return packageDetail(user, right, req.str("packageCode"), 0);
        });
        on(s, crm, "/order/updatePackageNewStatus", req -> {
            Store.User user = req.user();
            Right right = held(req);
            String code = req.required("packageCode");
            if (!isNew(user, right, code)) {
                return null;
            }
            store.records(user, "packageSeen").add(obj("userProductRightId", right.id, "packageCode", code));
            return null;
        });

        // 学习报告与统计
        on(s, learn, "/learnCenter/queryUserReport", req -> report(req.user(), heldPackage(req.user(), req.required("packageCode")), req.str("snapshotTime")));
        on(s, common, "package/queryUserReport", req -> report(req.user(), heldPackage(req.user(), req.required("packageCode")), req.str("snapshotTime")));
        // 报告快照：用户学过这个包的往日（不含今日），每日收盘时的报告
        on(s, common, "/package/querySnapshotTime", req -> {
            Store.User user = req.user();
            String code = str(heldPackage(user, req.required("packageCode")), "packageCode");
            settle(user);
            Set<String> days = new java.util.TreeSet<>();
            for (JsonObject d : store.records(user, "studyDays")) {
                if (code.equals(str(d, "packageCode")) && LocalDate.parse(str(d, "date")).isBefore(LocalDate.now())) {
                    days.add(str(d, "date"));
                }
            }
            List<JsonObject> list = new ArrayList<>();
            days.forEach(d -> list.add(obj("snapshotTime", d)));
            return list;
        });
        on(s, learn, "/learnCenter/queryUserDailyLearnStatistics", req -> statistics(req));
        on(s, crm, "/order/queryProductLearnProgress", req -> productProgress(req.user(), held(req), req.integer("examinationPeriodId", 0)));
        on(s, common, "learnCenter/getMyPackageLearnsRank", req -> {
            Store.User user = req.user();
            JsonObject pkg = heldPackage(user, req.required("packageCode"));
            for (JsonObject row : ranking(pkg)) {
                if (row.remove("userId").getAsLong() == user.userId) {
                    return row;
                }
            }
            return null;
        });
        on(s, common, "learnCenter/queryPackageLearnsRank", req -> {
            List<JsonObject> rows = ranking(heldPackage(req.user(), req.required("packageCode")));
            rows.forEach(r -> r.remove("userId"));
            return page(req, rows);
        });

        // AI 学习计划
        on(s, common, "/listStudy/queryListStudyInfoByPackageCode", req -> {
            JsonObject pkg = heldPackage(req.user(), req.required("packageCode"));
            // the plan is on for a package with lessons to give as tasks
            int off = lessons(pkg).isEmpty() ? 1 : 0;
            return obj("onOffStatus", off, "onOffStatusDesc", off == 0 ? "开启" : "未开启", "updateStatus", updateStatus(pkg),
                    "updateStatusDesc", UPDATE_STATUS[updateStatus(pkg)]);
        });
        on(s, common, "/listStudy/queryUserSubjectList", req -> {
            Map<String, JsonObject> subjects = new LinkedHashMap<>();
            for (JsonObject pkg : heldPackages(req.user())) {
                if (str(pkg, "projectCode").equals(req.required("projectCode"))) {
                    subjects.put(str(pkg, "subjectCode"), obj("subjectCode", str(pkg, "subjectCode"),
                            "subjectName", categoryName(str(pkg, "subjectCode"))));
                }
            }
            return subjects.values();
        });
        on(s, common, "/listStudy/queryStudyDurationConfig", req -> {
            JsonObject plan = plan(req.user(), req.required("projectCode"));
            return plan != null ? plan : obj("dailyDuration", 0, "todayDurations", new JsonArray());
        });
        on(s, common, "/listStudy/setStudyDurationConfig", req -> {
            setPlan(req);
            return null;
        });
        on(s, common, "/listStudy/queryTodayStudyTask", req -> todayTasks(req.user(), heldPackage(req.user(), req.required("packageCode"))));
        on(s, common, "/listStudy/queryHistoryStudyTask", req -> {
            Store.User user = req.user();
            JsonObject pkg = heldPackage(user, req.required("packageCode"));
            String[] ymd = req.required("date").split("-");
            String date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).toString();
            JsonArray list = new JsonArray();
            for (JsonObject lesson : dayLessons(user, pkg, date)) {
                list.add(task(user, lesson));
            }
            return list;
        });
        on(s, common, "/listStudy/queryTaskLearnProgress", req -> {
            Store.User user = req.user();
            JsonArray list = new JsonArray();
            for (JsonElement code : array(req, "taskCodes")) {
                list.add(task(user, heldLesson(user, code.getAsString())[1]));
            }
            return list;
        });
        on(s, common, "/listStudy/queryTaskMaterialList", req -> {
            Store.User user = req.user();
            JsonObject[] found = heldLesson(user, req.required("taskCode"));
            JsonArray materials = new JsonArray();
            materials.add(material(user, found[0], found[1]));
            return obj("materialList", materials);
        });
        on(s, common, "/listStudy/skipTask", req -> {
            Store.User user = req.user();
            String today = LocalDate.now().toString();
            for (JsonElement code : array(req, "taskCodes")) {
                JsonObject[] found = heldLesson(user, code.getAsString());
                if (!skippable(user, found[1])) {
                    throw new ApiError("task_error", "只能跳过今日未学完的任务");
                }
                given(user, str(found[0], "packageCode"), str(found[1], "directoryCode")).addProperty("skipped", true);
                // 跳过后为你安排新的任务
                List<JsonObject> pending = pending(user, found[0]);
                if (!pending.isEmpty()) {
                    give(user, found[0], pending.get(0), today);
                }
            }
            return null;
        });
        on(s, common, "/listStudy/getNewTask", req -> {
            Store.User user = req.user();
            JsonObject pkg = heldPackage(user, req.required("packageCode"));
            List<JsonObject> pending = pending(user, pkg);
            if (pending.isEmpty()) {
                throw new ApiError("no_task", "已没有新的学习任务");
            }
            give(user, pkg, pending.get(0), LocalDate.now().toString());
            return null;
        });
        on(s, common, "/listStudy/queryAllStudyTask", req -> weekPlans(req.user(), heldPackage(req.user(), req.required("packageCode"))));
        on(s, common, "/listStudy/queryAllTaskLearnProgress", req -> weekPlans(req.user(), heldPackage(req.user(), req.required("packageCode"))));
        on(s, common, "/listStudy/queryDailyStudyData", req -> {
            Store.User user = req.user();
            String subject = req.required("subjectCode");
            JsonArray list = new JsonArray();
            for (JsonElement d : array(req, "dates")) {
                list.add(dailyData(user, subject, LocalDate.parse(d.getAsString())));
            }
            return list;
        });
        on(s, common, "/listStudy/queryRecentLiveList", req -> {
            Store.User user = req.user();
            JsonObject pkg = heldPackage(user, req.required("packageCode"));
            List<JsonObject> lives = new ArrayList<>();
            for (JsonObject live : lives(pkg)) {
                if (live.get("liveEndTime").getAsLong() > System.currentTimeMillis()) {
                    lives.add(obj("courseCode", str(live, "courseCode"), "courseExtend", store.course(str(live, "courseCode")).get("ccLive"),
                            "directoryCode", str(live, "directoryCode"),
                            "directoryName", str(live, "directoryName"), "beginTime", live.get("liveStartTime"),
                            "endTime", live.get("liveEndTime"), "liveStatus", live.get("liveStatus"),
                            "liveStatusDesc", live.get("liveStatusDesc"), "reserveStatus", reserved(user, live) ? 1 : 0, "reserveStatusDesc", reserved(user, live) ? "已预约" : "预约"));
                }
            }
            lives.sort(Comparator.comparingLong(l -> l.get("beginTime").getAsLong()));
            return lives;
        });
        on(s, learn, "/learnCenter/queryStudyRecord", req -> {
            Store.User user = req.user();
            JsonArray list = new JsonArray();
            for (JsonElement code : array(req, "resourceCodes")) {
                JsonObject[] found = resource(code.getAsString());
                for (JsonObject r : store.records(user, "studyRecords")) {
                    if (found != null && code.getAsString().equals(str(r, "resourceCode"))) {
                        heldPackage(user, str(found[0], "packageCode"));
                        JsonArray ranges = new JsonArray();
                        for (JsonElement range : r.has("ranges") ? r.getAsJsonArray("ranges") : new JsonArray()) {
                            ranges.add(obj("startSecond", range.getAsJsonArray().get(0), "endSecond", range.getAsJsonArray().get(1)));
                        }
                        list.add(obj("resourceCode", code.getAsString(), "totalSecond", found[1].get("duration"),
                                "learnSecond", r.get("learnSecond"), "finishPercent", r.get("process"), "recordList", ranges));
                    }
                }
            }
            return list;
        });

        // 直播日历
        on(s, common, "/package/queryPackageLivingCourseList", req -> {
            long from = Long.parseLong(req.required("startTime"));
            long to = Long.parseLong(req.required("endTime"));
            Map<String, List<JsonObject>> days = new java.util.TreeMap<>();
            for (JsonObject pkg : heldPackages(req.user())) {
                for (JsonObject live : lives(pkg)) {
                    long begin = live.get("liveStartTime").getAsLong();
                    if (begin >= from && begin <= to) {
                        long midnight = day(begin).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                        days.computeIfAbsent(String.valueOf(midnight), k -> new ArrayList<>()).add(live);
                    }
                }
            }
            days.values().forEach(l -> l.sort(Comparator.comparingLong(x -> x.get("liveStartTime").getAsLong())));
            return days;
        });

        // 开通课程：商品详情、考区、自选课程
        on(s, common, "/product/queryProductDetail", req -> productDetail(product(req.required("productCode"))));
        on(s, common, "/product/queryProductProvinceList", req -> provinces(product(req.required("productCode"))));
        on(s, crm, "/order/choiceExamArea", req -> {
            Store.User user = req.user();
            Right right = held(req);
            int[] area = area(right.product, req.integer("provinceId", 0), req.integer("cityId", 0));
            List<JsonObject> areas = store.records(user, "examAreas");
            areas.removeIf(a -> a.get("userProductRightId").getAsInt() == right.id);
            areas.add(obj("userProductRightId", right.id, "provinceId", area[0], "cityId", area[1], "time", System.currentTimeMillis()));
            return null;
        });
        on(s, crm, "/order/queryUserOptionalStatistics", req -> {
            Store.User user = req.user();
            Right right = selfSelected(held(req));
            Map<String, JsonObject> projects = new LinkedHashMap<>();
            for (JsonElement code : right.product.getAsJsonArray("optionalProductCodes")) {
                String project = str(product(code.getAsString()), "projectCode");
                projects.put(project, obj("projectCode", project, "projectName", categoryName(project)));
            }
            int selected = chosen(user, right.id).size();
            return obj("productCategoryResDTOS", projects.values(), "productCode", str(right.product, "productCode"),
                    "productName", str(right.product, "productName"), "selectedCount", selected,
                    "surplusCount", right.product.get("optionalCount").getAsInt() - selected,
                    "surplusEffectiveDay", Math.max(0, (right.end - System.currentTimeMillis()) / DAY));
        });
        on(s, crm, "/order/queryUserProductCanSelectedList", req -> {
            Store.User user = req.user();
            Right right = selfSelected(held(req));
            Set<String> taken = new LinkedHashSet<>();
            for (JsonObject c : chosen(user, right.id)) {
                taken.add(str(c, "productCode"));
            }
            JsonArray list = new JsonArray();
            for (JsonElement code : right.product.getAsJsonArray("optionalProductCodes")) {
                if (!taken.contains(code.getAsString())) {
                    list.add(selectable(product(code.getAsString()), right.id, 0, right.start, right.end));
                }
            }
            return list;
        });
        on(s, crm, "/order/queryUserProductSelectedList", req -> {
            Store.User user = req.user();
            Right right = selfSelected(held(req));
            JsonArray list = new JsonArray();
            for (JsonObject c : chosen(user, right.id)) {
                Right mine = right(user, c.get("userProductRightId").getAsInt());
                // its right's state: 4 可返学 while suspended (by staff, outside the app), 3 已关闭 once ended,
                // else 2 学习中 (a course opens at its choice)
                boolean suspended = store.records(user, "suspensions").stream().anyMatch(r -> r.get("userProductRightId").getAsInt() == mine.id);
                int status = suspended ? 4 : mine.end < System.currentTimeMillis() ? 3 : 2;
                list.add(selectable(mine.product, mine.id, status, mine.start, mine.end));
            }
            return obj("list", list);
        });
        on(s, crm, "/order/queryUserOptionalProductEffectiveTime", req -> {
            Right right = selfSelected(held(req));
            long end = right.end;
            int provinceId = req.integer("provinceId", 0);
            if (provinceId > 0) {
                end = examDay(product(req.required("productCode")), provinceId).plusDays(1)
                        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1;
            }
            return obj("effectiveStartTime", System.currentTimeMillis(), "effectiveEndTime", end);
        });
        on(s, crm, "/order/saveUserOptionalProductSelected", req -> {
            Store.User user = req.user();
            Right right = selfSelected(held(req));
            String code = req.required("productCode");
            boolean offered = false;
            for (JsonElement c : right.product.getAsJsonArray("optionalProductCodes")) {
                offered |= c.getAsString().equals(code);
            }
            if (!offered) {
                throw new ApiError("product_error", "该课程不在可选范围内");
            }
            List<JsonObject> chosen = chosen(user, right.id);
            for (JsonObject c : chosen) {
                if (str(c, "productCode").equals(code)) {
                    throw new ApiError("selected_error", "该课程已选");
                }
            }
            if (chosen.size() >= right.product.get("optionalCount").getAsInt()) {
                throw new ApiError("selected_error", "可选课程数量已用完");
            }
            JsonObject product = product(code);
            int[] area = provinces(product).size() > 0
                    ? area(product, req.integer("provinceId", 0), req.integer("cityId", 0)) : new int[2];
            int id = CHOSEN_RIGHT_BASE + 1;
            for (Store.User u : store.users()) {
                id += store.records(u, "optionalSelections").size();
            }
            store.records(user, "optionalSelections").add(obj("parentRightId", right.id, "userProductRightId", id,
                    "productCode", code, "provinceId", area[0], "cityId", area[1], "time", System.currentTimeMillis()));
            return null;
        });

        // 续读申请
        on(s, crm, "/order/applyProceedReading", req -> {
            Store.User user = req.user();
            Right right = held(req);
            if (!renewable(user, right)) {
                throw new ApiError("apply_error", "所选考区考试结束后才可申请续读");
            }
            JsonArray urls = array(req, "certificateUrls");
            if (urls.size() == 0) {
                throw new ApiError("param_error", "请先上传成绩单");
            }
            List<JsonObject> renewals = store.records(user, "renewals");
            for (JsonObject r : renewals) {
                if (r.get("userProductRightId").getAsInt() == right.id) {
                    throw new ApiError("apply_error", "续读申请已提交，请等待审核");
                }
            }
            JsonObject teacher = store.find("inspectors", "projectCode", str(right.product, "projectCode"));
            if (teacher == null) {
                throw new ApiError("apply_error", "暂无可受理的学管老师");
            }
            int workOrderId = 1;
            for (Store.User u : store.users()) {
                workOrderId += store.records(u, "renewals").size();
            }
            renewals.add(obj("userProductRightId", right.id, "certificateUrls", urls, "workOrderId", workOrderId,
                    "teacherId", teacher.get("teacherId"), "time", System.currentTimeMillis()));
            return obj("staffName", str(teacher, "teacherAliasName"), "workOrderId", workOrderId,
                    "wxCpContactMeQrCode", Store.fileUrl(str(teacher, "wxCpContactMeQrCode")));
        });

        // 电子合同：签署服务在外部，此处不可用
        on(s, crm, "/signonline/onesign", req -> {
            Store.Order order = store.order(req.required("orderCode"));
            if (order == null || order.userId != req.user().userId || order.orderStatus != 2) {
                throw new ApiError("order_not_exist", "订单不存在");
            }
            throw new ApiError("sign_unavailable", "电子签约服务暂不可用");
        });

        on(s, crm, "/signonline/getUserRealNameByUserId", req -> {
            Store.User user = req.user();
            return obj("userId", user.userId, "realName", user.realName, "idNumber", user.idNumber, "certificationType", user.certificationType);
        });
        // 推送通道：登录用户的设备（个推 clientid）记在其名下，同一设备只记一次
        on(s, "users-business", "push/bindDevice", req -> {
            Store.User user = req.optUser();
            String pushId = req.required("pushId");
            if (user != null) {
                List<JsonObject> devices = store.records(user, "pushDevices");
                devices.removeIf(d -> str(d, "pushId").equals(pushId));
                devices.add(obj("pushId", pushId, "appSystemType", req.integer("appSystemType", 0), "anonymousId", req.str("anonymousId")));
            }
            return null;
        });

        // 听课记录：播放器记下的每节课（studyRecords），删除只从记录里隐去，进度仍在
        on(s, common, "/course/getMyLectureRecord", req -> {
            return page(req, history(req.user()));
        });
        on(s, common, "/course/lectureRecord/delete", req -> {
            Store.User user = req.user();
            for (JsonObject entry : history(user)) {
                if (str(entry, "id").equals(req.required("recordId"))) {
                    store.records(user, "lectureDeleted").add(obj("directoryCode", str(entry, "directoryCode"),
                            "viewTime", entry.get("viewTime").getAsLong()));
                    return null;
                }
            }
            throw new ApiError("record_not_exist", "听课记录不存在");
        });
        on(s, common, "/package/courseValidCheck", req -> {
            Store.User user = req.user();
            JsonArray list = new JsonArray();
            for (JsonElement code : array(req, "courseCodes")) {
                // a free open course is valid; a package's course while a right holding its package runs
                JsonObject course = store.course(code.getAsString());
                boolean valid = course != null && !course.has("packageCode");
                for (Right right : rights(user)) {
                    for (JsonObject pkg : packages(right.product, 0)) {
                        valid |= right.end > System.currentTimeMillis() && course != null && str(pkg, "packageCode").equals(str(course, "packageCode"));
                    }
                }
                list.add(obj("courseCode", code.getAsString(), "isValid", valid ? 0 : 1));
            }
            return list;
        });
    }

    // ---------------------------------------------------------------- rights and catalogue

    /** user's right id, or null when the user holds no such right. */
    private Right right(Store.User user, int id) {
        for (Store.Order order : store.rights(user)) {
            if (order.rightId == id) {
                Right right = new Right();
                right.id = id;
                right.product = product(order.productCode);
                right.start = order.payTime;
                right.end = order.payTime + YEAR;
                return right;
            }
        }
        for (JsonObject c : store.records(user, "optionalSelections")) {
            if (c.get("userProductRightId").getAsInt() == id) {
                Right parent = right(user, c.get("parentRightId").getAsInt());
                if (parent == null) {
                    return null;
                }
                Right right = new Right();
                right.id = id;
                right.product = product(str(c, "productCode"));
                right.start = c.get("time").getAsLong();
                right.end = parent.end;
                right.parentId = parent.id;
                return right;
            }
        }
        return null;
    }

    private List<Right> rights(Store.User user) {
        List<Right> list = new ArrayList<>();
        for (Store.Order order : store.rights(user)) {
            list.add(right(user, order.rightId));
        }
        for (JsonObject c : store.records(user, "optionalSelections")) {
            Right right = right(user, c.get("userProductRightId").getAsInt());
            if (right != null) {
                list.add(right);
            }
        }
        return list;
    }

    /** The caller's right named by userProductRightId; refused when not held. */
    private Right held(Request req) {
        Right right = right(req.user(), req.integer("userProductRightId", 0));
        if (right == null) {
            throw new ApiError("no_authority", "您尚未购买该课程");
        }
        return right;
    }

    private static Right selfSelected(Right right) {
        if (right.product.get("saleProductType") == null || right.product.get("saleProductType").getAsInt() != 2) {
            throw new ApiError("product_error", "该商品不是自选商品");
        }
        return right;
    }

    /** Renewable: the exam of the area chosen for the right (or at a course's choice) has passed. */
    private boolean renewable(Store.User user, Right right) {
        List<JsonObject> areas = new ArrayList<>(store.records(user, "examAreas"));
        areas.addAll(store.records(user, "optionalSelections"));
        for (JsonObject area : areas) {
            if (area.get("userProductRightId").getAsInt() == right.id && area.get("provinceId").getAsInt() > 0
                    && examDay(right.product, area.get("provinceId").getAsInt()).isBefore(LocalDate.now())) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> chosen(Store.User user, int parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.records(user, "optionalSelections")) {
            if (c.get("parentRightId").getAsInt() == parentId) {
                list.add(c);
            }
        }
        return list;
    }

    private List<JsonObject> heldPackages(Store.User user) {
        Map<String, JsonObject> pkgs = new LinkedHashMap<>();
        for (Right right : rights(user)) {
            for (JsonObject pkg : packages(right.product, 0)) {
                pkgs.putIfAbsent(str(pkg, "packageCode"), pkg);
            }
        }
        return new ArrayList<>(pkgs.values());
    }

    /** The package when one of user's products holds it; refused otherwise. */
    private JsonObject heldPackage(Store.User user, String packageCode) {
        for (JsonObject pkg : heldPackages(user)) {
            if (str(pkg, "packageCode").equals(packageCode)) {
                return pkg;
            }
        }
        throw new ApiError("no_authority", "您尚未购买该课程");
    }

    private JsonObject product(String code) {
        JsonObject product = store.find("products", "productCode", code);
        if (product == null) {
            throw new ApiError("product_error", "商品不存在");
        }
        return product;
    }

    /** The product's packages, of one exam year when year > 0. */
    private List<JsonObject> packages(JsonObject product, int year) {
        List<JsonObject> list = new ArrayList<>();
        if (product.has("packageCodes")) {
            for (JsonElement code : product.getAsJsonArray("packageCodes")) {
                JsonObject pkg = store.find("courses", "packageCode", code.getAsString());
                if (pkg != null && (year <= 0 || str(pkg, "year").equals(String.valueOf(year)))) {
                    list.add(pkg);
                }
            }
        }
        return list;
    }

    /** Name of a project or subject in the seed's categories. */
    private String categoryName(String code) {
        List<JsonElement> todo = new ArrayList<>();
        store.list("categories").forEach(todo::add);
        for (int i = 0; i < todo.size(); i++) {
            JsonObject c = todo.get(i).getAsJsonObject();
            if (str(c, "code").equals(code)) {
                return str(c, "name");
            }
            if (c.has("childCategoryList")) {
                c.getAsJsonArray("childCategoryList").forEach(todo::add);
            }
        }
        return "";
    }

    /** The package's lessons: directories holding resources, in catalogue order. */
    private static List<JsonObject> lessons(JsonObject pkg) {
        List<JsonObject> list = new ArrayList<>();
        collect(pkg.getAsJsonArray("directoryList"), list);
        return list;
    }

    private static void collect(JsonArray directories, List<JsonObject> into) {
        if (directories == null) {
            return;
        }
        for (JsonElement e : directories) {
            JsonObject d = e.getAsJsonObject();
            if (d.has("resourceList")) {
                into.add(d);
            }
            collect(d.getAsJsonArray("directoryList"), into);
        }
    }

    /** {package, resource} of a resource code, or null. */
    private JsonObject[] resource(String resourceCode) {
        for (JsonElement p : store.list("courses")) {
            for (JsonObject lesson : lessons(p.getAsJsonObject())) {
                for (JsonElement r : lesson.getAsJsonArray("resourceList")) {
                    if (str(r.getAsJsonObject(), "resourceCode").equals(resourceCode)) {
                        return new JsonObject[]{p.getAsJsonObject(), r.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** {package, lesson} of a task code ("T" + the lesson's directory code) in a package user holds. */
    private JsonObject[] heldLesson(Store.User user, String taskCode) {
        for (JsonObject pkg : heldPackages(user)) {
            for (JsonObject lesson : lessons(pkg)) {
                if (taskCode.equals("T" + str(lesson, "directoryCode"))) {
                    return new JsonObject[]{pkg, lesson};
                }
            }
        }
        throw new ApiError("task_error", "学习任务不存在");
    }

    // ---------------------------------------------------------------- progress

    /** The player's record of a lesson (one per directory, kept by the record keepers), or null. */
    private JsonObject record(Store.User user, String directoryCode) {
        for (JsonObject r : store.records(user, "studyRecords")) {
            if (directoryCode.equals(str(r, "directoryCode"))) {
                return r;
            }
        }
        return null;
    }

    /** {seconds of the lesson, seconds learnt, 1 when learnt (studyStatus 2)} */
    private int[] lessonProgress(Store.User user, JsonObject lesson) {
        int total = 0;
        for (JsonElement r : lesson.getAsJsonArray("resourceList")) {
            total += r.getAsJsonObject().get("duration").getAsInt();
        }
        JsonObject record = record(user, str(lesson, "directoryCode"));
        if (record == null) {
            return new int[]{total, 0, 0};
        }
        int studied = record.get("studyStatus").getAsInt() == 2 ? 1 : 0;
        return new int[]{total, Math.min(total, record.get("learnSecond").getAsInt()), studied};
    }

    /** The same at the end of day until: the seconds booked to the lesson up to that day, learnt at nine tenths. */
    private int[] lessonProgress(Store.User user, JsonObject lesson, LocalDate until) {
        int total = lessonProgress(user, lesson)[0];
        int learnt = 0;
        settle(user);
        for (JsonObject d : store.records(user, "studyDays")) {
            if (str(d, "directoryCode").equals(str(lesson, "directoryCode")) && !LocalDate.parse(str(d, "date")).isAfter(until)) {
                learnt += d.get("seconds").getAsInt();
            }
        }
        return new int[]{total, Math.min(total, learnt), total > 0 && learnt * 10 >= total * 9 ? 1 : 0};
    }

    private boolean done(Store.User user, JsonObject lesson) {
        return lessonProgress(user, lesson)[2] == 1;
    }

    /**
     * Books on the day the time the lesson records gained since last seen: a record only adds up
     * its seconds, so what it gained goes to the day of its last update ("studyDays").
     */
    private void settle(Store.User user) {
        List<JsonObject> days = store.records(user, "studyDays");
        for (JsonObject r : store.records(user, "studyRecords")) {
            JsonObject course = store.course(str(r, "courseCode"));
            if (course == null) {
                continue;
            }
            int booked = 0;
            for (JsonObject d : days) {
                booked += str(d, "directoryCode").equals(str(r, "directoryCode")) ? d.get("seconds").getAsInt() : 0;
            }
            int gained = r.get("learnSecond").getAsInt() - booked;
            if (gained > 0) {
                days.add(obj("date", day(time(r)).toString(), "packageCode", str(course, "packageCode"),
                        "directoryCode", str(r, "directoryCode"), "seconds", gained));
            }
        }
    }

    /** Answers user gave in the packages' subjects (the question bank's "questionAnswers"), on date. */
    private List<JsonObject> answered(Store.User user, Set<String> packageCodes, LocalDate date) {
        Set<String> subjects = new LinkedHashSet<>();
        packageCodes.forEach(code -> subjects.add(str(store.find("courses", "packageCode", code), "subjectCode")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.records(user, "questionAnswers")) {
            if (subjects.contains(str(a, "subjectCode")) && (date == null || day(a.get("time").getAsLong()).equals(date))) {
                list.add(a);
            }
        }
        return list;
    }

    /** {questions of the packages' subjects, of them answered by user} */
    private int[] questionProgress(Store.User user, Set<String> packageCodes) {
        Set<String> subjects = new LinkedHashSet<>();
        packageCodes.forEach(code -> subjects.add(str(store.find("courses", "packageCode", code), "subjectCode")));
        Set<String> done = new LinkedHashSet<>();
        answered(user, packageCodes, null).forEach(a -> done.add(str(a, "questionCode")));
        int total = 0;
        for (JsonElement q : store.list("questions")) {
            total += subjects.contains(str(q.getAsJsonObject(), "subjectCode")) ? 1 : 0;
        }
        return new int[]{total, done.size()};
    }

    /** Seconds user studied in the packages on one day. */
    private int watched(Store.User user, Set<String> packageCodes, LocalDate date) {
        settle(user);
        int seconds = 0;
        for (JsonObject d : store.records(user, "studyDays")) {
            if (packageCodes.contains(str(d, "packageCode")) && str(d, "date").equals(date.toString())) {
                seconds += d.get("seconds").getAsInt();
            }
        }
        return seconds;
    }

    /** Listening history: the lessons user heard, latest first, less the entries deleted since. */
    private List<JsonObject> history(Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.records(user, "studyRecords")) {
            JsonObject course = store.course(str(r, "courseCode"));
            long viewTime = time(r);
            boolean deleted = false;
            for (JsonObject d : store.records(user, "lectureDeleted")) {
                deleted |= str(d, "directoryCode").equals(str(r, "directoryCode")) && d.get("viewTime").getAsLong() >= viewTime;
            }
            if (course == null || deleted) {
                continue;
            }
            String directoryName = "";
            List<JsonObject> lessons = new ArrayList<>();
            collect(course.getAsJsonArray("directoryList"), lessons);
            for (JsonObject lesson : lessons) {
                directoryName = str(lesson, "directoryCode").equals(str(r, "directoryCode")) ? str(lesson, "directoryName") : directoryName;
            }
            int type = course.get("courseType").getAsInt();
            list.add(obj("id", str(r, "directoryCode"), "courseCode", str(r, "courseCode"), "courseName", str(course, "courseName"),
                    "courseType", type == 1 ? 1 : type, "directoryCode", str(r, "directoryCode"), "directoryName", directoryName,
                    "resourceCode", str(r, "resourceCode"), "resourceType", r.get("resourceType"), "playSource", course.get("playSource"),
                    "imageUrl", str(course, "imageUrl"), "viewTime", viewTime, "learnSecond", r.get("learnSecond"),
                    "teacherModel", store.find("teachers", "teacherCode", String.valueOf(str(course, "teacherCode")))));
        }
        list.sort(Comparator.comparingLong((JsonObject h) -> -h.get("viewTime").getAsLong()));
        return list;
    }

    // ---------------------------------------------------------------- packages, reports, statistics

    private boolean isNew(Store.User user, Right right, String packageCode) {
        for (JsonObject seen : store.records(user, "packageSeen")) {
            if (seen.get("userProductRightId").getAsInt() == right.id && str(seen, "packageCode").equals(packageCode)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject subjectPackage(Store.User user, Right right, JsonObject pkg) {
        JsonArray types = new JsonArray();
        types.add(obj("productType", 2, "productTypeDesc", "录播课程"));
        return obj("packageCode", str(pkg, "packageCode"), "packageName", str(pkg, "packageName"),
                "abbreviationName", str(pkg, "packageName"), "projectCode", str(pkg, "projectCode"),
                "subjectCode", str(pkg, "subjectCode"), "subjectName", categoryName(str(pkg, "subjectCode")),
                "productTypes", types, "stageList", stages(pkg, null, null), "whetherCloseCourse", 0, "whetherGift", 0,
                "finishPercent", str(report(user, pkg, null), "totalFinishPercent"),
                "whetherNew", isNew(user, right, str(pkg, "packageCode")) ? 1 : 0);
    }

    /** The right's product with its packages, or one package of it (packageCode), that package first. */
    private JsonObject packageDetail(Store.User user, Right right, String packageCode, int year) {
        JsonObject d = obj("effectiveStart", right.start, "effectiveEnd", right.end,
                "projectCode", str(right.product, "projectCode"), "projectName", categoryName(str(right.product, "projectCode")),
                "packageName", str(right.product, "productName"), "imageUrl", str(right.product, "imageUrl"));
        // the package asked for comes first in the list
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject pkg : packages(right.product, year)) {
            list.add(str(pkg, "packageCode").equals(packageCode) ? 0 : list.size(), subjectPackage(user, right, pkg));
            if (str(pkg, "packageCode").equals(packageCode)) {
                for (String f : new String[]{"packageCode", "packageName", "description", "year", "subjectCode", "imageUrl"}) {
                    d.addProperty(f, str(pkg, f));
                }
                d.addProperty("packageType", pkg.get("packageType").getAsInt());
                d.addProperty("subjectName", categoryName(str(pkg, "subjectCode")));
                d.addProperty("liveCount", lives(pkg).size());
                d.addProperty("previousCount", lessons(pkg).size());
                int data = 0;
                int books = 0;
                for (JsonElement m : store.list("courseData")) {
                    if (str(m.getAsJsonObject(), "packageCode").equals(packageCode)) {
                        data += m.getAsJsonObject().get("productType").getAsInt() == 8 ? 1 : 0;
                        books += m.getAsJsonObject().get("productType").getAsInt() == 9 ? 1 : 0;
                    }
                }
                d.addProperty("dataCount", data);
                d.addProperty("bookCount", books);
            }
        }
        if (packageCode != null && !d.has("packageCode")) {
            throw new ApiError("no_authority", "您尚未购买该课程");
        }
        JsonArray packageList = new JsonArray();
        list.forEach(packageList::add);
        d.add("packageList", packageList);
        return d;
    }

    /**
     * The package's stages ("courseStages"); in a report (details given) a stage holding the
     * package's recorded course lists its lessons' progress.
     */
    private JsonArray stages(JsonObject pkg, JsonArray details, String percent) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("courseStages")) {
            JsonObject stage = e.getAsJsonObject();
            if (str(stage, "packageCode").equals(str(pkg, "packageCode"))) {
                boolean recorded = stage.remove("courseCodes").getAsJsonArray().contains(pkg.get("packageCode"));
                if (details != null) {
                    stage.add("detailList", recorded ? details : new JsonArray());
                    stage.addProperty("finishPercent", recorded ? percent : "0");
                }
                list.add(stage);
            }
        }
        return list;
    }

    /** 1 (更新中) while a live lesson of the package is still to end, else 2 (已完结). */
    private int updateStatus(JsonObject pkg) {
        for (JsonObject live : lives(pkg)) {
            if (live.get("liveEndTime").getAsLong() > System.currentTimeMillis()) {
                return 1;
            }
        }
        return 2;
    }

    private boolean reserved(Store.User user, JsonObject live) {
        for (JsonObject r : store.records(user, "liveReservations")) {
            if (str(r, "directoryCode").equals(str(live, "directoryCode"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The package's report: its lessons' progress as one 视频课 entry, each type of its question bank
     * with the questions answered, and the user's rank.
     */
    private JsonObject report(Store.User user, JsonObject pkg, String snapshotTime) {
        LocalDate until = snapshotTime == null ? null : LocalDate.parse(snapshotTime);
        JsonArray details = new JsonArray();
        int seconds = 0;
        int learnt = 0;
        int lessonsDone = 0;
        List<JsonObject> lessons = lessons(pkg);
        for (int i = 0; i < lessons.size(); i++) {
            JsonObject lesson = lessons.get(i);
            int[] p = until == null ? lessonProgress(user, lesson) : lessonProgress(user, lesson, until);
            seconds += p[0];
            learnt += p[1];
            lessonsDone += p[2];
            int status = p[2] == 1 ? 2 : p[1] > 0 ? 1 : 0;
            details.add(obj("name", str(lesson, "directoryName"), "totalCount", 1, "finishCount", p[2],
                    "finishStatus", String.valueOf(status), "finishStatusDesc", TASK_STATUS[status],
                    "code", str(lesson, "directoryCode"), "sequence", String.valueOf(i + 1), "whetherElective", 0));
        }
        int total = 0;
        for (JsonObject r : store.records(user, "studyRecords")) {
            JsonObject course = store.course(str(r, "courseCode"));
            total += course != null && str(pkg, "packageCode").equals(str(course, "packageCode")) ? r.get("learnSecond").getAsInt() : 0;
        }
        String percent = pct(lessonsDone, lessons.size());
        JsonObject video = obj("packageName", str(pkg, "packageName"), "productType", 1201, "productTypeDesc", "视频课",
                "totalCount", lessons.size(), "finishCount", lessonsDone, "finishPercent", percent,
                "totalFinishCount", lessonsDone, "totalFinishPercent", percent,
                "requiredTotalCount", lessons.size(), "requiredFinishCount", lessonsDone, "requiredFinishPercent", percent,
                "requiredTotalSecond", seconds, "requiredFinishSecond", learnt, "requiredFinishProcess", pct(learnt, seconds),
                "videoLearnTotalSecond", total, "detailList", details, "stageList", stages(pkg, details, percent));
        JsonArray list = new JsonArray();
        list.add(video);
        // the package's question bank: its subject's chapter practice, past papers (3) and mocks (4)
        String subject = str(pkg, "subjectCode");
        Set<String> answered = new LinkedHashSet<>();   // "setCode/questionCode": where each was answered
        for (JsonObject a : answered(user, Set.of(str(pkg, "packageCode")), null)) {
            if (until == null || !day(a.get("time").getAsLong()).isAfter(until)) {
                answered.add(str(a, "setCode") + "/" + str(a, "questionCode"));
            }
        }
        List<JsonObject> chapters = new ArrayList<>();
        boolean practice = store.find("chapterPractices", "subjectCode", subject) != null;
        for (JsonElement e : store.list("chapters")) {
            JsonObject chapter = e.getAsJsonObject();
            if (practice && subject.equals(str(chapter, "subjectCode"))) {
                Set<String> codes = new LinkedHashSet<>();
                chapter.getAsJsonArray("childChapterList").forEach(c -> codes.add(str(c.getAsJsonObject(), "chapterCode")));
                JsonArray questions = new JsonArray();
                store.list("questions").forEach(q -> {
                    if (codes.contains(str(q.getAsJsonObject(), "chapterCode"))) {
                        questions.add(str(q.getAsJsonObject(), "code"));
                    }
                });
                chapters.add(obj("code", str(chapter, "chapterCode"), "name", str(chapter, "chapterName"), "questionCodes", questions,
                        "setCodes", codes));
            }
        }
        addQuestionEntry(list, pkg, 6, "章节练习", chapters, answered);
        for (int type : new int[]{3, 4}) {
            List<JsonObject> papers = new ArrayList<>();
            for (JsonElement e : store.list("examinations")) {
                JsonObject paper = e.getAsJsonObject();
                if (subject.equals(str(paper, "subjectCode")) && paper.get("examinationType").getAsInt() == type) {
                    papers.add(obj("code", str(paper, "examinationCode"), "name", str(paper, "examinationName"),
                            "questionCodes", paper.get("questionCodes"), "setCodes", List.of(str(paper, "examinationCode"))));
                }
            }
            addQuestionEntry(list, pkg, type + 1, type == 3 ? "历年真题" : "模拟试题", papers, answered);
        }
        String rank = "";
        for (JsonObject row : ranking(pkg)) {
            if (row.get("userId").getAsLong() == user.userId) {
                rank = String.valueOf(row.get("rank").getAsInt());
            }
        }
        return obj("totalFinishPercent", percent, "totalCount", lessons.size(), "finishCount", lessonsDone,
                "finishPercent", percent, "rankingValue", rank, "list", list);
    }

    /**
     * A report entry of one product type of the package's question bank, when it holds sets of
     * that type: each set (chapter or paper) and the whole counted by the questions user answered in
     * that set (setCodes: a chapter's sections, or the paper).
     */
    private static void addQuestionEntry(JsonArray list, JsonObject pkg, int productType, String desc, List<JsonObject> sets,
                                         Set<String> answered) {
        if (sets.isEmpty()) {
            return;
        }
        JsonArray details = new JsonArray();
        int total = 0;
        int done = 0;
        for (JsonObject set : sets) {
            int count = set.getAsJsonArray("questionCodes").size();
            int answers = 0;
            for (JsonElement q : set.getAsJsonArray("questionCodes")) {
                for (JsonElement in : set.getAsJsonArray("setCodes")) {
                    answers += answered.contains(in.getAsString() + "/" + q.getAsString()) ? 1 : 0;
                }
            }
            total += count;
            done += answers;
            int status = answers == count ? 2 : answers > 0 ? 1 : 0;
            details.add(obj("name", str(set, "name"), "totalCount", count, "finishCount", answers, "finishStatus", String.valueOf(status),
                    "finishStatusDesc", QUESTION_STATUS[status], "code", str(set, "code"), "sequence", String.valueOf(details.size() + 1),
                    "whetherElective", 0));
        }
        String percent = pct(done, total);
        list.add(obj("packageName", str(pkg, "packageName"), "productType", productType, "productTypeDesc", desc,
                "totalCount", total, "finishCount", done, "finishPercent", percent, "totalFinishCount", done,
                "totalFinishPercent", percent, "detailList", details));
    }

    /** Holders of the package by lessons done, best first; equal progress shares a rank. */
    private List<JsonObject> ranking(JsonObject pkg) {
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User u : store.users()) {
            for (JsonObject p : heldPackages(u)) {
                if (str(p, "packageCode").equals(str(pkg, "packageCode"))) {
                    int done = 0;
                    for (JsonObject lesson : lessons(pkg)) {
                        done += done(u, lesson) ? 1 : 0;
                    }
                    rows.add(obj("userId", u.userId, "name", u.nickName, "headUrl", u.headImage,
                            "done", done, "finishPercent", pct(done, lessons(pkg).size())));
                }
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("done").getAsInt()));
        for (JsonObject row : rows) {
            int better = 0;
            for (JsonObject other : rows) {
                better += other.get("done").getAsInt() > row.get("done").getAsInt() ? 1 : 0;
            }
            row.addProperty("rank", better + 1);
        }
        rows.forEach(r -> r.remove("done"));
        return rows;
    }

    /**
     * Study time on the packages per day, ISO week ("2024第7周") or month ("2024-02") between
     * startTime and endTime, with the average of all their holders; the practice line counts the
     * questions answered in the packages' subjects.
     */
    private JsonObject statistics(Request req) {
        Store.User user = req.user();
        Set<String> codes = new LinkedHashSet<>();
        for (JsonElement code : array(req, "packageCodes")) {
            codes.add(heldPackage(user, code.getAsString()).get("packageCode").getAsString());
        }
        List<Store.User> holders = new ArrayList<>();
        for (Store.User u : store.users()) {
            for (JsonObject pkg : heldPackages(u)) {
                if (codes.contains(str(pkg, "packageCode")) && !holders.contains(u)) {
                    holders.add(u);
                }
            }
        }
        String choose = req.required("statisticTimeChoose");
        LocalDate from = day(Long.parseLong(req.required("startTime")));
        LocalDate to = day(Long.parseLong(req.required("endTime")));
        Map<String, int[]> points = new LinkedHashMap<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            String label = "week".equals(choose) ? d.get(IsoFields.WEEK_BASED_YEAR) + "第" + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周"
                    : "month".equals(choose) ? d.format(DateTimeFormatter.ofPattern("yyyy-MM")) : d.toString();
            int[] p = points.computeIfAbsent(label, k -> new int[4]);
            p[0] += watched(user, codes, d);
            p[2] += answered(user, codes, d).size();
            for (Store.User u : holders) {
                p[1] += watched(u, codes, d);
                p[3] += answered(u, codes, d).size();
            }
        }
        JsonArray videos = new JsonArray();
        JsonArray exams = new JsonArray();
        for (Map.Entry<String, int[]> p : points.entrySet()) {
            videos.add(obj("learnDate", p.getKey(), "count", p.getValue()[0], "avgCount", p.getValue()[1] / Math.max(1, holders.size())));
            exams.add(obj("learnDate", p.getKey(), "count", p.getValue()[2], "avgCount", p.getValue()[3] / Math.max(1, holders.size())));
        }
        return obj("examList", exams, "videoList", videos);
    }

    private JsonObject productProgress(Store.User user, Right right, int year) {
        int lessons = 0;
        int done = 0;
        int seconds = 0;
        Set<String> codes = new LinkedHashSet<>();
        JsonObject last = null;
        JsonObject lastRecord = null;
        for (JsonObject pkg : packages(right.product, year)) {
            codes.add(str(pkg, "packageCode"));
            for (JsonObject lesson : lessons(pkg)) {
                lessons++;
                done += done(user, lesson) ? 1 : 0;
                JsonObject r = record(user, str(lesson, "directoryCode"));
                if (done(user, lesson) && (lastRecord == null || time(r) > time(lastRecord))) {
                    last = lesson;
                    lastRecord = r;
                }
            }
        }
        settle(user);
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject d : store.records(user, "studyDays")) {
            if (codes.contains(str(d, "packageCode"))) {
                days.add(str(d, "date"));
                seconds += d.get("seconds").getAsInt();
            }
        }
        int[] questions = questionProgress(user, codes);
        JsonObject bean = obj("productName", str(right.product, "productName"), "userName", user.nickName,
                "headImage", user.headImage, "alreadyLearnDays", days.size(), "videoTotalCount", lessons,
                "videoFinishCount", done, "videoFinishPercent", pct(done, lessons), "videoLearnTotalSecond", seconds,
                "subjectTotalCount", questions[0], "subjectFinishCount", questions[1], "subjectFinishPercent", pct(questions[1], questions[0]));
        if (last != null) {
            bean.addProperty("courseLastFinishCode", str(last, "directoryCode"));
            bean.addProperty("courseLastFinishName", str(last, "directoryName"));
            bean.addProperty("courseLastFinishDate", time(lastRecord));
        }
        return bean;
    }

    /** When the player last updated a record (now for a record without the time). */
    private static long time(JsonObject record) {
        return record.has("updateTime") ? record.get("updateTime").getAsLong() : System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- AI study plan

    private JsonObject plan(Store.User user, String projectCode) {
        for (JsonObject plan : store.records(user, "studyPlans")) {
            if (str(plan, "projectCode").equals(projectCode)) {
                return plan;
            }
        }
        return null;
    }

    /** Daily time (seconds) the plan gives the subject, 0 without one. */
    private int subjectSeconds(Store.User user, JsonObject pkg) {
        JsonObject plan = plan(user, str(pkg, "projectCode"));
        if (plan != null) {
            for (JsonElement e : plan.getAsJsonArray("todayDurations")) {
                if (str(e.getAsJsonObject(), "subjectCode").equals(str(pkg, "subjectCode"))) {
                    return e.getAsJsonObject().get("duration").getAsInt();
                }
            }
        }
        return 0;
    }

    private void setPlan(Request req) {
        Store.User user = req.user();
        String project = req.required("projectCode");
        int daily = req.integer("dailyDuration", 0);
        if (daily <= 0) {
            throw new ApiError("param_error", "请选择每日学习时长");
        }
        JsonArray durations = array(req, "todayDurations");
        if (durations.size() == 0) {
            throw new ApiError("param_error", "请选择学习科目");
        }
        Set<String> subjects = new LinkedHashSet<>();
        for (JsonObject pkg : heldPackages(user)) {
            if (str(pkg, "projectCode").equals(project)) {
                subjects.add(str(pkg, "subjectCode"));
            }
        }
        for (JsonElement e : durations) {
            if (!subjects.contains(str(e.getAsJsonObject(), "subjectCode")) || e.getAsJsonObject().get("duration").getAsInt() <= 0) {
                throw new ApiError("param_error", "学习科目不在已购课程内");
            }
        }
        JsonObject plan = plan(user, project);
        if (plan == null) {
            plan = obj("projectCode", project, "time", System.currentTimeMillis());
            store.records(user, "studyPlans").add(plan);
        }
        plan.addProperty("dailyDuration", daily);
        plan.add("todayDurations", durations);
    }

    private JsonObject given(Store.User user, String packageCode, String directoryCode) {
        for (JsonObject t : store.records(user, "planTasks")) {
            if (str(t, "packageCode").equals(packageCode) && str(t, "directoryCode").equals(directoryCode)) {
                return t;
            }
        }
        return null;
    }

    /** Whether the lesson is a task of today's, not skipped and not learnt yet: one that may be skipped (isSkip). */
    private boolean skippable(Store.User user, JsonObject lesson) {
        for (JsonObject t : store.records(user, "planTasks")) {
            if (str(t, "directoryCode").equals(str(lesson, "directoryCode"))) {
                return str(t, "date").equals(LocalDate.now().toString()) && !t.get("skipped").getAsBoolean() && !done(user, lesson);
            }
        }
        return false;
    }

    private void give(Store.User user, JsonObject pkg, JsonObject lesson, String date) {
        store.records(user, "planTasks").add(obj("packageCode", str(pkg, "packageCode"),
                "directoryCode", str(lesson, "directoryCode"), "date", date, "skipped", false));
    }

    /** Lessons not yet given to a day (nor skipped) and not done, in order. */
    private List<JsonObject> pending(Store.User user, JsonObject pkg) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject lesson : lessons(pkg)) {
            if (given(user, str(pkg, "packageCode"), str(lesson, "directoryCode")) == null && !done(user, lesson)) {
                list.add(lesson);
            }
        }
        return list;
    }

    private List<JsonObject> dayLessons(Store.User user, JsonObject pkg, String date) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject lesson : lessons(pkg)) {
            JsonObject t = given(user, str(pkg, "packageCode"), str(lesson, "directoryCode"));
            if (t != null && str(t, "date").equals(date) && !t.get("skipped").getAsBoolean()) {
                list.add(lesson);
            }
        }
        return list;
    }

    /** Today's tasks; the first call of a day gives it pending lessons up to the subject's daily time. */
    private JsonObject todayTasks(Store.User user, JsonObject pkg) {
        String today = LocalDate.now().toString();
        int seconds = subjectSeconds(user, pkg);
        boolean given = false;
        for (JsonObject t : store.records(user, "planTasks")) {
            given |= str(t, "packageCode").equals(str(pkg, "packageCode")) && str(t, "date").equals(today);
        }
        if (!given && seconds > 0) {
            int sum = 0;
            for (JsonObject lesson : pending(user, pkg)) {
                give(user, pkg, lesson, today);
                sum += lessonProgress(user, lesson)[0];
                if (sum >= seconds) {
                    break;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject lesson : dayLessons(user, pkg, today)) {
            list.add(task(user, lesson));
        }
        return obj("subjectDuration", seconds, "isAssignedTask", pending(user, pkg).isEmpty() ? 1 : 0,
                "updateStatus", updateStatus(pkg), "updateStatusDesc", UPDATE_STATUS[updateStatus(pkg)], "taskList", list);
    }

    private JsonObject task(Store.User user, JsonObject lesson) {
        int[] p = lessonProgress(user, lesson);
        String percent = pct(p[1], p[0]);
        return obj("taskCode", "T" + str(lesson, "directoryCode"), "taskName", str(lesson, "directoryName"),
                "finishPercent", percent, "requiredFinishPercent", percent, "isSkip", skippable(user, lesson) ? 1 : 0,
                "requiredCount", lesson.getAsJsonArray("resourceList").size(), "remainDuration", p[0] - p[1]);
    }

    private JsonObject material(Store.User user, JsonObject pkg, JsonObject lesson) {
        int[] p = lessonProgress(user, lesson);
        int status = p[2] == 1 ? 2 : p[1] > 0 ? 1 : 0;
        // the player plays a hosted video by its CC ids, as the course's catalogue gives them to a buyer
        JsonArray resources = lesson.getAsJsonArray("resourceList").deepCopy();
        for (JsonElement r : resources) {
            JsonObject res = r.getAsJsonObject();
            JsonObject cc = res.has("video") ? store.find("ccVideos", "videoId", str(res.getAsJsonObject("video"), "videoId")) : null;
            if (cc != null) {
                res.add("ccPoint", obj("ccVideoRecordId", str(cc, "ccVideoRecordId"), "ccUserId", str(cc, "ccUserId"),
                        "totalSecond", res.get("duration").getAsInt()));
            }
        }
        JsonObject video = obj("courseCode", str(pkg, "packageCode"), "directoryCode", str(lesson, "directoryCode"),
                "directoryName", str(lesson, "directoryName"), "resourceList", resources);
        return obj("materialType", 2, "materialTypeDesc", "录播", "whetherRequired", 1, "finishPercent", pct(p[1], p[0]),
                "finishStatus", status, "finishStatusDesc", TASK_STATUS[status], "liveVideo", video);
    }

    /** The whole plan in weeks: lessons laid out day by day at the subject's daily time. */
    private JsonObject weekPlans(Store.User user, JsonObject pkg) {
        int seconds = subjectSeconds(user, pkg);
        if (seconds <= 0) {
            throw new ApiError("plan_error", "请先制定学习计划");
        }
        List<List<JsonObject>> weeks = new ArrayList<>();
        int days = 0;
        int sum = 0;
        for (JsonObject lesson : lessons(pkg)) {
            if (weeks.isEmpty() || days == 7) {
                weeks.add(new ArrayList<>());
                days = 0;
            }
            weeks.get(weeks.size() - 1).add(lesson);
            sum += lessonProgress(user, lesson)[0];
            if (sum >= seconds) {
                days++;
                sum = 0;
            }
        }
        JsonArray list = new JsonArray();
        int allDone = 0;
        int all = 0;
        for (int w = 0; w < weeks.size(); w++) {
            JsonArray children = new JsonArray();
            int done = 0;
            for (JsonObject lesson : weeks.get(w)) {
                children.add(task(user, lesson));
                done += done(user, lesson) ? 1 : 0;
            }
            allDone += done;
            all += children.size();
            String percent = pct(done, children.size());
            list.add(obj("taskCode", "W" + str(pkg, "packageCode") + "-" + (w + 1), "taskName", "第" + (w + 1) + "周",
                    "finishPercent", percent, "requiredFinishPercent", percent, "childTaskCount", children.size(),
                    "finishChildTaskCount", done, "childList", children));
        }
        JsonObject plan = plan(user, str(pkg, "projectCode"));
        int[] questions = questionProgress(user, Set.of(str(pkg, "packageCode")));
        return obj("updateStatus", updateStatus(pkg), "updateStatusDesc", UPDATE_STATUS[updateStatus(pkg)], "updateTime", plan.get("time").getAsLong(),
                "totalFinishPercent", pct(allDone, all), "requiredFinishPercent", pct(allDone, all),
                "questionFinishPercent", pct(questions[1], questions[0]), "taskList", list);
    }

    /** One calendar day of a subject: time studied against the plan's time for it (from the plan's day on). */
    private JsonObject dailyData(Store.User user, String subjectCode, LocalDate date) {
        Set<String> codes = new LinkedHashSet<>();
        int planned = 0;
        for (JsonObject pkg : heldPackages(user)) {
            if (str(pkg, "subjectCode").equals(subjectCode)) {
                codes.add(str(pkg, "packageCode"));
                JsonObject plan = plan(user, str(pkg, "projectCode"));
                if (plan != null && !date.isBefore(day(plan.get("time").getAsLong())) && !date.isAfter(LocalDate.now())) {
                    planned = subjectSeconds(user, pkg);
                }
            }
        }
        int studied = watched(user, codes, date);
        List<JsonObject> answers = answered(user, codes, date);
        return obj("year", date.getYear(), "month", date.getMonthValue(), "day", date.getDayOfMonth(), "date", date.toString(),
                "userDuration", studied, "subjectDuration", planned, "completeRate", pct(studied, planned),
                "questionCount", answers.size(), "rightRate", pct(answers.stream().filter(a -> a.get("right").getAsBoolean()).count(), answers.size()), "completeStatus", planned > 0 && studied >= planned ? 1 : 0,
                "completeStatusDesc", planned > 0 && studied >= planned ? "已完成" : "未完成");
    }

    // ---------------------------------------------------------------- lives, product detail, exam areas

    /**
     * The package's live lessons as CalendarDataBean: the lessons of the live courses under it
     * ("packageCourses", courseType 1) with their startTime/endTime (some dated from the server's
     * start, see Store).
     */
    private List<JsonObject> lives(JsonObject pkg) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("packageCourses")) {
            JsonObject course = e.getAsJsonObject();
            if (str(course, "packageCode").equals(str(pkg, "packageCode")) && course.get("courseType").getAsInt() == 1) {
                for (JsonElement d : course.getAsJsonArray("directoryList")) {
                    JsonObject lesson = d.getAsJsonObject();
                    list.add(live(pkg, course, lesson, lesson.get("startTime").getAsLong(), lesson.get("endTime").getAsLong()));
                }
            }
        }
        return list;
    }

    private JsonObject live(JsonObject pkg, JsonObject course, JsonObject lesson, long begin, long end) {
        long now = System.currentTimeMillis();
        boolean replay = lesson.has("resourceList");
        int status = now >= end ? replay ? 5 : 4 : now >= begin ? 3 : now >= begin - 30 * 60_000L ? 2 : 1;
        JsonObject teacher = store.find("teachers", "teacherCode", str(course, "teacherCode"));
        return obj("courseCode", str(course, "courseCode"), "courseName", str(course, "courseName"), "teacherModel", teacher,
                "description", str(course, "description"), "year", str(pkg, "year"), "imageUrl", str(course, "imageUrl"),
                "weekDay", day(begin).getDayOfWeek().getValue(), "liveStartTime", begin, "liveEndTime", end, "liveStatus", status,
                "liveStatusDesc", new String[]{"", "未开播", "即将直播", "直播中", "直播结束", "回放"}[status],
                "directoryCode", str(lesson, "directoryCode"), "directoryName", str(lesson, "directoryName"));
    }

    private JsonObject productDetail(JsonObject product) {
        JsonObject d = product.deepCopy();
        List<String> codes = new ArrayList<>();
        for (JsonObject pkg : packages(product, 0)) {
            codes.add(str(pkg, "packageCode"));
        }
        d.add("teacherModel", CourseCatalog.packages(store, d, codes));
        d.addProperty("isHaveMaterialGood", product.has("paperLabels") && product.getAsJsonArray("paperLabels").size() > 0);
        return d;
    }

    private LocalDate examDay(JsonObject product, int provinceId) {
        for (JsonElement e : store.list("examAreas")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "productCode").equals(str(product, "productCode")) && a.get("provinceId").getAsInt() == provinceId) {
                return LocalDate.parse(str(a, "examDate"));
            }
        }
        throw new ApiError("area_error", "该地区没有本课程的考试");
    }

    /** The product's exam provinces (AreaProvinceBean); one whose exam day has passed is not available. */
    private JsonArray provinces(JsonObject product) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("examAreas")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "productCode").equals(str(product, "productCode"))) {
                continue;
            }
            JsonObject province = store.find("areas", "areaId", str(a, "provinceId"));
            JsonArray cities = new JsonArray();
            for (JsonElement c : province.getAsJsonArray("cities")) {
                cities.add(obj("cityId", c.getAsJsonObject().get("areaId"), "cityName", str(c.getAsJsonObject(), "name")));
            }
            long days = LocalDate.now().until(LocalDate.parse(str(a, "examDate")), java.time.temporal.ChronoUnit.DAYS);
            list.add(obj("provinceId", a.get("provinceId"), "provinceName", str(province, "name"), "available", days >= 0 ? 1 : 0,
                    "remainingExaminationDays", Math.max(0, days), "cityList", cities));
        }
        return list;
    }

    /** {provinceId, cityId} checked against the product's exam areas. */
    private int[] area(JsonObject product, int provinceId, int cityId) {
        for (JsonElement e : provinces(product)) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("provinceId").getAsInt() != provinceId) {
                continue;
            }
            if (p.get("available").getAsInt() != 1) {
                throw new ApiError("area_error", "该地区已过考试时间");
            }
            for (JsonElement c : p.getAsJsonArray("cityList")) {
                if (c.getAsJsonObject().get("cityId").getAsInt() == cityId) {
                    return new int[]{provinceId, cityId};
                }
            }
        }
        throw new ApiError("area_error", "请选择考试地区");
    }

    private JsonObject selectable(JsonObject product, int rightId, int status, long start, long end) {
        return obj("productCode", str(product, "productCode"), "productName", str(product, "productName"),
                "imageUrl", str(product, "imageUrl"), "productVersion", 1, "userProductRightId", rightId,
                "courseStatus", status, "whetherNeedChooseArea", provinces(product).size() > 0 ? 1 : 0,
                "effectiveStartTime", start, "effectiveEndTime", end);
    }

    // ---------------------------------------------------------------- helpers

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** part of whole in percent, up to two decimals ("0" for an empty whole). */
    private static String pct(double part, double whole) {
        if (whole <= 0) {
            return "0";
        }
        return BigDecimal.valueOf(part * 100 / whole).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A list parameter; the app sends nested lists as their JSON text. */
    private static JsonArray array(Request req, String name) {
        JsonElement v = req.params.get(name);
        if (v != null && v.isJsonPrimitive()) {
            v = com.google.gson.JsonParser.parseString(v.getAsString());
        }
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }
}
