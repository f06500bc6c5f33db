/*
 * Opens ProfileActivity for result with request code 1325. The fragment's isProfileOpening flag
 * makes repeated taps do nothing once a launch has started, and nothing here resets that flag.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.ProfileActivity;

public final class HomeProfileClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeProfileClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!this.fragment.isProfileOpening) {
            this.fragment.isProfileOpening = true;
            this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), ProfileActivity.class), 1325);
        }

    }
}
