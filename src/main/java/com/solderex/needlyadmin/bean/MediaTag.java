/*
 * Mutable bean for one media tag: Gson maps the snake_case keys onto camelCase fields, and the
 * setters let a tag be built or changed without JSON. MediaTagResponse lists these,
 * MediaTagAddResponse returns one, and MediaTagRequest sends only id, name and is_active.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A media tag, as the media tag endpoints answer it and as media_tags stores it.
 */
public class MediaTag {
    @SerializedName("id")
    private int id;

    @SerializedName("client_id")
    private int clientId;

    @SerializedName("name")
    private String name;

    /**
     * The server answers true or false; media_tags stores it as 1 or 0.
     */
    @SerializedName("is_active")
    private boolean active;

    @SerializedName("added_by")
    private int addedBy;

    /**
     * added_on and updated_on stay the server's text. When the reply leaves out the update keys,
     * updatedBy reads 0 and updatedOn reads null.
     */
    @SerializedName("added_on")
    private String addedOn;

    @SerializedName("updated_by")
    private int updatedBy;

    @SerializedName("updated_on")
    private String updatedOn;

    public MediaTag() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Named isActive, as the bean convention names boolean getters; a reply without "is_active"
     * reads false.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(int addedBy) {
        this.addedBy = addedBy;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
