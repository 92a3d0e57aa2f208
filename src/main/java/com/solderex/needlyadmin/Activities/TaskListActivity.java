/*
 * Shows tasks stored in the local SQLite database, filtered by priority, date and search text, and
 * pulls tasks from the server into that database. On create, an empty database triggers a server
 * fetch behind a progress dialog; otherwise stored tasks are shown, and onResume reloads them
 * again. Every filter change calls filterTasks, which queries the database with the three current
 * filter fields and pushes the result into the adapter and the empty-state view. A successful
 * fetch writes each returned task locally, stores the fetch time in LoginPrefs and reloads the
 * list. The refresh menu resets the filters and fetches again, and row actions open the view or
 * edit screen or delete a task locally after confirmation.
 */
package com.solderex.needlyadmin.Activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.Adapter.AdapterSpinner;
import com.solderex.needlyadmin.Adapter.OnRecyclerItemClicked;
import com.solderex.needlyadmin.Adapter.TaskAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.bean.ApiResponse;
import com.solderex.needlyadmin.bean.DateUtil;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.bean.Task;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityTaskListBinding;
import com.solderex.needlyadmin.other.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListActivity extends AppCompatActivity implements OnRecyclerItemClicked, View.OnClickListener {

    private static final String TAG = "TaskListActivity";
    private ActivityTaskListBinding binding;
    private DatabaseHelper databaseHelper;
    private ServiceInterface apiService;
    private TaskAdapter taskAdapter;
    private ArrayList<Task> taskList;
    private ArrayList<Priority> priorityList;
    private ArrayList<PlacesBean> priorityFilterList;
    private ProgressDialog progressDialog;
    /**
     * Holds the most recent server call so onDestroy can cancel it if it is still pending.
     */
    private Call<ApiResponse> syncCall;
    /**
     * showToday comes from the launch intent and is the default the refresh action restores;
     * isDateSelected decides whether the date filter takes part in the query.
     */
    boolean showToday = true;
    boolean isDateSelected = false;
    /**
     * Refilled with today's date each time the picker opens and used as its initial selection.
     */
    private int mYear, mMonth, mDay;

    // Filter variables
    private String currentPriorityFilter = "";
    /**
     * Kept in dd-MM-yyyy form as shown in the field and converted to yyyy-MM-dd only when
     * querying; "" means no date filter.
     */
    private String currentDateFilter = "";
    /**
     * Raw text of the search box, updated on every keystroke.
     */
    private String currentSearchKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityTaskListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize components
        databaseHelper = new DatabaseHelper(this);
        apiService = Api.getClientWithAuth(this).create(ServiceInterface.class);
        // Defaults to false, so launching without the extra starts with "All Dates" and no date
        // filter.
        showToday = getIntent().getBooleanExtra("show_today", false);
        isDateSelected = showToday;
        if (showToday) {
            // The field and the filter hold the same dd-MM-yyyy string, so the picker and
            // convertDateToDbFormat see one format.
            binding.etDateFilter.setText(com.solderex.needlyadmin.bean.DateUtil.getSysDateDDMMYYYY());
            currentDateFilter = com.solderex.needlyadmin.bean.DateUtil.getSysDateDDMMYYYY();
        } else {
            binding.etDateFilter.setText("All Dates");
            currentDateFilter = "";
        }
        taskList = new ArrayList<>();
        priorityList = new ArrayList<>();
        priorityFilterList = new ArrayList<>();


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        // Get user role from login
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        int roleId = sharedPreferences.getInt("roleId", 0);

        // Setup UI
        setupActionBar();
        setupPrioritySpinner();
        // Setup date filter
        binding.etDateFilter.setOnClickListener(this);

        // Setup listeners for all views
        setupClickListeners();
        // Load tasks from database first
        taskList = databaseHelper.getAllTasks();
        // When the database is empty, no date is sent, so the server answers every task.
        if (taskList.isEmpty()) {
            // If database is empty, sync from server
            loadTasksAndSync(null);
        } else {
            // Load from database
            loadTasksFromDatabase();
        }

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    /**
     * Reorders a dd-MM-yyyy string into yyyy-MM-dd for the database query, e.g. day 05 and month
     * 03 become yyyy-03-05. Input that fails to parse is returned unchanged instead of throwing.
     */
    public String convertDateToDbFormat(String date) {

        try {
            // Input format from DatePickerDialog
            SimpleDateFormat inputFormat =
                    new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            // Format needed for SQLite query
            SimpleDateFormat dbFormat =
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            Date parsedDate = inputFormat.parse(date);

            return dbFormat.format(parsedDate);

        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The action bar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Refresh restores the launch-time filters, reruns the local query, then fetches from the
        // server; clearing the search text also fires the search watcher, which filters once more.
        if (id == R.id.action_refresh) {

            // Clear filters
            binding.spinnerPriorityFilter.setSelection(0);
            binding.etSearch.setText("");

            // Reset filter values
            currentPriorityFilter = "";
            currentSearchKeyword = "";

            // Reset date filter
            isDateSelected = showToday;

            if (showToday) {
                binding.etDateFilter.setText(com.solderex.needlyadmin.bean.DateUtil.getSysDateDDMMYYYY());
                currentDateFilter = com.solderex.needlyadmin.bean.DateUtil.getSysDateDDMMYYYY();
            } else {
                binding.etDateFilter.setText("All Dates");
                currentDateFilter = "";
            }
            filterTasks();

            // Get last synced task ID and date
            int lastId = databaseHelper.getLastTaskId();
            // The stored fetch time stays null until a fetch has succeeded, so the first refresh
            // sends a null date.
            String dateTime = getLastFetchDate();

            // Fetch latest data again from server
            syncTasksFromServer(lastId, dateTime);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupActionBar() {
        try {
            getSupportActionBar().setTitle("Tasks");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the spinner entries: a placeholder with id "0" at position 0, then one entry per
     * stored priority carrying its id as text, so spinner position n matches priorityList index
     * n-1.
     */
    private void setupPrioritySpinner() {
        priorityFilterList.clear();
        priorityList.clear();
        priorityList = databaseHelper.getAllPriorities();
        // Add default option
        PlacesBean placesBean = new PlacesBean("0", "Select Priority");
        priorityFilterList.add(placesBean);

        for (int i = 0; i < priorityList.size(); i++) {
            PlacesBean priorityItem = new PlacesBean(String.valueOf(priorityList.get(i).getPriority_id()),priorityList.get(i).getPriority_name());
            priorityFilterList.add(priorityItem);
        }
        AdapterSpinner priorityAdapter = new AdapterSpinner(this, priorityFilterList);
        binding.spinnerPriorityFilter.setAdapter(priorityAdapter);

        binding.spinnerPriorityFilter.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and clears the filter; any other position filters
                // by that entry's id, e.g. position 2 uses the second stored priority's id.
                if (position == 0) {
                    currentPriorityFilter = "";
                } else {
                    currentPriorityFilter = priorityFilterList.get(position).getPlace_id();
                }
                filterTasks();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
                // Clears the filter without running a new query.
                currentPriorityFilter = "";
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Each time the picker opens, it starts on the current day.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener listener = (view, year, monthOfYear, dayOfMonth) -> {

            // monthOfYear counts from 0, so 2 becomes "03"; a day of 5 becomes "05", giving
            // "05-03-" plus the year, the dd-MM-yyyy form that convertDateToDbFormat parses.
            String month = (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1);
            String day = (dayOfMonth >= 10 ? "" : "0") + dayOfMonth;

            String formattedDate = day + "-" + month + "-" + year;

            // Choosing a date turns the date filter on even when the screen started with "All
            // Dates".
            if (v.getId() == R.id.et_date_filter) {

                isDateSelected = true;

                binding.etDateFilter.setText(formattedDate);
                currentDateFilter = formattedDate;

                filterTasks();
            }
        };

        new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog),
                listener, mYear, mMonth, mDay).show();
    }

    private void setupClickListeners() {
        // Search functionality
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke runs a fresh database query with the current text.
                currentSearchKeyword = s.toString();
                filterTasks();
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        // FAB for adding new task
        binding.fabAddTask.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityAddTask.class);
            startActivity(intent);
        });

        // Empty state button
        binding.btnEmptyAddTask.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityAddTask.class);
            startActivity(intent);
        });
    }


    /**
     * Shows the dialog before fetching; the second show inside syncTasksFromServer is skipped
     * because the dialog is already showing.
     */
    private void loadTasksAndSync(String date) {
        showProgressDialog();

        // Sync tasks from server
        syncTasksFromServer(0, date);
    }

    private void loadTasksFromDatabase() {
        taskList = databaseHelper.getAllTasks();

        // The adapter and layout manager are attached on the first load only; later loads just
        // swap the adapter's data.
        if (taskAdapter == null) {
            taskAdapter = new TaskAdapter(taskList, this, this);
            binding.recyclerTasks.setAdapter(taskAdapter);
            binding.recyclerTasks.setLayoutManager(new LinearLayoutManager(this));
        } else {
            taskAdapter.updateData(taskList);
        }

        // filterTasks replaces the full list just set with the filtered query, so the screen
        // always reflects the current filters.
        filterTasks();
        updateEmptyState();
    }

    private void syncTasksFromServer(int taskID, String date) {
        showProgressDialog();

        // Get user ID from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        int userId = sharedPreferences.getInt("userId", 0);
        int clientId = PreferenceHelper.getClientId(this);

        // The date is sent as given and may be null.
        Call<ApiResponse> call = apiService.getAllTasks(clientId, userId, 0,date);
        syncCall = call;
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                hideProgressDialog();
                // The fetch time is saved only when the tasks are stored locally.
                if (response.isSuccessful() && response.body() != null) {
                    ApiResponse apiResponse = response.body();

                    // A statusCode other than 200 or a null task list leaves the database and list
                    // untouched; only the empty state is refreshed.
                    if (apiResponse.getStatusCode() == 200 && apiResponse.getResponse() != null) {
                        // The stored value is the device's local time when the reply arrives,
                        // formatted yyyy-MM-dd'T'HH:mm:ss.
                        saveLastFetchDate();
                        updateLocalDatabase(apiResponse.getResponse());
                        loadTasksFromDatabase();
                        Toast.makeText(TaskListActivity.this, "Tasks synced successfully", Toast.LENGTH_SHORT).show();
                    }
                }
                updateEmptyState();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A call cancelled in onDestroy ends here and returns without touching the dialog
                // or views of the finished activity.
                if (call.isCanceled()) return;
                hideProgressDialog();
                Toast.makeText(TaskListActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                updateEmptyState();
            }
        });
    }

    /**
     * Copies each server task field by field into a new Task, marks is_upload as "1", and inserts
     * it through databaseHelper.
     */
    private void updateLocalDatabase(ArrayList<Task> serverTasks) {
        for (Task serverTask : serverTasks) {
            Task localTask = new Task();
            localTask.setTask_id(serverTask.getTask_id());
            localTask.setClient_id(serverTask.getClient_id());
            localTask.setAssigned_to_user_id(serverTask.getAssigned_to_user_id());
            localTask.setPriority_id(serverTask.getPriority_id());
            localTask.setTask_title(serverTask.getTask_title());
            localTask.setTask_description(serverTask.getTask_description());
            localTask.setDue_date(serverTask.getDue_date());
            localTask.setStatus_id(serverTask.getStatus_id());
            localTask.setIs_active(serverTask.getIs_active());
            localTask.setDocument_id(serverTask.getDocument_id());
            localTask.setAdded_by(serverTask.getAdded_by());
            localTask.setTask_file_link(serverTask.getTask_file_link());
            localTask.setAdded_on(serverTask.getAdded_on());
            localTask.setIs_upload("1");

            databaseHelper.insertTask(localTask);
        }
    }

    private void filterTasks() {
        // Returns early until the adapter exists, so spinner or search callbacks that fire before
        // the first load do nothing.
        if (taskAdapter == null) return;

        String dateForFilter = "";
        // Without a selected date, "" is passed for the date; otherwise dd-MM-yyyy text such as
        // 05-03 plus the year becomes yyyy-03-05 for the query.
        if (isDateSelected) {

            dateForFilter = convertDateToDbFormat(currentDateFilter);
        }

        ArrayList<Task> filteredTasks = databaseHelper.getTasksByFilters(
                currentPriorityFilter,
                dateForFilter,
                currentSearchKeyword
        );

        // The empty-state check that follows reads the adapter's count after this update.
        taskAdapter.updateData(filteredTasks);
        updateEmptyState();
    }

    private void updateEmptyState() {

        if (taskAdapter.getItemCount() == 0) {

            binding.emptyStateView.setVisibility(View.VISIBLE);
            binding.recyclerTasks.setVisibility(View.GONE);

        } else {

            binding.emptyStateView.setVisibility(View.GONE);
            binding.recyclerTasks.setVisibility(View.VISIBLE);
        }
    }

    private void showProgressDialog() {
        // Both guards keep show and hide from stacking when calls nest, as in loadTasksAndSync
        // followed by syncTasksFromServer.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // OnRecyclerItemClicked implementation
    @Override
    public void onRecyclerItemClicked(int actionType, Object object, int position) {
        if (actionType == 1) { // View task
            Task task = (Task) object;
            Intent intent = new Intent(this, TaskViewActivity.class);
            intent.putExtra("task_id", task.getTask_id());
            startActivity(intent);
        } else if (actionType == 2) { // Edit task
            Task task = (Task) object;
            Intent intent = new Intent(this, ActivityAddTask.class);
            intent.putExtra("task_id", task.getTask_id());
            intent.putExtra("is_edit", true);
            startActivity(intent);
        } else if (actionType == 3) { // Delete task
            Task task = (Task) object;
            deleteTask(task.getTask_id());
        }
    }

    private void deleteTask(int taskId) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setTitle("Delete Task");
        builder.setMessage("Are you sure you want to delete this task?");

        builder.setPositiveButton("Yes", (dialog, which) -> {

            // The dialog wraps a synchronous database delete run in the same main-thread callback.
            showProgressDialog();

            // Removes only the local row; the server is not contacted here, and a result of 0
            // means no row matched the id.
            int rows = databaseHelper.deleteTask(taskId);

            if (rows > 0) {
                Toast.makeText(this, "Task deleted locally", Toast.LENGTH_SHORT).show();
                loadTasksFromDatabase();
            } else {
                Toast.makeText(this, "Failed to delete task", Toast.LENGTH_SHORT).show();
            }

            hideProgressDialog();
        });

        builder.setNegativeButton("No", null);

        builder.show();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, and it re-reads the database whenever the user
        // comes back from the add, edit or view screens.
        super.onResume();

        // Reload tasks whenever activity opens
        loadTasksFromDatabase();
    }

    @Override
    protected void onDestroy() {
        // Cancelling sends the pending call to onFailure, which returns early because isCanceled
        // is true.
        if (syncCall != null) {
            syncCall.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * Stored in LoginPrefs under TaskDateTime; Locale.US keeps the digits and separators in a
     * fixed form whatever the device language.
     */
    private void saveLastFetchDate() {
        // Get current date & time
        String currentDateTime = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new java.util.Date());
        // Save in SharedPreferences
        android.content.SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("TaskDateTime", currentDateTime);
        editor.apply();
    }

    private String getLastFetchDate() {
        // Read value from SharedPreferences
        android.content.SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        // Returns null when no fetch has ever been saved.
        return sharedPreferences.getString("TaskDateTime", null);
    }
}
