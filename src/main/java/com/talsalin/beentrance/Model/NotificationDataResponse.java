/*
 * Wraps a single NotificationData under "data" on top of BasicResponse's fields; a missing key
 * leaves data null.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationDataResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private NotificationData data;

    public NotificationData getData() {
        return data;
    }

    public void setData(NotificationData data) {
        this.data = data;
    }
}
