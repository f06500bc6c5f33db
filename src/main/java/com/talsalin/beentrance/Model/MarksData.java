/*
 * Holds one subject's marks as Gson reads them from JSON: correct and total counts, a unique_total
 * count and a percentage.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarksData implements Serializable {

    @SerializedName("correct")
    private int correct;
    /**
     * The percentage is taken as sent in the JSON and is not computed here from correct and total.
     * The three values are only as consistent as the JSON makes them.
     */
    @SerializedName("percentage")
    private float percentage;
    @SerializedName("subject")
    private String subject;
    @SerializedName("total")
    private int total;
    @SerializedName("unique_total")
    private int uniqueTotal;

    public int getCorrect() {
        return correct;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getSubject() {
        return subject;
    }

    public int getTotal() {
        return total;
    }

    public int getUniqueTotal() {
        return uniqueTotal;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUniqueTotal(int uniqueTotal) {
        this.uniqueTotal = uniqueTotal;
    }
}
