/*
 * Wraps a status code, a message and a list of DocumentGraphData rows, each giving a date string
 * with a new count and a complete count for that date; all members are read-only.
 */
package com.solderex.needlyadmin.bean;

import java.util.List;

public class DashboardResponse {
    private int statusCode;
    private String message;
    private List<DocumentGraphData> response;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DocumentGraphData> getResponse() {
        return response;
    }


    public class DocumentGraphData {

        private String date;
        private int newCount;
        private int completeCount;

        public String getDate() {
            return date;
        }

        public int getNewCount() {
            return newCount;
        }

        public int getCompleteCount() {
            return completeCount;
        }
    }
}
