/*
 * Gson builds one OfficeListItem per office in the list reply, copying each lower-camel-case key
 * into its field. A snake_case key such as office_id matches nothing and leaves the default of 0
 * or null. Every field except cityId has both a getter and a setter; cityId can only be read, so
 * Gson is the only thing that fills it.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An office of the office master list (get-all-office). Keys are lower camel case, unlike
 * Office and OfficeResponse.OfficeData, and Gson matches them case-sensitively.
 */
public class OfficeListItem {
    /**
     * Reads 0 after parsing when the key is missing, which looks the same as an office sent with
     * id 0.
     */
    @SerializedName("officeId")
    private int officeId;

    @SerializedName("clientId")
    private int clientId;

    @SerializedName("officeName")
    private String officeName;

    @SerializedName("officeCode")
    private String officeCode;

    /**
     * An int, so a state code sent as a JSON string must hold digits for Gson to parse it;
     * otherwise deserialization throws.
     */
    @SerializedName("stateCode")
    private int stateCode;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("city")
    private String city;

    /**
     * Text, while stateCode is an int; Gson still reads a JSON number here, storing its decimal
     * string.
     */
    @SerializedName("cityId")
    private String cityId;

    @SerializedName("pincode")
    private String pincode;

    /**
     * Int flags rather than booleans, so a JSON true or false here makes Gson throw.
     */
    @SerializedName("isHeadOffice")
    private int isHeadOffice;

    @SerializedName("isActive")
    private int isActive;

    @SerializedName("addedBy")
    private int addedBy;

    public OfficeListItem() {
    }

    public int getOfficeId() {
        return officeId;
    }

    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public void setOfficeCode(String officeCode) {
        this.officeCode = officeCode;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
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

    /**
     * Returns cityId as received, or null when the reply had no cityId key.
     */
    public String getCityId() {
        return cityId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public int getIsHeadOffice() {
        return isHeadOffice;
    }

    public void setIsHeadOffice(int isHeadOffice) {
        this.isHeadOffice = isHeadOffice;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(int addedBy) {
        this.addedBy = addedBy;
    }
}
