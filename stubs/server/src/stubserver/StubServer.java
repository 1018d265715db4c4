// Stand-in for the app's REST backend (not reachable here): a small working replacement, in-memory, seeded from data.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stubserver.Http.obj;

/**
 * Serves every backend path of the app on one origin (127.0.0.1), by full path.
 * System properties: stubserver.data (seed file), stubserver.version (versionCode served by checkVersion),
 * stubserver.versionName, stubserver.codeDigits (length of one-time codes, default 4), stubserver.quiet (no request log).
 */
public final class StubServer {
    private static HttpServer server;
    private static ExecutorService pool;
    private static Store store;
    private static Integer versionCode;
    private static String versionName;

    private StubServer() {
    }

    /** Starts the server on 127.0.0.1 (0 = a free port) with a fresh store seeded from data.json; returns the bound port. */
    public static synchronized int start(int port) {
        close();
        try {
            store = loadStore();
            applyVersion();
            Http.Router router = new Http.Router();
            ContentRoutes.register(router, store);
            CommentRoutes.register(router, store);
            MemberRoutes.register(router, store);
            AuthorRoutes.register(router, store);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(pool);
            Store seeded = store;
            server.createContext("/", ex -> dispatch(router, seeded, ex));
            server.start();
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start: " + e, e);
        }
    }

    /** Stops the server and forgets a version set by {@link #setAppVersion}. */
    public static synchronized void stop() {
        close();
        versionCode = null;
        versionName = null;
    }

    private static void close() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            pool = null;
        }
    }

    /** Sets the versionCode (and name, if not null) that checkVersion serves; kept until stop(), so it may precede start(). */
    public static synchronized void setAppVersion(int code, String name) {
        versionCode = code;
        versionName = name;
        applyVersion();
    }

    public static void setAppVersion(int code) {
        setAppVersion(code, null);
    }

    /** The pending one-time code for a phone number or e-mail (the same code is printed to stdout), or null. */
    public static synchronized String lastCode(String phoneOrEmail) {
        if (store == null) return null;
        synchronized (store) {
            Store.Otp o = store.otps.get(phoneOrEmail == null ? "" : phoneOrEmail.trim().toLowerCase());
            return o == null ? null : o.code;
        }
    }

    /** The push tokens registered for a member (POST /v1/member/device-token). */
    public static synchronized List<String> deviceTokens(String mid) {
        List<String> out = new ArrayList<>();
        if (store == null) return out;
        synchronized (store) {
            for (String key : store.deviceTokens.keySet()) if (key.startsWith(mid + "|")) out.add(key.substring(mid.length() + 1));
        }
        return out;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        int bound = start(port);
        System.out.println("stub server on http://127.0.0.1:" + bound);
    }

    private static void applyVersion() {
        if (store == null) return;
        synchronized (store) {
            applyVersion(store);
        }
    }

    private static void applyVersion(Store store) {
        JsonObject android = store.app.has("android") ? store.app.getAsJsonObject("android") : new JsonObject();
        store.app.add("android", android);
        String prop = System.getProperty("stubserver.version");
        if (versionCode != null) android.addProperty("code", versionCode);
        else if (prop != null) android.addProperty("code", Integer.parseInt(prop.trim()));
        String name = versionName != null ? versionName : System.getProperty("stubserver.versionName");
        if (name != null) android.addProperty("version", name);
    }

    private static Store loadStore() throws IOException {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return Store.load(Paths.get(prop));
        Path cwd = Paths.get("").toAbsolutePath();
        for (Path p : new Path[]{cwd.resolve("stubs/server/data.json"), cwd.resolve("data.json")}) {
            if (Files.isRegularFile(p)) return Store.load(p);
        }
        // Fall back to the class's own location: walk up from the classes folder or jar.
        try {
            Path here = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path d = here; d != null; d = d.getParent()) {
                for (Path p : new Path[]{d.resolve("data.json"), d.resolve("stubs/server/data.json")}) {
                    if (Files.isRegularFile(p)) return Store.load(p);
                }
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // no usable code source
        }
        InputStream in = StubServer.class.getResourceAsStream("/data.json");
        if (in == null) in = StubServer.class.getResourceAsStream("data.json");
        if (in != null) return Store.load(in);
        throw new IOException("data.json not found (set -Dstubserver.data=<path>)");
    }

    /** The member named by X-SMG-Mid + X-SMG-Token; null for a guest (both blank) unless required; 401 for a bad pair. */
    static Store.Member auth(Store s, Http.Req r, boolean required) {
        String mid = r.header("X-SMG-Mid"), token = r.header("X-SMG-Token");
        boolean blank = (mid == null || mid.isBlank()) && (token == null || token.isBlank());
        if (blank && !required) return null;
        if (blank) throw Http.error(401, "login required");
        if (token == null || mid == null || !mid.trim().equals(s.tokens.get(token.trim())) || !s.members.containsKey(mid.trim())) {
            throw Http.error(401, "invalid token");
        }
        return s.members.get(mid.trim());
    }

    static String viewerMid(Store s, Http.Req r) {
        Store.Member m = auth(s, r, false);
        return m == null ? null : m.mid;
    }

    private static void dispatch(Http.Router router, Store store, HttpExchange ex) throws IOException {
        int status;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Http.Req r = new Http.Req(ex);
            Http.Router.Match m = router.find(r.method, r.path);
            if (m == null) throw Http.error(404, "no such endpoint: " + r.method + " " + r.path);
            if (m.h() == null) throw Http.error(405, "method not allowed: " + r.method + " " + r.path);
            r.params = m.params();
            JsonElement body;
            synchronized (store) {
                body = m.h().handle(r);
            }
            status = r.status;
            if (r.rawOut != null) {
                out = r.rawOut;
                type = r.rawType;
            } else {
                out = Http.GSON.toJson(body == null ? new JsonObject() : body).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Http.HttpError e) {
            status = e.status;
            out = Http.GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Http.GSON.toJson(obj("status", "error", "result", "500", "message", e.toString())).getBytes(StandardCharsets.UTF_8);
        }
        if (!Boolean.getBoolean("stubserver.quiet")) {
            System.out.println("[stub server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
