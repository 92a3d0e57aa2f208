/*
 * Shows one task fetched from the server and lets the user add notes or move the task to a later
 * status. onCreate wires the buttons and starts fetchTaskDetails, whose reply fills taskDetail.
 * showDetails, showTimeline, the status dialog and both uploads all read that field, so nothing
 * works until the first fetch succeeds. One file picker serves both the note area and the status
 * dialog, and onActivityResult routes the chosen path by whether dialogBinding is set. Every
 * successful write calls fetchTaskDetails again, which redraws the header and timeline from the
 * fresh reply.
 */
package com.solderex.needlyadmin.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.solderex.needlyadmin.Adapter.AdapterSpinner;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.BaseResponse;
import com.solderex.needlyadmin.bean.CommonResponse;
import com.solderex.needlyadmin.bean.DocumentStatus;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.RealPathUtil;
import com.solderex.needlyadmin.bean.TaskDetailResponse;
import com.solderex.needlyadmin.bean.TaskTrailDetail;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityViewTaskBinding;
import com.solderex.needlyadmin.databinding.DialogChangeStatusBinding;
import com.solderex.needlyadmin.databinding.ItemActivityBinding;
import com.solderex.needlyadmin.other.PreferenceHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
 * One task ("task_id") as TaskTracking gives it: details, its file and its timeline. Changing the
 * status (a note is required, a file optional) and adding a note go to the server, then the task is
 * fetched again; a status change is also stored in add_task.
 */
