package com.solderex.needlyadmin.other;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;
import java.util.UUID;

/**
 * App-wide helpers: the interface language, the device id sent at sign-in, and the call, SMS and
 * WhatsApp actions of the contact and visitor lists.
 */
public class Utilities {

    private static final String TAG = "Utilities";

    /** Holds the generated device id when the system has no ANDROID_ID. Not cleared at logout. */
    private static final String DEVICE_PREFS = "DevicePrefs";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Makes language ("en", "mr", "hi") the locale of the default locale, of this context's
     * resources and of the application's. Returns false, changing nothing, when language is null
     * or empty or the resources refuse the change.
     */
    public static boolean updateResources(Context context, String language) {
        if (context == null || TextUtils.isEmpty(language)) {
            return false;
        }
        try {
            Locale locale = Locale.forLanguageTag(language);
            Locale.setDefault(locale);
            applyLocale(context.getResources(), locale);
            Context app = context.getApplicationContext();
            if (app != null && app.getResources() != context.getResources()) {
                applyLocale(app.getResources(), locale);
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "updateResources failed for " + language, e);
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * A short snackbar on view.
     */
    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_SHORT).show();
    }

    /** The first three parts of the Wi-Fi address, as HomeActivity sends it. */
    public static String getWifiPartialIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        return ip.substring(0, ip.lastIndexOf("."));
    }

    /**
     * A stable id for this device: Settings.Secure.ANDROID_ID, or, where the system has none, a
     * random id generated once and kept in the app's preferences. Never null.
     */
    public static String getImei(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.w(TAG, "ANDROID_ID unavailable", e);
        }
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * Opens the dialer with number filled in; the user places the call.
     */
    public static void dial_a_call(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (number == null ? "" : number)));
        start(context, intent, "No dialer available");
    }

    /**
     * Opens the SMS app addressed to number with message as the draft text.
     */
    public static void sendTextMessage(Context context, String number, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number == null ? "" : number)));
        intent.putExtra("sms_body", message == null ? "" : message);
        start(context, intent, "No messaging app available");
    }

    /**
     * Exactly ten digits; the same rule as Validations.isValidMobileNo.
     */
    public static boolean isValidMobileNo(String number) {
        return Validations.isValidMobileNo(number);
    }

    /**
     * Opens a WhatsApp chat through https://wa.me/<digits>, e.g. "+919876543210" becomes
     * wa.me/919876543210, with message as the draft when it is not empty.
     */
    public static void sendWhatsAppMessage(Context context, String number, String message) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        String url = "https://wa.me/" + digits;
        if (!TextUtils.isEmpty(message)) {
            url += "?text=" + Uri.encode(message);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        start(context, intent, "WhatsApp is not installed");
    }

    private static void start(Context context, Intent intent, String whenMissing) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, whenMissing, Toast.LENGTH_SHORT).show();
        }
    }
}
