package com.solderex.needlyadmin.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import stubserver.Req;
import stubserver.StubServer;
import stubserver.Util;

@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {
    static final String KEY = "YOUR_SECRET_KEY", MOBILE = "9123456780";
    StubServer server;
    Application app;
    DatabaseHelper db;

    @Before
    public void setUp() {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app, server);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The masters as the home screen's download leaves them in SQLite.
        db = new DatabaseHelper(app);
        db.insertOffices(rows("offices", Office[].class));
        db.insertPurpose(rows("purposes", Purpose[].class));
        db.insertHonorifics(rows("honorifics", Honorific[].class));
        db.insertAssemblies(rows("assemblies", Assembly[].class));
    }

    <T> ArrayList<T> rows(String collection, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(Util.arr(server.store().list(collection)), type)));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
    }

    static int selected(Activity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItemPosition();
    }

    @Test
    public void addVisitorFoundAmongContactsWithCameraPhotoUploadsIt() throws Exception {
        server.store().add("contacts", "contact_id", Util.obj("contact_id", 7, "client_id", 1, "first_name", "Ravi",
                "middle_name", "K", "last_name", "Kulkarni", "email", "ravi@example.com", "department", "Water",
                "designation", "Clerk", "organization", "PMC", "assembly_id", 2, "honorific_id", 1,
                "mobile_number", EncryptionUtils.encryptText(MOBILE, KEY), "mobile_hash", Util.sha256(MOBILE)));
        ActivityAddVisitors a = Robolectric.buildActivity(ActivityAddVisitors.class).setup().get();
        type(a, R.id.edtMobileNumber, MOBILE);
        a.findViewById(R.id.btn_search).performClick();
        TestSupport.waitFor(() -> text(a, R.id.edtFirstName).equals("Ravi"));
        assertEquals("Record Exists", ShadowToast.getTextOfLatestToast());
        // The contact's number reads back with the key it was encrypted with.
        assertEquals(MOBILE, text(a, R.id.edtMobileNumber));
        assertEquals("Kulkarni", text(a, R.id.edtLastName));
        assertEquals("PMC", text(a, R.id.edtOrganisation));
        assertEquals(1, selected(a, R.id.spinner_prefix));
        assertEquals(2, selected(a, R.id.spinnerAssembly));
        assertEquals(1, selected(a, R.id.spinnerGender));
        select(a, R.id.spinnerLocation, 2);
        select(a, R.id.spinnerPurpose, 2);

        // Photo: camera, its shot cropped through uCrop, saved and previewed.
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("camera.app", "camera.app.Shoot"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("camera.app", "camera.app.Shoot"), capture);
        // As on a device, DCIM lies inside the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        a.findViewById(R.id.btnTakePhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_camera).performClick();
        Intent shot = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        File[] taken = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", taken[0]);
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> a.findViewById(R.id.img).getVisibility() == View.VISIBLE);
        assertTrue(new File(text(a, R.id.txtPath)).isFile());

        a.findViewById(R.id.bt_submit).performClick();
        TestSupport.waitFor(a::isFinishing);
        Req sent = server.last("/api/Api/CreateVisitor");
        JsonObject data = sent.partJson("Data");
        assertEquals("Ravi", Util.str(data, "FirstName"));
        assertEquals("2", Util.str(data, "OfficeLocation"));
        assertEquals("2", Util.str(data, "Purpose"));
        assertEquals(1, Util.num(data, "Honorifics", 0));
        assertEquals("true", Util.str(data, "ContactWasFound"));
        assertNotNull(sent.part("File"));
        JsonObject stored = server.store().find("visitors", "visitorId", 1);
        String link = Util.str(stored, "photoname");
        assertTrue(server.file(link).bytes.length > 0);
        // The local row got the server's id and photo link; its number reads with the list's key.
        VisitorDetails row = db.getVisitorByVisitorId(1);
        assertEquals(link, row.getDocument_link());
        assertEquals(MOBILE, EncryptionUtils.decryptText(row.getMobile_no_encrypt(), KEY));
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
        a.findViewById(R.id.bt_submit).performClick();
        assertEquals(a.getString(R.string.select_prefix), ((TextView) a.findViewById(R.id.txtPrefix)).getError().toString());
        assertTrue(ShadowToast.showedToast(a.getString(R.string.select_office)));
        assertTrue(ShadowToast.showedToast(a.getString(R.string.select_purpose)));

        select(a, R.id.spinner_prefix, 2);
        select(a, R.id.spinnerLocation, 1);
        ShadowToast.reset();
        a.findViewById(R.id.bt_submit).performClick();
        assertEquals(a.getString(R.string.select_purpose), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(db.getAllVisitors("").isEmpty());
        assertFalse(a.isFinishing());
        assertTrue(server.received("/api/Api/CreateVisitor").isEmpty());
    }
}
