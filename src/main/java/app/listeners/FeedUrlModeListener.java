package app.listeners;

import com.talsalin.beentrance.FeedActivity;

/**
 * Opens a URL only when the reported mode is MODE_URL; all other modes are ignored.
 */
public final class FeedUrlModeListener implements i.q.a.c {
    public final FeedActivity activity;

    public FeedUrlModeListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(i.q.a.b mode, String url) {
        FeedActivity feedActivity = this.activity;
        if (mode.equals(i.q.a.b.MODE_URL)) {
            feedActivity.openUrl(url);
        }

    }
}
