/*
 * Maps an office reply onto a success flag, status code, message and a nested OfficeData record,
 * all through Gson key annotations and read-only getters. The outer keys are lower-case here,
 * while the contact replies use StatusCode and Message. Because Gson matches names exactly, the
 * two kinds of reply cannot share one class.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

public class OfficeResponse {
    @SerializedName("success")
    private boolean success;

    /**
     * Stays 0 when the key is missing, since the field is a primitive int.
     */
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    /**
     * Null when the reply has no data object, so callers must check it before reading office
     * fields.
     */
    @SerializedName("data")
    private OfficeData data;

    public boolean isSuccess() { return success; }
    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public OfficeData getData() { return data; }

    /**
     * Static nested class, so Gson can build it without an outer instance. Snake-case JSON keys
     * map to camel-case fields.
     */
    public static class OfficeData {
        @SerializedName("office_id")
        private int officeId;

        @SerializedName("client_id")
        private int clientId;

        @SerializedName("office_name")
        private String officeName;

        @SerializedName("office_code")
        private String officeCode;

        /**
         * Numeric, while pincode and phone are strings.
         */
        @SerializedName("state_code")
        private int stateCode;

        @SerializedName("address")
        private String address;

        @SerializedName("phone")
        private String phone;

        @SerializedName("email")
        private String email;

        @SerializedName("city")
        private String city;

        @SerializedName("pincode")
        private String pincode;

        /**
         * Int flag, not a boolean. Any integer the reply sends is kept as is.
         */
        @SerializedName("is_head_office")
        private int isHeadOffice;

        /**
         * Same int-flag form as isHeadOffice and is read by the same rules.
         */
        @SerializedName("is_active")
        private int isActive;

        @SerializedName("added_by")
        private int addedBy;

        @SerializedName("updated_by")
        private int updatedBy;

        // Getters
        public int getOfficeId() { return officeId; }
        public int getClientId() { return clientId; }
        public String getOfficeName() { return officeName; }
        public String getOfficeCode() { return officeCode; }
        public int getStateCode() { return stateCode; }
        public String getAddress() { return address; }
        public String getPhone() { return phone; }
        public String getEmail() { return email; }
        public String getCity() { return city; }
        public String getPincode() { return pincode; }
        public int getIsHeadOffice() { return isHeadOffice; }
        public int getIsActive() { return isActive; }
        public int getAddedBy() { return addedBy; }
        public int getUpdatedBy() { return updatedBy; }
    }
}
