package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST AdministrationApi/change-user-status?user_id&is_active: the administration
 * envelope without data. success false (or a missing body) means the change did not happen.
 */
public class ChangeUserStatusResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
}
