/*
 * Click handler that asks the FeedActivity to show the speciality of the feed item this listener
 * was created for.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;

public final class SpecialityClickListener implements View.OnClickListener {
    public final FeedActivity activity;
    /**
     * Fixed at construction, so each feed item needs its own listener instance.
     */
    public final FeedData feedData;

    @Override
    public final void onClick(View v) {
        this.activity.showSpeciality(this.feedData.getSpeciality());
    }

    public SpecialityClickListener(FeedActivity activity, FeedData feedData) {
        this.activity = activity;
        this.feedData = feedData;
    }
}
