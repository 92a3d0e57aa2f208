/*
 * Collects a document record for a contact, saves it in the local database and uploads pending
 * rows to the server; an edit mode shows a stored record instead. onCreate fills the office,
 * prefix, priority, purpose, received-by and tag pickers from DatabaseHelper. Each spinner list
 * starts with a placeholder at position 0. In edit mode, setData loads the record and then runs
 * the same fillers again so they can preselect its values. The attachment comes from the gallery,
 * from the camera followed by a UCrop crop, or from a PDF picker, and those results leave a local
 * file path in the shared path field. Submit validates the form, builds a DocumentModel and
 * inserts it; callApiForDocuments then sends every row returned by getNotUploadedDocuments through
 * UploadDocument, whose success callback closes the screen.
 */
package com.solderex.needlyadmin.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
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
import com.solderex.needlyadmin.bean.ContactNEw;
import com.solderex.needlyadmin.bean.ContactResponseNew;
import com.solderex.needlyadmin.bean.DateUtil;
import com.solderex.needlyadmin.bean.DocumentModel;
import com.solderex.needlyadmin.bean.FileUtil;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.bean.Purpose;
import com.solderex.needlyadmin.bean.RealPathUtil;
import com.solderex.needlyadmin.bean.Tag;
import com.solderex.needlyadmin.bean.User;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityAddDocumentsBinding;
import com.solderex.needlyadmin.other.EncryptionUtils;
import com.solderex.needlyadmin.other.OtherConstants;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.solderex.needlyadmin.other.Validations;
import com.solderex.needlyadmin.web_service_upload.UploadDocument;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements View.OnClickListener only for the date field, so any click routed to onClick opens
 * the date picker. Implements UploadDocument.UploadDocumentListener to receive the outcome of each
 * upload started in callApiForDocuments.
 */
public class ActivityAddDocuments extends AppCompatActivity implements View.OnClickListener, UploadDocument.UploadDocumentListener {
    ActivityAddDocumentsBinding binding;
    /**
     * The latest attachment URI from a gallery pick, camera data, crop output or PDF pick. Each
     * activity result overwrites it.
     */
    private Uri croppedImageUri;
    /**
     * The encrypted and hashed forms of the mobile number, filled in SubmitData just before they
     * are copied into the model.
     */
    String MobileNoEncrypt, AlternateMobileNoEnCrypt;
    /**
     * path is the absolute local file of the attachment. onCreate sets it to "", and validate
     * rejects it while it is empty or does not end in .png, .jpg or .pdf. DocDate holds the
     * yyyy-MM-dd'T'HH:mm:ss text that is sent as Date.
     */
    String AlternateMobileNoHash, MobileNoHash, mobileNo, DocDate, path;
    /**
     * Each al_X list holds the database rows, and its al_X_list partner holds the spinner beans
     * with a placeholder at index 0. Spinner position p therefore matches row index p-1.
     */
    ArrayList<Office> al_office;
    ArrayList<PlacesBean> al_office_list;
    ArrayList<Priority> al_priority;
    ArrayList<PlacesBean> al_priority_list;
    ArrayList<Honorific> al_prefix;
    ArrayList<PlacesBean> al_prefix_list;
    ArrayList<User> al_user;
    ArrayList<PlacesBean> al_user_list;
    /**
     * selectedTagNames and selectedTagIds are kept in step: names feed the tags text, ids are
     * stored and uploaded.
     */
    private ArrayList<String> selectedTagNames = new ArrayList<>();
    private ArrayList<Integer> selectedTagIds = new ArrayList<>();

    ArrayList<Purpose> al_purpose;
    ArrayList<PlacesBean> al_purpose_list;

    BottomSheetDialog bottomSheetDialog;
    /**
     * Today's date, refreshed on each click so the picker opens on the current day.
     */
    private int mYear, mMonth, mDay;
    ArrayList<Tag> al_tag;
    DatabaseHelper databaseHelper;
    /**
     * Key used for both encryptText in SubmitData and decryptText in setData. Both calls must get
     * the same key, or an edited record shows an unreadable number.
     */
    String secretKey = "YOUR_SECRET_KEY";
    /**
     * Both come from the intent extras. doc_id defaults to 0 and is only read by setData in edit
     * mode.
     */
    int doc_id;
    boolean is_edit = false;
    /**
     * The record loaded by setData. It stays null in add mode and during the first round of
     * spinner fills, and the fillers use that to decide whether to preselect. SubmitData declares
     * its own local model, so it never writes this field.
     */
    DocumentModel model;
    /**
     * Both are set by createImageFile. onActivityResult checks photoFile to choose between
     * decoding the captured file and reading a returned URI.
     */
    String currentPhotoPath = "";
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityAddDocumentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Starting from "" lets validate report a missing attachment until a pick succeeds.
        path = "";

