/*
 * Gson reads the reply's "data" array into NotificationData entries, beside the fields inherited
 * from BasicResponse.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The user's notifications.
 */
public class NotificationListResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private List<NotificationData> data;

    /**
     * Null when the reply has no "data" key.
     */
    public List<NotificationData> getData() {
        return data;
    }
}
