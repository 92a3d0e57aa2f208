/*
 * Maps the reply for a single document with Gson: a status code, a message and one DocumentDetail.
 * The detail gathers the document's ids, office, status, priority, title, description, dates, file
 * paths, linked contact, the users who received it and to whom it is assigned, and its tags in two
 * forms, flat strings and a TagDetail list. Every field has a setter, so an instance can be built
 * or changed by hand as well as parsed.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentDetailResponse {

    /**
     * The envelope keys are capitalised here; Gson matches names by exact case, so it reads
     * StatusCode but would leave this 0 for a lower-case statusCode key.
     */
    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Message")
    private String message;

    /**
     * Null when the reply has no Response key; callers reading the detail must handle that before
     * calling its getters.
     */
    @SerializedName("Response")
    private DocumentDetail response;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DocumentDetail getResponse() {
        return response;
    }

    public void setResponse(DocumentDetail response) {
        this.response = response;
    }



    /**
     * Static nested: it needs no outer instance, so it can be parsed or built on its own. Ints are
     * left at 0 when their key is absent; strings and lists are left null.
     */
    public static class DocumentDetail{
        @SerializedName("document_id")
        private int document_id;

        @SerializedName("client_id")
        private int client_id;

        @SerializedName("office_id")
        private int office_id;

        @SerializedName("office_name")
        private String office_name;

        /**
         * Holds the numeric id while statusName holds the display text; the class does not keep
         * the two in step, so setting one leaves the other as it was.
         */
        @SerializedName("status_id")
        private int status_id;

        /**
         * Paired with priority_name the same way: changing the id does not update the name.
         */
        @SerializedName("priority_id")
        private int priority_id;

        @SerializedName("priority_name")
        private String priority_name;

        @SerializedName("document_title")
        private String document_title;

        /**
         * All paths arrive in this one String; the class keeps it as received and does no
         * splitting.
         */
        @SerializedName("file_paths")
        private String file_paths;

        @SerializedName("statusName")
        private String statusName;

        @SerializedName("document_description")
        private String document_description;

        /**
         * Dates are kept as the reply's strings; nothing here parses or checks their format.
         */
        @SerializedName("updated_on")
        private String updated_on;

        @SerializedName("document_date")
        private String document_date;

        /**
         * fullName and the three contact name parts are separate keys; fullName is not built from
         * them here, so each may be null on its own.
         */
        @SerializedName("fullName")
        private String fullName;

        @SerializedName("contactsfirstname")
        private String contactsfirstname;

        @SerializedName("contactsmiddlename")
        private String contactsmiddlename;

        @SerializedName("contactslastname")
        private String contactslastname;

        @SerializedName("mobile_number")
        private String mobile_number;

        /**
         * receiveUser and receivedeby are two distinct keys stored side by side; one is not
         * derived from the other.
         */
        @SerializedName("receiveUser")
        private String receiveUser;

        @SerializedName("receivedeby")
        private String receivedeby;

        /**
         * assignedToUser holds text while assigned_to holds an int id; setting one does not change
         * the other.
         */
        @SerializedName("assignedToUser")
        private String assignedToUser;

        @SerializedName("assigned_to")
        private int assigned_to;

        @SerializedName("receiveMethod")
        private String receiveMethod;

        /**
         * Tags appear twice: as the flat strings tags and tag_ids, and as tagList. They are
         * independent fields, so a change through setTagList leaves the strings unchanged and vice
         * versa.
         */
        @SerializedName("tags")
        private String tags;

        @SerializedName("tag_ids")
        private String tag_ids;

        @SerializedName("added_by")
        private int added_by;

        /**
         * Holds the reference given to setTagList as is; the list is not copied, so later changes
         * to it show through getTagList.
         */
        @SerializedName("tagList")
        private List<TagDetail> tagList;

        // Getters and Setters
        public int getDocument_id() {
            return document_id;
        }

        public void setDocument_id(int document_id) {
            this.document_id = document_id;
        }

        public int getClient_id() {
            return client_id;
        }

        public void setClient_id(int client_id) {
            this.client_id = client_id;
        }

        public int getOffice_id() {
            return office_id;
        }

        public void setOffice_id(int office_id) {
            this.office_id = office_id;
        }

        public String getOffice_name() {
            return office_name;
        }

        public void setOffice_name(String office_name) {
            this.office_name = office_name;
        }

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        public int getPriority_id() {
            return priority_id;
        }

        public void setPriority_id(int priority_id) {
            this.priority_id = priority_id;
        }

        public String getPriority_name() {
            return priority_name;
        }

        public void setPriority_name(String priority_name) {
            this.priority_name = priority_name;
        }

        public String getDocument_title() {
            return document_title;
        }

        public void setDocument_title(String document_title) {
            this.document_title = document_title;
        }

        public String getFile_paths() {
            return file_paths;
        }

        public void setFile_paths(String file_paths) {
            this.file_paths = file_paths;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getDocument_description() {
            return document_description;
        }

        public void setDocument_description(String document_description) {
            this.document_description = document_description;
        }

        public String getUpdated_on() {
            return updated_on;
        }

        public void setUpdated_on(String updated_on) {
            this.updated_on = updated_on;
        }

        public String getDocument_date() {
            return document_date;
        }

        public void setDocument_date(String document_date) {
            this.document_date = document_date;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getContactsfirstname() {
            return contactsfirstname;
        }

        public void setContactsfirstname(String contactsfirstname) {
            this.contactsfirstname = contactsfirstname;
        }

        public String getContactsmiddlename() {
            return contactsmiddlename;
        }

        public void setContactsmiddlename(String contactsmiddlename) {
            this.contactsmiddlename = contactsmiddlename;
        }

        public String getContactslastname() {
            return contactslastname;
        }

        public void setContactslastname(String contactslastname) {
            this.contactslastname = contactslastname;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public void setMobile_number(String mobile_number) {
            this.mobile_number = mobile_number;
        }

        public String getReceiveUser() {
            return receiveUser;
        }

        public void setReceiveUser(String receiveUser) {
            this.receiveUser = receiveUser;
        }

        public String getReceivedeby() {
            return receivedeby;
        }

        public void setReceivedeby(String receivedeby) {
            this.receivedeby = receivedeby;
        }

        public String getAssignedToUser() {
            return assignedToUser;
        }

        public void setAssignedToUser(String assignedToUser) {
            this.assignedToUser = assignedToUser;
        }

        public int getAssigned_to() {
            return assigned_to;
        }

        public void setAssigned_to(int assigned_to) {
            this.assigned_to = assigned_to;
        }

        public String getReceiveMethod() {
            return receiveMethod;
        }

        public void setReceiveMethod(String receiveMethod) {
            this.receiveMethod = receiveMethod;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTag_ids() {
            return tag_ids;
        }

        public void setTag_ids(String tag_ids) {
            this.tag_ids = tag_ids;
        }

        public int getAdded_by() {
            return added_by;
        }

        public void setAdded_by(int added_by) {
            this.added_by = added_by;
        }

        /**
         * Returns the stored list itself, so a caller that edits it edits this object's tags.
         */
        public List<TagDetail> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagDetail> tagList) {
            this.tagList = tagList;
        }
    }
    /**
     * Differs from DocumentDetailTrackingResponse.TagDetail, a separate type with the same name
     * and keys; a value of one cannot be passed where the other is expected.
     */
    public static class TagDetail {

        @SerializedName("tag_id")
        private int tag_id;

        @SerializedName("tag_name")
        private String tag_name;

        @SerializedName("tag_color")
        private String tag_color;

        /**
         * Active flag as an int; the setter takes any value.
         */
        @SerializedName("is_active")
        private int is_active;

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getTag_color() {
            return tag_color;
        }

        public void setTag_color(String tag_color) {
            this.tag_color = tag_color;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public int getIs_active() {
            return is_active;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }
    }
}
