package com.evvotia.cheftalk.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;

/** Publishing against the backend stand-in: a video post through the VOD upload, and a draft published later. */
public class PublishAreaTest {

    private static final String MEI = "6650a1c29d688b0034a20002";

    private final BackendServer server = BackendServer.start();
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void videoUploadedWithTheHandedOutAuthPlaysInThePost_draftListedUntilPublished() throws Exception {
        JsonObject create = body();
        create.addProperty("title", "2024_07_01_10_00_00");
        create.addProperty("fileName", "/sdcard/DCIM/dish.mp4");
        JsonObject vod = post("vod/createUploadVideo", create).getAsJsonObject("data");
        JsonObject address = decode(vod.get("uploadAddress").getAsString());
        JsonObject auth = decode(vod.get("uploadAuth").getAsString());
        String url = address.get("Endpoint").getAsString() + "/" + address.get("Bucket").getAsString()
                + "/" + address.get("FileName").getAsString();
        byte[] video = "not really an mp4".getBytes(StandardCharsets.UTF_8);

        assertEquals(403, put(url, video, auth, "wrong-secret"));
        assertEquals(200, put(url, video, auth, auth.get("AccessKeySecret").getAsString()));

        JsonObject publish = body();
        publish.addProperty("content", "虾饺十二褶");
        publish.addProperty("title", "包法");
        publish.addProperty("contentId", 0);
        publish.addProperty("videos", vod.get("videoId").getAsString());
        long id = post("adam/content/savePost", publish).getAsJsonObject("data").get("productId").getAsLong();

        JsonObject detail = body();
        detail.addProperty("contentId", id);
        JsonArray pvideos = post("adam/content/postDetail", detail).getAsJsonObject("data")
                .getAsJsonObject("postBo").getAsJsonArray("pvideos");
        assertEquals(url, pvideos.get(0).getAsString());
        assertArrayEquals(video, http.send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body());

        JsonObject draft = body();
        draft.addProperty("content", "叉烧包试做");
        draft.addProperty("contentId", 0);
        draft.addProperty("images", "[\"http://127.0.0.1/files/upload/1.png\"]");
        post("adam/content/savePostDraft", draft);
        JsonArray drafts = myDrafts();
        assertEquals(2, drafts.size()); // with the seeded one
        JsonObject mine = drafts.get(0).getAsJsonObject();
        assertEquals("叉烧包试做", mine.get("content").getAsString());
        assertEquals(1, mine.getAsJsonArray("imagesList").size());

        JsonObject fromDraft = body(); // PublishProductActivity opened on that draft
        fromDraft.addProperty("content", "叉烧包成了");
        fromDraft.addProperty("contentId", mine.get("id").getAsLong());
        JsonObject published = post("adam/content/savePost", fromDraft).getAsJsonObject("data");
        assertEquals(mine.get("id").getAsLong(), published.get("productId").getAsLong());
        assertEquals(1, myDrafts().size());
    }

    private JsonArray myDrafts() throws Exception {
        JsonObject req = body();
        req.addProperty("pageNum", 1);
        req.getAsJsonObject("param").addProperty("otherAid", MEI);
        return post("adam/member/my-draft", req).getAsJsonArray("data");
    }

    /** The PUT the Aliyun VOD upload stand-in makes, signed with the given secret. */
    private int put(String url, byte[] bytes, JsonObject auth, String secret) throws Exception {
        URI uri = URI.create(url);
        String date = "Mon, 01 Jul 2024 10:00:00 GMT";
        String token = auth.get("SecurityToken").getAsString();
        String toSign = "PUT\n\nvideo/mp4\n" + date + "\nx-oss-security-token:" + token + "\n" + uri.getPath().substring("/files/vod".length());
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
        HttpRequest request = HttpRequest.newBuilder(uri)
                .header("Content-Type", "video/mp4")
                .header("Date", date)
                .header("x-oss-security-token", token)
                .header("Authorization", "OSS " + auth.get("AccessKeyId").getAsString() + ":" + signature)
                .PUT(HttpRequest.BodyPublishers.ofByteArray(bytes)).build();
        return http.send(request, HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    private static JsonObject decode(String base64) {
        return JsonParser.parseString(new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** ZR.getDataMap() of MEI. */
    private static JsonObject body() {
        JsonObject o = new JsonObject();
        o.addProperty("appid", "app");
        o.addProperty("timestamp", System.currentTimeMillis() + "_" + MEI + "_1");
        o.addProperty("sign", "s");
        o.addProperty("aid", MEI);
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
