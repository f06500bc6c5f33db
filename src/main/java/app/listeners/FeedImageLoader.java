package app.listeners;

import android.widget.ImageView;

import com.talsalin.beentrance.FeedView;

/**
 * Loads the given model into the ImageView through the image request built from feedView.
 */
public final class FeedImageLoader implements i.v.a.c.a {
   public final FeedView feedView;

   public FeedImageLoader(FeedView v) {
      this.feedView = v;
   }

   @Override
   public final void a(ImageView image, Object model) {
      i.d.a.g_2 request = i.d.a.b.g(this.feedView).l();
      request.H = model;
      request.K = true;
      request.z(image);
   }
}
