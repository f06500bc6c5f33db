/*
 * Discards the image chosen for a feed post and hides its preview and upload progress.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;

public final class RemoveImageClickListener implements View.OnClickListener {
    private final FeedActivity feedActivity;

    public RemoveImageClickListener(FeedActivity feedActivity) {
        this.feedActivity = feedActivity;
    }

    @Override
    public final void onClick(View v) {
        FeedActivity activity = feedActivity;
        // With no image selected the click does nothing, so repeated clicks change nothing.
        if (activity.imageFile != null) {
            activity.imageFile = null;
            activity.imageSelectedLayout.setVisibility(View.GONE);
            activity.imageUploadingProgress.setVisibility(View.GONE);
        }
    }
}
