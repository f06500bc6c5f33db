package app.listeners;

import android.view.View;

import com.talsalin.beentrance.NotesView;

/**
 * Loads the next chapter. The chapterPending flag ignores repeated taps until NotesUpdateRunnable
 * clears it.
 */
public final class NotesNextClickListener implements View.OnClickListener {
    public final NotesView view;

    public NotesNextClickListener(NotesView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        NotesView notes = this.view;
        if (!notes.chapterPending) {
            notes.chapterPending = true;
            // currentIndex is advanced before the load, so it already points at the chapter being
            // shown.
            int index = ++notes.currentIndex;
            notes.loadChapter(notes.chapters.get(index));
        }
    }
}
