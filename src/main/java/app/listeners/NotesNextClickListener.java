package app.listeners;

import android.view.View;

import com.talsalin.beentrance.NotesView;

/**
 * Loads the next chapter. The nextLoading flag ignores repeated taps until NotesUpdateRunnable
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
        if (!notes.nextLoading) {
            notes.nextLoading = true;
            // chapterIndex is advanced before the load, so it already points at the chapter being
            // shown.
            int index = ++notes.chapterIndex;
            notes.loadChapter(notes.chapters.get(index));
        }
    }
}
