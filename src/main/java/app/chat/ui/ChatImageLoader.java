package app.chat.ui;

import android.widget.ImageView;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

/**
 * Loads an image source of any type given by the picker into the given view.
 */
public final class ChatImageLoader implements i.v.a.c.a {
    public final ChatActivity activity;

    public ChatImageLoader(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final ImageView imageView, final Object o) {
        // assign the image source to the request, then load it into the view
        i.d.a.g_2 request = i.d.a.b.g(activity).l();
        request.H = o;
        // Sets the request's K flag after assigning the source, before loading into the view.
        request.K = true;
        request.z(imageView);
    }
}
