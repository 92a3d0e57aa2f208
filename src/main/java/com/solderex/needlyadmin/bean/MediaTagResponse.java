package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of GET media/download/media-tags: {"statusCode", "message", "data": [MediaTag ...]}. It is
 * an ArrayList because insertMediaTags takes one.
 */
public class MediaTagResponse {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("data")
    private ArrayList<MediaTag> data;

    public int getStatusCode() { return statusCode; }
    public ArrayList<MediaTag> getData() { return data; }
}
