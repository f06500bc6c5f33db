package app.listeners;

/**
 * Marks the feed guide as seen and then loads the feeds.
 */
public class FeedGuideListener implements i.k.a.d.b {
    public final FeedFragment fragment;

    public FeedGuideListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // commit() writes synchronously, so the flag is stored before loading starts and the guide
        // is not shown again.
        this.fragment.prefs.edit().putBoolean("FEEDGUIDE", true).commit();
        FeedFragment fragment = this.fragment;
        fragment.loadFeeds(fragment.currentPage);
    }

    @Override
    public void b(i.k.a.c tapTarget, boolean clicked) {
    }

    @Override
    public void c(i.k.a.c tapTarget) {
    }
}
