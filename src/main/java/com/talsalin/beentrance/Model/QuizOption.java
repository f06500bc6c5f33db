/*
 * One answer choice of a question, holding its text or image and two UI flags. The flags carry no
 * @SerializedName, so under Gson's default naming they would still be read and written under their
 * own field names.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizOption implements Serializable {
    @SerializedName("id")
    private Integer id;

    /**
     * Integer, so null when absent; compare with equals, since == on two boxed Integers outside
     * the small cached range compares references.
     */
    @SerializedName("question_id")
    private Integer questionId;

    @SerializedName("option")
    private String option;

    @SerializedName("image")
    private String imageSource;

    /**
     * Both flags start false and change only through their setters in this class.
     */
    private boolean hideButton;

    private boolean disableButton;

    public Integer getId() {
        return id;
    }

    public String getImageSource() {
        return imageSource;
    }

    public String getOption() {
        return option;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public boolean isDisableButton() {
        return disableButton;
    }

    public boolean isHideButton() {
        return hideButton;
    }

    public void setDisableButton(boolean disableButton) {
        this.disableButton = disableButton;
    }

    public void setHideButton(boolean hideButton) {
        this.hideButton = hideButton;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }
}
