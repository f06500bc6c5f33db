/*
 * Receives the image picker's result on the feed screen. It schedules a scroll task half a second
 * later, compresses the picked file into the activity's imageFile, decodes the image from its
 * content URI and shows it through Glide in the preview area.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talsalin.beentrance.FeedActivity;

import java.io.File;

import app.picker.result.PickResult;
import lib.imagepicker.core.listener.ImageResultListener;

public final class FeedImagePickCallback implements ImageResultListener {
    public final FeedActivity activity;

    public FeedImagePickCallback(FeedActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPickResult(PickResult imageResult) {
        FeedActivity feedActivity = activity;

        Uri imageUri = imageResult.uri;

        try {
            // Posted before the work below, so the delayed scroll is already queued even if
            // compression or decoding throws.
            new Handler().postDelayed(new FeedScrollRunnable(feedActivity), 500L);

            feedActivity.imageFile = app.util.ImageCompressor.compress(feedActivity, new File(imageResult.path), true);

            Bitmap bitmap = MediaStore.Images.Media.getBitmap(feedActivity.getContentResolver(), imageUri);
            feedActivity.imageSelectedLayout.setVisibility(View.VISIBLE);
            Glide.with(feedActivity)
                    .load(bitmap)
                    .into(feedActivity.selectedImageView);
        } catch (Exception exception) {
            // Any failure clears imageFile, so a pick that fails at any step leaves no file
            // attached.
            feedActivity.imageFile = null;
            exception.printStackTrace();
        }
    }
}
