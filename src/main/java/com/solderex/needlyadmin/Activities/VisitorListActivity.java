/*
 * Lists visitor records from the local database and narrows them by date, office or search text,
 * downloading from the server when the local table is empty or when the user refreshes. Every
 * filter change ends in setAdapter, which reads the shared fields isDateSelected and office and
 * the text of txtDate, picks one database query and rebuilds the RecyclerView adapter. Download
 * callbacks from DownloadVisitorById and returns from ActivityAddVisitors also end in setAdapter.
 * Tapping a row's contact action decrypts its mobile number into the Mobile field, which the
 * bottom sheet's button callback then uses to call, text or open a WhatsApp chat.
 */
package com.solderex.needlyadmin.Activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.Adapter.AdapterSpinner;
import com.solderex.needlyadmin.Adapter.OnRecyclerItemClicked;
import com.solderex.needlyadmin.Adapter.VisitorAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.DateUtil;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.VisitorDetails;
import com.solderex.needlyadmin.bean.VisitorResponseModel;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.BottomSheetDialogCallActions;
import com.solderex.needlyadmin.other.EncryptionUtils;
import com.solderex.needlyadmin.other.OtherConstants;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.solderex.needlyadmin.other.Utilities;
import com.solderex.needlyadmin.web_service_download.DownloadVisitorById;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Retrofit;

/**
 * Acts as four listeners at once: clicks on the date label, row actions from VisitorAdapter,
 * download results from DownloadVisitorById and button taps from the call-actions bottom sheet.
 */
