package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.Http.error;
import static stubserver.Http.obj;
import static stubserver.Http.ok;
import static stubserver.StubServer.auth;
import static stubserver.StubServer.viewerMid;

/** App config, zipcodes, articles, reactions (thumbs), favourites, search, images and the Snowplow sink. */
final class ContentRoutes {
    private static final int SEARCH_PAGE = 10;
    private static final int FAVOUR_PAGE = 10;

    private ContentRoutes() {
    }

    static void register(Http.Router r, Store s) {
        r.get("/api/mobile/v1/checkVersion", q -> obj("state", "200", "version", s.app.getAsJsonObject("android").get("version"),
                "data", obj("maintenance", s.app.has("maintenance") ? s.app.get("maintenance")
                        : obj("shutdown", false, "end_time", "", "message", ""), "android", s.app.get("android"))));
        r.get("/smg-app-resources/zipcode.json", q -> s.zipcode);

        // ---- articles ----
        r.get("/api/mobile/v1/getArticleInfo", q -> {
            Store.Article a = s.articles.get(q.str("nid"));
            if (a == null) return obj("id", 0, "news_Id", q.str("nid"), "state", "404", "version", "1", "message", "article not found", "data", null);
            JsonObject d = s.articleSummary(a, q.origin());
            Store.Author au = s.authors.get(a.aid);
            d.addProperty("author_avatar", au != null ? Store.abs(q.origin(), au.avatar) : null);
            d.addProperty("image_desc", a.image_desc);
            // Pictures are links to themselves: tapping one in the app's article WebView follows the link,
            // which the app opens in its picture viewer.
            d.addProperty("content", a.content.replace("src=\"/", "src=\"" + q.origin() + "/")
                    .replaceAll("<img src=\"([^\"]+)\"([^>]*)>", "<a href=\"$1\"><img src=\"$1\"$2></a>"));
            d.addProperty("thumb_count", reactionsOf(s, a.nid).size());
            return obj("id", Http.toLong(a.nid, 0), "news_Id", a.nid, "state", "200", "version", "1", "data", d);
        });
        r.get("/api/mobile/v1/getRelatedList", q -> {
            Store.Article a = article(s, q.str("nid"));
            List<Store.Article> list = new ArrayList<>(s.articles.values());
            list.remove(a);
            // Same category first, then same author, then newest.
            list.sort(Comparator.comparingInt((Store.Article x) -> x.cid == a.cid ? 0 : 1)
                    .thenComparingInt(x -> x.aid.equals(a.aid) ? 0 : 1).thenComparing(Comparator.comparingLong((Store.Article x) -> x.time).reversed()));
            return ok(summaries(s, list.subList(0, Math.min(5, list.size())), q.origin()));
        });
        r.get("/api/mobile/v1/getAuthorArticleList", q -> {
            List<Store.Article> list = s.articlesByAuthor(q.str("aid"));
            int size = Math.max(1, q.num("size", 10)), page = Math.max(1, q.num("page", 1));
            int from = Math.min(list.size(), (page - 1) * size), to = Math.min(list.size(), from + size);
            return ok(summaries(s, list.subList(from, to), q.origin()), "page", page, "size", size, "total", list.size(), "has_more", to < list.size());
        });

        // ---- reactions ----
        r.get("/api/web/v1/thumb/article/{nid}", q -> thumbInfo(s, article(s, q.str("nid")).nid, auth(s, q, true).mid));
        r.post("/api/web/v1/thumb/create", q -> {
            Store.Member m = auth(s, q, true);
            String nid = article(s, q.str("related_id")).nid;
            int type = q.num("type", 1), emotion = Math.max(1, Math.min(5, q.num("emotion", 1)));
            Store.Reaction mine = reaction(s, m.mid, nid, type);
            if (mine == null) {
                mine = new Store.Reaction();
                mine.mid = m.mid;
                mine.nid = nid;
                mine.type = type;
                s.reactions.add(mine);
                Store.Author au = s.authors.get(s.articles.get(nid).aid);
                if (au != null) s.notify(au.mid, 4, m.mid, "新的心情", Store.displayName(m) + " 對你的文章表達了心情", nid, au.aid, 0);
            }
            mine.emotion = emotion;
            return thumbInfo(s, nid, m.mid);
        });
        r.delete("/api/web/v1/thumb/destroy", q -> {
            Store.Member m = auth(s, q, true);
            String nid = article(s, q.str("related_id")).nid;
            s.reactions.remove(reaction(s, m.mid, nid, q.num("type", 1)));
            return thumbInfo(s, nid, m.mid);
        });

        // ---- favourites: GET collect/{mid} is a member's list, POST/DELETE collect/{nid} is one article ----
        r.get("/api/web/v1/member/collect/{mid}", q -> favourList(s, q));
        r.post("/api/web/v1/member/collect/{nid}", q -> addFavour(s, q));
        r.delete("/api/web/v1/member/collect/{nid}", q -> deleteFavour(s, q));
        r.get("/api/web/v1/member/collect/{nid}/status", q -> {
            Store.Member m = auth(s, q, true);
            String nid = q.str("nid");
            return ok(obj("nid", nid, "is_collect", favour(s, m.mid, nid) != null));
        });
        r.post("/v1/member/collect/{nid}", q -> addFavour(s, q));
        r.delete("/v1/member/collect/{nid}", q -> deleteFavour(s, q));

        // ---- search ----
        r.get("/api/mobile/v1/searchArticle", q -> searchArticles(s, q, false));
        r.get("/api/mobile/v1/searchStormArticle", q -> searchArticles(s, q, true));
        r.get("/api/mobile/v1/searchUser", q -> {
            String kw = q.str("keyword").trim().toLowerCase(Locale.ROOT);
            String viewer = viewerMid(s, q);
            List<JsonObject> hits = new ArrayList<>();
            if (!kw.isEmpty()) for (Store.Author a : s.authors.values()) {
                if (a.name.toLowerCase(Locale.ROOT).contains(kw)) hits.add(s.authorView(a, viewer, q.origin()));
            }
            return page(hits, q);
        });
        r.get("/api/mobile/v1/getHotSearch", q -> {
            JsonArray words = new JsonArray();
            for (int i = 0; i < s.hotKeywords.size(); i++) words.add(obj("keyword", s.hotKeywords.get(i), "rank", i + 1));
            return ok(words);
        });

        // ---- images served by the stub itself, and the analytics sink ----
        r.get("/static/images/{name}", q -> png(q, placeholder(q.str("name"))));
        r.get("/static/avatars/{name}", q -> {
            byte[] png = s.avatars.get(q.str("name").replaceAll("\\.png$", ""));
            if (png == null) throw error(404, "no avatar");
            return png(q, png);
        });
        r.get("/i", q -> new JsonObject());
        r.post("/com.snowplowanalytics.snowplow/tp2", q -> new JsonObject());
    }

