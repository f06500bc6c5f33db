/*
 * Supplies carousel images for the home screen ads: for each slide position it loads that ad's
 * image with Glide into the carousel's ImageView.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.Model.AdsData;
import com.synnapps.carouselview.ImageListener;

import java.util.List;

public final class AdImageListener implements ImageListener {
    public final HomeFragment homeFragment;
    /**
     * Raw list expected to hold AdsData entries. Carousel positions index straight into it, so it
     * must be at least as long as the carousel's page count.
     */
    public final List ads;

    public AdImageListener(HomeFragment homeFragment, List list) {
        this.homeFragment = homeFragment;
        this.ads = list;
    }

    @Override
    public final void setImageForPosition(int position, ImageView imageView) {
        List list = this.ads;
        RequestBuilder<Drawable> request = Glide.with(homeFragment.getActivity()).load(((AdsData) list.get(position)).getAdImage());
        // centerInside fits the whole image within the view without cropping it.
        RequestOptions options = new RequestOptions().centerInside();
        request.apply(options).into(imageView);
    }
}
