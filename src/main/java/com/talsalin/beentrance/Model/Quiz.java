package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The questions of a weekly quiz or a practice.
 */
public class Quiz extends BasicResponse implements Serializable {

    /**
     * Weekly quizzes and practices share this list; null when the reply has no "data".
     */
    @SerializedName("data")
    private List<QuestionModel> data;

    public List<QuestionModel> getData() {
        return data;
    }
}
