/*
 * Loads one document from the server by the "doc_id" intent extra and shows its header fields,
 * tags, status colour and a timeline built from its trail entries. The user can add a note or move
 * the status forward, and either action can carry one attached file. The attachment travels
 * through the shared path field: the bottom sheet starts the gallery, camera or PDF picker,
 * onActivityResult (or the crop-and-save step for camera shots) writes the local file path into
 * path, and both submit methods read path to decide whether to send a multipart file part. After a
 * successful note or status change, path is cleared and fetchDocumentDetails reloads the screen,
 * which clears and rebuilds the timeline. documentDetail stays null until the first fetch
 * succeeds, so the handlers that read it depend on that response having arrived.
 */
package com.solderex.needlyadmin.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.solderex.needlyadmin.bean.CommonResponse;
import com.solderex.needlyadmin.bean.DateUtil;
import com.solderex.needlyadmin.bean.DocumentDetailTrackingResponse;
import com.solderex.needlyadmin.bean.DocumentStatus;
import com.solderex.needlyadmin.bean.FileUtil;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.RealPathUtil;
import com.solderex.needlyadmin.bean.User;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityViewDocumentBinding;
import com.solderex.needlyadmin.other.EncryptionUtils;
import com.solderex.needlyadmin.other.OtherConstants;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callbacks from enqueue run on the Android main thread, so the response handlers below
 * update views, dialogs and fields directly without posting back to the UI thread.
 */
public class ActivityViewDocument extends AppCompatActivity {

    /**
     * Last successfully fetched detail. Each refresh replaces it, and the status dialog, the note
     * request and the timeline all read their ids and status from it.
     */
    private DocumentDetailTrackingResponse.DocumentDetail documentDetail;
    private ActivityViewDocumentBinding binding;
    private DatabaseHelper databaseHelper;
    private ProgressDialog progressDialog;
    /**
     * Set from the intent, and 0 when the extra is missing. It is only used for the first fetch,
     * because later refreshes pass documentDetail's own id.
     */
    private int documentId;
    private static final int REQUEST_FILE_PICK = 100;
    private String secretKey = "YOUR_SECRET_KEY"; // Key used to decrypt the mobile number
    /**
     * Overwritten by each picker branch with the Uri it just handled: a gallery image, a picked
     * file, a PDF, or the crop output.
     */
    private Uri croppedImageUri;
     /**
      * path holds the local path of the pending attachment, and an empty string means none is
      * chosen. IMAGE receives the document's file_paths on each render, and currentPhotoPath is
      * set when a camera temp file is created.
      */
     String IMAGE = "", currentPhotoPath = "" ,path ="";
        /**
         * Replaced with a new sheet on every showImagePickerBottomSheet call. Each option's
         * listener dismisses this instance before it launches a picker.
         */
        BottomSheetDialog bottomSheetDialog;
    private String selectedFilePath;
    /**
     * Reassigned whenever the change-status dialog opens. It can still point at a closed dialog's
     * view, so the result handlers write to it only when isShown() is true, and otherwise the file
     * name goes to the main screen's label.
     */
    private TextView dialogTvFileName; // Reference to dialog's file name TextView
    /**
     * Set only by openCamera. When it is non-null, the capture result is read from this file
     * rather than from the returned intent.
     */
    private File photoFile;

    // Dialog state saved when choosing a file
    private DialogState dialogState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the system bars. The insets listener below pads the root
        // view by the bar sizes so that content is not hidden underneath them.
        EdgeToEdge.enable(this);
        binding = ActivityViewDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The helper is also used later to look up status colours, status order and users for the
        // change-status dialog.
        databaseHelper = new DatabaseHelper(this);
        // This shared dialog is non-cancelable. fetchDocumentDetails shows it and both of its
        // callbacks dismiss it, so the user cannot touch the screen while details load.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading document details...");
        progressDialog.setCancelable(false);

        // Get document ID from intent
        documentId = getIntent().getIntExtra("doc_id", 0);

