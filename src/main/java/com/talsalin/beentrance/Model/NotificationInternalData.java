/*
 * Nested payload of a notification: two users, a feed, a message string and a type string, each
 * filled from its own JSON key.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationInternalData implements Serializable {

    @SerializedName("by")
    private UserData by;

    @SerializedName("feed")
    private FeedData feed;

    @SerializedName("message")
    private String message;

    /**
     * Filled from the "user" key even though the field and its accessors use the name of; only the
     * annotation decides which key fills it.
     */
    @SerializedName("user")
    private UserData of;

    @SerializedName("type")
    private String type;

    public UserData getBy() {
        return by;
    }

    public FeedData getFeed() {
        return feed;
    }

    public String getMessage() {
        return message;
    }

    public UserData getOf() {
        return of;
    }

    public String getType() {
        return type;
    }

    public void setBy(UserData by) {
        this.by = by;
    }

    public void setFeed(FeedData feed) {
        this.feed = feed;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOf(UserData of) {
        this.of = of;
    }

    public void setType(String type) {
        this.type = type;
    }
}
