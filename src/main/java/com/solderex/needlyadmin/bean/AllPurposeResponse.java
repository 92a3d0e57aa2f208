package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET get-all-purpose (visitor purposes). Each element of "data" has the keys of
 * PurposeResponse.PurposeData (purpose_id, client_id, purpose_name, is_active ...).
 */
public class AllPurposeResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private List<PurposeResponse.PurposeData> data;

    public boolean isSuccess() { return success; }
    public List<PurposeResponse.PurposeData> getData() { return data; }
}
