/*
 * Scrolls the activity's NestedScrollView fully down when run, using the activity it was built
 * with.
 */
package app.chat.ui;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class ScrollToBottomFromAdapterRunnable implements Runnable {
    public final ChatActivity activity;

    public ScrollToBottomFromAdapterRunnable(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
    }
}
