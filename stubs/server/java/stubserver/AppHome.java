package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Request.page;
import static stubserver.Store.obj;
import static stubserver.Store.on;
import static stubserver.Store.str;

/**
 * The app's own tabs. Learning: the user's products, one right per paid order ({@link Store#rights}),
 * running one year from payment; a right is opened once (a product with a contract only after its
 * order's "contracts", kept by Mine, are signed), asks for an exam area until one is chosen
 * ("examAreas"), can be pinned, and ends a suspension
 * into the project's next exam ("examPeriods") and back to studying. Mine: unpaid-order and
 * shipment counts, banner ads, the points-mall link, the referral activity chain. The supervisor's
 * QR dialog. Per-user records: "productRights" (opened, pin order), "suspensions" (granted by staff
 * outside the app, one {userProductRightId} each), "inspectorQrCode" (the dialog's answer),
 * "promoters" ({activityId, totalPoint, unRecievePoint}, made by the referral H5 page). WeChat's
 * OAuth service can't be reached from here: no WeChat code is exchanged, so no WeChat account
 * exists to bind or unbind.
 */
final class AppHome {

    private static final long DAY = 86_400_000L;
    private static final long YEAR = 365 * DAY;
    /** The app's logistics filters and the shipment statuses (Mine's) they stand for. */
    private static final Map<String, Integer> LOGISTICS = new LinkedHashMap<>();

    static {
        LOGISTICS.put("TO_BE_CONFIRMED", 2);
        LOGISTICS.put("TO_BE_SIGNED", 5);
    }

    private final Store store;
    private int pinSeq;

    private AppHome(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        new AppHome(server.store()).routes(server);
    }

    private void routes(StubServer s) {
        String crm = "crm-business";
        String common = "common";

        on(s, crm, "/order/queryUserProductCategory", req -> {
            Map<String, JsonObject> projects = new LinkedHashMap<>();
            for (Store.Order right : store.rights(req.user())) {
                String code = str(product(right), "projectCode");
                projects.computeIfAbsent(code, c -> obj("projectCode", c, "projectName", projectName(c)));
            }
            return new ArrayList<>(projects.values());
        });
        on(s, crm, "/order/queryUserProductList", req -> {
            Store.User user = req.user();
            String project = req.str("projectCode");
            List<Store.Order> rights = store.rights(user);
            rights.sort(Comparator.comparingInt(r -> -state(user, r.rightId).get("pin").getAsInt()));
            JsonArray rows = new JsonArray();
            for (Store.Order right : rights) {
                if (project == null || project.isEmpty() || project.equals(str(product(right), "projectCode"))) {
                    rows.add(row(user, right));
                }
            }
            return rows;
        });
        // whetherTop is the row's current state: 1 unpins it, 0 pins it above the others.
        on(s, crm, "/order/setTopProduct", req -> {
            Store.User user = req.user();
            Store.Order right = held(user, req);
            state(user, right.rightId).addProperty("pin", req.integer("whetherTop", 0) == 1 ? 0 : ++pinSeq);
            return null;
        });
        on(s, crm, "/order/openOrderCourse", req -> {
            Store.User user = req.user();
            Store.Order right = held(user, req);
            if (status(user, right) != 1) {
                throw new ApiError("open_error", "该课程无需开通");
            }
            if (store.find("productContracts", "productCode", right.productCode) != null && !signed(user, right)) {
                throw new ApiError("sign_required", "请先签署课程合同");
            }
            state(user, right.rightId).addProperty("opened", true);
            return null;
        });
        on(s, crm, "/order/queryEndSuspensionExamTime", req -> {
            Store.User user = req.user();
            Store.Order right = suspended(user, req);
            JsonObject product = product(right);
            JsonObject period = store.find("examPeriods", "projectCode", str(product, "projectCode"));
            if (period == null) {
                throw new ApiError("exam_not_exist", "暂无考期安排，请联系班主任");
            }
            LocalDate today = LocalDate.now();
            LocalDate exam = MonthDay.parse("--" + str(period, "monthDay")).atYear(today.getYear());
            exam = exam.isAfter(today) ? exam : exam.plusYears(1);
            return obj("examinationPeriodType", product.get("examinationPeriodType").getAsInt(),
                    "examTime", String.valueOf(exam.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()),
                    "year", String.valueOf(exam.getYear()));
        });
        on(s, crm, "/order/endSuspension", req -> {
            Store.User user = req.user();
            int id = suspended(user, req).rightId;
            store.records(user, "suspensions").removeIf(r -> r.get("userProductRightId").getAsInt() == id);
            state(user, id).addProperty("opened", true);
            return null;
        });

        on(s, crm, "/order/queryStayOrderNum", req -> {
            int unpaid = 0;
            for (Store.Order order : store.orders(req.user())) {
                unpaid += order.orderStatus == 1 ? 1 : 0;
            }
            return obj("stayPayOrderNum", unpaid);
        });
        // Mine's shipments (made when an order is paid) with the statuses asked for.
        on(s, crm, "/logistics/getLogisticsOrderRecordCount", req -> {
            Store.User user = req.user();
            List<Integer> statuses = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(req.required("logisticsStatusEnumList")).getAsJsonArray()) {
                Integer status = LOGISTICS.get(e.getAsString());
                if (status == null) {
                    throw new ApiError("param_error", "物流状态不存在：" + e.getAsString());
                }
                statuses.add(status);
            }
            int count = 0;
            for (JsonObject shipment : store.records(user, "logistics")) {
                count += statuses.contains(shipment.get("logisticsStatus").getAsInt()) ? 1 : 0;
            }
            return obj("recordCount", count);
        });

