/*
 * Handles a picked image. It compresses the file at the result's path into the activity's
 * selectedImageFile, decodes the image at the result's Uri into a Bitmap, and shows it in the
 * preview through Glide.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

import java.io.File;

public final class ImagePickResultCallback implements lib.imagepicker.core.listener.ImageResultListener {
    public final ChatActivity activity;

    public ImagePickResultCallback(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickResult(final app.picker.result.PickResult imageFile) {
        final Uri imageUri = imageFile.uri;
        try {
            // The scroll is posted first, so it still runs 500 ms later even if compression or
            // decoding fails below.
            new Handler()
                    .postDelayed(
                            new ScrollToBottomDelayedRunnable(activity), 500);
            activity.selectedImageFile =
                    app.util.ImageCompressor.compress(activity, new File(imageFile.path), true);
            final Bitmap myBitmap =
                    MediaStore.Images.Media.getBitmap(
                            activity.getContentResolver(), imageUri);
            // Reached only after compress and getBitmap both return without throwing.
            activity.imageSelectedLayout.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(activity)
                    .load(myBitmap)
                    .into(activity.selectedImageView);
        } catch (Exception e) {
            // Resets the file so a failed pick leaves no image to send, even when compression had
            // already succeeded before getBitmap threw.
            activity.selectedImageFile = null;
            e.printStackTrace();
        }
    }
}
