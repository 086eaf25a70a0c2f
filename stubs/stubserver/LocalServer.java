// Stands in for the app's backend (the server behind UserService) and for Fitbit's web API, for
// runs and tests: HTTP on a free loopback port, replies in the app's {code, msg, data} envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes: "api/..." (signed like GlobalHttpHandlerImpl signs, JSON envelope), "files/..." and
 * "fitbit/..." (Fitbit's paths, bearer tokens). Start with new LocalServer(), stop with stop().
 */
public class LocalServer {
    /** The query parameters GlobalHttpHandlerImpl signs, in sorted order. */
    private static final String[] SIGNED = {"app_ver", "client_id", "country", "device_model", "language",
            "os_type", "request_id", "source", "timestamp", "token", "uid"};

    public final Store store = new Store();
    /** When set, every app request is answered with code 302 and this domain (the account moved). */
    public volatile String movedTo;
    final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final boolean auth;
        final boolean raw;
        final Handler handler;

        Route(boolean auth, boolean raw, Handler handler) {
            this.auth = auth;
            this.raw = raw;
            this.handler = handler;
        }
    }

    /** A refused request: code is the status the app's error handling reads. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply sent as is: HTTP status, content type and body. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        String location;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw json(int status, Object o) {
            return new Raw(status, "application/json;charset=UTF-8", new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: path, query, body as JSON, form fields or multipart files, and its session. */
    static final class Call {
        final String path;
        final Map<String, String> query;
        final Map<String, String> form = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final String bearer;
        JsonObject json = new JsonObject();
        Store.Session session;

        Call(String path, Map<String, String> query, String bearer) {
            this.path = path;
            this.query = query;
            this.bearer = bearer;
        }

        Store.Account account() {
            return session.account;
        }

        String str(String key) {
            JsonElement e = json.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return form.get(key);
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(400, "missing " + key);
            }
            return v;
        }

        int num(String key, int def) {
            String v = str(key);
            try {
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public LocalServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        AccountApi.install(this);
        DeviceApi.install(this);
        FoodApi.install(this);
        FitbitApi.install(this);
        WeChatApi.install(this);
        http.start();
    }

    /** Base URL of the app's API, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** What replaces https://api.fitbit.com for the app. */
    public String fitbitUrl() {
        return url() + "fitbit";
    }

    public void stop() {
        http.stop(0);
    }

    /** An app endpoint; with auth, the request's token must belong to a live session. */
    void api(String path, boolean auth, Handler handler) {
        routes.put(path, new Route(auth, false, handler));
    }

    /** A path answered without the envelope or signature (files, Fitbit). */
    void raw(String path, Handler handler) {
        routes.put(path, new Route(false, true, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Raw reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown by a handler, including a handler for a Fitbit path, is
            // answered with HTTP 500 and the app's {code, msg, data} envelope; Fitbit's web API
            // replies to its own errors with its own JSON error body instead.
            reply = Raw.json(500, envelope("500", String.valueOf(e), null));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) {
            ex.getResponseHeaders().set("Location", reply.location);
        }
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Raw dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Call call = new Call(path, parseForm(ex.getRequestURI().getRawQuery()),
                auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null);
        readBody(call, readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
        Route route = routes.get(path);
        if (route == null) {
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                if (e.getKey().endsWith("*") && path.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) {
                    route = e.getValue();
                }
            }
        }
        if (route != null && route.raw) {
            return (Raw) route.handler.handle(call);
        }
        try {
            // A path under "fitbit/" or "files/" with no raw route reaches this check, so it is
            // answered with HTTP 200 and an envelope whose code is 403, or 404 once signed;
            // Fitbit's web API answers an unknown resource with an HTTP error status.
            if (!signatureOk(call.query)) {
                throw new ApiError(403, "bad sign");
            }
            if (movedTo != null) {
                JsonObject data = new JsonObject();
                data.addProperty("domain", movedTo);
                return Raw.json(200, envelope("302", "moved", data));
            }
            if (route == null) {
                throw new ApiError(404, "no such endpoint");
            }
            if (route.auth) {
                call.session = session(call.query.get("token"));
            }
            Object data = route.handler.handle(call);
            if (data instanceof Raw) {
                return (Raw) data;
            }
            return Raw.json(200, envelope("200", "ok", data == null ? new JsonObject() : gson.toJsonTree(data)));
        } catch (ApiError e) {
            return Raw.json(200, envelope(String.valueOf(e.code), e.getMessage(), null));
        }
    }

    Store.Session session(String token) {
        Store.Session s = token == null ? null : store.sessions.get(token);
        if (s == null) {
            throw new ApiError(10001, "not signed in");
        }
        if (s.tokenExpires < System.currentTimeMillis()) {
            throw new ApiError(10000, "token expired");
        }
        return s;
    }

    private static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** sign = lower-case md5 of urlEncode("k1=v1&k2=v2..." + "hxsign") over the signed keys. */
    static boolean signatureOk(Map<String, String> query) {
        StringBuilder text = new StringBuilder();
        for (String key : SIGNED) {
            if (!query.containsKey(key)) {
                return false;
            }
            text.append(text.length() == 0 ? "" : "&").append(key).append('=').append(query.get(key));
        }
        try {
            return md5(URLEncoder.encode(text + "hxsign", "UTF-8")).equals(query.get("sign"));
        } catch (IOException e) {
            return false;
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void readBody(Call call, byte[] body, String type) throws IOException {
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                call.json = e.getAsJsonObject();
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            call.form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        } else if (type.contains("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            // ISO-8859-1 keeps one char per byte, so file bytes survive the split.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                if (fileName != null) {
                    call.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                    call.fileNames.put(name, fileName);
                } else if (name != null) {
                    call.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(k, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone until the process is killed; prints its base URL. */
    public static void main(String[] args) throws Exception {
        LocalServer server = new LocalServer();
        System.out.println("Stub server at " + server.url() + " (Fitbit at " + server.fitbitUrl() + ")");
        Thread.currentThread().join();
    }
}
