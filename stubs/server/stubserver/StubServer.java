// Part of the small working replacement for the app's REST server (stubs/server):
// the server itself — JDK com.sun.net.httpserver on 127.0.0.1, a small case-insensitive router that
// each area file (SignIn, Masters, Admin, Contacts, Visitors, Documents, Tasks, Schedule, Media) fills
// with its endpoints, the Bearer-token gate, the sign-in sessions (one-time codes and tokens), the
// in-memory files, the in-memory Store and the log of received requests that tests read.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Start: {@code StubServer s = StubServer.start(0);} (0 = a free port), point the app at
 * {@code s.baseUrl()} with the system property app.server, {@code s.stop()} at the end. Alone:
 * {@code java -cp <classes>:<gson.jar> stubserver.StubServer [port]} (default 8089).
 *
 * <p>Areas add endpoints in their own file's {@code static void register(StubServer s)}:
 * <pre>
 *   s.get("api/Api/GetAllVisitors", q -> Util.capital(200, "OK", Util.arr(q.store().list("visitors"))));
 *   s.post("api/AdministrationApi/save-office", q -> { ...; q.json(400, Util.data(false, "Name required", null)); return null; });
 *   s.get("api/media/{id}", q -> ... q.paramInt("id", 0) ...);
 * </pre>
 * Paths are the app's URL paths without the host; literal segments match in any case; {name}
 * segments are path parameters; a route without {..} wins over one with. A handler returns the body
 * of an HTTP 200 JSON reply, or answers itself through q.json(status, body) and returns null.
 * get/post/put/delete need "Authorization: Bearer <live token>" (else HTTP 401 with a JSON body);
 * open(...) routes don't.
 */
public final class StubServer {

