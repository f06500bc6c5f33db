/*
 * Starts the quiz from the settings screen. It opens the splash screen with the chosen question
 * count, grade and subject ids, then finishes the settings activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.QuizSettingsActivity;
import com.talsalin.beentrance.QuizSplashActivity;

import java.io.Serializable;

public final class QuizStartClickListener implements View.OnClickListener {

    public final QuizSettingsActivity activity;

    public QuizStartClickListener(QuizSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QuizSettingsActivity activity = this.activity;
        // resumeHandled makes the listener act on the first click only, so repeated taps cannot
        // open the splash screen twice.
        if (!activity.resumeHandled) {
            activity.resumeHandled = true;
            Intent intent = new Intent(activity, QuizSplashActivity.class);
            intent.putExtra("questionCount", activity.questionCount);
            intent.putExtra("grade", activity.grade);
            // The cast selects the Serializable overload, so the list's runtime type must be
            // serializable for the intent to carry it.
            intent.putExtra("categories", (Serializable) activity.selectedSubjectIds);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
