/*
 * Keeps the feed text field's cursor in step with the soft keyboard: the cursor shows while the
 * keyboard is open and hides when it closes.
 */
package app.listeners;

import com.talsalin.beentrance.PostMyFeedActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public final class FeedCursorVisibilityListener implements KeyboardVisibilityEventListener {
    public final PostMyFeedActivity activity;

    public FeedCursorVisibilityListener(PostMyFeedActivity postMyFeedActivity) {
        this.activity = postMyFeedActivity;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        this.activity.feedText.setCursorVisible(isVisible);
    }
}
