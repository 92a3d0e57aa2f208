/*
 * Gson fills both fields; a reply lacking "statusCode" leaves 0 and one lacking "response" leaves
 * null, so callers check both.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET GetDocumentMaster: {"statusCode", "message", "response": ResponseModel}.
 */
public class DocumentResponseModel {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("response")
    private ResponseModel response;

    public int getStatusCode() { return statusCode; }
    public ResponseModel getResponse() { return response; }
}
