/*
 * Holds a place id and name, with an optional form id and an int type, and offers four
 * constructors for the different combinations. Each field has a plain getter and setter, so values
 * left out at construction can be filled in later.
 */
package com.solderex.needlyadmin.bean;

public class PlacesBean {

    /**
     * Package-private fields, so other classes in this package can read or write them without the
     * accessors.
     */
    String place_id;
    String place_name;
    String formid;
    int type;

    /**
     * Leaves formid null and type 0.
     */
    public PlacesBean(String place_id, String place_name) {
        this.place_id = place_id;
        this.place_name = place_name;
    }

    /**
     * Name only, so place_id stays null.
     */
    public PlacesBean(String place_name) {
        this.place_name = place_name;
    }
    /**
     * Sets the numeric type. formid stays null.
     */
    public PlacesBean(String place_id, String place_name,int type) {
        this.place_id = place_id;
        this.place_name = place_name;
        this.type = type;
    }

    /**
     * Sets formid, while type keeps its default of 0.
     */
    public PlacesBean(String place_id, String place_name,String formid) {
        this.place_id = place_id;
        this.place_name = place_name;
        this.formid = formid;
    }
    public String getFormid() {
        return formid;
    }

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }
}
