/*
 * One notification record as Gson reads it: a string id, raw timestamp strings and a nested
 * NotificationInternalData holding the users, feed, message and type. No date is parsed or
 * compared here.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationData implements Serializable {

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("data")
    private NotificationInternalData data;

    /**
     * Comes ready-made from the JSON; nothing here derives it from createdAt.
     */
    @SerializedName("formatted_date")
    private String formattedDate;

    /**
     * A String rather than an int, so compare ids with equals, not ==.
     */
    @SerializedName("id")
    private String id;

    /**
     * Kept apart from createdAt and updatedAt as its own raw string; it is null when the JSON
     * omits the key.
     */
    @SerializedName("read_at")
    private String readAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public NotificationInternalData getData() {
        return data;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getId() {
        return id;
    }

    public String getReadAt() {
        return readAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setData(NotificationInternalData data) {
        this.data = data;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReadAt(String readAt) {
        this.readAt = readAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
