package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET GetAllMaster (the master lists) and of POST CreateContact / UpdateContactById (the
 * saved contact's ids): {"statusCode", "message", "response": ContactResponseData}. The
 * capitalised "StatusCode" / "Response" of the contact downloads are accepted too.
 */
public class ContactResponse {
    @SerializedName(value = "statusCode", alternate = {"StatusCode"})
    private int statusCode;

    @SerializedName(value = "response", alternate = {"Response"})
    private ContactResponseData response;

    public int getStatusCode() { return statusCode; }
    public ContactResponseData getResponse() { return response; }
}
