package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in for the app's backend, a server that can't be had: a small working replacement on the
 * JDK's HTTP server, listening on 127.0.0.1 only. Each call arrives as POST /<BaseUrl key>/<path>
 * with body Base64(AES(JSON params)) and an MD5 signature header (see {@link Crypto}); it is
 * answered with HTTP 200 and Base64(AES(JSON of BaseAck)). The answers come from a {@link Store}
 * seeded by stubs/server/seed.json. Each area (Users, Catalog, AppSystem, ...) registers its paths.
 * Settings (Java system property first, then backend.properties on the class path): backend.port
 * (else the port of backend.url, else 8089; 0 picks a free port), aes.key, backend.seed (the seed
 * file, default stubs/server/seed.json under the working directory).
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Store store;
    private final HttpServer http;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/files/", this::file);
        Users.register(this);
        Catalog.register(this);
        CourseCatalog.register(this);
        AppSystem.register(this);
        Orders.register(this);
        Mine.register(this);
        QuestionBank.register(this);
        CourseOrders.register(this);
        Player.register(this);
        CourseStudy.register(this);
        AppHome.register(this);
    }

    /**
     * Starts a server on port (0 = a free one) with a store freshly read from the seed file.
     */
    public static StubServer start(int port) throws IOException {
        Store store = Store.load(Paths.get(setting("backend.seed", "stubs/server/seed.json")));
        StubServer server = new StubServer(port, store);
        server.http.start();
        System.out.println("stub server: listening on http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : defaultPort());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /**
     * Serves key/path; a leading "/" of path makes no difference, as in the app's interfaces.
     */
    void route(String key, String path, Function<Request, Object> handler) {
        // Two areas serving one path would silently replace each other.
        if (routes.putIfAbsent(normalize(key + "/" + path), handler) != null) {
            throw new IllegalStateException("route served twice: " + key + "/" + path);
        }
    }

    private static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    /** This server's address, as the app reaches it. */
    String address() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Keeps a file and serves it by GET at address() + path. */
    String putFile(String path, byte[] content) {
        files.put(normalize(path), content);
        return address() + normalize(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = normalize(exchange.getRequestURI().getPath());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!"POST".equals(exchange.getRequestMethod())) {
            Uploads.serve(this, exchange, path, files);
            return;
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Uploads.upload(this, exchange, path, type);
            return;
        }
        Map<String, Object> ack;
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject params;
            try {
                params = JsonParser.parseString(Crypto.decrypt(body)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError("param_error", "请求数据无法解密");
            }
            String expected = Crypto.sign(params,
                    exchange.getRequestHeaders().getFirst("xtapi-validate-complex-params"),
                    exchange.getRequestHeaders().getFirst("xtapi-validate-complex-array-params"));
            if (!expected.equals(exchange.getRequestHeaders().getFirst("xtapi-validate-signature"))) {
                throw new ApiError("sign_error", "签名校验失败");
            }
            Function<Request, Object> handler = routes.get(path);
            if (handler == null) {
                throw new ApiError("not_found", "接口不存在：/" + path);
            }
            ack = ack(1, "success", "操作成功", handler.apply(new Request(path, params, store)));
        } catch (ApiError e) {
            ack = ack(0, e.resultCode, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ack = ack(0, "server_error", "服务器异常", null);
        }
        System.out.println("stub server: /" + path + " -> " + ack.get("code") + " " + ack.get("resultCode"));
        byte[] out = Crypto.encrypt(GSON.toJson(ack)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A plain GET (or HEAD) of a file the store made or a seed file (files/<name> beside the seed
     * file); a Range "bytes=N-" answers the rest from byte N, as a resumed download asks.
     */
    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Path path = Paths.get(setting("backend.seed", "stubs/server/seed.json")).resolveSibling("files").resolve(name);
        byte[] bytes = store.file(name) != null ? store.file(name) : files.get(normalize("files/" + name));
        if (bytes == null && (!name.matches("[\\w.-]+") || !Files.isRegularFile(path))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        bytes = bytes != null ? bytes : Files.readAllBytes(path);
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-") ? Math.min(bytes.length, Integer.parseInt(range.replaceAll("\\D", ""))) : 0;
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.getResponseHeaders().set("Content-Type", Files.probeContentType(path) == null ? "application/octet-stream" : Files.probeContentType(path));
        exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length - from));
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, head ? -1 : bytes.length - from);
        try (OutputStream os = exchange.getResponseBody()) {
            if (!head) {
                os.write(bytes, from, bytes.length - from);
            }
        }
        System.out.println("stub server: GET /files/" + name + " -> " + (bytes.length - from) + " bytes");
    }

    /**
     * BaseAck's shape: code 1 is success; message and resultMessage carry the same text.
     */
    static Map<String, Object> ack(int code, String resultCode, String message, Object data) {
        Map<String, Object> ack = new LinkedHashMap<>();
        ack.put("code", code);
        ack.put("resultCode", resultCode);
        ack.put("message", message);
        ack.put("resultMessage", message);
        ack.put("data", data);
        return ack;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A setting: the Java system property, else backend.properties on the class path, else def.
     */
    static String setting(String name, String def) {
        String value = System.getProperty(name);
        if (value != null) {
            return value;
        }
        Properties props = new Properties();
        try (InputStream in = StubServer.class.getResourceAsStream("/backend.properties")) {
            if (in != null) {
                props.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backend.properties", e);
        }
        return props.getProperty(name, def);
    }

    private static int defaultPort() {
        String port = setting("backend.port", null);
        if (port != null) {
            return Integer.parseInt(port.trim());
        }
        int urlPort = URI.create(setting("backend.url", "http://127.0.0.1:8089/")).getPort();
        return urlPort > 0 ? urlPort : 8089;
    }
}
