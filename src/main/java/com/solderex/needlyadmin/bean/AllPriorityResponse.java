package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of GET AdministrationApi/get-all-priority. "data" holds Priority objects; it is an
 * ArrayList because insertPrioritiesFromApi takes one.
 */
public class AllPriorityResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private ArrayList<Priority> data;

    public boolean isSuccess() { return success; }
    public ArrayList<Priority> getData() { return data; }
}
