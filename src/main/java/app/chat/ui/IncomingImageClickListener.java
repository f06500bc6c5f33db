/*
 * Opens the image viewer for an incoming message's image when its view is clicked. The adapter's
 * listener is cast to ChatActivity to reach showImageViewer. A message with a null image ignores
 * the click.
 */
package app.chat.ui;

import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.ChatWindow.ChatRecyclerAdapter;
import com.talsalin.beentrance.Model.ChatMessage;

public final class IncomingImageClickListener implements View.OnClickListener {
    public final ChatRecyclerAdapter.IncomingViewHolder holder;
    public final ChatMessage message;

    public IncomingImageClickListener(
            final ChatRecyclerAdapter.IncomingViewHolder holder, final ChatMessage message) {
        this.holder = holder;
        // The message is captured when the listener is built, so a click shows the image of the
        // message bound at that time.
        this.message = message;
    }

    @Override
    public void onClick(final View view) {
        if (message.getImage() != null) {
            ((ChatActivity) holder.adapter.listener).showImageViewer(message.getImage());
        }
    }
}
