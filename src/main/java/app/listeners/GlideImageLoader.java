/*
 * Loads each image for the full-screen image viewer through Glide, scoped to the review activity
 * so that requests follow its lifecycle.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.stfalcon.imageviewer.loader.ImageLoader;

import com.talsalin.beentrance.MockTestReviewActivity;

public final class GlideImageLoader implements ImageLoader {
    public final MockTestReviewActivity activity;

    public GlideImageLoader(MockTestReviewActivity mockTestReviewActivity) {
        this.activity = mockTestReviewActivity;
    }

    // Loads the given image model into the view.
    @Override
    public final void loadImage(ImageView imageView, Object object) {
        // asDrawable makes the request produce a Drawable, and the model may be any type Glide
        // accepts, such as a URL string, a Uri or a resource id.
        RequestBuilder<Drawable> request = Glide.with(activity).asDrawable();
        request = request.load(object);
        request.into(imageView);
    }
}
