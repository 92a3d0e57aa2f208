package com.solderex.needlyadmin.bean;

/**
 * An id and a name, as DBCityAdaptor lists districts and talukas.
 */
public class ItemMaster {
    private String id;

    private String name;

    public ItemMaster() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
