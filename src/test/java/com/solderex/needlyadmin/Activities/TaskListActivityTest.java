/*
 * Tests the task list screen: the first download into the local table, incremental refresh,
 * filtering of local rows, and the row buttons. setUp signs in and copies the priority, user and
 * status masters from the server store into the database, and the rows use these to show names for
 * ids. Tasks are seeded on the server with serverTask to test downloading, or written straight
 * into the database with localTask, in which case opening the list sends no request. The last
 * fetch time lives in the LoginPrefs key TaskDateTime: a refresh sends it, gets back only newer
 * tasks, and leaves it unchanged when the server refuses.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.DocumentStatus;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.bean.Task;
import com.solderex.needlyadmin.bean.User;
import com.solderex.needlyadmin.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;

import stubserver.StubServer;
import stubserver.Util;

@RunWith(RobolectricTestRunner.class)
public class TaskListActivityTest {
    private StubServer server;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context, server);
        db = masters(context, server);
    }

    /** The masters as HomeActivity stores them from the server: priorities, users, task statuses. */
    static DatabaseHelper masters(Context context, StubServer server) {
        // Inserts priorities, users and task statuses from the stub store; rows need all three to
        // fill their priority, assignee and status texts.
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertPriorityList(beans(server, "priorities", Priority.class));
        db.insertUserList(beans(server, "users", User.class));
        db.insertTaskStatus(beans(server, "task_statuses", DocumentStatus.class));
        return db;
    }

    /**
     * Converts each stored JSON object with Gson, so bean fields are matched by the store's field
     * names.
     */
    private static <T> ArrayList<T> beans(StubServer server, String name, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonObject o : server.store().list(name)) list.add(new Gson().fromJson(o, type));
        return list;
    }

    /** A task on the server, In Progress, assigned to the seeded user, changed at updatedOn. */
    static JsonObject serverTask(StubServer server, String title, int priority, String updatedOn) {
        // Returns the stored object. Priority 1 shows as High and status 2 as In Progress, and
        // updated_on equals added_on so the refresh cutoff can be compared against it.
        return server.store().add("tasks", "task_id", Util.obj("client_id", 1, "task_title", title,
                "task_description", "Near the school", "due_date", "2030-05-06T10:30:00", "priority_id", priority,
                "assigned_to_user_id", 1, "status_id", 2, "is_active", 1, "document_id", 0, "added_by", 1,
                "task_file_link", null, "added_on", updatedOn, "updated_on", updatedOn));
    }

    /**
     * Has no description and no updated_on. is_upload "1" matches what a downloaded task gets, as
     * the first test asserts. Tests filter by the day in createdOn.
     */
    static Task localTask(int taskId, String title, int priority, String createdOn) {
        Task t = new Task();
        t.setTask_id(taskId);
        t.setClient_id(1);
        t.setTask_title(title);
        t.setPriority_id(priority);
        t.setAssigned_to_user_id(1);
        t.setStatus_id(2);
        t.setDue_date("2030-05-06T10:30:00");
        t.setAdded_on(createdOn);
        t.setIs_upload("1");
        return t;
    }

    static void pickDate(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so the month value is lowered by one; for example, May
        // (5) is passed as 4.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the date listener and the filter it triggers run before the
        // caller checks the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button on the newest AlertDialog, such as the delete confirmation, and lets posted
     * work run.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out at a fixed size so its row views exist for getChildAt.
     */
    private static RecyclerView list(TaskListActivity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_tasks);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void emptyTableDownloadsEveryTaskAndRefreshDownloadsWhatIsNew() {
        serverTask(server, "Fix the road", 1, "2024-01-02T09:00:00");
        TaskListActivity a = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        TestSupport.waitFor(() -> list(a).getChildCount() == 1);

        // With an empty table, the first request carries no datetime, so the server returns every
        // task.
        assertNull(server.last("api/Api/GetAllTask").query("datetime"));
        View row = list(a).getChildAt(0);
        // Row texts start with a space. The due date is shown as day-month-year with a 12-hour
        // time, so 10:30 becomes "10:30 AM".
        assertEquals(" High", text(row, R.id.tv_priority));
        assertEquals(" Asha Patil", text(row, R.id.tv_assigned_to));
        assertEquals(" In Progress", text(row, R.id.tv_status));
        assertEquals(" Due Date : 06-05-2030 10:30 AM", text(row, R.id.tv_due_date));
        assertEquals("1", db.getTaskById(1).getIs_upload());

        // This task's update time is now, which is later than the fetch time saved by the first
        // download.
        serverTask(server, "Water supply", 2, Util.now());
        shadowOf(a).clickMenuItem(R.id.action_refresh);
        TestSupport.waitFor(() -> db.getAllTasks().size() == 2);
        // The reply carries only the new task, while the list still shows both, because the old
        // one is kept locally.
        String reply = server.last("api/Api/GetAllTask").replyText();
        assertNotNull(server.last("api/Api/GetAllTask").query("datetime"));
        assertTrue(reply.contains("Water supply"));
        assertFalse(reply.contains("Fix the road"));
        assertEquals(2, list(a).getChildCount());
    }

    @Test
    public void filtersByPriorityDateAndTitle() {
        LocalDate today = LocalDate.now(), earlier = today.minusDays(3);
        db.insertTask(localTask(1, "Fix the road", 1, today + "T09:00:00"));
        db.insertTask(localTask(2, "Road survey", 2, earlier + "T09:00:00"));
        db.insertTask(localTask(3, "Water supply", 1, earlier + "T10:00:00"));
        TaskListActivity a = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        RecyclerView.Adapter<?> adapter = list(a).getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Local rows exist, so opening the screen makes no request.
        assertTrue(server.received("api/Api/GetAllTask").isEmpty());

        ((Spinner) a.findViewById(R.id.spinner_priority_filter)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getItemCount());

        ((EditText) a.findViewById(R.id.et_search)).setText("road");
        assertEquals(1, adapter.getItemCount());

        a.findViewById(R.id.et_date_filter).performClick();
        // Task 1 was added today, so adding the earlier day as a filter leaves no rows, and the
        // empty state shows.
        pickDate(earlier);
        assertEquals(String.format("%02d-%02d-%d", earlier.getDayOfMonth(), earlier.getMonthValue(), earlier.getYear()),
                ((EditText) a.findViewById(R.id.et_date_filter)).getText().toString());
        assertEquals(0, adapter.getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_state_view).getVisibility());

        ((EditText) a.findViewById(R.id.et_search)).setText("");
        assertEquals(1, adapter.getItemCount());
        assertEquals("Task Title: Water supply", text(list(a).getChildAt(0), R.id.tv_task_title));
    }

    @Test
    public void refusedRefreshShowsEveryDateAgainAndKeepsTheLastFetchTime() {
        LocalDate today = LocalDate.now(), earlier = today.minusDays(3);
        db.insertTask(localTask(1, "Fix the road", 1, today + "T09:00:00"));
        db.insertTask(localTask(2, "Road survey", 2, earlier + "T09:00:00"));
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        // A saved fetch time makes the refresh send a datetime. The last check shows that a
        // refused call leaves it as it was.
        prefs.edit().putString("TaskDateTime", "2024-01-01T00:00:00").commit();
        TaskListActivity a = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        RecyclerView.Adapter<?> adapter = list(a).getAdapter();
        a.findViewById(R.id.et_date_filter).performClick();
        pickDate(earlier);
        // Only task 2 falls on the picked day.
        assertEquals(1, adapter.getItemCount());

        server.revokeTokens();
        shadowOf(a).clickMenuItem(R.id.action_refresh);
        // The refresh waits on the progress dialog closing after the 401.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A failed refresh clears the date filter, so both local tasks show again.
        assertEquals("All Dates", ((EditText) a.findViewById(R.id.et_date_filter)).getText().toString());
        assertEquals(2, adapter.getItemCount());
        assertEquals("2024-01-01T00:00:00", prefs.getString("TaskDateTime", null));
    }

    @Test
    public void rowOpensViewAndEditAndDeletesAfterConfirming() {
        db.insertTask(localTask(4, "Fix the road", 1, "2024-01-02T09:00:00"));
        TaskListActivity a = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        // The same row view is reused for every button below, so the list is laid out only once.
        View row = list(a).getChildAt(0);

        row.findViewById(R.id.iv_view).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskViewActivity.class.getName(), view.getComponent().getClassName());
        // View and edit both start activities; the view intent carries the task id, and the edit
        // intent carries is_edit true.
        assertEquals(4, view.getIntExtra("task_id", 0));
        row.findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityAddTask.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("is_edit", false));

        row.findViewById(R.id.iv_delete).performClick();
        // Cancelling the confirmation keeps the task. Confirming deletes it from the table and
        // from the adapter.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, db.getAllTasks().size());
        row.findViewById(R.id.iv_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.getAllTasks().size());
        assertEquals(0, list(a).getAdapter().getItemCount());
    }
}
