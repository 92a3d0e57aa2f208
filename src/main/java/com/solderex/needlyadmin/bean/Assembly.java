/*
 * An assembly record as Gson reads it from snake_case keys: an id, a name and an int active flag.
 * A no-arg constructor and setters let code fill one by hand as well.
 */
package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

public class Assembly {
    @SerializedName("assembly_id")
    private int assembly_id;

    @SerializedName("assembly_name")
    private String assembly_name;

    /**
     * An absent key leaves 0.
     */
    @SerializedName("is_active")
    private int is_active;

    public Assembly() {
    }

    public int getAssembly_id() {
        return assembly_id;
    }

    public void setAssembly_id(int assembly_id) {
        this.assembly_id = assembly_id;
    }

    public String getAssembly_name() {
        return assembly_name;
    }

    public void setAssembly_name(String assembly_name) {
        this.assembly_name = assembly_name;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }
}
