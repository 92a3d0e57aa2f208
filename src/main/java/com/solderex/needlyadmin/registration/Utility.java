package com.solderex.needlyadmin.registration;

import android.content.Context;

import com.solderex.needlyadmin.other.Utilities;

/**
 * The splash screen applies the saved language through this name; the work is done by
 * Utilities.updateResources.
 */
public class Utility {

    public static boolean updateResources(Context context, String language) {
        return Utilities.updateResources(context, language);
    }
}
