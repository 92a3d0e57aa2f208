// Part of the small working replacement for the app's REST server (stubs/server):
// the endpoints of the administration area (users, offices, document tags, priorities, visitor purposes,
// document purposes). StubServer calls register() at start.
// The app's calls here: GET/POST api/AdministrationApi/... (get-all-users, check-user-exists, add-user, change-user-status,
//   get-all-office, save-office, get-all-documents-tags, save-document-tag, get-all-priority, save-priority,
//   get-all-purpose, save-purpose, get-all-document-purpose, save-document-purpose).
// Helpers: StubServer (get/post/put/delete/open), Req (value, json, partJson, parts, file, saveFile,
// json(status, body)), Store (list/find/add/update/save/remove), Util (reply, capital, data, obj, arr).
//
// Every reply is the envelope {"success","statusCode","message","data"} (Util.data); a refusal is HTTP
// 200 with success false, so the app shows the message. Records stay in the seed's snake_case
// (collections users, offices, tags, priorities, purposes, document_purposes); the two lists the app
// reads in camelCase (AllUsersResponse.UserListItem, OfficeListItem) are converted on the way out.
// Offices: the app sends "city" as the district id; it is kept as sent, and replies give the
// district's name as "city" (and its id as "cityId" in the list). The phone is kept as sent and
// replied encrypted as the app's EncryptionUtils.decryptText(.., "YOUR_SECRET_KEY") reads it.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Admin {
    private Admin() {}

    static void register(StubServer s) {
        Store st = s.store();

        // ---- users ----
        s.get("api/AdministrationApi/get-all-users", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : Util.forClient(st.list("users"), client(q))) out.add(userListItem(u));
            return Util.data(true, "Success", Util.arr(out));
        });

        s.get("api/AdministrationApi/check-user-exists", q -> {
            String mobile = q.valueOr("MobileNo", "").trim();
            if (mobile.isEmpty()) return Util.data(false, "MobileNo is required", null);
            boolean exists = st.find("users", "mobile_number", mobile) != null;
            return Util.data(true, exists ? "Mobile number already registered" : "Mobile available",
                    Util.obj("already_exists", exists));
        });

        s.post("api/AdministrationApi/add-user", q -> {
            JsonObject b = q.json();
            int id = Util.num(b, "user_id", 0);
            String mobile = Util.str(b, "mobile_no").trim();
            if (!mobile.matches("\\d{10}")) return Util.data(false, "A 10-digit mobile number is required", null);
            if (Util.str(b, "first_name").isBlank()) return Util.data(false, "First name is required", null);
            JsonObject other = st.find("users", "mobile_number", mobile);
            if (other != null && Util.num(other, "user_id", 0) != id) return Util.data(false, "Mobile number already registered", null);
            JsonObject existing = id > 0 ? st.find("users", "user_id", id) : null;
            if (id > 0 && existing == null) return Util.data(false, "User not found", null);

            JsonObject rec = Util.obj(
                    "user_id", id, "mobile_number", mobile, "mobile_hash", Util.sha256(mobile),
                    "honorifics", Util.num(b, "honorifics", 0),
                    "first_name", Util.str(b, "first_name"), "middle_name", Util.str(b, "middle_name"),
                    "last_name", Util.str(b, "last_name"),
                    "full_name", (Util.str(b, "first_name") + " " + Util.str(b, "last_name")).trim(),
                    "email", Util.str(b, "email"), "gender", Util.str(b, "gender"),
                    "role_id", Util.num(b, "role_id", 3), "primary_office_id", Util.num(b, "primary_office_id", 0),
                    "last_login", Util.str(b, "last_login"));
            if (existing == null) {
                rec.addProperty("client_id", client(q));
                rec.addProperty("is_active", 1);
                rec.addProperty("added_by", q.userId());
            }
            JsonObject u = st.save("users", "user_id", rec);
            return Util.data(true, existing == null ? "User added" : "User updated", Util.obj(
                    "user_id", Util.num(u, "user_id", 0), "client_id", Util.num(u, "client_id", 0),
                    "mobile_no", Util.str(u, "mobile_number"), "honorifics", Util.num(u, "honorifics", 0),
                    "first_name", Util.str(u, "first_name"), "middle_name", Util.str(u, "middle_name"),
                    "last_name", Util.str(u, "last_name"), "full_name", Util.str(u, "full_name"),
                    "email", Util.str(u, "email"), "gender", Util.str(u, "gender"),
                    "role_id", Util.num(u, "role_id", 0), "primary_office_id", Util.num(u, "primary_office_id", 0),
                    "is_active", Util.num(u, "is_active", 1)));
        });

        s.post("api/AdministrationApi/change-user-status", q -> {
            int id = q.valueInt("user_id", 0);
            int active = q.valueInt("is_active", -1);
            if (active != 0 && active != 1) return Util.data(false, "is_active must be 0 or 1", null);
            JsonObject u = st.find("users", "user_id", id);
            if (u == null) return Util.data(false, "User not found", null);
            u.addProperty("is_active", active);
            return Util.data(true, active == 1 ? "User activated" : "User deactivated", null);
        });

        // ---- offices ----
        s.get("api/AdministrationApi/get-all-office", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : Util.forClient(st.list("offices"), client(q))) {
                JsonObject d = district(st, o);
                out.add(Util.obj(
                        "officeId", Util.num(o, "office_id", 0), "clientId", Util.num(o, "client_id", 0),
                        "officeName", Util.str(o, "office_name"), "officeCode", Util.str(o, "office_code"),
                        "stateCode", Util.num(o, "state_code", 0), "address", Util.str(o, "address"),
                        "phone", encrypt(Util.str(o, "phone")), "email", Util.str(o, "email"),
                        "city", d != null ? Util.str(d, "name") : Util.str(o, "city"),
                        "cityId", d != null ? Util.str(d, "id") : null, "pincode", Util.str(o, "pincode"),
                        "isHeadOffice", Util.num(o, "is_head_office", 0), "isActive", Util.num(o, "is_active", 1),
                        "addedBy", Util.num(o, "added_by", 0)));
            }
            return Util.data(true, "Success", Util.arr(out));
        });

        s.post("api/AdministrationApi/save-office", q -> {
            JsonObject b = q.json();
            int id = Util.num(b, "office_id", 0);
            if (Util.str(b, "office_name").isBlank()) return Util.data(false, "Office name is required", null);
            if (Util.str(b, "office_code").isBlank()) return Util.data(false, "Office code is required", null);
            if (id > 0 && st.find("offices", "office_id", id) == null) return Util.data(false, "Office not found", null);
            JsonObject rec = Util.obj("office_id", id, "updated_by", q.userId());
            for (String f : new String[]{"office_name", "office_code", "address", "pincode", "phone", "email", "city"}) {
                rec.addProperty(f, Util.str(b, f).trim());
            }
            rec.addProperty("state_code", Util.num(b, "state_code", 0));
            rec.addProperty("is_active", Util.num(b, "is_active", 1));
            if (id == 0) {
                rec.addProperty("client_id", client(q));
                rec.addProperty("is_head_office", 0);
                rec.addProperty("added_by", q.userId());
            }
            JsonObject o = st.save("offices", "office_id", rec);
            JsonObject d = district(st, o);
            JsonObject data = o.deepCopy();
            data.addProperty("phone", encrypt(Util.str(o, "phone")));
            if (d != null) data.addProperty("city", Util.str(d, "name"));
            return Util.data(true, id == 0 ? "Office added" : "Office updated", data);
        });

        // ---- document tags, priorities, visitor purposes, document purposes ----
        master(s, "get-all-documents-tags", "save-document-tag", "tags", "tag_id", "tag_name", "Tag name",
                new String[]{"tag_color"}, r -> r.addProperty("tag_category", "document"));
        master(s, "get-all-priority", "save-priority", "priorities", "priority_id", "priority_name", "Priority name",
                new String[]{"priority_color"}, r -> r.addProperty("priority_order", st.nextId("priorities", "priority_order")));
        master(s, "get-all-purpose", "save-purpose", "purposes", "purpose_id", "purpose_name", "Purpose name",
                new String[0], r -> r.addProperty("added_on", Util.now()));
        master(s, "get-all-document-purpose", "save-document-purpose", "document_purposes", "purpose_id", "purpose_name",
                "Purpose name", new String[0], r -> r.addProperty("added_on", Util.now()));
    }

    /**
     * A master list of the caller's client and its upsert: name required, the other text fields and
     * is_active copied from the body, client_id/added_by (and onNew's fields) set on a new record.
     */
    private static void master(StubServer s, String listPath, String savePath, String collection, String idField,
                               String nameField, String label, String[] textFields,
                               java.util.function.Consumer<JsonObject> onNew) {
        Store st = s.store();
        s.get("api/AdministrationApi/" + listPath, q ->
                Util.data(true, "Success", Util.arr(Util.forClient(st.list(collection), client(q)))));
        s.post("api/AdministrationApi/" + savePath, q -> {
            JsonObject b = q.json();
            int id = Util.num(b, idField, 0);
            String name = Util.str(b, nameField).trim();
            if (name.isEmpty()) return Util.data(false, label + " is required", null);
            if (id > 0 && st.find(collection, idField, id) == null) return Util.data(false, label + " not found", null);
            JsonObject rec = Util.obj(idField, id, nameField, name, "is_active", Util.num(b, "is_active", 1),
                    "updated_by", q.userId(), "updated_on", Util.now());
            for (String f : textFields) rec.addProperty(f, Util.str(b, f));
            if (id == 0) {
                rec.addProperty("client_id", client(q));
                rec.addProperty("added_by", q.userId());
                onNew.accept(rec);
            }
            JsonObject saved = st.save(collection, idField, rec);
            return Util.data(true, id == 0 ? "Saved" : "Updated", saved.deepCopy());
        });
    }

    /** The signed-in user's client (0 = all when unknown). */
    private static int client(Req q) {
        return Util.num(q.user(), "client_id", 0);
    }

    /** A users record as AllUsersResponse.UserListItem reads it. */
    private static JsonObject userListItem(JsonObject u) {
        return Util.obj(
                "userId", Util.num(u, "user_id", 0), "clientId", Util.num(u, "client_id", 0),
                "mobileNumber", Util.str(u, "mobile_number"),
                "honorifics", String.valueOf(Util.num(u, "honorifics", 0)),
                "firstName", Util.str(u, "first_name"), "middleName", Util.str(u, "middle_name"),
                "lastName", Util.str(u, "last_name"), "fullName", Util.str(u, "full_name"),
                "email", Util.str(u, "email"), "gender", Util.str(u, "gender"),
                "roleId", Util.num(u, "role_id", 0), "primaryOfficeId", Util.num(u, "primary_office_id", 0),
                "isActive", Util.num(u, "is_active", 1));
    }

    /** The district an office's city names: by id (as the app sends it) or by name in its state; null when none. */
    private static JsonObject district(Store st, JsonObject office) {
        String city = Util.str(office, "city");
        if (city.isEmpty()) return null;
        JsonObject d = st.find("districts", "id", city);
        if (d != null) return d;
        int state = Util.num(office, "state_code", 0);
        return st.find("districts", x -> Util.str(x, "name").equalsIgnoreCase(city) && Util.num(x, "stateId", 0) == state);
    }

    /** AES/CBC/PKCS5 with SHA-256("YOUR_SECRET_KEY")[0..16], Base64 of IV + cipher text ("" for ""). */
    static String encrypt(String plain) {
        if (plain == null || plain.isEmpty()) return "";
        try {
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                    .digest("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8)), 16);
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] enc = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, 16 + enc.length);
            System.arraycopy(enc, 0, out, 16, enc.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
