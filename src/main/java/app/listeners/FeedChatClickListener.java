package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.FeedView;

import i.o.a.gestures.SubjectCodes;

/**
 * Opens a chat with the feed author. The username is fixed when the listener is built.
 */
public final class FeedChatClickListener implements View.OnClickListener {
    public final FeedView activity;
    public final String username;

    public FeedChatClickListener(FeedView activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, ChatActivity.class);
        intent.putExtra("username", this.username);
        // The user id comes from the activity at click time, not at construction.
        intent.putExtra("userId", this.activity.userId);
        // The chat is kept per mentor key; a mentor's name maps to it as on the mentor screen.
        intent.putExtra("key", SubjectCodes.subjects.get(this.username));
        this.activity.startActivity(intent);
    }
}
