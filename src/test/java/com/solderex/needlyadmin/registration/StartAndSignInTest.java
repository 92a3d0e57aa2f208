/*
 * Covers the path from first start to the home screen against the replacement server, reset before
 * each test. Robolectric only records the screens an activity starts, so the tests build each next
 * screen from that intent themselves. Where the app starts a screen for a result, the test hands
 * the result back through the shadow. Sign-in state is read and seeded straight in LoginPrefs.
 * `TestSupport.waitFor` runs the main looper until the server's reply has had its effect.
 */
package com.solderex.needlyadmin.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.solderex.needlyadmin.Activities.HomeActivity;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.other.EncryptionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import stubserver.StubServer;

/** First start, sign-in and the one-time code against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    private StubServer server;
    /**
     * The same preferences file that `TestSupport.signIn` fills.
     */
    private SharedPreferences login;

    @Before
    public void setUp() {
        // A fresh seed per test, so codes, tokens and the received requests do not carry over from
        // other tests.
        server = TestSupport.server();
        login = RuntimeEnvironment.getApplication().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // The language test can leave a different default locale behind.
        Locale.setDefault(Locale.ENGLISH);
    }

    private static Intent started(Activity a) {
        // Takes the intent from the queue; gives null when the activity started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksTheLanguageOnceAppliesItThenSignIn() {
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        // With no language chosen yet, the splash screen starts the chooser for a result.
        ShadowActivity.IntentForResult chooser = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(ChangeLangActivity.class.getName(), chooser.intent.getComponent().getClassName());

        ChangeLangActivity lang = Robolectric.buildActivity(ChangeLangActivity.class, chooser.intent).setup().get();
        lang.findViewById(R.id.rdobtn_marathi).performClick();
        lang.findViewById(R.id.btn_change).performClick();
        // Hands the chooser's result back to the splash screen.
        shadowOf(splash).receiveResult(chooser.intent, shadowOf(lang).getResultCode(), shadowOf(lang).getResultIntent());

        Intent next = started(splash);
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ActivityLogin screen = Robolectric.buildActivity(ActivityLogin.class, next).setup().get();
        // The next screen already shows its welcome text in the language just chosen.
        assertEquals("स्वागत आहे", ((TextView) screen.findViewById(R.id.tvWelcome)).getText().toString());

        // A later start does not ask again.
        ActivitySplashScreen again = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        // The choice is now stored, so a second splash screen goes straight to sign-in.
        assertEquals(ActivityLogin.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void splashRoutesOnTheTwoFlags() {
        // Marks the language as chosen, so only the two login flags decide the route: log_in true
        // with otp false leads to the code screen, and both true lead to home.
        new com.solderex.needlyadmin.database.SharedValues(RuntimeEnvironment.getApplication()).setIsLanguageSelected(true);
        login.edit().putBoolean("log_in", true).putBoolean("otp", false).commit();
        ActivitySplashScreen a = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        assertEquals(ActivityOTP.class.getName(), started(a).getComponent().getClassName());

        login.edit().putBoolean("otp", true).commit();
        a = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        assertEquals(HomeActivity.class.getName(), started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private ActivityLogin type(String mobile, String password) {
        // Each call builds a new sign-in screen, so a field error from an earlier call cannot
        // linger.
        ActivityLogin a = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) a.findViewById(R.id.etMobileNumber)).setText(mobile);
        ((EditText) a.findViewById(R.id.etPassword)).setText(password);
        a.findViewById(R.id.btnLogin).performClick();
        return a;
    }

    @Test
    public void signInStoresTheUserAndOpensTheCodeScreen() {
        ActivityLogin a = type("9876543210", "admin123");
        // The reply arrives on another thread; the screen finishes once it is handled.
        TestSupport.waitFor(() -> a.isFinishing());

        assertEquals(ActivityOTP.class.getName(), started(a).getComponent().getClassName());
        // The request carried a SHA-256 hash of the number rather than the number itself.
        assertEquals(EncryptionUtils.hashSHA256("9876543210"), server.last("api/Api/LoginNew_v2").value("UserMHash"));
        assertEquals(1, login.getInt("userId", 0));
        assertEquals(1, login.getInt("clientId", 0));
        assertEquals(2, login.getInt("roleId", 0));
        assertEquals("9876543210", login.getString("mobile", null));
        assertEquals("Asha Patil", login.getString("userName", null));
        assertTrue(login.getBoolean("log_in", false));
        // The otp flag stays false until the code is verified.
        assertFalse(login.getBoolean("otp", true));
        // The server made a code for user 1, which is the code screen's next step.
        assertNotNull(server.codeFor(1));
    }

    @Test
    public void badEntriesAreRefusedOnScreenAndAWrongPasswordByTheServer() {
        ActivityLogin a = type("", "admin123");
        assertNotNull(((EditText) a.findViewById(R.id.etMobileNumber)).getError());
        // "98765" has only five digits and gets the invalid-number message.
        a = type("98765", "admin123");
        assertEquals(a.getString(R.string.invalid_mob), ((EditText) a.findViewById(R.id.etMobileNumber)).getError().toString());
        // A password of a single space counts as empty.
        a = type("9876543210", " ");
        assertNotNull(((EditText) a.findViewById(R.id.etPassword)).getError());
        // None of the three bad entries reached the server.
        assertTrue(server.received("api/Api/LoginNew_v2").isEmpty());

        ActivityLogin wrong = type("9876543210", "admin124");
        // Waits until the request was received and the server's message was shown.
        TestSupport.waitFor(() -> !server.received("api/Api/LoginNew_v2").isEmpty()
                && "Invalid mobile number or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(started(wrong));
        assertFalse(wrong.isFinishing());
        assertFalse(login.getBoolean("log_in", false));
    }

    @Test
    public void passwordShowsAndHidesAndRememberMeKeepsTheNumber() {
        ActivityLogin a = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        EditText password = a.findViewById(R.id.etPassword);
        a.findViewById(R.id.btnTogglePassword).performClick();
        // The mask keeps only the variation bits, so the text class bits do not affect the
        // comparison.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        a.findViewById(R.id.btnTogglePassword).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);

        a.findViewById(R.id.cbRememberMe).performClick();
        ((EditText) a.findViewById(R.id.etMobileNumber)).setText("9876543210");
        password.setText("admin123");
        a.findViewById(R.id.btnLogin).performClick();
        TestSupport.waitFor(a::isFinishing);
        ActivityLogin next = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // With remember-me checked, a new sign-in screen starts with the number filled in.
        assertEquals("9876543210", ((EditText) next.findViewById(R.id.etMobileNumber)).getText().toString());
    }

    private ActivityOTP codeScreen() {
        // Preferences as sign-in leaves them before the code step: signed in, but otp still false.
        login.edit().putInt("userId", 1).putInt("clientId", 1).putString("mobile", "9876543210")
                .putBoolean("log_in", true).putBoolean("otp", false).commit();
        // Makes a code for the seeded user 1, whose mobile number the screen masks.
        server.newCode(server.store().find("users", "user_id", 1));
        return Robolectric.buildActivity(ActivityOTP.class).setup().get();
    }

    private void enter(ActivityOTP a, String code) {
        ((EditText) a.findViewById(R.id.getotp)).setText(code);
        a.findViewById(R.id.btnVerifyOtp).performClick();
    }

    @Test
    public void theCodeFromTheServerSignsInAndOpensHome() {
        ActivityOTP a = codeScreen();
        // Six X's and then the last four digits of 9876543210.
        assertEquals("XXXXXX3210", ((TextView) a.findViewById(R.id.tvMaskedMobile)).getText().toString());
        enter(a, server.lastCode());
        TestSupport.waitFor(a::isFinishing);

        assertEquals(HomeActivity.class.getName(), started(a).getComponent().getClassName());
        assertTrue(login.getBoolean("otp", false));
        // The stored token maps back to user 1 on the server.
        assertEquals(Integer.valueOf(1), server.tokenUser(login.getString("token", null)));
    }

    @Test
    public void aWrongCodeIsRefusedAndResendMakesANewOne() {
        ActivityOTP a = codeScreen();
        // Five digits are refused on screen, so no verify request is sent.
        enter(a, "12345");
        assertTrue(server.received("api/Api/VerifyOTPForMobile").isEmpty());

        String code = server.lastCode();
        // Picks a six-digit code that surely differs from the real one: "111111" when the real
        // code is "000000", otherwise "000000".
        enter(a, code.equals("000000") ? "111111" : "000000");
        TestSupport.waitFor(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(started(a));
        assertFalse(login.getBoolean("otp", false));

        a.findViewById(R.id.tvResend).performClick();
        TestSupport.waitFor(() -> !server.received("api/Api/ResendOTPForMobile").isEmpty()
                && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("OTP resent"));
        // Resending replaces user 1's code.
        assertNotEquals(code, server.codeFor(1));
    }
}
