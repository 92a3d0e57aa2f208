/*
 * Lets the user pick English, Marathi or Hindi, starting with the button that matches the stored
 * language. Pressing the change button maps the checked radio button to a language code. It then
 * applies the code to the resources and saves it under the DEFAULT_LANGUAGE key, either at once
 * when first_launch is true or after a confirmation dialog. On success it returns RESULT_OK and
 * finishes; back or the up arrow return RESULT_CANCELED instead. If the resource update reports
 * failure, nothing is saved and the screen stays open.
 */
package com.solderex.needlyadmin.registration;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.database.SharedValues;
import com.solderex.needlyadmin.other.Utilities;

public class ChangeLangActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout linear_change_lang;

    RadioGroup rdogrp_lang;
    RadioButton rdobtn_english, rdobtn_marathi,rdobtn_hindi;
    Button btn_change;
    SharedValues sharedValues;
    private TextView txtVersion;
    /**
     * Chooses between applying the choice immediately and asking for confirmation first.
     */
    boolean first_launch = true;
    /**
     * Holds the code from the last button press; the dialog's positive handler reads it later, so
     * it must be set before showConfirmationPop is called.
     */
    private String selected_language = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_lang);
        initUI();
    }

    public void initUI() {
        sharedValues = new SharedValues(ChangeLangActivity.this);
        linear_change_lang = findViewById(R.id.linear_change_lang);
        rdogrp_lang = findViewById(R.id.rdogrp_lang);
        rdobtn_english = findViewById(R.id.rdobtn_english);
        rdobtn_marathi = findViewById(R.id.rdobtn_marathi);
        rdobtn_hindi = findViewById(R.id.rdobtn_hindi);
        btn_change = findViewById(R.id.btn_change);
        btn_change.setOnClickListener(this);
        txtVersion = findViewById(R.id.txtVersion);



        // Reads the same key that onClick saves under, so the picker reopens showing the current
        // choice.
        String language = sharedValues.getSelectedLanguage(Constants.DEFAULT_LANGUAGE);
        Log.d("language", "" + language);

        // An unknown or differently spelled code falls back to checking English, so one button is
        // always checked when the screen opens.
        if (language.equalsIgnoreCase(Constants.LANGUAGE_ENGLISH)) {
            rdobtn_english.setChecked(true);
        } else if (language.equalsIgnoreCase(Constants.LANGUAGE_MARATHI)) {
            rdobtn_marathi.setChecked(true);
        }else if (language.equalsIgnoreCase(Constants.LANGUAGE_HINDI)) {
            rdobtn_hindi.setChecked(true);
        } else {
            rdobtn_english.setChecked(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow goes through onBackPressed, so it also returns RESULT_CANCELED.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_change) {
            try {
                // Returns -1 when no button in the group is checked, which leads to the snackbar
                // branch.
                int checked_rdobtn_id = rdogrp_lang.getCheckedRadioButtonId();

                if (checked_rdobtn_id == R.id.rdobtn_english) {
                    selected_language = Constants.LANGUAGE_ENGLISH;

                    if (first_launch) {
                        // The resources are updated first and the code is saved only if that
                        // succeeds. This keeps the stored preference and the displayed language
                        // from disagreeing.
                        boolean success = Utilities.updateResources(ChangeLangActivity.this, selected_language);
                        if (success) {
                            // A fresh local instance that shadows the field of the same name.
                            SharedValues sharedValues = new SharedValues(ChangeLangActivity.this);
                            sharedValues.saveLanguagePreference(Constants.DEFAULT_LANGUAGE, selected_language);
                            Intent returnIntent = new Intent();
                            // RESULT_OK tells the splash screen to record the choice and continue
                            // routing.
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    } else {
                        showConfirmationPop();
                    }

                } else if (checked_rdobtn_id == R.id.rdobtn_marathi) {
                    selected_language = Constants.LANGUAGE_MARATHI;

                    if (first_launch) {
                        boolean success = Utilities.updateResources(ChangeLangActivity.this, selected_language);
                        if (success) {
                            SharedValues sharedValues = new SharedValues(ChangeLangActivity.this);
                            sharedValues.saveLanguagePreference(Constants.DEFAULT_LANGUAGE, selected_language);
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    } else {
                        showConfirmationPop();
                    }

                }
                else if (checked_rdobtn_id == R.id.rdobtn_hindi) {
                    selected_language = Constants.LANGUAGE_HINDI;
                    if (first_launch) {
                        boolean success = Utilities.updateResources(ChangeLangActivity.this, selected_language);
                        if (success) {
                            SharedValues sharedValues = new SharedValues(ChangeLangActivity.this);
                            sharedValues.saveLanguagePreference(Constants.DEFAULT_LANGUAGE, selected_language);
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    } else {
                        showConfirmationPop();
                    }

                } else {
                    // Nothing is saved and no result is set, so the user can pick a language and
                    // press the button again.
                    Utilities.showSnackBar(linear_change_lang, getResources().getString(R.string.please_select_lang));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The positive button repeats the apply, save and finish steps using selected_language. The
     * negative button only closes the dialog and leaves the picker open.
     */
    public void showConfirmationPop() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChangeLangActivity.this, R.style.CustomAlertDialog);
        builder.setTitle(getResources().getString(R.string.message));
        builder.setMessage(getResources().getString(R.string.chnge_lang_confirm_msg));
        builder.setPositiveButton(R.string.change, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                boolean success = Utilities.updateResources(ChangeLangActivity.this, selected_language);
                if (success) {
                    SharedValues sharedValues = new SharedValues(ChangeLangActivity.this);
                    sharedValues.saveLanguagePreference(Constants.DEFAULT_LANGUAGE, selected_language);
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // The result is set before super.onBackPressed, which finishes the activity; a result set
        // after finishing would not reach the caller.
        setResult(Activity.RESULT_CANCELED, returnIntent);
        super.onBackPressed();
    }
}
