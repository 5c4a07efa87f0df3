// The backend stand-in (not the real server): a small HTTP server on this machine that speaks the
// app's API, so tests and the start command run the app against it instead of any outside host.
package com.evvotia.cheftalk.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs on 127.0.0.1 on a free port. {@link #start()} sets the system property
 * {@value #PROPERTY} to its base ("http://127.0.0.1:port"); the app builds its base URLs from that
 * property (APIClient: base + "/api/v22/").
 * <p>
 * Each area of the app registers its endpoints in its own file (see {@link #AREAS}) over the one
 * shared {@link Store}; this class only routes. Paths below /api/v22/ go to the areas; other paths
 * (captcha page, uploaded files, H5 pages) go to the page handlers.
 */
public final class BackendServer {

    public static final String PROPERTY = "cheftalk.server";
    public static final String API = "/api/v22/";

    /** One endpoint: computes the answer from the store and the request. */
    public interface Endpoint {
        Answer handle(ApiRequest request);
    }

    /** A non-API page (HTML, an uploaded file...). Returns null when there is no such page. */
    public interface PageHandler {
        Page handle(String path, Map<String, String> query, String origin);
    }

    /** A PUT of a file (the video upload stand-in): answers the HTTP status. */
    public interface PutHandler {
        int handle(String path, Map<String, String> headers, byte[] body);
    }

    /** A handler file of one area of the app. */
    public interface Area {
        void register(BackendServer server, Store store);
    }

    public static final class Page {
        final String contentType;
        final byte[] bytes;

        public Page(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Page html(String html) {
            return new Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The areas, one handler file each. */
    static final Area[] AREAS = {
            new SignInArea(),
            new ProfileArea(),
            new CommunityArea(),
            new PeopleArea(),
            new HomeRecipesArea(),
            new PublishArea(),
            new ProductsArea(),
            new ShareH5Area(),
            new QaArea(),
            new LegacyCommunityArea(),
    };

    private static volatile BackendServer current;

    private final Store store;
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private final List<String[]> patterns = new ArrayList<>();
    private final Map<String, PageHandler> pages = new LinkedHashMap<>();
    private final Map<String, PutHandler> puts = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    /** Requests taken and not yet answered. */
    private final AtomicInteger serving = new AtomicInteger();
    /** API paths answered with a server error, as while the service behind them is down. */
    private final Set<String> down = ConcurrentHashMap.newKeySet();

    private BackendServer(Store store) {
        this.store = store;
    }

    /** Starts a server over a fresh store seeded from stubs/server-data/seed.json. */
    public static BackendServer start() {
        return start(Store.seeded());
    }

    public static synchronized BackendServer start(Store store) {
        BackendServer server = new BackendServer(store);
        for (Area area : AREAS) {
            area.register(server, store);
        }
        server.page("/files/", (path, query, origin) -> store.file(path.substring("/files/".length())));
        server.post("file/upload", server::upload);
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot bind 127.0.0.1", e);
        }
        server.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        store.setOrigin(server.baseUrl());
        System.setProperty(PROPERTY, server.baseUrl());
        current = server;
        return server;
    }

    public synchronized void stop() {
        if (http == null) return;
        if (baseUrl().equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
        http.stop(0);
        executor.shutdownNow();
        http = null;
        if (current == this) current = null;
    }

    /** The server started last in this class loader, or null. */
    public static BackendServer current() {
        return current;
    }

    /**
     * The SMS stand-in: the last code "sent" to this phone number by the server started last, or
     * null. Tests and the start command read the code here instead of from a phone.
     */
    public static String lastSmsCode(String phone) {
        BackendServer s = current;
        return s == null ? null : s.store.lastSmsCode(phone);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    // ---- registration ----

    public void post(String path, Endpoint endpoint) {
        add("POST", path, endpoint);
    }

    public void get(String path, Endpoint endpoint) {
        add("GET", path, endpoint);
    }

    /** A page handler for every path that starts with prefix (e.g. "/captcha/"). */
    public void page(String prefix, PageHandler handler) {
        pages.put(prefix, handler);
    }

    /** A handler for PUT requests to every path that starts with prefix. */
    public void put(String prefix, PutHandler handler) {
        puts.put(prefix, handler);
    }

    private void add(String method, String path, Endpoint endpoint) {
        String key = method + " " + path;
        if (routes.containsKey(key)) {
            throw new IllegalStateException("endpoint registered twice: " + key);
        }
        routes.put(key, endpoint);
        if (path.contains("{")) patterns.add(new String[]{method, path});
    }

    /** From now on calls of this API path (e.g. "product/search/list") get a server error, or, with false, no more. */
    public void down(String path, boolean isDown) {
        if (isDown) down.add(path);
        else down.remove(path);
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        serving.incrementAndGet();
        try {
            String path = java.net.URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            Map<String, String> query = ApiRequest.parseQuery(ex.getRequestURI().getRawQuery());
            String origin = "http://" + ex.getRequestHeaders().getFirst("Host");
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.startsWith(API)) {
                serveApi(ex, path.substring(API.length()), query, raw, origin);
            } else if ("PUT".equals(ex.getRequestMethod())) {
                servePut(ex, path, raw);
            } else {
                servePage(ex, path, query, origin);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "application/json; charset=utf-8",
                    Answer.fail(500, "server error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            serving.decrementAndGet();
        }
    }

    /** Whether a request is being answered right now. */
    public boolean busy() {
        return serving.get() > 0;
    }

    private void serveApi(HttpExchange ex, String path, Map<String, String> query, byte[] raw, String origin) throws IOException {
        String method = ex.getRequestMethod();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = type != null && type.startsWith("multipart/");
        ApiRequest request = new ApiRequest(method, path, query,
                multipart ? new JsonObject() : ApiRequest.parseJson(raw),
                multipart ? ApiRequest.parseMultipart(raw, type) : List.of(), origin);
        if (down.contains(path)) {
            reply(ex, 500, "application/json; charset=utf-8",
                    Answer.fail(500, "server error: " + path + " is down").toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Endpoint endpoint = routes.get(method + " " + path);
        if (endpoint == null) endpoint = match(method, path, request);
        if (endpoint == null) {
            System.err.println("[backend stand-in] no endpoint for " + method + " " + path);
            reply(ex, 404, "application/json; charset=utf-8",
                    Answer.fail(Answer.NOT_FOUND, "no endpoint " + method + " " + path).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Answer answer;
        synchronized (store) {
            answer = endpoint.handle(request);
        }
        reply(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Endpoint match(String method, String path, ApiRequest request) {
        String[] segments = path.split("/");
        for (String[] p : patterns) {
            if (!p[0].equals(method)) continue;
            String[] want = p[1].split("/");
            if (want.length != segments.length) continue;
            Map<String, String> values = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < want.length && ok; i++) {
                if (want[i].startsWith("{") && want[i].endsWith("}")) {
                    values.put(want[i].substring(1, want[i].length() - 1), segments[i]);
                } else {
                    ok = want[i].equals(segments[i]);
                }
            }
            if (ok) {
                request.pathParams.putAll(values);
                return routes.get(method + " " + p[1]);
            }
        }
        return null;
    }

    private void servePage(HttpExchange ex, String path, Map<String, String> query, String origin) throws IOException {
        for (Map.Entry<String, PageHandler> e : pages.entrySet()) {
            if (path.startsWith(e.getKey())) {
                Page page;
                synchronized (store) {
                    page = e.getValue().handle(path, query, origin);
                }
                if (page != null) {
                    reply(ex, 200, page.contentType, page.bytes);
                    return;
                }
            }
        }
        reply(ex, 404, "text/plain; charset=utf-8", ("no page " + path).getBytes(StandardCharsets.UTF_8));
    }

    private void servePut(HttpExchange ex, String path, byte[] raw) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(java.util.Locale.ROOT), v.get(0)));
        for (Map.Entry<String, PutHandler> e : puts.entrySet()) {
            if (path.startsWith(e.getKey())) {
                int status;
                synchronized (store) {
                    status = e.getValue().handle(path, headers, raw);
                }
                reply(ex, status, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
        }
        reply(ex, 404, "text/plain; charset=utf-8", ("no upload to " + path).getBytes(StandardCharsets.UTF_8));
    }

    /** file/upload (multipart: file, with appid, timestamp, sign and aid from postProductImage): keeps the file, answers its URL. */
    private Answer upload(ApiRequest r) {
        ApiRequest.Part file = r.file();
        if (file == null || file.bytes.length == 0) {
            return Answer.fail(Answer.BAD_REQUEST, "请选择要上传的文件");
        }
        return Answer.ok(store.saveFile(file.fileName, file.contentType, file.bytes));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
