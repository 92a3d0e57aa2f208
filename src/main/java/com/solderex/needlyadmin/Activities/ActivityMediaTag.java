/*
 * Lists media tags from the local database, lets the user add or edit one in a popup, and keeps
 * the list in step with the server. On start the list is filled from the database first. A server
 * fetch then stores the returned tags and reloads the list. Each add or edit goes to the server
 * first; only a successful reply is written to the database, and the list is then rebuilt from it.
 * tagList is shared with the adapter and refilled in place, and a blocking progress dialog covers
 * each network call.
 */
package com.solderex.needlyadmin.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.Adapter.MediaTagAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.MediaTag;
import com.solderex.needlyadmin.bean.MediaTagAddResponse;
import com.solderex.needlyadmin.bean.MediaTagRequest;
import com.solderex.needlyadmin.bean.MediaTagResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMediaTag extends AppCompatActivity implements MediaTagAdapter.OnTagEditListener {
    EditText etSearch;
    TextView btnAdd;
    RecyclerView recyclerTags;
    MediaTagAdapter adapter;
    /**
     * This is the same list object handed to the adapter, so it must be changed in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<MediaTag> tagList;
    ServiceInterface apiService;
    DatabaseHelper databaseHelper;
    ProgressDialog progressDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_tag);
        initViews();
        setupRecycler();
        setupClickListeners();
        // Loading from the database before downloading shows stored tags at once while the request
        // runs; a successful download reloads the list afterwards.
        loadTagsFromDb();
        downloadTagsFromServer();
    }

    // ── Init Views ──
    private void initViews() {
        etSearch = findViewById(R.id.etSearch);
        btnAdd = findViewById(R.id.btnAdd);
        recyclerTags = findViewById(R.id.recyclerTags);
        databaseHelper = new DatabaseHelper(this);
        apiService = Api.getClientWithAuth2(this).create(ServiceInterface.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so only the network callbacks close it, each of which dismisses it on
        // both success and failure.
        progressDialog.setCancelable(false);
        tagList = new ArrayList<>();
    }

    // ── Setup RecyclerView ──
    private void setupRecycler() {
        // Passing this as the listener routes a row's edit tap to onEditClick, which opens the
        // same dialog in edit mode.
        adapter = new MediaTagAdapter(this, tagList, this);
        recyclerTags.setLayoutManager(new LinearLayoutManager(this));
        recyclerTags.setAdapter(adapter);
    }

    // ── Add Button Click ──
    private void setupClickListeners() {
        btnAdd.setOnClickListener(v -> showTagDialog(null));
    }

    // ── Load Tags from Local DB ──
    private void loadTagsFromDb() {
        // Clearing before addAll makes each reload a full rebuild from the database, so repeated
        // reloads never duplicate rows.
        tagList.clear();
        tagList.addAll(databaseHelper.getAllMediaTags());
        adapter.notifyDataSetChanged();
    }

    // ── Edit Click from Adapter ──
    @Override public void onEditClick(MediaTag tag) {
        showTagDialog(tag);
    }

    // ── Add / Edit Dialog ──
    private void showTagDialog(MediaTag existingTag) {
        // A null tag means add mode; a non-null tag pre-fills the form and later supplies the id
        // sent with the update.
        boolean isEditMode = existingTag != null;

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_media_tag);
        dialog.setCancelable(true);

        EditText etTagName = dialog.findViewById(R.id.etTagName);
        RadioButton rbYes = dialog.findViewById(R.id.rbYes);
        RadioButton rbNo = dialog.findViewById(R.id.rbNo);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);

        if (isEditMode) {
            etTagName.setText(existingTag.getName());
            if (existingTag.isActive()) rbYes.setChecked(true);
            else rbNo.setChecked(true);
            // Only tvTitle is null-checked, so a layout without that view still works; the other
            // views are used unchecked.
            if (tvTitle != null) tvTitle.setText("Edit Tag");
            btnSubmit.setText("Update");
        } else {
            if (tvTitle != null) tvTitle.setText("Add Tag");
            btnSubmit.setText("Submit");
        }

        btnSubmit.setOnClickListener(v -> {
            String name = etTagName.getText().toString().trim();
            // Only rbYes is read, so in add mode with neither option picked the tag is sent as
            // inactive.
            boolean isActive = rbYes.isChecked();
            // A blank or whitespace-only name sets an error and returns, leaving the dialog open;
            // "  a " is sent as "a".
            if (name.isEmpty()) { etTagName.setError("Enter Tag Name"); return; }
            // The dialog closes before the request starts, so if the request fails the typed
            // values are gone and the dialog must be reopened.
            dialog.dismiss();
            if (isEditMode) updateTagOnServer(existingTag.getId(), name, isActive);
            else addTagToServer(name, isActive);
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // The width is set after show, at 90% of the screen width, for example 1080 px gives 972
        // px; the height wraps the content.
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout((int)(getResources().getDisplayMetrics().widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    // ── Download Tags from Server ──
    private void downloadTagsFromServer() {
        progressDialog.show();
        apiService.getMediaTags().enqueue(new Callback<MediaTagResponse>() {
            @Override public void onResponse(Call<MediaTagResponse> call, Response<MediaTagResponse> response) {
                progressDialog.dismiss();
                // A successful HTTP reply whose statusCode is not 200, or whose data is null, does
                // nothing here: no toast, and the list stays as loaded from the database.
                if (response.isSuccessful() && response.body() != null) {
                    MediaTagResponse res = response.body();
                    if (res.getStatusCode() == 200 && res.getData() != null) {
                        // The downloaded tags are written to the database and then read back, so
                        // the list shows database rows, not the reply directly.
                        databaseHelper.insertMediaTags(res.getData());
                        loadTagsFromDb();
                    }
                } else {
                    Toast.makeText(ActivityMediaTag.this, "Failed to fetch tags", Toast.LENGTH_SHORT).show();
                }
            }
            @Override public void onFailure(Call<MediaTagResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityMediaTag.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ── Add Tag to Server ──
    private void addTagToServer(String name, boolean isActive) {
        progressDialog.show();
        MediaTagRequest request = new MediaTagRequest(name, isActive);
        apiService.addMediaTag(request).enqueue(new Callback<MediaTagAddResponse>() {
            @Override public void onResponse(Call<MediaTagAddResponse> call, Response<MediaTagAddResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    MediaTagAddResponse res = response.body();
                    // An HTTP success can still carry a failing statusCode; that case falls to the
                    // else branch and shows the server's own message.
                    if (res.getStatusCode() == 200 && res.getData() != null) {
                        // The tag stored is the one the server returns, not the local name and
                        // flag, so any server-side fields end up in the database.
                        databaseHelper.insertMediaTag(res.getData());
                        loadTagsFromDb();
                        Toast.makeText(ActivityMediaTag.this, "Tag added successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivityMediaTag.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityMediaTag.this, "Failed to add tag", Toast.LENGTH_SHORT).show();
                }
            }
            @Override public void onFailure(Call<MediaTagAddResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityMediaTag.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ── Update Tag on Server ──
    private void updateTagOnServer(int id, String name, boolean isActive) {
        progressDialog.show();
        MediaTagRequest request = new MediaTagRequest(id, name, isActive);
        // An update goes through the same addMediaTag call as an add; the only difference in the
        // request is that it carries the tag's id.
        apiService.addMediaTag(request).enqueue(new Callback<MediaTagAddResponse>() {
            @Override public void onResponse(Call<MediaTagAddResponse> call, Response<MediaTagAddResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    MediaTagAddResponse res = response.body();
                    if (res.getStatusCode() == 200 && res.getData() != null) {
                        // The server's returned tag is passed to updateMediaTag, and the list is
                        // then reloaded from the database.
                        databaseHelper.updateMediaTag(res.getData());
                        loadTagsFromDb();
                        Toast.makeText(ActivityMediaTag.this, "Tag updated successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivityMediaTag.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityMediaTag.this, "Failed to update tag", Toast.LENGTH_SHORT).show();
                }
            }
            // On a network failure nothing is written locally, so the list keeps its previous
            // values.
            @Override public void onFailure(Call<MediaTagAddResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityMediaTag.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
