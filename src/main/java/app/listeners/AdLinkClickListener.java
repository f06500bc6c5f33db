package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.talsalin.beentrance.HomeFragment.HomeFragmentAdsListener;
import com.talsalin.beentrance.Model.AdsData;
import com.synnapps.carouselview.ImageClickListener;

import java.util.List;
import java.util.Objects;

/**
 * Opens the link of a carousel ad in the handler for VIEW intents.
 */
public final class AdLinkClickListener implements ImageClickListener {
    public final HomeFragmentAdsListener adsListener;
    public final List ads;

    public AdLinkClickListener(HomeFragmentAdsListener homeFragmentAdsListener, List list) {
        this.adsListener = homeFragmentAdsListener;
        this.ads = list;
    }

    @Override
    public final void onClick(int position) {
        HomeFragmentAdsListener homeFragmentAdsListener = this.adsListener;
        List list = this.ads;
        Objects.requireNonNull(homeFragmentAdsListener);
        // An ad with a null link does nothing.
        String adLink = ((AdsData) list.get(position)).getAdLink();
        if (adLink != null) {
            String lowerCase = adLink.toLowerCase().trim();
            if (!lowerCase.startsWith("https://") && !lowerCase.startsWith("http://")) {
                lowerCase = "https://" + lowerCase;
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(lowerCase));
            homeFragmentAdsListener.homeFragment.J0(intent);
        }
    }
}
