/*
 * Restores the notes screen after a chapter loads: hides the progress bar, shows the content,
 * re-enables the controls and clears all three loading flags.
 */
package app.listeners;

import com.talsalin.beentrance.NotesView;

public final class NotesUpdateRunnable implements Runnable {
    public final NotesView view;

    public NotesUpdateRunnable(NotesView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        NotesView notes = this.view;
        // Touches views, so this must run on the UI thread.
        notes.progressBar.setVisibility(8);
        notes.notesView.setVisibility(0);
        notes.changeOrientation.setEnabled(true);
        notes.nextText.setEnabled(true);
        notes.previousText.setEnabled(true);
        notes.practiceText.setEnabled(true);
        notes.refreshPending = false;
        // Clearing chapterPending lets the next-chapter tap act again.
        notes.chapterPending = false;
        notes.loadingNotes = false;
        notes.notesView.scrollTo(0, 0);
    }
}
