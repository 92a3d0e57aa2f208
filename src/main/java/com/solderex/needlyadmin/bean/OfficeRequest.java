package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST AdministrationApi/save-office. Keys are the snake_case names OfficeResponse.OfficeData
 * answers with. office_id 0 adds a new office, any other id edits that office.
 */
public class OfficeRequest {
    @SerializedName("office_id")
    private int officeId;

    @SerializedName("office_name")
    private String officeName;

    @SerializedName("office_code")
    private String officeCode;

    @SerializedName("address")
    private String address;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("state_code")
    private int stateCode;

    /**
     * ActivityAddOffice puts the selected district's id here as text ("" when none).
     */
    @SerializedName("city")
    private String city;

    @SerializedName("is_active")
    private int isActive;

    public void setOfficeId(int officeId) { this.officeId = officeId; }
    public void setOfficeName(String officeName) { this.officeName = officeName; }
    public void setOfficeCode(String officeCode) { this.officeCode = officeCode; }
    public void setAddress(String address) { this.address = address; }
    public void setPincode(String pincode) { this.pincode = pincode; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setEmail(String email) { this.email = email; }
    public void setStateCode(int stateCode) { this.stateCode = stateCode; }
    public void setCity(String city) { this.city = city; }
    public void setIsActive(int isActive) { this.isActive = isActive; }
}
