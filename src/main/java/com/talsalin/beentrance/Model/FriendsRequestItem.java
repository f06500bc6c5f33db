/*
 * Holds a request id, a profile image URL and a user name, all set by the constructor and
 * changeable through setters. It is a plain object with no annotations and does not implement
 * Serializable.
 */
package com.talsalin.beentrance.Model;

public class FriendsRequestItem {

    private int requestId;
    private String profileImageUrl;
    private String userName;

    public FriendsRequestItem(int requestId, String profileImageUrl, String userName) {
        this.requestId = requestId;
        this.profileImageUrl = profileImageUrl;
        this.userName = userName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getUserName() {
        return userName;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
