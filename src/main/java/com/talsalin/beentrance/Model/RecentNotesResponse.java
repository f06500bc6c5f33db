/*
 * Gson maps the reply's "data" object onto one RecentNotesData, next to BasicResponse's fields.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The latest note.
 */
public class RecentNotesResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private RecentNotesData data;

    public RecentNotesData getData() {
        return data;
    }
}
