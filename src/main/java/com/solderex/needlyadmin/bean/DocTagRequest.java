package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST AdministrationApi/save-document-tag. Keys are the ones DocTagResponse.TagData
 * answers with. tag_id 0 adds a new tag, any other id edits that tag.
 */
public class DocTagRequest {
    @SerializedName("tag_id")
    private int tag_id;

    @SerializedName("tag_name")
    private String tag_name;

    @SerializedName("tag_color")
    private String tag_color;

    @SerializedName("is_active")
    private int is_active;

    public void setTag_id(int tag_id) { this.tag_id = tag_id; }
    public void setTag_name(String tag_name) { this.tag_name = tag_name; }
    public void setTag_color(String tag_color) { this.tag_color = tag_color; }
    public void setIs_active(int is_active) { this.is_active = is_active; }
}
