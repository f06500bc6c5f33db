/*
 * Gson reads the reply's "data" array into FollowersData entries; the same shape serves both
 * followers and followings.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Followers or followings.
 */
public class FollowersResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private List<FollowersData> data;

    /**
     * Null when the reply has no "data" key.
     */
    public List<FollowersData> getData() {
        return data;
    }
}
