package app.listeners;

import com.talsalin.beentrance.PostMyFeedActivity;

/**
 * Shows the feed text cursor only while the callback reports visibility.
 */
public final class FeedCursorVisibilityListener implements m.a.a.a.d {
    public final PostMyFeedActivity activity;

    public FeedCursorVisibilityListener(PostMyFeedActivity postMyFeedActivity) {
        this.activity = postMyFeedActivity;
    }

    @Override
    public final void a(boolean isVisible) {
        this.activity.feedText.setCursorVisible(isVisible);
    }
}
