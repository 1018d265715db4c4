package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Http.error;
import static stubserver.Http.obj;
import static stubserver.Http.ok;
import static stubserver.StubServer.auth;
import static stubserver.StubServer.viewerMid;

/** Article comments (list, post, reply, replies, delete, thumbs, report) and donation messages. */
final class CommentRoutes {
    private CommentRoutes() {
    }

    static void register(Http.Router r, Store s) {
        r.get("/api/web/v1/article_comment/list/{type}/{nid}/{current_id}/{size}", q -> listComments(s, q));
        r.post("/api/web/v1/article_comment/create", q -> {
            Store.Member m = auth(s, q, true);
            Store.Article a = ContentRoutes.article(s, q.str("nid"));
            Store.Comment c = newComment(s, m, a.nid, q.str("content"), 0);
            Store.Author au = s.authors.get(a.aid);
            if (au != null) s.notify(au.mid, 5, m.mid, "新留言", Store.displayName(m) + " 在「" + a.title + "」留言：" + c.content, a.nid, au.aid, c.id);
            return ok(s.commentView(c, m.mid, q.origin(), true));
        });
        r.post("/api/web/v1/article_comment/reply", q -> {
            Store.Member m = auth(s, q, true);
            Store.Comment parent = comment(s, q.str("message_id"));
            if (parent.parent_id != 0) parent = comment(s, String.valueOf(parent.parent_id)); // replies hang off the top comment
            Store.Comment c = newComment(s, m, parent.nid, q.str("content"), parent.id);
            s.notify(parent.mid, 5, m.mid, "新回覆", Store.displayName(m) + " 回覆了你的留言：" + c.content, parent.nid, null, c.id);
            return ok(s.commentView(c, m.mid, q.origin(), false));
        });
        r.get("/api/web/article_comment/list/subcomment/{comment_id}/{current_id}/{size}", q -> {
            String viewer = viewerMid(s, q);
            List<Store.Comment> rs = s.replies(comment(s, q.str("comment_id")).id);
            int from = Math.max(0, Math.min(rs.size(), q.num("current_id", 0)));
            int to = Math.min(rs.size(), from + (q.num("size", 11) <= 0 ? 11 : q.num("size", 11)));
            JsonArray data = new JsonArray();
            for (Store.Comment c : rs.subList(from, to)) data.add(s.commentView(c, viewer, q.origin(), false));
            return ok(data, "has_more", to < rs.size(), "total", rs.size());
        });
        r.delete("/api/web/v1/article_comment/destroy", q -> {
            Store.Member m = auth(s, q, true);
            Store.Comment c = comment(s, q.str("message_id"));
            if (!c.mid.equals(m.mid)) throw error(403, "only the author can delete this comment");
            c.deleted = true;
            for (Store.Comment reply : s.replies(c.id)) reply.deleted = true;
            return ok(obj("message_id", c.id, "nid", c.nid, "deleted", true));
        });
        r.post("/api/web/v1/article_comment/thumb", q -> {
            Store.Member m = auth(s, q, true);
            Store.Comment c = comment(s, q.str("message_id"));
            if (c.thumbs.add(m.mid)) s.notify(c.mid, 4, m.mid, "新的讚", Store.displayName(m) + " 對你的留言按讚", c.nid, null, c.id);
            return ok(obj("message_id", c.id, "thumb_count", c.thumbs.size(), "is_thumb", true));
        });
        r.delete("/api/web/v1/article_comment/thumb", q -> {
            Store.Member m = auth(s, q, true);
            Store.Comment c = comment(s, q.str("message_id"));
            c.thumbs.remove(m.mid);
            return ok(obj("message_id", c.id, "thumb_count", c.thumbs.size(), "is_thumb", false));
        });
        r.post("/api/web/v1/article_comment/report", q -> {
            Store.Member m = auth(s, q, true);
            Store.Comment c = comment(s, q.str("message_id"));
            s.reports.add(obj("mid", m.mid, "message_id", c.id, "option", q.str("option"), "created_at", Store.format(s.now())));
            return ok(obj("message_id", c.id, "reported", true), "message", "已收到檢舉");
        });

        // ---- donation messages (created by the web checkout, so only seeded; current_id is an offset) ----
        r.get("/v1/donate_message/article/{nid}/{current_id}/{size}", q -> donations(s, q, q.str("nid"), null));
        r.get("/v1/donate_message/author/{nid}/{current_id}/{size}", q -> donations(s, q, null, q.str("nid")));
        r.post("/v1/donate_message/thumb", q -> donateThumb(s, q, true));
        r.delete("/v1/donate_message/thumb", q -> donateThumb(s, q, false));
    }

