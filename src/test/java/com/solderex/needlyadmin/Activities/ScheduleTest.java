/*
 * Exercises the schedule list and the meeting, event and appointment form against the stub server.
 * Meetings are seeded on the server with the mobile number encrypted under KEY. The list is
 * expected to request only the current month, show the numbers decrypted, and copy rows into
 * meeting_events with is_updated = 1. The form tests fill fields through the view binding, then
 * check the form-encoded or multipart request, the server store and the local table. Flag ids 1, 2
 * and 3 are a meeting, an event and an appointment, as the type labels in the list show.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.Assembly;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityMeetingEventBinding;
import com.solderex.needlyadmin.other.EncryptionUtils;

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
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import stubserver.Req;
import stubserver.StubServer;
import stubserver.Util;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * The list assertions pass only if the app decrypts with this same key, and the form test
     * decrypts the sent number with it.
     */
    private static final String KEY = "YOUR_SECRET_KEY";
    /**
     * Day-month-year with two-digit day and month; for example, the 5th of March formats as
     * "05-03-" followed by the four-digit year.
     */
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /**
     * Fixed when the test object is built; every expected date range and formatted date is derived
     * from this one value.
     */
    private final LocalDate today = LocalDate.now();
    private StubServer server;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn(RuntimeEnvironment.getApplication(), server);
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Adds a server record keyed by meeting_id with fixed times 10:00 to 11:00, a fixed address,
     * honorific 1 and an encrypted mobile number. The flag picks the type, and the client picks
     * whose schedule the record belongs to.
     */
    private void storeMeeting(int flag, LocalDate day, String title, int client) {
        server.store().add("meetings", "meeting_id", Util.obj("flag_id", flag, "client_id", client,
                "honorific_id", 1, "first_name", "Ravi", "last_name", "Shah", "date", day.toString(),
                "start_time", "10:00", "end_time", "11:00", "flag_title", title, "flag_address", "Ward Office",
                "mobile_no_encrypt", EncryptionUtils.encryptText("9822012345", KEY)));
    }

    private ActivityMeetingList openList() {
        ActivityMeetingList list = Robolectric.buildActivity(ActivityMeetingList.class).setup().get();
        // The bar goes once the latest opening request is answered; the earlier one is cancelled.
        waitFor(() -> list.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return list;
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so its row views exist; without this,
     * getChildAt has no children to return.
     */
    private static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view_schedule);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Returns the first column of the first row, which is the value of a COUNT query, and closes
     * the cursor afterwards.
     */
    private int count(String sql) {
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void listShowsThisMonthsScheduleDecryptedAndKeepsItLocally() {
        // Only this record counts. The next one falls on the day before the month starts, outside
        // the requested range, and the third belongs to client 2.
        storeMeeting(1, today.withDayOfMonth(1), "Ward review", 1);
        storeMeeting(3, today.withDayOfMonth(1).minusDays(1), "Last month", 1);
        storeMeeting(2, today, "Other client", 2);

        ActivityMeetingList list = openList();

        Req q = server.last("api/Api/GetProposeScheduleData");
        assertEquals(today.withDayOfMonth(1).toString(), q.query("startDate"));
        // The range runs from the first to the last day of the current month; for a 30-day month,
        // endDate is the 30th.
        assertEquals(today.withDayOfMonth(today.lengthOfMonth()).toString(), q.query("endDate"));
        assertEquals(today.withDayOfMonth(1).format(DMY), ((EditText) list.findViewById(R.id.et_from_date)).getText().toString());
        RecyclerView rv = rows(list);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Meeting", text(rv, 0, R.id.tv_event_type));
        assertEquals("Ward review", text(rv, 0, R.id.tv_event_title));
        // The row joins the day-month-year date with the start and end times.
        assertEquals(today.withDayOfMonth(1).format(DMY) + ", 10:00 - 11:00", text(rv, 0, R.id.tv_date_time));
        assertEquals("Ward Office", text(rv, 0, R.id.tv_location));
        // Honorific 1 shows as "Mr." ahead of the first and last names.
        assertEquals("Mr. Ravi Shah", text(rv, 0, R.id.tv_host));
        assertEquals("9822012345", text(rv, 0, R.id.tv_contact));
        // The local copy is marked is_updated = 1, that is, already in step with the server.
        assertEquals(1, count("SELECT COUNT(*) FROM meeting_events WHERE flag_title = 'Ward review' AND date = '"
                + today.withDayOfMonth(1) + "' AND flag_id = 1 AND is_updated = 1"));
    }

    @Test
    public void typeBoxesChooseWhichKindsAreListed() {
        storeMeeting(1, today, "A meeting", 1);
        storeMeeting(2, today, "An event", 1);
        storeMeeting(3, today, "An appointment", 1);
        ActivityMeetingList list = openList();
        // With every type box ticked by default, all three records are listed.
        assertEquals(3, rows(list).getAdapter().getItemCount());

        ((CheckBox) list.findViewById(R.id.cb_meeting)).setChecked(false);
        ((CheckBox) list.findViewById(R.id.cb_appointment)).setChecked(false);
        list.findViewById(R.id.btn_apply_filter).performClick();
        // The answer to the earlier request may still be on screen, so the wait needs both the new
        // Meeting=0 request and the list shrinking to one row.
        waitFor(() -> "0".equals(server.last("api/Api/GetProposeScheduleData").query("Meeting")) && rows(list).getAdapter().getItemCount() == 1);
        Req q = server.last("api/Api/GetProposeScheduleData");
        assertEquals("0", q.query("Meeting"));
        // Each box goes as a "1" or "0" query parameter, and the server filters by type.
        assertEquals("1", q.query("Event"));
        assertEquals("0", q.query("Appointment"));
        RecyclerView rv = rows(list);
        assertEquals("Event", text(rv, 0, R.id.tv_event_type));
        assertEquals("An event", text(rv, 0, R.id.tv_event_title));

        ((CheckBox) list.findViewById(R.id.cb_event)).setChecked(false);
        list.findViewById(R.id.btn_apply_filter).performClick();
        waitFor(() -> rows(list).getAdapter().getItemCount() == 0);
        // With no boxes ticked the list is empty, and the toast tells the user so.
        assertEquals("No events found for selected criteria", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Inserts one assembly with id 2, so spinner position 1 selects it, and "2" is what the
     * requests send. The form fields are filled only after the type radio is clicked. Prefix and
     * gender position 2 are sent as "2", and that honorific shows as "Mrs.".
     */
    private ActivityMeetingEventBinding openForm(int typeButton) {
        ArrayList<Assembly> assemblies = new ArrayList<>();
        Assembly a = new Assembly();
        a.setAssembly_id(2);
        a.setAssembly_name("Kothrud");
        assemblies.add(a);
        db.insertAssemblies(assemblies);
        MeetingEventActivity activity = Robolectric.buildActivity(MeetingEventActivity.class).setup().get();
        ActivityMeetingEventBinding b = activity.binding;
        ((android.widget.RadioButton) activity.findViewById(typeButton)).performClick();
        b.etTitle.setText("Water supply");
        b.etDetails.setText("Pipeline repairs");
        b.etAddress.setText("Ward 5 Hall");
        // The date is typed day-month-year, but the request carries it as year-month-day.
        b.etDate.setText(today.format(DMY));
        b.etStartTime.setText("09:30");
        b.etEndTime.setText("10:15");
        b.spinnerPrefix.setSelection(2);
        b.etFirstName.setText("Meera");
        b.etLastName.setText("Joshi");
        b.spinnerGender.setSelection(2);
        b.etMobile.setText("9811122233");
        b.etEmail.setText("meera@example.com");
        return b;
    }

    @Test
    public void addedEventIsStoredSentSyncedAndListed() {
        ActivityMeetingEventBinding b = openForm(R.id.rb_event);
        b.spinnerAssembly.setSelection(1);
        b.btnSubmit.performClick();
        Activity form = (Activity) b.getRoot().getContext();
        waitFor(form::isFinishing);

        Req q = server.last("api/Api/InsertMeetingEventCombine");
        assertEquals("2", q.form("FlagId"));
        assertEquals("2", q.form("assembly_id"));
        // Fields that do not belong to an event are still sent, as empty strings.
        assertEquals("", q.form("meeting_type"));
        assertEquals("", q.form("Purpose"));
        assertEquals("2", q.form("honorific_id"));
        assertEquals("2", q.form("gender"));
        assertEquals(today.toString(), q.form("date"));
        // The mobile number is sent twice, once as a SHA-256 hash and once encrypted; decrypting
        // with KEY must give back the typed number.
        assertEquals(EncryptionUtils.hashSHA256("9811122233"), q.form("MobileNoHash"));
        assertEquals("9811122233", EncryptionUtils.decryptText(q.form("MobileNoEncrypt"), KEY));
        assertEquals(1, server.store().count("meetings"));
        assertEquals(1, count("SELECT COUNT(*) FROM meeting_events WHERE flag_id = 2 AND flag_title = 'Water supply' AND is_updated = 1"));

        // A list opened afterwards shows the new event, read from the server, with its number
        // decrypted.
        RecyclerView rv = rows(openList());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Event", text(rv, 0, R.id.tv_event_type));
        assertEquals("Water supply", text(rv, 0, R.id.tv_event_title));
        assertEquals("Mrs. Meera Joshi", text(rv, 0, R.id.tv_host));
        assertEquals("9811122233", text(rv, 0, R.id.tv_contact));
    }

    @Test
    public void eachTypeShowsAndSendsItsOwnFields() throws Exception {
        ActivityMeetingEventBinding b = openForm(R.id.rb_meeting);
        assertEquals("Meeting Title", b.tvMeetingTitle.getText().toString());
        assertEquals(View.VISIBLE, b.layoutMeetingType.getVisibility());
        // Meetings hide the assembly field, so assembly_id goes empty even though position 1 was
        // selected.
        assertEquals(View.GONE, b.layoutAssembly.getVisibility());
        assertEquals(View.GONE, b.llPurpose.getVisibility());
        b.spinnerAssembly.setSelection(1);
        b.btnSubmit.performClick();
        // A meeting with no type is stopped here. Spinner position 2 then sends "Public".
        assertEquals("Please select the meeting type", ShadowToast.getTextOfLatestToast());
        b.spinnerMeetingType.setSelection(2);
        b.btnSubmit.performClick();
        // Waits for the request itself rather than for the form to finish.
        waitFor(() -> server.last("api/Api/InsertMeetingEventCombine") != null);
        Req q = server.last("api/Api/InsertMeetingEventCombine");
        assertEquals("1", q.form("FlagId"));
        assertEquals("Public", q.form("meeting_type"));
        assertEquals("", q.form("assembly_id"));

        // An appointment: assembly and purpose, and a picked file goes as multipart.
        b = openForm(R.id.rb_appointment);
        Activity form = (Activity) b.getRoot().getContext();
        assertEquals("Appointment Details", b.tvMeetingDetails.getText().toString());
        assertEquals(View.GONE, b.layoutMeetingType.getVisibility());
        assertEquals(View.VISIBLE, b.llPurpose.getVisibility());
        b.spinnerAssembly.setSelection(1);
        b.etPurpose.setText("Ration card");
        // The chooser is started for a result. The shadow returns the cache file's URI, and the
        // form shows its name.
        File file = new File(form.getCacheDir(), "letter.pdf");
        Files.write(file.toPath(), "%PDF letter".getBytes());
        b.btnChooseFile.performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("letter.pdf", b.tvFileName.getText().toString());
        b.btnSubmit.performClick();
        waitFor(form::isFinishing);
        q = server.last("api/Api/InsertMeetingEventCombine");
        // With a file attached the request is multipart, so fields are read with part() instead of
        // form().
        assertEquals("3", q.part("FlagId").text());
        assertEquals("2", q.part("assembly_id").text());
        assertEquals("", q.part("meeting_type").text());
        assertEquals("Ration card", q.part("Purpose").text());
        // The server stores the upload under file_link. The same link is saved in the local row,
        // and it resolves to the written bytes.
        String link = Util.str(server.store().find("meetings", "flag_id", 3), "file_link");
        assertEquals("%PDF letter", new String(server.file(link).bytes));
        assertEquals(1, count("SELECT COUNT(*) FROM meeting_events WHERE flag_id = 3 AND is_updated = 1 AND file_link = '" + link + "'"));
    }

    @Test
    public void incompleteFormOrRefusedCallLeavesItUnsynced() {
        ActivityMeetingEventBinding b = openForm(R.id.rb_event);
        Activity form = (Activity) b.getRoot().getContext();
        b.spinnerAssembly.setSelection(1);
        b.etTitle.setText("");
        b.btnSubmit.performClick();
        // An empty title is rejected before anything is saved.
        assertEquals("Please enter the title", ShadowToast.getTextOfLatestToast());
        b.etTitle.setText("Water supply");
        b.etMobile.setText("98111");
        // Five digits fail the mobile check; neither the table nor the server has been touched so
        // far.
        b.btnSubmit.performClick();
        assertEquals(form.getString(R.string.invalid_mob), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("SELECT COUNT(*) FROM meeting_events"));
        assertNull(server.last("api/Api/InsertMeetingEventCombine"));

        b.etMobile.setText("9811122233");
        b.btnSearch.performClick();
        // A search by the mobile number that matches nothing on the server shows this toast.
        waitFor(() -> "Record Not Exists".equals(ShadowToast.getTextOfLatestToast()));

        // With tokens revoked the submit gets a 401. The row is still saved locally, but with
        // is_updated = 0; the form stays open, and the button is enabled again for a retry.
        server.revokeTokens();
        b.btnSubmit.performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error response: 401"));
        assertFalse(form.isFinishing());
        assertEquals(1, count("SELECT COUNT(*) FROM meeting_events WHERE is_updated = 0"));
        assertEquals(0, server.store().count("meetings"));
        assertTrue(b.btnSubmit.isEnabled());
        assertNotNull(server.last("api/Api/InsertMeetingEventCombine"));
    }
}
