package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of Api/GetStates. data must not be null when success is true.
 */
public class StatesResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private ArrayList<StateItem> data;

    public boolean isSuccess() { return success; }
    public ArrayList<StateItem> getData() { return data; }

    /**
     * Static with a no-arg constructor, so Gson and DatabaseHelper can create it.
     */
    public static class StateItem {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        public StateItem() {
        }

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
