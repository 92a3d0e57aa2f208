/*
 * Runs MediaListActivity against a stub server, seeding server media with media() and local rows
 * through DatabaseHelper. One test refreshes and checks that a paged sync replaces the stored rows
 * and that a row's download goes through a details request to the download manager. Another shows
 * a refused sync leaves the stored rows in place. The filter test sets every control on the sheet,
 * checks the query sent, scrolls through three pages and clears back to page 1; layout is also
 * reused by MediaTagTest.
 */
package com.solderex.needlyadmin.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.bean.MediaItem;
import com.solderex.needlyadmin.bean.MediaTag;
import com.solderex.needlyadmin.bean.MeetingEventModel;
import com.solderex.needlyadmin.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Req;
import stubserver.StubServer;
import stubserver.Util;

/** The gallery: stored media, sync, download, and the filter sheet with its paging. */
@RunWith(RobolectricTestRunner.class)
public class MediaGalleryTest {
    StubServer server;
    Context context;
    DatabaseHelper db;

    @Before
    public void setUp() {
        server = TestSupport.server();
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context, server);
        db = new DatabaseHelper(context);
    }

    /** A media record on the server, as an upload leaves it. */
    static JsonObject media(StubServer server, String name, String type, String date, int event, int meeting, String... tags) {
        // file_url is absolute on the server's base URL while thumbnail_url is only a path; the
        // download check compares against file_url.
        return server.store().add("media", "id", Util.obj("id", 0, "client_id", 1, "file_name", name, "file_type", type,
                "description", "photo of " + name, "file_url", server.baseUrl() + "files/9/" + name,
                "thumbnail_url", "/files/9/" + name, "event_id", event, "meeting_id", meeting, "upload_date", date,
                "is_public", false, "tags", Util.arr(Arrays.asList(tags))));
    }

    /**
     * Inserts a local meeting event and returns its row id; the filter test makes one with flag 2
     * and one with flag 1 and expects the event and meeting spinners at position 1 to send those
     * ids.
     */
    static long meetingEvent(DatabaseHelper db, int flag, String title) {
        MeetingEventModel m = new MeetingEventModel();
        m.setClientId(1);
        m.setFirstName("Ravi");
        m.setLastName("Kale");
        m.setDate("2024-01-10");
        m.setStartTime("10:00");
        m.setFlagId(flag);
        m.setFlagTitle(title);
        return db.insertMeetingEvent(m);
    }

    static MediaTag tag(int id, String name, boolean active) {
        MediaTag t = new MediaTag();
        t.setId(id);
        t.setName(name);
        t.setActive(active);
        return t;
    }

    /**
     * Measures and lays out at a fixed 1080 by 1920 so the RecyclerView has child views for
     * getChildAt and a height for scrollBy; callers repeat it after the adapter's contents change.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    @Test
    public void refreshSyncsEveryPageIntoTheGridAndDownloadFetchesTheFile() {
        // A local row the server does not have; the refresh must drop it.
        MediaItem stale = new MediaItem();
        stale.setId(999);
        stale.setFileName("old.jpg");
        db.insertMediaFromApi(stale, 1, 1);
        // 101 items make one full page of 100 and a second page of 1, so the sync must ask for
        // page 2.
        for (int i = 0; i < 101; i++) media(server, String.format("p%03d.jpg", i), "Image", "2024-02-01T10:00:" + String.format("%02d", i % 60), 0, 0);

        MediaListActivity activity = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recyclerMedia);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Before any refresh the grid shows only the stored row.
        assertEquals(1, rv.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        TestSupport.waitFor(() -> "Sync complete".equals(ShadowToast.getTextOfLatestToast()));

        List<Req> pages = server.received("api/media");
        // Two requests: page 1 with 100 items and page 2 with the last one, 101 in all.
        assertEquals(2, pages.size());
        assertEquals("2", pages.get(1).query("page"));
        assertEquals("100", pages.get(1).query("per_page"));
        assertEquals(101, db.getAllMediaFromDb().size());
        assertEquals(101, rv.getAdapter().getItemCount());
        // The stale id 999 is gone, so the sync replaces the stored rows instead of adding to
        // them.
        assertFalse(db.getAllMediaFromDb().stream().anyMatch(m -> m.getId() == 999));

        // Download: the row's file is asked for by its details and handed to the download manager.
        layout(rv);
        // Child 0 is expected to show database row 0, so the grid and the table must share one
        // order.
        MediaItem first = db.getAllMediaFromDb().get(0);
        rv.getChildAt(0).findViewById(R.id.btn_download).performClick();
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        TestSupport.waitFor(() -> shadowOf(dm).getRequestCount() == 1);
        // The row's details are fetched by id once, and the download URI is server base plus
        // files/9/ plus the file name, the media's file_url.
        assertEquals(1, server.received("api/media/" + first.getId()).size());
        assertEquals(server.baseUrl() + "files/9/" + first.getFileName(),
                shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void refusedRefreshKeepsTheStoredMedia() {
        MediaItem stored = new MediaItem();
        stored.setId(5);
        stored.setFileName("kept.jpg");
        db.insertMediaFromApi(stored, 1, 1);
        MediaListActivity activity = Robolectric.buildActivity(MediaListActivity.class).setup().get();

        // Revoking tokens after the activity is built makes only the refresh fail, and the stored
        // row must survive it.
        server.revokeTokens();
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        TestSupport.waitFor(() -> "Sync failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, db.getAllMediaFromDb().size());
    }

    @Test
    public void filterSendsEveryChoiceLoadsMorePagesOnScrollAndClearResets() {
        // The flag separates the two: the event spinner must offer the flag 2 entry and the
        // meeting spinner the flag 1 entry, per the ids asserted below.
        int event = (int) meetingEvent(db, 2, "Rally");
        int meeting = (int) meetingEvent(db, 1, "Ward meeting");
        db.insertMediaTag(tag(1, "Flood", true));
        db.insertMediaTag(tag(2, "Rally", true));
        // 65 matching images named r64 down to r00 are added in reverse, so only a sort by name
        // puts r00 first; minute i % 60 keeps every time valid.
        for (int i = 0; i < 65; i++) media(server, String.format("r%02d.jpg", 64 - i), "Image", "2024-01-10T09:" + String.format("%02d", i % 60) + ":00", event, meeting, "Rally");
        // Each decoy fails one filter: the video by type, rally-late by date, rally-other by event
        // and rally-flood by tag, so only the 65 r files reach the grid.
        media(server, "rally.mp4", "Video", "2024-01-10T09:00:00", event, meeting, "Rally");
        media(server, "rally-late.jpg", "Image", "2024-01-11T09:00:00", event, meeting, "Rally");
        media(server, "rally-other.jpg", "Image", "2024-01-10T09:00:00", event + 5, meeting, "Rally");
        media(server, "rally-flood.jpg", "Image", "2024-01-10T09:00:00", event, meeting, "Flood");

        MediaListActivity activity = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recyclerMedia);
        // The search gets spaces on both sides to show trimming; type, event and meeting are set
        // to position 1, tags and sort to position 2.
        View sheet = openSheet(activity);
        ((EditText) sheet.findViewById(R.id.et_FilterSearch)).setText(" rally ");
        ((Spinner) sheet.findViewById(R.id.spinner_FilterType)).setSelection(1);
        ((Spinner) sheet.findViewById(R.id.spinner_FilterEvent)).setSelection(1);
        ((Spinner) sheet.findViewById(R.id.spinner_FilterMeeting)).setSelection(1);
        ((Spinner) sheet.findViewById(R.id.spinner_FilterTags)).setSelection(2);
        ((Spinner) sheet.findViewById(R.id.spinner_SortBy)).setSelection(2);
        // Both ends are 10 January, so the range covers that one day.
        pickDate(sheet.findViewById(R.id.tv_FromDate));
        pickDate(sheet.findViewById(R.id.tv_ToDate));
        sheet.findViewById(R.id.btn_ApplyFilter).performClick();
        // 30 is the page size the sheet asks for, and one request means applying the filter sent
        // only the first page.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 30 && server.received("api/media").size() == 1);

        // The search arrives trimmed, the dates go out as yyyy-MM-dd although the fields show
        // dd/MM/yyyy, and sort position 2 maps to file_name_asc.
        Map<String, String> sent = server.last("api/media").queries();
        assertEquals("rally", sent.get("search"));
        assertEquals("Image", sent.get("file_type"));
        assertEquals(String.valueOf(event), sent.get("event_id"));
        assertEquals(String.valueOf(meeting), sent.get("meeting_id"));
        assertEquals("Rally", sent.get("tags"));
        assertEquals("2024-01-10", sent.get("start_date"));
        assertEquals("2024-01-10", sent.get("end_date"));
        assertEquals("file_name_asc", sent.get("sort_by"));
        assertEquals("30", sent.get("per_page"));
        // Tiles reads any position by binding a fresh holder, so it does not depend on which rows
        // are on screen.
        Tiles items = new Tiles(rv);
        assertEquals("r00.jpg", items.name(0));

        for (int page = 2; page <= 3; page++) {
            // want and requests are new on each pass so the lambda can capture them: page 2 brings
            // the count to 60 and page 3 to 65, that is 30 + 30 + 5, with one request per page.
            int want = page == 2 ? 60 : 65, requests = page;
            // Layout is redone each pass because the adapter grew, and the large scroll reaches
            // the end so the next page is asked for.
            layout(rv);
            rv.scrollBy(0, 100000);
            TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == want && server.received("api/media").size() == requests);
            assertEquals(String.valueOf(page), server.last("api/media").query("page"));
        }
        // Position 64 is the last of 65 and, in name order, r64.
        assertEquals("r64.jpg", items.name(64));
        // The last page is in: further scrolling asks for nothing more.
        layout(rv);
        // Scrolling back up and down again reaches the end a second time; no fourth request may
        // follow.
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
        TestSupport.waitFor(() -> true);
        assertEquals(3, server.received("api/media").size());

        openSheet(activity).findViewById(R.id.btn_ClearFilter).performClick();
        // Clearing sends a fourth request, for page 1, and the grid returns to one page of 30.
        TestSupport.waitFor(() -> server.received("api/media").size() == 4 && rv.getAdapter().getItemCount() == 30);
        // Only page and per_page remain, in that order, so every filter key is dropped rather than
        // sent empty.
        assertEquals(Arrays.asList("page", "per_page"), List.copyOf(server.last("api/media").queries().keySet()));
        assertEquals("1", server.last("api/media").query("page"));
    }

    private static View openSheet(MediaListActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // The sheet is a DialogFragment tagged MediaFilter; fragment transactions may commit
        // later, so this waits for it before taking its view.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MediaFilter") != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MediaFilter")).requireView();
    }

    private static void pickDate(View field) {
        // The click opens a DatePickerDialog; updateDate counts months from 0, so 0 is January.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 0, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date-set callback so the field shows the picked date before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10/01/2024", ((android.widget.TextView) field).getText().toString());
    }

    /** The file names the gallery's adapter binds, position by position. */
    static final class Tiles {
        final RecyclerView rv;

        Tiles(RecyclerView rv) {
            this.rv = rv;
        }

        String name(int position) {
            // Creates and binds a new holder for the position instead of reading a laid-out child,
            // so off-screen positions such as 64 can be read.
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
            rv.getAdapter().bindViewHolder(h, position);
            return ((android.widget.TextView) h.itemView.findViewById(R.id.tv_file_name)).getText().toString();
        }
    }
}
