package com.solderex.needlyadmin.Activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import com.solderex.needlyadmin.bean.Assembly;
import com.solderex.needlyadmin.bean.ContactNEw;
import com.solderex.needlyadmin.bean.ContactResponseNew;
import com.solderex.needlyadmin.bean.DateUtil;
import com.solderex.needlyadmin.bean.MeetingEventModel;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.RealPathUtil;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityMeetingEventBinding;
import com.solderex.needlyadmin.other.EncryptionUtils;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.solderex.needlyadmin.other.Validations;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a meeting (FlagId 1), an event (2) or an appointment (3): the record is stored in
 * meeting_events, sent through MeetingEventApiService (InsertMeetingEventCombine) and marked
 * synced when the server takes it. A meeting has a meeting type, an event or appointment an
 * assembly; only an appointment has a purpose. The person's mobile number is kept hashed and
 * encrypted with the key ScheduleAdapter decrypts with.
 */
public class MeetingEventActivity extends AppCompatActivity {
    private static final String TAG = "MeetingEventActivity";
    private static final int REQUEST_FILE_PICK = 56;

    ActivityMeetingEventBinding binding;
    DatabaseHelper databaseHelper;
    String secretKey = "YOUR_SECRET_KEY";
    /** Index 0 is the "Select Assembly" placeholder. */
    ArrayList<PlacesBean> al_assembly_list = new ArrayList<>();
    int flagId = 1;
    int contactId = 0;
    /** The mobile number whose lookup set contactId. */
    String contactMobile;
    /** The local row of this meeting once saved; -1 before. */
    long savedRowId = -1;
    /** The picked file's path; null when none. */
    String filePath;
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityMeetingEventBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        databaseHelper = new DatabaseHelper(this);
        addActionBar();

        setSpinner(binding.spinnerPrefix, R.array.name_prefixes);
        setSpinner(binding.spinnerGender, R.array.gender_options);
        setSpinner(binding.spinnerMeetingType, R.array.schedule_meeting_types);
        setAssembly();

        binding.rgEventType.setOnCheckedChangeListener((group, checkedId) -> showFieldsFor(checkedId));
        showFieldsFor(binding.rgEventType.getCheckedRadioButtonId());

