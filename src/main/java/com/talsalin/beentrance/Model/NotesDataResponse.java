/*
 * Adds a typed NotesData payload under the "data" key to the fields BasicResponse declares; the
 * payload may be null.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotesDataResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    public NotesData data;

    public NotesData getData() {
        return data;
    }

    public void setData(NotesData data) {
        this.data = data;
    }

}
