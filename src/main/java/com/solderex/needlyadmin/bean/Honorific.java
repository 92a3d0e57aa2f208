/*
 * Plain honorific record with an id, a name and an active flag, each read and written through one
 * getter and one setter with no checks.
 */
package com.solderex.needlyadmin.bean;

public class Honorific {
    private int honorific_id;
    private String honorific_name;
    /**
     * Active state kept as an int rather than a boolean, so any integer value can be stored.
     */
    private int is_active;

    // Constructor
    public Honorific() {

    }

    // Getters and Setters
    public int getHonorific_id() {
        return honorific_id;
    }

    public void setHonorific_id(int honorific_id) {
        this.honorific_id = honorific_id;
    }

    public String getHonorific_name() {
        return honorific_name;
    }

    public void setHonorific_name(String honorific_name) {
        this.honorific_name = honorific_name;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }
}
