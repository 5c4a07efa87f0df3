// The backend stand-in (not the real server): the one in-memory state every area reads and writes.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Seeded from one data file (stubs/server-data/seed.json: members, recipes, videos, circles,
 * topics, tags, brands, products, ads, the profile options and the region tree), then changed by
 * the requests. Every collection of the seed is a list of JSON objects; the relations between
 * members (follows, joined circles) and the sign-in state (captchas, SMS codes, WeChat codes) are
 * kept beside them. All access happens under the store's lock (BackendServer takes it per request).
 */
public final class Store {

    /** Where the app's per-install AES key (pref CONST.PrefKey.SecretKey) reaches the server. */
    public static final String DEVICE_KEY_PROPERTY = "cheftalk.deviceKey";

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final JsonObject seed;
    private final Random random = new Random();
    private long nextId = 1000;
    private String origin = "";
    private Supplier<String> deviceKey = () -> System.getProperty(DEVICE_KEY_PROPERTY);

    /** aid → aids that member follows. */
    public final Map<String, Set<String>> following = new LinkedHashMap<>();
    /** aid → ids of the circles that member joined. */
    public final Map<String, Set<Integer>> joinedCircles = new LinkedHashMap<>();
    /** Every tracked link open (adam/statistics/log/pointDetail), oldest first. */
    public final List<JsonObject> pointLog = new ArrayList<>();
    /** "kind:id" → aids that marked it: likes, favourites ("postPraise:12", "recipeFavorite:r1"...). */
    private final Map<String, Set<String>> marks = new LinkedHashMap<>();
    /** aid → the words that member searched for, newest first. */
    public final Map<String, List<String>> searchHistory = new LinkedHashMap<>();

    // sign-in state
    final Map<String, String[]> captchas = new LinkedHashMap<>();      // id → {ticket, randstr}
    final Map<String, String> pendingSmsCodes = new LinkedHashMap<>(); // phone → code not yet used
    final List<String[]> smsOutbox = new ArrayList<>();                 // {phone, code}, oldest first
    final Map<String, String> wechatCodes = new LinkedHashMap<>();     // WeChat code → unionId

    private final Map<String, BackendServer.Page> files = new LinkedHashMap<>();

