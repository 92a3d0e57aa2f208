/*
 * Plain mutable holder for one meeting_events row: who it concerns (contact, names, address,
 * gender, mobile and email), when it happens (date, start and end time), what kind it is (flag
 * fields, meeting type, purpose) and who created it. Each field is set and read through its own
 * accessor, except contactId, which has a setter only. Nothing is checked or converted, so int
 * fields left unset read 0 and String fields read null.
 */
package com.solderex.needlyadmin.bean;

/**
 * One row of meeting_events: a meeting, event or appointment built on the schedule screen.
 */
public class MeetingEventModel {
    /**
     * Local row id of meeting_events.
     */
    private long id;

    /**
     * Has a setter but no getter in this class, so a value set here cannot be read back through
     * it.
     */
    private int contactId;

    private int clientId;

    private int honorificId;

    private String firstName;

    private String middleName;

    private String lastName;

    private String address;

    /**
     * Gender is an int code, and this class does not define what its values mean.
     */
    private int gender;

    /**
     * Held exactly as given; this class neither encrypts nor decrypts it, and keeps it separate
     * from mobileNoHash.
     */
    private String mobileNoEncrypt;

    /**
     * Stored separately from the encrypted number, and nothing here derives one from the other, so
     * a caller that changes one must set the other itself.
     */
    private String mobileNoHash;

    private String email;

    /**
     * Date and times are free text; no format is parsed or enforced, and the order of startTime
     * and endTime is not checked here.
     */
    private String date;

    private String startTime;

    private String endTime;

    /**
     * 1 meeting, 2 event, 3 appointment.
     */
    private int flagId;

    private String flagTitle;

    private String flagDetails;

    private String flagAddress;

    private String meetingType;

    /**
     * An int, so an assembly that was never set reads 0 rather than null.
     */
    private int assemblyId;

    private String fileLink;

    private int createdBy;

    /**
     * Kept as a string next to the int creator id createdBy; no timestamp parsing happens here.
     */
    private String createdDate;

    private String purpose;

    public MeetingEventModel() {
    }

    /**
     * Returns a long, unlike the int ids here, so a row id beyond the int range is kept whole; it
     * is 0 until set.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getHonorificId() {
        return honorificId;
    }

    public void setHonorificId(int honorificId) {
        this.honorificId = honorificId;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFlagId() {
        return flagId;
    }

    /**
     * Accepts any int; nothing limits it to the three documented values, and an unset flagId reads
     * 0, which matches none of them.
     */
    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    public String getFlagTitle() {
        return flagTitle;
    }

    public void setFlagTitle(String flagTitle) {
        this.flagTitle = flagTitle;
    }

    public String getFlagDetails() {
        return flagDetails;
    }

    public void setFlagDetails(String flagDetails) {
        this.flagDetails = flagDetails;
    }

    public String getFlagAddress() {
        return flagAddress;
    }

    public void setFlagAddress(String flagAddress) {
        this.flagAddress = flagAddress;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public int getAssemblyId() {
        return assemblyId;
    }

    public void setAssemblyId(int assemblyId) {
        this.assemblyId = assemblyId;
    }

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
