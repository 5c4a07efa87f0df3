// The backend stand-in (not the real server): one request as the app sends it.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request to /api/v22/...: the path below the base, the query parameters of the GET calls, the
 * JSON body of the POST calls (request/* objects and ZR.getDataMap() maps, whose values may sit at
 * the top or in a nested "param" map), or the parts of a multipart upload.
 */
public final class ApiRequest {

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    /** Path below /api/v22/, e.g. "loginV2" or "adam/merge/mergeThirdly". */
    public final String path;
    /** Values of the {name} segments of the route that matched. */
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final Map<String, String> query;
    public final JsonObject body;
    public final List<Part> parts;
    /** Scheme, host and port the app reached this server under, e.g. "http://127.0.0.1:4321". */
    public final String origin;

    ApiRequest(String method, String path, Map<String, String> query, JsonObject body, List<Part> parts, String origin) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.parts = parts;
        this.origin = origin;
    }

    /** A value by name: body, then the body's "param" map, then the query, then a text part. */
    public JsonElement value(String name) {
        JsonElement e = body.get(name);
        if (present(e)) return e;
        if (body.has("param") && body.get("param").isJsonObject()) {
            e = body.getAsJsonObject("param").get(name);
            if (present(e)) return e;
        }
        if (query.containsKey(name)) return new JsonPrimitive(query.get(name));
        for (Part p : parts) {
            if (p.fileName == null && p.name.equals(name)) return new JsonPrimitive(p.text());
        }
        return null;
    }

    public String str(String name) {
        JsonElement e = value(name);
        if (e == null) return null;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() ? null : s;
    }

    public int integer(String name, int fallback) {
        String s = str(name);
        if (s == null) return fallback;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    /** A list value: a JSON array, or a comma-separated string ("3,7"). */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = value(name);
        if (e == null) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                if (present(x)) out.add(x.getAsString());
            }
        } else {
            for (String s : e.getAsString().split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
        }
        return out;
    }

    /** The signed-in member's id, sent as "aid" by ZR.getDataMap() and BaseRequest. */
    public String aid() {
        return str("aid");
    }

    public Part file() {
        for (Part p : parts) {
            if (p.fileName != null) return p;
        }
        return null;
    }

    private static boolean present(JsonElement e) {
        return e != null && !e.isJsonNull();
    }

    // ---- parsing ----

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static JsonObject parseJson(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static List<Part> parseMultipart(byte[] raw, String contentType) {
        List<Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delimiter, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(raw, dataStart, Math.max(0, dataEnd - dataStart));
            String name = null, fileName = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) parts.add(new Part(name, fileName, type, data.toByteArray()));
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
