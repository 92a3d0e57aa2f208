package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST AdministrationApi/save-document-purpose: "data" is the one saved DocPurpose.
 */
public class DocPurposeResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private DocPurpose data;

    public boolean isSuccess() { return success; }
    public DocPurpose getData() { return data; }
}
