package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * One decrypted, signature-checked call: its path ("key/path") and parameters, with helpers to
 * read them and to find the caller by its userToken.
 */
public class Request {

    public final String path;
    public final JsonObject params;
    private final Store store;

    Request(String path, JsonObject params, Store store) {
        this.path = path;
        this.params = params;
        this.store = store;
    }

    /**
     * The parameter as text (a nested value as its JSON), or null when absent.
     */
    public String str(String name) {
        JsonElement value = params.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * The parameter as non-blank text, else the call is refused.
     */
    public String required(String name) {
        String value = str(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError("param_error", "缺少参数：" + name);
        }
        return value.trim();
    }

    public int integer(String name, int def) {
        String value = str(name);
        try {
            return value == null ? def : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError("param_error", "参数格式错误：" + name);
        }
    }

    /**
     * The logged-in caller; a missing or unknown userToken is refused with login_error.
     */
    public Store.User user() {
        Store.User user = optUser();
        if (user == null) {
            throw new ApiError("login_error", "登录已失效，请重新登录");
        }
        return user;
    }

    /**
     * The caller named by userToken, or null.
     */
    public Store.User optUser() {
        String token = str("userToken");
        return token == null ? null : store.userByToken(token);
    }

    /**
     * The pageNum-th page (from 1) of pageSize items of all: {total, pageNum, pageSize, list}.
     */
    static JsonObject page(Request req, List<? extends JsonElement> all) {
        int pageNum = Math.max(1, req.integer("pageNum", 1));
        int pageSize = Math.max(1, req.integer("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            list.add(all.get(i).deepCopy());
        }
        return Store.obj("total", all.size(), "pageNum", pageNum, "pageSize", pageSize, "list", list);
    }
}
