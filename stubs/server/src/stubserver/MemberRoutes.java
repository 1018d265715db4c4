package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import static stubserver.Http.error;
import static stubserver.Http.obj;
import static stubserver.Http.ok;
import static stubserver.StubServer.auth;

/** Members: login (password, one-time code, Facebook), register, profile, avatar, settings, account links,
 * token refresh, membership, badge counts, notifications and their settings. */
final class MemberRoutes {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final long CODE_TTL_MS = 10 * 60 * 1000;

    private MemberRoutes() {
    }

    static void register(Http.Router r, Store s) {
        r.post("/v1/member/login-password", q -> {
            Store.Member m = s.memberByEmail(q.str("email"));
            if (m == null || !Store.checkPassword(m, q.str("password"))) return fail("001", "帳號或密碼錯誤");
            return session(s, q, m, "登入成功");
        });
        r.post("/v1/member/login", q -> sendCode(s, q));
        r.post("/v1/member/verify", q -> verify(s, q));
        r.post("/v1/member/register", q -> {
            String email = q.str("email").trim(), password = q.str("password"), phone = q.str("phone").trim();
            if (!EMAIL.matcher(email).matches()) return fail("003", "Email 格式不正確");
            if (password.length() < 6) return fail("003", "密碼至少需要 6 個字元");
            if (s.memberByEmail(email) != null) return fail("002", "此 Email 已註冊");
            if (!phone.isEmpty() && s.memberByPhone(phone) != null) return fail("002", "此手機號碼已註冊");
            Store.Member m = s.newMember();
            m.email = email;
            m.phone = phone.isEmpty() ? null : phone;
            Store.setPassword(m, password);
            return session(s, q, m, "註冊成功");
        });
        r.post("/v1/member/auth/facebook", q -> {
            // The token is never checked with Facebook here: the raw access_token string is stored
            // and matched as the member's fb_id, so any non-empty value logs in or creates a
            // member named "Facebook 使用者".
            String fb = q.str("access_token").trim();
            if (fb.isEmpty()) return fail("004", "缺少 Facebook access token");
            Store.Member m = s.memberByFb(fb);
            if (m == null) {
                m = s.newMember();
                m.fb_id = fb;
                m.fb_name = "Facebook 使用者";
                m.nick_name = m.fb_name;
            }
            return session(s, q, m, "登入成功");
        });

        // ---- own profile ----
        r.get("/v1/member/info", q -> envelope(s, q, auth(s, q, true), "ok"));
        r.put("/v1/member/info", q -> {
            Store.Member m = auth(s, q, true);
            String email = q.str("email").trim(), phone = q.str("phone").trim();
            Store.Member other = s.memberByEmail(email);
            if (!email.isEmpty() && other != null && other != m) return fail("002", "此 Email 已被使用");
            other = s.memberByPhone(phone);
            if (!phone.isEmpty() && other != null && other != m) return fail("002", "此手機號碼已被使用");
            if (q.has("name")) m.name = q.str("name");
            if (q.has("nick_name")) m.nick_name = q.str("nick_name");
            if (q.has("address")) m.address = q.str("address");
            if (q.has("sex")) m.sex = q.str("sex");
            if (q.has("birthday")) m.birthday = q.str("birthday");
            if (q.has("country_code")) m.country_code = q.str("country_code");
            if (!email.isEmpty() && !email.equalsIgnoreCase(m.email)) {
                m.email = email;
                m.email_verified = false;
            }
            if (!phone.isEmpty() && !phone.equals(m.phone)) {
                m.phone = phone;
                m.phone_verified = false;
            }
            if (q.has("zipcode")) setZip(s, m, q.str("zipcode"));
            return envelope(s, q, m, "修改成功");
        });
        r.delete("/v1/member/avatar", q -> {
            Store.Member m = auth(s, q, true);
            m.avatar = null;
            s.avatars.remove(m.mid);
            return ok(obj("message", "已刪除大頭貼", "result", new JsonArray(), "avatar", Store.abs(q.origin(), Store.DEFAULT_AVATAR)));
        });
        r.post("/v1/member/avatar", q -> {
            Store.Member m = auth(s, q, true);
            String b64 = q.any("image", "img", "avatar", "imgBase64", "img_base64", "base64", "data");
            b64 = b64.replaceFirst("^data:[^,]*,", "").replaceAll("\\s", "");
            byte[] png;
            try {
                png = Base64.getDecoder().decode(b64);
            } catch (IllegalArgumentException e) {
                png = new byte[0];
            }
            if (png.length == 0) return obj("status", "error", "data", obj("message", "圖片格式錯誤", "result", new JsonArray()));
            s.avatars.put(m.mid, png);
            m.avatar = "/static/avatars/" + m.mid + ".png?v=" + s.now();
            // The app reads data.result as the image's bytes (a byte[] field), so they go as a JSON array.
            JsonArray bytes = new JsonArray();
            for (byte b : png) bytes.add(b);
            return ok(obj("message", "上傳成功", "result", bytes, "avatar", Store.abs(q.origin(), m.avatar)));
        });
        r.post("/v1/member/device-token", q -> {
            String mid = q.str("mid"), token = q.str("token");
            if (mid.isEmpty() || token.isEmpty()) throw error(400, "mid and token are required");
            s.deviceTokens.put(mid + "|" + token, q.str("type").isEmpty() ? "android" : q.str("type"));
            return ok(obj("mid", mid, "token", token, "type", s.deviceTokens.get(mid + "|" + token)), "result", "000");
        });
        r.post("/v1/member/setting/collect/publish", q -> privacy(s, q, true, true));
        r.delete("/v1/member/setting/collect/unpublish", q -> privacy(s, q, true, false));
        r.post("/v1/member/setting/subscribe/publish", q -> privacy(s, q, false, true));
        r.delete("/v1/member/setting/subscribe/unpublish", q -> privacy(s, q, false, false));

        // ---- account links ----
        r.patch("/v1/account/connect", q -> connect(s, q));
        r.patch("/v1/account/disconnect", q -> {
            Store.Member m = auth(s, q, true);
            if (m.fb_id == null) return fail("005", "尚未連結 Facebook 帳號");
            m.fb_id = null;
            m.fb_name = null;
            return envelope(s, q, m, "已解除 Facebook 連結");
        });

        // ---- membership, web token, WSJ ----
        r.get("/api/web/v1/member/membership/light", q -> ok(Store.membership(auth(s, q, true))));
        r.post("/member/refreshData", q -> {
            String h = q.header("Authorization");
            String old = h == null ? "" : h.trim().replaceFirst("(?i)^Bearer\\s+", "");
            String mid = s.webTokens.remove(old);
            if (mid == null) throw error(401, "invalid or expired token");
            String fresh = Store.randomToken();
            s.webTokens.put(fresh, mid);
            s.members.get(mid).web_token = fresh;
            q.out().set("Authorization", "Bearer " + fresh);
            return ok(obj("mid", mid));
        });
        r.get("/api/mobile/v1/auth/wsj/member", q -> {
            JsonObject ms = Store.membership(auth(s, q, true));
            boolean allowed = ms.get("is_vip").getAsBoolean() && ms.get("wsj").getAsBoolean();
            String url = q.str("url").isEmpty() ? "https://www.wsj.com" : q.str("url");
            JsonObject d = obj("authorized", allowed, "redirect_url", allowed ? url + (url.contains("?") ? "&" : "?") + "token=" + Store.randomToken() : null);
            return allowed ? ok(d) : obj("status", "error", "message", "需要 VIP 會員資格", "data", d);
        });
        r.get("/v1/member/badge-count/member/{id}", q -> {
            auth(s, q, true);
            Store.Member m = s.members.get(q.str("id"));
            if (m == null) throw error(404, "member not found");
            Store.Author au = m.aid != null ? s.authors.get(m.aid) : null;
            return badges(s, m, au);
        });
        r.get("/v1/member/badge-count/author/{id}", q -> {
            auth(s, q, true);
            Store.Author au = s.authors.get(q.str("id"));
            if (au == null) throw error(404, "author not found");
            return badges(s, au.mid != null ? s.members.get(au.mid) : null, au);
        });

        // ---- notifications (no token: the app sends only the mid) ----
        r.get("/v1/notice/{mid}", q -> notices(s, q));
        r.get("/v1/member/{mid}/notice", q -> {
            int[] set = s.noticeSetting(member(s, q.str("mid")).mid);
            JsonArray items = new JsonArray();
            for (int t = 1; t <= 5; t++) items.add(obj("result", set[t - 1], "type", t));
            return obj("status", "success", "notice_type", items);
        });
        r.put("/v1/member/{mid}/notice", q -> {
            int[] set = s.noticeSetting(member(s, q.str("mid")).mid);
            JsonElement list = q.json.get("notice_type");
            if (list == null || !list.isJsonArray()) throw error(400, "notice_type is required");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                int type = o.get("type").getAsInt();
                if (type >= 1 && type <= 5) set[type - 1] = o.get("result").getAsInt() == 0 ? 0 : 1;
            }
            return obj("status", "success", "message", "ok");
        });
    }

    static Store.Member member(Store s, String mid) {
        Store.Member m = s.members.get(mid);
        if (m == null) throw error(404, "member not found: " + mid);
        return m;
    }

    // ---- envelopes ----

    /** The member envelope, with every status key set to "000". */
    static JsonObject envelope(Store s, Http.Req q, Store.Member m, String message) {
        // The token of this request's session when it has one, else the one just issued.
        String sent = q.header("X-SMG-Token") == null ? "" : q.header("X-SMG-Token").trim();
        String token = m.mid.equals(s.tokens.get(sent)) ? sent : m.access_token;
        return obj("result", "000", "resultCd", "000", "returnCode", "000", "status", "success",
                "message", message, "resultDesc", message, "toastMessage", message,
                "mid", m.mid, "accessToken", token, "token", token, "defaultLang", m.default_lang,
                "orgBody", null, "orgUrl", null, "data", s.memberProfile(m, q.origin()));
    }

    /** A business error: HTTP 200 with a non-"000" code and a message. */
    static JsonObject fail(String code, String message) {
        return obj("result", code, "resultCd", code, "returnCode", code, "status", "error",
                "message", message, "resultDesc", message, "toastMessage", message);
    }

    /** Logs the member in: new tokens, the envelope, and the web token as the smgAuth cookie. */
    private static JsonObject session(Store s, Http.Req q, Store.Member m, String message) {
        s.login(m);
        q.out().add("Set-Cookie", "smgAuth=" + m.web_token + "; Path=/");
        JsonObject o = envelope(s, q, m, message);
        o.addProperty("accessToken", m.access_token);
        o.addProperty("token", m.access_token);
        return o;
    }

    // ---- one-time codes ----

    private static String codeKey(Http.Req q) {
        String phone = q.str("phone").trim(), email = q.str("email").trim();
        boolean byPhone = !phone.isEmpty() && !"2".equals(q.str("login_type"));
        return (byPhone || email.isEmpty() ? phone : email).toLowerCase();
    }

    private static JsonObject sendCode(Store s, Http.Req q) {
        String key = codeKey(q);
        if (key.isEmpty()) return fail("003", "請輸入手機號碼或 Email");
        boolean email = key.contains("@");
        if (email && !EMAIL.matcher(key).matches()) return fail("003", "Email 格式不正確");
        Store.Otp o = new Store.Otp();
        o.key = key;
        o.code = Store.randomDigits(Integer.getInteger("stubserver.codeDigits", 4));
        o.loginType = email ? "2" : "1";
        o.redirect = q.str("redirect_uri").isEmpty() ? "/" : q.str("redirect_uri");
        o.expires = System.currentTimeMillis() + CODE_TTL_MS;
        s.otps.put(key, o);
        // Here the one-time code is only printed to the server's standard output; no SMS or e-mail
        // is sent, even though the reply message says the code was sent, so a tester reads the
        // code from the console.
        System.out.println("[stub server] code for " + key + ": " + o.code);
        String msg = email ? "登入連結已寄到 " + key : "驗證碼已傳送至 " + key;
        return obj("result", "000", "resultCd", "000", "returnCode", "000", "status", "success",
                "message", msg, "resultDesc", msg, "toastMessage", msg, "login_type", o.loginType, "expires_in", CODE_TTL_MS / 1000);
    }

    /** Checks and consumes a pending code; returns null when it matches, else the failure answer. */
    private static JsonObject checkCode(Store s, String key, String code) {
        Store.Otp o = s.otps.get(key);
        if (o == null || o.expires < System.currentTimeMillis()) {
            s.otps.remove(key);
            return fail("006", "驗證碼已失效，請重新取得");
        }
        if (!o.code.equals(code.trim())) {
            if (++o.attempts >= 5) s.otps.remove(key);
            return fail("006", "驗證碼錯誤");
        }
        s.otps.remove(key);
        return null;
    }

    private static JsonObject verify(Store s, Http.Req q) {
        String key = codeKey(q);
        if (key.isEmpty()) return fail("003", "請輸入手機號碼或 Email");
        JsonObject bad = checkCode(s, key, q.any("verification", "code", "onePwd"));
        if (bad != null) return bad;
        boolean email = key.contains("@");
        Store.Member m = email ? s.memberByEmail(key) : s.memberByPhone(key);
        if (m == null) {
            m = s.newMember();
            if (email) m.email = key;
            else m.phone = key;
        }
        if (email) m.email_verified = true;
        else m.phone_verified = true;
        return session(s, q, m, "驗證成功");
    }

    // ---- profile helpers ----

    /** Stores the zip code and fills city/district from the zipcode data set when it knows the code. */
    private static void setZip(Store s, Store.Member m, String zip) {
        m.zipcode = zip;
        for (String country : s.zipcode.keySet()) {
            if (!s.zipcode.get(country).isJsonArray()) continue;
            for (JsonElement c : s.zipcode.getAsJsonArray(country)) {
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) {
                    if (zip.equals(d.getAsJsonObject().get("zip").getAsString())) {
                        m.city = c.getAsJsonObject().get("city").getAsString();
                        m.district = d.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
        }
    }

    private static JsonObject privacy(Store s, Http.Req q, boolean collect, boolean on) {
        Store.Member m = auth(s, q, true);
        if (collect) m.collect_public = on;
        else m.subscribe_public = on;
        return ok(obj("collect_public", m.collect_public, "subscribe_public", m.subscribe_public));
    }

    private static JsonObject connect(Store s, Http.Req q) {
        Store.Member m = auth(s, q, true);
        String type = q.str("type").trim().toLowerCase();
        switch (type) {
            case "email" -> {
                String email = q.str("email").trim();
                if (!EMAIL.matcher(email).matches()) return fail("003", "Email 格式不正確");
                Store.Member other = s.memberByEmail(email);
                if (other != null && other != m) return fail("002", "此 Email 已被其他帳號使用");
                if (!q.str("password").isEmpty()) {
                    if (q.str("password").length() < 6) return fail("003", "密碼至少需要 6 個字元");
                    Store.setPassword(m, q.str("password"));
                }
                m.email = email;
                return envelope(s, q, m, "Email 綁定成功");
            }
            case "phone" -> {
                String phone = q.any("phone", "account");
                if (phone.isEmpty()) return fail("003", "請輸入手機號碼");
                Store.Member other = s.memberByPhone(phone);
                if (other != null && other != m) return fail("002", "此手機號碼已被其他帳號使用");
                if (!q.str("code").isEmpty()) {
                    JsonObject bad = checkCode(s, phone.toLowerCase(), q.str("code"));
                    if (bad != null) return bad;
                    m.phone_verified = true;
                } else if (!phone.equals(m.phone)) {
                    m.phone_verified = false;
                }
                m.phone = phone;
                String fb = q.any("access_token", "fbToken");
                if (!fb.isEmpty()) {
                    JsonObject bad = linkFb(s, m, fb);
                    if (bad != null) return bad;
                }
                return envelope(s, q, m, "手機號碼綁定成功");
            }
            case "access_token", "facebook", "fb" -> {
                JsonObject bad = linkFb(s, m, q.str("access_token").trim());
                return bad != null ? bad : envelope(s, q, m, "Facebook 綁定成功");
            }
            default -> {
                return fail("007", "不支援的綁定類型: " + type);
            }
        }
    }

    private static JsonObject linkFb(Store s, Store.Member m, String fb) {
        if (fb.isEmpty()) return fail("004", "缺少 Facebook access token");
        Store.Member other = s.memberByFb(fb);
        if (other != null && other != m) return fail("002", "此 Facebook 帳號已被其他帳號使用");
        m.fb_id = fb;
        if (m.fb_name == null) m.fb_name = "Facebook 使用者";
        return null;
    }

    private static JsonObject badges(Store s, Store.Member m, Store.Author au) {
        int collect = 0;
        if (m != null) for (Store.Favourite f : s.favourites) if (f.mid.equals(m.mid)) collect++;
        return ok(obj("article_count", au != null ? s.articlesByAuthor(au.aid).size() : 0,
                "fans_count", au != null ? s.fansOf(au.aid).size() : 0,
                "follow_count", m != null ? s.followedBy(m.mid).size() : 0, "collect_count", collect));
    }

    /** Newest first; lastTime is the sharePm cursor; type=old: older than it, type=new: newer. */
    private static JsonObject notices(Store s, Http.Req q) {
        Store.Member m = member(s, q.str("mid"));
        int limit = q.num("limit", 10) <= 0 ? 10 : q.num("limit", 10);
        long cursor = Http.toLong(q.str("lastTime"), -1);
        boolean newer = "new".equals(q.str("type"));
        List<Store.Notification> list = new ArrayList<>();
        for (Store.Notification n : s.notifications) {
            if (n.mid.equals(m.mid) && (cursor < 0 || (newer ? n.time > cursor : n.time < cursor))) list.add(n);
        }
        list.sort(Comparator.comparingLong((Store.Notification n) -> n.time).reversed());
        List<Store.Notification> page = newer && cursor >= 0
                ? list.subList(Math.max(0, list.size() - limit), list.size()) : list.subList(0, Math.min(limit, list.size()));
        JsonArray data = new JsonArray();
        for (Store.Notification n : page) {
            data.add(obj("id", n.id, "type", n.type, "title", n.title, "content", n.content,
                    "avatar", Store.abs(q.origin(), n.avatar == null ? Store.DEFAULT_AVATAR : n.avatar),
                    "nid", n.nid, "aid", n.aid, "mid", n.actor_mid, "message_id", n.message_id,
                    "created_at", n.created_at, "sharePm", obj("value", String.valueOf(n.time))));
        }
        return ok(data, "has_more", page.size() < list.size());
    }
}
