/*
 * Shows schedule items fetched from the server for a date range and saves each downloaded item
 * into the local database. onCreate wires the views, date formats and API client, sets the range
 * to the current month, and starts a load. onResume, the apply button and onCreate all load
 * through loadScheduleData. The date pickers edit two shared Calendar fields that the next load
 * reads, keeping from no later than to. Each load cancels the call held in scheduleCall, and a
 * reply refills the adapter's backing list in place.
 */
package com.solderex.needlyadmin.Activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.Adapter.ScheduleAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.ScheduleEvent;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the two date fields and the apply button; the add button uses
 * a separate anonymous listener.
 */
public class ActivityMeetingList extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "ActivityMeetingList";

    private EditText etFromDate, etToDate;
    private CheckBox cbAppointment, cbMeeting, cbEvent;
    private Button btnApplyFilter;
    private FloatingActionButton fabAdd;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    /**
     * Hold the selected range; only year, month and day are ever set, so the time of day stays
     * whatever Calendar.getInstance gave.
     */
    private Calendar fromDateCalendar, toDateCalendar;
    /**
     * dateFormat renders dd-MM-yyyy for the text fields, while apiDateFormat renders yyyy-MM-dd
     * for the request parameters.
     */
    private SimpleDateFormat dateFormat, apiDateFormat;

    private ServiceInterface apiService;
    /**
     * Latest request still in flight, kept so the next load can cancel it.
     */
    private Call<JsonObject> scheduleCall;
    /**
     * Backing list shared with the adapter; it is cleared and refilled rather than replaced, so
     * the adapter keeps the same object.
     */
    private List<ScheduleEvent> scheduleEventList;
    private ScheduleAdapter adapter;

    /**
     * Set only by showDatePicker, to today's date, as the dialog's starting selection.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_list);
        // Views must be looked up first because every later step in onCreate reads them.
        initializeUI();

// Initialize date formats
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

// Initialize schedule event list and adapter
        scheduleEventList = new ArrayList<>();
        adapter = new ScheduleAdapter(ActivityMeetingList.this, scheduleEventList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(ActivityMeetingList.this));

// Initialize API service
        apiService = Api.getClientWithAuth(this).create(ServiceInterface.class);
        // dateFormat has to exist before initializeDateRange, whose updateDateDisplay formats with
        // it.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        initializeDateRange();

        setupActionBar();
        setupListeners();

// Initial data load
        loadScheduleData();
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }
    private void setupActionBar() {
        try {
            // Clicks on the up arrow arrive as android.R.id.home in onOptionsItemSelected.
            getSupportActionBar().setTitle("Proposed Schedule");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeUI() {
// Initialize Date Fields
        etFromDate = findViewById(R.id.et_from_date);
        etToDate = findViewById(R.id.et_to_date);
        cbAppointment = findViewById(R.id.cb_appointment);
        cbMeeting = findViewById(R.id.cb_meeting);
        cbEvent = findViewById(R.id.cb_event);
        btnApplyFilter = findViewById(R.id.btn_apply_filter);
        fabAdd = findViewById(R.id.fabAdd);

// Initialize RecyclerView and Progress Bar
        recyclerView = findViewById(R.id.recycler_view_schedule);
        progressBar = findViewById(R.id.progress_bar);
    }
    /**
     * Puts from on day 1 and to on the last day of the current month; for a 30-day month that
     * gives days 1 and 30, time of day left at now.
     */
    private void initializeDateRange() {
        fromDateCalendar = Calendar.getInstance();
        toDateCalendar = Calendar.getInstance();

// Set from date to first day of current month
        fromDateCalendar.set(Calendar.DAY_OF_MONTH, 1);

// Set to date to last day of current month
        int lastDayOfMonth = toDateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // getActualMaximum follows the month's real length, so February yields 28 or 29.
        toDateCalendar.set(Calendar.DAY_OF_MONTH, lastDayOfMonth);

// Update EditText displays
        updateDateDisplay();
    }
    private void updateDateDisplay() {
        etFromDate.setText(dateFormat.format(fromDateCalendar.getTime()));
        etToDate.setText(dateFormat.format(toDateCalendar.getTime()));
    }

    private void setupListeners() {
        etFromDate.setOnClickListener(this);
        etToDate.setOnClickListener(this);
        btnApplyFilter.setOnClickListener(this);
        // Opens the screen for adding a new item; the list reloads on return through onResume.
        fabAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityMeetingList.this, MeetingEventActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Routes by view id; clicks from any other view fall through and do nothing.
        int id = v.getId();
        if (id == R.id.et_from_date) {
            showDatePicker(true);
        } else if (id == R.id.et_to_date) {
            showDatePicker(false);
        } else if (id == R.id.btn_apply_filter) {
            loadScheduleData();
        }
    }
    /**
     * Opens the picker at today's date regardless of the range already chosen, and on confirmation
     * writes the picked day into the matching Calendar and text field.
     */
    private void showDatePicker(final boolean isFromDate) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth);

