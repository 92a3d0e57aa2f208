/*
 * Maps the reply to a priority request onto success, status code, message and a nested
 * PriorityData record through Gson key annotations. All access is read-only, and the nested fields
 * keep the snake-case JSON names as their Java names.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

public class PriorityResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    /**
     * Null when the data key is absent, so callers must check it before reading priority fields.
     */
    @SerializedName("data")
    private PriorityData data;

    public boolean isSuccess() { return success; }
    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public PriorityData getData() { return data; }

    /**
     * Carries the same fields as Priority plus updated_by. It has no setters and no String id, so
     * values move into a Priority object by hand.
     */
    public static class PriorityData {
        @SerializedName("priority_id")
        private int priority_id;

        @SerializedName("client_id")
        private int client_id;

        @SerializedName("priority_name")
        private String priority_name;

        @SerializedName("priority_color")
        private String priority_color;

        @SerializedName("priority_order")
        private int priority_order;

        @SerializedName("is_active")
        private int is_active;

        @SerializedName("added_by")
        private int added_by;

        /**
         * Read-only. Defaults to 0 when the reply leaves it out.
         */
        @SerializedName("updated_by")
        private int updated_by;

        // Getters
        public int getPriority_id() { return priority_id; }
        public int getClient_id() { return client_id; }
        public String getPriority_name() { return priority_name; }
        public String getPriority_color() { return priority_color; }
        public int getPriority_order() { return priority_order; }
        public int getIs_active() { return is_active; }
        public int getAdded_by() { return added_by; }
        public int getUpdated_by() { return updated_by; }
    }
}
