/*
 * Opens an image picker dialog on tap; a picked image goes to ImagePickedCallback for the posting
 * screen, while cancelling goes to a shared no-op callback.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.PostMyFeedActivity;

import app.picker.options.PickerOptions;
import lib.imagepicker.core.dialog.PickImageDialog;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final PostMyFeedActivity activity;

    public ImagePickerClickListener(PostMyFeedActivity postMyFeedActivity) {
        this.activity = postMyFeedActivity;
    }

    @Override
    public final void onClick(View view) {
        PostMyFeedActivity activity = this.activity;
        PickImageDialog dialog = PickImageDialog.build(new PickerOptions());
        dialog.resultListener = new ImagePickedCallback(activity);
        // Cancelling does nothing, leaving the screen as it was.
        dialog.cancelListener = PostMyFeedNoOpCallback.INSTANCE;
        dialog.show(activity);
    }
}
