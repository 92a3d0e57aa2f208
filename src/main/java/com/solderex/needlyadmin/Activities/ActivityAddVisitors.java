/*
 * Shows a form that adds, edits or views a visitor record, filling its spinners from local
 * DatabaseHelper tables and, in edit mode, from the stored VisitorDetails found by visitor_id. A
 * mobile number search sends a SHA-256 hash of the number to the server through Retrofit; a match
 * fills the form and sets contactId and contact_found for the next submit. An image comes from the
 * gallery, or from the camera followed by a UCrop crop, and is saved through FileUtil so that path
 * holds the file to upload. On submit the form is validated and saved locally with a hashed and an
 * encrypted mobile number. Each row from getNotUploadedVisitors is then sent through
 * UploadVisitors, whose callbacks count down pendingUploads and close the screen after a success
 * brings it to zero.
 */
package com.solderex.needlyadmin.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.solderex.needlyadmin.Adapter.AdapterSpinner;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.Assembly;
import com.solderex.needlyadmin.bean.ContactLabel;
import com.solderex.needlyadmin.bean.ContactNEw;
import com.solderex.needlyadmin.bean.ContactResponseNew;
import com.solderex.needlyadmin.bean.DateUtil;
import com.solderex.needlyadmin.bean.FileUtil;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.Purpose;
import com.solderex.needlyadmin.bean.RealPathUtil;
import com.solderex.needlyadmin.bean.VisitorDetails;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityAddVisitorsBinding;
import com.solderex.needlyadmin.other.EncryptionUtils;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.solderex.needlyadmin.other.Validations;
import com.solderex.needlyadmin.web_service_upload.UploadVisitors;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements UploadVisitorListener so each UploadVisitors request started in callApiForVisitors
 * reports its outcome back to this activity.
 */
