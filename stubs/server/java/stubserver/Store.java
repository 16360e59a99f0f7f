package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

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
        public String productCode;
        public String productName;
        public double amount;
        /** 1 unpaid, 2 paid, 3 cancelled */
        public int orderStatus = 1;
        /** The user's right to the product (userProductRightId), which a paid order grants. */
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
    private final SecureRandom random = new SecureRandom();
    private final List<Consumer<Order>> paidHooks = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private int orderSeq;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            User u = StubServer.GSON.fromJson(user, User.class);
            usersByMobile.put(u.mobile, u);
        }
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
     * An unpaid order of user for an on-sale product, at its sale price.
     */
    public synchronized Order createOrder(User user, String productCode) {
        JsonObject product = find("products", "productCode", productCode);
        if (product == null || !product.get("availableStatus").getAsBoolean()) {
            throw new ApiError("product_error", "商品不存在或已下架");
        }
        Order order = new Order();
        order.createTime = System.currentTimeMillis();
        order.orderCode = String.format("XT%d%04d", order.createTime, ++orderSeq);
        order.rightId = orderSeq;
        order.userId = user.userId;
        order.productCode = productCode;
        order.productName = product.get("productName").getAsString();
        order.amount = product.get("salePrice").getAsDouble();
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
     * Whether user holds productCode through a paid order; a null productCode asks for any product.
     */
    public synchronized boolean owns(User user, String productCode) {
        for (Order order : orders.values()) {
            if (order.userId == user.userId && order.orderStatus == 2
                    && (productCode == null || order.productCode.equals(productCode))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The products user holds: one right per paid order, newest first.
     */
    public synchronized List<Order> rights(User user) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders(user)) {
            if (order.orderStatus == 2) {
                list.add(order);
            }
        }
        return list;
    }
}
