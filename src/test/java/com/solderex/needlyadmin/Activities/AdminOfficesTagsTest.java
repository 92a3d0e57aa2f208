/*
 * Robolectric tests cover the office and tag list screens and the separate activities that add or
 * edit one entry. setUp stores the states in SQLite, so the office form's state spinner can fill
 * from them. Choosing a state fetches its districts from the stub server and stores them locally;
 * the office edit path must reuse those stored districts without fetching again. Each form is
 * built from the intent its list started. Pausing and resuming a list makes it show the saved
 * changes, which are checked both in the store and in the rows.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.Activities.AdminTests.row;
import static com.solderex.needlyadmin.TestSupport.text;
import static com.solderex.needlyadmin.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.Util;

@RunWith(RobolectricTestRunner.class)
public class AdminOfficesTagsTest {
    /**
     * Requests to this path are counted before and after the office edit.
     */
    private static final String DISTRICTS = "api/Api/GetDistricts";
    private StubServer server;
    private Context ctx;

    @Before
    public void setUp() {
        server = TestSupport.server();
        ctx = RuntimeEnvironment.getApplication();
        TestSupport.signIn(ctx, server);
        AdminTests.storeStates(ctx, server);
    }

    @Test
    public void officesAreRefreshedSearchedAddedWithTheirCityAndEdited() {
        ActivityController<ActivityOfficeList> list = Robolectric.buildActivity(ActivityOfficeList.class).setup();
        ActivityOfficeList a = list.get();
        RecyclerView rv = a.findViewById(R.id.recyclerUsers);
        // The sync toast carries the number of offices synced.
        AdminTests.refresh(a, "Offices synced: 2");
        type(a, R.id.etSearch, "nash");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Ward Office", text(row(rv, 0), R.id.tvOfficeName));
        // Clearing the search brings back every row before the add.
        type(a, R.id.etSearch, "");

        a.findViewById(R.id.fabAdd).performClick();
        // The form is built from the intent the list's add button started, so it opens exactly as
        // the list launched it.
        ActivityAddOffice f = Robolectric.buildActivity(ActivityAddOffice.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Add Office", f.getSupportActionBar().getTitle());
        type(f, R.id.edtOfficeName, "Taluka Office");
        type(f, R.id.edtOfficeCode, "TO");
        type(f, R.id.edtPhone, "9988776655");
        Spinner state = f.findViewById(R.id.spinnerState), city = f.findViewById(R.id.spinnerCity);
        state.setSelection(2); // Maharashtra (states sorted by name)
        // The city spinner fills only after the districts of the chosen state arrive, so the test
        // waits for four entries.
        TestSupport.waitFor(() -> city.getAdapter().getCount() == 4);
        // The fetched districts for state code 27 are now stored in the local database.
        assertTrue(new DatabaseHelper(ctx).hasDistrictsForState(27));
        city.setSelection(2); // Nashik
        f.findViewById(R.id.btnSave).performClick();
        TestSupport.waitFor(f::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        JsonObject saved = server.store().find("offices", "office_code", "TO");
        // The chosen city is stored as the string "102", while state_code is stored as the number
        // 27.
        assertEquals("102", Util.str(saved, "city"));
        assertEquals(27, Util.num(saved, "state_code", 0));

        // Pausing and resuming the list makes it reload, so the new office shows.
        list.pause().resume();
        type(a, R.id.etSearch, "taluka");
        assertEquals("Nashik", text(row(rv, 0), R.id.tvCity));
        assertEquals("9988776655", text(row(rv, 0), R.id.tvPhone));

        // This is the number of district requests before the edit. It must be unchanged
        // afterwards.
        int fetched = server.received(DISTRICTS).size();
        row(rv, 0).findViewById(R.id.btnEdit).performClick();
        ActivityAddOffice e = Robolectric.buildActivity(ActivityAddOffice.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> true);
        assertEquals("Edit Office", e.getSupportActionBar().getTitle());
        // The edit form preselects the office's city; its label is read from the spinner's
        // selected view.
        assertEquals("Nashik", text(((Spinner) e.findViewById(R.id.spinnerCity)).getSelectedView(), R.id.txtv_placeName));
        type(e, R.id.edtOfficeName, "Taluka Office East");
        e.findViewById(R.id.btnSave).performClick();
        TestSupport.waitFor(e::isFinishing);
        JsonObject sent = server.last("api/AdministrationApi/save-office").json();
        assertEquals("102", Util.str(sent, "city"));
        // The edit sends the office_id of the stored office, so the server updates that record
        // instead of adding a new one.
        assertEquals(Util.num(saved, "office_id", 0), Util.num(sent, "office_id", 0));
        assertEquals("Taluka Office East", Util.str(saved, "office_name"));
        // No new district request: the edit form uses the districts stored during the add.
        assertEquals(fetched, server.received(DISTRICTS).size());
    }

    @Test
    public void tagsAreRefreshedAddedWithAPaletteColourAndEditedKeepingInactive() {
        ActivityController<ActivityTagList> list = Robolectric.buildActivity(ActivityTagList.class).setup();
        ActivityTagList a = list.get();
        RecyclerView rv = a.findViewById(R.id.recyclerTags);
        AdminTests.refresh(a, "Tags synced");
        // Three tags are listed after the sync.
        assertEquals(3, rv.getAdapter().getItemCount());

        a.findViewById(R.id.fabAdd).performClick();
        ActivityAddTag f = Robolectric.buildActivity(ActivityAddTag.class, shadowOf(a).getNextStartedActivity()).setup().get();
        type(f, R.id.edtTagName, "Health");
        f.findViewById(R.id.viewColorPicker).performClick();
        AlertDialog palette = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) palette.findViewById(R.id.gridColors)).getChildAt(4).performClick();
        palette.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        assertEquals("#F07070", text(f, R.id.tvSelectedColor));
        // The new tag is marked inactive before it is submitted, and the store keeps is_active as
        // 0.
        f.findViewById(R.id.rbInactive).performClick();
        f.findViewById(R.id.btSubmit).performClick();
        TestSupport.waitFor(f::isFinishing);
        JsonObject saved = server.store().find("tags", "tag_name", "Health");
        assertEquals("#F07070", Util.str(saved, "tag_color"));
        assertEquals(0, Util.num(saved, "is_active", 1));

        list.pause().resume();
        // The uppercase "HEAL" still finds "Health", so the search ignores case.
        type(a, R.id.etSearch, "HEAL");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Inactive", text(row(rv, 0), R.id.tvStatus));

        row(rv, 0).findViewById(R.id.ivEdit).performClick();
        ActivityAddTag e = Robolectric.buildActivity(ActivityAddTag.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The edit form opens with the stored inactive state already selected.
        assertTrue(((RadioButton) e.findViewById(R.id.rbInactive)).isChecked());
        type(e, R.id.edtTagName, "Health camp");
        e.findViewById(R.id.btSubmit).performClick();
        TestSupport.waitFor(e::isFinishing);
        assertEquals("Health camp", Util.str(saved, "tag_name"));
        // Changing only the name leaves the tag inactive, on the server and in the list row.
        assertEquals(0, Util.num(saved, "is_active", 1));
        list.pause().resume();
        assertEquals("Health camp", text(row(rv, 0), R.id.tvTagName));
        assertEquals("Inactive", text(row(rv, 0), R.id.tvStatus));
    }
}
