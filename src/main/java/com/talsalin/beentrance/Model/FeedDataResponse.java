/*
 * Gson maps the reply's "data" object onto one FeedData, next to the fields BasicResponse
 * declares.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One feed.
 */
public class FeedDataResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private FeedData data;

    public FeedData getData() {
        return data;
    }
}
