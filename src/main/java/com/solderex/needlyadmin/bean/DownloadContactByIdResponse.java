/*
 * Wraps a reply that carries one contact, with Gson annotations mapping the JSON keys StatusCode,
 * Message and Response onto the fields. Only the contact can be replaced after parsing, through
 * its setter.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

public class DownloadContactByIdResponse {

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Message")
    private String message;

    /**
     * A single ContactModel, where DownloadContactResponse holds a list under the same key.
     */
    @SerializedName("Response")
    private ContactModel response;

    // Getters
    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public ContactModel getResponse() {
        return response;
    }

    // Setter
    public void setResponse(ContactModel response) {
        this.response = response;
    }

}
