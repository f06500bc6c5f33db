/*
 * Totals for a quiz report: all questions, attempted, answered, and an average percentage. Callers
 * set every value; nothing here computes or cross-checks them.
 */
package com.talsalin.beentrance.Model;

public class ReportData {
    private int totalAnsweredQuestions;
    private int totalQuestions;
    private int totalAttemptedQuestions;
    /**
     * An int, so any fraction must be dropped before storing; for example, 2 of 3 is 66.67
     * percent, which the caller must round to 67 or truncate to 66.
     */
    private int averagePercentage;

    public int getAveragePercentage() {
        return averagePercentage;
    }

    public int getTotalAnsweredQuestions() {
        return totalAnsweredQuestions;
    }

    public int getTotalAttemptedQuestions() {
        return totalAttemptedQuestions;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setAveragePercentage(int averagePercentage) {
        this.averagePercentage = averagePercentage;
    }

    public void setTotalAnsweredQuestions(int totalAnsweredQuestions) {
        this.totalAnsweredQuestions = totalAnsweredQuestions;
    }

    public void setTotalAttemptedQuestions(int totalAttemptedQuestions) {
        this.totalAttemptedQuestions = totalAttemptedQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }
}
