package com.talsalin.beentrance.Model;

import i.m.d.z.b;

import java.io.Serializable;

/**
 * Adds a notes payload under "data" to the fields inherited from BasicResponse.
 */
public class NotesDataResponse extends BasicResponse implements Serializable {

    @b("data")
    public NotesData data;

    public NotesData getData() {
        return data;
    }

    public void setData(NotesData data) {
        this.data = data;
    }

}
