package app.listeners;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.talsalin.beentrance.FeedActivity;

/**
 * Loads an image into an ImageView with Glide.
 */
public final class FeedImageLoader2 implements ImageLoader {
    public final FeedActivity activity;

    public FeedImageLoader2(final FeedActivity activity) {
        this.activity = activity;
    }

    /**
     * o is passed through as the load model without checks.
     */
    @Override
    public final void loadImage(final ImageView imageView, final Object o) {
        Glide.with(this.activity).load(o).into(imageView);
    }
}
