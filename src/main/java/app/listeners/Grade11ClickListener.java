/*
 * Selects grade 11 on the quiz settings screen. It sets the activity's grade to "11" and restyles
 * the three grade buttons so only grade 11 shows white text on the selected background.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.talsalin.beentrance.QuizSettingsActivity;
import com.talsalin.beentrance.R;

import app.util.Strings;

public final class Grade11ClickListener implements View.OnClickListener {

    public final QuizSettingsActivity activity;

    public Grade11ClickListener(QuizSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QuizSettingsActivity activity = this.activity;
        // QuizStartClickListener passes this string on as the grade extra. The other two buttons
        // get black text and the plain rounded background.
        activity.grade = "11";
        activity.grade11Button.setTextColor(Color.WHITE);
        Strings.applyDrawable(activity, R.drawable.bg_solid_rounded_box_selected, activity.grade11Button);
        activity.grade12Button.setTextColor(Color.BLACK);
        Strings.applyDrawable(activity, R.drawable.bg_solid_rounded_box, activity.grade12Button);
        activity.gradeBothButton.setTextColor(Color.BLACK);
        Strings.applyDrawable(activity, R.drawable.bg_solid_rounded_box, activity.gradeBothButton);
    }
}
