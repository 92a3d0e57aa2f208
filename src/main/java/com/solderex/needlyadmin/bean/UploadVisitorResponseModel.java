package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the multipart POST CreateVisitor and UpdateVisitorById, capitalised like the other
 * visitor replies (VisitorResponseModel): {"StatusCode", "Message", "Response": {...}}.
 */
public class UploadVisitorResponseModel {
    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Response")
    private VisitorData response;

    public int getStatusCode() { return statusCode; }
    public VisitorData getResponse() { return response; }

    /**
     * The saved visitor. localid echoes the app's row id from the request's "localid"; the
     * server's id comes under both "visitorId" (which the app stores) and "visitor_id".
     */
    public static class VisitorData {
        @SerializedName("localid")
        private int localid;

        @SerializedName("visitorId")
        private int visitorId;

        @SerializedName("visitor_id")
        private int visitor_id;

        @SerializedName("documentLink")
        private String documentLink;

        public int getLocalid() { return localid; }
        public int getVisitorId() { return visitorId; }
        public int getVisitor_id() { return visitor_id; }
        public String getDocumentLink() { return documentLink; }
    }
}
