package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The plain reply of the status, note and media update calls. Success is "statusCode": 200 in
 * the body (lowercase key); a missing key reads as 0, which the callers treat as failure.
 */
public class CommonResponse {

    @SerializedName("statusCode")
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