        // The supervisor of a paid product's project; the dialog pops up until the user says the
        // teacher was added (1), and again on a later day after "later" (2).
        on(s, common, "/inspector/queryInspectorQrCodeDialog", req -> {
            Store.User user = req.user();
            JsonObject teacher = inspector(user);
            if (teacher == null) {
                return null;
            }
            List<JsonObject> answers = store.records(user, "inspectorQrCode");
            JsonObject answer = answers.isEmpty() ? null : answers.get(0);
            boolean popover = answer == null || (answer.get("additionStatus").getAsInt() == 2
                    && !LocalDate.now().equals(day(answer.get("time").getAsLong())));
            return obj("teacherId", teacher.get("teacherId").getAsInt(), "name", str(teacher, "name"),
                    "teacherAliasName", str(teacher, "teacherAliasName"),
                    "teacherQrCode", Store.fileUrl(str(teacher, "teacherQrCode")), "isPopover", popover);
        });
        on(s, common, "/inspector/confirmInspectorQrCode", req -> {
            Store.User user = req.user();
            int status = req.integer("additionStatus", 0);
            if (status != 1 && status != 2) {
                throw new ApiError("param_error", "参数格式错误：additionStatus");
            }
            if (inspector(user) == null) {
                throw new ApiError("inspector_not_exist", "暂无学管老师");
            }
            List<JsonObject> answers = store.records(user, "inspectorQrCode");
            answers.clear();
            answers.add(obj("additionStatus", status, "time", System.currentTimeMillis()));
            return null;
        });

        // The ads of one banner point that are showing now, in their order.
        on(s, common, "ad/queryAdList", req -> {
            String point = req.required("adUniqueToken");
            long now = System.currentTimeMillis();
            List<JsonObject> ads = new ArrayList<>();
            for (JsonElement e : store.list("ads")) {
                JsonObject ad = e.getAsJsonObject();
                if (point.equals(str(ad, "pointName")) && time(ad, "validStartTime") <= now && now < time(ad, "validEndTime")) {
                    ads.add(ad);
                }
            }
            ads.sort(Comparator.comparingInt(ad -> Integer.parseInt(str(ad, "sequence"))));
            return ads;
        });
        // The points mall signs its visitors in from a link signed with the mall's secret.
        on(s, common, "/activity/getUri", req -> {
            Store.User user = req.user();
            JsonObject mall = store.list("pointsMall").get(0).getAsJsonObject();
            String timestamp = String.valueOf(System.currentTimeMillis());
            String sign = Crypto.md5(str(mall, "appKey") + user.userNo + timestamp + str(mall, "appSecret"));
            return obj("uri", str(mall, "url") + "?appKey=" + str(mall, "appKey") + "&uid=" + user.userNo
                    + "&timestamp=" + timestamp + "&sign=" + sign);
        });

