/*
 * A click handler that finishes the held edit-feed activity, closing that screen whichever view
 * was clicked.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.EditFeedActivity;

public final class EditFeedCloseListener implements View.OnClickListener {
    public final EditFeedActivity activity;

    public EditFeedCloseListener(EditFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
