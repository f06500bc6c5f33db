/*
 * Holds one list of users and its metadata, read by Gson from the "meta_data" and "users" keys.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewUserData implements Serializable {
    @SerializedName("meta_data")
    private MetaData metaData;
    /**
     * Stays null rather than empty when the JSON has no "users" key, so callers must check it
     * before iterating.
     */
    @SerializedName("users")
    private List<UserData> users;

    public MetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public List<UserData> getUsers() {
        return users;
    }

    public void setUsers(List<UserData> users) {
        this.users = users;
    }
}
