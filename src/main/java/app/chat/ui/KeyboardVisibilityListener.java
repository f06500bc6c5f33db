/*
 * Reacts to the soft keyboard closing by hiding the return-to-top button, moving focus to the
 * username view and hiding the chat cursor. Opening the keyboard changes nothing.
 */
package app.chat.ui;

import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class KeyboardVisibilityListener implements net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener {
    public final ChatActivity activity;

    public KeyboardVisibilityListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        if (!visible) {
            activity.returnToTop.setVisibility(View.GONE);
            activity.usernameTextView.requestFocus();
            activity.chatText.setCursorVisible(false);
        }
    }
}
