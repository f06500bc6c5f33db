/*
 * Gson maps the reply's "data" object onto a single ChatMessage. The status fields come from
 * BasicResponse, which this class extends.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The chat message just sent.
 */
public class ChatMessagePostResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private ChatMessage data;

    public ChatMessage getData() {
        return data;
    }
}
