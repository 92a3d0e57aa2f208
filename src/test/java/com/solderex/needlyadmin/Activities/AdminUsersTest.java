/*
 * Robolectric tests cover the user list and the add/edit user form against the stub server. setUp
 * stores honorifics, offices and states locally, so the form's spinners have entries. On the form,
 * the mobile number is checked with check-user-exists after a 600 ms delay, and a number that is
 * already registered blocks the save. The list's active switch sends each toggle to the server: a
 * change the server accepts is kept on the server and in the local database, and a change it
 * refuses is reverted in the row. Results are checked in the stub store, in the sent requests and
 * in the list rows.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.Activities.AdminTests.row;
import static com.solderex.needlyadmin.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.AllUsersResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.StubServer;
import stubserver.Util;

@RunWith(RobolectricTestRunner.class)
public class AdminUsersTest {
    private StubServer server;
    private Context ctx;

    @Before
    public void setUp() {
        server = TestSupport.server();
        ctx = RuntimeEnvironment.getApplication();
        TestSupport.signIn(ctx, server);
        AdminTests.storeMasters(ctx, server);
    }

    /** Types the mobile number and lets the 600 ms check run. */
    private static void typeMobile(Activity f, String mobile) {
        ((EditText) f.findViewById(R.id.edtMobile)).setText(mobile);
        // Advancing the main looper's clock runs tasks posted with a delay of up to 600 ms without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * These spinner positions become stored values: honorific position 2 is stored as honorifics
     * 2, and role position 2 is stored as role_id 3.
     */
    private static void fill(Activity f, String first, String last) {
        ((Spinner) f.findViewById(R.id.spinnerHonorifics)).setSelection(2);
        ((EditText) f.findViewById(R.id.edtFirstName)).setText(first);
        ((EditText) f.findViewById(R.id.edtLastName)).setText(last);
        ((EditText) f.findViewById(R.id.edtEmail)).setText("ravi@example.com");
        ((Spinner) f.findViewById(R.id.spinnerGender)).setSelection(1);
        ((Spinner) f.findViewById(R.id.spinnerPrimaryOffice)).setSelection(1);
        ((Spinner) f.findViewById(R.id.spinnerRole)).setSelection(2);
    }

    @Test
    public void usersAreRefreshedAddedSearchedAndEdited() {
        ActivityController<ActivityUserList> list = Robolectric.buildActivity(ActivityUserList.class).setup();
        ActivityUserList a = list.get();
        RecyclerView rv = a.findViewById(R.id.recyclerUsers);
        AdminTests.refresh(a, "Users synced");
        assertEquals("Asha Patil", text(row(rv, 0), R.id.tvFullName));

        a.findViewById(R.id.fabAdd).performClick();
        ActivityAddUser f = Robolectric.buildActivity(ActivityAddUser.class, shadowOf(a).getNextStartedActivity()).setup().get();
        typeMobile(f, "9123456789");
        // The availability message appears only after the server answers the check, so the test
        // polls for it.
        TestSupport.waitFor(() -> "✓ Mobile available".equals(text(f, R.id.tvMobileStatus)));
        fill(f, "Ravi", "Kumar");
        f.findViewById(R.id.btSubmit).performClick();
        TestSupport.waitFor(f::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        // A new user is sent with user_id "0".
        assertEquals("0", Util.str(server.last("api/AdministrationApi/add-user").json(), "user_id"));
        JsonObject stored = server.store().find("users", "mobile_number", "9123456789");
        assertEquals(3, Util.num(stored, "role_id", 0));
        assertEquals(2, Util.num(stored, "honorifics", 0));

        list.pause().resume();
        // After the resume the list holds the synced user plus the new one.
        assertEquals(2, rv.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.etSearch)).setText("RAVI");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("User", text(row(rv, 0), R.id.tvRole));

        row(rv, 0).findViewById(R.id.ivEdit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        // The edit intent carries the honorific and office ids stored for the user; office spinner
        // position 1 maps to office_id 1.
        assertEquals(2, edit.getIntExtra("honorifics", 0));
        assertEquals(1, edit.getIntExtra("office_id", 0));
        ActivityAddUser e = Robolectric.buildActivity(ActivityAddUser.class, edit).setup().get();
        assertEquals("Edit User", e.getSupportActionBar().getTitle());
        // The mobile number cannot be changed when editing.
        assertFalse(e.findViewById(R.id.edtMobile).isEnabled());
        ((EditText) e.findViewById(R.id.edtLastName)).setText("Sharma");
        e.findViewById(R.id.btSubmit).performClick();
        TestSupport.waitFor(e::isFinishing);
        // The edit sends the stored user's id, so the server updates that record.
        assertEquals(String.valueOf(Util.num(stored, "user_id", 0)), Util.str(server.last("api/AdministrationApi/add-user").json(), "user_id"));
        // full_name is rebuilt from the first name and the new last name.
        assertEquals("Ravi Sharma", Util.str(stored, "full_name"));
        list.pause().resume();
        assertEquals("Ravi Sharma", text(row(rv, 0), R.id.tvFullName));
    }

    @Test
    public void aRegisteredMobileBlocksTheSave() {
        ActivityAddUser f = Robolectric.buildActivity(ActivityAddUser.class).setup().get();
        typeMobile(f, "98765");
        // A five-digit number sends no check request at all.
        assertEquals(0, server.received("api/AdministrationApi/check-user-exists").size());
        typeMobile(f, "9876543210");
        TestSupport.waitFor(() -> "Mobile number already registered".equals(text(f, R.id.tvMobileStatus)));
        fill(f, "Ravi", "Kumar");
        f.findViewById(R.id.btSubmit).performClick();
        // Submitting is refused with an error on the mobile field, and no add-user request goes
        // out.
        assertEquals("Mobile already registered or not verified", ((EditText) f.findViewById(R.id.edtMobile)).getError().toString());
        assertTrue(server.received("api/AdministrationApi/add-user").isEmpty());
        assertFalse(f.isFinishing());
    }

    @Test
    public void theActiveSwitchKeepsWhatTheServerAcceptsAndRevertsARefusal() {
        // The extra user starts with is_active 1, so the switch in the row starts checked.
        server.store().add("users", "user_id", Util.obj("user_id", 0, "client_id", 1, "mobile_number", "9000000001",
                "first_name", "Meena", "last_name", "Rao", "full_name", "Meena Rao", "role_id", 3, "is_active", 1));
        ActivityUserList a = Robolectric.buildActivity(ActivityUserList.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerUsers);
        AdminTests.refresh(a, "Users synced");
        SwitchCompat sw = row(rv, 0).findViewById(R.id.switchActive);
        assertTrue(sw.isChecked());

        sw.performClick();
        AdminTests.toast("User deactivated");
        JsonObject meena = server.store().find("users", "mobile_number", "9000000001");
        // The accepted change shows up both in the stub store and in the local database.
        assertEquals(0, Util.num(meena, "is_active", 1));
        AllUsersResponse.UserListItem local = new DatabaseHelper(ctx).getAllUsersFromDb().get(0);
        assertEquals(0, local.getIsActive());

        // Removing the user from the server makes the next toggle fail.
        server.store().remove("users", "user_id", Util.num(meena, "user_id", 0));
        // row() runs another layout pass and looks the holder up again, so the switch is read from
        // the row as it is now bound.
        sw = row(rv, 0).findViewById(R.id.switchActive);
        assertTrue(sw.isEnabled());
        sw.performClick();
        AdminTests.toast("User not found");
        sw = row(rv, 0).findViewById(R.id.switchActive);
        // After the refusal the switch is back in its earlier state and enabled again, and the
        // local row still holds 0.
        assertFalse(sw.isChecked());
        assertTrue(sw.isEnabled());
        assertEquals(0, new DatabaseHelper(ctx).getAllUsersFromDb().get(0).getIsActive());
    }
}
