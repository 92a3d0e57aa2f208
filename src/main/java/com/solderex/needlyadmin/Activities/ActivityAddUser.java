/*
 * Collects a new user's details, or edits an existing user's, and sends them to the server.
 * onCreate reads the client and user ids and the edit flag, fills four spinners with a placeholder
 * at position 0, prefills the form in edit mode, and only then attaches the mobile watcher and the
 * save button. A debounced watcher checks whether a typed 10-digit mobile is already registered;
 * `isMobileValid` and `isMobileChecking` carry that result to the save click. On a successful
 * save, the returned user is written to the local database and the screen closes with RESULT_OK.
 */
package com.solderex.needlyadmin.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.solderex.needlyadmin.Adapter.AdapterSpinner;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.AddUserRequest;
import com.solderex.needlyadmin.bean.AddUserResponse;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityAddUserBinding;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.solderex.needlyadmin.other.Validations;

import java.time.Instant;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen that holds the form, the spinner lists and the mobile-check state.
 */
public class ActivityAddUser extends AppCompatActivity {
    ActivityAddUserBinding binding;
    DatabaseHelper databaseHelper;
    /**
     * Honorific rows as loaded from the local database.
     */
    ArrayList<Honorific> al_prefix = new ArrayList<>();
    /**
     * The list the title spinner shows: placeholder "0" first, then one entry per honorific, so a
     * spinner position is also an index into this list.
     */
    ArrayList<PlacesBean> al_prefix_list = new ArrayList<>();
    ArrayList<Office> al_office = new ArrayList<>();
    ArrayList<PlacesBean> al_office_list = new ArrayList<>();
    ArrayList<PlacesBean> al_role_list = new ArrayList<>();
    ArrayList<PlacesBean> al_gender_list = new ArrayList<>();
    /**
     * Read once in onCreate; `userId` falls back to 0 when "LoginPrefs" has no "userId" entry.
     */
    int clientId, userId;
    boolean isEditMode = false;
    /**
     * Server id of the user being edited; stays 0 outside edit mode.
     */
    int editUserId = 0;

    /**
     * Bound to the main looper, so the delayed check runs on the UI thread and can touch views.
     */
    private final Handler mobileCheckHandler = new Handler(Looper.getMainLooper());
    /**
     * Last posted check, kept so the next keystroke can cancel it before it fires.
     */
    private Runnable mobileCheckRunnable;
    /**
     * Gate for saving: true only after a check finds the number free, after a check errors or
     * fails, or when a number is prefilled in edit mode.
     */
    private boolean isMobileValid = false;
    /**
     * True from the start of a network check until its callback runs; the save click is refused
     * while it is set.
     */
    private boolean isMobileChecking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityAddUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        databaseHelper = new DatabaseHelper(this);
        SharedPreferences prefs = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        clientId = PreferenceHelper.getClientId(this);
        userId = prefs.getInt("userId", 0);

        // Edit mode and the user id come from the launching intent; a missing flag means add mode.
        isEditMode = getIntent().getBooleanExtra("edit_mode", false);
        if (isEditMode) {
            editUserId = getIntent().getIntExtra("user_id", 0);
        }

        addActionBar();
        // The spinners must be filled before prefillEditData, because it picks positions by
        // searching these lists.
        setHonorifics();
        setOffice();
        setRole();
        setGender();

        if (isEditMode) {
            prefillEditData();
        }

