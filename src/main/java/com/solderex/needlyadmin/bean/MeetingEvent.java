/*
 * Carries a stored meeting's id, title, type flag and date as plain mutable fields; only id and
 * flagTitle can be read back, while flagId and date have setters alone.
 */
package com.solderex.needlyadmin.bean;

/**
 * A stored meeting or event as the media pickers list it.
 */
public class MeetingEvent {
    private int id;

    private String flagTitle;

    private int flagId;

    private String date;

    public MeetingEvent() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFlagTitle() {
        return flagTitle;
    }

    public void setFlagTitle(String flagTitle) {
        this.flagTitle = flagTitle;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
