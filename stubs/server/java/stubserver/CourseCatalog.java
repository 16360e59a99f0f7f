package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Request.page;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Course products and their content: product groups with coupons, contract preview and share
 * records; the courses of a package (the seed's "courses" entry is its recorded course, under the
 * package's own code; "packageCourses" adds live and audio courses) with their directories;
 * stages, study records and progress; downloadable courseware; questions and teacher ratings on a
 * lesson. Playable parts of a lesson (stream address, CC ids) go only to an owner of a product
 * holding the course, or for a lesson marked as a free trial (isAudition 1); materials, downloads,
 * questions and ratings need ownership. A product is owned only through a paid order.
 */
final class CourseCatalog {

    /** Study state of a lesson as the app reads it: 0 not started, 1 under way, 2 learnt. */
    private static final String[] STUDY_STATUS = {"未学习", "学习中", "已学习"};

    private final Store store;
    private int shareSeq;
    private int evaluationSeq;

    private CourseCatalog(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        new CourseCatalog(server.store()).routes(server);
    }

    private void routes(StubServer s) {
        s.route("common", "/product/queryProductGroupDetail", req -> productGroup(req.required("productGroupCode")));
        s.route("marketing-business", "/coupons/queryProductCouponsList", req -> groupCoupons(req.user(), req.required("productGroupCode")));
        s.route("marketing-business", "/coupons/receiveCoupons", req -> {
            receiveCoupon(req.user(), req.integer("couponsTemplateId", 0), req.integer("issueCouponsId", 0));
            return null;
        });
        s.route("crm-business", "/contract/preview", req -> contractPreview(req.user(), req.required("productCode"), req.integer("shouldPayAmount", 0)));
        s.route("marketing-business", "/share/shareRecord", req -> {
            JsonObject share = new JsonObject();
            synchronized (this) {
                share.addProperty("shareId", ++shareSeq);
            }
            return share;
        });

        s.route("common", "/course/queryVideoCourseDetail", req -> courseDetail(req.optUser(), course(req.required("courseCode"), 2)));
        s.route("common", "/course/querySoundCourseDetail", req -> courseDetail(req.optUser(), course(req.required("courseCode"), 3)));
        s.route("common", "/course/queryLiveCourseDetail", req -> courseDetail(req.optUser(), course(req.required("courseCode"), 1)));
        s.route("common", "/course/queryCoursePlayDetail", req -> playDetail(req.optUser(), req.required("directoryCode")));
        s.route("common", "/package/queryMaterialPurchase", req -> {
            Store.User user = req.optUser();
            JsonObject course = store.course(req.required("materialCode"));
            return course != null && store.holdsCourse(user, course);
        });
        s.route("common", "/course/queryDownloadVideoCourse", req -> downloads(req.user(), course(req.required("courseCode"), 2)));
        s.route("common", "/course/queryDownloadLiveCourse", req -> downloads(req.user(), course(req.required("courseCode"), 1)));

        s.route("common", "/package/queryVideoList", req -> stageCourses(req.user(), req.required("packageCode"),
                req.required("stageCode"), req.integer("userProductRightId", 0)));
        s.route("common", "/package/queryLiveCourseList", req -> packageCourses(req.user(), req.required("packageCode"), 1));
        s.route("common", "/package/queryVideoCourseList", req -> packageCourses(req.user(), req.required("packageCode"), 2));
        s.route("common", "/package/querySoundCourseList", req -> packageCourses(req.user(), req.required("packageCode"), 3));

        s.route("common", "/course/studyRecord", req -> {
            studyRecord(req.user(), req);
            return null;
        });
        s.route("common", "/learnCenter/getMyResourceLearnProgress", req -> resourceProgress(req.user(),
                req.required("directoryCode"), req.required("resourceCode")));
        s.route("learn-business", "/learnCenter/getMyLearnProgress", req -> courseProgress(req.user(), course(req.required("courseCode"), 0)));
        s.route("common", "/learnCenter/queryMyCourseProcessList", req -> {
            Store.User user = req.user();
            JsonArray list = new JsonArray();
            for (JsonElement code : JsonParser.parseString(req.required("courseCodes")).getAsJsonArray()) {
                JsonObject progress = courseProgress(user, course(code.getAsString(), 0));
                progress.remove("list");
                progress.addProperty("courseCode", code.getAsString());
                list.add(progress);
            }
            return list;
        });

        s.route("common", "/course/getCourseTeacher", req -> teacher(str(course(req.required("courseCode"), 0), "teacherCode")));
        s.route("common", "/course/queryQuestionContentList", req -> page(req, lessonRecords("lessonQuestions",
                req.required("courseDirectoryCode"), req.required("resourceCode"), null)));
        s.route("common", "/course/queryMyQuestionContentList", req -> page(req, lessonRecords("lessonQuestions", null, null, req.user())));
        s.route("common", "/course/addQuestionContent", req -> {
            JsonObject question = lessonRecord(req);
            question.addProperty("questionContent", req.required("questionContent"));
            synchronized (store) {
                store.records(req.user(), "lessonQuestions").add(question);
            }
            return null;
        });
        s.route("common", "/course/queryCourseTeacherEvaluateList", req -> page(req, lessonRecords("evaluations",
                req.required("courseDirectoryCode"), req.required("resourceCode"), null)));
        s.route("common", "/course/checkTeacherEvaluate", req -> evaluation(req.user(), req.required("resourceCode")) != null);
        s.route("common", "/course/addTeacherEvaluate", req -> evaluate(req));
    }

    // ---- product groups ----

    private JsonObject productGroup(String code) {
        JsonObject group = store.find("productGroups", "productGroupCode", code);
        if (group == null) {
            throw new ApiError("product_error", "商品不存在或已下架");
        }
        JsonArray products = new JsonArray();
        List<String> packageCodes = new ArrayList<>();
        float lowest = 0;
        for (JsonElement c : group.remove("productCodes").getAsJsonArray()) {
            JsonObject product = store.find("products", "productCode", c.getAsString());
            if (product == null || !product.get("availableStatus").getAsBoolean()) {
                continue;
            }
            JsonObject contract = store.find("productContracts", "productCode", c.getAsString());
            product.addProperty("contractCode", contract == null ? null : str(contract, "contractCode"));
            products.add(product);
            float price = product.get("salePrice").getAsFloat();
            lowest = lowest == 0 || price < lowest ? price : lowest;
            for (JsonElement p : product.getAsJsonArray("packageCodes")) {
                if (!packageCodes.contains(p.getAsString())) {
                    packageCodes.add(p.getAsString());
                }
            }
        }
        packages(store, group, packageCodes);
        JsonArray teachers = new JsonArray();
        for (JsonElement t : group.remove("teacherCodes").getAsJsonArray()) {
            JsonObject teacher = teacher(t.getAsString());
            if (teacher != null) {
                teachers.add(teacher);
            }
        }
        group.add("productList", products);
        group.add("teacherModel", teachers);
        group.addProperty("salePrice", lowest);
        return group;
    }

    /**
     * Adds to d the packages of packageCodes (packageList), their courses' outlines
     * (packageOutlineList) and whether a lesson is a free trial (hasAudition); answers the courses' teachers.
     */
    static JsonArray packages(Store store, JsonObject d, List<String> packageCodes) {
        JsonArray packages = new JsonArray();
        JsonArray outlines = new JsonArray();
        JsonArray teachers = new JsonArray();
        boolean audition = false;
        for (String packageCode : packageCodes) {
            JsonObject pkg = store.find("courses", "packageCode", packageCode);
            if (pkg == null) {
                continue;
            }
            JsonArray courseOutlines = new JsonArray();
            int[] counts = new int[4];
            for (JsonObject course : coursesOf(store, packageCode)) {
                boolean trial = hasAudition(course.getAsJsonArray("directoryList"));
                audition |= trial;
                counts[course.get("courseType").getAsInt()]++;
                courseOutlines.add(obj("courseCode", str(course, "courseCode"), "courseName", str(course, "courseName"),
                        "courseType", course.get("courseType").getAsInt(), "hasAudition", trial ? "1" : "0"));
                JsonObject teacher = course.has("teacherCode") ? store.find("teachers", "teacherCode", str(course, "teacherCode")) : null;
                if (teacher != null && !teachers.contains(teacher)) {
                    teachers.add(teacher);
                }
            }
            pkg.remove("directoryList");
            pkg.addProperty("abbreviationName", str(pkg, "packageName"));
            pkg.addProperty("liveCount", counts[1]);
            pkg.addProperty("radioCount", counts[2]);
            pkg.addProperty("soundCount", counts[3]);
            packages.add(pkg);
            outlines.add(obj("packageCode", packageCode, "abbreviationName", str(pkg, "packageName"), "courseOutlineList", courseOutlines));
        }
        d.add("packageList", packages);
        d.add("packageOutlineList", outlines);
        d.addProperty("hasAudition", audition ? 1 : 0);
        return teachers;
    }

    /**
     * The group's coupons for user; a received one carries the user's coupon code and status 1. One
     * tied to an order is left out: the app prices the product dialog with every coupon listed.
     */
    private JsonArray groupCoupons(Store.User user, String groupCode) {
        JsonObject group = store.find("productGroups", "productGroupCode", groupCode);
        if (group == null) {
            throw new ApiError("product_error", "商品不存在或已下架");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("couponTemplates")) {
            JsonObject coupon = e.getAsJsonObject();
            if (!groupCode.equals(str(coupon, "productGroupCode"))) {
                continue;
            }
            JsonArray usable = coupon.get("meetTheConditions").getAsInt() == 1 ? group.getAsJsonArray("productCodes") : coupon.getAsJsonArray("productCodes");
            coupon.add("canUserProductCodes", usable);
            JsonObject mine;
            synchronized (store) {
                mine = received(user, coupon.get("couponsTemplateId").getAsInt());
            }
            if (mine != null && mine.has("orderCode")) {
                continue;
            }
            coupon.addProperty("receiveStatus", mine == null ? 0 : 1);
            coupon.addProperty("receiveStatusDesc", mine == null ? "未领取" : "已领取");
            coupon.addProperty("couponsCode", mine == null ? null : str(mine, "couponsCode"));
            list.add(coupon);
        }
        return list;
    }

    private void receiveCoupon(Store.User user, int templateId, int issueId) {
        JsonObject coupon = null;
        for (JsonElement e : store.list("couponTemplates")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("couponsTemplateId").getAsInt() == templateId && c.get("issueCouponsId").getAsInt() == issueId) {
                coupon = c;
            }
        }
        if (coupon == null || coupon.get("validEndTime").getAsLong() < System.currentTimeMillis()) {
            throw new ApiError("coupons_error", "优惠券不存在或已过期");
        }
        synchronized (store) {
            if (received(user, templateId) != null) {
                throw new ApiError("coupons_received", "您已领取过该优惠券");
            }
            store.issueCoupon(user, String.valueOf(templateId));
        }
    }

    /** The user's coupon of a template (call under the store's lock); the seed's userCoupons are held from the start. */
    private JsonObject received(Store.User user, int templateId) {
        for (JsonObject c : store.records(user, "coupons")) {
            if (c.get("couponsTemplateId").getAsInt() == templateId) {
                return c;
            }
        }
        for (JsonElement e : store.list("userCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (user.mobile.equals(str(c, "mobile")) && c.get("couponsTemplateId").getAsInt() == templateId) {
                return c;
            }
        }
        return null;
    }

    /** The product's contract template filled for user and the amount to pay (the e-sign service's preview). */
    private JsonObject contractPreview(Store.User user, String productCode, int amount) {
        JsonObject contract = store.find("productContracts", "productCode", productCode);
        if (contract == null) {
            throw new ApiError("contract_not_exist", "该商品无需签署合同");
        }
        JsonObject data = new JsonObject();
        data.addProperty("contractCode", str(contract, "contractCode"));
        data.addProperty("contractUrl", Store.fileUrl(str(contract, "templateUrl")) + "?userNo=" + user.userNo + "&amount=" + amount);
        return data;
    }

    // ---- courses ----

    /** The course of that type (0 any), else the call is refused. */
    private JsonObject course(String code, int type) {
        JsonObject course = store.course(code);
        if (course == null || type != 0 && course.get("courseType").getAsInt() != type) {
            throw new ApiError("course_not_exist", "课程不存在");
        }
        return course;
    }

    private static List<JsonObject> coursesOf(Store store, String packageCode) {
        List<JsonObject> list = new ArrayList<>();
        if (store.find("courses", "packageCode", packageCode) != null) {
            list.add(store.course(packageCode));
        }
        for (JsonElement e : store.list("packageCourses")) {
            if (packageCode.equals(str(e.getAsJsonObject(), "packageCode"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private boolean productHas(String productCode, String packageCode) {
        JsonObject product = store.find("products", "productCode", productCode);
        return product != null && product.getAsJsonArray("packageCodes").contains(new JsonPrimitive(packageCode));
    }

    private JsonObject courseDetail(Store.User user, JsonObject course) {
        boolean owner = store.holdsCourse(user, course);
        JsonArray directories = directories(course.getAsJsonArray("directoryList"), owner, user);
        course.add("directoryList", directories);
        course.addProperty("lessonCount", leaves(directories).size());
        course.addProperty("finish", 1);
        course.addProperty("free", 0);
        course.add("teacherModel", teacher(str(course, "teacherCode")));
        course.add("courseDataList", owner ? materials(str(course, "packageCode")) : new JsonArray());
        if (course.has("ccLive")) {
            course.add("courseExtend", course.remove("ccLive"));
            int status = liveStatus(directories);
            course.addProperty("liveStatus", status);
            course.addProperty("liveStatusDesc", liveStatusDesc(status));
            course.addProperty("finish", status == 4 ? 1 : 0);
        }
        return course;
    }

    /**
     * A copy of a directory tree as one user sees it: CC ids for hosted videos, live state by the
     * clock, study state from the user's records; stream addresses and CC ids only in trial
     * lessons unless owner.
     */
    private JsonArray directories(JsonArray list, boolean owner, Store.User user) {
        JsonArray out = new JsonArray();
        if (list == null) {
            return out;
        }
        for (JsonElement e : list) {
            JsonObject dir = e.getAsJsonObject().deepCopy();
            boolean open = owner || dir.has("isAudition") && dir.get("isAudition").getAsInt() == 1;
            if (dir.has("resourceList")) {
                for (JsonElement r : dir.getAsJsonArray("resourceList")) {
                    JsonObject res = r.getAsJsonObject();
                    if (res.has("video")) {
                        JsonObject cc = store.find("ccVideos", "videoId", str(res.getAsJsonObject("video"), "videoId"));
                        if (cc != null) {
                            res.add("ccPoint", obj("ccVideoRecordId", str(cc, "ccVideoRecordId"), "ccUserId", str(cc, "ccUserId"),
                                    "totalSecond", res.get("duration").getAsInt()));
                        }
                    }
                    if (res.has("resourceUrl")) {
                        res.addProperty("resourceUrl", Store.fileUrl(str(res, "resourceUrl")));
                    }
                    if (!open) {
                        res.remove("resourceUrl");
                        res.remove("ccPoint");
                        res.remove("ccRecord");
                        res.remove("video");
                    }
                }
                JsonObject record = user == null ? null : studyRecord(user, str(dir, "directoryCode"));
                int status = record == null ? 0 : record.get("studyStatus").getAsInt();
                dir.addProperty("studyStatus", status);
                dir.addProperty("studyStatusDesc", STUDY_STATUS[status]);
            }
            if (dir.has("startTime")) {
                long now = System.currentTimeMillis();
                int status = now < dir.get("startTime").getAsLong() ? 1 : now < dir.get("endTime").getAsLong() ? 3 : dir.has("resourceList") ? 5 : 4;
                dir.addProperty("beginTime", dir.get("startTime").getAsLong());
                dir.addProperty("liveStatus", status);
                dir.addProperty("liveStatusDesc", liveStatusDesc(status));
            }
            if (dir.has("directoryList")) {
                dir.add("directoryList", directories(dir.getAsJsonArray("directoryList"), owner, user));
            }
            out.add(dir);
        }
        return out;
    }

    /** The lessons listed, depth first: directories with resources or no sub-directories (a live lesson to come). */
    private static List<JsonObject> leaves(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject dir = e.getAsJsonObject();
            if (dir.has("resourceList") || !dir.has("directoryList")) {
                out.add(dir);
            }
            if (dir.has("directoryList")) {
                out.addAll(leaves(dir.getAsJsonArray("directoryList")));
            }
        }
        return out;
    }

    private static boolean hasAudition(JsonArray list) {
        for (JsonObject dir : leaves(list)) {
            if (dir.has("isAudition") && dir.get("isAudition").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    /** 3 while a lesson is on, else 1 when one is still to come, else 4 (ended, a replay or not). */
    private static int liveStatus(JsonArray directories) {
        int status = 4;
        for (JsonObject dir : leaves(directories)) {
            int s = dir.has("liveStatus") ? dir.get("liveStatus").getAsInt() : 4;
            status = s == 3 || status == 3 ? 3 : Math.min(status, s);
        }
        return status;
    }

    private static String liveStatusDesc(int status) {
        return status == 3 ? "直播中" : status == 4 ? "已结束" : status == 5 ? "回放" : "即将直播";
    }

    private JsonObject teacher(String code) {
        return code == null ? null : store.find("teachers", "teacherCode", code);
    }

    /** The package's downloadable documents as the player's materials. */
    private JsonArray materials(String packageCode) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("courseData")) {
            JsonObject data = e.getAsJsonObject();
            if (str(data, "packageCode").equals(packageCode) && data.has("resourceModule")) {
                JsonObject file = data.getAsJsonObject("resourceModule");
                list.add(obj("dataCode", str(data, "code"), "dataName", str(data, "name"), "fileSize", file.get("fileSize").getAsInt(),
                        "resourceUrl", Store.fileUrl(str(file, "fileUrl")), "resourceType", data.get("resourceType").getAsInt(),
                        "resourceTypeDesc", str(data, "resourceTypeDesc"), "sequence", String.valueOf(list.size() + 1)));
            }
        }
        return list;
    }

    /** One lesson as the player opens it: its directory, resources and course, and its materials for an owner. */
    private JsonObject playDetail(Store.User user, String directoryCode) {
        for (JsonElement e : store.list("courses")) {
            JsonObject found = playDetail(user, store.course(str(e.getAsJsonObject(), "packageCode")), directoryCode);
            if (found != null) {
                return found;
            }
        }
        for (String kind : new String[]{"packageCourses", "openCourses"}) {
            for (JsonElement e : store.list(kind)) {
                JsonObject found = playDetail(user, e.getAsJsonObject(), directoryCode);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new ApiError("course_not_exist", "课程不存在");
    }

    private JsonObject playDetail(Store.User user, JsonObject course, String directoryCode) {
        // a free course (no package) plays for a guest too, in the minutes the app gives one
        boolean owner = store.holdsCourse(user, course) || !course.has("packageCode");
        for (JsonObject dir : leaves(directories(course.getAsJsonArray("directoryList"), owner, user))) {
            if (directoryCode.equals(str(dir, "directoryCode"))) {
                dir.addProperty("free", dir.has("isAudition") ? dir.get("isAudition").getAsInt() : 0);
                course.remove("directoryList");
                JsonObject data = new JsonObject();
                data.add("directoryModel", dir);
                data.add("courseModel", course);
                data.add("courseDataList", owner ? materials(str(course, "packageCode")) : new JsonArray());
                return data;
            }
        }
        return null;
    }

    /** The hosted videos and replays of a course for download; only an owner gets them. */
    private JsonArray downloads(Store.User user, JsonObject course) {
        if (!store.holdsCourse(user, course)) {
            throw new ApiError("no_authority", "购买课程后可下载");
        }
        JsonArray list = new JsonArray();
        for (JsonObject dir : leaves(directories(course.getAsJsonArray("directoryList"), true, user))) {
            for (JsonElement r : dir.has("resourceList") ? dir.getAsJsonArray("resourceList") : new JsonArray()) {
                if (r.getAsJsonObject().has("ccPoint") || r.getAsJsonObject().has("ccRecord")) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    // ---- purchased packages ----

    /** The courses of one stage of a package the user holds through the right userProductRightId, or any right when it is 0. */
    private JsonArray stageCourses(Store.User user, String packageCode, String stageCode, int rightId) {
        String productCode = store.held(user).get(rightId);
        if (rightId == 0 ? !store.holdsPackage(user, packageCode) : productCode == null || !productHas(productCode, packageCode)) {
            throw new ApiError("no_authority", "您未购买该课程");
        }
        JsonObject stage = store.find("courseStages", "stageCode", stageCode);
        JsonArray list = new JsonArray();
        if (stage != null && packageCode.equals(str(stage, "packageCode"))) {
            for (JsonElement code : stage.getAsJsonArray("courseCodes")) {
                JsonObject course = courseDetail(user, course(code.getAsString(), 0));
                int type = course.get("courseType").getAsInt();
                JsonObject row = obj("courseCode", str(course, "courseCode"), "courseName", str(course, "courseName"),
                        "courseType", type, "resourceType", type == 1 ? 3 : type == 2 ? 6 : 8, "playSource", course.get("playSource"),
                        "year", str(course, "year"), "finish", course.get("finish").getAsInt(),
                        "lessonCount", course.get("lessonCount").getAsInt(), "whetherElective", 0);
                row.add("teacherModel", course.get("teacherModel"));
                if (course.has("liveStatus")) {
                    List<JsonObject> lessons = leaves(course.getAsJsonArray("directoryList"));
                    row.addProperty("liveStatus", course.get("liveStatus").getAsInt());
                    row.addProperty("liveStartTime", lessons.get(0).get("startTime").getAsLong());
                    row.addProperty("liveEndTime", lessons.get(lessons.size() - 1).get("endTime").getAsLong());
                }
                list.add(row);
            }
        }
        return list;
    }

    /** A held package's courses of one type, as the live/record/audio lists read them. */
    private JsonArray packageCourses(Store.User user, String packageCode, int type) {
        JsonArray list = new JsonArray();
        for (JsonObject c : coursesOf(store, packageCode)) {
            if (!store.holdsCourse(user, c)) {
                throw new ApiError("no_authority", "您未购买该课程");
            }
            if (c.get("courseType").getAsInt() == type) {
                JsonObject course = courseDetail(user, c);
                course.remove("directoryList");
                course.remove("courseDataList");
                list.add(course);
            }
        }
        return list;
    }

    // ---- study records ----

    private void studyRecord(Store.User user, Request req) {
        JsonObject course = course(req.required("courseCode"), 0);
        if (!store.holdsCourse(user, course)) {
            throw new ApiError("no_authority", "您未购买该课程");
        }
        String directoryCode = req.required("directoryCode");
        synchronized (store) {
            JsonObject record = studyRecord(user, directoryCode);
            if (record == null) {
                record = obj("courseCode", str(course, "courseCode"), "directoryCode", directoryCode, "learnSecond", 0);
                store.records(user, "studyRecords").add(record);
            }
            int total = req.integer("totalSecond", 0);
            int learnt = record.get("learnSecond").getAsInt() + Math.max(0, req.integer("watchDuration", 0));
            // a live class's record names no resource
            if (req.str("resourceCode") != null) {
                record.addProperty("resourceCode", req.str("resourceCode"));
            }
            record.addProperty("process", req.integer("process", 0));
            record.addProperty("totalSecond", total);
            record.addProperty("learnSecond", learnt);
            // 已学习 once nine tenths of the lesson were heard or watched
            record.addProperty("studyStatus", total > 0 && learnt * 10 >= total * 9 ? 2 : 1);
            record.addProperty("resourceType", req.integer("resourceType", 0));
            record.addProperty("updateTime", System.currentTimeMillis());
        }
    }

    private JsonObject studyRecord(Store.User user, String directoryCode) {
        synchronized (store) {
            for (JsonObject r : store.records(user, "studyRecords")) {
                if (directoryCode.equals(str(r, "directoryCode"))) {
                    return r;
                }
            }
        }
        return null;
    }

    private JsonObject resourceProgress(Store.User user, String directoryCode, String resourceCode) {
        JsonObject record = studyRecord(user, directoryCode);
        int status = record == null ? 0 : record.get("studyStatus").getAsInt();
        return obj("directoryCode", directoryCode, "resourceCode", resourceCode, "studyStatus", status, "studyStatusDesc", STUDY_STATUS[status],
                "process", record == null ? 0 : record.get("process").getAsInt(), "learnSecond", record == null ? 0 : record.get("learnSecond").getAsInt());
    }

    private JsonObject courseProgress(Store.User user, JsonObject course) {
        JsonArray list = new JsonArray();
        int finished = 0;
        List<JsonObject> lessons = leaves(course.getAsJsonArray("directoryList"));
        for (JsonObject lesson : lessons) {
            // every lesson is listed (the catalogue counts them and keeps study only of listed ones)
            JsonObject record = studyRecord(user, str(lesson, "directoryCode"));
            String resourceCode = lesson.has("resourceList")
                    ? str(lesson.getAsJsonArray("resourceList").get(0).getAsJsonObject(), "resourceCode") : null;
            int status = record == null ? 0 : record.get("studyStatus").getAsInt();
            int total = record == null ? 0 : record.get("totalSecond").getAsInt();
            finished += status == 2 ? 1 : 0;
            list.add(obj("directoryCode", str(lesson, "directoryCode"), "resourceCode", record == null || !record.has("resourceCode") ? resourceCode : str(record, "resourceCode"),
                    "finishStatus", status, "finishStatusDesc", STUDY_STATUS[status],
                    "finishPercent", total > 0 ? Math.min(100, record.get("learnSecond").getAsInt() * 100 / total) : 0));
        }
        JsonObject progress = obj("finishCount", finished, "totalCount", lessons.size(),
                "totalFinishPercent", lessons.isEmpty() ? 0 : finished * 100 / lessons.size());
        progress.add("list", list);
        return progress;
    }

    // ---- questions and ratings on a lesson ----

    /** A new record of the caller on an owned course's lesson, with the caller's name and picture. */
    private JsonObject lessonRecord(Request req) {
        Store.User user = req.user();
        JsonObject course = course(req.required("courseCode"), 0);
        if (!store.holdsCourse(user, course)) {
            throw new ApiError("no_authority", "购买课程后可使用");
        }
        return obj("courseCode", str(course, "courseCode"), "courseDirectoryCode", req.required("courseDirectoryCode"),
                "resourceCode", req.required("resourceCode"), "userNickName", user.nickName, "userHeadImage", user.headImage,
                "createDateTime", System.currentTimeMillis());
    }

    /** Everyone's (or only user's) records of a kind on a lesson (any lesson when null), newest first. */
    private List<JsonObject> lessonRecords(String kind, String directoryCode, String resourceCode, Store.User only) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users()) {
                if (only != null && u.userId != only.userId) {
                    continue;
                }
                for (JsonObject r : store.records(u, kind)) {
                    if ((directoryCode == null || directoryCode.equals(str(r, "courseDirectoryCode")))
                            && (resourceCode == null || resourceCode.equals(str(r, "resourceCode")))) {
                        list.add(r);
                    }
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.get("createDateTime").getAsLong(), a.get("createDateTime").getAsLong()));
        return list;
    }

    private JsonObject evaluation(Store.User user, String resourceCode) {
        synchronized (store) {
            for (JsonObject r : store.records(user, "evaluations")) {
                if (resourceCode.equals(str(r, "resourceCode"))) {
                    return r;
                }
            }
        }
        return null;
    }

    /** A rating of the course's teacher, once per lesson; evaluationId names the caller's rating to change. */
    private int evaluate(Request req) {
        JsonObject rating = lessonRecord(req);
        int score = req.integer("score", 0);
        if (score < 1 || score > 5) {
            throw new ApiError("param_error", "评分须为1至5星");
        }
        String teacherCode = req.required("teacherCode");
        if (!teacherCode.equals(str(course(req.required("courseCode"), 0), "teacherCode"))) {
            throw new ApiError("param_error", "该老师不是本课程老师");
        }
        synchronized (store) {
            JsonObject earlier = evaluation(req.user(), req.required("resourceCode"));
            if (earlier != null && earlier.get("evaluationId").getAsInt() != req.integer("evaluationId", 0)) {
                throw new ApiError("evaluated", "您已评价过本节课的老师");
            }
            if (earlier == null) {
                rating.addProperty("evaluationId", ++evaluationSeq);
                store.records(req.user(), "evaluations").add(rating);
                earlier = rating;
            }
            earlier.addProperty("teacherCode", teacherCode);
            earlier.addProperty("score", score);
            earlier.addProperty("evaluationContent", req.str("evaluationContent") == null ? str(earlier, "evaluationContent") : req.str("evaluationContent"));
            return earlier.get("evaluationId").getAsInt();
        }
    }
}
