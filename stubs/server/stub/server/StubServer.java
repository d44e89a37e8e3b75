// Stand-in for the app's REST server, which can't be had here: a small HTTP server on 127.0.0.1
// that loads a seed file, keeps its data in memory and answers the endpoints the app calls.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern TOKEN = Pattern.compile("token=\"?([^\",\\s]+)\"?");

    final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern path, boolean open, Handler handler) { }

    /** A reply with its own status; a plain JsonElement from a handler means 200. */
    record Res(int status, JsonElement json, byte[] bytes, String type) {
        static Res json(int status, JsonElement json) { return new Res(status, json, null, null); }
        /** Sent as is, without the api/v3 "data" envelope (the JSON:API client reads these). */
        static Res raw(JsonElement json) { return new Res(200, json, null, null); }
        static Res empty(int status) { return new Res(status, null, null, null); }
    }

    /** An error reply: legacy bodies carry error_message (and options), JSON:API ones an errors list. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final JsonObject options = new JsonObject();

        ApiError(int status, String code, String detail) {
            super(detail);
            this.status = status;
            this.code = code;
        }

        ApiError option(String key, String value) {
            options.addProperty(key, value);
            return this;
        }
    }

    static ApiError error(int status, String code, String detail) { return new ApiError(status, code, detail); }

    /** The conflict body the app offers to override (options.code == allowed_conflict_error). */
    static ApiError conflict(String detail) { return error(422, "allowed_conflict_error", detail).option("code", "allowed_conflict_error"); }

    static final class Req {
        final String method, path;
        final Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        String token, contentType;
        JsonObject user;
        Matcher match;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        long id(int group) { return Long.parseLong(match.group(group)); }
        String q(String key) { return query.get(key); }
        long uid() { return Store.id(user); }

        /** A body value at the top level or one level down (e.g. {"user_setting": {...}}). */
        JsonElement find(String key) {
            if (body.has(key)) return body.get(key);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has(key)) return e.getValue().getAsJsonObject().get(key);
            }
            return null;
        }

        String str(String key) { JsonElement e = find(key); return e == null || e.isJsonNull() ? null : e.getAsString(); }

        Long lng(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) return null;
            try { return (long) Double.parseDouble(v); } catch (NumberFormatException e) { throw error(422, "invalid", key + " must be a number"); }
        }

        boolean bool(String key) {
            String v = str(key);
            if (v == null) v = q(key);
            return v != null && (v.equals("true") || v.equals("1"));
        }

        /** The wrapped JSON:API attributes: {"data": {"type": ..., "attributes": {...}}}. */
        JsonObject attributes() {
            JsonElement d = body.get("data");
            if (d == null || !d.isJsonObject() || !d.getAsJsonObject().has("attributes")) throw error(422, "invalid_body", "Expected data.attributes");
            return d.getAsJsonObject().getAsJsonObject("attributes");
        }
    }

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    public static StubServer start(int port, Path seed) throws IOException {
        Store store = Store.load(seed);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer server = new StubServer(http, store);
        store.baseUrl = server.baseUrl();
        LegacyApi.register(server);
        PublicApi.register(server);
        // the project's Remote Config values, which the app's Remote Config stand-in fetches
        server.on("GET", "/remote_config", true, r -> store.remoteConfig);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** A field the user's device sent with its last profile request (device_token ...), or null. */
    public String device(long userId, String key) {
        com.google.gson.JsonObject device = store.devices.get(userId);
        return device == null || !device.has(key) ? null : device.get(key).getAsString();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer server = start(port, seed);
        System.out.println("Server stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** Registers a route; {id} matches digits, {s} any path segment. open = no token needed. */
    void on(String method, String path, boolean open, Handler handler) {
        String regex = path.replace("{id}", "(\\d+)").replace("{s}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), open, handler));
    }

    void on(String method, String path, Handler handler) { on(method, path, false, handler); }

    private static boolean legacy(String path) { return path.startsWith("/api/v3/") || path.startsWith("/api/v5/"); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        path = URLDecoder.decode(path, StandardCharsets.UTF_8);
        Res res;
        try {
            res = dispatch(ex, path);
        } catch (ApiError e) {
            res = errorRes(e, legacy(path));
        } catch (Exception e) {
            e.printStackTrace();
            res = errorRes(error(500, "server_error", String.valueOf(e)), legacy(path));
        }
        send(ex, res, path);
    }

    private Res dispatch(HttpExchange ex, String path) throws Exception {
        Req r = new Req(ex.getRequestMethod().toUpperCase(), path);
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                r.query.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        r.raw = ex.getRequestBody().readAllBytes();
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty() && (r.contentType == null || !r.contentType.startsWith("image/"))) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            } catch (Exception e) {
                r.body = null;
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            Matcher m = TOKEN.matcher(auth);
            int sp = auth.trim().indexOf(' ');
            r.token = m.find() ? m.group(1) : sp > 0 ? auth.trim().substring(sp + 1).trim() : auth.trim();
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.match = m;
            synchronized (store) {
                if (!route.open) {
                    Long uid = r.token == null ? null : store.tokens.get(r.token);
                    if (uid == null) throw error(401, "unauthorized", "You need to sign in again.");
                    r.user = store.user(uid);
                }
                if (r.body == null) throw error(422, "invalid_body", "The request body is not valid JSON.");
                Object out = route.handler.handle(r);
                if (out instanceof Res res) return res;
                JsonElement json = (JsonElement) out;
                if (legacy(path)) json = Store.obj("data", json, "user_updated_at", store.userUpdatedAt);
                return Res.json(200, json);
            }
        }
        throw pathKnown ? error(405, "method_not_allowed", "Method not allowed") : error(404, "not_found", "No route for " + r.method + " " + path);
    }

    private static Res errorRes(ApiError e, boolean legacy) {
        JsonObject detail = Store.obj("detail", e.getMessage(), "title", title(e.status), "code", e.code, "status", String.valueOf(e.status));
        JsonObject body = Store.obj("errors", Store.json(List.of(detail)));
        if (legacy) {
            body = Store.obj("error_message", e.getMessage(), "errors", body.get("errors"));
            if (e.options.size() > 0) body.add("options", e.options);
        }
        return Res.json(e.status, body);
    }

    private static String title(int status) {
        return switch (status) {
            case 401 -> "Unauthorized"; case 403 -> "Forbidden"; case 404 -> "Not found"; case 405 -> "Method not allowed";
            case 410 -> "Gone"; case 412 -> "Precondition failed"; case 422 -> "Unprocessable entity"; default -> "Server error"; };
    }

    private static void send(HttpExchange ex, Res res, String path) throws IOException {
        byte[] out = res.bytes;
        String type = res.type;
        if (out == null && res.json != null) {
            out = GSON.toJson(res.json).getBytes(StandardCharsets.UTF_8);
            type = path.startsWith("/api/public/") ? "application/vnd.api+json" : "application/json";
        }
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (out == null || res.status == 204) {
            ex.sendResponseHeaders(res.status, -1);
        } else {
            ex.sendResponseHeaders(res.status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
        ex.close();
    }
}
