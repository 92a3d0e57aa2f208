// Part of the small working replacement for the app's REST server (stubs/server, issue 3):
// the endpoints of the documents area. Its issue fills register(); StubServer calls it at start.
// The app's calls here: api/Api/GetAllDocuments (Volley), CreateDocument, GetDocumentDetailsTracking, ChangeDocumentStatus,
//   InsertDocumentNote.
// Helpers: StubServer (get/post/put/delete/open), Req (value, json, partJson, parts, file, saveFile,
// json(status, body)), Store (list/find/add/update/save/remove), Util (reply, capital, data, obj, arr).
package stubserver;

final class Documents {
    private Documents() {}

    static void register(StubServer s) {
        // The documents area's endpoints go here.
    }
}
