// The backend stand-in (not the real server): the share & H5 area: shares (and the daily share
// task), "not interested" marks, the small H5 pages this server serves in place of the app's web
// pages, and reports and feedback on content.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * H5 pages live under {@value #PAGES}: product (highlights), apply (询价), sampling (申请试用),
 * livechat (客服), convention (社区公约), geek (达人申请), invite / invite-rule, grade; each is
 * computed from the store. Every other path under /h5/ (the share links, "/h5/#/route?id=") gets
 * one page that shows its route. Reports go to "reports" {aid, kind, targetId, reportType,
 * content}, one per member and thing; feedback to "advice".
 */
final class ShareH5Area implements BackendServer.Area {

    static final String PAGES = "/h5/page/";

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        // share
        server.post("share/addNew", this::share);
        server.post("product/dislike", r -> dislike(r, true));
        server.post("product/dislike/clear", r -> dislike(r, false));
        // H5 links
        server.post("yl/applyUrl", r -> productPage(r, "apply"));
        server.post("yl/samplingUrl", r -> productPage(r, "sampling"));
        server.post("yl/liveChatUrl", this::liveChatUrl);
        server.page("/h5/", this::page);
        // reports and feedback
        server.post("product/advise", r -> advise(r, "app"));
        server.post("community/comment/advise", r -> advise(r, "qa"));
        server.post("adam/content/dislikePost", this::dislikePost);
        server.post("product/complain", this::complain);
        server.post("community/comment/complain", this::complainAnswer);
    }

    // ---- share ----

    /**
     * share/addNew (ShareSuccess{channel 1 friend | 2 moments, module, link}) →
     * ShareResponse{isFirst = the member's first share, toastMessage}; the first share of the day
     * pays the share task.
     */
    private Answer share(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        boolean first = store.find("shares", "aid", aid) == null;
        JsonObject s = new JsonObject();
        s.addProperty("aid", aid);
        s.addProperty("channel", r.integer("channel", 0));
        s.addProperty("module", r.integer("module", 0));
        s.addProperty("link", r.str("link"));
        s.addProperty("createTime", Store.now());
        store.list("shares").add(s);
        boolean paid = ProfileArea.completeTask(store, aid, "share");
        JsonObject d = new JsonObject();
        d.addProperty("isFirst", first);
        d.addProperty("toastMessage", paid ? "分享成功，厨值+" + store.find("tasks", "key", "share").get("score").getAsInt() : "分享成功");
        return Answer.ok(d);
    }

    /** product/dislike, product/dislike/clear (ProductRequest{productId = a post or a question}): the member's "not interested" mark. */
    private Answer dislike(ApiRequest r, boolean on) {
        if (store.member(r.aid()) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        String id = Posts.number(r.str("productId"));
        if (Posts.post(store, id) == null && store.find("questions", "id", id) == null) return Answer.fail(Answer.NOT_FOUND, "内容不存在");
        store.mark("dislike", id, r.aid(), on);
        return Answer.ok(null);
    }

    // ---- H5 links and pages ----

    /** yl/applyUrl, yl/samplingUrl (ProductRequest{productId}) → the URL of that product's page. */
    private Answer productPage(ApiRequest r, String page) {
        String id = Posts.number(r.str("productId"));
        if (store.find("products", "id", id) == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        return Answer.ok(store.origin() + PAGES + page + "?productId=" + id);
    }

    /** yl/liveChatUrl (ProductRequest{productId}, 0 from the settings screen) → the customer service page, about the product if one is named. */
    private Answer liveChatUrl(ApiRequest r) {
        String id = Posts.number(r.str("productId"));
        boolean product = id != null && !"0".equals(id);
        if (product && store.find("products", "id", id) == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        return Answer.ok(store.origin() + PAGES + "livechat" + (product ? "?productId=" + id : ""));
    }

    private BackendServer.Page page(String path, Map<String, String> query, String origin) {
        if (!path.startsWith(PAGES)) {
            return html("厨友", "<p id=\"route\"></p><script>document.getElementById('route').textContent="
                    + "decodeURIComponent(location.hash.substring(1))||'首页';</script>");
        }
        String name = path.substring(PAGES.length());
        JsonObject p = store.find("products", "id", query.get("productId"));
        switch (name) {
            case "product":
            case "apply":
            case "sampling":
                if (p == null) return null;
                String body = "<h1>" + esc(Posts.str(p, "name")) + "</h1><p>" + esc(Posts.str(p, "content")) + "</p><p>规格：" + esc(Posts.str(p, "norm")) + "</p>";
                if ("apply".equals(name)) body += "<p>留下联系方式，品牌顾问会尽快与你联系询价。</p>";
                if ("sampling".equals(name)) {
                    body += p.get("sampling").getAsBoolean() && p.get("sampleStock").getAsInt() > 0
                            ? "<p>免费试用进行中，剩余 " + p.get("sampleStock").getAsInt() + " 份，每人每月可申领 "
                            + store.seedPart("samplingCampaign").getAsJsonObject().get("monthlyLimit").getAsInt() + " 次。</p>"
                            : "<p>该产品暂无试用名额。</p>";
                }
                return html(Posts.str(p, "name"), body);
            case "livechat":
                return html("在线客服", "<p>你好，这里是厨友客服" + (p == null ? "" : "，正在为你解答「" + esc(Posts.str(p, "name")) + "」的问题") + "。</p>");
            case "convention":
                return html("社区公约", "<ol><li>分享真实的厨房经验</li><li>友善交流，不发广告</li><li>尊重原创，转载注明出处</li></ol>");
            case "geek": {
                JsonObject m = store.member(query.get("aid"));
                return html("达人申请", m == null ? "<p>请先登录后申请。</p>"
                        : "<p>" + esc(Posts.str(m, "nickname")) + "，已发布 " + countPosts(Posts.str(m, "aid")) + " 篇帖子，发满 3 篇即可申请认证达人。</p>");
            }
            case "invite": {
                JsonObject m = store.member(query.get("inviteAid"));
                return html("邀请有礼", m == null ? "<p>邀请厨友一起加入。</p>" : "<p>" + esc(Posts.str(m, "nickname")) + " 邀请你加入厨友社区。</p>");
            }
            case "invite-rule":
                return html("邀请规则", "<p>好友通过你的邀请注册并绑定手机号，即算一次有效邀请。</p>");
            case "grade": {
                JsonObject g = store.find("grades", "gradeId", query.get("id"));
                return g == null ? null : html(Posts.str(g, "code"), "<p>" + esc(Posts.str(g, "name")) + "：累计厨值达到 " + g.get("score").getAsInt() + "</p>");
            }
            default:
                return null;
        }
    }

    private int countPosts(String aid) {
        int n = 0;
        for (JsonObject p : Posts.published(store)) {
            if (aid.equals(SignInArea.str(p, "aid"))) n++;
        }
        return n;
    }

    private static BackendServer.Page html(String title, String body) {
        return BackendServer.Page.html("<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- reports and feedback ----

    /**
     * product/advise (ProductRequest{msg, productId — a circle, a question or 0}), community/comment/advise
     * (ProductRequest{content, topicId, commentId, compalinType 0 the question | 1 an answer}): feedback kept.
     */
    private Answer advise(ApiRequest r, String kind) {
        return advise(r, kind, Posts.number(r.str("productId")), r.str("msg") != null ? r.str("msg") : r.str("content"));
    }

    /** adam/content/dislikePost (dislikePostId, info): feedback on a post of a post list. */
    private Answer dislikePost(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("dislikePostId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
        return advise(r, "post", p.get("id").getAsString(), r.str("info"));
    }

    private Answer advise(ApiRequest r, String kind, String productId, String text) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        if (text == null || text.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入反馈内容");
        JsonObject a = new JsonObject();
        a.addProperty("aid", aid);
        a.addProperty("kind", kind);
        a.addProperty("productId", productId);
        a.addProperty("topicId", Posts.number(r.str("topicId")));
        a.addProperty("commentId", Posts.number(r.str("commentId")));
        a.addProperty("content", text.trim());
        a.addProperty("createTime", Store.now());
        store.list("advice").add(a);
        return Answer.ok(null);
    }

    /** product/complain (ProductRequest{productId = a question or a post, msg, compalinType — or complainType}). */
    private Answer complain(ApiRequest r) {
        String id = Posts.number(r.str("productId"));
        if (store.find("questions", "id", id) != null) return report(r, "question", id);
        if (Posts.post(store, id) != null) return report(r, "post", id);
        return Answer.fail(Answer.NOT_FOUND, "内容不存在");
    }

    /** community/comment/complain (ProductRequest{topicId, commentId = the answer, msg, compalinType}). */
    private Answer complainAnswer(ApiRequest r) {
        String id = Posts.number(r.str("commentId"));
        if (store.find("answers", "id", id) == null) return Answer.fail(Answer.NOT_FOUND, "回答不存在");
        return report(r, "answer", id);
    }

    private Answer report(ApiRequest r, String kind, String targetId) {
        String reason = r.str("compalinType") != null ? r.str("compalinType") : r.str("complainType");
        return Posts.report(store, r.aid(), kind, targetId, reason, r.str("msg"));
    }
}
