// Replacement for the app's backend: one HTTP server (REST, S3, flag images) and the chat socket, state in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Serves REST under /dev_sixx/API/V1/, flag images under /dev_sixx/image/flags/, S3 path-style
 * objects on every other path, and socket.io on the HTTP port + 1. Every REST reply is HTTP 200
 * with {"meta":{status,message,message_key,user_id},"data":...}.
 */
public final class Server {
    static final Logger LOG = Logger.getLogger("backend");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String API = "/dev_sixx/API/V1/";
    static final List<Object> LIST = List.of();
    static final Map<String, Object> OBJ = Map.of();

    static {
        if (System.getProperty("org.slf4j.simpleLogger.defaultLogLevel") == null)
            System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn");
        System.setProperty("java.awt.headless", "true");
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-http");
        t.setDaemon(true);
        return t;
    });
    private final ChatSocket socket;
    private final S3 s3;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> flags = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        Server s = start(Integer.getInteger("port", 8080));
        LOG.info("REST and S3 on http://127.0.0.1:" + s.port() + ", socket.io on port " + (s.port() + 1));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        new CountDownLatch(1).await();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port whose successor is free too for the socket). */
    public static Server start(int port) throws IOException {
        for (int attempt = 0; ; attempt++) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            try {
                return new Server(http);
            } catch (Exception e) {
                http.stop(0);
                if (port != 0 || attempt >= 20) throw new IOException("cannot start the socket on port + 1", e);
            }
        }
    }

    private Server(HttpServer http) throws IOException {
        this.http = http;
        int port = port();
        try (ServerSocket probe = new ServerSocket()) {
            probe.bind(new InetSocketAddress("127.0.0.1", port + 1));
        }
        store = new Store(port);
        socket = new ChatSocket(store, port + 1);
        s3 = new S3(store);
        new AccountRoutes(this);
        new ProfileRoutes(this);
        new MatchRoutes(this);
        new ChatRoutes(this);
        new PayRoutes(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        socket.stop();
    }

    // ---- routes

    interface Handler {
        Object handle(Req r) throws Fail;
    }

    private record Route(Handler handler, Object empty) {}

    /** Registers a route such as "Login.svc/SignIn"; empty is the data sent with a failure. */
    void get(String name, Object empty, Handler h) {
        routes.put("GET " + name.toLowerCase(), new Route(h, empty));
    }

    void post(String name, Object empty, Handler h) {
        routes.put("POST " + name.toLowerCase(), new Route(h, empty));
    }

    /** A failure reply: HTTP 200, status "200", this key and message. */
    static final class Fail extends Exception {
        final String key;

        Fail(String key, String message) {
            super(message, null, false, false);
            this.key = key;
        }
    }

    /** One REST request: path parameters after the route name, the JSON body, and the reply meta. */
    static final class Req {
        final Store st;
        final String[] params;
        final JsonObject body;
        String key = "", message = "", userId = "";
        final Map<String, Object> top = new LinkedHashMap<>();

        Req(Store st, String[] params, JsonObject body) {
            this.st = st;
            this.params = params;
            this.body = body;
        }

        String p(int i) {
            return i < params.length ? params[i] : "";
        }

        /** A body value as text ("" when absent); numbers and booleans give their text. */
        String s(String k) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        /** The signed-in user: session_id from the body, else the first path parameter. */
        Store.User user() throws Fail {
            Store.User u = st.bySession(body.has("session_id") ? s("session_id") : p(0));
            if (u == null) throw new Fail("InvalidUser", "Your session has expired, please sign in again");
            userId = u.id;
            return u;
        }

        Object ok(String key, String message, Object data) {
            this.key = key;
            this.message = message;
            return data;
        }
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API)) api(ex, path.substring(API.length()));
            else if (path.startsWith("/dev_sixx/image/flags/flag_") && path.endsWith(".png")) flag(ex, path);
            else if (path.startsWith("/dev_sixx/OpenApp/"))
                send(ex, 200, "text/html; charset=utf-8", "<html><body>Open the app to see this profile.</body></html>".getBytes(StandardCharsets.UTF_8));
            else if (path.startsWith("/dev_sixx/")) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            else s3.handle(ex);
        } catch (Exception e) {
            LOG.log(Level.WARNING, "request failed: " + ex.getRequestURI(), e);
            try {
                send(ex, 500, "text/plain", "Server error".getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the reply had already started
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String rest) throws IOException {
        String[] seg = rest.split("/");
        String name = seg.length >= 2 ? seg[0] + "/" + seg[1] : rest;
        Route rt = routes.get(ex.getRequestMethod() + " " + name.toLowerCase());
        JsonObject body = body(ex.getRequestBody());
        Req r = new Req(store, seg.length > 2 ? Arrays.copyOfRange(seg, 2, seg.length) : new String[0], body == null ? new JsonObject() : body);
        Object data;
        if (rt == null) {
            data = r.ok("UnknownRoute", "No such route: " + ex.getRequestMethod() + " " + name, OBJ);
        } else {
            synchronized (store) {
                try {
                    if (body == null) throw new Fail("InvalidRequest", "The request body is not a JSON object");
                    data = rt.handler.handle(r);
                    if (data == null) data = rt.empty;
                } catch (Fail f) {
                    data = r.ok(f.key, f.getMessage(), rt.empty);
                } catch (RuntimeException e) {
                    LOG.log(Level.WARNING, "route failed: " + name, e);
                    data = r.ok("ServerError", "Something went wrong, please try again", rt.empty);
                }
            }
        }
        Map<String, Object> reply = obj("meta", obj("status", "200", "message", r.message, "message_key", r.key, "user_id", r.userId), "data", data);
        reply.putAll(r.top);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The body as a JSON object: raw JSON, or a JSON string that holds JSON. Null if neither. */
    static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = new JsonParser().parse(e.getAsString());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException bad) {
            return null;
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    /** A small solid PNG per known country, its colour taken from the short name. */
    private void flag(HttpExchange ex, String path) throws IOException {
        String code = path.substring(path.lastIndexOf("flag_") + 5, path.length() - 4).toUpperCase();
        if (store.countries.stream().noneMatch(c -> c[3].equals(code))) {
            send(ex, 404, "text/plain", "No such flag".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] png = flags.computeIfAbsent(code, c -> Store.png(Color.HSBtoRGB((c.hashCode() & 0xff) / 255f, 0.6f, 0.85f), 24, 16));
        send(ex, 200, "image/png", png);
    }
}
