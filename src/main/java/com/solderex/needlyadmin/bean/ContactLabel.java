/*
 * A contact label as Gson reads it from snake_case keys: an id, a name, a colour and an int active
 * flag. Setters and a no-arg constructor let code build one by hand too.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

public class ContactLabel {
    @SerializedName("label_id")
    private int label_id;

    @SerializedName("label_name")
    private String label_name;

    /**
     * Kept as the received text; nothing here checks or parses the colour.
     */
    @SerializedName("label_color")
    private String label_color;

    @SerializedName("is_active")
    private int is_active;

    public ContactLabel() {
    }

    public int getLabel_id() {
        return label_id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getLabel_color() {
        return label_color;
    }

    public void setLabel_color(String label_color) {
        this.label_color = label_color;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }
}
