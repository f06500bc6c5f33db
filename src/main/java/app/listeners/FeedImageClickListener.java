/*
 * Opens the feed item's image when the image view is clicked, using the FeedData captured when the
 * listener was made.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;

public final class FeedImageClickListener implements View.OnClickListener {

    public final FeedActivity activity;

    public final FeedData feedData;

    public FeedImageClickListener(FeedActivity activity, FeedData feedData) {
        this.activity = activity;
        this.feedData = feedData;
    }

    @Override
    public final void onClick(View view) {
        FeedActivity activity = this.activity;
        FeedData feedData = this.feedData;
        // Items without an image URL ignore the click, so openImage is not called with null.
        if (feedData.getImageUrl() != null) {
            activity.openImage(feedData.getImageUrl());
        }
    }
}
