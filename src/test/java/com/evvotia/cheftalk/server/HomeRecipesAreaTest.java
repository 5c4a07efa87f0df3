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

/** A recipe's like and comment thread, and a filtered recipe list, against the backend stand-in. */
public class HomeRecipesAreaTest {

    private static final String ZHOU = "6650a1c29d688b0034a20001"; // author of r1
    private static final String MEI = "6650a1c29d688b0034a20002";

    private final BackendServer server = BackendServer.start();
    private final HttpClient http = HttpClient.newHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void likeTurnsOver_commentsThreadAndTell_filterAndCountAgree() throws Exception {
        JsonObject praise = body(MEI); // RecipeFavOrPraiseRequest
        praise.addProperty("artId", "r1");
        praise.addProperty("action", "changepraise");
        assertEquals(1, post("recipe/operateFavOrPraise", praise).get("data").getAsInt());
        JsonObject detail = detail(MEI);
        assertTrue(detail.get("isPraise").getAsBoolean());
        assertEquals(1, detail.get("praiseCount").getAsInt());
        assertEquals(0, post("recipe/operateFavOrPraise", praise).get("data").getAsInt());
        assertFalse(detail(MEI).get("isPraise").getAsBoolean());

        JsonObject comment = body(MEI); // RecipeCommenRequest: a comment on the recipe
        comment.addProperty("artId", "r1");
        comment.addProperty("parentid", "0");
        comment.addProperty("commentType", 3);
        comment.addProperty("groupid", 0);
        comment.addProperty("content", "碗汁比例是多少？");
        long commentId = post("recipe/saveCommentReply", comment).get("data").getAsLong();
        JsonObject reply = body(ZHOU); // a reply to it
        reply.addProperty("artId", "r1");
        reply.addProperty("parentid", String.valueOf(commentId));
        reply.addProperty("commentType", 7);
        reply.addProperty("groupid", commentId);
        reply.addProperty("content", "糖醋各一勺");
        post("recipe/saveCommentReply", reply);

        JsonObject first = get("recipe/getRecipeComment?index=1&artId=r1&appid=app&timestamp=1&sign=s")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("碗汁比例是多少？", first.get("content").getAsString());
        assertEquals(1, first.get("replyNumers").getAsInt());
        JsonArray replies = get("recipe/getRecipeReply?commentId=" + commentId + "&artId=r1&appid=app&timestamp=1&sign=s")
                .getAsJsonArray("data");
        assertEquals("川味老周", replies.get(0).getAsJsonObject().getAsJsonObject("user").get("nickname").getAsString());
        assertEquals(2, detail(MEI).get("commentNum").getAsInt());

        // the like told the author once (type 2), the comment too (type 1); the reply told MEI
        assertEquals(1, messages(ZHOU, 2));
        assertEquals(1, messages(ZHOU, 1));
        assertEquals(1, messages(MEI, 1));

        JsonObject search = body(MEI); // RecipeSearchRequest: 川菜 tab, filter 凉菜
        search.addProperty("tagId", 1);
        search.addProperty("tagIds", "3");
        search.addProperty("sort", 0);
        search.addProperty("pageNum", 1);
        JsonObject page = post("recipe/getRecipeList", search);
        assertEquals(1, page.get("total").getAsInt());
        assertEquals("r3", page.getAsJsonArray("data").get(0).getAsJsonObject().get("artId").getAsString());
        JsonObject count = body(MEI); // RecipeCountRequest
        count.addProperty("tagId", 1);
        count.addProperty("tags", "3");
        assertEquals(1, post("recipe/getRecipeCountByTags", count).get("data").getAsInt());
    }

    private int messages(String to, int type) {
        int n = 0;
        for (JsonObject m : server.store().list("messages")) {
            if (m.get("toAid").getAsString().equals(to) && m.get("type").getAsInt() == type) n++;
        }
        return n;
    }

    private JsonObject detail(String viewer) throws Exception {
        JsonObject req = body(viewer); // RecipeDetailRequest
        req.addProperty("art_id", "r1");
        req.addProperty("artId", "r1");
        return post("recipe/getRecipeDetails", req).getAsJsonObject("data");
    }

    /** BaseRequest: the signed fields and the member. */
    private static JsonObject body(String aid) {
        JsonObject o = new JsonObject();
        o.addProperty("appid", "app");
        o.addProperty("timestamp", System.currentTimeMillis() + "_" + aid + "_1");
        o.addProperty("sign", "s");
        o.addProperty("aid", aid);
        return o;
    }

    private JsonObject get(String pathAndQuery) throws Exception {
        return answer(HttpRequest.newBuilder(URI.create(server.baseUrl() + BackendServer.API + pathAndQuery)).build());
    }

    private JsonObject post(String path, JsonObject body) throws Exception {
        return answer(HttpRequest.newBuilder(URI.create(server.baseUrl() + BackendServer.API + path))
                .header("Content-Type", "application/json; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build());
    }

    private JsonObject answer(HttpRequest request) throws Exception {
        JsonObject answer = JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        assertEquals(answer.toString(), 200, answer.get("code").getAsLong());
        return answer;
    }
}
