/*
 * Drives the contact list and add/edit screens under Robolectric against a stub server, and checks
 * what is shown, what is stored locally and what is sent. setUp signs in and copies the stub
 * server's assemblies, honorifics and labels into the local database, so spinners and the label
 * picker use the ids the server knows. Each test plants server contacts with serverContact before
 * opening a screen. The list is read back by forcing a layout of its RecyclerView in names, and
 * row reuses that layout to reach one row's buttons. Activities are built synchronously, and
 * background work is awaited with TestSupport.waitFor.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.Assembly;
import com.solderex.needlyadmin.bean.ContactLabel;
import com.solderex.needlyadmin.bean.ContactModel;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.EncryptionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.Util;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * The key passed to EncryptionUtils both to plant encrypted numbers and to decrypt what the
     * app stored. The round-trip check in addContactLooksUpSavesAndUploads passes only if the app
     * encrypts with this same key.
     */
    private static final String KEY = "YOUR_SECRET_KEY";
    private StubServer server;
    private Context context;
    /**
     * A separate helper on the app's database that sees the rows the activities write. Local saves
     * and the upload-pending list are asserted through it.
     */
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context, server);
        db = new DatabaseHelper(context);
        // The masters as HomeActivity stores them from GetAllMaster.
        db.insertAssemblies(masters("assemblies", new TypeToken<ArrayList<Assembly>>() {}));
        db.insertHonorifics(masters("honorifics", new TypeToken<ArrayList<Honorific>>() {}));
        db.insertContactLabels(masters("labels", new TypeToken<ArrayList<ContactLabel>>() {}));
    }

    /**
     * Deserialises one stub-store collection into the bean list type T. The anonymous TypeToken
     * subclass carries the full generic type, which a plain Class could not because of erasure.
     */
    private <T> T masters(String name, TypeToken<T> type) {
        return new Gson().fromJson(Util.arr(server.store().list(name)), type.getType());
    }

    /** A contact another device saved on the server. */
    private JsonObject serverContact(String first, String last, String mobile) {
        JsonArray labels = new JsonArray();
        // Every planted contact carries the single label id 2. The lookup test shows it as
        // Volunteer, and the edit test expects it to survive a save unchanged as [2].
        labels.add(2);
        // The mobile number is stored twice: encrypted for display and as a SHA-256 hash for
        // lookup. The store assigns contact_id. The returned object reflects later server updates,
        // which is why tests reread its fields after saving.
        return server.store().add("contacts", "contact_id", Util.obj("client_id", 1, "first_name", first,
                "last_name", last, "mobile_number", EncryptionUtils.encryptText(mobile, KEY),
                "mobile_hash", EncryptionUtils.hashSHA256(mobile), "email", first.toLowerCase() + "@example.com",
                "gender", "2", "assembly_id", 2, "honorific_id", 3, "labels", labels, "modified_on", Util.now()));
    }

    private ContactListActivity openList() {
        // setup() runs the lifecycle through resume, so the list's first download starts here.
        return Robolectric.buildActivity(ContactListActivity.class).setup().get();
    }

    /**
     * RecyclerView creates child rows only after a measure and layout pass, and nothing runs one
     * in these tests. Forcing a 1080x1920 layout makes the rows exist. Only rows laid out within
     * that height are returned. Each row is rendered as name / mobile, so assertions compare what
     * the user sees, including the decrypted number.
     */
    private static List<String> names(ContactListActivity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerContacts);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.tvName)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.tvMobileNo)).getText());
        }
        return out;
    }

    /**
     * Calls names only for its layout side effect, so the child at position exists before it is
     * fetched.
     */
    private static View row(ContactListActivity list, int position) {
        names(list);
        return ((RecyclerView) list.findViewById(R.id.recyclerContacts)).getChildAt(position);
    }

    /**
     * The intent is either one the list started (carrying edit or view extras) or a bare Intent
     * for a fresh add.
     */
    private ActivityAddContacts openAdd(Intent intent) {
        return Robolectric.buildActivity(ActivityAddContacts.class, intent).setup().get();
    }

    /**
     * Leaves the add screen ready to submit with every required field and two optional ones
     * filled. Prefix position 1 becomes honorific_id 1, and gender position 1 is picked just
     * below.
     */
    private static void fillNewContact(ActivityAddContacts add, String mobile) {
        type(add, R.id.edtMobileNumber, mobile);
        ((android.widget.Spinner) add.findViewById(R.id.spinner_prefix)).setSelection(1);
        type(add, R.id.edtFirstName, "Ravi");
        type(add, R.id.edtLastName, "Kulkarni");
        type(add, R.id.edtEmail, "ravi@example.com");
        ((android.widget.Spinner) add.findViewById(R.id.spinner_gender)).setSelection(1);
        // Assembly through the searchable spinner's dialog: search "kot", pick Kothrud.
        add.findViewById(R.id.spinner_assembly).performClick();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.listItems);
        ((androidx.appcompat.widget.SearchView) ShadowDialog.getLatestDialog().findViewById(R.id.search))
                .setQuery("kot", false);
        // Exactly one match for kot is required before position 0 is clicked, so the pick cannot
        // land on another assembly. The add test later finds it saved as assembly_id 2.
        assertEquals(1, items.getAdapter().getCount());
        items.performItemClick(null, 0, 0);
        // Labels: VIP and Media.
        add.findViewById(R.id.tvSelectedLabels).performClick();
        ListView labels = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Ticking positions 0 and 2 selects the first and third labels. The add test sees them as
        // "VIP, Media" and sends them as ids [1,3].
        labels.performItemClick(labels.getAdapter().getView(0, null, labels), 0, 0);
        labels.performItemClick(labels.getAdapter().getView(2, null, labels), 2, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's dismissal and the label summary update run
        // before anything reads them.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.viewAdditionDetails).performClick();
        // The additional details are opened first so these optional fields can be typed. The
        // department is checked later on the server record.
        type(add, R.id.edtDepartment, "Water Works");
        type(add, R.id.edtAltMobile, "9123456780");
    }

    @Test
    public void emptyListDownloadsAllContactsAndRefreshGetsNewOnes() {
        serverContact("Asha", "More", "9876500001");
        serverContact("Vijay", "Shinde", "9876500002");

        ContactListActivity list = openList();
        // The download is asynchronous, so the test polls until both rows are laid out.
        TestSupport.waitFor(() -> names(list).size() == 2);

        assertEquals(List.of("Vijay Shinde / 9876500002", "Asha More / 9876500001"), names(list));
        assertEquals("0", server.last("api/Api/GetAllContacts").query("contactid"));

        serverContact("Meena", "Joshi", "9876500003");
        shadowOf(list).clickMenuItem(R.id.action_refresh);
        TestSupport.waitFor(() -> names(list).size() == 3);

        assertEquals("Meena Joshi / 9876500003", names(list).get(0));
        assertEquals("2", server.last("api/Api/GetAllContacts").query("contactid"));
    }

    @Test
    public void searchByNameOrByTenDigitMobileHash() {
        serverContact("Asha", "More", "9876500001");
        serverContact("Vijay", "Shinde", "9876500002");
        ContactListActivity list = openList();
        TestSupport.waitFor(() -> names(list).size() == 2);
        EditText search = list.findViewById(R.id.etSearch);

        search.setText("shin");
        assertEquals(List.of("Vijay Shinde / 9876500002"), names(list));
        search.setText("9876500001");
        assertEquals(List.of("Asha More / 9876500001"), names(list));
        // A part of a number is neither a name nor a hash.
        search.setText("98765");
        assertTrue(names(list).isEmpty());
        // Clearing the field brings back both contacts.
        search.setText("");
        assertEquals(2, names(list).size());
    }

    @Test
    public void fullNumberWhoseHashBeginsWithALetterFindsTheContact() {
        serverContact("Ravi", "Kulkarni", "9822011111"); // hash d108...
        serverContact("Sunita", "Deshmukh", "9822022222");
        ContactListActivity list = openList();
        TestSupport.waitFor(() -> names(list).size() == 2);

        ((EditText) list.findViewById(R.id.etSearch)).setText("9822011111");
        assertEquals(List.of("Ravi Kulkarni / 9822011111"), names(list));
    }

    @Test
    public void addContactLooksUpSavesAndUploads() {
        ContactListActivity list = openList();
        // With an empty server the list reports its download through a toast. Waiting for any
        // toast ensures the download has finished before the add screen opens.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // nothing on the server yet
        list.findViewById(R.id.fabAdd).performClick();
        // The FAB's intent is kept so that the result can later be delivered to the list for this
        // same request.
        Intent next = shadowOf(list).getNextStartedActivity();
        ActivityAddContacts add = openAdd(next);

        type(add, R.id.edtMobileNumber, "9822001122");
        add.findViewById(R.id.btnSearch).performClick();
        TestSupport.waitFor(() -> "Record Not Exists".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown number leaves the mobile field editable, so the user can go on to create the
        // contact.
        assertTrue(add.findViewById(R.id.edtMobileNumber).isEnabled());

        fillNewContact(add, "9822001122");
        assertEquals("VIP, Media", ((TextView) add.findViewById(R.id.tvSelectedLabels)).getText().toString());
        add.findViewById(R.id.bt_submit).performClick();
        TestSupport.waitFor(add::isFinishing);

        JsonObject sent = server.last("api/Api/CreateContact").json();
        // The two ticked labels go up as the id array [1,3].
        assertEquals("[1,3]", sent.get("contactLabel").toString());
        JsonObject stored = server.store().find("contacts", "first_name", "Ravi");
        assertEquals(EncryptionUtils.hashSHA256("9822001122"), Util.str(stored, "mobile_hash"));
        assertEquals("2", Util.str(stored, "assembly_id"));
        assertEquals("1", Util.str(stored, "honorific_id"));
        assertEquals("Water Works", Util.str(stored, "department"));
        int serverId = Util.num(stored, "contact_id", 0);
        // The local row carries the server-assigned contact_id and is no longer pending upload.
        // This shows that the save wrote locally, uploaded, and then updated the row with the
        // returned id.
        ContactModel local = db.getAllContacts("").get(0);
        assertEquals(serverId, local.getContact_id());
        assertTrue(db.getNotUploadedContacts().isEmpty());
        assertEquals("9822001122", EncryptionUtils.decryptText(local.getMobileNo(), KEY));

        shadowOf(list).receiveResult(next, Activity.RESULT_CANCELED, null);
        // Even a cancelled result from the add screen leaves the list showing the newly saved
        // contact with its decrypted number.
        assertEquals(List.of("Ravi Kulkarni / 9822001122"), names(list));

        // The same number again is refused before anything is saved or sent.
        ActivityAddContacts again = openAdd(new Intent());
        fillNewContact(again, "9822001122");
        again.findViewById(R.id.bt_submit).performClick();
        // The refusal appears as a dialog holding number_average... number_already. The counts
        // below confirm there was no second CreateContact and no second local row.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.number_already), message.getText().toString());
        assertEquals(1, server.received("api/Api/CreateContact").size());
        assertEquals(1, db.getAllContacts("").size());
    }

    @Test
    public void numberFoundOnServerSwitchesToEditAndUpdates() {
        JsonObject c = serverContact("Asha", "More", "9876500001");
        ContactListActivity list = openList();
        TestSupport.waitFor(() -> names(list).size() == 1);

        ActivityAddContacts add = openAdd(new Intent());
        type(add, R.id.edtMobileNumber, "9876500001");
        add.findViewById(R.id.btnSearch).performClick();
        TestSupport.waitFor(() -> "Record Exists".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(add.findViewById(R.id.edtMobileNumber).isEnabled());
        assertEquals("Asha", ((EditText) add.findViewById(R.id.edtFirstName)).getText().toString());
        assertEquals("Volunteer", ((TextView) add.findViewById(R.id.tvSelectedLabels)).getText().toString());
        type(add, R.id.edtLastName, "Deshmukh");
        add.findViewById(R.id.bt_submit).performClick();
        TestSupport.waitFor(add::isFinishing);

        assertEquals(1, server.received("api/Api/UpdateContactById").size());
        assertTrue(server.received("api/Api/CreateContact").isEmpty());
        assertEquals("Deshmukh", Util.str(c, "last_name"));
        assertEquals("Deshmukh", db.getAllContacts("").get(0).getLastName());
        assertTrue(db.getNotUploadedContacts().isEmpty());
    }

    @Test
    public void editAndViewFromTheList() {
        JsonObject c = serverContact("Asha", "More", "9876500001");
        ContactListActivity list = openList();
        TestSupport.waitFor(() -> names(list).size() == 1);

        row(list, 0).findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("is_edit", false));
        ActivityAddContacts add = openAdd(edit);
        assertEquals("9876500001", ((EditText) add.findViewById(R.id.edtMobileNumber)).getText().toString());
        assertEquals(2, ((android.widget.Spinner) add.findViewById(R.id.spinner_gender)).getSelectedItemPosition());
        type(add, R.id.edtEmail, "asha.more@example.com");
        add.findViewById(R.id.bt_submit).performClick();
        TestSupport.waitFor(add::isFinishing);
        assertEquals("asha.more@example.com", Util.str(c, "email"));
        assertEquals("[2]", c.get("labels").toString());

        row(list, 0).findViewById(R.id.main).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        ActivityAddContacts viewing = openAdd(view);
        assertEquals("asha.more@example.com", ((EditText) viewing.findViewById(R.id.edtEmail)).getText().toString());
        assertFalse(viewing.findViewById(R.id.edtFirstName).isEnabled());
        assertFalse(viewing.findViewById(R.id.spinner_assembly).isEnabled());
        assertEquals(View.GONE, viewing.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void rowActionsUseTheDecryptedNumberAndEmail() {
        serverContact("Asha", "More", "9876500001");
        ContactListActivity list = openList();
        TestSupport.waitFor(() -> names(list).size() == 1);

        String[] expected = {"tel:9876500001", "smsto:9876500001", "https://wa.me/919876500001"};
        int[] actions = {R.id.layout_call, R.id.layout_message, R.id.layout_whatsapp_msg};
        for (int i = 0; i < actions.length; i++) {
            row(list, 0).findViewById(R.id.call).performClick();
            TestSupport.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET") != null);
            DialogFragment sheet = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET");
            sheet.getDialog().findViewById(actions[i]).performClick();
            assertEquals(expected[i], shadowOf(list).getNextStartedActivity().getData().toString());
            // The test waits for the sheet to be gone so the next pass's findFragmentByTag cannot
            // return the sheet being dismissed.
            TestSupport.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET") == null);
        }

        row(list, 0).findViewById(R.id.email).performClick();
        // Email goes through a chooser. The actual mail intent is its EXTRA_INTENT, addressed to
        // the planted email.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("asha@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void requiredFieldsAreCheckedBeforeSaving() {
        ActivityAddContacts add = openAdd(new Intent());
        type(add, R.id.edtMobileNumber, "98220");
        type(add, R.id.edtEmail, "not-an-email");
        add.findViewById(R.id.bt_submit).performClick();

        assertEquals(context.getString(R.string.invalid_mob), ((EditText) add.findViewById(R.id.edtMobileNumber)).getError());
        assertEquals(context.getString(R.string.enter_first_name), ((EditText) add.findViewById(R.id.edtFirstName)).getError());
        assertEquals(context.getString(R.string.enter_last_name), ((EditText) add.findViewById(R.id.edtLastName)).getError());
        assertEquals(context.getString(R.string.enter_email), ((EditText) add.findViewById(R.id.edtEmail)).getError());
        // Assembly and gender errors sit on the label TextViews, since a Spinner is not a TextView
        // and has no setError.
        assertEquals(context.getString(R.string.select_assembly), ((TextView) add.findViewById(R.id.txtAssembly)).getError());
        assertEquals(context.getString(R.string.select_gender), ((TextView) add.findViewById(R.id.txtGender)).getError());
        assertNull(((EditText) add.findViewById(R.id.edtMiddelName)).getError());
        assertFalse(add.isFinishing());
        assertTrue(db.getNotUploadedContacts().isEmpty());
        assertTrue(server.received("api/Api/CreateContact").isEmpty());
    }
}
