package app.chat.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

/**
 * Opens the image picker and wires its result and secondary callbacks to this activity.
 */
public final class ImagePickClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ImagePickClickListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Scrolls down first so the selected-image preview stays in view.
        activity.nestedScrollView.q(NestedScrollView.FOCUS_DOWN);
        i.z.a.e.d picker =
                i.z.a.e.d.S0(new i.z.a.d.a());
        picker.w0 = new ImagePickResultCallback(activity);
        picker.y0 = NoOpCallback.instance;
        picker.T0(activity);
    }
}
