/*
 * Gson target for the user list: success, message and a list of UserListItem. The items use
 * camelCase keys (userId, mobileNumber, isActive), unlike the snake_case keys of
 * AddUserResponse.UserData, so the same user arrives under different names depending on the call.
 * UserListItem also has setters and a public no-arg constructor, so code can build one field by
 * field as well as have Gson fill it.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of get-all-users. Top-level keys are lower camel case, and so are the keys of each user in
 * data. data must not be null when success is true.
 */
public class AllUsersResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    /**
     * Gson leaves this null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    private List<UserListItem> data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public List<UserListItem> getData() { return data; }

    /**
     * One user of the list, also the row type of user_locals. Public and static with a no-arg
     * constructor, so Gson and DatabaseHelper can create it.
     */
    public static class UserListItem {
        /**
         * Missing numeric keys leave 0, so a userId of 0 cannot be told apart from an absent one.
         */
        @SerializedName("userId")
        private int userId;

        @SerializedName("clientId")
        private int clientId;

        /**
         * The JSON key here is mobileNumber, not mobile_no as in the add-user models.
         */
        @SerializedName("mobileNumber")
        private String mobileNumber;

        /**
         * The honorific id as text, for example "2"; user_locals stores it as an int.
         */
        @SerializedName("honorifics")
        private String honorifics;

        @SerializedName("firstName")
        private String firstName;

        @SerializedName("middleName")
        private String middleName;

        @SerializedName("lastName")
        private String lastName;

        /**
         * Stored separately from the three name parts; nothing here derives it from them, so it
         * holds whatever was set or sent.
         */
        @SerializedName("fullName")
        private String fullName;

        @SerializedName("email")
        private String email;

        /**
         * Kept as text, as in the add-user models.
         */
        @SerializedName("gender")
        private String gender;

        @SerializedName("roleId")
        private int roleId;

        @SerializedName("primaryOfficeId")
        private int primaryOfficeId;

        /**
         * An int, not a boolean, so values other than 0 and 1 are kept exactly as they arrive.
         */
        @SerializedName("isActive")
        private int isActive;

        /**
         * Gson calls this constructor when it creates an item, and other code can use it to start
         * with an empty item and fill it through the setters.
         */
        public UserListItem() {
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getClientId() {
            return clientId;
        }

        public void setClientId(int clientId) {
            this.clientId = clientId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getHonorifics() {
            return honorifics;
        }

        public void setHonorifics(String honorifics) {
            this.honorifics = honorifics;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public void setMiddleName(String middleName) {
            this.middleName = middleName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public int getPrimaryOfficeId() {
            return primaryOfficeId;
        }

        public void setPrimaryOfficeId(int primaryOfficeId) {
            this.primaryOfficeId = primaryOfficeId;
        }

        public int getIsActive() {
            return isActive;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }
    }
}
