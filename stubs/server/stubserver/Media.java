// Part of the small working replacement for the app's REST server (stubs/server, issue 3):
// the endpoints of the media area. Its issue fills register(); StubServer calls it at start.
// The app's calls here: api/media (list), api/media/{id} (GET, PUT, DELETE), api/media/upload/single, api/media/upload/bulk,
//   api/media/download/media-tags, api/media/addmedia-tags.
// Helpers: StubServer (get/post/put/delete/open), Req (value, json, partJson, parts, file, saveFile,
// json(status, body)), Store (list/find/add/update/save/remove), Util (reply, capital, data, obj, arr).
package stubserver;

final class Media {
    private Media() {}

    static void register(StubServer s) {
        // The media area's endpoints go here.
    }
}
