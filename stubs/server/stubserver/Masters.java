// Part of the small working replacement for the app's REST server (stubs/server):
// the masters and the dashboard that HomeActivity downloads — GetAllMaster, GetDocumentMaster,
// Api/GetStates, Api/GetDistricts, DashboardDataOnlyCount, GetDashboardDocumentGraphData — computed
// from the Store. Record fields are the snake_case names of the app's DB columns (seed.json).
//
// Dashboard conventions the areas keep when they store records:
//   counts: all records of "documents", "meetings", "contacts", "tasks" of the client (records
//           without client_id count too); todaysVisiterCount: "visitors" whose day is today.
//   a visitor's day: its "date" (else "Date"); a document's day received: "document_date" (else
//   "Date", "date"); its day closed: "closed_date" (the documents area sets it when a status
//   change makes the document Closed). Dates parse as Util.day does.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.TreeMap;

final class Masters {
    private Masters() {}

    static void register(StubServer s) {
        Store st = s.store();

        // ContactResponse -> ContactResponseData: offices, contact labels, assemblies, honorifics.
        s.get("api/Api/GetAllMaster", q -> {
            int client = q.valueInt("ClientId", 0);
            return Util.reply(200, "Success", Util.obj(
                    "Office_names", Util.arr(Util.forClient(st.list("offices"), client)),
                    "contact_label", Util.arr(st.list("labels")),
                    "assembly_names", Util.arr(st.list("assemblies")),
                    "prefix", Util.arr(st.list("honorifics"))));
        });

        // DocumentResponseModel -> ResponseModel: priorities, users (received-by), tags, document and
        // task statuses, visitor purposes, document purposes.
        s.get("api/Api/GetDocumentMaster", q -> {
            int client = q.valueInt("ClientId", 0);
            return Util.reply(200, "Success", Util.obj(
                    "priority", Util.arr(Util.forClient(st.list("priorities"), client)),
                    "user", Util.arr(Util.without(Util.forClient(st.list("users"), client), "password")),
                    "tags", Util.arr(Util.forClient(st.list("tags"), client)),
                    "document_status", Util.arr(Util.forClient(st.list("document_statuses"), client)),
                    "task_status", Util.arr(Util.forClient(st.list("task_statuses"), client)),
                    "purpose", Util.arr(Util.forClient(st.list("purposes"), client)),
                    "document_purpose", Util.arr(Util.forClient(st.list("document_purposes"), client))));
        });

        // StatesResponse: {"success","statusCode","message","data":[{"id","name"}]}.
        s.get("api/Api/GetStates", q -> Util.data(true, "Success", Util.arr(st.list("states"))));

        // DistrictsResponse: data [{"id","name","stateId"}] of the state asked for (empty list when none).
        s.get("api/Api/GetDistricts", q -> {
            int stateId = q.valueInt("stateId", 0);
            if (stateId <= 0) return Util.data(false, "stateId is required", new JsonArray());
            return Util.data(true, "Success", Util.arr(st.list("districts", d -> Util.num(d, "stateId", 0) == stateId)));
        });

        // DashboardCountResponse.
        s.get("api/Api/DashboardDataOnlyCount", q -> {
            int client = q.valueInt("ClientId", 0);
            LocalDate today = LocalDate.now();
            int visitorsToday = Util.filter(Util.forClient(st.list("visitors"), client),
                    v -> today.equals(dayOf(v, "date", "Date"))).size();
            return Util.reply(200, "Success", Util.obj(
                    "documentCount", Util.forClient(st.list("documents"), client).size(),
                    "meetingCount", Util.forClient(st.list("meetings"), client).size(),
                    "contactCount", Util.forClient(st.list("contacts"), client).size(),
                    "taskCount", Util.forClient(st.list("tasks"), client).size(),
                    "todaysVisiterCount", visitorsToday));
        });

        // DashboardResponse: one entry a day that has a document received or closed, oldest first.
        s.get("api/Api/GetDashboardDocumentGraphData", q -> {
            TreeMap<LocalDate, int[]> days = new TreeMap<>();
            for (JsonObject d : Util.forClient(st.list("documents"), q.valueInt("ClientId", 0))) {
                LocalDate received = dayOf(d, "document_date", "Date", "date");
                LocalDate closed = dayOf(d, "closed_date");
                if (received != null) days.computeIfAbsent(received, k -> new int[2])[0]++;
                if (closed != null) days.computeIfAbsent(closed, k -> new int[2])[1]++;
            }
            DateTimeFormatter f = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
            JsonArray out = new JsonArray();
            days.forEach((day, c) -> out.add(Util.obj("date", day.atStartOfDay().format(f), "newCount", c[0], "completeCount", c[1])));
            return Util.reply(200, "Success", out);
        });
    }

    /** The day in the first of the fields that holds a date; null when none does. */
    static LocalDate dayOf(JsonObject r, String... fields) {
        for (String f : fields) {
            LocalDate d = Util.day(Util.str(r, f));
            if (d != null) return d;
        }
        return null;
    }
}
