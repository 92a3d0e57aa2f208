package com.solderex.needlyadmin.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Both getters read the private "LoginPrefs" file, and callers cannot tell a stored 0 from a
 * missing key.
 */
public class PreferenceHelper {
    public static int getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        return prefs.getInt("userId", 0); // 0 is default value if not found
    }

    public static int getClientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        return prefs.getInt("clientId", 0); // 0 is default value if not found
    }

}
