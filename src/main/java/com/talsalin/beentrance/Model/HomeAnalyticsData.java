/*
 * Holds per-subject figures that Gson reads from JSON: the subject name, an attempted count and
 * the total_questions count.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeAnalyticsData implements Serializable {

    /**
     * attempted and totalQuestions are independent ints, with no check that attempted stays within
     * the total. Any ratio built from them has to guard against a total of 0.
     */
    @SerializedName("attempted")
    private int attempted;
    @SerializedName("subject")
    private String subject;
    @SerializedName("total_questions")
    private int totalQuestions;

    public int getAttempted() {
        return attempted;
    }

    public String getSubject() {
        return subject;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setAttempted(int attempted) {
        this.attempted = attempted;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }
}
