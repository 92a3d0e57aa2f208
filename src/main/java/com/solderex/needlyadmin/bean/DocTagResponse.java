/*
 * Parses a tag reply with Gson: a success flag, a status code and a message beside one TagData
 * describing the tag by id, client, name, colour, active flag and the users who added and last
 * updated it. All fields have getters only, so values change only through parsing.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

public class DocTagResponse {

    /**
     * Kept apart from statusCode; the two are separate keys and nothing here ties one to the
     * other.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TagData data;


    public boolean isSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public TagData getData() {
        return data;
    }



    /**
     * Static nested, so it needs no enclosing DocTagResponse and can be built alone; a missing
     * data key leaves getData returning null.
     */
    public static class TagData {

        @SerializedName("tag_id")
        private int tag_id;

        @SerializedName("client_id")
        private int client_id;

        @SerializedName("tag_name")
        private String tag_name;

        @SerializedName("tag_color")
        private String tag_color;

        @SerializedName("is_active")
        private int is_active;

        @SerializedName("added_by")
        private int added_by;

        @SerializedName("updated_by")
        private int updated_by;


        public int getTag_id() {
            return tag_id;
        }

        public int getClient_id() {
            return client_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getTag_color() {
            return tag_color;
        }

        public int getIs_active() {
            return is_active;
        }

        public int getAdded_by() {
            return added_by;
        }

        public int getUpdated_by() {
            return updated_by;
        }
    }
}