public class TaskViewActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult so that only results started by chooseFile are
     * taken as file picks.
     */
    private static final int REQUEST_FILE = 100;
    private ActivityViewTaskBinding binding;
    /**
     * The status dialog while it is open; a file picked meanwhile goes with the status change.
     */
    private DialogChangeStatusBinding dialogBinding;
    private DatabaseHelper databaseHelper;
    private ServiceInterface apiService;
    private ProgressDialog progressDialog;
    /**
     * Null until the first successful fetch; the download button and the status dialog check it
     * before use.
     */
    private TaskDetailResponse.TaskDetail taskDetail;
    /**
     * Read from the launching intent; it is 0 when the extra is absent, and that value is then
     * sent to the server as is.
     */
    private int taskId;
    /**
     * Local paths of the files to upload with the next note and the next status change. An empty
     * string means no file, which selects the request form without a file part.
     */
    private String notePath = "", statusPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityViewTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        databaseHelper = new DatabaseHelper(this);
        // Authenticated client, built once and reused for the fetch and both uploads.
        apiService = Api.getClientWithAuth(this).create(ServiceInterface.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading task details...");
        progressDialog.setCancelable(false);
        taskId = getIntent().getIntExtra("task_id", 0);

        // getSupportActionBar returns null when the theme has no action bar; the catch lets the
        // screen open without a title in that case.
        try {
            getSupportActionBar().setTitle("Task Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.btnChangeStatus.setOnClickListener(v -> showChangeStatusDialog());
        binding.btnDownload.setOnClickListener(v -> openFile(taskDetail == null ? null : taskDetail.getFile_paths()));
        binding.btnChooseFile.setOnClickListener(v -> chooseFile());
        binding.btnAddNote.setOnClickListener(v -> {
            String note = binding.etNote.getText().toString().trim();
            if (note.isEmpty()) {
                Toast.makeText(this, "Please enter a note", Toast.LENGTH_SHORT).show();
            } else {
                addNote(note);
            }
        });
        fetchTaskDetails();

        // With edge-to-edge drawing the content reaches under the status and navigation bars, so
        // the root view is padded by their sizes each time the insets change.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A reply without the task closes the screen.
     */
    private void fetchTaskDetails() {
        // The dialog is not cancelable, so input is blocked until the reply or the failure
        // callback dismisses it.
        progressDialog.show();
        apiService.getTaskDetailsTracking(PreferenceHelper.getClientId(this), taskId).enqueue(new Callback<TaskDetailResponse>() {
            @Override
            public void onResponse(Call<TaskDetailResponse> call, Response<TaskDetailResponse> response) {
                progressDialog.dismiss();
                TaskDetailResponse body = response.body();
                // HTTP success alone is not enough: the body must also carry statusCode 200 and a
                // task.
                if (response.isSuccessful() && body != null && body.getStatusCode() == 200 && body.getResponse() != null) {
                    taskDetail = body.getResponse();
                    showDetails();
                    showTimeline();
                } else {
                    Toast.makeText(TaskViewActivity.this, "Failed to load task details", Toast.LENGTH_SHORT).show();
                    // changeStatus and addNote also call this method, so a failed reload after a
                    // successful write also closes the screen.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<TaskDetailResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(TaskViewActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void showDetails() {
        String title = taskDetail.getTask_title() == null ? "" : taskDetail.getTask_title();
        binding.tvTaskTitle.setText(title);
        // The badge letter is the first character of the title, upper-cased in the device locale.
        // An empty title gives an empty badge, which keeps substring away from an empty string.
        binding.tvLogo.setText(title.isEmpty() ? "" : title.substring(0, 1).toUpperCase(Locale.getDefault()));
        binding.tvStatus.setText(taskDetail.getStatusName());
        binding.tvTaskDescription.setText(taskDetail.getTask_description());
        binding.tvPriority.setText("Priority: " + taskDetail.getPriority_name());
        binding.tvAssignedTo.setText("Assigned to: " + taskDetail.getAssignedToUser());
        // Shown as month abbreviation, day and year; format returns the raw text when it does not
        // parse.
        binding.tvDueDate.setText("Due date: " + format(taskDetail.getDue_date(), "MMM dd, yyyy"));
    }

    /**
     * One item_activity per trail entry, oldest first; the last one has no line below its dot.
     */
    private void showTimeline() {
        // Cleared first because this runs again after every reload and would otherwise append a
        // second copy of the timeline.
        binding.llActivityTimeline.removeAllViews();
        List<TaskTrailDetail> trail = taskDetail.getTaskTrailDetailsModelList() == null
                ? new ArrayList<>() : taskDetail.getTaskTrailDetailsModelList();
        for (int i = 0; i < trail.size(); i++) {
            TaskTrailDetail entry = trail.get(i);
            // Inflated straight into the container with attach set to true, so the loop needs no
            // addView.
            ItemActivityBinding item = ItemActivityBinding.inflate(getLayoutInflater(), binding.llActivityTimeline, true);
            // An entry without an action type is labelled as a note.
            item.tvAction.setText(TextUtils.isEmpty(entry.getAction_type()) ? "Note Added" : entry.getAction_type());
            item.tvUser.setText("By " + entry.getUserName());
            item.tvTimestamp.setText(format(entry.getUpdated_on(), "MMM dd, hh:mm a"));
            String description = entry.getAction_description() == null ? "" : entry.getAction_description();
            // When the status changed, an "old → new" line is put above the description. For
            // example, statuses A and B with the description "checked" give "A → B", then
            // "checked" on the next line; with no description only the arrow line shows.
            if (entry.getOld_status() != entry.getNew_status()) {
                description = entry.getOldStatusName() + " \u2192 " + entry.getNewStatusName()
                        + (description.isEmpty() ? "" : "\n" + description);
            }
            item.etDescription.setText(description);
            // The description view is hidden when there is nothing to show, so empty entries take
            // no space.
            item.etDescription.setVisibility(description.isEmpty() ? View.GONE : View.VISIBLE);
            String file = entry.getReference_files();
            // Rows without a file keep the attachment area as the layout sets it and get no click
            // handler.
            if (!TextUtils.isEmpty(file)) {
                item.attachmentContainer.setVisibility(View.VISIBLE);
                // Only the part after the last slash is shown, so "docs/report.pdf" shows
                // "report.pdf". With no slash, lastIndexOf gives -1, the start becomes 0 and the
                // whole string shows.
                item.attachmentName.setText(file.substring(file.lastIndexOf('/') + 1));
                item.attachmentContainer.setOnClickListener(v -> openFile(file));
            }
            // The connecting line under the dot is dropped only for the last entry; with a single
            // entry, that entry has none.
            item.viewTimelineLine.setVisibility(i == trail.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The text in the given pattern, or as it came when it is not yyyy-MM-dd'T'HH:mm:ss.
     */
    private String format(String dateTime, String pattern) {
        // The input is parsed with the server pattern and then formatted again with the given one;
        // new formatter objects are made on each call, so no state is shared between calls.
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(dateTime));
        } catch (ParseException | NullPointerException e) {
            return dateTime == null ? "" : dateTime;
        }
    }

    private void openFile(String link) {
        if (TextUtils.isEmpty(link)) {
            Toast.makeText(this, "No file to open", Toast.LENGTH_SHORT).show();
            return;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(link));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(link), type == null ? "*/*" : type);
        try {
            // Without the catch, a device with no app for this type would crash here.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    private void chooseFile() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for items that can be opened as a
        // stream, of any type.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select a file"), REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK, so both stored paths stay as
        // they were.
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null) {
            try {
                // The content Uri is turned into a file path because filePart reads a
                // java.io.File. Any failure here, including a null path that makes new File throw,
                // lands in the catch and keeps the earlier path.
                String picked = RealPathUtil.getRealPath(this, data.getData());
                String name = new File(picked).getName();
                // While the status dialog is open it takes the file; otherwise the file goes to
                // the note area on the main screen.
                if (dialogBinding != null) {
                    statusPath = picked;
                    dialogBinding.tvFileName.setText(name);
                } else {
                    notePath = picked;
                    binding.tvFileName.setText(name);
                }
            } catch (Exception e) {
                Toast.makeText(this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Offers the statuses ordered after the current one (the status moves forward only). Each entry
     * keeps the status order, turned back into its id on submit.
     */
    private void showChangeStatusDialog() {
        // Needs the fetched task for its current status.
        if (taskDetail == null) return;
        Dialog dialog = new Dialog(this);
        DialogChangeStatusBinding d = DialogChangeStatusBinding.inflate(getLayoutInflater());
        // Set before show so that a file picked while the dialog is up is routed to it; the
        // dismiss listener below clears it.
        dialogBinding = d;
        dialog.setContentView(d.getRoot());
        dialog.setTitle("Change Status");

        ArrayList<PlacesBean> statuses = new ArrayList<>();
        // Placeholder row with id "0", which is rejected on submit.
        statuses.add(new PlacesBean("0", "Select Status"));
        // Orders come from the local database. For example, current order 2 with stored orders 1
        // to 4 offers only 3 and 4.
        int currentOrder = databaseHelper.getStatusOrderById(taskDetail.getStatus_id());
        for (DocumentStatus status : databaseHelper.getAllTaskStatus()) {
            if (status.getStatus_order() > currentOrder) {
                // The spinner id holds the status order, not the status id.
                statuses.add(new PlacesBean(String.valueOf(status.getStatus_order()), status.getStatus_name()));
            }
        }
        d.spinnerStatus.setAdapter(new AdapterSpinner(this, statuses));
        // Any file from an earlier dialog is dropped, so each dialog starts with none.
        statusPath = "";
        d.tvFileName.setText(R.string.task_no_file);
        d.btnChooseFile.setOnClickListener(v -> chooseFile());
        d.btnCancel.setOnClickListener(v -> dialog.dismiss());
        d.btnSubmit.setOnClickListener(v -> {
            PlacesBean selected = (PlacesBean) d.spinnerStatus.getSelectedItem();
            String note = d.etNote.getText().toString().trim();
            // selected is null only when the spinner has no selection; id "0" is the placeholder.
            if (selected == null || selected.getPlace_id().equals("0")) {
                Toast.makeText(this, "Please select a status", Toast.LENGTH_SHORT).show();
                return;
            }
            if (note.isEmpty()) {
                Toast.makeText(this, "Please enter a note", Toast.LENGTH_SHORT).show();
                return;
            }
            // The chosen order is mapped back to a status id through the local database before it
            // is sent.
            changeStatus(databaseHelper.getStatusIdByOrder(Integer.parseInt(selected.getPlace_id())), selected.getPlace_name(), note);
            // Dismissed right away, before the reply; the request has already read statusPath, and
            // the dismiss listener does not clear it.
            dialog.dismiss();
        });
        // After dismissal, later file picks go to the note area again.
        dialog.setOnDismissListener(x -> dialogBinding = null);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Full screen width, with the height fitted to the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void changeStatus(int newStatusId, String newStatusName, String note) {
        progressDialog.show();
        // Every field goes as a text/plain part; the old status is the one from the last fetch.
        RequestBody task = text(String.valueOf(taskId)), noteBody = text(note),
                oldStatus = text(String.valueOf(taskDetail.getStatus_id())), newStatus = text(String.valueOf(newStatusId)),
                addedBy = text(String.valueOf(PreferenceHelper.getUserId(this)));
        // Two request forms: with no file picked, the call carries no file part.
        Call<CommonResponse> call = statusPath.isEmpty()
                ? apiService.changeTaskStatus(task, noteBody, oldStatus, newStatus, addedBy)
                : apiService.changeTaskStatus(task, noteBody, oldStatus, newStatus, addedBy, filePart(statusPath));
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().getStatusCode() == 200) {
                    // The local copy is updated only after the server confirms, and the label
                    // changes at once instead of waiting for the reload.
                    databaseHelper.updateTaskStatusByTaskId(taskId, newStatusId);
                    binding.tvStatus.setText(newStatusName);
                    Toast.makeText(TaskViewActivity.this, "Status updated successfully", Toast.LENGTH_SHORT).show();
                    statusPath = "";
                    fetchTaskDetails();
                } else {
                    // Nothing is stored locally on failure.
                    Toast.makeText(TaskViewActivity.this, "Failed to update status", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(TaskViewActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A note keeps the task's current status; is_active is always "1".
     */
    private void addNote(String note) {
        progressDialog.show();
        // With no task loaded, the status sent is 0.
        RequestBody task = text(String.valueOf(taskId)), description = text(note),
                status = text(String.valueOf(taskDetail == null ? 0 : taskDetail.getStatus_id())),
                user = text(String.valueOf(PreferenceHelper.getUserId(this))), active = text("1");
        Call<BaseResponse> call = notePath.isEmpty()
                ? apiService.insertTaskNote(task, description, status, user, active)
                : apiService.insertTaskNote(task, description, status, user, active, filePart(notePath));
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().getStatusCode() == 200) {
                    Toast.makeText(TaskViewActivity.this, "Note added successfully", Toast.LENGTH_SHORT).show();
                    // The note box, file label and path are reset only on success, so after a
                    // failure the note and file remain for another try.
                    binding.etNote.setText("");
                    binding.tvFileName.setText(R.string.task_no_file);
                    notePath = "";
                    fetchTaskDetails();
                } else {
                    Toast.makeText(TaskViewActivity.this, "Failed to add note", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(TaskViewActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The file goes in the form field "formFile" under its own name. Its MIME type comes from the
     * extension, or is application/octet-stream when unknown; for example, "scan.pdf" gives
     * application/pdf.
     */
    static MultipartBody.Part filePart(String path) {
        File file = new File(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        return MultipartBody.Part.createFormData("formFile", file.getName(),
                RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type)));
    }

    /**
     * Null becomes an empty part instead of failing, so missing values reach the server as empty
     * strings.
     */
    static RequestBody text(String value) {
        return RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain"));
    }
}
