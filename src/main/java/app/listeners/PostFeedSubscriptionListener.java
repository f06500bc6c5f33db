/*
 * Confirmation handler for the post-feed screen that opens the subscription activity once the user
 * confirms, using the post-feed activity as the launching context.
 */
package app.listeners;

import android.content.Intent;

import app.callbacks.ConfirmListener;

import com.talsalin.beentrance.PostMyFeedActivity;
import com.talsalin.beentrance.SubscriptionActivity;

public final class PostFeedSubscriptionListener implements ConfirmListener {
    public final PostMyFeedActivity activity;

    public PostFeedSubscriptionListener(PostMyFeedActivity activity) {
        this.activity = activity;
    }

    public final void onConfirmed() {
        this.activity.startActivity(new Intent(this.activity, SubscriptionActivity.class));
    }
}
