/*
 * Closes the notes screen when its close view is clicked, by finishing the NotesView activity.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.NotesView;

public final class NotesCloseClickListener implements View.OnClickListener {
    public final NotesView notesView;

    public NotesCloseClickListener(NotesView notesView) {
        this.notesView = notesView;
    }

    @Override
    public final void onClick(View view) {
        this.notesView.finish();
    }
}
