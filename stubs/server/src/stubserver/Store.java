/*
 * All data is held in memory, seeded once from data.json when the store is loaded; any member,
 * token, code or notification created while running is lost when the process stops.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static stubserver.Http.obj;

/** The in-memory data: entities seeded from data.json, tokens, one-time codes, and the JSON views shared by the handlers. */
final class Store {
    static final ZoneId ZONE = ZoneId.of("Asia/Taipei");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String DEFAULT_AVATAR = "/static/images/default-avatar.png";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern TAGS = Pattern.compile("<[^>]*>");

    // ---- entities (field names are the data.json keys) ----

    static final class Member {
        String mid, email, phone, password, name, nick_name, sex = "", birthday = "", address = "", zipcode = "";
        String city = "", district = "", country_code = "TW", avatar, fb_id, fb_name, aid, default_lang = "lang3"; // the app maps lang1/2/3 to en/fr/zh
        boolean email_verified, phone_verified, collect_public = true, subscribe_public = true;
        String access_token, web_token, created_at;
        JsonObject membership;
        transient String salt, hash;
    }

    static final class Author {
        String aid, mid, name, avatar, description = "", kind = "author";
        boolean donate_enabled = true;
    }

    static final class Category {
        int cid, display_mode;
        String name, media_image = "", type = "category";
        boolean is_media, is_rss, optional;
    }

    static final class Article {
        String nid, title, aid, image_url, image_desc = "", publish_time, content = "", summary = "", url;
        int cid;
        boolean is_storm = true;
        List<String> image_urls = new ArrayList<>(), tags = new ArrayList<>();
        transient long time;
    }

    static final class Comment {
        long id, parent_id;
        String nid, mid, content, created_at;
        Set<String> thumbs = new LinkedHashSet<>();
        transient long time;
        transient boolean deleted;
    }

    static final class Donation {
        long id;
        String nid, aid, mid, name, message, created_at;
        int amount;
        Set<String> thumbs = new LinkedHashSet<>();
        transient long time;
    }

    static final class Favourite {
        long id;
        String mid, nid, created_at;
    }

    static final class Subscription {
        String mid, type = "author", target, channel_token;
    }

    static final class Notification {
        long id, message_id;
        int type;
        String mid, title, content, avatar, nid, aid, actor_mid, created_at;
        transient long time;
    }

    static final class Reaction {
        String mid, nid;
        int type, emotion;
    }

    static final class Otp {
        String key, code, loginType, redirect;
        long expires;
        int attempts;
    }

    private static final class Seed {
        JsonObject app, zipcode;
        List<Category> categories = new ArrayList<>();
        List<Author> authors = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Member> members = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Donation> donations = new ArrayList<>();
        List<Favourite> favourites = new ArrayList<>();
        List<Subscription> subscriptions = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<String> hot_keywords = new ArrayList<>();
    }

    // ---- state ----

    JsonObject app, zipcode;
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<String, Author> authors = new LinkedHashMap<>();
    final Map<String, Article> articles = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Donation> donations = new ArrayList<>();
    final List<Favourite> favourites = new ArrayList<>();
    final List<Subscription> subscriptions = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Reaction> reactions = new ArrayList<>();
    final List<String> hotKeywords = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, String> deviceTokens = new LinkedHashMap<>(); // "mid|token" -> type
    final Map<String, int[]> noticeSettings = new HashMap<>();       // mid -> result for types 1..5
    final Map<String, byte[]> avatars = new HashMap<>();             // mid -> png bytes
    final Map<String, String> tokens = new HashMap<>();              // X-SMG-Token -> mid
    final Map<String, String> webTokens = new HashMap<>();           // smgAuth (Bearer) -> mid
    final Map<String, Otp> otps = new HashMap<>();                   // phone or e-mail -> pending code
    private long nextId = 1000, lastTime;
    private int nextMid = 2000;

