package com.evvotia.cheftalk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

/** Phone sign-in against the backend stand-in at the HTTP level, as the app's calls send it. */
public class PhoneSignInTest {

    private static final String KEY = "0123456789abcdef";
    private static final String PHONE = "13912345678";

    private final BackendServer server = BackendServer.start();
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void captchaThenSmsCodeSignsIn_wrongCodeIsRefused() throws Exception {
        server.store().setDeviceKey(KEY);

        String captchaUrl = post("getTianyuCaptcha", new JsonObject()).getAsJsonObject("data").get("url").getAsString();
        String page = http.send(HttpRequest.newBuilder(URI.create(captchaUrl)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        Matcher bridge = Pattern.compile("jsBridge\\.postMessage\\('([^']+)','([^']+)'\\)").matcher(page);
        assertTrue(page, bridge.find());

        JsonObject getMessageCode = new JsonObject();
        getMessageCode.addProperty("phone", DeviceCipher.encrypt(PHONE, KEY));
        getMessageCode.addProperty("ticket", bridge.group(1));
        getMessageCode.addProperty("randstr", bridge.group(2));
        assertEquals(200, post("checkTianyuCaptchaV2", getMessageCode).get("code").getAsLong());
        String sms = BackendServer.lastSmsCode(PHONE);
        assertNotNull(sms);

        String wrong = sms.equals("000000") ? "111111" : "000000";
        JsonObject refused = post("loginV2", login(wrong));
        assertNotEquals(200, refused.get("code").getAsLong());
        assertEquals("验证码错误，请重新输入", refused.get("message").getAsString());

        JsonObject member = post("loginV2", login(sms)).getAsJsonObject("data").getAsJsonObject("member");
        assertEquals(PHONE, member.get("mobile").getAsString());
        assertTrue(member.get("activated").getAsBoolean());
        assertNotNull(server.store().member(member.get("aid").getAsString()));
    }

    private JsonObject login(String code) {
        JsonObject r = new JsonObject();
        r.addProperty("phone", DeviceCipher.encrypt(PHONE, KEY));
        r.addProperty("code", DeviceCipher.encrypt(code, KEY));
        r.addProperty("uuid", "device-1");
        r.addProperty("channel", "2");
        return r;
    }

    private JsonObject post(String path, JsonObject body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + BackendServer.API + path))
                .header("Content-Type", "application/json; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        return JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }
}
