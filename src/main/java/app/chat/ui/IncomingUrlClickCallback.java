package app.chat.ui;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.ChatWindow.ChatRecyclerAdapter;

/**
 * Opens URLs tapped in incoming messages inside the activity's web view.
 */
public final class IncomingUrlClickCallback implements i.q.a.c {
    public final ChatRecyclerAdapter.IncomingViewHolder holder;

    public IncomingUrlClickCallback(final ChatRecyclerAdapter.IncomingViewHolder holder) {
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
