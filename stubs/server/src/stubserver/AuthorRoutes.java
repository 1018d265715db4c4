package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.Http.error;
import static stubserver.Http.obj;
import static stubserver.Http.ok;

/** Author and member pages, fans, followed authors, and follow/unfollow (one subscription set feeds both sides). */
final class AuthorRoutes {
    private AuthorRoutes() {
    }

    static void register(Http.Router r, Store s) {
        r.get("/api/mobile/v1/getUserInfo", q -> {
            String aid = q.str("aid").trim(), mid = q.str("mid").trim();
            String viewer = StubServer.viewerMid(s, q);
            if (!aid.isEmpty()) {
                Store.Author a = author(s, aid);
                Store.Member m = a.mid != null ? s.members.get(a.mid) : null;
                JsonObject d = s.authorView(a, viewer, q.origin());
                d.addProperty("collect_public", m == null || m.collect_public);
                return ok(d, "aid", a.aid, "mid", a.mid == null ? "" : a.mid, "type", a.kind);
            }
            Store.Member m = MemberRoutes.member(s, mid);
            if (m.aid != null && s.authors.containsKey(m.aid)) {
                Store.Author a = s.authors.get(m.aid);
                JsonObject d = s.authorView(a, viewer, q.origin());
                d.addProperty("collect_public", m.collect_public);
                return ok(d, "aid", a.aid, "mid", m.mid, "type", a.kind);
            }
            JsonObject d = obj("aid", "", "mid", m.mid, "name", Store.displayName(m), "avatar", Store.abs(q.origin(), Store.avatarOf(m)),
                    "description", "", "type", "member", "article_count", 0, "fans_count", 0,
                    "follow_count", s.followedBy(m.mid).size(), "donate_enabled", false, "collect_public", m.collect_public,
                    "subscribe_public", m.subscribe_public);
            return ok(d, "aid", "", "mid", m.mid, "type", "member");
        });
        r.get("/api/mobile/v1/getFansList", q -> {
            String aid = q.str("aid").trim(), self = q.str("self").trim();
            if (aid.isEmpty()) {
                Store.Member m = MemberRoutes.member(s, q.str("mid").trim());
                aid = m.aid == null ? "" : m.aid;
            }
            JsonArray data = new JsonArray();
            if (!aid.isEmpty()) {
                author(s, aid);
                for (Store.Subscription sub : s.fansOf(aid)) {
                    Store.Member fan = s.members.get(sub.mid);
                    if (fan == null) continue;
                    JsonObject o = s.memberBrief(fan, q.origin());
                    o.addProperty("aid", fan.aid);
                    o.addProperty("is_subscribed_by_self", fan.aid != null && s.follows(self, fan.aid));
                    o.addProperty("is_self", fan.mid.equals(self));
                    data.add(o);
                }
            }
            return ok(data, "aid", aid, "total", data.size());
        });
        r.get("/api/mobile/v1/getSubscibeList", q -> {
            String self = q.str("self").trim();
            String mid = q.str("mid").trim().isEmpty() ? self : q.str("mid").trim();
            Store.Member m = MemberRoutes.member(s, mid);
            JsonArray data = new JsonArray();
            boolean visible = m.subscribe_public || m.mid.equals(self);
            if (visible) for (Store.Subscription sub : s.followedBy(m.mid)) {
                Store.Author a = s.authors.get(sub.target);
                if (a == null) continue;
                JsonObject o = s.authorView(a, self, q.origin());
                o.addProperty("channel_token", sub.channel_token);
                o.addProperty("is_subscribed", s.follows(self, a.aid));
                data.add(o);
            }
            return ok(data, "mid", m.mid, "total", data.size(), "is_public", m.subscribe_public);
        });
        // A GET that changes state when "subscribe" is present (the app's own contract).
        r.get("/api/mobile/v1/subscribe", q -> {
            Store.Member m = MemberRoutes.member(s, q.str("mid").trim());
            String type = q.str("type").isEmpty() ? "author" : q.str("type");
            if (!"author".equals(type)) throw error(400, "only type=author is supported");
            Store.Author a = author(s, q.str("target").trim());
            if (q.has("subscribe")) {
                boolean on = Boolean.parseBoolean(q.str("subscribe").trim());
                boolean was = s.follows(m.mid, a.aid);
                if (on && !was) {
                    Store.Subscription sub = new Store.Subscription();
                    sub.mid = m.mid;
                    sub.target = a.aid;
                    sub.channel_token = "ch-" + a.aid + "-" + m.mid;
                    s.subscriptions.add(sub);
                    s.notify(a.mid, 2, m.mid, "新的追蹤者", Store.displayName(m) + " 開始追蹤你", null, a.aid, 0);
                } else if (!on && was) {
                    s.subscriptions.removeIf(x -> x.mid.equals(m.mid) && x.target.equals(a.aid) && "author".equals(x.type));
                }
            }
            return ok(obj("mid", m.mid, "type", type, "target", a.aid, "subscribed", s.follows(m.mid, a.aid),
                    "fans_count", s.fansOf(a.aid).size(), "follow_count", s.followedBy(m.mid).size()));
        });
        // Author channel request of the followed-authors list (member in X-SMG-Mid): "cancel" unfollows the author whose channel token the body names.
        r.post("/api/mobile/v1/subscribeAuthor/{action}", q -> {
            Store.Member m = MemberRoutes.member(s, String.valueOf(q.header("X-SMG-Mid")).trim());
            if (!"cancel".equals(q.str("action"))) throw error(400, "only action=cancel is supported");
            String token = q.str("targetChannelToken").trim();
            boolean removed = s.subscriptions.removeIf(x -> x.mid.equals(m.mid) && token.equals(x.channel_token));
            return ok(obj("mid", m.mid, "targetChannelToken", token, "cancelled", removed));
        });
    }

    private static Store.Author author(Store s, String aid) {
        Store.Author a = s.authors.get(aid);
        if (a == null) throw error(404, "author not found: " + aid);
        return a;
    }
}
