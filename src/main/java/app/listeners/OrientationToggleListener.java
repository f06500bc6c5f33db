/*
 * Click handler that switches the notes screen between portrait and landscape by requesting the
 * opposite of the current orientation.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.talsalin.beentrance.RecentNotesView;

public final class OrientationToggleListener implements View.OnClickListener {
    public final RecentNotesView notesView;

    public OrientationToggleListener(RecentNotesView notesView) {
        this.notesView = notesView;
    }

    public final void onClick(View view) {
        RecentNotesView notesView = this.notesView;
        // Any orientation other than portrait, including an undefined one, leads to a request for
        // portrait.
        if (notesView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            notesView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            notesView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
