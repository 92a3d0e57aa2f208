/*
 * Lists offices stored in the local database, with a search box, a refresh action that downloads
 * offices into that database, and ways to add or edit an office. The database is what the screen
 * shows: loadFromDb copies its rows into fullOfficeList and officeList and hands officeList to the
 * adapter. It runs on create, on resume, after a successful add or edit, and after a sync. Search
 * text goes straight to the adapter's filter.
 */
package com.solderex.needlyadmin.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.Adapter.OfficeAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.AllOfficesResponse;
import com.solderex.needlyadmin.bean.OfficeListItem;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.OtherConstants;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives edit and delete clicks from rows through the adapter's listener interface.
 */
public class ActivityOfficeList extends AppCompatActivity implements OfficeAdapter.OnOfficeClickListener{


    EditText etSearch;
    FloatingActionButton fabAdd;
    RecyclerView recyclerOffices;

    OfficeAdapter adapter;
    ServiceInterface apiService;
    DatabaseHelper databaseHelper;

    /**
     * officeList is the list given to the adapter; fullOfficeList holds the same rows as loaded
     * from the database.
     */
    List<OfficeListItem> officeList = new ArrayList<>();
    List<OfficeListItem> fullOfficeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is why the root view is padded by the system bar insets below.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_office_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // initViews must run before setupSearch and loadFromDb, which use the views and adapter it
        // creates.
        addActionBar();
        initViews();
        setupSearch();
        loadFromDb();
    }

    private void addActionBar() {
        try{
            getSupportActionBar().setTitle("Offices");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed(); // go back to previous activity
            return true;
        }
        // The refresh item from menu_refresh starts a server sync.
        if (id == R.id.action_refresh) {
            downloadOfficesFromServer();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
    /* ================= INIT ================= */
    private void initViews() {
        etSearch = findViewById(R.id.etSearch);
        fabAdd = findViewById(R.id.fabAdd);
        recyclerOffices = findViewById(R.id.recyclerUsers);

        databaseHelper = new DatabaseHelper(this);
        apiService = Api.getClientWithAuth2(this).create(ServiceInterface.class);

        adapter = new OfficeAdapter(officeList, this);
        recyclerOffices.setLayoutManager(new LinearLayoutManager(this));
        recyclerOffices.setAdapter(adapter);

        fabAdd.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityAddOffice.class);
            // Started for a result under ADD_DATA so onActivityResult can reload on RESULT_OK.
            startActivityForResult(intent, OtherConstants.ADD_DATA);
        });
    }

    /* ================= SEARCH ================= */
    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the trimmed text to the adapter, so leading or trailing
                // spaces do not affect matching.
                filterOffices(s.toString().trim());
            }
        });
    }

    private void filterOffices(String query) {
        if (adapter != null) adapter.filter(query);
    }

    /* ================= LOAD FROM DB ================= */
    private void loadFromDb() {
        fullOfficeList.clear();
        fullOfficeList.addAll(databaseHelper.getAllOfficesFromDb());
        Log.d("OFFICE_DEBUG", "DB count = " + fullOfficeList.size());
        officeList.clear();
        officeList.addAll(fullOfficeList);

        if (adapter != null) {
            adapter.updateData(officeList);
        }
    }

    /* ================= DOWNLOAD FROM API ================= */
    private void downloadOfficesFromServer() {
        Toast.makeText(this, "Syncing offices...", Toast.LENGTH_SHORT).show();

        apiService.getAllOffices().enqueue(new Callback<AllOfficesResponse>() {
            @Override
            public void onResponse(Call<AllOfficesResponse> call,
                                   Response<AllOfficesResponse> response) {

                // Success needs a 2xx status, a body, and the body's own success flag.
                if (response.isSuccessful()
                        && response.body() != null
                        && response.body().isSuccess()) {

                    List<OfficeListItem> offices = response.body().getData();

                    // A null or empty data list writes nothing to the database and leaves the
                    // screen as it was.
                    if (offices != null && !offices.isEmpty()) {

                        // Offices go into the database first and the screen is rebuilt from it, so
                        // what shows is the stored rows rather than the downloaded list.
                        databaseHelper.insertOfficesFromApi(offices);

// reload UI from DB
                        loadFromDb();

                        Toast.makeText(
                                ActivityOfficeList.this,
                                "Offices synced: " + offices.size(),
                                Toast.LENGTH_SHORT
                        ).show();

                    } else {
                        Toast.makeText(
                                ActivityOfficeList.this,
                                "No offices found",
                                Toast.LENGTH_SHORT
                        ).show();
                    }

                } else {
                    // Retrofit leaves the body null for non-2xx replies, so HTTP errors show "Sync
                    // failed" while a 2xx reply with the success flag off shows the server's
                    // message.
                    String msg = response.body() != null
                            ? response.body().getMessage()
                            : "Sync failed";

                    Toast.makeText(
                            ActivityOfficeList.this,
                            msg,
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }

            @Override
            public void onFailure(Call<AllOfficesResponse> call, Throwable t) {
                // Network or conversion errors only notify; the list keeps its current rows.
                Toast.makeText(
                        ActivityOfficeList.this,
                        "Network error: " + t.getMessage(),
                        Toast.LENGTH_SHORT
                ).show();

                Log.e("OfficeList", "Error: " + t.getMessage());
            }
        });
    }

    @Override
    public void onEditClick(OfficeListItem office) {
        // Editing reuses the add screen, prepared with this office by editIntent, under the same
        // request code.
        Intent intent = ActivityAddOffice.editIntent(this, office);
        startActivityForResult(intent, OtherConstants.ADD_DATA);
    }

    @Override
    public void onDeleteClick(OfficeListItem office) {
        Toast.makeText(this, "Delete functionality to be implemented", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other results leave the list as it is.
        if (requestCode == OtherConstants.ADD_DATA && resultCode == Activity.RESULT_OK) {
// ✅ Reload offices after add/edit
            loadFromDb();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every return to the screen, so start-up loads twice, once from onCreate and
        // once here.
        loadFromDb();
    }
}
