package app.listeners;

import app.widget.ActionCallback;

import com.talsalin.beentrance.FeedActivity;

/**
 * Stateless and shared through INSTANCE. onAction only reads FeedActivity.noneValue and has no
 * effect.
 */
public final class FeedActivityCallback implements ActionCallback {
    public static final FeedActivityCallback INSTANCE = new FeedActivityCallback();

    @Override
    public final void onAction() {
        int value = FeedActivity.noneValue;
    }

    public FeedActivityCallback() {
    }
}
