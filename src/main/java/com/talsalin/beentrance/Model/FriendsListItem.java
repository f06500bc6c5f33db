/*
 * Holds one row of a friends list. It is built by hand through one of four constructors, since it
 * has no Gson annotations and does not implement Serializable. Each constructor fills a different
 * subset of fields: either a user id or a token identifies the user, and a name with a mentor key
 * makes a lighter entry. Fields a constructor skips keep their defaults of 0, null or false.
 */
package com.talsalin.beentrance.Model;

public class FriendsListItem {

    private int userId;
    private String token;
    private String profileImageUrl;
    private String name;
    private boolean following;
    private String mentorKey;
    private boolean followersList;
    /**
     * Set to false explicitly, which is also the Java default; only the six-argument constructor
     * and setRequested change it.
     */
    private boolean requested = false;

    public FriendsListItem(int userId, String profileImageUrl, String name, boolean following) {
        this.userId = userId;
        this.profileImageUrl = profileImageUrl;
        this.name = name;
        this.following = following;
    }

    public FriendsListItem(int userId, String profileImageUrl, String name, boolean following,
                           boolean requested, boolean followersList) {
        this.userId = userId;
        this.profileImageUrl = profileImageUrl;
        this.name = name;
        this.following = following;
        this.requested = requested;
        this.followersList = followersList;
    }

    /**
     * Fills only name and mentorKey, leaving userId at 0, token and profileImageUrl null, and all
     * flags false.
     */
    public FriendsListItem(String name, String mentorKey) {
        this.name = name;
        this.mentorKey = mentorKey;
    }

    /**
     * Identifies the user by token, leaving userId at 0. This constructor and the first one differ
     * only in the type of the first parameter, so an int argument selects the id form and a String
     * selects this one.
     */
    public FriendsListItem(String token, String profileImageUrl, String name, boolean following) {
        this.token = token;
        this.profileImageUrl = profileImageUrl;
        this.name = name;
        this.following = following;
    }

    public String getMentorKey() {
        return mentorKey;
    }

    public String getName() {
        return name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isFollowersList() {
        return followersList;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isRequested() {
        return requested;
    }

    public void setFollowersList(boolean followersList) {
        this.followersList = followersList;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setMentorKey(String mentorKey) {
        this.mentorKey = mentorKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
