// Part of the small working replacement for the app's REST server (stubs/server):
// one received request, parsed up front (query, path parameters, JSON / form / multipart body), with
// the means to answer it. StubServer keeps every Req so tests can read what the app sent.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** One part of a multipart/form-data body. filename is null for a plain field. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] bytes;

        public Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public boolean isFile() {
            return filename != null;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return name + (isFile() ? "=<file " + filename + ", " + bytes.length + " bytes>" : "=" + text());
        }
    }

    private final StubServer server;
    private final HttpExchange exchange;
    private final String method, path;
    private final Map<String, String> query, form = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private final byte[] body;
    private Map<String, String> params = Collections.emptyMap();
    private int userId;
    private int status;
    private String replyText;

    Req(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getPath();
        this.query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        try (InputStream in = exchange.getRequestBody()) {
            this.body = in.readAllBytes();
        }
        String type = header("Content-Type").toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseUrlEncoded(text()));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(header("Content-Type"));
        }
    }

    // ---- what was received ----

    public String method() {
        return method;
    }

    /** The request path as sent, e.g. "/api/Api/GetAllMaster". */
    public String path() {
        return path;
    }

    /** A header (name case-insensitive); "" when absent. */
    public String header(String name) {
        return headers.getOrDefault(name.toLowerCase(), "");
    }

    /** A query parameter (exact name, else any case); null when absent. */
    public String query(String name) {
        return lookup(query, name);
    }

    public Map<String, String> queries() {
        return Collections.unmodifiableMap(query);
    }

    /** A path parameter, e.g. "id" of the route "api/media/{id}"; null when the route has none. */
    public String param(String name) {
        return lookup(params, name);
    }

    public int paramInt(String name, int def) {
        return Util.toInt(param(name), def);
    }

    /** A field of a form-urlencoded body; null when absent. */
    public String form(String name) {
        return lookup(form, name);
    }

    /** The parts of a multipart/form-data body, in order (empty for other bodies). */
    public List<Part> parts() {
        return Collections.unmodifiableList(parts);
    }

    /** The first part with that name (any case); null when none. */
    public Part part(String name) {
        for (Part p : parts) if (p.name.equals(name)) return p;
        for (Part p : parts) if (p.name.equalsIgnoreCase(name)) return p;
        return null;
    }

    /** The first part that carries a file; null when none. */
    public Part file() {
        for (Part p : parts) if (p.isFile()) return p;
        return null;
    }

    /**
     * A named value wherever the app put it: path parameter, multipart text part, form field, then
     * query parameter (names exact first, then any case); null when absent. The app mixes @Query,
     * @Field and @Part for the same call, so areas read values through this.
     */
    public String value(String name) {
        String v = param(name);
        if (v == null) {
            Part p = part(name);
            if (p != null && !p.isFile()) v = p.text();
        }
        if (v == null) v = form(name);
        if (v == null) v = query(name);
        return v;
    }

    public int valueInt(String name, int def) {
        return Util.toInt(value(name), def);
    }

    /** value(name), or "" when absent. */
    public String valueOr(String name, String def) {
        String v = value(name);
        return v == null ? def : v;
    }

    /** The body as UTF-8 text. */
    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body parsed as a JSON object (empty object when blank or not an object). */
    public JsonObject json() {
        return Util.parseObject(text());
    }

    /** The text of a part (e.g. multipart "Data") parsed as a JSON object; empty object when absent. */
    public JsonObject partJson(String name) {
        Part p = part(name);
        return Util.parseObject(p == null ? null : p.text());
    }

    /** The user_id of the live token this request carried (0 on open routes without one). */
    public int userId() {
        return userId;
    }

    /** The stored record of that user (collection "users"); null when none. */
    public JsonObject user() {
        return userId == 0 ? null : server.store().find("users", "user_id", userId);
    }

    public StubServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    /** Keeps the file part in memory and gives the absolute URL where GET serves it back. */
    public String saveFile(Part p) {
        return server.saveFile(p);
    }

    // ---- the reply ----

    /** The reply body sent (null until replied). */
    public String replyText() {
        return replyText;
    }

    public boolean replied() {
        return status != 0;
    }

    /** Answers with the value as JSON (JsonElement as is, other objects through Gson) and this HTTP status. */
    public void json(int httpStatus, Object body) throws IOException {
        send(httpStatus, "application/json; charset=utf-8", Util.GSON.toJson(Util.tree(body)).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers raw bytes with a content type. */
    public void send(int httpStatus, String contentType, byte[] bytes) throws IOException {
        if (replied()) throw new IllegalStateException("already replied to " + method + " " + path);
        status = httpStatus;
        replyText = contentType.startsWith("application/json") || contentType.startsWith("text/")
                ? new String(bytes, StandardCharsets.UTF_8) : "<" + bytes.length + " bytes>";
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(httpStatus, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(method).append(' ').append(path);
        if (!query.isEmpty()) sb.append(' ').append(query);
        if (!form.isEmpty()) sb.append(" form=").append(form);
        if (!parts.isEmpty()) sb.append(" parts=").append(parts);
        else if (form.isEmpty() && body.length > 0) sb.append(" body=").append(text());
        return sb.append(" -> ").append(status).toString();
    }

    // ---- parsing ----

    void setRoute(Map<String, String> params, int userId) {
        this.params = params;
        this.userId = userId;
    }

    private static String lookup(Map<String, String> map, String name) {
        String v = map.get(name);
        if (v != null) return v;
        for (Map.Entry<String, String> e : map.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        return null;
    }

    /** a=1&b=x%20y -> {a=1, b=x y} ('+' is a space; the first of repeated names wins). */
    static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            m.putIfAbsent(k, v);
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) boundary = unquote(piece.substring(9));
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipLineEnd(start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), dataStart);
            if (next < 0) break;
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            byte[] data = new byte[next - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            parts.add(new Part(name == null ? "" : name, filename, type, data));
            pos = next + 2;
        }
    }

    private int skipLineEnd(int i) {
        if (i < body.length && body[i] == '\r') i++;
        if (i < body.length && body[i] == '\n') i++;
        return i;
    }

    /** name="x" from a Content-Disposition line (not matching inside "filename="). */
    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            int eq = piece.indexOf('=');
            if (eq > 0 && piece.substring(0, eq).trim().equalsIgnoreCase(attr)) return unquote(piece.substring(eq + 1).trim());
        }
        return null;
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