        // Attached after the prefill on purpose: setting the mobile text while a listener was
        // present would reset `isMobileValid` and start a server check on the user's own number.
        setupMobileCheck();
        setupSave();
    }

    private void addActionBar() {
        // Any exception is swallowed, so a theme without an action bar leaves the screen without a
        // title instead of crashing.
        try {
            getSupportActionBar().setTitle(isEditMode ? "Edit User" : "Add User");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setHonorifics() {
        al_prefix_list.clear();
        al_prefix.clear();
        al_prefix = databaseHelper.getAllHonorifics();
        al_prefix_list.add(new PlacesBean("0", "Select Title"));
        for (int i = 0; i < al_prefix.size(); i++) {
            al_prefix_list.add(new PlacesBean(String.valueOf(al_prefix.get(i).getHonorific_id()), al_prefix.get(i).getHonorific_name()));
        }
        AdapterSpinner adapter = new AdapterSpinner(this, al_prefix_list);
        binding.spinnerHonorifics.setAdapter(adapter);
    }

    /**
     * Same pattern as the titles: placeholder "0" at position 0, then office ids as strings in
     * database order.
     */
    private void setOffice() {
        al_office_list.clear();
        al_office.clear();
        al_office = databaseHelper.getAllOffices();
        al_office_list.add(new PlacesBean("0", "Select Office"));
        for (int i = 0; i < al_office.size(); i++) {
            al_office_list.add(new PlacesBean(String.valueOf(al_office.get(i).getOffice_id()), al_office.get(i).getOffice_name()));
        }
        AdapterSpinner adapter = new AdapterSpinner(this, al_office_list);
        binding.spinnerPrimaryOffice.setAdapter(adapter);
    }

    /**
     * Role ids are fixed strings; "2" and "3" are what submitData parses and sends as the role id.
     */
    private void setRole() {
        al_role_list.clear();
        al_role_list.add(new PlacesBean("0", "Select Role"));
        al_role_list.add(new PlacesBean("2", "Admin"));
        al_role_list.add(new PlacesBean("3", "User"));
        AdapterSpinner adapter = new AdapterSpinner(this, al_role_list);
        binding.spinnerRole.setAdapter(adapter);
    }

    private void setGender() {
        al_gender_list.clear();
        al_gender_list.add(new PlacesBean("0", "Select Gender"));
        al_gender_list.add(new PlacesBean("1", "Male"));
        al_gender_list.add(new PlacesBean("2", "Female"));
        al_gender_list.add(new PlacesBean("3", "Other"));
        AdapterSpinner adapter = new AdapterSpinner(this, al_gender_list);
        binding.spinnerGender.setAdapter(adapter);
    }

    /**
     * Fills the form from intent extras and selects each spinner by matching ids against the lists
     * built earlier.
     */
    private void prefillEditData() {
        Intent i = getIntent();

        String mobile = i.getStringExtra("mobile_no");
        binding.edtMobile.setText(mobile);
        // The mobile cannot be changed in edit mode, so it is marked valid without a server check.
        binding.edtMobile.setEnabled(false);
        binding.edtMobile.setAlpha(0.6f);
        isMobileValid = true;

        binding.edtFirstName.setText(i.getStringExtra("first_name"));
        binding.edtMiddleName.setText(i.getStringExtra("middle_name"));
        binding.edtLastName.setText(i.getStringExtra("last_name"));
        binding.edtEmail.setText(i.getStringExtra("email"));

        // A missing extra gives 0, which matches the placeholder and leaves "Select Title"
        // selected.
        int honorifics = i.getIntExtra("honorifics", 0);
        for (int idx = 0; idx < al_prefix_list.size(); idx++) {
            if (al_prefix_list.get(idx).getPlace_id().equals(String.valueOf(honorifics))) {
                binding.spinnerHonorifics.setSelection(idx);
                break;
            }
        }

        // Gender arrives as a string; if it is null or unknown, no entry matches and the spinner
        // stays on the placeholder.
        String gender = i.getStringExtra("gender");
        for (int idx = 0; idx < al_gender_list.size(); idx++) {
            if (al_gender_list.get(idx).getPlace_id().equals(gender)) {
                binding.spinnerGender.setSelection(idx);
                break;
            }
        }

        int roleId = i.getIntExtra("role_id", 0);
        for (int idx = 0; idx < al_role_list.size(); idx++) {
            if (al_role_list.get(idx).getPlace_id().equals(String.valueOf(roleId))) {
                binding.spinnerRole.setSelection(idx);
                break;
            }
        }

        int officeId = i.getIntExtra("office_id", 0);
        for (int idx = 0; idx < al_office_list.size(); idx++) {
            if (al_office_list.get(idx).getPlace_id().equals(String.valueOf(officeId))) {
                binding.spinnerPrimaryOffice.setSelection(idx);
                break;
            }
        }

        binding.btSubmit.setText("Update User");
    }

    /**
     * Debounces the availability check: each change resets the state, and a check runs only when
     * the text has stayed at exactly 10 characters for 600 ms.
     */
    private void setupMobileCheck() {
        binding.edtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int st, int c, int a) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobile = s.toString().trim();
                // Any edit voids the last result until a new check finishes, so the old verdict
                // cannot be saved against new text.
                isMobileValid = false;
                binding.edtMobile.setError(null);
                binding.tvMobileStatus.setVisibility(View.GONE);

                // Cancels a pending check. For example, typing a 10th digit posts a check, and an
                // 11th digit within 600 ms removes it and hides the spinner.
                if (mobileCheckRunnable != null)
                    mobileCheckHandler.removeCallbacks(mobileCheckRunnable);

                if (mobile.length() != 10) {
                    binding.progressMobile.setVisibility(View.GONE);
                    return;
                }

                binding.progressMobile.setVisibility(View.VISIBLE);
                mobileCheckRunnable = () -> checkMobileExists(mobile);
                // While this delay runs, `isMobileChecking` is still false and `isMobileValid`
                // false, so a save click shows "not verified" instead of the wait message.
                mobileCheckHandler.postDelayed(mobileCheckRunnable, 600);
            }
        });
    }

    /**
     * Runs one server lookup for `mobile` and records the verdict in the two flags and in the
     * status text.
     */
    private void checkMobileExists(String mobile) {
        isMobileChecking = true;
        retrofit2.Retrofit retrofit = com.solderex.needlyadmin.Api.Api.getClientWithAuth2(this);
        ServiceInterface service = retrofit.create(ServiceInterface.class);
        retrofit2.Call<com.solderex.needlyadmin.bean.CheckUserExistsResponse> call = service.checkUserExists(mobile);
        call.enqueue(new retrofit2.Callback<com.solderex.needlyadmin.bean.CheckUserExistsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<com.solderex.needlyadmin.bean.CheckUserExistsResponse> c,
                                   retrofit2.Response<com.solderex.needlyadmin.bean.CheckUserExistsResponse> response) {
                // Drops a reply for text that has since changed; the newer keystroke already owns
                // the progress spinner and the flags.
                if (!mobile.equals(binding.edtMobile.getText().toString().trim())) {
                    isMobileChecking = false;
                    return;
                }
                binding.progressMobile.setVisibility(View.GONE);
                isMobileChecking = false;
                if (response.isSuccessful() && response.body() != null) {
                    com.solderex.needlyadmin.bean.CheckUserExistsResponse body = response.body();
                    // The number is blocked only when the body has data that says it exists; a
                    // body with null data counts as available.
                    if (body.getData() != null && body.getData().isAlreadyExists()) {
                        isMobileValid = false;
                        binding.tvMobileStatus.setVisibility(View.VISIBLE);
                        binding.tvMobileStatus.setText("Mobile number already registered");
                        binding.tvMobileStatus.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        isMobileValid = true;
                        binding.tvMobileStatus.setVisibility(View.VISIBLE);
                        binding.tvMobileStatus.setText("✓ Mobile available");
                        binding.tvMobileStatus.setTextColor(getResources().getColor(R.color.status_completed_text));
                    }
                } else {
                    isMobileValid = true;
                    android.util.Log.e("CheckUser", "Response error: " + response.code());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<com.solderex.needlyadmin.bean.CheckUserExistsResponse> c, Throwable t) {
                // The same stale-text guard as in onResponse.
                if (!mobile.equals(binding.edtMobile.getText().toString().trim())) {
                    isMobileChecking = false;
                    return;
                }
                binding.progressMobile.setVisibility(View.GONE);
                isMobileChecking = false;
                isMobileValid = true; // allow save on network failure
                android.util.Log.e("CheckUser", "Failure: " + t.getMessage());
            }
        });
    }

    /**
     * Runs every check without stopping at the first failure, so all errors show at once; returns
     * true only if none failed.
     */
    private boolean validate() {
        boolean valid = true;

        // The three mobile checks are chained, so only the first failure is shown: empty, then not
        // 10 characters, then not confirmed free.
        if (Validations.isEmpty(binding.edtMobile)) {
            valid = false;
            binding.edtMobile.setError("Enter mobile number");
        } else if (binding.edtMobile.getText().toString().trim().length() != 10) {
            valid = false;
            binding.edtMobile.setError(getString(R.string.invalid_mob));
        } else if (!isMobileValid) {
            valid = false;
            binding.edtMobile.setError("Mobile already registered or not verified");
        }

        // Position 0 is the placeholder in each spinner, so selecting it counts as no choice.
        if (binding.spinnerHonorifics.getSelectedItemPosition() == 0) {
            valid = false;
            binding.txtHonorificsError.setVisibility(View.VISIBLE);
            binding.txtHonorificsError.setText("Select a title");
        } else binding.txtHonorificsError.setVisibility(View.GONE);

        // The middle name is not checked and may be left empty.
        if (Validations.isEmpty(binding.edtFirstName)) {
            valid = false;
            binding.edtFirstName.setError(getString(R.string.enter_first_name));
        }
        if (Validations.isEmpty(binding.edtLastName)) {
            valid = false;
            binding.edtLastName.setError(getString(R.string.enter_last_name));
        }

        if (Validations.isEmpty(binding.edtEmail)) {
            valid = false;
            binding.edtEmail.setError("Enter email");
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(
                binding.edtEmail.getText().toString().trim()).matches()) {
            valid = false;
            binding.edtEmail.setError("Enter a valid email");
        }

        if (binding.spinnerGender.getSelectedItemPosition() == 0) {
            valid = false;
            binding.txtGenderError.setVisibility(View.VISIBLE);
            binding.txtGenderError.setText("Select gender");
        } else binding.txtGenderError.setVisibility(View.GONE);

        if (binding.spinnerPrimaryOffice.getSelectedItemPosition() == 0) {
            valid = false;
            binding.txtOfficeError.setVisibility(View.VISIBLE);
            binding.txtOfficeError.setText("Select primary office");
        } else binding.txtOfficeError.setVisibility(View.GONE);

        if (binding.spinnerRole.getSelectedItemPosition() == 0) {
            valid = false;
            binding.txtRoleError.setVisibility(View.VISIBLE);
            binding.txtRoleError.setText("Select role");
        } else binding.txtRoleError.setVisibility(View.GONE);

        return valid;
    }

    private void setupSave() {
        binding.btSubmit.setOnClickListener(v -> {
            // Refuses to save while a check is in flight, so its verdict cannot be skipped.
            if (isMobileChecking) {
                Toast.makeText(this, "Verifying mobile, please wait...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (validate()) submitData();
        });
    }

    /**
     * Builds the request from the form and posts it; runs only after validate passed, so no
     * spinner is on its placeholder here.
     */
    private void submitData() {
        binding.progressOverlay.setVisibility(View.VISIBLE);
        // The button stays disabled until a callback runs, which blocks a second submit of the
        // same form.
        binding.btSubmit.setEnabled(false);

        AddUserRequest request = new AddUserRequest();

        // editUserId is only set in edit mode — 0 means create in add mode
        request.setUser_Id(isEditMode ? String.valueOf(editUserId) : "0");

        request.setMobileNo(binding.edtMobile.getText().toString().trim());
        // The spinner position indexes the same list given to the adapter, and its id string is
        // numeric, so parseInt succeeds.
        request.setHonorifics(Integer.parseInt(al_prefix_list.get(binding.spinnerHonorifics.getSelectedItemPosition()).getPlace_id()));
        request.setFirst_name(binding.edtFirstName.getText().toString().trim());
        request.setMiddle_name(binding.edtMiddleName.getText().toString().trim());
        request.setLast_name(binding.edtLastName.getText().toString().trim());
        request.setEmail(binding.edtEmail.getText().toString().trim());
        request.setGender(al_gender_list.get(binding.spinnerGender.getSelectedItemPosition()).getPlace_id());
        request.setRole_id(Integer.parseInt(al_role_list.get(binding.spinnerRole.getSelectedItemPosition()).getPlace_id()));
        request.setPrimary_office_id(Integer.parseInt(al_office_list.get(binding.spinnerPrimaryOffice.getSelectedItemPosition()).getPlace_id()));
        // Sent as an ISO-8601 UTC timestamp of the moment of submission.
        request.setLast_login(Instant.now().toString());

        Retrofit retrofit = Api.getClientWithAuth2(this);
        ServiceInterface service = retrofit.create(ServiceInterface.class);
        Call<AddUserResponse> call = service.addUser(request);
        call.enqueue(new Callback<AddUserResponse>() {
            @Override
            public void onResponse(@NonNull Call<AddUserResponse> call,
                                   @NonNull Response<AddUserResponse> response) {
                // Undone first, so the form is usable again whatever the outcome.
                binding.progressOverlay.setVisibility(View.GONE);
                binding.btSubmit.setEnabled(true);
                if (response.isSuccessful() && response.body() != null) {
                    AddUserResponse body = response.body();
                    // Success needs both the body's success flag and a status code of 200 inside
                    // the body.
                    if (body.isSuccess() && body.getStatusCode() == 200) {
                        // The local database changes only when the server returns the user; the
                        // toast and the close still happen without it.
                        if (body.getData() != null) {
                            if (isEditMode) {
                                // In edit mode update existing user
                                databaseHelper.updateUserInDb(body.getData());
                            } else {
                                // In add mode insert new row
                                databaseHelper.insertUser(body.getData());
                            }
                        }
                        Toast.makeText(ActivityAddUser.this,
                                isEditMode ? "User updated successfully" : "User added successfully",
                                Toast.LENGTH_SHORT).show();
                        // Tells the calling screen that a user was added or updated.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(ActivityAddUser.this,
                                body.getMessage() != null ? body.getMessage() : "Failed",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For a non-2xx response or an empty body, the HTTP status message is shown.
                    Toast.makeText(ActivityAddUser.this,
                            "Error: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddUserResponse> call, @NonNull Throwable t) {
                // A network failure re-enables the form and reports the error text; nothing is
                // saved locally.
                binding.progressOverlay.setVisibility(View.GONE);
                binding.btSubmit.setEnabled(true);
                Toast.makeText(ActivityAddUser.this, "Connection error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
