/*
 * Keyboard action handler for the profile screen's text fields. On one specific action id, it
 * hides the keyboard and moves focus to the profile title.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talsalin.beentrance.ProfileActivity;

import java.util.Objects;

public final class ProfileEditorActionListener implements TextView.OnEditorActionListener {
    public final ProfileActivity activity;

    public ProfileEditorActionListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ProfileActivity profileActivity = this.activity;

        Objects.requireNonNull(profileActivity);

        // Returning true tells the framework the action was consumed. For any other action id,
        // false lets the default handling run.
        boolean navigateToOtherPage = false;
        if (actionId == 6) {
            profileActivity.hideKeyboard(v);
            profileActivity.profileTitle.requestFocus();
            navigateToOtherPage = true;
        }
        return navigateToOtherPage;
    }
}
