// The backend stand-in (not the real server): posts, their comments, likes and favourites as the
// store keeps them, and the JSON shapes the app reads them in. Used by the community, home/search
// and publishing areas (and by the people and profile areas for members' own lists).
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A post of the store ("posts"): {id, aid, title, content, images: [url], videoId, videoImage,
 * videoImageUser, circleIds: [id], subjectIds: [id], status "published" | "draft", createdFrom,
 * isGood, hot, createTime, updateTime}. A comment ("comments"): {id, contentId, aid, content,
 * parentId (0 = on the post), rootId (the top-level comment of its thread), targetAid, createTime}.
 * Likes and favourites are store marks: postPraise, postFavorite, commentPraise.
 */
final class Posts {

    /** Message types of adam/message/my-list. */
    static final int MESSAGE_COMMENT = 1;
    static final int MESSAGE_LIKE = 2;

    static final String PRAISE = "postPraise";
    static final String FAVORITE = "postFavorite";
    static final String COMMENT_PRAISE = "commentPraise";

    private Posts() {
    }

    // ---- state ----

    static JsonObject post(Store store, String id) {
        if (id == null || !id.matches("\\d+(\\.0+)?")) return null;
        return store.find("posts", "id", String.valueOf((long) Double.parseDouble(id)));
    }

    static boolean published(JsonObject p) {
        return "published".equals(SignInArea.str(p, "status"));
    }

