package app.listeners;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talsalin.beentrance.PostMyFeedActivity;

import java.io.File;
import java.io.IOException;

import app.picker.result.PickResult;
import lib.imagepicker.core.listener.ImageResultListener;

/**
 * Handles the result of the image picker and shows the picked image.
 */
public final class ImagePickedCallback implements ImageResultListener {
    public final PostMyFeedActivity activity;

    public ImagePickedCallback(final PostMyFeedActivity activity) {
        this.activity = activity;
    }

    /**
     * result.path is a file path that is resized into imageFile; result.uri is the Uri the preview is
     * decoded from.
     */
    @Override
    public final void onPickResult(final PickResult result) {
        final PostMyFeedActivity activity = this.activity;

        Uri uri = result.uri;

        try {
            // If resizing fails, the outer catch clears imageFile and the preview stays hidden.
            File resizedFile = app.util.ImageCompressor.compress(activity, new File(result.path), true);
            activity.imageFile = resizedFile;

            // Pick the bitmap API that matches the Android version.
            Bitmap bitmap = null;
            // ImageDecoder exists only from API 29 (Q); older versions fall back to
            // MediaStore.getBitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageDecoder.Source source = ImageDecoder.createSource(activity.getContentResolver(), uri);
                try {
                    bitmap = ImageDecoder.decodeBitmap(source);
                    // Make a mutable copy of the decoded bitmap.
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // If decoding failed, bitmap is still null here, but the layout is shown anyway.
            Glide.with(activity).load(bitmap).into(activity.selectedImage);
            activity.imageSelectedLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            activity.imageFile = null;
            e.printStackTrace();
        }
    }
}
