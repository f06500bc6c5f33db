/*
 * Gson reads the reply's "data" array into RequestedListData entries, one per user asked to
 * follow.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The users the user asked to follow.
 */
public class RequestedListResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private List<RequestedListData> data;

    /**
     * Null when the reply has no "data" key.
     */
    public List<RequestedListData> getData() {
        return data;
    }
}
