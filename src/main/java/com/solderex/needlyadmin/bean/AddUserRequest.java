package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST AdministrationApi/add-user. Keys are the snake_case names AddUserResponse.UserData
 * answers with, so the server can store and echo them. user_id travels as a string: "0" adds a
 * new user, any other id edits that user.
 */
public class AddUserRequest {
    @SerializedName("user_id")
    private String user_Id;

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

    @SerializedName("email")
    private String email;

    /**
     * "1", "2" or "3", as the gender spinner's ids.
     */
    @SerializedName("gender")
    private String gender;

    @SerializedName("role_id")
    private int role_id;

    @SerializedName("primary_office_id")
    private int primary_office_id;

    @SerializedName("last_login")
    private String last_login;

    public void setUser_Id(String user_Id) { this.user_Id = user_Id; }
    public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }
    public void setHonorifics(int honorifics) { this.honorifics = honorifics; }
    public void setFirst_name(String first_name) { this.first_name = first_name; }
    public void setMiddle_name(String middle_name) { this.middle_name = middle_name; }
    public void setLast_name(String last_name) { this.last_name = last_name; }
    public void setEmail(String email) { this.email = email; }
    public void setGender(String gender) { this.gender = gender; }
    public void setRole_id(int role_id) { this.role_id = role_id; }
    public void setPrimary_office_id(int primary_office_id) { this.primary_office_id = primary_office_id; }
    public void setLast_login(String last_login) { this.last_login = last_login; }
}
