/*
 * Works directly on FeedActivity fields, so the activity's image views and feedType must be set
 * before the first refresh fires.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsalin.beentrance.FeedActivity;

/**
 * Pull-to-refresh on the feed drops any unsent image, then reloads the first page.
 */
public final class FeedRefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedActivity activity;

    public FeedRefreshListener3(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        FeedActivity activity = this.activity;
        if (activity.imageFile != null) {
            activity.imageFile = null;
            // 8 is View.GONE; these views change only when an image was pending.
            activity.imageSelectedLayout.setVisibility(8);
            activity.imageUploadingProgress.setVisibility(8);
        }
        // The list is reset for the current feed type before page 1 is requested.
        activity.resetFeeds(activity.feedType);
        activity.loadFeeds(1, false);
    }
}
