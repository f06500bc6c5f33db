/*
 * Adds to the fields inherited from BasicResponse a data key whose JSON object Gson reads into a
 * map from string keys to BriviDexData entries.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class BriviDexSubscriptionResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private Map<String, BriviDexData> data;

    public Map<String, BriviDexData> getData() {
        return data;
    }

    public void setData(Map<String, BriviDexData> data) {
        this.data = data;
    }
}
