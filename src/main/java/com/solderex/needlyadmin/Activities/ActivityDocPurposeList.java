/*
 * Lists the document purposes stored in the local database, lets the user filter them by name, and
 * adds or edits them through the server. Every read comes from DatabaseHelper: loadFromDb copies
 * its rows into fullPurposeList and purposeList and pushes them to DocPurposeAdapter. The search
 * box filters fullPurposeList into a new list for the adapter. The refresh menu item downloads all
 * purposes, and the add button or an adapter edit callback opens a dialog whose save posts one
 * purpose. Both Retrofit callbacks write the server's reply into the database and then call
 * loadFromDb, so the screen shows what the database holds.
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
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.Adapter.DocPurposeAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.AllDocPurposeResponse;
import com.solderex.needlyadmin.bean.DocPurpose;
import com.solderex.needlyadmin.bean.DocPurposeRequest;
import com.solderex.needlyadmin.bean.DocPurposeResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityDocPurposeList extends AppCompatActivity
        implements DocPurposeAdapter.OnDocPurposeEditListener {
    EditText etSearch;
    FloatingActionButton fabAdd;
    RecyclerView recyclerDocPurpose;
    DocPurposeAdapter adapter;
    DatabaseHelper databaseHelper;

    /**
     * Backing list handed to the adapter in initViews; loadFromDb refills this same instance and
     * hands it back to the adapter, which a search may have left on a filtered list.
     */
    ArrayList<DocPurpose> purposeList = new ArrayList<>();
    /**
     * Unfiltered copy of the database rows; filterList always searches this list, never the
     * adapter's current one, so narrowing a query and then widening it again restores the dropped
     * rows.
     */
    ArrayList<DocPurpose> fullPurposeList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_doc_purpose_list);
        // With edge-to-edge enabled, the root view is padded by the system bar insets so the list
        // and the add button are not drawn under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        addActionBar();
        initViews();
        // Runs after initViews because the watcher reads etSearch and filterList calls adapter,
        // and both are only assigned there.
        setupSearch();

        loadFromDb(); // always load DB first
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first display loads the database twice;
        // after that, the list reloads whenever the screen comes back to the front, picking up any
        // database changes made while it was hidden.
        loadFromDb();
    }
    private void addActionBar() {
        // getSupportActionBar returns null when the theme has no action bar; the empty catch then
        // leaves the screen without a title or up arrow instead of crashing.
        try {
            getSupportActionBar().setTitle("Document Purpose");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) { }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in addActionBar arrives as android.R.id.home and is handled like
        // the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_refresh) {
            downloadFromServer();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    private void initViews() {
        etSearch = findViewById(R.id.etSearch);
        fabAdd = findViewById(R.id.fabAdd);
        recyclerDocPurpose = findViewById(R.id.recyclerDocPurpose);

        databaseHelper = new DatabaseHelper(this);

        // The adapter gets purposeList itself, plus this activity as its edit listener, which
        // routes edit taps to onEditClick.
        adapter = new DocPurposeAdapter(this, purposeList, this);
        recyclerDocPurpose.setLayoutManager(new LinearLayoutManager(this));
        recyclerDocPurpose.setAdapter(adapter);

        // Passing null opens the dialog in add mode.
        fabAdd.setOnClickListener(v -> showAddEditDialog(null));
    }
    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable s) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so leading or trailing spaces do not block a match; a box holding only
                // spaces behaves like an empty one.
                filterList(s.toString().trim());
            }
        });
    }
    private void filterList(String query) {
        ArrayList<DocPurpose> filtered = new ArrayList<>();

        if (query.isEmpty()) {
            filtered.addAll(fullPurposeList);
        } else {
            // Case-insensitive substring match. For example, the query "tax" keeps a purpose named
            // "Income Tax" and drops one named "Travel". Purposes with a null name never match a
            // non-empty query.
            String lower = query.toLowerCase();
            for (DocPurpose p : fullPurposeList) {
                if (p.getPurpose_name() != null &&
                        p.getPurpose_name().toLowerCase().contains(lower)) {
                    filtered.add(p);
                }
            }
        }

        adapter.updateData(filtered);
    }
    private void loadFromDb() {
        // Both lists are cleared and refilled in place rather than replaced, because the adapter
        // was built with the purposeList instance.
        fullPurposeList.clear();
        fullPurposeList.addAll(databaseHelper.getAllDocPurposes());

        purposeList.clear();
        purposeList.addAll(fullPurposeList);
        adapter.updateData(purposeList);
    }
    private void downloadFromServer() {
        Toast.makeText(this, "Syncing purposes...", Toast.LENGTH_SHORT).show();

        ServiceInterface api = Api.getClientWithAuth2(this)
                .create(ServiceInterface.class);

        // On Android, Retrofit's enqueue runs the request in the background and delivers both
        // callbacks on the main thread, so the database writes and toasts below run there.
        api.getAllDocPurpose().enqueue(new Callback<AllDocPurposeResponse>() {
            @Override
            public void onResponse(Call<AllDocPurposeResponse> call,
                                   Response<AllDocPurposeResponse> response) {

                // An HTTP error code, an empty body, or a body whose success flag is false all
                // count as failure and leave the database untouched.
                if (response.isSuccessful() && response.body() != null &&
                        response.body().isSuccess()) {

                    databaseHelper.insertDocPurposesFromApi(response.body().getData());
                    loadFromDb(); // refresh UI

                    Toast.makeText(ActivityDocPurposeList.this,
                            "Purposes synced", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ActivityDocPurposeList.this,
                            "Sync failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AllDocPurposeResponse> call, Throwable t) {
                Toast.makeText(ActivityDocPurposeList.this,
                        "Network error: " + t.getMessage(),
                        Toast.LENGTH_SHORT).show();
                Log.e("DocPurposeList", "Failure: " + t.getMessage());
            }
        });
    }
    @Override
    public void onEditClick(DocPurpose purpose) {
        showAddEditDialog(purpose);
    }
    /**
     * A null existing means add; otherwise the fields start from that purpose, and saving sends
     * its id.
     */
    private void showAddEditDialog(DocPurpose existing) {

        boolean isEdit = existing != null;

        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_add_doc_purpose, null);

        EditText edtName = dialogView.findViewById(R.id.edtPurposeName);
        RadioGroup rgStatus = dialogView.findViewById(R.id.rgStatus);
        RadioButton rbActive = dialogView.findViewById(R.id.rbActive);
        RadioButton rbInactive = dialogView.findViewById(R.id.rbInactive);

        Button btnSave = dialogView.findViewById(R.id.btnSave);
        Button btnCancel = dialogView.findViewById(R.id.btnDialogCancel);

        // A single-element array lets the radio listener lambda change the value. A new purpose
        // starts active (1); an edited one keeps its stored flag.
        int[] isActiveValue = {isEdit ? existing.getIs_active() : 1};

        if (isEdit) {
            edtName.setText(existing.getPurpose_name());
        }

        // Any stored is_active other than 1, for example 0, selects Inactive.
        rgStatus.check(isActiveValue[0] == 1
                ? R.id.rbActive : R.id.rbInactive);

        // The group is checked above before this listener is set, so only the user's taps change
        // the value.
        rgStatus.setOnCheckedChangeListener((group, checkedId) ->
                isActiveValue[0] = checkedId == R.id.rbActive ? 1 : 0);

        // The dialog has no builder buttons; saving and cancelling go through the layout's own
        // buttons, which is what lets a validation failure keep it open.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(isEdit ? "Edit Purpose" : "Add Purpose")
                .setView(dialogView)
                .setCancelable(true)
                .create();

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnSave.setOnClickListener(v -> {
            String name = edtName.getText().toString().trim();
            // An empty trimmed name shows an error on the field and returns before dismiss, so the
            // dialog stays open.
            if (name.isEmpty()) { edtName.setError("Enter purpose name"); return; }
            // The dialog closes before the request is sent, so the typed values are not kept if
            // the save fails.
            dialog.dismiss();
            // Id 0 marks a new purpose both for the server request and for the insert-or-update
            // choice in the callback.
            saveDocPurpose(isEdit ? existing.getPurpose_id() : 0, name, isActiveValue[0]);
        });

        dialog.show();
    }
    /**
     * Sends one purpose to the server and mirrors the copy it returns into the local database
     * before reloading the list.
     */
    private void saveDocPurpose(int purposeId, String name, int isActive) {

        DocPurposeRequest request = new DocPurposeRequest();
        request.setPurpose_id(purposeId);
        request.setPurpose_name(name);
        request.setIs_active(isActive);

        ServiceInterface api = Api.getClientWithAuth2(this)
                .create(ServiceInterface.class);

        api.saveDocPurpose(request).enqueue(new Callback<DocPurposeResponse>() {
            @Override
            public void onResponse(Call<DocPurposeResponse> call,
                                   Response<DocPurposeResponse> response) {

                if (response.isSuccessful() && response.body() != null &&
                        response.body().isSuccess()) {

                    DocPurpose saved = response.body().getData();

                    // A successful reply without data still shows the success toast and reloads,
                    // but writes nothing locally.
                    if (saved != null) {
                        // purposeId, captured from the call, picks insert or update. The row
                        // written is the server's returned copy, so the list shows the server's
                        // values rather than what was typed.
                        if (purposeId == 0) {
                            databaseHelper.insertDocPurposeFromApi(saved);
                        } else {
                            databaseHelper.updateDocPurposeInDb(saved);
                        }
                    }

                    Toast.makeText(ActivityDocPurposeList.this,
                            purposeId == 0 ? "Purpose added" : "Purpose updated",
                            Toast.LENGTH_SHORT).show();

                    loadFromDb(); // refresh UI
                } else {
                    Toast.makeText(ActivityDocPurposeList.this,
                            "Failed to save", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DocPurposeResponse> call, Throwable t) {
                Toast.makeText(ActivityDocPurposeList.this,
                        "Network error: " + t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
