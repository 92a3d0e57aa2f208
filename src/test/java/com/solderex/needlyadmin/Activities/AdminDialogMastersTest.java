/*
 * Robolectric tests cover the priority, visitor purpose and document purpose list screens, whose
 * add and edit forms open as dialogs, along with required-field checks on the priority dialog and
 * the tag and office forms. Each list is first synced from the stub server through
 * AdminTests.refresh. Rows are then added or renamed through the dialogs, and each result is
 * checked twice: in the stub server's store and in the RecyclerView rows. Saves run
 * asynchronously, so the tests wait for each confirming toast before asserting.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.Activities.AdminTests.row;
import static com.solderex.needlyadmin.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.Util;

@RunWith(RobolectricTestRunner.class)
public class AdminDialogMastersTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.signIn(RuntimeEnvironment.getApplication(), server);
    }

    /**
     * It returns whichever dialog was shown last, so once the colour palette opens on top of the
     * add dialog, it returns the palette; the add dialog has to be kept in a variable.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /** Opens a row's edit dialog, renames it and saves; waits for the list's toast. */
    private static void rename(RecyclerView rv, int position, int nameId, String name, boolean inactive, String toast) {
        // The edit icon on the row opens the same dialog, filled with that row's values.
        row(rv, position).findViewById(R.id.ivEdit).performClick();
        type(dialog(), nameId, name);
        // The inactive radio is clicked only when asked; otherwise the row's active state is left
        // as loaded.
        if (inactive) dialog().findViewById(R.id.rbInactive).performClick();
        dialog().findViewById(R.id.btnSave).performClick();
        // Saving is asynchronous, so the helper returns only once the list's toast appears.
        AdminTests.toast(toast);
    }

    @Test
    public void prioritiesAreAddedWithAPaletteColourAndShowAfterASearch() {
        ActivityPriorityList a = Robolectric.buildActivity(ActivityPriorityList.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerPriority);
        AdminTests.refresh(a, "Priorities synced");
        ((EditText) a.findViewById(R.id.etSearch)).setText("hi");
        assertEquals(1, rv.getAdapter().getItemCount());

        a.findViewById(R.id.fabAdd).performClick();
        Dialog add = dialog();
        type(add, R.id.edtPriorityName, "Critical");
        add.findViewById(R.id.btnPickColor).performClick();
        AlertDialog palette = (AlertDialog) dialog();
        ((ViewGroup) palette.findViewById(R.id.gridColors)).getChildAt(13).performClick();
        palette.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        assertEquals("#E84040", text(add.findViewById(android.R.id.content), R.id.tvSelectedColor));
        add.findViewById(R.id.btnSave).performClick();
        AdminTests.toast("Priority added");
        // saved is the store's own JsonObject, so later checks on it see the edits the server
        // makes to that record.
        JsonObject saved = server.store().find("priorities", "priority_name", "Critical");
        assertEquals("#E84040", Util.str(saved, "priority_color"));
        // The new priority gets order 4. The list then shows four rows with the new one at
        // position 3, even though the search text is still in the box.
        assertEquals(4, Util.num(saved, "priority_order", 0));
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("Critical", text(row(rv, 3), R.id.tvPriorityName));

        rename(rv, 3, R.id.edtPriorityName, "Critical", true, "Priority updated");
        // Passing 1 as the default means a missing is_active field fails the check, and only a
        // stored 0 passes.
        assertEquals(0, Util.num(saved, "is_active", 1));
        assertEquals("Inactive", text(row(rv, 3), R.id.tvStatus));
    }

    @Test
    public void visitorPurposesAreAddedAndEdited() {
        ActivityPurposeList a = Robolectric.buildActivity(ActivityPurposeList.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerPurpose);
        AdminTests.refresh(a, "Purposes synced");
        a.findViewById(R.id.fabAdd).performClick();
        // The dialog's title shows which mode it opened in.
        assertEquals("Add Purpose", text(dialog().findViewById(android.R.id.content), R.id.tvDialogTitle));
        type(dialog(), R.id.edtPurposeName, "Donation");
        dialog().findViewById(R.id.btnSave).performClick();
        AdminTests.toast("Purpose added");
        assertEquals(4, rv.getAdapter().getItemCount());
        JsonObject saved = server.store().find("purposes", "purpose_name", "Donation");

        // The rename keeps the purpose active and changes only its name, on the server and in the
        // row.
        rename(rv, 3, R.id.edtPurposeName, "Donations", false, "Purpose updated");
        assertEquals("Donations", Util.str(saved, "purpose_name"));
        assertEquals("Donations", text(row(rv, 3), R.id.tvPurposeName));
    }

    @Test
    public void documentPurposesAreAddedAndEdited() {
        ActivityDocPurposeList a = Robolectric.buildActivity(ActivityDocPurposeList.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerDocPurpose);
        // Document purposes end their sync with the same toast text as visitor purposes.
        AdminTests.refresh(a, "Purposes synced");
        a.findViewById(R.id.fabAdd).performClick();
        type(dialog(), R.id.edtPurposeName, "Invitation");
        dialog().findViewById(R.id.btnSave).performClick();
        AdminTests.toast("Purpose added");
        JsonObject saved = server.store().find("document_purposes", "purpose_name", "Invitation");
        // With a default of 0 this passes only if the server stored is_active as 1, so new
        // purposes are saved active.
        assertEquals(1, Util.num(saved, "is_active", 0));

        rename(rv, 3, R.id.edtPurposeName, "Invitation", true, "Purpose updated");
        assertEquals(0, Util.num(saved, "is_active", 1));
        assertEquals("Inactive", text(row(rv, 3), R.id.tvPurposeStatus));
    }

    @Test
    public void aNameIsRequiredBeforeAnythingIsSent() {
        ActivityPriorityList p = Robolectric.buildActivity(ActivityPriorityList.class).setup().get();
        p.findViewById(R.id.fabAdd).performClick();
        // Saving with an empty name sets an error on the field and leaves the dialog open.
        dialog().findViewById(R.id.btnSave).performClick();
        assertEquals("Enter priority name", ((EditText) dialog().findViewById(R.id.edtPriorityName)).getError().toString());
        assertTrue(dialog().isShowing());

        Activity tag = Robolectric.buildActivity(ActivityAddTag.class).setup().get();
        ((EditText) tag.findViewById(R.id.edtTagName)).setText("   ");
        tag.findViewById(R.id.btSubmit).performClick();
        assertEquals("Enter tag name", ((EditText) tag.findViewById(R.id.edtTagName)).getError().toString());

        Activity office = Robolectric.buildActivity(ActivityAddOffice.class).setup().get();
        ((EditText) office.findViewById(R.id.edtEmail)).setText("not-an-email");
        office.findViewById(R.id.btnSave).performClick();
        assertEquals("Office name is required", ((EditText) office.findViewById(R.id.edtOfficeName)).getError().toString());
        assertEquals("Office code is required", ((EditText) office.findViewById(R.id.edtOfficeCode)).getError().toString());
        assertEquals("Enter a valid email", ((EditText) office.findViewById(R.id.edtEmail)).getError().toString());
        assertFalse(tag.isFinishing() || office.isFinishing());

        // Once pending work has had its chance to run, no screen in this test has sent any
        // request.
        TestSupport.waitFor(() -> true);
        assertTrue(server.received().isEmpty());
    }
}
