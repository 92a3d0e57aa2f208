package com.solderex.needlyadmin.other;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input checks for the forms. None of them shows an error; the callers set it.
 */
public class Validations {

    private static final Pattern MOBILE = Pattern.compile("\\d{10}");

    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    /**
     * True when the field holds nothing but spaces.
     */
    public static boolean isEmpty(EditText editText) {
        return editText == null || editText.getText() == null
                || editText.getText().toString().trim().isEmpty();
    }

    /**
     * Exactly ten digits, e.g. "9876543210"; no spaces, signs or country code.
     */
    public static boolean isValidMobileNo(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * A name@domain.tld address, e.g. "a.b@mail.com".
     */
    public static boolean isEmailAddressValid(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
