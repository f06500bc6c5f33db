package app.listeners;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.talsalin.beentrance.SavedFeedActivity;

/**
 * Image loader for the saved-feed screen that passes the given image model to Glide.
 */
public final class SavedFeedImageLoader implements ImageLoader {
    public final SavedFeedActivity activity;

    public SavedFeedImageLoader(SavedFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadImage(ImageView imageView, Object image) {
        RequestBuilder builder = Glide.with(this.activity).asDrawable();
        // set the model to load
        // The model is set on the builder, so the load uses this image.
        builder = builder.load(image);
        // into() starts the load and binds it to the view's lifecycle through Glide.
        builder.into(imageView);
    }
}
