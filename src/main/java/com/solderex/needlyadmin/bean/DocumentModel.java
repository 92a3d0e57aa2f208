/*
 * Holds one document record as a flat set of public fields, each paired with a plain getter and
 * setter that reads or writes the field directly with no checks or conversion. Callers can use
 * either the fields or the accessors, and both touch the same storage. Numeric fields default to 0
 * and text and list fields to null until set. Some values appear in more than one form, such as
 * tags as both a list and a string and priority as a number plus a name and colour. Nothing in
 * this class keeps those forms in step.
 */
package com.solderex.needlyadmin.bean;

import java.util.List;

public class DocumentModel {
    /**
     * Tag ids as a list of integers. The same tags can also sit in tag_ids as a single string, and
     * setting one never updates the other.
     */
    public List<Integer> Tags;

    public int getHonorifics() {
        return Honorifics;
    }

    public void setHonorifics(int honorifics) {
        Honorifics = honorifics;
    }

    public int getClientId() {
        return ClientId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    /**
     * Stored as an int, so an unset value reads as 0 rather than null.
     */
    public int Honorifics;

    public int ClientId;

    /**
     * Separate from DocumentId and id. The class never relates the three identifiers to each
     * other.
     */
    public int localid;

    public int getLocalid() {
        return localid;
    }

    public void setLocalid(int localid) {
        this.localid = localid;
    }

    /**
     * Integer document key. Like every int here, it is 0 on a new instance until set.
     */
    public int DocumentId;

    public int getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(int documentId) {
        DocumentId = documentId;
    }

    public int Userid;

    public int getUserid() {
        return Userid;
    }

    public void setUserid(int userid) {
        Userid = userid;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<Integer> getTags() {
        return Tags;
    }

    public void setTags(List<Integer> tags) {
        Tags = tags;
    }

    /**
     * Kept as raw text. This class neither parses nor checks its format.
     */
    public String Date;
    public String DocsDesc;
    public String DocsTitle;
    public String DocumentLink;

    /**
     * Creator kept as an int id, while ReceivedBy holds text.
     */
    public int CreatedBy;

    public String FirstName;
    public String MiddleName;
    public String LastName;
    public String gender;
    /**
     * Two separate strings that are set and read on their own. Neither is computed from the other
     * here.
     */
    public String MobileNoEncrypt;
    public String MobileNoHash;
    public String OfficeLocation;
    /**
     * Numeric priority. PriorityName and PriorityColor further down carry its display text and
     * colour, set separately.
     */
    public int Priority;
    public String ReceivedBy;
    /**
     * String form of the tags, independent of the Tags list above.
     */
    public String tag_ids;

    /**
     * Package-private, unlike the public fields, so code outside this package reaches id and
     * isUpdate only through their accessors.
     */
    String id;
    /**
     * A String rather than a boolean, so any text can be stored and no true or false rule is
     * applied.
     */
    String isUpdate;

    public String getId()
    {
        return id;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDocsDesc() {
        return DocsDesc;
    }

    public void setDocsDesc(String docsDesc) {
        DocsDesc = docsDesc;
    }

    public String getDocsTitle() {
        return DocsTitle;
    }

    public void setDocsTitle(String docsTitle) {
        DocsTitle = docsTitle;
    }

    public String getDocumentLink() {
        return DocumentLink;
    }

    public void setDocumentLink(String documentLink) {
        DocumentLink = documentLink;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobileNoEncrypt() {
        return MobileNoEncrypt;
    }

    public void setMobileNoEncrypt(String mobileNoEncrypt) {
        MobileNoEncrypt = mobileNoEncrypt;
    }

    public String getMobileNoHash() {
        return MobileNoHash;
    }

    public void setMobileNoHash(String mobileNoHash) {
        MobileNoHash = mobileNoHash;
    }

    public String getOfficeLocation() {
        return OfficeLocation;
    }

    public void setOfficeLocation(String officeLocation) {
        OfficeLocation = officeLocation;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public String getReceivedBy() {
        return ReceivedBy;
    }

    public void setReceivedBy(String receivedBy) {
        ReceivedBy = receivedBy;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public String getOtherPurpose() {
        return OtherPurpose;
    }

    public void setOtherPurpose(String otherPurpose) {
        OtherPurpose = otherPurpose;
    }

    /**
     * Free-text purpose, stored beside Purpose. Neither field is filled from the other.
     */
    public String OtherPurpose;


    public String Purpose;



    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    /**
     * Plain read of the field declared below. Its position after the accessors has no effect in
     * Java.
     */
    public String getPriorityColor() {
        return PriorityColor;
    }

    public void setPriorityColor(String priorityColor) {
        PriorityColor = priorityColor;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getPriorityName() {
        return PriorityName;
    }

    public void setPriorityName(String priorityName) {
        PriorityName = priorityName;
    }

    /**
     * Display values for priority and status, set apart from the numeric Priority and not checked
     * against it.
     */
    public String PriorityColor;
    public String StatusName;
    public String PriorityName;

}