    /** Published posts, newest first. */
    static List<JsonObject> published(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.list("posts")) {
            if (published(p)) out.add(p);
        }
        out.sort(Comparator.comparing((JsonObject p) -> SignInArea.str(p, "createTime")).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject p) -> p.get("id").getAsLong()).reversed()));
        return out;
    }

    /** Published posts ordered by heat: likes, comments and favourites, then the seeded heat. */
    static List<JsonObject> hot(Store store) {
        List<JsonObject> out = published(store);
        out.sort(Comparator.comparingInt((JsonObject p) -> -heat(store, p)));
        return out;
    }

    static int heat(Store store, JsonObject p) {
        long id = p.get("id").getAsLong();
        return store.marks(PRAISE, id) * 2 + commentCount(store, id) * 3 + store.marks(FAVORITE, id) * 2
                + (p.has("hot") ? p.get("hot").getAsInt() : 0);
    }

    static List<JsonObject> comments(Store store, long contentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("comments")) {
            if (c.get("contentId").getAsLong() == contentId) out.add(c);
        }
        return out;
    }

    static int commentCount(Store store, long contentId) {
        return comments(store, contentId).size();
    }

    /** The top-level comments of a post, newest first. */
    static List<JsonObject> topComments(Store store, long contentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments(store, contentId)) {
            if (c.get("parentId").getAsLong() == 0) out.add(0, c);
        }
        return out;
    }

    /** The replies in the thread of a top-level comment, oldest first. */
    static List<JsonObject> replies(Store store, long rootId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("comments")) {
            if (c.get("parentId").getAsLong() != 0 && c.get("rootId").getAsLong() == rootId) out.add(c);
        }
        return out;
    }

    /**
     * A comment on a post (parent null) or a reply to a comment: kept, and a message of type 1 for
     * the post's author, or for the author of the comment replied to.
     */
    static JsonObject addComment(Store store, JsonObject post, JsonObject parent, String aid, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.add("contentId", post.get("id"));
        c.addProperty("aid", aid);
        c.addProperty("content", content);
        c.addProperty("parentId", parent == null ? 0 : parent.get("id").getAsLong());
        c.addProperty("rootId", parent == null ? 0 : parent.get("rootId").getAsLong() == 0
                ? parent.get("id").getAsLong() : parent.get("rootId").getAsLong());
        c.addProperty("targetAid", parent == null ? SignInArea.str(post, "aid") : SignInArea.str(parent, "aid"));
        c.addProperty("createTime", Store.now());
        store.list("comments").add(c);
        JsonObject about = new JsonObject();
        about.addProperty("contentType", "post");
        about.add("contentId", post.get("id"));
        about.add("commentId", c.get("id"));
        about.addProperty("content", content);
        store.message(MESSAGE_COMMENT, aid, SignInArea.str(c, "targetAid"), about);
        return c;
    }

    /**
     * Likes or unlikes (kind PRAISE, COMMENT_PRAISE) or favourites (FAVORITE) for aid. The app
     * sends the state it shows (1 = already on): that state is turned over; without it the stored
     * one is. A new like makes a message of type 2 for the owner.
     */
    static boolean toggle(Store store, String kind, long id, String aid, String shownState, String owner, JsonObject about) {
        boolean on = shownState == null ? !store.marked(kind, id, aid) : !isOn(shownState);
        if (store.mark(kind, id, aid, on) && on && !FAVORITE.equals(kind)) {
            store.message(MESSAGE_LIKE, aid, owner, about);
        }
        return on;
    }

    private static boolean isOn(String s) {
        return "1".equals(s) || "true".equalsIgnoreCase(s) || "1.0".equals(s);
    }

    /** Where a video id plays from: an uploaded video (once its file arrived), or a seeded one. */
    static String videoUrl(Store store, String videoId) {
        if (videoId == null) return null;
        JsonObject up = store.find("uploadedVideos", "videoId", videoId);
        if (up != null) return up.has("url") ? up.get("url").getAsString() : null;
        JsonObject seeded = store.find("videos", "id", videoId);
        return seeded == null ? null : store.url(str(seeded, "url"));
    }

    // ---- views ----

    /** The author fields every post and comment shape carries. */
    static void author(Store store, JsonObject o, String aid) {
        JsonObject m = store.member(aid);
        o.addProperty("aid", aid);
        o.addProperty("nickname", m == null ? "" : SignInArea.str(m, "nickname"));
        o.addProperty("avatar", m == null ? "" : store.url(SignInArea.str(m, "avatar")));
        int identity = m == null || !m.has("identity") ? 0 : m.get("identity").getAsInt();
        o.addProperty("identity", identity);
        o.addProperty("isChef", identity == 1 ? 1 : 0);
        o.addProperty("identifyChefImg", identity == 1 ? store.url("seed/badge-chef.png") : "");
        o.addProperty("identityImg", identity == 2 ? store.url("seed/badge-brand.png") : "");
        o.addProperty("level", m != null && m.has("level") ? m.get("level").getAsInt() : 1);
        o.addProperty("levelImg", store.url("seed/level.png"));
        o.addProperty("levelJiao", "");
        o.addProperty("gradeImage", "");
        o.addProperty("medalImg", "");
        o.addProperty("cookScore", "");
        o.addProperty("resturant", m == null ? "" : SignInArea.str(m, "shop_name"));
        o.addProperty("city", m == null ? "" : ProfileArea.regionName(store, SignInArea.str(m, "city")));
    }

    /**
     * A post as resp.PostBo / resp.RecipeProduct / ApiPageInspiredData read it (imagesList and
     * pvideos are lists; isState a boolean, which the String-typed copies read as "false").
     */
    static JsonObject view(Store store, JsonObject p, String viewer) {
        long id = p.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("productId", id);
        author(store, o, SignInArea.str(p, "aid"));
        o.addProperty("title", str(p, "title"));
        o.addProperty("content", str(p, "content"));
        o.addProperty("richContent", str(p, "content"));
        o.addProperty("type", "PPOST");
        JsonArray images = new JsonArray();
        if (p.has("images")) {
            for (JsonElement e : p.getAsJsonArray("images")) images.add(store.url(e.getAsString()));
        }
        o.add("imagesList", images);
        o.addProperty("images", join(images));
        String videoId = SignInArea.str(p, "videoId");
        JsonArray pvideos = new JsonArray();
        String videoUrl = videoUrl(store, videoId);
        if (videoUrl != null) pvideos.add(videoUrl);
        o.add("pvideos", pvideos);
        o.addProperty("videos", videoId == null ? "" : videoId);
        o.addProperty("videoId", videoId == null ? "" : videoId);
        o.addProperty("videoImage", store.url(str(p, "videoImage")));
        o.addProperty("videoImageUser", store.url(str(p, "videoImageUser")));
        o.addProperty("praiseNum", store.marks(PRAISE, id));
        o.addProperty("thumbupNum", store.marks(PRAISE, id));
        o.addProperty("collectionNum", store.marks(FAVORITE, id));
        o.addProperty("commentNum", commentCount(store, id));
        o.addProperty("isPraise", store.marked(PRAISE, id, viewer) ? 1 : 0);
        o.addProperty("isThumb", store.marked(PRAISE, id, viewer));
        o.addProperty("isCollection", store.marked(FAVORITE, id, viewer) ? 1 : 0);
        o.addProperty("isFollow", viewer != null && store.following(viewer).contains(SignInArea.str(p, "aid")) ? 1 : 0);
        o.addProperty("hotCorder", heat(store, p));
        o.addProperty("hot_corder", String.valueOf(heat(store, p)));
        o.addProperty("isGood", p.has("isGood") ? p.get("isGood").getAsInt() : 0);
        o.addProperty("isHigh", 0);
        o.addProperty("isSettop", 0);
        o.addProperty("isBottom", 0);
        o.addProperty("isState", false);
        o.addProperty("opStatus", published(p) ? "1" : "0");
        o.addProperty("deleted", "0");
        o.addProperty("isValid", 1);
        o.addProperty("isAd", 0);
        o.addProperty("abTest", "");
        o.addProperty("createdFrom", p.has("createdFrom") ? p.get("createdFrom").getAsInt() : 1);
        o.addProperty("createTime", str(p, "createTime"));
        o.addProperty("updateTime", str(p, "updateTime").isEmpty() ? str(p, "createTime") : str(p, "updateTime"));
        o.addProperty("publishAt", str(p, "createTime"));
        o.add("circle", circles(store, p));
        o.add("subject", subjects(store, p));
        o.addProperty("isFirst", false);
        return o;
    }

    /** The post's circles as {id, title, status, rewardSign} (all circle shapes read these). */
    static JsonArray circles(Store store, JsonObject p) {
        JsonArray out = new JsonArray();
        if (!p.has("circleIds")) return out;
        for (JsonElement e : p.getAsJsonArray("circleIds")) {
            JsonObject c = store.find("circles", "id", String.valueOf(e.getAsInt()));
            if (c == null) continue;
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("title", c.get("title"));
            o.addProperty("status", 1);
            o.addProperty("rewardSign", "");
            out.add(o);
        }
        return out;
    }

    /** The post's topics as bean.Subject (the short Subject shapes read a subset of it). */
    static JsonArray subjects(Store store, JsonObject p) {
        JsonArray out = new JsonArray();
        if (!p.has("subjectIds")) return out;
        for (JsonElement e : p.getAsJsonArray("subjectIds")) {
            JsonObject t = store.find("topics", "id", String.valueOf(e.getAsLong()));
            if (t != null) out.add(subject(store, t));
        }
        return out;
    }

    /** A topic (话题) as bean.Subject. */
    static JsonObject subject(Store store, JsonObject t) {
        long id = t.get("id").getAsLong();
        int posts = 0;
        for (JsonObject p : published(store)) {
            if (contains(p.getAsJsonArray("subjectIds"), id)) posts++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("title", t.get("title"));
        o.add("name", t.get("title"));
        o.addProperty("content", str(t, "intro"));
        o.addProperty("contentNum", posts);
        o.addProperty("listImage", store.url(str(t, "image")));
        o.addProperty("detailImg", store.url(str(t, "image")));
        o.addProperty("iconImage", store.url(str(t, "image")));
        o.addProperty("hotOrder", t.has("hotOrder") ? t.get("hotOrder").getAsInt() : (int) id);
        o.addProperty("weight", t.has("weight") ? t.get("weight").getAsInt() : 0);
        o.addProperty("status", "1");
        o.addProperty("rewardSign", "NO_REWARD");
        o.addProperty("isHide", "0");
        o.addProperty("isHidePubBtn", "0");
        o.addProperty("topPosition", "0");
        o.addProperty("publicStatus", 1);
        o.addProperty("createdFrom", 1);
        o.addProperty("prizeDesc", "");
        o.addProperty("prizeDescH5", "");
        o.addProperty("prizeEndTime", "");
        o.addProperty("addSign", "");
        o.addProperty("createUser", "");
        o.addProperty("updateUser", "");
        o.addProperty("createTime", str(t, "createTime"));
        o.addProperty("updateTime", str(t, "createTime"));
        o.addProperty("link", "");
        o.addProperty("linkType", 4);
        o.addProperty("isSelect", false);
        return o;
    }

    /** A top-level comment as bean.CommentPostBo, its thread's replies (bean.Reply) inside. */
    static JsonObject commentView(Store store, JsonObject c, String viewer) {
        JsonObject o = replyView(store, c, viewer);
        JsonArray replys = new JsonArray();
        for (JsonObject r : replies(store, c.get("id").getAsLong())) replys.add(replyView(store, r, viewer));
        o.add("replys", replys);
        o.addProperty("commentNumbers", replys.size());
        o.addProperty("flg", false);
        return o;
    }

    /** A comment or reply as bean.Reply. */
    static JsonObject replyView(Store store, JsonObject c, String viewer) {
        long id = c.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        author(store, o, SignInArea.str(c, "aid"));
        o.add("contentId", c.get("contentId"));
        o.add("content", c.get("content"));
        o.add("parentId", c.get("parentId"));
        o.add("rootId", c.get("rootId"));
        JsonObject target = store.member(SignInArea.str(c, "targetAid"));
        o.addProperty("targetNickname", c.get("parentId").getAsLong() == 0 || target == null ? "" : SignInArea.str(target, "nickname"));
        o.addProperty("praiseNumbers", store.marks(COMMENT_PRAISE, id));
        o.addProperty("isPraise", store.marked(COMMENT_PRAISE, id, viewer) ? 1 : 0);
        o.addProperty("commentNumbers", 0);
        o.addProperty("type", "1");
        o.add("createTime", c.get("createTime"));
        o.add("updateTime", c.get("createTime"));
        o.add("replys", new JsonArray());
        return o;
    }

    /** bean.PostDetail: the post, its newest comments and the products it names. */
    static JsonObject detail(Store store, JsonObject p, String viewer) {
        JsonObject o = new JsonObject();
        o.add("postBo", view(store, p, viewer));
        JsonArray comments = new JsonArray();
        for (JsonObject c : topComments(store, p.get("id").getAsLong())) {
            if (comments.size() < 3) comments.add(commentView(store, c, viewer));
        }
        o.add("commentPostBo", comments);
        o.add("productBoList", relatedSkus(store, p));
        return o;
    }

    /** The products a post names (its title or text holds a product's keyword) as bean.PostRelatedSku. */
    static JsonArray relatedSkus(Store store, JsonObject p) {
        String text = str(p, "title") + " " + str(p, "content");
        JsonArray out = new JsonArray();
        for (JsonObject x : store.list("products")) {
            if (str(x, "keyword").isEmpty() || !text.contains(str(x, "keyword"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(x, "id"));
            o.add("artId", x.get("artId"));
            o.add("sku", x.get("sku"));
            o.add("name", x.get("name"));
            o.add("content", x.get("content"));
            o.add("path", x.get("path"));
            o.addProperty("thumbnails", store.url(str(x, "image")));
            o.addProperty("isApply", ProductsArea.applicable(x) ? 1 : 0);
            o.addProperty("wantNum", store.marks(ProductsArea.WANT, x.get("id").getAsLong()));
            out.add(o);
        }
        return out;
    }

    // ---- request helpers ----

    /** One page of a list: pageNum as the app sends it (from 1), its pageSize if it sends one. */
    static Answer page(ApiRequest r, List<?> all, int defaultSize) {
        return Answer.page(all, r.integer("pageNum", 1), r.integer("pageSize", defaultSize));
    }

    /**
     * A value of the nested "param" map first, then as ApiRequest.value finds it: for the calls
     * whose param names another member than the top-level aid (my-fans-list, my-content...).
     */
    static String param(ApiRequest r, String name) {
        JsonElement p = r.body.get("param");
        if (p != null && p.isJsonObject()) {
            JsonElement e = p.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull() && !e.getAsString().isEmpty()) return e.getAsString();
        }
        return r.str(name);
    }

    /** "12.0" → "12" (ids that went through a Map of the app may arrive as doubles). */
    static String number(String s) {
        if (s == null) return null;
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    static boolean contains(JsonArray a, long id) {
        if (a == null) return false;
        for (JsonElement e : a) {
            if (e.getAsLong() == id) return true;
        }
        return false;
    }

    static String str(JsonObject o, String field) {
        String s = SignInArea.str(o, field);
        return s == null ? "" : s;
    }

    static String join(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : a) {
            if (sb.length() > 0) sb.append(',');
            sb.append(e.getAsString());
        }
        return sb.toString();
    }

    /** A report, kept in "reports"; one per member and thing. */
    static Answer report(Store store, String aid, String kind, String targetId, String reason, String content) {
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        if (reason == null) return Answer.fail(Answer.BAD_REQUEST, "请选择举报理由");
        for (JsonObject old : store.list("reports")) {
            if (aid.equals(str(old, "aid")) && kind.equals(str(old, "kind")) && targetId.equals(str(old, "targetId"))) {
                return Answer.fail(Answer.BAD_REQUEST, "您已举报过该内容");
            }
        }
        JsonObject rep = new JsonObject();
        rep.addProperty("id", store.newId());
        rep.addProperty("aid", aid);
        rep.addProperty("kind", kind);
        rep.addProperty("targetId", targetId);
        rep.addProperty("reportType", reason);
        rep.addProperty("content", content);
        rep.addProperty("createTime", Store.now());
        store.list("reports").add(rep);
        return Answer.ok(null);
    }
}
