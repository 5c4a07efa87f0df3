package com.evvotia.cheftalk.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Test;

/** Messages made by others' acts: unread badges per tab, reading by opening a tab or one notice. */
public class PeopleAreaTest {

    private static final String ZHOU = "6650a1c29d688b0034a20001"; // author of post 501
    private static final String MEI = "6650a1c29d688b0034a20002"; // has one seeded unread notice
    private static final String BRAND = "6650a1c29d688b0034a20003";

    private final BackendServer server = BackendServer.start();
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void othersActsAreUnreadUntilTheirTabOpens_noticesReadOneByOne() throws Exception {
        JsonObject reply = body(ZHOU); // an answer to MEI's seeded comment 601
        reply.addProperty("contentId", 501);
        reply.addProperty("parentId", 601);
        reply.addProperty("content", "试试青花椒");
        post("adam/content/postReply", reply);
        JsonObject like = body(BRAND);
        like.addProperty("contentId", 501);
        post("adam/content/postpraise", like);
        JsonObject follow = body(BRAND);
        follow.addProperty("followerAid", MEI);
        post("adam/member/follow", follow);

        JsonObject badges = post("adam/message/unread-message", body(MEI)).getAsJsonObject("data");
        assertEquals(1, badges.get("notice").getAsInt()); // the reply
        assertEquals(0, badges.get("praise").getAsInt()); // the like was ZHOU's
        assertEquals(1, badges.get("fans").getAsInt());
        assertEquals(1, badges.get("official").getAsInt());

        JsonArray comments = list(MEI, 1);
        JsonObject row = comments.get(0).getAsJsonObject();
        assertEquals(ZHOU, row.get("sendAid").getAsString());
        assertEquals(2, row.get("commentReply").getAsInt()); // about MEI's own comment...
        assertEquals("学到了，花椒用青花椒还是红花椒？", row.get("messageReferContent").getAsString());
        assertEquals(501, row.get("replyId").getAsLong()); // ...under post 501
        assertEquals(0, row.get("isRead").getAsInt());
        assertEquals(1, list(MEI, 1).get(0).getAsJsonObject().get("isRead").getAsInt());

        long notice = list(MEI, 4).get(0).getAsJsonObject().get("id").getAsLong();
        badges = post("adam/message/unread-message", body(MEI)).getAsJsonObject("data");
        assertEquals(0, badges.get("notice").getAsInt());
        assertEquals(1, badges.get("fans").getAsInt());
        assertEquals(1, badges.get("official").getAsInt()); // listing notices reads none
        JsonObject read = body(MEI);
        read.addProperty("id", notice);
        post("adam/message/my-list-update-read", read);
        assertEquals(0, post("adam/message/unread-message", body(MEI)).getAsJsonObject("data").get("official").getAsInt());
        JsonObject stranger = body(ZHOU);
        stranger.addProperty("id", notice);
        assertEquals(404, send("adam/message/my-list-update-read", stranger).get("code").getAsLong());
    }

    @Test
    public void aMembersRecipesPageFromIndexZero() throws Exception {
        JsonObject r1 = server.store().find("recipes", "id", "r1");
        for (int i = 0; i < 11; i++) { // ZHOU has 3 seeded: 14 in all
            JsonObject copy = r1.deepCopy();
            copy.addProperty("id", "extra" + i);
            server.store().list("recipes").add(copy);
        }
        JsonObject first = body(ZHOU);
        first.addProperty("index", 0);
        JsonObject second = body(ZHOU);
        second.addProperty("index", 1);
        assertEquals(10, post("adam/center/myRecipes", first).getAsJsonArray("data").size());
        assertEquals(4, post("adam/center/myRecipes", second).getAsJsonArray("data").size());
    }

    private JsonArray list(String aid, int type) throws Exception {
        JsonObject req = body(aid);
        req.addProperty("pageNum", 1);
        req.getAsJsonObject("param").addProperty("type", type);
        return post("adam/message/my-list", req).getAsJsonArray("data");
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