// Format date as dd-MM-yyyy for display
                String monthString = (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1);
                String dayString = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                String selectedDate = dayString + "-" + monthString + "-" + year;

                if (isFromDate) {
                    etFromDate.setText(selectedDate);
                    fromDateCalendar.set(year, monthOfYear, dayOfMonth);

// Ensure from date is not after to date
                    if (fromDateCalendar.after(toDateCalendar)) {
                        toDateCalendar.setTime(fromDateCalendar.getTime());
                        etToDate.setText(dateFormat.format(toDateCalendar.getTime()));
                    }
                } else {
                    etToDate.setText(selectedDate);
                    toDateCalendar.set(year, monthOfYear, dayOfMonth);

// Ensure to date is not before from date
                    if (toDateCalendar.before(fromDateCalendar)) {
                        fromDateCalendar.setTime(toDateCalendar.getTime());
                        etFromDate.setText(dateFormat.format(fromDateCalendar.getTime()));
                    }
                }
            }
        };

        // The Holo light dialog theme is applied through a ContextThemeWrapper.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog),
                dateListener, mYear, mMonth, mDay);

        datePickerDialog.show();
    }
    /**
     * Shows the spinner, builds the request from the stored user id, the range and the three check
     * boxes, then refills the list asynchronously; no filtering happens locally.
     */
    private void loadScheduleData() {
        progressBar.setVisibility(View.VISIBLE);

        SharedPreferences prefs = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        // Falls back to 0 when no user id has been stored.
        int staffId = prefs.getInt("userId", 0);
        String fromDate = apiDateFormat.format(fromDateCalendar.getTime());
        String toDate = apiDateFormat.format(toDateCalendar.getTime());

        // A checked box sends 1 and an unchecked one 0, so with only Meeting checked the meeting,
        // event and appointment flags are 1, 0, 0.
        int showMeeting = cbMeeting.isChecked() ? 1 : 0;
        int showEvent = cbEvent.isChecked() ? 1 : 0;
        int showAppointment = cbAppointment.isChecked() ? 1 : 0;

        int clientId = PreferenceHelper.getClientId(this);
        // A newer load replaces one still running, so a late reply cannot overwrite its rows.
        if (scheduleCall != null) scheduleCall.cancel();
        Call<JsonObject> call = apiService.getProposedScheduleData(
                fromDate, toDate, clientId, staffId, showMeeting, showEvent, showAppointment);
        scheduleCall = call;

        // Retrofit delivers these callbacks on the Android main thread, so the views are touched
        // directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null) {
                    JsonObject jsonResponse = response.body();

                    try {

                        int statusCode = jsonResponse.get("statusCode").getAsInt();
                        String message = jsonResponse.get("message").getAsString();

                        // Both 200 and 400 take the listing path; with no "response" array the
                        // list ends empty and the empty-result toast shows.
                        if (statusCode == 200 || statusCode == 400) {
                            List<ScheduleEvent> newEvents = new ArrayList<>();
                            DatabaseHelper databaseHelper = new DatabaseHelper(ActivityMeetingList.this);

                            if (jsonResponse.has("response") && jsonResponse.get("response").isJsonArray()) {
                                JsonArray responseArray = jsonResponse.getAsJsonArray("response");

                                for (int i = 0; i < responseArray.size(); i++) {
                                    JsonObject eventObj = responseArray.get(i).getAsJsonObject();
                                    ScheduleEvent event = new ScheduleEvent();


                                    // getJsonString turns a missing or JSON null field into "", so
                                    // a missing date gives an empty display date and an empty
                                    // stored date.
                                    String date = getJsonString(eventObj, "date");
                                    String endDate = getJsonString(eventObj, "enddate");
                                    String startTime = getJsonString(eventObj, "starttime");
                                    String endTime = getJsonString(eventObj, "endtime");
                                    String details = getJsonString(eventObj, "details");
                                    String address = getJsonString(eventObj, "address");
                                    String host = getJsonString(eventObj, "host");
                                    String mobileEnc = getJsonString(eventObj, "mobileNoEncrypt");
                                    String type = getJsonString(eventObj, "type");

                                    event.setDate(formatDateForDisplay(date));
                                    event.setEndDate(formatDateForDisplay(endDate));
                                    event.setStartTime(startTime);
                                    event.setEndTime(endTime);
                                    event.setDetails(details);
                                    event.setAddress(address);
                                    event.setHost(host);
                                    event.setMobileNoEncrypt(mobileEnc);
                                    event.setType(type);

                                    newEvents.add(event);

                                    // The database gets the raw date cut at "T", so a
                                    // yyyy-MM-ddTHH:mm:ss value is stored as its yyyy-MM-dd part,
                                    // while the list shows the reformatted dd-MM-yyyy text.
                                    String eventDate = date;

                                    if (date.contains("T")) {
                                        eventDate = date.split("T")[0];
                                    }
                                    // Runs for each item on every load, including loads started by
                                    // onResume.
                                    databaseHelper.insertMeetingEventFromDownload(eventDate, startTime, endTime, details, address, host, mobileEnc, type);
                                }
                            }

                            // The list is swapped only after the whole array parsed; an exception
                            // inside the loop skips this, leaving the previous rows on screen
                            // while items already inserted stay in the database.
                            scheduleEventList.clear();
                            scheduleEventList.addAll(newEvents);
                            adapter.notifyDataSetChanged();

                            if (newEvents.isEmpty()) {
                                Toast.makeText(ActivityMeetingList.this, "No events found for selected criteria", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Log.e(TAG, "Unexpected statusCode received: " + statusCode);
                            scheduleEventList.clear();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(ActivityMeetingList.this, "Error: " + message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Reached when statusCode or message is missing or an item is not an
                        // object; the spinner was already hidden above.
                        Log.e(TAG, "Error parsing response: " + e.getMessage());
                    }

                } else {
                    // A non-2xx reply or an empty body clears the list.
                    Log.e(TAG, "Unexpected statusCode received: ");
                    scheduleEventList.clear();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(ActivityMeetingList.this, "No Data Found: ", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A call cancelled by a newer load is ignored, leaving the spinner to the newer
                // request.
                if (call.isCanceled()) return;
                progressBar.setVisibility(View.GONE);
                Log.e(TAG, "Request failed: " + t.getMessage());
                scheduleEventList.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(ActivityMeetingList.this, "Unable to load schedule", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Returns "" for an absent key or JSON null; a nested object or array would make getAsString
     * throw, which the catch in onResponse handles.
     */
    private String getJsonString(JsonObject jsonObject, String key) {
        if (jsonObject == null || !jsonObject.has(key)) {
            return "";
        }

        JsonElement element = jsonObject.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }

        return element.getAsString();
    }
    /**
     * Keeps only the part before "T", reparses it as yyyy-MM-dd and emits dd-MM-yyyy; on a parse
     * failure it returns that trimmed part, not the original string.
     */
    private String formatDateForDisplay(String dateStr) {
        try {
            if (dateStr == null || dateStr.isEmpty()) {
                return "";
            }

// Parse the incoming date format (yyyy-MM-dd)
            dateStr = dateStr.split("T")[0];
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = inputFormat.parse(dateStr);

// Format as dd-MM-yyyy
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            return outputFormat.format(date);
        } catch (Exception e) {
            Log.e(TAG, "Error formatting date: " + e.getMessage());
            return dateStr;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so on first start this second load cancels the one
        // onCreate began; it also refreshes the list on return from the add screen.
        loadScheduleData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
