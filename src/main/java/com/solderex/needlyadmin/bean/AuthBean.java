/*
 * Holds a status code, a message and an integer response, each with a plain setter and getter; no
 * value is checked, and unset fields stay at Java's 0 and null.
 */
package com.solderex.needlyadmin.bean;

public class AuthBean {
    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    private int StatusCode;
    public void setMessage(String message) {
        Message = message;
    }

    public void setResponse(int response) {
        Response = response;
    }

    private String Message;
    private int Response;
    public int getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public int getResponse() {
        return Response;
    }
}
