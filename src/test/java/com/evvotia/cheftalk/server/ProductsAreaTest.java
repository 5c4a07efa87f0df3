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

/** A sample claim becomes an order of the member's list and uses up the month's claims; blocked members appeal. */
public class ProductsAreaTest {

    private static final String KEY = "0123456789abcdef";
    private static final String MEI = "6650a1c29d688b0034a20002"; // mobile 13800000002
    private static final String WANG = "6650a1c29d688b0034a20004"; // on the block list

    private final BackendServer server = BackendServer.start();
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void claimBecomesPendingOrder_sameProductOnceAMonth_blockedMemberAppealsOnce() throws Exception {
        server.store().setDeviceKey(KEY);
        assertEquals("3", campaign(MEI, "adam/sampling/statusCount").get("samplingCount").getAsString());
        JsonObject created = post("adam/sampling/orderCreateV2", order(MEI)).getAsJsonObject("data");
        assertTrue(created.get("orderId").getAsLong() > 0);

        JsonObject index = campaign(MEI, "adam/sampling/orderIndexV2");
        JsonObject item = index.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(created.get("orderId").getAsString(), item.get("id").getAsString());
        assertEquals("预约中", item.get("auditStatusCN").getAsString());
        assertEquals("SKU1001", item.getAsJsonObject("product").get("sku").getAsString());
        assertEquals("13800000002", DeviceCipher.decrypt(item.getAsJsonObject("shippingInfo").get("phone").getAsString(), KEY));
        JsonObject passed = body(MEI);
        passed.addProperty("auditStatus", "passed");
        assertEquals(0, post("adam/sampling/orderIndexV2", passed).getAsJsonObject("data").getAsJsonArray("items").size());

        assertEquals("2", campaign(MEI, "adam/sampling/statusCount").get("samplingCount").getAsString());
        JsonObject button = body(MEI);
        button.addProperty("sku", "SKU1001");
        assertEquals(2, post("adam/sampling/buttonStatus", button).getAsJsonObject("data").get("buttonStatus").getAsInt());
        assertEquals(0, post("adam/sampling/orderCreateV2", order(MEI)).getAsJsonObject("data").get("orderId").getAsLong());
        assertEquals(19, server.store().find("products", "sku", "SKU1001").get("sampleStock").getAsInt());

        assertEquals(0, post("adam/sampling/orderCreateV2", order(WANG)).getAsJsonObject("data").get("orderId").getAsLong());
        assertTrue(post("adam/member/isBlocked", body(WANG)).get("data").getAsBoolean());
        assertFalse(post("adam/sampling/isAppeal", body(WANG)).get("data").getAsBoolean());
        JsonObject appeal = body(WANG);
        appeal.addProperty("name", "王小");
        appeal.addProperty("phone", DeviceCipher.encrypt("13800000004", KEY));
        post("adam/sampling/appealNewV2", appeal);
        assertEquals(400, send("adam/sampling/appealNewV2", appeal).get("code").getAsLong());
        assertTrue(campaign(WANG, "adam/sampling/blackListAppeal").get("isAppeal").getAsBoolean());
    }

    private JsonObject campaign(String aid, String path) throws Exception {
        JsonObject o = body(aid);
        o.addProperty("campaignCode", "900074");
        o.addProperty("sku", "SKU1001");
        return post(path, o).getAsJsonObject("data");
    }

    /** SaveSamplingOrderRequest as DemoViewModel fills it (no phone: the member's own is used). */
    private static JsonObject order(String aid) {
        JsonObject o = body(aid);
        o.addProperty("sku", "SKU1001");
        JsonArray skus = new JsonArray();
        skus.add("SKU1001");
        o.add("skus", skus);
        o.addProperty("campaignCode", "900074");
        o.addProperty("name", "陈美");
        o.addProperty("provinceId", "440000");
        o.addProperty("cityId", "440100");
        o.addProperty("countyId", "440106");
        o.addProperty("detailAddress", "体育西路 3 号");
        o.addProperty("resubmit", "N");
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
