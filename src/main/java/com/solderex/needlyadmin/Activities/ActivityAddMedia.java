/*
 * Lets the user pick one file, preview it and send it with a description, tags, an event, a
 * meeting and a public flag as a multipart upload, then stores the server's reply in the local
 * database. With a media id in the intent, the same screen instead loads that file's details from
 * the server. Its main button then saves changed details, and its delete button removes the file.
 * Each of those changes reaches the local database only after the server answers with status 200,
 * while an upload needs just a successful reply with a body. Tags, events and meetings come from
 * the local database, and the spinner, tag-dialog and type helpers are static so the bulk screen
 * can share them. Every network call shows a blocking progress dialog that its callbacks dismiss.
 */
package com.solderex.needlyadmin.Activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solderex.needlyadmin.Adapter.AdapterSpinner;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.CommonResponse;
import com.solderex.needlyadmin.bean.MediaDetailResponse;
import com.solderex.needlyadmin.bean.MediaItem;
import com.solderex.needlyadmin.bean.MediaTag;
import com.solderex.needlyadmin.bean.MediaUploadResponse;
import com.solderex.needlyadmin.bean.MeetingEvent;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.RealPathUtil;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityAddMediaBinding;
import com.solderex.needlyadmin.other.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads one media file (a picked file with its description, tags, event, meeting and public
 * flag) or, started through editIntent, shows one stored file from the server to change or delete.
 */
public class ActivityAddMedia extends AppCompatActivity {

    /**
     * Intent key for the media id; editIntent sets it, and onCreate treats any value above 0 as
     * edit mode.
     */
    public static final String EXTRA_MEDIA_ID = "media_id";
    /**
     * Request code that onActivityResult matches to know a result came from openFilePicker.
     */
    private static final int REQUEST_PICK_FILE = 101;

    ActivityAddMediaBinding binding;
    DatabaseHelper databaseHelper;
    ServiceInterface apiService;
    ProgressDialog progressDialog;

    /** 0 for a new upload; the server id of the file being edited otherwise. */
    int editMediaId = 0;

    /**
     * The picked file and its MIME type, both set in onActivityResult and cleared by removeFile;
     * uploadMedia refuses to send while selectedFile is null. In edit mode they stay null, since
     * the preview there comes from the server.
     */
    File selectedFile;
    String selectedMime;

    /**
     * Active tags from the local database, offered in the tag dialog and searched by firstTagId.
     */
    ArrayList<MediaTag> al_tags = new ArrayList<>();
    /** Tags are sent and stored by name. */
    ArrayList<String> selectedTagNames = new ArrayList<>();
    /** Index 0 of both holds the "0" placeholder, so spinner positions are list indices. */
    ArrayList<PlacesBean> al_event = new ArrayList<>();
    ArrayList<PlacesBean> al_meeting = new ArrayList<>();