        // An edit launch must pass is_edit true with the doc_id of a stored row; a plain launch
        // opens an empty form.
        doc_id = getIntent().getIntExtra("doc_id", 0);
        is_edit = getIntent().getBooleanExtra("is_edit", false);
        databaseHelper = new DatabaseHelper(ActivityAddDocuments.this);
        al_prefix = new ArrayList<>();
        al_purpose = new ArrayList<>();
        al_purpose_list = new ArrayList<>();
        al_prefix_list = new ArrayList<>();
        al_office = new ArrayList<>();
        al_office_list = new ArrayList<>();
        al_priority = new ArrayList<>();
        al_priority_list = new ArrayList<>();
        al_user_list = new ArrayList<>();
        al_user = new ArrayList<>();
        al_tag = new ArrayList<>();

        mobileNo = getIntent().getStringExtra("mobileNo");

        // These first fills run while model is still null, so every spinner starts on its
        // placeholder and tags start empty.
        addActionBar();
        setAddedBy();
        setPrefix();
        setOffice();
        setPriority();
        setPurpose();
        setTags();

        // The field shows dd-MM-yyyy for the user while DocDate carries the machine format. The
        // date listener replaces both together.
        binding.txtDate.setText(DateUtil.getSysDateDDMMYYYY());
        DocDate = DateUtil.getSysDateYYYYMMDDTime();

