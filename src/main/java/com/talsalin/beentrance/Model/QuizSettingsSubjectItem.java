/*
 * A subject entry for quiz settings, carrying its id, its name, a selected flag and an enabled
 * flag.
 */
package com.talsalin.beentrance.Model;

import java.io.Serializable;

public class QuizSettingsSubjectItem implements Serializable {

    private int subjectId;
    private String subjectName;
    /**
     * A boxed Boolean that starts as false, but setSelected accepts null, so getSelected can
     * return null and unboxing it in a condition throws NullPointerException.
     */
    private Boolean selected = false;
    private boolean enabled = false;

    public QuizSettingsSubjectItem(){
    }
    /**
     * Leaves selected at its initial false; only the id, name and enabled come from the caller.
     */
    public QuizSettingsSubjectItem(int subjectId, String subjectName, boolean enabled){
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.enabled = enabled;
    }
    public Boolean getSelected() {
        return selected;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
