/*
 * Selects both grades on the quiz settings screen. The grade is cleared to null instead of being
 * given a value, and only the both button gets white text on the selected background.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.talsalin.beentrance.QuizSettingsActivity;
import com.talsalin.beentrance.R;

import app.util.Strings;

public final class GradeBothClickListener implements View.OnClickListener {

    public final QuizSettingsActivity activity;

    public GradeBothClickListener(QuizSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QuizSettingsActivity activity = this.activity;
        // QuizStartClickListener still puts this null into the start intent as the grade extra.
        // For example, pressing grade 11 and then both leaves grade null.
        activity.grade = null;
        activity.grade11Button.setTextColor(Color.BLACK);
        Strings.applyDrawable(activity, R.drawable.bg_solid_rounded_box, activity.grade11Button);
        activity.grade12Button.setTextColor(Color.BLACK);
        Strings.applyDrawable(activity, R.drawable.bg_solid_rounded_box, activity.grade12Button);
        activity.gradeBothButton.setTextColor(Color.WHITE);
        Strings.applyDrawable(activity, R.drawable.bg_solid_rounded_box_selected, activity.gradeBothButton);
    }
}
