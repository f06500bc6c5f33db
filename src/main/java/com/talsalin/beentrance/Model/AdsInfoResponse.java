/*
 * Gson fills this list from the answer's "data" array, beside the success flag and message
 * inherited from BasicResponse.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The ads shown on the home screen.
 */
public class AdsInfoResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private List<AdsData> data;

    public List<AdsData> getData() {
        // Stays null when the answer carried no "data" key.
        return data;
    }
}
