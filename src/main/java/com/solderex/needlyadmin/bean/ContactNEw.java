/*
 * Holds one downloaded contact for reading only: Gson fills the private fields by their keys, and
 * with no setters or constructor the getters return exactly what the reply carried.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One contact as DownloadContactByMobile returns it under "Response". Keys are snake_case, the
 * same as in GetAllContacts. mobile_number is the number encrypted with EncryptionUtils as
 * the contact screen saved it; the screens decrypt it.
 */
public class ContactNEw {

    /**
     * An int key missing from the reply, or sent as JSON null, leaves 0 here, so 0 cannot be told
     * apart from an absent id.
     */
    @SerializedName("contact_id")
    private int contact_id;

    @SerializedName("assembly_id")
    private int assembly_id;

    @SerializedName("honorific_id")
    private int honorific_id;

    /**
     * A String key the reply leaves out stays null, so any of the three name parts can be null
     * when a full name is put together.
     */
    @SerializedName("first_name")
    private String first_name;

    @SerializedName("middle_name")
    private String middle_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("mobile_number")
    private String mobile_number;

    @SerializedName("department")
    private String department;

    @SerializedName("designation")
    private String designation;

    @SerializedName("organization")
    private String organization;

    @SerializedName("email")
    private String email;

    public int getContact_id() {
        return contact_id;
    }

    public int getAssembly_id() {
        return assembly_id;
    }

    public int getHonorific_id() {
        return honorific_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public String getLast_name() {
        return last_name;
    }

    /**
     * Returns the stored encrypted text unchanged, so comparing it with a typed number needs
     * decryption first.
     */
    public String getMobile_number() {
        return mobile_number;
    }

    public String getDepartment() {
        return department;
    }

    public String getDesignation() {
        return designation;
    }

    public String getOrganization() {
        return organization;
    }

    public String getEmail() {
        return email;
    }
}
