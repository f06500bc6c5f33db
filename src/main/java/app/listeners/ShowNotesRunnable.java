/*
 * Ends a notes loading state: it hides the progress bar, shows the notes view scrolled to the top,
 * re-enables the orientation and practice controls, and clears the resumed flag.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.RecentNotesView;

public final class ShowNotesRunnable implements Runnable {
    public final RecentNotesView view;

    public ShowNotesRunnable(RecentNotesView notesView) {
        this.view = notesView;
    }

    @Override
    public final void run() {
        RecentNotesView notesScreen = this.view;
        notesScreen.progressBar.setVisibility(View.GONE);
        notesScreen.notesView.setVisibility(View.VISIBLE);
        notesScreen.changeOrientation.setEnabled(true);
        notesScreen.practiceText.setEnabled(true);
        // Clearing resumed lets a new load start; controls are re-enabled together with it.
        notesScreen.resumed = false;
        // Scrolling happens last, after the view is made visible, so the notes open at the
        // top-left.
        notesScreen.notesView.scrollTo(0, 0);
    }
}
