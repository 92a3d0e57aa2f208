package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of GET AdministrationApi/get-all-documents-tags. "data" holds Tag objects (tag_id,
 * tag_name, tag_color, is_active ...); it is an ArrayList because insertTagsFromApi takes one.
 */
public class AllTagsResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private ArrayList<Tag> data;

    public boolean isSuccess() { return success; }
    public ArrayList<Tag> getData() { return data; }
}