    private Store(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                list.add(x.getAsJsonObject().deepCopy());
            }
            collections.put(e.getKey(), list);
        }
        for (JsonObject m : list("members")) {
            String aid = m.get("aid").getAsString();
            following.put(aid, new LinkedHashSet<>(strings(m.remove("follows"))));
            Set<Integer> circles = new LinkedHashSet<>();
            for (String c : strings(m.remove("circles"))) circles.add(Integer.valueOf(c));
            joinedCircles.put(aid, circles);
        }
    }

    /** A fresh store from seed.json on the class path (stubs/server-data). */
    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path (stubs/server-data)");
            return new Store(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- collections ----

    /** A seeded (or later created) collection, e.g. "members", "circles", "recipes". */
    public List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first object of a collection whose field equals value, or null. */
    public JsonObject find(String collection, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : list(collection)) {
            JsonElement e = o.get(field);
            if (e != null && !e.isJsonNull() && value.equals(e.getAsString())) return o;
        }
        return null;
    }

    /** A non-list part of the seed, e.g. "options" or "regions". */
    public JsonElement seedPart(String name) {
        JsonElement e = seed.get(name);
        return e == null ? null : e.deepCopy();
    }

    public synchronized long newId() {
        return ++nextId;
    }

    /** The time now as the app's answers carry it ("2024-07-01 12:00:00"). */
    public static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    // ---- marks (likes, favourites) and messages ----

    public boolean marked(String kind, Object id, String aid) {
        Set<String> s = marks.get(kind + ":" + id);
        return aid != null && s != null && s.contains(aid);
    }

    /** Sets or clears aid's mark on kind:id; true when that changed something. */
    public boolean mark(String kind, Object id, String aid, boolean on) {
        Set<String> s = marks.computeIfAbsent(kind + ":" + id, k -> new LinkedHashSet<>());
        return on ? s.add(aid) : s.remove(aid);
    }

    public int marks(String kind, Object id) {
        Set<String> s = marks.get(kind + ":" + id);
        return s == null ? 0 : s.size();
    }

    /** The ids of kind that aid marked, latest first. */
    public List<String> markedBy(String kind, String aid) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : marks.entrySet()) {
            if (e.getKey().startsWith(kind + ":") && e.getValue().contains(aid)) {
                out.add(0, e.getKey().substring(kind.length() + 1));
            }
        }
        return out;
    }

    /**
     * A message for member to about what member from did (adam/message/my-list: type 1 comment,
     * 2 like, 3 follow, 4 notice), about's fields copied in; none when from acts on their own things.
     */
    public JsonObject message(int type, String from, String to, JsonObject about) {
        if (to == null || to.equals(from)) return null;
        JsonObject msg = about == null ? new JsonObject() : about.deepCopy();
        msg.addProperty("id", newId());
        msg.addProperty("type", type);
        msg.addProperty("fromAid", from);
        msg.addProperty("toAid", to);
        msg.addProperty("isRead", 0);
        msg.addProperty("createTime", now());
        list("messages").add(msg);
        return msg;
    }

    // ---- members ----

    public JsonObject member(String aid) {
        return find("members", "aid", aid);
    }

    public JsonObject memberByMobile(String mobile) {
        return find("members", "mobile", mobile);
    }

    public JsonObject memberByUnionId(String unionId) {
        return find("members", "unionId", unionId);
    }

    /** A new member with a fresh aid, in the style of the seeded ids (24 hex digits). */
    public JsonObject newMember(String nickname) {
        JsonObject m = new JsonObject();
        long id = newId();
        m.addProperty("aid", String.format("%08x%016x", 0x6650_0000L + id, random.nextLong() & Long.MAX_VALUE));
        m.addProperty("id", id);
        m.addProperty("nickname", nickname);
        m.addProperty("identity", 0);
        m.addProperty("createTime", now());
        list("members").add(m);
        following.put(m.get("aid").getAsString(), new LinkedHashSet<>());
        joinedCircles.put(m.get("aid").getAsString(), new LinkedHashSet<>());
        return m;
    }

    public Set<String> following(String aid) {
        return following.computeIfAbsent(aid, k -> new LinkedHashSet<>());
    }

    public Set<Integer> joinedCircles(String aid) {
        return joinedCircles.computeIfAbsent(aid, k -> new LinkedHashSet<>());
    }

    // ---- SMS stand-in ----

    /** "Sends" a fresh 6-digit code to phone: keeps it for loginV2 and in the outbox. */
    String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingSmsCodes.put(phone, code);
        smsOutbox.add(new String[]{phone, code});
        return code;
    }

    /** The last code sent to phone (used or not), or null. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = smsOutbox.size() - 1; i >= 0; i--) {
            if (smsOutbox.get(i)[0].equals(phone)) return smsOutbox.get(i)[1];
        }
        return null;
    }

    /** Links a WeChat authorization code to a WeChat user, as a WeChat stand-in or a test would. */
    public synchronized void wechatCode(String code, String unionId) {
        wechatCodes.put(code, unionId);
    }

    // ---- the device key ----

    /** The app's AES key for phone numbers and codes; by default read from {@value #DEVICE_KEY_PROPERTY}. */
    public String deviceKey() {
        String k = deviceKey.get();
        return k == null ? "" : k;
    }

    public synchronized void setDeviceKey(String key) {
        this.deviceKey = () -> key;
    }

    public synchronized void setDeviceKey(Supplier<String> key) {
        this.deviceKey = key;
    }

    // ---- files ----

    void setOrigin(String origin) {
        this.origin = origin;
    }

    /** This server's base, e.g. "http://127.0.0.1:4321". */
    public String origin() {
        return origin;
    }

    /** An absolute URL on this server for a stored path ("seed/circle1.png" → origin/files/...). */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return origin + "/files/" + path;
    }

    /** Keeps an uploaded file and returns the URL it is served under. */
    public String saveFile(String name, String contentType, byte[] bytes) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        return saveFileAt("upload/" + newId() + ext, contentType, bytes);
    }

    /** Keeps a file under a path of its own (below /files/) and returns its URL. */
    public String saveFileAt(String path, String contentType, byte[] bytes) {
        files.put(path, new BackendServer.Page(contentType == null ? "application/octet-stream" : contentType, bytes));
        return url(path);
    }

    /** Whether a file was kept under this path. */
    public boolean hasFile(String path) {
        return files.containsKey(path);
    }

    /** A kept file, or the seed's placeholder image for "seed/..." paths, or null. */
    BackendServer.Page file(String id) {
        BackendServer.Page p = files.get(id);
        if (p == null && id.startsWith("seed/")) {
            p = new BackendServer.Page("image/png", Base64.getDecoder().decode(PLACEHOLDER_PNG));
        }
        return p;
    }

    /** A 1×1 orange PNG that stands for every seeded picture. */
    private static final String PLACEHOLDER_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4lWcLAAQLAaZKJttwAAAAAElFTkSuQmCC";

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) out.add(x.getAsString());
        }
        return out;
    }
}
