/*
 * Exercises the visitor form and the visitor list end to end under Robolectric against a stub
 * server. setUp signs in, grants the camera permission and copies the server's office, purpose,
 * honorific and assembly masters into SQLite, so the screens' spinners have entries. Helpers seed
 * server visitor records with an encrypted mobile number and its hash, and build date strings
 * relative to today. They also lay out the RecyclerView so its rows exist as children to read. The
 * tests then compare the multipart requests sent, the stub store, the local visitor table and the
 * views.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.TestSupport.text;
import static com.solderex.needlyadmin.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.Assembly;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.Purpose;
import com.solderex.needlyadmin.bean.VisitorDetails;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.EncryptionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import stubserver.Req;
import stubserver.StubServer;
import stubserver.Util;

@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {
    /**
     * KEY encrypts the numbers seeded on the server and decrypts the number in the local row.
     * MOBILE is the number most tests search for, list and dial.
     */
    static final String KEY = "YOUR_SECRET_KEY", MOBILE = "9123456780";
    StubServer server;
    Application app;
    DatabaseHelper db;

    @Before
    public void setUp() {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app, server);
        // Granted ahead so the camera option in the photo test goes on to start the capture
        // intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The masters as the home screen's download leaves them in SQLite.
        db = new DatabaseHelper(app);
        db.insertOffices(masters("offices", Office[].class));
        db.insertPurpose(masters("purposes", Purpose[].class));
        db.insertHonorifics(masters("honorifics", Honorific[].class));
        db.insertAssemblies(masters("assemblies", Assembly[].class));
    }

    <T> ArrayList<T> masters(String collection, Class<T[]> type) {
        // Util.arr wraps the stored records in a JSON array, Gson maps it to an array of the bean
        // type, and the result is returned as a modifiable ArrayList.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(Util.arr(server.store().list(collection)), type)));
    }

    static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
    }

    static int selected(Activity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItemPosition();
    }

    @Test
    public void addVisitorFoundAmongContactsWithCameraPhotoUploadsIt() throws Exception {
        // Seeded the way the server keeps contacts, with the number encrypted with KEY next to the
        // SHA-256 of the plain number.
        server.store().add("contacts", "contact_id", Util.obj("contact_id", 7, "client_id", 1, "first_name", "Ravi",
                "middle_name", "K", "last_name", "Kulkarni", "email", "ravi@example.com", "department", "Water",
                "designation", "Clerk", "organization", "PMC", "assembly_id", 2, "honorific_id", 1,
                "mobile_number", EncryptionUtils.encryptText(MOBILE, KEY), "mobile_hash", Util.sha256(MOBILE)));
        ActivityAddVisitors a = Robolectric.buildActivity(ActivityAddVisitors.class).setup().get();
        type(a, R.id.edtMobileNumber, MOBILE);
        a.findViewById(R.id.btn_search).performClick();
        // The search runs asynchronously, so the test waits until the found contact's first name
        // is filled in.
        TestSupport.waitFor(() -> text(a, R.id.edtFirstName).equals("Ravi"));
        assertEquals("Record Exists", ShadowToast.getTextOfLatestToast());
        // The contact's number reads back with the key it was encrypted with.
        assertEquals(MOBILE, text(a, R.id.edtMobileNumber));
        assertEquals("Kulkarni", text(a, R.id.edtLastName));
        assertEquals("PMC", text(a, R.id.edtOrganisation));
        assertEquals(1, selected(a, R.id.spinner_prefix));
        assertEquals(2, selected(a, R.id.spinnerAssembly));
        assertEquals(1, selected(a, R.id.spinnerGender));
        // Office and purpose are not set by the found contact, so they are chosen here before
        // submitting.
        select(a, R.id.spinnerLocation, 2);
        select(a, R.id.spinnerPurpose, 2);

        // Photo: camera, its shot cropped through uCrop, saved and previewed.
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without the default category and a registered activity, the capture intent would resolve
        // to no camera app.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("camera.app", "camera.app.Shoot"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("camera.app", "camera.app.Shoot"), capture);
        // As on a device, DCIM lies inside the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        a.findViewById(R.id.btnTakePhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_camera).performClick();
        Intent shot = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The screen creates its output file in DCIM before launching the camera. Writing a real
        // JPEG into that file plays the camera's part, and the null result data matches a camera
        // that writes to the given output.
        File[] taken = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        jpeg(taken[0]);
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null);
        // The preview appears only after the shot has been processed, and txtPath then names an
        // existing file.
        TestSupport.waitFor(() -> a.findViewById(R.id.img).getVisibility() == View.VISIBLE);
        assertTrue(new File(text(a, R.id.txtPath)).isFile());

        a.findViewById(R.id.bt_submit).performClick();
        // The activity finishes only after the submit completes, so the request and records below
        // are settled.
        TestSupport.waitFor(a::isFinishing);
        Req sent = server.last("/api/Api/CreateVisitor");
        // The visitor fields travel as JSON in the Data part, and the photo travels as the File
        // part.
        JsonObject data = sent.partJson("Data");
        assertEquals("Ravi", Util.str(data, "FirstName"));
        assertEquals("2", Util.str(data, "OfficeLocation"));
        assertEquals("2", Util.str(data, "Purpose"));
        assertEquals(1, Util.num(data, "Honorifics", 0));
        // The search result marks the visitor as a found contact and carries the contact's id 7.
        assertEquals("true", Util.str(data, "ContactWasFound"));
        assertEquals(7, Util.num(data, "contact_id", 0));
        assertNotNull(sent.part("File"));
        // The stub store gives the first visitor id 1, and its photoname links to the uploaded
        // file.
        JsonObject stored = server.store().find("visitors", "visitorId", 1);
        String link = Util.str(stored, "photoname");
        assertTrue(server.file(link).bytes.length > 0);
        // The local row got the server's id and photo link; its number reads with the list's key.
        VisitorDetails row = db.getVisitorByVisitorId(1);
        assertEquals(link, row.getDocument_link());
        assertEquals(MOBILE, EncryptionUtils.decryptText(row.getMobile_no_encrypt(), KEY));
        // The upload succeeded, so no row is left waiting to be sent.
        assertTrue(db.getNotUploadedVisitors().isEmpty());
    }

    @Test
    public void prefixOfficeAndPurposeAreRequired() {
        ActivityAddVisitors a = Robolectric.buildActivity(ActivityAddVisitors.class).setup().get();
        type(a, R.id.edtMobileNumber, MOBILE);
        type(a, R.id.edtFirstName, "Meera");
        type(a, R.id.edtLastName, "Joshi");
        type(a, R.id.edtEmail, "meera@example.com");
        select(a, R.id.spinnerGender, 2);
        select(a, R.id.spinnerAssembly, 1);
        // The first submit leaves prefix, office and purpose unset: an error on txtPrefix, plus
        // one toast each for office and purpose.
        a.findViewById(R.id.bt_submit).performClick();
        assertEquals(a.getString(R.string.select_prefix), ((TextView) a.findViewById(R.id.txtPrefix)).getError().toString());
        assertTrue(ShadowToast.showedToast(a.getString(R.string.select_office)));
        assertTrue(ShadowToast.showedToast(a.getString(R.string.select_purpose)));

        select(a, R.id.spinner_prefix, 2);
        select(a, R.id.spinnerLocation, 1);
        // Clearing the toasts lets the count cover only the second submit, where purpose alone is
        // missing.
        ShadowToast.reset();
        a.findViewById(R.id.bt_submit).performClick();
        assertEquals(a.getString(R.string.select_purpose), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // A rejected form saves nothing locally, keeps the screen open and sends no request.
        assertTrue(db.getAllVisitors("").isEmpty());
        assertFalse(a.isFinishing());
        assertTrue(server.received("/api/Api/CreateVisitor").isEmpty());
    }
    /** A visitor as the server keeps it (CreateVisitor's record); returns its visitorId. */
    int serverVisitor(String date, int office, int purpose, String first, String mobile, String photo) {
        // Office and purpose are stored as strings, as the record holds them, and the number is
        // encrypted with KEY and hashed.
        JsonObject v = server.store().add("visitors", "visitorId", Util.obj("clientId", 1, "client_id", 1,
                "firstName", first, "lastName", "Kulkarni", "email", first.toLowerCase() + "@example.com",
                "gender", "1", "honorifics", 1, "assembly", 2, "officeLocation", String.valueOf(office),
                "purpose", String.valueOf(purpose), "date", date, "photoname", photo,
                "mobileNoEncrypt", EncryptionUtils.encryptText(mobile, KEY), "mobileNoHash", Util.sha256(mobile)));
        return Util.num(v, "visitorId", 0);
    }

    static String day(int offset, String time) {
        // Gives today's date shifted by offset in ISO form, then "T" and the time. For example,
        // offset -1 with "09:00:00" gives yesterday's date followed by "T09:00:00".
        return LocalDate.now().plusDays(offset) + "T" + time;
    }

    static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerVisitor);
        // A RecyclerView creates row views only when measured and laid out. Without this,
        // getChildAt returns null, and 4000 pixels of height fits every row these tests create.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static int count(Activity a) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(R.id.recyclerVisitor)).getAdapter();
        // -1 until an adapter is set, so waits on a count of 0 or more do not pass too early.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    static String cell(Activity a, int row, int id) {
        // Lays the list out again on each call, so a cell reflects the data after the latest
        // filter.
        return ((TextView) rows(a).getChildAt(row).findViewById(id)).getText().toString();
    }

    static File jpeg(File f) throws Exception {
        // A blank 40×30 RGB image written as a real JPEG, so the file decodes as a picture.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    @Test
    public void listDownloadsTodaysVisitorsAndRefreshFetchesNewOnes() {
        serverVisitor(day(0, "10:15:00"), 1, 1, "Ravi", MOBILE, "");
        serverVisitor(day(-1, "09:00:00"), 2, 2, "Meera", "9000000002", "");
        VisitorListActivity a = Robolectric.buildActivity(VisitorListActivity.class).setup().get();
        // Both visitors are downloaded into SQLite, but the default list shows only today's
        // visitor.
        TestSupport.waitFor(() -> db.getAllVisitors("").size() == 2 && count(a) == 1);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(a, R.id.txtDate));
        assertEquals(MOBILE, cell(a, 0, R.id.tvVisitorId));
        assertEquals("Ravi Kulkarni", cell(a, 0, R.id.tvName));
        // The stored time 10:15:00 is shown in 12-hour form as "10:15 AM" after the date.
        assertEquals("Date : " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 10:15 AM",
                cell(a, 0, R.id.tvDateTime));
        // Office 1 and purpose 1 show the master names loaded in setUp.
        assertEquals("Office : Head Office", cell(a, 0, R.id.tvOffice));
        assertEquals("Purpose : Meeting", cell(a, 0, R.id.tvPurpose));

        serverVisitor(day(0, "11:30:00"), 2, 3, "Asha", "9000000003", "");
        shadowOf(a).clickMenuItem(R.id.action_refresh);
        TestSupport.waitFor(() -> count(a) == 2);
        // The refresh request carries visitorId 2, matching the two visitors already held locally.
        assertEquals("2", server.last("/api/Api/GetAllVisitors").query("visitorId"));
        // The newer visitor from today is listed first.
        assertEquals("Asha Kulkarni", cell(a, 0, R.id.tvName));
        assertEquals("Purpose : Enquiry", cell(a, 0, R.id.tvPurpose));
    }

    @Test
    public void allVisitorsFilteredByOfficeAndDate() {
        serverVisitor(day(0, "10:00:00"), 1, 1, "Ravi", MOBILE, "");
        serverVisitor(day(0, "11:00:00"), 2, 1, "Meera", "9000000002", "");
        serverVisitor(day(-2, "12:00:00"), 2, 2, "Asha", "9000000003", "");
        // With show_today false, visitors of every date are listed and no date is chosen yet.
        Intent all = new Intent(app, VisitorListActivity.class).putExtra("show_today", false);
        VisitorListActivity a = Robolectric.buildActivity(VisitorListActivity.class, all).setup().get();
        TestSupport.waitFor(() -> count(a) == 3);
        assertEquals("Select Dates", text(a, R.id.txtDate));

        select(a, R.id.spinnerOffice, 2);
        // Idling the main looper runs the spinner's selection listener. Office 2 leaves two of the
        // three visitors.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count(a));
        assertEquals("Office : Ward Office", cell(a, 1, R.id.tvOffice));

        a.findViewById(R.id.txtDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate before = LocalDate.now().minusDays(2);
        // DatePicker months are zero-based, hence the minus one.
        picker.updateDate(before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(a, R.id.txtDate));
        // The date and office filters combine, so only the visitor from two days ago at office 2
        // remains.
        assertEquals(1, count(a));
        assertEquals("Asha Kulkarni", cell(a, 0, R.id.tvName));

        select(a, R.id.spinnerOffice, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Office 1 has no visitor on that date.
        assertEquals(0, count(a));
    }

    @Test
    public void searchBoxFiltersByNameAndClearingBringsTheListBack() {
        serverVisitor(day(0, "10:00:00"), 1, 1, "Kiran", MOBILE, "");
        serverVisitor(day(0, "11:00:00"), 1, 2, "Lata", "9000000002", "");
        serverVisitor(day(0, "12:00:00"), 2, 1, "Omkar", "9000000003", "");
        VisitorListActivity a = Robolectric.buildActivity(VisitorListActivity.class).setup().get();
        TestSupport.waitFor(() -> count(a) == 3);

        // Matching ignores case and needs no wait, since the filter is applied at once.
        type(a, R.id.etSearch, "lata");
        assertEquals(1, count(a));
        assertEquals("Lata Kulkarni", cell(a, 0, R.id.tvName));
        type(a, R.id.etSearch, "");
        assertEquals(3, count(a));
    }

    @Test
    public void editFromTheRowWithGalleryPhotoAndViewReadOnly() throws Exception {
        // The stored file's link becomes the visitor's existing photo, so the edit test can tell
        // that it was replaced.
        String photo = server.saveFile(new Req.Part("File", "face.jpg", "image/jpeg", new byte[]{1, 2, 3}));
        serverVisitor(day(0, "10:00:00"), 1, 2, "Ravi", MOBILE, photo);
        VisitorListActivity list = Robolectric.buildActivity(VisitorListActivity.class).setup().get();
        TestSupport.waitFor(() -> count(list) == 1);
        rows(list).getChildAt(0).findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        // The edit button's intent is built into a new form activity, as the system would start
        // it.
        ActivityAddVisitors e = Robolectric.buildActivity(ActivityAddVisitors.class, edit).setup().get();
        assertEquals("Ravi", text(e, R.id.edtFirstName));
        assertEquals(MOBILE, text(e, R.id.edtMobileNumber));
        // In edit mode the mobile number cannot be changed.
        assertFalse(e.findViewById(R.id.edtMobileNumber).isEnabled());
        assertEquals(1, selected(e, R.id.spinnerLocation));
        assertEquals(2, selected(e, R.id.spinnerPurpose));
        assertEquals(View.VISIBLE, e.findViewById(R.id.img).getVisibility());

        type(e, R.id.edtLastName, "Deshmukh");
        e.findViewById(R.id.btnTakePhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_gallery).performClick();
        Intent pick = shadowOf(e).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = jpeg(new File(app.getCacheDir(), "picked.jpg"));
        // The gallery answers with a file URI as a picker would.
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        e.findViewById(R.id.bt_submit).performClick();
        TestSupport.waitFor(e::isFinishing);
        Req sent = server.last("/api/Api/UpdateVisitorById");
        assertEquals(1, Util.num(sent.partJson("Data"), "visitorId", 0));
        assertNotNull(sent.part("File"));
        JsonObject stored = server.store().find("visitors", "visitorId", 1);
        assertEquals("Deshmukh", Util.str(stored, "lastName"));
        String link = Util.str(stored, "photoname");
        // The photo link changes, yet the store still holds one visitor, so the edit updated the
        // record instead of creating one.
        assertFalse(link.equals(photo));
        assertEquals(link, db.getVisitorByVisitorId(1).getDocument_link());
        assertEquals(1, server.store().count("visitors"));
        // Handing the edit's result back to the list makes it reload, so the row shows the new
        // last name.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals("Ravi Deshmukh", cell(list, 0, R.id.tvName));

        rows(list).getChildAt(0).findViewById(R.id.view).performClick();
        ActivityAddVisitors v = Robolectric.buildActivity(ActivityAddVisitors.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Deshmukh", text(v, R.id.edtLastName));
        assertFalse(v.findViewById(R.id.edtFirstName).isEnabled());
        assertFalse(v.findViewById(R.id.spinnerPurpose).isEnabled());
        // The view action opens the form read-only, without the submit area or photo button.
        // Tapping the photo still opens a preview dialog.
        assertEquals(View.GONE, v.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btnTakePhoto).getVisibility());
        v.findViewById(R.id.img).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imagePreview));
    }

    @Test
    public void editAlsoSendsAVisitorStillWaitingToUploadAsANewOne() throws Exception {
        String photo = server.saveFile(new Req.Part("File", "face.jpg", "image/jpeg", new byte[]{1, 2, 3}));
        serverVisitor(day(0, "10:00:00"), 1, 2, "Ravi", MOBILE, photo);
        VisitorListActivity list = Robolectric.buildActivity(VisitorListActivity.class).setup().get();
        TestSupport.waitFor(() -> count(list) == 1);
        // A local row with isUpdated "0" and a local image path is a visitor not yet uploaded.
        VisitorDetails waiting = new VisitorDetails();
        waiting.setFirst_name("Meera");
        waiting.setIsUpdated("0");
        waiting.setDocument_link(jpeg(new File(app.getCacheDir(), "meera.jpg")).getPath());
        db.insertVisitor(waiting);

        rows(list).getChildAt(0).findViewById(R.id.edit).performClick();
        ActivityAddVisitors e = Robolectric.buildActivity(ActivityAddVisitors.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        e.findViewById(R.id.bt_submit).performClick();
        TestSupport.waitFor(e::isFinishing);
        // Submitting the edit also creates the waiting visitor on the server, next to the update
        // for id 1, leaving two records.
        assertEquals("Meera", Util.str(server.last("/api/Api/CreateVisitor").partJson("Data"), "FirstName"));
        assertEquals(1, Util.num(server.last("/api/Api/UpdateVisitorById").partJson("Data"), "visitorId", 0));
        assertEquals(2, server.store().count("visitors"));
    }

    @Test
    public void callFromTheRowDialsTheDecryptedNumber() {
        serverVisitor(day(0, "10:00:00"), 1, 1, "Ravi", MOBILE, "");
        VisitorListActivity a = Robolectric.buildActivity(VisitorListActivity.class).setup().get();
        TestSupport.waitFor(() -> count(a) == 1);
        rows(a).getChildAt(0).findViewById(R.id.call).performClick();
        // Idling lets the row's action dialog appear before its call option is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent uses the number decrypted from the downloaded record.
        assertEquals("tel:" + MOBILE, dial.getDataString());
    }
}
