/*
 * On pull-to-refresh, discards any picked image and hides its preview and progress, then asks the
 * activity to reload its messages.
 */
package app.chat.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatActivity activity;

    public SwipeRefreshListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        if (activity.selectedImageFile != null) {
            activity.selectedImageFile = null;
            activity.imageSelectedLayout.setVisibility(View.GONE);
            activity.imageUploadingProgress.setVisibility(View.GONE);
        }
        // loadMessages runs whether or not an image was selected.
        activity.loadMessages();
    }
}
