/*
 * Opens the speciality of the FeedData captured at construction when the view is clicked. It
 * passes getSpeciality through exactly as returned, with no check.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;

public final class FeedSpecialityClickListener implements View.OnClickListener {

    public final FeedActivity activity;

    public final FeedData feedData;

    public FeedSpecialityClickListener(FeedActivity activity, FeedData feedData) {
        this.activity = activity;
        this.feedData = feedData;
    }

    @Override
    public final void onClick(View view) {
        activity.openSpeciality(feedData.getSpeciality());
    }
}
