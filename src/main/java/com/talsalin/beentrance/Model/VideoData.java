/*
 * Gson reads id, title and url for one video. Title and url have getters, while id is stored and
 * never exposed.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One video of a subject.
 */
public class VideoData implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    /**
     * The string is returned as sent and is not checked or parsed here.
     */
    public String getUrl() {
        return url;
    }
}
