// The backend stand-in (not the real server): the community & posts area: the community feed (tabs,
// recommend/latest/tag feeds, follow feed, ads), a post's detail, likes, favourites, reports and
// deletion, comments and replies, circles (joining and leaving them) and topics.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CommunityArea implements BackendServer.Area {

    /** Per-circle tabs of CircleDetailActivity (GET adam/circle/tag-list/{circleId}): id = circle × 10 + k. */
    private static final String[] CIRCLE_TABS = {"最新", "热门", "精华"};
    /** The circle category whose list is every circle by heat (CirclePresenter shows its banner). */
    private static final String HOT_CIRCLES = "热门圈子";

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        // feed
        server.post("adam/find/tag-list-city", this::findTags);
        server.post("adam/find/recommend/page/noAd", this::recommendPage);
        server.post("adam/find/tagContent/page", this::tagContentPage);
        server.post("adam/ad/find/ad-list", r -> ads("FIND_"));
        server.post("adam/following/page", this::followingPage);
        server.post("adam/following/recommendUser/page", this::recommendUsers);
        // a post and its comments
        server.post("adam/content/postDetail", this::postDetail);
        server.post("adam/content/recommendedPost", this::recommendedPosts);
        server.post("adam/content/relatedSku", this::relatedSku);
        server.post("adam/content/postpraise", this::praise);
        server.post("adam/content/postfavorite", this::favorite);
        server.post("adam/content/deletePost", this::deletePost);
        server.post("adam/content/postReport", this::postReport);
        server.post("adam/content/fPost", r -> mark(r, Posts.FAVORITE, r.str("fPostId"), "0", true));
        server.post("adam/content/praisePost", r -> mark(r, Posts.PRAISE, r.str("praisePostId"), null, true));
        server.post("adam/content/reportPost", this::reportPost);
        server.post("adam/content/getShareContent", this::shareContent);
        server.get("adam/content/reportOption/{type}", this::reportOptions);
        server.post("adam/content/postCommentList", this::commentList);
        server.post("adam/content/postcomment", this::comment);
        server.post("adam/content/postReply", this::reply);
        server.post("adam/content/commentPraise", this::commentPraise);
        server.post("adam/content/commentReport", this::commentReport);
        // circles
        server.post("adam/circle/tag-list", this::circleCategories);
        server.post("adam/circle/circle-list", this::circleList);
        server.post("adam/circle/hot-list", this::hotCircles);
        server.post("adam/circle/join-list", this::joinedCircles);
        server.post("adam/circle/join", this::join);
        server.post("adam/circle/unJoin", this::unJoin);
        server.post("adam/circle/click", this::circleClick);
        server.post("adam/ad/circle/ad-list", r -> ads("CIRCLE"));
        server.post("adam/circle/detail", this::circleDetail);
        server.get("adam/circle/tag-list/{circleId}", this::circleTabs);
        server.post("adam/circle/content/getContentByTag", this::circleContent);
        // topics
        server.get("adam/subject/details/{id}/{aid}", this::topicDetails);
        server.post("adam/h5/hotContent", r -> topicPosts(r, "hot"));
        server.post("adam/subject/recommended", r -> topicPosts(r, "recommended"));
        server.post("adam/subject/latest", r -> topicPosts(r, "latest"));
    }

    // ---- feed ----

    /** adam/find/tag-list-city → [TagListBean{id, tagName, tagType}]: the community tabs. */
    private Answer findTags(ApiRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.list("findTags")) {
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("tagName", t.get("tagName"));
            o.addProperty("tagType", Posts.str(t, "tagType"));
            out.add(o);
        }
        return Answer.ok(out);
    }

    /** adam/find/recommend/page/noAd (pageNum, pageSize) → [RecommendTabBean{postBo, itemType 0}], by heat. */
    private Answer recommendPage(ApiRequest r) {
        List<JsonObject> beans = new ArrayList<>();
        List<JsonObject> hot = Posts.hot(store);
        for (int i = 0; i < hot.size(); i++) {
            JsonObject b = new JsonObject();
            b.add("postBo", Posts.view(store, hot.get(i), r.aid()));
            b.add("showAdCoverBo", null);
            b.addProperty("itemType", 0);
            b.addProperty("index", i);
            beans.add(b);
        }
        return page(r, beans, 6);
    }

    /**
     * adam/find/tagContent/page (param {id, title}) → [PostBo]: "最新" is every post, newest first;
     * another tab the posts of its circles.
     */
    private Answer tagContentPage(ApiRequest r) {
        JsonObject tag = store.find("findTags", "id", r.str("id"));
        if (tag == null) return Answer.fail(Answer.NOT_FOUND, "分类不存在");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject p : Posts.published(store)) {
            if (!tag.has("circleIds") || intersects(tag.getAsJsonArray("circleIds"), p.getAsJsonArray("circleIds"))) {
                views.add(Posts.view(store, p, r.aid()));
            }
        }
        return page(r, views, 10);
    }

    /** adam/ad/find/ad-list, adam/ad/circle/ad-list → [ShowAdCoverBo]: the running ads of that place. */
    private Answer ads(String positionPrefix) {
        JsonArray out = new JsonArray();
        for (JsonObject ad : store.list("ads")) {
            if (!Posts.str(ad, "position").startsWith(positionPrefix) || ad.get("isShow").getAsInt() != 1) continue;
            JsonObject o = ad.deepCopy();
            o.addProperty("image", store.url(Posts.str(ad, "image")));
            o.addProperty("imageIcon", "");
            o.addProperty("nickName", "");
            o.addProperty("userImage", "");
            o.add("recipesCoverBo", new JsonArray());
            o.addProperty("index", 0);
            o.addProperty("isFirst", false);
            o.add("postBo", null);
            out.add(o);
        }
        return Answer.ok(out);
    }

    /** adam/following/page (pageNum, pageSize) → [FollowPageResp{type 1, postBo}]: posts of the people followed. */
    private Answer followingPage(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : Posts.published(store)) {
            if (!store.following(aid).contains(SignInArea.str(p, "aid"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("type", 1);
            o.add("postBo", Posts.view(store, p, aid));
            o.add("recipesCoverBo", null);
            o.add("followers", null);
            items.add(o);
        }
        return page(r, items, 10);
    }

    /** adam/following/recommendUser/page → [SuggestFollowResp]: people not followed yet, with their latest posts. */
    private Answer recommendUsers(ApiRequest r) {
        String aid = r.aid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.list("members")) {
            String other = SignInArea.str(m, "aid");
            if (other.equals(aid) || aid != null && store.following(aid).contains(other)) continue;
            JsonObject o = new JsonObject();
            Posts.author(store, o, other);
            o.addProperty("rstName", Posts.str(m, "shop_name"));
            o.addProperty("occupationName", Posts.str(m, "title"));
            o.addProperty("isFollow", 0);
            o.addProperty("isFirst", false);
            JsonArray posts = new JsonArray();
            for (JsonObject p : Posts.published(store)) {
                if (other.equals(SignInArea.str(p, "aid")) && posts.size() < 3) posts.add(Posts.view(store, p, aid));
            }
            o.add("postBo", posts);
            out.add(o);
        }
        return page(r, out, 10);
    }

    // ---- a post ----

    /** adam/content/postDetail (contentId) → bean.PostDetail {postBo, commentPostBo, productBoList}. */
    private Answer postDetail(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("contentId"));
        if (p == null || !Posts.published(p) && !SignInArea.str(p, "aid").equals(r.aid())) {
            return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
        }
        return Answer.ok(Posts.detail(store, p, r.aid()));
    }

    /** adam/content/relatedSku (contentId) → [PostRelatedSku]: the products the post names. */
    private Answer relatedSku(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("contentId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
        return Answer.ok(Posts.relatedSkus(store, p));
    }

    /** adam/content/recommendedPost (pageNum, param.contentId) → [PostDetail]: other posts, those sharing a circle or topic first. */
    private Answer recommendedPosts(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("contentId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
        List<JsonObject> near = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject o : Posts.hot(store)) {
            if (o == p) continue;
            boolean related = intersects(p.getAsJsonArray("circleIds"), o.getAsJsonArray("circleIds"))
                    || intersects(p.getAsJsonArray("subjectIds"), o.getAsJsonArray("subjectIds"));
            (related ? near : rest).add(Posts.detail(store, o, r.aid()));
        }
        near.addAll(rest);
        return page(r, near, 10);
    }

    /** adam/content/postpraise (contentId, toAid, praiseStatus = the state shown) → null; turns the like over. */
    private Answer praise(ApiRequest r) {
        return mark(r, Posts.PRAISE, r.str("contentId"), r.str("praiseStatus"), false);
    }

    /** adam/content/postfavorite (contentId, toAid, favoriteStatus = the state shown) → null. */
    private Answer favorite(ApiRequest r) {
        return mark(r, Posts.FAVORITE, r.str("contentId"), r.str("favoriteStatus"), false);
    }

    /**
     * Turns the mark over from the state shown (null: the stored one). The post list's calls
     * (adam/content/fPost with fPostId, which always favourites, and adam/content/praisePost with
     * praisePostId) answer the post's count of that mark; the others null.
     */
    private Answer mark(ApiRequest r, String kind, String postId, String shownState, boolean count) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject p = Posts.post(store, postId);
        if (p == null || !Posts.published(p)) return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
        JsonObject about = new JsonObject();
        about.addProperty("contentType", "post");
        about.add("contentId", p.get("id"));
        about.addProperty("content", Posts.str(p, "title"));
        Posts.toggle(store, kind, p.get("id").getAsLong(), aid, shownState, SignInArea.str(p, "aid"), about);
        return Answer.ok(count ? store.marks(kind, p.get("id").getAsLong()) : null);
    }

    /** adam/content/deletePost (contentId): the author deletes a post or a draft, with its comments. */
    private Answer deletePost(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("contentId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
        if (!SignInArea.str(p, "aid").equals(r.aid())) return Answer.fail(Answer.BAD_REQUEST, "只能删除自己的内容");
        long id = p.get("id").getAsLong();
        store.list("posts").remove(p);
        store.list("comments").removeIf(c -> c.get("contentId").getAsLong() == id);
        return Answer.ok(null);
    }

    /**
     * adam/content/postReport (reportType, content, and the post as id — FollowAdapter,
     * TopicDetailAdapter, ReportListCallback — or thirdId, which ReportSheetListener fills with
     * an aid): keeps the report.
     */
    private Answer postReport(ApiRequest r) {
        String target = r.str("id") != null ? r.str("id") : r.str("thirdId");
        JsonObject p = Posts.post(store, target);
        if (p != null) return report(r, "post", p.get("id").getAsString());
        if (store.member(target) != null) return report(r, "member", target);
        return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
    }

    /** adam/content/reportPost (contentId, reportAid = its author, optionId = the reason's id, info = the text). */
    private Answer reportPost(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("contentId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
        return Posts.report(store, r.aid(), "post", p.get("id").getAsString(), r.str("optionId"), r.str("info"));
    }

    /** adam/content/commentReport (reportType, content, thirdId = the comment). */
    private Answer commentReport(ApiRequest r) {
        JsonObject c = store.find("comments", "id", number(r.str("thirdId")));
        if (c == null) return Answer.fail(Answer.NOT_FOUND, "该评论已删除");
        return report(r, "comment", c.get("id").getAsString());
    }

    private Answer report(ApiRequest r, String kind, String targetId) {
        return Posts.report(store, r.aid(), kind, targetId, r.str("reportType"), r.str("content"));
    }

    /** GET adam/content/reportOption/{type} (1 = a post, 2 = a comment) → [KeyValue{id, key, value}]; key "5" asks for a text. */
    private Answer reportOptions(ApiRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.list("reportOptions")) {
            if (o.get("type").getAsString().equals(r.pathParams.get("type"))) {
                JsonObject kv = new JsonObject();
                kv.add("id", o.get("id"));
                kv.add("key", o.get("key"));
                kv.add("value", o.get("value"));
                out.add(kv);
            }
        }
        return Answer.ok(out);
    }

    /** adam/content/getShareContent (id) → QbGetShareContent{qrcode}: the picture of the post's share code. */
    private Answer shareContent(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("id"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
        JsonObject o = new JsonObject();
        o.addProperty("qrcode", store.url("seed/qrcode-post-" + p.get("id").getAsString() + ".png"));
        return Answer.ok(o);
    }

    // ---- comments ----

    /** adam/content/postCommentList (pageNum, param.contentId) → [CommentPostBo], newest first; total = top-level comments. */
    private Answer commentList(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("contentId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : Posts.topComments(store, p.get("id").getAsLong())) views.add(Posts.commentView(store, c, r.aid()));
        return page(r, views, 10);
    }

    /** adam/content/postcomment (content, contentId) → CommentPostBo of the new comment. */
    private Answer comment(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject p = Posts.post(store, r.str("contentId"));
        if (p == null || !Posts.published(p)) return Answer.fail(Answer.NOT_FOUND, "该内容已删除");
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入评论内容");
        return Answer.ok(Posts.commentView(store, Posts.addComment(store, p, null, aid, content.trim()), aid));
    }

    /** adam/content/postReply (content, contentId, parentId = the comment answered) → Reply. */
    private Answer reply(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject parent = store.find("comments", "id", number(r.str("parentId")));
        if (parent == null) return Answer.fail(Answer.NOT_FOUND, "该评论已删除");
        JsonObject p = Posts.post(store, parent.get("contentId").getAsString());
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入回复内容");
        return Answer.ok(Posts.replyView(store, Posts.addComment(store, p, parent, aid, content.trim()), aid));
    }

    /** adam/content/commentPraise (cid, toAid, commentPraiseStatus = the state shown) → null. */
    private Answer commentPraise(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject c = store.find("comments", "id", number(r.str("cid")));
        if (c == null) return Answer.fail(Answer.NOT_FOUND, "该评论已删除");
        JsonObject about = new JsonObject();
        about.addProperty("contentType", "comment");
        about.add("contentId", c.get("contentId"));
        about.add("commentId", c.get("id"));
        about.add("content", c.get("content"));
        Posts.toggle(store, Posts.COMMENT_PRAISE, c.get("id").getAsLong(), aid, r.str("commentPraiseStatus"),
                SignInArea.str(c, "aid"), about);
        return Answer.ok(null);
    }

    // ---- circles ----

    /** adam/circle/tag-list → [CircleTagList{id, name, type}]: the circle categories. */
    private Answer circleCategories(ApiRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.list("circleTags")) out.add(t.deepCopy());
        return Answer.ok(out);
    }

    /** adam/circle/circle-list (pageNum, pageSize, param.categoryIds) → [Circle] of that category. */
    private Answer circleList(ApiRequest r) {
        JsonObject tag = store.find("circleTags", "id", r.str("categoryIds"));
        if (tag == null) return Answer.fail(Answer.NOT_FOUND, "分类不存在");
        boolean hot = HOT_CIRCLES.equals(Posts.str(tag, "name"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : circlesByHeat()) {
            if (hot || tag.get("id").getAsString().equals(Posts.str(c, "tagId"))) out.add(circle(c, r.aid()));
        }
        return page(r, out, 10);
    }

    /** adam/circle/hot-list (pageNum, pageSize) → [Circle] by heat. */
    private Answer hotCircles(ApiRequest r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : circlesByHeat()) out.add(circle(c, r.aid()));
        return page(r, out, 10);
    }

    /** adam/circle/join-list (param.aid) → [Circle] the member joined. */
    private Answer joinedCircles(ApiRequest r) {
        String aid = r.aid();
        JsonArray out = new JsonArray();
        if (aid == null) return Answer.ok(out);
        for (int id : store.joinedCircles(aid)) {
            JsonObject c = store.find("circles", "id", String.valueOf(id));
            if (c != null) out.add(circle(c, aid));
        }
        return Answer.ok(out);
    }

    /** adam/circle/join ({circleIds: [..]}) → JoinCircleResponse{aid, circleIds}: the circles joined. */
    private Answer join(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        List<String> ids = r.list("circleIds");
        for (String id : ids) {
            if (store.find("circles", "id", number(id)) == null) return Answer.fail(Answer.NOT_FOUND, "圈子不存在");
        }
        JsonArray joined = new JsonArray();
        for (String id : ids) {
            int circleId = (int) Double.parseDouble(id);
            if (store.joinedCircles(aid).add(circleId)) {
                JsonObject circle = store.find("circles", "id", id);
                circle.addProperty("memberNum", circle.has("memberNum") ? circle.get("memberNum").getAsInt() + 1 : 1);
            }
            joined.add(circleId);
        }
        JsonObject d = new JsonObject();
        d.addProperty("aid", aid);
        d.add("circleIds", joined);
        return Answer.ok(d);
    }

    /** adam/circle/unJoin ({circleIds: [..]}): leaves those circles. */
    private Answer unJoin(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        for (String id : r.list("circleIds")) {
            JsonObject circle = store.find("circles", "id", number(id));
            if (circle == null) return Answer.fail(Answer.NOT_FOUND, "圈子不存在");
            if (store.joinedCircles(aid).remove(circle.get("id").getAsInt())) {
                circle.addProperty("memberNum", Math.max(0, circle.get("memberNum").getAsInt() - 1));
            }
        }
        return Answer.ok(null);
    }

    /** adam/circle/click ({circleIds}): a visit; the member has now seen the circle's newest posts. */
    private Answer circleClick(ApiRequest r) {
        String aid = r.aid();
        for (String id : r.list("circleIds")) {
            if (store.find("circles", "id", number(id)) == null) return Answer.fail(Answer.NOT_FOUND, "圈子不存在");
            if (aid != null) store.mark("circleSeen", number(id) + ":" + newestPostId(Integer.parseInt(number(id))), aid, true);
        }
        return Answer.ok(null);
    }

    /** adam/circle/detail (JoinCircleRequest{circleIds: [id]}) → CircleDetail. */
    private Answer circleDetail(ApiRequest r) {
        List<String> ids = r.list("circleIds");
        JsonObject c = ids.isEmpty() ? null : store.find("circles", "id", number(ids.get(0)));
        if (c == null) return Answer.fail(Answer.NOT_FOUND, "圈子不存在");
        JsonObject o = circle(c, r.aid());
        JsonArray topics = new JsonArray();
        for (JsonObject t : store.list("topics")) {
            if (c.get("id").getAsString().equals(Posts.str(t, "circleId"))) {
                JsonObject topic = new JsonObject();
                topic.add("id", t.get("id"));
                topic.add("name", t.get("title"));
                topic.add("title", t.get("title"));
                topic.addProperty("status", "1");
                topic.addProperty("rewardSign", "NO_REWARD");
                topics.add(topic);
            }
        }
        o.add("post", topics);
        o.add("productBoList", new JsonArray());
        o.add("showAdBoList", new JsonArray());
        o.addProperty("queryId", "");
        o.addProperty("isFirst", false);
        return Answer.ok(o);
    }

    /** GET adam/circle/tag-list/{circleId} → [CircleTags{id, tagName}]: the circle's tabs. */
    private Answer circleTabs(ApiRequest r) {
        JsonObject c = store.find("circles", "id", r.pathParams.get("circleId"));
        if (c == null) return Answer.fail(Answer.NOT_FOUND, "圈子不存在");
        JsonArray out = new JsonArray();
        for (int k = 0; k < CIRCLE_TABS.length; k++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", c.get("id").getAsInt() * 10 + k + 1);
            t.addProperty("tagName", CIRCLE_TABS[k]);
            out.add(t);
        }
        return Answer.ok(out);
    }

    /** adam/circle/content/getContentByTag (CirclePostRequest{param {id = a circle tab}, pageNum}) → [RecipeProduct]. */
    private Answer circleContent(ApiRequest r) {
        int tab = r.integer("id", 0);
        int circleId = tab / 10;
        int k = tab % 10 - 1;
        if (store.find("circles", "id", String.valueOf(circleId)) == null || k < 0 || k >= CIRCLE_TABS.length) {
            return Answer.fail(Answer.NOT_FOUND, "圈子不存在");
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject p : k == 1 ? Posts.hot(store) : Posts.published(store)) {
            if (!contains(p.getAsJsonArray("circleIds"), circleId)) continue;
            if (k == 2 && (!p.has("isGood") || p.get("isGood").getAsInt() != 1)) continue;
            views.add(Posts.view(store, p, r.aid()));
        }
        return page(r, views, 10);
    }

    /** A circle as resp.Circle (CircleDetail reads the same fields and more). */
    private JsonObject circle(JsonObject c, String viewer) {
        int id = c.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("title", c.get("title"));
        o.addProperty("content", Posts.str(c, "intro"));
        o.addProperty("detailImage", store.url(Posts.str(c, "listImage")));
        o.addProperty("listImage", store.url(Posts.str(c, "listImage")));
        o.addProperty("iconImage", store.url(Posts.str(c, "listImage")));
        o.addProperty("endTime", "");
        o.add("hotOrder", c.get("hotOrder"));
        o.addProperty("joinMember", c.has("memberNum") ? c.get("memberNum").getAsInt() : 0);
        o.addProperty("joined", viewer != null && store.joinedCircles(viewer).contains(id));
        o.addProperty("select", false);
        long newest = newestPostId(id);
        o.addProperty("newContent", newest == 0 || viewer == null || store.marked("circleSeen", id + ":" + newest, viewer) ? 0 : 1);
        o.addProperty("path", "");
        JsonArray topics = new JsonArray();
        for (JsonObject t : store.list("topics")) {
            if (String.valueOf(id).equals(Posts.str(t, "circleId"))) {
                JsonObject rt = new JsonObject();
                rt.addProperty("flag", 0);
                rt.add("id", t.get("id"));
                rt.addProperty("isHidePubBtn", false);
                rt.add("name", t.get("title"));
                rt.addProperty("status", "1");
                rt.add("title", t.get("title"));
                rt.addProperty("topPosition", false);
                topics.add(rt);
            }
        }
        o.add("post", topics);
        o.addProperty("prizeContent", "");
        o.addProperty("prizeDesc", "");
        o.addProperty("prizeIcon", false);
        o.addProperty("status", 1);
        o.addProperty("rewardSign", "");
        return o;
    }

    private List<JsonObject> circlesByHeat() {
        List<JsonObject> all = new ArrayList<>(store.list("circles"));
        all.sort(java.util.Comparator.comparingInt((JsonObject c) -> -c.get("memberNum").getAsInt())
                .thenComparingInt(c -> c.get("hotOrder").getAsInt()));
        return all;
    }

    private long newestPostId(int circleId) {
        for (JsonObject p : Posts.published(store)) {
            if (contains(p.getAsJsonArray("circleIds"), circleId)) return p.get("id").getAsLong();
        }
        return 0;
    }

    // ---- topics ----

    /** GET adam/subject/details/{id}/{aid} → TopicDetails. */
    private Answer topicDetails(ApiRequest r) {
        JsonObject t = store.find("topics", "id", r.pathParams.get("id"));
        if (t == null) return Answer.fail(Answer.NOT_FOUND, "话题不存在");
        JsonObject o = Posts.subject(store, t);
        o.addProperty("shareNum", store.marks("topicShare", t.get("id").getAsLong()));
        JsonArray circles = new JsonArray();
        JsonObject c = store.find("circles", "id", Posts.str(t, "circleId"));
        if (c != null) circles.add(circle(c, r.pathParams.get("aid")));
        o.add("circle", circles);
        o.add("showAdBoList", new JsonArray());
        o.add("productBoList", new JsonArray());
        return Answer.ok(o);
    }

    /**
     * adam/h5/hotContent, adam/subject/recommended, adam/subject/latest (pageNum, param.id = the
     * topic) → [PostBo] of the topic: by heat, the picked ones (isGood), or newest first.
     */
    private Answer topicPosts(ApiRequest r, String order) {
        JsonObject t = store.find("topics", "id", number(r.str("id")));
        if (t == null) return Answer.fail(Answer.NOT_FOUND, "话题不存在");
        long id = t.get("id").getAsLong();
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject p : "hot".equals(order) ? Posts.hot(store) : Posts.published(store)) {
            if (!contains(p.getAsJsonArray("subjectIds"), id)) continue;
            if ("recommended".equals(order) && (!p.has("isGood") || p.get("isGood").getAsInt() != 1)) continue;
            views.add(Posts.view(store, p, r.aid()));
        }
        return page(r, views, 10);
    }

    private static String number(String s) {
        return Posts.number(s);
    }

    private static Answer page(ApiRequest r, List<?> all, int defaultSize) {
        return Posts.page(r, all, defaultSize);
    }

    private static boolean contains(JsonArray a, long id) {
        return Posts.contains(a, id);
    }

    private static boolean intersects(JsonArray a, JsonArray b) {
        if (a == null || b == null) return false;
        for (JsonElement e : a) {
            if (contains(b, e.getAsLong())) return true;
        }
        return false;
    }
}
