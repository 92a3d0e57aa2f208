package com.solderex.needlyadmin.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current date and time as the screens show, store and name files with. Digits are always
 * Latin: the formats use Locale.ENGLISH, so a Marathi or Hindi interface still stores "05-01-2025".
 */
public class DateUtil {

    /** Today as shown in the date fields, e.g. "05-01-2025". */
    public static String getSysDateDDMMYYYY() {
        return format("dd-MM-yyyy");
    }

    /** Now as stored and sent to the server, e.g. "2025-01-05T14:03:09". */
    public static String getSysDateYYYYMMDDTime() {
        return format("yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * A file-name stem from the current date and time down to the millisecond, e.g.
     * "20250105_140309123", so pictures saved one after another do not overwrite each other.
     */
    public static String getSysDateYYYYMMDD() {
        return format("yyyyMMdd_HHmmssSSS");
    }

    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }
}
