package app.listeners;

import android.view.View;

import com.talsalin.beentrance.ProfileActivity;

import app.picker.options.PickerOptions;
import lib.imagepicker.core.dialog.PickImageDialog;

/**
 * Opens a library dialog from the profile screen.
 */
public final class ProfileClickListener implements View.OnClickListener {
    private final ProfileActivity profileActivity;

    public ProfileClickListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onClick(View v) {
        // The activity is passed in so the dialog is shown over it.
        ProfileActivity activity = profileActivity;
        // Builds the library dialog from a default setup and shows it over this activity
        PickImageDialog.build(new PickerOptions()).show(activity);
    }
}
