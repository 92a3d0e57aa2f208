/*
 * Applies the stored language to the app's resources as soon as the screen is created, then
 * decides where to go next. If no language has been chosen yet, it opens the language picker and
 * waits for its result; either way the flow ends in openNextScreen. That method reads the login
 * preferences and opens the login screen, the OTP screen or home, finishing the splash each time.
 * The picker's result counts as a completed choice whether it comes back as OK or cancelled, so
 * the picker is shown at most once.
 */
package com.solderex.needlyadmin.registration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.solderex.needlyadmin.Activities.HomeActivity;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.database.SharedValues;

public class ActivitySplashScreen extends AppCompatActivity {

	ImageView imgLogo;
	SharedValues sharedValues;
	private static final String TAG = ActivitySplashScreen.class.getSimpleName();

	// Activity Result API
	ActivityResultLauncher<Intent> languageResultLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			new ActivityResultCallback<ActivityResult>() {
				// Handles a picker result the same way as onActivityResult below: OK and cancel
				// both mark the language as chosen, re-apply it and move on.
				@Override
				public void onActivityResult(ActivityResult result) {
					if (result.getResultCode() == RESULT_OK) {
						// Language was selected/changed, proceed to next screen
						sharedValues.setIsLanguageSelected(true);
						setDefaultLanguage();
						openNextScreen();
					} else {
						// Handle the case when the user cancels language selection
						Log.d(TAG, "Language selection was cancelled");
						sharedValues.setIsLanguageSelected(true);
						setDefaultLanguage();
						openNextScreen();
					}
				}
			});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		imgLogo = findViewById(R.id.imgLogo);
		// Must be created before setDefaultLanguage and chooseLanguageOrContinue, which both read
		// from it.
		sharedValues = new SharedValues(ActivitySplashScreen.this);
		// Applied before any routing so the next screen opens in the stored language.
		setDefaultLanguage();
		chooseLanguageOrContinue();
		imgLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});



	}

	public void setDefaultLanguage() {
		// Passes the DEFAULT_LANGUAGE key, the same key ChangeLangActivity saves the chosen code
		// under.
		String language = sharedValues.getSelectedLanguage(Constants.DEFAULT_LANGUAGE);
		Log.d("language", "" + language);

		// Matching ignores case, and any other code falls through to English; for example "MR"
		// selects Marathi and "fr" gives English.
		if (language.equalsIgnoreCase(Constants.LANGUAGE_ENGLISH)) {
			Utility.updateResources(ActivitySplashScreen.this, Constants.LANGUAGE_ENGLISH);
		} else if (language.equalsIgnoreCase(Constants.LANGUAGE_MARATHI)) {
			Utility.updateResources(ActivitySplashScreen.this, Constants.LANGUAGE_MARATHI);
		} else if (language.equalsIgnoreCase(Constants.LANGUAGE_HINDI)) {
			Utility.updateResources(ActivitySplashScreen.this, Constants.LANGUAGE_HINDI);
		} else {
			Utility.updateResources(ActivitySplashScreen.this, Constants.LANGUAGE_ENGLISH);
		}
	}

	private void chooseLanguageOrContinue() {
		boolean isLanguageSelected = sharedValues.getLanguageSelected();
		Log.d(TAG, "Checking language selection state: " + isLanguageSelected);

		// On a first run the picker is opened and routing waits for its result; otherwise routing
		// happens at once.
		if (!isLanguageSelected) {
			Log.d(TAG, "Launching language selection activity");
			// Launch the ChangeLangActivity using startActivityForResult
			Intent change_lang = new Intent(ActivitySplashScreen.this, ChangeLangActivity.class);
			change_lang.putExtra(Constants.LANGUAGE_SELECT, true);
			// Request code 0 is not checked when the result arrives, so any result returned to
			// this screen goes through the same handling.
			startActivityForResult(change_lang, 0);
		} else {
			Log.d(TAG, "Language already selected, proceeding");
			openNextScreen();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker, for example one left with back, is still recorded as a completed
		// choice, so the next launch skips the picker and uses whatever language is stored.
		if (resultCode == RESULT_OK) {
			// Language was selected/changed, proceed to next screen
			sharedValues.setIsLanguageSelected(true);
			// Re-reads the stored code because the picker may have saved a new one.
			setDefaultLanguage();
			openNextScreen();
		} else {
			// Handle the case when the user cancels language selection
			Log.d(TAG, "Language selection was cancelled");
			sharedValues.setIsLanguageSelected(true);
			setDefaultLanguage();
			openNextScreen();
		}

	}

	private void openNextScreen() {
		// Login is checked first, so the OTP flag only counts once logged
		// in, and both must be true to reach home. finish() keeps the splash screen off the back
		// stack.
		SharedPreferences sharedPreferences = getSharedPreferences(
				Constants.Login_Columns.PREF_NAME, MODE_PRIVATE);

		// Both flags default to false, so a device with no saved login preferences goes to the
		// login screen.
		boolean otp = sharedPreferences.getBoolean(Constants.Login_Columns.KEY_OTP, false);
		boolean login = sharedPreferences.getBoolean(Constants.Login_Columns.KEY_LOG_IN, false);

		System.out.println(" Otp "+otp+" ");
		System.out.println(" login "+login+" ");

		if (login == false) {
			Intent intent = new Intent(ActivitySplashScreen.this, ActivityLogin.class);
			startActivity(intent);
			finish();
		}else if (otp == false) {
			Intent intent = new Intent(ActivitySplashScreen.this, ActivityOTP.class);
			startActivity(intent);
			finish();
		}else {
			Intent intent = new Intent(ActivitySplashScreen.this, HomeActivity.class);
			startActivity(intent);
			finish();
		}
	}

}
