/*
 * Shows the signed-in mobile number masked and takes a six-digit code, which it sends to the
 * server for checking. The mobile number, user id and client id are read from LoginPrefs once, in
 * onCreate, so an earlier screen must have stored them before this one opens. The request also
 * carries the encrypted mobile number, the device id and part of the Wi-Fi IP. On success the
 * token and the otp flag are saved to the same prefs and HomeActivity replaces this screen. Resend
 * asks for a new code and shows the server's message. showProgress covers the screen while a
 * request runs, and every callback hides it again.
 */
package com.solderex.needlyadmin.registration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.solderex.needlyadmin.Activities.HomeActivity;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.LoginResponse;
import com.solderex.needlyadmin.databinding.ActivityOtpBinding;
import com.solderex.needlyadmin.other.EncryptionUtils;
import com.solderex.needlyadmin.other.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The one-time code sent at login. Reads mobile, userId and clientId from LoginPrefs; a right code
 * stores the token and otp true and opens HomeActivity; resend asks the server for a new code.
 */
public class ActivityOTP extends AppCompatActivity {

    /**
     * verify sends no request unless the trimmed input has exactly this many characters.
     */
    private static final int CODE_LENGTH = 6;

    ActivityOtpBinding binding;
    String secretKey = "YOUR_SECRET_KEY";
    String mobile;
    /**
     * When LoginPrefs lacks them, mobile is "" and the ids are 0, and these values are sent as
     * they are.
     */
    int userId, clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars under edge-to-edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        SharedPreferences prefs = getSharedPreferences(Constants.Login_Columns.PREF_NAME, MODE_PRIVATE);
        mobile = prefs.getString(Constants.Login_Columns.KEY_MOBILE, "");
        userId = prefs.getInt(Constants.Login_Columns.KEY_USER_ID, 0);
        clientId = prefs.getInt(Constants.Login_Columns.KEY_CLIENT_ID, 0);
        binding.tvMaskedMobile.setText(mask(mobile));

        binding.btnVerifyOtp.setOnClickListener(v -> verify());
        binding.tvResend.setOnClickListener(v -> resend());
    }

    /** All but the last four digits hidden, e.g. "XXXXXX3210". */
    private static String mask(String number) {
        // Four or fewer characters are shown unmasked. Longer numbers always get six X's plus the
        // last four, however many digits are hidden: "919876543210" gives "XXXXXX3210".
        if (number.length() <= 4) return number;
        return "XXXXXX" + number.substring(number.length() - 4);
    }

    private void verify() {
        // Null text counts as empty and so fails the length check. Trimming lets " 123456 " pass
        // as "123456".
        String otp = binding.getotp.getText() == null ? "" : binding.getotp.getText().toString().trim();
        if (otp.length() != CODE_LENGTH) {
            binding.getotp.setError(getString(R.string.home_enter_otp_error));
            Toast.makeText(this, R.string.home_enter_otp_error, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress(true);
        // Only the mobile number is encrypted; the code, the ids and the device details go as
        // plain values, with the user type sent as a string.
        Api.getApiService2().verifyOTP(EncryptionUtils.encryptText(mobile, secretKey), userId, otp,
                Utilities.getImei(this), String.valueOf(Constants.DEFAULT_USER_TYPE), Utilities.getWifiPartialIp(this), clientId)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        showProgress(false);
                        LoginResponse body = response.body();
                        // Success needs a body, status code 200 and a token. An HTTP error gives a
                        // null body and lands in the else branch.
                        if (body != null && body.getStatusCode() == 200 && body.getToken() != null) {
                            getSharedPreferences(Constants.Login_Columns.PREF_NAME, MODE_PRIVATE).edit()
                                    .putString(Constants.Login_Columns.KEY_TOKEN, body.getToken())
                                    .putBoolean(Constants.Login_Columns.KEY_OTP, true)
                                    .apply();
                            // finish() after the start keeps Back from returning to code entry.
                            startActivity(new Intent(ActivityOTP.this, HomeActivity.class));
                            finish();
                        } else {
                            // Any rejection clears the typed code. The server's message is shown
                            // if present, otherwise the generic failure text.
                            binding.getotp.setText("");
                            Toast.makeText(ActivityOTP.this, body != null && body.getMessage() != null
                                    ? body.getMessage() : getString(R.string.home_otp_failed), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        showProgress(false);
                        // A network failure keeps the typed code, so the user can simply retry.
                        Toast.makeText(ActivityOTP.this, R.string.home_server_unreachable, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void resend() {
        showProgress(true);
        // The mobile number goes both encrypted and as a SHA-256 hash. The reply's status is not
        // checked: its message, or the failure text, is shown and the field is cleared either way.
        Api.getApiService2().resendOTPForMobile(EncryptionUtils.encryptText(mobile, secretKey),
                EncryptionUtils.hashSHA256(mobile), clientId)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        showProgress(false);
                        LoginResponse body = response.body();
                        binding.getotp.setText("");
                        Toast.makeText(ActivityOTP.this, body != null && body.getMessage() != null
                                ? body.getMessage() : getString(R.string.home_otp_failed), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        showProgress(false);
                        Toast.makeText(ActivityOTP.this, R.string.home_server_unreachable, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showProgress(boolean show) {
        binding.progressOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
        // Only the verify button is disabled, which blocks a second verify while one is pending;
        // resend stays clickable.
        binding.btnVerifyOtp.setEnabled(!show);
    }
}
