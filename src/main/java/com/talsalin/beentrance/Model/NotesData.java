/*
 * Gson fills id, topic and note from the reply. Only note has a getter, so callers get the note's
 * HTML and nothing else.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The note of one topic, as HTML.
 */
public class NotesData implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("topic")
    private String topic;

    /**
     * Kept as the raw HTML string; nothing here parses or escapes it.
     */
    @SerializedName("note")
    private String note;

    public String getNote() {
        return note;
    }
}
