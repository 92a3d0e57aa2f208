/*
 * Gson fills an Office from the master download by matching each JSON key to the field named in
 * its @SerializedName, which here is spelled exactly like the field. A key the reply leaves out
 * keeps the field's default, 0 for ints and null for strings. Setters let the same type be filled
 * by hand, and getters return every field unchanged.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An office from the master download (GetAllMaster), stored in Office_names.
 */
public class Office {
    /**
     * Server-side office id; a value of 0 after parsing means the key was either absent or sent as
     * 0.
     */
    @SerializedName("office_id")
    private int office_id;

    @SerializedName("client_id")
    private int client_id;

    @SerializedName("office_name")
    private String office_name;

    /**
     * The code is text, while state_code is an int, so a state code sent as a JSON string must
     * still hold digits for Gson to read it.
     */
    @SerializedName("office_code")
    private String office_code;

    @SerializedName("state_code")
    private int state_code;

    @SerializedName("address")
    private String address;

    /**
     * Plain phone kept beside its encrypted form, hiddenEncryptphone; both are stored as sent,
     * with no conversion between them.
     */
    @SerializedName("phone")
    private String phone;

    /**
     * Camel case like its column hiddenEncryptphone.
     */
    @SerializedName("hiddenEncryptphone")
    private String hiddenEncryptphone;

    @SerializedName("email")
    private String email;

    @SerializedName("city")
    private String city;

    /**
     * A String field, so a pincode sent as text keeps any leading zeros; Gson also reads a bare
     * JSON number here as its text.
     */
    @SerializedName("pincode")
    private String pincode;

    /**
     * These flags are ints, not booleans, so a JSON true or false here makes Gson throw; values
     * are stored as sent.
     */
    @SerializedName("is_head_office")
    private int is_head_office;

    @SerializedName("is_active")
    private int is_active;

    /**
     * User id of whoever added the office; 0 when the key is absent.
     */
    @SerializedName("added_by")
    private int added_by;

    public Office() {
    }

    public int getOffice_id() {
        return office_id;
    }

    public void setOffice_id(int office_id) {
        this.office_id = office_id;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public String getOffice_name() {
        return office_name;
    }

    public void setOffice_name(String office_name) {
        this.office_name = office_name;
    }

    public String getOffice_code() {
        return office_code;
    }

    public void setOffice_code(String office_code) {
        this.office_code = office_code;
    }

    public int getState_code() {
        return state_code;
    }

    public void setState_code(int state_code) {
        this.state_code = state_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHiddenEncryptphone() {
        return hiddenEncryptphone;
    }

    public void setHiddenEncryptphone(String hiddenEncryptphone) {
        this.hiddenEncryptphone = hiddenEncryptphone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public int getIs_head_office() {
        return is_head_office;
    }

    public void setIs_head_office(int is_head_office) {
        this.is_head_office = is_head_office;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }
}
