/*
 * Carries one contact between the server's JSON, the local table and the screens. Most fields map
 * to snake_case JSON keys through @SerializedName; the rest (the local row id, the three encrypt
 * fields, the raw labels text, the parsed label ids and the upload flag) have no annotation. Every
 * field has a matching setter, so a contact can come from Gson or be built field by field. The
 * mobile numbers have separate plain, hash and encrypt fields.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of add_contacts. The JSON names are the keys of a contact record in the server's
 * contact download (GetAllContacts); the local-only fields carry none.
 */
public class ContactModel {
    /**
     * Local row id of add_contacts (column id), read back as text.
     */
    private String id;

    /**
     * The server's contact id, a separate field from the local id above; Gson leaves it at 0 when
     * the key is absent.
     */
    @SerializedName("contact_id")
    private int contact_id;

    @SerializedName("honorific_id")
    private int honorificId;

    /**
     * Named userId in Java but read from added_by, so getUserId returns the added_by value; there
     * is no user_id key.
     */
    @SerializedName("added_by")
    private int userId;

    /**
     * An int flag like the other is_active fields; an absent key reads as 0.
     */
    @SerializedName("is_active")
    private int isActive;

    /**
     * Separate from mobileNoHash and mobileNoEncrypt; nothing here keeps the three in step, so
     * code that sets one must set the others itself.
     */
    @SerializedName("mobile_number")
    private String mobileNo;

    @SerializedName("address")
    private String address;

    private String alternateMobileNoEnCrypt;

    @SerializedName("alt_telephone_number")
    private String alternateTelephoneNo;

    @SerializedName("telephone_number")
    private String telephoneNo;

    /**
     * Both dates are kept as the text received; no format is checked or applied here.
     */
    @SerializedName("anniversary_date")
    private String anniversaryDate;

    @SerializedName("birth_date")
    private String birthDate;

    /**
     * Numeric ids such as this one read as 0 when the key is absent, so 0 can mean "not given".
     */
    @SerializedName("assembly_id")
    private int assemblyId;

    /**
     * Two alternate-number fields map to JSON, alt_mobile_hash here and alt_mobile_number below;
     * the alternate encrypt field above has no annotation.
     */
    @SerializedName("alt_mobile_hash")
    private String alternateMobileNoHash;

    @SerializedName("alt_mobile_number")
    private String alt_mobile_number;

    @SerializedName("client_id")
    private int clientId;

    @SerializedName("designation")
    private String designation;

    @SerializedName("department")
    private String department;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("middle_name")
    private String middleName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("gender")
    private String gender;

    /**
     * Unannotated like the other encrypt fields; the JSON mobile_number value arrives only in
     * mobileNo.
     */
    private String mobileNoEncrypt;

    @SerializedName("mobile_hash")
    private String mobileNoHash;

    @SerializedName("organization")
    private String organization;

    /**
     * Also unannotated; code sets it only through its setter.
     */
    private String hiddenMobileEncrypt;

    @SerializedName("reference")
    private String reference;

    @SerializedName("website")
    private String website;

    /**
     * The contact_label column as raw text, as the download or the add screen wrote it.
     */
    private String labels;

    /**
     * Label ids parsed from contact_label; set by the local reads and the add screen.
     */
    private List<Integer> contactLabel;

    /**
     * "0" while the contact waits for upload, "1" once the server has it.
     */
    private String isUpdated;

    /**
     * Gson uses this constructor when it creates a contact; every field starts as 0 or null until
     * it is set.
     */
    public ContactModel() {
    }

    /**
     * The local row id as text; it stays null until setId is called or Gson reads an "id" key.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContact_id() {
        return contact_id;
    }

    public void setContact_id(int contact_id) {
        this.contact_id = contact_id;
    }

    public int getHonorificId() {
        return honorificId;
    }

    public void setHonorificId(int honorificId) {
        this.honorificId = honorificId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlternateMobileNoEnCrypt() {
        return alternateMobileNoEnCrypt;
    }

    public void setAlternateMobileNoEnCrypt(String alternateMobileNoEnCrypt) {
        this.alternateMobileNoEnCrypt = alternateMobileNoEnCrypt;
    }

    public String getAlternateTelephoneNo() {
        return alternateTelephoneNo;
    }

    public void setAlternateTelephoneNo(String alternateTelephoneNo) {
        this.alternateTelephoneNo = alternateTelephoneNo;
    }

    public String getTelephoneNo() {
        return telephoneNo;
    }

    public void setTelephoneNo(String telephoneNo) {
        this.telephoneNo = telephoneNo;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public int getAssemblyId() {
        return assemblyId;
    }

    public void setAssemblyId(int assemblyId) {
        this.assemblyId = assemblyId;
    }

    public String getAlternateMobileNoHash() {
        return alternateMobileNoHash;
    }

    public void setAlternateMobileNoHash(String alternateMobileNoHash) {
        this.alternateMobileNoHash = alternateMobileNoHash;
    }

    public String getAlt_mobile_number() {
        return alt_mobile_number;
    }

    public void setAlt_mobile_number(String alt_mobile_number) {
        this.alt_mobile_number = alt_mobile_number;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobileNoEncrypt() {
        return mobileNoEncrypt;
    }

    public void setMobileNoEncrypt(String mobileNoEncrypt) {
        this.mobileNoEncrypt = mobileNoEncrypt;
    }

    public String getMobileNoHash() {
        return mobileNoHash;
    }

    public void setMobileNoHash(String mobileNoHash) {
        this.mobileNoHash = mobileNoHash;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getHiddenMobileEncrypt() {
        return hiddenMobileEncrypt;
    }

    public void setHiddenMobileEncrypt(String hiddenMobileEncrypt) {
        this.hiddenMobileEncrypt = hiddenMobileEncrypt;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show here.
     */
    public void setContactLabel(List<Integer> contactLabel) {
        this.contactLabel = contactLabel;
    }

    /**
     * Text, not a boolean, so compare it with "0" or "1" as strings; a contact that was never
     * given a value returns null.
     */
    public String getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(String isUpdated) {
        this.isUpdated = isUpdated;
    }
}
