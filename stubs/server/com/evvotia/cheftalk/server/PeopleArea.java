// The backend stand-in (not the real server): the people & messages area: following people, a
// member's page and lists, fans and following lists, and the messages the other areas record
// (comments, likes, follows, notices; unread counts, read).
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PeopleArea implements BackendServer.Area {

    /** Message types of adam/message/my-list: 1 comment, 2 like, 3 follow, 4 notice. */
    static final int MESSAGE_FOLLOW = 3;
    static final int MESSAGE_NOTICE = 4;
    /** The sender shown on notices. */
    private static final String SYSTEM_NAME = "厨友小助手";

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("adam/member/follow", this::follow);
        server.post("adam/member/followAll", this::followAll);
        server.post("follower/addNew", r -> legacyFollow(r, true));
        server.post("follower/clear", r -> legacyFollow(r, false));
        // a member and their lists
        server.post("adam/member/user-infoV2", this::userInfo);
        server.post("adam/member/my-content", r -> postsOf(r, "own"));
        server.post("adam/member/my-content-favorite", r -> postsOf(r, Posts.FAVORITE));
        server.post("adam/center/myPraisedContent", r -> postsOf(r, Posts.PRAISE));
        server.post("adam/center/myRecipes", this::recipesBy);
        server.post("adam/member/my-receipe-favorite-web", r -> recipesMarked(r, HomeRecipesArea.FAVORITE));
        server.post("adam/center/myPraisedRecipes", r -> recipesMarked(r, HomeRecipesArea.PRAISE));
        server.post("member/geekApply", r -> Answer.ok(store.origin() + ShareH5Area.PAGES + "geek"));
        server.post("adam/following/recommend/page", this::recommend);
        // fans and following
        server.post("adam/member/my-fans-list", r -> people(r, true));
        server.post("adam/member/my-follow-list", r -> people(r, false));
        // messages
        server.post("adam/message/my-list", this::messages);
        server.post("adam/message/my-list-update-read", this::read);
        server.post("adam/message/unread-message", this::unread);
        server.post("message/poster", this::poster);
    }

    /**
     * adam/member/follow ({followerAid}) → MemberFollow{id, isFirst, status, toastMessage}: follows,
     * or unfollows someone already followed; status 1 = now following, 0 = not.
     */
    private Answer follow(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        String other = r.str("followerAid");
        JsonObject target = store.member(other);
        if (target == null) return Answer.fail(Answer.NOT_FOUND, "用户不存在");
        if (other.equals(aid)) return Answer.fail(Answer.BAD_REQUEST, "不能关注自己");
        boolean first = store.following(aid).isEmpty();
        boolean now;
        if (store.following(aid).remove(other)) {
            now = false;
        } else {
            store.following(aid).add(other);
            message(aid, other);
            now = true;
        }
        JsonObject d = new JsonObject();
        d.add("id", target.get("id"));
        d.addProperty("isFirst", now && first);
        d.addProperty("status", now ? 1 : 0);
        d.addProperty("toastMessage", now ? "关注成功" : "已取消关注");
        return Answer.ok(d);
    }

    /** adam/member/followAll ({followerAid: "aid1,aid2"}): follows each of them not yet followed. */
    private Answer followAll(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        List<String> others = r.list("followerAid");
        if (others.isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请选择要关注的人");
        for (String other : others) {
            if (store.member(other) == null) return Answer.fail(Answer.NOT_FOUND, "用户不存在");
        }
        int added = 0;
        for (String other : others) {
            if (!other.equals(aid) && store.following(aid).add(other)) {
                message(aid, other);
                added++;
            }
        }
        return Answer.ok(added);
    }

    /**
     * follower/addNew, follower/clear (FollowRequest{followerAid}), the Q&A screens' follow:
     * follows (ShareResponse{isFirst, toastMessage}) or unfollows (PublishTopicSuccess{toastMessage}).
     */
    private Answer legacyFollow(ApiRequest r, boolean on) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        String other = r.str("followerAid");
        if (store.member(other) == null) return Answer.fail(Answer.NOT_FOUND, "用户不存在");
        if (other.equals(aid)) return Answer.fail(Answer.BAD_REQUEST, "不能关注自己");
        boolean first = store.following(aid).isEmpty();
        JsonObject d = new JsonObject();
        if (on) {
            if (store.following(aid).add(other)) message(aid, other);
            d.addProperty("isFirst", first);
            d.addProperty("toastMessage", "关注成功");
        } else {
            store.following(aid).remove(other);
            d.addProperty("isFirst", false);
            d.addProperty("toastMessage", "已取消关注");
        }
        return Answer.ok(d);
    }

    /** A follow makes a message for the member followed. */
    private void message(String from, String to) {
        store.message(MESSAGE_FOLLOW, from, to, null);
    }

    // ---- a member ----

    /** adam/member/user-infoV2 (otherAid, or the member signed in) → Member. */
    private Answer userInfo(ApiRequest r) {
        String whose = r.str("otherAid") != null ? r.str("otherAid") : r.aid();
        JsonObject m = store.member(whose);
        if (m == null) return Answer.fail(r.str("otherAid") == null ? Answer.NOT_SIGNED_IN : Answer.NOT_FOUND,
                r.str("otherAid") == null ? "请先登录" : "用户不存在");
        return Answer.ok(member(store, m, r.aid()));
    }

    /**
     * A member as resp.Member, with the counts the pages show: fansNum, followNum, praiseNum
     * (likes on their posts and recipes), zan_guo_num / shou_cang_num (likes / favourites they
     * gave; split into content* and receipe* counts), favoriteNum (the same favourites: the sum of
     * receipeFavoriteNum and contentFavoriteNum, which the 收藏 tab counts over its page of them),
     * contentNum, draftsNum, receipeNum, chuzhi (points), level; the mobile encrypted with the
     * device key (Member.getMobile decrypts it).
     */
    static JsonObject member(Store store, JsonObject m, String viewer) {
        String aid = Posts.str(m, "aid");
        JsonObject o = new JsonObject();
        Posts.author(store, o, aid);
        o.remove("nickname");
        o.add("nickName", m.get("nickname"));
        o.add("id", m.get("id"));
        o.addProperty("title", Posts.str(m, "title"));
        o.addProperty("titleName", Posts.str(m, "title"));
        o.addProperty("identityDesc", Posts.str(m, "identityDesc"));
        o.addProperty("identityImage", o.get("identityImg").getAsString());
        o.addProperty("intro", Posts.str(m, "intro"));
        o.addProperty("rstName", Posts.str(m, "shop_name"));
        o.addProperty("province", ProfileArea.regionName(store, Posts.str(m, "province")));
        o.addProperty("city", ProfileArea.regionName(store, Posts.str(m, "city")));
        o.addProperty("country", ProfileArea.regionName(store, Posts.str(m, "country")));
        o.addProperty("occupation", Posts.str(m, "occupation"));
        o.addProperty("occupationName", occupationName(store, Posts.str(m, "occupation")));
        o.addProperty("mobile", DeviceCipher.encrypt(SignInArea.str(m, "mobile"), store.deviceKey()));
        o.addProperty("createTime", Posts.str(m, "createTime"));
        o.addProperty("isFollow", viewer != null && store.following(viewer).contains(aid));
        o.addProperty("fansNum", fans(store, aid).size());
        o.addProperty("followNum", store.following(aid).size());
        int posts = 0, drafts = 0, likesGot = 0;
        for (JsonObject p : store.list("posts")) {
            if (!aid.equals(SignInArea.str(p, "aid"))) continue;
            if (!Posts.published(p)) {
                drafts++;
                continue;
            }
            posts++;
            likesGot += store.marks(Posts.PRAISE, p.get("id").getAsLong());
        }
        int recipes = 0;
        for (JsonObject x : store.list("recipes")) {
            if (!aid.equals(Posts.str(x, "authorAid"))) continue;
            recipes++;
            likesGot += store.marks(HomeRecipesArea.PRAISE, Posts.str(x, "id"));
        }
        int postLikes = existingPosts(store, store.markedBy(Posts.PRAISE, aid)).size();
        int postFavourites = existingPosts(store, store.markedBy(Posts.FAVORITE, aid)).size();
        int recipeLikes = store.markedBy(HomeRecipesArea.PRAISE, aid).size();
        int recipeFavourites = store.markedBy(HomeRecipesArea.FAVORITE, aid).size();
        o.addProperty("praiseNum", likesGot);
        o.addProperty("favoriteNum", postFavourites + recipeFavourites);
        o.addProperty("contentNum", posts);
        o.addProperty("contentOtherNum", posts);
        o.addProperty("productNum", posts);
        o.addProperty("draftsNum", aid.equals(viewer) ? drafts : 0);
        o.addProperty("receipeNum", recipes);
        o.addProperty("contentZanNum", postLikes);
        o.addProperty("receipeZanNum", recipeLikes);
        o.addProperty("zan_guo_num", postLikes + recipeLikes);
        o.addProperty("contentFavoriteNum", postFavourites);
        o.addProperty("receipeFavoriteNum", recipeFavourites);
        o.addProperty("shou_cang_num", postFavourites + recipeFavourites);
        int points = ProfileArea.points(store, aid);
        JsonObject grade = ProfileArea.grade(store, points);
        o.addProperty("chuzhi", points);
        o.addProperty("cookScore", String.valueOf(points));
        o.add("level", grade.get("gradeId"));
        o.add("gradeName", grade.get("name"));
        o.addProperty("levelJiao", Posts.str(grade, "code"));
        o.addProperty("gradeImage", store.url("seed/medal-" + Posts.str(grade, "code") + ".png"));
        boolean signed = ProfileArea.signedToday(store, aid);
        o.addProperty("isSingIn", signed);
        o.addProperty("toDaySign", signed);
        o.addProperty("isFirst", false);
        return o;
    }

    private static String occupationName(Store store, String value) {
        for (JsonElement e : store.seedPart("options").getAsJsonObject().getAsJsonArray("occupation")) {
            if (e.getAsJsonObject().get("value").getAsString().equals(value)) return e.getAsJsonObject().get("code").getAsString();
        }
        return "";
    }

    /** The members following aid. */
    static List<String> fans(Store store, String aid) {
        List<String> out = new ArrayList<>();
        for (JsonObject m : store.list("members")) {
            String other = Posts.str(m, "aid");
            if (store.following(other).contains(aid)) out.add(other);
        }
        return out;
    }

    private static List<JsonObject> existingPosts(Store store, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject p = Posts.post(store, id);
            if (p != null && Posts.published(p)) out.add(p);
        }
        return out;
    }

    /**
     * adam/member/my-content ("own": the member's posts), my-content-favorite, center/myPraisedContent
     * (pageNum, param {aid = the viewer, otherAid = whose, absent for the viewer's own}) → [RecipeProduct].
     */
    private Answer postsOf(ApiRequest r, String kind) {
        String whose = Posts.param(r, "otherAid") != null ? Posts.param(r, "otherAid") : Posts.param(r, "aid");
        if (store.member(whose) == null) return Answer.fail(Answer.NOT_FOUND, "用户不存在");
        List<JsonObject> found = "own".equals(kind) ? new ArrayList<>() : existingPosts(store, store.markedBy(kind, whose));
        if ("own".equals(kind)) {
            for (JsonObject p : Posts.published(store)) {
                if (whose.equals(SignInArea.str(p, "aid"))) found.add(p);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : found) out.add(Posts.view(store, p, r.aid()));
        return Posts.page(r, out, 10);
    }

    /** adam/center/myRecipes (index = page from 0, aid = whose) → [ReciptRecommendList] of their recipes, newest first. */
    private Answer recipesBy(ApiRequest r) {
        String whose = r.aid();
        if (store.member(whose) == null) return Answer.fail(Answer.NOT_FOUND, "用户不存在");
        HomeRecipesArea recipes = HomeRecipesArea.over(store);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject x : store.list("recipes")) {
            if (whose.equals(Posts.str(x, "authorAid"))) mine.add(x);
        }
        mine.sort(Comparator.comparing((JsonObject x) -> Posts.str(x, "createTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : mine) out.add(recipes.card(x, whose));
        return Answer.page(out, r.integer("index", 0) + 1, 10);
    }

    /**
     * adam/member/my-receipe-favorite-web (pageNum, param {aid, otherAid}), adam/center/myPraisedRecipes
     * (index = page from 0, otherAid) → [ReciptRecommendList] of the recipes the member favourited / liked, latest first.
     */
    private Answer recipesMarked(ApiRequest r, String kind) {
        String whose = Posts.param(r, "otherAid") != null ? Posts.param(r, "otherAid") : r.aid();
        if (store.member(whose) == null) return Answer.fail(Answer.NOT_FOUND, "用户不存在");
        HomeRecipesArea recipes = HomeRecipesArea.over(store);
        List<JsonObject> out = new ArrayList<>();
        for (String id : store.markedBy(kind, whose)) {
            JsonObject x = recipes.recipe(id);
            if (x != null) out.add(recipes.card(x, r.aid()));
        }
        return Answer.page(out, r.str("index") != null ? r.integer("index", 0) + 1 : r.integer("pageNum", 1), 10);
    }

    /** adam/following/recommend/page (pageNum) → [SuggestFollowResp]: people not followed yet, most followed first, with their latest posts. */
    private Answer recommend(ApiRequest r) {
        String aid = r.aid();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject m : store.list("members")) {
            String other = Posts.str(m, "aid");
            if (!other.equals(aid) && (aid == null || !store.following(aid).contains(other))) others.add(m);
        }
        others.sort(Comparator.comparingInt((JsonObject m) -> -fans(store, Posts.str(m, "aid")).size()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : others) {
            String other = Posts.str(m, "aid");
            JsonObject o = new JsonObject();
            Posts.author(store, o, other);
            o.addProperty("rstName", Posts.str(m, "shop_name"));
            o.addProperty("occupationName", occupationName(store, Posts.str(m, "occupation")));
            o.addProperty("isFollow", 0);
            o.addProperty("isFirst", false);
            JsonArray posts = new JsonArray();
            for (JsonObject p : Posts.published(store)) {
                if (other.equals(SignInArea.str(p, "aid")) && posts.size() < 3) posts.add(Posts.view(store, p, aid));
            }
            o.add("postBo", posts);
            out.add(o);
        }
        return Posts.page(r, out, 10);
    }

    /** adam/member/my-fans-list, my-follow-list (pageNum, param.aid = whose) → [Member], isFollow as the viewer sees it. */
    private Answer people(ApiRequest r, boolean fansOf) {
        String whose = Posts.param(r, "aid");
        if (store.member(whose) == null) return Answer.fail(Answer.NOT_FOUND, "用户不存在");
        List<JsonObject> out = new ArrayList<>();
        for (String other : fansOf ? fans(store, whose) : new ArrayList<>(store.following(whose))) {
            JsonObject m = store.member(other);
            if (m != null) out.add(member(store, m, r.aid()));
        }
        return Posts.page(r, out, 20);
    }

    // ---- messages ----

    private List<JsonObject> messagesOf(String aid, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.list("messages")) {
            if (aid.equals(Posts.str(m, "toAid")) && m.get("type").getAsInt() == type) out.add(0, m);
        }
        return out;
    }

    /**
     * adam/message/my-list (pageNum, param.type 1 comments | 2 likes | 3 follows | 4 notices) →
     * [MessageList], newest first. Opening a comments, likes or follows list reads all of it (the
     * tab's badge goes); notices are read one by one (my-list-update-read).
     */
    private Answer messages(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        int type = r.integer("type", 0);
        if (type < Posts.MESSAGE_COMMENT || type > MESSAGE_NOTICE) return Answer.fail(Answer.BAD_REQUEST, "未知消息类型");
        List<JsonObject> all = messagesOf(aid, type);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject m : all) views.add(messageView(m));
        if (type != MESSAGE_NOTICE) {
            for (JsonObject m : all) m.addProperty("isRead", 1);
        }
        return Posts.page(r, views, 10);
    }

    /** adam/message/my-list-update-read (id) → true once the member's message is read. */
    private Answer read(ApiRequest r) {
        JsonObject m = store.find("messages", "id", Posts.number(r.str("id")));
        if (store.member(r.aid()) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        if (m == null || !r.aid().equals(Posts.str(m, "toAid"))) return Answer.fail(Answer.NOT_FOUND, "消息不存在");
        m.addProperty("isRead", 1);
        return Answer.ok(true);
    }

    /**
     * adam/message/unread-message → MessageState: the unread counts as MessageFragment and
     * MainActivity read them (notice = comments, praise = likes, fans = follows, official =
     * notices), the same under the *MsgNum names, and the notice switches (is*Msg).
     */
    private Answer unread(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        int[] n = new int[5];
        for (JsonObject m : store.list("messages")) {
            if (aid.equals(Posts.str(m, "toAid")) && m.get("isRead").getAsInt() == 0) n[m.get("type").getAsInt()]++;
        }
        JsonObject settings = ProfileArea.noticeSettings(store, aid);
        JsonObject d = new JsonObject();
        d.addProperty("notice", n[Posts.MESSAGE_COMMENT]);
        d.addProperty("praise", n[Posts.MESSAGE_LIKE]);
        d.addProperty("fans", n[MESSAGE_FOLLOW]);
        d.addProperty("official", n[MESSAGE_NOTICE]);
        d.addProperty("commentMsgNum", n[Posts.MESSAGE_COMMENT]);
        d.addProperty("thumbsUpMsgNum", n[Posts.MESSAGE_LIKE]);
        d.addProperty("followerMsgNum", n[MESSAGE_FOLLOW]);
        d.addProperty("notifyMsgNum", n[MESSAGE_NOTICE]);
        d.addProperty("isCommentMsg", settings.get("productComment").getAsInt() == 1);
        d.addProperty("isThumbsUpMsg", settings.get("thumb").getAsInt() == 1);
        d.addProperty("isFollowerMsg", settings.get("follower").getAsInt() == 1);
        d.addProperty("isNotifyMsg", settings.get("notify").getAsInt() == 1);
        return Answer.ok(d);
    }

    /**
     * A stored message as resp.MessageList. send* = who acted; aid/nickname = the member told
     * (notices have none: their row follows the link). A message about the member's comment
     * (a reply, a like of it) has commentReply 2 / 1: that comment goes in messageRefer and
     * messageReferContent (the like and comment tabs read one each), the post in reply*.
     */
    private JsonObject messageView(JsonObject msg) {
        int tab = msg.get("type").getAsInt();
        JsonObject o = new JsonObject();
        o.add("id", msg.get("id"));
        o.addProperty("type", tab == MESSAGE_NOTICE ? ProfileArea.intOf(msg, "noticeType", MESSAGE_NOTICE) : tab);
        o.add("isRead", msg.get("isRead"));
        o.addProperty("createdTime", Posts.str(msg, "createTime"));
        o.addProperty("createdt", java.time.LocalDateTime.parse(Posts.str(msg, "createTime").replace(' ', 'T'))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        String from = SignInArea.str(msg, "fromAid");
        JsonObject sender = new JsonObject();
        if (from != null) Posts.author(store, sender, from);
        o.addProperty("sendAid", from == null ? "" : from);
        o.addProperty("sendNickname", from == null ? SYSTEM_NAME : sender.get("nickname").getAsString());
        o.addProperty("sendAvatar", from == null ? store.url("seed/avatar-system.png") : sender.get("avatar").getAsString());
        o.addProperty("sendLevelImg", from == null ? "" : sender.get("levelImg").getAsString());
        o.addProperty("sendIdentifyChefImg", from == null ? "" : sender.get("identifyChefImg").getAsString());
        JsonObject me = new JsonObject();
        Posts.author(store, me, Posts.str(msg, "toAid"));
        boolean notice = tab == MESSAGE_NOTICE;
        o.addProperty("aid", notice ? "" : me.get("aid").getAsString());
        o.addProperty("nickname", notice ? SYSTEM_NAME : me.get("nickname").getAsString());
        o.addProperty("avatar", notice ? store.url("seed/avatar-system.png") : me.get("avatar").getAsString());
        o.addProperty("levelImg", notice ? "" : me.get("levelImg").getAsString());
        o.addProperty("identifyChefImg", notice ? "" : me.get("identifyChefImg").getAsString());
        o.addProperty("isOfficial", notice ? 1 : 0);
        o.addProperty("isFollow", from != null && store.following(Posts.str(msg, "toAid")).contains(from));
        o.addProperty("isShield", false);
        o.addProperty("isFirst", false);
        o.addProperty("link", Posts.str(msg, "link"));
        o.addProperty("linkType", ProfileArea.intOf(msg, "linkType", 0));
        o.addProperty("minProgramId", "");
        o.addProperty("images", "");
        o.addProperty("messageContentId", 0);
        String contentType = Posts.str(msg, "contentType");
        JsonObject mine = null;  // the member's own comment the message is about
        JsonObject post = null;
        JsonObject recipe = null;
        JsonObject question = null;
        if ("recipe".equals(contentType)) {
            recipe = store.find("recipes", "id", Posts.str(msg, "contentId"));
            JsonObject c = store.find("recipeComments", "commentId", Posts.str(msg, "commentId"));
            if (c != null && c.get("parentId").getAsLong() != 0) mine = store.find("recipeComments", "commentId", c.get("parentId").getAsString());
        } else if ("question".equals(contentType) || "answer".equals(contentType)) {
            // Q&A: the question's title and text are shown; no screen of these tabs opens it.
            JsonObject a = "answer".equals(contentType) ? store.find("answers", "id", Posts.str(msg, "contentId")) : null;
            question = store.find("questions", "id", a != null ? Posts.str(a, "topicId") : Posts.str(msg, "contentId"));
        } else if (!contentType.isEmpty()) {
            post = Posts.post(store, Posts.str(msg, "contentId"));
            JsonObject c = store.find("comments", "id", Posts.str(msg, "commentId"));
            if ("comment".equals(contentType)) mine = c;
            else if (c != null && c.get("parentId").getAsLong() != 0) mine = store.find("comments", "id", c.get("parentId").getAsString());
        }
        int commentReply = mine == null ? 0 : tab == Posts.MESSAGE_LIKE ? 1 : 2;
        JsonObject about = recipe != null ? recipe : post != null ? post : question;
        String title = about == null ? "" : Posts.str(about, "title");
        String text = recipe != null ? Posts.str(recipe, "intro") : about != null ? Posts.str(about, "content") : "";
        String image = "", videoImage = "";
        int media = 0;
        if (post != null) {
            JsonObject view = Posts.view(store, post, null);
            if (view.getAsJsonArray("pvideos").size() > 0) {
                media = 2;
                image = view.getAsJsonArray("pvideos").get(0).getAsString();
                videoImage = view.get("videoImage").getAsString();
            } else if (view.getAsJsonArray("imagesList").size() > 0) {
                media = 1;
                image = view.getAsJsonArray("imagesList").get(0).getAsString();
            }
        } else if (recipe != null) {
            media = 1;
            image = store.url(Posts.str(recipe, "image"));
        }
        String mineText = mine == null ? "" : Posts.str(mine, "content");
        o.addProperty("commentReply", commentReply);
        o.addProperty("messageTitle", notice ? Posts.str(msg, "messageTitle") : title(tab, contentType, commentReply, recipe != null));
        o.addProperty("messageContent", notice ? Posts.str(msg, "messageContent") : tab == Posts.MESSAGE_COMMENT ? Posts.str(msg, "content") : "");
        o.addProperty("messageRefer", commentReply != 0 ? mineText : title);
        o.addProperty("messageReferContent", commentReply != 0 ? mineText : text);
        long referId = recipe != null ? 0 : post != null ? post.get("id").getAsLong() : 0;
        o.addProperty("messageReferId", referId);
        o.addProperty("replyId", referId);
        o.addProperty("replayId", referId);
        o.addProperty("artId", recipe != null ? Posts.str(recipe, "id") : "");
        o.addProperty("recipeUrl", "");
        o.addProperty("messageReferType", recipe != null ? 3 : 1);
        o.addProperty("messageReferTypes", media);
        o.addProperty("messageReferImg", image);
        o.addProperty("messageReferVideoImage", videoImage);
        o.addProperty("replyTitle", title);
        o.addProperty("replyContent", text);
        o.addProperty("replyImg", image);
        o.addProperty("replyVideoImage", videoImage);
        o.addProperty("isValid", recipe != null || post != null && Posts.published(post));
        return o;
    }

    private static String title(int tab, String contentType, int commentReply, boolean recipe) {
        String what = recipe ? "菜谱" : commentReply != 0 ? "评论" : "帖子";
        if (tab == Posts.MESSAGE_COMMENT) return commentReply != 0 ? "回复了你的评论" : "评论了你的" + what;
        if (tab == Posts.MESSAGE_LIKE) return "赞了你的" + what;
        return "关注了你";
    }

    /** message/poster (MessagePoster{messageId}) → ShareHaibaoResponse (flag 3) for the member's honour-poster notice (notice type 7). */
    private Answer poster(ApiRequest r) {
        String aid = r.aid();
        JsonObject m = store.member(aid);
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        JsonObject msg = store.find("messages", "id", Posts.number(r.str("messageId")));
        if (msg == null || !aid.equals(Posts.str(msg, "toAid")) || ProfileArea.intOf(msg, "noticeType", 0) != 7) {
            return Answer.fail(Answer.NOT_FOUND, "没有可领取的海报");
        }
        JsonObject me = member(store, m, aid);
        JsonObject d = new JsonObject();
        d.addProperty("flag", 3);
        d.add("aid", me.get("aid"));
        d.add("nickname", me.get("nickName"));
        d.add("avatar", me.get("avatar"));
        d.add("identity", me.get("identity"));
        d.add("identityDesc", me.get("identityDesc"));
        d.add("chuzhi", me.get("chuzhi"));
        d.add("huo_zan_num", me.get("praiseNum"));
        d.add("gradeImage", me.get("gradeImage"));
        d.add("medalImage", me.get("gradeImage"));
        d.add("loyalty_MemberLevel", me.get("levelJiao"));
        d.addProperty("ranking", 0);
        d.addProperty("productTitle", Posts.str(msg, "messageTitle"));
        d.addProperty("productImage", "");
        d.addProperty("poster", store.url("seed/honour-poster-" + aid + ".png"));
        return Answer.ok(d);
    }
}
