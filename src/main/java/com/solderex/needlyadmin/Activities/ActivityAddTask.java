/*
 * Collects a task's title, description, due date, priority, assignee and an optional file, then
 * either writes the changes to a stored task or stores a new one and sends it. The spinners are
 * filled from local priorities and users, each list starting with a placeholder whose id is "0". A
 * new task is written as waiting, and uploadTasks then sends every task the database still reports
 * as not uploaded, attaching the picked file only to the new row. pendingUploads and uploadFailed
 * collect the replies, so uploadDone closes the screen after the last one with a message that
 * depends on whether any send failed.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.Activities.TaskViewActivity.text;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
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
import com.solderex.needlyadmin.bean.CreateTaskResponse;
import com.solderex.needlyadmin.bean.DateUtil;
import com.solderex.needlyadmin.bean.DocumentStatus;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.bean.RealPathUtil;
import com.solderex.needlyadmin.bean.Task;
import com.solderex.needlyadmin.bean.User;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityAddTaskBinding;
import com.solderex.needlyadmin.other.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form that adds a task, or edits a stored one when started with "is_edit" and "task_id". A new
 * task is stored with is_upload "0"; then every task still waiting is sent with CreateTask and its
 * row takes the server's task id, file link and creation date. An edit is stored locally only (the
 * server has no call that changes a task).
 */
public class ActivityAddTask extends AppCompatActivity {

