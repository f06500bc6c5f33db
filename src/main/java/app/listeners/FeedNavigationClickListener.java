/*
 * Click handler that scrolls the feed's nested scroll view to its bottom and then opens an
 * image-picker dialog built from PickerOptions. A picked image goes to a FeedImagePickCallback
 * bound to the same activity, and a cancel goes to the shared FeedActivityCallback instance.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;

import app.picker.options.PickerOptions;
import lib.imagepicker.core.dialog.PickImageDialog;

public final class FeedNavigationClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedNavigationClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.nestedScrollView.fullScroll(View.FOCUS_DOWN);
        PickImageDialog dialog = PickImageDialog.build(new PickerOptions());
        dialog.resultListener = new FeedImagePickCallback(this.activity);
        dialog.cancelListener = FeedActivityCallback.INSTANCE;
        dialog.show(this.activity);
    }
}
