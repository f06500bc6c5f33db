/*
 * Supplies images to the image viewer library by loading each requested model into the given
 * ImageView with Glide, with the request tied to MainActivity.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.stfalcon.imageviewer.loader.ImageLoader;

import com.talsalin.beentrance.MainActivity;

public final class MainImageLoader implements ImageLoader {
    public final MainActivity activity;

    public MainImageLoader(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadImage(final ImageView imageView, final Object o) {
        // asDrawable sets Drawable as the decode target before the model is given.
        final RequestBuilder<Drawable> request = Glide.with(this.activity).asDrawable();
        request.load(o).into(imageView);
    }
}
