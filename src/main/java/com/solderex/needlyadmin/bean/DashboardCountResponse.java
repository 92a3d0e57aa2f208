/*
 * Carries a status code, a message and one DashboardData holding five totals: documents, meetings,
 * contacts, tasks and today's visitors. The outer object has only getters, while the counts have
 * setters, so code holding the response can overwrite a total after it arrives.
 */
package com.solderex.needlyadmin.bean;

public class DashboardCountResponse {

    private int statusCode;
    private String message;
    private DashboardData response;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public DashboardData getResponse() {
        return response;
    }

    /**
     * Non-static inner class: building one with new needs an enclosing instance, as in outer.new
     * DashboardData(), and each instance keeps a reference to that outer object.
     */
    public class DashboardData {

        private int documentCount;
        private int meetingCount;
        private int contactCount;
        private int taskCount;
        private int todaysVisiterCount;

        public void setDocumentCount(int documentCount) {
            this.documentCount = documentCount;
        }

        public void setMeetingCount(int meetingCount) {
            this.meetingCount = meetingCount;
        }

        public void setContactCount(int contactCount) {
            this.contactCount = contactCount;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }

        public void setTodaysVisiterCount(int todaysVisiterCount) {
            this.todaysVisiterCount = todaysVisiterCount;
        }

        public int getDocumentCount() {
            return documentCount;
        }

        public int getMeetingCount() {
            return meetingCount;
        }

        public int getContactCount() {
            return contactCount;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public int getTodaysVisiterCount() {
            return todaysVisiterCount;
        }
    }
}
