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

/** The first share of a day pays the share task; the H5 pages show the state; a report is taken once. */
public class ShareH5AreaTest {

    private static final String MEI = "6650a1c29d688b0034a20002";

    private final BackendServer server = BackendServer.start();
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void firstShareOfTheDayPays_samplingPageFollowsStock_reportOnce() throws Exception {
        JsonObject share = body(MEI); // ShareSuccess
        share.addProperty("channel", 1);
        share.addProperty("module", 5);
        JsonObject first = post("share/addNew", share).getAsJsonObject("data");
        assertTrue(first.get("isFirst").getAsBoolean());
        assertEquals("分享成功，厨值+5", first.get("toastMessage").getAsString());
        JsonObject second = post("share/addNew", share).getAsJsonObject("data");
        assertFalse(second.get("isFirst").getAsBoolean());
        assertEquals("分享成功", second.get("toastMessage").getAsString());
        assertEquals(5, ProfileArea.points(server.store(), MEI));

        JsonObject product = body(MEI); // ProductRequest
        product.addProperty("productId", 1);
        String url = post("yl/samplingUrl", product).get("data").getAsString();
        assertTrue(page(url).contains("剩余 20 份"));
        server.store().find("products", "id", "1").addProperty("sampleStock", 0);
        assertTrue(page(url).contains("暂无试用名额"));

        JsonObject complain = body(MEI);
        complain.addProperty("productId", 701); // a question
        complain.addProperty("msg", "广告");
        complain.addProperty("complainType", "1");
        post("product/complain", complain);
        assertEquals(400, send("product/complain", complain).get("code").getAsLong());
        complain.addProperty("productId", 9999);
        assertEquals(404, send("product/complain", complain).get("code").getAsLong());
    }

    private String page(String url) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body();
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
