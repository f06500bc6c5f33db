/*
 * Gson reads the reply's "data" array into a list with one ChatMessage per element, next to the
 * fields inherited from BasicResponse.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The chat messages of one mentor key.
 */
public class ChatMessagesListResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private List<ChatMessage> data;

    /**
     * Returns the list Gson built, which stays null when the reply has no "data" key.
     */
    public List<ChatMessage> getData() {
        return data;
    }
}
