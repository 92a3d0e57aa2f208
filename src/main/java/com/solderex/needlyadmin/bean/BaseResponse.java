package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the multipart POST InsertTaskNote: {"statusCode", "message"}.
 */
public class BaseResponse {
    @SerializedName("statusCode")
    private int statusCode;

    public int getStatusCode() { return statusCode; }
}
