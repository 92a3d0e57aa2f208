// Part of the small working replacement for the app's REST server (stubs/server):
// the endpoints of the contacts area. StubServer calls register() at start.
// The app's calls here: api/Api/GetAllContacts (Volley), DownloadContactByMobile, CreateContact, UpdateContactById
// (ServiceInterface also names GetContactetailsById, which no code calls).
// Helpers: StubServer (get/post/put/delete/open), Req (value, json, partJson, parts, file, saveFile,
// json(status, body)), Store (list/find/add/update/save/remove), Util (reply, capital, data, obj, arr).
//
// Records: collection "contacts", one object a contact under the snake_case names that
// DownloadContactById and bean.ContactNEw read: contact_id, client_id, added_by, honorific_id,
// first_name, middle_name, last_name, gender, mobile_number (the app's ciphertext), mobile_hash,
// alt_mobile_number, alt_mobile_hash, telephone_number, alt_telephone_number, email, birth_date,
// anniversary_date, address, reference, website, designation, organization, department,
// assembly_id, labels (JSON array of label ids), is_active; plus added_on / modified_on
// (yyyy-MM-dd'T'HH:mm:ss, server time).
//
// CreateContact (camelCase body of ActivityAddContacts, snake_case accepted too) adds one: HTTP 200
//   {"statusCode":200,"message":..,"response":{"contact_id":<new id>,"localid":<the app's localid>}};
//   HTTP 409 with statusCode 409 when the client already has a contact with that mobile_hash, HTTP 400
//   without mobile hash. UpdateContactById (snake_case body) changes the fields it carries of the
//   contact_id given: the same reply; HTTP 404 when there is no such contact.
// DownloadContactByMobile?MobileNoHash&ClientId: HTTP 200 {"StatusCode":200,"Response":<contact>} or
//   HTTP 409 when the client has none with that hash.
// GetAllContacts?ClientId&UserId&RoleId&contactid&datetime: the client's contacts whose contact_id is
//   above contactid, or that changed at or after datetime ("null", blank or unreadable: not used; a
//   value cut at a space still compares by its day); HTTP 200 {"StatusCode":200,"Response":[..]}, or
//   HTTP 409 {"StatusCode":409,..} when there are none.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Contacts {
    private Contacts() {}

    /** Stored name, then the names the app's bodies use for it (CreateContact camelCase, UpdateContactById). */
    private static final String[][] FIELDS = {
            {"honorific_id", "honorificId"}, {"first_name", "firstName"}, {"middle_name", "middleName"},
            {"last_name", "lastName"}, {"gender"}, {"mobile_number", "mobileNoEncrypt", "mobileNo"},
            {"mobile_hash", "mobileNoHash"}, {"alt_mobile_number", "alternateMobileNoEnCrypt"},
            {"alt_mobile_hash", "alternateMobileNoHash"}, {"telephone_number", "telephoneNo"},
            {"alt_telephone_number", "alternateTelephoneNo"}, {"email"}, {"birth_date", "birthDate"},
            {"anniversary_date", "anniversaryDate"}, {"address"}, {"reference"}, {"website"},
            {"designation"}, {"organization"}, {"department"}, {"assembly_id", "assemblyId"},
            {"is_active", "isActive"}};

    static void register(StubServer s) {
        Store st = s.store();

        s.get("api/Api/DownloadContactByMobile", q -> {
            JsonObject c = byHash(st, q.valueInt("ClientId", 0), q.valueOr("MobileNoHash", ""));
            if (c == null) {
                q.json(409, Util.capital(409, "Contact not found", null));
                return null;
            }
            return Util.capital(200, "Success", c.deepCopy());
        });

        s.post("api/Api/CreateContact", q -> {
            JsonObject in = q.json();
            JsonObject c = new JsonObject();
            copy(in, c);
            int client = Util.toInt(pick(in, "clientId", "client_id"), 0);
            String hash = Util.str(c, "mobile_hash");
            if (hash.isEmpty()) {
                q.json(400, Util.reply(400, "Mobile number is required", null));
                return null;
            }
            if (byHash(st, client, hash) != null) {
                q.json(409, Util.reply(409, "A contact with this mobile number already exists", null));
                return null;
            }
            c.addProperty("client_id", client);
            c.addProperty("added_by", Util.toInt(pick(in, "userId", "added_by"), q.userId()));
            c.addProperty("added_on", Util.now());
            c.addProperty("modified_on", Util.now());
            st.add("contacts", "contact_id", c);
            return saved(c, in);
        });

        s.post("api/Api/UpdateContactById", q -> {
            JsonObject in = q.json();
            JsonObject c = st.find("contacts", "contact_id", Util.num(in, "contact_id", 0));
            if (c == null) {
                q.json(404, Util.reply(404, "Contact not found", null));
                return null;
            }
            synchronized (st) {
                copy(in, c);
                c.addProperty("updated_by", Util.toInt(pick(in, "Userid", "userId"), q.userId()));
                c.addProperty("modified_on", Util.now());
            }
            return saved(c, in);
        });

        s.get("api/Api/GetAllContacts", q -> {
            int after = q.valueInt("contactid", 0);
            String since = q.valueOr("datetime", "").trim();
            boolean useSince = Util.day(since) != null;
            List<JsonObject> out = Util.filter(Util.forClient(st.list("contacts"), q.valueInt("ClientId", 0)),
                    c -> Util.num(c, "contact_id", 0) > after
                            || (useSince && Util.str(c, "modified_on").compareTo(since) >= 0));
            if (out.isEmpty()) {
                q.json(409, Util.capital(409, "No data found", new JsonArray()));
                return null;
            }
            return Util.capital(200, "Success", Util.arr(out));
        });
    }

    private static JsonObject byHash(Store st, int client, String hash) {
        if (hash.isEmpty()) return null;
        return st.find("contacts", c -> Util.str(c, "mobile_hash").equals(hash)
                && (client <= 0 || Util.num(c, "client_id", client) == client));
    }

    /** The first of the names the body carries, as text; null when none. */
    private static String pick(JsonObject in, String... names) {
        for (String n : names) if (in.has(n) && !in.get(n).isJsonNull()) return Util.str(in, n);
        return null;
    }

    /** Copies the fields the body carries onto the record under their stored names. */
    private static void copy(JsonObject in, JsonObject c) {
        for (String[] f : FIELDS) {
            for (String n : f) {
                if (in.has(n)) {
                    c.add(f[0], in.get(n).deepCopy());
                    break;
                }
            }
        }
        // Labels: CreateContact's contactLabel and UpdateContactById's new_labels are arrays of ids;
        // its labels is the same ids as "3,7".
        JsonElement labels = in.has("contactLabel") ? in.get("contactLabel") : in.get("new_labels");
        if (labels != null && labels.isJsonArray()) {
            c.add("labels", labels.deepCopy());
        } else if (in.has("labels")) {
            JsonArray a = new JsonArray();
            for (String id : Util.str(in, "labels").split(",")) if (!id.isBlank()) a.add(Util.toInt(id, 0));
            c.add("labels", a);
        }
    }

    private static JsonObject saved(JsonObject c, JsonObject in) {
        return Util.reply(200, "Success", Util.obj("contact_id", Util.num(c, "contact_id", 0),
                "localid", Util.num(in, "localid", 0)));
    }
}
