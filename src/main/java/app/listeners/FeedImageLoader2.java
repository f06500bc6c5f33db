package app.listeners;

import android.widget.ImageView;

import com.talsalin.beentrance.FeedActivity;

/**
 * Loads an image into an ImageView with Glide.
 */
public final class FeedImageLoader2 implements i.v.a.c.a {
    public final FeedActivity activity;

    public FeedImageLoader2(final FeedActivity activity) {
        this.activity = activity;
    }

    /**
     * o is passed through as the load model without checks; K marks that a model has been set.
     */
    @Override
    public final void a(final ImageView imageView, final Object o) {
        final i.d.a.g_2 request = i.d.a.b.g(this.activity).l();
        request.H = o;
        request.K = true;
        request.z(imageView);
    }
}
