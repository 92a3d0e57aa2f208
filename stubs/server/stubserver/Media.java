// Part of the small working replacement for the app's REST server (stubs/server):
// the endpoints of the media area. StubServer calls register() at start.
// The app's calls here: api/media (list), api/media/{id} (GET, PUT, DELETE), api/media/upload/single, api/media/upload/bulk,
//   api/media/download/media-tags, api/media/addmedia-tags.
// Helpers: StubServer (get/post/put/delete/open), Req (value, json, partJson, parts, file, saveFile,
// json(status, body)), Store (list/find/add/update/save/remove), Util (reply, capital, data, obj, arr).
//
// Collection "media": one record a file, under the names MediaDetailResponse reads — id, client_id,
//   file_name, original_name, file_type (Image | Video | Document, from the part's type or the name's
//   extension), file_size, mime_type, description, file_url (absolute, served back by StubServer),
//   thumbnail_url (the path of that URL, e.g. "/files/3/a.jpg": the app puts its media host before
//   it), event_id, meeting_id, uploaded_by, upload_date (yyyy-MM-ddTHH:mm:ss), is_public (boolean),
//   tags (array of tag names).
// GET media: page (1..), per_page, search (in file name, description, tags), file_type, event_id,
//   meeting_id, tags (comma list: any of them), start_date / end_date (yyyy-MM-dd, on upload_date,
//   both ends kept), sort_by upload_date_desc (default) | upload_date_asc | file_name_asc |
//   file_name_desc -> MediaListResponse {"success","page","per_page","total","total_pages","items"}.
// GET media/{id} -> MediaDetailResponse (the record with "success": true; HTTP 404 when none).
// PUT media/{id} JSON {description, tags (array or comma list), event_id, meeting_id, is_public}: the
//   keys sent change -> CommonResponse {"statusCode":200|404,"message"}. DELETE media/{id} the same.
// POST upload/single, multipart Description, Tags (comma list), EventId, MeetingId, IsPublic, UserId,
//   ClientId and one file -> MediaUploadResponse {"id","file_name","thumbnail_url","file_type",
//   "upload_date","status":"Completed"}; without a file HTTP 400 {"status":"Failed","message"}.
// POST upload/bulk, multipart CommonTags, EventId, MeetingId, IsPublic and the files ->
//   BulkUploadResponse {"batch_id","uploaded_count","failed_count","failed_files":[{"fileName",
//   "reason"}],"uploaded_Files":[{"id","fileName","fileType","fileSize","status","thumbnailPath",
//   "filePath"}]}; an empty file fails.
// Collection "media_tags" (MediaTag): id, client_id, name, is_active (boolean), added_by, added_on,
//   updated_by, updated_on. GET media/download/media-tags -> {"statusCode":200,"message","data":[..]}.
//   POST media/addmedia-tags JSON {id?, name, is_active}: without id adds, with id changes that tag ->
//   {"statusCode","message","data": tag}; a blank name or one another tag of the client has is
//   refused with statusCode 400 (HTTP 200), an unknown id with 404.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Media {
    private Media() {}

    static void register(StubServer s) {
        Store st = s.store();

        s.get("api/media", q -> {
            int page = Math.max(1, q.valueInt("page", 1)), perPage = Math.max(1, q.valueInt("per_page", 20));
            String search = lower(q.value("search")), type = q.value("file_type"), tags = q.value("tags");
            int event = q.valueInt("event_id", 0), meeting = q.valueInt("meeting_id", 0);
            LocalDate from = Util.day(q.value("start_date")), to = Util.day(q.value("end_date"));
            List<JsonObject> found = Util.filter(Util.forClient(st.list("media"), clientOf(q, 0)), m -> {
                if (search != null && !(lower(Util.str(m, "file_name")).contains(search)
                        || lower(Util.str(m, "description")).contains(search)
                        || lower(String.join(",", names(m.get("tags")))).contains(search))) return false;
                if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(Util.str(m, "file_type"))) return false;
                if (event > 0 && Util.num(m, "event_id", 0) != event) return false;
                if (meeting > 0 && Util.num(m, "meeting_id", 0) != meeting) return false;
                if (tags != null && !tags.isBlank()) {
                    List<String> have = new ArrayList<>();
                    for (String t : names(m.get("tags"))) have.add(lower(t));
                    boolean any = false;
                    for (String t : names(Util.tree(tags))) any |= have.contains(lower(t));
                    if (!any) return false;
                }
                LocalDate day = Util.day(Util.str(m, "upload_date"));
                if (from != null && (day == null || day.isBefore(from))) return false;
                return to == null || (day != null && !day.isAfter(to));
            });
            Comparator<JsonObject> byDate = Comparator.comparing((JsonObject m) -> Util.str(m, "upload_date"))
                    .thenComparingInt(m -> Util.num(m, "id", 0));
            Comparator<JsonObject> byName = Comparator.comparing((JsonObject m) -> lower(Util.str(m, "file_name")))
                    .thenComparingInt(m -> Util.num(m, "id", 0));
            String sort = q.valueOr("sort_by", "upload_date_desc");
            found.sort(sort.equals("upload_date_asc") ? byDate : sort.equals("file_name_asc") ? byName
                    : sort.equals("file_name_desc") ? byName.reversed() : byDate.reversed());
            int total = found.size(), pages = (total + perPage - 1) / perPage;
            List<JsonObject> items = found.subList(Math.min(total, (page - 1) * perPage), Math.min(total, page * perPage));
            return Util.obj("success", true, "page", page, "per_page", perPage, "total", total,
                    "total_pages", pages, "items", Util.arr(items));
        });

        s.get("api/media/{id}", q -> {
            JsonObject m = st.find("media", "id", q.paramInt("id", 0));
            if (m == null) {
                q.json(404, Util.obj("success", false, "message", "No such media"));
                return null;
            }
            JsonObject out = m.deepCopy();
            out.addProperty("success", true);
            return out;
        });

        s.put("api/media/{id}", q -> {
            JsonObject body = q.json(), changes = new JsonObject();
            for (String key : new String[]{"description", "event_id", "meeting_id"}) {
                if (body.has(key)) changes.add(key, body.get(key));
            }
            if (body.has("is_public")) changes.addProperty("is_public", Util.num(body, "is_public", 0) == 1);
            if (body.has("tags")) changes.add("tags", Util.arr(names(body.get("tags"))));
            if (st.update("media", "id", q.paramInt("id", 0), changes) == null) {
                return Util.obj("statusCode", 404, "message", "No such media");
            }
            return Util.obj("statusCode", 200, "message", "Media updated");
        });

        s.delete("api/media/{id}", q -> st.remove("media", "id", q.paramInt("id", 0))
                ? Util.obj("statusCode", 200, "message", "Media deleted")
                : Util.obj("statusCode", 404, "message", "No such media"));

        s.post("api/media/upload/single", q -> {
            Req.Part file = q.file();
            if (file == null || file.bytes.length == 0) {
                q.json(400, Util.obj("status", "Failed", "message", "No file was sent"));
                return null;
            }
            JsonObject m = store(q, st, file, q.valueOr("Description", ""), q.value("Tags"), clientOf(q, q.valueInt("ClientId", 0)));
            return Util.obj("id", m.get("id"), "file_name", m.get("file_name"), "thumbnail_url", m.get("thumbnail_url"),
                    "file_type", m.get("file_type"), "upload_date", m.get("upload_date"), "status", "Completed");
        });

        s.post("api/media/upload/bulk", q -> {
            JsonArray uploaded = new JsonArray(), failed = new JsonArray();
            for (Req.Part p : q.parts()) {
                if (!p.isFile()) continue;
                if (p.bytes.length == 0) {
                    failed.add(Util.obj("fileName", p.filename, "reason", "Empty file"));
                    continue;
                }
                JsonObject m = store(q, st, p, "", q.value("CommonTags"), clientOf(q, 0));
                uploaded.add(Util.obj("id", m.get("id"), "fileName", m.get("file_name"), "fileType", m.get("file_type"),
                        "fileSize", m.get("file_size"), "status", "Completed", "thumbnailPath", m.get("thumbnail_url"),
                        "filePath", m.get("file_url")));
            }
            return Util.obj("batch_id", "BATCH-" + System.currentTimeMillis(), "uploaded_count", uploaded.size(),
                    "failed_count", failed.size(), "failed_files", failed, "uploaded_Files", uploaded);
        });

        s.get("api/media/download/media-tags", q ->
                Util.obj("statusCode", 200, "message", "Success", "data", Util.arr(Util.forClient(st.list("media_tags"), clientOf(q, 0)))));

        s.post("api/media/addmedia-tags", q -> {
            JsonObject body = q.json();
            int id = Util.num(body, "id", 0), client = clientOf(q, 0);
            String name = Util.str(body, "name").trim();
            if (name.isEmpty()) return Util.obj("statusCode", 400, "message", "Tag name is required", "data", null);
            if (st.find("media_tags", t -> Util.num(t, "id", 0) != id && Util.num(t, "client_id", client) == client
                    && Util.str(t, "name").equalsIgnoreCase(name)) != null) {
                return Util.obj("statusCode", 400, "message", "Tag already exists", "data", null);
            }
            boolean active = Util.num(body, "is_active", 1) == 1;
            JsonObject tag;
            if (id > 0) {
                tag = st.update("media_tags", "id", id, Util.obj("name", name, "is_active", active,
                        "updated_by", q.userId(), "updated_on", Util.now()));
                if (tag == null) return Util.obj("statusCode", 404, "message", "No such tag", "data", null);
            } else {
                tag = st.add("media_tags", "id", Util.obj("id", 0, "client_id", client, "name", name, "is_active", active,
                        "added_by", q.userId(), "added_on", Util.now(), "updated_by", 0, "updated_on", null));
            }
            return Util.obj("statusCode", 200, "message", id > 0 ? "Tag updated" : "Tag added", "data", tag.deepCopy());
        });
    }

    /** Keeps the file and stores its media record (values from the request's named parts). */
    private static JsonObject store(Req q, Store st, Req.Part file, String description, String tags, int client) {
        String url = q.saveFile(file), name = file.filename == null || file.filename.isEmpty() ? "file" : file.filename;
        String mime = file.contentType == null || file.contentType.isEmpty() || file.contentType.startsWith("application/octet")
                ? mimeOf(name) : file.contentType;
        return st.add("media", "id", Util.obj("id", 0, "client_id", client, "file_name", name, "original_name", name,
                "file_type", mime.startsWith("image/") ? "Image" : mime.startsWith("video/") ? "Video" : "Document",
                "file_size", file.bytes.length, "mime_type", mime, "description", description,
                "file_url", url, "thumbnail_url", url.substring(url.indexOf("/files/")),
                "event_id", q.valueInt("EventId", 0), "meeting_id", q.valueInt("MeetingId", 0),
                "uploaded_by", q.valueInt("UserId", q.userId()), "upload_date", Util.now(),
                "is_public", Util.toInt(q.value("IsPublic"), 0) == 1, "tags", Util.arr(names(Util.tree(tags)))));
    }

    /** The client asked for, else the signed-in user's. */
    private static int clientOf(Req q, int asked) {
        return asked > 0 ? asked : Util.num(q.user(), "client_id", 0);
    }

    /** Tag names from a JSON array or a comma list (blank ones dropped). */
    private static List<String> names(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull() && !x.getAsString().isBlank()) out.add(x.getAsString().trim());
        } else {
            for (String t : e.getAsString().split(",")) if (!t.isBlank()) out.add(t.trim());
        }
        return out;
    }

    private static String mimeOf(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "pdf": return "application/pdf";
            default: return "application/octet-stream";
        }
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }
}
