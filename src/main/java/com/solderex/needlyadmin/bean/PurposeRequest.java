package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST save-purpose (visitor purposes). Keys are the ones PurposeResponse.PurposeData
 * answers with. purpose_id 0 adds a new purpose, any other id edits that purpose.
 */
public class PurposeRequest {
    @SerializedName("purpose_id")
    private int purposeId;

    @SerializedName("purpose_name")
    private String purposeName;

    @SerializedName("is_active")
    private int isActive;

    public void setPurposeId(int purposeId) { this.purposeId = purposeId; }
    public void setPurposeName(String purposeName) { this.purposeName = purposeName; }
    public void setIsActive(int isActive) { this.isActive = isActive; }
}
