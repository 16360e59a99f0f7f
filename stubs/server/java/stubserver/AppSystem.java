package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * App versions: the update check and a version's record, their packages and QR codes served here.
 */
final class AppSystem {

    private AppSystem() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // The caller's version record with the newest version of its system beside it;
        // implementAppUpdateType is the strongest update type among the versions newer than the
        // caller's (0 when it is up to date).
        server.route("common", "system/queryAppVersion", req -> {
            String version = req.required("appVersion");
            int system = req.integer("appSystemType", 1);
            JsonObject newest = null;
            JsonObject own = null;
            int updateType = 0;
            for (JsonElement e : store.list("appVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("appSystemType").getAsInt() != system) {
                    continue;
                }
                String code = v.get("appVersionCode").getAsString();
                if (newest == null || compare(code, newest.get("appVersionCode").getAsString()) > 0) {
                    newest = v;
                }
                if (compare(code, version) > 0) {
                    updateType = Math.max(updateType, v.get("appUpdateType").getAsInt());
                } else if (compare(code, version) == 0) {
                    own = v;
                }
            }
            JsonObject data = own != null ? served(own.deepCopy()) : new JsonObject();
            data.addProperty("appVersionCode", version);
            data.addProperty("appSystemType", system);
            data.addProperty("implementAppUpdateType", updateType);
            data.add("newestAppVersion", newest != null ? served(newest) : null);
            return data;
        });

        // The companion exam app's newest version for the caller's system, its package served here.
        server.route("taltatra-simul-exam-business", "/version/queryVersionInfo", req -> {
            int system = req.integer("appSystemType", 1);
            JsonObject newest = null;
            for (JsonElement e : store.list("examAppVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("appSystemType").getAsInt() == system && (newest == null
                        || compare(v.get("appVersionCode").getAsString(), newest.get("appVersionCode").getAsString()) > 0)) {
                    newest = v;
                }
            }
            if (newest == null) {
                throw new ApiError("version_not_found", "版本不存在");
            }
            return served(newest);
        });

        // The record of the version asked for (the newest one when none is named).
        server.route("common", "/system/queryAppVersionExamineStatus", req -> {
            String version = req.str("appVersion");
            JsonObject found = null;
            for (JsonElement e : store.list("appVersions")) {
                JsonObject v = e.getAsJsonObject();
                String code = v.get("appVersionCode").getAsString();
                if (version != null ? compare(code, version) == 0
                        : found == null || compare(code, found.get("appVersionCode").getAsString()) > 0) {
                    found = v;
                }
            }
            if (found == null) {
                throw new ApiError("version_not_found", "版本不存在");
            }
            return served(found);
        });
    }

    /** A version record as handed out: its package and QR code at this server's files. */
    private static JsonObject served(JsonObject version) {
        for (String key : new String[]{"downloadUrl", "qrCodeUrl"}) {
            if (version.has(key)) {
                version.addProperty(key, Store.fileUrl(version.get(key).getAsString()));
            }
        }
        return version;
    }

    /**
     * Compares dotted version names part by part as numbers ("1.10" after "1.9").
     */
    private static int compare(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parse(pa[i]) : 0;
            int y = i < pb.length ? parse(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
