package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST AdministrationApi/save-priority. Keys are the ones PriorityResponse.PriorityData
 * answers with. priority_id 0 adds a new priority, any other id edits that priority.
 */
public class PriorityRequest {
    @SerializedName("priority_id")
    private int priority_id;

    @SerializedName("priority_name")
    private String priority_name;

    @SerializedName("priority_color")
    private String priority_color;

    @SerializedName("is_active")
    private int is_active;

    public void setPriority_id(int priority_id) { this.priority_id = priority_id; }
    public void setPriority_name(String priority_name) { this.priority_name = priority_name; }
    public void setPriority_color(String priority_color) { this.priority_color = priority_color; }
    public void setIs_active(int is_active) { this.is_active = is_active; }
}
