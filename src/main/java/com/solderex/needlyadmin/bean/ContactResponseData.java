package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "response" of ContactResponse. GetAllMaster fills the four lists under the keys the server
 * sends (Office_names, contact_label, assembly_names, prefix); CreateContact / UpdateContactById
 * fill contact_id (the server's id) and localid (the app's row id echoed back). A list the reply
 * leaves out reads null.
 */
public class ContactResponseData {
    @SerializedName("Office_names")
    private List<Office> officeList;

    @SerializedName("contact_label")
    private List<ContactLabel> contactLablesList;

    @SerializedName("assembly_names")
    private List<Assembly> assemblyList;

    @SerializedName("prefix")
    private List<Honorific> honorificsList;

    @SerializedName("contact_id")
    private int contact_id;

    @SerializedName("localid")
    private int localid;

    public List<Office> getOfficeList() { return officeList; }
    public List<ContactLabel> getContactLablesList() { return contactLablesList; }
    public List<Assembly> getAssemblyList() { return assemblyList; }
    public List<Honorific> getHonorificsList() { return honorificsList; }
    public int getContact_id() { return contact_id; }
    public int getLocalid() { return localid; }
}
