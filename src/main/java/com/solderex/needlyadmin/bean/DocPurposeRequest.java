package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST AdministrationApi/save-document-purpose. Keys are DocPurpose's field names, which
 * DocPurposeResponse's data answers with. purpose_id 0 adds a new purpose, any other id edits it.
 */
public class DocPurposeRequest {
    @SerializedName("purpose_id")
    private int purpose_id;

    @SerializedName("purpose_name")
    private String purpose_name;

    @SerializedName("is_active")
    private int is_active;

    public void setPurpose_id(int purpose_id) { this.purpose_id = purpose_id; }
    public void setPurpose_name(String purpose_name) { this.purpose_name = purpose_name; }
    public void setIs_active(int is_active) { this.is_active = is_active; }
}
