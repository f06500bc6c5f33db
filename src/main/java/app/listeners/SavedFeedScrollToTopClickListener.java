/*
 * Scrolls the saved-feed activity's nested scroll view back to the top on click.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.SavedFeedActivity;

public final class SavedFeedScrollToTopClickListener implements View.OnClickListener {
    private final SavedFeedActivity activity;

    @Override
    public final void onClick(View view) {
        SavedFeedActivity activity = this.activity;
        activity.nestedScrollView.fullScroll(33);
        // smoothScrollTo(0, 0) runs after fullScroll, so the animated target ends at the top
        // offset.
        activity.nestedScrollView.smoothScrollTo(0, 0);
    }

    public SavedFeedScrollToTopClickListener(SavedFeedActivity activity) {
        this.activity = activity;
    }
}
