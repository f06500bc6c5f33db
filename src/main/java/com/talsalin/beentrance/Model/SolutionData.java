/*
 * The worked solution text for one question, keyed by its own id and the question's id; a missing
 * id reads as 0.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SolutionData implements Serializable {

    @SerializedName("id")
    private int id;

    /**
     * Refers to a question id that QuestionModel holds as a nullable Integer, while here it is a
     * primitive int.
     */
    @SerializedName("question_id")
    private int questionId;

    @SerializedName("solution")
    private String solution;

    public int getId() {
        return id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getSolution() {
        return solution;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
