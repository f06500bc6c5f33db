/*
 * Holds the account fields Gson reads from a JSON object: a token string, name, email, profile
 * image and three Boolean flags.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthData implements Serializable {

    @SerializedName("email")
    private String email;

    /**
     * The flags are boxed Boolean, so each is null rather than false when its key is missing, and
     * unboxing one without a check throws NullPointerException.
     */
    @SerializedName("is_subscribed")
    private Boolean isSubscribed;

    @SerializedName("name")
    private String name;

    @SerializedName("token")
    private String token;

    @SerializedName("is_verified")
    private Boolean isVerified;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("is_notifiable")
    private Boolean isNotifiable;

    public String getEmail() {
        return email;
    }

    /**
     * Getter and setter names drop the "is" prefix of the field, while Gson still maps the field
     * through its is_subscribed key.
     */
    public Boolean getSubscribed() {
        return isSubscribed;
    }

    public String getName() {
        return name;
    }

    public Boolean getNotifiable() {
        return isNotifiable;
    }

    public String getToken() {
        return token;
    }

    public Boolean getVerified() {
        return isVerified;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSubscribed(Boolean subscribed) {
        isSubscribed = subscribed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifiable(Boolean notifiable) {
        isNotifiable = notifiable;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVerified(Boolean verified) {
        isVerified = verified;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
