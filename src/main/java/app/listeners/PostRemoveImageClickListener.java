/*
 * Detaches the attached image from the post being written.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.PostMyFeedActivity;

public final class PostRemoveImageClickListener implements View.OnClickListener {
    public final PostMyFeedActivity activity;

    public PostRemoveImageClickListener(PostMyFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PostMyFeedActivity activity = this.activity;
        // Nothing changes when no image is set; otherwise the file is dropped, so no image part is
        // sent, and both views are hidden.
        if (activity.imageFile != null) {
            activity.imageFile = null;
            activity.imageSelectedLayout.setVisibility(8);
            activity.imageUploadProgress.setVisibility(8);
        }
    }
}
