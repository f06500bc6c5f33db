/*
 * Runnable that scrolls the feed activity's nestedScrollView to the bottom; 130 is
 * View.FOCUS_DOWN, the downward direction fullScroll accepts.
 */
package app.listeners;

import com.talsalin.beentrance.FeedActivity;

public final class FeedScrollRunnable2 implements Runnable
{
    public final FeedActivity activity;

    public FeedScrollRunnable2(FeedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.nestedScrollView.fullScroll(130);
    }
}
