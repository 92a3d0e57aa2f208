/*
 * Runs the admin dashboard screen. On creation it binds the views, then starts asynchronous
 * Retrofit calls that check the session, copy master lists into the local DatabaseHelper, and load
 * the dashboard counters. It wires every tile, bottom-navigation item and floating add button to
 * open another screen with request code 50, and each return from those screens triggers a fresh
 * count fetch. The calls are chained: a successful count fetch starts the graph fetch that fills
 * the combined bar-and-line chart, and a successful master fetch starts the states and
 * document-master fetches. A 401 from the authentication check, whether in the HTTP status or in
 * the body, shows a dialog that wipes LoginPrefs and restarts at the login screen. Retrofit on
 * Android delivers callbacks on the main thread, so the callbacks update views directly.
 */
package com.solderex.needlyadmin.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.Utility.HashUtils;
import com.solderex.needlyadmin.bean.AuthBean;
import com.solderex.needlyadmin.bean.ContactResponse;
import com.solderex.needlyadmin.bean.ContactResponseData;
import com.solderex.needlyadmin.bean.DashboardCountResponse;
import com.solderex.needlyadmin.bean.DashboardResponse;
import com.solderex.needlyadmin.bean.DocumentResponseModel;
import com.solderex.needlyadmin.bean.PYDLoginResponse;
import com.solderex.needlyadmin.bean.ResponseModel;
import com.solderex.needlyadmin.bean.StatesResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.EncryptionUtils;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.solderex.needlyadmin.other.SidebarHelper;
import com.solderex.needlyadmin.other.Utilities;
import com.solderex.needlyadmin.registration.ActivityLogin;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity that owns the dashboard views, the chart and the DatabaseHelper. Every network callback
 * below reads or writes the fields declared here.
 */
public class HomeActivity extends AppCompatActivity {
    CardView btn_contact, btn_document, btn_visitor, meeting, btn_task;
    BottomNavigationView bottom_navigation;
    TextView tvVisitorCount, tvContactCount, tvMeetingCount, tvDocumentCount, tvTaskCount, add_contact, add_visitor, add_document;
    LinearLayout container_add_contact, container_add_visitor, container_add_document;
    FloatingActionButton fab_main, fab_add_contact, fab_add_visitor,fab_add_document;
    /**
     * Remembers whether the three add containers are showing. Only the fab_main listener flips it,
     * and it alone decides whether the next click shows or hides them.
     */
    boolean isFabOpen = false;
    /**
     * Chart that initView configures and setChartData fills. The setupChart helper looks the same
     * view up again by id instead of using this field.
     */
    CombinedChart combinedChart;
    DrawerLayout drawerLayout;
    /**
     * Created in initView before any master call can return. getMaster, getDocMaster and
     * fetchAndStoreStates all write their lists through it.
     */
    DatabaseHelper databaseHelper;
    SidebarHelper sidebarHelper;
    /**
     * Read only by getToken, which both encrypts this value and hashes it before sending.
     */
    String mobileNo="9000000000";
    /**
     * Sent unchanged as one of the getToken request parameters.
     */
    private static final String APP_KEYWORD = "AB_Sample";
    /**
     * Key that getToken passes to EncryptionUtils.encryptText when encrypting mobileNo.
     */
    String secretKey = "YOUR_SECRET_KEY";
    /**
     * Set once in onCreate and reused by onActivityResult, so every refresh queries the same user
     * and client as the first load.
     */
    int clientId, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the system bars. The insets listener at the end of onCreate
        // pads the root view back out of them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_home);
        // Must run first, because the listeners registered below and the callbacks started by the
        // next two calls dereference the view fields and databaseHelper. The two calls that follow
        // only enqueue requests and return at once.
        initView();
        checkAuthentication();
        getMaster();
        // ---- Load clientId & userId saved during login ----
        SharedPreferences prefs = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        // clientId comes from PreferenceHelper, while userId is read straight from LoginPrefs.
        // userId falls back to 0 when no value was saved.
        clientId = PreferenceHelper.getClientId(this);
        userId = prefs.getInt("userId", 0);
        // First load of the counters. A successful response also triggers the chart fetch, and
        // onActivityResult repeats this call.
        fetchDashboardCounts(userId,clientId);

