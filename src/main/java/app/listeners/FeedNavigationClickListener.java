package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;

/**
 * Scrolls the feed to the bottom and then shows a dialog wired to this activity.
 */
public final class FeedNavigationClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedNavigationClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.nestedScrollView.q(View.FOCUS_DOWN);
        i.z.a.e.d dialog = i.z.a.e.d.S0(new i.z.a.d.a());
        dialog.w0 = new FeedDialogListener(this.activity);
        dialog.y0 = FeedDialogDefaultListener.INSTANCE;
        dialog.T0(this.activity);
    }
}
