/*
 * Describes one node of a chapter tree read by Gson. A node holds its id, name, owning faculty id,
 * parent id, flags for note, practice questions and accessibility, an optional note URL, and a
 * nested list of child nodes of the same type. Callers walk the hierarchy through getTopics.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChapterListData implements Serializable {
    public boolean isAccessible() {
        return accessible;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public int getId() {
        return id;
    }

    public boolean isNote() {
        return note;
    }

    public String getNoteUrl() {
        return noteUrl;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isPractice() {
        return practice;
    }

    public List<ChapterListData> getTopics() {
        return topics;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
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

    public void setNote(boolean note) {
        this.note = note;
    }

    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPractice(boolean practice) {
        this.practice = practice;
    }

    public void setTopics(List<ChapterListData> topics) {
        this.topics = topics;
    }

    @SerializedName("id")
    private int id;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("faculty_id")
    private int facultyId;

    /**
     * This is an int, so an absent parent_id reads as 0.
     */
    @SerializedName("parent_id")
    private int parentId;

    /**
     * The JSON keys has_note and has_practice_questions map to fields named note and practice,
     * which are read through isNote and isPractice.
     */
    @SerializedName("has_note")
    private boolean note;

    @SerializedName("has_practice_questions")
    private boolean practice;

    @SerializedName("is_accessible")
    private boolean accessible;

    @SerializedName("note_url")
    private String noteUrl;

    /**
     * Each child is another ChapterListData, so nesting can go to any depth. The list is null, not
     * empty, when the key is absent.
     */
    @SerializedName("topics")
    private List<ChapterListData> topics;
}
