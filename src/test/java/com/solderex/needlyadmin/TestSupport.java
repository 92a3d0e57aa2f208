package com.solderex.needlyadmin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests share: the replacement server started in this JVM (app.server points the app at
 * it), a signed-in user as the sign-in screens leave it in LoginPrefs, and waiting for replies that
 * arrive on the main looper.
 */
public final class TestSupport {

    static {
        // Retrofit and OkHttp take their Android paths (callbacks on the main looper) only on Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestSupport() {}

    /** The shared server, back to its seed. */
    public static StubServer server() {
        StubServer server = StubServer.shared();
        server.reset();
        return server;
    }

    /** LoginPrefs as ActivityLogin and ActivityOTP leave them for the seeded admin. */
    public static void signIn(Context context, StubServer server) {
        context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit()
                .putInt("userId", 1).putInt("clientId", 1).putInt("roleId", 2)
                .putString("mobile", "9876543210").putString("userName", "Asha Patil")
                .putBoolean("log_in", true).putBoolean("otp", true)
                .putString("token", server.newToken(1)).commit();
    }

    /** Runs the main looper until the condition holds (replies come back on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The text of the TextView (or EditText) with that id under parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
