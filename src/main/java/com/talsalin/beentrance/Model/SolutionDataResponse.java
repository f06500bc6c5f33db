package com.talsalin.beentrance.Model;

import i.m.d.z.b;

import java.io.Serializable;

/**
 * Wraps a single SolutionData under "data" along with the BasicResponse fields.
 */
public class SolutionDataResponse extends BasicResponse implements Serializable {

    @b("data")
    public SolutionData data;

    public SolutionData getData() {
        return data;
    }

    public void setData(SolutionData data) {
        this.data = data;
    }

}
