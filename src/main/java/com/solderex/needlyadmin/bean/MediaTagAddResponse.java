package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST media/addmedia-tags (add or edit): {"statusCode", "message", "data": MediaTag},
 * data being the tag as saved. On a refusal the caller shows message.
 */
public class MediaTagAddResponse {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private MediaTag data;

    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public MediaTag getData() { return data; }
}
