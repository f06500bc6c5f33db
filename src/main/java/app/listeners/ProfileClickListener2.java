/*
 * Click handler that shows the dialog already held by the profile activity; it does not build or
 * configure that dialog itself.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.ProfileActivity;

public final class ProfileClickListener2 implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileClickListener2(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.dialog.show();
    }
}
