/*
 * Click handler that leaves the quiz for QuizSettingsActivity and closes the current QuizActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.QuizActivity;
import com.talsalin.beentrance.QuizSettingsActivity;

public final class QuizSettingsClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizSettingsClickListener(QuizActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        // quizExited is set first, so a later QuizFragmentLoader run replaces no fragment.
        this.activity.quizExited = true;
        this.activity.startActivity(new Intent(this.activity, QuizSettingsActivity.class));
        this.activity.finish();
    }
}
