/*
 * Keeps the list of visitor purposes on screen in step with the local database, filters it by name
 * as the user types, refreshes it from the server on demand, and adds or edits one through a
 * dialog that saves to the server. One ServiceInterface, built in initViews, serves both the
 * download and the save. After a successful sync or save the screen reloads from the database, so
 * the rows shown always come from there. The database itself is written only from server replies.
 */
package com.solderex.needlyadmin.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.Adapter.PurposeAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.AllPurposeResponse;
import com.solderex.needlyadmin.bean.Purpose;
import com.solderex.needlyadmin.bean.PurposeRequest;
import com.solderex.needlyadmin.bean.PurposeResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the adapter's edit listener, so a row's edit action opens the dialog filled with
 * that purpose.
 */
public class ActivityPurposeList extends AppCompatActivity
        implements PurposeAdapter.OnPurposeEditListener {

    RecyclerView recyclerPurpose;
    EditText etSearch;
    FloatingActionButton fabAdd;

    PurposeAdapter adapter;
    DatabaseHelper databaseHelper;
    /**
     * Built once in initViews with the authenticated client and reused for every request from this
     * screen.
     */
    ServiceInterface apiService;

    /**
     * The adapter was built with this list; loadFromDb refills it in place and hands it back to the
     * adapter, which a search may have left on a filtered list.
     */
    ArrayList<Purpose> purposeList     = new ArrayList<>();
    /**
     * Holds every row last read from the database. filterList reads only this list, so narrowing a
     * search and then widening it brings hidden rows back.
     */
    ArrayList<Purpose> fullPurposeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_purpose_list);
        // Pads the root by the system bar insets, because EdgeToEdge lets content draw under those
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        addActionBar();
        initViews();
        setupSearch();
        loadFromDb();
    }

    private void addActionBar() {
        // Swallows the exception thrown when the theme supplies no action bar, which leaves the
        // title and up arrow unset.
        try {
            getSupportActionBar().setTitle("Visitor Purpose");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ignored) {}
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) { onBackPressed(); return true; }
        if (id == R.id.action_refresh) { downloadFromServer(); return true; }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        etSearch       = findViewById(R.id.etSearch);
        fabAdd         = findViewById(R.id.fabAdd);
        recyclerPurpose = findViewById(R.id.recyclerPurpose);
        databaseHelper = new DatabaseHelper(this);
        apiService = Api.getClientWithAuth2(this)
                .create(ServiceInterface.class);
        // The adapter starts on the still-empty purposeList; rows arrive when onCreate calls
        // loadFromDb.
        adapter        = new PurposeAdapter(this, purposeList, this);
        recyclerPurpose.setLayoutManager(new LinearLayoutManager(this));
        recyclerPurpose.setAdapter(adapter);
        fabAdd.setOnClickListener(v -> showAddEditDialog(null));
    }

    // ------------------------------------------------------------------
    // SEARCH
    // ------------------------------------------------------------------
    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList(s.toString().trim());
            }
        });
    }

    /**
     * Returns a fresh list on each call, so the backing lists are never narrowed. An empty query
     * shows all rows. Otherwise the test is a case-insensitive substring match on the name that
     * skips null names; for example, "med" keeps "Medical Visit" and drops "Delivery".
     */
    private void filterList(String query) {
        ArrayList<Purpose> filtered = new ArrayList<>();
        if (query.isEmpty()) {
            filtered.addAll(fullPurposeList);
        } else {
            String lower = query.toLowerCase();
            for (Purpose p : fullPurposeList) {
                if (p.getPurpose_name() != null && p.getPurpose_name().toLowerCase().contains(lower))filtered.add(p);
            }
        }
        adapter.updateData(filtered);
    }

    // ------------------------------------------------------------------
    // LOAD FROM DB
    // ------------------------------------------------------------------
    private void loadFromDb() {
        // Clearing both lists first stops rows from doubling, since this runs from onCreate,
        // onResume and after each sync or save.
        fullPurposeList.clear();
        fullPurposeList.addAll(databaseHelper.getAllPurpose());
        purposeList.clear();
        purposeList.addAll(fullPurposeList);
        adapter.updateData(purposeList);
    }

    // ------------------------------------------------------------------
    // DOWNLOAD FROM SERVER → sync to DB
    private void downloadFromServer() {
        Toast.makeText(this, "Syncing purposes...", Toast.LENGTH_SHORT).show();

        apiService.getAllPurpose().enqueue(new Callback<AllPurposeResponse>() {
            @Override
            public void onResponse(Call<AllPurposeResponse> call,
                                   Response<AllPurposeResponse> response) {
                // Success needs a 2xx status, a body, and the body's own success flag. Otherwise
                // the database stays as it was.
                if (response.isSuccessful() && response.body() != null
                        && response.body().isSuccess()) {
                    // Writes the server list into the database and then redraws from it, so the
                    // screen shows what the database now holds.
                    databaseHelper.insertPurposesFromApi(response.body().getData());
                    loadFromDb();
                    Toast.makeText(ActivityPurposeList.this,
                            "Purposes synced", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ActivityPurposeList.this,
                            "Sync failed", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AllPurposeResponse> call, Throwable t) {
                Toast.makeText(ActivityPurposeList.this,
                        "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("PurposeList", "Failure: " + t.getMessage());
            }
        });
    }
    @Override
    public void onEditClick(Purpose purpose) {
        showAddEditDialog(purpose);
    }
    private void showAddEditDialog(Purpose existing) {
        boolean isEdit = existing != null;
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_add_purpose, null);

        TextView   tvTitle   = dialogView.findViewById(R.id.tvDialogTitle);
        EditText   edtName   = dialogView.findViewById(R.id.edtPurposeName);
        RadioGroup rgStatus  = dialogView.findViewById(R.id.rgStatus);
        RadioButton rbActive   = dialogView.findViewById(R.id.rbActive);
        RadioButton rbInactive = dialogView.findViewById(R.id.rbInactive);
        Button     btnSave   = dialogView.findViewById(R.id.btnSave);
        Button     btnCancel = dialogView.findViewById(R.id.btnDialogCancel);
        // The title and button text show whether the dialog is adding or editing.
        tvTitle.setText(isEdit ? "Edit Purpose" : "Add Purpose");
        btnSave.setText(isEdit ? "Update" : "Save");
        // A one-element array lets the listener lambda change the status that Save reads. It
        // starts at 1; only in edit mode is it replaced by the stored value and the matching radio
        // button checked.
        final int[] isActiveValue = { 1 };
        if (isEdit) {
            edtName.setText(existing.getPurpose_name());
            isActiveValue[0] = existing.getIs_active();
            rgStatus.check(isActiveValue[0] == 1 ? R.id.rbActive : R.id.rbInactive);
        }
        // Keeps the holder in step with the radio group: the active button gives 1, and any other
        // choice gives 0.
        rgStatus.setOnCheckedChangeListener((group, checkedId) ->
                isActiveValue[0] = (checkedId == R.id.rbActive) ? 1 : 0);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true).create();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnSave.setOnClickListener(v -> {
            String name = edtName.getText().toString().trim();
            // A name that is blank after trimming marks the field with an error and leaves the
            // dialog open without sending anything.
            if (name.isEmpty()) {
                edtName.setError("Enter purpose name");
                return;
            }
            dialog.dismiss();
            // Id 0 stands for a new purpose, and savePurpose reuses the same test to insert or
            // update the local row.
            savePurpose(isEdit ? existing.getPurpose_id() : 0,
                    name, isActiveValue[0]);
        });
        dialog.show();
    }
    // ------------------------------------------------------------------
    // SAVE → call API
    // ------------------------------------------------------------------
    private void savePurpose(int purposeId, String name, int isActive) {
        // The request mirrors the dialog: the id (0 when adding), the trimmed name and the status
        // flag.
        PurposeRequest request = new PurposeRequest();
        request.setPurposeId(purposeId);
        request.setPurposeName(name);
        request.setIsActive(isActive);

        apiService.savePurpose(request).enqueue(new Callback<PurposeResponse>() {
            @Override
            public void onResponse(Call<PurposeResponse> call, Response<PurposeResponse> response) {
                if (response.isSuccessful() && response.body() != null
                        && response.body().isSuccess()) {
                    // Stores the server's returned row rather than the dialog's values. A reply
                    // with no data skips the database write but still shows the success toast and
                    // reloads.
                    PurposeResponse.PurposeData data = response.body().getData();
                    if (data != null) {
                        if (purposeId == 0) databaseHelper.insertPurposeFromApi(data);
                        else databaseHelper.updatePurposeInDb(data);
                    }
                    Toast.makeText(ActivityPurposeList.this,
                            purposeId == 0 ? "Purpose added" : "Purpose updated",
                            Toast.LENGTH_SHORT).show();
                    loadFromDb();
                } else {
                    Toast.makeText(ActivityPurposeList.this,
                            "Failed to save", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<PurposeResponse> call, Throwable t) {
                // The dialog was dismissed before the request, so on a transport failure only this
                // toast remains and the entered name is not kept.
                Toast.makeText(ActivityPurposeList.this,
                        "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the database whenever the screen comes back to the front.
        loadFromDb();
    }
}
