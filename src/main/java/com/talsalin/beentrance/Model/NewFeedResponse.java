/*
 * Gson fills this from a reply with a success flag and a data payload; success is declared here
 * rather than inherited, and data stays null when its key is absent.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewFeedResponse implements Serializable {
    @SerializedName("success")
    public boolean success;


    public NewFeedData getData() {
        return data;
    }

    public void setData(NewFeedData data) {
        this.data = data;
    }

    @SerializedName("data")
    public NewFeedData data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
