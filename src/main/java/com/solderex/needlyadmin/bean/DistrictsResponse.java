package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of Api/GetDistricts?stateId. Items with id 0 are skipped when stored.
 */
public class DistrictsResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private ArrayList<DistrictItem> data;

    public boolean isSuccess() { return success; }
    public ArrayList<DistrictItem> getData() { return data; }

    /**
     * Static, so Gson can create it without an enclosing DistrictsResponse instance.
     */
    public static class DistrictItem {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        /**
         * The state the district belongs to; it must be the stateId that was asked for.
         */
        @SerializedName("stateId")
        private int stateId;

        public int getId() { return id; }
        public String getName() { return name; }
        public int getStateId() { return stateId; }
    }
}
