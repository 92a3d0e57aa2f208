/*
 * Plain purpose record with an id, client, name, active flag and creator, each read and written
 * through one getter and setter with no validation.
 */
package com.solderex.needlyadmin.bean;

public class Purpose {
    private int purpose_id;
    private int client_id;
    private String purpose_name;
    /**
     * Int flag rather than a boolean, as in the other records here.
     */
    private int is_active;
    private int added_by;

    // Getters and Setters
    public int getPurpose_id() {
        return purpose_id;
    }

    public void setPurpose_id(int purpose_id) {
        this.purpose_id = purpose_id;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public String getPurpose_name() {
        return purpose_name;
    }

    public void setPurpose_name(String purpose_name) {
        this.purpose_name = purpose_name;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }
}
