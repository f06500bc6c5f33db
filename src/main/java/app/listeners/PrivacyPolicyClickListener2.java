/*
 * Opens the privacy policy in PolicyView from the settings screen, handing it the address from
 * string resources as the "url" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.PolicyView;
import com.talsalin.beentrance.R;

public final class PrivacyPolicyClickListener2 implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public PrivacyPolicyClickListener2(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.settingsFragment;
        // isFaqChecked guards this click. It is set before the launch, so only one page opens
        // until it is cleared.
        if (!settingsFragment.isFaqChecked) {
            settingsFragment.isFaqChecked = true;
            Intent intent = new Intent(view.getContext(), PolicyView.class);
            intent.putExtra("url", settingsFragment.getString(R.string.privacyUrl));
            settingsFragment.startActivity(intent);
        }
    }
}
