// Part of the small working replacement for the app's REST server (stubs/server):
// the endpoints of the visitors area. StubServer calls register() at start.
// The app's calls here: api/Api/GetAllVisitors (Volley), CreateVisitor, UpdateVisitorById (multipart "Data" + "File").
// Helpers: StubServer (get/post/put/delete/open), Req (value, json, partJson, parts, file, saveFile,
// json(status, body)), Store (list/find/add/update/save/remove), Util (reply, capital, data, obj, arr).
//
// Records of collection "visitors" carry the names DownloadVisitorById reads back (visitorId,
// clientId, firstName, ..., officeLocation, purpose, date, photoname) plus client_id for the
// dashboard; a visitor's day is its "date" (the app's "Date", yyyy-MM-dd'T'HH:mm:ss).
//   CreateVisitor / UpdateVisitorById: part "Data" (ActivityAddVisitors' JSON keys), optional file
//     part "File" kept by saveFile, its link stored as photoname (an update without a file keeps
//     the photo). Reply (UploadVisitorResponseModel): {"StatusCode":200,"Message",
//     "Response":{"localid" (echo of Data's), "visitorId", "visitor_id", "documentLink"}};
//     an update of an unknown visitorId: StatusCode 404, no Response.
//   GetAllVisitors?ClientId&UserId&visitorId: the client's visitors with visitorId above the one
//     given, oldest first, as {"StatusCode":200,"Message","Response":[...]}; HTTP 409 when none.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class Visitors {
    private Visitors() {}

    /** Data key the app sends -> record key that GetAllVisitors gives back. */
    private static final String[][] FIELDS = {
            {"ClientId", "clientId"}, {"Userid", "userid"}, {"contact_id", "contact_id"},
            {"ContactWasFound", "contactWasFound"}, {"Honorifics", "honorifics"}, {"Assembly", "assembly"},
            {"assembly_id", "assembly_id"}, {"FirstName", "firstName"}, {"MiddleName", "middleName"},
            {"LastName", "lastName"}, {"MobileNoEncrypt", "mobileNoEncrypt"}, {"MobileNoHash", "mobileNoHash"},
            {"email", "email"}, {"gender", "gender"}, {"organization", "organization"},
            {"department", "department"}, {"designation", "designation"}, {"OfficeLocation", "officeLocation"},
            {"Purpose", "purpose"}, {"Date", "date"}};

    static void register(StubServer s) {
        Store st = s.store();

        s.post("api/Api/CreateVisitor", q -> save(q, st, false));
        s.post("api/Api/UpdateVisitorById", q -> save(q, st, true));

        s.get("api/Api/GetAllVisitors", q -> {
            int client = q.valueInt("ClientId", 0), after = q.valueInt("visitorId", 0);
            List<JsonObject> list = Util.filter(st.list("visitors"), v -> Util.num(v, "visitorId", 0) > after
                    && (client <= 0 || Util.num(v, "clientId", client) == client));
            list.sort(Comparator.comparingInt(v -> Util.num(v, "visitorId", 0)));
            if (list.isEmpty()) {
                q.json(409, Util.capital(409, "No new visitors", new JsonArray()));
                return null;
            }
            return Util.capital(200, "Success", Util.arr(list));
        });
    }

    private static JsonObject save(Req q, Store st, boolean update) {
        JsonObject data = q.partJson("Data");
        JsonObject old = update ? st.find("visitors", "visitorId", Util.num(data, "visitorId", 0)) : null;
        if (update && old == null) return Util.capital(404, "No visitor with this visitorId", null);
        JsonObject r = new JsonObject();
        for (String[] f : FIELDS) if (data.has(f[0])) r.add(f[1], data.get(f[0]).deepCopy());
        r.addProperty("client_id", Util.num(data, "ClientId", 0));
        Req.Part file = q.file();
        r.addProperty("photoname", file != null ? q.saveFile(file) : old != null ? Util.str(old, "photoname") : "");
        if (update) st.update("visitors", "visitorId", Util.num(old, "visitorId", 0), r);
        else st.add("visitors", "visitorId", r);
        JsonObject saved = update ? old : r;
        int id = Util.num(saved, "visitorId", 0);
        return Util.capital(200, update ? "Visitor updated" : "Visitor created", Util.obj("localid", Util.num(data, "localid", 0),
                "visitorId", id, "visitor_id", id, "documentLink", Util.str(saved, "photoname")));
    }
}