public class VisitorListActivity extends AppCompatActivity implements View.OnClickListener, OnRecyclerItemClicked, DownloadVisitorById.OnVisitorDownloaded, BottomSheetDialogCallActions.BottomSheetListenerNumberActions {
    DatabaseHelper databaseHelper;
    RecyclerView recyclerVisitor;
    FloatingActionButton fabAdd;
    ArrayList<VisitorDetails> list;
    EditText etSearch;
    VisitorAdapter visitorAdapter;
    ArrayList<VisitorDetails> visitorList;
    TextView txtDate;
    /**
     * isDateSelected decides whether setAdapter treats txtDate's text as a dd-MM-yyyy date filter;
     * it starts equal to showToday, which comes from the launching intent and defaults to true.
     */
    boolean isDateSelected = false, showToday = true;
    /**
     * office holds the place id chosen in the spinner as a string; an empty string means no office
     * filter.
     */
    String secretKey = "YOUR_SECRET_KEY", office = "", mobileNo;
    private int mYear, mMonth, mDay;
    /**
     * Holds the decrypted number of the last row whose contact action was tapped; onButtonClicked
     * reads it later.
     */
    String Mobile;
    Spinner spinnerOffice;
    ArrayList<Office> al_office;
    /**
     * al_office keeps the offices read from the database, while al_office_list holds the spinner
     * rows with a placeholder at index 0, so a spinner position indexes this list directly.
     */
    ArrayList<PlacesBean> al_office_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_visitor_list);
        mobileNo = getIntent().getStringExtra("mobileNo");
        showToday = getIntent().getBooleanExtra("show_today", true);
        isDateSelected = showToday;
        initView();
        // This is the same query setAdapter makes when no date is chosen, so an empty result means
        // nothing is stored locally yet.
        list = databaseHelper.getAllVisitors("");
        if (list.isEmpty()) {
            // With nothing stored, the download starts from a last-sync id of 0, and the
            // onVisitorDownloaded callback redraws the list.
            downloadVisitor(0);
        } else {
            setAdapter(office, "");
        }
        setOffice();
        addActionBar();
        if (showToday) {
            txtDate.setText(DateUtil.getSysDateDDMMYYYY());
        } else {
            txtDate.setText("Select Dates");
        }
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VisitorListActivity.this, ActivityAddVisitors.class);
                intent.putExtra("mobileNo", mobileNo);
                // The result comes back through onActivityResult, which reloads the list.
                startActivityForResult(intent, OtherConstants.ADD_DATA);
            }
        });
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every keystroke rebuilds the list; because setAdapter checks the search text
                // first, non-empty text overrides the office and date filters, and clearing it
                // falls back to them.
                setAdapter(office, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        spinnerOffice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the "Select Office" placeholder with id "0" added in setOffice, so
                // selecting it clears the office filter.
                if (position == 0) {
                    office = "";
                    setAdapter(office, "");
                } else {
                    // The position maps straight into al_office_list because AdapterSpinner is
                    // built from that same list in setOffice.
                    office = al_office_list.get(position).getPlace_id();
                    System.out.println(office + "off");
                    setAdapter(office, "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_refresh) {
            isDateSelected = showToday;
            // Starting from the highest visitor id already stored lets the refresh fetch only
            // newer records rather than everything.
            int lastSyncId = databaseHelper.getLastVisitorId();
            getLastFetchDate();
            downloadVisitor(lastSyncId);
            // Office, spinner and date label are reset before setAdapter because setAdapter reads
            // both the office argument and txtDate's text.
            office = "";
            spinnerOffice.setSelection(0);
            txtDate.setText(showToday ? DateUtil.getSysDateDDMMYYYY() : "Select Dates");
            setAdapter(office, "");
        }
        return super.onOptionsItemSelected(item);
    }

    public void addActionBar() {

        try {
            // The catch ignores any failure here, such as a missing action bar, leaving the screen
            // untitled rather than crashing.
            getSupportActionBar().setTitle(getString(R.string.visitor_List));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }
    }

    private void setOffice() {
        al_office_list.clear();
        al_office.clear();
        al_office = databaseHelper.getAllOffices();
        // Index 0 is a placeholder with id "0", which the spinner listener treats as "no office".
        PlacesBean placesBean = new PlacesBean("0", "Select Office");
        al_office_list.add(placesBean);
        for (int i = 0; i < al_office.size(); i++) {
            // Office ids are turned into strings because PlacesBean stores ids as strings and the
            // office filter is compared as a string.
            PlacesBean officeItem = new PlacesBean(String.valueOf(al_office.get(i).getOffice_id()), al_office.get(i).getOffice_name());
            al_office_list.add(officeItem);
        }
        AdapterSpinner officeAdapter = new AdapterSpinner(VisitorListActivity.this, al_office_list);
        spinnerOffice.setAdapter(officeAdapter);
    }

    private void setAdapter(String office, String search) {
        String formattedDate = "";

        // Reorders day-month-year label text into year-month-day for the query; if parsing fails,
        // for example while the label reads Select Dates, formattedDate stays empty.
        if (isDateSelected) {
            String date = txtDate.getText().toString();
            SimpleDateFormat fromFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            try {
                Date parsedDate = fromFormat.parse(date);
                formattedDate = toFormat.format(parsedDate);

                Log.d("FormattedDate", formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Search text selects the search query; otherwise a non-empty office id selects the
        // office-scoped query. Both of those branches pass the same date string.
        if (!search.isEmpty()) {
            // The search query receives neither the date nor the office, so both are ignored while
            // text is typed.
            list = databaseHelper.getVisitorsBySearchQuery(search);
        } else if (!office.equals("")) {
            list = databaseHelper.getVisitorsByOffice(office, formattedDate);
        } else {
            list = databaseHelper.getAllVisitors(formattedDate);
        }
        // A fresh adapter is built on every call; this activity is passed both as context and as
        // the row-click listener that receives onRecyclerItemClicked.
        visitorAdapter = new VisitorAdapter(list, VisitorListActivity.this, recyclerVisitor.getId(), VisitorListActivity.this);
        recyclerVisitor.setAdapter(visitorAdapter);
        recyclerVisitor.setLayoutManager(new LinearLayoutManager(VisitorListActivity.this));
    }

    private void initView() {
        // The helper must exist before onCreate runs its first query right after initView.
        databaseHelper = new DatabaseHelper(this);
        recyclerVisitor = findViewById(R.id.recyclerVisitor);
        fabAdd = findViewById(R.id.fabAdd);
        etSearch = findViewById(R.id.etSearch);
        txtDate = findViewById(R.id.txtDate);
        txtDate.setOnClickListener(this);
        spinnerOffice = findViewById(R.id.spinnerOffice);
        // These lists are created here because setOffice and setAdapter clear, read or replace
        // them.
        list = new ArrayList<>();
        visitorList = new ArrayList<>();
        al_office = new ArrayList<>();
        al_office_list = new ArrayList<>();
    }

    @Override
    public void onRecyclerItemClicked(int actionType, Object item, int position) {
        // Action 1 opens the visitor for editing, 2 opens it read-only, and 3 offers contact
        // actions; any other value does nothing.
        if (actionType == 1) {
            VisitorDetails bean = (VisitorDetails) item;
            Intent intent = new Intent(VisitorListActivity.this, ActivityAddVisitors.class);
            intent.putExtra("visitor_id", bean.getVisitor_id());
            intent.putExtra("is_edit", true);
            intent.putExtra("mobileNo", mobileNo);
            startActivityForResult(intent, OtherConstants.ADD_DATA);
        } else if (actionType == 2) {
            VisitorDetails bean = (VisitorDetails) item;
            Intent intent = new Intent(VisitorListActivity.this, ActivityAddVisitors.class);
            intent.putExtra("visitor_id", bean.getVisitor_id());
            intent.putExtra("is_edit", true);
            intent.putExtra("is_view", true);
            intent.putExtra("mobileNo", mobileNo);
            startActivityForResult(intent, OtherConstants.ADD_DATA);
        } else if (actionType == 3) {
            final VisitorDetails bean = (VisitorDetails) item;
            // The number is decrypted into a field because the bottom sheet only reports a view id
            // back to onButtonClicked.
            Mobile = EncryptionUtils.decryptText(bean.getMobile_no_encrypt(), secretKey);
            BottomSheetDialogCallActions callActions = BottomSheetDialogCallActions.getInstance();
            callActions.show(getSupportFragmentManager(), "BOTTOM_SHEET");
        }
    }

    @Override
    public void onButtonClicked(int view_id) {
        if (view_id == R.id.layout_call) {
            // Dials whatever number was last decrypted for action 3.
            Utilities.dial_a_call(this, Mobile);
        } else if (view_id == R.id.layout_message) {
            Utilities.sendTextMessage(this, Mobile, "");
        } else if (view_id == R.id.layout_whatsapp_msg) {
            String mobile_with_country_code = "";
            // Only a number that passes isValidMobileNo gets the fixed country-code prefix;
            // otherwise a toast is shown and WhatsApp is never opened.
            if (Utilities.isValidMobileNo(Mobile)) {
                mobile_with_country_code = "+91" + Mobile;
            } else {
                Toast.makeText(this, getResources().getString(R.string.invalid_mob), Toast.LENGTH_SHORT).show();
                return;
            }
            Utilities.sendWhatsAppMessage(this, mobile_with_country_code, "");
        } else {
            // Any other view id falls through to the no-number message.
            Toast.makeText(this, getResources().getString(R.string.no_num_avail), Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadVisitor(int lastSyncId) {
        Retrofit retrofit = Api.getClientWithAuth(this);
        ServiceInterface SI = retrofit.create(ServiceInterface.class);
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        int client_id = PreferenceHelper.getClientId(this);
        int user_id = sharedPreferences.getInt("userId", 0);
        sharedPreferences.getInt("roleId", 0);
        // The client id comes from PreferenceHelper and the user id from LoginPrefs, defaulting to
        // 0 when it was never stored.
        downloadVisitorbyId(client_id, user_id, lastSyncId);
    }

    private void downloadVisitorbyId(int client_id, int user_id, int lastSyncId) {
        // The activity serves as both the context and the OnVisitorDownloaded listener, so results
        // arrive in the callbacks below.
        DownloadVisitorById downloadVisitorById = new DownloadVisitorById(this, this);
        downloadVisitorById.getVisitorById(client_id, user_id, lastSyncId);
    }

    /**
     * Maps a server visitor onto the local bean: the server's mobile_number goes directly into the
     * encrypted-mobile field, and the office id goes into the assembly id. Fields the server
     * record does not carry are set to zero, false or empty strings, and isUpdated is set to "1".
     */
    private VisitorDetails convertToLocalVisitor(VisitorResponseModel.VisitorDetails apiVisitor) {
        VisitorDetails localVisitor = new VisitorDetails();
        localVisitor.setVisitor_id(apiVisitor.getVisitor_id());
        localVisitor.setClient_id(apiVisitor.getClient_id());
        localVisitor.setContact_id(apiVisitor.getContact_id());
        localVisitor.setMobile_no_encrypt(apiVisitor.getMobile_number());
        localVisitor.setFirst_name(apiVisitor.getVisitor_name());
        localVisitor.setPurpose(apiVisitor.getPurpose_name());
        localVisitor.setOffice_location(apiVisitor.getOffice_name());
        localVisitor.setDate(apiVisitor.getDate());
        localVisitor.setCreated_by(apiVisitor.getAdded_by());
        localVisitor.setAssembly_id(apiVisitor.getOffice_id());
        localVisitor.setHonorifics(0);
        localVisitor.setUser_id(0);
        localVisitor.setContact_was_found(false);
        localVisitor.setAssembly(0);
        localVisitor.setDocument_link("");
        localVisitor.setDesignation("");
        localVisitor.setDepartment("");
        localVisitor.setOrganisation("");
        localVisitor.setEmail("");
        localVisitor.setMiddle_name("");
        localVisitor.setLast_name("");
        localVisitor.setGender("");
        localVisitor.setIsUpdated("1");
        localVisitor.setMobile_no_hash("");

        return localVisitor;
    }

    @Override
    public void onVisitorDownloaded(VisitorDetails visitor) {
        // Passes an empty office instead of the office field, so this redraw ignores the spinner's
        // choice while the date filter still applies through isDateSelected.
        setAdapter("", "");
    }

    @Override
    public void onClick(View v) {

        // The picker always opens on today's date, not on the date currently shown in the label.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener onDateSetListener = new
                DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // Zero-pad month and day to build a dd-MM-yyyy date
                        final String month = ((monthOfYear + 1 < 10) ? "0" : "") + (monthOfYear + 1);
                        // monthOfYear is zero-based, so a value of 2 becomes "03", and a
                        // dayOfMonth of 5 becomes "05".
                        final String day = ((dayOfMonth >= 10) ? "" : "0") + dayOfMonth;
                        final String formattedDate = day + "-" + month + "-" + year;

                        // Only txtDate registers this activity as its click listener in initView.
                        if (v.getId() == R.id.txtDate) {
                            // Picking a date turns the date filter on even when the screen was
                            // opened with show_today set to false.
                            isDateSelected = true;
                            txtDate.setText(formattedDate);
                            setAdapter(office, "");
                        }
                    }
                };
        DatePickerDialog datePickerDialog = new DatePickerDialog
                (new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog), onDateSetListener,
                        mYear, mMonth, mDay);


        datePickerDialog.show();
    }

    @Override
    public void onVisitorDownloadFailed() {

    }

    @Override
    public void onVisitorNoDownload() {
        // The fetch timestamp is saved only when the download reports nothing new.
        saveLastFetchDate();
        setAdapter(office, "");
    }

    @Override
    public void onVisitorNoData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OtherConstants.ADD_DATA) {
            // Reloads on any result code, including a cancelled edit, and keeps the current office
            // filter.
            setAdapter(office, "");
        }
    }

    private void saveLastFetchDate() {
        // Get current date and time in the desired format
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());

        // Save the date in SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("VisitorDateTime", currentDateTime);
        editor.apply();
    }

    private String getLastFetchDate() {
        // Retrieve the saved date from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        // Returns null until saveLastFetchDate has run at least once.
        return sharedPreferences.getString("VisitorDateTime", null);
    }
}
