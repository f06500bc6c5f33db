/*
 * Adds to BasicResponse a public list that Gson fills from the data key with MockTestQuestionData
 * entries, one per question.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MockTestQuestionListResponse extends BasicResponse{

    @SerializedName("data")
    public List<MockTestQuestionData> data;

    public List<MockTestQuestionData> getData() {
        return data;
    }

    public void setData(List<MockTestQuestionData> data) {
        this.data = data;
    }
}
