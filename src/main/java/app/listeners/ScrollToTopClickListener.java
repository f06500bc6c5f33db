/*
 * Scrolls the notification list back to the top on click. fullScroll moves the scroll view, then
 * smoothScrollTo animates it to position 0, 0.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.NotificationFragment;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    public ScrollToTopClickListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationFragment fragment = this.fragment;
        fragment.nestedScrollView.fullScroll(33);
        fragment.nestedScrollView.smoothScrollTo(0, 0);
    }
}
