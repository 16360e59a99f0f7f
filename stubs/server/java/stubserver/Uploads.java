package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Files: the upload client's plain multipart POST to multimedia/upload (answered in plain JSON,
 * BaseAck with data {url, fileUrl}), objects the OSS SDK puts (PUT /bucket/key at an IP
 * endpoint, HEAD to check one), and GET of every file kept.
 */
final class Uploads {

    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private Uploads() {
    }

    static void serve(StubServer server, HttpExchange ex, String path, Map<String, byte[]> files) throws IOException {
        byte[] body = StubServer.readAll(ex.getRequestBody());
        byte[] file = files.get(path);
        int status = file == null ? 404 : 200;
        if ("PUT".equals(ex.getRequestMethod())) {
            JsonObject oss = server.store().list("oss").get(0).getAsJsonObject();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Only the access key in the Authorization header is checked here, and the signature
            // after the colon is ignored, whereas OSS recomputes and verifies that signature.
            if (auth == null || !auth.startsWith("OSS " + oss.get("accessKeyId").getAsString() + ":")) {
                status = 403;
            } else if (file != null && "true".equals(ex.getRequestHeaders().getFirst("x-oss-forbid-overwrite"))) {
                status = 409;
            } else {
                server.putFile(path, body);
                // This ETag is a hex Java hash of the bytes, not the MD5 of the content that OSS
                // returns for a simple upload.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                status = 200;
            }
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        } else if ("GET".equals(ex.getRequestMethod()) && file != null) {
            send(ex, "application/octet-stream", file);
            return;
        }
        System.out.println("stub server: " + ex.getRequestMethod() + " /" + path + " -> " + status);
        // Refusals such as 403 and 409 go out with no body here, while OSS puts an XML error
        // document in its error replies.
        ex.sendResponseHeaders(status, -1);
        ex.close();
    }

    static void upload(StubServer server, HttpExchange ex, String path, String type) throws IOException {
        String body = new String(StubServer.readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        String fileName = null;
        for (String part : body.split(Pattern.quote("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = PART.matcher(head < 0 ? "" : part.substring(0, head));
            if (m.find() && part.endsWith("\r\n")) {
                parts.put(m.group(1), part.substring(head + 4, part.length() - 2));
                fileName = m.group(2) != null && m.group(1).equals("resource") ? m.group(2) : fileName;
            }
        }
        Map<String, Object> ack;
        try {
            Store.User user = parts.containsKey("userToken") ? server.store().userByToken(parts.get("userToken")) : null;
            if (!path.equals("multimedia/upload")) {
                throw new ApiError("not_found", "接口不存在：/" + path);
            } else if (user == null) {
                throw new ApiError("login_error", "登录已失效，请重新登录");
            } else if (fileName == null) {
                throw new ApiError("param_error", "缺少参数：resource");
            }
            String name = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String url = server.putFile("files/" + user.userNo + "/" + System.currentTimeMillis() + "_"
                    + name.replaceAll("[^\\w.-]", "_"), parts.get("resource").getBytes(StandardCharsets.ISO_8859_1));
            JsonObject data = new JsonObject();
            data.addProperty("url", url);
            data.addProperty("fileUrl", url);
            ack = StubServer.ack(1, "success", "操作成功", data);
        } catch (ApiError e) {
            ack = StubServer.ack(0, e.resultCode, e.getMessage(), null);
        }
        System.out.println("stub server: /" + path + " (multipart) -> " + ack.get("code") + " " + ack.get("resultCode"));
        send(ex, "application/json; charset=utf-8", StubServer.GSON.toJson(ack).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
