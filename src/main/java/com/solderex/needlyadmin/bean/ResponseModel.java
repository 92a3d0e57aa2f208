package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "response" of GetDocumentMaster, under the keys the server sends. Document and task statuses
 * share DocumentStatus; visitor and document purposes share Purpose (insertPurpose and
 * insertDocPurpose both take Purpose lists). A list the reply leaves out reads null.
 */
public class ResponseModel {
    @SerializedName("priority")
    private List<Priority> priorityList;

    @SerializedName("user")
    private List<User> receivedByUserList;

    @SerializedName("tags")
    private List<Tag> tagsList;

    @SerializedName("document_status")
    private List<DocumentStatus> documentStatusList;

    @SerializedName("task_status")
    private List<DocumentStatus> taskStatusList;

    @SerializedName("purpose")
    private List<Purpose> visitorPurposeList;

    @SerializedName("document_purpose")
    private List<Purpose> documentPurposeList;

    public List<Priority> getPriorityList() { return priorityList; }
    public List<User> getReceivedByUserList() { return receivedByUserList; }
    public List<Tag> getTagsList() { return tagsList; }
    public List<DocumentStatus> getDocumentStatusList() { return documentStatusList; }
    public List<DocumentStatus> getTaskStatusList() { return taskStatusList; }
    public List<Purpose> getVisitorPurposeList() { return visitorPurposeList; }
    public List<Purpose> getDocumentPurposeList() { return documentPurposeList; }
}
