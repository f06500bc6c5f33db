package app.callbacks;

import com.talsalin.beentrance.Model.QuizSettingsSubjectItem;

/**
 * Callback for a picked subject, passed with its position in the list.
 */
public interface SubjectListener {
    void onSubjectSelected(QuizSettingsSubjectItem subject, int position);
}
