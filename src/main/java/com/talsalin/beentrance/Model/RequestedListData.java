/*
 * Gson fills one requested user from id, profile_image and name. All three are read-only after
 * parsing.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One user the user asked to follow.
 */
public class RequestedListData implements Serializable {

    /**
     * Stays 0 when the reply lacks "id", the default Gson leaves for an absent int.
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
