/*
 * Holds one visitor record as a plain mutable bean: every field is private and is read and written
 * only through its matching getter and setter, with no constructor, validation or derived values.
 * Unset ints read as 0, contact_was_found as false and strings as null, so callers must treat 0
 * and null as not given. The mobile number exists only as the pair mobile_no_encrypt and
 * mobile_no_hash; no plain-number field is kept.
 */
package com.solderex.needlyadmin.bean;

public class VisitorDetails {
    /**
     * honorifics is an int code, not text, so 0 is both a possible code and the value when it was
     * never set.
     */
    private int honorifics;
    private int visitor_id;
    private int client_id;
    private int user_id;
    private int contact_id;
    private boolean contact_was_found;
    private String date;
    /**
     * assembly_id and assembly (below) are two separate int fields with their own setters; writing
     * one never changes the other.
     */
    private int assembly_id;
    private String document_link;
    private int created_by;
    private String designation;
    private String department;
    private String organisation;
    private String email;
    private String first_name;
    private String middle_name;
    private String last_name;
    private String gender;
    /**
     * The two mobile fields are independent strings; setting one does not derive or update the
     * other, so callers must keep them in step.
     */
    private String mobile_no_encrypt;
    private String mobile_no_hash;
    /**
     * isUpdated is a String, not a boolean, so any flag value is kept as text, and null means it
     * was never set.
     */
    private String isUpdated;
    private String office_location;
    private int assembly;
    private String purpose;

    public String getOrganisation() {
        return organisation;
    }
    /**
     * id is a package-private String with no initial value, separate from the int visitor_id;
     * getId returns null until setId is called.
     */
    String id;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public int getHonorifics() {
        return honorifics;
    }

    public int getClient_id() {
        return client_id;
    }

    public String getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(String isUpdated) {
        this.isUpdated = isUpdated;
    }

    public int getVisitor_id() {
        return visitor_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getContact_id() {
        return contact_id;
    }

    public boolean isContact_was_found() {
        return contact_was_found;
    }

    public int getAssembly() {
        return assembly;
    }

    public String getDate() {
        return date;
    }

    public int getAssembly_id() {
        return assembly_id;
    }

    public String getDocument_link() {
        return document_link;
    }

    public int getCreated_by() {
        return created_by;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public String getEmail() {
        return email;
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

    public String getGender() {
        return gender;
    }

    public String getMobile_no_encrypt() {
        return mobile_no_encrypt;
    }

    public String getMobile_no_hash() {
        return mobile_no_hash;
    }

    public String getOffice_location() {
        return office_location;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setHonorifics(int honorifics) {
        this.honorifics = honorifics;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public void setVisitor_id(int visitor_id) {
        this.visitor_id = visitor_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setContact_id(int contact_id) {
        this.contact_id = contact_id;
    }

    /**
     * A plain flag with no link to contact_id, so contact_id may be nonzero while this is false.
     */
    public void setContact_was_found(boolean contact_was_found) {
        this.contact_was_found = contact_was_found;
    }

    public void setAssembly(int assembly) {
        this.assembly = assembly;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAssembly_id(int assembly_id) {
        this.assembly_id = assembly_id;
    }

    public void setDocument_link(String document_link) {
        this.document_link = document_link;
    }

    public void setCreated_by(int created_by) {
        this.created_by = created_by;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile_no_encrypt(String mobile_no_encrypt) {
        this.mobile_no_encrypt = mobile_no_encrypt;
    }

    public void setMobile_no_hash(String mobile_no_hash) {
        this.mobile_no_hash = mobile_no_hash;
    }

    public void setOffice_location(String office_location) {
        this.office_location = office_location;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
