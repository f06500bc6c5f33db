/*
 * Click handler that closes the quiz settings screen by finishing its activity, with no
 * confirmation and no result set.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.QuizSettingsActivity;

public final class QuizSettingsCloseListener implements View.OnClickListener {
    public final QuizSettingsActivity activity;

    public QuizSettingsCloseListener(QuizSettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
