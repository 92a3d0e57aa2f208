/*
 * Checks that choosing Marathi and pressing the change button stores "mr" as the selected
 * language, ends the screen with RESULT_OK and switches the activity's locale to Marathi.
 */
package com.solderex.needlyadmin.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.database.SharedValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ChangeLangActivityTest {

    @Test
    public void pickingMarathiSavesItAndReturnsOk() {
        ActivityController<ChangeLangActivity> controller = Robolectric.buildActivity(ChangeLangActivity.class).setup();
        ChangeLangActivity activity = controller.get();

        activity.findViewById(R.id.rdobtn_marathi).performClick();
        activity.findViewById(R.id.btn_change).performClick();

        assertEquals("mr", new SharedValues(activity).getSelectedLanguage(Constants.DEFAULT_LANGUAGE));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("mr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Puts the JVM default locale back to English, so a locale set during this test does not
        // reach later tests.
        Locale.setDefault(Locale.ENGLISH);
    }
}
