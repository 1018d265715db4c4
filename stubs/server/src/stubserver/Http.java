package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Router, request parsing (path params, query, form, JSON) and JSON building helpers, written once. */
final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Http() {
    }

    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    /** Thrown by handlers: answered as {@code status} with a JSON body. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        HttpError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static HttpError error(int status, String message) {
        return new HttpError(status, obj("status", "error", "result", String.valueOf(status), "message", message));
    }

    /** Method + path pattern with {params}; a literal segment beats a template when both match. */
    static final class Router {
        private record Route(String method, String[] segs, Handler h) {
        }

        record Match(Handler h, Map<String, String> params) {
        }

        private final List<Route> routes = new ArrayList<>();

        Router add(String method, String pattern, Handler h) {
            routes.add(new Route(method, pattern.split("/", -1), h));
            return this;
        }

        Router get(String p, Handler h) { return add("GET", p, h); }
        Router post(String p, Handler h) { return add("POST", p, h); }
        Router put(String p, Handler h) { return add("PUT", p, h); }
        Router delete(String p, Handler h) { return add("DELETE", p, h); }
        Router patch(String p, Handler h) { return add("PATCH", p, h); }

        /** Returns the best match, null for no path match, or a Match with a null handler when only the method differs. */
        Match find(String method, String path) {
            String[] segs = path.split("/", -1);
            Match best = null;
            int bestScore = -1;
            boolean pathMatched = false;
            for (Route r : routes) {
                if (r.segs.length != segs.length) continue;
                Map<String, String> params = new HashMap<>();
                int score = 0;
                boolean ok = true;
                for (int i = 0; i < segs.length && ok; i++) {
                    String p = r.segs[i];
                    if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), decode(segs[i]));
                    else if (p.equals(segs[i])) score++;
                    else ok = false;
                }
                if (!ok) continue;
                pathMatched = true;
                if (r.method.equals(method) && score > bestScore) {
                    best = new Match(r.h, params);
                    bestScore = score;
                }
            }
            return best != null ? best : pathMatched ? new Match(null, Map.of()) : null;
        }
    }

    /** One request: lenient lookup of a named value in path params, query, form body, then JSON body. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonObject json;
        Map<String, String> params = Map.of();
        int status = 200;
        byte[] rawOut;
        String rawType;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            JsonObject j = null;
            Map<String, String> f = Map.of();
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                try {
                    JsonElement e = JsonParser.parseString(trimmed);
                    if (e.isJsonObject()) j = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON after all
                }
            } else if (type.contains("form") || trimmed.contains("=")) {
                f = parseForm(trimmed);
            }
            this.json = j != null ? j : new JsonObject();
            this.form = f;
        }

        String header(String name) {
            List<String> values = ex.getRequestHeaders().get(name);
            return values == null ? null : values.get(0);
        }

        Headers out() {
            return ex.getResponseHeaders();
        }

        boolean has(String name) {
            return params.containsKey(name) || query.containsKey(name) || form.containsKey(name)
                    || (json.has(name) && !json.get(name).isJsonNull());
        }

        /** The named value as text, or "" when absent. */
        String str(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            JsonElement e = json.get(name);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The first non-blank of several alternative names. */
        String any(String... names) {
            for (String n : names) {
                String v = str(n).trim();
                if (!v.isEmpty()) return v;
            }
            return "";
        }

        int num(String name, int def) {
            return toInt(str(name), def);
        }

        /** Scheme, host and port the client used; relative resource paths in answers are made absolute with it. */
        String origin() {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            return "http://" + host;
        }
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static long toLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Builds a JSON object from alternating keys and values (String, Number, Boolean, JsonElement, null, or anything Gson maps). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return GSON.toJsonTree(v);
    }

    /** {"status":"success", "data": data, ...extra}. */
    static JsonObject ok(Object data, Object... extra) {
        JsonObject o = obj("status", "success", "message", "ok");
        o.add("data", tree(data));
        JsonObject e = obj(extra);
        for (String k : e.keySet()) o.add(k, e.get(k));
        return o;
    }
}
