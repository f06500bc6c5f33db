/*
 * Gson fills the chapter list from the answer's "data" array, while the success flag and message
 * come from BasicResponse.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The chapters of a subject.
 */
public class ChapterListResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private List<ChapterListData> data;

    public List<ChapterListData> getData() {
        // Null if the answer had no "data" key.
        return data;
    }
}
