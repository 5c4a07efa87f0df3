package com.evvotia.cheftalk.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Test;

/** Likes, comments, replies and paging of posts against the backend stand-in, as the app sends them. */
public class CommunityAreaTest {

    private static final String ZHOU = "6650a1c29d688b0034a20001"; // author of post 501
    private static final String MEI = "6650a1c29d688b0034a20002";

    private final BackendServer server = BackendServer.start();
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void likeTurnsOver_commentAndReplyListedAndTold_feedPaged() throws Exception {
        JsonObject like = body(MEI);
        like.addProperty("contentId", 501);
        like.addProperty("praiseStatus", 0); // the state the card shows
        post("adam/content/postpraise", like);
        JsonObject postBo = detail(MEI).getAsJsonObject("postBo");
        assertEquals(1, postBo.get("praiseNum").getAsInt());
        assertEquals(1, postBo.get("isPraise").getAsInt());
        assertEquals(0, detail(ZHOU).getAsJsonObject("postBo").get("isPraise").getAsInt());
        like.addProperty("praiseStatus", 1);
        post("adam/content/postpraise", like);
        assertEquals(0, detail(MEI).getAsJsonObject("postBo").get("praiseNum").getAsInt());

        JsonObject comment = body(MEI);
        comment.addProperty("contentId", 501);
        comment.addProperty("content", "火候讲得清楚");
        long commentId = post("adam/content/postcomment", comment).getAsJsonObject("data").get("id").getAsLong();
        JsonObject reply = body(ZHOU);
        reply.addProperty("contentId", 501);
        reply.addProperty("parentId", commentId);
        reply.addProperty("content", "多谢");
        post("adam/content/postReply", reply);

        JsonObject list = body(MEI);
        list.addProperty("pageNum", 1);
        list.getAsJsonObject("param").addProperty("contentId", 501);
        JsonObject page = post("adam/content/postCommentList", list);
        assertEquals(2, page.get("total").getAsInt()); // the seeded comment and this one
        JsonObject newest = page.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("火候讲得清楚", newest.get("content").getAsString());
        assertEquals("多谢", newest.getAsJsonArray("replys").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(4, detail(MEI).getAsJsonObject("postBo").get("commentNum").getAsInt()); // with the seeded reply

        // the like (type 2) and the comment (type 1) tell the author; the reply tells MEI
        assertEquals(1, messages(ZHOU, 2));
        assertEquals(1, messages(ZHOU, 1));
        assertEquals(1, messages(MEI, 1));

        JsonObject feed = body(MEI); // the recommend tab pages by the pageSize sent
        feed.addProperty("pageNum", 2);
        feed.addProperty("pageSize", 3);
        JsonObject second = post("adam/find/recommend/page/noAd", feed);
        assertEquals(4, second.get("total").getAsInt()); // the seeded published posts
        assertEquals(1, second.getAsJsonArray("data").size());
    }

    private int messages(String to, int type) {
        int n = 0;
        for (JsonObject m : server.store().list("messages")) {
            if (m.get("toAid").getAsString().equals(to) && m.get("type").getAsInt() == type) n++;
        }
        return n;
    }

    private JsonObject detail(String viewer) throws Exception {
        JsonObject req = body(viewer);
        req.addProperty("contentId", 501);
        return post("adam/content/postDetail", req).getAsJsonObject("data");
    }

    /** ZR.getDataMap(): the signed fields, the member, an empty param map. */
    private static JsonObject body(String aid) {
        JsonObject o = new JsonObject();
        o.addProperty("appid", "app");
        o.addProperty("timestamp", System.currentTimeMillis() + "_" + aid + "_1");
        o.addProperty("sign", "s");
        o.addProperty("aid", aid);
        o.add("param", new JsonObject());
        return o;
    }

    private JsonObject post(String path, JsonObject body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + BackendServer.API + path))
                .header("Content-Type", "application/json; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        JsonObject answer = JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        assertEquals(answer.toString(), 200, answer.get("code").getAsLong());
        return answer;
    }
}
