package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talsalin.beentrance.HomeFragment.HomeFragmentAdsListener;
import com.talsalin.beentrance.Model.AdsData;
import com.synnapps.carouselview.ImageListener;

import java.util.List;

/**
 * Carousel image binder for ads. It fills each slot from the ad list it was given, by position.
 */
public final class AdImageListener implements ImageListener {
    public final HomeFragmentAdsListener adsListener;
    public final List ads;

    public AdImageListener(HomeFragmentAdsListener homeFragmentAdsListener, List list) {
        this.adsListener = homeFragmentAdsListener;
        this.ads = list;
    }

    @Override
    public final void setImageForPosition(int position, ImageView imageView) {
        HomeFragmentAdsListener homeFragmentAdsListener = this.adsListener;
        List list = this.ads;
        // The position indexes straight into the list. It must stay below the list size, or get
        // throws.
        i.d.a.g_2<Drawable> request = i.d.a.b.g(homeFragmentAdsListener.homeFragment.o()).p(((AdsData) list.get(position)).getAdImage());
        i.d.a.p.a options = new i.d.a.p.e().t(i.d.a.l.p.c.l_2.b, new i.d.a.l.p.c.j_2());
        // This flag is set on the options object after it is built, and before the options are
        // applied to the request.
        options.A = true;
        request.a(options).z(imageView);
    }
}
