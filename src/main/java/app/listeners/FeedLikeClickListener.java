/*
 * Click handler that forwards a click to the held FeedActivity's likeButton, so this view triggers
 * the same like action as that button.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;

public final class FeedLikeClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedLikeClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // callOnClick runs the button's own click listener directly.
        activity.likeButton.callOnClick();
    }
}
