/*
 * Gson maps the snake_case keys of either tag reply into these fields by their @SerializedName.
 * Absent keys leave 0 or null, and setters let a Tag be filled by hand.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A document tag from the document master or the tag master (get-all-documents-tags).
 */
public class Tag {
    @SerializedName("tag_id")
    private int tag_id;

    @SerializedName("client_id")
    private int client_id;

    @SerializedName("tag_name")
    private String tag_name;

    /**
     * The colour is kept as the string that was sent; its format is not checked.
     */
    @SerializedName("tag_color")
    private String tag_color;

    @SerializedName("tag_category")
    private String tag_category;

    /**
     * An int flag, so a JSON boolean here will not parse.
     */
    @SerializedName("is_active")
    private int is_active;

    /**
     * Not stored in tags; only logged.
     */
    private String id;

    public Tag() {
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_color() {
        return tag_color;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public String getTag_category() {
        return tag_category;
    }

    public void setTag_category(String tag_category) {
        this.tag_category = tag_category;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getId() {
        return id;
    }

}
