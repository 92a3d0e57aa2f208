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

import com.solderex.needlyadmin.Adapter.UserAdapter;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.AllUsersResponse;
import com.solderex.needlyadmin.bean.ChangeUserStatusResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityUserListBinding;
import com.solderex.needlyadmin.other.OtherConstants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the admin users from the local database (user_locals), filters them as the user types,
 * refreshes them from the server, opens ActivityAddUser to add or edit, and switches a user
 * active or inactive on the server, putting the switch back when the server refuses.
 */
public class ActivityUserList extends AppCompatActivity
        implements UserAdapter.OnUserEditListener, UserAdapter.OnUserStatusChangeListener {

    ActivityUserListBinding binding;
    UserAdapter adapter;
    ServiceInterface apiService;
    DatabaseHelper databaseHelper;

    ArrayList<AllUsersResponse.UserListItem> userList = new ArrayList<>();
    ArrayList<AllUsersResponse.UserListItem> fullUserList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityUserListBinding.inflate(getLayoutInflater());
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
            getSupportActionBar().setTitle("Users");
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
        if (id == R.id.action_refresh) { downloadUsersFromServer(); return true; }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        databaseHelper = new DatabaseHelper(this);
        apiService = Api.getClientWithAuth2(this).create(ServiceInterface.class);

        adapter = new UserAdapter(this, userList, this, this);
        binding.recyclerUsers.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerUsers.setAdapter(adapter);

        binding.fabAdd.setOnClickListener(v ->
                startActivityForResult(new Intent(this, ActivityAddUser.class), OtherConstants.ADD_DATA));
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

    /** Case-insensitive substring match on the full name, email or mobile number. */
    private void filterList(String query) {
        ArrayList<AllUsersResponse.UserListItem> filtered = new ArrayList<>();
        String lower = query.toLowerCase();
        for (AllUsersResponse.UserListItem u : fullUserList) {
            if (query.isEmpty()
                    || (u.getFullName() != null && u.getFullName().toLowerCase().contains(lower))
                    || (u.getEmail() != null && u.getEmail().toLowerCase().contains(lower))
                    || (u.getMobileNumber() != null && u.getMobileNumber().contains(lower))) {
                filtered.add(u);
            }
        }
        userList = filtered;
        adapter.updateData(userList);
    }

    /** Reloads from the database and shows the rows the current search text keeps. */
    private void loadFromDb() {
        fullUserList.clear();
        fullUserList.addAll(databaseHelper.getAllUsersFromDb());
        filterList(binding.etSearch.getText().toString().trim());
    }

    private void downloadUsersFromServer() {
        Toast.makeText(this, "Syncing users...", Toast.LENGTH_SHORT).show();
        apiService.getAllUsers().enqueue(new Callback<AllUsersResponse>() {
            @Override
            public void onResponse(Call<AllUsersResponse> call, Response<AllUsersResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    databaseHelper.insertUsersFromApi(response.body().getData());
                    loadFromDb();
                    Toast.makeText(ActivityUserList.this, "Users synced", Toast.LENGTH_SHORT).show();
                } else {
                    String msg = response.body() != null ? response.body().getMessage() : "Sync failed";
                    Toast.makeText(ActivityUserList.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AllUsersResponse> call, Throwable t) {
                Toast.makeText(ActivityUserList.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("UserList", "Failure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onEditClick(AllUsersResponse.UserListItem user) {
        Intent intent = new Intent(this, ActivityAddUser.class);
        intent.putExtra("edit_mode", true);
        intent.putExtra("user_id", user.getUserId());
        intent.putExtra("mobile_no", user.getMobileNumber());
        intent.putExtra("first_name", user.getFirstName());
        intent.putExtra("middle_name", user.getMiddleName());
        intent.putExtra("last_name", user.getLastName());
        intent.putExtra("email", user.getEmail());
        try {
            intent.putExtra("honorifics", Integer.parseInt(user.getHonorifics()));
        } catch (NumberFormatException ignored) {}
        intent.putExtra("gender", user.getGender());
        intent.putExtra("role_id", user.getRoleId());
        intent.putExtra("office_id", user.getPrimaryOfficeId());
        startActivityForResult(intent, OtherConstants.ADD_DATA);
    }

    /**
     * Sends the new status; the row keeps it only when the server accepts, otherwise the switch
     * goes back to the stored status.
     */
    @Override
    public void onStatusChange(AllUsersResponse.UserListItem user, int newStatus, int position) {
        apiService.changeUserStatus(user.getUserId(), newStatus).enqueue(new Callback<ChangeUserStatusResponse>() {
            @Override
            public void onResponse(Call<ChangeUserStatusResponse> call, Response<ChangeUserStatusResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    databaseHelper.updateUserStatus(user.getUserId(), newStatus);
                    user.setIsActive(newStatus);
                    adapter.setToggleEnabled(position, true);
                    Toast.makeText(ActivityUserList.this,
                            newStatus == 1 ? "User activated" : "User deactivated", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.revertToggle(position, user.getIsActive());
                    String msg = response.body() != null && response.body().getMessage() != null
                            ? response.body().getMessage() : "Failed to change status";
                    Toast.makeText(ActivityUserList.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChangeUserStatusResponse> call, Throwable t) {
                adapter.revertToggle(position, user.getIsActive());
                Toast.makeText(ActivityUserList.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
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
