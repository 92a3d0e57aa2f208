package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps a media-detail JSON reply onto private fields through Gson key annotations, exposing them
 * through getters only. With no setters or constructor, the fields are filled only through
 * reflection such as Gson's.
 */
public class MediaDetailResponse {
    /**
     * Missing keys leave primitives at their defaults, so an absent success reads as false and
     * absent ids read as 0.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("id")
    private int id;

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("file_type")
    private String fileType;

    /**
     * A long, so sizes beyond the int range still fit.
     */
    @SerializedName("file_size")
    private long fileSize;

    @SerializedName("original_name")
    private String originalName;

    @SerializedName("mime_type")
    private String mimeType;

    @SerializedName("description")
    private String description;

    @SerializedName("file_url")
    private String fileUrl;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    /**
     * Plain ints, so a missing or null event or meeting reads as 0, not null.
     */
    @SerializedName("event_id")
    private int eventId;

    @SerializedName("meeting_id")
    private int meetingId;

    @SerializedName("uploaded_by")
    private int uploadedBy;

    /**
     * Kept as text. No date parsing happens here.
     */
    @SerializedName("upload_date")
    private String uploadDate;

    /**
     * The getter is named isPublic() rather than getIsPublic(), so code that expects getter naming
     * conventions sees it under that name.
     */
    @SerializedName("is_public")
    private boolean isPublic;

    /**
     * Tags as strings here, unlike the integer tag list in DocumentModel.
     */
    @SerializedName("tags")
    private List<String> tags;

    // Getters
    public boolean isSuccess() { return success; }
    public int getId() { return id; }
    public String getFileName() { return fileName; }
    public String getFileType() { return fileType; }
    public long getFileSize() { return fileSize; }
    public String getOriginalName() { return originalName; }
    public String getMimeType() { return mimeType; }
    public String getDescription() { return description; }
    public String getFileUrl() { return fileUrl; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public int getEventId() { return eventId; }
    public int getMeetingId() { return meetingId; }
    public int getUploadedBy() { return uploadedBy; }
    public String getUploadDate() { return uploadDate; }
    public boolean isPublic() { return isPublic; }
    public List<String> getTags() { return tags; }
}
