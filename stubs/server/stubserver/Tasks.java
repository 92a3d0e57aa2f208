// Part of the small working replacement for the app's REST server (stubs/server):
// the endpoints of the tasks area. StubServer calls register() at start.
// The app's calls here: api/Api/GetAllTask, CreateTask, TaskTracking, ChangeTaskStatus, InsertTaskNote.
//
// Records: "tasks" under Task's names (task_id, client_id, task_title, task_description, due_date,
// priority_id, assigned_to_user_id, status_id, is_active, document_id, added_by, task_file_link,
// added_on) plus updated_on; "task_trails" under TaskTrailDetail's names, one per creation, status
// change or note, each with its action_type ("Task Created", "Status Changed", "Note Added").
//   GetAllTask (ClientId, datetime): bean.ApiResponse {"statusCode","message","response":[task]}: the
//     client's tasks changed at or after datetime (all of them without one).
//   CreateTask (ClientId; parts TaskTitle, TaskDesc, DueDate, Priority, AssignedTo, CreatedBy, LocalId,
//     optional file): a new task in the first task status; bean.CreateTaskResponse
//     {"statusCode","message","response":{"taskId","localid","fileLink","createdDate"}}.
//   TaskTracking (ClientId, TaskId): bean.TaskDetailResponse, the task with its names and its trail.
//   ChangeTaskStatus (TaskId, Note, OldStatusId, status_id, AddedBy, optional file) and InsertTaskNote
//     (task_id, action_description, status_id, user_id, is_active, optional file): {"statusCode","message"}.
// Refusals are HTTP 200 with statusCode 400 (values missing) or 404 (no such task or status).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

final class Tasks {
    private Tasks() {}

    static void register(StubServer s) {
        Store st = s.store();

        s.get("api/Api/GetAllTask", q -> {
            LocalDateTime since = at(q.value("datetime"));
            return Util.reply(200, "Success", Util.arr(Util.filter(Util.forClient(st.list("tasks"), q.valueInt("ClientId", 0)),
                    t -> since == null || at(Util.str(t, "updated_on")) == null || !at(Util.str(t, "updated_on")).isBefore(since))));
        });

        s.post("api/Api/CreateTask", q -> {
            String title = q.valueOr("TaskTitle", "").trim();
            if (title.isEmpty()) return Util.reply(400, "TaskTitle is required", null);
            int client = q.valueInt("ClientId", 0);
            JsonObject first = null;
            for (JsonObject x : Util.forClient(st.list("task_statuses"), client)) {
                if (first == null || Util.num(x, "status_order", 0) < Util.num(first, "status_order", 0)) first = x;
            }
            String link = q.file() == null ? null : q.saveFile(q.file()), now = Util.now();
            JsonObject task = st.add("tasks", "task_id", Util.obj("client_id", client, "task_title", title,
                    "task_description", q.valueOr("TaskDesc", ""), "due_date", q.valueOr("DueDate", ""),
                    "priority_id", q.valueInt("Priority", 0), "assigned_to_user_id", q.valueInt("AssignedTo", 0),
                    "status_id", first == null ? 0 : Util.num(first, "status_id", 0), "is_active", 1, "document_id", 0,
                    "added_by", q.valueInt("CreatedBy", 0), "task_file_link", link, "added_on", now, "updated_on", now));
            trail(st, task, q.valueInt("CreatedBy", 0), "Task Created", 0, "", link);
            return Util.reply(200, "Task created successfully", Util.obj("taskId", Util.num(task, "task_id", 0),
                    "localid", q.valueInt("LocalId", 0), "fileLink", link, "createdDate", now));
        });

        s.get("api/Api/TaskTracking", q -> {
            JsonObject t = st.find("tasks", "task_id", q.valueInt("TaskId", 0));
            if (t == null) return Util.reply(404, "No such task", null);
            int client = Util.num(t, "client_id", 0);
            JsonObject d = t.deepCopy();
            d.addProperty("statusName", statusName(st, Util.num(t, "status_id", 0)));
            JsonObject priority = st.find("priorities", "priority_id", Util.num(t, "priority_id", 0));
            d.addProperty("priority_name", Util.str(priority, "priority_name"));
            d.addProperty("assignedToUser", Util.userName(st, Util.num(t, "assigned_to_user_id", 0)));
            d.addProperty("file_paths", Util.str(t, "task_file_link"));
            d.add("taskTrailDetailsModelList", Util.arr(st.list("task_trails", r -> Util.num(r, "task_id", 0) == Util.num(t, "task_id", 0))));
            d.add("taskStatusMasterList", Util.arr(Util.forClient(st.list("task_statuses"), client)));
            d.add("documentStatusDdl", Util.arr(Util.forClient(st.list("document_statuses"), client)));
            d.add("userReadModelList", new JsonArray());
            return Util.reply(200, "Success", d);
        });

        s.post("api/Api/ChangeTaskStatus", q -> {
            JsonObject t = st.find("tasks", "task_id", q.valueInt("TaskId", 0));
            int status = q.valueInt("status_id", 0);
            String note = q.valueOr("Note", "").trim();
            if (t == null || st.find("task_statuses", "status_id", status) == null) return Util.reply(404, "No such task or status", null);
            if (note.isEmpty()) return Util.reply(400, "Note is required", null);
            int old = Util.num(t, "status_id", 0);
            t.addProperty("status_id", status);
            t.addProperty("updated_on", Util.now());
            JsonObject r = trail(st, t, q.valueInt("AddedBy", 0), "Status Changed", status, note,
                    q.file() == null ? null : q.saveFile(q.file()));
            r.addProperty("old_status", old);
            r.addProperty("oldStatusName", statusName(st, old));
            return Util.reply(200, "Status changed successfully", null);
        });

        s.post("api/Api/InsertTaskNote", q -> {
            JsonObject t = st.find("tasks", "task_id", q.valueInt("task_id", 0));
            String note = q.valueOr("action_description", "").trim();
            if (t == null) return Util.reply(404, "No such task", null);
            if (note.isEmpty()) return Util.reply(400, "action_description is required", null);
            trail(st, t, q.valueInt("user_id", 0), "Note Added", Util.num(t, "status_id", 0), note,
                    q.file() == null ? null : q.saveFile(q.file()));
            return Util.reply(200, "Note added successfully", null);
        });
    }

    /** Adds one entry of the task's trail (old and new status the same, as for a note). */
    private static JsonObject trail(Store st, JsonObject task, int userId, String action, int status, String note, String file) {
        if (status == 0) status = Util.num(task, "status_id", 0);
        int assignee = Util.num(task, "assigned_to_user_id", 0);
        return st.add("task_trails", "trail_id", Util.obj("task_id", Util.num(task, "task_id", 0),
                "assign_to", assignee, "assign_to_name", Util.userName(st, assignee), "user_id", userId, "userName", Util.userName(st, userId),
                "old_status", status, "new_status", status, "oldStatusName", statusName(st, status),
                "newStatusName", statusName(st, status), "action_type", action, "action_description", note,
                "reference_files", file, "is_active", 1, "updated_on", Util.now()));
    }

    private static String statusName(Store st, int id) {
        return Util.str(st.find("task_statuses", "status_id", id), "status_name");
    }

    /** A yyyy-MM-dd'T'HH:mm:ss text (fraction ignored) as a time; null when blank or unparsable. */
    private static LocalDateTime at(String text) {
        try {
            return LocalDateTime.parse(text.length() > 19 ? text.substring(0, 19) : text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