public class ActivityAddVisitors extends AppCompatActivity implements UploadVisitors.UploadVisitorListener {
    ActivityAddVisitorsBinding binding;
    DatabaseHelper databaseHelper;
    /**
     * Each al_x list holds rows read from DatabaseHelper. Its al_x_list partner holds the same
     * rows as PlacesBean id/name pairs with a "0" placeholder at index 0, so a spinner position
     * indexes straight into the partner list.
     */
    ArrayList<Assembly> al_assembly;
    ArrayList<PlacesBean> al_assembly_list;
    ArrayList<Office> al_office;
    ArrayList<PlacesBean> al_office_list;
    ArrayList<ContactLabel> al_contact_label;
    ArrayList<Honorific> al_prefix;
    ArrayList<PlacesBean> al_prefix_list;
    ArrayList<Purpose> al_purpose;
    ArrayList<PlacesBean> al_purpose_list;
    ArrayList<PlacesBean> al_contact_label_list;
    /**
     * Request codes that tell onActivityResult and onRequestPermissionsResult which launch a
     * result belongs to.
     */
    private static final int SELECT_PICTURE = 2;
    private static final int REQUEST_CODE_IMAGE = 1;
    private static final int REQUEST_PERMISSIONS = 52;
    /**
     * Uri of the last picked or cropped image; the value that is saved and uploaded is path, not
     * this.
     */
    private Uri croppedImageUri;
    /**
     * File the camera app writes into; when it is non-null in onActivityResult, the result is
     * taken as coming from the camera route.
     */
    private File photoFile;
    /**
     * Set in SubmitData and copied into the saved record.
     */
    String MobileNoEncrypt,AlternateMobileNoEnCrypt;
    String MobileNoHash,AlternateMobileNoHash;
    /**
     * contact_found and contactId are set by the mobile number search and copied into every record
     * that SubmitData builds.
     */
    Boolean contact_found = false;
    /**
     * Key passed to EncryptionUtils both to encrypt numbers in SubmitData and to decrypt them in
     * setData and setContactData, so both sides must use the same value.
     */
    String secretKey = "YOUR_SECRET_KEY";
    BottomSheetDialog bottomSheetDialog;
    int contactId = 0;
    /**
     * Number of upload requests still waiting for a callback. It is set in callApiForVisitors and
     * decremented by both listener methods.
     */
    int pendingUploads = 0;
    String currentPhotoPath = "";
    /**
     * Document location saved as document_link: a local file written by FileUtil or RealPathUtil,
     * or the stored link when an existing record is edited.
     */
    String path = "";
    /**
     * client_id comes from the intent; the search and submit read the client id from
     * PreferenceHelper instead.
     */
    int client_id, visitor_id;
    boolean is_edit = false, is_view = false;
    /**
     * Visitor loaded in setData. While it is non-null, each setX spinner builder preselects the
     * stored value; SubmitData declares its own local model and does not touch this one.
     */
    VisitorDetails model;
    String mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityAddVisitorsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both flags default to false and visitor_id defaults to 0 when the extras are absent,
        // which gives the plain add form.
        is_edit = getIntent().getBooleanExtra("is_edit", false);
        is_view = getIntent().getBooleanExtra("is_view", false);
        client_id = getIntent().getIntExtra("client_id", 0);
        visitor_id = getIntent().getIntExtra("visitor_id", 0);
        mobileNo = getIntent().getStringExtra("mobileNo");
        databaseHelper = new DatabaseHelper(this);
        al_assembly = new ArrayList<>();
        al_office = new ArrayList<>();
        al_office_list = new ArrayList<>();
        al_assembly_list = new ArrayList<>();
        al_contact_label = new ArrayList<>();
        al_contact_label_list = new ArrayList<>();
        al_prefix = new ArrayList<>();
        al_prefix_list = new ArrayList<>();
        al_purpose = new ArrayList<>();
        al_purpose_list = new ArrayList<>();
        // The spinners are built here while model is still null, so none is preselected. setData
        // rebuilds them after loading the record.
        addActionBar();
        setAssembly();
        setOffice();
        setPrefix();
        setPurpose();
        // Populate Gender spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this,
                R.array.gender_options, // Gender options array
                R.layout.spinner_item
        );
        // Gender positions matter: validate treats position 0 as no choice, and SubmitData stores
        // the selected position itself as the gender.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerGender.setAdapter(adapter);

        // Only edit mode loads the stored record and makes the document link open in a browser.
        if (is_edit) {
            setData();
            binding.txtPath.setOnClickListener(v -> {
                // Change text color on click
                binding.txtPath.setTextColor(getColor(com.solderex.needlyadmin.R.color.colorPrimary));

                // Get the URL from the stored document link
                String url = model.getDocument_link();
                if (url != null && !url.isEmpty()) {
                    // Ensure the URL has a valid scheme
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }

                    // Open the URL in a browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    v.getContext().startActivity(intent);

                } else {
                    Toast.makeText(v.getContext(), "No link available", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Nothing is saved or uploaded unless every check in validate passes.
        binding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    SubmitData();
                }
            }
        });
        binding.btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if the CAMERA permission is granted
                if (ContextCompat.checkSelfPermission(ActivityAddVisitors.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request permission
                    ActivityCompat.requestPermissions(ActivityAddVisitors.this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
                } else {
                    // Permission is granted, proceed to open the camera
                    showImagePickerBottomSheet();
                }
            }
        });
        // Looks the typed number up on the server; the result decides contactId and contact_found.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkContactPresent();
            }
        });
        // Toggles the optional section between GONE and VISIBLE on each tap.
        binding.viewAdditionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.layoutAdditionalDetails.getVisibility()==View.GONE){
                    binding.layoutAdditionalDetails.setVisibility(View.VISIBLE);
                }else {
                    binding.layoutAdditionalDetails.setVisibility(View.GONE);
                }
            }
        });
        // EdgeToEdge lets content draw under the system bars, so the root view is padded by their
        // insets to keep controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For REQUEST_PERMISSIONS the sheet opens whatever the grant result.
        // showImagePickerBottomSheet checks the permission again and hides the camera entry when
        // it is still missing, so the gallery stays available.
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                showImagePickerBottomSheet();
                break;
            default:
                break;
        }
    }

    /**
     * Sends only a SHA-256 hash of the typed number, the same hash SubmitData stores as
     * MobileNoHash, so the server can match it against saved contacts without receiving the plain
     * number.
     */
    private void checkContactPresent() {
        Retrofit retrofit = Api.getClientWithAuth(this);
        ServiceInterface service = retrofit.create(ServiceInterface.class);
        String number = EncryptionUtils.hashSHA256(binding.edtMobileNumber.getText().toString());
        // This local client_id hides the field and comes from PreferenceHelper, not from the
        // intent.
        int client_id = PreferenceHelper.getClientId(this);
        Call<ContactResponseNew> call = service.getContactsPresentOrNot(number,client_id);
        call.enqueue(new Callback<ContactResponseNew>() {
            @Override
            public void onResponse(Call<ContactResponseNew> call, Response<ContactResponseNew> response) {
                // Check if the response was successful
                if (response.isSuccessful() && response.body()!=null && response.code() == 200) {
                    ContactNEw model = response.body().getResponse();
                    if (model != null) {
                        setContactData(model);
                        contactId = model.getContact_id();
                        contact_found = true;
                        Toast.makeText(ActivityAddVisitors.this, "Record Exists", Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 409) {
                    contactId = 0;
                    contact_found = false;
                    Toast.makeText(ActivityAddVisitors.this, "Record Not Exists", Toast.LENGTH_SHORT).show();
                }

                // Log or display the contactId
                Log.d("ContactCheck", "Contact ID: " + contactId);
            }

            @Override
            public void onFailure(Call<ContactResponseNew> call, Throwable t) {
                // On a network failure the match is cleared, so an earlier contact id is not sent
                // with the next submit.
                t.printStackTrace();  // Handle the failure
                contactId = 0;
                contact_found = false;
                Toast.makeText(ActivityAddVisitors.this, "Unable to check contact. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Copies a server contact into the form. The mobile number arrives encrypted and is decrypted
     * with secretKey before it is shown.
     */
    private void setContactData(ContactNEw model) {
        if (model!=null){
            binding.edtFirstName.setText(model.getFirst_name());
            binding.edtLastName.setText(model.getLast_name());
            binding.edtMiddelName.setText(model.getMiddle_name());
            String decrypted = EncryptionUtils.decryptText(model.getMobile_number(), secretKey);
            binding.edtMobileNumber.setText(decrypted);
            binding.edtDepartment.setText(model.getDepartment());
            binding.edtDesignation.setText(model.getDesignation());
            binding.edtOrganisation.setText(model.getOrganization());
            binding.edtEmail.setText(model.getEmail());
            // Rebuilding the spinners resets their adapters. With the model field null in add
            // mode, they fall back to the placeholder before the contact's ids are selected below.
            setPrefix();
            setAssembly();
            // pos stays 0, the "Select" placeholder, when no entry matches. An assembly_id of 12
            // selects the entry whose place id is "12".
            int pos = 0;
            for (int i = 0; i < al_assembly_list.size(); i++) {
                if (al_assembly_list.get(i).getPlace_id().equals("" + model.getAssembly_id())) {
                    pos = i;
                    break;
                }
            }
            binding.spinnerAssembly.setSelection(pos);
            int pos1 = 0;
            for (int i = 0; i < al_prefix_list.size(); i++) {
                if (al_prefix_list.get(i).getPlace_id().equals("" + model.getHonorific_id())) {
                    pos1 = i;
                    break;
                }
            }
            binding.spinnerPrefix.setSelection(pos1);
            // Honorific id 1 selects gender position 1 and id 2 selects position 2. Any other id
            // leaves the gender spinner unchanged.
            if (model.getHonorific_id()==1){
                binding.spinnerGender.setSelection(1);
            }else if (model.getHonorific_id()==2) {
                binding.spinnerGender.setSelection(2);
            }
        }
    }

    public void addActionBar() {
        // getSupportActionBar returns null when the theme has no action bar. The resulting
        // exception is swallowed, so the title and up arrow are skipped.
        try {
            getSupportActionBar().setTitle(getString(com.solderex.needlyadmin.R.string.add_visitors));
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
     * Loads the stored visitor by visitor_id and fills the form from it. View mode also locks the
     * inputs.
     */
    private void setData() {
        model = databaseHelper.getVisitorByVisitorId(visitor_id);

        // View mode hides the photo button and the bottom bar that holds submit, and disables the
        // name, work and spinner inputs.
        if (is_view){
            binding.btnTakePhoto.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.edtFirstName.setEnabled(false);
            binding.edtLastName.setEnabled(false);
            binding.edtMiddelName.setEnabled(false);
            binding.edtDepartment.setEnabled(false);
            binding.edtDesignation.setEnabled(false);
            binding.edtOrganisation.setEnabled(false);
            binding.spinnerPurpose.setEnabled(false);
            binding.spinnerAssembly.setEnabled(false);
            binding.spinnerLocation.setEnabled(false);
            binding.spinnerGender.setEnabled(false);
            binding.spinnerPrefix.setEnabled(false);
            binding.btnTakePhoto.setEnabled(false);
        }
        // The mobile number is locked in both edit and view mode.
        binding.edtMobileNumber.setEnabled(false);
        if (model != null) {
            binding.edtFirstName.setText(model.getFirst_name());
            binding.edtLastName.setText(model.getLast_name());
            binding.edtMiddelName.setText(model.getMiddle_name());
            // txtPath is kept hidden; it only holds the current path as text.
            binding.txtPath.setVisibility(View.GONE);
            binding.txtPath.setText(model.getDocument_link());
            String link = model.getDocument_link();
            // Reusing the stored link as path keeps the existing document when the record is
            // submitted again without a new image.
            if (link != null && !link.isEmpty()) {
                path = link;
                binding.txtPath.setText(link);
                binding.img.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(link)
                        .into(binding.img);
            }
            // The preview listener is set even when there is no link, in which case Glide is given
            // a null or empty source.
            binding.img.setOnClickListener(v -> showImagePopup(link));
            String decrypted = EncryptionUtils.decryptText(model.getMobile_no_encrypt(), secretKey);
            binding.edtMobileNumber.setText(decrypted);
            binding.edtDepartment.setText(model.getDepartment());
            binding.edtDesignation.setText(model.getDesignation());
            binding.edtOrganisation.setText(model.getOrganisation());
            binding.edtEmail.setText(model.getEmail());
            // Rebuilt now that model is set, so each spinner selects the record's stored purpose,
            // prefix, assembly and office.
            setPurpose();
            setPrefix();
            setAssembly();
            setOffice();
            // Gender is stored as the spinner position in string form, as written by SubmitData,
            // so "1" and "2" map back to positions 1 and 2.
            if (model.getGender()!=null){
                if (model.getGender().equals("1")) {
                    binding.spinnerGender.setSelection(1);
                } else if (model.getGender().equals("2")) {
                    binding.spinnerGender.setSelection(2);
                }
            }
        }
    }
    /**
     * Opens a title-less dialog that shows the image at imageUrl, loaded by Glide.
     */
    private void showImagePopup(String imageUrl) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_preview);

        ImageView imagePreview = dialog.findViewById(R.id.imagePreview);

        // Load the full image into the ImageView using Glide
        Glide.with(this)
                .load(imageUrl)
                .into(imagePreview);

        dialog.show();
        // The window size is set after show so the preview spans the full screen width and wraps
        // its height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    private void downloadVisitor() {
    }

    /**
     * Every check runs rather than stopping at the first failure, so all field errors and toasts
     * appear at once. Returns true only when none failed.
     */
    public boolean validate() {
        boolean valid = true;
        if (Validations.isEmpty(binding.edtMobileNumber)) {
            valid = false;
            binding.edtMobileNumber.setError(getResources().getString(R.string.invalid_mob));
        } else if (!Validations.isValidMobileNo(binding.edtMobileNumber.getText().toString().trim())) {
            valid = false;
            binding.edtMobileNumber.setError(getResources().getString(R.string.invalid_mob));
        }
        if (Validations.isEmpty(binding.edtFirstName)) {
            valid = false;
            binding.edtFirstName.setError(getResources().getString(R.string.enter_first_name));
        }
        if (Validations.isEmpty(binding.edtLastName)) {
            valid = false;
            binding.edtLastName.setError(getResources().getString(R.string.enter_last_name));
        }
        if (Validations.isEmpty(binding.edtEmail)) {
            binding.edtEmail.setError(getResources().getString(R.string.enter_email));
            valid = false;
        } else if (!Validations.isEmailAddressValid(binding.edtEmail.getText().toString().trim())) {
            binding.edtEmail.setError(getResources().getString(R.string.enter_email));
            valid = false;
        }
        // In each spinner, position 0 is treated as no choice.
        if (binding.spinnerGender.getSelectedItemPosition() ==0) {
            valid = false;
            Toast.makeText(this, getResources().getString(R.string.select_gender), Toast.LENGTH_SHORT).show();
        }
        if (binding.spinnerAssembly.getSelectedItemPosition() == 0) {
            valid = false;
            Toast.makeText(this, getResources().getString(R.string.select_assembly), Toast.LENGTH_SHORT).show();
        }
        if (binding.spinnerPrefix.getSelectedItemPosition() == 0) {
            valid = false;
            // The prefix error is shown on its label, because a spinner has no setError.
            binding.txtPrefix.setError(getResources().getString(R.string.select_prefix));
        }
        if (binding.spinnerLocation.getSelectedItemPosition() == 0) {
            valid = false;
            Toast.makeText(this, getResources().getString(R.string.select_office), Toast.LENGTH_SHORT).show();
        }
        if (binding.spinnerPurpose.getSelectedItemPosition() == 0) {
            valid = false;
            Toast.makeText(this, getResources().getString(R.string.select_purpose), Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    /**
     * Builds the prefix spinner from the honorifics table. The old al_prefix is cleared and then
     * replaced by the list the database returns.
     */
    private void setPrefix() {
        al_prefix_list.clear();
        al_prefix.clear();
        al_prefix = databaseHelper.getAllHonorifics();
        // The placeholder id "0" never equals a real id, so selecting it means nothing was chosen.
        PlacesBean placesBean = new PlacesBean("0", "Select");
        al_prefix_list.add(placesBean);
        for (int i = 0; i < al_prefix.size(); i++) {
            PlacesBean placesBean1 = new PlacesBean(String.valueOf(al_prefix.get(i).getHonorific_id()), al_prefix.get(i).getHonorific_name());
            al_prefix_list.add(placesBean1);
        }
        AdapterSpinner postAdapter = new AdapterSpinner(this, al_prefix_list);
        binding.spinnerPrefix.setAdapter(postAdapter);
        if (model != null) {
            int pos = 0;
            for (int i = 0; i < al_prefix_list.size(); i++) {
                // Matches the record's stored honorifics id against each place id as text; without
                // a match the placeholder stays selected.
                if (al_prefix_list.get(i).getPlace_id().equals("" + model.getHonorifics())) {
                    pos = i;
                    break;
                }
            }
            binding.spinnerPrefix.setSelection(pos);
        }
    }

    /**
     * Builds the assembly spinner from the assemblies table, using a plain ArrayAdapter of labels.
     * Its positions still line up with al_assembly_list because the labels are copied in the same
     * order.
     */
    private void setAssembly() {
        al_assembly_list.clear();
        al_assembly.clear();
        al_assembly = databaseHelper.getAllAssemblies();
        PlacesBean placesBean = new PlacesBean("0", "Select Assembly");
        al_assembly_list.add(placesBean);
        for (int i = 0; i < al_assembly.size(); i++) {
            // Each label shows the id before the name, so assembly 7 named "North" reads "7 -
            // North".
            PlacesBean placesBean1 = new PlacesBean(String.valueOf(al_assembly.get(i).getAssembly_id()), al_assembly.get(i).getAssembly_id() + " - " + al_assembly.get(i).getAssembly_name());
            al_assembly_list.add(placesBean1);
        }
        List<String> assembly = new ArrayList<>();
        for (int i = 0; i < al_assembly_list.size(); i++) {
            assembly.add(al_assembly_list.get(i).getPlace_name());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, assembly);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        binding.spinnerAssembly.setAdapter(dataAdapter);
        if (model != null) {
            int pos = 0;
            for (int i = 0; i < al_assembly_list.size(); i++) {
                // A record may carry the assembly under assembly_id or assembly. Each non-zero
                // field is tried on every entry, and the first entry matching either one is
                // selected.
                if (model.getAssembly_id() != 0){
                    if (al_assembly_list.get(i).getPlace_id().equals("" + model.getAssembly_id())) {
                        pos = i;
                        break;
                    }
                }
                if (model.getAssembly() != 0){
                    if (al_assembly_list.get(i).getPlace_id().equals("" + model.getAssembly())) {
                        pos = i;
                        break;
                    }
                }
            }
            binding.spinnerAssembly.setSelection(pos);
        }
    }

    /**
     * Builds the office spinner from the offices table. The record's office_location is compared
     * with each place id as text.
     */
    private void setOffice() {
        al_office_list.clear();
        al_office.clear();
        al_office = databaseHelper.getAllOffices();
        PlacesBean placesBean = new PlacesBean("0", "Select Office");
        al_office_list.add(placesBean);
        for (int i = 0; i < al_office.size(); i++) {
            PlacesBean placesBean1 = new PlacesBean(String.valueOf(al_office.get(i).getOffice_id()), al_office.get(i).getOffice_name());
            al_office_list.add(placesBean1);
        }
        AdapterSpinner postAdapter = new AdapterSpinner(this, al_office_list);
        binding.spinnerLocation.setAdapter(postAdapter);
        if (model != null) {
            int pos = 0;
            for (int i = 0; i < al_office_list.size(); i++) {
                if (al_office_list.get(i).getPlace_id().equals("" + model.getOffice_location())) {
                    pos = i;
                    break;
                }
            }
            binding.spinnerLocation.setSelection(pos);
        }
    }

    /**
     * Builds the purpose spinner from the purpose table. The record's purpose is compared with
     * each place id as text.
     */
    private void setPurpose() {
        al_purpose_list.clear();
        al_purpose.clear();
        al_purpose = databaseHelper.getAllPurpose();
        PlacesBean placesBean = new PlacesBean("0", "Select Purpose");
        al_purpose_list.add(placesBean);
        for (int i = 0; i < al_purpose.size(); i++) {
            PlacesBean placesBean1 = new PlacesBean(String.valueOf(al_purpose.get(i).getPurpose_id()), al_purpose.get(i).getPurpose_name());
            al_purpose_list.add(placesBean1);
        }
        AdapterSpinner postAdapter = new AdapterSpinner(this, al_purpose_list);
        binding.spinnerPurpose.setAdapter(postAdapter);
        if (model != null) {
            int pos = 0;
            for (int i = 0; i < al_purpose_list.size(); i++) {
                if (al_purpose_list.get(i).getPlace_id().equals("" + model.getPurpose())) {
                    pos = i;
                    break;
                }
            }
            binding.spinnerPurpose.setSelection(pos);
        }
    }

    /**
     * Builds a new record from the form, saves it locally, then starts uploading. The local model
     * hides the model field loaded in setData.
     */
    private void SubmitData() {
        VisitorDetails model = new VisitorDetails();
        model.setFirst_name(binding.edtFirstName.getText().toString());
        model.setMiddle_name(binding.edtMiddelName.getText().toString());
        model.setLast_name(binding.edtLastName.getText().toString());
        model.setEmail(binding.edtEmail.getText().toString());
        // The hash supports lookups such as checkContactPresent. The encrypted copy, under
        // secretKey, is what setData decrypts for display.
        MobileNoHash = EncryptionUtils.hashSHA256(binding.edtMobileNumber.getText().toString());
        MobileNoEncrypt = EncryptionUtils.encryptText(binding.edtMobileNumber.getText().toString(), secretKey);
        model.setMobile_no_encrypt(MobileNoEncrypt);
        model.setMobile_no_hash(MobileNoHash);
        model.setDepartment(binding.edtDepartment.getText().toString());
        model.setDesignation(binding.edtDesignation.getText().toString());
        model.setOrganisation(binding.edtOrganisation.getText().toString());
        // The selected position picks the PlacesBean whose id is stored. validate has already
        // ruled out position 0, and the ids come from String.valueOf of numeric ids, so parseInt
        // succeeds.
        model.setAssembly(Integer.parseInt(al_assembly_list.get(binding.spinnerAssembly.getSelectedItemPosition()).getPlace_id()));
        // The gender is stored as the spinner position, e.g. "1" or "2", which setData reads back
        // the same way.
        model.setGender(String.valueOf(binding.spinnerGender.getSelectedItemPosition()));
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        int clientId = PreferenceHelper.getClientId(this);
        // The user id is read from the "LoginPrefs" file and is 0 when "userId" is missing.
        int userId = sharedPreferences.getInt("userId", 0);
        model.setClient_id(clientId);
        model.setUser_id(userId);
        model.setContact_id(contactId);
        model.setContact_was_found(contact_found);
        // A non-zero visitor_id makes callApiForVisitors send an update instead of a new upload.
        model.setVisitor_id(visitor_id);
        model.setDate(DateUtil.getSysDateYYYYMMDDTime());
        model.setIsUpdated("0");
        model.setCreated_by(userId);
        // path may be a local file or, when editing without a new image, the stored link.
        model.setDocument_link(path);
        model.setHonorifics(Integer.parseInt(al_prefix_list.get(binding.spinnerPrefix.getSelectedItemPosition()).getPlace_id()));
        model.setOffice_location(al_office_list.get(binding.spinnerLocation.getSelectedItemPosition()).getPlace_id());
        model.setPurpose(al_purpose_list.get(binding.spinnerPurpose.getSelectedItemPosition()).getPlace_id());
        // The record is written locally before any network call, so it is still stored if the
        // upload fails.
        databaseHelper.insertVisitor(model);
        callApiForVisitors();
    }

    /**
     * Sends each row from getNotUploadedVisitors, not only the one just saved, as its own request
     * with its own UploadVisitors instance reporting back to this activity.
     */
    private void callApiForVisitors() {
        ArrayList<VisitorDetails> visitorList = databaseHelper.getNotUploadedVisitors();
        // The total is set before any request starts so callbacks count down from it. With three
        // rows ordered success, failure, success, the count goes 2, 1, 0 and the screen closes; if
        // the failure comes last, it does not.
        pendingUploads = visitorList.size();
        for (VisitorDetails visitor : visitorList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("Honorifics", visitor.getHonorifics());
            jsonObject.addProperty("localid", visitor.getId());
            jsonObject.addProperty("ClientId", visitor.getClient_id());
            jsonObject.addProperty("visitorId", visitor.getVisitor_id());
            jsonObject.addProperty("Userid", visitor.getUser_id());
            jsonObject.addProperty("contact_id", visitor.getContact_id());
            jsonObject.addProperty("ContactWasFound", visitor.isContact_was_found());
            // The assembly and the client id are each sent under two keys with the same value.
            jsonObject.addProperty("Assembly", visitor.getAssembly());
            jsonObject.addProperty("Date", visitor.getDate());
            jsonObject.addProperty("assembly_id", visitor.getAssembly());
            jsonObject.addProperty("clientId", visitor.getClient_id());
            jsonObject.addProperty("DocumentLink", visitor.getDocument_link());
            jsonObject.addProperty("CreatedBy", visitor.getCreated_by());
            jsonObject.addProperty("designation", visitor.getDesignation());
            jsonObject.addProperty("department", visitor.getDepartment());
            jsonObject.addProperty("email", visitor.getEmail());
            jsonObject.addProperty("FirstName", visitor.getFirst_name());
            jsonObject.addProperty("MiddleName", visitor.getMiddle_name());
            jsonObject.addProperty("LastName", visitor.getLast_name());
            jsonObject.addProperty("gender", visitor.getGender());
            jsonObject.addProperty("MobileNoEncrypt", visitor.getMobile_no_encrypt());
            jsonObject.addProperty("MobileNoHash", visitor.getMobile_no_hash());
            jsonObject.addProperty("OfficeLocation", visitor.getOffice_location());
            jsonObject.addProperty("Purpose", visitor.getPurpose());
            jsonObject.addProperty("organization", visitor.getOrganisation());
            // The document location is wrapped as a File and passed along with the fields.
            File imageFile = new File(visitor.getDocument_link());
            UploadVisitors uploadVisitors = new UploadVisitors(this, this);
            // A non-zero visitor_id marks an existing visitor, so it is updated; zero means a new
            // upload.
            if (visitor.getVisitor_id() != 0) {
                uploadVisitors.updateSingleVisitor(jsonObject, imageFile);  // Upload each visitor
            } else {
                uploadVisitors.uploadSingleVisitor(jsonObject, imageFile);  // Upload each visitor

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery pick: the bitmap is decoded, previewed and saved as a new file through FileUtil,
        // named from DateUtil.getSysDateYYYYMMDD plus ".jpg". That file becomes path.
        if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();
                croppedImageUri = uri;
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                binding.img.setVisibility(View.VISIBLE);
                binding.img.setImageBitmap(bitmap);
                // Save the bitmap to a file and set its path
                path = FileUtil.createDirectoryAndSaveFile(this, bitmap, DateUtil.getSysDateYYYYMMDD() + ".jpg"); // Save image with a suitable name
                binding.txtPath.setVisibility(View.GONE);
                binding.txtPath.setText(path); // Store path for later use
            } catch (Exception e) {
                // Any failure shows a toast and leaves the previous path in place.
                Toast.makeText(this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            handleCropResult(data);
        } else if (requestCode == REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {
            // Camera route: the photo was written to photoFile. It is decoded at reduced size and
            // then passed to UCrop, whose result comes back as UCrop.REQUEST_CROP.
            if (photoFile != null) {
                Bitmap bitmap = setPic(photoFile);
                setImage(bitmap);
                startCrop(Uri.fromFile(photoFile));
            } else {
                try {
                    Uri uri = data.getData();
                    croppedImageUri = uri;
                    path = RealPathUtil.getRealPath(this, uri);
                    binding.txtPath.setVisibility(View.GONE);
                    binding.txtPath.setText(path);
                    binding.img.setVisibility(View.VISIBLE);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    binding.img.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Toast.makeText(this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void setImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
        byte[] image = stream.toByteArray();
    }

    /**
     * Decodes the photo at reduced size. A 4000x3000 photo gives min(4000/350, 3000/350) = min(11,
     * 8) = 8, so it decodes at about 500x375.
     */
    private Bitmap setPic(File photoFile) {
        int targetW = 350;
        int targetH = 350;
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFile.getAbsolutePath(), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        // Determine how much to scale down the image
        int scaleFactor = Math.max(1, Math.min(photoW / targetW, photoH / targetH));
        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        // BitmapFactory rounds inSampleSize down to a power of two, so a factor of 11 would decode
        // at 8.
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        // RGB_565 uses two bytes per pixel instead of four, with no alpha channel.
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bmOptions.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), bmOptions);
        return bitmap;
    }

    /**
     * A new sheet is built on each call and kept in the field so the option listeners can dismiss
     * it.
     */
    private void showImagePickerBottomSheet() {
        // Inflate the bottom sheet layout
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(com.solderex.needlyadmin.R.layout.bottom_sheet_layout_profile);

        LinearLayout gallery = bottomSheetDialog.findViewById(com.solderex.needlyadmin.R.id.layout_gallery);
        LinearLayout camera = bottomSheetDialog.findViewById(com.solderex.needlyadmin.R.id.layout_camera);
        // Without the camera permission only the gallery is offered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            camera.setVisibility(View.GONE);
        }

        // Set up the click listeners
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the picker opens, so it is gone when the user
                // returns.
                bottomSheetDialog.dismiss();
                openGallery();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                openCamera();
            }
        });

        // Show the bottom sheet dialog
        bottomSheetDialog.show();
    }

    private void openGallery() {
        // Open gallery
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back in onActivityResult under SELECT_PICTURE.
        startActivityForResult(galleryIntent, SELECT_PICTURE);
    }

    private void openCamera() {
        // Open camera
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can take a picture.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared with that authority; otherwise getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", photoFile);
                // With EXTRA_OUTPUT the camera writes the full-size photo to this Uri, which is
                // why onActivityResult reads photoFile.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_IMAGE);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timestamp = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String imageFileName = "JPEG_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // createTempFile inserts generated characters between the "JPEG_" prefix and the ".jpg"
        // suffix, so each photo in the public DCIM folder gets a distinct name.
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * The crop output goes to one fixed file in the cache directory, overwritten by each crop. The
     * result returns under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri sourceUri) {
        // Define the destination file path
        String destinationFileName = "CroppedImage.png";
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(false);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // PNG is lossless, so the quality value does not reduce the image.
        options.setCompressionQuality(100);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    private void handleCropResult(Intent result) {
        // With no result Intent there is nothing to read, and path keeps its previous value.
        if (result == null) {
            // Cropping was canceled or failed
            return;
        }
        croppedImageUri = UCrop.getOutput(result);
        saveImageToGallery(croppedImageUri);
    }

    /**
     * Decodes the cropped image and saves it through FileUtil as a ".jpg" named from the current
     * date. The saved file becomes path and the image is shown as the preview.
     */
    private void saveImageToGallery(Uri imageUri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            String fileName = DateUtil.getSysDateYYYYMMDD() + ".jpg";
            path = FileUtil.createDirectoryAndSaveFile(ActivityAddVisitors.this, bitmap, fileName);
            binding.txtPath.setVisibility(View.GONE);
            binding.txtPath.setText(path);
            binding.img.setVisibility(View.VISIBLE);
            binding.img.setImageBitmap(bitmap);
            binding.txtPath.setVisibility(View.GONE);
            binding.txtPath.setText(path); // Store path for later use
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVisitorSuccess(String response) {
        // The screen closes only when a success brings the count to zero, after the last
        // outstanding request.
        pendingUploads--;
        if (pendingUploads <= 0) {
            Toast.makeText(this, "Upload Successfully", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onUploadVisitorFailure(String errorMessage) {
        // A failure counts as finished but never closes the screen, so the user stays on the form
        // and sees the error message.
        pendingUploads--;
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
