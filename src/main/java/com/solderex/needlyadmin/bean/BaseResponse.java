package com.solderex.needlyadmin.bean;

/**
 * Reply of the multipart POST InsertTaskNote: {"statusCode", "message"}, read as CommonResponse.
 */
public class BaseResponse extends CommonResponse {
}
