package app.listeners;

import com.talsalin.beentrance.FeedActivity;
import lib.imagepicker.core.listener.ImageCancelListener;

/**
 * Stateless and shared through INSTANCE. onCancelClick has no effect.
 */
public final class FeedActivityCallback implements ImageCancelListener {
    public static final FeedActivityCallback INSTANCE = new FeedActivityCallback();

    @Override
    public final void onCancelClick() {
    }

    public FeedActivityCallback() {
    }
}
