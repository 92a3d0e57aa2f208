package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the multipart POST CreateDocument: {"statusCode", "message", "response": {...}}.
 */
public class DocumentUploadResponse {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("response")
    private DocumentData response;

    public int getStatusCode() { return statusCode; }
    public DocumentData getResponse() { return response; }

    /**
     * The saved document: the server's id, the app's row id echoed from the request's "localid",
     * the stored file's link and the date the app keeps with it.
     */
    public static class DocumentData {
        @SerializedName("documentId")
        private int documentId;

        @SerializedName("localid")
        private int localid;

        @SerializedName("endDate")
        private String endDate;

        @SerializedName("documentLink")
        private String documentLink;

        public int getDocumentId() { return documentId; }
        public int getLocalid() { return localid; }
        public String getEndDate() { return endDate; }
        public String getDocumentLink() { return documentLink; }
    }
}
