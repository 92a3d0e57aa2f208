package com.solderex.needlyadmin.bean;

import java.util.List;

/**
 * Declares a task-tracking reply with private fields and no accessors, nested down to each trail
 * entry, so its values are reachable only through reflection. Several fields are typed Object, so
 * whatever value a mapper puts there is kept without a fixed type.
 */
public class TaskDetailTrackingResponse {
    private int statusCode;
    private String message;
    private ResponseData response;

    public static class ResponseData {
        private int task_id;
        private int status_id;
        private String statusName;
        private String task_title;
        private String task_description;
        private String assignedToUser;
        private int assigned_to_user_id;
        private int document_id;
        private String priority_name;
        private int priority_id;
        private String file_paths;
        private String due_date;
        private int client_id;
        /**
         * Typed Object, where TaskDetailResponse uses typed lists for the same names.
         */
        private Object userReadModelList;
        private Object documentStatusDdl;
        private Object taskStatusMasterList;
        /**
         * The one list with a concrete element type in this response.
         */
        private List<TaskTrailDetailsModel> taskTrailDetailsModelList;
        private int is_active;
        private int added_by;
        private String updated_on;

        /**
         * One step in a task's history, with old and new status ids and names and the acting and
         * assigned users.
         */
        public static class TaskTrailDetailsModel {
            private int trail_id;
            private int task_id;
            private int assign_to;
            private int user_id;
            private Object action_type;
            /**
             * Ints default to 0 when missing, while the Object fields around them default to null.
             */
            private int old_status;
            private int new_status;
            private String oldStatusName;
            private String newStatusName;
            private Object action_description;
            private Object reference_files;
            private int is_active;
            private String userName;
            private String updated_on;
            private Object assign_to_name;
        }
    }
}
