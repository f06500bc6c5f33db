/*
 * Click handler for the grade-12 option on the quiz settings screen. It records the grade on the
 * activity as a string and restyles all three grade buttons.
 */
package app.listeners;

import app.util.Strings;
import android.view.View;

import com.talsalin.beentrance.QuizSettingsActivity;
import com.talsalin.beentrance.R;

public final class GradeSelectClickListener implements View.OnClickListener {
    private final QuizSettingsActivity quizSettingsActivity;

    public GradeSelectClickListener(QuizSettingsActivity quizSettingsActivity) {
        this.quizSettingsActivity = quizSettingsActivity;
    }

    @Override
    public final void onClick(View v) {
        QuizSettingsActivity activity = quizSettingsActivity;
        // Select grade 12 and highlight only its button
        activity.grade = "12";
        // -16777216 is opaque black and -1 opaque white as Android colour ints, so the chosen
        // button gets white text on the selected background and the others get black text on the
        // plain one.
        activity.grade11Button.setTextColor(-16777216);
        Strings.applyDrawable(activity, R.drawable.bg_solid_rounded_box, activity.grade11Button);
        activity.grade12Button.setTextColor(-1);
        Strings.applyDrawable(activity, R.drawable.bg_solid_rounded_box_selected, activity.grade12Button);
        activity.gradeBothButton.setTextColor(-16777216);
        Strings.applyDrawable(activity, R.drawable.bg_solid_rounded_box, activity.gradeBothButton);
    }
}
