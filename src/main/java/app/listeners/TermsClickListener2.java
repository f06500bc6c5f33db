package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.PolicyView;
import com.talsalin.beentrance.R;

/**
 * Click listener that opens the terms page in PolicyView.
 */
public final class TermsClickListener2 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public TermsClickListener2(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The flag prevents the page from being opened more than once.
        final SettingsFragment fragment = this.fragment;
        // The flag is never reset here, so the fragment has to clear isAboutChecked when it comes
        // back, or later taps do nothing.
        if (!fragment.isAboutChecked) {
            fragment.isAboutChecked = true;
            final Intent intent = new Intent(view.getContext(), PolicyView.class);
            
            // Pass the terms URL to the new activity.
            intent.putExtra("url", fragment.getString(R.string.termsUrl));
            
            fragment.startActivity(intent);
        }
    }
}
