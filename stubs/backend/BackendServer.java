// Stand-in for the app's own servers, which cannot be had: one plain HTTP server on 127.0.0.1 that
// answers the paths the app calls, in the JSON forms its readers parse (HttpResult for ServiceIn,
// TradeBaseBean for TradeApi and NetManage), computed from its in-memory State.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final String CODE_OK = "0";
    public static final String CODE_FAIL = "1";
    /** No valid session: the request's token is missing or no longer current. */
    public static final String CODE_NO_LOGIN = "-1";

    /** Answers one request: a String is sent as it is, a byte[] as a PNG (a package file for .apk), anything else as JSON. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> exactRoutes = new ConcurrentHashMap<>();
    private final List<Object[]> patternRoutes = new CopyOnWriteArrayList<>();
    private final State state = new State();
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile boolean verbose;

    private BackendServer(int port) throws IOException {
        CoreRoutes.register(this);
        HomeRoutes.register(this);
        LoginRoutes.register(this);
        TradeRoutes.register(this);
        OptionalRoutes.register(this);
        GoldRoutes.register(this);
        MineRoutes.register(this);
        ScoreRoutes.register(this);
        PayRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT/": the value for the system property gtb.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    /** Prints each request and its answer to stdout. */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Adds a route: a path below the server root without a leading slash, as ServiceIn and TradeApi
     * write it after their base (e.g. "market/quote/part.htm"); segments in braces ("{userId}") take
     * any value, read with Request.param. Any method is accepted.
     */
    public void route(String path, Handler handler) {
        String p = normalize(path);
        if (p.contains("{")) {
            patternRoutes.add(new Object[]{p.split("/"), handler});
        } else {
            exactRoutes.put(p, handler);
        }
    }

    /** Drops leading, trailing and doubled slashes: "/user/status" and "news/list/1/" match. */
    static String normalize(String path) {
        StringBuilder b = new StringBuilder();
        for (String seg : path.split("/")) {
            if (!seg.isEmpty()) {
                if (b.length() > 0) {
                    b.append('/');
                }
                b.append(seg);
            }
        }
        return b.toString();
    }

    private Handler find(String path, Map<String, String> pathParams) {
        Handler h = exactRoutes.get(path);
        if (h != null) {
            return h;
        }
        String[] segs = path.split("/");
        for (Object[] route : patternRoutes) {
            String[] pattern = (String[]) route[0];
            if (pattern.length != segs.length) {
                continue;
            }
            Map<String, String> found = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), segs[i]);
                } else {
                    match = pattern[i].equals(segs[i]);
                }
            }
            if (match) {
                pathParams.putAll(found);
                return (Handler) route[1];
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        String path = "";
        try {
            // From the raw target: "//user/status" (TradeApi's base plus "/user/status") would
            // otherwise read as a host and a path.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            path = URLDecoder.decode(normalize(q < 0 ? target : target.substring(0, q)), "UTF-8");
            Map<String, String> pathParams = new LinkedHashMap<>();
            Handler h = find(path, pathParams);
            Object answer;
            if (h == null) {
                status = 404;
                answer = fail("404", "no such path: " + path);
                System.out.println("[backend] not served: " + ex.getRequestMethod() + " /" + path);
            } else {
                Request r = new Request(this, ex, path, pathParams);
                answer = h.handle(r);
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
            } else if (answer instanceof String) {
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/plain;charset=utf-8";
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        if (verbose) {
            System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " "
                    + new String(out, 0, Math.min(out.length, 200), StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- answers ----

    /** HttpResult {code:"0", msg, data} (ServiceIn). */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", CODE_OK);
        m.put("msg", "成功");
        m.put("data", data);
        return m;
    }

    /** HttpResult {code, msg} for a refusal. */
    public static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /**
     * TradeBaseBean {code, msg, flag, timeout, data} (TradeApi, NetManage). flag is "1" on success and
     * "0" otherwise; timeout is "1" when the request carried a token that is no longer current. It
     * holds HttpResult's fields too, so paths that both readers call answer with it.
     */
    public static Map<String, Object> trade(Request r, String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("flag", CODE_OK.equals(code) ? "1" : "0");
        m.put("timeout", r.hasStaleToken() ? "1" : "0");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    public static Map<String, Object> tradeOk(Request r, Object data) {
        return trade(r, CODE_OK, "成功", data);
    }

    public static Map<String, Object> tradeFail(Request r, String msg) {
        return trade(r, CODE_FAIL, msg, null);
    }

    /** The answer to a request that needs a logged-in user and has none (both forms). */
    public static Map<String, Object> noLogin(Request r) {
        return trade(r, CODE_NO_LOGIN, "请先登录", null);
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /** The page (from 1) of size rows; the whole list when either is missing or not a number. */
    static <T> List<T> page(List<T> all, String page, String size) {
        int p;
        int n;
        try {
            p = Math.max(1, Integer.parseInt(page));
            n = Math.max(1, Integer.parseInt(size));
        } catch (NumberFormatException e) {
            return all;
        }
        int from = Math.min(all.size(), (p - 1) * n);
        return all.subList(from, Math.min(all.size(), from + n));
    }

    // ---- requests ----

    /** One request: its path, its query, form or JSON-body parameters, its headers and user. */
    public static class Request {
        public final String method;
        public final String path;
        public final byte[] body;
        private final BackendServer server;
        private final Headers headers;
        private final Map<String, String> params = new LinkedHashMap<>();

        Request(BackendServer server, HttpExchange ex, String path, Map<String, String> pathParams) throws IOException {
            this.server = server;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.headers = ex.getRequestHeaders();
            this.body = readAll(ex.getRequestBody());
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            parseForm(q < 0 ? null : target.substring(q + 1), params);
            String contentType = String.valueOf(headers.getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (contentType.contains("json") || text.startsWith("{")) {
                parseJsonObject(text, params);
            } else if (!contentType.contains("multipart")) {
                parseForm(text, params);
            }
            params.putAll(pathParams);
        }

        /** A query, form or path parameter; null when absent. */
        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public Map<String, String> params() {
            return Collections.unmodifiableMap(params);
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public State state() {
            return server.state;
        }

        /** "http://127.0.0.1:PORT/". */
        public String serverUrl() {
            return server.url();
        }

        /**
         * The user of the session whose token the app sent in the "token" header (OkHttp3Utils,
         * TradeApi.getHead); when a "mobile" header comes with it, it must be that user's phone.
         */
        public User user() {
            User u = server.state.userByToken(header("token"));
            String mobile = header("mobile");
            if (u != null && mobile != null && !mobile.isEmpty() && !mobile.equals(u.phone)) {
                return null;
            }
            return u;
        }

        /** A token was sent, but it belongs to no current session. */
        public boolean hasStaleToken() {
            String token = header("token");
            return token != null && !token.isEmpty() && user() == null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                b.write(buf, 0, n);
            }
            return b.toByteArray();
        }

        private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        private static void parseJsonObject(String text, Map<String, String> into) {
            try {
                JsonObject o = new JsonParser().parse(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
                }
            } catch (RuntimeException e) {
                // not a JSON object: no body parameters
            }
        }
    }

    /**
     * The start command: BackendServer [PORT] [--review] [--user=PHONE:PASSWORD[:MONEY]] ...
     * PORT defaults to 8089; --review makes the update file say review "1" (the other layout).
     */
    public static void main(String[] args) {
        int port = 8089;
        boolean review = false;
        List<String[]> seedUsers = new ArrayList<>();
        for (String a : args) {
            if (a.equals("--review")) {
                review = true;
            } else if (a.startsWith("--user=")) {
                seedUsers.add(a.substring("--user=".length()).split(":"));
            } else {
                port = Integer.parseInt(a);
            }
        }
        BackendServer s = start(port);
        s.setVerbose(true);
        s.state.setReview(review);
        System.out.println("[backend] stand-in for the app's servers listening on " + s.url());
        System.out.println("[backend] " + s.state.stocks().size() + " stocks; update file review = " + (review ? "1" : "0"));
        for (String[] u : seedUsers) {
            User user = s.state.addUser(u[0], u.length > 1 ? u[1] : "");
            if (u.length > 2) {
                user.money = Double.parseDouble(u[2]);
            }
            System.out.println("[backend] user " + user.phone + " (id " + user.userId + ", money " + Stock.money(user.money) + ")");
        }
        System.out.println("[backend] run the app with -Dgtb.server=" + s.url() + "; SMS codes are printed here");
    }
}
