package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of GET GetAllTask: {"statusCode", "message", "response": [Task ...]}, each task under
 * Task's keys (task_id, client_id, task_title ...).
 */
public class ApiResponse {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("response")
    private ArrayList<Task> response;

    public int getStatusCode() { return statusCode; }
    public ArrayList<Task> getResponse() { return response; }
}
