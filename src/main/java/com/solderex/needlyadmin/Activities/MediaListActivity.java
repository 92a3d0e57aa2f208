/*
 * Runs the media gallery screen, showing a grid of media items from two sources. On create and on
 * every resume the grid is filled from the local database. Applying or clearing a filter switches
 * it to server results loaded 30 per page as the user scrolls. The refresh menu instead copies
 * every server page, 100 at a time, into the database and then shows the database again. The add
 * button expands into single and bulk upload choices. Downloading first asks the server for an
 * item's details and then hands the file to the system DownloadManager.
 */
package com.solderex.needlyadmin.Activities;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.Adapter.MediaAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.MediaDetailResponse;
import com.solderex.needlyadmin.bean.MediaItem;
import com.solderex.needlyadmin.bean.MediaListResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.MediaFilterBottomSheet;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mediaList is shared by the database loads, the paged fetches and the adapter, so each path edits
 * that list in place and then notifies the adapter.
 */
public class MediaListActivity extends AppCompatActivity
        implements MediaAdapter.OnMediaActionListener, MediaFilterBottomSheet.FilterListener {

    // ── Constants ─────────────────────────────────────────────────────────────
    private static final int    PER_PAGE  = 30;
    /**
     * Passed to MediaAdapter when it is created.
     */
    private static final String BASE_URL  = Api.onServer("https://sampark.needly.in");

    RecyclerView recyclerMedia;
    DatabaseHelper databaseHelper;
    MediaAdapter mediaAdapter;
    FloatingActionButton fabAdd;
    List<MediaItem> mediaList = new ArrayList<>();
    ServiceInterface apiService;

    // ── Pagination state ──────────────────────────────────────────────────────
    private int     currentPage  = 1;
    /**
     * Starts at 1, so scrolling loads nothing more until a fetchMedia response has stored the real
     * page count; database-only content is never paged.
     */
    private int     totalPages   = 1;
    /**
     * isLoading stops overlapping requests. It is set in fetchMedia and cleared in both callbacks,
     * or when loadFirstPage cancels the pending request.
     */
    private boolean isLoading    = false;
    /**
     * Kept so that loadFirstPage can cancel the request still in flight.
     */
    private Call<MediaListResponse> mediaCall;
    private String  currentSearch = "";
    /**
     * Decides whether a tap on fabAdd opens or closes the upload choices.
     */
    boolean isFabOpen = false;

    /**
     * A fresh FilterParams means no filter; its empty fields are sent as null through emptyOrNull.
     */
    private MediaFilterBottomSheet.FilterParams activeFilter = new MediaFilterBottomSheet.FilterParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_list);


        try {
            getSupportActionBar().setTitle("Gallery"); // set the top title
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }


        databaseHelper = new DatabaseHelper(this);
        // Every API call on this screen shares this one service instance.
        apiService     = Api.getClientWithAuth2(this).create(ServiceInterface.class);

        // Views
        fabAdd        = findViewById(R.id.fabAdd);
        recyclerMedia = findViewById(R.id.recyclerMedia);

        // The adapter is created here, before loadFromDb fills mediaList and notifies it.
        setupRecyclerView();
        setupFab();

        // Load from DB first
        loadFromDb();


    }

    // ── Menu ──────────────────────────────────────────────────────────────────

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_media_list, menu);

        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled item returns true, so only unknown ids reach the superclass.
        if (id == android.R.id.home) { onBackPressed(); return true; }
        if (id == R.id.action_refresh) {
            fetchAllAndSaveToDb();    // syncs API → DB
            return true;
        }
        if (id == R.id.action_filter) {
            showFilterSheet();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ── FAB ───────────────────────────────────────────────────────────────────

    LinearLayout containerSingleUpload, containerBulkUpload;
    FloatingActionButton fabSingleUpload, fabBulkUpload;
    TextView tvSingleUpload, tvBulkUpload;
    /**
     * The mini FAB and the label of each choice start the same screen, and each closes the menu
     * first so it is hidden on return.
     */
    private void setupFab() {
        // Find layouts
        containerSingleUpload = findViewById(R.id.container_single_upload);
        containerBulkUpload = findViewById(R.id.container_bulk_upload);

        // Find buttons
        fabSingleUpload = findViewById(R.id.fab_single_upload);
        fabBulkUpload = findViewById(R.id.fab_bulk_upload);

        // Labels
        tvSingleUpload = findViewById(R.id.tv_single_upload);
        tvBulkUpload = findViewById(R.id.tv_bulk_upload);

        // Main FAB toggles menu
        fabAdd.setOnClickListener(v -> {
            if (isFabOpen) {
                closeFabMenu();
            } else {
                openFabMenu();
            }
        });

        // Single upload click (FAB + Text)
        fabSingleUpload.setOnClickListener(v -> {
            closeFabMenu();
            startActivity(new Intent(this, ActivityAddMedia.class));
        });

        tvSingleUpload.setOnClickListener(v -> {
            closeFabMenu();
            startActivity(new Intent(this, ActivityAddMedia.class));
        });

        // Bulk upload click (FAB + Text)
        fabBulkUpload.setOnClickListener(v -> {
            closeFabMenu();
            startActivity(new Intent(this, ActivityBulkUpload.class));
        });

        tvBulkUpload.setOnClickListener(v -> {
            closeFabMenu();
            startActivity(new Intent(this, ActivityBulkUpload.class));
        });
    }

    /**
     * Makes the containers visible and animates them to full opacity and their resting position
     * over 200 ms.
     */
    private void openFabMenu() {
        isFabOpen = true;

        containerSingleUpload.setVisibility(View.VISIBLE);
        containerBulkUpload.setVisibility(View.VISIBLE);

        fabAdd.setImageResource(R.drawable.ic_add);

        containerSingleUpload.animate().alpha(1f).translationY(0).setDuration(200).start();
        containerBulkUpload.animate().alpha(1f).translationY(0).setDuration(200).start();
    }

    /**
     * Hides the containers at once, with no animation.
     */
    private void closeFabMenu() {
        isFabOpen = false;

        containerSingleUpload.setVisibility(View.GONE);
        containerBulkUpload.setVisibility(View.GONE);

        fabAdd.setImageResource(R.drawable.ic_add);
    }

    // ── RecyclerView ──────────────────────────────────────────────────────────

    private void setupRecyclerView() {
        // Two columns, in which a normal item takes one span.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        // Span size per item view type
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // The null check is needed because this lookup is installed before mediaAdapter is
            // assigned. A view type 1 row is given both spans so it spans the full width.
            @Override
            public int getSpanSize(int position) {
                // View type 1 (loading row) spans full width
                return (mediaAdapter != null
                        && mediaAdapter.getItemViewType(position) == 1) ? 2 : 1;
            }
        });

        mediaAdapter = new MediaAdapter(this, mediaList, BASE_URL, this);
        recyclerMedia.setLayoutManager(layoutManager);
        recyclerMedia.setAdapter(mediaAdapter);

        // Scroll-listener for pagination
        recyclerMedia.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Upward scrolls and layout passes with dy 0 never trigger a load.
                if (dy <= 0) return; // only on scroll-down
                GridLayoutManager lm = (GridLayoutManager) rv.getLayoutManager();
                if (lm == null) return;
                int visibleItemCount = lm.getChildCount();
                int totalItemCount   = lm.getItemCount();
                int firstVisibleItemPos = lm.findFirstVisibleItemPosition();

                // The end counts as reached two items before the true end. For example, with 6
                // visible, the first visible at 22 and 30 in total, 6 + 22 = 28 >= 30 - 2, so the
                // next page is requested.
                boolean reachedEnd = (visibleItemCount + firstVisibleItemPos) >= (totalItemCount - 2);

                // currentPage is advanced before the request; both failure paths step it back so
                // the same page is tried again on the next scroll.
                if (!isLoading && currentPage < totalPages && reachedEnd) {
                    currentPage++;
                    fetchMedia(currentPage);   // append next page
                }
            }
        });
    }
    // ── Filter ────────────────────────────────────────────────────────────────

    private void showFilterSheet() {
        // The current filter is passed in so the sheet can show it; the choice comes back through
        // onApplyFilter or onClearFilter.
        MediaFilterBottomSheet sheet = MediaFilterBottomSheet.newInstance(activeFilter);
        sheet.setFilterListener(this);
        sheet.show(getSupportFragmentManager(), "MediaFilter");
    }

    @Override
    public void onApplyFilter(MediaFilterBottomSheet.FilterParams params) {
        activeFilter = params;
        loadFirstPage();
    }

    @Override
    public void onClearFilter() {
        activeFilter = new MediaFilterBottomSheet.FilterParams();
        loadFirstPage();
    }

    /**
     * Restarts the paged list from page 1, replacing whatever was shown, including database items.
     */
    private void loadFirstPage() {
        // When isLoading is true, fetchMedia has already assigned mediaCall. The pending call is
        // cancelled, and its callbacks return early, so the flag and loading row are reset here
        // instead.
        if (isLoading) {
            mediaCall.cancel();
            mediaAdapter.hideLoading();
            isLoading = false;
        }
        currentPage = 1;
        totalPages  = 1;
        // The list is emptied before the fetch so page 1 starts from nothing.
        mediaList.clear();
        if (mediaAdapter != null) mediaAdapter.notifyDataSetChanged();
        fetchMedia(1);
    }
    // ── API fetch (paginated / filtered) ──────────────────────────────────────

    private void fetchMedia(int page) {
        // Ignores a call made while another request runs, so scroll events cannot send overlapping
        // page requests.
        if (isLoading) return;
        isLoading = true;
        mediaAdapter.showLoading();


        // Blank filter fields are sent as null instead of empty strings.
        mediaCall = apiService.getMediaList(
                page, PER_PAGE,
                emptyOrNull(activeFilter.search),
                emptyOrNull(activeFilter.fileType),
                emptyOrNull(activeFilter.eventId),
                emptyOrNull(activeFilter.meetingId),
                emptyOrNull(activeFilter.tags),
                emptyOrNull(activeFilter.startDate),
                emptyOrNull(activeFilter.endDate),
                emptyOrNull(activeFilter.sortBy)
        );
        mediaCall.enqueue(new Callback<MediaListResponse>() {
            @Override
            public void onResponse(Call<MediaListResponse> call,
                                   Response<MediaListResponse> response) {
                // A cancelled call returns at once so it cannot clear the state of the request
                // that replaced it.
                if (call.isCanceled()) return;
                isLoading = false;
                mediaAdapter.hideLoading();

                if (response.isSuccessful() && response.body() != null) {
                    MediaListResponse body = response.body();
                    // The server's page count now sets how far scrolling may go.
                    totalPages = body.getTotalPages();

                    List<MediaItem> newItems = body.getItems();
                    if (newItems != null && !newItems.isEmpty()) {
                        // The loading row has already been removed, so the new items are inserted
                        // at the end; start is the old size. For example, 30 items plus 30 new
                        // ones are inserted at positions 30 to 59.
                        int start = mediaList.size();
                        mediaList.addAll(newItems);
                        mediaAdapter.notifyItemRangeInserted(start, newItems.size());
                    }

                    // The "No media found" toast shows only when the first page comes back empty.
                    if (page == 1 && mediaList.isEmpty()) {
                        Toast.makeText(MediaListActivity.this,
                                "No media found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An unsuccessful response rolls back the page counter, as onFailure does; for
                    // example, if page 3 fails, currentPage returns to 2.
                    if (page > 1) currentPage = page - 1;
                    Toast.makeText(MediaListActivity.this,
                            "Failed to load media", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MediaListResponse> call, Throwable t) {
                if (call.isCanceled()) return;
                isLoading = false;
                mediaAdapter.hideLoading();
                if (page > 1) currentPage = page - 1;

                Toast.makeText(MediaListActivity.this,
                        "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ── Sync all pages → DB ──────────────────────────────────────────────────

    private void fetchAllAndSaveToDb() {
        // Starts a chain of requests in which each successful page asks for the next one.
        Toast.makeText(this, "Syncing media...", Toast.LENGTH_SHORT).show();
        fetchPageForDb(1);
    }

    /**
     * Each page is written to the database with the stored user id (default 0) and the client id.
     * There is no filter, and the page size is 100.
     */
    private void fetchPageForDb(int page) {
        SharedPreferences sp = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        int userId   = sp.getInt("userId",   0);
        int clientId = PreferenceHelper.getClientId(this);

        apiService.getMediaList(
                page, 100,   // larger page size for sync
                null, null, null, null, null, null, null, null
        ).enqueue(new Callback<MediaListResponse>() {
            @Override
            public void onResponse(Call<MediaListResponse> call,
                                   Response<MediaListResponse> response) {
                // Old rows are deleted only after page 1 succeeds, so a failed first request
                // leaves the database as it was. A later failed page ends the sync with the pages
                // already written kept and the list not reloaded.
                if (response.isSuccessful() && response.body() != null) {
                    MediaListResponse body = response.body();
                    // Clear old data on first page
                    if (page == 1) databaseHelper.deleteAllMedia();
                    List<MediaItem> items = body.getItems();
                    if (items != null) {
                        for (MediaItem m : items) {
                            databaseHelper.insertMediaFromApi(m, userId, clientId);
                        }
                    }
                    // Continue to next page
                    if (page < body.getTotalPages()) {
                        // Stops when page reaches the server's total; for example, a total of 3
                        // pages gives requests for 1, 2 and 3.
                        fetchPageForDb(page + 1);
                    } else {
                        runOnUiThread(() -> {
                            Toast.makeText(MediaListActivity.this,
                                    "Sync complete", Toast.LENGTH_SHORT).show();
                            // The grid is refreshed from the database only after the last page has
                            // been stored.
                            loadFromDb();
                        });
                    }
                } else {
                    runOnUiThread(() -> Toast.makeText(MediaListActivity.this,
                            "Sync failed", Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onFailure(Call<MediaListResponse> call, Throwable t) {
                runOnUiThread(() -> Toast.makeText(MediaListActivity.this,
                        "Sync error: " + t.getMessage(), Toast.LENGTH_SHORT).show());
            }
        });
    }

    // ── Adapter callbacks ─────────────────────────────────────────────────────

    @Override
    public void onDetailsClick(MediaItem item) {
        // Opens ActivityAddMedia for this item, and onResume reloads the grid when the user comes
        // back.
        startActivity(ActivityAddMedia.editIntent(this, item));
    }

    @Override
    public void onDownloadClick(MediaItem item) {
        // A row holds only the thumbnail, so the file's own URL comes from its details.
        apiService.getMediaDetail(item.getId()).enqueue(new Callback<MediaDetailResponse>() {
            @Override
            public void onResponse(Call<MediaDetailResponse> call, Response<MediaDetailResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getFileUrl() != null) {
                    MediaDetailResponse detail = response.body();
                    // The file is saved in the public Downloads folder under its server file name,
                    // with a notification that stays after it completes.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(detail.getFileUrl()))
                            .setTitle(detail.getFileName())
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, detail.getFileName());
                    ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
                    Toast.makeText(MediaListActivity.this, "Downloading " + detail.getFileName(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MediaListActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MediaDetailResponse> call, Throwable t) {
                Toast.makeText(MediaListActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so the first database load happens twice. Returning from
        // any screen replaces filtered server results with database content.
        super.onResume();
        loadFromDb();   // refresh after add/edit/delete
    }

    /**
     * Replaces the list contents in place rather than assigning a new list, because the adapter
     * keeps a reference to mediaList.
     */
    private void loadFromDb() {
        mediaList.clear();
        mediaList.addAll(databaseHelper.getAllMediaFromDb());
        if (mediaAdapter != null) mediaAdapter.notifyDataSetChanged();
    }

    // ── Helper ────────────────────────────────────────────────────────────────

    /** Return null instead of empty string so we don't send empty query params */
    private String emptyOrNull(String val) {
        return (val == null || val.isEmpty()) ? null : val;
    }
}