    static Store load(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(Http.GSON.fromJson(in, Seed.class));
        }
    }

    static Store load(InputStream stream) throws IOException {
        try (Reader in = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return new Store(Http.GSON.fromJson(in, Seed.class));
        }
    }

    private Store(Seed s) {
        app = s.app != null ? s.app : new JsonObject();
        zipcode = s.zipcode != null ? s.zipcode : new JsonObject();
        s.categories.forEach(c -> categories.put(c.cid, c));
        s.authors.forEach(a -> authors.put(a.aid, a));
        for (Article a : s.articles) {
            a.time = parseTime(a.publish_time);
            articles.put(a.nid, a);
        }
        for (Member m : s.members) {
            setPassword(m, m.password);
            m.password = null;
            if (m.access_token != null) tokens.put(m.access_token, m.mid);
            if (m.web_token != null) webTokens.put(m.web_token, m.mid);
            members.put(m.mid, m);
        }
        for (Comment c : s.comments) c.time = parseTime(c.created_at);
        comments.addAll(s.comments);
        for (Donation d : s.donations) d.time = parseTime(d.created_at);
        donations.addAll(s.donations);
        favourites.addAll(s.favourites);
        subscriptions.addAll(s.subscriptions);
        for (Notification n : s.notifications) n.time = parseTime(n.created_at);
        notifications.addAll(s.notifications);
        hotKeywords.addAll(s.hot_keywords);
        for (Comment c : comments) nextId = Math.max(nextId, c.id + 1);
        for (Donation d : donations) nextId = Math.max(nextId, d.id + 1);
        for (Favourite f : favourites) nextId = Math.max(nextId, f.id + 1);
        for (Notification n : notifications) nextId = Math.max(nextId, n.id + 1);
    }

    // ---- ids, time, secrets ----

    long newId() {
        return nextId++;
    }

    String newMid() {
        while (members.containsKey("m" + nextMid)) nextMid++;
        return "m" + nextMid++;
    }

    /** Current time in ms, strictly increasing, so time cursors never tie. */
    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    static String format(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE).format(TIME);
    }

    static long parseTime(String s) {
        try {
            return LocalDateTime.parse(s, TIME).atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String randomToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static void setPassword(Member m, String password) {
        if (password == null || password.isEmpty()) {
            m.salt = m.hash = null;
            return;
        }
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        m.salt = Base64.getEncoder().encodeToString(salt);
        m.hash = hash(password, m.salt);
    }

    static boolean checkPassword(Member m, String password) {
        return m.hash != null && password != null && m.hash.equals(hash(password, m.salt));
    }

    private static String hash(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 10000, 256);
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(h);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Issues a new X-SMG-Token and a new web (smgAuth) token for a member; returns the X-SMG-Token. */
    String login(Member m) {
        String t = randomToken();
        tokens.put(t, m.mid);
        String w = randomToken();
        webTokens.put(w, m.mid);
        m.access_token = t;
        m.web_token = w;
        return t;
    }

    // ---- lookups ----

    Member memberByEmail(String email) {
        if (email == null || email.isBlank()) return null;
        for (Member m : members.values()) if (email.trim().equalsIgnoreCase(m.email)) return m;
        return null;
    }

    Member memberByPhone(String phone) {
        if (phone == null || phone.isBlank()) return null;
        for (Member m : members.values()) if (phone.trim().equals(m.phone)) return m;
        return null;
    }

    Member memberByFb(String fbId) {
        for (Member m : members.values()) if (fbId.equals(m.fb_id)) return m;
        return null;
    }

    Member newMember() {
        Member m = new Member();
        m.mid = newMid();
        m.created_at = format(now());
        members.put(m.mid, m);
        return m;
    }

    List<Article> articlesByAuthor(String aid) {
        List<Article> out = new ArrayList<>();
        for (Article a : articles.values()) if (a.aid.equals(aid)) out.add(a);
        out.sort(Comparator.comparingLong((Article a) -> a.time).reversed());
        return out;
    }

    boolean follows(String mid, String aid) {
        if (mid == null || mid.isEmpty()) return false;
        for (Subscription s : subscriptions) if (s.mid.equals(mid) && s.target.equals(aid) && "author".equals(s.type)) return true;
        return false;
    }

    List<Subscription> fansOf(String aid) {
        List<Subscription> out = new ArrayList<>();
        for (Subscription s : subscriptions) if ("author".equals(s.type) && s.target.equals(aid)) out.add(s);
        return out;
    }

    List<Subscription> followedBy(String mid) {
        List<Subscription> out = new ArrayList<>();
        for (Subscription s : subscriptions) if ("author".equals(s.type) && s.mid.equals(mid)) out.add(s);
        return out;
    }

    List<Comment> liveComments(String nid) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (!c.deleted && c.nid.equals(nid)) out.add(c);
        return out;
    }

    Comment comment(long id) {
        for (Comment c : comments) if (c.id == id && !c.deleted) return c;
        return null;
    }

    List<Comment> replies(long parentId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (!c.deleted && c.parent_id == parentId) out.add(c);
        out.sort(Comparator.comparingLong(c -> c.time));
        return out;
    }

    int[] noticeSetting(String mid) {
        return noticeSettings.computeIfAbsent(mid, k -> new int[]{1, 1, 1, 1, 1});
    }

    /** Adds a notification for a member if that member's setting for the type is on. */
    void notify(String toMid, int type, String actorMid, String title, String content, String nid, String aid, long messageId) {
        if (toMid == null || toMid.isEmpty() || toMid.equals(actorMid) || !members.containsKey(toMid)) return;
        if (type >= 1 && type <= 5 && noticeSetting(toMid)[type - 1] == 0) return;
        Notification n = new Notification();
        n.id = newId();
        n.mid = toMid;
        n.type = type;
        n.actor_mid = actorMid;
        Member actor = members.get(actorMid);
        n.avatar = actor != null ? avatarOf(actor) : DEFAULT_AVATAR;
        n.title = title;
        n.content = content;
        n.nid = nid;
        n.aid = aid;
        n.message_id = messageId;
        n.time = now();
        n.created_at = format(n.time);
        notifications.add(n);
    }

    static String displayName(Member m) {
        if (m.nick_name != null && !m.nick_name.isEmpty()) return m.nick_name;
        if (m.name != null && !m.name.isEmpty()) return m.name;
        return m.email != null ? m.email.replaceAll("@.*", "") : m.mid;
    }

    static String avatarOf(Member m) {
        return m.avatar != null && !m.avatar.isEmpty() ? m.avatar : DEFAULT_AVATAR;
    }

    static String plain(String html) {
        return TAGS.matcher(html == null ? "" : html).replaceAll(" ");
    }

    /** Makes server-relative paths ("/static/…") absolute with the client's origin; leaves absolute URLs as they are. */
    static String abs(String origin, String url) {
        return url != null && url.startsWith("/") ? origin + url : url;
    }

    // ---- JSON views ----

    JsonObject memberProfile(Member m, String origin) {
        return obj("mid", m.mid, "name", m.name == null ? "" : m.name, "nick_name", m.nick_name == null ? "" : m.nick_name,
                "email", m.email == null ? "" : m.email, "email_verified", m.email_verified,
                "phone", m.phone == null ? "" : m.phone, "phone_verified", m.phone_verified,
                "sex", m.sex, "birthday", m.birthday, "address", m.address, "zipcode", m.zipcode, "city", m.city,
                "district", m.district, "country_code", m.country_code, "avatar", abs(origin, avatarOf(m)),
                "is_default_avatar", m.avatar == null || m.avatar.isEmpty(), "fb_connected", m.fb_id != null,
                "fb_name", m.fb_name, "collect_public", m.collect_public, "subscribe_public", m.subscribe_public,
                "default_lang", m.default_lang, "aid", m.aid, "is_vip", membership(m).get("is_vip").getAsBoolean(),
                "created_at", m.created_at);
    }

    static JsonObject membership(Member m) {
        JsonObject d = obj("is_vip", false, "plan", null, "expired_at", null, "wsj", false);
        if (m.membership != null) for (String k : m.membership.keySet()) d.add(k, m.membership.get(k));
        return d;
    }

    JsonObject memberBrief(Member m, String origin) {
        return obj("mid", m.mid, "name", displayName(m), "nick_name", displayName(m), "avatar", abs(origin, avatarOf(m)));
    }

    String authorName(Article a) {
        Author au = authors.get(a.aid);
        return au != null ? au.name : "";
    }

    String catName(Article a) {
        Category c = categories.get(a.cid);
        return c != null ? c.name : "";
    }

    JsonObject articleSummary(Article a, String origin) {
        JsonArray images = new JsonArray();
        for (String u : a.image_urls) images.add(abs(origin, u));
        return obj("nid", a.nid, "id", a.nid, "title", a.title, "author", authorName(a), "aid", a.aid,
                "cat_name", catName(a), "cid", a.cid, "image_url", abs(origin, a.image_url), "image_urls", images,
                "publish_time", a.publish_time, "summary", a.summary, "url", a.url,
                "comment_count", liveComments(a.nid).size(), "is_storm", a.is_storm, "tags", a.tags);
    }

    JsonObject authorView(Author a, String viewerMid, String origin) {
        int follow = a.mid != null ? followedBy(a.mid).size() : 0;
        return obj("aid", a.aid, "mid", a.mid == null ? "" : a.mid, "name", a.name, "avatar", abs(origin, a.avatar),
                "description", a.description, "type", a.kind, "article_count", articlesByAuthor(a.aid).size(),
                "fans_count", fansOf(a.aid).size(), "follow_count", follow, "donate_enabled", a.donate_enabled,
                "is_subscribed", follows(viewerMid, a.aid));
    }

    JsonObject commentView(Comment c, String viewerMid, String origin, boolean withReplies) {
        Member m = members.get(c.mid);
        JsonObject o = obj("id", c.id, "comment_id", c.id, "message_id", c.id, "parent_id", c.parent_id, "nid", c.nid,
                "content", c.content, "created_at", c.created_at, "thumb_count", c.thumbs.size(),
                "is_thumb", viewerMid != null && c.thumbs.contains(viewerMid), "is_owner", c.mid.equals(viewerMid),
                "member", m != null ? memberBrief(m, origin) : obj("mid", c.mid, "name", "", "nick_name", "", "avatar", abs(origin, DEFAULT_AVATAR)));
        if (withReplies) {
            List<Comment> rs = replies(c.id);
            JsonArray sub = new JsonArray();
            for (Comment r : rs.subList(0, Math.min(2, rs.size()))) sub.add(commentView(r, viewerMid, origin, false));
            o.addProperty("sub_count", rs.size());
            o.add("sub_comments", sub);
        }
        return o;
    }

    JsonObject donationView(Donation d, String viewerMid, String origin) {
        Member m = d.mid != null ? members.get(d.mid) : null;
        String name = d.name != null ? d.name : m != null ? displayName(m) : "";
        return obj("id", d.id, "nid", d.nid == null ? "" : d.nid, "aid", d.aid, "mid", d.mid, "name", name,
                "avatar", abs(origin, m != null ? avatarOf(m) : DEFAULT_AVATAR), "amount", d.amount, "message", d.message,
                "created_at", d.created_at, "thumb_count", d.thumbs.size(),
                "is_thumb", viewerMid != null && d.thumbs.contains(viewerMid));
    }
}
