/*
 * Lets an admin create a new office or edit an existing one, then sends the form to the server and
 * caches the saved result in the local database. onCreate wires the views, reads the edit flag
 * from the launching intent and fills the state spinner from the database; in edit mode
 * prefillEditData then copies the intent extras into the form. Choosing a state loads its cities,
 * from the database when cached or else from the API, and restores the edited office's city when
 * one is given. The static editIntent builds the intent that puts the screen in edit mode;
 * saveOffice reports success to the caller with RESULT_OK and closes.
 */
package com.solderex.needlyadmin.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.solderex.needlyadmin.Adapter.AdapterSpinner;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.DistrictsResponse;
import com.solderex.needlyadmin.bean.OfficeListItem;
import com.solderex.needlyadmin.bean.OfficeRequest;
import com.solderex.needlyadmin.bean.OfficeResponse;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.EncryptionUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAddOffice extends AppCompatActivity {

    /**
     * The key strings "edit_mode" and "office_id" that editIntent writes have the same values as
     * these two constants, so onCreate finds them.
     */
    public static final String EXTRA_EDIT_MODE = "edit_mode";
    public static final String EXTRA_OFFICE_ID = "office_id";

    boolean isEditMode = false;
    int editOfficeId = 0;
    /**
     * Numeric id of the chosen state, or 0 while the "Select State" placeholder is shown;
     * saveOffice sends it as the state code.
     */
    int selectedStateId = 0;

    String selectedCityId = "0"; // passed to API on Save

    String editStateCode = "0";

    /**
     * Value used to restore the city in edit mode; it may hold a district id or a city name, and
     * populateDistrictSpinner accepts either.
     */
    String editCityId = "0";


    /**
     * Index 0 is always the "Select State" placeholder, so spinner positions map straight to list
     * indices.
     */
    ArrayList<PlacesBean> al_state_list = new ArrayList<>();

    /**
     * Shared by the city spinner's adapter and its listener; rebuilt on every state change with a
     * "Select City" placeholder at index 0.
     */
    ArrayList<PlacesBean> al_district_list = new ArrayList<>();

    // ── Views — exact IDs from activity_add_office.xml ────────────────────
    EditText edtOfficeName, edtOfficeCode, edtAddress,
            edtPincode, edtPhone, edtEmail;

    Spinner spinnerState, spinnerCity;

    RadioGroup rgActiveStatus;
    RadioButton rbActive, rbInactive;

    Button btnSave, btnCancel;

    DatabaseHelper databaseHelper;
    ServiceInterface apiService;

    /**
     * Not cancelable, so it blocks the form until a save request answers; both save callbacks
     * dismiss it.
     */
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_office);

        // Must run first: setupStateSpinner and prefillEditData use the spinners and
        // databaseHelper that it assigns.
        initViews();
        setupEdgeToEdge();

        // Read before addActionBar because the title depends on isEditMode.
        isEditMode = getIntent().getBooleanExtra(EXTRA_EDIT_MODE, false);
        editOfficeId = getIntent().getIntExtra(EXTRA_OFFICE_ID, 0);
        addActionBar();
        setupStateSpinner();

        setupClickListeners();

        // Runs after setupStateSpinner because it searches al_state_list for the office's state.
        if (isEditMode) {
            prefillEditData();
        }
    }

    private void setupEdgeToEdge() {
        // With edge-to-edge enabled, the root view would sit under the status and navigation bars;
        // padding it by the system bar insets keeps the form visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    private void addActionBar (){
        // getSupportActionBar can return null when the theme has no action bar; the exception is
        // swallowed, so the screen still opens, just without a title or up arrow.
        try {
            getSupportActionBar().setTitle(isEditMode ? "Edit Office" : "Add Office");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch (Exception ex){

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in addActionBar; it behaves like the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ─────────────────────────────────────────────────────────────────────────
    private void initViews() {
        edtOfficeName  = findViewById(R.id.edtOfficeName);
        edtOfficeCode  = findViewById(R.id.edtOfficeCode);
        edtAddress     = findViewById(R.id.edtAddress);
        edtPincode     = findViewById(R.id.edtPincode);
        edtPhone       = findViewById(R.id.edtPhone);
        edtEmail       = findViewById(R.id.edtEmail);

        spinnerState   = findViewById(R.id.spinnerState);
        spinnerCity    = findViewById(R.id.spinnerCity);

        rgActiveStatus = findViewById(R.id.rgActiveStatus);
        rbActive       = findViewById(R.id.rbActive);
        rbInactive     = findViewById(R.id.rbInactive);

        btnSave        = findViewById(R.id.btnSave);
        btnCancel      = findViewById(R.id.btnCancel);

        databaseHelper = new DatabaseHelper(this);
        // Retrofit client built with authentication; both the district lookup and the office save
        // go through it.
        apiService     = Api.getClientWithAuth2(this).create(ServiceInterface.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving...");
        progressDialog.setCancelable(false);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // STATE SPINNER — from local DB
    // ─────────────────────────────────────────────────────────────────────────
    private void setupStateSpinner() {
        // Cleared first, so calling this again never duplicates states.
        al_state_list.clear();

        al_state_list.add(new PlacesBean("0", "Select State"));

        al_state_list.addAll(databaseHelper.getAllStatesAsPlacesBeans());

        AdapterSpinner stateAdapter = new AdapterSpinner(this, al_state_list);
        spinnerState.setAdapter(stateAdapter);

        // City placeholder until a state is picked
        setDistrictSpinnerPlaceholder();

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so the state resets to 0 and any loaded cities
                // are replaced.
                if (position == 0) {
                    selectedStateId = 0;
                    setDistrictSpinnerPlaceholder();
                    return;
                }
                // Assumes every state place_id is a numeric string; a non-numeric id would throw
                // NumberFormatException here.
                int stateId = Integer.parseInt(al_state_list.get(position).getPlace_id());
                selectedStateId = stateId;
                // This also runs, on the first layout, for the state that prefillEditData selected,
                // so in edit mode the office's city is restored (it matches no other state's cities).
                loadDistricts(stateId, isEditMode ? editCityId : null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setDistrictSpinnerPlaceholder() {
        al_district_list.clear();
        al_district_list.add(new PlacesBean("0", "Select City"));
        spinnerCity.setAdapter(new AdapterSpinner(this, al_district_list));
        // Resets the chosen city, so a state change never saves a city that belongs to the
        // previous state.
        selectedCityId = "0";
    }

    /** @param restoreCityId  non-null in edit mode to pre-select city */
    private void loadDistricts(int stateId, String restoreCityId) {
        // Cache-first: the network is used only when the database has no districts for this state.
        if (databaseHelper.hasDistrictsForState(stateId)) {
            populateDistrictSpinner(databaseHelper.getDistrictsByStateId(stateId), restoreCityId);
            return;
        }

        apiService.getDistricts(stateId).enqueue(new Callback<DistrictsResponse>() {
            @Override
            public void onResponse(Call<DistrictsResponse> call,
                                   Response<DistrictsResponse> response) {
                // All four checks must pass; an HTTP error, an empty body, a false success flag or
                // null data each give the "Failed to load cities" toast.
                if (response.isSuccessful() && response.body() != null
                        && response.body().isSuccess()
                        && response.body().getData() != null) {
                    // Districts are cached first and then read back from the database, so both the
                    // network path and the cache path fill the spinner from the same source.
                    databaseHelper.insertDistricts(response.body().getData(), stateId);
                    populateDistrictSpinner(databaseHelper.getDistrictsByStateId(stateId), restoreCityId);
                } else {
                    Toast.makeText(ActivityAddOffice.this,
                            "Failed to load cities", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<DistrictsResponse> call, Throwable t) {
                Toast.makeText(ActivityAddOffice.this,
                        "Network error loading cities", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void populateDistrictSpinner(ArrayList<PlacesBean> districts, String restoreCityId) {
        al_district_list.clear();
        al_district_list.add(new PlacesBean("0", "Select City"));
        al_district_list.addAll(districts);

        // A fresh adapter resets the selection to position 0 before any restore.
        spinnerCity.setAdapter(new AdapterSpinner(this, al_district_list));

        // Restore saved city (edit mode)
        if (restoreCityId != null && !restoreCityId.equals("0")) {
            // Matches by place_id or name. When nothing matches, the selection stays at position 0.
            for (int i = 0; i < al_district_list.size(); i++) {
                if (al_district_list.get(i).getPlace_id().equals(restoreCityId)
                        || restoreCityId.equals(al_district_list.get(i).getPlace_name())) {
                    spinnerCity.setSelection(i);
                    // Set directly, so the saved value is right even before the spinner listener
                    // reports the restored position.
                    selectedCityId = al_district_list.get(i).getPlace_id();
                    break;
                }
            }
        }

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder gives "0", which saveOffice sends as an empty city.
                selectedCityId = al_district_list.get(position).getPlace_id();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupClickListeners() {
        btnCancel.setOnClickListener(v -> finish());
        btnSave.setOnClickListener(v -> {
            // validate runs every check without stopping early, so all field errors show at once;
            // nothing is sent while any check fails.
            if (validate()) saveOffice();
        });
    }

    private void prefillEditData() {
        Intent i = getIntent();

        edtOfficeName.setText(i.getStringExtra("office_name"));
        edtOfficeCode.setText(i.getStringExtra("office_code"));
        edtAddress.setText(i.getStringExtra("address"));
        edtPincode.setText(i.getStringExtra("pincode"));
        edtPhone.setText(i.getStringExtra("phone"));
        edtEmail.setText(i.getStringExtra("email"));
        // The city comes as the district id ("cityId") or, from the database, as its name ("city");
        // populateDistrictSpinner matches either.
        editCityId = i.getStringExtra("cityId") != null ? i.getStringExtra("cityId") : i.getStringExtra("city");

        // Select state in spinner
        int stateCode = getIntent().getIntExtra("state_code", 0);
        // 0 is the default when the extra is missing; in that case no state is selected and no
        // cities load.
        if (stateCode != 0) {
            // Find this state's position in al_state_list
            for (int idx = 0; idx < al_state_list.size(); idx++) {
                // State ids are compared as strings, e.g. stateCode 7 matches a place_id of "7".
                if (al_state_list.get(idx).getPlace_id().equals(String.valueOf(stateCode))) {
                    spinnerState.setSelection(idx); // triggers the state spinner listener
                    selectedStateId = stateCode;
                    loadDistricts(stateCode, editCityId);
                    break;
                }
            }
        }

        // A missing is_active extra defaults to 1, so the office then shows as active.
        if (getIntent().getIntExtra("is_active", 1) == 1) rbActive.setChecked(true);
        else rbInactive.setChecked(true);

        btnSave.setText("Update");
    }

    private boolean validate() {
        boolean valid = true;
        if (edtOfficeName.getText().toString().trim().isEmpty()) {
            edtOfficeName.setError("Office name is required"); valid = false;
        }
        if (edtOfficeCode.getText().toString().trim().isEmpty()) {
            edtOfficeCode.setError("Office code is required"); valid = false;
        }
        // Email is optional: an empty field passes, while text must match Android's EMAIL_ADDRESS
        // pattern.
        if (!edtEmail.getText().toString().trim().isEmpty() &&
                !Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString().trim()).matches()) {
            edtEmail.setError("Enter a valid email"); valid = false;
        }
        return valid;
    }

    private void saveOffice() {
        progressDialog.show();
        OfficeRequest request = new OfficeRequest();
        // A new office sends an id of 0; edit mode sends the id from the intent.
        request.setOfficeId(isEditMode ? editOfficeId : 0);
        request.setOfficeName(edtOfficeName.getText().toString().trim());
        request.setOfficeCode(edtOfficeCode.getText().toString().trim());
        request.setAddress(edtAddress.getText().toString().trim());
        request.setPincode(edtPincode.getText().toString().trim());
        request.setPhone(edtPhone.getText().toString().trim());
        request.setEmail(edtEmail.getText().toString().trim());
        request.setStateCode(selectedStateId);        // ← int
        // The placeholder id "0" is sent as an empty string rather than as a city id.
        request.setCity(selectedCityId.equals("0") ? "" : selectedCityId); // ← selected city id
        // Sent as 1 for active and 0 for inactive, the same encoding prefillEditData reads from
        // is_active.
        request.setIsActive(rbActive.isChecked() ? 1 : 0);

        apiService.saveOffice(request).enqueue(new Callback<OfficeResponse>() {
            @Override
            public void onResponse(Call<OfficeResponse> call, Response<OfficeResponse> response) {
                // Dismissed before any branch, so the dialog closes whether the save succeeds or
                // fails.
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    OfficeResponse result = response.body();
                    // A response counts as saved only when the success flag is true, the status
                    // code is 200 and data is present; otherwise the server message is shown, or
                    // "Failed" when it is null.
                    if (result.isSuccess() && result.getStatusCode() == 200
                            && result.getData() != null) {
                        // The returned office is written to the local database, so lists read from
                        // it show the change without another fetch.
                        databaseHelper.insertOrUpdateOffice(result.getData());
                        Toast.makeText(ActivityAddOffice.this,
                                isEditMode ? "Office updated successfully" : "Office added successfully",
                                Toast.LENGTH_SHORT).show();
                        // Tells the launching activity that a save happened; leaving through
                        // Cancel or back keeps the default result.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(ActivityAddOffice.this,
                                result.getMessage() != null ? result.getMessage() : "Failed",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached for non-2xx HTTP responses or an empty body; the text comes from the
                    // HTTP status message.
                    Toast.makeText(ActivityAddOffice.this,
                            "Error: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<OfficeResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityAddOffice.this,
                        "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the intent that opens this screen in edit mode, with every field prefillEditData
     * reads.
     */
    public static Intent editIntent(Context ctx, OfficeListItem office) {
        // --- 1. Decrypt the stored mobile number when possible ---
        String secretKey = "YOUR_SECRET_KEY";
        String rawMobile = office.getPhone();
        String displayMobile = rawMobile;

        try {
            // Stored phone numbers may be encrypted or plain; a plain value may fail to decrypt
            // and throw, which is caught so the raw value is kept.
            String decrypted = EncryptionUtils.decryptText(rawMobile, secretKey);

            // The decrypted text is kept only when it is exactly ten digits; for example, a
            // nine-digit result is dropped and the raw stored value is passed on.
            if (decrypted != null && decrypted.matches("\\d{10}")) {
                displayMobile = decrypted;
            }
        } catch (Exception ignored) {
            // fallback for unencrypted values
        }

        // --- 2. Build the intent with cleaned mobile number ---
        Intent intent = new Intent(ctx, ActivityAddOffice.class);
        intent.putExtra("edit_mode", true);
        intent.putExtra("office_id", office.getOfficeId());
        intent.putExtra("office_name", office.getOfficeName());
        intent.putExtra("office_code", office.getOfficeCode());
        intent.putExtra("address", office.getAddress());
        intent.putExtra("state_code", office.getStateCode());
        intent.putExtra("city", office.getCity());
        // Both the city name and the city id are passed; prefillEditData uses cityId when it is
        // non-null and otherwise falls back to the name.
        intent.putExtra("cityId", office.getCityId());
        intent.putExtra("pincode", office.getPincode());

        intent.putExtra("phone", displayMobile); // decrypted if matched

        intent.putExtra("email", office.getEmail());
        intent.putExtra("is_head_office", office.getIsHeadOffice());
        intent.putExtra("is_active", office.getIsActive());

        return intent;
    }

}
