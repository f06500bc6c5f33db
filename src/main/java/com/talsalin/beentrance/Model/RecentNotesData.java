/*
 * A note entry as Gson reads it: ids, subject, chapter and topic labels, the note's text and URL,
 * and whether it has questions. The numbers and the flag are primitives, so missing keys give 0 or
 * false instead of null.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentNotesData implements Serializable {

    /**
     * 0 when the JSON lacks "category_id", which cannot be told apart from a real 0.
     */
    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("chapter")
    private String chapter;

    @SerializedName("id")
    private int id;

    /**
     * Held separately from noteUrl; the class does not derive one from the other.
     */
    @SerializedName("note")
    private String note;

    @SerializedName("note_url")
    private String noteUrl;

    @SerializedName("subject")
    private String subject;

    @SerializedName("topic")
    private String topic;

    /**
     * Read from "has_question"; bean-style naming gives the getter the doubled name isHasQuestion.
     */
    @SerializedName("has_question")
    private boolean hasQuestion;

    public int getCategoryId() {
        return categoryId;
    }

    public String getChapter() {
        return chapter;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getNoteUrl() {
        return noteUrl;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopic() {
        return topic;
    }

    public boolean isHasQuestion() {
        return hasQuestion;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setHasQuestion(boolean hasQuestion) {
        this.hasQuestion = hasQuestion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
