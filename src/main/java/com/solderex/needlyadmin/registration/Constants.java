/*
 * Shared string and number constants: language codes and the preference key for the chosen
 * language, plus the SharedPreferences file name and the keys for login state and the auth token
 * read by the splash screen and the contact downloader.
 */
package com.solderex.needlyadmin.registration;

public class Constants {

    /**
     * A preference key under which the chosen code is stored, not a language code itself.
     */
    public static final String DEFAULT_LANGUAGE = "default_language";
    public static final int REQUEST_CHANGE_LANGUAGE = 4568;

    /**
     * Codes are compared ignoring case by the splash screen and the picker.
     */
    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_MARATHI = "mr";
    public static final String LANGUAGE_HINDI = "hi";

    public static final int IS_NOT_UPDATE = 0;

    public static final String LANGUAGE_SELECT= "language_select";
    public static final int OTP_NOT_VERIFIED = 0;
    public static final int DEFAULT_USER_TYPE = 1;
    public static final int OTP_VERIFIED = 1;
    public static final int ALREADY_VERIFIED = 2;
    public static final int NEW_MOB_NEW_IMEI = 1;
    public static final int SAME_MOB_NEW_IMEI = 3;

    public static final String UPLOAD_DONE = "yes";

    public static String APP_KEYWORDOTP = "needly_voice";

    public class Login_Columns {
        /**
         * The splash screen reads the login and OTP flags from this file, and the downloader reads
         * the bearer token from it.
         */
        public static final String PREF_NAME = "LoginPrefs";

        // Keys
        public static final String KEY_USER_ID = "userId";
        public static final String KEY_ROLE_ID = "roleId";
        public static final String KEY_CLIENT_ID = "clientId";
        public static final String KEY_TOKEN = "token";
        public static final String KEY_OTP = "otp";
        public static final String KEY_LOG_IN = "log_in";
        public static final String KEY_MOBILE = "mobile";
        public static final String KEY_PASSWORD = "password";


        public static final String KEY_REMEMBER= "remember";
    }

    public static final String PUSH_NOTIFICATION = "pushNotification";



}
