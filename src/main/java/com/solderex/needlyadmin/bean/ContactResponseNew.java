package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of DownloadContactByMobile. Found: HTTP 200 with the contact as a single object under
 * the capitalised key "Response". Not found: HTTP 409, and the screens read no body. The
 * callers decide by the HTTP code only, so no status field is read.
 */
public class ContactResponseNew {

    @SerializedName("Response")
    private ContactNEw response;

    public ContactNEw getResponse() {
        return response;
    }
}
