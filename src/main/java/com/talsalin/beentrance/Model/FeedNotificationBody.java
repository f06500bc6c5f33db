/*
 * Holds the body of a feed notification as Gson reads it from JSON. @SerializedName maps
 * snake_case keys such as created_at and user_id onto camelCase fields, and the class has no logic
 * beyond plain getters and setters.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedNotificationBody implements Serializable {

    /**
     * created_at is kept as the raw string from the JSON and is not parsed into a date here.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("faculty_id")
    private int facultyId;
    @SerializedName("feed")
    private String feed;
    @SerializedName("id")
    private int id;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * parent_id, question_id and faculty_id are primitive ints. A missing key therefore leaves 0
     * rather than null, and that 0 cannot be told apart from a real zero.
     */
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("question_id")
    private int questionId;
    @SerializedName("user_id")
    private int userId;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public String getFeed() {
        return feed;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getParentId() {
        return parentId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
