/*
 * Click listener that finishes the held PostMyFeedActivity, closing that screen and returning to
 * the one beneath it.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.PostMyFeedActivity;

public final class PostFeedFinishListener implements View.OnClickListener
{
    public final PostMyFeedActivity activity;

    public PostFeedFinishListener(PostMyFeedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
