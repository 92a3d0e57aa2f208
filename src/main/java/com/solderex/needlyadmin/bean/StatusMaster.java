package com.solderex.needlyadmin.bean;

/**
 * Element type of TaskDetailResponse's "taskStatusMasterList" and "documentStatusDdl". Nothing
 * reads a member (the status dialog takes its statuses from the local task_status table), so
 * whatever the objects hold is dropped.
 */
public class StatusMaster {
}
