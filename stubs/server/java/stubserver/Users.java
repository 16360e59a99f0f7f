package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts: SMS codes, login by code (registering a new mobile) or password, logout, the
 * paid-user check, profile and passwords, real-name verification, mobile change and cancellation.
 * The operator's and the ID register's records can't be had: a code sent to a number proves the
 * number, and a well-formed Chinese name with an ID number whose check digit holds stands for a
 * matching pair. Face recognition is an outside service and answers "not available".
 */
final class Users {

    private Users() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // The same path serves every scene (login, register, password, new mobile); without a
        // mobile the code goes to the caller's own number.
        server.route("msg", "/verifyCode/sendMobileVerifyCode", req -> {
            store.sendSmsCode(mobileOrOwn(req));
            return null;
        });

        // Checks a code without using it up: the call that follows spends it.
        server.route("msg", "/verifyCode/checkMobileVerifyCode", req -> {
            if (!store.smsCodeMatches(mobileOrOwn(req), req.required("verifyCode"))) {
                throw new ApiError("verify_code_error", "验证码错误或已过期");
            }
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
                // An invite code names the inviting user by user number.
                String invitedCode = req.str("invitedCode");
                if (invitedCode != null && store.users().stream().noneMatch(u -> u.userNo.equals(invitedCode.trim()))) {
                    throw new ApiError("invited_code_error", "邀请码不存在");
                }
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

        Map<String, Flow> flows = new ConcurrentHashMap<>();
        registerAccount(server, store, flows);
        registerVerification(server, store, flows);
    }

    private static void registerAccount(StubServer server, Store store, Map<String, Flow> flows) {
        server.route("users-business", "/user/queryUserInfo",
                req -> userBean(req.user(), req.str("userToken"), false));

        server.route("users-business", "/user/changeUserInfo", req -> {
            Store.User user = req.user();
            String nickName = req.required("nickName");
            if (nickName.length() > 20) {
                throw new ApiError("param_error", "昵称最多20个字");
            }
            synchronized (store) {
                user.nickName = nickName;
                if (req.str("headImage") != null) {
                    user.headImage = req.str("headImage");
                }
            }
            return userBean(user, req.str("userToken"), false);
        });

        // The first password, right after registering by SMS code.
        server.route("users-business", "/user/setPassword", req -> {
            Store.User user = req.user();
            if (user.password != null) {
                throw new ApiError("password_exists", "已设置过密码，请使用原密码修改");
            }
            user.password = password(req, "newPassword");
            return null;
        });

        server.route("users-business", "/user/modifyPassword", req -> {
            Store.User user = req.user();
            if (user.password == null || !user.password.equals(req.required("password"))) {
                throw new ApiError("password_error", "原密码错误");
            }
            user.password = password(req, "newPassword");
            return null;
        });

        server.route("users-business", "/user/forgetPassword", req -> {
            Store.User user = store.userByMobile(mobile(req));
            if (user == null) {
                throw new ApiError("user_not_exist", "该手机号未注册");
            }
            String password = password(req, "newPassword");
            spendCode(store, user.mobile, req);
            user.password = password;
            return null;
        });

        server.route("users-business", "/user/userCancel", req -> {
            Store.User user = req.user();
            spendCode(store, user.mobile, req);
            store.remove(user);
            return null;
        });

        // threeElemAuthId names a confirmed flow that proved the new number; verifyCode is the
        // code sent to the old one.
        server.route("users-business", "/user/userChangeMobile", req -> {
            Store.User user = req.user();
            String mobile = mobile(req);
            Flow flow = flows.get(req.required("threeElemAuthId"));
            if (flow == null || flow.user != user || !flow.confirmed || !flow.mobile.equals(mobile)) {
                throw new ApiError("verify_error", "新手机号未通过验证");
            }
            if (store.userByMobile(mobile) != null) {
                throw new ApiError("mobile_exists", "该手机号已注册");
            }
            spendCode(store, user.mobile, req);
            store.changeMobile(user, mobile);
            flows.remove(flow.id);
            return null;
        });
    }

    private static void registerVerification(StubServer server, Store store, Map<String, Flow> flows) {
        server.route("user", "/user/verify/getVerifyCode", req -> {
            req.user();
            store.sendSmsCode(mobile(req));
            return new JsonObject();
        });

        // verifyStatus 1 passed, 0 refused, 3 badly formed (cause says which).
        server.route("user", "/user/verify/threeElementVerify", req -> {
            Store.User user = req.user();
            if (!store.smsCodeMatches(user.mobile, req.required("verifyCode"))) {
                throw new ApiError("verify_code_error", "验证码错误或已过期");
            }
            JsonObject result = verifyElements(store, user, req.str("realName"), req.str("cardNo"));
            if (result.get("verifyStatus").getAsInt() == 1) {
                store.checkSmsCode(user.mobile, req.str("verifyCode"));
            }
            return result;
        });

        server.route("user", "/user/verify/twoElementVerify",
                req -> verifyElements(store, req.user(), req.str("realName"), req.str("cardNo")));

        // Three elements: the code sent to mobileNo proves the number; for the real-name flow
        // name and idNo must be well formed, for a mobile change the caller must be verified.
        server.route("users-business", "/identityVerification/initThreeElementsVerification", req -> {
            Store.User user = req.user();
            String cause = elementsCause(req.str("name"), req.str("idNo"));
            if (cause != null) {
                throw new ApiError("param_error", cause);
            }
            return flowData(startFlow(store, flows, user, req, req.str("name"), req.str("idNo")));
        });

        server.route("users-business", "/identityVerification/threeElementsVerification", req -> {
            Flow flow = confirmFlow(store, flows, req);
            JsonObject result = verifyElements(store, flow.user, flow.name, flow.idNo);
            if (result.get("verifyStatus").getAsInt() != 1) {
                throw new ApiError("verify_error", result.get("cause").getAsString());
            }
            return null;
        });

        server.route("users-business", "/identityVerification/initChangeMobileThreeElementsVerification", req -> {
            Store.User user = req.user();
            if (user.certificationType == 0) {
                throw new ApiError("not_certified", "请先完成实名认证");
            }
            String mobile = req.required("mobileNo");
            if (store.userByMobile(mobile) != null) {
                throw new ApiError("mobile_exists", "该手机号已注册");
            }
            return flowData(startFlow(store, flows, user, req, user.realName, user.idNumber));
        });

        server.route("users-business", "/identityVerification/changeMobileThreeElementsVerification", req -> {
            confirmFlow(store, flows, req);
            return null;
        });

        for (String path : new String[]{"/identityVerification/initFaceRecognition",
                "/identityVerification/initChangeMobileFaceRecognition"}) {
            server.route("users-business", path, req -> {
                throw new ApiError("service_unavailable", "人脸识别服务暂不可用");
            });
        }
        server.route("user", "/user/verify/faceVerify", req -> {
            throw new ApiError("service_unavailable", "人脸识别服务暂不可用");
        });
    }

    /**
     * A three-element flow: the number a code went to, for whom, and whether its code came back.
     */
    private static final class Flow {
        String id;
        Store.User user;
        String mobile;
        String name;
        String idNo;
        boolean confirmed;
    }

    private static boolean idNumberTaken(Store store, String idNumber, Store.User user) {
        for (Store.User u : store.users()) {
            if (u != user && idNumber.equals(u.idNumber)) {
                return true;
            }
        }
        return false;
    }

    private static Flow startFlow(Store store, Map<String, Flow> flows, Store.User user, Request req, String name, String idNo) {
        Flow flow = new Flow();
        flow.id = UUID.randomUUID().toString().replace("-", "");
        flow.user = user;
        flow.mobile = req.required("mobileNo");
        if (!flow.mobile.matches("1\\d{10}")) {
            throw new ApiError("param_error", "手机号格式不正确");
        }
        flow.name = name;
        flow.idNo = idNo;
        store.sendSmsCode(flow.mobile);
        flows.put(flow.id, flow);
        return flow;
    }

    private static JsonObject flowData(Flow flow) {
        JsonObject data = new JsonObject();
        data.addProperty("flowId", flow.id);
        return data;
    }

    private static Flow confirmFlow(Store store, Map<String, Flow> flows, Request req) {
        Flow flow = flows.get(req.required("flowId"));
        if (flow == null) {
            throw new ApiError("verify_error", "验证已失效，请重新获取验证码");
        }
        if (!store.checkSmsCode(flow.mobile, req.required("authCode"))) {
            throw new ApiError("verify_code_error", "验证码错误或已过期");
        }
        flow.confirmed = true;
        return flow;
    }

    /**
     * Checks a name and ID number and, when they pass and the number is no other account's,
     * stores them on user as verified.
     */
    private static JsonObject verifyElements(Store store, Store.User user, String realName, String cardNo) {
        JsonObject result = new JsonObject();
        String cause = elementsCause(realName, cardNo);
        int status = cause != null ? 3 : 1;
        synchronized (store) {
            if (cause == null) {
                if (idNumberTaken(store, cardNo.trim().toUpperCase(), user)) {
                    status = 0;
                    cause = "该身份证号已被其他账号认证";
                } else {
                    user.realName = realName.trim();
                    user.idNumber = cardNo.trim().toUpperCase();
                    user.certificationType = 1;
                }
            }
        }
        result.addProperty("verifyStatus", status);
        result.addProperty("verifyStatusDesc", status == 1 ? "验证成功" : status == 0 ? "验证不通过" : "验证错误");
        result.addProperty("cause", cause);
        return result;
    }

    /**
     * Why a name and ID number are badly formed, or null: the name 2-20 Han characters (a middle
     * dot allowed), the ID number 18 characters whose last is the GB 11643 check character.
     */
    static String elementsCause(String realName, String cardNo) {
        boolean nameOk = realName != null && realName.trim().matches("[\\p{IsHan}·]{2,20}");
        boolean idOk = cardNo != null && idCheckCharOk(cardNo.trim().toUpperCase());
        if (!nameOk && !idOk) {
            return "姓名和身份证号格式错误";
        }
        return !nameOk ? "姓名格式错误" : !idOk ? "身份证号格式错误" : null;
    }

    private static boolean idCheckCharOk(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static String password(Request req, String name) {
        String password = req.required(name);
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError("param_error", "密码长度为6-20位");
        }
        return password;
    }

    /**
     * Uses up the code sent to mobile, else refuses the call.
     */
    private static void spendCode(Store store, String mobile, Request req) {
        if (!store.checkSmsCode(mobile, req.required("verifyCode"))) {
            throw new ApiError("verify_code_error", "验证码错误或已过期");
        }
    }

    /**
     * The mobile parameter, else the caller's own number.
     */
    private static String mobileOrOwn(Request req) {
        return req.str("mobile") == null && req.optUser() != null ? req.user().mobile : mobile(req);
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
        bean.addProperty("idNumber", user.idNumber);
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
