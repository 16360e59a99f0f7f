/*
 * Serves the app's "mine" routes from in-memory data, with each user's messages, feedback,
 * questions, addresses, contracts and shipments kept as JSON records in the store. At
 * registration, seed messages are moved to their user's records by mobile, and an AtomicInteger
 * starting at 1000 is shared as the id source for questions, addresses and shipments. Writes
 * change records while holding the store's monitor, and the message, question, address and
 * shipment reads return deep copies taken under that lock. The store's onPaid callback runs
 * paid(), which adds unsigned contracts, each with a generated PDF, and shipments at status 1 or
 * 2; a shipment address update moves the shipment to status 3.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Request.page;

/**
 * The "mine" area: station messages, feedback, questions to teachers, shipping addresses with the
 * province/city/area tree, textbook shipments of paid orders, signed contracts, the study
 * supervisor, the about and find-teacher texts and the upload token. Each user's records live in
 * {@link Store#records}. Paying an order makes its contracts and, when its product has paper
 * materials, its shipment; questions are asked only in subjects of a paid product. Signing
 * contracts is an outside e-sign service: no contract is ever signed here.
 */
final class Mine {

    private static final String[] LOGISTICS_STATUS = {"全部物流", "待签订课程合同", "待确认", "待发货", "部分发货", "已发货", "已取消", "修改中"};

    private Mine() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        AtomicInteger ids = new AtomicInteger(1000);
        for (JsonElement e : store.list("messages")) {
            JsonObject msg = e.getAsJsonObject();
            Store.User user = store.userByMobile(msg.remove("mobile").getAsString());
            if (user != null) {
                store.records(user, "messages").add(msg);
            }
        }
        registerTexts(server, store);
        registerMessages(server, store);
        registerQa(server, store, ids);
        registerAddresses(server, store, ids);
        registerLogistics(server, store, ids);

        server.route("common", "/user/feedback", req -> {
            JsonObject item = new JsonObject();
            item.addProperty("content", req.required("content"));
            item.addProperty("imageUrl", req.str("imageUrl"));
            item.addProperty("appType", req.str("appType"));
            item.addProperty("createTime", System.currentTimeMillis());
            add(store, req.user(), "feedback", item);
            return null;
        });

        store.onPaid(order -> paid(server, store, order, ids));
        server.route("crm-business", "/signonline/getMySignOrderFile", req -> copy(store, req.user(), "contracts"));

        // Signed when every contract of the order is; the e-sign vendor's page that signs is outside.
        // Asked with the order code alone: the contracts are those of the order's user.
        server.route("crm-business", "/signonline/getSignOrderByCode", req -> {
            Store.Order order = store.order(req.required("orderCode"));
            if (order == null) {
                throw new ApiError("order_not_exist", "订单不存在");
            }
            for (JsonObject c : copy(store, owner(store, order), "contracts")) {
                if (c.get("orderCode").getAsString().equals(order.orderCode) && c.get("signStatus").getAsInt() == 0) {
                    throw new ApiError("not_signed", "合同未签署");
                }
            }
            return null;
        });

        // The supervisor of the project of a paid product; none (null data) without one.
        server.route("crm-business", "/inspector/getInspectTeacherInfoByUserToken", req -> {
            Store.User user = req.user();
            for (JsonElement p : store.list("products")) {
                JsonObject product = p.getAsJsonObject();
                if (store.owns(user, product.get("productCode").getAsString())) {
                    JsonObject teacher = store.find("inspectors", "projectCode", product.get("projectCode").getAsString());
                    if (teacher != null) {
                        teacher.addProperty("wxCpContactMeQrCode", Store.fileUrl(teacher.get("wxCpContactMeQrCode").getAsString()));
                        teacher.addProperty("teacherQrCode", Store.fileUrl(teacher.get("teacherQrCode").getAsString()));
                        return teacher;
                    }
                }
            }
            return null;
        });

