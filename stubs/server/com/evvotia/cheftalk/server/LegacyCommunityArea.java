// The backend stand-in (not the real server): the first version's community screens, which call the
// API under its older names: works (作品) are the posts, "topics" the questions, activities and
// specials the subjects (话题), tags the recipe tag groups.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Reads the collections the other areas keep (posts, comments, questions, answers, topics,
 * topicLabels, tags, members, recipes, ads, homeMenu) and answers in the older resp classes:
 * Product / ProductDetail / RemmendProductList for a post, CommentVO for a comment, RecommendItem /
 * CommentDetail / QuestionDetail for a question, ActivityResponse / Topic for a subject, Member /
 * RenqiTask for the weekly ranking. A member's chosen tags (tag/insert) are kept on the member
 * ("tagIds").
 */
final class LegacyCommunityArea implements BackendServer.Area {

    /** Store mark: the member saw the 最新 recipe list when this recipe was its newest. */
    private static final String NEW_LIST_READ = "newListRead";

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        // works and their comments
        server.post("product/details", this::work);
        server.post("comment/product/list", this::workComments);
        server.post("comment/kitchen/list", this::officialComments);
        server.post("product/new/list", r -> Answer.ok(works(Posts.published(store), r.aid(), 10)));
        server.post("product/recommend/list", this::recommendedWorks);
        server.post("product/search", r -> searchResult(searchWorks(r), r.aid(), this::work));
        server.post("product/search/list", r -> Posts.page(r, views(searchWorks(r), r.aid(), this::work), 10));
        server.post("follower/list", this::followFeed);
        server.post("yl/product/relate/list", this::productWorks);
        server.post("member/thumbUp2", this::likedWorks);
        // questions
        server.post("community/topic/search", r -> searchResult(searchQuestions(r), r.aid(), this::question));
        server.post("community/topic/search/list", r -> Posts.page(r, views(searchQuestions(r), r.aid(), this::question), 10));
        server.post("community/topic/menu/list", this::questionMenus);
        server.post("community/topic/menuList", this::questionsOfMenu);
        server.post("community/topic/recommend/nearest", r -> Posts.page(r, views(questions(), r.aid(), this::question), 10));
        server.post("community/topic/recommend/0910", this::recommendedQuestions);
        server.post("community/topic-label/list", this::labels);
        // subjects
        server.post("topic/activity/list", r -> Posts.page(r, activities(0), 10));
        server.post("topic/over/list", this::subjectsByCategory);
        server.post("topic/list", this::subjectList);
        server.post("topic/search/tag/list", this::subjectsToJoin);
        server.post("community/subject/special", this::special);
        server.post("ad/banner/list", this::banners);
        // people
        server.post("popularity/weekly", r -> Answer.ok(ranked(false, r.aid())));
        server.post("popularity/weekly/chef", r -> Answer.ok(ranked(true, r.aid())));
        server.post("popularity/weekly/list", this::weeklyRanking);
        // tags and recipes
        server.post("tag/list", r -> Answer.ok(tagGroups(r.aid())));
        server.post("tag/insert", this::chooseTags);
        server.post("recipe/menu/list", r -> Answer.ok(recipeMenus()));
        server.get("adam/recipe/isReadNewList", r -> Answer.ok(store.marked(NEW_LIST_READ, newestRecipe(), r.aid())));
        server.get("adam/themes/updateNewList", this::readNewList);
        server.post("recipe/recipeRecommend", this::recommendedRecipes);
    }

    private interface View {
        JsonObject of(JsonObject o, String viewer);
    }

    private static List<JsonObject> views(List<JsonObject> items, String viewer, View view) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) out.add(view.of(o, viewer));
        return out;
    }

    private JsonArray works(List<JsonObject> posts, String viewer, int max) {
        JsonArray out = new JsonArray();
        for (JsonObject p : posts) {
            if (out.size() < max) out.add(work(p, viewer));
        }
        return out;
    }

    // ---- works (posts) ----

    private JsonArray images(JsonObject o) {
        JsonArray out = new JsonArray();
        if (o.has("images")) {
            for (JsonElement e : o.getAsJsonArray("images")) out.add(store.url(e.getAsString()));
        }
        return out;
    }

    private JsonArray subjectsOf(JsonObject post) {
        JsonArray out = new JsonArray();
        if (post.has("subjectIds")) {
            for (JsonElement e : post.getAsJsonArray("subjectIds")) {
                JsonObject t = store.find("topics", "id", e.getAsString());
                if (t != null) out.add(topic(t));
            }
        }
        return out;
    }

    /**
     * member/thumbUp2 (CollectRequest{aid, or otherAid for another member's list; type "product";
     * pageNum}) → ShouCangResponse{productCount, productList}: the posts that member liked, latest first.
     */
    private Answer likedWorks(ApiRequest r) {
        String member = r.str("otherAid") != null ? r.str("otherAid") : r.aid();
        List<JsonObject> liked = new ArrayList<>();
        for (String id : store.markedBy(Posts.PRAISE, member)) {
            JsonObject p = Posts.post(store, id);
            if (p != null && Posts.published(p)) liked.add(p);
        }
        int page = Math.max(1, r.integer("pageNum", 1));
        JsonObject d = new JsonObject();
        d.addProperty("productCount", liked.size());
        d.add("productList", works(liked.subList(Math.min(liked.size(), (page - 1) * 10), liked.size()), r.aid(), 10));
        return Answer.ok(d);
    }

    /** A post as Product, RemmendProductList and (with the detail's lists) ProductDetail. */
    private JsonObject work(JsonObject p, String viewer) {
        long id = p.get("id").getAsLong();
        JsonObject o = new JsonObject();
        Posts.author(store, o, Posts.str(p, "aid"));
        o.add("username", o.get("nickname"));
        o.addProperty("productId", id);
        o.addProperty("id", id);
        o.add("title", p.get("title"));
        o.add("introduce", p.get("content"));
        JsonArray images = images(p);
        o.add("productImage", images);
        o.addProperty("picture", images.size() > 0 ? images.get(0).getAsString() : "");
        String video = Posts.videoUrl(store, Posts.str(p, "videoId"));
        o.addProperty("videoUrl", video == null ? "" : video);
        o.addProperty("productType", video == null ? "1" : "2");
        o.add("status", p.get("status"));
        o.add("createTime", p.get("createTime"));
        o.addProperty("thumbupNum", store.marks(Posts.PRAISE, id));
        o.addProperty("isThumb", store.marked(Posts.PRAISE, id, viewer));
        o.addProperty("collectNum", store.marks(Posts.FAVORITE, id));
        o.addProperty("isCollect", store.marked(Posts.FAVORITE, id, viewer));
        o.addProperty("isFollow", viewer != null && store.following(viewer).contains(Posts.str(p, "aid")));
        o.addProperty("commentNum", Posts.commentCount(store, id));
        o.addProperty("isDigest", p.has("isGood") && p.get("isGood").getAsInt() == 1);
        o.addProperty("popularityNum", String.valueOf(Posts.heat(store, p)));
        o.add("topics", subjectsOf(p));
        // The stub always sends a prize of 0 for every work; it keeps no prize data to draw from.
        o.addProperty("prize", 0);
        return o;
    }

    private JsonObject comment(JsonObject c, String viewer) {
        long id = c.get("id").getAsLong();
        JsonObject o = new JsonObject();
        Posts.author(store, o, Posts.str(c, "aid"));
        o.addProperty("id", id);
        o.add("content", c.get("content"));
        o.add("createTime", c.get("createTime"));
        JsonObject target = store.member(Posts.str(c, "targetAid"));
        o.addProperty("targetNickname", c.get("parentId").getAsLong() == 0 || target == null ? "" : Posts.str(target, "nickname"));
        o.addProperty("thumbNum", store.marks(Posts.COMMENT_PRAISE, id));
        o.addProperty("thumb", store.marked(Posts.COMMENT_PRAISE, id, viewer));
        JsonObject author = store.member(Posts.str(c, "aid"));
        o.addProperty("official", author != null && author.has("identity") && author.get("identity").getAsInt() == 2);
        return o;
    }

    /** A top-level comment with its thread (CommentVO.childReplyList). */
    private JsonObject thread(JsonObject c, String viewer) {
        JsonObject o = comment(c, viewer);
        JsonArray replies = new JsonArray();
        for (JsonObject reply : Posts.replies(store, c.get("id").getAsLong())) replies.add(comment(reply, viewer));
        o.addProperty("childCount", replies.size());
        o.add("childReplyList", replies);
        return o;
    }

    /** yl/product/relate/list (YouLiaoRelateListRequest{artId, pageNum}) → [Product]: the works that name the product's keyword, newest first. */
    private Answer productWorks(ApiRequest r) {
        JsonObject p = store.find("products", "artId", r.str("artId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "产品不存在");
        String keyword = Posts.str(p, "keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject post : Posts.published(store)) {
            if (!keyword.isEmpty() && (Posts.str(post, "title") + Posts.str(post, "content")).contains(keyword)) out.add(post);
        }
        return Posts.page(r, views(out, r.aid(), this::work), 10);
    }

    /** product/details (ProductRequest{productId}) → ProductDetail: the work, its first comments, the author's other works, related works. */
    private Answer work(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("productId"));
        if (p == null || !Posts.published(p)) return Answer.fail(Answer.NOT_FOUND, "作品已删除");
        String viewer = r.aid();
        JsonObject d = work(p, viewer);
        JsonArray comments = new JsonArray();
        for (JsonObject c : Posts.topComments(store, p.get("id").getAsLong())) {
            if (comments.size() < 3) comments.add(thread(c, viewer));
        }
        d.add("comments", comments);
        List<JsonObject> others = new ArrayList<>();
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject x : Posts.hot(store)) {
            if (x == p) continue;
            if (Posts.str(x, "aid").equals(Posts.str(p, "aid"))) others.add(x);
            else if (shareSubject(x, p)) related.add(x);
        }
        d.add("otherList", works(others, viewer, 10));
        d.add("correlationList", works(related, viewer, 10));
        d.add("ylProductList", new JsonArray());
        List<JsonObject> all = Posts.published(store);
        int i = all.indexOf(p);
        d.addProperty("nextProductId", i >= 0 && i + 1 < all.size() ? all.get(i + 1).get("id").getAsLong() : 0);
        return Answer.ok(d);
    }

    private static boolean shareSubject(JsonObject a, JsonObject b) {
        if (!a.has("subjectIds") || !b.has("subjectIds")) return false;
        for (JsonElement e : a.getAsJsonArray("subjectIds")) {
            if (b.getAsJsonArray("subjectIds").contains(e)) return true;
        }
        return false;
    }

    /** comment/product/list (productId, pageNum) → [CommentVO]: the work's comments with their threads, newest first. */
    private Answer workComments(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("productId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "作品已删除");
        return Posts.page(r, views(Posts.topComments(store, p.get("id").getAsLong()), r.aid(), this::thread), 10);
    }

    /** comment/kitchen/list (productId) → [CommentVO]: the comments of official (brand) accounts on the work. */
    private Answer officialComments(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("productId"));
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "作品已删除");
        JsonArray out = new JsonArray();
        for (JsonObject c : Posts.topComments(store, p.get("id").getAsLong())) {
            JsonObject o = thread(c, r.aid());
            if (o.get("official").getAsBoolean()) out.add(o);
        }
        return Answer.ok(out);
    }

    /** product/recommend/list → SuggestProduct{hotProductList, topProductList (the picked ones), adContent}. */
    private Answer recommendedWorks(ApiRequest r) {
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject p : Posts.hot(store)) {
            if (p.has("isGood") && p.get("isGood").getAsInt() == 1) picked.add(p);
        }
        JsonObject d = new JsonObject();
        d.add("hotProductList", works(Posts.hot(store), r.aid(), 10));
        d.add("topProductList", works(picked, r.aid(), 10));
        JsonObject ad = new JsonObject();
        // The ad is always sent with empty content, since the stub keeps no advertising text for
        // this list.
        ad.addProperty("content", "");
        d.add("adContent", ad);
        return Answer.ok(d);
    }

    private static boolean matches(String keyword, String... texts) {
        if (keyword == null || keyword.isEmpty()) return true;
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    /** SearchRequest{keyword, tagName (a subject), type 1 推荐 / 2 人气 / 3 最新}: the matching works. */
    private List<JsonObject> searchWorks(ApiRequest r) {
        String keyword = r.str("keyword");
        String subject = r.str("tagName");
        List<JsonObject> base = r.integer("type", 1) == 3 ? Posts.published(store) : Posts.hot(store);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : base) {
            if (!matches(keyword, Posts.str(p, "title"), Posts.str(p, "content"))) continue;
            if (subject != null && !subject.isEmpty() && !subjectsOf(p).toString().contains("\"" + subject + "\"")) continue;
            out.add(p);
        }
        return out;
    }

    /** SearchResultResponse / SearchQuestionTitleResponse: {list (the first five), total}. */
    private static Answer searchResult(List<JsonObject> found, String viewer, View view) {
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject o : found) {
            if (list.size() < 5) list.add(view.of(o, viewer));
        }
        d.add("list", list);
        d.addProperty("total", found.size());
        return Answer.ok(d);
    }

    /**
     * follower/list (pageNum) → [HomeGuanzhuResponse]: on the first page a row of members to follow
     * (type 2), then what the members one follows posted: works (type 1, as product), questions
     * (type 3, as topic) and answers (type 4, as comment), newest first.
     */
    private Answer followFeed(ApiRequest r) {
        String viewer = r.aid();
        if (store.member(viewer) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Posts.published(store)) {
            if (!store.following(viewer).contains(Posts.str(p, "aid"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("type", 1);
            row.add("product", work(p, viewer));
            row.add("time", p.get("createTime"));
            rows.add(row);
        }
        for (JsonObject q : questions()) {
            if (!store.following(viewer).contains(Posts.str(q, "aid"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("type", 3);
            row.add("topic", question(q, viewer));
            row.add("time", q.get("createTime"));
            rows.add(row);
        }
        for (JsonObject a : store.list("answers")) {
            if (!"published".equals(Posts.str(a, "status")) || !store.following(viewer).contains(Posts.str(a, "aid"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("type", 4);
            row.add("comment", answer(a, viewer));
            row.add("time", a.get("createTime"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Posts.str(o, "time")).reversed());
        JsonArray suggested = new JsonArray();
        for (JsonObject m : store.list("members")) {
            String aid = Posts.str(m, "aid");
            if (aid.equals(viewer) || store.following(viewer).contains(aid)) continue;
            JsonObject f = new JsonObject();
            f.addProperty("aid", aid);
            f.add("nickname", m.get("nickname"));
            f.addProperty("avatar", store.url(Posts.str(m, "avatar")));
            f.addProperty("follow", false);
            suggested.add(f);
        }
        if (suggested.size() > 0) {
            JsonObject first = new JsonObject();
            first.addProperty("type", 2);
            first.add("follower", suggested);
            rows.add(0, first);
        }
        return Posts.page(r, rows, 10);
    }

    // ---- questions and answers ----

    private List<JsonObject> questions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.list("questions")) {
            if ("published".equals(Posts.str(q, "status"))) out.add(q);
        }
        out.sort(Comparator.comparing((JsonObject q) -> Posts.str(q, "createTime")).reversed());
        return out;
    }

    private int answerCount(long topicId) {
        int n = 0;
        for (JsonObject a : store.list("answers")) {
            if (a.get("topicId").getAsLong() == topicId && "published".equals(Posts.str(a, "status"))) n++;
        }
        return n;
    }

    private void asker(JsonObject o, String aid, String viewer) {
        Posts.author(store, o, aid);
        o.add("nickName", o.get("nickname"));
        o.add("levelImage", o.get("levelImg"));
        o.addProperty("medalImage", "");
        o.addProperty("follow", viewer != null && store.following(viewer).contains(aid));
    }

    /** A question as RecommendItem / CommentDetail / QuestionDetail. */
    private JsonObject question(JsonObject q, String viewer) {
        long id = q.get("id").getAsLong();
        JsonObject o = new JsonObject();
        asker(o, Posts.str(q, "aid"), viewer);
        o.addProperty("topicId", id);
        o.add("title", q.get("title"));
        o.add("content", q.get("content"));
        int answers = answerCount(id);
        o.addProperty("commentNum", answers);
        o.addProperty("replyNum", answers);
        o.addProperty("topicNum", answers);
        o.addProperty("hot", answers >= 2);
        JsonArray images = images(q);
        o.add("image", images);
        o.addProperty("images", Posts.join(images));
        o.add("tags", q.has("tags") ? q.get("tags").deepCopy() : new JsonArray());
        o.add("createTime", q.get("createTime"));
        o.addProperty("popularityNum", String.valueOf(answers));
        o.add("ylProductList", new JsonArray());
        o.add("childReplyList", new JsonArray());
        return o;
    }

    /** An answer as QuestionDetail / CommentDetail: the question's title over the answer. */
    private JsonObject answer(JsonObject a, String viewer) {
        JsonObject q = store.find("questions", "id", Posts.str(a, "topicId"));
        JsonObject o = new JsonObject();
        asker(o, Posts.str(a, "aid"), viewer);
        o.add("commentId", a.get("id"));
        o.add("topicId", a.get("topicId"));
        o.addProperty("title", q == null ? "" : Posts.str(q, "title"));
        o.add("content", a.get("content"));
        JsonArray images = images(a);
        o.add("image", images);
        o.addProperty("images", Posts.join(images));
        o.add("createTime", a.get("createTime"));
        o.add("tags", new JsonArray());
        o.add("ylProductList", new JsonArray());
        o.add("childReplyList", new JsonArray());
        return o;
    }

    private List<JsonObject> searchQuestions(ApiRequest r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions()) {
            if (matches(r.str("keyword"), Posts.str(q, "title"), Posts.str(q, "content"))) out.add(q);
        }
        return out;
    }

    /** community/topic/menu/list → [MenuTag]: 推荐 (type 1), 最新 (type 2), then one menu per question label (type 3, id = label). */
    private Answer questionMenus(ApiRequest r) {
        JsonArray out = new JsonArray();
        out.add(menuTag(0, "推荐", 1));
        out.add(menuTag(0, "最新", 2));
        for (JsonObject l : store.list("topicLabels")) out.add(menuTag(l.get("id").getAsInt(), Posts.str(l, "title"), 3));
        return Answer.ok(out);
    }

    private static JsonObject menuTag(int id, String title, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("type", type);
        o.addProperty("state", 0);
        return o;
    }

    /** community/topic/menuList (menu_id = a label, pageNum) → BaseMenuList{menuList}: the questions under that label. */
    private Answer questionsOfMenu(ApiRequest r) {
        int label = r.integer("menu_id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : questions()) {
            if (q.has("labelIds") && q.getAsJsonArray("labelIds").toString().matches(".*\\b" + label + "\\b.*")) found.add(q);
        }
        int page = Math.max(1, r.integer("pageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) list.add(question(found.get(i), r.aid()));
        JsonObject d = new JsonObject();
        d.add("menuList", list);
        return Answer.ok(d);
    }

    /** community/topic/recommend/0910 (pageNum) → SuggestQuestionResponse: the daily question (everyDay) on page 1, the others by answers (recommend). */
    private Answer recommendedQuestions(ApiRequest r) {
        JsonObject daily = store.find("questions", "daily", "true");
        List<JsonObject> byAnswers = questions();
        byAnswers.remove(daily);
        byAnswers.sort(Comparator.comparingInt((JsonObject q) -> -answerCount(q.get("id").getAsLong())));
        int page = Math.max(1, r.integer("pageNum", 1));
        JsonObject d = new JsonObject();
        JsonArray recommend = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(byAnswers.size(), page * 10); i++) recommend.add(question(byAnswers.get(i), r.aid()));
        d.add("recommend", recommend);
        d.add("topLabel", new JsonArray());
        d.add("hot", new JsonArray());
        if (page == 1 && daily != null) d.add("everyDay", question(daily, r.aid()));
        return Answer.ok(d);
    }

    /** community/topic-label/list (title: a filter) → [TopicLable], hottest first. */
    private Answer labels(ApiRequest r) {
        List<JsonObject> labels = new ArrayList<>(store.list("topicLabels"));
        labels.sort(Comparator.comparingInt((JsonObject l) -> -l.get("hotCorder").getAsInt()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : labels) {
            if (!matches(r.str("title"), Posts.str(l, "title"))) continue;
            JsonObject o = new JsonObject();
            o.add("labelId", l.get("id"));
            o.add("title", l.get("title"));
            o.addProperty("desc", "");
            o.add("hotCorder", l.get("hotCorder"));
            out.add(o);
        }
        return Posts.page(r, out, 20);
    }

    // ---- subjects (话题) ----

    private int worksOf(long subjectId) {
        int n = 0;
        for (JsonObject p : Posts.published(store)) {
            if (p.has("subjectIds") && Posts.contains(p.getAsJsonArray("subjectIds"), subjectId)) n++;
        }
        return n;
    }

    /** A subject as resp.Topic. */
    private JsonObject topic(JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("topicId", t.get("id"));
        o.add("title", t.get("title"));
        o.addProperty("imageUrl", store.url(Posts.str(t, "image")));
        o.add("remark", t.get("intro"));
        o.addProperty("productNum", String.valueOf(worksOf(t.get("id").getAsLong())));
        return o;
    }

    /** The subjects as ActivityResponse (type 1 opens the subject), of one category or all (0). */
    private List<JsonObject> activities(int category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.list("topics")) {
            if (category != 0 && t.get("categoryId").getAsInt() != category) continue;
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("title", t.get("title"));
            o.add("remark", t.get("intro"));
            o.addProperty("image", store.url(Posts.str(t, "image")));
            o.addProperty("type", 1);
            o.add("labelId", t.get("categoryId"));
            int works = worksOf(t.get("id").getAsLong());
            o.addProperty("productNum", works);
            o.addProperty("hotCorder", works);
            out.add(o);
        }
        return out;
    }

    /** topic/over/list (tagId: a category, 0 all) → HuatiResponse{topicList, tagList (the categories)}. */
    private Answer subjectsByCategory(ApiRequest r) {
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject o : activities(r.integer("tagId", 0))) list.add(o);
        d.add("topicList", list);
        d.add("tagList", categories());
        return Answer.ok(d);
    }

    /** The subject categories as resp.Tag. */
    private JsonArray categories() {
        JsonArray tags = new JsonArray();
        for (JsonObject c : store.list("topicCategories")) {
            JsonObject t = new JsonObject();
            t.add("tagId", c.get("id"));
            t.add("tagName", c.get("name"));
            tags.add(t);
        }
        return tags;
    }

    /** topic/search/tag/list (tagId: a category, 0 all; title: a filter; pageNum) → JoinTopicResponse{topciList, tagList}. */
    private Answer subjectsToJoin(ApiRequest r) {
        int category = r.integer("tagId", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : store.list("topics")) {
            if (category != 0 && t.get("categoryId").getAsInt() != category) continue;
            if (matches(r.str("title"), Posts.str(t, "title"))) found.add(topic(t));
        }
        int page = Math.max(1, r.integer("pageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) list.add(found.get(i));
        JsonObject d = new JsonObject();
        d.add("topciList", list);
        d.add("tagList", categories());
        return Answer.ok(d);
    }

    /** topic/list → TopicResponse{underway, over}: every seeded subject runs. */
    private Answer subjectList(ApiRequest r) {
        JsonObject d = new JsonObject();
        JsonArray underway = new JsonArray();
        for (JsonObject t : store.list("topics")) underway.add(topic(t));
        d.add("underway", underway);
        d.add("over", new JsonArray());
        return Answer.ok(d);
    }

    /** community/subject/special (subjectId) → ZhuanchangResponse{remark, bannerImg, topicList}: the subject's works as RecommendItem (topicId = the work). */
    private Answer special(ApiRequest r) {
        JsonObject t = store.find("topics", "id", Posts.number(r.str("subjectId")));
        if (t == null) return Answer.fail(Answer.NOT_FOUND, "专题不存在");
        JsonArray list = new JsonArray();
        for (JsonObject p : Posts.hot(store)) {
            if (!p.has("subjectIds") || !Posts.contains(p.getAsJsonArray("subjectIds"), t.get("id").getAsLong())) continue;
            JsonObject o = new JsonObject();
            asker(o, Posts.str(p, "aid"), r.aid());
            o.add("topicId", p.get("id"));
            o.addProperty("title", Posts.str(p, "title").isEmpty() ? Posts.str(p, "content") : Posts.str(p, "title"));
            o.add("content", p.get("content"));
            o.addProperty("commentNum", Posts.commentCount(store, p.get("id").getAsLong()));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("remark", Posts.str(t, "title") + "：" + Posts.str(t, "intro"));
        d.addProperty("bannerImg", store.url(Posts.str(t, "image")));
        d.add("topicList", list);
        return Answer.ok(d);
    }

    /** ad/banner/list → [ImageResponse]: the community banners. */
    private Answer banners(ApiRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : store.list("ads")) {
            if (!"FIND_BANNER".equals(Posts.str(a, "position"))) continue;
            JsonObject o = HomeRecipesArea.ad(store, a);
            o.add("title", a.get("linkName"));
            out.add(o);
        }
        return Answer.ok(out);
    }

    // ---- the weekly ranking ----

    /** Members by points (厨值), the most first; chefs only when asked. */
    private List<JsonObject> byPoints(boolean chefsOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.list("members")) {
            if (chefsOnly && (!m.has("identity") || m.get("identity").getAsInt() != 1)) continue;
            out.add(m);
        }
        out.sort(Comparator.comparingInt((JsonObject m) -> -ProfileArea.points(store, Posts.str(m, "aid"))));
        return out;
    }

    /** A member as resp.Member. */
    private JsonObject member(JsonObject m, String viewer) {
        String aid = Posts.str(m, "aid");
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.addProperty("aid", aid);
        o.add("nickName", m.get("nickname"));
        o.addProperty("avatar", store.url(Posts.str(m, "avatar")));
        o.add("title", m.get("title"));
        o.add("rstName", m.get("shop_name"));
        o.add("city", m.get("city"));
        o.addProperty("gradeImage", "");
        o.addProperty("chuzhi", ProfileArea.points(store, aid));
        o.add("identity", m.get("identity"));
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject p : Posts.hot(store)) {
            if (Posts.str(p, "aid").equals(aid)) works.add(p);
        }
        o.addProperty("productNum", works.size());
        o.add("productList", works(works, viewer, 3));
        o.addProperty("isFollow", viewer != null && store.following(viewer).contains(aid));
        return o;
    }

    /** The members by points; the chefs' list (cards showing their works) only those with works. */
    private JsonArray ranked(boolean chefsOnly, String viewer) {
        JsonArray out = new JsonArray();
        for (JsonObject m : byPoints(chefsOnly)) {
            JsonObject o = member(m, viewer);
            if (!chefsOnly || o.get("productNum").getAsInt() > 0) out.add(o);
        }
        return out;
    }

    /** A member as RenqiTask (username, chuzhi, city, rstName; num: what the card counts). */
    private JsonObject rankRow(JsonObject m, int num) {
        String aid = Posts.str(m, "aid");
        JsonObject o = new JsonObject();
        o.addProperty("aid", aid);
        o.add("username", m.get("nickname"));
        o.addProperty("avatar", store.url(Posts.str(m, "avatar")));
        o.addProperty("gradeImage", "");
        o.addProperty("chuzhi", ProfileArea.points(store, aid));
        o.addProperty("city", Posts.str(m, "city"));
        o.addProperty("rstName", Posts.str(m, "shop_name"));
        o.addProperty("num", num);
        return o;
    }

    private int answersBy(String aid) {
        int n = 0;
        for (JsonObject a : store.list("answers")) {
            if (Posts.str(a, "aid").equals(aid)) n++;
        }
        return n;
    }

    /** popularity/weekly/list (type 1 this week, 2 last week) → RenqiResponse: the points ranking and its featured cards. */
    private Answer weeklyRanking(ApiRequest r) {
        List<JsonObject> members = byPoints(false);
        JsonObject d = new JsonObject();
        JsonArray rank = new JsonArray();
        for (JsonObject m : members) rank.add(rankRow(m, ProfileArea.points(store, Posts.str(m, "aid"))));
        d.add("chuzhiMemberRank", rank);
        JsonObject best = members.get(0);
        for (JsonObject m : members) {
            if (answersBy(Posts.str(m, "aid")) > answersBy(Posts.str(best, "aid"))) best = m;
        }
        d.add("memberSix", rankRow(members.get(0), ProfileArea.points(store, Posts.str(members.get(0), "aid"))));
        d.add("topCommentUser", rankRow(best, answersBy(Posts.str(best, "aid"))));
        d.add("fullAnswerUser", rankRow(best, answersBy(Posts.str(best, "aid"))));
        d.add("topHotTopicUser", rankRow(members.get(0), 0));
        JsonObject self = store.member(r.aid());
        if (self != null) d.add("selfChuzhi", member(self, r.aid()));
        List<JsonObject> hot = Posts.hot(store);
        if (!hot.isEmpty()) d.add("top1Product", work(hot.get(0), r.aid()));
        return Answer.ok(d);
    }

    // ---- tags and recipes ----

    /** tag/list → [TagList{catName, childNode}]: the recipe tag groups; the member's chosen tags come checked. */
    private JsonArray tagGroups(String viewer) {
        JsonObject m = store.member(viewer);
        String chosen = m != null && m.has("tagIds") ? "," + Posts.str(m, "tagIds") + "," : "";
        JsonArray out = new JsonArray();
        for (JsonObject g : store.list("tags")) {
            if (!"recipe".equals(Posts.str(g, "type")) || g.get("parentId").getAsInt() != 0) continue;
            JsonArray children = new JsonArray();
            for (JsonObject t : store.list("tags")) {
                if (!t.has("parentId") || t.get("parentId").getAsInt() != g.get("id").getAsInt()) continue;
                JsonObject c = new JsonObject();
                c.add("tagId", t.get("id"));
                c.add("tagName", t.get("name"));
                c.addProperty("checked", chosen.contains("," + t.get("id").getAsInt() + ","));
                children.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("catName", g.get("name"));
            o.add("childNode", children);
            o.addProperty("choice", 0);
            o.addProperty("ismulti", 1);
            out.add(o);
        }
        return out;
    }

    /** tag/insert (InsertTag{tagIds: "1,5"}): keeps the member's tags. */
    private Answer chooseTags(ApiRequest r) {
        JsonObject m = store.member(r.aid());
        if (m == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        String ids = r.str("tagIds");
        if (ids == null || ids.isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请选择标签");
        m.addProperty("tagIds", ids);
        return Answer.ok(null);
    }

    /**
     * adam/themes/updateNewList (aid): the member has seen the 最新 recipe list as it is now; until
     * a newer recipe comes, adam/recipe/isReadNewList answers true for them.
     */
    private Answer readNewList(ApiRequest r) {
        if (store.member(r.aid()) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        store.mark(NEW_LIST_READ, newestRecipe(), r.aid(), true);
        return Answer.ok(null);
    }

    /** The id of the newest recipe. */
    private String newestRecipe() {
        JsonObject newest = null;
        for (JsonObject x : store.list("recipes")) {
            if (newest == null || Posts.str(x, "createTime").compareTo(Posts.str(newest, "createTime")) > 0) newest = x;
        }
        return newest == null ? "" : Posts.str(newest, "id");
    }

    /** recipe/menu/list → [MenuList]: the recipe menu of the home page. */
    private JsonArray recipeMenus() {
        JsonArray out = new JsonArray();
        for (JsonObject x : store.list("homeMenu")) {
            JsonObject o = new JsonObject();
            o.add("id", x.get("id"));
            o.add("tag_name", x.get("tag_name"));
            o.add("tag_type", x.get("appLinkType"));
            o.addProperty("show_tag_id", Posts.str(x, "url"));
            o.addProperty("imageUrl", store.url(Posts.str(x, "imageUrl")));
            out.add(o);
        }
        return out;
    }

    /** recipe/recipeRecommend (RecipeRecommendRequest{tagId: 0 all, pageNum, pageSize}) → [ReciptRecommendList]. */
    private Answer recommendedRecipes(ApiRequest r) {
        int tag = r.integer("tagId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.list("recipes")) {
            if (tag != 0 && (!x.has("tagIds") || !Posts.contains(x.getAsJsonArray("tagIds"), tag))) continue;
            JsonObject chef = store.member(Posts.str(x, "authorAid"));
            JsonObject o = new JsonObject();
            o.add("artId", x.get("id"));
            o.add("artid", x.get("id"));
            o.add("title", x.get("title"));
            o.addProperty("thumbnail", store.url(Posts.str(x, "image")));
            o.addProperty("image", store.url(Posts.str(x, "image")));
            o.add("aid", x.get("authorAid"));
            o.addProperty("nickName", chef == null ? "" : Posts.str(chef, "nickname"));
            o.addProperty("imageUrl", chef == null ? "" : store.url(Posts.str(chef, "avatar")));
            o.addProperty("praiseNum", store.marks(HomeRecipesArea.PRAISE, Posts.str(x, "id")));
            o.addProperty("isPraise", store.marked(HomeRecipesArea.PRAISE, Posts.str(x, "id"), r.aid()));
            o.addProperty("recipeUrl", store.origin() + ShareH5Area.PAGES + "recipe?id=" + Posts.str(x, "id"));
            out.add(o);
        }
        return Posts.page(r, out, r.integer("pageSize", 10));
    }
}
