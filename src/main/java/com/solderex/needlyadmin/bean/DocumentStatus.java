/*
 * Mutable bean for one status row: Gson fills the fields by their snake_case keys, and the setters
 * let a status be built or changed field by field without JSON. Ints the reply leaves out stay 0
 * and strings stay null.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A document status from the document master. Task statuses use the same bean and columns.
 */
public class DocumentStatus {
    @SerializedName("status_id")
    private int status_id;

    /**
     * Text, unlike the int client_id of the other masters.
     */
    @SerializedName("client_id")
    private String client_id;

    @SerializedName("status_name")
    private String status_name;

    /**
     * Kept as the text the server sends; nothing here parses it into a colour.
     */
    @SerializedName("status_color")
    private String status_color;

    /**
     * Held as an int, unlike MediaTag's boolean is_active, so the reply must send a number here; a
     * JSON true or false fails to parse into this field.
     */
    @SerializedName("is_active")
    private int is_active;

    /**
     * The Java name differs from its key, and Gson reads it as "is_assigned_to". Renaming the
     * field keeps parsing working, but changing the annotation does not.
     */
    @SerializedName("is_assigned_to")
    private int isAssignedTo;

    @SerializedName("status_order")
    private int status_order;

    /**
     * Gson builds the object through this no-argument constructor, so every field the JSON leaves
     * out keeps its Java default, 0 or null.
     */
    public DocumentStatus() {
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getIsAssignedTo() {
        return isAssignedTo;
    }

    public void setIsAssignedTo(int isAssignedTo) {
        this.isAssignedTo = isAssignedTo;
    }

    public int getStatus_order() {
        return status_order;
    }

    public void setStatus_order(int status_order) {
        this.status_order = status_order;
    }
}
