/*
 * Lets the image viewer library load each image through Glide, bound to the chat activity's
 * lifecycle, and show it in the given ImageView.
 */
package app.chat.ui;

import android.widget.ImageView;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class ChatImageLoader implements com.stfalcon.imageviewer.loader.ImageLoader {
    public final ChatActivity activity;

    public ChatImageLoader(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage(final ImageView imageView, final Object o) {
        // assign the image source to the request, then load it into the view
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request =
                com.bumptech.glide.Glide.with(activity).asDrawable();
        request = request.load(o);
        // into starts the load and returns at once; the image appears when Glide finishes.
        request.into(imageView);
    }
}
