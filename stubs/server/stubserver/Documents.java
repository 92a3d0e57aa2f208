// Part of the small working replacement for the app's REST server (stubs/server):
// the endpoints of the documents area.
// The app's calls here: api/Api/GetAllDocuments (Volley), CreateDocument, GetDocumentDetailsTracking, ChangeDocumentStatus,
//   InsertDocumentNote.
// Helpers: StubServer (get/post/put/delete/open), Req (value, json, partJson, parts, file, saveFile,
// json(status, body)), Store (list/find/add/update/save/remove), Util (reply, capital, data, obj, arr).
//
// Records: collection "documents", one a document, under the names the app reads back (document_id,
// client_id, honorific_id, office_id, priority_id, status_id, document_title, document_description,
// file_paths, contactsfirstname/middlename/lastname, mobile_number (as the app encrypted it),
// mobile_hash, document_date (the day received), tag_ids ("[1,2]"), Purpose, OtherPurpose,
// receivedeby, added_by, assigned_to, updated_on, closed_date (set when a status change makes it
// Closed)); collection "document_trails", one a step of its timeline (trail_id, document_id,
// action_type, action_description, reference_files, user_id, old_status, new_status, assign_to,
// is_active, updated_on). Names (priority, status, office, users, tags) are looked up from the
// masters at each reply.
//
// CreateDocument (multipart "Data" JSON as the app builds it + optional "File"): the file is kept and
//   served back at its link; reply {"statusCode":200,"response":{"documentId","localid" (echoed),
//   "endDate" (the document date),"documentLink"}}; no title: statusCode 400, response null.
// GetAllDocuments?ClientId&office&priority&status (0: any)&documentid&datetime: the client's
//   documents with a higher id than documentid or changed after datetime, oldest first, as
//   {"StatusCode":200,"Response":[...]}; none: {"StatusCode":409,"Message":"No Data Found"}.
// GetDocumentDetailsTracking?ClientId&DocumentId: the document with its names, "tags" (a string of a
//   JSON array of {tag_name, tag_color}), tagList and documentTrailDetailsModelList; unknown: 404.
// ChangeDocumentStatus?ClientId (parts DocumentId, Note, OldStatusId, status_id, AddedBy, AssignTo,
//   optional formFile): only a status ordered after the current one, a note required; records the
//   step; statusCode 200, else 400/404 with a message.
// InsertDocumentNote (parts document_id, action_description, status_id, user_id, is_active, optional
//   formFile): records a note step (no action_type); statusCode 200, else 400/404.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;

final class Documents {
    private Documents() {}

