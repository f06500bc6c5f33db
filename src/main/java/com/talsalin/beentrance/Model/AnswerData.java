/*
 * Carries an answer id string and a boolean answer flag that Gson reads from the keys answer_id
 * and answer; a missing answer key leaves the flag false.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerData implements Serializable {

    public String getAnswerId() {
        return answerId;
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    @SerializedName("answer_id")
    private String answerId;

    @SerializedName("answer")
    private boolean answer;
}
