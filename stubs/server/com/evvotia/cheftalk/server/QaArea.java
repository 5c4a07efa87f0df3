// The backend stand-in (not the real server): the Q&A area: the daily question and the questions, a
// question's answers and related questions, asking and answering (with drafts), likes, "cai",
// favourites, replies under an answer and their likes, deleting, the labels and categories.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Questions ("questions": {id = topicId, aid, title, content, images, labelIds, tags, status
 * published | draft, daily, createTime}), answers ("answers": {id = commentId, topicId, aid,
 * content, images, status, createTime}) and the comments under answers or questions
 * ("qaComments": {id, topicId, answerId (0 = on the question), parentId (0 = top level), aid,
 * targetAid, content, createTime}). Marks: questionPraise, questionCollect, answerCollect,
 * qaCommentThumb; an answer's vote (1 like, -1 cai) is answerVote:&lt;id&gt;:&lt;1|-1&gt;. New answers,
 * comments and likes tell the author (messages of type 1 / 2).
 */
final class QaArea implements BackendServer.Area {

    private static final String Q_PRAISE = "questionPraise";
    private static final String Q_COLLECT = "questionCollect";
    private static final String A_COLLECT = "answerCollect";
    private static final String C_THUMB = "qaCommentThumb";

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        // questions
        server.post("community/topic/everyday", this::everyday);
        server.post("community/topic/comment/list", this::questionsOf);
        server.post("community/topic/detail", this::questionDetail);
        server.post("community/topic/relate", this::related);
        server.post("community/comment/list", this::answers);
        server.post("community/topic/addNew", r -> ask(r, "published"));
        server.post("community/topic/draft/add", r -> ask(r, "draft"));
        server.post("community/topic/delete", r -> deleteQuestion(r, true));
        server.post("product/delete", r -> deleteQuestion(r, false));
        server.post("community/topic/collect", r -> collectQuestion(r, true));
        server.post("community/topic/collect/cancel", r -> collectQuestion(r, false));
        server.post("collection/addNew", r -> collectQuestion(r, true));
        server.post("collection/clear", r -> collectQuestion(r, false));
        server.post("thumbUp/product", r -> thumb(r, true));
        server.post("thumbUp/clear", r -> thumb(r, false));
        server.post("comment/product/addNew", this::commentQuestion);
        server.post("community/topic/tag/list/0910", r -> Answer.ok(listOf("questionTags")));
        server.post("community/topic-label/search", this::labels);
        // answers
        server.post("community/comment/addNew", r -> answer(r, "published"));
        server.post("community/comment/draft/add", r -> answer(r, "draft"));
        server.post("community/comment/detail", this::answerDetail);
        server.post("community/comment/praise", r -> vote(r, 1));
        server.post("community/comment/cai", r -> vote(r, -1));
        server.post("community/comment/collect", r -> collectAnswer(r, true));
        server.post("community/comment/collect/cancel", r -> collectAnswer(r, false));
        server.post("community/comment/delete", this::deleteAnswer);
        // comments under an answer
        server.post("community/comment/reply", this::reply);
        server.post("community/comment/2/list", this::answerComments);
        server.post("community/comment/reply/list", r -> children(r, "parentId"));
        server.post("comment/reply/list", r -> children(r, "commentId"));
        server.post("thumbUp/comment", r -> thumbComment(r));
    }

    // ---- lookups ----

    /** A positive id of the request ("0", the default of ProductRequest's longs, is none). */
    private static String id(ApiRequest r, String name) {
        String s = Posts.number(r.str(name));
        return s == null || "0".equals(s) ? null : s;
    }

    private JsonObject question(String id) {
        return id == null ? null : store.find("questions", "id", id);
    }

    private JsonObject answerOf(String id) {
        return id == null ? null : store.find("answers", "id", id);
    }

    private static boolean published(JsonObject o) {
        return "published".equals(Posts.str(o, "status"));
    }

    private List<JsonObject> publishedQuestions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.list("questions")) {
            if (published(q)) out.add(0, q);
        }
        out.sort(Comparator.comparing((JsonObject q) -> Posts.str(q, "createTime")).reversed());
        return out;
    }

    private List<JsonObject> answersOf(long topicId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.list("answers")) {
            if (a.get("topicId").getAsLong() == topicId && published(a)) out.add(0, a);
        }
        return out;
    }

    private JsonArray listOf(String collection) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.list(collection)) out.add(o.deepCopy());
        return out;
    }

    private Answer signedInFirst(ApiRequest r) {
        return store.member(r.aid()) == null ? Answer.fail(Answer.NOT_SIGNED_IN, "请先登录") : null;
    }

    // ---- views ----

    /** The author fields of RecommendItem (nickName, avatar, levelImage) and CommentVO (nickname). */
    private void author(JsonObject o, String aid, String viewer) {
        JsonObject a = new JsonObject();
        Posts.author(store, a, aid);
        o.addProperty("aid", aid);
        o.add("nickName", a.get("nickname"));
        o.add("avatar", a.get("avatar"));
        o.add("levelImage", a.get("levelImg"));
        o.add("gradeImage", a.get("gradeImage"));
        o.addProperty("medalImage", "");
        o.addProperty("follow", viewer != null && store.following(viewer).contains(aid));
    }

    private JsonArray images(JsonObject o) {
        JsonArray out = new JsonArray();
        if (o.has("images")) {
            for (JsonElement e : o.getAsJsonArray("images")) out.add(store.url(e.getAsString()));
        }
        return out;
    }

    /** A question as QuestionDetail (and, with fewer fields read, RecommendItem / CommentDetail). */
    private JsonObject questionView(JsonObject q, String viewer) {
        long id = q.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("topicId", id);
        author(o, Posts.str(q, "aid"), viewer);
        o.add("title", q.get("title"));
        o.add("content", q.get("content"));
        int answers = answersOf(id).size();
        o.addProperty("commentNum", answers);
        o.addProperty("replyNum", answers);
        o.addProperty("topicNum", answers);
        JsonArray images = images(q);
        o.add("image", images);
        JsonArray nodes = new JsonArray();
        for (JsonElement e : images) {
            JsonObject n = new JsonObject();
            n.addProperty("nodeType", 2);
            n.add("image", e);
            n.addProperty("text", "");
            n.addProperty("linkType", 0);
            n.addProperty("link", "");
            nodes.add(n);
        }
        o.add("imageList", nodes);
        o.addProperty("images", Posts.join(images));
        boolean liked = store.marked(Q_PRAISE, id, viewer);
        o.addProperty("praise", liked ? 1 : 0);
        o.addProperty("praiseState", liked);
        o.addProperty("praiseNumber", store.marks(Q_PRAISE, id));
        o.addProperty("collect", store.marked(Q_COLLECT, id, viewer));
        o.addProperty("shoucangNumber", store.marks(Q_COLLECT, id));
        o.add("tags", q.has("tags") ? q.get("tags").deepCopy() : new JsonArray());
        JsonArray labels = new JsonArray();
        if (q.has("labelIds")) {
            for (JsonElement e : q.getAsJsonArray("labelIds")) {
                JsonObject l = store.find("topicLabels", "id", e.getAsString());
                if (l != null) labels.add(label(l));
            }
        }
        o.add("labels", labels);
        o.add("topic_labels", labels.deepCopy());
        if (labels.size() > 0) {
            o.add("labelId", labels.get(0).getAsJsonObject().get("labelId"));
            o.add("labelTitle", labels.get(0).getAsJsonObject().get("title"));
        }
        o.add("createTime", q.get("createTime"));
        o.addProperty("hot", answers >= 2);
        o.addProperty("showUI", 0);
        o.addProperty("topicType", 0);
        o.addProperty("popularityNum", String.valueOf(answers + store.marks(Q_PRAISE, id)));
        o.addProperty("isActive", false);
        o.add("ylProductList", new JsonArray());
        o.add("childReplyList", new JsonArray());
        return o;
    }

    private static JsonObject label(JsonObject l) {
        JsonObject o = new JsonObject();
        o.add("labelId", l.get("id"));
        o.add("title", l.get("title"));
        o.add("hotCorder", l.get("hotCorder"));
        return o;
    }

    private int vote(String answerId, String aid) {
        if (aid == null) return 0;
        return store.marked("answerVote", answerId + ":1", aid) ? 1 : store.marked("answerVote", answerId + ":-1", aid) ? -1 : 0;
    }

    /**
     * A vote as the answer screens read "praise" (AnswerDetailActivity, CommentAdapter): 1 liked,
     * 0 cai'd, -1 neither.
     */
    private static int praise(int vote) {
        return vote == 1 ? 1 : vote == -1 ? 0 : -1;
    }

    /** An answer as QuestionDetail (a question's answer list) and CommentDetail (the answer screen): praise as {@link #praise}. */
    private JsonObject answerView(JsonObject a, String viewer) {
        String id = Posts.str(a, "id");
        JsonObject q = question(Posts.str(a, "topicId"));
        JsonObject o = new JsonObject();
        o.add("commentId", a.get("id"));
        o.add("topicId", a.get("topicId"));
        author(o, Posts.str(a, "aid"), viewer);
        o.addProperty("title", q == null ? "" : Posts.str(q, "title"));
        o.add("content", a.get("content"));
        JsonArray images = images(a);
        o.add("image", images);
        o.addProperty("images", Posts.join(images));
        o.addProperty("praise", praise(vote(id, viewer)));
        o.addProperty("praiseState", vote(id, viewer) == 1);
        o.addProperty("praiseNumber", store.marks("answerVote", id + ":1"));
        o.addProperty("priseNumbers", store.marks("answerVote", id + ":1"));
        o.addProperty("collect", store.marked(A_COLLECT, id, viewer));
        o.addProperty("shoucangNumber", store.marks(A_COLLECT, id));
        List<JsonObject> top = comments(Long.parseLong(id), 0);
        JsonArray replies = new JsonArray();
        for (JsonObject c : top) {
            if (replies.size() < 2) replies.add(commentView(c, viewer));
        }
        o.add("childReplyList", replies);
        o.addProperty("childCount", top.size());
        o.addProperty("replyNum", top.size());
        o.addProperty("commentNum", top.size());
        o.add("createTime", a.get("createTime"));
        o.add("tags", new JsonArray());
        o.add("ylProductList", new JsonArray());
        return o;
    }

    /** The comments of an answer at one level: parentId 0 = the top ones, newest first. */
    private List<JsonObject> comments(long answerId, long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("qaComments")) {
            if (c.get("answerId").getAsLong() == answerId && c.get("parentId").getAsLong() == parentId) out.add(0, c);
        }
        return out;
    }

    private List<JsonObject> childrenOf(long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("qaComments")) {
            if (c.get("parentId").getAsLong() == parentId) out.add(c);
        }
        return out;
    }

    /** A comment as CommentVO, its direct replies inside. */
    private JsonObject commentView(JsonObject c, String viewer) {
        long id = c.get("id").getAsLong();
        JsonObject a = new JsonObject();
        Posts.author(store, a, Posts.str(c, "aid"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("aid", a.get("aid"));
        o.add("nickname", a.get("nickname"));
        o.add("avatar", a.get("avatar"));
        JsonObject target = c.get("parentId").getAsLong() == 0 ? null : store.member(Posts.str(c, "targetAid"));
        o.addProperty("targetNickname", target == null ? "" : Posts.str(target, "nickname"));
        o.add("content", c.get("content"));
        o.add("createTime", c.get("createTime"));
        o.add("createAt", c.get("createTime"));
        o.addProperty("type", c.get("parentId").getAsLong() == 0 ? 1 : 2);
        o.addProperty("thumbNum", store.marks(C_THUMB, id));
        o.addProperty("thumb", store.marked(C_THUMB, id, viewer));
        o.addProperty("official", false);
        List<JsonObject> children = childrenOf(id);
        JsonArray list = new JsonArray();
        for (JsonObject child : children) {
            JsonObject v = commentView(child, viewer);
            v.add("childReplyList", new JsonArray());
            list.add(v);
        }
        o.addProperty("childCount", children.size());
        o.add("childReplyList", list);
        return o;
    }

    // ---- questions ----

    /** community/topic/everyday (BaseRequest) → CommentDetail of today's question: the newest daily one. */
    private Answer everyday(ApiRequest r) {
        for (JsonObject q : publishedQuestions()) {
            if (q.has("daily") && q.get("daily").getAsBoolean()) return Answer.ok(questionView(q, r.aid()));
        }
        return Answer.ok(null);
    }

    /** community/topic/comment/list (pageNum, otherAid — or aid for the member's own) → [RecommendItem]: that member's questions. */
    private Answer questionsOf(ApiRequest r) {
        String whose = r.str("otherAid") != null ? r.str("otherAid") : r.aid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : publishedQuestions()) {
            if (Posts.str(q, "aid").equals(whose)) out.add(questionView(q, r.aid()));
        }
        return Posts.page(r, out, 10);
    }

    /** community/topic/detail (TopicRequest{topicId}) → QuestionDetail. */
    private Answer questionDetail(ApiRequest r) {
        JsonObject q = question(id(r, "topicId"));
        if (q == null || !published(q) && !Posts.str(q, "aid").equals(r.aid())) return Answer.fail(Answer.NOT_FOUND, "问题已删除");
        return Answer.ok(questionView(q, r.aid()));
    }

    /** community/topic/relate (TopicRequest{topicId}) → [QuestionDetail]: other questions sharing a label. */
    private Answer related(ApiRequest r) {
        JsonObject q = question(id(r, "topicId"));
        if (q == null) return Answer.fail(Answer.NOT_FOUND, "问题已删除");
        JsonArray out = new JsonArray();
        for (JsonObject other : publishedQuestions()) {
            if (other != q && intersects(q.getAsJsonArray("labelIds"), other.getAsJsonArray("labelIds"))) out.add(questionView(other, r.aid()));
        }
        return Answer.ok(out);
    }

    private static boolean intersects(JsonArray a, JsonArray b) {
        if (a == null || b == null) return false;
        for (JsonElement e : a) {
            if (b.contains(e)) return true;
        }
        return false;
    }

    /** community/comment/list (TopicRequest{topicId, type 1 = most liked | else newest, pageNum}) → [QuestionDetail] of the answers. */
    private Answer answers(ApiRequest r) {
        JsonObject q = question(id(r, "topicId"));
        if (q == null) return Answer.fail(Answer.NOT_FOUND, "问题已删除");
        List<JsonObject> list = answersOf(q.get("id").getAsLong());
        if (r.integer("type", 0) == 1) list.sort(Comparator.comparingInt((JsonObject a) -> -store.marks("answerVote", Posts.str(a, "id") + ":1")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list) out.add(answerView(a, r.aid()));
        return Posts.page(r, out, 10);
    }

    /**
     * community/topic/addNew, community/topic/draft/add (NewAnswerRequest{title, content, images,
     * labels, topic_labels, tags, draftId = the draft it comes from}) → PublishTopicSuccess{topicId, isFirst, toastMessage}.
     */
    private Answer ask(ApiRequest r, String status) {
        Answer refused = signedInFirst(r);
        if (refused != null) return refused;
        String aid = r.aid();
        String title = r.str("title");
        if (title == null || title.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入问题标题");
        JsonObject q = question(id(r, "draftId"));
        if (q != null && (!aid.equals(Posts.str(q, "aid")) || published(q))) return Answer.fail(Answer.NOT_FOUND, "草稿不存在");
        boolean first = true;
        for (JsonObject old : store.list("questions")) {
            if (aid.equals(Posts.str(old, "aid")) && published(old)) first = false;
        }
        if (q == null) {
            q = new JsonObject();
            q.addProperty("id", store.newId());
            q.addProperty("aid", aid);
            store.list("questions").add(q);
        }
        q.addProperty("title", title.trim());
        q.addProperty("content", r.str("content") == null ? "" : r.str("content").trim());
        q.add("images", strings(r.value("images")));
        JsonArray labels = strings(r.value("labels") != null ? r.value("labels") : r.value("topic_labels"));
        JsonArray labelIds = new JsonArray();
        for (JsonElement e : labels) labelIds.add(Long.parseLong(Posts.number(e.getAsString())));
        q.add("labelIds", labelIds);
        q.add("tags", strings(r.value("tags")));
        q.addProperty("status", status);
        q.addProperty("createTime", Store.now());
        JsonObject d = new JsonObject();
        d.add("topicId", q.get("id"));
        d.addProperty("isFirst", "published".equals(status) && first);
        d.addProperty("firstProduct", "published".equals(status) && first);
        d.addProperty("toastMessage", "published".equals(status) ? "提问成功" : "已存草稿");
        d.addProperty("message", "");
        return Answer.ok(d);
    }

    private static JsonArray strings(JsonElement e) {
        JsonArray out = new JsonArray();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull()) out.add(x.getAsString());
            }
        }
        return out;
    }

    /**
     * community/topic/delete (ProductRequest{topicId}: a draft) and product/delete
     * (ProductRequest{productId}): the author deletes a question with its answers.
     */
    private Answer deleteQuestion(ApiRequest r, boolean draft) {
        Answer refused = signedInFirst(r);
        if (refused != null) return refused;
        String id = draft ? id(r, "topicId") : id(r, "productId");
        if (id == null) return Answer.fail(Answer.BAD_REQUEST, "请选择要删除的内容");
        JsonObject q = question(id);
        if (q == null) return Answer.fail(Answer.NOT_FOUND, "问题已删除");
        if (!r.aid().equals(Posts.str(q, "aid"))) return Answer.fail(Answer.BAD_REQUEST, "只能删除自己的问题");
        store.list("questions").remove(q);
        store.list("answers").removeIf(a -> Posts.str(a, "topicId").equals(id));
        return Answer.ok(null);
    }

    /**
     * community/topic/collect(/cancel) (TopicRequest{topicId}), collection/addNew, collection/clear
     * (ProductRequest{productId = a question, or a post of the feed}): the member's favourite.
     */
    private Answer collectQuestion(ApiRequest r, boolean on) {
        Answer refused = signedInFirst(r);
        if (refused != null) return refused;
        String id = id(r, "topicId") != null ? id(r, "topicId") : id(r, "productId");
        if (question(id) != null) {
            store.mark(Q_COLLECT, Long.parseLong(id), r.aid(), on);
        } else if (Posts.post(store, id) != null) {
            store.mark(Posts.FAVORITE, Long.parseLong(id), r.aid(), on);
        } else {
            return Answer.fail(Answer.NOT_FOUND, "内容不存在");
        }
        return Answer.ok(null);
    }

    /**
     * thumbUp/product (ProductRequest{productId = a question or a post}) likes it (the author is
     * told); thumbUp/clear takes the like back — or, with a commentId (the answer screen's
     * replies), the like of that comment.
     */
    private Answer thumb(ApiRequest r, boolean on) {
        Answer refused = signedInFirst(r);
        if (refused != null) return refused;
        if (!on && id(r, "commentId") != null && id(r, "productId") == null) return thumbComment(r, false);
        String id = id(r, "productId");
        JsonObject q = question(id);
        JsonObject p = q == null ? Posts.post(store, id) : null;
        if (q == null && p == null) return Answer.fail(Answer.NOT_FOUND, "内容不存在");
        String kind = q != null ? Q_PRAISE : Posts.PRAISE;
        if (store.mark(kind, Long.parseLong(id), r.aid(), on) && on) {
            JsonObject about = new JsonObject();
            about.addProperty("contentType", q != null ? "question" : "post");
            about.addProperty("contentId", Long.parseLong(id));
            about.addProperty("content", Posts.str(q != null ? q : p, "title"));
            store.message(Posts.MESSAGE_LIKE, r.aid(), Posts.str(q != null ? q : p, "aid"), about);
        }
        return Answer.ok(null);
    }

    /**
     * comment/product/addNew (ProductRequest{productId = the question, or a post the first
     * version's screens show as a work, content}) → ShareResponse{isFirst, toastMessage}: a comment
     * on it.
     */
    private Answer commentQuestion(ApiRequest r) {
        Answer refused = signedInFirst(r);
        if (refused != null) return refused;
        JsonObject q = question(id(r, "productId"));
        JsonObject work = q == null ? Posts.post(store, id(r, "productId")) : null;
        if (work != null && !Posts.published(work)) return Answer.fail(Answer.NOT_FOUND, "作品已删除");
        if (work == null && (q == null || !published(q))) return Answer.fail(Answer.NOT_FOUND, "问题已删除");
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入评论内容");
        boolean first = store.find(work != null ? "comments" : "qaComments", "aid", r.aid()) == null;
        if (work != null) Posts.addComment(store, work, null, r.aid(), content.trim());
        else addComment(q.get("id").getAsLong(), 0, null, r.aid(), Posts.str(q, "aid"), content.trim());
        JsonObject d = new JsonObject();
        d.addProperty("isFirst", first);
        d.addProperty("toastMessage", "评论成功");
        return Answer.ok(d);
    }

    private JsonObject addComment(long topicId, long answerId, JsonObject parent, String aid, String to, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.addProperty("topicId", topicId);
        c.addProperty("answerId", answerId);
        c.addProperty("parentId", parent == null ? 0 : parent.get("id").getAsLong());
        c.addProperty("aid", aid);
        c.addProperty("targetAid", parent == null ? to : Posts.str(parent, "aid"));
        c.addProperty("content", content);
        c.addProperty("createTime", Store.now());
        store.list("qaComments").add(c);
        JsonObject about = new JsonObject();
        about.addProperty("contentType", answerId == 0 ? "question" : "answer");
        about.addProperty("contentId", answerId == 0 ? topicId : answerId);
        about.add("commentId", c.get("id"));
        about.addProperty("content", content);
        store.message(Posts.MESSAGE_COMMENT, aid, Posts.str(c, "targetAid"), about);
        return c;
    }

    /** community/topic-label/search (pageNum, title) → [TopicLableSearchBean{labelId, title, hotCorder}], hottest first. */
    private Answer labels(ApiRequest r) {
        String title = r.str("title");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.list("topicLabels")) {
            if (title == null || Posts.str(l, "title").contains(title)) out.add(label(l));
        }
        out.sort(Comparator.comparingInt((JsonObject l) -> -l.get("hotCorder").getAsInt()));
        return Posts.page(r, out, 20);
    }

    // ---- answers ----

    /**
     * community/comment/addNew, community/comment/draft/add (NewAnswerRequest{topicId, content,
     * images, draftId}) → PublishTopicSuccess{commentId, topicId, isFirst, toastMessage}; a
     * published answer tells the question's author (message type 1).
     */
    private Answer answer(ApiRequest r, String status) {
        Answer refused = signedInFirst(r);
        if (refused != null) return refused;
        String aid = r.aid();
        JsonObject q = question(id(r, "topicId"));
        if (q == null || !published(q)) return Answer.fail(Answer.NOT_FOUND, "问题已删除");
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入回答内容");
        JsonObject a = answerOf(id(r, "draftId"));
        if (a != null && (!aid.equals(Posts.str(a, "aid")) || published(a))) return Answer.fail(Answer.NOT_FOUND, "草稿不存在");
        boolean first = store.find("answers", "aid", aid) == null;
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", store.newId());
            a.addProperty("aid", aid);
            store.list("answers").add(a);
        }
        a.add("topicId", q.get("id"));
        a.addProperty("content", content.trim());
        a.add("images", strings(r.value("images")));
        a.addProperty("status", status);
        a.addProperty("createTime", Store.now());
        if ("published".equals(status)) {
            JsonObject about = new JsonObject();
            about.addProperty("contentType", "question");
            about.add("contentId", q.get("id"));
            about.add("commentId", a.get("id"));
            about.addProperty("content", content.trim());
            store.message(Posts.MESSAGE_COMMENT, aid, Posts.str(q, "aid"), about);
        }
        JsonObject d = new JsonObject();
        d.add("commentId", a.get("id"));
        d.add("topicId", q.get("id"));
        d.addProperty("isFirst", "published".equals(status) && first);
        d.addProperty("firstProduct", false);
        d.addProperty("toastMessage", "published".equals(status) ? "回答成功" : "已存草稿");
        d.addProperty("message", "");
        return Answer.ok(d);
    }

    /** community/comment/detail (commentId) → CommentDetail{the answer's fields, topic = the question, comment = the answer, replyList}. */
    private Answer answerDetail(ApiRequest r) {
        JsonObject a = answerOf(id(r, "commentId"));
        if (a == null || !published(a) && !Posts.str(a, "aid").equals(r.aid())) return Answer.fail(Answer.NOT_FOUND, "回答已删除");
        JsonObject q = question(Posts.str(a, "topicId"));
        JsonObject d = answerView(a, r.aid());
        d.add("comment", answerView(a, r.aid()));
        d.add("topic", q == null ? null : questionView(q, r.aid()));
        d.add("labelTopic", null);
        JsonArray replies = new JsonArray();
        for (JsonObject c : comments(a.get("id").getAsLong(), 0)) replies.add(commentView(c, r.aid()));
        d.add("replyList", replies);
        d.getAsJsonObject("comment").add("replyList", replies.deepCopy());
        return Answer.ok(d);
    }

    /**
     * community/comment/praise, community/comment/cai (CommentRequest{commentId}) → {praise, praiseNum}:
     * praise as {@link #praise}; the same vote again takes it back. A new like tells the author.
     */
    private Answer vote(ApiRequest r, int which) {
        Answer refused = signedInFirst(r);
        if (refused != null) return refused;
        JsonObject a = answerOf(id(r, "commentId"));
        if (a == null || !published(a)) return Answer.fail(Answer.NOT_FOUND, "回答已删除");
        String id = Posts.str(a, "id");
        int now = vote(id, r.aid()) == which ? 0 : which;
        store.mark("answerVote", id + ":1", r.aid(), now == 1);
        store.mark("answerVote", id + ":-1", r.aid(), now == -1);
        if (now == 1) {
            JsonObject about = new JsonObject();
            about.addProperty("contentType", "answer");
            about.add("contentId", a.get("id"));
            about.add("content", a.get("content"));
            store.message(Posts.MESSAGE_LIKE, r.aid(), Posts.str(a, "aid"), about);
        }
        JsonObject d = new JsonObject();
        d.addProperty("praise", praise(now));
        d.addProperty("praiseNum", store.marks("answerVote", id + ":1"));
        return Answer.ok(d);
    }

    /** community/comment/collect(/cancel) (CommentRequest{commentId}). */
    private Answer collectAnswer(ApiRequest r, boolean on) {
        Answer refused = signedInFirst(r);
        if (refused != null) return refused;
        JsonObject a = answerOf(id(r, "commentId"));
        if (a == null) return Answer.fail(Answer.NOT_FOUND, "回答已删除");
        store.mark(A_COLLECT, a.get("id").getAsLong(), r.aid(), on);
        return Answer.ok(null);
    }

    /**
     * community/comment/delete (ProductRequest{commentId} — the answer drafts list sends it as
     * topicId): the author deletes an answer (or an answer draft) with its comments.
     */
    private Answer deleteAnswer(ApiRequest r) {
        Answer refused = signedInFirst(r);
        if (refused != null) return refused;
        JsonObject a = answerOf(id(r, "commentId") != null ? id(r, "commentId") : id(r, "topicId"));
        if (a == null) return Answer.fail(Answer.NOT_FOUND, "回答已删除");
        if (!r.aid().equals(Posts.str(a, "aid"))) return Answer.fail(Answer.BAD_REQUEST, "只能删除自己的回答");
        long id = a.get("id").getAsLong();
        store.list("answers").remove(a);
        store.list("qaComments").removeIf(c -> c.get("answerId").getAsLong() == id);
        return Answer.ok(null);
    }

    // ---- comments under an answer ----

    /**
     * community/comment/reply (CommentReplyRequest{commentId = the answer, targetId = the comment
     * answered or 0, content}) → CommentVO of the new comment.
     */
    private Answer reply(ApiRequest r) {
        Answer refused = signedInFirst(r);
        if (refused != null) return refused;
        JsonObject a = answerOf(id(r, "commentId"));
        if (a == null || !published(a)) return Answer.fail(Answer.NOT_FOUND, "回答已删除");
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入回复内容");
        JsonObject parent = null;
        if (id(r, "targetId") != null) {
            parent = store.find("qaComments", "id", id(r, "targetId"));
            if (parent == null) return Answer.fail(Answer.NOT_FOUND, "该评论已删除");
            // Replies hang under the top comment of their thread.
            while (parent.get("parentId").getAsLong() != 0) parent = store.find("qaComments", "id", parent.get("parentId").getAsString());
        }
        JsonObject c = addComment(a.get("topicId").getAsLong(), a.get("id").getAsLong(), parent, r.aid(), Posts.str(a, "aid"), content.trim());
        return Answer.ok(commentView(c, r.aid()));
    }

    /** community/comment/2/list (ProductRequest{commentId = the answer, pageNum}) → [CommentVO]: its comments, newest first. */
    private Answer answerComments(ApiRequest r) {
        JsonObject a = answerOf(id(r, "commentId"));
        if (a == null) return Answer.fail(Answer.NOT_FOUND, "回答已删除");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments(a.get("id").getAsLong(), 0)) out.add(commentView(c, r.aid()));
        return Posts.page(r, out, 10);
    }

    /** community/comment/reply/list (parentId), comment/reply/list (productId, commentId) → [CommentVO]: the replies to a comment. */
    private Answer children(ApiRequest r, String field) {
        String id = id(r, field);
        if (id == null || store.find("qaComments", "id", id) == null) return Answer.fail(Answer.NOT_FOUND, "该评论已删除");
        JsonArray out = new JsonArray();
        for (JsonObject c : childrenOf(Long.parseLong(id))) out.add(commentView(c, r.aid()));
        return Answer.ok(out);
    }

    /** thumbUp/comment (ProductRequest{commentId}): likes a comment under an answer. */
    private Answer thumbComment(ApiRequest r) {
        Answer refused = signedInFirst(r);
        return refused != null ? refused : thumbComment(r, true);
    }

    private Answer thumbComment(ApiRequest r, boolean on) {
        JsonObject c = store.find("qaComments", "id", id(r, "commentId"));
        if (c == null) return Answer.fail(Answer.NOT_FOUND, "该评论已删除");
        store.mark(C_THUMB, c.get("id").getAsLong(), r.aid(), on);
        return Answer.ok(null);
    }
}
