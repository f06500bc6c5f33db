/*
 * A subject category with its name, ids and videos as Gson reads it. The primitive ids read 0 when
 * absent.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubjectListData implements Serializable {

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("faculty_id")
    private int facultyId;

    @SerializedName("id")
    private int id;

    /**
     * 0 either when the key is missing or when it is sent as 0; the class cannot tell those apart.
     */
    @SerializedName("parent_id")
    private int parentId;

    /**
     * Unlike NotesItem's list, this one has no initializer, so it is null when the key is absent.
     */
    @SerializedName("videos")
    private List<VideoData> videos;

    public String getCategoryName() {
        return categoryName;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public List<VideoData> getVideos() {
        return videos;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setVideos(List<VideoData> videos) {
        this.videos = videos;
    }
}
