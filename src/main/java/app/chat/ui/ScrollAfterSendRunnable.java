/*
 * Deferred task that scrolls the chat to the bottom. It reaches the activity through the
 * ChatMessageSendCallback that posted it.
 */
package app.chat.ui;

import androidx.core.widget.NestedScrollView;

public final class ScrollAfterSendRunnable implements Runnable {
    public final ChatMessageSendCallback host;

    public ScrollAfterSendRunnable(final ChatMessageSendCallback chatMessageSendCallback) {
        this.host = chatMessageSendCallback;
    }

    @Override
    public void run() {
        host.activity.nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
    }
}
