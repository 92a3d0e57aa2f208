/*
 * Mutable bean that Gson fills from one media list entry, mapping the snake_case keys onto
 * camelCase fields. The setters let an item also be built or changed field by field. Ints the
 * reply omits read 0, and strings and tags read null.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One media file of the media list, as the server lists it and as media_uploads stores it.
 */
public class MediaItem {
    @SerializedName("id")
    private int id;

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    @SerializedName("file_type")
    private String fileType;

    /**
     * Kept as the text the server sent; no date parsing happens here.
     */
    @SerializedName("upload_date")
    private String uploadDate;

    @SerializedName("description")
    private String description;

    /**
     * An item can carry an event id, a meeting id, both or neither; each one the reply leaves out
     * reads 0, the same as a real id of 0.
     */
    @SerializedName("event_id")
    private int eventId;

    @SerializedName("meeting_id")
    private int meetingId;

    /**
     * Tag names; media_uploads keeps them joined with commas.
     */
    @SerializedName("tags")
    private List<String> tags;

    public MediaItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change this item; it is null
     * when the reply had no "tags".
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
