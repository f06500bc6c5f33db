package app.chat.ui;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

/**
 * Scrolls the chat to the bottom, reaching the activity through ChatActivity.ActivityHolder.
 */
public final class ScrollToBottomFromAdapterRunnable implements Runnable {
    public final ChatActivity activityHolder;

    public ScrollToBottomFromAdapterRunnable(final ChatActivity activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void run() {
        activityHolder.nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
    }
}
