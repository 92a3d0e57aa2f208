/*
 * Runs ActivityMediaTag against a stub server holding one active tag, then adds, refuses and edits
 * tags through the dialog that the add button and edit icon open. submit fills whichever dialog is
 * latest, so each call must follow the click that opens it, and row lays the list out before
 * reading a child. After each step the test checks the request sent, the server's record, the
 * local table and the row text.
 */
package com.solderex.needlyadmin.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.MediaTag;
import com.solderex.needlyadmin.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;
import stubserver.Util;

/** Media tags: the list refreshed from the server, adding (name required, no repeats) and editing. */
@RunWith(RobolectricTestRunner.class)
public class MediaTagTest {

    private static Dialog submit(String name, boolean active) {
        // Returns the dialog so callers can check its field error and whether it stayed open.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.etTagName)).setText(name);
        ((RadioButton) popup.findViewById(active ? R.id.rbYes : R.id.rbNo)).performClick();
        popup.findViewById(R.id.btnSubmit).performClick();
        return popup;
    }

    private static String row(RecyclerView rv, int position, int view) {
        // A child index equals the adapter position only while every row fits the 1080 by 1920
        // layout, which holds for the two tags here.
        MediaGalleryTest.layout(rv);
        return ((TextView) rv.getChildAt(position).findViewById(view)).getText().toString();
    }

    @Test
    public void tagsComeFromTheServerAndAreAddedAndEdited() {
        StubServer server = TestSupport.server();
        TestSupport.signIn(RuntimeEnvironment.getApplication(), server);
        // The server tag is active, so its row must read Active.
        server.store().add("media_tags", "id", Util.obj("id", 0, "client_id", 1, "name", "Flood", "is_active", true));
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

        ActivityMediaTag activity = Robolectric.buildActivity(ActivityMediaTag.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recyclerTags);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Flood", row(rv, 0, R.id.tvTagName));
        assertEquals("Active", row(rv, 0, R.id.tvStatus));

        // A blank name is refused in the dialog and nothing is sent.
        activity.findViewById(R.id.btnAdd).performClick();
        assertEquals("Add Tag", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        // Three spaces count as blank, so the name is judged after trimming and the dialog stays
        // open.
        Dialog popup = submit("   ", true);
        assertEquals("Enter Tag Name", ((EditText) popup.findViewById(R.id.etTagName)).getError().toString());
        assertTrue(popup.isShowing());
        assertTrue(server.received("api/media/addmedia-tags").isEmpty());

        submit("Rally", true);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Tag added successfully", ShadowToast.getTextOfLatestToast());
        JsonObject added = server.store().find("media_tags", "name", "Rally");
        assertTrue(added.get("is_active").getAsBoolean());
        // An add carries no id, while the edit below sends the added record's id.
        assertFalse(server.last("api/media/addmedia-tags").json().has("id"));

        // The server refuses a name the client already has, and its message shows.
        activity.findViewById(R.id.btnAdd).performClick();
        // Lowercase rally still matches the existing Rally on the server, and the server's message
        // reaches the toast while the count stays at 2.
        submit("rally", true);
        TestSupport.waitFor(() -> "Tag already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.store().count("media_tags"));

        // notifyDataSetChanged and a fresh layout make sure child 1 exists and is bound to the
        // added tag before its edit icon is clicked.
        rv.getAdapter().notifyDataSetChanged();
        MediaGalleryTest.layout(rv);
        rv.getChildAt(1).findViewById(R.id.ivEdit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Edit Tag", ((TextView) edit.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Rally", ((EditText) edit.findViewById(R.id.etTagName)).getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.rbYes)).isChecked());
        submit("Rally 2024", false);
        TestSupport.waitFor(() -> "Tag updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Idling runs the list and table updates queued on the main looper before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject sent = server.last("api/media/addmedia-tags").json();
        assertEquals(Util.num(added, "id", 0), Util.num(sent, "id", 0));
        assertFalse(sent.get("is_active").getAsBoolean());
        // added is the record the store found earlier, and it now holds the new name and inactive
        // state, so the edit changed that record rather than adding another.
        assertEquals("Rally 2024", Util.str(added, "name"));
        assertFalse(added.get("is_active").getAsBoolean());
        List<MediaTag> stored = db.getAllMediaTags();
        assertEquals("Rally 2024", stored.get(1).getName());
        assertFalse(stored.get(1).isActive());
        assertEquals("Inactive", row(rv, 1, R.id.tvStatus));
    }
}
