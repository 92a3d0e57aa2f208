/*
 * Screen for creating, editing or viewing one contact. In add mode the user fills the form and can
 * look up the typed mobile number on the server by its SHA-256 hash. On submit the form is
 * validated, saved to the local database and then sent to the server. When the screen is opened
 * for editing, or a lookup finds the number, the row for contact_id is loaded from the local
 * database into the form, and view mode also locks the fields. Phone numbers are stored and sent
 * as ciphertext under secretKey, with hashes for the two mobile numbers, and are decrypted again
 * for display; upload results come back through listener callbacks, and success closes the screen.
 */
package com.solderex.needlyadmin.Activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.Adapter.AdapterSpinner;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.bean.Assembly;
import com.solderex.needlyadmin.bean.ContactLabel;
import com.solderex.needlyadmin.bean.ContactModel;
import com.solderex.needlyadmin.bean.ContactNEw;
import com.solderex.needlyadmin.bean.ContactResponse;
import com.solderex.needlyadmin.bean.ContactResponseNew;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityAddContactsBinding;
import com.solderex.needlyadmin.other.EncryptionUtils;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.solderex.needlyadmin.other.Validations;
import com.solderex.needlyadmin.web_service_download.DownloadContactById;
import com.solderex.needlyadmin.web_service_upload.UploadContacts;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as its own click listener for the two date fields and as the callback target for contact
 * download and upload results; the upload callbacks show a toast and, on success, finish the
 * screen.
 */
public class ActivityAddContacts extends AppCompatActivity implements DownloadContactById.OnContactDownloaded, View.OnClickListener, UploadContacts.UploadContactListener {