        binding.etDate.setOnClickListener(v -> showDatePicker());
        binding.etStartTime.setOnClickListener(v -> showTimePicker(binding.etStartTime));
        binding.etEndTime.setOnClickListener(v -> showTimePicker(binding.etEndTime));
        binding.btnSearch.setOnClickListener(v -> checkContactPresent());
        binding.btnChooseFile.setOnClickListener(v -> openFilePicker());
        binding.btnSubmit.setOnClickListener(v -> {
            if (validate()) {
                submitData();
            }
        });
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    public void addActionBar() {
        try {
            getSupportActionBar().setTitle(getString(R.string.schedule_add_meeting_event));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setSpinner(Spinner spinner, int arrayId) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, arrayId, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void setAssembly() {
        al_assembly_list.clear();
        al_assembly_list.add(new PlacesBean("0", "Select Assembly"));
        for (Assembly assembly : databaseHelper.getAllAssemblies()) {
            al_assembly_list.add(new PlacesBean(String.valueOf(assembly.getAssembly_id()), assembly.getAssembly_id() + " - " + assembly.getAssembly_name()));
        }
        binding.spinnerAssembly.setAdapter(new AdapterSpinner(this, al_assembly_list));
    }

    /** Labels and fields of the chosen type: meeting type for a meeting, assembly otherwise, purpose for an appointment. */
    private void showFieldsFor(int checkedId) {
        if (checkedId == R.id.rb_event) {
            flagId = 2;
            binding.tvTitle.setText(R.string.schedule_add_event);
            binding.tvMeetingTitle.setText(R.string.schedule_event_title);
            binding.tvMeetingDetails.setText(R.string.schedule_event_details);
        } else if (checkedId == R.id.rb_appointment) {
            flagId = 3;
            binding.tvTitle.setText(R.string.schedule_add_appointment);
            binding.tvMeetingTitle.setText(R.string.schedule_appointment_title);
            binding.tvMeetingDetails.setText(R.string.schedule_appointment_details);
        } else {
            flagId = 1;
            binding.tvTitle.setText(R.string.schedule_add_meeting);
            binding.tvMeetingTitle.setText(R.string.schedule_meeting_title);
            binding.tvMeetingDetails.setText(R.string.schedule_meeting_details);
        }
        binding.layoutMeetingType.setVisibility(flagId == 1 ? View.VISIBLE : View.GONE);
        binding.layoutAssembly.setVisibility(flagId == 1 ? View.GONE : View.VISIBLE);
        binding.llPurpose.setVisibility(flagId == 3 ? View.VISIBLE : View.GONE);
    }

    private void showDatePicker() {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            binding.etDate.setText(displayDateFormat.format(picked.getTime()));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTimePicker(EditText field) {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(this, (view, hour, minute) ->
                field.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "Select a file"), REQUEST_FILE_PICK);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_PICK && resultCode == RESULT_OK && data != null) {
            try {
                filePath = RealPathUtil.getRealPath(this, data.getData());
                binding.tvFileName.setText(new File(filePath).getName());
            } catch (Exception e) {
                filePath = null;
                Toast.makeText(this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Looks the typed mobile number up among the contacts (by its hash) and fills in the person. */
    private void checkContactPresent() {
        String mobile = binding.etMobile.getText().toString().trim();
        if (!Validations.isValidMobileNo(mobile)) {
            Toast.makeText(this, getString(R.string.invalid_mob), Toast.LENGTH_SHORT).show();
            return;
        }
        ServiceInterface service = Api.getClientWithAuth(this).create(ServiceInterface.class);
        Call<ContactResponseNew> call = service.getContactsPresentOrNot(EncryptionUtils.hashSHA256(mobile), PreferenceHelper.getClientId(this));
        call.enqueue(new Callback<ContactResponseNew>() {
            @Override
            public void onResponse(Call<ContactResponseNew> call, Response<ContactResponseNew> response) {
                ContactNEw model = response.isSuccessful() && response.body() != null ? response.body().getResponse() : null;
                if (model != null) {
                    setContactData(model);
                    contactMobile = mobile;
                    Toast.makeText(MeetingEventActivity.this, "Record Exists", Toast.LENGTH_SHORT).show();
                } else {
                    contactId = 0;
                    Toast.makeText(MeetingEventActivity.this, "Record Not Exists", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ContactResponseNew> call, Throwable t) {
                Log.e(TAG, "Contact lookup failed: " + t.getMessage());
            }
        });
    }

    private void setContactData(ContactNEw model) {
        contactId = model.getContact_id();
        binding.etFirstName.setText(model.getFirst_name());
        binding.etMiddleName.setText(model.getMiddle_name());
        binding.etLastName.setText(model.getLast_name());
        binding.etEmail.setText(model.getEmail());
        // name_prefixes lists the honorifics in id order after its "Select" entry.
        if (model.getHonorific_id() > 0 && model.getHonorific_id() < binding.spinnerPrefix.getCount()) {
            binding.spinnerPrefix.setSelection(model.getHonorific_id());
        }
        if (model.getHonorific_id() == 1) {
            binding.spinnerGender.setSelection(1);
        } else if (model.getHonorific_id() == 2) {
            binding.spinnerGender.setSelection(2);
        }
    }

    private boolean validate() {
        String message = null;
        if (Validations.isEmpty(binding.etTitle)) {
            message = getString(R.string.schedule_enter_title);
        } else if (Validations.isEmpty(binding.etDate)) {
            message = getString(R.string.schedule_select_date);
        } else if (Validations.isEmpty(binding.etStartTime)) {
            message = getString(R.string.schedule_select_start_time);
        } else if (flagId == 1 && binding.spinnerMeetingType.getSelectedItemPosition() == 0) {
            message = getString(R.string.schedule_select_meeting_type);
        } else if (flagId != 1 && binding.spinnerAssembly.getSelectedItemPosition() <= 0) {
            message = getString(R.string.select_assembly);
        } else if (Validations.isEmpty(binding.etFirstName)) {
            message = getString(R.string.enter_first_name);
        } else if (Validations.isEmpty(binding.etLastName)) {
            message = getString(R.string.enter_last_name);
        } else if (!Validations.isValidMobileNo(binding.etMobile.getText().toString().trim())) {
            message = getString(R.string.invalid_mob);
        } else if (!Validations.isEmpty(binding.etEmail)
                && !Validations.isEmailAddressValid(binding.etEmail.getText().toString().trim())) {
            message = getString(R.string.enter_email);
        }
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private MeetingEventModel buildModel() {
        MeetingEventModel model = new MeetingEventModel();
        String mobile = binding.etMobile.getText().toString().trim();
        model.setContactId(mobile.equals(contactMobile) ? contactId : 0);
        model.setClientId(PreferenceHelper.getClientId(this));
        model.setCreatedBy(PreferenceHelper.getUserId(this));
        model.setCreatedDate(DateUtil.getSysDateYYYYMMDDTime());
        model.setFlagId(flagId);
        model.setFlagTitle(binding.etTitle.getText().toString().trim());
        model.setFlagDetails(binding.etDetails.getText().toString().trim());
        model.setFlagAddress(binding.etAddress.getText().toString().trim());
        model.setAddress(binding.etAddress.getText().toString().trim());
        try {
            model.setDate(apiDateFormat.format(displayDateFormat.parse(binding.etDate.getText().toString().trim())));
        } catch (Exception e) {
            model.setDate(binding.etDate.getText().toString().trim());
        }
        model.setStartTime(binding.etStartTime.getText().toString().trim());
        model.setEndTime(binding.etEndTime.getText().toString().trim());
        if (flagId == 1) {
            model.setMeetingType(binding.spinnerMeetingType.getSelectedItem().toString());
        } else {
            model.setAssemblyId(Integer.parseInt(((PlacesBean) binding.spinnerAssembly.getSelectedItem()).getPlace_id()));
        }
        model.setPurpose(flagId == 3 ? binding.etPurpose.getText().toString().trim() : "");
        model.setHonorificId(binding.spinnerPrefix.getSelectedItemPosition());
        model.setFirstName(binding.etFirstName.getText().toString().trim());
        model.setMiddleName(binding.etMiddleName.getText().toString().trim());
        model.setLastName(binding.etLastName.getText().toString().trim());
        model.setGender(binding.spinnerGender.getSelectedItemPosition());
        model.setMobileNoHash(EncryptionUtils.hashSHA256(mobile));
        model.setMobileNoEncrypt(EncryptionUtils.encryptText(mobile, secretKey));
        model.setEmail(binding.etEmail.getText().toString().trim());
        return model;
    }

    private void submitData() {
        MeetingEventModel model = buildModel();
        long rowId = databaseHelper.insertMeetingEvent(model);
        if (rowId == -1) {
            Toast.makeText(this, "Could not save", Toast.LENGTH_SHORT).show();
            return;
        }
        // A retry replaces the earlier unsynced row, so the stored row holds what is sent now.
        if (savedRowId != -1) databaseHelper.deleteMeetingEvent(savedRowId);
        savedRowId = rowId;
        model.setId(rowId);
        binding.btnSubmit.setEnabled(false);
        new MeetingEventApiService(this).submitMeetingEvent(model, filePath, new MeetingEventApiService.ApiResponseListener() {
            @Override
            public void onSuccess(boolean success, String message, String fileLink) {
                binding.btnSubmit.setEnabled(true);
                Toast.makeText(MeetingEventActivity.this, message, Toast.LENGTH_SHORT).show();
                if (success) {
                    databaseHelper.updateSyncStatus(rowId, true);
                    if (fileLink != null) {
                        databaseHelper.updateMeetingEventFileLink(rowId, fileLink);
                    }
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                binding.btnSubmit.setEnabled(true);
                Toast.makeText(MeetingEventActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
