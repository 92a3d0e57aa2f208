/*
 * A Task holds both local and server data. id and is_upload have no @SerializedName and belong to
 * the local add_task row, while the annotated fields come from GetAllTask through Gson. Every
 * field has a getter and a setter, and no value is checked or converted, so unset ints read 0 and
 * unset strings read null.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A task: a row of add_task, and an element of GetAllTask's response array.
 */
public class Task {
    /**
     * Local row id of add_task (column id); not sent by the server.
     */
    private int id;

    /**
     * Server task id, separate from the local row id; it is 0 after parsing when the reply lacks
     * task_id.
     */
    @SerializedName("task_id")
    private int task_id;

    @SerializedName("client_id")
    private int client_id;

    @SerializedName("assigned_to_user_id")
    private int assigned_to_user_id;

    @SerializedName("priority_id")
    private int priority_id;

    @SerializedName("task_title")
    private String task_title;

    @SerializedName("task_description")
    private String task_description;

    /**
     * The due date stays a raw string; no format is parsed or checked here.
     */
    @SerializedName("due_date")
    private String due_date;

    /**
     * Status and priority are numeric ids held as ints; a non-numeric JSON value in either makes
     * Gson throw.
     */
    @SerializedName("status_id")
    private int status_id;

    @SerializedName("is_active")
    private int is_active;

    /**
     * Reads 0 both when the key is absent and when it was sent as 0; the two cases cannot be told
     * apart here.
     */
    @SerializedName("document_id")
    private int document_id;

    @SerializedName("added_by")
    private int added_by;

    /**
     * A link string kept as sent; nothing is uploaded or downloaded here.
     */
    @SerializedName("task_file_link")
    private String task_file_link;

    /**
     * "0" while waiting for upload, "1" once the server has the task.
     */
    private String is_upload;

    /**
     * Stored in the created_date column.
     */
    @SerializedName("added_on")
    private String added_on;

    public Task() {
    }

    /**
     * Local row id only; under default naming, Gson would fill it only from a key named exactly
     * id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public int getAssigned_to_user_id() {
        return assigned_to_user_id;
    }

    public void setAssigned_to_user_id(int assigned_to_user_id) {
        this.assigned_to_user_id = assigned_to_user_id;
    }

    public int getPriority_id() {
        return priority_id;
    }

    public void setPriority_id(int priority_id) {
        this.priority_id = priority_id;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public String getTask_description() {
        return task_description;
    }

    public void setTask_description(String task_description) {
        this.task_description = task_description;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getDocument_id() {
        return document_id;
    }

    public void setDocument_id(int document_id) {
        this.document_id = document_id;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public String getTask_file_link() {
        return task_file_link;
    }

    public void setTask_file_link(String task_file_link) {
        this.task_file_link = task_file_link;
    }

    /**
     * Text rather than an int or boolean, so the two documented states are the strings "0" and
     * "1"; it is null until set.
     */
    public String getIs_upload() {
        return is_upload;
    }

    public void setIs_upload(String is_upload) {
        this.is_upload = is_upload;
    }

    public String getAdded_on() {
        return added_on;
    }

    /**
     * The JSON key is added_on but the column is created_date, so both names refer to this one
     * value.
     */
    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }
}
