// Part of the small working replacement for the app's REST server (stubs/server, issue 3):
// the endpoints of the meetings, events and appointments area. Its issue fills register(); StubServer calls it at start.
// The app's calls here: api/Api/GetProposeScheduleData, InsertMeetingEventCombine.
// Helpers: StubServer (get/post/put/delete/open), Req (value, json, partJson, parts, file, saveFile,
// json(status, body)), Store (list/find/add/update/save/remove), Util (reply, capital, data, obj, arr).
package stubserver;

final class Schedule {
    private Schedule() {}

    static void register(StubServer s) {
        // The meetings, events and appointments area's endpoints go here.
    }
}
