package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of TaskDetailResponse's "taskTrailDetailsModelList" (TaskTracking): a status change or
 * a note on the task, with who made it and when. Keys as TaskDetailTrackingResponse's trail model
 * and the document trail (DocumentDetailTrackingResponse.DocumentTrail).
 */
public class TaskTrailDetail {
    @SerializedName("userName")
    private String userName;

    @SerializedName("old_status")
    private int old_status;

    @SerializedName("new_status")
    private int new_status;

    @SerializedName("oldStatusName")
    private String oldStatusName;

    @SerializedName("newStatusName")
    private String newStatusName;

    @SerializedName("action_type")
    private String action_type;

    @SerializedName("action_description")
    private String action_description;

    /**
     * One string (a file link or path), not split here.
     */
    @SerializedName("reference_files")
    private String reference_files;

    /**
     * The timestamp stays a raw string.
     */
    @SerializedName("updated_on")
    private String updated_on;

    public String getUserName() { return userName; }
    public int getOld_status() { return old_status; }
    public int getNew_status() { return new_status; }
    public String getOldStatusName() { return oldStatusName; }
    public String getNewStatusName() { return newStatusName; }
    public String getAction_type() { return action_type; }
    public String getAction_description() { return action_description; }
    public String getReference_files() { return reference_files; }
    public String getUpdated_on() { return updated_on; }
}
