// Part of the small working replacement for the app's REST server (stubs/server, issue 3):
// the endpoints of the administration area (users, offices, document tags, priorities, visitor purposes,
// document purposes). Its issue fills register(); StubServer calls it at start.
// The app's calls here: GET/POST api/AdministrationApi/... (get-all-users, check-user-exists, add-user, change-user-status,
//   get-all-office, save-office, get-all-documents-tags, save-document-tag, get-all-priority, save-priority,
//   get-all-purpose, save-purpose, get-all-document-purpose, save-document-purpose).
// Helpers: StubServer (get/post/put/delete/open), Req (value, json, partJson, parts, file, saveFile,
// json(status, body)), Store (list/find/add/update/save/remove), Util (reply, capital, data, obj, arr).
package stubserver;

final class Admin {
    private Admin() {}

    static void register(StubServer s) {
        // The the administration masters: users, offices, document tags, priorities, visitor purposes, document purposes area's endpoints go here.
    }
}
