/*
 * Maps a document reply that also carries the document's history: a status code, a message and one
 * DocumentDetail with the same document fields as DocumentDetailResponse plus a list of
 * DocumentTrail entries. Each trail entry records an action on the document with its description,
 * reference files, acting user, old and new status as ids and names, assignee, active flag and
 * time. Apart from file_paths, which has a setter and is also a public field, the classes expose
 * only getters.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentDetailTrackingResponse {

    /**
     * Envelope keys are lower case here, unlike DocumentDetailResponse; since Gson matches names
     * by exact case, neither class can read the other's envelope without losing these values.
     */
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("response")
    private DocumentDetail response;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public DocumentDetail getResponse() {
        return response;
    }



    /**
     * Static nested and separate from DocumentDetailResponse.DocumentDetail even though the keys
     * match; a value cannot be passed between the two, so code handling both has to copy fields
     * across.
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

        @SerializedName("status_id")
        private int status_id;

        @SerializedName("priority_id")
        private int priority_id;

        @SerializedName("priority_name")
        private String priority_name;

        @SerializedName("document_title")
        private String document_title;

        /**
         * Public, unlike its siblings, so any code can read or replace it directly as well as
         * through setFile_paths; either way it is one String as received, with no splitting.
         */
        @SerializedName("file_paths")
        public String file_paths;

        @SerializedName("statusName")
        private String statusName;

        @SerializedName("document_description")
        private String document_description;

        @SerializedName("updated_on")
        private String updated_on;

        @SerializedName("document_date")
        private String document_date;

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

        @SerializedName("receiveUser")
        private String receiveUser;

        @SerializedName("receivedeby")
        private String receivedeby;

        @SerializedName("assignedToUser")
        private String assignedToUser;

        @SerializedName("assigned_to")
        private int assigned_to;

        @SerializedName("receiveMethod")
        private String receiveMethod;

        @SerializedName("tags")
        private String tags;

        @SerializedName("tag_ids")
        private String tag_ids;

        @SerializedName("added_by")
        private int added_by;

        /**
         * Null when the reply has no tagList key; the flat tags and tag_ids strings are stored
         * separately and are not derived from this list.
         */
        @SerializedName("tagList")
        private List<TagDetail> tagList;

        /**
         * History of the document as sent in the reply; this class does not sort or filter it, so
         * entries keep the reply's order.
         */
        @SerializedName("documentTrailDetailsModelList")
        private List<DocumentTrail> documentTrailDetailsModelList;

        // Getters and Setters
        public int getDocument_id() {
            return document_id;
        }


        /**
         * The only setter in this file, so after parsing file_paths is the only field that can be
         * reassigned, though the lists returned by the getters can still be edited in place.
         */
        public void setFile_paths(String file_paths) {
            this.file_paths = file_paths;
        }

        public int getClient_id() {
            return client_id;
        }


        public int getOffice_id() {
            return office_id;
        }


        public String getOffice_name() {
            return office_name;
        }

        public int getStatus_id() {
            return status_id;
        }

        public int getPriority_id() {
            return priority_id;
        }

        public String getPriority_name() {
            return priority_name;
        }

        public String getDocument_title() {
            return document_title;
        }

        public String getFile_paths() {
            return file_paths;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getDocument_description() {
            return document_description;
        }

        public String getUpdated_on() {
            return updated_on;
        }

        public String getDocument_date() {
            return document_date;
        }

        public String getFullName() {
            return fullName;
        }

        public String getContactsfirstname() {
            return contactsfirstname;
        }

        public String getContactsmiddlename() {
            return contactsmiddlename;
        }

        public String getContactslastname() {
            return contactslastname;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public String getReceiveUser() {
            return receiveUser;
        }

        public String getReceivedeby() {
            return receivedeby;
        }

        public String getAssignedToUser() {
            return assignedToUser;
        }

        public int getAssigned_to() {
            return assigned_to;
        }

        public String getReceiveMethod() {
            return receiveMethod;
        }

        public String getTags() {
            return tags;
        }

        public String getTag_ids() {
            return tag_ids;
        }

        public int getAdded_by() {
            return added_by;
        }

        /**
         * Returns the stored list itself, not a copy, so edits to it change this object.
         */
        public List<TagDetail> getTagList() {
            return tagList;
        }

        public List<DocumentTrail> getDocumentTrailDetailsModelList() {
            return documentTrailDetailsModelList;
        }
    }

    /**
     * Same keys as DocumentDetailResponse.TagDetail but a distinct type, and read-only: there are
     * no setters.
     */
    public static class TagDetail {
        @SerializedName("tag_name")
        private String tag_name;

        @SerializedName("tag_color")
        private String tag_color;

        @SerializedName("tag_id")
        private int tag_id;

        @SerializedName("is_active")
        private int is_active;

        public String getTag_name() {
            return tag_name;
        }

        public String getTag_color() {
            return tag_color;
        }

        public int getTag_id() {
            return tag_id;
        }

        public int getIs_active() {
            return is_active;
        }
    }

    /**
     * One recorded action on a document. Statuses come as both ids and names, and nothing here
     * checks that old_status matches oldStatusName or new_status matches newStatusName.
     */
    public static class DocumentTrail {
        @SerializedName("trail_id")
        private int trail_id;

        @SerializedName("document_id")
        private int document_id;

        @SerializedName("action_type")
        private String action_type;

        @SerializedName("action_description")
        private String action_description;

        /**
         * Kept as one String as received; this class does no splitting.
         */
        @SerializedName("reference_files")
        private String reference_files;

        @SerializedName("userName")
        private String userName;

        @SerializedName("oldStatusName")
        private String oldStatusName;

        @SerializedName("newStatusName")
        private String newStatusName;

        /**
         * 0 when the key is absent, as Gson leaves int fields at their default.
         */
        @SerializedName("old_status")
        private int old_status;

        @SerializedName("new_status")
        private int new_status;

        @SerializedName("user_id")
        private int user_id;

        /**
         * Spelled assign_to here but assigned_to in DocumentDetail; each class must use its own
         * key spelling for Gson to fill it.
         */
        @SerializedName("assign_to")
        private int assign_to;

        @SerializedName("is_active")
        private int is_active;

        /**
         * Time kept as the reply's string; nothing here parses it, so ordering entries by time
         * needs the caller to parse it.
         */
        @SerializedName("updated_on")
        private String updated_on;

        public int getTrail_id() {
            return trail_id;
        }

        public int getDocument_id() {
            return document_id;
        }

        public String getAction_type() {
            return action_type;
        }

        public String getAction_description() {
            return action_description;
        }

        public String getReference_files() {
            return reference_files;
        }

        public String getUserName() {
            return userName;
        }

        public String getOldStatusName() {
            return oldStatusName;
        }

        public String getNewStatusName() {
            return newStatusName;
        }

        public int getOld_status() {
            return old_status;
        }

        public int getNew_status() {
            return new_status;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getAssign_to() {
            return assign_to;
        }

        public int getIs_active() {
            return is_active;
        }

        public String getUpdated_on() {
            return updated_on;
        }
    }
}
