package com.talsalin.beentrance.Model;

import i.m.d.z.b;

import java.io.Serializable;

/**
 * One mock test entry. Date and year values stay as strings and are never parsed here.
 */
public class MockTestCategoryData implements Serializable {

    @b("id")
    private int id;
    @b("test_name")
    private String name;
    /**
     * Length of the test in minutes, exposed through getTime and setTime.
     */
    @b("minutes")
    private int time;
    /**
     * activated and accessible are two separate flags. Nothing here ties one to the other.
     */
    @b("is_activated")
    private boolean activated;
    @b("is_accessible")
    private boolean accessible;
    @b("created_at")
    private String createdAt;
    @b("updated_at")
    private String updatedAt;
    @b("university_name")
    private String university;
    /**
     * A string rather than a number, so it is compared and shown as given.
     */
    @b("year")
    private String year;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }

    public String getUniversity() {
        return university;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getYear() {
        return year;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