        // OSS's own signature (HMAC-SHA1 of the content) with the bucket's key; the OSS endpoint is
        // this server at backend.url, which the SDK addresses path-style (PUT /bucket/dir/fileName;
        // Uploads keeps the object and serves it back at cname/dir/fileName).
        server.route("configuration-business", "/fileUpload/queryUploadToken", req -> {
            Store.User user = req.user();
            JsonObject oss = store.list("oss").get(0).getAsJsonObject();
            JsonObject token = new JsonObject();
            token.addProperty("endPoint", Store.fileUrl("").replaceAll("/$", ""));
            token.add("bucket", oss.get("bucket"));
            token.addProperty("host", "");
            token.addProperty("cname", Store.fileUrl(oss.get("bucket").getAsString()));
            token.addProperty("dir", req.required("sceneCode") + "/" + user.userNo + "/");
            token.addProperty("fileName", System.currentTimeMillis() + "_" + req.required("fileName"));
            String content = req.str("content");
            if (content != null) {
                try {
                    Mac mac = Mac.getInstance("HmacSHA1");
                    mac.init(new SecretKeySpec(oss.get("accessKeySecret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                    token.addProperty("authorization", "OSS " + oss.get("accessKeyId").getAsString() + ":"
                            + Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8))));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("appToken", token);
            return data;
        });
    }

    private static void registerTexts(StubServer server, Store store) {
        server.route("common", "/user/getAbouts", req -> text(store, "about"));
        server.route("common", "/user/findExamFriend", req -> text(store, "examFriend"));
    }

    private static JsonObject text(Store store, String key) {
        JsonObject text = store.find("texts", "key", key);
        if (text == null) {
            throw new ApiError("not_found", "内容不存在");
        }
        return text;
    }

