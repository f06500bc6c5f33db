/*
 * A quiz question as Gson reads it: text, an optional image, its options, the correct answer,
 * hints and a solution, tagged with subject, chapter, topic and set. Boxed ids and object fields
 * come back null when their keys are missing, while shared falls back to false.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionModel implements Serializable {
    @SerializedName("question")
    private String question;
    @SerializedName("options")
    private List<QuizOption> options;

    /**
     * Gson builds this as its own QuizOption instance, separate from the entries in options, and
     * QuizOption does not override equals, so match the answer to an option by id, not with equals
     * or ==.
     */
    @SerializedName("answer")
    private QuizOption answer;

    /**
     * Integer rather than int: an absent id stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("category_id")
    private Integer categoryId;

    @SerializedName("set")
    private String set;

    @SerializedName("subject")
    private String subject;

    @SerializedName("chapter")
    private String chapter;

    @SerializedName("topic")
    private String topic;

    @SerializedName("solution")
    private String solution;

    /**
     * Primitive, so an absent key reads as false.
     */
    @SerializedName("shared")
    private boolean shared;

    /**
     * Read from the "image" key; null when the JSON has no such key.
     */
    @SerializedName("image")
    private String imageSource;

    /**
     * Null rather than empty when the JSON has no "hints" key.
     */
    @SerializedName("hints")
    private List<Hint> hints;

    public QuizOption getAnswer() {
        return answer;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getChapter() {
        return chapter;
    }

    public List<Hint> getHints() {
        return hints;
    }

    public Integer getId() {
        return id;
    }

    public String getImageSource() {
        return imageSource;
    }

    public List<QuizOption> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public String getSet() {
        return set;
    }

    public String getSolution() {
        return solution;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopic() {
        return topic;
    }

    public boolean isShared() {
        return shared;
    }

    public void setAnswer(QuizOption answer) {
        this.answer = answer;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setHints(List<Hint> hints) {
        this.hints = hints;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public void setOptions(List<QuizOption> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSet(String set) {
        this.set = set;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
