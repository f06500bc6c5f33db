package app.listeners;

import android.view.View;

/**
 * Click listener that scrolls the feed fragment's scroll view upwards.
 */
public final class TabClickListener implements View.OnClickListener {
    public final FeedFragment fragment;

    public TabClickListener(final FeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Uses the direction constant 33, then also sets the scroll position to 0,0 so the view ends
     * at the top.
     */
    @Override
    public final void onClick(final View clickedView) {
        fragment.scrollView.fullScroll(33);

        fragment.scrollView.smoothScrollTo(0, 0);
    }
}
