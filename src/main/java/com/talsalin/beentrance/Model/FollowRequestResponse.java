/*
 * Gson reads the reply's "data" array into a list of FollowRequestData, beside the fields
 * BasicResponse supplies.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The follow requests sent to the user.
 */
public class FollowRequestResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private List<FollowRequestData> data;

    /**
     * Null, not an empty list, when the reply carries no "data" key.
     */
    public List<FollowRequestData> getData() {
        return data;
    }
}
