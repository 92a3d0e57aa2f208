/*
 * Lists the priorities stored in the local database, filters them by name as the user types, pulls
 * the full set from the server on refresh, and adds or edits one through a dialog that saves to
 * the server. Each path that changes data ends in loadFromDb, which rebuilds the backing lists
 * from the database and pushes them to the adapter, so the screen never shows server data
 * directly. fullPriorityList holds every row last read and is the only source the search reads. A
 * save goes to the server first, and the database is written only from the server's reply, with
 * insert or update chosen by whether the id was zero.
 */
package com.solderex.needlyadmin.Activities;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import com.solderex.needlyadmin.Adapter.PriorityAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.AllPriorityResponse;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.bean.PriorityRequest;
import com.solderex.needlyadmin.bean.PriorityResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.ColorPaletteHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the adapter's edit listener, so a row's edit action reopens the add/edit dialog
 * with that priority filled in.
 */
public class ActivityPriorityList extends AppCompatActivity implements PriorityAdapter.OnPriorityEditListener {

    RecyclerView recyclerPriority;
    EditText etSearch;
    FloatingActionButton fabAdd;
    PriorityAdapter adapter;
    /**
     * This is the list the adapter was built with; loadFromDb refills it in place and hands it back
     * to the adapter, which a search may have left on a filtered list.
     */
    ArrayList<Priority> priorityList = new ArrayList<>();
    /**
     * Unfiltered copy of the database rows. filterList reads only this list, so widening a search
     * brings back rows that an earlier query hid.
     */
    ArrayList<Priority> fullPriorityList = new ArrayList<>();
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_priority_list);
        // EdgeToEdge lets content draw behind the status and navigation bars, so the root is
        // padded by their insets to keep the list and buttons clear of them. The insets are
        // returned unconsumed so child views still receive them.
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
        // getSupportActionBar returns null when the theme has no action bar; the catch swallows
        // the resulting exception and leaves the screen without a title or up arrow.
        try {
            getSupportActionBar().setTitle("Priority");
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
        // The up arrow acts as back, and refresh is the only action here that pulls data from the
        // server.
        if (id == android.R.id.home) { onBackPressed(); return true; }
        if (id == R.id.action_refresh) { downloadFromServer(); return true; }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        etSearch       = findViewById(R.id.etSearch);
        fabAdd         = findViewById(R.id.fabAdd);
        recyclerPriority = findViewById(R.id.recyclerPriority);

        databaseHelper = new DatabaseHelper(this);
        // The adapter starts on priorityList while it is still empty; rows appear once loadFromDb
        // runs at the end of onCreate.
        adapter        = new PriorityAdapter(this, priorityList, this);

        recyclerPriority.setLayoutManager(new LinearLayoutManager(this));
        recyclerPriority.setAdapter(adapter);

        fabAdd.setOnClickListener(v -> showAddEditDialog(null));
    }

    // ------------------------------------------------------------------
    // SEARCH
    // ------------------------------------------------------------------
    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            // Filters on every keystroke using the trimmed text, so input made only of spaces
            // shows the full list.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList(s.toString().trim());
            }
        });
    }

    /**
     * Builds a new list on each call and never edits the shared lists, so fullPriorityList is
     * never narrowed. Matching is a case-insensitive substring test on the name, and rows with a
     * null name never match a non-empty query. For example, the query "hi" keeps "High" and
     * "Highest" but drops "Low".
     */
    private void filterList(String query) {
        ArrayList<Priority> filtered = new ArrayList<>();
        if (query.isEmpty()) {
            filtered.addAll(fullPriorityList);
        } else {
            String lower = query.toLowerCase();
            for (Priority p : fullPriorityList) {
                if (p.getPriority_name() != null && p.getPriority_name().toLowerCase().contains(lower)) filtered.add(p);
            }
        }
        adapter.updateData(filtered);
    }

    // ------------------------------------------------------------------
    // LOAD FROM DB
    // ------------------------------------------------------------------
    private void loadFromDb() {
        // Both lists are cleared before they are refilled, so repeated loads from onCreate,
        // onResume, a sync or a save never duplicate rows.
        fullPriorityList.clear();
        fullPriorityList.addAll(databaseHelper.getAllPriorities());
        priorityList.clear();
        priorityList.addAll(fullPriorityList);
        adapter.updateData(priorityList);
    }

    // ------------------------------------------------------------------
    // DOWNLOAD FROM SERVER
    // ------------------------------------------------------------------
    private void downloadFromServer() {
        Toast.makeText(this, "Syncing priorities...", Toast.LENGTH_SHORT).show();
        Api.getClientWithAuth2(this).create(ServiceInterface.class)
                .getAllPriority()
                .enqueue(new Callback<AllPriorityResponse>() {
                    @Override
                    public void onResponse(Call<AllPriorityResponse> call, Response<AllPriorityResponse> response) {
                        // Only a 2xx reply whose body is present and carries its own success flag
                        // counts. Anything else shows the failure toast and leaves the database as
                        // it was.
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                            // The server list goes into the database first, and the screen then
                            // reloads from the database.
                            databaseHelper.insertPrioritiesFromApi(response.body().getData());
                            loadFromDb();
                            Toast.makeText(ActivityPriorityList.this, "Priorities synced", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ActivityPriorityList.this, "Sync failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<AllPriorityResponse> call, Throwable t) {
                        // Covers transport failures such as a lost connection or a timeout; the
                        // database is not touched.
                        Toast.makeText(ActivityPriorityList.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("PriorityList", "Failure: " + t.getMessage());
                    }
                });
    }

    // ------------------------------------------------------------------
    // EDIT CALLBACK FROM ADAPTER
    // ------------------------------------------------------------------
    @Override
    public void onEditClick(Priority priority) {
        showAddEditDialog(priority);
    }

    // ------------------------------------------------------------------
    // ADD / EDIT DIALOG
    // ------------------------------------------------------------------
    private void showAddEditDialog(Priority existing) {
        // A null priority means add; otherwise the fields start from that row and the save keeps
        // its id.
        boolean isEdit = existing != null;

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_priority, null);

        // bind dialog views
        EditText edtName      = dialogView.findViewById(R.id.edtPriorityName);
        View     viewColor    = dialogView.findViewById(R.id.viewColorPicker);
        TextView tvColorHex   = dialogView.findViewById(R.id.tvSelectedColor);
        Button   btnPickColor = dialogView.findViewById(R.id.btnPickColor);
        Button   btnSave      = dialogView.findViewById(R.id.btnSave);
        Button   btnCancel    = dialogView.findViewById(R.id.btnDialogCancel);
        RadioGroup rgStatus   = dialogView.findViewById(R.id.rgStatus);
        RadioButton rbActive  = dialogView.findViewById(R.id.rbActive);
        RadioButton rbInactive= dialogView.findViewById(R.id.rbInactive);

        // holders
        final String[] selectedColor = { isEdit ? existing.getPriority_color() : "#666EE8" };
        final int[]    isActiveValue = { isEdit ? existing.getIs_active() : 1 };

        // status selection
        rgStatus.check(isActiveValue[0] == 1 ? R.id.rbActive : R.id.rbInactive);
        rgStatus.setOnCheckedChangeListener((group, checkedId) ->
                isActiveValue[0] = (checkedId == R.id.rbActive) ? 1 : 0);

        if (isEdit) edtName.setText(existing.getPriority_name());

        // init colour preview
        updateDialogColorPreview(viewColor, tvColorHex, selectedColor[0]);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true)
                .create();

        // colour picker buttons
        btnPickColor.setOnClickListener(v ->
                ColorPaletteHelper.show(this, selectedColor[0], hex -> {
                    selectedColor[0] = hex;
                    updateDialogColorPreview(viewColor, tvColorHex, hex);
                }));
        viewColor.setOnClickListener(v ->
                ColorPaletteHelper.show(this, selectedColor[0], hex -> {
                    selectedColor[0] = hex;
                    updateDialogColorPreview(viewColor, tvColorHex, hex);
                }));

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnSave.setOnClickListener(v -> {
            String name = edtName.getText().toString().trim();
            // A name that is empty after trimming puts an error on the field and keeps the dialog
            // open; nothing is sent.
            if (name.isEmpty()) {
                edtName.setError("Enter priority name");
                return;
            }
            dialog.dismiss();
            // Id 0 marks a new priority, and savePriority reuses that same test to decide between
            // insert and update for the local row.
            savePriority(isEdit ? existing.getPriority_id() : 0,
                    name,
                    selectedColor[0],
                    isActiveValue[0]);
        });

        dialog.show();
    }

    /**
     * Fills the swatch with a rounded rectangle in the given colour and shows the hex text.
     * Color.parseColor throws on a null or malformed value, and the catch then leaves both the
     * swatch and the label unchanged.
     */
    private void updateDialogColorPreview(View colorBar, TextView hexLabel, String hex) {
        try {
            android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
            d.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
            d.setCornerRadius(8f);
            d.setColor(Color.parseColor(hex));
            colorBar.setBackground(d);
            hexLabel.setText(hex);
        } catch (Exception ignored) {}
    }

    // ------------------------------------------------------------------
    // SAVE → call API
    // ------------------------------------------------------------------
    private void savePriority(int priorityId, String name, String color, int isActive) {
        PriorityRequest request = new PriorityRequest();
        request.setPriority_id(priorityId);
        request.setPriority_name(name);
        request.setPriority_color(color);
        request.setIs_active(isActive);

        Api.getClientWithAuth2(this).create(ServiceInterface.class)
                .savePriority(request)
                .enqueue(new Callback<PriorityResponse>() {
                    @Override
                    public void onResponse(Call<PriorityResponse> call, Response<PriorityResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                            // The database is written from the server's returned row, not from the
                            // dialog's values. If the reply carries no data, the local row is left
                            // alone, but the success toast and the reload still run.
                            PriorityResponse.PriorityData data = response.body().getData();
                            if (data != null) {
                                if (priorityId == 0) {
                                    databaseHelper.insertPriorityFromApi(data);
                                } else {
                                    databaseHelper.updatePriorityInDb(data);
                                }
                            }
                            Toast.makeText(ActivityPriorityList.this,
                                    priorityId == 0 ? "Priority added" : "Priority updated",
                                    Toast.LENGTH_SHORT).show();
                            loadFromDb();
                        } else {
                            Toast.makeText(ActivityPriorityList.this, "Failed to save", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<PriorityResponse> call, Throwable t) {
                        Toast.makeText(ActivityPriorityList.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so the list matches the current
        // contents of the database.
        loadFromDb();
    }
}
