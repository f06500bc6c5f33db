/*
 * Dialog button handler that dismisses the dialog and steps the notes view back one chapter,
 * loading it if the new index is in range.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talsalin.beentrance.NotesView;

public final class NotesDialogClickListener implements DialogInterface.OnClickListener {
   public final NotesView activity;

   public NotesDialogClickListener(NotesView act) {
      this.activity = act;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      NotesView activity = this.activity;
      dialog.dismiss();
      // The index is decremented even at zero, which leaves currentIndex at -1 with nothing
      // loaded.
      int position = activity.currentIndex - 1;
      activity.currentIndex = position;
      if (position >= 0) {
         activity.loadChapter(activity.chapters.get(position));
      }
   }
}
