/*
 * Gson target for the reply to adding or editing a user: a success flag, a status code, a message
 * and the saved user under data.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of add-user. Top-level keys are lower camel case ("statusCode"); the keys inside data are
 * snake_case.
 */
public class AddUserResponse {
    /**
     * An absent key leaves Java's default, false, just as an absent statusCode leaves 0.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    /**
     * Null when the body has no data object, so check it before reading the user.
     */
    @SerializedName("data")
    private UserData data;

    public boolean isSuccess() { return success; }
    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public UserData getData() { return data; }

    /**
     * The saved user, written to user_locals. Static so Gson can create it without an enclosing
     * AddUserResponse instance.
     */
    public static class UserData {
        /**
         * The id comes back as a number, although AddUserRequest sends user_id as text.
         */
        @SerializedName("user_id")
        private int user_id;

        @SerializedName("client_id")
        private int client_id;

        @SerializedName("mobile_no")
        private String mobileNo;

        @SerializedName("honorifics")
        private int honorifics;

        @SerializedName("first_name")
        private String first_name;

        @SerializedName("middle_name")
        private String middle_name;

        @SerializedName("last_name")
        private String last_name;

        /**
         * AddUserRequest sends no full_name; this field holds whatever the reply puts under that
         * key and stays null if the key is absent.
         */
        @SerializedName("full_name")
        private String fullName;

        @SerializedName("email")
        private String email;

        /**
         * "1", "2" or "3", as the add screen sends it.
         */
        @SerializedName("gender")
        private String gender;

        @SerializedName("role_id")
        private int role_id;

        @SerializedName("primary_office_id")
        private int primary_office_id;

        /**
         * An int flag rather than a boolean; an absent key reads as 0.
         */
        @SerializedName("is_active")
        private int is_active;

        // Getters
        public int getUser_id() { return user_id; }
        public int getClient_id() { return client_id; }
        public String getMobileNo() { return mobileNo; }
        public int getHonorifics() { return honorifics; }
        public String getFirst_name() { return first_name; }
        public String getMiddle_name() { return middle_name; }
        public String getLast_name() { return last_name; }
        public String getFullName() { return fullName; }
        public String getEmail() { return email; }
        public String getGender() { return gender; }
        public int getRole_id() { return role_id; }
        public int getPrimary_office_id() { return primary_office_id; }
        public int getIs_active() { return is_active; }
    }
}
