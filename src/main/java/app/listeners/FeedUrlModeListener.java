/*
 * Auto-link click handler for feed text that acts only on URL links, opening them through
 * FeedActivity.openUrl.
 */
package app.listeners;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.talsalin.beentrance.FeedActivity;

public final class FeedUrlModeListener implements AutoLinkOnClickListener {
    public final FeedActivity activity;

    public FeedUrlModeListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAutoLinkTextClick(AutoLinkMode mode, String url) {
        FeedActivity feedActivity = this.activity;
        // Clicks on links of any other mode, such as hashtags or mentions, do nothing.
        if (mode.equals(AutoLinkMode.MODE_URL)) {
            feedActivity.openUrl(url);
        }

    }
}
