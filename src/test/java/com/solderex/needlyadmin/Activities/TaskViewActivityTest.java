/*
 * Drives the task detail screen under Robolectric against a stub server, checking what the screen
 * shows, what the server receives and stores, and what the local database holds. setUp signs in
 * and seeds task 1 both on the server and locally, with a file link and one creation trail entry.
 * It then opens the screen and waits until the timeline shows that one entry. Each test works
 * through the screen's buttons, and each successful status change or note adds one timeline row,
 * which is why the tests wait for two children.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;
import stubserver.Util;

@RunWith(RobolectricTestRunner.class)
public class TaskViewActivityTest {
    private StubServer server;
    private Context context;
    private DatabaseHelper db;
    private TaskViewActivity a;
    /**
     * Kept so the download test can compare the opened URI with the exact string put on the task
     * and its trail entry.
     */
    private String link;

    /** A task created on the server with a file (its trail's first entry), stored locally too, then viewed. */
    @Before
    public void setUp() {
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context, server);
        // Gives the database handle used both to seed the task and, in the status test, to read
        // its status back.
        db = TaskListActivityTest.masters(context, server);
        JsonObject t = TaskListActivityTest.serverTask(server, "Fix the road", 1, Util.now());
        link = server.baseUrl() + "files/9/plan.pdf";
        // The link's last path segment is the file name the timeline later shows for the
        // attachment.
        t.addProperty("task_file_link", link);
        // A creation entry keeps old and new status equal. Its reference_files carries the same
        // link, so the first timeline row gets an attachment.
        server.store().add("task_trails", "trail_id", Util.obj("task_id", 1, "user_id", 1, "userName", "Asha Patil",
                "old_status", 2, "new_status", 2, "action_type", "Task Created", "action_description", "",
                "reference_files", link, "updated_on", "2024-01-02T09:00:00"));
        // The local copy matters because the status test asserts that the local row's status_id is
        // updated too.
        db.insertTask(TaskListActivityTest.localTask(1, "Fix the road", 1, "2024-01-02T09:00:00"));
        a = Robolectric.buildActivity(TaskViewActivity.class, new Intent(context, TaskViewActivity.class).putExtra("task_id", 1)).setup().get();
        // Loading is asynchronous, so every test starts only after the single trail entry has been
        // drawn.
        TestSupport.waitFor(() -> timeline().getChildCount() == 1);
    }

    private LinearLayout timeline() {
        return a.findViewById(R.id.llActivityTimeline);
    }

    private String shown(int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private void attach(File file) {
        // Answers the most recently started activity, the file chooser, with RESULT_OK and the
        // file's URI, as a picker would. It must follow a click that started an activity.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void showsDetailsAndTimelineAndOpensTheFile() {
        assertEquals("Fix the road", shown(R.id.tvTaskTitle));
        assertEquals("Near the school", shown(R.id.tvTaskDescription));
        assertEquals("In Progress", shown(R.id.tvStatus));
        assertEquals("Priority: High", shown(R.id.tvPriority));
        assertEquals("Assigned to: Asha Patil", shown(R.id.tvAssignedTo));
        assertEquals("Due date: May 06, 2030", shown(R.id.tvDueDate));
        View item = timeline().getChildAt(0);
        assertEquals("Task Created", text(item, R.id.tvAction));
        assertEquals("By Asha Patil", text(item, R.id.tvUser));
        assertEquals("plan.pdf", text(item, R.id.attachment_name));

        a.findViewById(R.id.btnDownload).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(link), open.getData());
    }

    @Test
    public void statusChangeNeedsANoteThenShowsAndStoresTheNewStatus() throws Exception {
        a.findViewById(R.id.btnChangeStatus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner statuses = dialog.findViewById(R.id.spinner_status);
        // Only two entries are offered. Submitting with the first one still selected gives the
        // status prompt, and choosing the second leads to status id 3.
        assertEquals(2, statuses.getAdapter().getCount());
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select a status", ShadowToast.getTextOfLatestToast());
        statuses.setSelection(1);
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter a note", ShadowToast.getTextOfLatestToast());
        // Neither rejected submit reaches the server.
        assertTrue(server.received("api/Api/ChangeTaskStatus").isEmpty());

        ((EditText) dialog.findViewById(R.id.et_note)).setText("Work finished");
        // Three bytes are enough, since only the file's name and its arrival on the timeline are
        // checked.
        File photo = new File(context.getCacheDir(), "done.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        dialog.findViewById(R.id.btn_choose_file).performClick();
        attach(photo);
        assertEquals("done.jpg", ((TextView) dialog.findViewById(R.id.tv_file_name)).getText().toString());
        dialog.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> timeline().getChildCount() == 2);

        // The new status reaches the server as the form value "3", the server's task record, and
        // the local row.
        assertEquals("3", server.last("api/Api/ChangeTaskStatus").value("status_id"));
        assertEquals(3, server.store().find("tasks", "task_id", 1).get("status_id").getAsInt());
        assertEquals(3, db.getTaskById(1).getStatus_id());
        assertEquals("Completed", shown(R.id.tvStatus));
        View item = timeline().getChildAt(1);
        assertEquals("Status Changed", text(item, R.id.tvAction));
        // The description joins "old → new" status names and the note with a newline.
        assertEquals("In Progress \u2192 Completed\nWork finished", text(item, R.id.et_description));
        assertEquals("done.jpg", text(item, R.id.attachment_name));
    }

    @Test
    public void noteIsRequiredThenAddedToTheTimeline() {
        a.findViewById(R.id.btnAddNote).performClick();
        assertEquals("Please enter a note", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("api/Api/InsertTaskNote").isEmpty());

        ((EditText) a.findViewById(R.id.etNote)).setText("Called the contractor");
        a.findViewById(R.id.btnAddNote).performClick();
        TestSupport.waitFor(() -> timeline().getChildCount() == 2);

        // A note carries the task's current status 2, so the shown status stays unchanged.
        assertEquals("2", server.last("api/Api/InsertTaskNote").value("status_id"));
        View item = timeline().getChildAt(1);
        assertEquals("Note Added", text(item, R.id.tvAction));
        assertEquals("Called the contractor", text(item, R.id.et_description));
        // With no file attached, the row hides its attachment area.
        assertEquals(View.GONE, item.findViewById(R.id.attachment_container).getVisibility());
        // The note field is cleared once the note is saved.
        assertEquals("", shown(R.id.etNote));
        assertEquals("In Progress", shown(R.id.tvStatus));
    }
}
