package app.chat.ui;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.ChatWindow.ChatRecyclerAdapter;

/**
 * Opens URLs tapped in outgoing messages inside the activity's web view.
 */
public final class OutgoingUrlClickCallback implements i.q.a.c {
    public final ChatRecyclerAdapter.OutgoingViewHolder holder;

    public OutgoingUrlClickCallback(final ChatRecyclerAdapter.OutgoingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(final i.q.a.b mode, final String url) {
        // Other link modes are ignored.
        if (mode.equals(i.q.a.b.MODE_URL)) {
            ((ChatActivity) holder.context.listener).openWebView(url);
        }
    }
}
