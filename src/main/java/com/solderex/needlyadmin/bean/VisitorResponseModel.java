/*
 * Wraps a status code, a message and a list of visitor rows, each row being the nested
 * VisitorDetails type rather than the package-level bean of the same name. The wrapper and its
 * nested class are plain mutable holders with getters and setters and no logic, so unset ints read
 * 0 and the message and list read null.
 */
package com.solderex.needlyadmin.bean;

import java.util.List;

public class VisitorResponseModel {

    /**
     * Field names start with capitals, so the setters assign them directly from lowercase
     * parameters without this; the getter and setter names still follow the usual get and set
     * form.
     */
    private int StatusCode;
    private String Message;
    /**
     * Inside this class the simple name VisitorDetails resolves to the nested class below, which
     * shadows the same-package bean, so this list never holds bean.VisitorDetails objects.
     */
    private List<VisitorDetails> Response;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<VisitorDetails> getResponse() {
        return Response;
    }

    public void setResponse(List<VisitorDetails> response) {
        Response = response;
    }

    /**
     * Static nested class, so rows can be created without an enclosing VisitorResponseModel
     * instance.
     */
    public static class VisitorDetails {
        private String documentLink;
        private int localid;
        /**
         * visitor_id and visitorId (below) are two separate ints with their own getters and
         * setters; neither is copied into the other, so a reader must use whichever one the writer
         * filled.
         */
        private int visitor_id;
        private int client_id;
        private int contact_id;
        private String mobile_number;
        private String visitor_name;
        private String purpose_name;
        private String office_name;
        private int office_id;
        private String date;
        /**
         * is_active is an int rather than a boolean; an unset value reads 0.
         */
        private int is_active;
        private int added_by;
        private int visitorId;

        public String getDocumentLink() {
            return documentLink;
        }

        public void setDocumentLink(String documentLink) {
            this.documentLink = documentLink;
        }

        public int getLocalid() {
            return localid;
        }

        public void setLocalid(int localid) {
            this.localid = localid;
        }

        public int getVisitor_id() {
            return visitor_id;
        }
        public int getVisitorId() {
            return visitorId;
        }

        public void setVisitorId(int visitorId) {
            this.visitorId = visitorId;
        }

        public void setVisitor_id(int visitor_id) {
            this.visitor_id = visitor_id;
        }

        public int getClient_id() {
            return client_id;
        }

        public void setClient_id(int client_id) {
            this.client_id = client_id;
        }

        public int getContact_id() {
            return contact_id;
        }

        public void setContact_id(int contact_id) {
            this.contact_id = contact_id;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public void setMobile_number(String mobile_number) {
            this.mobile_number = mobile_number;
        }

        public String getVisitor_name() {
            return visitor_name;
        }

        public void setVisitor_name(String visitor_name) {
            this.visitor_name = visitor_name;
        }

        public String getPurpose_name() {
            return purpose_name;
        }

        public void setPurpose_name(String purpose_name) {
            this.purpose_name = purpose_name;
        }

        public String getOffice_name() {
            return office_name;
        }

        public void setOffice_name(String office_name) {
            this.office_name = office_name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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

        public int getOffice_id() {
            return office_id;
        }

        public void setOffice_id(int office_id) {
            this.office_id = office_id;
        }
    }
}
