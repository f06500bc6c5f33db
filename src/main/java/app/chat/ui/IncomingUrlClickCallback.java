/*
 * Handles taps on links in an incoming message. Only MODE_URL links are opened, through the
 * activity's openWebView; taps on any other auto-link mode do nothing.
 */
package app.chat.ui;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.ChatWindow.ChatRecyclerAdapter;

public final class IncomingUrlClickCallback implements com.luseen.autolinklibrary.AutoLinkOnClickListener {
    public final ChatRecyclerAdapter.IncomingViewHolder holder;

    public IncomingUrlClickCallback(final ChatRecyclerAdapter.IncomingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAutoLinkTextClick(final com.luseen.autolinklibrary.AutoLinkMode mode, final String url) {
        if (mode.equals(com.luseen.autolinklibrary.AutoLinkMode.MODE_URL)) {
            ((ChatActivity) holder.adapter.listener).openWebView(url);
        }
    }
}
