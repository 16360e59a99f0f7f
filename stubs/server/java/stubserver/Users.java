package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts: SMS codes, login by code (registering a new mobile) or password, logout, and the
 * paid-user check.
 */
final class Users {

    private Users() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // The same path serves every scene (login, register, password, new mobile).
        server.route("msg", "/verifyCode/sendMobileVerifyCode", req -> {
            store.sendSmsCode(mobile(req));
            return null;
        });

        server.route("users-business", "/user/isReg", req -> {
            JsonObject data = new JsonObject();
            boolean reg = store.userByMobile(mobile(req)) != null;
            data.addProperty("isReg", reg ? 1 : 0);
            data.addProperty("isRegDesc", reg ? "已注册" : "未注册");
            return data;
        });

        // loginOperationType 3: by SMS code, registering an unknown mobile; 1: by password.
        server.route("users-business", "/user/loginRegister", req -> {
            String mobile = mobile(req);
            Store.User user = store.userByMobile(mobile);
            boolean newUser = false;
            if (req.integer("loginOperationType", 1) == 3) {
                if (!store.checkSmsCode(mobile, req.required("verifyCode"))) {
                    throw new ApiError("verify_code_error", "验证码错误或已过期");
                }
                if (user == null) {
                    user = store.register(mobile, strings(req.params.get("sourceIntentionCodeList")));
                    newUser = true;
                }
            } else {
                String password = req.required("password");
                if (user == null) {
                    throw new ApiError("user_not_exist", "该手机号未注册");
                }
                if (user.password == null || !user.password.equals(password)) {
                    throw new ApiError("password_error", "账号或密码错误");
                }
            }
            return userBean(user, store.issueToken(user), newUser);
        });

        server.route("users-business", "/user/logout", req -> {
            String token = req.str("userToken");
            if (token != null) {
                store.revokeToken(token);
            }
            return null;
        });

        // Authority comes with a paid product.
        server.route("taltatra-simul-exam-business", "/user/checkUserAuthority", req -> {
            boolean has = store.owns(req.user(), null);
            JsonObject data = new JsonObject();
            data.addProperty("hasAuthority", has ? 1 : 0);
            data.addProperty("hasAuthorityDesc", has ? "已开通" : "未开通");
            return data;
        });
    }

    private static String mobile(Request req) {
        String mobile = req.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("param_error", "手机号格式不正确");
        }
        return mobile;
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : (JsonArray) array) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /**
     * The UserBean reply: mobile and incompleteMobile masked, encryptM the AES text of the full
     * number (UserBean.getMobile decrypts it).
     */
    static JsonObject userBean(Store.User user, String token, boolean newUser) {
        String masked = user.mobile.substring(0, 3) + "****" + user.mobile.substring(7);
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", user.userId);
        bean.addProperty("userNo", user.userNo);
        bean.addProperty("userIdentification", user.userNo);
        bean.addProperty("userToken", token);
        bean.addProperty("mobile", masked);
        bean.addProperty("incompleteMobile", masked);
        bean.addProperty("encryptM", Crypto.encrypt(user.mobile));
        bean.addProperty("nickName", user.nickName);
        bean.addProperty("headImage", user.headImage);
        bean.addProperty("realName", user.realName);
        bean.addProperty("studentNumber", user.studentNumber);
        bean.addProperty("userType", user.userType);
        bean.addProperty("certificationType", user.certificationType);
        bean.addProperty("newRegUser", newUser ? 1 : 0);
        bean.addProperty("passwordStatus", user.password == null ? 0 : 1);
        bean.addProperty("loginTime", System.currentTimeMillis());
        bean.add("sourceIntentionCodes", StubServer.GSON.toJsonTree(user.sourceIntentionCodes));
        return bean;
    }
}
