/*
 * Forwards a tap to the activity's like button by running its click handler, so both views share
 * one like action.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;

public final class LikeClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public LikeClickListener(FeedActivity feedActivity) {
        this.activity = feedActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.likeButton.callOnClick();
    }
}