        // Referral: the running activities of a type; a user is a promoter of one once the
        // activity's H5 page took the application, and may apply while it runs.
        on(s, common, "/activity/transferIntroduction/queryActivityList", req -> {
            req.user();
            List<JsonObject> running = new ArrayList<>();
            for (JsonElement e : store.list("referralActivities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("activityType").getAsInt() == req.integer("activityType", 0) && running(a)) {
                    running.add(a);
                }
            }
            return page(req, running);
        });
        on(s, common, "/activity/transferIntroduction/judgePromoter", req -> promoter(req.user(), activity(req)) != null);
        on(s, common, "/activity/transferIntroduction/canBePromoter", req -> {
            Store.User user = req.user();
            JsonObject activity = activity(req);
            return running(activity) && promoter(user, activity) == null;
        });
        on(s, common, "/activity/transferIntroduction/promoterDetail", req -> {
            JsonObject promoter = promoter(req.user(), activity(req));
            if (promoter == null) {
                throw new ApiError("not_promoter", "您还不是推广大使");
            }
            return obj("totalPoint", promoter.get("totalPoint").getAsInt(), "unRecievePoint", promoter.get("unRecievePoint").getAsInt());
        });

        on(s, "users-business", "/thirdPlatform/weChatAuthorization", req -> {
            req.required("thirdCode");
            throw new ApiError("wx_auth_error", "微信授权服务不可用，请使用手机号登录");
        });
        on(s, "users-business", "/thirdPlatform/authorizationBindAccount", req -> {
            if (!store.smsCodeMatches(req.required("mobile"), req.required("verifyCode"))) {
                throw new ApiError("verify_code_error", "验证码错误或已过期");
            }
            throw new ApiError("auth_not_exist", "微信授权已失效，请重新授权");
        });
        // No WeChat account is bound to a user (authorizationBindAccount binds none: WeChat can't be had).
        on(s, "user", "/user/unbindMobile", req -> {
            req.user();
            throw new ApiError("not_bound", "当前账号未绑定微信，无需解绑");
        });
    }

    /** One Learning row in CourseStudyBean's shape. */
    private JsonObject row(Store.User user, Store.Order right) {
        JsonObject product = product(right);
        JsonObject state = state(user, right.rightId);
        // the exam year of the product's courses; a self-selected product's come from the products it offers
        JsonArray packages = product.getAsJsonArray("packageCodes").deepCopy();
        for (JsonElement option : product.has("optionalProductCodes") ? product.getAsJsonArray("optionalProductCodes") : new JsonArray()) {
            packages.addAll(store.find("products", "productCode", option.getAsString()).getAsJsonArray("packageCodes"));
        }
        int year = 0;
        for (JsonElement e : store.list("courses")) {
            if (packages.contains(e.getAsJsonObject().get("packageCode"))) {
                year = Math.max(year, Integer.parseInt(str(e.getAsJsonObject(), "year")));
            }
        }
        int selected = 0;
        for (JsonObject c : store.records(user, "optionalSelections")) {
            selected += c.get("parentRightId").getAsInt() == right.rightId ? 1 : 0;
        }
        return obj("userProductRightId", right.rightId, "orderCode", right.orderCode, "productCode", right.productCode,
                "productName", right.productName, "imageUrl", str(product, "imageUrl"), "productVersion", 1,
                "projectCode", str(product, "projectCode"), "projectName", projectName(str(product, "projectCode")),
                "saleProductType", product.has("saleProductType") ? product.get("saleProductType").getAsInt() : 1,
                "coursePackageNums", product.getAsJsonArray("packageCodes").size(),
                "examinationPeriodType", product.get("examinationPeriodType").getAsInt(), "examYear", year, "year", year,
                "effectiveStartTime", right.payTime, "effectiveEndTime", right.payTime + YEAR,
                "orderProductStatus", status(user, right), "isTop", state.get("pin").getAsInt() > 0 ? 1 : 0,
                "whetherNeedOnlineSignature", store.find("productContracts", "productCode", right.productCode) != null ? 1 : 0,
                "onlineSignatureStatus", signed(user, right) ? 1 : 0,
                "whetherNeedChoiceExamArea", store.find("examAreas", "productCode", right.productCode) != null
                        && find(store.records(user, "examAreas"), "userProductRightId", right.rightId) == null ? 1 : 0, "optionalSelectedCount", selected,
                "optionalTotalCount", product.has("optionalCount") ? product.get("optionalCount").getAsInt() : 0);
    }

    /**
     * 6 suspended, 5 renewal under audit (CourseStudy's "renewals"), 4 renewable once the exam of
     * the area chosen for it has passed, 3 ended, 1 not opened, 2 opened.
     */
    private int status(Store.User user, Store.Order right) {
        if (has(store.records(user, "suspensions"), right.rightId)) {
            return 6;
        }
        if (has(store.records(user, "renewals"), right.rightId)) {
            return 5;
        }
        JsonObject area = find(store.records(user, "examAreas"), "userProductRightId", right.rightId);
        for (JsonElement e : store.list("examAreas")) {
            JsonObject exam = e.getAsJsonObject();
            if (area != null && right.productCode.equals(str(exam, "productCode"))
                    && exam.get("provinceId").getAsInt() == area.get("provinceId").getAsInt()
                    && LocalDate.parse(str(exam, "examDate")).isBefore(LocalDate.now())) {
                return 4;
            }
        }
        if (System.currentTimeMillis() > right.payTime + YEAR) {
            return 3;
        }
        return state(user, right.rightId).get("opened").getAsBoolean() ? 2 : 1;
    }

    /** Whether the order has contracts and all are signed (by the outside e-sign vendor). */
    private boolean signed(Store.User user, Store.Order right) {
        List<JsonObject> contracts = store.records(user, "contracts");
        return contracts.stream().anyMatch(c -> right.orderCode.equals(str(c, "orderCode")))
                && contracts.stream().noneMatch(c -> right.orderCode.equals(str(c, "orderCode")) && c.get("signStatus").getAsInt() == 0);
    }

    private static boolean has(List<JsonObject> records, int rightId) {
        return find(records, "userProductRightId", rightId) != null;
    }

    private static JsonObject find(List<JsonObject> records, String field, Object value) {
        for (JsonObject r : records) {
            if (r.has(field) && r.get(field).getAsString().equals(String.valueOf(value))) {
                return r;
            }
        }
        return null;
    }

    /** This app's state of one right, made on first use. */
    private JsonObject state(Store.User user, int rightId) {
        List<JsonObject> states = store.records(user, "productRights");
        for (JsonObject st : states) {
            if (st.get("userProductRightId").getAsInt() == rightId) {
                return st;
            }
        }
        JsonObject st = obj("userProductRightId", rightId, "opened", false, "pin", 0);
        states.add(st);
        return st;
    }

    /** The caller's right named by userProductRightId; refused when not held. */
    private Store.Order held(Store.User user, Request req) {
        int id = req.integer("userProductRightId", 0);
        for (Store.Order right : store.rights(user)) {
            if (right.rightId == id) {
                return right;
            }
        }
        throw new ApiError("no_authority", "您尚未购买该课程");
    }

    private Store.Order suspended(Store.User user, Request req) {
        Store.Order right = held(user, req);
        if (status(user, right) != 6) {
            throw new ApiError("not_suspended", "该课程未休学");
        }
        return right;
    }

    private JsonObject product(Store.Order right) {
        return store.find("products", "productCode", right.productCode);
    }

    private String projectName(String projectCode) {
        for (JsonElement c : store.list("categories")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("childCategoryList")) {
                if (projectCode.equals(str(p.getAsJsonObject(), "code"))) {
                    return str(p.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }

    /** Mine's rule: the supervisor of the project of a paid product. */
    private JsonObject inspector(Store.User user) {
        for (Store.Order right : store.rights(user)) {
            JsonObject teacher = store.find("inspectors", "projectCode", str(product(right), "projectCode"));
            if (teacher != null) {
                return teacher;
            }
        }
        return null;
    }

    private JsonObject activity(Request req) {
        JsonObject activity = store.find("referralActivities", "activityId", req.required("activityId"));
        if (activity == null) {
            throw new ApiError("activity_not_exist", "活动不存在");
        }
        return activity;
    }

    private JsonObject promoter(Store.User user, JsonObject activity) {
        for (JsonObject p : store.records(user, "promoters")) {
            if (p.get("activityId").equals(activity.get("activityId"))) {
                return p;
            }
        }
        return null;
    }

    private static boolean running(JsonObject activity) {
        long now = System.currentTimeMillis();
        return activity.get("startDateTime").getAsLong() <= now && now < activity.get("endDateTime").getAsLong();
    }

    private static long time(JsonObject item, String field) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(item, field)).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(field + " of " + item, e);
        }
    }

    private static LocalDate day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
