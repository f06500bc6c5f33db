/*
 * Click listener that finishes the held RecentNotesView activity, returning to whatever screen
 * lies beneath it in the task.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.RecentNotesView;

public final class RecentNotesFinishListener implements View.OnClickListener
{
    public final RecentNotesView activity;

    public RecentNotesFinishListener(RecentNotesView activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
