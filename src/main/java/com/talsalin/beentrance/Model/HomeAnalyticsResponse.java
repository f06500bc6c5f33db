/*
 * Gson reads the reply's "data" array into HomeAnalyticsData entries, one per subject, beside
 * BasicResponse's fields.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The user's marks per subject.
 */
public class HomeAnalyticsResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private List<HomeAnalyticsData> data;

    /**
     * Null when the reply has no "data" key.
     */
    public List<HomeAnalyticsData> getData() {
        return data;
    }
}