        // Returning true tells the bar to select the tapped item. Each non-dashboard item starts
        // its screen with request code 50 so the counters refresh on return. onResume then moves
        // the highlight back to the dashboard.
        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                if (item.getItemId() == R.id.nav_visitors) {
                    Intent intent = new Intent(HomeActivity.this, VisitorListActivity.class);
                    startActivityForResult(intent, 50);
                    return true;
                } else if (item.getItemId() == R.id.nav_documents) {
                    Intent intent = new Intent(HomeActivity.this,ActivityDocumentList .class);
                    startActivityForResult(intent, 50);
                    return true;
                } else if (item.getItemId() == R.id.nav_contacts) {
                    Intent intent = new Intent(HomeActivity.this, ContactListActivity.class);
                    startActivityForResult(intent, 50);
                    return true;
                } else if (item.getItemId() == R.id.nav_tasks) {
                    Intent intent = new Intent(HomeActivity.this, TaskListActivity.class);
                    // The same false flag is passed by the task tile further down, so both entry
                    // points open the task list in the same mode.
                    intent.putExtra("show_today", false);;
                    startActivityForResult(intent, 50);
                    return true;
                } else if (item.getItemId() == R.id.nav_dashboard) {
                    // Stay on the Dashboard
                    return true;
                }
                // Any other item id is rejected, so the bar leaves the current selection
                // unchanged.
                return false;
            }
        });

        // Shows or hides all three add containers together. Each container holds a label and its
        // mini button, so they always appear as a group.
        fab_main.setOnClickListener( v -> {
            if (!isFabOpen) {
                container_add_contact.setVisibility(View.VISIBLE);
                container_add_visitor.setVisibility(View.VISIBLE);
                container_add_document.setVisibility(View.VISIBLE);
                isFabOpen = true;
            } else {
                container_add_contact.setVisibility(View.GONE);
                container_add_visitor.setVisibility(View.GONE);
                container_add_document.setVisibility(View.GONE);
                isFabOpen = false;
            }
        });

        // Every tile and add button below uses request code 50. That is the only code
        // onActivityResult checks, so a new launcher must reuse it if returning from its screen
        // should refresh the counters.
        btn_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ContactListActivity.class);
                startActivityForResult(intent, 50);
            }
        });

        meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ActivityMeetingList.class);
                startActivityForResult(intent, 50);
            }
        });
        btn_visitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, VisitorListActivity.class);
                startActivityForResult(intent, 50);
            }
        });

        btn_document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ActivityDocumentList.class);
                startActivityForResult(intent, 50);
            }
        });

        btn_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, TaskListActivity.class);
                intent.putExtra("show_today", false);;
                startActivityForResult(intent, 50);
            }
        });

        // The mini floating buttons and the text labels beside them open the same three add
        // screens, so tapping either part of a row behaves the same way.
        fab_add_contact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ActivityAddContacts.class);
                startActivityForResult(intent, 50);
            }
        });

        fab_add_visitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ActivityAddVisitors.class);
                startActivityForResult(intent, 50);
            }
        });

        fab_add_document.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ActivityAddDocuments.class);
                startActivityForResult(intent, 50);
            }
        });
        // Label taps mirror the floating buttons above, giving the same targets and the same
        // request code.
        add_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ActivityAddContacts.class);
                startActivityForResult(intent, 50);
            }
        });

        add_visitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ActivityAddVisitors.class);
                startActivityForResult(intent, 50);
            }
        });

        add_document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ActivityAddDocuments.class);
                startActivityForResult(intent, 50);
            }
        });


        // Applies the system-bar insets as left, top and right padding on the root view. Returning
        // the insets without consuming them lets child views such as the bottom navigation still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // No bottom padding; the bottom navigation sits at the edge
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
            return insets;
        });
    }

    @Override
    protected void onResume() {
        // When the selected id is set to the dashboard, the listener's dashboard branch launches
        // nothing. The only effect is that the highlight returns to the dashboard after a child
        // screen closes.
        super.onResume();
        // Always highlight Dashboard
        bottom_navigation.setSelectedItemId(R.id.nav_dashboard);
    }

    /**
     * Looks up every view field, creates the database helper, applies the base chart options, and
     * binds the sidebar drawer. It must run after setContentView, or each lookup returns null.
     */
    private void initView() {
        btn_contact = findViewById(R.id.btn_contact);
        meeting = findViewById(R.id.meeting);
        bottom_navigation=findViewById(R.id.bottom_navigation);
        fab_main = findViewById(R.id.fab_main);
        container_add_contact = findViewById(R.id.container_add_contact);
        container_add_document = findViewById(R.id.container_add_document);
        container_add_visitor = findViewById(R.id.container_add_visitor);
        fab_add_document = findViewById(R.id.fab_add_document);
        add_contact = findViewById(R.id.add_contact);
        add_visitor = findViewById(R.id.add_visitor);
        add_document = findViewById(R.id.add_document);
        fab_add_contact = findViewById(R.id.fab_add_contact);
        fab_add_visitor = findViewById(R.id.fab_add_visitor);
        btn_document = findViewById(R.id.btn_document);
        btn_visitor = findViewById(R.id.btn_visitor);
        tvVisitorCount = findViewById(R.id.tvVisitorCount);
        tvContactCount = findViewById(R.id.tvContactCount);
        tvMeetingCount = findViewById(R.id.tvMeetingCount);
        tvDocumentCount = findViewById(R.id.tvDocumentCount);
        btn_task = findViewById(R.id.btn_task);
        tvTaskCount = findViewById(R.id.tvTaskCount);

        drawerLayout = findViewById(R.id.drawer_layout);
        // Created here so it exists before any master-data callback tries to insert into it.
        databaseHelper = new DatabaseHelper(this);
        combinedChart = findViewById(R.id.chart);
        // setChartData sets only the x axis and the data, so these four base options for the live
        // chart are applied only here.
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setHighlightFullBarEnabled(false);
        // ✅ Sidebar bind karo
        View sidebarPanel = findViewById(R.id.sidebar_root);
        // SidebarHelper receives the drawer and the panel view so it can work with the same drawer
        // that the menu icon opens.
        sidebarHelper = new SidebarHelper(this, drawerLayout, sidebarPanel);

        // ✅ Hamburger icon click open karega
        View toolbar = findViewById(R.id.top_navigation);
        // The menu icon is looked up inside the toolbar view rather than in the whole layout.
        ImageView ibMenuIcon = toolbar.findViewById(R.id.ib_menu_icon);
        // Opens the drawer on the sidebar panel view specifically, the same view handed to
        // SidebarHelper.
        ibMenuIcon.setOnClickListener(v -> drawerLayout.openDrawer(sidebarPanel));
    }

    /**
     * Reads the token from LoginPrefs; an empty or missing token goes straight to getToken.
     * Otherwise it sends the token as a Bearer header to the validation endpoint. Only a trimmed
     * body exactly equal to the success text counts as valid. Any other body, a non-2xx status, an
     * unreadable body or a network failure also falls back to getToken. A valid token only
     * produces a log line and starts no further call.
     */
    public void checkTokenValidityAndFetch() {
        SharedPreferences prefs = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        String token = prefs.getString("token", "");

        if (token.isEmpty()) {
            getToken();
            return;
        }

        ServiceInterface service = Api.getApiService1();
        Call<ResponseBody> call = service.validateToken("Bearer " + token);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read as plain text and trimmed, so a trailing newline from
                        // the server does not break the exact, case-sensitive comparison below.
                        String responseString = response.body().string().trim();
                        Log.d("TOKEN_VALIDATION", "Response: " + responseString);
                        if ("Token Validated Successfully".equals(responseString)) {
                            Log.d("TOKEN_VALIDATION", "Token is valid");
                        } else {
                            getToken();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        getToken();
                    }
                } else {
                    getToken();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("TOKEN_VALIDATION", "Failure: " + t.getMessage());
                getToken();
            }
        });
    }
    private String getWifiPartialIp() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

        int index = ip.lastIndexOf(".");
        return ip.substring(0, index);
    }

    /**
     * Requests a token from the second API service. It sends the encrypted mobileNo, its SHA-256
     * hash, APP_KEYWORD, the device id from Utilities.getImei and the Wi-Fi prefix. On a body
     * status of 200 it saves the token and the user, client and role ids under upper-case keys in
     * the MyPreferences file, then calls getMaster to reload the master data. Every other outcome
     * is only logged.
     */
    public void getToken() {
        ServiceInterface service = Api.getApiService2();
        String partialIp = getWifiPartialIp();
        String encryptedMobileNo = EncryptionUtils.encryptText(mobileNo,secretKey);
        String hash = EncryptionUtils.hashSHA256(mobileNo);
        Log.d("Encrtypted", encryptedMobileNo);
        Call<PYDLoginResponse> call = service.getClientIdNew(encryptedMobileNo, hash,APP_KEYWORD,Utilities.getImei(this), partialIp);
        call.enqueue(new Callback<PYDLoginResponse>() {
            @Override
            public void onResponse(Call<PYDLoginResponse> call, Response<PYDLoginResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PYDLoginResponse loginResponse = response.body();

                    // An HTTP success alone is not enough; the status code inside the body must
                    // also be 200 before anything is stored.
                    if (loginResponse.getStatusCode() == 200) {
                        String token = loginResponse.getToken();
                        PYDLoginResponse.User user = loginResponse.getResponse();

                        SharedPreferences sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("TOKEN", token);
                        editor.putInt("USER_ID", user.getUser_id());
                        editor.putInt("CLIENT_ID", user.getClient_id());
                        editor.putInt("ROLE_ID", user.getRole_id());

                        // apply updates the in-memory preferences at once and writes to disk
                        // later, so readers of this same file see the new values immediately.
                        editor.apply(); // async save

                        Log.d("TOKEN_LOG", "Token received");
                        Log.d("TOKEN_LOG", "UserID: " + user.getUser_id() +
                                ", ClientID: " + user.getClient_id() +
                                ", Role: " + user.getRole_name());

                        // Reloads the master lists once a new token and new ids have been saved.
                        getMaster();

                    } else {
                        Log.e("TOKEN_LOG", "Login failed: " + loginResponse.getMessage());
                    }
                } else {
                    Log.e("TOKEN_LOG", "Response Error: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<PYDLoginResponse> call, Throwable t) {
                Log.e("TOKEN_LOG", "Failure: " + t.getMessage());
            }
        });
    }

    /**
     * Fetches the contact master data for the stored client id through the authenticated Retrofit
     * client. On a body status of 200, each list that is present is copied into a new ArrayList
     * and inserted. A null list is skipped, so the other lists still load. Only after that does it
     * start the states and document-master fetches. HTTP errors, other body statuses and network
     * failures are logged, and nothing is written.
     */
    public void getMaster() {
        Retrofit retrofit = Api.getClientWithAuth(this);
        ServiceInterface service = retrofit.create(ServiceInterface.class);

        SharedPreferences prefs = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        int clientId = PreferenceHelper.getClientId(this);

        Call<ContactResponse> call = service.getAllMasterData(clientId);
        call.enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                if (response.isSuccessful()) {
                    ContactResponse contactResponse = response.body();
                    if (contactResponse != null && contactResponse.getStatusCode() == 200) {
                        ContactResponseData data = contactResponse.getResponse();

                        // Offices
                        if (data.getOfficeList() != null) {
                            databaseHelper.insertOffices(new ArrayList<>(data.getOfficeList()));
                        }

                        // Labels
                        if (data.getContactLablesList() != null) {
                            databaseHelper.insertContactLabels(new ArrayList<>(data.getContactLablesList()));
                        }

                        // Assemblies
                        if (data.getAssemblyList() != null) {
                            databaseHelper.insertAssemblies(new ArrayList<>(data.getAssemblyList()));
                        }

                        // Honorifics
                        if (data.getHonorificsList() != null) {
                            databaseHelper.insertHonorifics(new ArrayList<>(data.getHonorificsList()));
                        }
                        // Both calls start only after a successful master response and run
                        // asynchronously. The log line below is therefore written before either of
                        // them finishes.
                        fetchAndStoreStates();
                        getDocMaster();

                        Log.d("DB_INSERT", "All master data inserted successfully.");
                    } else {
                        Log.e("API_RESPONSE", "Unexpected Status Code: "
                                + (contactResponse != null ? contactResponse.getStatusCode() : "empty body"));
                    }
                } else {
                    Log.e("API_ERROR", "Code: " + response.code() + ", Msg: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                Log.e("API_FAILURE", "Failure: " + t.getMessage());
            }
        });
    }

    /**
     * Same pattern as getMaster, applied to the document master data. It null-checks and inserts
     * priorities, users, tags, document statuses, task statuses, visitor purposes and document
     * purposes, each one independently. No further call is chained from here.
     */
    public void getDocMaster() {
        Retrofit retrofit = Api.getClientWithAuth(this);
        ServiceInterface service = retrofit.create(ServiceInterface.class);

        SharedPreferences prefs = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        int clientId = PreferenceHelper.getClientId(this);

        Call<DocumentResponseModel> call = service.getAlDocMasterData(clientId);
        call.enqueue(new Callback<DocumentResponseModel>() {
            @Override
            public void onResponse(Call<DocumentResponseModel> call, Response<DocumentResponseModel> response) {
                if (response.isSuccessful()) {
                    DocumentResponseModel docMasterResponse = response.body();
                    if (docMasterResponse != null && docMasterResponse.getStatusCode() == 200) {
                        ResponseModel data = docMasterResponse.getResponse();

                        // Priorities
                        if (data.getPriorityList() != null) {
                            databaseHelper.insertPriorityList(new ArrayList<>(data.getPriorityList()));
                        }

                        // Users
                        if (data.getReceivedByUserList() != null) {
                            databaseHelper.insertUserList(new ArrayList<>(data.getReceivedByUserList()));
                        }

                        // Tags
                        if (data.getTagsList() != null) {
                            databaseHelper.insertTagList(new ArrayList<>(data.getTagsList()));
                        }

                        // Document statuses
                        if (data.getDocumentStatusList() != null) {
                            databaseHelper.insertDocStatus(new ArrayList<>(data.getDocumentStatusList()));
                        }
                        // Task statuses
                        if (data.getTaskStatusList() != null) {
                            databaseHelper.insertTaskStatus(new ArrayList<>(data.getTaskStatusList()));
                        }
                        // Visitor purposes and document purposes follow the same rule: each is
                        // inserted only when the server sent the list.
                        if (data.getVisitorPurposeList() != null) {
                            databaseHelper.insertPurpose(new ArrayList<>(data.getVisitorPurposeList()));
                        }
                        if (data.getDocumentPurposeList() != null) {
                            databaseHelper.insertDocPurpose(new ArrayList<>(data.getDocumentPurposeList()));
                        }
                        Log.d("DB_INSERT", "All master data inserted successfully.");
                    } else {
                        Log.e("API_RESPONSE", "Unexpected Status Code: "
                                + (docMasterResponse != null ? docMasterResponse.getStatusCode() : "empty body"));
                    }
                } else {
                    Log.e("API_ERROR", "Code: " + response.code() + ", Msg: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<DocumentResponseModel> call, Throwable t) {
                Log.e("API_FAILURE", "Failure: " + t.getMessage());
            }
        });
    }

    /**
     * Uses the second authenticated client. The states are stored only when the HTTP call
     * succeeded, the body exists, its success flag is true and its data list is non-null. Any
     * other response is dropped without a log line, and only a network failure is logged.
     */
    private void fetchAndStoreStates() {
        ServiceInterface service = Api.getClientWithAuth2(this).create(ServiceInterface.class);
        service.getStates().enqueue(new retrofit2.Callback<StatesResponse>() {
            @Override
            public void onResponse(retrofit2.Call<StatesResponse> call, retrofit2.Response<StatesResponse> response) {
                if (response.isSuccessful() && response.body() != null &&
                        response.body().isSuccess() && response.body().getData() != null) {
                    databaseHelper.insertStates(response.body().getData());
                    Log.d("HomeActivity", "States stored: " + response.body().getData().size());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<StatesResponse> call, Throwable t) {
                Log.e("HomeActivity", "States fetch failed: " + t.getMessage());
            }
        });
    }

    /**
     * Configures the chart view with fixed sample values. It hides the legend and the right axis,
     * starts the left axis at zero, and labels the x axis from a fixed array of eleven labels. The
     * eleven bars and eleven line points use x positions 0 to 10, so each one lines up with a
     * label.
     */
    private void setupChart() {
        CombinedChart chart = findViewById(R.id.chart);
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);

        // Legend off
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // X Axis
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps the axis labels on whole x values, which are the indices the
        // formatter below looks up.
        xAxis.setGranularity(1f);
        // IndexAxisValueFormatter returns the array entry at index x. An x value outside the
        // array, or one that is not a whole number, gets an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(new String[]{
                "1 Jan", "2 Jan","3 Jan","4 Jan","5 Jan","6 Jan","7 Jan","8 Jan","9 Jan","10 Jan","11 Jan"
        }));

        // Y Axis
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        // PercentFormatter appends a percent sign to the plain axis value; the data itself is not
        // rescaled.
        leftAxis.setValueFormatter(new PercentFormatter()); // to show % scale
        chart.getAxisRight().setEnabled(false);

        // Data set (Bars + Line together)
        CombinedData data = new CombinedData();
        // CombinedData holds one data object per chart type. Setting bar data and then line data
        // draws both series over the same x positions.
        data.setData(generateBarData());
        data.setData(generateLineData());

        chart.setData(data);
        chart.invalidate(); // refresh
    }

    /**
     * Builds one line series of eleven fixed points at x 0 to 10. The curve is drawn with cubic
     * Bezier smoothing, and the per-point value text is hidden.
     */
    private LineData generateLineData() {
        LineData lineData = new LineData();

        ArrayList<Entry> entries = new ArrayList<>();
        entries.add(new Entry(0, 25));
        entries.add(new Entry(1, 30));
        entries.add(new Entry(2, 28));
        entries.add(new Entry(3, 35));
        entries.add(new Entry(4, 30));
        entries.add(new Entry(5, 34));
        entries.add(new Entry(6, 33));
        entries.add(new Entry(7, 40));
        entries.add(new Entry(8, 35));
        entries.add(new Entry(9, 30));
        entries.add(new Entry(10, 28));

        LineDataSet dataSet = new LineDataSet(entries, "Closed");
        dataSet.setColor(Color.parseColor("#F43F5E")); // red
        dataSet.setLineWidth(2f);
        dataSet.setCircleColor(Color.parseColor("#F43F5E"));
        dataSet.setCircleRadius(3f);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        lineData.addDataSet(dataSet);
        return lineData;
    }

    /**
     * Builds one bar series of eleven fixed bars at x 0 to 10. A bar width of 0.2 x-units leaves
     * visible gaps between neighbouring bars.
     */
    private BarData generateBarData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, 32));
        entries.add(new BarEntry(1, 45));
        entries.add(new BarEntry(2, 28));
        entries.add(new BarEntry(3, 40));
        entries.add(new BarEntry(4, 32));
        entries.add(new BarEntry(5, 42));
        entries.add(new BarEntry(6, 35));
        entries.add(new BarEntry(7, 50));
        entries.add(new BarEntry(8, 42));
        entries.add(new BarEntry(9, 35));
        entries.add(new BarEntry(10, 38));

        BarDataSet dataSet = new BarDataSet(entries, "Received");
        dataSet.setColor(Color.parseColor("#6366F1")); // indigo
        dataSet.setDrawValues(false);

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.2f);
        return barData;
    }

    /**
     * Sends a SHA-256 hash of the mobile number stored in LoginPrefs, together with the client id,
     * to the authentication check. There are five outcomes. HTTP 200 with body 200 shows the
     * server message as a toast. HTTP 200 with body 401 shows the logout dialog with the server
     * message. HTTP 401 shows the logout dialog with a fixed text. Any other HTTP code logs the
     * error body and toasts the status message. Other body statuses under HTTP 200, and network
     * failures, change nothing on screen.
     */
    public void checkAuthentication() {
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        int clientId = PreferenceHelper.getClientId(this);

        // Mobile SharedPreferences se lo
        String number = sharedPreferences.getString("mobile", null);
        String mobileHash = HashUtils.sha256(number);

        // Get Retrofit client
        Retrofit retrofit = Api.getClientWithAuth(this);
        ServiceInterface apiService = retrofit.create(ServiceInterface.class);

        Call<AuthBean> call = apiService.checkAuthentication(mobileHash, clientId);
        call.enqueue(new Callback<AuthBean>() {
            @Override
            public void onResponse(Call<AuthBean> call, Response<AuthBean> response) {
                // The check is for exactly 200 rather than isSuccessful, so any other 2xx code
                // falls through to the error branch and shows an error toast.
                if (response.code() == 200) {
                    AuthBean apiResponse = response.body();

                    if (apiResponse != null) {
                        if (apiResponse.getStatusCode() == 200) {
                            // ✅ Success, normal flow
                            Toast.makeText(HomeActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (apiResponse.getStatusCode() == 401) {
                            // ❌ 401 in the body -> logout
                            Log.e("CheckAuth", "401 inside 200");
                            showLogoutDialog(apiResponse.getMessage());
                        }
                    }

                } else if (response.code() == 401) {
                    // ❌ HTTP level 401 -> logout
                    Log.e("CheckAuth", "HTTP 401 detected");
                    showLogoutDialog("Your session has expired. Please login again.");

                } else {
                    try {
                        // string() consumes the error body, so it is read once here and reused by
                        // the log line.
                        String errorBody = (response.errorBody() != null)
                                ? response.errorBody().string()
                                : "Unknown error";
                        Log.e("ApiError", "Error: " + errorBody);
                        Toast.makeText(HomeActivity.this, "Error: " + response.message(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthBean> call, Throwable t) {
                Log.e("ApiError", "Failure: " + t.getMessage(), t);
            }
        });
    }

    /**
     * Requests the five dashboard counters for the given ids. On a body status of 200 it writes
     * them to the tiles and then starts the chart fetch with the same ids, so the chart refreshes
     * only after the counters load successfully. Non-2xx responses and network failures are
     * logged, and the tiles keep their old text.
     */
    public void fetchDashboardCounts(int userId, int clientId) {
        // Retrofit service
        Retrofit retrofit = Api.getClientWithAuth(this);
        ServiceInterface apiService = retrofit.create(ServiceInterface.class);

        Call<DashboardCountResponse> call = apiService.getDashboardCounts(userId, clientId);
        call.enqueue(new Callback<DashboardCountResponse>() {
            @Override
            public void onResponse(Call<DashboardCountResponse> call, Response<DashboardCountResponse> response) {
                if (response.isSuccessful()) {
                    DashboardCountResponse dashboardResponse = response.body();
                    if (dashboardResponse != null && dashboardResponse.getStatusCode() == 200) {
                        // ✅ Success: update UI
                        DashboardCountResponse.DashboardData data = dashboardResponse.getResponse();
                        updateDashboardUI(data);
                        // Chaining here keeps the chart and the counters from the same round of
                        // refresh.
                        fetchBarDashboardCounts(userId,clientId);
                    } else if (dashboardResponse != null) {
                        dashboardResponse.getMessage();
                    }
                } else {
                    try {
                        String errorBody = response.errorBody() != null ? response.errorBody().string() : "Unknown error";
                        Log.e("ApiError", "Error: " + errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DashboardCountResponse> call, Throwable t) {
                Log.e("ApiError", "Failure: " + t.getMessage(), t);
            }
        });
    }

    /**
     * Requests the daily graph series for the given ids and hands the list to setChartData when
     * the body status is 200. Errors are logged, and the chart keeps its previous data.
     */
    public void fetchBarDashboardCounts(int userId, int clientId) {
        Retrofit retrofit = Api.getClientWithAuth(this);
        ServiceInterface apiService = retrofit.create(ServiceInterface.class);

        Call<DashboardResponse> call = apiService.getDashboardData(userId, clientId);
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if (response.isSuccessful()) {
                    DashboardResponse dashboardResponse = response.body();
                    if (dashboardResponse != null && dashboardResponse.getStatusCode() == 200) {
                        List<DashboardResponse.DocumentGraphData> data = dashboardResponse.getResponse();
                        setChartData(data);
                    } else if (dashboardResponse != null) {
                        dashboardResponse.getMessage();
                    }
                } else {
                    try {
                        String errorBody = response.errorBody() != null ? response.errorBody().string() : "Unknown error";
                        Log.e("ApiError", "Error: " + errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                Log.e("ApiError", "Failure: " + t.getMessage(), t);
            }
        });
    }

    /**
     * Turns each list item at index i into three things: a formatted date label, a bar at (i,
     * newCount) and a line point at (i, completeCount). The label, bar and point for one day
     * therefore share one x position. For example, a second item with newCount 7 and completeCount
     * 4 yields the bar (1, 7), the point (1, 4) and labels[1]. An empty list produces no entries
     * and no labels.
     */
    private void setChartData(List<DashboardResponse.DocumentGraphData> dataList) {
        List<BarEntry> barEntries = new ArrayList<>();
        List<Entry> lineEntries = new ArrayList<>();
        List<String> labels = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            DashboardResponse.DocumentGraphData item = dataList.get(i);
            labels.add(formatDate(item.getDate())); // shorten date
            barEntries.add(new BarEntry(i, item.getNewCount()));
            lineEntries.add(new Entry(i, item.getCompleteCount()));
        }

        // BarDataSet for New Count
        BarDataSet barDataSet = new BarDataSet(barEntries, "Received");
        barDataSet.setColor(Color.parseColor("#5470C6"));

        // LineDataSet for Complete Count
        LineDataSet lineDataSet = new LineDataSet(lineEntries, "Closed");
        lineDataSet.setColor(Color.RED);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(4f);
        lineDataSet.setCircleColor(Color.RED);
        lineDataSet.setValueTextSize(10f);

        BarData barData = new BarData(barDataSet);
        LineData lineData = new LineData(lineDataSet);

        CombinedData combinedData = new CombinedData();
        combinedData.setData(barData);
        combinedData.setData(lineData);

        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // This replaces any earlier formatter with the new label list. A date that failed to parse
        // shows as an empty label at its index, while its bar and point are still drawn.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

        // Replaces the previous data as a whole, so a refresh after returning from a child screen
        // redraws the chart instead of adding to it.
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * Each counter is converted with String.valueOf. The visitor tile shows today's visitor count
     * rather than a total.
     */
    private void updateDashboardUI(DashboardCountResponse.DashboardData data) {
        tvDocumentCount.setText(String.valueOf(data.getDocumentCount()));
        tvMeetingCount.setText(String.valueOf(data.getMeetingCount()));
        tvContactCount.setText(String.valueOf(data.getContactCount()));
        tvVisitorCount.setText(String.valueOf(data.getTodaysVisiterCount()));
        tvTaskCount.setText(String.valueOf(data.getTaskCount()));
    }

    /**
     * Builds a dialog that cannot be cancelled, so the back button and taps outside it cannot
     * dismiss it. OK is the only way out: it first clears LoginPrefs and then opens the login
     * screen.
     */
    private void showLogoutDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Session Expired");
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //  1. Clear user session data
                clearUserSession();

                // 2. Navigate to login screen
                navigateToLogin();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * clear removes every key in LoginPrefs, including the token, userId and mobile that this
     * class reads elsewhere. apply makes the removal visible in memory at once and writes it to
     * disk later.
     */
    private void clearUserSession() {
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Parses the server date with the pattern MM/dd/yyyy HH:mm:ss and re-formats it as
     * day-of-month without a leading zero followed by the short month name. Both formats use the
     * default locale, so month names follow the device language. A parse failure prints the stack
     * trace and returns an empty string rather than throwing.
     */
    private String formatDate(String rawDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
        try {
            Date date = inputFormat.parse(rawDate);
            return outputFormat.format(date);  // e.g., "2 Jul"
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every screen is started with code 50, so any return refreshes the counters and the
        // chart. That includes a cancelled return, because resultCode and data are ignored.
        if (requestCode == 50) {
            // Uses the ids saved in onCreate rather than reading the preferences again.
            fetchDashboardCounts(userId, clientId); // Always refresh
        }
    }


    /**
     * NEW_TASK together with CLEAR_TASK starts the login screen in a cleared task, so pressing
     * back cannot return to the dashboard or to any other earlier screen. finish also closes this
     * activity.
     */
    private void navigateToLogin() {
        Intent intent = new Intent(this, ActivityLogin.class); // Login Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish(); // Current activity close
    }
}
