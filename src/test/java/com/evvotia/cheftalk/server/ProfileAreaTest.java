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

/** Daily sign-in pays once a day; a level's prize is for members who reached it, once. */
public class ProfileAreaTest {

    private static final String ZHOU = "6650a1c29d688b0034a20001"; // 120 seeded points: Lv2
    private static final String MEI = "6650a1c29d688b0034a20002"; // no points: Lv1

    private final BackendServer server = BackendServer.start();
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signInPaysOnceADay_prizeNeedsTheLevelAndIsClaimedOnce() throws Exception {
        assertFalse(post("dailyQuest/isSign", body(MEI)).get("data").getAsBoolean());
        JsonObject first = post("adam/merge/challengeTask", body(MEI)).getAsJsonObject("data");
        assertFalse(first.get("popUp").getAsBoolean()); // the prize dialog shows
        assertEquals(5, first.getAsJsonObject("adamSignInBo").get("signPoint").getAsInt());
        assertEquals("5", first.getAsJsonObject("memberCookLevelBo").get("cookScore").getAsString());
        JsonObject again = post("adam/merge/challengeTask", body(MEI)).getAsJsonObject("data");
        assertTrue(again.get("popUp").getAsBoolean());
        assertEquals("5", again.getAsJsonObject("memberCookLevelBo").get("cookScore").getAsString());
        assertEquals(400, send("dailyQuest/addSignIn", body(MEI)).get("code").getAsLong());
        assertTrue(post("dailyQuest/isSign", body(MEI)).get("data").getAsBoolean());
        JsonArray week = post("dailyQuest/signInDay", body(MEI)).getAsJsonArray("data");
        assertTrue(week.get(0).getAsJsonObject().get("isComepleted").getAsBoolean());
        assertFalse(week.get(1).getAsJsonObject().get("isComepleted").getAsBoolean());
        JsonObject details = body(MEI);
        details.addProperty("pageNum", 1);
        details.getAsJsonObject("param").addProperty("aid", MEI);
        JsonArray records = post("adam/member/my-score-detail-list", details).getAsJsonArray("data");
        assertEquals(1, records.size());
        assertEquals("5", records.get(0).getAsJsonObject().get("actionScore").getAsString());

        assertEquals(400, send("grade/save", prize(ZHOU)).get("code").getAsLong()); // Lv2
        JsonObject more = new JsonObject();
        more.addProperty("aid", ZHOU);
        more.addProperty("score", 1600);
        more.addProperty("task", "");
        more.addProperty("date", "2024-07-02");
        server.store().list("pointRecords").add(more); // 1720 points: Lv5
        post("grade/save", prize(ZHOU));
        assertEquals(400, send("grade/save", prize(ZHOU)).get("code").getAsLong());
        JsonObject lv5 = post("member/myChuzhi", body(ZHOU)).getAsJsonObject("data").getAsJsonArray("grades").get(4).getAsJsonObject();
        assertTrue(lv5.getAsJsonArray("prizes").get(0).getAsJsonObject().get("isUse").getAsBoolean());
        assertTrue(lv5.get("contentLink").getAsString().endsWith("isUse=1"));
    }

    /** UfsGradePrizeRecord for the Lv5 apron. */
    private static JsonObject prize(String aid) {
        JsonObject o = body(aid);
        o.addProperty("gradeId", 5);
        o.addProperty("prizeId", 51);
        o.addProperty("recipients", "收件人");
        o.addProperty("address", "春熙路 8 号");
        return o;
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
