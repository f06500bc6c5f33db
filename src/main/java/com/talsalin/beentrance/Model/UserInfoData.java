/*
 * A user's profile, contact fields, and notification and subscription state. No annotations are
 * used, so under Gson's default naming the snake_case field names are matched to JSON keys, and
 * renaming a field changes the key it reads. The accessors keep those names, giving getters such
 * as isIs_subscribed.
 */
package com.talsalin.beentrance.Model;

import java.io.Serializable;

public class UserInfoData implements Serializable {

    private int id;
    private String name, email, phone, profile_image, college, type;
    /**
     * All three flags default to false, which is also what a missing key gives.
     */
    private boolean is_notifiable, is_subscribed, promocode;
    /**
     * An unparsed string, in the same form as in SubscriptionData.
     */
    private String expiration_date;
    /**
     * Defaults to 0 when absent; nothing here changes it apart from its setter.
     */
    private int notification_count;

    public String getCollege() {
        return college;
    }

    public String getEmail() {
        return email;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNotification_count() {
        return notification_count;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getType() {
        return type;
    }

    public boolean isIs_notifiable() {
        return is_notifiable;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public boolean isPromocode() {
        return promocode;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_notifiable(boolean is_notifiable) {
        this.is_notifiable = is_notifiable;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotification_count(int notification_count) {
        this.notification_count = notification_count;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public void setType(String type) {
        this.type = type;
    }
}