    static Store.Article article(Store s, String nid) {
        Store.Article a = s.articles.get(nid);
        if (a == null) throw error(404, "article not found: " + nid);
        return a;
    }

    static JsonArray summaries(Store s, List<Store.Article> list, String origin) {
        JsonArray out = new JsonArray();
        for (Store.Article a : list) out.add(s.articleSummary(a, origin));
        return out;
    }

    // ---- reactions ----

    private static List<Store.Reaction> reactionsOf(Store s, String nid) {
        List<Store.Reaction> out = new ArrayList<>();
        for (Store.Reaction x : s.reactions) if (x.nid.equals(nid) && x.type == 1) out.add(x);
        return out;
    }

    private static Store.Reaction reaction(Store s, String mid, String nid, int type) {
        for (Store.Reaction x : s.reactions) if (x.mid.equals(mid) && x.nid.equals(nid) && x.type == type) return x;
        return null;
    }

    private static JsonObject thumbInfo(Store s, String nid, String mid) {
        int[] counts = new int[6];
        List<Store.Reaction> all = reactionsOf(s, nid);
        for (Store.Reaction x : all) counts[x.emotion]++;
        JsonObject emotions = new JsonObject();
        for (int e = 1; e <= 5; e++) emotions.addProperty(String.valueOf(e), counts[e]);
        Store.Reaction mine = reaction(s, mid, nid, 1);
        return ok(obj("nid", nid, "count", all.size(), "is_thumb", mine != null, "emotion", mine == null ? 0 : mine.emotion, "emotions", emotions));
    }

    // ---- favourites ----

    private static Store.Favourite favour(Store s, String mid, String nid) {
        for (Store.Favourite f : s.favourites) if (f.mid.equals(mid) && f.nid.equals(nid)) return f;
        return null;
    }

