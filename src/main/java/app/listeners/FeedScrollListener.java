/*
 * Toggles the feed's return-to-top button from the scroll position and direction on each scroll
 * change.
 */
package app.listeners;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.FeedActivity;

public final class FeedScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final FeedActivity activity;

    public FeedScrollListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FeedActivity activity = this.activity;
        // 8 is View.GONE, the default; 0 is View.VISIBLE.
        int visibility = 8;
        LinearLayout returnToTop;
        // show the "return to top" button only while scrolling up far down the feed
        if (scrollY <= 1500 || scrollY >= oldScrollY) {
            returnToTop = activity.returnToTop;
        } else {
            returnToTop = activity.returnToTop;
            // Visible only when scrollY is above 1500 and below oldScrollY: scrolling from 2000 to
            // 1900 shows it, while 1900 to 2000 or 1200 to 1100 hides it.
            visibility = 0;
        }
        returnToTop.setVisibility(visibility);
    }
}
