/*
 * Opens the image viewer when the image of an outgoing message is clicked. It reaches
 * showImageViewer by casting the adapter's listener to ChatActivity, and skips messages whose
 * image is null.
 */
package app.chat.ui;

import android.view.View;

import com.talsalin.beentrance.ChatWindow.ChatActivity;
import com.talsalin.beentrance.ChatWindow.ChatRecyclerAdapter;
import com.talsalin.beentrance.Model.ChatMessage;

public final class OutgoingImageClickListener implements View.OnClickListener {
    public final ChatRecyclerAdapter.OutgoingViewHolder holder;
    public final ChatMessage message;

    public OutgoingImageClickListener(
            final ChatRecyclerAdapter.OutgoingViewHolder holder, final ChatMessage chatMessage) {
        this.holder = holder;
        // Holds the message bound when the listener was created; a click always refers to that
        // message.
        this.message = chatMessage;
    }

    @Override
    public void onClick(final View view) {
        if (message.getImage() != null) {
            ((ChatActivity) holder.adapter.listener).showImageViewer(message.getImage());
        }
    }
}
