/*
 * On touch, moves focus to the username view, hides the chat cursor and calls hideKeyboard. It
 * then returns false, so the touched view still receives the event.
 */
package app.chat.ui;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final ChatActivity activity;

    public HideKeyboardTouchListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        activity.usernameTextView.requestFocus();
        activity.chatText.setCursorVisible(false);
        activity.hideKeyboard(view);
        return false;
    }
}
