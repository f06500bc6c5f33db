/*
 * Image loader for the image viewer that uses Glide to load the given path or model into the
 * target ImageView as a Drawable. Glide.with(activity) ties the request to the mock test
 * activity's lifecycle.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.talsalin.beentrance.MockTestActivity;

public final class MockTestImageLoader implements ImageLoader {
    public final MockTestActivity activity;

    public MockTestImageLoader(MockTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadImage(ImageView view, Object path) {
        RequestBuilder<Drawable> animation = Glide.with(this.activity)
                .asDrawable()
                .load(path);
        animation.into(view);
    }
}
