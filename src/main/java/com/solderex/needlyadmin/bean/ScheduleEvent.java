package com.solderex.needlyadmin.bean;

/**
 * One row of the proposed schedule (GetProposeScheduleData) as ActivityMeetingList builds it by
 * hand and ScheduleAdapter shows it. Dates are dd-MM-yyyy; mobileNoEncrypt is still encrypted.
 */
public class ScheduleEvent {
    private String date;
    private String endDate;
    private String startTime;
    private String endTime;
    private String details;
    private String address;
    private String host;
    private String mobileNoEncrypt;
    private String type;

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getMobileNoEncrypt() {
        return mobileNoEncrypt;
    }

    public void setMobileNoEncrypt(String mobileNoEncrypt) {
        this.mobileNoEncrypt = mobileNoEncrypt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * "date" alone, or "date to endDate" when the end date is another day; "" when there is no date.
     */
    public String getDateRangeString() {
        String from = date == null ? "" : date;
        if (endDate == null || endDate.isEmpty() || endDate.equals(from)) {
            return from;
        }
        return from + " to " + endDate;
    }
}
