/*
 * Maps the reply to a media upload onto read-only fields through Gson key annotations, giving the
 * new item's id, name, type, thumbnail, date and status.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

public class MediaUploadResponse {
    @SerializedName("id")
    private int id;

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    @SerializedName("file_type")
    private String fileType;

    @SerializedName("upload_date")
    private String uploadDate;

    /**
     * Status arrives as free text. This class does not interpret it.
     */
    @SerializedName("status")
    private String status;

    // Getters
    public int getId() { return id; }
    public String getFileName() { return fileName; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public String getFileType() { return fileType; }
    public String getUploadDate() { return uploadDate; }
    public String getStatus() { return status; }
}
