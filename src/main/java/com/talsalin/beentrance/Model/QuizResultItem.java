package com.talsalin.beentrance.Model;


/**
 * One row of the quiz result: a subject and its marks.
 */
public class QuizResultItem {

    /**
     * Not mapped by Gson: rows are built through the setters, and marks stay text exactly as set.
     */
    private String subject;

    private String marks;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }
}
