/*
 * Holds one answer option of a mock test question, read by Gson from JSON: its id, the option
 * text, an image and a question_id.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MockTestOptionData implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("option")
    private String option;
    /**
     * A plain int copied from the JSON. Nothing here checks that it matches the id of the
     * MockTestQuestionData whose options list holds this entry.
     */
    @SerializedName("question_id")
    private int questionId;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getOption() {
        return option;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