    /** An endpoint. Returns the HTTP 200 JSON body, or null after answering through q.json/send. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final int paramCount;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method.toUpperCase();
            this.segments = split(path);
            int n = 0;
            for (String s : segments) if (isParam(s)) n++;
            this.paramCount = n;
            this.open = open;
            this.handler = handler;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (isParam(segments[i])) params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                else if (!segments[i].equalsIgnoreCase(path[i])) return null;
            }
            return params;
        }

        static boolean isParam(String s) {
            return s.startsWith("{") && s.endsWith("}");
        }
    }

    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<Req> received = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<Integer, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Req.Part> files = new ConcurrentHashMap<>();
    private final AtomicInteger fileIds = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();
    private volatile String lastCode;
    private volatile boolean verbose;

    private StubServer(int port) throws IOException {
        store = new Store(loadSeed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);

        open("GET", "files/{id}/{name}", q -> {
            Req.Part p = files.get(q.param("id"));
            if (p == null) {
                q.json(404, Util.reply(404, "No such file", null));
            } else {
                q.send(200, p.contentType == null ? "application/octet-stream" : p.contentType, p.bytes);
            }
            return null;
        });
        SignIn.register(this);
        Masters.register(this);
        Admin.register(this);
        Contacts.register(this);
        Visitors.register(this);
        Documents.register(this);
        Tasks.register(this);
        Schedule.register(this);
        Media.register(this);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one), with the seed loaded. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    /**
     * One server for the whole JVM (started on a free port at the first call) and the system
     * property app.server set to it. The app's URLHelper classes read app.server once, when they
     * load, so tests that go through the Volley downloads should share this one server (and call
     * reset() between tests) rather than start one per test class.
     */
    public static synchronized StubServer shared() {
        if (shared == null) shared = start(0);
        System.setProperty("app.server", shared.baseUrl());
        return shared;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port);
        s.verbose(true);
        System.out.println("Replacement server listening on " + s.baseUrl());
        System.out.println("Run the app with -Dapp.server=" + s.baseUrl()
                + "  Sign in: mobile 9876543210, password admin123; the one-time code prints here.");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        synchronized (StubServer.class) {
            if (shared == this) shared = null;
        }
    }

    /** Prints every request and its status on System.out (on when run alone). */
    public StubServer verbose(boolean on) {
        verbose = on;
        return this;
    }

    public Store store() {
        return store;
    }

    /** Back to the start: the seed's records only; no tokens, codes, files or received requests. */
    public void reset() {
        store.reset();
        tokens.clear();
        codes.clear();
        files.clear();
        received.clear();
        lastCode = null;
    }

    // ---- routes ----

    /** A route that needs a live Bearer token. */
    public void get(String path, Handler h) {
        route("GET", path, false, h);
    }

    public void post(String path, Handler h) {
        route("POST", path, false, h);
    }

    public void put(String path, Handler h) {
        route("PUT", path, false, h);
    }

    public void delete(String path, Handler h) {
        route("DELETE", path, false, h);
    }

    /** A route answered without a token (sign-in, file downloads). */
    public void open(String method, String path, Handler h) {
        route(method, path, true, h);
    }

    private void route(String method, String path, boolean open, Handler h) {
        routes.add(new Route(method, path, open, h));
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }

    // ---- what was received ----

    /** Every request received since start (or reset), oldest first. */
    public List<Req> received() {
        return new ArrayList<>(received);
    }

    /** The requests to that path (any case, leading slash optional), oldest first. */
    public List<Req> received(String path) {
        String[] want = split(path);
        List<Req> out = new ArrayList<>();
        for (Req q : received) {
            String[] got = split(q.path());
            if (got.length != want.length) continue;
            boolean same = true;
            for (int i = 0; i < got.length && same; i++) same = got[i].equalsIgnoreCase(want[i]);
            if (same) out.add(q);
        }
        return out;
    }

    /** The latest request to that path; null when none. */
    public Req last(String path) {
        List<Req> l = received(path);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    // ---- sessions: one-time codes and tokens ----

    /** Makes a new 6-digit code for the user (replacing an earlier one) and prints it in place of the SMS. */
    public String newCode(JsonObject user) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(Util.num(user, "user_id", 0), code);
        lastCode = code;
        System.out.println("OTP for " + Util.str(user, "mobile_number") + ": " + code);
        return code;
    }

    /** True once for the right code of that user: the code is then used up. */
    public boolean useCode(int userId, String code) {
        return code != null && codes.remove(userId, code.trim());
    }

    /** The user's pending code (null when none): tests read it here instead of the console. */
    public String codeFor(int userId) {
        return codes.get(userId);
    }

    /** The latest code made. */
    public String lastCode() {
        return lastCode;
    }

    /** A new live token for the user. */
    public String newToken(int userId) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), userId);
        return sb.toString();
    }

    /** The user_id of a live token; null when the token isn't live. */
    public Integer tokenUser(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Ends every session: each later call with an old token gets 401 (the app's "Session Expired"). */
    public void revokeTokens() {
        tokens.clear();
    }

    // ---- files ----

    /** Keeps the part's bytes and gives the absolute URL that GET serves them at: baseUrl/files/<id>/<name>. */
    public String saveFile(Req.Part p) {
        String id = String.valueOf(fileIds.incrementAndGet());
        files.put(id, p);
        String name = p.filename == null || p.filename.isEmpty() ? "file" : p.filename;
        return baseUrl() + "files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The stored file of a URL made by saveFile (or of its id); null when none. */
    public Req.Part file(String urlOrId) {
        String s = urlOrId;
        int i = s.indexOf("/files/");
        if (i >= 0) {
            s = s.substring(i + 7);
            int slash = s.indexOf('/');
            if (slash >= 0) s = s.substring(0, slash);
        }
        return files.get(s);
    }

    // ---- dispatch ----

    private static JsonObject error(int code, String message) {
        return Util.obj("statusCode", code, "StatusCode", code, "message", message, "Message", message, "success", false);
    }

    private void dispatch(HttpExchange ex) {
        Req q = null;
        try {
            q = new Req(this, ex);
            String[] path = split(q.path());
            Route best = null;
            Map<String, String> params = null;
            boolean otherMethod = false;
            for (Route r : routes) {
                Map<String, String> m = r.match(path);
                if (m == null) continue;
                if (!r.method.equals(q.method())) {
                    otherMethod = true;
                } else if (best == null || r.paramCount < best.paramCount) {
                    best = r;
                    params = m;
                }
            }
            if (best == null) {
                q.json(otherMethod ? 405 : 404, error(otherMethod ? 405 : 404,
                        (otherMethod ? "Method not allowed: " : "No such endpoint: ") + q.method() + " " + q.path()));
                return;
            }
            Integer user = tokenUser(bearer(q.header("Authorization")));
            if (!best.open && user == null) {
                q.json(401, error(401, "Unauthorized: sign in again"));
                return;
            }
            q.setRoute(params, user == null ? 0 : user);
            Object out = best.handler.handle(q);
            if (!q.replied()) {
                if (out == null) q.json(500, error(500, "The endpoint gave no reply"));
                else q.json(200, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (q != null && !q.replied()) q.json(500, error(500, "Server error: " + e));
            } catch (IOException ignored) { }
        } finally {
            if (q != null) {
                received.add(q);
                if (verbose) System.out.println(q);
            }
            ex.close();
        }
    }

    private static String bearer(String authorization) {
        if (authorization == null) return null;
        String a = authorization.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the classpath next to StubServer");
            return com.google.gson.JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