    static void register(StubServer s) {
        Store st = s.store();

        s.post("api/Api/CreateDocument", q -> {
            JsonObject d = q.partJson("Data");
            if (Util.str(d, "DocsTitle").trim().isEmpty()) return Util.reply(400, "DocsTitle is required", null);
            int client = Util.num(d, "ClientId", 0), by = Util.num(d, "CreatedBy", q.userId());
            Req.Part file = q.part("File");
            String link = file != null && file.isFile() ? q.saveFile(file) : "";
            String date = Util.str(d, "Date").isEmpty() ? Util.now() : Util.str(d, "Date");
            JsonObject first = firstStatus(st, client);
            JsonElement tags = d.get("Tags");
            JsonObject doc = st.add("documents", "document_id", Util.obj(
                    "client_id", client, "honorific_id", Util.num(d, "Honorifics", 0),
                    "office_id", Util.num(d, "OfficeLocation", 0), "priority_id", Util.num(d, "Priority", 0),
                    "status_id", first == null ? 0 : Util.num(first, "status_id", 0),
                    "document_title", Util.str(d, "DocsTitle"), "document_description", Util.str(d, "DocsDesc"),
                    "file_paths", link, "contactsfirstname", Util.str(d, "FirstName"),
                    "contactsmiddlename", Util.str(d, "MiddleName"), "contactslastname", Util.str(d, "LastName"),
                    "gender", Util.str(d, "gender"), "mobile_number", Util.str(d, "MobileNoEncrypt"),
                    "mobile_hash", Util.str(d, "MobileNoHash"), "document_date", date,
                    "tag_ids", tags != null && tags.isJsonArray() ? tags.toString() : "[]",
                    "Purpose", Util.str(d, "Purpose"), "OtherPurpose", Util.str(d, "OtherPurpose"),
                    "receivedeby", Util.str(d, "ReceivedBy"), "added_by", by, "assigned_to", 0,
                    "updated_on", Util.now(), "closed_date", null));
            int id = Util.num(doc, "document_id", 0);
            trail(st, id, "Document Created", "", link, by, 0, Util.num(doc, "status_id", 0), 0);
            return Util.reply(200, "Document created", Util.obj("documentId", id,
                    "localid", Util.num(d, "localid", 0), "endDate", date, "documentLink", link));
        });

        s.get("api/Api/GetAllDocuments", q -> {
            int office = q.valueInt("office", 0), priority = q.valueInt("priority", 0), status = q.valueInt("status", 0);
            int after = q.valueInt("documentid", 0);
            String since = q.valueOr("datetime", "");
            List<JsonObject> docs = Util.filter(Util.forClient(st.list("documents"), q.valueInt("ClientId", 0)), d ->
                    (office <= 0 || Util.num(d, "office_id", 0) == office)
                            && (priority <= 0 || Util.num(d, "priority_id", 0) == priority)
                            && (status <= 0 || Util.num(d, "status_id", 0) == status)
                            && (Util.num(d, "document_id", 0) > after
                                || (!since.isEmpty() && Util.str(d, "updated_on").compareTo(since) > 0)));
            if (docs.isEmpty()) return Util.capital(409, "No Data Found", null);
            docs.sort(Comparator.comparingInt(d -> Util.num(d, "document_id", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject d : docs) out.add(view(st, d));
            return Util.capital(200, "Success", out);
        });

        s.get("api/Api/GetDocumentDetailsTracking", q -> {
            JsonObject d = document(st, q.valueInt("DocumentId", 0), q.valueInt("ClientId", 0));
            if (d == null) return Util.reply(404, "Document not found", null);
            JsonObject out = view(st, d);
            JsonArray tagList = new JsonArray(), tags = new JsonArray();
            for (JsonElement t : tagIds(Util.str(d, "tag_ids"))) {
                JsonObject tag = st.find("tags", "tag_id", t.getAsString());
                if (tag == null) continue;
                tagList.add(tag.deepCopy());
                tags.add(Util.obj("tag_name", Util.str(tag, "tag_name"), "tag_color", Util.str(tag, "tag_color")));
            }
            out.addProperty("tags", tags.toString());
            out.add("tagList", tagList);
            out.addProperty("office_name", Util.str(st.find("offices", "office_id", Util.num(d, "office_id", 0)), "office_name"));
            out.addProperty("fullName", String.join(" ", Util.str(d, "contactsfirstname"), Util.str(d, "contactsmiddlename"),
                    Util.str(d, "contactslastname")).replaceAll("\\s+", " ").trim());
            out.addProperty("receiveUser", Util.userName(st, Util.num(d, "receivedeby", 0)));
            out.addProperty("assignedToUser", Util.userName(st, Util.num(d, "assigned_to", 0)));
            JsonArray trails = new JsonArray();
            for (JsonObject t : st.list("document_trails", t -> Util.num(t, "document_id", 0) == Util.num(d, "document_id", 0))) {
                JsonObject row = t.deepCopy();
                row.addProperty("userName", Util.userName(st, Util.num(t, "user_id", 0)));
                row.addProperty("oldStatusName", statusName(st, Util.num(t, "old_status", 0)));
                row.addProperty("newStatusName", statusName(st, Util.num(t, "new_status", 0)));
                trails.add(row);
            }
            out.add("documentTrailDetailsModelList", trails);
            return Util.reply(200, "Success", out);
        });

        s.post("api/Api/ChangeDocumentStatus", q -> {
            JsonObject d = document(st, q.valueInt("DocumentId", 0), q.valueInt("ClientId", 0));
            if (d == null) return Util.reply(404, "Document not found", null);
            int newId = q.valueInt("status_id", 0), oldId = Util.num(d, "status_id", 0), assign = q.valueInt("AssignTo", 0);
            JsonObject next = st.find("document_statuses", "status_id", newId), now = st.find("document_statuses", "status_id", oldId);
            if (next == null) return Util.reply(400, "Unknown status", null);
            if (now != null && Util.num(next, "status_order", 0) <= Util.num(now, "status_order", 0)) {
                return Util.reply(400, "Only a later status can be set", null);
            }
            String note = q.valueOr("Note", "").trim();
            if (note.isEmpty()) return Util.reply(400, "Note is required", null);
            String time = Util.now();
            d.addProperty("status_id", newId);
            d.addProperty("updated_on", time);
            if (assign > 0) d.addProperty("assigned_to", assign);
            if ("Closed".equalsIgnoreCase(Util.str(next, "status_name"))) d.addProperty("closed_date", time);
            Req.Part file = q.part("formFile");
            trail(st, Util.num(d, "document_id", 0), "Status changed to " + Util.str(next, "status_name"), note,
                    file != null && file.isFile() ? q.saveFile(file) : "", q.valueInt("AddedBy", q.userId()), oldId, newId, assign);
            return Util.reply(200, "Status updated", null);
        });

        s.post("api/Api/InsertDocumentNote", q -> {
            JsonObject d = document(st, q.valueInt("document_id", 0), 0);
            if (d == null) return Util.reply(404, "Document not found", null);
            String note = q.valueOr("action_description", "").trim();
            if (note.isEmpty()) return Util.reply(400, "Note is required", null);
            int status = q.valueInt("status_id", Util.num(d, "status_id", 0));
            Req.Part file = q.part("formFile");
            trail(st, Util.num(d, "document_id", 0), null, note, file != null && file.isFile() ? q.saveFile(file) : "",
                    q.valueInt("user_id", q.userId()), status, status, 0);
            return Util.reply(200, "Note added", null);
        });
    }

    /** The document of that id belonging to the client (any client when clientId <= 0); null when none. */
    private static JsonObject document(Store st, int id, int clientId) {
        List<JsonObject> found = Util.forClient(st.list("documents", d -> Util.num(d, "document_id", 0) == id), clientId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A copy of the record with the names of its priority and status, as GetAllDocuments rows carry them. */
    private static JsonObject view(Store st, JsonObject d) {
        JsonObject out = d.deepCopy();
        out.addProperty("priority_name", Util.str(st.find("priorities", "priority_id", Util.num(d, "priority_id", 0)), "priority_name"));
        out.addProperty("statusName", statusName(st, Util.num(d, "status_id", 0)));
        return out;
    }

    /** The client's document status with the lowest order ("New" in the seed); null when none. */
    private static JsonObject firstStatus(Store st, int clientId) {
        return Util.forClient(st.list("document_statuses"), clientId).stream()
                .min(Comparator.comparingInt(x -> Util.num(x, "status_order", 0))).orElse(null);
    }

    /** The ids of a tag_ids text such as "[1,2]"; empty when it is not a JSON array. */
    private static JsonArray tagIds(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            return new JsonArray();
        }
    }

    private static String statusName(Store st, int statusId) {
        return Util.str(st.find("document_statuses", "status_id", statusId), "status_name");
    }

    private static void trail(Store st, int documentId, String type, String description, String file, int userId,
                              int oldStatus, int newStatus, int assignTo) {
        st.add("document_trails", "trail_id", Util.obj("document_id", documentId, "action_type", type,
                "action_description", description, "reference_files", file, "user_id", userId,
                "old_status", oldStatus, "new_status", newStatus, "assign_to", assignTo, "is_active", 1,
                "updated_on", Util.now()));
    }
}
