package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The server's data: the seed file's catalogue (categories, app versions, products, courses,
 * questions) as JSON in the shapes the app's beans read, and the state calls change: users,
 * login tokens, SMS codes, orders. A product is owned only through a paid order, and only
 * {@link #markPaid} (a test's own call) pays one; the seed owns none.
 */
public class Store {

    private static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;

    public static class User {
        public long userId;
        public String userNo;
        public String mobile;
        public String password;
        public String nickName;
        public String headImage;
        public String realName;
        public String idNumber;
        public String studentNumber;
        public int userType = 1;
        public int certificationType;
        public List<String> sourceIntentionCodes = new ArrayList<>();
    }

    public static class Order {
        public String orderCode;
        public long userId;
        /** The first of the order's products, productCodes. */
        public String productCode;
        public List<String> productCodes = new ArrayList<>();
        public String productName;
        public double amount;
        /** 1 unpaid, 2 paid, 3 cancelled */
        public int orderStatus = 1;
        /** The user's right to the product (userProductRightId), which a paid order grants; the order's further products hold the next ids. */
        public int rightId;
        public long createTime;
        public long payTime;
    }

    private final JsonObject seed;
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final long startedAt = System.currentTimeMillis();
    private final LocalDate startDay = LocalDate.now();
    private final List<Consumer<Order>> paidHooks = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private int orderSeq;
    private int rightSeq;
    private int couponSeq;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            User u = StubServer.GSON.fromJson(user, User.class);
            usersByMobile.put(u.mobile, u);
        }
        dateLessons();
    }

    static Store load(Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /**
     * A copy of one of the seed's lists ("categories", "appVersions", "products", "courses", "chapters",
     * "questions"), empty when the seed has none.
     */
    public synchronized JsonArray list(String name) {
        JsonArray list = seed.getAsJsonArray(name);
        return list == null ? new JsonArray() : list.deepCopy();
    }

    /**
     * A copy of the entry of list whose field equals value, or null.
     */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement item : list(name)) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        return usersByMobile.get(mobile);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersByMobile.values());
    }

    /**
     * A new account for mobile, without a password yet.
     */
    public synchronized User register(String mobile, List<String> intentionCodes) {
        User user = new User();
        long max = 10000;
        for (User u : usersByMobile.values()) {
            max = Math.max(max, u.userId);
        }
        user.userId = max + 1;
        user.userNo = "U" + user.userId;
        user.mobile = mobile;
        user.nickName = "学员" + mobile.substring(Math.max(0, mobile.length() - 4));
        user.sourceIntentionCodes = new ArrayList<>(intentionCodes);
        usersByMobile.put(mobile, user);
        return user;
    }

    public synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.userId);
        return token;
    }

    public synchronized User userByToken(String token) {
        Long userId = tokens.get(token);
        if (userId != null) {
            for (User u : usersByMobile.values()) {
                if (u.userId == userId) {
                    return u;
                }
            }
        }
        return null;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /**
     * Gives user the number mobile (the caller has checked that no account holds it).
     */
    public synchronized void changeMobile(User user, String mobile) {
        usersByMobile.remove(user.mobile);
        user.mobile = mobile;
        usersByMobile.put(mobile, user);
    }

    /**
     * Removes a cancelled account with its tokens and records.
     */
    public synchronized void remove(User user) {
        usersByMobile.remove(user.mobile);
        tokens.values().removeIf(id -> id == user.userId);
        records.keySet().removeIf(key -> key.startsWith(user.userId + "/"));
    }

    /**
     * The live list of one kind of record that user's calls keep ("addresses", "feedback",
     * "messages", ...), oldest first; callers change it under this store's lock.
     */
    public synchronized List<JsonObject> records(User user, String kind) {
        return records.computeIfAbsent(user.userId + "/" + kind, k -> new ArrayList<>());
    }

    /**
     * Makes a new six-digit code for mobile, valid five minutes, and writes it to the server's log
     * for the one who asked (the stand-in for the SMS gateway).
     */
    public synchronized void sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_VALID_MILLIS)});
        log("SMS code for " + mobile + ": " + code);
    }

    /** Writes line to the server's log, which a test reads as a user reads an SMS. */
    public synchronized void log(String line) {
        System.out.println(line);
        log.add(line);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /**
     * True when code is the unexpired code last sent to mobile; a code serves once.
     */
    public synchronized boolean checkSmsCode(String mobile, String code) {
        if (!smsCodeMatches(mobile, code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /**
     * The same check without using the code up: a screen checks it before the call that spends it.
     */
    public synchronized boolean smsCodeMatches(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        return sent != null && Long.parseLong(sent[1]) >= System.currentTimeMillis() && sent[0].equals(code);
    }

    /**
     * An unpaid order of user for on-sale products, at their sale prices.
     */
    public synchronized Order createOrder(User user, String... productCodes) {
        Order order = new Order();
        for (String productCode : productCodes) {
            JsonObject product = find("products", "productCode", productCode);
            if (product == null || !product.get("availableStatus").getAsBoolean()) {
                throw new ApiError("product_error", "商品不存在或已下架");
            }
            order.productCodes.add(productCode);
            order.amount += product.get("salePrice").getAsDouble();
        }
        order.createTime = System.currentTimeMillis();
        order.orderCode = String.format("XT%d%04d", order.createTime, ++orderSeq);
        order.rightId = ++rightSeq;
        rightSeq += productCodes.length - 1;
        order.userId = user.userId;
        order.productCode = productCodes[0];
        order.productName = find("products", "productCode", productCodes[0]).get("productName").getAsString();
        orders.put(order.orderCode, order);
        return order;
    }

    /**
     * The user's orders, newest first.
     */
    public synchronized List<Order> orders(User user) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userId == user.userId) {
                list.add(0, order);
            }
        }
        return list;
    }

    public synchronized Order order(String orderCode) {
        return orders.get(orderCode);
    }

    /**
     * Pays an order. Only a test calls this: the payment stand-in never does.
     */
    public synchronized void markPaid(String orderCode) {
        Order order = orders.get(orderCode);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderCode);
        }
        order.orderStatus = 2;
        order.payTime = System.currentTimeMillis();
        paidHooks.forEach(hook -> hook.accept(order));
    }

    /** Runs hook on each order as it is paid (its contracts and shipments are made then). */
    public synchronized void onPaid(Consumer<Order> hook) {
        paidHooks.add(hook);
    }

    /**
     * Whether user holds productCode (see {@link #held}); a null productCode asks for any product.
     */
    public boolean owns(User user, String productCode) {
        return holds(user, p -> productCode == null || productCode.equals(str(p, "productCode")));
    }

    /**
     * The products user holds by right id: each product of a paid order, and each one chosen under a
     * held self-selected product (the "optionalSelections" CourseStudy keeps).
     */
    public synchronized Map<Integer, String> held(User user) {
        Map<Integer, String> held = new LinkedHashMap<>();
        for (Order right : rights(user)) {
            held.put(right.rightId, right.productCode);
        }
        for (JsonObject c : records(user, "optionalSelections")) {
            if (held.containsKey(c.get("parentRightId").getAsInt())) {
                held.put(c.get("userProductRightId").getAsInt(), str(c, "productCode"));
            }
        }
        return held;
    }

    /** Whether user holds a product passing test. */
    public synchronized boolean holds(User user, Predicate<JsonObject> test) {
        for (String code : held(user).values()) {
            JsonObject product = find("products", "productCode", code);
            if (product != null && test.test(product)) {
                return true;
            }
        }
        return false;
    }

    /** Whether user holds a product whose packages hold packageCode. */
    public boolean holdsPackage(User user, String packageCode) {
        return packageCode != null && holds(user, p -> p.getAsJsonArray("packageCodes").contains(new JsonPrimitive(packageCode)));
    }

    /** Whether user may study course: a free open course (under no package), or one under a package user holds. */
    public boolean holdsCourse(User user, JsonObject course) {
        return user != null && (!course.has("packageCode") || holdsPackage(user, str(course, "packageCode")));
    }

    /**
     * A copy of a course by code: a package's recorded course (under the package's code, type 2),
     * one of "packageCourses", or a free one of "openCourses"; null when none.
     */
    public synchronized JsonObject course(String code) {
        JsonObject pkg = find("courses", "packageCode", code);
        if (pkg == null) {
            JsonObject course = find("packageCourses", "courseCode", code);
            return course != null ? course : find("openCourses", "courseCode", code);
        }
        pkg.addProperty("courseCode", code);
        pkg.addProperty("courseName", str(pkg, "packageName"));
        pkg.addProperty("courseType", 2);
        return pkg;
    }

    /**
     * The products user holds: one right per product of each paid order, newest first.
     */
    public synchronized List<Order> rights(User user) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders(user)) {
            for (int i = 0; order.orderStatus == 2 && i < order.productCodes.size(); i++) {
                Order right = i == 0 ? order : StubServer.GSON.fromJson(StubServer.GSON.toJson(order), Order.class);
                right.productCode = order.productCodes.get(i);
                right.productName = find("products", "productCode", right.productCode).get("productName").getAsString();
                right.rightId = order.rightId + i;
                list.add(right);
            }
        }
        return list;
    }

    /** Gives user a coupon of a template: received now, valid for its period or its hours from now. */
    public synchronized void issueCoupon(User user, String templateId) {
        JsonObject c = find("couponTemplates", "couponsTemplateId", templateId);
        long now = System.currentTimeMillis();
        c.addProperty("couponsCode", String.format("CP%d%04d", now, ++couponSeq));
        c.addProperty("receiveStatus", 1);
        c.addProperty("receiveStatusDesc", "已领取");
        c.addProperty("receiveCount", 1);
        if (c.has("useValidHour") && c.get("useValidTimeType").getAsInt() == 2) {
            c.addProperty("validStartTime", now);
            c.addProperty("validEndTime", now + c.get("useValidHour").getAsLong() * 3600_000L);
        }
        c.addProperty("useStartTime", c.get("validStartTime").getAsLong());
        c.addProperty("useEndTime", c.get("validEndTime").getAsLong());
        c.remove("meetTheConditions");
        records(user, "coupons").add(c);
    }

    /** The address of a seed file path ("files/<name>") at this backend replacement, from backend.url at answer time. */
    static String fileUrl(String path) {
        return StubServer.setting("backend.url", "http://127.0.0.1:8089/") + path;
    }

    /**
     * Dates the live lessons of "packageCourses" that the seed times from the server's start (those
     * given minutes): startTime dayOffset days from the day the server started, at beginAt (or
     * minutesAfterStart from the server's start), and endTime minutes later.
     */
    private void dateLessons() {
        for (JsonElement course : seed.getAsJsonArray("packageCourses")) {
            for (JsonElement e : course.getAsJsonObject().getAsJsonArray("directoryList")) {
                JsonObject live = e.getAsJsonObject();
                if (!live.has("minutes")) {
                    continue;
                }
                long begin = live.has("minutesAfterStart") ? startedAt + live.get("minutesAfterStart").getAsLong() * 60_000L
                        : LocalDateTime.of(startDay.plusDays(live.get("dayOffset").getAsInt()), LocalTime.parse(str(live, "beginAt")))
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                live.addProperty("startTime", begin);
                live.addProperty("endTime", begin + live.get("minutes").getAsLong() * 60_000L);
            }
        }
    }

    /** Keeps a file the server made (an issued invoice's PDF), served as files/<name>; answers its address. */
    public synchronized String keepFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return fileUrl("files/" + name);
    }

    /** A file the server made, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** A field as text (a nested value as its JSON), or null when o or the field is absent. */
    static String str(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** A JSON object of name/value pairs (values as Gson writes them). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], StubServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** Serves key/path on s, each call under the lock of s's store. */
    static void on(StubServer s, String key, String path, Function<Request, Object> handler) {
        s.route(key, path, req -> {
            synchronized (s.store()) {
                return handler.apply(req);
            }
        });
    }
}
