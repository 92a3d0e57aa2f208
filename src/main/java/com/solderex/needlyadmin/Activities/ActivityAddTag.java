/*
 * Screen that creates or edits a document tag (name, a color from a fixed 54-swatch palette, and
 * an active flag), sends it to the server and copies the returned tag into the local database. The
 * "is_edit" intent extra picks the mode, and edit mode fills the form from the "tag_name",
 * "tag_color", "is_active" and "tag_id" extras. The fields selectedColor and isActiveValue are
 * shared state: the picker dialog and the radio group write them, and submitData reads them when
 * it builds the request. Saving first validates the form, then makes an asynchronous call. On
 * success it writes to the local database, sets RESULT_OK and finishes; otherwise it stays open
 * and shows a message.
 */
package com.solderex.needlyadmin.Activities;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.DocTagRequest;
import com.solderex.needlyadmin.bean.DocTagResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityAddTagBinding;
import com.solderex.needlyadmin.other.Validations;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAddTag extends AppCompatActivity {

    ActivityAddTagBinding binding;
    DatabaseHelper databaseHelper;
    /**
     * Sent as is_active, where 1 means active and 0 inactive. The default of 1 matches rbActive,
     * which is checked in add mode.
     */
    int isActiveValue  = 1;
    boolean isEditMode = false;
    /**
     * Is 0 when the extra is absent, and is ignored in add mode, where the request always carries
     * tag_id 0.
     */
    int editTagId      = 0;

    // Currently selected tag color
    String selectedColor = "#666EE8";

    // Full palette — 6 rows × 9 colors
    private static final String[] PALETTE = {
            // R1 Pastels
            "#7FC9E8","#7DE0A0","#F5E76A","#F5B96A","#F07070","#E87FD4","#C4A882","#FFFFFF","#8C8C8C",
            // R2 Vibrant
            "#4FADD4","#4DCC7A","#F0D82A","#F0A02A","#E84040","#CC4DC4","#A87040","#F0F0F0","#6B6B6B",
            // R3 Rich
            "#2490C0","#20B85A","#D4BC00","#D48500","#CC1010","#A020A0","#8C5C1C","#D8D8D8","#4A4A4A",
            // R4 Deep
            "#1070A0","#0E9040","#A89200","#A86000","#A00000","#780078","#6C4010","#B0B0B0","#303030",
            // R5 Deep
            "#084878","#066020","#786800","#784000","#780000","#500050","#4A2C08","#888888","#101010",
            // R6 Deep
            "#042858","#044010","#504800","#502C00","#500000","#300030","#301C04","#606060","#000000"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityAddTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // EdgeToEdge draws content behind the system bars, so the root is padded by their insets.
        // The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        databaseHelper = new DatabaseHelper(this);

        isEditMode = getIntent().getBooleanExtra("is_edit", false);
        editTagId  = getIntent().getIntExtra("tag_id", 0);

        addActionBar();

        // Both branches check a radio button before the change listener is attached below, so that
        // check does not fire it. isActiveValue is set directly instead: prefill reads it from the
        // extra, and add mode keeps the default 1.
        if (isEditMode) {
            prefillEditData();
        } else {
            updateColorPreview(selectedColor);
            binding.rgStatus.check(R.id.rbActive);
        }

        binding.viewColorPicker.setOnClickListener(v -> showColorPickerDialog());

        binding.rgStatus.setOnCheckedChangeListener((group, checkedId) ->
                isActiveValue = (checkedId == R.id.rbActive) ? 1 : 0);

        setupSave();
    }

    private void addActionBar() {
        try {
            // getSupportActionBar returns null when the theme has no action bar; the resulting
            // exception is swallowed so the screen still works without a title.
            getSupportActionBar().setTitle(isEditMode ? "Edit Tag" : "Add Tag");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ignored) {}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button. The method still falls through to
        // super and returns its result.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void prefillEditData() {
        binding.edtTagName.setText(getIntent().getStringExtra("tag_name"));
        selectedColor = getIntent().getStringExtra("tag_color");
        // A missing or empty color falls back to the same default used in add mode.
        if (selectedColor == null || selectedColor.isEmpty()) selectedColor = "#666EE8";
        updateColorPreview(selectedColor);
        // Defaults to active when the extra is absent.
        isActiveValue = getIntent().getIntExtra("is_active", 1);
        binding.rgStatus.check(isActiveValue == 1 ? R.id.rbActive : R.id.rbInactive);
        binding.btSubmit.setText("Update");
    }

    // ── Color helpers ───────────────────────────────────────────────────────

    private void updateColorPreview(String hexColor) {
        // Assigned before parsing, so if Color.parseColor throws, selectedColor still holds the
        // new string. That string is what submitData sends, while the preview keeps its previous
        // look.
        selectedColor = hexColor;
        try {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.RECTANGLE);
            circle.setCornerRadius(8f);
            // Accepts "#RRGGBB" or "#AARRGGBB". Any other text throws IllegalArgumentException,
            // which is caught below.
            circle.setColor(Color.parseColor(hexColor));
            binding.viewColorPicker.setBackground(circle);
            binding.tvSelectedColor.setText(hexColor);
        } catch (Exception e) {
            Log.e("AddTag", "Invalid color: " + hexColor);
        }
    }

    // ── Color picker dialog ─────────────────────────────────────────────────

    private void showColorPickerDialog() {
        // Inflate the dialog layout
        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_color_picker, null);

        GridLayout grid = dialogView.findViewById(R.id.gridColors);

        // Track which cell + color is currently selected inside the dialog
        View[]  selectedCell  = {null};
        // Single-element arrays let the click lambdas change these values, since captured locals
        // must be effectively final. tempColor copies into selectedColor only when "Select" is
        // pressed; "Cancel" discards it.
        String[] tempColor    = {selectedColor};

        // Build cells
        int cellSizeDp = 40;
        float density  = getResources().getDisplayMetrics().density;
        // Converts dp to pixels. For example, at density 2.0 a cell is 80 px square with an 8 px
        // margin on each side.
        int cellSizePx = (int) (cellSizeDp * density);
        int padding    = (int) (4 * density);

        // Cells are added to the grid in palette order, row by row.
        for (String hex : PALETTE) {
            View cell = new View(this);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width  = cellSizePx;
            params.height = cellSizePx;
            params.setMargins(padding, padding, padding, padding);
            cell.setLayoutParams(params);

            // Build rounded cell drawable
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setCornerRadius(6f);
            bg.setColor(Color.parseColor(hex));

            // Highlight currently selected color
            if (hex.equalsIgnoreCase(selectedColor)) {
                bg.setStroke((int)(3 * density), Color.BLACK);
                selectedCell[0] = cell;
            }

            cell.setBackground(bg);

            cell.setOnClickListener(v -> {
                // Deselect previous
                if (selectedCell[0] != null) {
                    // tempColor still holds the previous cell's color at this point. The previous
                    // cell is redrawn in that color without a stroke, which removes its outline.
                    try {
                        GradientDrawable prev = new GradientDrawable();
                        prev.setShape(GradientDrawable.RECTANGLE);
                        prev.setCornerRadius(6f);
                        prev.setColor(Color.parseColor(tempColor[0]));
                        selectedCell[0].setBackground(prev);
                    } catch (Exception ignored) {}
                }

                // Highlight new selection
                GradientDrawable newBg = new GradientDrawable();
                newBg.setShape(GradientDrawable.RECTANGLE);
                newBg.setCornerRadius(6f);
                newBg.setColor(Color.parseColor(hex));
                newBg.setStroke((int)(3 * density), Color.BLACK);
                v.setBackground(newBg);

                // Both values are updated only after redrawing, so the next click knows which cell
                // to un-highlight and which color to restore.
                selectedCell[0] = v;
                tempColor[0]    = hex;
            });

            grid.addView(cell);
        }

        // Show dialog
        new AlertDialog.Builder(this)
                .setTitle("Choose a color")
                .setView(dialogView)
                .setPositiveButton("Select", (dialog, which) -> {
                    // The only path that commits the dialog choice to the form and to
                    // selectedColor.
                    updateColorPreview(tempColor[0]);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // ── Validation ──────────────────────────────────────────────────────────

    private boolean validate() {
        boolean valid = true;
        // Only the name is checked, because color and status always have defaults.
        if (Validations.isEmpty(binding.edtTagName)) {
            binding.edtTagName.setError("Enter tag name");
            valid = false;
        }
        return valid;
    }

    private void setupSave() {
        binding.btSubmit.setOnClickListener(v -> {
            if (validate()) submitData();
        });
        binding.btnCancel.setOnClickListener(v -> onBackPressed());
    }

    // ── API call ────────────────────────────────────────────────────────────

    private void submitData() {
        // The overlay and the disabled button block duplicate submits while the request is in
        // flight. Both callbacks undo them.
        binding.progressOverlay.setVisibility(View.VISIBLE);
        binding.btSubmit.setEnabled(false);

        DocTagRequest request = new DocTagRequest();
        // 0 in add mode and the existing id in edit mode. The server call is the same for both
        // modes.
        request.setTag_id(isEditMode ? editTagId : 0);
        // Trimmed, so surrounding spaces are never stored.
        request.setTag_name(binding.edtTagName.getText().toString().trim());
        request.setTag_color(selectedColor);
        request.setIs_active(isActiveValue);

        // Retrofit's enqueue runs asynchronously and on Android delivers the callbacks on the main
        // thread, so the views can be touched directly inside them.
        Api.getClientWithAuth2(this)
                .create(ServiceInterface.class)
                .saveDocumentTag(request)
                .enqueue(new Callback<DocTagResponse>() {
                    @Override
                    public void onResponse(Call<DocTagResponse> call,
                                           Response<DocTagResponse> response) {
                        binding.progressOverlay.setVisibility(View.GONE);
                        binding.btSubmit.setEnabled(true);
                        // Outcomes: an HTTP success with a body goes on to the body checks, and
                        // anything else (a non-2xx status or an empty body) goes to the error
                        // toast further down.
                        if (response.isSuccessful() && response.body() != null) {
                            DocTagResponse body = response.body();
                            // Success needs both the body's success flag and a statusCode of 200
                            // inside the body, not only the HTTP code.
                            if (body.isSuccess() && body.getStatusCode() == 200) {
                                // Null data still counts as success: the toast shows and the
                                // screen finishes, but the local database is not touched.
                                if (body.getData() != null) {
                                    if (isEditMode) {
                                        // Edit mode updates the existing local row; add mode
                                        // inserts the tag the server returns, which carries its
                                        // assigned id.
                                        databaseHelper.updateTagInDb(body.getData());
                                    } else {
                                        databaseHelper.insertTagFromApi(body.getData());
                                    }
                                }
                                Toast.makeText(ActivityAddTag.this,
                                        isEditMode ? "Tag updated" : "Tag added",
                                        Toast.LENGTH_SHORT).show();
                                // RESULT_OK tells the calling screen that the tag list changed.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // Falls back to "Failed" when the server gives no message. The
                                // screen stays open so the user can retry.
                                Toast.makeText(ActivityAddTag.this,
                                        body.getMessage() != null ? body.getMessage() : "Failed",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActivityAddTag.this,
                                    "Error: " + response.message(), Toast.LENGTH_SHORT).show();
                            // The HTTP status code is logged, because the toast only shows the
                            // status message.
                            Log.e("AddTag", "Code: " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<DocTagResponse> call, Throwable t) {
                        // Covers network errors and failures to parse the response. The form is
                        // re-enabled so it can be resubmitted.
                        binding.progressOverlay.setVisibility(View.GONE);
                        binding.btSubmit.setEnabled(true);
                        Toast.makeText(ActivityAddTag.this,
                                "Connection error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("AddTag", "Failure: " + t.getMessage());
                    }
                });
    }
}
