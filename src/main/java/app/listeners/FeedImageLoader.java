/*
 * Image-viewer loader that hands each model object to Glide, with the request tied to the
 * FeedView, and draws the result into the given ImageView.
 */
package app.listeners;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.talsalin.beentrance.FeedView;

public final class FeedImageLoader implements ImageLoader {
   public final FeedView feedView;

   public FeedImageLoader(FeedView v) {
      this.feedView = v;
   }

   @Override
   public final void loadImage(ImageView image, Object model) {
      Glide.with(this.feedView).load(model).into(image);
   }
}
