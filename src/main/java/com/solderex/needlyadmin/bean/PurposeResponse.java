/*
 * Maps the reply to a purpose request onto a success flag, status code, message and a nested
 * PurposeData record through Gson key annotations, with getters only.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

public class PurposeResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private PurposeData data;

    public boolean isSuccess() { return success; }
    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public PurposeData getData() { return data; }

    /**
     * Adds updated_by, added_on and updated_on beyond the Purpose class. Snake-case keys map to
     * camel-case fields.
     */
    public static class PurposeData {
        @SerializedName("purpose_id")
        private int purposeId;

        @SerializedName("client_id")
        private int clientId;

        @SerializedName("purpose_name")
        private String purposeName;

        @SerializedName("is_active")
        private int isActive;

        @SerializedName("added_by")
        private int addedBy;

        @SerializedName("updated_by")
        private int updatedBy;

        /**
         * Both timestamps stay as raw strings. No date parsing happens here.
         */
        @SerializedName("added_on")
        private String addedOn;

        @SerializedName("updated_on")
        private String updatedOn;

        // Getters
        public int getPurposeId() { return purposeId; }
        public int getClientId() { return clientId; }
        public String getPurposeName() { return purposeName; }
        public int getIsActive() { return isActive; }
        public int getAddedBy() { return addedBy; }
        public int getUpdatedBy() { return updatedBy; }
        public String getAddedOn() { return addedOn; }
        public String getUpdatedOn() { return updatedOn; }
    }
}
