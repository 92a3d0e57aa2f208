// Part of the small working replacement for the app's REST server (stubs/server):
// the in-memory records, collections of JsonObject by name, filled from seed.json at start and by
// what the app sends. Tests read it through StubServer.store().
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Collections of records by name (seed: clients, users, offices, assemblies, honorifics, labels,
 * priorities, document_statuses, task_statuses, purposes, document_purposes, tags, states,
 * districts; the areas add theirs, e.g. contacts, visitors, documents, tasks, meetings). Records are
 * the live JsonObjects: a caller may change them in place. Ids are compared as text, so 3 and "3"
 * are the same id. An unknown collection is an empty one.
 */
public final class Store {
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    Store(JsonObject seed) {
        this.seed = seed;
        reset();
    }

    /** Back to the seed: every collection as seed.json has it, nothing else. */
    public synchronized void reset() {
        collections.clear();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) if (r.isJsonObject()) list.add(r.getAsJsonObject().deepCopy());
            collections.put(e.getKey(), list);
        }
        for (JsonObject u : list("users")) {
            if (!u.has("mobile_hash")) u.addProperty("mobile_hash", Util.sha256(Util.str(u, "mobile_number")));
            if (!u.has("full_name")) u.addProperty("full_name", (Util.str(u, "first_name") + " " + Util.str(u, "last_name")).trim());
        }
    }

    private List<JsonObject> raw(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** All records of the collection, in the order added (a new list of the live records). */
    public synchronized List<JsonObject> list(String name) {
        return new ArrayList<>(raw(name));
    }

    /** The records the filter keeps. */
    public synchronized List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        return Util.filter(raw(name), filter);
    }

    public synchronized int count(String name) {
        return raw(name).size();
    }

    /** The first record whose field has the value (compared as text); null when none. */
    public synchronized JsonObject find(String name, String field, Object value) {
        String v = String.valueOf(value);
        for (JsonObject r : raw(name)) if (r.has(field) && Util.str(r, field).equals(v)) return r;
        return null;
    }

    /** The first record the filter keeps; null when none. */
    public synchronized JsonObject find(String name, Predicate<JsonObject> filter) {
        for (JsonObject r : raw(name)) if (filter.test(r)) return r;
        return null;
    }

    /** One more than the largest idField in the collection (1 when empty). */
    public synchronized int nextId(String name, String idField) {
        int max = 0;
        for (JsonObject r : raw(name)) max = Math.max(max, Util.num(r, idField, 0));
        return max + 1;
    }

    /**
     * Adds the record (stored as given, not copied). When its idField is missing, 0 or not a
     * number, it gets nextId. Returns the stored record.
     */
    public synchronized JsonObject add(String name, String idField, JsonObject record) {
        if (Util.num(record, idField, 0) <= 0) record.addProperty(idField, nextId(name, idField));
        raw(name).add(record);
        return record;
    }

    /** Copies every field of changes onto the record with that id. Returns it, or null when none. */
    public synchronized JsonObject update(String name, String idField, Object id, JsonObject changes) {
        JsonObject r = find(name, idField, id);
        if (r == null) return null;
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals(idField)) r.add(e.getKey(), e.getValue().deepCopy());
        }
        return r;
    }

    /** Upsert: updates the record with the same idField (> 0) when there is one, else adds it. */
    public synchronized JsonObject save(String name, String idField, JsonObject record) {
        int id = Util.num(record, idField, 0);
        if (id > 0 && find(name, idField, id) != null) return update(name, idField, id, record);
        return add(name, idField, record);
    }

    /** Removes the record with that id; false when there was none. */
    public synchronized boolean remove(String name, String idField, Object id) {
        JsonObject r = find(name, idField, id);
        return r != null && raw(name).remove(r);
    }
}
