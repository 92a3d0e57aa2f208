package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST media/addmedia-tags, which both adds and edits. Keys are MediaTag's. The id is
 * boxed: an add leaves it null, and Gson then leaves "id" out, so a body without "id" means a new
 * tag. is_active is a JSON boolean, as MediaTag reads it.
 */
public class MediaTagRequest {
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("is_active")
    private boolean isActive;

    public MediaTagRequest(String name, boolean isActive) {
        this.name = name;
        this.isActive = isActive;
    }

    public MediaTagRequest(int id, String name, boolean isActive) {
        this.id = id;
        this.name = name;
        this.isActive = isActive;
    }
}
