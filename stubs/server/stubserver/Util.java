// Part of the small working replacement for the app's REST server (stubs/server):
// static helpers the areas share — JSON building, lenient field reads, hashing, date parsing.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Util {
    private Util() {}

    /** The one Gson of the server: keeps nulls, no HTML escaping. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A JSON tree of any value: JsonElement as is, null as JsonNull, anything else through Gson. */
    public static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        return GSON.toJsonTree(value);
    }

    /** obj("a", 1, "b", "x", "c", list) -> {"a":1,"b":"x","c":[...]}. */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) o.add(String.valueOf(keyValues[i]), tree(keyValues[i + 1]));
        return o;
    }

    /** A JSON array of the given values (records are deep-copied). */
    public static JsonArray arr(Collection<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(v instanceof JsonElement ? ((JsonElement) v).deepCopy() : tree(v));
        return a;
    }

    /** {"statusCode":code,"message":message,"response":response} — the Api/... beans (lowercase names). */
    public static JsonObject reply(int statusCode, String message, Object response) {
        return obj("statusCode", statusCode, "message", message, "response", response);
    }

    /** {"StatusCode":code,"Message":message,"Response":response} — AuthBean and the Volley downloads (capitalised). */
    public static JsonObject capital(int statusCode, String message, Object response) {
        return obj("StatusCode", statusCode, "Message", message, "Response", response);
    }

    /** {"success":..,"statusCode":200|400,"message":..,"data":..} — the AdministrationApi / GetStates beans. */
    public static JsonObject data(boolean success, String message, Object data) {
        return obj("success", success, "statusCode", success ? 200 : 400, "message", message, "data", data);
    }

    /** Parses JSON text; blank or broken text gives an empty object. */
    public static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null || text.isBlank() ? "{}" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException ex) {
            return new JsonObject();
        }
    }

    /** A field as text ("" when missing or null); numbers and booleans give their text. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as int, reading numbers and numeric strings ("12"); def when missing or not a number. */
    public static int num(JsonObject o, String field, int def) {
        return toInt(str(o, field), def);
    }

    /** Text as int; def for null, blank or not a number ("true"/"false" give 1/0). */
    public static int toInt(String s, int def) {
        if (s == null || s.isBlank()) return def;
        s = s.trim();
        if (s.equalsIgnoreCase("true")) return 1;
        if (s.equalsIgnoreCase("false")) return 0;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** Records that belong to the client: those without client_id, or whose client_id equals it (clientId <= 0: all). */
    public static List<JsonObject> forClient(List<JsonObject> records, int clientId) {
        if (clientId <= 0) return records;
        return filter(records, r -> !r.has("client_id") || num(r, "client_id", clientId) == clientId);
    }

    public static List<JsonObject> filter(List<JsonObject> records, Predicate<JsonObject> keep) {
        return records.stream().filter(keep).collect(Collectors.toList());
    }

    /** Deep copies of the records without the named fields (e.g. "password"). */
    public static List<JsonObject> without(List<JsonObject> records, String... fields) {
        return records.stream().map(r -> {
            JsonObject c = r.deepCopy();
            for (String f : fields) c.remove(f);
            return c;
        }).collect(Collectors.toList());
    }

    /** Lowercase hex SHA-256 of the UTF-8 text, as the app's EncryptionUtils.hashSHA256 must give. */
    public static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String[] DATE_TIME_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm"};
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd", "dd-MM-yyyy", "MM/dd/yyyy", "dd/MM/yyyy"};

    /**
     * The day of a date text in any of the forms the app sends (yyyy-MM-dd['T'HH:mm:ss], dd-MM-yyyy,
     * MM/dd/yyyy [HH:mm:ss], dd/MM/yyyy; fractions of seconds ignored); null when unparsable.
     */
    public static LocalDate day(String text) {
        if (text == null || text.isBlank()) return null;
        String t = text.trim();
        int dot = t.indexOf('.');
        if (dot > 10) t = t.substring(0, dot);
        for (String f : DATE_TIME_FORMATS) {
            try {
                return LocalDateTime.parse(t, DateTimeFormatter.ofPattern(f)).toLocalDate();
            } catch (RuntimeException ignored) { }
        }
        for (String f : DATE_FORMATS) {
            try {
                return LocalDate.parse(t.length() > 10 ? t.substring(0, 10) : t, DateTimeFormatter.ofPattern(f));
            } catch (RuntimeException ignored) { }
        }
        return null;
    }

    /** Now as yyyy-MM-dd'T'HH:mm:ss (the app's DateUtil.getSysDateYYYYMMDDTime form). */
    public static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /** A user's full name by user_id ("" for none). */
    static String userName(Store st, int userId) {
        return str(st.find("users", "user_id", userId), "full_name");
    }
}
