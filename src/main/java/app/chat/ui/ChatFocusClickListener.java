/*
 * On a click, moves focus to the activity's usernameTextView, hides the chat input cursor, calls
 * hideKeyboard and scrolls the NestedScrollView back to the top.
 */
package app.chat.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class ChatFocusClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatFocusClickListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.usernameTextView.requestFocus();
        activity.chatText.setCursorVisible(false);
        activity.hideKeyboard(view);
        activity.nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
        // Runs after fullScroll, so the view also animates to x=0, y=0.
        activity.nestedScrollView.smoothScrollTo(0, 0);
    }
}
