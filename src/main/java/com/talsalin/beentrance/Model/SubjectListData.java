package com.talsalin.beentrance.Model;

import i.m.d.z.b;

import java.io.Serializable;
import java.util.List;

/**
 * A subject category whose videos are nested inside it.
 */
public class SubjectListData implements Serializable {

    @b("category_name")
    private String categoryName;

    @b("faculty_id")
    private int facultyId;

    @b("id")
    private int id;

    /**
     * Primitive int, so a missing or null parent_id reads as 0.
     */
    @b("parent_id")
    private int parentId;

    @b("videos")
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
