/*
 * Exercises the document list, add and view screens under Robolectric against a stub server,
 * covering filters, uploads, status changes, notes and the timeline. setUp signs in, grants the
 * camera permission and copies the stub server's master lists into the local database, so spinner
 * positions map to server ids. resetFileProvider runs before and after each test so that provider
 * uris resolve against that test's directories. Documents are planted with serverDoc. Files reach
 * a screen through pick, which answers the activity the chooser started. Background work is
 * awaited with TestSupport.waitFor or by idling the main looper.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.DocumentModel;
import com.solderex.needlyadmin.bean.DocumentStatus;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.bean.Purpose;
import com.solderex.needlyadmin.bean.Tag;
import com.solderex.needlyadmin.bean.User;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.EncryptionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Req;
import stubserver.StubServer;
import stubserver.Util;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    /**
     * The key used to encrypt planted mobile numbers and to decrypt the one the app stores
     * locally. The decryption assertions pass only if the app uses the same key.
     */
    private static final String KEY = "YOUR_SECRET_KEY";
    private StubServer server;
    private Context context;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context, server);
        // The camera permission is granted to the app up front, so the camera option in the add
        // test runs with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        db = new DatabaseHelper(context);
        // The masters as HomeActivity stores them from GetAllMaster and GetDocumentMaster.
        db.insertOffices(masters("offices", new TypeToken<ArrayList<Office>>() {}));
        db.insertHonorifics(masters("honorifics", new TypeToken<ArrayList<Honorific>>() {}));
        db.insertPriorityList(masters("priorities", new TypeToken<ArrayList<Priority>>() {}));
        db.insertUserList(masters("users", new TypeToken<ArrayList<User>>() {}));
        db.insertTagList(masters("tags", new TypeToken<ArrayList<Tag>>() {}));
        db.insertDocStatus(masters("document_statuses", new TypeToken<ArrayList<DocumentStatus>>() {}));
        db.insertDocPurpose(masters("document_purposes", new TypeToken<ArrayList<Purpose>>() {}));
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, and Robolectric gives every test
     * other directories: the cache is emptied around each test. As on a device, DCIM lies inside
     * the external storage root.
     */
    @Before
    @After
    public void resetFileProvider() throws Exception {
        // This reads FileProvider's private static field by reflection. If the field is absent,
        // getDeclaredField throws NoSuchFieldException and every test fails in this method.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
    }

    /**
     * Deserialises one stub-store collection into T. The anonymous TypeToken keeps the generic
     * list type that erasure would otherwise drop.
     */
    private <T> T masters(String name, TypeToken<T> type) {
        return new Gson().fromJson(Util.arr(server.store().list(name)), type.getType());
    }

    /** A document another device saved: the record and the first step of its timeline. */
    private JsonObject serverDoc(String title, int office, int priority, String first, String file) {
        // Field names are the server's columns. The mobile is encrypted with KEY, tag_ids is a
        // JSON array held as a string, and the dates are fixed so timeline text does not depend on
        // the clock. The store assigns document_id, which is read back to link the trail row.
        JsonObject d = server.store().add("documents", "document_id", Util.obj("client_id", 1, "office_id", office,
                "priority_id", priority, "status_id", 1, "document_title", title, "document_description", "About " + title,
                "contactsfirstname", first, "contactslastname", "Joshi", "mobile_number", EncryptionUtils.encryptText("9822012345", KEY),
                "document_date", "2025-03-04T10:15:00", "tag_ids", "[1,2]", "receivedeby", "1", "file_paths", file,
                "updated_on", "2025-03-04T10:15:00"));
        // This trail row is the first timeline step. openView waits until a step is drawn, and
        // this row is what supplies it.
        server.store().add("document_trails", "trail_id", Util.obj("document_id", Util.num(d, "document_id", 0),
                "action_type", "Document Created", "action_description", "", "user_id", 1, "updated_on", "2025-03-04T10:15:00"));
        return d;
    }

    /**
     * Runs the work posted to the main looper, such as spinner selection callbacks and dialog
     * dismissals, before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses the same forced measure and layout as the contacts test, so rows exist without a real
     * screen. It reaches the RecyclerView through the activity's binding field.
     */
    private static List<String> titles(ActivityDocumentList list) {
        RecyclerView rv = list.binding.recyclerDoc;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_doc_title)).getText().toString());
        }
        return out;
    }

    /**
     * The items are PlacesBean, and place_name is the visible label. In the status dialog,
     * position 0 is the "Select Status" placeholder.
     */
    private static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) out.add(((PlacesBean) spinner.getItemAtPosition(i)).getPlace_name());
        return out;
    }

    /**
     * Writes a real 8x8 PNG so that any image decoding in the screen gets valid bytes.
     * Bitmap.compress ignores the quality of 100 for PNG.
     */
    private File png(String name) throws Exception {
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Picks a file through the screen's chooser sheet: option layout_gallery or layout_doc gets uri back. */
    private void pick(Activity a, View chooser, int option, Uri uri) {
        // The chooser option starts an activity for result. Answering that exact intent with
        // RESULT_OK and the uri as data is how the screen receives the pick. Idling then lets it
        // process the file.
        chooser.performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(uri));
        idle();
    }

    private Uri shared(String name, String text) throws Exception {
        // Stands in for a document picker's answer: a content uri on the app's provider authority.
        // FileProvider derives the type from the extension, which is how notes.txt is rejected and
        // letter.pdf goes up as application/pdf.
        File f = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes());
        }
        // The app's FileProvider answers the name and size; the bytes come through the resolver's
        // stream (a provider's file descriptors need java.io opened to Robolectric).
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", f);
        // Each openInputStream on this uri gets a new FileInputStream, so the screen can read the
        // file more than once. An IOException is rethrown unchecked because the supplier cannot
        // throw checked exceptions.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(f);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /**
     * Sets exactly the fields whose errors the validation test lists. Priority position 2 is later
     * found through the filter as Medium.
     */
    private static void fillRequired(ActivityAddDocuments add, String title) {
        add.binding.spinnerPrefix.setSelection(1);
        add.binding.edtFirstName.setText("Anil");
        add.binding.edtLastName.setText("More");
        add.binding.edtDocTitle.setText(title);
        add.binding.spinnerPriority.setSelection(2);
        idle();
    }

    /**
     * Opens the view screen for one id through the doc_id extra and returns only after the first
     * timeline step is drawn, so tests do not race the download.
     */
    private ActivityViewDocument openView(int docId) {
        ActivityViewDocument view = Robolectric.buildActivity(ActivityViewDocument.class,
                new Intent(context, ActivityViewDocument.class).putExtra("doc_id", docId)).setup().get();
        TestSupport.waitFor(() -> steps(view).getChildCount() > 0);
        return view;
    }

    private static LinearLayout steps(Activity view) {
        return view.findViewById(R.id.layout_timeline);
    }

    /**
     * Collects the text of one view id from each timeline step, in display order; index 1 is the
     * step added after the first.
     */
    private static List<String> timeline(ActivityViewDocument view, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < steps(view).getChildCount(); i++) {
            out.add(((TextView) steps(view).getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void listDownloadsNewestFirstFiltersRefreshesAndOpensARow() {
        serverDoc("Water supply", 1, 1, "Ravi", "");
        serverDoc("Road repair", 2, 3, "Meena", "");
        ActivityDocumentList list = Robolectric.buildActivity(ActivityDocumentList.class).setup().get();
        TestSupport.waitFor(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("Road repair", "Water supply"), titles(list));

        // Office position 2 keeps only the office 2 document. Priority position 1 keeps only
        // priority 1. Search matches the contact's first name, case-insensitively.
        list.binding.spinnerOffice.setSelection(2);
        idle();
        assertEquals(Arrays.asList("Road repair"), titles(list));
        list.binding.spinnerOffice.setSelection(0);
        list.binding.spinnerPriority.setSelection(1);
        idle();
        assertEquals(Arrays.asList("Water supply"), titles(list));
        list.binding.spinnerPriority.setSelection(0);
        list.binding.etSearch.setText("meena");
        idle();
        assertEquals(Arrays.asList("Road repair"), titles(list));
        list.binding.etSearch.setText("");

        serverDoc("Street lights", 1, 2, "Anil", "");
        shadowOf(list).clickMenuItem(R.id.action_refresh);
        TestSupport.waitFor(() -> titles(list).size() == 3);
        assertEquals("Street lights", titles(list).get(0));
        // The refresh asks for documents after id 2, the highest held locally, and the new
        // document appears on top.
        assertEquals("2", server.last("api/Api/GetAllDocuments").query("documentid"));
        shadowOf(list).clickMenuItem(R.id.action_refresh);
        // A second refresh with nothing newer reports "No Data Found".
        TestSupport.waitFor(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));

        list.binding.recyclerDoc.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityViewDocument.class.getName(), next.getComponent().getClassName());
        // The top row is now the third planted document, and tapping it passes its id 3 to the
        // view screen.
        assertEquals(3, next.getIntExtra("doc_id", 0));
    }

    @Test
    public void addLooksUpTheContactAndUploadsEveryFieldWithAGalleryImage() throws Exception {
        // A server contact with honorific 2 lets the mobile lookup fill the names and set the
        // prefix spinner to position 2.
        server.store().add("contacts", "contact_id", Util.obj("client_id", 1, "honorific_id", 2, "first_name", "Sunita",
                "middle_name", "R", "last_name", "Deshmukh", "mobile_number", EncryptionUtils.encryptText("9822012345", KEY),
                "mobile_hash", EncryptionUtils.hashSHA256("9822012345")));
        ActivityAddDocuments add = Robolectric.buildActivity(ActivityAddDocuments.class).setup().get();
        add.binding.edtMobileNumber.setText("9822012345");
        add.binding.btnSearch.performClick();
        TestSupport.waitFor(() -> "Sunita".equals(add.binding.edtFirstName.getText().toString()));
        assertEquals("Deshmukh", add.binding.edtLastName.getText().toString());
        assertEquals(2, add.binding.spinnerPrefix.getSelectedItemPosition());

        add.binding.edtDocTitle.setText("Pension papers");
        add.binding.edtDocDes.setText("Widow pension application");
        // The date stays today's (the picker's calendar does not open under Robolectric).
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime()),
                add.binding.txtDate.getText().toString());
        add.binding.spinnerPriority.setSelection(1);
        add.binding.viewAdditionDetails.performClick();
        assertEquals(View.VISIBLE, add.binding.layoutAdditionalDetails.getVisibility());
        // Location position 2 becomes office_id 2. The last purpose reveals the free-text field,
        // which is sent as OtherPurpose.
        add.binding.spinnerLocation.setSelection(2);
        add.binding.spinnerPurpose.setSelection(add.binding.spinnerPurpose.getCount() - 1);
        idle();
        assertEquals(View.VISIBLE, add.binding.etOtherPurpose.getVisibility());
        add.binding.etOtherPurpose.setText("Pension");
        add.binding.tags.performClick();
        AlertDialog tags = ShadowAlertDialog.getLatestAlertDialog();
        // Ticking item 1 shows "Water" and is sent as tag_ids [2].
        shadowOf(tags).clickOnItem(1);
        tags.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Water", add.binding.tags.getText().toString());
        pick(add, add.binding.chooseFile, R.id.layout_gallery, Uri.fromFile(png("scan.png")));
        // The picked file is a PNG, yet both the path shown and the uploaded file name end in
        // .jpg.
        assertTrue(add.binding.txtPath.getText().toString().endsWith(".jpg"));

        add.binding.btSubmit.performClick();
        TestSupport.waitFor(add::isFinishing);
        assertEquals("Upload Successfully", ShadowToast.getTextOfLatestToast());
        // id 1 is the first document in the empty store.
        JsonObject doc = server.store().find("documents", "document_id", 1);
        assertEquals("Pension papers", Util.str(doc, "document_title"));
        assertEquals("Widow pension application", Util.str(doc, "document_description"));
        assertEquals(2, Util.num(doc, "office_id", 0));
        assertEquals(1, Util.num(doc, "priority_id", 0));
        assertEquals(2, Util.num(doc, "honorific_id", 0));
        assertEquals("Pension", Util.str(doc, "OtherPurpose"));
        assertEquals("[2]", Util.str(doc, "tag_ids"));
        assertEquals("1", Util.str(doc, "receivedeby"));
        assertTrue(Util.str(doc, "document_date").startsWith(today));
        // server.file resolves the stored file_paths value to the multipart part that was
        // uploaded.
        Req.Part file = server.file(Util.str(doc, "file_paths"));
        assertTrue(file.filename.endsWith(".jpg") && file.bytes.length > 0);

        DocumentModel row = db.getDocumentByDocumentId(1);
        // The local row is flagged isUpdate "1" and stores the server's file link, the encrypted
        // mobile and the tag ids.
        assertEquals("1", row.getIsUpdate());
        assertEquals(Util.str(doc, "file_paths"), row.getDocumentLink());
        assertEquals("9822012345", EncryptionUtils.decryptText(row.getMobileNoEncrypt(), KEY));
        assertEquals("[2]", row.getTag_ids());
    }

    @Test
    public void addRequiresTheFieldsAndAPngJpgOrPdfAndUploadsEachDocumentOnce() throws Exception {
        ActivityAddDocuments add = Robolectric.buildActivity(ActivityAddDocuments.class).setup().get();
        // Submitting an empty form reports the missing file in a toast and sets an error on every
        // required field. Prefix and priority errors sit on their label views.
        add.binding.btSubmit.performClick();
        assertEquals("Please select a file path", ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(R.string.enter_first_name), add.binding.edtFirstName.getError().toString());
        assertEquals(context.getString(R.string.enter_last_name), add.binding.edtLastName.getError().toString());
        assertEquals(context.getString(R.string.enter_title), add.binding.edtDocTitle.getError().toString());
        assertEquals(context.getString(R.string.select_prefix), add.binding.firstName.getError().toString());
        assertEquals(context.getString(R.string.select_pripority), add.binding.txtPriority.getError().toString());

        fillRequired(add, "Ration card");
        pick(add, add.binding.chooseFile, R.id.layout_doc, shared("notes.txt", "plain"));
        add.binding.btSubmit.performClick();
        assertEquals("File must be a PNG, JPG, or PDF", ShadowToast.getTextOfLatestToast());
        // A text file is refused before anything is stored locally.
        assertEquals(0, db.getAllDocByKeyword("").size());

        pick(add, add.binding.chooseFile, R.id.layout_doc, shared("letter.pdf", "%PDF-1.4"));
        add.binding.btSubmit.performClick();
        TestSupport.waitFor(add::isFinishing);
        Req.Part pdf = server.last("api/Api/CreateDocument").part("File");
        assertEquals("letter.pdf", pdf.filename);
        assertEquals("application/pdf", pdf.contentType);
        // Priority position 2 is stored with the name Medium, so the filter by that name finds the
        // new row.
        assertEquals("Medium", db.getDocumentsByMultipleFilters("", "Medium", "").get(0).getPriorityName());

        // A second document, from the camera through the crop: only it goes up.
        ActivityAddDocuments second = Robolectric.buildActivity(ActivityAddDocuments.class).setup().get();
        fillRequired(second, "Gas connection");
        // A fake camera activity with an IMAGE_CAPTURE filter is registered so that the capture
        // intent resolves to a handler.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        // DCIM must exist before the camera option is tapped. The test then expects the screen's
        // output file to be the first entry there.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        second.binding.chooseFile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_camera).performClick();
        Intent capture = shadowOf(second).getNextStartedActivityForResult().intent;
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The PNG is moved over the output file to stand for the captured photo. RESULT_OK comes
        // with no data because the image is already at EXTRA_OUTPUT.
        File photo = dcim.listFiles()[0];
        png("shot.png").renameTo(photo);
        shadowOf(second).receiveResult(capture, Activity.RESULT_OK, null);
        // The photo passes through the crop step asynchronously, so the test waits for the jpg
        // path to appear.
        TestSupport.waitFor(() -> second.binding.txtPath.getText().toString().endsWith(".jpg"));
        assertEquals(View.VISIBLE, second.binding.img.getVisibility());
        second.binding.btSubmit.performClick();
        TestSupport.waitFor(second::isFinishing);
        // Two requests and two stored documents show the second screen sent only its own document.
        assertEquals(2, server.received("api/Api/CreateDocument").size());
        assertEquals(2, server.store().count("documents"));
    }

    @Test
    public void viewShowsTheDetailsDecryptedMobileTagsTimelineAndOpensTheAttachment() throws Exception {
        // saveFile returns the link that is stored in file_paths and that the download button
        // later opens.
        String link = server.saveFile(new Req.Part("File", "scan.png", "image/png", new byte[]{1, 2, 3}));
        serverDoc("Water supply", 1, 1, "Ravi", link);
        ActivityViewDocument view = openView(1);
        assertEquals("Water supply", text(view, R.id.tv_category_title));
        assertEquals("DOC-ID #1", text(view, R.id.tv_doc_id));
        assertEquals("High", text(view, R.id.tv_vvip));
        assertEquals("New", text(view, R.id.tv_status));
        // The status badge's background is a ColorDrawable of exactly this colour for the New
        // status.
        assertEquals(Color.parseColor("#3B82F6"), ((ColorDrawable) view.<TextView>findViewById(R.id.tv_status).getBackground()).getColor());
        assertEquals("About Water supply", text(view, R.id.tv_document_description));
        assertEquals("Ravi Joshi", text(view, R.id.tv_contact_name));
        // The stored ciphertext is shown decrypted and wrapped in parentheses.
        assertEquals("(9822012345)", text(view, R.id.tv_mobile_number));
        assertEquals("Head Office", text(view, R.id.tv_office));
        assertEquals("Asha Patil", text(view, R.id.tv_received_by));
        assertEquals("Urgent", text(view, R.id.tag_general));
        assertEquals(Arrays.asList("Document Created"), timeline(view, R.id.tv_timeline_title));
        // The first step's description combines the trail's action with the name of the user who
        // made it.
        assertEquals(Arrays.asList("New Document Uploaded by Asha Patil"), timeline(view, R.id.tv_timeline_description));

        view.findViewById(R.id.btn_download).performClick();
        // For an image attachment, download opens an in-app preview dialog with an image view.
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(preview.findViewById(R.id.imagePreview));
    }

    @Test
    public void changeStatusOffersOnlyLaterStatusesAssignsForFollowUpNeedsANoteAndClosesTheDocument() {
        serverDoc("Water supply", 1, 1, "Ravi", "");
        // A local row for the same id lets the status change be checked in the database as well as
        // on the server.
        DocumentModel local = new DocumentModel();
        local.setDocumentId(1);
        local.setStatusName("New");
        local.setIsUpdate("1");
        db.insertDocument(local);
        ActivityViewDocument view = openView(1);

        view.findViewById(R.id.btn_change_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner status = dialog.findViewById(R.id.spinner_status);
        View assign = dialog.findViewById(R.id.ll_assign_to);
        // Only statuses after New are offered, after the placeholder.
        assertEquals(Arrays.asList("Select Status", "In Follow Up", "On Hold", "Closed"), items(status));
        assertEquals(View.GONE, assign.getVisibility());
        status.setSelection(1);
        idle();
        // Only In Follow Up shows the assign-to row; selecting On Hold hides it again.
        assertEquals(View.VISIBLE, assign.getVisibility());
        status.setSelection(2);
        idle();
        assertEquals(View.GONE, assign.getVisibility());
        status.setSelection(1);
        idle();
        ((Spinner) dialog.findViewById(R.id.spinner_assign_to)).setSelection(1);
        dialog.findViewById(R.id.btn_submit).performClick();
        // Without a note the change is refused and no request is made.
        assertEquals("Please enter a note", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("api/Api/ChangeDocumentStatus").isEmpty());

        ((EditText) dialog.findViewById(R.id.et_note)).setText("Sent to ward officer");
        dialog.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> steps(view).getChildCount() == 2);
        assertEquals("In Follow Up", text(view, R.id.tv_status));
        assertEquals("In Follow Up", db.getAllDocByKeyword("").get(0).getStatusName());
        JsonObject doc = server.store().find("documents", "document_id", 1);
        assertEquals(2, Util.num(doc, "status_id", 0));
        // The assignee at spinner position 1 is saved as assigned_to 1.
        assertEquals(1, Util.num(doc, "assigned_to", 0));
        assertEquals("Status changed to In Follow Up", timeline(view, R.id.tv_timeline_title).get(1));
        assertEquals("Sent to ward officer\nUpdated by Asha Patil", timeline(view, R.id.tv_timeline_description).get(1));

        view.findViewById(R.id.btn_change_status).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        Spinner later = again.findViewById(R.id.spinner_status);
        // Once the document is In Follow Up, only the later statuses remain. Position 2 is then
        // Closed.
        assertEquals(Arrays.asList("Select Status", "On Hold", "Closed"), items(later));
        later.setSelection(2);
        ((EditText) again.findViewById(R.id.et_note)).setText("Resolved");
        again.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> steps(view).getChildCount() == 3);
        assertEquals("Closed", text(view, R.id.tv_status));
        // Closing sets closed_date on the server to today.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()),
                Util.str(doc, "closed_date").substring(0, 10));
    }

    @Test
    public void addNoteNeedsTextAndShowsInTheTimelineWithItsFile() throws Exception {
        serverDoc("Water supply", 1, 1, "Ravi", "");
        ActivityViewDocument view = openView(1);
        view.findViewById(R.id.btn_add_note).performClick();
        // An empty note is refused with the same toast as the status dialog uses.
        assertEquals("Please enter a note", ShadowToast.getTextOfLatestToast());

        pick(view, view.<TextView>findViewById(R.id.btn_choose_file), R.id.layout_gallery, Uri.fromFile(png("receipt.png")));
        view.<EditText>findViewById(R.id.et_note).setText("Called the applicant");
        view.findViewById(R.id.btn_add_note).performClick();
        TestSupport.waitFor(() -> steps(view).getChildCount() == 2);
        assertEquals("Note Added", timeline(view, R.id.tv_timeline_title).get(1));
        assertEquals("Called the applicant\nUpdated by Asha Patil", timeline(view, R.id.tv_timeline_description).get(1));
        View attachment = steps(view).getChildAt(1).findViewById(R.id.attachment_container);
        assertEquals(View.VISIBLE, attachment.getVisibility());
        String name = timeline(view, R.id.attachment_name).get(1);
        assertTrue(name.endsWith(".jpg"));
        // The new trail row (id 2) carries a reference_files link that resolves to an uploaded
        // file.
        assertNotNull(server.file(Util.str(server.store().find("document_trails", "trail_id", 2), "reference_files")));

        // A file picked in the status dialog is dropped with the dialog, not sent with the next note.
        view.findViewById(R.id.btn_change_status).performClick();
        // The file is picked through the dialog's own chooser. Cancelling must discard it, so
        // trail 3 below is saved with an empty reference_files.
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(view, dialog.findViewById(R.id.btn_choose_file), R.id.layout_gallery, Uri.fromFile(png("left.png")));
        dialog.findViewById(R.id.btn_cancel).performClick();
        idle();
        view.<EditText>findViewById(R.id.et_note).setText("Visited the site");
        view.findViewById(R.id.btn_add_note).performClick();
        TestSupport.waitFor(() -> steps(view).getChildCount() == 3);
        assertEquals("", Util.str(server.store().find("document_trails", "trail_id", 3), "reference_files"));
    }
}
