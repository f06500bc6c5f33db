/*
 * Scrolls the chat to the bottom when run. ChatTextTouchListener posts it 300 ms after the input
 * is touched.
 */
package app.chat.ui;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class ScrollToBottomRunnable implements Runnable {
    public final ChatActivity activity;

    public ScrollToBottomRunnable(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
    }
}