    /**
     * View binding inflated in onCreate before any other method touches the views.
     */
    ActivityAddContactsBinding binding;
    /**
     * True while a saved contact is being edited: submit then keeps contact_id and sends an
     * update, and setLabels restores stored labels. Set from the intent and switched by
     * checkContactPresent.
     */
    boolean is_edit = false;
    /**
     * When set, setData disables the listed form fields and hides the bottom bar, so the screen
     * only displays the contact.
     */
    boolean is_view = false;
    /**
     * Contact id that setData loads from the local database and that the edit-mode upload reads;
     * reset to 0 when the server reports the number as new.
     */
    int contact_id;
    /**
     * Taken from the intent and read only by downloadContacts; lookups and submits take the client
     * id from PreferenceHelper instead.
     */
    int client_id;
    /**
     * Today's date, refreshed on each date-field tap and used as the picker's starting day.
     */
    private int mYear, mMonth, mDay;
    /**
     * Dates kept in yyyy-MM-dd form for saving and upload, while the text fields show dd-MM-yyyy;
     * null until a date is picked or loaded.
     */
    String BirthDate, AnniversaryDate;
    /**
     * Assemblies read from the database; al_assembly_list holds the same entries behind a
     * placeholder at index 0, so a spinner position indexes al_assembly_list directly.
     */
    ArrayList<Assembly> al_assembly;
    ArrayList<PlacesBean> al_assembly_list;
    /**
     * All labels from the database, in the order the label dialog shows them, so a dialog item
     * index is an index into this list.
     */
    ArrayList<ContactLabel> al_contact_label;
    ArrayList<PlacesBean> al_contact_label_list;
    /**
     * Honorifics from the database; al_prefix_list adds a placeholder at index 0 and backs the
     * prefix spinner, so spinner positions index it directly.
     */
    ArrayList<Honorific> al_prefix;
    ArrayList<PlacesBean> al_prefix_list;
    /**
     * Names of the chosen labels, at the same index as their ids in selectedLabelIds, joined with
     * commas for tvSelectedLabels.
     */
    private ArrayList<String> selectedLabelNames = new ArrayList<>();
    /**
     * Ids of the chosen labels; SubmitData stores them on the model, and the edit-mode upload
     * sends them.
     */
    private ArrayList<Integer> selectedLabelIds = new ArrayList<>();
    DatabaseHelper databaseHelper;
    /**
     * Contact loaded by setData; it stays null in add mode, and setPrefix, setAssembly and
     * setLabels preselect saved values only when it is set.
     */
    ContactModel model;
    /**
     * Hash and ciphertext forms of the phone fields, computed again on each SubmitData from the
     * current field text.
     */
    String mobileNo, MobileNoHash, MobileNoEncrypt, TelephoneEncrypt, AlternateTelephoneNoEnCrypt, AlternateMobileNoHash
            , AlternateMobileNoEnCrypt;
    /**
     * Key string handed to every encryptText and decryptText call here, so numbers saved by
     * SubmitData decrypt in setData only with this same value.
     */
    String secretKey = "YOUR_SECRET_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars; the insets listener below pads the root so the
        // form is not hidden under them.
        EdgeToEdge.enable(this);
        binding = ActivityAddContactsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Intent extras pick the mode: is_edit with contact_id loads an existing row, is_view
        // makes it read-only, and missing extras default to an empty add form.
        is_edit = getIntent().getBooleanExtra("is_edit", false);
        is_view = getIntent().getBooleanExtra("is_view", false);
        client_id = getIntent().getIntExtra("client_id", 0);
        contact_id = getIntent().getIntExtra("contact_id", 0);
        mobileNo = getIntent().getStringExtra("mobileNo");
        databaseHelper = new DatabaseHelper(ActivityAddContacts.this);
        addActionBar();
        // Search looks up the typed number on the server and, if it is found, switches the screen
        // into edit mode for that contact.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkContactPresent();
            }
        });

        binding.edtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Pads the root by the system bar insets each time insets are dispatched, pairing with
        // EdgeToEdge above.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        // for handling a click on anniversary and birth date fields
        binding.edtAnniverseryDate.setOnClickListener(this);
        // Both date fields share this activity's onClick, which tells them apart by view id.
        binding.edtBirthDate.setOnClickListener(this);

        // Gender choices come from a string array; validate treats position 0 as no choice, and
        // SubmitData stores the chosen position itself as the gender.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.gender_options, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerGender.setAdapter(adapter);

        // The lists must exist before setData runs, because setData calls setAssembly, setLabels
        // and setPrefix, which clear them first.
        al_assembly = new ArrayList<>();
        al_assembly_list = new ArrayList<>();
        al_contact_label = new ArrayList<>();
        al_contact_label_list = new ArrayList<>();
        al_prefix = new ArrayList<>();
        al_prefix_list = new ArrayList<>();

        SharedPreferences sharedpreferences = getSharedPreferences("LoginPrefs",
                Context.MODE_PRIVATE);


        // Loading the row first sets model, so the setup calls below preselect the saved assembly,
        // labels and honorific; in add mode model stays null and they show placeholders and no
        // labels.
        if (is_edit) {
            setData();
        }
        // These also run inside setData; running them again here rebuilds the same lists and
        // selections from the same model.
        setAssembly();
        setLabels();
        setPrefix();

        // Clears the gender error once a real choice replaces the placeholder; the error sits on
        // txtGender because validate marks that label rather than the spinner.
        binding.spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (binding.spinnerGender.getSelectedItemPosition() != 0) {
                    binding.txtGender.setError(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same pattern for assembly: picking any entry other than the placeholder clears the error
        // on txtAssembly.
        binding.spinnerAssembly.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (binding.spinnerAssembly.getSelectedItemPosition() != 0) {
                    binding.txtAssembly.setError(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Submit saves and uploads only when every check in validate passes; otherwise the marked
        // errors stay visible.
        binding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    SubmitData();
                }
            }
        });

        // Each tap toggles the optional section between shown and gone.
        binding.viewAdditionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.layoutAdditionaldetails.getVisibility() == View.GONE) {
                    binding.layoutAdditionaldetails.setVisibility(View.VISIBLE);

                } else {
                    binding.layoutAdditionaldetails.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Asks the server whether the typed mobile number already exists for this client, sending only
     * its SHA-256 hash. A 200 reply with a contact switches to edit mode and loads that contact
     * from the local database; a 409 reply resets to add mode. Other status codes and network
     * failures change nothing on screen.
     */
    private void checkContactPresent() {
        Retrofit retrofit = Api.getClientWithAuth(this);
        ServiceInterface service = retrofit.create(ServiceInterface.class);
        // Hashes the raw, untrimmed text, the same way SubmitData forms mobileNoHash, so the
        // lookup key equals the stored hash for the same input.
        String number = EncryptionUtils.hashSHA256(binding.edtMobileNumber.getText().toString());
        int clientId = PreferenceHelper.getClientId(ActivityAddContacts.this);
        Call<ContactResponseNew> call = service.getContactsPresentOrNot(number, clientId);
        call.enqueue(new Callback<ContactResponseNew>() {
            @Override
            public void onResponse(Call<ContactResponseNew> call, Response<ContactResponseNew> response) {
                // A 200 reply whose response object is null leaves the mode unchanged.
                if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    ContactNEw model = response.body().getResponse();
                    if (model != null) {
                        contact_id = model.getContact_id();
                        is_edit = true;
                        // setData loads the row for this id from the local database and locks the
                        // mobile field.
                        setData();
                        Toast.makeText(ActivityAddContacts.this, "Record Exists", Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 409) {
                    is_edit = false;
                    contact_id = 0;
                    Toast.makeText(ActivityAddContacts.this, "Record Not Exists", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ContactResponseNew> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Shown when SubmitData finds the number already stored locally; the dialog only informs the
     * user and is dismissed with its single button.
     */
    public void showPopUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityAddContacts.this);
        builder.setTitle("Message");
        builder.setMessage(R.string.number_already);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The message view and positive button exist only after show(), so the colors are applied
        // afterwards; the null check covers a dialog layout without the standard message id.
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setTextColor(ContextCompat.getColor(ActivityAddContacts.this, R.color.black));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(ActivityAddContacts.this, R.color.black)); // Set button text color

    }

    private void checkMobileNumberExists(String mobileNumber) {

    }

    public void addActionBar() {
        // getSupportActionBar() returns null when the theme has no action bar; the catch swallows
        // the resulting exception so the screen still opens.
        try {
            getSupportActionBar().setTitle(getString(R.string.add_contacts));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the form into a new ContactModel, saves it locally and starts the upload. In add
     * mode, a number whose hash is already in the local database shows the popup and stops before
     * anything is written. The row must be inserted before callApiForContacts, because that method
     * reads the data back from the database rather than from this model.
     */
    private void SubmitData() {
        // A local model, separate from the model field that holds the loaded contact.
        ContactModel model = new ContactModel();
        model.setBirthDate(BirthDate);
        System.out.println(AnniversaryDate+"AnniversaryDate123");
        model.setAnniversaryDate(AnniversaryDate);
        model.setAddress(binding.edtAddress.getText().toString());
        model.setFirstName(binding.edtFirstName.getText().toString());
        model.setMiddleName(binding.edtMiddelName.getText().toString());
        model.setLastName(binding.edtLastName.getText().toString());
        model.setEmail(binding.edtEmail.getText().toString());
        // The mobile number is kept in two forms: a SHA-256 hash for exact-match lookups, and a
        // ciphertext under secretKey that setData can decrypt for display; mobileNo also receives
        // the ciphertext.
        MobileNoHash = EncryptionUtils.hashSHA256(binding.edtMobileNumber.getText().toString());
        MobileNoEncrypt = EncryptionUtils.encryptText(binding.edtMobileNumber.getText().toString(), secretKey);
        AlternateMobileNoHash = EncryptionUtils.hashSHA256(binding.edtAltMobile.getText().toString());
        AlternateMobileNoEnCrypt = EncryptionUtils.encryptText(binding.edtAltMobile.getText().toString(), secretKey);
        AlternateTelephoneNoEnCrypt = EncryptionUtils.encryptText(binding.edtAltTelephone.getText().toString(), secretKey);
        TelephoneEncrypt = EncryptionUtils.encryptText(binding.edtTelephoneNo.getText().toString(), secretKey);
        model.setMobileNoEncrypt(MobileNoEncrypt);
        model.setMobileNoHash(MobileNoHash);
        model.setMobileNo(MobileNoEncrypt);
        model.setAlternateTelephoneNo(AlternateTelephoneNoEnCrypt);
        model.setWebsite(binding.edtWebSite.getText().toString());
        model.setTelephoneNo(TelephoneEncrypt);
        model.setDepartment(binding.edtDepartment.getText().toString());
        model.setDesignation(binding.edtDesignation.getText().toString());
        model.setOrganization(binding.edtOrganisation.getText().toString());
        model.setAlternateMobileNoEnCrypt(AlternateMobileNoEnCrypt);
        model.setAlternateMobileNoHash(AlternateMobileNoHash);
        // The spinner position indexes al_assembly_list, whose ids are strings parsed here into
        // the int assemblyId; validate has already rejected position 0, the placeholder.
        model.setAssemblyId(Integer.parseInt(al_assembly_list.get(binding.spinnerAssembly.getSelectedItemPosition()).getPlace_id()));
        // Gender is the spinner position as text, for example "2" for the second real option,
        // which setData maps back to a position.
        model.setGender(String.valueOf(binding.spinnerGender.getSelectedItemPosition()));

        // Edits keep the existing contact id; new contacts go out with id 0.
        if (is_edit) {
            model.setContact_id(contact_id);
        } else {
            // The duplicate check runs only for new contacts, against hashes already in the local
            // database.
            boolean numberExists = databaseHelper.isMobileNumberExists(MobileNoHash);
            if (numberExists) {
                showPopUp();
                return;
            } else {
                model.setContact_id(0);
            }
        }

        SharedPreferences sharedpreferences = getSharedPreferences("LoginPrefs",
                Context.MODE_PRIVATE);
        int clientId = PreferenceHelper.getClientId(ActivityAddContacts.this);
        // userId defaults to 0 when LoginPrefs has no stored value.
        int userId = sharedpreferences.getInt("userId", 0);
        model.setClientId(clientId);
        model.setUserId(userId);
        model.setIsUpdated("0");
        model.setReference(binding.edtReference.getText().toString());
        model.setContactLabel(selectedLabelIds);
        // String.valueOf on the id list gives its toString form, for example "[3, 7]", which is
        // valid JSON and is parsed back with JSONArray in callApiForContacts and setLabels; an
        // empty selection gives "[]".
        model.setLabels(String.valueOf(selectedLabelIds));
        System.out.println(selectedLabelIds+"selectedLabelIds");
        System.out.println(contact_id+"ContactId");
        // Unlike assembly, the prefix is not checked by validate, so leaving the placeholder
        // selected stores honorific id 0.
        model.setHonorificId(Integer.parseInt(al_prefix_list.get(binding.spinnerPrefix.getSelectedItemPosition()).getPlace_id()));
        databaseHelper.insertContacts(model);

        callApiForContacts();
    }

    /**
     * Builds and sends one of two payload shapes. Add mode uses camelCase keys and reads rows from
     * getNotUploadedContacts(). Edit mode uses snake_case keys, reads the single row for
     * contact_id, and sends JSON null for empty dates. In add mode every pending row is sent on
     * its own, with the labels stored for it.
     */
    private void callApiForContacts() {
        // In add mode this object is replaced for each row, and after the loop it still holds the
        // last row, which the final upload call sends; if no rows are pending it stays empty and
        // is sent as an empty object.
        JsonObject jsonObject = new JsonObject();
        if (!is_edit) {
            ArrayList<ContactModel> contactList = databaseHelper.getNotUploadedContacts();
            JsonArray jsonArray = new JsonArray();
            for (ContactModel contact : contactList) {
                jsonObject = new JsonObject();
                jsonObject.addProperty("honorificId", contact.getHonorificId());
                // localid carries the local row id alongside the server contact_id.
                jsonObject.addProperty("localid", contact.getId());
                jsonObject.addProperty("userId", contact.getUserId());
                System.out.println(contact.getContact_id()+"ContactId");
                jsonObject.addProperty("contact_id", contact.getContact_id());
                jsonObject.addProperty("isActive", contact.getIsActive());
                jsonObject.addProperty("mobileNo", contact.getMobileNo());
                jsonObject.addProperty("address", contact.getAddress());
                jsonObject.addProperty("alternateMobileNoHash", contact.getAlternateMobileNoHash());
                jsonObject.addProperty("alternateMobileNoEnCrypt", contact.getAlternateMobileNoEnCrypt());
                jsonObject.addProperty("alternateTelephoneNo", contact.getAlternateTelephoneNo());
                jsonObject.addProperty("telephoneNo", contact.getTelephoneNo());
                jsonObject.addProperty("anniversaryDate", contact.getAnniversaryDate());
                jsonObject.addProperty("birthDate", contact.getBirthDate());
                jsonObject.addProperty("assemblyId", contact.getAssemblyId());
                jsonObject.addProperty("clientId", contact.getClientId());
                JsonArray labelsArray = new JsonArray();
                String storedLabels = contact.getLabels();
                // The literal string "null" is skipped as well as null and empty values, and a
                // malformed string is logged and yields an empty contactLabel array; a stored "[3,
                // 7]" becomes the array [3, 7].
                if (storedLabels != null && !storedLabels.equals("null") && !storedLabels.isEmpty()) {
                    try {
                        JSONArray storedArray = new JSONArray(storedLabels);
                        for (int i = 0; i < storedArray.length(); i++) {
                            labelsArray.add(storedArray.optInt(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                jsonObject.add("contactLabel", labelsArray);
                jsonObject.addProperty("designation", contact.getDesignation());
                jsonObject.addProperty("department", contact.getDepartment());
                jsonObject.addProperty("email", contact.getEmail());
                jsonObject.addProperty("firstName", contact.getFirstName());
                jsonObject.addProperty("middleName", contact.getMiddleName());
                jsonObject.addProperty("lastName", contact.getLastName());
                jsonObject.addProperty("gender", contact.getGender());
                jsonObject.addProperty("mobileNoEncrypt", contact.getMobileNoEncrypt());
                jsonObject.addProperty("mobileNoHash", contact.getMobileNoHash());
                jsonObject.addProperty("organization", contact.getOrganization());
                // hiddenMobileEncrypt repeats the mobile ciphertext under another key, in both
                // payload shapes.
                jsonObject.addProperty("hiddenMobileEncrypt", contact.getMobileNoEncrypt());
                jsonObject.addProperty("reference", contact.getReference());
                jsonObject.addProperty("website", contact.getWebsite());
                jsonArray.add(jsonObject);
                // Rows are sent here while the array is still shorter than the list, which covers
                // all but the last row; the last is sent after the loop. With three pending rows,
                // rows one and two go out here (sizes 1 and 2 are below 3) and row three goes out
                // at the end.
                if (jsonArray.size() < contactList.size()) {
                    new UploadContacts(ActivityAddContacts.this, this).uploadContacts(jsonObject);
                }
            }
        } else {
            // Edit mode reads only the row for contact_id.
            ContactModel contact = databaseHelper.getNotUploadedContacts(contact_id);
            jsonObject.addProperty("honorific_id", contact.getHonorificId());
            jsonObject.addProperty("localid", contact.getId());
            jsonObject.addProperty("Userid", contact.getUserId());
            System.out.println(contact.getContact_id()+"ContactId");
            jsonObject.addProperty("contact_id", contact.getContact_id());
            jsonObject.addProperty("isActive", contact.getIsActive());
            jsonObject.addProperty("mobileNo", contact.getMobileNo());
            jsonObject.addProperty("address", contact.getAddress());
            // Some values go out under two keys, such as the alternate mobile ciphertext as both
            // alternateMobileNoEnCrypt and alt_mobile_number.
            jsonObject.addProperty("alt_mobile_hash", contact.getAlternateMobileNoHash());
            jsonObject.addProperty("alternateMobileNoEnCrypt", contact.getAlternateMobileNoEnCrypt());
            jsonObject.addProperty("alt_mobile_number", contact.getAlternateMobileNoEnCrypt());
            jsonObject.addProperty("alt_telephone_number", contact.getAlternateTelephoneNo());
            jsonObject.addProperty("telephone_number", contact.getTelephoneNo());
            if (contact.getAnniversaryDate() != null && !contact.getAnniversaryDate().isEmpty()) {
                jsonObject.addProperty("anniversary_date", contact.getAnniversaryDate());
            } else {
                jsonObject.add("anniversary_date", JsonNull.INSTANCE);
            }

            if (contact.getBirthDate() != null && !contact.getBirthDate().isEmpty()) {
                jsonObject.addProperty("birth_date", contact.getBirthDate());
            } else {
                jsonObject.add("birth_date", JsonNull.INSTANCE);
            }

            jsonObject.addProperty("assembly_id", contact.getAssemblyId());
            jsonObject.addProperty("client_id", contact.getClientId());
            // Labels here come from the current selection in memory, not from the stored row as in
            // add mode.
            JsonArray labelsArray = new JsonArray();
            // comma-separated list of the selected label ids
            String labels = "";
            // For ids [3, 7] this yields new_labels [3, 7] and labels "3,7"; with nothing selected
            // it yields an empty array and an empty string.
            for (Integer labelId : selectedLabelIds) {
                labelsArray.add(labelId);
                if (labels.isEmpty()) {
                    labels = "" + labelId;
                } else {
                    labels += "," + labelId;
                }
            }

            jsonObject.add("new_labels", labelsArray);
            jsonObject.addProperty("labels", labels);

            jsonObject.addProperty("designation", contact.getDesignation());
            jsonObject.addProperty("department", contact.getDepartment());
            jsonObject.addProperty("email", contact.getEmail());
            jsonObject.addProperty("first_name", contact.getFirstName());
            jsonObject.addProperty("middle_name", contact.getMiddleName());
            jsonObject.addProperty("last_name", contact.getLastName());
            jsonObject.addProperty("gender", contact.getGender());
            // mobile_number carries the ciphertext, not the plain number.
            jsonObject.addProperty("mobile_number", contact.getMobileNoEncrypt());
            jsonObject.addProperty("mobile_hash", contact.getMobileNoHash());
            jsonObject.addProperty("organization", contact.getOrganization());
            jsonObject.addProperty("hiddenMobileEncrypt", contact.getMobileNoEncrypt());
            jsonObject.addProperty("reference", contact.getReference());
            jsonObject.addProperty("website", contact.getWebsite());
        }
        // Edit payloads go to the update call and add payloads to the upload call; both report
        // back through onUploadSuccess or onUploadFailure.
        if (is_edit) {
            UploadContacts uploadContacts = new UploadContacts(ActivityAddContacts.this, this);
            uploadContacts.updateContacts(jsonObject);
        } else {
            UploadContacts uploadContacts = new UploadContacts(ActivityAddContacts.this, this);
            uploadContacts.uploadContacts(jsonObject);
        }
    }


    /**
     * Opens a date picker starting on today for whichever date field was tapped. Each tap builds a
     * fresh listener that captures the tapped view, so the chosen date is written only to that
     * field.
     */
    @Override
    public void onClick(View v) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(year, monthOfYear, dayOfMonth);
                // DatePicker months are zero-based, so 1 is added, and month and day are padded to
                // two digits; monthOfYear 2 and day 5 give "03" and "05". The field shows
                // day-month-year, while the stored value is year-month-day, the format setData
                // parses.
                int month = monthOfYear + 1;
                String formattedMonth = (month < 10) ? "0" + month : String.valueOf(month);
                int day = dayOfMonth;
                String formattedDay = (day < 10) ? "0" + day : String.valueOf(day);
                String formattedDate = formattedDay + "-" + formattedMonth + "-" + year;
                String formattedDate1 = year + "-" + formattedMonth + "-" + formattedDay;

                if (v.getId() == R.id.edtBirthDate) {
                    binding.edtBirthDate.setText(formattedDate);
                    BirthDate = formattedDate1;
                } else if (v.getId() == R.id.edtAnniverseryDate) {
                    binding.edtAnniverseryDate.setText(formattedDate);
                    AnniversaryDate = formattedDate1;
                }
            }
        };
        // The context wrapper gives the dialog the Holo light dialog theme instead of the activity
        // theme.
        DatePickerDialog dpd = new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog), mDateSetListener, mYear, mMonth, mDay);
        dpd.setCanceledOnTouchOutside(false); //this Line Is Not Allow To User For Dismiss Dialog When Touch Outside
        dpd.show();
    }

    /**
     * Runs every check instead of stopping at the first failure, so all invalid fields show their
     * error at once, and returns true only if none failed. Mobile and email get the same message
     * whether empty or malformed. Spinner errors go on the text labels beside them, because
     * position 0 is the placeholder.
     */
    public boolean validate() {
        boolean ret = true;

        if (Validations.isEmpty(binding.edtMobileNumber)) {
            ret = false;
            binding.edtMobileNumber.setError(getResources().getString(R.string.invalid_mob));
        } else if (!Validations.isValidMobileNo(binding.edtMobileNumber.getText().toString().trim())) {
            ret = false;
            binding.edtMobileNumber.setError(getResources().getString(R.string.invalid_mob));
        }
        if (Validations.isEmpty(binding.edtFirstName)) {
            ret = false;
            binding.edtFirstName.setError(getResources().getString(R.string.enter_first_name));
        }
        if (Validations.isEmpty(binding.edtLastName)) {
            ret = false;
            binding.edtLastName.setError(getResources().getString(R.string.enter_last_name));
        }
        if (Validations.isEmpty(binding.edtEmail)) {
            binding.edtEmail.setError(getResources().getString(R.string.enter_email));
            ret = false;
        } else if (!Validations.isEmailAddressValid(binding.edtEmail.getText().toString().trim())) {
            binding.edtEmail.setError(getResources().getString(R.string.enter_email));
            ret = false;
        }

        if (binding.spinnerAssembly.getSelectedItemPosition() == 0) {
            ret = false;
            binding.txtAssembly.setError(getResources().getString(R.string.select_assembly));
        }
        if (binding.spinnerGender.getSelectedItemPosition() == 0) {
            ret = false;
            binding.txtGender.setError(getResources().getString(R.string.select_gender));
        }
        return ret;
    }


    /**
     * Rebuilds the honorific spinner with a "Select" entry of id "0" first, then each honorific as
     * id and name. With a loaded model it selects the entry whose id string equals the model's
     * honorific id, and falls back to position 0 when none matches.
     */
    private void setPrefix() {
        al_prefix_list.clear();
        al_prefix.clear();
        al_prefix = databaseHelper.getAllHonorifics();
        PlacesBean placesBean = new PlacesBean("0", "Select");
        al_prefix_list.add(placesBean);

        for (int i = 0; i < al_prefix.size(); i++) {
            PlacesBean placesBean1 = new PlacesBean(String.valueOf(al_prefix.get(i).getHonorific_id()), al_prefix.get(i).getHonorific_name());
            al_prefix_list.add(placesBean1);
        }
        AdapterSpinner postAdapter = new AdapterSpinner(ActivityAddContacts.this, al_prefix_list);
        binding.spinnerPrefix.setAdapter(postAdapter);
        if (model != null) {
            int pos = 0;
            for (int i = 0; i < al_prefix_list.size(); i++) {
                if (al_prefix_list.get(i).getPlace_id().equals("" + model.getHonorificId())) {
                    pos = i;
                    break;
                }
            }
            binding.spinnerPrefix.setSelection(pos);
        }
    }

    /**
     * Builds the assembly spinner from the database behind a "Select Assembly" placeholder,
     * labelling each entry "id - name", so assembly 12 named North shows "12 - North". The
     * adapter's strings are copied from al_assembly_list in order, so spinner positions and list
     * indexes match, which SubmitData relies on.
     */
    private void setAssembly() {
        al_assembly_list.clear();
        al_assembly.clear();
        al_assembly = databaseHelper.getAllAssemblies();
        PlacesBean placesBean = new PlacesBean("0", "Select Assembly");
        al_assembly_list.add(placesBean);
        for (int i = 0; i < al_assembly.size(); i++) {
            PlacesBean placesBean1 = new PlacesBean(String.valueOf(al_assembly.get(i).getAssembly_id()), al_assembly.get(i).getAssembly_id() + " - " + al_assembly.get(i).getAssembly_name());
            al_assembly_list.add(placesBean1);
        }

        List<String> assembly = new ArrayList<>();

        for (int i = 0; i < al_assembly_list.size(); i++) {
            assembly.add(al_assembly_list.get(i).getPlace_name());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ActivityAddContacts.this, R.layout.simple_spinner_item, assembly);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        binding.spinnerAssembly.setAdapter(dataAdapter);
        // Matches by comparing id strings; an assembly id missing from the list leaves the
        // placeholder selected, which validate then rejects.
        if (model != null) {
            int pos = 0;
            for (int i = 0; i < al_assembly_list.size(); i++) {
                if (al_assembly_list.get(i).getPlace_id().equals("" + model.getAssemblyId())) {
                    pos = i;
                    break;
                }
            }
            binding.spinnerAssembly.setSelection(pos);
        }
    }

    /**
     * Resets the selection, reloads all labels and, when editing with a loaded model, restores the
     * stored ones. The stored string is a JSON array of ids such as "[3, 7]"; each id is matched
     * against the label table, and ids with no matching label are dropped. The click listener is
     * attached in every mode.
     */
    private void setLabels() {
        selectedLabelNames.clear();
        selectedLabelIds.clear();

        al_contact_label.clear();
        al_contact_label = databaseHelper.getAllContactLabels();

        if (is_edit && model != null) {
            System.out.println("LABEL"+model.getLabels());
            String labelsString = model.getLabels();
            if (labelsString != null && !labelsString.equals("null") && !labelsString.isEmpty()) {
                try {
                    JSONArray labelsArray = new JSONArray(labelsString);
                    for (int i = 0; i < labelsArray.length(); i++) {
                        int labelId = labelsArray.optInt(i);
                        for (ContactLabel label : al_contact_label) {
                            if (label.getLabel_id() == labelId) {
                                selectedLabelIds.add(label.getLabel_id());
                                selectedLabelNames.add(label.getLabel_name());
                                // The summary text is rewritten after each match, so it ends up
                                // listing every restored label in stored order.
                                binding.tvSelectedLabels.setText(TextUtils.join(", ", selectedLabelNames));
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        binding.tvSelectedLabels.setOnClickListener(v -> showLabelSelectionDialog());
    }


    /**
     * Shows every label with the current selection pre-checked. Changes go into pendingIds and
     * pendingNames, copies of the selection, so Cancel leaves the selection untouched and OK
     * replaces it.
     */
    private void showLabelSelectionDialog() {
        String[] labelNames = new String[al_contact_label.size()];
        boolean[] checkedItems = new boolean[al_contact_label.size()];

        for (int i = 0; i < al_contact_label.size(); i++) {
            labelNames[i] = al_contact_label.get(i).getLabel_name();
            checkedItems[i] = selectedLabelIds.contains(al_contact_label.get(i).getLabel_id());
        }

        ArrayList<Integer> pendingIds = new ArrayList<>(selectedLabelIds);
        ArrayList<String> pendingNames = new ArrayList<>(selectedLabelNames);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ActivityAddContacts.this);
        builder.setTitle("Select Labels");
        builder.setMultiChoiceItems(labelNames, checkedItems, (dialog, which, isChecked) -> {
            // which is an index into al_contact_label, since the dialog items were built from it
            // in order.
            Integer id = al_contact_label.get(which).getLabel_id();
            String name = al_contact_label.get(which).getLabel_name();
            if (isChecked) {
                // Guards against adding the same id twice if a label is checked again.
                if (!pendingIds.contains(id)) {
                    pendingIds.add(id);
                    pendingNames.add(name);
                }
            } else {
                // id is an Integer, so remove(Object) drops that value rather than the element at
                // that index.
                pendingIds.remove(id);
                pendingNames.remove(name);
            }
        });

        // Newly checked labels are appended after the earlier ones, so the order shown and sent is
        // the order of selection.
        builder.setPositiveButton("OK", (dialog, which) -> {
            selectedLabelIds.clear();
            selectedLabelIds.addAll(pendingIds);
            selectedLabelNames.clear();
            selectedLabelNames.addAll(pendingNames);
            binding.tvSelectedLabels.setText(TextUtils.join(", ", selectedLabelNames));
        });

        builder.setNegativeButton("Cancel", null);
        builder.show();
    }


    @Override
    public void onUploadSuccess(ContactResponse response) {
        // Closes the screen once the server accepts the contact.
        Toast.makeText(ActivityAddContacts.this, "Upload Successfully", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onUploadFailure(String errorMessage) {
        // On failure the message is shown and the screen stays open; SubmitData has already
        // written the row locally.
        Toast.makeText(ActivityAddContacts.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onContactDownloaded() {

    }

    @Override
    public void onContactDownloadFailed() {

    }

    @Override
    public void onContactNODownload() {

    }

    @Override
    public void onContactNoData() {

    }


    private void downloadContacts() {
        // Requests one contact from the server by client_id and contact_id, with this activity as
        // the OnContactDownloaded listener.
        DownloadContactById downloadContactById = new DownloadContactById(ActivityAddContacts.this, this);
        downloadContactById.getContactById(client_id, contact_id, 0, 0, "");
    }

    /**
     * Fills the form from the local row for contact_id and sets model. It always locks the mobile
     * number and, in view mode, also disables the inputs listed below and hides the bottom bar.
     * Stored dates may carry a time part after "T", which is cut off, and are then reformatted
     * from yyyy-MM-dd to dd-MM-yyyy for display.
     */
    private void setData() {

        if (is_view) {
            binding.llBottom.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.edtFirstName.setEnabled(false);
            binding.edtLastName.setEnabled(false);
            binding.edtMiddelName.setEnabled(false);
            binding.edtDepartment.setEnabled(false);
            binding.edtDesignation.setEnabled(false);
            binding.edtOrganisation.setEnabled(false);
            binding.edtEmail.setEnabled(false);
            binding.tvSelectedLabels.setEnabled(false);
            binding.edtWebSite.setEnabled(false);
            binding.edtAltMobile.setEnabled(false);
            binding.edtAddress.setEnabled(false);
            binding.edtReference.setEnabled(false);
            binding.edtBirthDate.setEnabled(false);
            binding.edtAnniverseryDate.setEnabled(false);
            binding.spinnerAssembly.setEnabled(false);
            binding.spinnerGender.setEnabled(false);
            binding.spinnerPrefix.setEnabled(false);

        }
        binding.edtMobileNumber.setEnabled(false);

        // Reads from the local database, not the server; when this returns null the form is left
        // unfilled apart from the locks above.
        model = databaseHelper.getContactById(contact_id);
        if (model != null) {
            String birthDate = model.getBirthDate();
            String anniversaryDate = model.getAnniversaryDate();
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            // A value with a time part, such as "...T00:00:00", keeps only the date before the T.
            if (birthDate != null && birthDate.contains("T")) {
                birthDate = birthDate.split("T")[0];
                BirthDate = birthDate;
            }

            if (anniversaryDate != null && anniversaryDate.contains("T")) {
                anniversaryDate = anniversaryDate.split("T")[0];
                AnniversaryDate = anniversaryDate;
            }

            // A date that fails to parse is logged and its text is shown unformatted; a failure on
            // the birth date also skips reformatting the anniversary date, since both share one
            // try.
            try {
                if (birthDate != null && !birthDate.isEmpty()) {
                    Date date = inputFormat.parse(birthDate);
                    birthDate = outputFormat.format(date);
                }
                if (anniversaryDate != null && !anniversaryDate.isEmpty()) {
                    Date date = inputFormat.parse(anniversaryDate);
                    anniversaryDate = outputFormat.format(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.edtBirthDate.setText(birthDate);
            binding.edtAnniverseryDate.setText(anniversaryDate);
            // These replace the trimmed values set above with the stored strings, which SubmitData
            // sends again unless the user picks a new date.
            BirthDate = model.getBirthDate();
            AnniversaryDate = model.getAnniversaryDate();
            binding.edtFirstName.setText(model.getFirstName());
            binding.edtLastName.setText(model.getLastName());
            binding.edtMiddelName.setText(model.getMiddleName());
            // Phone fields are decrypted with the same secretKey that SubmitData used to encrypt
            // them.
            String decrypted = EncryptionUtils.decryptText(model.getMobileNo(), secretKey);
            String decryptedAltMobile = EncryptionUtils.decryptText(model.getAlternateMobileNoEnCrypt(), secretKey);
            binding.edtMobileNumber.setText(decrypted);
            binding.edtWebSite.setText(model.getWebsite());
            binding.edtDepartment.setText(model.getDepartment());
            binding.edtDesignation.setText(model.getDesignation());
            binding.edtOrganisation.setText(model.getOrganization());
            binding.edtAltMobile.setText(decryptedAltMobile);
            binding.edtAddress.setText(model.getAddress());
            binding.edtReference.setText(model.getReference());
            binding.edtEmail.setText(model.getEmail());
            String decryptedTelephone = EncryptionUtils.decryptText(model.getTelephoneNo(), secretKey);
            String decryptedAltTelephone = EncryptionUtils.decryptText(model.getAlternateTelephoneNo(), secretKey);
            binding.edtAltTelephone.setText(decryptedAltTelephone);
            binding.edtTelephoneNo.setText(decryptedTelephone);

            // Gender "1" and "2" select those spinner positions; any other value leaves the
            // spinner where it was.
            if (model.getGender().equals("1")) {
                binding.spinnerGender.setSelection(1);
            } else if (model.getGender().equals("2")) {
                binding.spinnerGender.setSelection(2);
            }

            // Run again now that model is set, so the spinners and labels pick up this contact's
            // saved values.
            setAssembly();
            setPrefix();
            setLabels();
        }
    }
}
