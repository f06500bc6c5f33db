/*
 * Closes the chat screen by finishing its activity when the attached view is clicked.
 */
package app.chat.ui;

import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public CloseActivityClickListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
