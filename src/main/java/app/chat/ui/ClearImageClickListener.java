/*
 * Discards the picked image by clearing the activity's selectedImageFile and hiding the preview
 * layout and the upload progress.
 */
package app.chat.ui;

import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class ClearImageClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ClearImageClickListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // With no image selected, the click changes nothing.
        if (activity.selectedImageFile != null) {
            activity.selectedImageFile = null;
            activity.imageSelectedLayout.setVisibility(View.GONE);
            activity.imageUploadingProgress.setVisibility(View.GONE);
        }
    }
}
