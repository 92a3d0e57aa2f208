/*
 * Holds a task-detail reply: a status code, a message and a nested TaskDetail carrying one task's
 * fields and several related lists. No field has a serialization annotation, so any mapper must
 * match the Java names as written, which mix snake case and camel case. Every list getter returns
 * the stored list itself, not a copy. Setters replace fields outright, with no checks and no link
 * between related fields.
 */
package com.solderex.needlyadmin.bean;

import java.util.List;

public class TaskDetailResponse {
    /**
     * camelCase names with no key annotation, unlike the annotated StatusCode and Message keys in
     * the contact replies.
     */
    private int statusCode;
    private String message;
    /**
     * Null until set or filled. Callers must check it before reading task fields.
     */
    private TaskDetail response;

    // Getters and Setters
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

    public TaskDetail getResponse() {
        return response;
    }

    public void setResponse(TaskDetail response) {
        this.response = response;
    }

    /**
     * Static nested class, so it can be built on its own without an outer instance.
     */
    public static class TaskDetail {
        private int task_id;
        private int client_id;
        /**
         * Status as both an id and a display name. They are set separately and never checked
         * against each other.
         */
        private int status_id;
        private String statusName;
        /**
         * Priority likewise as both an id and a name, independent of each other.
         */
        private int priority_id;
        /**
         * Links the task to a document by int id. The value is 0 when unset.
         */
        private int document_id;
        private String priority_name;
        private String task_title;
        private String updated_on;
        /**
         * A single string, whatever number of paths it holds. This class does not split it.
         */
        private String file_paths;
        /**
         * Null when absent. The getter hands back this same list, so edits a caller makes to it
         * change this object.
         */
        private List<UserRead> userReadModelList;
        private String task_description;
        private String due_date;
        private String assignedToUser;
        /**
         * Kept apart from documentStatusDdl, although both use the same StatusMaster type.
         */
        private List<StatusMaster> taskStatusMasterList;
        /**
         * Null until set. Entries are TaskTrailDetail objects, a different type from the trail
         * model in TaskDetailTrackingResponse.
         */
        private List<TaskTrailDetail> taskTrailDetailsModelList;

        /**
         * Numeric assignee id, paired with the assignedToUser text. The two are not kept in step.
         */
        private int assigned_to_user_id;
        /**
         * Int flag, as elsewhere in these records.
         */
        private int is_active;
        private int added_by;
        /**
         * A second StatusMaster list, stored and returned separately from taskStatusMasterList.
         */
        private List<StatusMaster> documentStatusDdl;

        // Getters and Setters


        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public int getClient_id() {
            return client_id;
        }

        public void setClient_id(int client_id) {
            this.client_id = client_id;
        }

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public int getPriority_id() {
            return priority_id;
        }

        public void setPriority_id(int priority_id) {
            this.priority_id = priority_id;
        }

        public int getDocument_id() {
            return document_id;
        }

        public void setDocument_id(int document_id) {
            this.document_id = document_id;
        }

        public String getPriority_name() {
            return priority_name;
        }

        public void setPriority_name(String priority_name) {
            this.priority_name = priority_name;
        }

        public String getTask_title() {
            return task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public String getFile_paths() {
            return file_paths;
        }

        public void setFile_paths(String file_paths) {
            this.file_paths = file_paths;
        }

        public String getTask_description() {
            return task_description;
        }

        public void setTask_description(String task_description) {
            this.task_description = task_description;
        }

        public String getUpdated_on() {
            return updated_on;
        }

        public void setUpdated_on(String updated_on) {
            this.updated_on = updated_on;
        }

        public String getDue_date() {
            return due_date;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public String getAssignedToUser() {
            return assignedToUser;
        }

        public void setAssignedToUser(String assignedToUser) {
            this.assignedToUser = assignedToUser;
        }

        public int getAssigned_to_user_id() {
            return assigned_to_user_id;
        }

        public void setAssigned_to_user_id(int assigned_to_user_id) {
            this.assigned_to_user_id = assigned_to_user_id;
        }

        public int getAdded_by() {
            return added_by;
        }

        public void setAdded_by(int added_by) {
            this.added_by = added_by;
        }

        public int getIs_active() {
            return is_active;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        // Getters and Setters
        public List<StatusMaster> getDocumentStatusDdl() {
            // Returns the stored reference unchanged, null when nothing was set.
            return documentStatusDdl;
        }

        public void setDocumentStatusDdl(List<StatusMaster> documentStatusDdl) {
            // Replaces the whole list reference. Earlier references held by callers keep pointing
            // at the old list.
            this.documentStatusDdl = documentStatusDdl;
        }

        public List<TaskTrailDetail> getTaskTrailDetailsModelList() {
            return taskTrailDetailsModelList;
        }

        public void setTaskTrailDetailsModelList(List<TaskTrailDetail> taskTrailDetailsModelList) {
            this.taskTrailDetailsModelList = taskTrailDetailsModelList;
        }

        public List<StatusMaster> getTaskStatusMasterList() {
            return taskStatusMasterList;
        }

        public void setTaskStatusMasterList(List<StatusMaster> taskStatusMasterList) {
            this.taskStatusMasterList = taskStatusMasterList;
        }

        public List<UserRead> getUserReadModelList() {
            return userReadModelList;
        }

        public void setUserReadModelList(List<UserRead> userReadModelList) {
            this.userReadModelList = userReadModelList;
        }
    }
}