        // The fetch is asynchronous, so the listeners are attached before any data arrives. The
        // download handler checks documentDetail for null before using it.
        setupActionBar();
        fetchDocumentDetails(documentId);
        setupClickListeners();
        // Applies the system bar insets as padding on every inset pass and returns the insets
        // unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }
    /**
     * getSupportActionBar returns null when the theme has no action bar. The catch keeps the
     * screen working without a title in that case. The up arrow is handled in
     * onOptionsItemSelected.
     */
    private void setupActionBar() {
        try {
            getSupportActionBar().setTitle("Document Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the blocking progress dialog and requests the tracking detail for the logged-in client
     * and the given document. The same method refreshes the screen after a successful note or
     * status change.
     */
    private void fetchDocumentDetails(int documentId) {
        progressDialog.show();
        getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        int clientId = PreferenceHelper.getClientId(this);

        ServiceInterface apiService = Api.getClientWithAuth(this).create(ServiceInterface.class);

        Call<DocumentDetailTrackingResponse> call = apiService.getDocumentDetailsTracking(clientId, documentId);

        call.enqueue(new Callback<DocumentDetailTrackingResponse>() {
            @Override
            public void onResponse(Call<DocumentDetailTrackingResponse> call, Response<DocumentDetailTrackingResponse> response) {
                progressDialog.dismiss();

                // Three conditions must hold: an HTTP 2xx response, a parsed body, and a non-null
                // inner response object. Any other outcome closes the screen, and that includes a
                // refresh that fails after an update.
                if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null) {
                    documentDetail = response.body().getResponse();
                    // The details are rendered before the timeline. The timeline clears its
                    // container first, so repeated refreshes replace the old entries instead of
                    // adding copies.
                    displayDocumentDetails();

                    displayDocumentTimeline();
                } else {
                    Toast.makeText(ActivityViewDocument.this, "Failed to load document details", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<DocumentDetailTrackingResponse> call, Throwable t) {
                // A transport failure also ends the activity, after showing the exception message
                // in a toast.
                progressDialog.dismiss();
                Toast.makeText(ActivityViewDocument.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
                finish();
            }
        });
    }

    /**
     * Copies the header fields from documentDetail into the views. It returns without doing
     * anything if no detail has been loaded.
     */
    private void displayDocumentDetails() {
        if (documentDetail == null) return;

        binding.tvCategoryTitle.setText(documentDetail.getDocument_title());
        binding.tvDocId.setText("DOC-ID #" + documentDetail.getDocument_id());
        // Stores the document's file paths in IMAGE on every render.
        IMAGE = documentDetail.getFile_paths();
        binding.tvVvip.setText(documentDetail.getPriority_name());
        binding.tvStatus.setText(documentDetail.getStatusName());
        // Runs after the label text is set. setStatusColor only changes colours and, for some
        // status names, hides the change-status button.
        setStatusColor(documentDetail.getStatusName());


        // Document Description
        binding.tvDocumentDescription.setText(documentDetail.getDocument_description());

        // Contact Info
        String fullName = "";
        // Builds the name from the parts that are present, each followed by a space. For example,
        // first "X", empty middle and last "Y" gives "X Y", and with the last name missing the
        // trim removes the trailing space, leaving "X".
        if (!TextUtils.isEmpty(documentDetail.getContactsfirstname())) {
            fullName += documentDetail.getContactsfirstname() + " ";
        }
        if (!TextUtils.isEmpty(documentDetail.getContactsmiddlename())) {
            fullName += documentDetail.getContactsmiddlename() + " ";
        }
        if (!TextUtils.isEmpty(documentDetail.getContactslastname())) {
            fullName += documentDetail.getContactslastname();
        }
        binding.tvContactName.setText(fullName.trim());

        // Decrypt and display mobile number
        try {
            // Decrypts the stored mobile number with secretKey. Any exception from decryption
            // shows a fixed placeholder label instead of the number.
            String decryptedMobile = EncryptionUtils.decryptText(documentDetail.getMobile_number(), secretKey);
            binding.tvMobileNumber.setText("(" + decryptedMobile + ")");
        } catch (Exception e) {
            e.printStackTrace();
            binding.tvMobileNumber.setText("(Mobile number encrypted)");
        }

        // Office
        binding.tvOffice.setText(documentDetail.getOffice_name());

        // Format and set due date
        try {
            String dateStr = documentDetail.getDocument_date();
            // The input pattern is ISO-like with no zone. Parsing reads only the leading part of
            // the string, so any fraction or offset after the seconds is ignored. The output gives
            // an abbreviated month, a two-digit day and the year in the device locale. If parsing
            // fails, the raw text is shown.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            Date date = inputFormat.parse(dateStr);
            binding.tvDueDate.setText(outputFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            binding.tvDueDate.setText(documentDetail.getDocument_date());
        }

        // Received By
        binding.tvReceivedBy.setText(documentDetail.getReceiveUser());

        // Mode of Receipt (Default to "In Office")
        binding.tvReceiptMethod.setText("In Office");

        setDocumentTags();
    }

    /**
     * Tags arrive as a JSON array string of objects holding tag_name and tag_color. A "CM" tag at
     * any position fills tagCm, and only the element at index 0, when it is not CM, fills
     * tagGeneral. For example, the array [CM, Urgent] shows only the CM tag, because Urgent sits
     * at index 1.
     */
    private void setDocumentTags() {
        try {
            // Initially hide both TextViews
             binding.tagCm.setVisibility(View.GONE);
             binding.tagGeneral.setVisibility(View.GONE);

            // A null or empty tags string leaves both views hidden. A JSONException stops the
            // loop, and the views keep whatever state they had reached.
            if (documentDetail.getTags() != null && !documentDetail.getTags().isEmpty()) {
                JSONArray tagsArray = new JSONArray(documentDetail.getTags());

                for (int i = 0; i < tagsArray.length(); i++) {
                    JSONObject tagObj = tagsArray.getJSONObject(i);
                    String tagName = tagObj.optString("tag_name", "");
                    // A missing tag_color gives an empty string here, and getSafeColor turns that
                    // into the gray fallback.
                    String tagColor = tagObj.optString("tag_color");

                    if ("CM".equalsIgnoreCase(tagName)) {
                        binding.tagCm.setVisibility(View.VISIBLE);
                        binding.tagCm.setText(tagName);
                        int bgColor = getSafeColor(tagColor, Color.GRAY);
                        binding.tagCm.setBackgroundColor(bgColor);
                        binding.tagCm.setTextColor(isColorDark(bgColor) ? Color.WHITE : Color.BLACK);
                    } else if (i == 0) { // only the first tag goes to General, when it is not CM
                        binding.tagGeneral.setVisibility(View.VISIBLE);
                            // The view is hidden when the name is the text "null", but its
                            // background and text colours are still applied below.
                            if(tagName.equals("null"))
                            {
                                binding.tagGeneral.setVisibility(View.GONE);
                            }
                            else {
                                binding.tagGeneral.setText(tagName);
                            }
                        int bgColor = getSafeColor(tagColor, Color.GRAY);
                        binding.tagGeneral.setBackgroundColor(bgColor);
                        binding.tagGeneral.setTextColor(isColorDark(bgColor) ? Color.WHITE : Color.BLACK);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns defaultColor for a null, empty or unparseable string. Color.parseColor accepts
     * #RRGGBB, #AARRGGBB and a set of colour names, and throws IllegalArgumentException for
     * anything else.
     */
    private int getSafeColor(String colorString, int defaultColor) {
        try {
            if (colorString != null && !colorString.isEmpty()) {
                return Color.parseColor(colorString);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return defaultColor;
    }

    /**
     * Uses weighted luminance (0.299 R + 0.587 G + 0.114 B) and ignores alpha. Mid gray
     * 128,128,128 gives a darkness of about 0.498, so it counts as light and gets black text,
     * while pure black gives 1.0 and gets white.
     */
    private boolean isColorDark(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness >= 0.5;
    }

    /**
     * Rebuilds the timeline container from the trail list. With no trail entries, it shows a
     * single "Document Created" entry built from the header fields instead.
     */
    private void displayDocumentTimeline() {
        binding.layoutTimeline.removeAllViews();

        if (documentDetail == null || documentDetail.getDocumentTrailDetailsModelList() == null
                || documentDetail.getDocumentTrailDetailsModelList().isEmpty()) {
            // Show default document created entry if no timeline data
            addTimelineItem("Document Created",
                    documentDetail.getDocument_date(),
                    "New Document Uploaded by " + documentDetail.getReceiveUser(),
                    documentDetail.getFile_paths(),String.valueOf(documentDetail.getDocument_id()),
                    R.drawable.circle_blue,
                    true);
            return;
        }

        // Iterates over a copy of the list, so the loop works on a fixed snapshot of the entries.
        List<DocumentDetailTrackingResponse.DocumentTrail> trailList =
                new ArrayList<>(documentDetail.getDocumentTrailDetailsModelList());

        for (int i = 0; i < trailList.size(); i++) {
            DocumentDetailTrackingResponse.DocumentTrail trail = trailList.get(i);
            boolean isLastItem = (i == trailList.size() - 1);

            // Check if this is the creation entry (first item with no action description)
            boolean isDocumentCreation = (i == 0) &&
                    (trail.getAction_description() == null || trail.getAction_description().isEmpty());

            String title, description, fileUrl;

            if (isDocumentCreation) {
                title = "Document Created";
                description = "New Document Uploaded by " + trail.getUserName();
                // The creation entry falls back to the document's own file_paths when the trail
                // entry has no reference files.
                fileUrl = trail.getReference_files() != null && !trail.getReference_files().isEmpty() ?
                        trail.getReference_files() : documentDetail.getFile_paths();
            } else {
                // Determine title based on action type or description
                if (trail.getAction_type() != null && !trail.getAction_type().isEmpty()) {
                    title = trail.getAction_type();
                } else if (trail.getAction_description() != null && !trail.getAction_description().isEmpty()) {
                    title = "Note Added";
                } else {
                    title = "Document Updated";
                }

                // Build description
                if (trail.getAction_description() != null && !trail.getAction_description().isEmpty()) {
                    description = trail.getAction_description() + "\nUpdated by " + trail.getUserName();
                } else {
                    description = "Updated by " + trail.getUserName();
                }

                fileUrl = trail.getReference_files();
            }

            // Every entry receives the document id, but addTimelineItem shows it only when the
            // title contains "Created". The dot colour is derived from the final title.
            addTimelineItem(title,
                    trail.getUpdated_on(),
                    description,
                    fileUrl,String.valueOf(documentDetail.getDocument_id()),
                    determineTimelineDotColor(title),
                    isLastItem);
        }
    }

    /**
     * Plain substring checks that are case-sensitive. "Rejected by admin" gets the red dot, while
     * "rejected" or "In Progress" get the blue one.
     */
    private int determineTimelineDotColor(String action) {
        if (action.contains("Blocked") || action.contains("Rejected") || action.contains("Failed")) {
            return R.drawable.circle_red;
        } else {
            return R.drawable.circle_blue;
        }
    }

    /**
     * Inflates one row with attachToRoot set to false and appends it at the end, so rows appear in
     * the order they are added.
     */
    private void addTimelineItem(String title, String timestamp, String description,
                                 String fileUrl,String document_id, int dotResource, boolean isLast) {
        View timelineItemView = LayoutInflater.from(this).inflate(R.layout.item_timeline, binding.layoutTimeline, false);

        TextView tvTitle = timelineItemView.findViewById(R.id.tv_timeline_title);
        TextView tvDate = timelineItemView.findViewById(R.id.tv_timeline_date);
        TextView tvdocId = timelineItemView.findViewById(R.id.tv_timeline_docid);

        TextView tvDescription = timelineItemView.findViewById(R.id.tv_timeline_description);
        android.widget.ImageView ivDot = timelineItemView.findViewById(R.id.iv_timeline_dot);
        View viewLine = timelineItemView.findViewById(R.id.view_timeline_line);

        tvTitle.setText(title);
        // Format timestamp
        tvDate.setText(formatTimestamp(timestamp));

        tvDescription.setText(description);
        ivDot.setImageResource(dotResource);

        // Shows the id only on rows whose title contains "Created". Besides the built-in creation
        // title, an action_type containing that word also matches.
        if (title.contains("Created") && document_id != null && !document_id.isEmpty()) {
            tvdocId.setVisibility(View.VISIBLE);
            tvdocId.setText("(DOC-ID: #" + document_id + ")");
        } else {
            tvdocId.setVisibility(View.GONE);
        }
        // The connector line below the dot is hidden on the last row, so the timeline does not
        // trail off past its final entry.
        if (isLast) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        System.out.println("IMAGEW"+fileUrl);
        // Set file attachment if exists
        if (fileUrl != null && !fileUrl.isEmpty()) {
            View attachmentContainer = timelineItemView.findViewById(R.id.attachment_container);
            if (attachmentContainer != null) {
                attachmentContainer.setVisibility(View.VISIBLE);
                // The lambda captures this row's fileUrl, so each row opens its own attachment.
                attachmentContainer.setOnClickListener(v -> openDocument(fileUrl));

                // Set file icon based on type
                ImageView attachmentIcon = timelineItemView.findViewById(R.id.attachment_icon);
                if (attachmentIcon != null) {
                    // The icon is picked by the lowercase extension, so ".JPG" also gets the image
                    // icon. Any extension not listed gets the generic document icon.
                    if (fileUrl.toLowerCase().endsWith(".jpg") ||
                            fileUrl.toLowerCase().endsWith(".jpeg") ||
                            fileUrl.toLowerCase().endsWith(".png")) {
                        attachmentIcon.setImageResource(R.drawable.ic_image);
                    } else if (fileUrl.toLowerCase().endsWith(".pdf")) {
                        attachmentIcon.setImageResource(R.drawable.ic_pdf);
                    } else {
                        attachmentIcon.setImageResource(R.drawable.ic_document);
                    }
                }

                // Set file name
                TextView attachmentName = timelineItemView.findViewById(R.id.attachment_name);
                if (attachmentName != null) {
                    // Shows only the part after the last slash, not the full URL or path.
                    String fileName = getFileNameFromPath(fileUrl);
                    attachmentName.setText(fileName);
                }
            }
        } else {
            // Hide attachment container if no file
            View attachmentContainer = timelineItemView.findViewById(R.id.attachment_container);
            if (attachmentContainer != null) {
                attachmentContainer.setVisibility(View.GONE);
            }
        }

        binding.layoutTimeline.addView(timelineItemView);
    }

    /**
     * Uses the same input pattern as the due date but outputs a 12-hour time with an AM/PM marker.
     * It returns the raw text unchanged when parsing fails.
     */
    private String formatTimestamp(String timestamp) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, hh:mm a", Locale.getDefault());
            Date date = inputFormat.parse(timestamp);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return timestamp;
        }
    }

    /**
     * Looks up the status colour in the local status table by case-insensitive name. The first
     * match with a non-empty, parseable colour sets the background and a contrasting text colour
     * and returns.
     */
    private void setStatusColor(String status) {
        // Get color from database
        ArrayList<DocumentStatus> statusList = databaseHelper.getAllDocumentStatusList();

        for (DocumentStatus docStatus : statusList) {
            if (docStatus.getStatus_name().equalsIgnoreCase(status)) {
                try {
                    String colorHex = docStatus.getStatus_color();
                    if (colorHex != null && !colorHex.isEmpty()) {
                        binding.tvStatus.setBackgroundColor(Color.parseColor(colorHex));

                        // Set contrasting text color
                        if (isColorDark(Color.parseColor(colorHex))) {
                            binding.tvStatus.setTextColor(Color.WHITE);
                        } else {
                            binding.tvStatus.setTextColor(Color.BLACK);
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Default colors if status not found
        if ("In Progress".equalsIgnoreCase(status)) {
            binding.tvStatus.setBackgroundColor(Color.parseColor("#FFF3E0"));
            binding.tvStatus.setTextColor(Color.parseColor("#E65100"));
        } else if ("Work Done".equalsIgnoreCase(status)) {
            binding.btnChangeStatus.setVisibility(View.GONE);
            binding.tvStatus.setBackgroundColor(Color.parseColor("#FFF3E0"));
            binding.tvStatus.setTextColor(Color.parseColor("#E65100"));
        } else if ("Completed".equalsIgnoreCase(status)) {
            binding.tvStatus.setBackgroundColor(Color.parseColor("#E8F5E9"));
            binding.tvStatus.setTextColor(Color.parseColor("#2E7D32"));
        } else if ("Blocked".equalsIgnoreCase(status)) {
            binding.tvStatus.setBackgroundColor(Color.parseColor("#FFEBEE"));
            binding.tvStatus.setTextColor(Color.parseColor("#D32F2F"));
        }
        else if ("Rejected".equalsIgnoreCase(status)) {
            binding.btnChangeStatus.setVisibility(View.GONE);
            binding.tvStatus.setBackgroundColor(Color.parseColor("#FFEBEE"));
            binding.tvStatus.setTextColor(Color.parseColor("#D32F2F"));
        }
        else {
            binding.tvStatus.setBackgroundColor(Color.parseColor("#E3F2FD"));
            binding.tvStatus.setTextColor(Color.parseColor("#1976D2"));
        }
    }

    private void setupClickListeners() {

        // Change Status
        binding.btnChangeStatus.setOnClickListener(v -> showChangeStatusDialog());

        // Download
        binding.btnDownload.setOnClickListener(v -> {
            // Download opens the main document through openDocument. An image shows in a popup,
            // and other files go to an external viewer.
            if (documentDetail != null && documentDetail.getFile_paths() != null && !documentDetail.getFile_paths().isEmpty()) {
                openDocument(documentDetail.getFile_paths());
            } else {
                Toast.makeText(this, "No document to download", Toast.LENGTH_SHORT).show();
            }
        });

        // Add Note
        binding.btnAddNote.setOnClickListener(v -> {
            // The note is trimmed first, so text made only of whitespace counts as empty and is
            // rejected.
            String note = binding.etNote.getText().toString().trim();
            if (!note.isEmpty()) {
                addNoteToDocument(note);
            } else {
                Toast.makeText(this, "Please enter a note", Toast.LENGTH_SHORT).show();
            }
        });

        // Choose File for Note Section
        binding.btnChooseFile.setOnClickListener(v -> {
            // Check for camera permission
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, OtherConstants.REQUEST_CAMERA_PERMISSION);
            } else {
                // Show bottom sheet with options
                showImagePickerBottomSheet();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case OtherConstants.REQUEST_CAMERA_PERMISSION:
                // Show bottom sheet whatever the permission result
                showImagePickerBottomSheet();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the status dialog from local tables. Index 0 of each spinner is a placeholder with id
     * "0". The status list contains only statuses whose order is greater than the current one, and
     * the assign-to row appears only for "In Follow Up".
     */
    private void showChangeStatusDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_change_status);
        dialog.setTitle("Change Status");

        // Initialize views
        Spinner spinnerStatus = dialog.findViewById(R.id.spinner_status);
        Spinner spinnerAssignTo = dialog.findViewById(R.id.spinner_assign_to);
        EditText etNote = dialog.findViewById(R.id.et_note);
         // Points the shared label field at this dialog's view, so picker results arriving while
         // the dialog is open are shown here.
         dialogTvFileName = dialog.findViewById(R.id.tv_file_name);
        Button btnChooseFile = dialog.findViewById(R.id.btn_choose_file);
        Button btnSubmit = dialog.findViewById(R.id.btn_submit);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        LinearLayout llAssignTo = dialog.findViewById(R.id.ll_assign_to);

        // Load data from database
        ArrayList<DocumentStatus> statusList = databaseHelper.getAllDocumentStatus();
        ArrayList<PlacesBean> statusBeanList = new ArrayList<>();
        PlacesBean defaultStatus = new PlacesBean("0", "Select Status");
        statusBeanList.add(defaultStatus);

        // Reads documentDetail directly, so the dialog relies on the first fetch having succeeded.
        int currentStatusId = documentDetail.getStatus_id();
        System.out.println("currentStatusId" + currentStatusId);
        int currentOrder = databaseHelper.getDocStatusOrderById(currentStatusId);
        System.out.println("currentOrder" + currentOrder);
        // Only statuses ordered after the current one are offered, so the status can move forward
        // but never back. The value kept per entry is the status id, as a string.
        for (DocumentStatus status : statusList) {
            // For example, with a current order of 2 and statuses ordered 1, 2, 3 and 4, only the
            // statuses at 3 and 4 are listed after the placeholder.
            if (status.getStatus_order() > currentOrder) {
                PlacesBean statusBean = new PlacesBean(
                        String.valueOf(status.getStatus_id()),
                        status.getStatus_name()
                );
                statusBeanList.add(statusBean);
            }
        }

        AdapterSpinner statusAdapter = new AdapterSpinner(this, statusBeanList);
        spinnerStatus.setAdapter(statusAdapter);

        // Preselects the entry whose stored id equals the current status id. With no match, the
        // "Select Status" placeholder at index 0 stays selected.
        for (int i = 0; i < statusBeanList.size(); i++) {
            if (statusBeanList.get(i).getPlace_id().equals(String.valueOf(documentDetail.getStatus_id()))) {
                spinnerStatus.setSelection(i);
                break;
            }
        }

        // Load assign to users
        ArrayList<User> userList = databaseHelper.getAllUsers();
        ArrayList<PlacesBean> assignToList = new ArrayList<>();
        PlacesBean defaultUser = new PlacesBean("0", "Select User");
        assignToList.add(defaultUser);

        for (User user : userList) {
            PlacesBean userBean = new PlacesBean(
                    String.valueOf(user.getUser_id()),
                    user.getFullName()
            );
            assignToList.add(userBean);
        }

        AdapterSpinner assignToAdapter = new AdapterSpinner(this, assignToList);
        spinnerAssignTo.setAdapter(assignToAdapter);

        // Handle status selection change
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PlacesBean selectedStatus = (PlacesBean) spinnerStatus.getSelectedItem();

                // Show assign to field if status is "In Follow Up"
                if (selectedStatus.getPlace_name().equalsIgnoreCase("In Follow Up")) {
                    llAssignTo.setVisibility(View.VISIBLE);
                } else {
                    llAssignTo.setVisibility(View.GONE);
                    // Resets the hidden spinner to its placeholder, so a user picked earlier is
                    // not kept once the row is hidden.
                    spinnerAssignTo.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Saves the current spinner positions and note, then opens the picker sheet. The label is
        // set from path immediately, before any picker returns. The result handlers update the
        // label again when a file actually arrives.
        btnChooseFile.setOnClickListener(v -> {
            // Save dialog state
            dialogState = new DialogState(
                    spinnerStatus.getSelectedItemPosition(),
                    spinnerAssignTo.getSelectedItemPosition(),
                    etNote.getText().toString()
            );

            // Open image picker
            showImagePickerBottomSheet();

            // Update UI with file name
            dialogTvFileName.setText(path.isEmpty() ? "No file chosen" : getFileNameFromPath(path));
        });
        // path is shared with the note section, so opening this dialog drops any file chosen
        // there. Each dialog starts with no attachment.
        path = "";
        dialogTvFileName.setText("No file chosen");


        // Submit button click
        btnSubmit.setOnClickListener(v -> {
            PlacesBean selectedStatus = (PlacesBean) spinnerStatus.getSelectedItem();
            PlacesBean selectedUser = (PlacesBean) spinnerAssignTo.getSelectedItem();
            String note = etNote.getText().toString().trim();

            // Rejects the placeholder entry. The status id is parsed only after this check, so "0"
            // never reaches updateDocumentStatus.
            if (selectedStatus == null || selectedStatus.getPlace_id().equals("0")) {
                Toast.makeText(this, "Please select a status", Toast.LENGTH_SHORT).show();
                return;
            }

            if (note.isEmpty()) {
                Toast.makeText(this, "Please enter a note", Toast.LENGTH_SHORT).show();
                return;
            }

            // The assigned user is sent only when the row is visible and a real user is chosen.
            // Otherwise 0 is sent.
            int assignToUserId = 0;
            if (llAssignTo.getVisibility() == View.VISIBLE &&
                    !selectedUser.getPlace_id().equals("0")) {
                assignToUserId = Integer.parseInt(selectedUser.getPlace_id());
            }

            int newStatusId = Integer.parseInt(selectedStatus.getPlace_id());

            // The dialog closes right after the request is queued and does not wait for the
            // server. Success or failure is reported by toast.
            updateDocumentStatus(newStatusId, selectedStatus.getPlace_name(),
                    note, assignToUserId);
            dialog.dismiss();
        });

        // Cancel button click
        dialog.setOnCancelListener(d -> path = "");
        btnCancel.setOnClickListener(v -> dialog.cancel());

        dialog.show();

        // Set dialog width
        Window window = dialog.getWindow();
        // The width is applied after show(), once the dialog's window has been set up, so the
        // dialog fills the screen width.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Sends a multipart status change with the document id, note, old and new status ids, the
     * current user id and the assignee, plus path as "formFile" when a file is set. On success,
     * the label updates at once, the local row is renamed and the screen is refetched.
     */
    private void updateDocumentStatus(int newStatusId, String newStatusName,
                                      String note, int assignToUserId) {
        if (documentDetail == null) return;

        // This local progress dialog hides the field of the same name, and only this one is
        // dismissed by the callbacks below. The refetch on success shows the shared field dialog
        // separately.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Updating status...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Prepare multipart request
        RequestBody documentId = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(documentDetail.getDocument_id())
        );
        RequestBody statusNote = RequestBody.create(
                MediaType.parse("text/plain"),
                note
        );
        RequestBody oldStatusId = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(documentDetail.getStatus_id())
        );
        RequestBody statusId = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(newStatusId)
        );
        // The user id comes from LoginPrefs and is 0 when it is not stored.
        RequestBody tagAddedBy = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(getCurrentUserId())
        );
        RequestBody assignTo = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(assignToUserId)
        );

        // Get API service
        ServiceInterface apiService = Api.getClientWithAuth(this).create(ServiceInterface.class);
        // Unlike the other fields, the client id is passed as a plain string rather than a
        // RequestBody.
        int clientId = PreferenceHelper.getClientId(this);
        // Check if file is selected
        Call<CommonResponse> call;
        if (path != null && !path.isEmpty()) {
            // With file attachment
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse(getMimeType(path)),
                    file
            );
            MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                    "formFile",
                    file.getName(),
                    requestFile
            );

            call = apiService.changeDocumentStatus(
                    String.valueOf(clientId),
                    documentId,
                    statusNote,
                    oldStatusId,
                    statusId,
                    tagAddedBy,
                    assignTo,
                    filePart
            );
        } else {
            // Without file attachment
            call = apiService.changeDocumentStatus(
                    String.valueOf(clientId),
                    documentId,
                    statusNote,
                    oldStatusId,
                    statusId,
                    tagAddedBy,
                    assignTo
            );
        }

        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Both HTTP success and a statusCode of 200 inside the body are needed.
                    // Anything else shows the same failure toast and keeps path, so the attachment
                    // is kept for a retry.
                    if (response.body().getStatusCode() == 200) {
                        // Update UI immediately
                        binding.tvStatus.setText(newStatusName);
                        setStatusColor(newStatusName);

                        // Keeps the locally stored document row's status name in line with what
                        // the server accepted.
                        databaseHelper.updateDocumentStatusName(documentDetail.getDocument_id(),newStatusName);
                        Toast.makeText(ActivityViewDocument.this, "Status updated successfully", Toast.LENGTH_SHORT).show();
                        path = "";
                        // Refresh document details
                        fetchDocumentDetails(documentDetail.getDocument_id());
                    } else {
                        Toast.makeText(ActivityViewDocument.this, "Failed to update status", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityViewDocument.this, "Failed to update status", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityViewDocument.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private int getStatusIdForName(String statusName) {

        switch (statusName.toLowerCase()) {
            case "new": return 1;
            case "in progress": return 7;
            case "completed": return 3;
            case "blocked": return 4;
            default: return 1;
        }
    }

    /**
     * Posts a note on the current status. It is sent as a multipart file part when path is set and
     * as plain fields otherwise. Unlike the status change, it sends no client id. On success, it
     * clears the note, the label and the attachment, then refetches.
     */
    private void addNoteToDocument(String note) {
        boolean hasAttachment = path != null && !path.isEmpty();

        // Create request parameters - ALL as RequestBody
        RequestBody documentId = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(documentDetail.getDocument_id())
        );
        RequestBody actionDescription = RequestBody.create(
                MediaType.parse("text/plain"),
                note
        );
        // The note is recorded against the document's current status id, so adding a note never
        // changes the status.
        RequestBody statusId = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(documentDetail.getStatus_id())
        );
        RequestBody updatedBy = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(getCurrentUserId())
        );
        // Sent as the fixed text "1" on every note.
        RequestBody status = RequestBody.create(
                MediaType.parse("text/plain"),
                "1"
        );

        // Show progress dialog
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Adding note...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Get API service
        ServiceInterface apiService = Api.getClientWithAuth(this).create(ServiceInterface.class);

        Call<CommonResponse> call;
        if (hasAttachment) {
            // Create MultipartBody.Part from file
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse(getMimeType(path)),
                    file
            );
            MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                    "formFile",
                    file.getName(),
                    requestFile
            );

            // Call API with file
            call = apiService.insertDocumentNote(
                    documentId,
                    actionDescription,
                    statusId,
                    updatedBy,
                    status,
                    filePart
            );
        } else {
            // Call API without file
            call = apiService.insertDocumentNote(
                    documentId,
                    actionDescription,
                    statusId,
                    updatedBy,
                    status
            );
        }

        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatusCode() == 200) {
                        Toast.makeText(ActivityViewDocument.this, "Note added successfully", Toast.LENGTH_SHORT).show();

                        // Clear note and file
                        binding.etNote.setText("");
                        // The label is reset to the same text used when nothing is attached, and
                        // path is cleared, so the next note starts without a file.
                        binding.tvFileName.setText("No file chosen");
                        selectedFilePath = null;
                        path = "";

                        // Refresh document details
                        fetchDocumentDetails(documentDetail.getDocument_id());

                    } else {
                        Toast.makeText(ActivityViewDocument.this, "Failed to add note", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityViewDocument.this, "Failed to add note", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityViewDocument.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Directly open the file picker
        try {
            startActivityForResult(Intent.createChooser(intent, "Select a file"), REQUEST_FILE_PICK);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Each branch ends with path set to a local file and that path shown in the dialog's label if
     * the dialog is visible, or in the main label otherwise. Camera shots take the longest route:
     * decode, crop with UCrop, and save in saveImageToGallery.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == OtherConstants.REQUEST_IMAGE_PICK && resultCode == RESULT_OK) {

            try {
                // A failed decode or save lands in the catch, which shows a toast and leaves path
                // as it was.
                croppedImageUri = data.getData();
                Uri imageUri = croppedImageUri;
                // Get the Uri of the selected file
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // The picked image is decoded and re-saved as a new JPEG named after the current
                // system date. path receives whatever FileUtil.createDirectoryAndSaveFile returns.
                path = FileUtil.createDirectoryAndSaveFile(ActivityViewDocument.this, bitmap, DateUtil.getSysDateYYYYMMDD()+".jpg");
                // Display the file name
                binding.tvFileName.setText(path);
                // isShown() is true only while the change-status dialog is on screen. The main
                // label is blanked then, so the file name appears in only one place.
                if (dialogTvFileName != null && dialogTvFileName.isShown()) {
                    dialogTvFileName.setText(path);
                    binding.tvFileName.setText("");
                }
            } catch (Exception e) {
                Toast.makeText(ActivityViewDocument.this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
            }

        }
        else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // Handle the cropped image result
            handleCropResult(data);
        }
         else if (requestCode == OtherConstants.REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // EXTRA_OUTPUT was set, so the camera wrote into photoFile and the intent may have no
            // data. path is set later, after the crop result is saved.
            if (photoFile != null) {
                Uri fileUri = Uri.fromFile(photoFile);
                Bitmap bitmap = setPic(photoFile);
                setImage(bitmap);
                startCrop(fileUri);
            }
            else
            {
                try {
                    // Get the Uri of the selected file
                    Uri imageUri = data.getData();
                    croppedImageUri = imageUri;
                    // Get the file path from the Uri
                    path = RealPathUtil.getRealPath(ActivityViewDocument.this, imageUri);
                    // Display the file name (or full path for debugging)
                    binding.tvFileName.setText(path);
                    if (dialogTvFileName != null && dialogTvFileName.isShown()) {
                        dialogTvFileName.setText(path);
                        binding.tvFileName.setText("");
                    }
                } catch (Exception e) {
                    Toast.makeText(ActivityViewDocument.this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
                }

            }
        }
        else if (requestCode == OtherConstants.REQUEST_PICK_DOC && data != null) {
            // Get the PDF file URI
            try {
                // This branch checks for data but not the result code, and a cancelled picker
                // normally returns no data. The file is copied through RealPathUtil.createDocFile,
                // and path takes that copy's absolute path.
                Uri pdfUri = data.getData();

                // Limit is 25 MB, that is 25 * 1024 * 1024 bytes.
                if(isFileSizeValid(pdfUri,25))
                {
                    croppedImageUri = pdfUri;

                    // Get the file path from the Uri
                    path = RealPathUtil.createDocFile(croppedImageUri, ActivityViewDocument.this).getAbsolutePath();
                    System.out.println("PDF path" + path);
                    // Display the file name (or full path for debugging)
                    binding.tvFileName.setVisibility(View.VISIBLE);
                    binding.tvFileName.setText(path);
                    if (dialogTvFileName != null && dialogTvFileName.isShown()) {
                        dialogTvFileName.setText(path);
                        binding.tvFileName.setText("");
                    }
                }
                else
                {
                    Toast.makeText(ActivityViewDocument.this,
                            "Document size should not exceed 25 MB", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityViewDocument.this, "Please attach Attachment", Toast.LENGTH_SHORT).show();
            }
        }


  }
    /**
     * Reads OpenableColumns.SIZE from the provider. For 25 the limit is 26214400 bytes, so a file
     * of 26214401 bytes is rejected. A null cursor returns false. The multiplication happens in
     * long, because maxSizeInMB is a long.
     */
    private boolean isFileSizeValid(Uri uri,long maxSizeInMB) {

        Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
        if (returnCursor != null) {
            long fileSizeInBytes;
            try {
                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                returnCursor.moveToFirst();
                fileSizeInBytes = returnCursor.getLong(sizeIndex);
            } finally {
                returnCursor.close();
            }

            // Check if the file size is within the allowed limit
            return fileSizeInBytes <= maxSizeInMB * 1024 * 1024;
        }
        return false; // If file cursor is invalid, return false
    }
    private void setImage(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
        byteArrayOutputStream.toByteArray();
    }

    /**
     * Decodes the image bounds first, then decodes a downsampled copy near 350 by 350. For a 4000
     * by 3000 photo, 4000/350 = 11 and 3000/350 = 8, so the scale factor is 8. The decoder rounds
     * inSampleSize down to a power of two, and Math.max keeps the factor at least 1 for small
     * images.
     */
    private Bitmap setPic(File photoFile) {
        int targetW = 350;
        int targetH = 350;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(photoFile.getAbsolutePath(), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        int scaleFactor = Math.max(1, Math.min(photoW / targetW, photoH / targetH));

        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565; // Use RGB_565 if ARGB_8888 is not needed
        bmOptions.inMutable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), bmOptions);
        return bitmap;
    }
    private String getRealPathFromURI(Uri contentUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            cursor.close();
            return path;
        }
        return contentUri.getPath();
    }
    public static String getMimeType(String filePath) {
        String mimeType = "*/*";
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return (mimeType != null) ? mimeType : "*/*";
    }
    /**
     * Returns 0 when no user id is stored under LoginPrefs.
     */
    private int getCurrentUserId() {
        SharedPreferences prefs = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        return prefs.getInt("userId", 0);
    }

    private String getCurrentUserName() {
        SharedPreferences prefs = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        return prefs.getString("userName", "User");
    }

    /**
     * Returns the text after the last slash. For example, "/storage/docs/a.pdf" gives "a.pdf". A
     * path with no slash, or one ending in a slash such as "dir/", is returned whole, and null or
     * empty gives "".
     */
    private String getFileNameFromPath(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }

        int lastSlashIndex = path.lastIndexOf('/');
        if (lastSlashIndex != -1 && lastSlashIndex < path.length() - 1) {
            return path.substring(lastSlashIndex + 1);
        }

        // If no slash found, or slash is at the end, return the whole path
        return path;
    }
    /**
     * Glide loads the URL or path asynchronously into the preview. The window width is set after
     * show(), so the popup spans the screen.
     */
    private void showImagePopup(String imageUrl) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_preview);

        ImageView imageView = dialog.findViewById(R.id.imagePreview);

        // Load image properly
        Glide.with(this)
                .load(imageUrl)
                .into(imageView);

        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Chooses a viewer by case-sensitive suffix. Image suffixes, including ".webp", show in the
     * in-app popup. ".pdf" goes to an external viewer as application/pdf, and anything else goes
     * out with the MIME type guessed from its extension. A missing viewer app is reported by
     * toast.
     */
    private void openDocument(String documentPath) {
        if (documentPath == null || documentPath.isEmpty()) {
            Toast.makeText(this, "Document not available", Toast.LENGTH_SHORT).show();
            return;
        }

        if (documentPath.endsWith(".jpg") ||
                documentPath.endsWith(".jpeg") ||
                documentPath.endsWith(".png") ||
                documentPath.endsWith(".webp")) {

            // Show popup
            showImagePopup(documentPath);
        }
        else if (documentPath.endsWith(".pdf")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(documentPath), "application/pdf");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app found to open this document", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String mimeType = getMimeType(documentPath);

            intent.setDataAndType(Uri.parse(documentPath), mimeType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app found to open this file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each call inflates a new sheet offering gallery, PDF and camera.
     */
    private void showImagePickerBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout_doc);

        LinearLayout gallery = bottomSheetDialog.findViewById(R.id.layout_gallery);
        LinearLayout doc = bottomSheetDialog.findViewById(R.id.layout_doc);
        LinearLayout layout_camera = bottomSheetDialog.findViewById(R.id.layout_camera);
        // Without the camera permission only the gallery and the PDF are offered.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Only the view is hidden here. Its click listener is still attached below but cannot
            // be reached while the view is hidden.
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

    // Class to hold dialog state
    private class DialogState {
        /**
         * Spinner positions, not ids, counted from the placeholder at index 0.
         */
        int statusPosition;
        int assignToPosition;
        String note;

        DialogState(int statusPosition, int assignToPosition, String note) {
            this.statusPosition = statusPosition;
            this.assignToPosition = assignToPosition;
            this.note = note;
        }
    }

    /**
     * ACTION_PICK on the external images collection returns a content Uri, which onActivityResult
     * decodes with MediaStore.
     */
    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, OtherConstants.REQUEST_IMAGE_PICK);
    }

    /**
     * Does nothing when no camera app can handle the intent. photoFile is reset first, so a failed
     * temp-file creation cannot leave an older file to be read as the new capture.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest as the package
                // name plus ".provider". Otherwise getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, OtherConstants.REQUEST_IMAGE_CAPTURE);
            }
        }
    }


    /**
     * File.createTempFile adds a random part to the "JPEG_" prefix and timestamp, so two captures
     * in the same second still get separate files in the public DCIM folder.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Limits the picker to PDF files. The result arrives as REQUEST_PICK_DOC in onActivityResult.
     */
    public void browseDocument() {
        Intent i = new Intent();
        i.setType("application/pdf");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Select Document"), OtherConstants.REQUEST_PICK_DOC);
    }


    /**
     * The crop output always goes to the same file name in the cache directory, so each crop
     * overwrites the previous one. PNG is lossless, so the quality setting has no effect on it.
     * The result comes back through onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        String destinationFileName = "CroppedImage.png";
        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        options.setCircleDimmedLayer(false);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);

        uCrop = uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * A null intent is ignored, which leaves path and the labels unchanged.
     */
    private void handleCropResult(Intent data) {
        if (data == null) {
            return;
        }
        // Get the output Uri of the cropped image
        croppedImageUri = UCrop.getOutput(data);
        saveImageToGallery(croppedImageUri);
    }
    /**
     * Decodes the cropped PNG and saves it again as a date-named ".jpg" through FileUtil, then
     * shows the path in the same label the other pickers use. On IOException only the stack trace
     * is logged and path keeps its old value.
     */
    private void saveImageToGallery(Uri imageUri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

            String imageName = DateUtil.getSysDateYYYYMMDD()+".jpg";

            path = FileUtil.createDirectoryAndSaveFile(ActivityViewDocument.this,bitmap,imageName);
            binding.tvFileName.setText(path);
            if (dialogTvFileName != null && dialogTvFileName.isShown()) {
                dialogTvFileName.setText(path);
                binding.tvFileName.setText("");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the action bar's up arrow, enabled in setupActionBar, the same way as the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
