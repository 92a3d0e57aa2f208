package com.solderex.needlyadmin.registration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.LoginResponse;
import com.solderex.needlyadmin.databinding.ActivityLoginBinding;
import com.solderex.needlyadmin.other.EncryptionUtils;
import com.solderex.needlyadmin.other.Utilities;
import com.solderex.needlyadmin.other.Validations;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in with mobile number and password. The server checks the hashes and sends a one-time
 * code; on success the user's ids go to LoginPrefs (log_in true, otp false) and ActivityOTP opens.
 */
public class ActivityLogin extends AppCompatActivity {

    ActivityLoginBinding binding;
    String secretKey = "YOUR_SECRET_KEY";
    boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Remember me keeps the mobile number for the next sign-in.
        SharedPreferences prefs = getSharedPreferences(Constants.Login_Columns.PREF_NAME, MODE_PRIVATE);
        if (prefs.getBoolean(Constants.Login_Columns.KEY_REMEMBER, false)) {
            binding.etMobileNumber.setText(prefs.getString(Constants.Login_Columns.KEY_MOBILE, ""));
            binding.cbRememberMe.setChecked(true);
        }

        binding.btnTogglePassword.setOnClickListener(v -> togglePassword());
        binding.btnLogin.setOnClickListener(v -> login());
    }

    private void togglePassword() {
        passwordVisible = !passwordVisible;
        binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | (passwordVisible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        binding.etPassword.setSelection(binding.etPassword.getText().length());
        binding.btnTogglePassword.setImageResource(passwordVisible ? R.drawable.home_ic_visibility_off : R.drawable.home_ic_visibility);
    }

    private void login() {
        String mobile = binding.etMobileNumber.getText().toString().trim();
        String password = binding.etPassword.getText().toString();
        if (mobile.isEmpty()) {
            binding.etMobileNumber.setError(getString(R.string.home_enter_mobile));
            binding.etMobileNumber.requestFocus();
            return;
        }
        if (!Validations.isValidMobileNo(mobile)) {
            binding.etMobileNumber.setError(getString(R.string.invalid_mob));
            binding.etMobileNumber.requestFocus();
            return;
        }
        if (Validations.isEmpty(binding.etPassword)) {
            binding.etPassword.setError(getString(R.string.home_enter_password));
            binding.etPassword.requestFocus();
            return;
        }

        showProgress(true);
        Api.getApiService2().login(EncryptionUtils.encryptText(mobile, secretKey),
                EncryptionUtils.hashSHA256(mobile), EncryptionUtils.hashSHA256(password),
                Utilities.getImei(this), String.valueOf(Constants.DEFAULT_USER_TYPE), Utilities.getWifiPartialIp(this))
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        showProgress(false);
                        LoginResponse body = response.body();
                        if (body != null && body.getStatusCode() == 200 && body.getResponse() != null) {
                            LoginResponse.User user = body.getResponse();
                            String name = ((user.getFirst_name() == null ? "" : user.getFirst_name()) + " "
                                    + (user.getLast_name() == null ? "" : user.getLast_name())).trim();
                            getSharedPreferences(Constants.Login_Columns.PREF_NAME, MODE_PRIVATE).edit()
                                    .putInt(Constants.Login_Columns.KEY_USER_ID, user.getUser_id())
                                    .putInt(Constants.Login_Columns.KEY_CLIENT_ID, user.getClient_id())
                                    .putInt(Constants.Login_Columns.KEY_ROLE_ID, user.getRole_id())
                                    .putString(Constants.Login_Columns.KEY_MOBILE, mobile)
                                    .putString("userName", name)
                                    .putBoolean(Constants.Login_Columns.KEY_REMEMBER, binding.cbRememberMe.isChecked())
                                    .putBoolean(Constants.Login_Columns.KEY_LOG_IN, true)
                                    .putBoolean(Constants.Login_Columns.KEY_OTP, false)
                                    .apply();
                            Toast.makeText(ActivityLogin.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(ActivityLogin.this, ActivityOTP.class));
                            finish();
                        } else {
                            String message = body != null && body.getMessage() != null
                                    ? body.getMessage() : getString(R.string.home_login_failed);
                            Toast.makeText(ActivityLogin.this, message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        showProgress(false);
                        Toast.makeText(ActivityLogin.this, R.string.home_server_unreachable, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showProgress(boolean show) {
        binding.progressOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.btnLogin.setEnabled(!show);
    }
}
