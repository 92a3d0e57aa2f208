package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of LoginNew_v2, VerifyOTPForMobile, ResendOTPForMobile and ResendOTP: {"statusCode",
 * "message", "token" (verify only, else null), "response": {user_id, client_id, role_id,
 * role_name, first_name, last_name, mobile_number}}. A refusal is HTTP 200 with a statusCode other
 * than 200, the reason in message, and a null response.
 */
public class LoginResponse {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("token")
    private String token;

    @SerializedName("response")
    private User response;

    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public String getToken() { return token; }
    public User getResponse() { return response; }

    /**
     * The user signing in. Static so Gson can build it without an outer instance.
     */
    public static class User {
        @SerializedName("user_id")
        private int user_id;

        @SerializedName("client_id")
        private int client_id;

        @SerializedName("role_id")
        private int role_id;

        @SerializedName("role_name")
        private String role_name;

        @SerializedName("first_name")
        private String first_name;

        @SerializedName("last_name")
        private String last_name;

        public int getUser_id() { return user_id; }
        public int getClient_id() { return client_id; }
        public int getRole_id() { return role_id; }
        public String getRole_name() { return role_name; }
        public String getFirst_name() { return first_name; }
        public String getLast_name() { return last_name; }
    }
}
