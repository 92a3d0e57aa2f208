package com.solderex.needlyadmin.bean;

/**
 * An id and a name, as DBCityAdaptor lists districts and talukas.
 */
public class ItemMaster {
    private String id;

    private String name;

    public ItemMaster() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
