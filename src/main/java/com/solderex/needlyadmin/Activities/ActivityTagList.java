package com.solderex.needlyadmin.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solderex.needlyadmin.Adapter.TagAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.AllTagsResponse;
import com.solderex.needlyadmin.bean.Tag;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityTagListBinding;
import com.solderex.needlyadmin.other.OtherConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists document tags from the local database, filters them by name as the user types, refreshes
 * them from the server and opens ActivityAddTag to add or edit one.
 */
public class ActivityTagList extends AppCompatActivity implements TagAdapter.OnTagEditListener {

    ActivityTagListBinding binding;
    TagAdapter adapter;
    DatabaseHelper databaseHelper;

    ArrayList<Tag> tagList = new ArrayList<>();
    ArrayList<Tag> fullTagList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityTagListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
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
        try {
            getSupportActionBar().setTitle("Document Tags");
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
        databaseHelper = new DatabaseHelper(this);
        adapter = new TagAdapter(this, tagList, this);
        binding.recyclerTags.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTags.setAdapter(adapter);

        binding.fabAdd.setOnClickListener(v ->
                startActivityForResult(new Intent(this, ActivityAddTag.class), OtherConstants.ADD_DATA));
    }

    private void setupSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList(s.toString().trim());
            }
        });
    }

    /** Case-insensitive substring match on the tag name. */
    private void filterList(String query) {
        ArrayList<Tag> filtered = new ArrayList<>();
        String lower = query.toLowerCase();
        for (Tag t : fullTagList) {
            if (query.isEmpty() || (t.getTag_name() != null && t.getTag_name().toLowerCase().contains(lower))) {
                filtered.add(t);
            }
        }
        adapter.updateData(filtered);
    }

    /** Reloads from the database and shows the rows the current search text keeps. */
    private void loadFromDb() {
        fullTagList.clear();
        fullTagList.addAll(databaseHelper.getAllTags());
        filterList(binding.etSearch.getText().toString().trim());
    }

    private void downloadFromServer() {
        Toast.makeText(this, "Syncing tags...", Toast.LENGTH_SHORT).show();
        Api.getClientWithAuth2(this).create(ServiceInterface.class)
                .getAllDocumentTags()
                .enqueue(new Callback<AllTagsResponse>() {
                    @Override
                    public void onResponse(Call<AllTagsResponse> call, Response<AllTagsResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                            databaseHelper.insertTagsFromApi(response.body().getData());
                            loadFromDb();
                            Toast.makeText(ActivityTagList.this, "Tags synced", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ActivityTagList.this, "Sync failed", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AllTagsResponse> call, Throwable t) {
                        Toast.makeText(ActivityTagList.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TagList", "Failure: " + t.getMessage());
                    }
                });
    }

    @Override
    public void onEditClick(Tag tag) {
        Intent intent = new Intent(this, ActivityAddTag.class);
        intent.putExtra("is_edit", true);
        intent.putExtra("tag_id", tag.getTag_id());
        intent.putExtra("tag_name", tag.getTag_name());
        intent.putExtra("tag_color", tag.getTag_color());
        intent.putExtra("is_active", tag.getIs_active());
        startActivityForResult(intent, OtherConstants.ADD_DATA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OtherConstants.ADD_DATA && resultCode == Activity.RESULT_OK) loadFromDb();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFromDb();
    }
}
