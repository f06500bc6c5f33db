package app.listeners;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talsalin.beentrance.SavedFeedActivity;

/**
 * Image loader for the saved-feed screen that passes the given image model to Glide.
 */
public final class SavedFeedImageLoader implements i.v.a.c.a {
    public final SavedFeedActivity activity;

    public SavedFeedImageLoader(SavedFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ImageView imageView, Object image) {
        RequestBuilder builder = Glide.with(this.activity).l();
        // set the model to load
        builder.H = image;
        // The model is set directly on the builder fields, so the load uses this image.
        builder.K = true;
        // into() starts the load and binds it to the view's lifecycle through Glide.
        builder.into(imageView);
    }
}
