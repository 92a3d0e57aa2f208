package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET AdministrationApi/get-all-office. Each element of "data" is an office under the
 * camelCase keys OfficeListItem reads.
 */
public class AllOfficesResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<OfficeListItem> data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public List<OfficeListItem> getData() { return data; }
}
