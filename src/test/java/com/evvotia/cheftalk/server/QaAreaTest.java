package com.evvotia.cheftalk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Test;

/** Answering a question, liking / "cai" on an answer, and the comment thread under it. */
public class QaAreaTest {

    private static final String ZHOU = "6650a1c29d688b0034a20001";
    private static final String MEI = "6650a1c29d688b0034a20002"; // asked question 701
    private static final String WANG = "6650a1c29d688b0034a20004";

    private final BackendServer server = BackendServer.start();
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void answerListedAndTold_voteTurnsOver_repliesThreadUnderTheirComment() throws Exception {
        JsonObject answer = body(WANG); // NewAnswerRequest
        answer.addProperty("topicId", 701);
        answer.addProperty("content", "先煸出油再下蒜苗");
        long answerId = post("community/comment/addNew", answer).getAsJsonObject("data").get("commentId").getAsLong();
        JsonObject list = body(MEI); // TopicRequest
        list.addProperty("topicId", 701);
        list.addProperty("pageNum", 1);
        JsonArray answers = post("community/comment/list", list).getAsJsonArray("data");
        assertEquals(2, answers.size()); // with ZHOU's seeded one
        assertEquals(answerId, answers.get(0).getAsJsonObject().get("commentId").getAsLong());
        assertEquals(1, server.store().list("messages").stream()
                .filter(m -> MEI.equals(m.get("toAid").getAsString()) && m.get("type").getAsInt() == 1).count());

        JsonObject vote = body(MEI); // CommentRequest
        vote.addProperty("commentId", answerId);
        JsonObject liked = post("community/comment/praise", vote).getAsJsonObject("data");
        assertEquals(1, liked.get("praise").getAsInt());
        assertEquals(1, liked.get("praiseNum").getAsInt());
        JsonObject cai = post("community/comment/cai", vote).getAsJsonObject("data");
        assertEquals(0, cai.get("praise").getAsInt());
        assertEquals(0, cai.get("praiseNum").getAsInt());
        assertEquals(-1, post("community/comment/cai", vote).getAsJsonObject("data").get("praise").getAsInt());

        JsonObject comment = body(MEI); // CommentReplyRequest
        comment.addProperty("commentId", answerId);
        comment.addProperty("content", "蒜苗什么时候下？");
        long top = post("community/comment/reply", comment).getAsJsonObject("data").get("id").getAsLong();
        JsonObject reply = body(WANG);
        reply.addProperty("commentId", answerId);
        reply.addProperty("targetId", top);
        reply.addProperty("content", "出锅前");
        JsonObject vo = post("community/comment/reply", reply).getAsJsonObject("data");
        assertEquals("粤点阿梅", vo.get("targetNickname").getAsString());
        JsonObject detail = body(ZHOU);
        detail.addProperty("commentId", answerId);
        JsonArray thread = post("community/comment/detail", detail).getAsJsonObject("data").getAsJsonArray("replyList");
        assertEquals(1, thread.size());
        assertEquals(1, thread.get(0).getAsJsonObject().get("childCount").getAsInt());
        JsonObject children = body(ZHOU); // CommentReplyListRequest
        children.addProperty("parentId", top);
        assertEquals("出锅前", post("community/comment/reply/list", children).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("content").getAsString());
    }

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
        JsonObject answer = send(path, body);
        assertEquals(answer.toString(), 200, answer.get("code").getAsLong());
        return answer;
    }

    private JsonObject send(String path, JsonObject body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + BackendServer.API + path))
                .header("Content-Type", "application/json; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        return JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }
}