    private static Store.Comment comment(Store s, String id) {
        Store.Comment c = s.comment(Http.toLong(id, -1));
        if (c == null) throw error(404, "comment not found: " + id);
        return c;
    }

    private static Store.Comment newComment(Store s, Store.Member m, String nid, String content, long parentId) {
        if (content == null || content.isBlank()) throw error(400, "content is empty");
        Store.Comment c = new Store.Comment();
        c.id = s.newId();
        c.nid = nid;
        c.mid = m.mid;
        c.parent_id = parentId;
        c.content = content.trim();
        c.time = s.now();
        c.created_at = Store.format(c.time);
        s.comments.add(c);
        return c;
    }

    /** Rows the app renders for one comment: itself, up to 2 replies, and a "more" row when there are more. */
    private static int rows(Store s, Store.Comment c) {
        int n = s.replies(c.id).size();
        return 1 + Math.min(n, 2) + (n > 2 ? 1 : 0);
    }

    /** hottest = most thumbs first, newest = newest first; current_id is the app's rendered-row offset ("null" = 0). */
    private static JsonObject listComments(Store s, Http.Req q) {
        String viewer = viewerMid(s, q);
        String nid = ContentRoutes.article(s, q.str("nid")).nid;
        List<Store.Comment> live = s.liveComments(nid);
        List<Store.Comment> tops = new ArrayList<>();
        for (Store.Comment c : live) if (c.parent_id == 0) tops.add(c);
        Comparator<Store.Comment> newest = Comparator.comparingLong((Store.Comment c) -> c.time).reversed();
        tops.sort("hottest".equals(q.str("type"))
                ? Comparator.comparingInt((Store.Comment c) -> c.thumbs.size()).reversed().thenComparing(newest) : newest);
        int offset = Math.max(0, q.num("current_id", 0)), size = q.num("size", 10) <= 0 ? 10 : q.num("size", 10);
        int i = 0;
        for (int seen = 0; i < tops.size() && seen < offset; i++) seen += rows(s, tops.get(i));
        JsonArray data = new JsonArray();
        int end = Math.min(tops.size(), i + size);
        for (Store.Comment c : tops.subList(i, end)) data.add(s.commentView(c, viewer, q.origin(), true));
        return ok(data, "type", q.str("type"), "nid", nid, "total", live.size(), "comment_count", tops.size(), "has_more", end < tops.size());
    }

    private static JsonObject donations(Store s, Http.Req q, String nid, String aid) {
        String viewer = viewerMid(s, q);
        List<Store.Donation> list = new ArrayList<>();
        for (Store.Donation d : s.donations) {
            boolean forArticle = d.nid != null && !d.nid.isEmpty();
            if (nid != null ? forArticle && d.nid.equals(nid) : !forArticle && aid.equals(d.aid)) list.add(d);
        }
        list.sort(Comparator.comparingLong((Store.Donation d) -> d.time).reversed());
        int total = 0;
        java.util.Set<String> donors = new java.util.HashSet<>();
        for (Store.Donation d : list) {
            total += d.amount;
            donors.add(d.mid != null ? d.mid : d.name);
        }
        int from = Math.max(0, Math.min(list.size(), q.num("current_id", 0)));
        int to = Math.min(list.size(), from + (q.num("size", 10) <= 0 ? 10 : q.num("size", 10)));
        JsonArray data = new JsonArray();
        for (Store.Donation d : list.subList(from, to)) data.add(s.donationView(d, viewer, q.origin()));
        return ok(data, "total_amount", total, "donor_count", donors.size(), "total", list.size(), "has_more", to < list.size());
    }

    private static JsonObject donateThumb(Store s, Http.Req q, boolean add) {
        Store.Member m = auth(s, q, true);
        long id = Http.toLong(q.any("donate_message_id", "id", "message_id"), -1);
        for (Store.Donation d : s.donations) {
            if (d.id != id) continue;
            if (add) d.thumbs.add(m.mid);
            else d.thumbs.remove(m.mid);
            return ok(obj("id", d.id, "thumb_count", d.thumbs.size(), "is_thumb", add));
        }
        throw error(404, "donation message not found");
    }
}
