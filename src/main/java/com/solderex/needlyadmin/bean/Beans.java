/*
 * Holds one place row: a taluka name and id, a district name and id, and a state id. Only setters
 * are defined, so any field left unset stays null or 0.
 */
package com.solderex.needlyadmin.bean;

/**
 * A taluka, district or state row of DBCityAdaptor's place tables.
 */
public class Beans {
    private String talNM;

    private int talID;

    private int distID;

    private String distNM;

    private int stateID;

    public Beans() {
    }

    public void setTalNM(String talNM) {
        this.talNM = talNM;
    }

    public void setTalID(int talID) {
        this.talID = talID;
    }

    public void setDistID(int distID) {
        this.distID = distID;
    }

    public void setDistNM(String distNM) {
        this.distNM = distNM;
    }

    public void setStateID(int stateID) {
        this.stateID = stateID;
    }
}
