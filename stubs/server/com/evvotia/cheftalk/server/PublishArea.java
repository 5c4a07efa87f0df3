// The backend stand-in (not the real server): the publishing area: the video upload
// (vod/createUploadVideo and the storage the Aliyun VOD upload stand-in PUTs to), publishing a post
// with pictures or a video, drafts, and the topic pickers of the publish screen.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A video upload: vod/createUploadVideo hands out a video id with an upload address
 * (Base64 JSON {Endpoint, Bucket, FileName}) and short-lived credentials (Base64 JSON
 * {AccessKeyId, AccessKeySecret, SecurityToken, Expiration}); the VOD upload stand-in then PUTs
 * the file to Endpoint/Bucket/FileName on this server, signed with those credentials; the file is
 * kept and served back under the same URL, and a post saved with that video id plays it.
 */
final class PublishArea implements BackendServer.Area {

    /** Where the uploaded videos live: PUT and GET under /files/vod/&lt;bucket&gt;/&lt;fileName&gt;. */
    static final String VOD_PREFIX = "/files/vod/";
    static final String BUCKET = "cheftalk-vod";
    /** How long the upload credentials last. */
    private static final long AUTH_SECONDS = 3600;

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("vod/createUploadVideo", this::createUploadVideo);
        server.put(VOD_PREFIX, this::putVideo);
        server.post("adam/content/savePost", this::savePost);
        server.post("adam/content/savePostDraft", this::saveDraft);
        server.post("adam/member/my-draft", this::myDrafts);
        server.post("product/draft/delete", this::deleteDraft);
        server.post("adam/subject/keywords", this::topicsInText);
        server.get("adam/subject/listByCategory", this::topicsByCategory);
    }

    // ---- the video upload ----

    /** vod/createUploadVideo (title, fileName = the local path) → ZRespBody&lt;UploadVideoResponse{videoId, uploadAddress, uploadAuth}&gt;. */
    private Answer createUploadVideo(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录").withoutPaging();
        String local = r.str("fileName");
        if (local == null) return Answer.fail(Answer.BAD_REQUEST, "请选择视频").withoutPaging();
        String name = local.substring(local.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(java.util.Locale.ROOT) : ".mp4";
        String videoId = "vod" + store.newId();
        JsonObject up = new JsonObject();
        up.addProperty("videoId", videoId);
        up.addProperty("aid", aid);
        up.addProperty("title", r.str("title"));
        up.addProperty("bucket", BUCKET);
        up.addProperty("fileName", "video/" + videoId + ext);
        up.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        up.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        up.addProperty("securityToken", UUID.randomUUID().toString().replace("-", ""));
        up.addProperty("expiration", Instant.now().plusSeconds(AUTH_SECONDS).toString());
        store.list("uploadedVideos").add(up);

        JsonObject address = new JsonObject();
        address.addProperty("Endpoint", store.origin() + VOD_PREFIX.substring(0, VOD_PREFIX.length() - 1));
        address.addProperty("Bucket", BUCKET);
        address.add("FileName", up.get("fileName"));
        JsonObject auth = new JsonObject();
        auth.add("AccessKeyId", up.get("accessKeyId"));
        auth.add("AccessKeySecret", up.get("accessKeySecret"));
        auth.add("SecurityToken", up.get("securityToken"));
        auth.add("Expiration", up.get("expiration"));
        JsonObject d = new JsonObject();
        d.addProperty("videoId", videoId);
        d.addProperty("uploadAddress", base64(address));
        d.addProperty("uploadAuth", base64(auth));
        return Answer.ok(d).withoutPaging();
    }

    /**
     * PUT /files/vod/&lt;bucket&gt;/&lt;fileName&gt; from the VOD upload stand-in: checks the token and the
     * OSS signature of the credentials handed out for that file, keeps the file (served back by GET
     * at the same URL) and records its URL with the video id. 403 on a wrong or expired signature.
     */
    private int putVideo(String path, Map<String, String> headers, byte[] body) {
        String rest = path.substring(VOD_PREFIX.length());
        int slash = rest.indexOf('/');
        if (slash < 0) return 404;
        String bucket = rest.substring(0, slash);
        String fileName = rest.substring(slash + 1);
        JsonObject up = null;
        for (JsonObject u : store.list("uploadedVideos")) {
            if (bucket.equals(Posts.str(u, "bucket")) && fileName.equals(Posts.str(u, "fileName"))) up = u;
        }
        if (up == null) return 404;
        if (Instant.parse(Posts.str(up, "expiration")).isBefore(Instant.now())) return 403;
        String token = Posts.str(up, "securityToken");
        String contentType = headers.getOrDefault("content-type", "");
        // The Content-MD5 slot is always left empty, and only x-oss-security-token is signed among
        // the x-oss- headers. Real OSS signing puts the request's Content-MD5 value in that slot
        // and signs every x-oss- header in sorted order. So a client that sends Content-MD5 or
        // other x-oss- headers is accepted by OSS but gets 403 here.
        String toSign = "PUT\n\n" + contentType + "\n" + headers.getOrDefault("date", "")
                + "\nx-oss-security-token:" + token + "\n/" + bucket + "/" + fileName;
        String expected = "OSS " + Posts.str(up, "accessKeyId") + ":" + hmacSha1(Posts.str(up, "accessKeySecret"), toSign);
        // The Date header is only part of the signed text and is never compared with the clock.
        // Real OSS also rejects a request whose Date is more than fifteen minutes off the server's
        // time.
        if (!token.equals(headers.get("x-oss-security-token")) || !expected.equals(headers.get("authorization"))) return 403;
        // An empty body gets 400 here, while OSS stores a zero-byte object.
        if (body.length == 0) return 400;
        up.addProperty("url", store.saveFileAt("vod/" + bucket + "/" + fileName, contentType, body));
        up.addProperty("size", body.length);
        return 200;
    }

    private static String base64(JsonObject o) {
        return Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String hmacSha1(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- posts and drafts ----

    /**
     * adam/content/savePost (title, content, images = a JSON array as text, videos = the video id,
     * videoImage, videoImageUser, circle [Circle], subject [Subject], contentId = the draft it
     * comes from or 0) → PublishProductResponse{productId, first, toastMessage}.
     */
    private Answer savePost(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入内容");
        String videoId = r.str("videos");
        if (videoId != null && Posts.videoUrl(store, videoId) == null) return Answer.fail(Answer.BAD_REQUEST, "视频还未上传完成");
        boolean first = true;
        for (JsonObject p : Posts.published(store)) {
            if (aid.equals(SignInArea.str(p, "aid"))) first = false;
        }
        JsonObject p = fill(r, aid, "published");
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "草稿不存在");
        JsonObject d = new JsonObject();
        d.add("productId", p.get("id"));
        d.addProperty("first", first);
        d.addProperty("toastMessage", first ? "首次发帖成功，快去看看大家的评论吧" : "发布成功");
        return Answer.ok(d);
    }

    /** adam/content/savePostDraft (the fields of savePost): keeps a draft, or updates the draft contentId names. */
    private Answer saveDraft(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) return Answer.fail(Answer.BAD_REQUEST, "请输入内容");
        JsonObject p = fill(r, aid, "draft");
        if (p == null) return Answer.fail(Answer.NOT_FOUND, "草稿不存在");
        return Answer.ok(null);
    }

    /** The post the request describes: the member's draft contentId names (made the given status), or a new one. */
    private JsonObject fill(ApiRequest r, String aid, String status) {
        String draftId = Posts.number(r.str("contentId"));
        JsonObject p;
        if (draftId != null && !"0".equals(draftId)) {
            p = Posts.post(store, draftId);
            if (p == null || !aid.equals(SignInArea.str(p, "aid")) || Posts.published(p)) return null;
        } else {
            p = new JsonObject();
            p.addProperty("id", store.newId());
            p.addProperty("aid", aid);
            p.addProperty("createTime", Store.now());
            store.list("posts").add(p);
        }
        p.addProperty("title", r.str("title") == null ? "" : r.str("title").trim());
        p.addProperty("content", r.str("content").trim());
        JsonArray images = new JsonArray();
        String imagesText = r.str("images");
        if (imagesText != null) {
            JsonElement parsed = JsonParser.parseString(imagesText);
            for (JsonElement e : parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray()) images.add(e.getAsString());
        }
        p.add("images", images);
        p.addProperty("videoId", r.str("videos"));
        p.addProperty("videoImage", r.str("videoImage"));
        p.addProperty("videoImageUser", r.str("videoImageUser"));
        p.add("circleIds", ids(r.value("circle")));
        p.add("subjectIds", ids(r.value("subject")));
        p.addProperty("createdFrom", r.integer("createdFrom", 1));
        p.addProperty("status", status);
        if ("published".equals(status)) p.addProperty("createTime", Store.now());
        p.addProperty("updateTime", Store.now());
        return p;
    }

    /** The ids of a list of Circle or Subject objects (or of plain ids). */
    private static JsonArray ids(JsonElement list) {
        JsonArray out = new JsonArray();
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("id") : e;
            if (id != null && !id.isJsonNull()) out.add(id.getAsLong());
        }
        return out;
    }

    /** adam/member/my-draft (pageNum, param {aid, otherAid}) → [RecipeProduct]: the member's drafts, latest first. */
    private Answer myDrafts(ApiRequest r) {
        String aid = r.aid();
        if (store.member(aid) == null) return Answer.fail(Answer.NOT_SIGNED_IN, "请先登录");
        List<JsonObject> drafts = new ArrayList<>();
        for (JsonObject p : store.list("posts")) {
            if (aid.equals(SignInArea.str(p, "aid")) && !Posts.published(p)) drafts.add(0, Posts.view(store, p, aid));
        }
        return Posts.page(r, drafts, 10);
    }

    /** product/draft/delete (DraftIdRequest{draftId}): deletes the member's draft. */
    private Answer deleteDraft(ApiRequest r) {
        JsonObject p = Posts.post(store, r.str("draftId"));
        if (p == null || Posts.published(p)) return Answer.fail(Answer.NOT_FOUND, "草稿不存在");
        if (!SignInArea.str(p, "aid").equals(r.aid())) return Answer.fail(Answer.BAD_REQUEST, "只能删除自己的草稿");
        store.list("posts").remove(p);
        return Answer.ok(null);
    }

    // ---- topics while publishing ----

    /** adam/subject/keywords (title, content) → [Subject]: the topics whose title the text names. */
    private Answer topicsInText(ApiRequest r) {
        String text = (r.str("title") == null ? "" : r.str("title")) + " " + (r.str("content") == null ? "" : r.str("content"));
        JsonArray out = new JsonArray();
        for (JsonObject t : store.list("topics")) {
            if (text.contains(Posts.str(t, "title"))) out.add(Posts.subject(store, t));
        }
        return Answer.ok(out);
    }

    /** GET adam/subject/listByCategory → [TopicSelectBean{categoryId, categoryName, categoryWeight, subjects}]. */
    private Answer topicsByCategory(ApiRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("topicCategories")) {
            JsonObject o = new JsonObject();
            o.add("categoryId", c.get("id"));
            o.add("categoryName", c.get("name"));
            o.add("categoryWeight", c.get("weight"));
            JsonArray subjects = new JsonArray();
            for (JsonObject t : store.list("topics")) {
                if (c.get("id").getAsString().equals(Posts.str(t, "categoryId"))) subjects.add(Posts.subject(store, t));
            }
            o.add("subjects", subjects);
            out.add(o);
        }
        return Answer.ok(out);
    }
}
