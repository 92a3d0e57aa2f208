/*
 * Shared constants: folder path fragments, update and shift flags, user-type and completion codes,
 * request codes for activity results and permission prompts, a client id and an OTP resend delay.
 */
package com.solderex.needlyadmin.other;

public class OtherConstants {
    public static final String FOLDER = "/F_Needly";
    public static final String IMAGE_F = "/f_image";
    /**
     * UPDATE and NOT_UPDATE hold "1" and "0" as strings, while IS_UPDATE and IS_NOT_UPDATE below
     * hold the same digits as ints.
     */
    public static final String UPDATE = "1";
    public static final String NOT_UPDATE = "0";
    public static final String SECOND_SHIFT = "2";
    public static final String FIRST_SHIFT = "1";
    public static final int IS_UPDATE = 1;
    public static final int IS_NOT_UPDATE = 0;

    public static final String UPLOAD_DONE = "YES";

    public static final int ADD_DATA = 50;
    // Request codes
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    public static final int REQUEST_IMAGE_PICK = 2;
    public static final int MY_PERMISSIONS_REQUEST = 564;
    public static final int REQUEST_CAMERA_PERMISSION = 52;
    public static final int REQUEST_PICK_DOC = 56;

    public static final String CUSTOMER_USER ="1";
    public static final String BUSINESS_USER ="2";

    public static final String Completed ="1";

    public static final int CLIENT_ID=10;

    /**
     * 2 * 60 * 1000 = 120000 milliseconds, which is two minutes.
     */
    public static final int OTP_RESEND_DURATION=2*60*1000;
}
