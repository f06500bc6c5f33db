/*
 * Groups a subject's name and id, two int display values and its videos. It carries no Gson
 * annotations, so under Gson's default naming any JSON mapping would use the field names directly.
 */
package com.talsalin.beentrance.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotesItem implements Serializable {
    private String subject;
    private int subjectId;
    private int backgroundColor;
    private int image;
    /**
     * Starts as an empty ArrayList, so a fresh item reports no videos instead of null; setVideos
     * stores the given reference rather than copying it.
     */
    public List<VideoData> videos = new ArrayList<>();


    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getImage() {
        return image;
    }

    public String getSubject() {
        return subject;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public List<VideoData> getVideos() {
        return videos;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setVideos(List<VideoData> videos) {
        this.videos = videos;
    }
}
