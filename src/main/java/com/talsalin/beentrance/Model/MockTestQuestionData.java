/*
 * Represents one mock test question with its options as Gson reads it from JSON, plus extra state
 * beyond the annotated keys. The annotated fields carry the question text, image, set and category
 * numbers, whether it was answered, the answered id, an answer option and a solution. The
 * unannotated fields (two Long option ids and four booleans for options A to D) are filled through
 * setters. Gson would still match them by field name if the JSON held keys with those names.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MockTestQuestionData implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("question")
    private String question;
    @SerializedName("image")
    private String image;
    @SerializedName("set")
    private int set;
    @SerializedName("general")
    private int general;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("is_answered")
    private boolean answered;
    /**
     * answered_id is a primitive int, so it reads 0 when the key is missing. selectedOptionId
     * below, by contrast, is a Long that stays null until it is set.
     */
    @SerializedName("answered_id")
    private int answerId;
    /**
     * This field is public as well as having accessors, so it can be assigned directly without
     * going through setAnswer.
     */
    @SerializedName("answer")
    public MockTestOptionData answer;
    @SerializedName("options")
    private List<MockTestOptionData> options;
    @SerializedName("solution")
    private String solution;
    /**
     * A boxed Long, unlike the int ids from the JSON, so null means no value has been set yet.
     * Unboxing it while it is null throws NullPointerException.
     */
    private Long correctOptionId;
    private Long selectedOptionId;
    /**
     * Four independent flags, one per option position. Nothing here keeps them mutually exclusive,
     * so code that wants a single choice must clear the others itself.
     */
    private boolean opASel, opBSel, opCSel, opDSel;

    public MockTestOptionData getAnswer() {
        return answer;
    }

    public int getAnswerId() {
        return answerId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public Long getCorrectOptionId() {
        return correctOptionId;
    }

    public int getGeneral() {
        return general;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<MockTestOptionData> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public Long getSelectedOptionId() {
        return selectedOptionId;
    }

    public int getSet() {
        return set;
    }

    public String getSolution() {
        return solution;
    }

    public boolean isAnswered() {
        return answered;
    }

    public boolean isOpASel() {
        return opASel;
    }

    public boolean isOpBSel() {
        return opBSel;
    }

    public boolean isOpCSel() {
        return opCSel;
    }

    public boolean isOpDSel() {
        return opDSel;
    }

    public void setAnswer(MockTestOptionData answer) {
        this.answer = answer;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCorrectOptionId(Long correctOptionId) {
        this.correctOptionId = correctOptionId;
    }

    public void setGeneral(int general) {
        this.general = general;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOpASel(boolean opASel) {
        this.opASel = opASel;
    }

    public void setOpBSel(boolean opBSel) {
        this.opBSel = opBSel;
    }

    public void setOpCSel(boolean opCSel) {
        this.opCSel = opCSel;
    }

    public void setOpDSel(boolean opDSel) {
        this.opDSel = opDSel;
    }

    public void setOptions(List<MockTestOptionData> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSelectedOptionId(Long selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    public void setSet(int set) {
        this.set = set;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
