/*
 * Flips the notes screen between portrait and landscape on each tap, based on the current
 * configuration.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.NotesView;

public final class OrientationToggleListener2 implements View.OnClickListener {
    public final NotesView view;

    public OrientationToggleListener2(NotesView notesView) {
        this.view = notesView;
    }

    @Override
    public final void onClick(View view) {
        NotesView notesView = this.view;
        // Switch between portrait and landscape
        if (notesView.getResources().getConfiguration().orientation == 1) {
            // Once requested, the orientation stays fixed and no longer follows device rotation.
            notesView.setRequestedOrientation(0);
        } else {
            notesView.setRequestedOrientation(1);
        }
    }
}
