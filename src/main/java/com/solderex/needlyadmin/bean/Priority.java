/*
 * Plain priority record with id, client, name, colour, order, active flag and creator fields, each
 * read and written through one getter and setter with no checks. It carries both an int
 * priority_id and a String id and keeps them apart, and it has no updated_by field, unlike
 * PriorityResponse.PriorityData.
 */
package com.solderex.needlyadmin.bean;

public class Priority {
    /**
     * Integer key, independent of the String id below. Setting one never changes the other.
     */
    private int priority_id;
    private int client_id;
    private String priority_name;    // Name of the priority
    /**
     * A second, text-based identifier. The class never derives it from priority_id.
     */
    private String id;
    private String priority_color;    // Color associated with the priority
    /**
     * Order kept as a plain int. Nothing here sorts by it or rules out duplicates.
     */
    private int priority_order;
    /**
     * Int flag, not a boolean, so any value can be stored.
     */
    private int is_active;
    private int added_by;

    public int getPriority_id() {
        return priority_id;
    }

    public void setPriority_id(int priority_id) {
        this.priority_id = priority_id;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public String getPriority_name() {
        return priority_name;
    }

    public void setPriority_name(String priority_name) {
        this.priority_name = priority_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPriority_color() {
        return priority_color;
    }

    public void setPriority_color(String priority_color) {
        this.priority_color = priority_color;
    }

    public int getPriority_order() {
        return priority_order;
    }

    public void setPriority_order(int priority_order) {
        this.priority_order = priority_order;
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
