package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the multipart POST CreateTask: {"statusCode", "message", "response": {...}}.
 */
public class CreateTaskResponse {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("response")
    private TaskData response;

    public int getStatusCode() { return statusCode; }
    public TaskData getResponse() { return response; }

    /**
     * The saved task: the server's task id, the app's row id echoed from the "LocalId" part, the
     * stored file's link (null without a file) and the creation date.
     */
    public static class TaskData {
        @SerializedName("taskId")
        private int taskId;

        @SerializedName("localid")
        private int localid;

        @SerializedName("fileLink")
        private String fileLink;

        @SerializedName("createdDate")
        private String createdDate;

        public int getTaskId() { return taskId; }
        public int getLocalid() { return localid; }
        public String getFileLink() { return fileLink; }
        public String getCreatedDate() { return createdDate; }
    }
}
