/*
 * Handles taps on links in an outgoing message. Only MODE_URL links are passed to the activity's
 * openWebView; taps on any other auto-link mode are ignored.
 */
package app.chat.ui;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.ChatWindow.ChatRecyclerAdapter;

public final class OutgoingUrlClickCallback implements com.luseen.autolinklibrary.AutoLinkOnClickListener {
    public final ChatRecyclerAdapter.OutgoingViewHolder holder;

    public OutgoingUrlClickCallback(final ChatRecyclerAdapter.OutgoingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAutoLinkTextClick(final com.luseen.autolinklibrary.AutoLinkMode mode, final String url) {
        if (mode.equals(com.luseen.autolinklibrary.AutoLinkMode.MODE_URL)) {
            ((ChatActivity) holder.adapter.listener).openWebView(url);
        }
    }
}
