package app.callbacks;

import com.talsalin.beentrance.Model.QuizSettingsSubjectItem;

/**
 * Callback for a picked subject, passed with the current selected-subject count.
 */
public interface SubjectListener {
    void onSubjectSelected(QuizSettingsSubjectItem subject, int position);
}