    /**
     * Request code checked in onActivityResult for the file chooser.
     */
    private static final int REQUEST_FILE = 100;
    private ActivityAddTaskBinding binding;
    private DatabaseHelper databaseHelper;
    private ProgressDialog progressDialog;
    private final ArrayList<PlacesBean> priorityList = new ArrayList<>();
    private final ArrayList<PlacesBean> userList = new ArrayList<>();
    /**
     * Set from the "is_edit" extra in onCreate, before setupActionBar and submit read it.
     */
    private boolean isEdit;
    /**
     * The stored task in edit mode, loaded in prefill; submit changes and saves this object
     * instead of a new one.
     */
    private Task editTask;
    /**
     * The due date as stored and sent, yyyy-MM-dd'T'HH:mm:ss; empty until one is picked.
     */
    private String dueDate = "";
    /**
     * Local path of the picked file; empty when none.
     */
    private String path = "";
    /**
     * Replies still awaited from uploadTasks; uploadDone counts it down and closes the screen at
     * zero.
     */
    private int pendingUploads;
    /**
     * Set when any task of the batch fails; it picks the closing message.
     */
    private boolean uploadFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityAddTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        databaseHelper = new DatabaseHelper(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving task...");
        progressDialog.setCancelable(false);
        isEdit = getIntent().getBooleanExtra("is_edit", false);

        setupActionBar();
        setupSpinners();
        binding.etDueDate.setOnClickListener(v -> pickDueDate());
        binding.btnChooseFile.setOnClickListener(v -> chooseFile());
        binding.btnSubmit.setOnClickListener(v -> submit());
        // prefill runs after setupSpinners, since it selects spinner entries by id.
        if (isEdit) {
            prefill(getIntent().getIntExtra("task_id", 0));
        }

        // With edge-to-edge enabled, padding the root view by the system bar insets keeps the form
        // clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    private void setupActionBar() {
        try {
            getSupportActionBar().setTitle(isEdit ? "Edit Task" : "Add Task");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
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

    /**
     * Index 0 of each spinner is a placeholder with id "0", which is stored and sent as 0.
     */
    private void setupSpinners() {
        priorityList.add(new PlacesBean("0", "Select Priority"));
        for (Priority p : databaseHelper.getAllPriorities()) {
            priorityList.add(new PlacesBean(String.valueOf(p.getPriority_id()), p.getPriority_name()));
        }
        binding.spinnerPriority.setAdapter(new AdapterSpinner(this, priorityList));

        userList.add(new PlacesBean("0", "Select User"));
        for (User u : databaseHelper.getAllUsers()) {
            userList.add(new PlacesBean(String.valueOf(u.getUser_id()), u.getFullName()));
        }
        binding.spinnerAssignedTo.setAdapter(new AdapterSpinner(this, userList));
    }

    /**
     * A task id with no stored task closes the screen at once.
     */
    private void prefill(int taskId) {
        editTask = databaseHelper.getTaskById(taskId);
        if (editTask == null) {
            Toast.makeText(this, "Task not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.etTaskTitle.setText(editTask.getTask_title());
        binding.etDescription.setText(editTask.getTask_description());
        // A null due date becomes empty, which submit rejects until a date is picked.
        dueDate = editTask.getDue_date() == null ? "" : editTask.getDue_date();
        // The stored form begins yyyy-MM-dd, so characters 8-10, 5-7 and 0-4 give day, month and
        // year for the dd-MM-yyyy field; shorter values leave the field blank.
        if (dueDate.length() >= 10) {
            binding.etDueDate.setText(dueDate.substring(8, 10) + "-" + dueDate.substring(5, 7) + "-" + dueDate.substring(0, 4));
        }
        select(binding.spinnerPriority, priorityList, editTask.getPriority_id());
        select(binding.spinnerAssignedTo, userList, editTask.getAssigned_to_user_id());
        // The stored file stays; there is no call to replace it.
        binding.btnChooseFile.setVisibility(View.GONE);
        String link = editTask.getTask_file_link();
        if (link != null && !link.isEmpty()) {
            binding.tvFileName.setText(link.substring(link.lastIndexOf('/') + 1));
        }
    }

    /**
     * Stops at the first matching id; no match leaves the current selection.
     */
    private void select(Spinner spinner, ArrayList<PlacesBean> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPlace_id().equals(String.valueOf(id))) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * The field shows dd-MM-yyyy; the task keeps the start of that day.
     */
    private void pickDueDate() {
        // The dialog opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            // The picker's month is zero-based, hence month + 1; both strings come from the same
            // pick, so the shown field and the stored value agree.
            dueDate = String.format(Locale.ENGLISH, "%04d-%02d-%02dT00:00:00", year, month + 1, day);
            binding.etDueDate.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select a file"), REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null) {
            try {
                // Only the path is kept here; the file itself is read when uploadTasks builds its
                // part.
                path = RealPathUtil.getRealPath(this, data.getData());
                binding.tvFileName.setText(new File(path).getName());
            } catch (Exception e) {
                Toast.makeText(this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Title and due date are required; priority and user may stay at the placeholder and are then
     * saved as 0.
     */
    private void submit() {
        String title = binding.etTaskTitle.getText().toString().trim();
        if (title.isEmpty()) {
            binding.etTaskTitle.setError("Please enter task title");
            Toast.makeText(this, "Please enter task title", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dueDate.isEmpty()) {
            Toast.makeText(this, "Please select due date", Toast.LENGTH_SHORT).show();
            return;
        }
        Task task = isEdit ? editTask : new Task();
        task.setTask_title(title);
        task.setTask_description(binding.etDescription.getText().toString().trim());
        task.setDue_date(dueDate);
        // The selected PlacesBean's id text is parsed back to an int, so the placeholder gives 0.
        task.setPriority_id(Integer.parseInt(((PlacesBean) binding.spinnerPriority.getSelectedItem()).getPlace_id()));
        task.setAssigned_to_user_id(Integer.parseInt(((PlacesBean) binding.spinnerAssignedTo.getSelectedItem()).getPlace_id()));
        // An edit goes back through insertTask with the loaded task object and is not sent.
        // Client, author, creation time, status and upload flag keep the values that object was
        // loaded with.
        if (isEdit) {
            databaseHelper.insertTask(task);
            Toast.makeText(this, "Task updated successfully", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Owner fields come from the logged-in user's saved preferences.
        task.setClient_id(PreferenceHelper.getClientId(this));
        task.setAdded_by(PreferenceHelper.getUserId(this));
        task.setAdded_on(DateUtil.getSysDateYYYYMMDDTime());
        // A new task starts in the first task status.
        ArrayList<DocumentStatus> statuses = databaseHelper.getAllTaskStatus();
        // With no statuses stored, the status id is left unset.
        if (!statuses.isEmpty()) {
            task.setStatus_id(statuses.get(0).getStatus_id());
        }
        task.setIs_active(1);
        // is_upload "0" marks the row as waiting to be sent.
        task.setIs_upload("0");
        // The returned row id, cast to int, is how uploadTasks recognises the new task among the
        // waiting ones.
        long rowId = databaseHelper.insertTask(task);
        uploadTasks((int) rowId);
    }

    /**
     * Sends every task not yet uploaded (earlier failures included); the picked file goes with the
     * new row. The screen closes once every reply is in.
     */
    private void uploadTasks(int newRowId) {
        ArrayList<Task> tasks = databaseHelper.getNotUploadedTasks();
        // The counter is set for the whole batch before any call is enqueued, so an early reply
        // cannot reach zero too soon. Example: three waiting tasks set it to 3, and the third
        // reply brings it to 0 and closes the screen.
        pendingUploads = tasks.size();
        uploadFailed = false;
        // If nothing is waiting there is no reply to wait for, so the screen closes at once.
        if (tasks.isEmpty()) {
            finish();
            return;
        }
        progressDialog.show();
        ServiceInterface apiService = Api.getClientWithAuth(this).create(ServiceInterface.class);
        for (Task t : tasks) {
            MultipartBody.Part filePart = null;
            // Only the task just created carries the picked file; older waiting tasks are sent
            // without one.
            if (t.getId() == newRowId && !path.isEmpty()) {
                filePart = TaskViewActivity.filePart(path);
            }
            // The task's local row id goes as the last text field, and the reply's localid tells
            // updateTaskAfterUpload which row to update.
            Call<CreateTaskResponse> call = apiService.createTask(t.getClient_id(), text(t.getTask_title()),
                    text(t.getTask_description()), text(t.getDue_date()), text(String.valueOf(t.getPriority_id())),
                    text(String.valueOf(t.getAssigned_to_user_id())), text(String.valueOf(t.getAdded_by())),
                    text(String.valueOf(t.getId())), filePart);
            call.enqueue(new Callback<CreateTaskResponse>() {
                @Override
                public void onResponse(Call<CreateTaskResponse> call, Response<CreateTaskResponse> response) {
                    CreateTaskResponse body = response.body();
                    // Success needs an HTTP success, a body with status code 200 and task data;
                    // the row then takes the server's task id, file link and creation date.
                    if (response.isSuccessful() && body != null && body.getStatusCode() == 200 && body.getResponse() != null) {
                        CreateTaskResponse.TaskData data = body.getResponse();
                        databaseHelper.updateTaskAfterUpload(data.getLocalid(), data.getTaskId(), data.getFileLink(), data.getCreatedDate());
                    } else {
                        // A failed reply keeps the row at is_upload "0" so a later submit sends it
                        // again.
                        databaseHelper.updateTaskUploadStatus(t.getId(), "0");
                        uploadFailed = true;
                    }
                    uploadDone();
                }

                @Override
                public void onFailure(Call<CreateTaskResponse> call, Throwable t1) {
                    databaseHelper.updateTaskUploadStatus(t.getId(), "0");
                    uploadFailed = true;
                    uploadDone();
                }
            });
        }
    }

    /**
     * Each reply calls this once, and all but the last return early. Retrofit delivers enqueue
     * callbacks on the Android main thread, so the counter and flag are never changed from two
     * threads at once.
     */
    private void uploadDone() {
        if (--pendingUploads > 0) return;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The screen closes even when some sends failed; those tasks stay stored and waiting.
        Toast.makeText(this, uploadFailed ? "Task saved; it will be uploaded later" : "Task saved successfully",
                Toast.LENGTH_SHORT).show();
        finish();
    }
}
