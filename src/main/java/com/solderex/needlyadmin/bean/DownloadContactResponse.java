/*
 * Wraps a reply that carries a list of contacts under the key Response, plus a status code and
 * message, mapped by Gson annotations. Only the list has a setter.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadContactResponse {

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Message")
    private String message;

    /**
     * The list is null when the Response key is missing. Its getter returns the same list object,
     * not a copy.
     */
    @SerializedName("Response")
    private List<ContactModel> response;

    // Getters
    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ContactModel> getResponse() {
        return response;
    }

    // Setter
    public void setResponse(List<ContactModel> response) {
        this.response = response;
    }

}