    /**
     * Station messages: stationMsgType 0 (or none) means every type; readStatus 1 unread, 2 read.
     */
    private static void registerMessages(StubServer server, Store store) {
        server.route("common", "/stationMsg/queryMsgList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject msg : copy(store, req.user(), "messages")) {
                if (ofType(msg, req)) {
                    list.add(msg);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject m) -> m.get("sendTime").getAsLong()).reversed());
            return page(req, list);
        });

        server.route("common", "/stationMsg/queryMsgDetail", req -> {
            synchronized (store) {
                JsonObject msg = find(store, req.user(), "messages", "msgId", req.integer("msgId", 0), "消息不存在");
                setRead(msg);
                return msg.deepCopy();
            }
        });

        server.route("common", "/stationMsg/deleteMsg", req -> {
            synchronized (store) {
                Store.User user = req.user();
                store.records(user, "messages").remove(find(store, user, "messages", "msgId", req.integer("msgId", 0), "消息不存在"));
            }
            return null;
        });

        server.route("common", "/stationMsg/updateAllReadMsg", req -> {
            synchronized (store) {
                for (JsonObject msg : store.records(req.user(), "messages")) {
                    if (ofType(msg, req)) {
                        setRead(msg);
                    }
                }
            }
            return null;
        });

        server.route("common", "/stationMsg/queryUnreadMsgCount", req -> {
            int count = 0;
            for (JsonObject msg : copy(store, req.user(), "messages")) {
                if (ofType(msg, req) && msg.get("readStatus").getAsInt() == 1) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", count);
            return data;
        });
    }

    private static boolean ofType(JsonObject msg, Request req) {
        int type = req.integer("stationMsgType", 0);
        return type == 0 || msg.get("stationMsgType").getAsInt() == type;
    }

    private static void setRead(JsonObject msg) {
        msg.addProperty("readStatus", 2);
        msg.addProperty("readStatusDesc", "已读");
    }

    /**
     * Questions to teachers. A question starts at status 2 (open: follow-ups and evaluation) and
     * an evaluation closes it at 3. Asking needs a subject of a paid product and asks left.
     */
    private static void registerQa(StubServer server, Store store, AtomicInteger ids) {
        server.route("common", "/answerQuestions/queryAnswerQuestionsCategory", req -> {
            Store.User user = req.optUser();
            boolean onlyCanQuestion = req.integer("onlyCanQuestion", 0) == 1;
            if (onlyCanQuestion && user == null) {
                user = req.user();
            }
            JsonArray projects = new JsonArray();
            for (JsonObject project : projects(store)) {
                JsonArray subjects = new JsonArray();
                for (JsonElement s : project.getAsJsonArray("childList")) {
                    if (!onlyCanQuestion || canAsk(store, user, s.getAsJsonObject().get("code").getAsString())) {
                        subjects.add(s);
                    }
                }
                if (subjects.size() > 0) {
                    project.add("childList", subjects);
                    projects.add(project);
                }
            }
            return projects;
        });

        server.route("common", "/answerQuestions/queryUserSubjectConfig", req -> {
            Store.User user = req.user();
            String subjectCode = req.required("subjectCode");
            if (!canAsk(store, user, subjectCode)) {
                throw new ApiError("no_authority", "无提问权限");
            }
            JsonObject config = store.list("qaLevels").get(0).getAsJsonObject();
            config.addProperty("subjectCode", subjectCode);
            config.addProperty("remainAskCount", remainAsks(store, user, subjectCode, config));
            config.remove("askLimit");
            return config;
        });

        // A new question (project and subject, or a course lesson's codes), or with
        // mainQuestionId a follow-up round of an open one.
        server.route("common", "/answerQuestions/submitAnswerQuestions", req -> {
            Store.User user = req.user();
            JsonObject round = new JsonObject();
            round.addProperty("questionContent", req.required("questionContent"));
            round.add("questionContentImg", strings(req.str("questionContentImg")));
            round.addProperty("submitTime", System.currentTimeMillis());
            round.addProperty("createDateTime", System.currentTimeMillis());
            round.add("answerList", new JsonArray());
            synchronized (store) {
                if (req.str("mainQuestionId") != null) {
                    JsonObject question = find(store, user, "questions", "questionId", req.integer("mainQuestionId", 0), "问题不存在");
                    if (question.get("questionStatus").getAsInt() != 2) {
                        throw new ApiError("question_closed", "该问题已结束");
                    }
                    question.getAsJsonArray("rounds").add(round);
                    return null;
                }
                String subjectCode = req.str("subjectCode");
                if (subjectCode == null && req.str("courseCode") != null) {
                    JsonObject course = store.find("courses", "packageCode", req.str("courseCode"));
                    subjectCode = course == null ? null : course.get("subjectCode").getAsString();
                }
                if (subjectCode == null || !canAsk(store, user, subjectCode)) {
                    throw new ApiError("no_authority", "无提问权限");
                }
                JsonObject config = store.list("qaLevels").get(0).getAsJsonObject();
                if (remainAsks(store, user, subjectCode, config) <= 0) {
                    throw new ApiError("ask_limit", "提问次数已用完");
                }
                JsonObject question = new JsonObject();
                question.addProperty("questionId", ids.incrementAndGet());
                question.addProperty("subjectCode", subjectCode);
                for (JsonObject project : projects(store)) {
                    for (JsonElement s : project.getAsJsonArray("childList")) {
                        if (s.getAsJsonObject().get("code").getAsString().equals(subjectCode)) {
                            question.add("projectCode", project.get("code"));
                            question.add("projectName", project.get("name"));
                            question.add("subjectName", s.getAsJsonObject().get("name"));
                        }
                    }
                }
                for (String key : new String[]{"courseCode", "courseDirectoryCode", "resourceCode"}) {
                    question.addProperty(key, req.str(key));
                }
                question.addProperty("questionStatus", 2);
                question.addProperty("questionStatusDesc", "待回复");
                question.add("answerQuestionsLevel", config.get("answerQuestionsLevel"));
                question.add("answerQuestionsLevelDesc", config.get("answerQuestionsLevelDesc"));
                question.addProperty("reply", false);
                question.add("rounds", new JsonArray());
                question.getAsJsonArray("rounds").add(round);
                store.records(user, "questions").add(question);
            }
            return null;
        });

        server.route("common", "/answerQuestions/queryAnswerQuestionsList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : copy(store, req.user(), "questions")) {
                JsonObject first = q.getAsJsonArray("rounds").get(0).getAsJsonObject();
                Calendar asked = Calendar.getInstance();
                asked.setTimeInMillis(first.get("createDateTime").getAsLong());
                if (matches(q, "projectCode", req.str("projectCode")) && matches(q, "subjectCode", req.str("subjectCode"))
                        && (req.str("dataYear") == null || req.str("dataYear").equals(String.valueOf(asked.get(Calendar.YEAR))))) {
                    list.add(0, qaBean(q, first));
                }
            }
            return page(req, list);
        });

        server.route("common", "/answerQuestions/queryAnswerQuestionsInfo", req -> {
            JsonObject q;
            synchronized (store) {
                q = find(store, req.user(), "questions", "questionId", req.integer("questionId", 0), "问题不存在").deepCopy();
            }
            JsonArray rounds = new JsonArray();
            for (JsonElement r : q.getAsJsonArray("rounds")) {
                rounds.add(qaBean(q, r.getAsJsonObject()));
            }
            JsonObject detail = new JsonObject();
            detail.add("projectName", q.get("projectName"));
            detail.add("subjectName", q.get("subjectName"));
            detail.add("questionStatus", q.get("questionStatus"));
            detail.addProperty("oneself", true);
            detail.addProperty("invalid", false);
            detail.add("evaluateContent", q.has("evaluateContent") ? q.get("evaluateContent") : JsonNull.INSTANCE);
            detail.add("answerQuestionList", rounds);
            return detail;
        });

        // evaluateType: 1 very satisfied, 2 satisfied, 10 not answered, 11 wrong answer, 12 bad attitude.
        server.route("common", "/answerQuestions/evaluateAnswerQuestions", req -> {
            int type = req.integer("evaluateType", 0);
            String text = type == 1 ? "非常满意" : type == 2 ? "基本满意" : type == 10 ? "不满意：未解答问题"
                    : type == 11 ? "不满意：回答错误" : type == 12 ? "不满意：态度差" : null;
            if (text == null) {
                throw new ApiError("param_error", "参数格式错误：evaluateType");
            }
            synchronized (store) {
                JsonObject q = find(store, req.user(), "questions", "questionId", req.integer("questionId", 0), "问题不存在");
                if (q.get("questionStatus").getAsInt() != 2) {
                    throw new ApiError("question_closed", "该问题已评价");
                }
                q.addProperty("questionStatus", 3);
                q.addProperty("questionStatusDesc", "已评价");
                q.addProperty("evaluateContent", text);
            }
            return null;
        });
    }

    /**
     * The seed's projects (categories of type 1) as QA_ProjectBean, their subjects as childList.
     */
    private static List<JsonObject> projects(Store store) {
        JsonObject config = store.list("qaLevels").get(0).getAsJsonObject();
        List<JsonObject> projects = new ArrayList<>();
        for (JsonElement top : store.list("categories")) {
            for (JsonElement p : top.getAsJsonObject().getAsJsonArray("childCategoryList")) {
                JsonObject project = new JsonObject();
                project.add("code", p.getAsJsonObject().get("code"));
                project.add("name", p.getAsJsonObject().get("name"));
                project.add("askLimitationType", config.get("askLimitationType"));
                project.add("askLimitationTypeDesc", config.get("askLimitationTypeDesc"));
                JsonArray subjects = new JsonArray();
                for (JsonElement s : p.getAsJsonObject().getAsJsonArray("childCategoryList")) {
                    JsonObject subject = new JsonObject();
                    subject.add("code", s.getAsJsonObject().get("code"));
                    subject.add("name", s.getAsJsonObject().get("name"));
                    subject.add("answerQuestionsLevel", config.get("answerQuestionsLevel"));
                    subject.add("answerQuestionsLevelDesc", config.get("answerQuestionsLevelDesc"));
                    subjects.add(subject);
                }
                project.add("childList", subjects);
                projects.add(project);
            }
        }
        return projects;
    }

    private static boolean canAsk(Store store, Store.User user, String subjectCode) {
        for (JsonElement p : store.list("products")) {
            JsonObject product = p.getAsJsonObject();
            // A self-selected product has no subject of its own: its chosen courses have.
            if (product.has("subjectCode") && subjectCode.equals(product.get("subjectCode").getAsString())
                    && store.owns(user, product.get("productCode").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static int remainAsks(Store store, Store.User user, String subjectCode, JsonObject config) {
        int asked = 0;
        for (JsonObject q : copy(store, user, "questions")) {
            if (subjectCode.equals(q.get("subjectCode").getAsString())) {
                asked++;
            }
        }
        return Math.max(0, config.get("askLimit").getAsInt() - asked);
    }

    /**
     * One round of a question in QaBean's shape.
     */
    private static JsonObject qaBean(JsonObject q, JsonObject round) {
        JsonObject bean = round.deepCopy();
        for (String key : new String[]{"questionId", "projectName", "subjectName", "questionStatus", "questionStatusDesc",
                "reply", "answerQuestionsLevel", "answerQuestionsLevelDesc"}) {
            bean.add(key, q.get(key));
        }
        return bean;
    }

    private static void registerAddresses(StubServer server, Store store, AtomicInteger ids) {
        server.route("business", "/business/area/getProvince", req -> areas(store.list("areas"), "cities"));
        server.route("business", "/business/area/getCity", req -> {
            JsonObject province = child(store.list("areas"), req.integer("provinceId", 0));
            return province == null ? new JsonArray() : areas(province.getAsJsonArray("cities"), "areas");
        });
        server.route("business", "/business/area/getArea", req -> {
            for (JsonElement p : store.list("areas")) {
                JsonObject city = child(p.getAsJsonObject().getAsJsonArray("cities"), req.integer("cityId", 0));
                if (city != null) {
                    return areas(city.getAsJsonArray("areas"), null);
                }
            }
            return new JsonArray();
        });

        server.route("users-business", "/userAddress/getAddressList", req -> {
            List<JsonObject> list = copy(store, req.user(), "addresses");
            list.sort(Comparator.comparingInt((JsonObject a) -> -a.get("defaultFlag").getAsInt()));
            return page(req, list);
        });

        server.route("users-business", "/userAddress/queryDefaultAddress", req -> {
            for (JsonObject a : copy(store, req.user(), "addresses")) {
                if (a.get("defaultFlag").getAsInt() == 1) {
                    return a;
                }
            }
            return null;
        });

        server.route("users-business", "/userAddress/addAddress", req -> {
            JsonObject address = address(store, req);
            synchronized (store) {
                List<JsonObject> list = store.records(req.user(), "addresses");
                address.addProperty("addressId", ids.incrementAndGet());
                if (list.isEmpty()) {
                    address.addProperty("defaultFlag", 1);
                }
                list.add(address);
                keepOneDefault(list, address);
            }
            return null;
        });

        server.route("users-business", "/userAddress/updateAddress", req -> {
            JsonObject changed = address(store, req);
            synchronized (store) {
                Store.User user = req.user();
                JsonObject address = find(store, user, "addresses", "addressId", req.integer("addressId", 0), "地址不存在");
                for (String key : changed.keySet()) {
                    address.add(key, changed.get(key));
                }
                keepOneDefault(store.records(user, "addresses"), address);
            }
            return null;
        });

        server.route("users-business", "/userAddress/deleteAddress", req -> {
            synchronized (store) {
                Store.User user = req.user();
                List<JsonObject> list = store.records(user, "addresses");
                JsonObject address = find(store, user, "addresses", "addressId", req.integer("addressId", 0), "地址不存在");
                list.remove(address);
                if (address.get("defaultFlag").getAsInt() == 1 && !list.isEmpty()) {
                    list.get(0).addProperty("defaultFlag", 1);
                }
            }
            return null;
        });
    }

    /**
     * An address from the call's fields in AddressDetailBean's shape; the region ids must name a
     * province, one of its cities and one of that city's areas.
     */
    private static JsonObject address(Store store, Request req) {
        String mobile = req.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("param_error", "手机号格式不正确");
        }
        JsonObject province = child(store.list("areas"), req.integer("provinceId", 0));
        JsonObject city = province == null ? null : child(province.getAsJsonArray("cities"), req.integer("cityId", 0));
        JsonObject area = city == null ? null : child(city.getAsJsonArray("areas"), req.integer("areaId", 0));
        if (area == null) {
            throw new ApiError("param_error", "请选择正确的地区");
        }
        JsonObject address = new JsonObject();
        address.addProperty("name", req.required("name"));
        address.addProperty("mobile", mobile);
        address.add("provinceId", province.get("areaId"));
        address.add("provinceName", province.get("name"));
        address.add("cityId", city.get("areaId"));
        address.add("cityName", city.get("name"));
        address.add("areaId", area.get("areaId"));
        address.add("areaName", area.get("name"));
        address.addProperty("address", req.required("address"));
        address.addProperty("defaultFlag", req.integer("defaultFlag", 0) == 1 ? 1 : 0);
        return address;
    }

    private static void keepOneDefault(List<JsonObject> list, JsonObject address) {
        if (address.get("defaultFlag").getAsInt() == 1) {
            for (JsonObject other : list) {
                if (other != address) {
                    other.addProperty("defaultFlag", 0);
                }
            }
        }
    }

    private static JsonArray areas(JsonArray list, String children) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove(children);
            out.add(a);
        }
        return out;
    }

    private static JsonObject child(JsonArray list, int areaId) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("areaId").getAsInt() == areaId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Textbook shipments: one for each paid order whose product has paper materials, made when
     * it is paid; it waits for the contract (1) or the delivery address (2), then to be sent (3).
     */
    private static void registerLogistics(StubServer server, Store store, AtomicInteger ids) {
        server.route("crm-business", "/logistics/getLogisticsOrderRecord", req -> {
            Store.User user = req.user();
            int status = req.integer("logisticsStatus", 0);
            int logisticsId = req.integer("logisticsId", 0);
            JsonArray list = new JsonArray();
            for (JsonObject s : copy(store, user, "logistics")) {
                if ((status == 0 || s.get("logisticsStatus").getAsInt() == status)
                        && (logisticsId == 0 || s.get("logisticsId").getAsInt() == logisticsId)) {
                    list.add(s);
                }
            }
            return list;
        });

        server.route("crm-business", "/logistics/getLogisticsOrderById", req -> {
            Store.User user = req.user();
            synchronized (store) {
                return find(store, user, "logistics", "logisticsId", req.integer("logisticsId", 0), "物流信息不存在").deepCopy();
            }
        });

        server.route("crm-business", "/logistics/logisticsUpdateAddress", req -> {
            Store.User user = req.user();
            JsonObject to = JsonParser.parseString(req.required("logisticsAddressBO")).getAsJsonObject();
            synchronized (store) {
                JsonObject s = find(store, user, "logistics", "logisticsId", req.integer("logisticsId", 0), "物流信息不存在");
                int status = s.get("logisticsStatus").getAsInt();
                if (status != 2 && status != 3) {
                    throw new ApiError("logistics_status_error", "当前物流状态不能修改地址");
                }
                String[][] fields = {{"receivingName", "name"}, {"receivingMobile", "mobile"}, {"province", "province"},
                        {"city", "city"}, {"area", "area"}, {"address", "address"}};
                for (String[] f : fields) {
                    if (!to.has(f[1]) || to.get(f[1]).isJsonNull()) {
                        throw new ApiError("param_error", "收货地址不完整");
                    }
                    s.add(f[0], to.get(f[1]));
                }
                s.addProperty("logisticsStatus", 3);
                s.addProperty("logisticsStatusDesc", LOGISTICS_STATUS[3]);
            }
            return null;
        });
    }

    /**
     * A paid order's contracts (its products with a contract template, unsigned, their file served
     * here) and its textbook shipment, waiting for the contract (1) or to be confirmed (2).
     */
    private static void paid(StubServer server, Store store, Store.Order order, AtomicInteger ids) {
        Store.User user = owner(store, order);
        for (String code : order.productCodes) {
            paid(server, store, order, user, code, ids);
        }
    }

    /** The user who made order. */
    private static Store.User owner(Store store, Store.Order order) {
        Store.User user = null;
        for (Store.User u : store.users()) {
            user = u.userId == order.userId ? u : user;
        }
        return user;
    }

    /** The contract and the textbook shipment of one product of a paid order. */
    private static void paid(StubServer server, Store store, Store.Order order, Store.User user, String code, AtomicInteger ids) {
        JsonObject product = store.find("products", "productCode", code);
        String productName = product.get("productName").getAsString();
        JsonObject contract = store.find("productContracts", "productCode", code);
        if (contract != null) {
            JsonObject c = new JsonObject();
            String no = contract.get("contractCode").getAsString() + "-" + order.orderCode;
            c.addProperty("orderCode", order.orderCode);
            c.add("contractCode", contract.get("contractCode"));
            c.addProperty("contractName", productName + "课程服务合同");
            c.addProperty("productName", productName);
            c.addProperty("createdTime", String.valueOf(order.payTime));
            c.addProperty("signStatus", 0);
            c.addProperty("afterFileXtossUrl", server.putFile("contracts/" + no + ".pdf", pdf("Contract " + no + " user " + user.userNo)));
            store.records(user, "contracts").add(c);
        }
        JsonArray labels = product.getAsJsonArray("paperLabels");
        if (labels == null || labels.size() == 0) {
            return;
        }
        JsonArray materials = new JsonArray();
        for (JsonElement label : labels) {
            JsonObject m = new JsonObject();
            m.add("materialObjectName", label);
            m.addProperty("materialObjectCode", code + "-" + (materials.size() + 1));
            m.addProperty("amount", 1);
            materials.add(m);
        }
        JsonObject item = new JsonObject();
        item.addProperty("productName", productName);
        item.add("materialObjectNames", materials);
        JsonObject s = new JsonObject();
        int status = contract == null ? 2 : 1;
        s.addProperty("logisticsId", ids.incrementAndGet());
        s.addProperty("orderCode", order.orderCode);
        s.addProperty("logisticsTypeDesc", "教材包裹");
        s.addProperty("logisticsStatus", status);
        s.addProperty("logisticsStatusDesc", LOGISTICS_STATUS[status]);
        s.addProperty("amount", materials.size());
        s.add("products", new JsonArray());
        s.getAsJsonArray("products").add(item);
        s.add("packageList", new JsonArray());
        store.records(user, "logistics").add(s);
    }

    /** A one-page PDF showing text (ASCII). */
    static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 20 60 Td (" + text + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 400 120]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static void add(Store store, Store.User user, String kind, JsonObject item) {
        synchronized (store) {
            store.records(user, kind).add(item);
        }
    }

    /**
     * Copies of user's records of kind.
     */
    private static List<JsonObject> copy(Store store, Store.User user, String kind) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject item : store.records(user, kind)) {
                out.add(item.deepCopy());
            }
            return out;
        }
    }

    /**
     * The user's record whose field holds id (call under the store's lock), else the call is
     * refused with message.
     */
    private static JsonObject find(Store store, Store.User user, String kind, String field, int id, String message) {
        for (JsonObject item : store.records(user, kind)) {
            if (item.get(field).getAsInt() == id) {
                return item;
            }
        }
        throw new ApiError("not_found", message);
    }

    private static boolean matches(JsonObject item, String field, String value) {
        return value == null || value.isEmpty() || value.equals(item.get(field).getAsString());
    }

    /**
     * A JSON array of strings sent as text (the app's HeaderInterceptor sends lists as JSON).
     */
    private static JsonArray strings(String json) {
        return json == null ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }
}
