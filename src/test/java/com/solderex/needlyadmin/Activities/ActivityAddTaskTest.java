/*
 * Robolectric tests drive the add-task screen against a stub server and check both the requests it
 * sends and the rows it leaves in the local database. setUp signs in and stores the master data
 * through TaskListActivityTest.masters. The add helper then fills the title and, optionally, the
 * due date on a freshly built screen. The tests cover four paths: a full upload with an attached
 * file, rejection when a required field is missing, tasks saved offline that are uploaded together
 * with the next task, and an edit that changes only the local row.
 */
package com.solderex.needlyadmin.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.Task;
import com.solderex.needlyadmin.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Req;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityAddTaskTest {
    /**
     * All three fields are set again by setUp before each test; db is the helper that masters
     * returns, and assertions read stored tasks through it.
     */
    private StubServer server;
    private Context context;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
        // signIn is given this server, so the server has to be obtained before sign-in runs.
        TestSupport.signIn(context, server);
        db = TaskListActivityTest.masters(context, server);
    }

    /** Types a title, picks a due date and submits; returns the screen. */
    private ActivityAddTask add(String title, LocalDate due) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        ActivityAddTask a = Robolectric.buildActivity(ActivityAddTask.class).setup().get();
        ((EditText) a.findViewById(R.id.et_task_title)).setText(title);
        // With a null due date the date field is never touched, which lets a test submit without
        // one.
        if (due != null) {
            a.findViewById(R.id.et_due_date).performClick();
            // Clicking the field opens the date dialog; pickDate sets the date in it.
            TaskListActivityTest.pickDate(due);
        }
        return a;
    }

    @Test
    public void newTaskIsStoredUploadedWithItsFileAndTakesTheServerId() throws Exception {
        // Five days ahead keeps the due date in the future.
        LocalDate due = LocalDate.now().plusDays(5);
        ActivityAddTask a = add("Fix the road", due);
        // The field shows day-month-year with day and month padded by %02d, so the fifth day of
        // March shows as 05-03 followed by the four-digit year.
        assertEquals(String.format("%02d-%02d-%d", due.getDayOfMonth(), due.getMonthValue(), due.getYear()),
                ((TextView) a.findViewById(R.id.et_due_date)).getText().toString());
        ((EditText) a.findViewById(R.id.et_description)).setText("Near the school");
        ((Spinner) a.findViewById(R.id.spinner_priority)).setSelection(2);
        ((Spinner) a.findViewById(R.id.spinner_assigned_to)).setSelection(1);
        // The chooser result has to point at a real file, so a few bytes are written into the
        // cache directory.
        File file = new File(context.getCacheDir(), "plan.pdf");
        Files.write(file.toPath(), "%PDF".getBytes());
        a.findViewById(R.id.btn_choose_file).performClick();
        // The file chooser that the click started is answered with RESULT_OK and the file's Uri,
        // as if the user had picked it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("plan.pdf", ((TextView) a.findViewById(R.id.tv_file_name)).getText().toString());

        a.findViewById(R.id.btn_submit).performClick();
        // The upload runs off the main thread, so the test polls until the screen finishes instead
        // of asserting straight after the click.
        TestSupport.waitFor(a::isFinishing);

        Req sent = server.last("api/Api/CreateTask");
        assertEquals("Fix the road", sent.value("TaskTitle"));
        assertEquals("Near the school", sent.value("TaskDesc"));
        // The request carries the due date in ISO form with a midnight time, not the
        // day-month-year text the screen shows.
        assertEquals(due + "T00:00:00", sent.value("DueDate"));
        // Spinner positions 2 and 1 arrive as "2" and "1", so these values equal the positions
        // selected above.
        assertEquals("2", sent.value("Priority"));
        assertEquals("1", sent.value("AssignedTo"));
        assertEquals("plan.pdf", sent.file().filename);
        JsonObject stored = server.store().list("tasks").get(0);
        // The local row is looked up by the id the server assigned, which shows that the stored
        // task took the server's id.
        Task row = db.getTaskById(stored.get("task_id").getAsInt());
        assertEquals("Fix the road", row.getTask_title());
        assertEquals("1", row.getIs_upload());
        // The file link and added_on come from the server's stored record, not from the screen.
        assertEquals(stored.get("task_file_link").getAsString(), row.getTask_file_link());
        assertEquals(stored.get("added_on").getAsString(), row.getAdded_on());
        assertEquals("Task saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void titleAndDueDateAreRequired() {
        // The title is checked before the date: an empty title with a date set gives the title
        // message.
        add("", LocalDate.now()).findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter task title", ShadowToast.getTextOfLatestToast());
        add("Fix the road", null).findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select due date", ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt leaves a row in the database or sends a request.
        assertTrue(db.getAllTasks().isEmpty());
        assertTrue(server.received("api/Api/CreateTask").isEmpty());
    }

    @Test
    public void tasksThatFailToUploadStaySeparateAndGoWithTheNextOne() {
        // With the tokens revoked every upload fails, so both tasks are only saved locally.
        server.revokeTokens();
        for (String title : new String[]{"First", "Second"}) {
            ActivityAddTask a = add(title, LocalDate.now());
            a.findViewById(R.id.btn_submit).performClick();
            TestSupport.waitFor(a::isFinishing);
        }
        assertEquals("Task saved; it will be uploaded later", ShadowToast.getTextOfLatestToast());
        // The two failed tasks stay as two separate not-uploaded rows.
        assertEquals(2, db.getNotUploadedTasks().size());

        TestSupport.signIn(context, server);
        ActivityAddTask a = add("Third", LocalDate.now());
        a.findViewById(R.id.btn_submit).performClick();
        // The wait covers both the pending queue emptying and the screen finishing, because the
        // earlier tasks are sent together with the third one.
        TestSupport.waitFor(() -> db.getNotUploadedTasks().isEmpty() && a.isFinishing());
        // After the flush the local ids are exactly 1, 2 and 3 and the server holds three tasks,
        // so nothing was duplicated.
        assertEquals(Set.of(1, 2, 3), db.getAllTasks().stream().map(Task::getTask_id).collect(Collectors.toSet()));
        assertEquals(3, server.store().count("tasks"));
    }

    @Test
    public void editFillsTheFormFromTheStoredTaskAndStoresTheChange() {
        Task t = TaskListActivityTest.localTask(7, "Fix the road", 2, "2024-03-01T10:00:00");
        t.setTask_file_link("http://files/1/plan.pdf");
        db.insertTask(t);
        // The task_id and is_edit extras open the screen on stored task 7 instead of a blank form.
        Intent intent = new Intent(context, ActivityAddTask.class).putExtra("task_id", 7).putExtra("is_edit", true);
        ActivityAddTask a = Robolectric.buildActivity(ActivityAddTask.class, intent).setup().get();
        EditText title = a.findViewById(R.id.et_task_title);
        assertEquals("Fix the road", title.getText().toString());
        // The date comes from the row that localTask built and is shown in the same day-month-year
        // form.
        assertEquals("06-05-2030", ((TextView) a.findViewById(R.id.et_due_date)).getText().toString());
        assertEquals(2, ((Spinner) a.findViewById(R.id.spinner_priority)).getSelectedItemPosition());
        assertEquals("plan.pdf", ((TextView) a.findViewById(R.id.tv_file_name)).getText().toString());

        title.setText("Fix the main road");
        ((Spinner) a.findViewById(R.id.spinner_priority)).setSelection(1);
        a.findViewById(R.id.btn_submit).performClick();
        // The edit finishes at once, without the wait the upload path needs.
        assertTrue(a.isFinishing());
        Task row = db.getTaskById(7);
        assertEquals("Fix the main road", row.getTask_title());
        assertEquals(1, row.getPriority_id());
        // added_on and the file link survive the edit unchanged, and the row count stays 1, so the
        // row is updated in place.
        assertEquals("2024-03-01T10:00:00", row.getAdded_on());
        assertEquals("http://files/1/plan.pdf", row.getTask_file_link());
        assertEquals(1, db.getAllTasks().size());
        assertFalse(server.received().stream().anyMatch(q -> q.path().contains("CreateTask")));
    }
}
