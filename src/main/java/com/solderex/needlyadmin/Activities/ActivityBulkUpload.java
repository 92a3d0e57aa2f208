/*
 * Lets the user pick several files, listing each as a preview row with a remove button, and sends
 * them all in one multipart request with one shared set of tags, event, meeting and public flag.
 * selectedFiles and selectedMimes are parallel lists kept in the order of the rows, and every add
 * or remove changes both at the same index. The spinners, tag dialog, type lookup, size text and
 * text-part helper are ActivityAddMedia's static helpers. Each file the server reports as uploaded
 * gets a local row with the shared fields, and the screen then closes with counts of uploaded and
 * failed files.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.Activities.ActivityAddMedia.text;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.BulkUploadResponse;
import com.solderex.needlyadmin.bean.MediaTag;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.RealPathUtil;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityBulkUploadBinding;
import com.solderex.needlyadmin.databinding.ItemBulkFilePreviewBinding;
import com.solderex.needlyadmin.other.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads several files at once: each picked file gets a preview row, and the tags, event, meeting
 * and public flag apply to all of them. Every file the server took is stored in media_uploads.
 */
public class ActivityBulkUpload extends AppCompatActivity {

    /**
     * Request code checked in onActivityResult for the multi-file picker.
     */
    private static final int REQUEST_PICK_FILES = 102;

    ActivityBulkUploadBinding binding;
    DatabaseHelper databaseHelper;
    ServiceInterface apiService;
    ProgressDialog progressDialog;

    /** The picked files and their types, in the order of the preview rows. */
    ArrayList<File> selectedFiles = new ArrayList<>();
    /**
     * Holds the type of the file at the same index in selectedFiles.
     */
    ArrayList<String> selectedMimes = new ArrayList<>();

