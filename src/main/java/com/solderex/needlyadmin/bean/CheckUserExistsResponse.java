package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET AdministrationApi/check-user-exists?MobileNo. A missing "data" counts as "not
 * registered" for the caller.
 */
public class CheckUserExistsResponse {
    @SerializedName("data")
    private ExistsData data;

    public ExistsData getData() { return data; }

    /**
     * Static so Gson can build it without an outer instance.
     */
    public static class ExistsData {
        @SerializedName("already_exists")
        private boolean alreadyExists;

        public boolean isAlreadyExists() { return alreadyExists; }
    }
}
