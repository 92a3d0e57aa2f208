package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST api/Api/PydLogin, in the sign-in shape: {"statusCode", "message", "token",
 * "response": {user_id, client_id, role_id, role_name, ...}}. A refusal carries a statusCode
 * other than 200 and a null token and response.
 */
public class PYDLoginResponse {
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
     * The signed-in user. Static so Gson can build it without an outer instance.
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

        public int getUser_id() { return user_id; }
        public int getClient_id() { return client_id; }
        public int getRole_id() { return role_id; }
        public String getRole_name() { return role_name; }
    }
}
