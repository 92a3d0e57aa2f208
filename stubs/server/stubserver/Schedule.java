// Part of the small working replacement for the app's REST server (stubs/server):
// the endpoints of the meetings, events and appointments area. StubServer calls register() at start.
// The app's calls here: api/Api/GetProposeScheduleData, InsertMeetingEventCombine.
// Helpers: StubServer (get/post/put/delete/open), Req (value, json, partJson, parts, file, saveFile,
// json(status, body)), Store (list/find/add/update/save/remove), Util (reply, capital, data, obj, arr).
//
// InsertMeetingEventCombine (MeetingEventApiService: form fields, or multipart text parts plus the file
// part "formdataFile") stores one record in collection "meetings" (the dashboard counts it) under the
// app's DB column names: meeting_id, flag_id (1 meeting, 2 event, 3 appointment), client_id,
// honorific_id, first_name, middle_name, last_name, address, gender, mobile_no_encrypt (as the app
// encrypted it), mobile_no_hash, email, date (yyyy-MM-dd), start_time, end_time, flag_title,
// flag_details, flag_address, meeting_type, assembly_id, created_by, purpose, created_date, file_link.
// Reply {"statusCode":200,"message":..,"response":{"meetingId":n,"fileLink":url|null}}; a record
// without FlagId 1-3, FlagTitle, a date or a start time gets statusCode 400 (HTTP 200) and is not stored.
//
// GetProposeScheduleData (startDate, endDate yyyy-MM-dd, ClientId, Meeting/Event/Appointment 1|0):
// the client's records whose day lies in the range (both ends included) and whose type is asked for,
// by day and start time, each as {date ("yyyy-MM-ddT00:00:00"), enddate, starttime, endtime, details
// (the title), address (the venue, "-" when none), host (prefix and names), mobileNoEncrypt, type
// ("Meeting"|"Event"|"Appointment")}. A missing or unreadable date gives statusCode 400.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Schedule {
    private Schedule() {}

    private static final String[] TYPES = {"", "Meeting", "Event", "Appointment"};

    static void register(StubServer s) {
        Store st = s.store();

        s.post("api/Api/InsertMeetingEventCombine", q -> {
            int flagId = q.valueInt("FlagId", 0);
            LocalDate day = Util.day(q.value("date"));
            if (flagId < 1 || flagId > 3) return Util.reply(400, "FlagId must be 1, 2 or 3", null);
            if (q.valueOr("FlagTitle", "").isBlank()) return Util.reply(400, "Title is required", null);
            if (day == null) return Util.reply(400, "A valid date is required", null);
            if (q.valueOr("starttime", "").isBlank()) return Util.reply(400, "Start time is required", null);

            JsonObject m = Util.obj("meeting_id", 0, "flag_id", flagId,
                    "client_id", q.valueInt("client_id", 0), "honorific_id", q.valueInt("honorific_id", 0),
                    "first_name", q.valueOr("first_name", ""), "middle_name", q.valueOr("middle_name", ""),
                    "last_name", q.valueOr("last_name", ""), "address", q.valueOr("address", ""),
                    "gender", q.valueInt("gender", 0), "mobile_no_encrypt", q.valueOr("MobileNoEncrypt", ""),
                    "mobile_no_hash", q.valueOr("MobileNoHash", ""), "email", q.valueOr("email", ""),
                    "date", day.toString(), "start_time", q.value("starttime"), "end_time", q.valueOr("endtime", ""),
                    "flag_title", q.value("FlagTitle"), "flag_details", q.valueOr("FlagDetails", ""),
                    "flag_address", q.valueOr("FlagAddress", ""), "meeting_type", q.valueOr("meeting_type", ""),
                    "assembly_id", q.valueInt("assembly_id", 0), "created_by", q.valueInt("CreatedBy", q.userId()),
                    "purpose", q.valueOr("Purpose", ""), "created_date", Util.now(),
                    "file_link", q.file() == null ? null : q.saveFile(q.file()));
            st.add("meetings", "meeting_id", m);
            return Util.reply(200, TYPES[flagId] + " saved successfully",
                    Util.obj("meetingId", m.get("meeting_id"), "fileLink", m.get("file_link")));
        });

        s.get("api/Api/GetProposeScheduleData", q -> {
            LocalDate from = Util.day(q.value("startDate")), to = Util.day(q.value("endDate"));
            if (from == null || to == null) return Util.reply(400, "startDate and endDate are required", new JsonArray());
            boolean[] wanted = {false, q.valueInt("Meeting", 0) == 1, q.valueInt("Event", 0) == 1, q.valueInt("Appointment", 0) == 1};
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : Util.forClient(st.list("meetings"), q.valueInt("ClientId", 0))) {
                int flag = Util.num(m, "flag_id", 0);
                LocalDate day = Util.day(Util.str(m, "date"));
                if (flag < 1 || flag > 3 || !wanted[flag] || day == null || day.isBefore(from) || day.isAfter(to)) continue;
                String venue = Util.str(m, "flag_address");
                rows.add(Util.obj("date", day + "T00:00:00", "enddate", day + "T00:00:00",
                        "starttime", Util.str(m, "start_time"), "endtime", Util.str(m, "end_time"),
                        "details", Util.str(m, "flag_title"), "address", venue.isBlank() ? "-" : venue,
                        "host", host(st, m), "mobileNoEncrypt", Util.str(m, "mobile_no_encrypt"), "type", TYPES[flag]));
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Util.str(r, "date")).thenComparing(r -> Util.str(r, "starttime")));
            return Util.reply(200, rows.isEmpty() ? "No records found" : "Success", Util.arr(rows));
        });
    }

    /** "Mr. Ravi K Shah": the honorific's name (collection honorifics) and the person's names. */
    private static String host(Store st, JsonObject m) {
        JsonObject prefix = st.find("honorifics", "honorific_id", Util.num(m, "honorific_id", 0));
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{prefix == null ? "" : Util.str(prefix, "honorific_name"),
                Util.str(m, "first_name"), Util.str(m, "middle_name"), Util.str(m, "last_name")}) {
            if (!part.isBlank()) sb.append(sb.length() > 0 ? " " : "").append(part.trim());
        }
        return sb.toString();
    }
}
