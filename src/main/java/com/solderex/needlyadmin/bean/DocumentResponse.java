package com.solderex.needlyadmin.bean;

/**
 * Reply type of GET GetAllDocuments through Retrofit (ServiceInterface.getDocuments). Nothing
 * calls it (the documents list downloads with Volley), so no member is read.
 */
public class DocumentResponse {
}
