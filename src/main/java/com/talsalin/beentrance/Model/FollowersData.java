/*
 * Describes one user in a followers list as Gson reads it from JSON: contact details, a profile
 * image, a nested pivot object and two relationship flags. Its getters and setters only pass those
 * fields through.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowersData implements Serializable {

    @SerializedName("email")
    private String email;
    /**
     * following and requested are separate booleans read from the JSON. Both are false when their
     * keys are missing, and nothing here stops both from being true at once.
     */
    @SerializedName("following")
    private boolean following;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    /**
     * Read as a nested PivotData object, and null when the key is absent.
     */
    @SerializedName("pivot")
    private PivotData pivot;
    @SerializedName("profile_image")
    private String profileImage;
    @SerializedName("requested")
    private boolean requested;
    /**
     * Holds the raw string from the token key, stored without any checks.
     */
    @SerializedName("token")
    private String token;

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public PivotData getPivot() {
        return pivot;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getToken() {
        return token;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isRequested() {
        return requested;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPivot(PivotData pivot) {
        this.pivot = pivot;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
