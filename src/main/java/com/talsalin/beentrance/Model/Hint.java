/*
 * Holds one hint string that Gson reads from the "hint" key; nothing can change it after parsing.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One hint of a question.
 */
public class Hint implements Serializable {

    @SerializedName("hint")
    private String hint;

    public String getHint() {
        return hint;
    }
}
