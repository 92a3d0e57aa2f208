/*
 * Drives the single and bulk media upload screens in Robolectric against a stub server, then
 * checks what the server received, what it stored and what the local database keeps. setUp signs
 * in and seeds an event, a meeting and three tags. The tag created with false is left out of the
 * tag dialog, which the count of two in chooseTags checks. The helpers answer the file picker,
 * tick tags and set the shared event, meeting and visibility choices. Each test then presses
 * upload, waits for the activity to finish and reads back the last matching request, the server
 * store and the database rows.
 */
package com.solderex.needlyadmin.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.MediaItem;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.Req;
import stubserver.StubServer;
import stubserver.Util;

/** Upload one file, view/edit/delete it from the gallery, bulk upload. */
@RunWith(RobolectricTestRunner.class)
public class MediaUploadTest {
    StubServer server;
    Context context;
    DatabaseHelper db;
    /**
     * Ids returned by meetingEvent, narrowed to int because the request parts and the MediaItem
     * getters are compared as ints or their string forms.
     */
    int event, meeting;

    @Before
    public void setUp() {
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context, server);
        db = new DatabaseHelper(context);
        // The flag argument follows ScheduleTest, where 1 is a meeting and 2 an event. The spinner
        // selection of 1 in sharedChoices picks these rows, and position 0 stands for none.
        event = (int) MediaGalleryTest.meetingEvent(db, 2, "Rally");
        meeting = (int) MediaGalleryTest.meetingEvent(db, 1, "Ward meeting");
        // Tags 1 and 3 are the two the dialog lists, in the order Flood, Rally, so dialog position
        // 0 is Flood and position 1 is Rally.
        db.insertMediaTag(MediaGalleryTest.tag(1, "Flood", true));
        db.insertMediaTag(MediaGalleryTest.tag(2, "Old", false));
        db.insertMediaTag(MediaGalleryTest.tag(3, "Rally", true));
    }

    /**
     * Writes the text as UTF-8 into the cache directory, so the file's length is its byte count;
     * for example, "jpeg bytes" gives 10 bytes, which the form shows as "10 B".
     */
    File file(String name, String content) throws IOException {
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    /** Answers the activity's file picker with the given result. */
    static void pick(Activity activity, Intent result) {
        // Clicking browse must start a GET_CONTENT intent. The shadow then hands the given result
        // straight back, as if the user had picked files.
        activity.findViewById(R.id.btn_browse_files).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /** Ticks the active tags (shown in order Flood, Rally) at those positions and presses OK. */
    static void chooseTags(Activity activity, int... positions) {
        // Items are clicked in the order given, and the label and the request keep that order
        // rather than the list order.
        activity.findViewById(R.id.btn_select_tags).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        for (int p : positions) dialog.getListView().performItemClick(null, p, p);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the OK handler, such as the label update,
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sharedChoices(Activity activity) {
        // Ticking Rally before Flood is why the label reads "Rally, Flood" and the uploads send
        // "Rally,Flood".
        chooseTags(activity, 1, 0);
        ((Spinner) activity.findViewById(R.id.spinner_event)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.spinner_meeting)).setSelection(1);
        ((CheckBox) activity.findViewById(R.id.cb_publicly_visible)).setChecked(true);
        // The label joins tags with a comma and a space, while the request parts checked later
        // join them with a bare comma.
        assertEquals("Rally, Flood", ((TextView) activity.findViewById(R.id.tv_tags_selected)).getText().toString());
    }

    /**
     * Reads one multipart form field of a recorded request as text.
     */
    private String part(Req q, String name) {
        return q.part(name).text();
    }

    @Test
    public void uploadOneFileStoresItAndShowsItInTheGallery() throws IOException {
        ActivityAddMedia activity = Robolectric.buildActivity(ActivityAddMedia.class).setup().get();
        // A form opened without an intent is a new upload, so it has no delete button.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_delete_media).getVisibility());
        activity.findViewById(R.id.btn_upload_media).performClick();
        // Pressing upload with no file only shows this toast and sends no request.
        assertEquals("Please select a file", ShadowToast.getTextOfLatestToast());

        pick(activity, new Intent().setData(Uri.fromFile(file("stage.jpg", "jpeg bytes"))));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_file_preview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_upload_area).getVisibility());
        assertEquals("stage.jpg", ((TextView) activity.findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("10 B", ((TextView) activity.findViewById(R.id.tv_file_size)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_description)).setText("Stage at the rally");
        sharedChoices(activity);
        activity.findViewById(R.id.btn_upload_media).performClick();
        // The activity finishes only after the server answers, so waiting on isFinishing also
        // waits for the upload to be stored.
        TestSupport.waitFor(activity::isFinishing);

        Req q = server.last("api/media/upload/single");
        assertEquals("Stage at the rally", part(q, "Description"));
        assertEquals("Rally,Flood", part(q, "Tags"));
        assertEquals(String.valueOf(event), part(q, "EventId"));
        assertEquals(String.valueOf(meeting), part(q, "MeetingId"));
        assertEquals("true", part(q, "IsPublic"));
        // These ids come from the session that signIn set up, and both are 1 here.
        assertEquals("1", part(q, "UserId"));
        assertEquals("1", part(q, "ClientId"));
        JsonObject stored = server.store().list("media").get(0);
        // The server's stored row says Image for the .jpg. The file_url it keeps resolves to
        // exactly the bytes written by file().
        assertEquals("Image", Util.str(stored, "file_type"));
        assertArrayEquals("jpeg bytes".getBytes(StandardCharsets.UTF_8), server.file(Util.str(stored, "file_url")).bytes);

        // A gallery opened afterwards reads the local table, so its single tile shows that the
        // upload also wrote the server's reply into the database under the server id.
        MediaListActivity gallery = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        RecyclerView rv = gallery.findViewById(R.id.recyclerMedia);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("stage.jpg", new MediaGalleryTest.Tiles(rv).name(0));
        MediaItem row = db.getAllMediaFromDb().get(0);
        assertEquals(Util.num(stored, "id", 0), row.getId());
        assertEquals("Stage at the rally", row.getDescription());
        assertEquals(List.of("Rally", "Flood"), row.getTags());
        assertEquals(event, row.getEventId());
    }

    @Test
    public void detailsFromTheGalleryFillTheFormSaveChangesBothAndDeleteRemovesBoth() {
        // Seeds a server record with meeting id 0 and the tag Flood. A size of 2048 bytes is 2048
        // / 1024 = 2.0, which the form shows as "2.0 KB".
        JsonObject m = MediaGalleryTest.media(server, "hall.jpg", "Image", "2024-03-01T10:00:00", event, 0, "Flood");
        m.addProperty("file_size", 2048);
        int id = Util.num(m, "id", 0);
        // The local row holds only the id and file name. The description the form later shows
        // comes from the server record.
        MediaItem local = new MediaItem();
        local.setId(id);
        local.setFileName("hall.jpg");
        db.insertMediaFromApi(local, 1, 1);

        MediaListActivity gallery = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        RecyclerView rv = gallery.findViewById(R.id.recyclerMedia);
        // Lays out the RecyclerView so the row views exist and the details button can be clicked.
        MediaGalleryTest.layout(rv);
        rv.getChildAt(0).findViewById(R.id.btn_details).performClick();
        Intent edit = shadowOf(gallery).getNextStartedActivity();

        ActivityAddMedia form = Robolectric.buildActivity(ActivityAddMedia.class, edit).setup().get();
        EditText description = form.findViewById(R.id.et_description);
        // The form fetches the item's details asynchronously, so the test waits for the
        // description before checking the other fields.
        TestSupport.waitFor(() -> description.getText().toString().equals("photo of hall.jpg"));
        assertEquals("Flood", ((TextView) form.findViewById(R.id.tv_tags_selected)).getText().toString());
        assertEquals(1, ((Spinner) form.findViewById(R.id.spinner_event)).getSelectedItemPosition());
        // Position 0 of the meeting spinner stands for the meeting id 0 in the seeded record.
        assertEquals(0, ((Spinner) form.findViewById(R.id.spinner_meeting)).getSelectedItemPosition());
        assertEquals("2.0 KB", ((TextView) form.findViewById(R.id.tv_file_size)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_delete_media).getVisibility());

        description.setText("Community hall");
        // Position 1 adds Rally to the already selected Flood. Earlier tags stay first, which
        // gives ["Flood","Rally"] on the server and in the database.
        chooseTags(form, 1);
        ((Spinner) form.findViewById(R.id.spinner_meeting)).setSelection(1);
        ((CheckBox) form.findViewById(R.id.cb_publicly_visible)).setChecked(true);
        form.findViewById(R.id.btn_upload_media).performClick();
        TestSupport.waitFor(form::isFinishing);

        JsonObject onServer = server.store().find("media", "id", id);
        assertEquals("Community hall", Util.str(onServer, "description"));
        // The server keeps the tags as a JSON array, so it is compared through its JSON text.
        assertEquals("[\"Flood\",\"Rally\"]", onServer.get("tags").toString());
        assertEquals(meeting, Util.num(onServer, "meeting_id", 0));
        assertTrue(onServer.get("is_public").getAsBoolean());
        MediaItem row = db.getAllMediaFromDb().get(0);
        assertEquals("Community hall", row.getDescription());
        assertEquals(List.of("Flood", "Rally"), row.getTags());
        assertEquals(meeting, row.getMeetingId());

        // Reopening with the same intent loads the edited description, which shows that the save
        // reached the server. Delete then needs the confirm dialog's positive button before it
        // removes the item from both stores.
        ActivityAddMedia again = Robolectric.buildActivity(ActivityAddMedia.class, edit).setup().get();
        TestSupport.waitFor(() -> ((TextView) again.findViewById(R.id.et_description)).getText().toString().equals("Community hall"));
        again.findViewById(R.id.btn_delete_media).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(again::isFinishing);
        assertNull(server.store().find("media", "id", id));
        assertTrue(db.getAllMediaFromDb().isEmpty());
    }

    @Test
    public void bulkUploadSendsEveryPickedFileWithTheSharedChoicesAndStoresEach() throws IOException {
        ActivityBulkUpload activity = Robolectric.buildActivity(ActivityBulkUpload.class).setup().get();
        TextView count = activity.findViewById(R.id.tvSelectedCount);
        LinearLayout rows = activity.findViewById(R.id.containerFileList);
        activity.findViewById(R.id.btn_upload_media).performClick();
        // Pressing upload with nothing picked only shows this toast.
        assertEquals("Please select at least one file", ShadowToast.getTextOfLatestToast());

        Intent result = new Intent();
        // A multi-file pick arrives as ClipData rather than as intent data. The three files are 3,
        // 4 and 5 bytes long.
        ClipData clip = ClipData.newRawUri("files", Uri.fromFile(file("a.jpg", "aaa")));
        clip.addItem(new ClipData.Item(Uri.fromFile(file("b.pdf", "bbbb"))));
        clip.addItem(new ClipData.Item(Uri.fromFile(file("c.mp4", "ccccc"))));
        result.setClipData(clip);
        pick(activity, result);
        assertEquals(3, rows.getChildCount());
        assertEquals("3 files selected", count.getText().toString());
        assertEquals("b.pdf", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_FileName)).getText().toString());
        assertEquals("4 B", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_FileSize)).getText().toString());
        // Removing the first row drops a.jpg, so only b.pdf and c.mp4 are sent, and the count
        // label follows the list.
        rows.getChildAt(0).findViewById(R.id.iv_Remove).performClick();
        assertEquals(2, rows.getChildCount());
        assertEquals("2 files selected", count.getText().toString());

        sharedChoices(activity);
        activity.findViewById(R.id.btn_upload_media).performClick();
        TestSupport.waitFor(activity::isFinishing);
        // The toast counts the files that were uploaded, here the 2 left after the removal.
        assertEquals("2 uploaded", ShadowToast.getTextOfLatestToast());

        Req q = server.last("api/media/upload/bulk");
        assertEquals("Rally,Flood", part(q, "CommonTags"));
        assertEquals(String.valueOf(event), part(q, "EventId"));
        assertEquals(String.valueOf(meeting), part(q, "MeetingId"));
        assertEquals("true", part(q, "IsPublic"));
        assertEquals(2, server.store().count("media"));
        // The store keeps pick order, so the .pdf comes first as Document and the .mp4 second as
        // Video.
        assertEquals("Document", Util.str(server.store().list("media").get(0), "file_type"));
        assertEquals("Video", Util.str(server.store().list("media").get(1), "file_type"));
        List<MediaItem> stored = db.getAllMediaFromDb();
        assertEquals(2, stored.size());
        for (MediaItem m : stored) {
            assertEquals(event, m.getEventId());
            assertEquals(List.of("Rally", "Flood"), m.getTags());
            // Every local row gets a non-empty thumbnail URL, including the document.
            assertFalse(m.getThumbnailUrl().isEmpty());
        }
    }
}
