package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A user from the document master (receivedByUserList), stored in the user table that the
 * document and task pickers read.
 */
public class User {
    @SerializedName("user_id")
    private int user_id;

    @SerializedName("client_id")
    private int client_id;

    @SerializedName("mobile_number")
    private String mobile_number;

    @SerializedName("mobile_hash")
    private String mobile_hash;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String first_name;

    @SerializedName("middle_name")
    private String middle_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("gender")
    private String gender;

    @SerializedName("role_id")
    private int role_id;

    @SerializedName("primary_office_id")
    private int primary_office_id;

    @SerializedName("last_login")
    private String last_login;

    @SerializedName("is_active")
    private int is_active;

    @SerializedName("full_name")
    private String fullName;

    public User() {
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getMobile_hash() {
        return mobile_hash;
    }

    public void setMobile_hash(String mobile_hash) {
        this.mobile_hash = mobile_hash;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public int getPrimary_office_id() {
        return primary_office_id;
    }

    public void setPrimary_office_id(int primary_office_id) {
        this.primary_office_id = primary_office_id;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
