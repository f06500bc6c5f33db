/*
 * Opens the about-us page in PolicyView when a settings view is clicked. The page address comes
 * from string resources and is passed as the "url" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.PolicyView;
import com.talsalin.beentrance.R;

public final class AboutUsClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public AboutUsClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.settingsFragment;
        // The flag is set before launching, so repeated clicks open only one page until something
        // sets it back to false.
        if (!settingsFragment.isContactChecked) {
            settingsFragment.isContactChecked = true;
            Intent intent = new Intent(view.getContext(), PolicyView.class);
            intent.putExtra("url", settingsFragment.getString(R.string.aboutUsUrl));
            settingsFragment.startActivity(intent);
        }
    }
}
