/*
 * Gson builds a user from id, name, profile_image and notification_count. Only the image URL can
 * change after parsing, through its setter.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user as feeds, notifications and searches show one.
 */
public class UserData implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Read from the JSON key profile_image. The setter lets callers replace the URL after parsing.
     */
    @SerializedName("profile_image")
    private String profileImageUrl;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("notification_count")
    private int notificationCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public int getNotificationCount() {
        return notificationCount;
    }
}