        binding.txtDate.setOnClickListener(this);
        binding.viewAdditionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header toggles the extra section between GONE and VISIBLE; its
                // starting state comes from the layout.
                if (binding.layoutAdditionalDetails.getVisibility() == View.GONE) {
                    binding.layoutAdditionalDetails.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutAdditionalDetails.setVisibility(View.GONE);
                }
            }
        });
        // Edit mode is read-only for the attachment: the chooser is hidden and the path text
        // becomes a link to the stored document.
        if (is_edit) {
            setData();
            binding.chooseFile.setVisibility(View.GONE);
            binding.txtPath.setTextColor(getResources().getColor(R.color.app_color));


            binding.txtPath.setOnClickListener(v -> {
                // An empty or null link makes the tap do nothing. Otherwise the MIME type comes
                // from the link's suffix, and a missing viewer app only produces a toast.
                String documentLink = model.getDocumentLink();
                if (documentLink != null && !documentLink.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(documentLink), getMimeType(documentLink));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        Toast.makeText(this, "No app found to open this file.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Hides the bottom bar layout in edit mode.
            binding.llBottom.setVisibility(View.GONE);

        }

        binding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SubmitData runs only after every validate check passes, so it can rely on
                // non-placeholder prefix and priority selections and a non-empty path.
                if (validate())
                    SubmitData();
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the typed number on the server and, on a hit, fills the name fields.
                checkContactPresent();
            }
        });

        binding.chooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the camera permission is missing it is requested first, and
                // onRequestPermissionsResult opens the sheet afterwards. Otherwise the sheet opens
                // at once.
                if (ContextCompat.checkSelfPermission(ActivityAddDocuments.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ActivityAddDocuments.this,
                            new String[]{Manifest.permission.CAMERA},
                            OtherConstants.REQUEST_CAMERA_PERMISSION);
                } else {

                    showImagePickerBottomSheet();
                }
            }
        });

        // EdgeToEdge draws content behind the system bars, so the root view is padded by their
        // insets to keep controls uncovered.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The sheet is shown whatever the user answered. showImagePickerBottomSheet hides the
        // camera row when the permission is still missing, leaving gallery and PDF.
        switch (requestCode) {
            case OtherConstants.REQUEST_CAMERA_PERMISSION: {
                showImagePickerBottomSheet(); // retry after permission
            }
            break;

        }
    }

    private String getMimeType(String url) {
        String type = "*/*";
        if (url.endsWith(".pdf")) {
            type = "application/pdf";
        } else if (url.endsWith(".jpg") || url.endsWith(".jpeg")) {
            type = "image/jpeg";
        } else if (url.endsWith(".png")) {
            type = "image/png";
        }
        return type;
    }

    @Override
    public void onClick(View v) {
        //date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar selectedDate = Calendar.getInstance();
                // set() changes only year, month and day, so the current time of day stays in
                // selectedDate and later appears in DocDate.
                selectedDate.set(year, monthOfYear, dayOfMonth);

                // monthOfYear is zero-based. For example, monthOfYear 2 and dayOfMonth 5 give
                // month "03" and day "05", shown as "05-03-" followed by the year.
                String month = "" + (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1);
                String day = (dayOfMonth >= 10 ? "" : "0") + dayOfMonth;
                String formattedDate = day + "-" + month + "-" + year;

                binding.txtDate.setText(formattedDate);

                // The English locale keeps digits ASCII whatever the device locale, so the server
                // gets a stable date string.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en"));
                DocDate = sdf.format(selectedDate.getTime());
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(ActivityAddDocuments.this, android.R.style.Theme_Holo_Light_Dialog), listener, mYear, mMonth, mDay);
        // Days before today cannot be picked, because the minimum is the current moment.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();
    }


    /**
     * Sends the SHA-256 hash of the typed number with the client id, so the lookup works without
     * sending the plain number.
     */
    private void checkContactPresent() {
        Retrofit retrofit = Api.getClientWithAuth(this);
        ServiceInterface service = retrofit.create(ServiceInterface.class);
        String number = EncryptionUtils.hashSHA256(binding.edtMobileNumber.getText().toString());
        int clientId = PreferenceHelper.getClientId(this);
        Call<ContactResponseNew> call = service.getContactsPresentOrNot(number, clientId);
        call.enqueue(new Callback<ContactResponseNew>() {
            @Override
            public void onResponse(Call<ContactResponseNew> call, Response<ContactResponseNew> response) {
                // Only a 200 with a body and a non-null inner response fills the form.
                if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    ContactNEw model = response.body().getResponse();
                    if (model != null) {
                        setContactData(model);
                        Toast.makeText(ActivityAddDocuments.this, "Record Exists", Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 409) {

                    // A 409 from this endpoint means no contact matches the hash. Other status
                    // codes pass silently.
                    Toast.makeText(ActivityAddDocuments.this, "Record Not Exists", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ContactResponseNew> call, Throwable t) {
                // Network failures are only logged; the user sees nothing.
                t.printStackTrace();

            }
        });
    }

    private void setContactData(ContactNEw model) {
        // Copies the names, then picks the prefix whose id equals the contact's honorific id. With
        // no match, pos stays 0 and the placeholder remains selected.
        if (model != null) {
            binding.edtFirstName.setText(model.getFirst_name());
            binding.edtLastName.setText(model.getLast_name());
            binding.edtMiddelName.setText(model.getMiddle_name());

            // Rebuilds the prefix list from the database before searching it, so the positions
            // match the adapter that was just set.
            setPrefix();
            int pos = 0;
            for (int i = 0; i < al_prefix_list.size(); i++) {
                if (al_prefix_list.get(i).getPlace_id().equals("" + model.getHonorific_id())) {
                    pos = i;
                    break;
                }
            }
            binding.spinnerPrefix.setSelection(pos);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home arrow goes back, and every item then reaches the superclass as well.
        return super.onOptionsItemSelected(item);
    }

    public void addActionBar() {
        // Any exception, such as a missing support action bar, is swallowed so the screen still
        // opens without a title or up button.
        try {
            getSupportActionBar().setTitle(getString(R.string.add_documents));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
    }

    private void showImagePickerBottomSheet() {
        // A new sheet is built on each call. Its three rows each dismiss it before starting their
        // own picker.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout_doc);

        LinearLayout gallery = bottomSheetDialog.findViewById(R.id.layout_gallery);
        LinearLayout doc = bottomSheetDialog.findViewById(R.id.layout_doc);
        LinearLayout layout_camera = bottomSheetDialog.findViewById(R.id.layout_camera);
        // Without the camera permission only the gallery and the PDF are offered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            layout_camera.setVisibility(View.GONE);
        }

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                openGallery();
            }
        });

        doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                browseDocument();


            }
        });

        layout_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                openCamera();
            }
        });

        bottomSheetDialog.show();
    }

    private void openGallery() {
        // Picks from MediaStore images. The result returns with REQUEST_IMAGE_PICK and is saved
        // through FileUtil in onActivityResult.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, OtherConstants.REQUEST_IMAGE_PICK);
    }

    private void openCamera() {
        // Does nothing when no app handles ACTION_IMAGE_CAPTURE. When the target file cannot be
        // created, it shows a toast and starts no capture.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                // FileProvider throws unless a provider with authority packageName + ".provider"
                // is declared and covers the DCIM folder. The camera app writes the full-size
                // photo to this URI.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                        getPackageName() + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, OtherConstants.REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Recorded alongside photoFile; onActivityResult reads photoFile rather than this path.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public void browseDocument() {
        // ACTION_GET_CONTENT limited to PDFs, wrapped in a chooser. The result arrives with
        // REQUEST_PICK_DOC.
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Document"), OtherConstants.REQUEST_PICK_DOC);
    }

    private void startCrop(Uri sourceUri) { // Set a destination URI to save the cropped image
        // The crop always writes to the same file in the cache folder, so each crop replaces the
        // previous one. The saved copy in path comes from saveImageToGallery.
        String destinationFileName = "CroppedImage.png";
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(false);
        // PNG is lossless, so the quality of 100 only matters if the format changes to a lossy
        // one.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);

        uCrop.withOptions(options);
        // UCrop returns through onActivityResult with UCrop.REQUEST_CROP, which leads to
        // handleCropResult.
        uCrop.start(this);
    }

    private void handleCropResult(Intent result) {
        // A missing result intent leaves path and the preview unchanged.
        if (result == null) return;
        croppedImageUri = UCrop.getOutput(result);

        saveImageToGallery(croppedImageUri);
    }

    private void saveImageToGallery(Uri imageUri) {
        try {
            // Decodes the full bitmap and saves it through FileUtil under a ".jpg" name built from
            // DateUtil. The returned path becomes the attachment, and the bitmap becomes the
            // preview.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            String fileName = DateUtil.getSysDateYYYYMMDD() + ".jpg";
            path = FileUtil.createDirectoryAndSaveFile(this, bitmap, fileName);
            binding.txtPath.setText(path);

            binding.img.setVisibility(View.VISIBLE);
            binding.img.setImageBitmap(bitmap);

        } catch (IOException e) {
            // A decode or save failure is only logged, so path keeps its earlier value and
            // validate may still report it as missing.
            e.printStackTrace();
        }
    }


    /**
     * Builds a new record from the form, inserts it, then starts uploading every pending row. It
     * runs only after validate has passed.
     */
    private void SubmitData() {


        DocumentModel model = new DocumentModel();
        model.setFirstName(binding.edtFirstName.getText().toString());
        model.setMiddleName(binding.edtMiddelName.getText().toString());
        model.setLastName(binding.edtLastName.getText().toString());
        // The hash supports lookups such as checkContactPresent; the encrypted copy lets setData
        // show the number again. An empty number is still hashed and encrypted.
        MobileNoHash = EncryptionUtils.hashSHA256(binding.edtMobileNumber.getText().toString());
        MobileNoEncrypt = EncryptionUtils.encryptText(binding.edtMobileNumber.getText().toString(), secretKey);
        model.setMobileNoEncrypt(MobileNoEncrypt);
        model.setMobileNoHash(MobileNoHash);
        model.setDocsTitle(binding.edtDocTitle.getText().toString());
        model.setDocsDesc(binding.edtDocDes.getText().toString());
        model.setDate(DocDate);

        // Each spinner position indexes its bean list, whose placeholder at 0 has id "0". For
        // example, the first real office at position 1 stores that office's id.
        model.setOfficeLocation(al_office_list.get(binding.spinnerLocation.getSelectedItemPosition()).getPlace_id());
        model.setPriority(Integer.parseInt(al_priority_list.get(binding.spinnerPriority.getSelectedItemPosition()).getPlace_id()));
        // al_priority has no placeholder, so bean position p matches priority row p-1. Selecting
        // position 2 takes the color of al_priority.get(1). validate keeps p above 0.
        model.setPriorityColor(al_priority.get(binding.spinnerPriority.getSelectedItemPosition() - 1).getPriority_color());
        // The list's priority filter matches on the stored priority_name.
        model.setPriorityName(al_priority_list.get(binding.spinnerPriority.getSelectedItemPosition()).getPlace_name());

        // Prefix position 0 is refused by validate, so a real honorific id is stored.
        model.setHonorifics(Integer.parseInt(al_prefix_list.get(binding.spinnerPrefix.getSelectedItemPosition()).getPlace_id()));

        model.setDocumentLink(path);
        // A new record is stored as not yet updated and with status "New".
        model.setIsUpdate("0");
        model.setStatusName("New");

        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        int clientId = PreferenceHelper.getClientId(this);
        // userId comes from the "LoginPrefs" preferences and falls back to 0. The client id is
        // read through PreferenceHelper.
        int userId = sharedPreferences.getInt("userId", 0);
        model.setClientId(clientId);
        model.setUserid(userId);

        // Set purpose
        String selectedPurposeId = al_purpose_list.get(binding.spinnerPurpose.getSelectedItemPosition()).getPlace_id();
        // "-1" is the appended Other entry and "0" the placeholder. Both store purpose "0", and
        // only Other keeps the typed text, so setPurpose later tells the two apart by whether
        // OtherPurpose is empty.
        if (selectedPurposeId.equals("-1")) {
            // Other purpose: keep the entered text
            model.setPurpose("0");
            model.setOtherPurpose(binding.etOtherPurpose.getText().toString().trim());
        } else if (selectedPurposeId.equals("0")) {
            model.setPurpose("0");
            model.setOtherPurpose(""); // Clear other purpose if not selected
        } else {
            // Regular purpose selected
            model.setPurpose(selectedPurposeId);
            model.setOtherPurpose(""); // Clear other purpose if not selected
        }


        // Received by and created by are both the logged-in user, not the received-by spinner.
        model.setReceivedBy(String.valueOf(userId));
        model.setCreatedBy(userId);

        // insertDocument stores tag_ids: text like "[1, 3]" that setTags() here reads back.
        model.setTag_ids(selectedTagIds.toString());

        // The row is saved locally first, so a failed upload leaves it for the next
        // callApiForDocuments pass.
        databaseHelper.insertDocument(model);

        callApiForDocuments();

    }

    private void callApiForDocuments() {
        // Sends every row the database reports as not uploaded, not only the one just inserted.
        // Each row gets its own upload, so several toasts and callbacks can follow one submit.
        ArrayList<DocumentModel> documentList = databaseHelper.getNotUploadedDocuments();

        for (DocumentModel doc : documentList) {
            JsonObject jsonObject = new JsonObject();
            // localid carries the local row id so the upload can be matched back to that row.
            jsonObject.addProperty("Honorifics", doc.getHonorifics());
            jsonObject.addProperty("ClientId", doc.getClientId());
            jsonObject.addProperty("localid", doc.getId());
            jsonObject.addProperty("DocumentId", doc.getDocumentId());
            jsonObject.addProperty("Userid", doc.getUserid());

            JsonArray tagArray = new JsonArray();
            // Tags for every row come from that row's stored tag_ids.
            String storedTags = doc.getTag_ids();
            // Skips null, the literal text "null" and the empty string, which leaves Tags as an
            // empty array. A malformed string is logged and also sends whatever was parsed before
            // the error, which is none.
            if (storedTags != null && !storedTags.equals("null") && !storedTags.isEmpty()) {
                try {
                    // For example, stored "[1, 3]" yields the array [1,3]. optInt gives 0 for an
                    // element that is not a number.
                    JSONArray storedTagArray = new JSONArray(storedTags);
                    for (int i = 0; i < storedTagArray.length(); i++) {
                        tagArray.add(storedTagArray.optInt(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsonObject.add("Tags", tagArray);

            jsonObject.addProperty("Date", doc.getDate());
            jsonObject.addProperty("DocsDesc", doc.getDocsDesc());
            jsonObject.addProperty("DocsTitle", doc.getDocsTitle());
            jsonObject.addProperty("DocumentLink", doc.getDocumentLink());
            jsonObject.addProperty("CreatedBy", doc.getCreatedBy());
            jsonObject.addProperty("FirstName", doc.getFirstName());
            jsonObject.addProperty("MiddleName", doc.getMiddleName());
            jsonObject.addProperty("LastName", doc.getLastName());
            jsonObject.addProperty("gender", doc.getGender());
            jsonObject.addProperty("MobileNoEncrypt", doc.getMobileNoEncrypt());
            jsonObject.addProperty("MobileNoHash", doc.getMobileNoHash());
            jsonObject.addProperty("OfficeLocation", doc.getOfficeLocation());
            jsonObject.addProperty("Priority", doc.getPriority());
            jsonObject.addProperty("ReceivedBy", doc.getReceivedBy());
            jsonObject.addProperty("Purpose", doc.getPurpose());
            jsonObject.addProperty("OtherPurpose", doc.getOtherPurpose());
            // With no stored link the file stays null and the record is sent without an
            // attachment.
            File file = null;

            if (doc.getDocumentLink() != null && !doc.getDocumentLink().isEmpty()) {
                file = new File(doc.getDocumentLink());
            }
            // Each row gets a fresh uploader with this activity as its listener, so every success
            // callback shows a toast and calls finish().
            UploadDocument uploadDocuments = new UploadDocument(this, this);

            uploadDocuments.uploadSingleDocument(jsonObject, file);
        }
    }


    private void setOffice() {
        // Clears both lists before reloading, so calling the filler again from setData does not
        // duplicate entries.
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

        // Only after setData has loaded a record: selects the first bean whose id equals the
        // stored office location as text, or the placeholder if none matches.
        if (model != null) {
            int pos = 0;
            for (int i = 0; i < al_office_list.size(); i++) {
                if (al_office_list.get(i).getPlace_id().equals("" + model.getOfficeLocation())) {
                    pos = i;
                    break;
                }
            }

            binding.spinnerLocation.setSelection(pos);

        }


    }


    /**
     * Same pattern as setOffice: a "Select" placeholder with id "0", then each honorific, then
     * preselection by the stored honorific id. setContactData also calls it to refresh positions.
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

        AdapterSpinner postAdapter = new AdapterSpinner(this, al_prefix_list);
        binding.spinnerPrefix.setAdapter(postAdapter);
        if (model != null) {
            int pos = 0;
            for (int i = 0; i < al_prefix_list.size(); i++) {
                if (al_prefix_list.get(i).getPlace_id().equals("" + model.getHonorifics())) {
                    pos = i;
                    break;
                }
            }

            binding.spinnerPrefix.setSelection(pos);
        }
    }


    /**
     * Builds the priority beans from the database behind a "Select Priority" placeholder. In edit
     * mode it selects by the stored priority id, and SubmitData relies on this order for its p-1
     * color lookup.
     */
    private void setPriority() {
        al_priority_list.clear();
        al_priority.clear();

        al_priority = databaseHelper.getAllPriorities();

        PlacesBean placesBean = new PlacesBean("0", "Select Priority");
        al_priority_list.add(placesBean);

        for (int i = 0; i < al_priority.size(); i++) {
            PlacesBean placesBean1 = new PlacesBean(String.valueOf(al_priority.get(i).getPriority_id()), al_priority.get(i).getPriority_name());
            al_priority_list.add(placesBean1);
        }

        AdapterSpinner postAdapter = new AdapterSpinner(this, al_priority_list);
        binding.spinnerPriority.setAdapter(postAdapter);
        if (model != null) {
            int pos = 0;
            for (int i = 0; i < al_priority_list.size(); i++) {
                if (al_priority_list.get(i).getPlace_id().equals("" + model.getPriority())) {
                    pos = i;
                    break;
                }
            }

            binding.spinnerPriority.setSelection(pos);
        }
    }

    /**
     * Lists users by full name behind a placeholder. In edit mode it selects the user whose id
     * matches the stored ReceivedBy text.
     */
    private void setAddedBy() {
        al_user_list.clear();
        al_user.clear();

        al_user = databaseHelper.getAllUsers();

        PlacesBean placesBean = new PlacesBean("0", "Select Received By");
        al_user_list.add(placesBean);

        for (int i = 0; i < al_user.size(); i++) {
            PlacesBean placesBean1 = new PlacesBean(String.valueOf(al_user.get(i).getUser_id()), al_user.get(i).getFullName());
            al_user_list.add(placesBean1);
        }

        AdapterSpinner postAdapter = new AdapterSpinner(this, al_user_list);
        binding.spinnerReceivedBy.setAdapter(postAdapter);

        if (model != null) {
            int pos = 0;
            for (int i = 0; i < al_user_list.size(); i++) {
                if (al_user_list.get(i).getPlace_id().equals("" + model.getReceivedBy())) {
                    pos = i;
                    break;
                }
            }

            binding.spinnerReceivedBy.setSelection(pos);

        }


    }

    /**
     * Resets the selection, reloads all tags, and in edit mode rebuilds the selection from the
     * stored id text. The first call, with model still null, leaves the selection empty.
     */
    private void setTags() {
        selectedTagNames.clear();
        selectedTagIds.clear();
        al_tag.clear();

        al_tag = databaseHelper.getAllTags();

        if (is_edit && model != null) {
            // Edit mode: pre-select tags
            System.out.println("TAGS: " + model.getTags());
            String tagsString = model.getTag_ids();
            // For example, stored "[1, 3]" with tags 1 and 3 in the database selects both and
            // shows their names joined by ", ". Ids with no matching tag are dropped silently.
            if (tagsString != null && !tagsString.equals("null") && !tagsString.isEmpty()) {
                try {
                    JSONArray tagArray = new JSONArray(tagsString);
                    for (int i = 0; i < tagArray.length(); i++) {
                        int tagId = tagArray.optInt(i);
                        for (Tag tag : al_tag) {
                            if (tag.getTag_id() == tagId) {
                                selectedTagIds.add(tag.getTag_id());
                                selectedTagNames.add(tag.getTag_name());
                                break;
                            }
                        }
                    }
                    binding.tags.setText(TextUtils.join(", ", selectedTagNames));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Add click listener to open dialog
        binding.tags.setOnClickListener(v -> {
            // Opens the multi-choice dialog, which edits the shared selection lists.
            showTagSelectionDialog();
        });
    }

    private void setPurpose() {

        al_purpose_list.clear();
        al_purpose.clear();

        al_purpose = databaseHelper.getAllDocPurpose();

        al_purpose_list.add(new PlacesBean("0", "Select Purpose"));
        for (int i = 0; i < al_purpose.size(); i++) {
            PlacesBean placesBean = new PlacesBean(String.valueOf(al_purpose.get(i).getPurpose_id()), al_purpose.get(i).getPurpose_name());
            al_purpose_list.add(placesBean);
        }

        al_purpose_list.add(new PlacesBean("-1", "Other Purpose")); // 'other' option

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
            // Stored purpose "0" covers both Other and no purpose, so the text field is shown with
            // any saved other-purpose text. A stored "0" also matches the placeholder, so the
            // spinner itself shows "Select Purpose".
            if (model.getPurpose().equals("0")) {
                binding.etOtherPurpose.setVisibility(View.VISIBLE);

                // Set text in other purpose edit text
                if (model.getOtherPurpose() != null && !model.getOtherPurpose().isEmpty()) {
                    binding.etOtherPurpose.setText(model.getOtherPurpose());
                }
            } else {
                binding.etOtherPurpose.setVisibility(View.GONE);
            }
        }

        // Show/hide other purpose edit text based on selection
        binding.spinnerPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The free-text field shows only while the Other entry, with id "-1", is selected,
                // and it hides when nothing is selected.
                PlacesBean selectedPurpose = al_purpose_list.get(position);
                if (selectedPurpose.getPlace_id().equals("-1")) {
                    binding.etOtherPurpose.setVisibility(View.VISIBLE);
                } else {
                    binding.etOtherPurpose.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                binding.etOtherPurpose.setVisibility(View.GONE);
            }
        });

    }


    private void showTagSelectionDialog() {
        // Builds the names and checked flags in al_tag order, so the dialog's index "which" maps
        // straight back to al_tag.
        String[] tagNames = new String[al_tag.size()];
        boolean[] checkedItems = new boolean[al_tag.size()];

        // Prepare list of label names and checked states
        for (int i = 0; i < al_tag.size(); i++) {
            tagNames[i] = al_tag.get(i).getTag_name();
            // Pre-check if label is already in selectedTagIds
            checkedItems[i] = selectedTagIds.contains(al_tag.get(i).getTag_id());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Tags");
        builder.setMultiChoiceItems(tagNames, checkedItems, (dialog, which, isChecked) -> {
            // The boxed Integer makes remove(id) remove by value. With a plain int it would remove
            // by index and could throw or drop the wrong tag.
            Integer id = al_tag.get(which).getTag_id();
            String name = al_tag.get(which).getTag_name();
            if (isChecked) {
                // The contains check keeps ids unique when a tag is checked again.
                if (!selectedTagIds.contains(id)) {
                    selectedTagIds.add(id);
                    selectedTagNames.add(name);
                }
            } else {
                selectedTagIds.remove(id);
                selectedTagNames.remove(name);
            }
        });

        // Each toggle updates the selection lists immediately. OK only refreshes the visible text,
        // and Cancel leaves the toggles in place without refreshing it.
        builder.setPositiveButton("OK", (dialog, which) -> {
            System.out.println(selectedTagIds + "selectedTagIds");
            // Update the text of `tags` with selected label names
            binding.tags.setText(TextUtils.join(", ", selectedTagNames));
        });

        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public boolean validate() {
        // Every check runs without returning early, so all invalid fields show their errors at
        // once, and the result is true only if none failed.
        boolean valid = true;


        // The mobile number is optional, and its format is checked only when something was typed.
        if (!Validations.isEmpty(binding.edtMobileNumber) && !Validations.isValidMobileNo(binding.edtMobileNumber.getText().toString().trim())) {
            valid = false;
            binding.edtMobileNumber.setError(getResources().getString(R.string.invalid_mob));
        }

        if (Validations.isEmpty(binding.edtFirstName)) {
            valid = false;
            binding.edtFirstName.setError(getResources().getString(R.string.enter_first_name));
        }

        if (Validations.isEmpty(binding.edtDocTitle)) {
            valid = false;
            binding.edtDocTitle.setError(getResources().getString(R.string.enter_title));
        }

        if (Validations.isEmpty(binding.edtLastName)) {
            valid = false;
            binding.edtLastName.setError(getResources().getString(R.string.enter_last_name));
        }

        // The suffix check matches exactly: paths ending ".jpeg" or ".PDF" are refused. Paths
        // produced by the gallery and crop flows end in ".jpg".
        if (path.isEmpty()) {
            valid = false;
            Toast.makeText(this, "Please select a file path", Toast.LENGTH_SHORT).show();
        } else if (!(path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".pdf"))) {
            valid = false;
            Toast.makeText(this, "File must be a PNG, JPG, or PDF", Toast.LENGTH_SHORT).show();
        }

        // Position 0 is the placeholder of each spinner, so this makes sure SubmitData gets real
        // prefix and priority ids.
        if (binding.spinnerPrefix.getSelectedItemPosition() == 0) {
            valid = false;
            binding.firstName.setError(getResources().getString(R.string.select_prefix));
        }

        if (binding.spinnerPriority.getSelectedItemPosition() == 0) {
            valid = false;
            binding.txtPriority.setError(getResources().getString(R.string.select_pripority));
        }

        return valid;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle image pick from gallery
        if (requestCode == OtherConstants.REQUEST_IMAGE_PICK && resultCode == RESULT_OK) {
            try {
                // Gallery images are decoded, shown as a preview and saved as a new ".jpg" file,
                // so uploads never depend on the content URI. Any failure, including a missing
                // data intent, shows the attach toast.
                Uri uri = data.getData();
                croppedImageUri = uri;
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedImageUri);
                binding.img.setVisibility(View.VISIBLE);
                binding.img.setImageBitmap(bitmap);

                path = FileUtil.createDirectoryAndSaveFile(this, bitmap, DateUtil.getSysDateYYYYMMDD() + ".jpg");
                binding.txtPath.setText(path);

            } catch (Exception e) {
                Toast.makeText(ActivityAddDocuments.this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
            }

            // Handle UCrop result
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The crop output is saved and previewed by handleCropResult.
            handleCropResult(data);

            // Handle image capture from camera
        } else if (requestCode == OtherConstants.REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // With photoFile set, the full-size capture is decoded at a reduced size and then
            // handed to UCrop. path is only set after the crop returns.
            if (photoFile != null) {
                Bitmap bitmap = setPic(photoFile);
                setImage(bitmap);
                startCrop(Uri.fromFile(photoFile));
            } else {
                try {
                    // Without a target file, the URI returned in data is resolved to a file path
                    // through RealPathUtil.
                    Uri uri = data.getData();
                    croppedImageUri = uri;
                    path = RealPathUtil.getRealPath(this, croppedImageUri);
                    binding.txtPath.setText(path);

                } catch (Exception e) {
                    Toast.makeText(ActivityAddDocuments.this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
                }
            }

            // Handle PDF or document selection
        } else if (requestCode == OtherConstants.REQUEST_PICK_DOC && data != null) {
            try {
                // The 25 MB limit is checked through the content provider before the file is
                // copied. An unreadable size counts as too large, because isFileSizeValid returns
                // false when no cursor comes back.
                Uri uri = data.getData();

                // Check file size before creating the file
                if (!isFileSizeValid(uri, 25)) {
                    Toast.makeText(this, "Document size should not exceed 25 MB", Toast.LENGTH_SHORT).show();
                    return;
                }

                croppedImageUri = uri;
                // createDocFile builds a local File from the picked URI, and its absolute path
                // becomes the attachment.
                path = RealPathUtil.createDocFile(croppedImageUri, ActivityAddDocuments.this).getAbsolutePath();
                System.out.println("PDF path" + path);
                binding.txtPath.setVisibility(View.VISIBLE);
                binding.img.setVisibility(View.GONE);
                binding.txtPath.setText(path);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityAddDocuments.this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void setImage(Bitmap bitmap) {
        // Compresses to PNG in memory; PNG is lossless, so the value 50 does not change the
        // output.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
        stream.toByteArray();
    }

    /**
     * Decodes the capture scaled down to roughly 350x350 to limit memory use.
     */
    private Bitmap setPic(File photoFile) {
        // Target size for the decoded bitmap
        int targetW = 350;
        int targetH = 350;

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // The first pass only reads the dimensions without allocating pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFile.getAbsolutePath(), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.max(1, Math.min(photoW / targetW, photoH / targetH));


        // Decode the image file at the reduced sample size
        bmOptions.inJustDecodeBounds = false;
        // Example: a 4000x3000 photo gives min(11, 8) = 8, and a 300x200 photo gives min(0, 0),
        // raised to 1. The decoder rounds inSampleSize down to a power of two.
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which a camera photo does
        // not need.
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bmOptions.inMutable = true;
        return BitmapFactory.decodeFile(photoFile.getAbsolutePath(), bmOptions);

    }


    @Override
    public void onUploadDocumentSuccess(String message) {
        // Runs once per successful row upload and closes the screen.
        Toast.makeText(this, "Upload Successfully", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onUploadDocumentFailure(String errorMessage) {
        // Shows the uploader's message and keeps the form open so the user can retry. The local
        // row is already saved.
        Toast.makeText(ActivityAddDocuments.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    private void setData() {
        // A doc_id with no stored row leaves model null and the form empty.
        model = databaseHelper.getDocumentByDocumentId(doc_id);

        if (model != null) {

            // The number cannot be changed in edit mode; it is shown after decrypting the stored
            // value with secretKey.
            binding.edtMobileNumber.setEnabled(false);
            binding.edtFirstName.setText(model.getFirstName());
            binding.edtLastName.setText(model.getLastName());
            binding.edtMiddelName.setText(model.getMiddleName());
            String decrypted = EncryptionUtils.decryptText(model.getMobileNoEncrypt(), secretKey);

            binding.edtMobileNumber.setText(decrypted);
            binding.edtDocDes.setText(model.getDocsDesc());
            binding.edtDocTitle.setText(model.getDocsTitle());
            binding.txtPath.setText(model.getDocumentLink());

            // The fillers run again now that model is set, so each spinner and the tag list
            // preselect the stored values.
            setPriority();
            setPrefix();
            setAddedBy();
            setOffice();
            setTags();
            setPurpose();

            String link = model.getDocumentLink();
            if (link != null && !link.isEmpty()) {
                binding.txtPath.setText(link);


                // Image suffixes, including .webp, are loaded by Glide and open a full-width
                // preview when tapped. Any other link shows a PDF icon and opens in an external
                // viewer.
                if (link.endsWith(".jpg") || link.endsWith(".jpeg") || link.endsWith(".png") || link.endsWith(".webp")) {

                    binding.img.setVisibility(View.VISIBLE);
                    Glide.with(this).load(link).into(binding.img);

                    binding.img.setOnClickListener(v -> showImagePopup(link));
                } else {

                    binding.img.setVisibility(View.VISIBLE);
                    binding.img.setImageResource(R.drawable.baseline_picture_as_pdf_24);


                    binding.img.setOnClickListener(v -> openDocument(link));
                }

            } else {

                // A record without a link shows no preview.
                binding.img.setVisibility(View.GONE);
            }


        }

    }

    /**
     * NO_HISTORY keeps the viewer out of the back stack after the user leaves it. A missing viewer
     * app produces a toast instead of a crash.
     */
    private void openDocument(String fileUrl) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(fileUrl), getMimeType(fileUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app found to open this document", Toast.LENGTH_SHORT).show();
        }
    }

    private void showImagePopup(String imageUrl) {
        // A title-less dialog that loads the image with Glide. Its window is set to full width and
        // wrap-content height after show().
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_preview);

        ImageView imagePreview = dialog.findViewById(R.id.imagePreview);

        Glide.with(this)
                .load(imageUrl)
                .into(imagePreview);

        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Reads OpenableColumns.SIZE from the provider and compares it with maxSizeInMB converted to
     * bytes. The cursor is closed even when reading the size throws.
     */
    private boolean isFileSizeValid(Uri uri, long maxSizeInMB) {
        Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
        if (returnCursor != null) {
            long sizeInBytes;
            try {
                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                returnCursor.moveToFirst();
                sizeInBytes = returnCursor.getLong(sizeIndex);
            } finally {
                returnCursor.close();
            }

            // For example, 25 MB allows 25 * 1024 * 1024 = 26,214,400 bytes, so a file of
            // 26,214,401 bytes is refused.
            return sizeInBytes <= maxSizeInMB * 1024 * 1024;
        }
        // When the provider returns no cursor, the size is unknown and the file is refused.
        return false;
    }
}
