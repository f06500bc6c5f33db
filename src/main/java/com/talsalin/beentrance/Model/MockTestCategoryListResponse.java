/*
 * Adds to BasicResponse a public list that Gson fills with MockTestCategoryData entries from the
 * data key.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MockTestCategoryListResponse extends BasicResponse{

    @SerializedName("data")
    public List<MockTestCategoryData> data;

    public List<MockTestCategoryData> getData() {
        return data;
    }

    public void setData(List<MockTestCategoryData> data) {
        this.data = data;
    }
}
