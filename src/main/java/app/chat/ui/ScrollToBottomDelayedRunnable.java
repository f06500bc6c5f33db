/*
 * Scrolls the chat's NestedScrollView to the bottom when run. ImagePickResultCallback posts it 500
 * ms after an image is picked.
 */
package app.chat.ui;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class ScrollToBottomDelayedRunnable implements Runnable {
    public final ChatActivity activity;

    public ScrollToBottomDelayedRunnable(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
    }
}
