package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The envelope every answer of the server shares: a success flag and a message.
 */
public class BasicResponse implements Serializable {

    /**
     * Gson leaves this false when "success" is absent, so a missing flag reads as failure.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