    /**
     * Active tags offered in the dialog; the user's choice is kept by name in selectedTagNames.
     */
    ArrayList<MediaTag> al_tags = new ArrayList<>();
    ArrayList<String> selectedTagNames = new ArrayList<>();
    ArrayList<PlacesBean> al_event = new ArrayList<>();
    ArrayList<PlacesBean> al_meeting = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBulkUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            getSupportActionBar().setTitle("Bulk Upload");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }

        databaseHelper = new DatabaseHelper(this);
        apiService = Api.getClientWithAuth2(this).create(ServiceInterface.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading...");
        progressDialog.setCancelable(false);

        // Only active tags are offered; the list is filled once, at creation.
        for (MediaTag tag : databaseHelper.getAllMediaTags()) {
            if (tag.isActive()) al_tags.add(tag);
        }
        ActivityAddMedia.fillEventSpinner(binding.spinnerEvent, al_event, "Select Event", databaseHelper.getAllEvents());
        ActivityAddMedia.fillEventSpinner(binding.spinnerMeeting, al_meeting, "Select Meeting", databaseHelper.getAllMeetings());

        binding.btnBrowseFiles.setOnClickListener(v -> openFilePicker());
        binding.layoutUploadArea.setOnClickListener(v -> openFilePicker());
        binding.btnSelectTags.setOnClickListener(v -> showTagDialog());
        binding.btnUploadMedia.setOnClickListener(v -> uploadFiles());
        // Sets the count text to the no-files string before anything is picked.
        updateCount();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*", "application/*"});
        // EXTRA_ALLOW_MULTIPLE lets the picker return several files at once.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_PICK_FILES);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_FILES || resultCode != RESULT_OK || data == null) return;
        // Several files come as ClipData; a single one may come as the data Uri only.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) addFile(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            addFile(data.getData());
        }
        // The count is refreshed once, after every file of the pick has been added.
        updateCount();
    }

    private void addFile(Uri uri) {
        File file;
        // A Uri whose path can't be found is skipped with a toast; other files from the same pick
        // are still added.
        try {
            file = new File(RealPathUtil.getRealPath(this, uri));
        } catch (Exception e) {
            Toast.makeText(this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
            return;
        }
        // File equality compares path names, so picking the same file again adds no second row.
        if (selectedFiles.contains(file)) return;
        // The type is found the same way as for a single upload and stored at the same index as
        // the file.
        String mime = ActivityAddMedia.mimeOf(this, uri, file);
        selectedFiles.add(file);
        selectedMimes.add(mime);

        // The row is inflated straight into the container, so rows appear in pick order.
        ItemBulkFilePreviewBinding row = ItemBulkFilePreviewBinding.inflate(getLayoutInflater(), binding.containerFileList, true);
        row.tvFileName.setText(file.getName());
        row.tvFileSize.setText(ActivityAddMedia.readableSize(file.length()));
        // Only images get a thumbnail load; mimeOf never returns null, so startsWith always has a
        // value to test.
        if (mime.startsWith("image")) {
            Glide.with(this).load(file).placeholder(R.drawable.media_ic_file).into(row.ivFileThumb);
        }
        row.ivRemove.setOnClickListener(v -> {
            // The index is looked up at click time, since earlier removals shift positions, and
            // both lists drop that same index so they stay aligned.
            int index = selectedFiles.indexOf(file);
            if (index >= 0) {
                selectedFiles.remove(index);
                selectedMimes.remove(index);
            }
            binding.containerFileList.removeView(row.getRoot());
            updateCount();
        });
    }

    private void updateCount() {
        int n = selectedFiles.size();
        binding.tvSelectedCount.setText(n == 0 ? getString(R.string.media_no_files)
                : n + (n == 1 ? " file selected" : " files selected"));
    }

    private void showTagDialog() {
        // OK refreshes the tag text as on the single-file screen: the names joined by commas, or
        // the no-tags string.
        ActivityAddMedia.showTagDialog(this, al_tags, selectedTagNames, () -> binding.tvTagsSelected.setText(
                selectedTagNames.isEmpty() ? getString(R.string.media_no_tags) : TextUtils.join(", ", selectedTagNames)));
    }

    /**
     * All fields are read before the call and reused in the callback, so changes made during the
     * upload don't reach the stored rows.
     */
    private void uploadFiles() {
        if (selectedFiles.isEmpty()) {
            Toast.makeText(this, "Please select at least one file", Toast.LENGTH_SHORT).show();
            return;
        }
        String tags = TextUtils.join(",", selectedTagNames);
        // media_uploads keeps one tag id: the first selected tag's.
        int firstTagId = ActivityAddMedia.firstTagId(al_tags, selectedTagNames);
        int eventId = ActivityAddMedia.selectedId(binding.spinnerEvent, al_event);
        int meetingId = ActivityAddMedia.selectedId(binding.spinnerMeeting, al_meeting);
        boolean isPublic = binding.cbPubliclyVisible.isChecked();
        int userId = PreferenceHelper.getUserId(this);
        int clientId = PreferenceHelper.getClientId(this);

        // One part per file, all under the name "files", each typed with its stored MIME.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < selectedFiles.size(); i++) {
            File file = selectedFiles.get(i);
            parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                    RequestBody.create(file, MediaType.parse(selectedMimes.get(i)))));
        }

        progressDialog.show();
        // Only tags, event, meeting, public flag and files are sent; userId and clientId go only
        // into the local rows.
        apiService.uploadBulkMedia(text(tags), text(String.valueOf(eventId)), text(String.valueOf(meetingId)),
                text(String.valueOf(isPublic)), parts).enqueue(new Callback<BulkUploadResponse>() {
            @Override
            public void onResponse(Call<BulkUploadResponse> call, Response<BulkUploadResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    BulkUploadResponse res = response.body();
                    // Only files listed as uploaded get a local row; a null list stores nothing
                    // but still closes the screen.
                    if (res.getUploadedFiles() != null) {
                        for (BulkUploadResponse.BulkUploadedFile file : res.getUploadedFiles()) {
                            databaseHelper.insertBulkMediaUpload(file, userId, clientId, firstTagId, tags,
                                    eventId, meetingId, isPublic);
                        }
                    }
                    // The failed count is shown only when above zero, e.g. "4 uploaded, 1 failed".
                    Toast.makeText(ActivityBulkUpload.this, res.getUploadedCount() + " uploaded"
                            + (res.getFailedCount() > 0 ? ", " + res.getFailedCount() + " failed" : ""), Toast.LENGTH_SHORT).show();
                    // The screen closes after any successful reply, even when some files failed.
                    finish();
                } else {
                    Toast.makeText(ActivityBulkUpload.this, "Upload failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BulkUploadResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityBulkUpload.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
