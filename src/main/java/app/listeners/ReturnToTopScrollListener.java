/*
 * Shows or hides the notification fragment's return-to-top button as its scroll view moves.
 */
package app.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.NotificationFragment;

public final class ReturnToTopScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final NotificationFragment fragment;

    public ReturnToTopScrollListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int previousScrollX, int previousScrollY) {
        // For example, moving from 2100 to 2000 shows the button. Moving from 1900 to 2000, or
        // reaching any position at or below 1500, hides it.
        NotificationFragment fragment = this.fragment;
        // Show the button only when scrolled down past 1500 px and moving back up.
        fragment.returnToTop.setVisibility(scrollY > 1500 && scrollY < previousScrollY ? View.VISIBLE : View.GONE);
    }
}
