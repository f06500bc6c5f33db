/*
 * Gson fills one follow request from the keys id, profile_image and name. The values can only be
 * read afterwards, because the class has getters and no setters.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One follow request; id is the request's id.
 */
public class FollowRequestData implements Serializable {

    /**
     * Stays 0 when the reply lacks "id", because Gson leaves an absent int at its default.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getName() {
        return name;
    }
}
