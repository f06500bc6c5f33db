/*
 * Adds one SolutionData under "data" to BasicResponse's fields; the payload is null when the key
 * is missing.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SolutionDataResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    public SolutionData data;

    public SolutionData getData() {
        return data;
    }

    public void setData(SolutionData data) {
        this.data = data;
    }

}
