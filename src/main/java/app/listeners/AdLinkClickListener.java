/*
 * Opens the link of a tapped carousel ad in whatever app handles an ACTION_VIEW intent, adding a
 * scheme when the stored link lacks one.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.Model.AdsData;
import com.synnapps.carouselview.ImageClickListener;

import java.util.List;
import java.util.Objects;

public final class AdLinkClickListener implements ImageClickListener {
    public final HomeFragment homeFragment;
    public final List ads;

    public AdLinkClickListener(HomeFragment homeFragment, List list) {
        this.homeFragment = homeFragment;
        this.ads = list;
    }

    @Override
    public final void onClick(int position) {
        List list = this.ads;
        Objects.requireNonNull(homeFragment);
        String adLink = ((AdsData) list.get(position)).getAdLink();
        // An ad with no link does nothing when tapped.
        if (adLink != null) {
            String link = adLink.trim();
            String lowerCase = link.toLowerCase();
            if (!lowerCase.startsWith("https://") && !lowerCase.startsWith("http://")) {
                link = "https://" + link;
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(link));
            homeFragment.startActivity(intent);
        }
    }
}
