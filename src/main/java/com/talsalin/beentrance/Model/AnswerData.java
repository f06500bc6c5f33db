package com.talsalin.beentrance.Model;

import i.m.d.z.b;

import java.io.Serializable;

/**
 * Reply payload for a single answer; answer defaults to false when the key is missing.
 */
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

    @b("answer_id")
    private String answerId;

    @b("answer")
    private boolean answer;
}
