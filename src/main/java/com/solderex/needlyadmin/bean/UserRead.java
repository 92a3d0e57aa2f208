package com.solderex.needlyadmin.bean;

/**
 * Element type of TaskDetailResponse's "userReadModelList". Nothing reads a member, so whatever
 * the objects hold is dropped.
 */
public class UserRead {
}
