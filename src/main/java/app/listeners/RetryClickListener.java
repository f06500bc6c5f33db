/*
 * Retry button handler that asks the FeedFragment2's listener to show the main feed page again.
 */
package app.listeners;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final FeedFragment2 fragment;


    @Override
    public final void onClick(View v) {
        fragment.listener.showMainFeedPage();
    }

    public RetryClickListener(FeedFragment2 fragment) {
        this.fragment = fragment;
    }
}
