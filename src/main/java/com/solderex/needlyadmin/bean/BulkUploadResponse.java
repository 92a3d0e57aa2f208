/*
 * Maps a bulk upload reply with Gson: a batch id, uploaded and failed counts, and one
 * BulkUploadedFile per stored file giving its id, name, type, size, status and paths. Objects
 * expose only getters after parsing, and keys missing from the reply leave fields at 0 or null.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkUploadResponse {
    @SerializedName("batch_id") private String batchId;
    @SerializedName("uploaded_count") private int uploadedCount;
    @SerializedName("failed_count") private int failedCount;
    @SerializedName("failed_files") private List<Object> failedFiles;
    /**
     * Gson matches keys by exact case, so the reply must spell this key with a capital F, unlike
     * its snake_case siblings.
     */
    @SerializedName("uploaded_Files") private List<BulkUploadedFile> uploadedFiles;

    public String getBatchId() { return batchId; }
    public int getUploadedCount() { return uploadedCount; }
    public int getFailedCount() { return failedCount; }
    public List<BulkUploadedFile> getUploadedFiles() { return uploadedFiles; }

    public static class BulkUploadedFile {
        @SerializedName("id") private int id;
        @SerializedName("fileName") private String fileName;
        @SerializedName("fileType") private String fileType;
        @SerializedName("fileSize") private long fileSize;
        @SerializedName("status") private String status;
        @SerializedName("thumbnailPath") private String thumbnailPath;
        @SerializedName("filePath") private String filePath;

        public int getId() { return id; }
        public String getFileName() { return fileName; }
        public String getFileType() { return fileType; }
        public long getFileSize() { return fileSize; }
        public String getStatus() { return status; }
        public String getThumbnailPath() { return thumbnailPath; }
        public String getFilePath() { return filePath; }
    }
}
