/*
 * Scrolls the chat to the bottom, then builds a PickImageDialog with PickerOptions and shows it
 * over the activity. A picked image goes to ImagePickResultCallback. A cancel goes to the shared
 * NoOpCallback, so cancelling the picker leaves the chat as it was.
 */
package app.chat.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class ImagePickClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ImagePickClickListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        lib.imagepicker.core.dialog.PickImageDialog picker =
                lib.imagepicker.core.dialog.PickImageDialog.build(new app.picker.options.PickerOptions());
        picker.resultListener = new ImagePickResultCallback(activity);
        picker.cancelListener = NoOpCallback.instance;
        picker.show(activity);
    }
}
