/*
 * Models a feed response as Gson reads it: a success flag plus a data list of FeedData items. The
 * list has no initial value, so getData returns null when the data key is absent.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedResponse implements Serializable {

    @SerializedName("data")
    private List<FeedData> data;
    @SerializedName("success")
    private boolean success;

    public List<FeedData> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<FeedData> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
