package app.listeners;

import android.view.View;

import com.talsalin.beentrance.NotesView;

/**
 * Steps back one note. The refreshPending flag is set before the load, so repeated taps are ignored
 * until it is cleared.
 */
public final class NotesPreviousClickListener implements View.OnClickListener {
   public final NotesView notes;

   public NotesPreviousClickListener(NotesView n) {
      this.notes = n;
   }

   @Override
   public final void onClick(View v) {
      NotesView notes = this.notes;
      // Ignore clicks while a note is being loaded
      if (!notes.refreshPending) {
         notes.refreshPending = true;
         int position = notes.currentIndex - 1;
         notes.currentIndex = position;
         // At the first note the position still becomes -1 and refreshPending stays true.
         if (position >= 0) {
            notes.loadChapter(notes.chapters.get(position));
         }
      }
   }
}