    private static JsonObject addFavour(Store s, Http.Req q) {
        Store.Member m = auth(s, q, true);
        String nid = article(s, q.str("nid")).nid;
        Store.Favourite f = favour(s, m.mid, nid);
        if (f == null) {
            f = new Store.Favourite();
            f.id = s.newId();
            f.mid = m.mid;
            f.nid = nid;
            f.created_at = Store.format(s.now());
            s.favourites.add(f);
        }
        return ok(obj("id", f.id, "nid", nid, "is_collect", true));
    }

    private static JsonObject deleteFavour(Store s, Http.Req q) {
        Store.Member m = auth(s, q, true);
        String nid = q.str("nid");
        s.favourites.remove(favour(s, m.mid, nid));
        return ok(obj("nid", nid, "is_collect", false));
    }

    /** Newest first; type=new: items newer than lastId, type=old: older than lastId; limit 0 = default page size. */
    private static JsonObject favourList(Store s, Http.Req q) {
        Store.Member owner = s.members.get(q.str("mid"));
        if (owner == null) throw error(404, "member not found");
        String viewer = q.header("X-SMG-Mid");
        boolean hidden = !owner.collect_public && viewer != null && !viewer.isBlank() && !viewer.trim().equals(owner.mid);
        int limit = q.num("limit", 0) <= 0 ? FAVOUR_PAGE : q.num("limit", FAVOUR_PAGE);
        long lastId = Http.toLong(q.str("lastId"), -1);
        boolean newer = "new".equals(q.str("type"));
        List<Store.Favourite> mine = new ArrayList<>();
        if (!hidden) for (Store.Favourite f : s.favourites) {
            if (!f.mid.equals(owner.mid) || !s.articles.containsKey(f.nid)) continue;
            if (lastId < 0 || (newer ? f.id > lastId : f.id < lastId)) mine.add(f);
        }
        mine.sort(Comparator.comparingLong((Store.Favourite f) -> f.id).reversed());
        // Newer items are taken from just above the cursor, older ones from just below it.
        List<Store.Favourite> pageItems = newer && lastId >= 0
                ? mine.subList(Math.max(0, mine.size() - limit), mine.size()) : mine.subList(0, Math.min(limit, mine.size()));
        JsonArray data = new JsonArray();
        for (Store.Favourite f : pageItems) {
            JsonObject o = s.articleSummary(s.articles.get(f.nid), q.origin());
            o.addProperty("id", f.id);
            o.addProperty("created_at", f.created_at);
            data.add(o);
        }
        return ok(data, "has_more", pageItems.size() < mine.size(), "total", mine.size(), "is_public", owner.collect_public);
    }

    // ---- search ----

    private static JsonObject searchArticles(Store s, Http.Req q, boolean ownSiteOnly) {
        String kw = q.str("keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        List<Store.Article> all = new ArrayList<>(s.articles.values());
        all.sort(Comparator.comparingLong((Store.Article a) -> a.time).reversed());
        if (!kw.isEmpty()) for (Store.Article a : all) {
            if (ownSiteOnly && !a.is_storm) continue;
            String text = (a.title + " " + Store.plain(a.content) + " " + a.summary + " " + String.join(" ", a.tags)).toLowerCase(Locale.ROOT);
            if (text.contains(kw)) hits.add(s.articleSummary(a, q.origin()));
        }
        return page(hits, q);
    }

    /** Pages by the numeric "next" offset ("" = first page); next = -1 at the end. */
    private static JsonObject page(List<JsonObject> hits, Http.Req q) {
        int from = Math.max(0, Math.min(hits.size(), q.num("next", 0)));
        int to = Math.min(hits.size(), from + SEARCH_PAGE);
        JsonArray data = new JsonArray();
        for (JsonObject o : hits.subList(from, to)) data.add(o);
        return ok(data, "next", to < hits.size() ? to : -1, "total", hits.size(), "keyword", q.str("keyword"));
    }

    // ---- images ----

    private static JsonObject png(Http.Req q, byte[] bytes) {
        q.rawOut = bytes;
        q.rawType = "image/png";
        return null;
    }

    /** A plain coloured PNG, its colour derived from the name. */
    private static byte[] placeholder(String name) throws IOException {
        boolean avatar = name.contains("avatar");
        BufferedImage img = new BufferedImage(avatar ? 120 : 640, avatar ? 120 : 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
