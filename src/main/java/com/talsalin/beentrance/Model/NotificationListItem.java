/*
 * A flat holder with no Gson annotations that carries the same values as a NotificationData and
 * its inner NotificationInternalData together, minus updatedAt. The two users, feed, message and
 * type sit beside the id and dates, so each value is reached with a single getter call instead of
 * going through a nested object.
 */
package com.talsalin.beentrance.Model;

import java.io.Serializable;

public class NotificationListItem implements Serializable {
    /**
     * Counterpart of NotificationInternalData's by; ofUserData below matches its of, which is read
     * there from the "user" key.
     */
    private UserData byUserData;
    private String createdAt;
    private FeedData feedData;
    private String formattedDate;
    private String id;
    private String message;
    private UserData ofUserData;
    /**
     * Same raw string form as NotificationData's readAt; nothing here converts it.
     */
    private String readAt;
    private String type;

    public UserData getByUserData() {
        return byUserData;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public FeedData getFeedData() {
        return feedData;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public UserData getOfUserData() {
        return ofUserData;
    }

    public String getReadAt() {
        return readAt;
    }

    public String getType() {
        return type;
    }

    public void setByUserData(UserData byUserData) {
        this.byUserData = byUserData;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeedData(FeedData feedData) {
        this.feedData = feedData;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfUserData(UserData ofUserData) {
        this.ofUserData = ofUserData;
    }

    public void setReadAt(String readAt) {
        this.readAt = readAt;
    }

    public void setType(String type) {
        this.type = type;
    }
}
