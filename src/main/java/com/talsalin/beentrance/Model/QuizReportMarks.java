/*
 * Per-subject tally of questions and how many were answered; unlike most models here it is not
 * Serializable, and it computes nothing itself.
 */
package com.talsalin.beentrance.Model;

public class QuizReportMarks {
    private String subject;
    /**
     * Both counts default to 0; the setters accept any int, so keeping answered within the total
     * is up to the caller.
     */
    private int totalQuestion, totalAnswered;

    public String getSubject() {
        return subject;
    }

    public int getTotalAnswered() {
        return totalAnswered;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalAnswered(int totalAnswered) {
        this.totalAnswered = totalAnswered;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }
}