    /**
     * Builds the intent that opens this screen in edit mode for one stored item, carrying only its
     * id; the details themselves are fetched from the server in loadMediaDetail.
     */
    public static Intent editIntent(Context context, MediaItem item) {
        return new Intent(context, ActivityAddMedia.class).putExtra(EXTRA_MEDIA_ID, item.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddMediaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        databaseHelper = new DatabaseHelper(this);
        apiService = Api.getClientWithAuth2(this).create(ServiceInterface.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // A missing extra gives 0, which selects upload mode.
        editMediaId = getIntent().getIntExtra(EXTRA_MEDIA_ID, 0);
        // getSupportActionBar may return null when the theme has no action bar; the empty catch
        // then leaves the screen untitled instead of crashing.
        try {
            getSupportActionBar().setTitle(editMediaId > 0 ? "Media Details" : "Upload Media");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }

        // The spinner lists must be filled before loadMediaDetail runs, because its reply selects
        // event and meeting by searching al_event and al_meeting.
        setupSpinners();
        setupClickListeners();

        if (editMediaId > 0) {
            // The stored file itself is not replaced: only its details change.
            binding.layoutUploadArea.setVisibility(View.GONE);
            binding.ivRemoveFile.setVisibility(View.GONE);
            binding.btnDeleteMedia.setVisibility(View.VISIBLE);
            binding.btnUploadMedia.setText("Save");
            loadMediaDetail();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupSpinners() {
        // Only active tags are offered. A tag name loaded from the server that has no active tag
        // stays in selectedTagNames, but it is not listed in the dialog and gives no id in
        // firstTagId.
        al_tags.clear();
        for (MediaTag tag : databaseHelper.getAllMediaTags()) {
            if (tag.isActive()) al_tags.add(tag);
        }
        fillEventSpinner(binding.spinnerEvent, al_event, "Select Event", databaseHelper.getAllEvents());
        fillEventSpinner(binding.spinnerMeeting, al_meeting, "Select Meeting", databaseHelper.getAllMeetings());
    }

    /**
     * Rebuilds list as the placeholder with id "0" followed by one entry per row (its id as text
     * and its flag title), then gives the spinner a new adapter over it. Because the placeholder
     * is first, spinner position n matches list index n, and selectedId on an untouched spinner
     * gives 0.
     */
    static void fillEventSpinner(Spinner spinner, ArrayList<PlacesBean> list, String placeholder, List<MeetingEvent> rows) {
        list.clear();
        list.add(new PlacesBean("0", placeholder));
        for (MeetingEvent row : rows) {
            list.add(new PlacesBean(String.valueOf(row.getId()), row.getFlagTitle()));
        }
        spinner.setAdapter(new AdapterSpinner(spinner.getContext(), list));
    }

    private void setupClickListeners() {
        binding.btnBrowseFiles.setOnClickListener(v -> openFilePicker());
        binding.layoutUploadArea.setOnClickListener(v -> openFilePicker());
        binding.ivRemoveFile.setOnClickListener(v -> removeFile());
        // Video does not start on its own: tapping the overlay hides it and starts the VideoView
        // loaded in showPreview.
        binding.ivPlayOverlay.setOnClickListener(v -> {
            binding.ivPlayOverlay.setVisibility(View.GONE);
            binding.vvFileVideo.start();
        });
        binding.btnSelectTags.setOnClickListener(v -> showTagDialog());
        // editMediaId is read at click time, so the one button either saves details or uploads a
        // new file.
        binding.btnUploadMedia.setOnClickListener(v -> {
            if (editMediaId > 0) updateMedia();
            else uploadMedia();
        });
        // Deletion runs only after the user confirms; Cancel just closes the dialog.
        binding.btnDeleteMedia.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Delete Media")
                .setMessage("Do you want to delete this file?")
                .setPositiveButton("Delete", (dialog, which) -> deleteMedia())
                .setNegativeButton("Cancel", null)
                .show());
    }

    // ── File ──

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The type is opened to everything, then EXTRA_MIME_TYPES narrows the choice to images,
        // videos and application files where the picker honours it.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*", "application/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Having no activity that handles GET_CONTENT throws ActivityNotFoundException; a toast is
        // shown instead of a crash.
        try {
            startActivityForResult(intent, REQUEST_PICK_FILE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a missing intent.
        if (requestCode != REQUEST_PICK_FILE || resultCode != RESULT_OK || data == null) return;
        try {
            Uri uri = data.getData();
            // RealPathUtil turns the content Uri into a file path; any exception while resolving
            // it, finding its type or showing the preview ends in the toast below.
            selectedFile = new File(RealPathUtil.getRealPath(this, uri));
            // The Uri is passed along with the file, so the provider's own type is tried before
            // the name's extension.
            selectedMime = mimeOf(this, uri, selectedFile);
            showPreview(Uri.fromFile(selectedFile), selectedMime, selectedFile.getName(), selectedFile.length());
        } catch (Exception e) {
            Toast.makeText(this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
        }
    }

    /** The provider's type, else the one of the name's extension, else a plain byte stream. */
    static String mimeOf(Context context, Uri uri, File file) {
        String type = context.getContentResolver().getType(uri);
        // Example: "Report.PDF" gives the extension "pdf" and its registered type. A name without
        // a dot gives lastIndexOf -1, so the whole name is looked up as an extension.
        if (type == null) {
            String name = file.getName();
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        }
        // The fallback means callers never get null, whether from the provider, the extension map
        // or neither.
        return type != null ? type : "application/octet-stream";
    }

    /**
     * Binary units with one decimal: 1023 gives "1023 B", 1536 gives "1.5 KB", 5242880 gives "5.0
     * MB". Locale.US keeps the decimal point a dot on every device.
     */
    static String readableSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    /**
     * Swaps the drop area for the preview and shows name and size. It is used both for a picked
     * local file and for the server's file in edit mode, where uri is the remote link.
     */
    private void showPreview(Uri uri, String mime, String name, long size) {
        // A null type, possible from the server detail, counts as neither video nor image and gets
        // the generic file icon.
        boolean isVideo = mime != null && mime.toLowerCase(Locale.ROOT).startsWith("video");
        boolean isImage = mime != null && mime.toLowerCase(Locale.ROOT).startsWith("image");
        binding.layoutUploadArea.setVisibility(View.GONE);
        binding.layoutFilePreview.setVisibility(View.VISIBLE);
        binding.tvFileName.setText(name);
        binding.tvFileSize.setText(readableSize(size));

        binding.vvFileVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.ivPlayOverlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The thumbnail is shown for every type except video, which uses the VideoView and play
        // overlay instead.
        binding.ivFileThumbnail.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        if (isVideo) {
            binding.vvFileVideo.setVideoURI(uri);
        } else if (isImage) {
            Glide.with(this).load(uri).placeholder(R.drawable.media_ic_file).into(binding.ivFileThumbnail);
        } else {
            binding.ivFileThumbnail.setImageResource(R.drawable.media_ic_file);
        }
    }

    /**
     * Clears the selection so uploadMedia's null check stops a send, and stops any playing preview
     * before the drop area returns.
     */
    private void removeFile() {
        selectedFile = null;
        selectedMime = null;
        binding.vvFileVideo.stopPlayback();
        binding.layoutFilePreview.setVisibility(View.GONE);
        binding.layoutUploadArea.setVisibility(View.VISIBLE);
    }

    // ── Tags ──

    private void showTagDialog() {
        // showSelectedTags runs only when the user presses OK.
        showTagDialog(this, al_tags, selectedTagNames, this::showSelectedTags);
    }

    /** The multi-choice tag picker of both upload screens; onOk runs after OK. */
    static void showTagDialog(Context context, List<MediaTag> tags, List<String> selectedTagNames, Runnable onOk) {
        // With no active tags there is nothing to choose, so no dialog opens.
        if (tags.isEmpty()) {
            Toast.makeText(context, "No media tags found", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[tags.size()];
        boolean[] checked = new boolean[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            names[i] = tags.get(i).getName();
            // Boxes start checked for names already selected, so reopening the dialog shows the
            // current choice.
            checked[i] = selectedTagNames.contains(names[i]);
        }
        new AlertDialog.Builder(context)
                .setTitle("Select Tags")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    if (isChecked) {
                        if (!selectedTagNames.contains(names[which])) selectedTagNames.add(names[which]);
                    } else {
                        selectedTagNames.remove(names[which]);
                    }
                })
                .setPositiveButton("OK", (dialog, which) -> onOk.run())
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Shows the chosen names separated by commas, or the media_no_tags string when none are
     * chosen.
     */
    private void showSelectedTags() {
        binding.tvTagsSelected.setText(selectedTagNames.isEmpty()
                ? getString(R.string.media_no_tags) : TextUtils.join(", ", selectedTagNames));
    }

    /** The local id of the first selected tag (0 when none), for media_uploads.tag_id. */
    static int firstTagId(List<MediaTag> al_tags, List<String> selectedTagNames) {
        // Only the first selected name is compared, so a first name with no active tag of that
        // name yields 0. Example: selected ["b", "a"] with tags a=3 and b=7 returns 7.
        for (MediaTag tag : al_tags) {
            if (!selectedTagNames.isEmpty() && selectedTagNames.get(0).equals(tag.getName())) return tag.getId();
        }
        return 0;
    }

    /**
     * Reads the place id of the selected entry as an int; the placeholder at position 0 gives 0.
     */
    static int selectedId(Spinner spinner, ArrayList<PlacesBean> list) {
        return Integer.parseInt(list.get(spinner.getSelectedItemPosition()).getPlace_id());
    }

    /**
     * Selects the entry whose id matches, and with no match the spinner keeps its current
     * position. The loop goes on after a match, so a repeated id ends on its last occurrence.
     */
    private static void select(Spinner spinner, ArrayList<PlacesBean> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPlace_id().equals(String.valueOf(id))) spinner.setSelection(i);
        }
    }

    // ── Upload one file ──

    static RequestBody text(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    /**
     * Every form field is read before the call, and the callback reuses the same locals, so edits
     * made while the request runs don't reach the local row.
     */
    private void uploadMedia() {
        if (selectedFile == null) {
            Toast.makeText(this, "Please select a file", Toast.LENGTH_SHORT).show();
            return;
        }
        String description = binding.etDescription.getText().toString().trim();
        // Tags go as one comma-joined string, e.g. "a,b".
        String tags = TextUtils.join(",", selectedTagNames);
        // 0 stands for no event or meeting chosen.
        int eventId = selectedId(binding.spinnerEvent, al_event);
        int meetingId = selectedId(binding.spinnerMeeting, al_meeting);
        // The flag is sent as the text "true" or "false".
        boolean isPublic = binding.cbPubliclyVisible.isChecked();
        int userId = PreferenceHelper.getUserId(this);
        int clientId = PreferenceHelper.getClientId(this);

        // The file is sent in the part named "file" under its own name, typed with the MIME found
        // when it was picked.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", selectedFile.getName(),
                RequestBody.create(selectedFile, MediaType.parse(selectedMime)));

        // The dialog is not cancelable, so it blocks the form until one of the callbacks dismisses
        // it.
        progressDialog.show();
        apiService.uploadMedia(text(description), text(tags), text(String.valueOf(eventId)),
                text(String.valueOf(meetingId)), text(String.valueOf(isPublic)), text(String.valueOf(userId)),
                text(String.valueOf(clientId)), filePart).enqueue(new Callback<MediaUploadResponse>() {
            @Override
            public void onResponse(Call<MediaUploadResponse> call, Response<MediaUploadResponse> response) {
                progressDialog.dismiss();
                // Any successful HTTP reply with a body counts as success, and the local row
                // combines the server reply with the form values sent. The screen closes only
                // then; on failure it stays open so the user can retry.
                if (response.isSuccessful() && response.body() != null) {
                    databaseHelper.insertMediaUpload(response.body(), userId, clientId, description,
                            firstTagId(al_tags, selectedTagNames), tags, eventId, meetingId, isPublic);
                    Toast.makeText(ActivityAddMedia.this, "Media uploaded successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ActivityAddMedia.this, "Upload failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MediaUploadResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityAddMedia.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ── View / edit / delete ──

    private void loadMediaDetail() {
        // Edit mode only: fills the form from the server's copy of the file's details.
        progressDialog.show();
        apiService.getMediaDetail(editMediaId).enqueue(new Callback<MediaDetailResponse>() {
            @Override
            public void onResponse(Call<MediaDetailResponse> call, Response<MediaDetailResponse> response) {
                progressDialog.dismiss();
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(ActivityAddMedia.this, "Failed to load media", Toast.LENGTH_SHORT).show();
                    return;
                }
                MediaDetailResponse detail = response.body();
                binding.etDescription.setText(detail.getDescription());
                // The server's tag list replaces any earlier selection.
                selectedTagNames.clear();
                if (detail.getTags() != null) selectedTagNames.addAll(detail.getTags());
                showSelectedTags();
                select(binding.spinnerEvent, al_event, detail.getEventId());
                select(binding.spinnerMeeting, al_meeting, detail.getMeetingId());
                binding.cbPubliclyVisible.setChecked(detail.isPublic());
                // The mime type is preferred, falling back to the file type, to choose between
                // video, image or icon preview; likewise the original name is preferred over the
                // stored file name.
                String mime = detail.getMimeType() != null ? detail.getMimeType() : detail.getFileType();
                showPreview(Uri.parse(detail.getFileUrl()), mime,
                        detail.getOriginalName() != null ? detail.getOriginalName() : detail.getFileName(),
                        detail.getFileSize());
            }

            @Override
            public void onFailure(Call<MediaDetailResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityAddMedia.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike the upload, this sends JSON with no file, and tags go as an array of names rather
     * than a joined string.
     */
    private void updateMedia() {
        String description = binding.etDescription.getText().toString().trim();
        int eventId = selectedId(binding.spinnerEvent, al_event);
        int meetingId = selectedId(binding.spinnerMeeting, al_meeting);
        boolean isPublic = binding.cbPubliclyVisible.isChecked();

        JsonObject payload = new JsonObject();
        payload.addProperty("description", description);
        JsonArray tags = new JsonArray();
        for (String name : selectedTagNames) tags.add(name);
        payload.add("tags", tags);
        payload.addProperty("event_id", eventId);
        payload.addProperty("meeting_id", meetingId);
        payload.addProperty("is_public", isPublic);

        progressDialog.show();
        apiService.updateMedia(editMediaId, payload).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                progressDialog.dismiss();
                // Besides a successful HTTP reply, the body's own status code must be 200. Only
                // then is the local row changed to the same values, with tags joined by commas as
                // in uploads.
                if (response.isSuccessful() && response.body() != null && response.body().getStatusCode() == 200) {
                    databaseHelper.updateMediaInDb(editMediaId, description, TextUtils.join(",", selectedTagNames),
                            eventId, meetingId, isPublic);
                    Toast.makeText(ActivityAddMedia.this, "Media updated successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ActivityAddMedia.this, "Failed to update media", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityAddMedia.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs after confirmation; the local row is removed only when the server reports status 200.
     */
    private void deleteMedia() {
        progressDialog.show();
        apiService.deleteMedia(editMediaId).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().getStatusCode() == 200) {
                    databaseHelper.deleteMediaById(editMediaId);
                    Toast.makeText(ActivityAddMedia.this, "Media deleted", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ActivityAddMedia.this, "Failed to delete media", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityAddMedia.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
