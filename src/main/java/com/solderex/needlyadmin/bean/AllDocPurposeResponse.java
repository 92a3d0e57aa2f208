package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET AdministrationApi/get-all-document-purpose. "data" holds DocPurpose objects
 * (purpose_id, client_id, purpose_name, is_active, added_by).
 */
public class AllDocPurposeResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private List<DocPurpose> data;

    public boolean isSuccess() { return success; }
    public List<DocPurpose> getData() { return data; }
}
