// The backend stand-in (not the real server): the app's answer envelopes.
package com.evvotia.cheftalk.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * resp/base/RespBody {code, message, data, pageNum, pageSize, total} and resp/base/ZRespBody
 * {code, message, data}: code 200 on success, another code with a message on failure.
 */
public final class Answer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public static final long OK = 200;
    /** The request lacks a value it needs, or a value is wrong. */
    public static final long BAD_REQUEST = 400;
    /** No member is signed in under the aid sent. */
    public static final long NOT_SIGNED_IN = 401;
    /** The thing asked for does not exist. */
    public static final long NOT_FOUND = 404;

    final JsonObject json;

    private Answer(JsonObject json) {
        this.json = json;
    }

    /** RespBody with data (any object Gson can write, or a JsonElement). */
    public static Answer ok(Object data) {
        return envelope(OK, "success", data, 0, 0, 0);
    }

    /** RespBody with one page of a list: pageNum counts from 1. */
    public static Answer page(List<?> all, int pageNum, int pageSize) {
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        List<?> slice = from >= all.size() ? List.of() : all.subList(from, to);
        return envelope(OK, "success", slice, Math.max(pageNum, 1), pageSize, all.size());
    }

    public static Answer fail(long code, String message) {
        return envelope(code, message, null, 0, 0, 0);
    }

    /** ZRespBody: the same answer without the paging fields. */
    public Answer withoutPaging() {
        JsonObject z = new JsonObject();
        z.add("code", json.get("code"));
        z.add("message", json.get("message"));
        z.add("data", json.get("data"));
        return new Answer(z);
    }

    public boolean isOk() {
        return json.get("code").getAsLong() == OK;
    }

    private static Answer envelope(long code, String message, Object data, int pageNum, int pageSize, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonElement d = data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        o.add("data", d);
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("total", total);
        return new Answer(o);
    }

    @Override
    public String toString() {
        return GSON.toJson(json);
    }
}
