/*
 * On touch, focuses the chat input with a visible cursor and posts a scroll to the bottom for 300
 * ms later.
 */
package app.chat.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class ChatTextTouchListener implements View.OnTouchListener {
    public final ChatActivity activity;

    public ChatTextTouchListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        activity.chatText.requestFocus();
        activity.chatText.setCursorVisible(true);
        new Handler()
                .postDelayed(
                        new ScrollToBottomRunnable(activity), 300);
        // Returning false leaves the touch unconsumed, so the input still handles it normally.
        return false;
    }
}
