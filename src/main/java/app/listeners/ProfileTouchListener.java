/*
 * A touch handler for the profile screen that hides the keyboard for the touched view and moves
 * focus to the profile title field, without consuming the touch.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.beentrance.ProfileActivity;

public final class ProfileTouchListener implements View.OnTouchListener {
    public final ProfileActivity profile;

    public ProfileTouchListener(ProfileActivity profile) {
        this.profile = profile;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ProfileActivity profile = this.profile;
        profile.hideKeyboard(v);
        profile.profileTitle.requestFocus();
        // Returning false lets the view's own touch handling, such as clicks and scrolling, still
        // run.
        return false;
    }
}
