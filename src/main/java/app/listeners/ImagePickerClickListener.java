package app.listeners;

import android.view.View;

import com.talsalin.beentrance.PostMyFeedActivity;

/**
 * Opens the image picker dialog and sends the picked image or a cancel back to the post activity.
 */
public final class ImagePickerClickListener implements View.OnClickListener {
    public final PostMyFeedActivity activity;

    public ImagePickerClickListener(PostMyFeedActivity postMyFeedActivity) {
        this.activity = postMyFeedActivity;
    }

    @Override
    public final void onClick(View view) {
        PostMyFeedActivity activity = this.activity;
        i.z.a.e.d dialog = i.z.a.e.d.S0(new i.z.a.d.a());
        // The result and cancel listeners are set before the dialog is shown so no pick or cancel
        // is missed.
        dialog.w0 = new ImagePickResultListener(activity);
        dialog.y0 = ImagePickCancelListener.INSTANCE;
        dialog.T0(activity);
    }
}
