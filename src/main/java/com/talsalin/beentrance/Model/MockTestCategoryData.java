/*
 * Describes one mock test category as Gson reads it from JSON. Several keys land in fields with
 * different names: test_name fills name, minutes fills time, and university_name fills university.
 * The getters and setters only pass the values through.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MockTestCategoryData implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("test_name")
    private String name;
    /**
     * time holds the minutes value from the JSON as a whole number of minutes, so 90 means ninety
     * minutes, or 5,400,000 milliseconds once multiplied by 60000.
     */
    @SerializedName("minutes")
    private int time;
    /**
     * is_activated and is_accessible arrive as two independent flags, and both read false when
     * their keys are missing.
     */
    @SerializedName("is_activated")
    private boolean activated;
    @SerializedName("is_accessible")
    private boolean accessible;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("university_name")
    private String university;
    /**
     * Kept as a string exactly as the JSON gives it, not as a number.
     */
    @SerializedName("year")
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
